/*
 * Relays a debounced tap on a category row to its holder, which reports the holder's bound
 * position to the adapter's listener.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for a category; selects that category.
 */
class AmcCategoryClickListener extends DebouncingOnClickListener {
  final AmcCategoryAdapter$ViewHolder_ViewBinding binding;

  final AmcCategoryAdapter.ViewHolder holder;

  AmcCategoryClickListener(AmcCategoryAdapter$ViewHolder_ViewBinding binding, AmcCategoryAdapter.ViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // Uses the position stored at the last bind.
    holder.selectCategoryAction();
  }
}
