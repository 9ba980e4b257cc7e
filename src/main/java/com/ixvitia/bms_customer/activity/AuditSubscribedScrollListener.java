package com.ixvitia.bms_customer.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class AuditSubscribedScrollListener extends RecyclerView.OnScrollListener {

    final AuditSubscribedActivity activity;

    AuditSubscribedScrollListener(AuditSubscribedActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Load the next page once the last child's bottom reaches the visible end
        View view = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        // With no child laid out there is nothing to page.
        if (view == null) {
            return;
        }
        int scrolledDiff = view.getBottom() - (recyclerView.getHeight() + recyclerView.getScrollY());
        // Only an exact zero difference triggers, and only while pageNumber is below totalPages
        // minus one; with 3 pages, pages 1 and 2 load after page 0.
        if (scrolledDiff == 0 && this.activity.pageNumber < this.activity.totalPages - 1) {
            // The page number is advanced before the fetch so the request asks for the next page.
            this.activity.pageNumber = this.activity.pageNumber + 1;
            this.activity.fetchPage(this.activity.pageNumber);
        }

    }
}
