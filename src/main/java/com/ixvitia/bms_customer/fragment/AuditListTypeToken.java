package com.ixvitia.bms_customer.fragment;

import d.c.b.c.a_2;
import app.model.SelectableItem2;

import java.util.List;

/**
 * Subclassed so the generic audit item list type survives erasure for deserialising.
 */
class AuditListTypeToken extends a_2<List<SelectableItem2>> {
  final SubscriptionsAuditCategoryHandler outer;

  AuditListTypeToken(SubscriptionsAuditCategoryHandler outer) {
    this.outer = outer;
  }
}
