/*
 * Subclassing TypeToken captures the generic type List<ProductSubcategoryOption>, which
 * SubcategoryResponseListener passes to Gson when it parses a JSON array of subcategories.
 */
package com.ixvitia.bms_customer.activity;

import com.google.gson.reflect.TypeToken;

import app.model.ProductSubcategoryOption;

import java.util.List;

class SubcategoryListType extends TypeToken<List<ProductSubcategoryOption>> {
  final SubcategoryResponseListener listener;
  
  SubcategoryListType(SubcategoryResponseListener listener) {
    this.listener = listener;
  }
}
