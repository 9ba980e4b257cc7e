package com.ixvitia.bms_customer.activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages through subscribed AMC orders as the list is scrolled.
 */
class AmcSubscribedScrollListener extends RecyclerView.OnScrollListener {
    final AmcSubscribedActivity activity;

    AmcSubscribedScrollListener(AmcSubscribedActivity callbackListener) {
        activity = callbackListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Load the next page once the last child reaches the bottom of the list; with no child
        // laid out there is nothing to page.
        if (recyclerView.getChildCount() > 0 && (recyclerView.getChildAt(recyclerView.getChildCount() - 1).getBottom() - (recyclerView.getHeight()
                + recyclerView.getScrollY())) == 0) {
            // totalPages holds the page count, so pages run 0 to total minus one; with 3
            // pages, page 2 is the last one fetched.
            if (activity.pageNumber.intValue() < (activity.totalPages.intValue() - 1)) {
                activity.pageNumber = activity.pageNumber.intValue() + 1;
                activity.loadSubscriptions(activity.pageNumber);
            }
        }
    }
}
