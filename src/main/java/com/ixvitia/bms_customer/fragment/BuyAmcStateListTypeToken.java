package com.ixvitia.bms_customer.fragment;

import com.google.gson.reflect.TypeToken;

import app.model.State;

import java.util.List;

// Type token used to deserialize the state list response.
class BuyAmcStateListTypeToken extends TypeToken<List<State>>
{
    /**
     * Holds the callback that creates it; this field is not read in this class.
     */
    final BuyAmcStateResponseCallback owner;
    
    /**
     * The parsed type is fixed as List<State> by the superclass, whatever callback is passed.
     */
    BuyAmcStateListTypeToken(BuyAmcStateResponseCallback buyAmcStateResponseCallback) {
        this.owner = buyAmcStateResponseCallback;
    }
}
