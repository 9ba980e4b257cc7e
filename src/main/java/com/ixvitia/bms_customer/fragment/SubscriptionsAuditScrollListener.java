/*
 * Watches the audit list scroll and, once the last attached row ends exactly at the visible
 * bottom, advances the fragment's auditPage and asks loadAuditPage for it.
 */
package com.ixvitia.bms_customer.fragment;

import androidx.recyclerview.widget.RecyclerView;

class SubscriptionsAuditScrollListener extends RecyclerView.OnScrollListener {
  final SubscriptionsFragment fragment;

  SubscriptionsAuditScrollListener(SubscriptionsFragment fragment) {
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
    // Load the next audit page once the end of the list is reached
    if (bottom - height == 0) {
      // Zero-based paging: with auditTotalPages 3, pages 0 and 1 each load the next one, while
      // page 2 stops.
      if (fragment.auditPage < (fragment.auditTotalPages-1)) {
        fragment.auditPage = fragment.auditPage + 1;
        fragment.loadAuditPage(fragment.auditPage);
      }
    }
  }
}
