package com.ixvitia.bms_customer.fragment;

import d.c.b.c.a_2;
import app.model.SelectableItem;

import java.util.List;

/**
 * Subclassed so the generic list type survives erasure and can be read back for deserialising.
 */
class AmcListTypeToken extends a_2<List<SelectableItem>> {
  final SubscriptionsAmcCategoryHandler outer;

  AmcListTypeToken(SubscriptionsAmcCategoryHandler outer) {
    this.outer = outer;
  }
}
