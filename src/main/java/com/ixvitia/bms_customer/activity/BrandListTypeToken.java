/*
 * A Gson type token for List<Brand> that AddUpdateDeviceBrandCallback uses to parse brand arrays.
 * Subclassing TypeToken keeps the generic element type at runtime.
 */
package com.ixvitia.bms_customer.activity;

import com.google.gson.reflect.TypeToken;

import app.model.Brand;

import java.util.List;

class BrandListTypeToken extends TypeToken<List<Brand>> {

    final AddUpdateDeviceBrandCallback owner;

    BrandListTypeToken(AddUpdateDeviceBrandCallback owner) {
        super();
        this.owner = owner;
    }
}
