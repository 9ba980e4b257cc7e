package com.ixvitia.bms_customer.fragment;

import b.q.a.f_2;

/**
 * Only the selected-page callback is used; it keeps bannerIndex matching the page shown.
 */
class HomePageChangeListener implements f_2.f_3 {
  final HomeFragment fragment;

  HomePageChangeListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void b(int position) {
    fragment.bannerIndex = position;
  }

  @Override
  public void a(int state) {
  }
}
