/*
 * Captures the generic type List<SelectableItem> at runtime, so Gson can turn a JSON array into a
 * typed list of AMC categories.
 */
package com.ixvitia.bms_customer.fragment;

import com.google.gson.reflect.TypeToken;
import app.model.SelectableItem;

import java.util.List;

class AmcCategoryListTypeToken extends TypeToken<List<SelectableItem>> {
  final SubscriptionsAmcCategoryHandler outer;

  AmcCategoryListTypeToken(SubscriptionsAmcCategoryHandler outer) {
    this.outer = outer;
  }
}
