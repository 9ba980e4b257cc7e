package com.ixvitia.bms_customer.activity;

import com.google.gson.reflect.TypeToken;

import com.app.data.model.Address;

import java.util.List;

// Captures the generic list type for Gson deserialization
class AddressTypeToken extends TypeToken<List<Address>> {
    final AddressActivity activity;

    AddressTypeToken(AddressActivity activity) {
        this.activity = activity;
    }
}
