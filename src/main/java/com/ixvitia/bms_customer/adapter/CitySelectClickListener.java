package com.ixvitia.bms_customer.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for a city row; hands the tap to the holder, which selects its city.
 */
class CitySelectClickListener extends DebouncingOnClickListener {
  final CityAdapter$ViewHolder_ViewBinding binding;

  final CityAdapter.ViewHolder holder;

  CitySelectClickListener(CityAdapter$ViewHolder_ViewBinding binding, CityAdapter.ViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * Reached only through the debouncing base, so a fast second tap on the row does not select
   * twice.
   */
  @Override
  public void doClick(View view) {
    holder.selectCityAction();
  }
}
