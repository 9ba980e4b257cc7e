/*
 * Watches the devices list scroll and, when the last attached row's bottom edge lines up exactly
 * with the visible bottom, asks the fragment's listener for the next page.
 */
package com.ixvitia.bms_customer.fragment;

import androidx.recyclerview.widget.RecyclerView;

class MyDevicesScrollListener extends RecyclerView.OnScrollListener {
  final MyDevicesFragment fragment;

  MyDevicesScrollListener(MyDevicesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    int bottom = recyclerView.getChildAt(recyclerView.getChildCount() - 1).getBottom();
    int height = (recyclerView.getHeight() + recyclerView.getScrollY());
    // Load the next devices page once the end of the list is reached
    if (bottom - height == 0) {
      // totalPages is a boxed number unboxed here; with 4 pages, currentPage 2 moves to 3 and page
      // 3 stops further loading.
      if (fragment.currentPage < (fragment.totalPages.intValue()-1)) {
        fragment.currentPage = fragment.currentPage + 1;
        fragment.listener.loadDevicesPage(fragment.currentPage);
      }
    }
  }
}
