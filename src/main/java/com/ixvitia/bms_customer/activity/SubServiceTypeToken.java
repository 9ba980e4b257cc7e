package com.ixvitia.bms_customer.activity;

import com.google.gson.reflect.TypeToken;

import app.model.SubCategory;

import java.util.List;

// Captures the generic list type for Gson deserialization
class SubServiceTypeToken extends TypeToken<List<SubCategory>> {
    final SubServiceActivity activity;

    SubServiceTypeToken(SubServiceActivity activity) {
        this.activity = activity;
    }
}
