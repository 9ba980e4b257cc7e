/*
 * A Gson type token for List<ProductCategoryOption>, held with a ProductCategoryListCallback
 * owner. Subclassing TypeToken keeps the generic element type at runtime for parsing.
 */
package com.ixvitia.bms_customer.activity;

import com.google.gson.reflect.TypeToken;

import app.model.ProductCategoryOption;

import java.util.List;

class ProductCategoryListTypeToken extends TypeToken<List<ProductCategoryOption>> {

    final ProductCategoryListCallback owner;

    ProductCategoryListTypeToken(ProductCategoryListCallback owner) {
        super();
        this.owner = owner;
    }
}
