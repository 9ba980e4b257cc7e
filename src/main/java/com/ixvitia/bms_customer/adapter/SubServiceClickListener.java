/*
 * Routes a debounced tap on a sub-service check box to its holder's selectSubServiceAction; by
 * then the check box has already toggled.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubServiceClickListener extends DebouncingOnClickListener {
  final SubServiceAdapter$ViewHolder_ViewBinding binding;

  final SubServiceAdapter.ViewHolder holder;

  SubServiceClickListener(SubServiceAdapter$ViewHolder_ViewBinding binding, SubServiceAdapter.ViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.selectSubServiceAction();
  }
}
