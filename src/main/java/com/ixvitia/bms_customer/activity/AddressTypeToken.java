package com.ixvitia.bms_customer.activity;

import com.google.gson.reflect.TypeToken;

import app.model.Address2;

import java.util.List;

// Captures the generic list type for Gson deserialization
class AddressTypeToken extends TypeToken<List<Address2>> {
    final AddressActivity activity;

    AddressTypeToken(AddressActivity activity) {
        this.activity = activity;
    }
}
