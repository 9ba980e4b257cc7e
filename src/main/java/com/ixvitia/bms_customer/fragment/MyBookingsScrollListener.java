/*
 * Watches the bookings list scroll and, when the last attached row's bottom edge lines up exactly
 * with the visible bottom, asks the fragment's listener for the next page.
 */
package com.ixvitia.bms_customer.fragment;

import androidx.recyclerview.widget.RecyclerView;

class MyBookingsScrollListener extends RecyclerView.OnScrollListener {
  final MyBookingsFragment fragment;

  MyBookingsScrollListener(MyBookingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    int bottom = recyclerView.getChildAt(recyclerView.getChildCount() - 1).getBottom();
    int height = (recyclerView.getHeight() + recyclerView.getScrollY());
    // Load the next bookings page once the end of the list is reached
    if (bottom - height == 0) {
      // currentPage is zero-based: with totalPages 3, pages 0 and 1 advance to 1 and 2, while page
      // 2 requests nothing more.
      if (fragment.currentPage < (fragment.totalPages-1)) {
        fragment.currentPage = fragment.currentPage + 1;
        fragment.listener.onPageSelected(fragment.currentPage);
      }
    }
  }
}
