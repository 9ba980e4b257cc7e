/*
 * Connects an AmcAdapter row to its holder: the constructor looks up the title, subtitle and price
 * text views and the plan_item_ll layout, and gives that layout a debounced listener that calls
 * viewDetailsAction; unbind undoes both, and only once.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class AmcAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AmcAdapter.ViewHolder target;

    /**
     * Kept so that unbind can remove the listener from the same view it was set on.
     */
    private View itemView;

    public AmcAdapter$ViewHolder_ViewBinding(final AmcAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.planTitleTV = Utils.findRequiredViewAsType(source, R.id.plan_title_tv, "field \'planTitleTV\'", TextView.class);
        target.planSubtitleTV = Utils.findRequiredViewAsType(source, R.id.plan_subtitle_tv, "field \'planSubtitleTV\'", TextView.class);
        target.planPriceTV = Utils.findRequiredViewAsType(source, R.id.plan_price_tv, "field \'planPriceTV\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.plan_item_ll, "method \'viewDetailsAction\'");
        itemView = view;
        view.setOnClickListener(new AmcDetailsClickListener(this, target));
    }

    @Override
    public void unbind() {
        AmcAdapter.ViewHolder target = this.target;
        // target is nulled by the first unbind, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.planTitleTV = null;
        target.planSubtitleTV = null;
        target.planPriceTV = null;

        itemView.setOnClickListener(null);
        itemView = null;
    }
}
