/*
 * ButterKnife.bind on the status spinner adapter creates this: the constructor stores the row's
 * text view in the adapter's field. unbind clears it and works once; a second call throws.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class SubscribedStatusSpinnerAdapter_ViewBinding implements Unbinder {
    private SubscribedStatusSpinnerAdapter target;

    public SubscribedStatusSpinnerAdapter_ViewBinding(SubscribedStatusSpinnerAdapter target, View source) {
        this.target = target;

        // Throws if the inflated row lacks spinner_item_tv or that view is not a TextView.
        target.statusSpinnerItemTV = Utils.findRequiredViewAsType(source, R.id.spinner_item_tv, "field \'statusSpinnerItemTV\'", TextView.class);
    }

    @Override
    public void unbind() {
        SubscribedStatusSpinnerAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusSpinnerItemTV = null;
    }
}
