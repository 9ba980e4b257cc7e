/*
 * Forwards a debounced click to HomeFragment.viewConsumerService, so quick repeated taps on the
 * consumer-service control produce only one call into the fragment.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeConsumerServiceListener extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;

  final HomeFragment fragment;

  HomeConsumerServiceListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.viewConsumerService();
  }
}
