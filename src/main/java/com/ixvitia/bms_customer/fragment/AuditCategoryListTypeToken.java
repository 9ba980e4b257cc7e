/*
 * Captures the generic type List<SelectableItem2> at runtime, so Gson can turn a JSON array into a
 * typed list of audit categories.
 */
package com.ixvitia.bms_customer.fragment;

import com.google.gson.reflect.TypeToken;
import app.model.SelectableItem2;

import java.util.List;

class AuditCategoryListTypeToken extends TypeToken<List<SelectableItem2>> {
  final SubscriptionsAuditCategoryHandler outer;

  AuditCategoryListTypeToken(SubscriptionsAuditCategoryHandler outer) {
    this.outer = outer;
  }
}
