/*
 * Gives Gson the full List<State> type through a subclass, so JSON arrays deserialize into states.
 */
package com.ixvitia.bms_customer.fragment;

import com.google.gson.reflect.TypeToken;

import app.model.State;

import java.util.List;

class BuyAuditStateListTypeToken extends TypeToken<List<State>> {
    final BuyAuditStateResponseHandler owner;

    BuyAuditStateListTypeToken(BuyAuditStateResponseHandler owner) {
        this.owner = owner;
    }
}
