package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

/**
 * ButterKnife.bind on the spinner adapter creates this: the constructor stores the row's text view
 * in the adapter's field. unbind clears it and works once; a second call throws.
 */
public class StateSpinnerAdapter_ViewBinding implements Unbinder {
    private StateSpinnerAdapter target;

    public StateSpinnerAdapter_ViewBinding(StateSpinnerAdapter target, View source) {
        this.target = target;

        // Throws if the inflated row lacks spinner_item_tv or that view is not a TextView.
        target.stateSpinnerItemTV = Utils.findRequiredViewAsType(source, R.id.spinner_item_tv, "field \'stateSpinnerItemTV\'", TextView.class);
    }

    @Override
    public void unbind() {
        StateSpinnerAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateSpinnerItemTV = null;
    }
}
