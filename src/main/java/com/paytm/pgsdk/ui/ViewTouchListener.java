/*
 * Touch listener that, on any touch, hides the fragment's detail view and header, sets the
 * background colour and shows the summary view.
 */
package com.paytm.pgsdk.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ViewTouchListener implements View.OnTouchListener {
    final PaymentFragment fragment;

    ViewTouchListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.fragment.detailView.setVisibility(View.GONE);
        this.fragment.detailHeader.setVisibility(View.GONE);
        this.fragment.backgroundLayout.setBackgroundColor(Color.parseColor("#F2F1F1"));
        this.fragment.summaryView.setVisibility(View.VISIBLE);
        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // handling, such as clicks.
        return false;
    }
}
