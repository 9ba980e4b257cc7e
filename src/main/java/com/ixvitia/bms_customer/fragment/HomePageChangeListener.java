/*
 * Keeps the fragment's bannerIndex equal to the ViewPager page the user last settled on, whether
 * by swipe or by code; scroll progress and scroll-state changes are ignored.
 */
package com.ixvitia.bms_customer.fragment;

import androidx.viewpager.widget.ViewPager;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
  final HomeFragment fragment;

  HomePageChangeListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    fragment.bannerIndex = position;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
