/*
 * Watches the AMC list scroll and, once the last attached row ends exactly at the visible bottom,
 * advances the fragment's amcPage and asks loadAmcPage for it.
 */
package com.ixvitia.bms_customer.fragment;

import androidx.recyclerview.widget.RecyclerView;

class SubscriptionsAmcScrollListener extends RecyclerView.OnScrollListener {
  final SubscriptionsFragment fragment;

  SubscriptionsAmcScrollListener(SubscriptionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // With no attached children there is no last row to measure, so nothing is checked.
    if (recyclerView.getChildCount() == 0) {
      return;
    }
    int bottom = recyclerView.getChildAt(recyclerView.getChildCount() - 1).getBottom();
    int height = (recyclerView.getHeight() + recyclerView.getScrollY());
    // Load the next AMC page once the end of the list is reached
    if (bottom - height == 0) {
      // Zero-based paging: with amcTotalPages 2, page 0 loads page 1, after which page 1 stops.
      if (fragment.amcPage < (fragment.amcTotalPages-1)) {
        fragment.amcPage = fragment.amcPage + 1;
        fragment.loadAmcPage(fragment.amcPage);
      }
    }
  }
}
