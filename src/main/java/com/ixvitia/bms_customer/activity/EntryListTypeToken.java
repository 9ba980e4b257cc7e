/*
 * A Gson type token for List<ServiceItem2>. Subclassing TypeToken keeps the generic element type
 * at runtime, so Gson builds ServiceItem2 elements for DashboardServiceCategoriesCallback.
 */
package com.ixvitia.bms_customer.activity;

import com.google.gson.reflect.TypeToken;

import app.model.ServiceItem2;

import java.util.List;

class EntryListTypeToken extends TypeToken<List<ServiceItem2>> {

    final DashboardServiceCategoriesCallback owner;

    EntryListTypeToken(DashboardServiceCategoriesCallback owner) {
        super();
        this.owner = owner;
    }
}
