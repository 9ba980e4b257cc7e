/*
 * Connects BrandAdapter's shared text field to the spinner_item_tv view of a given row and clears
 * it again on unbind. findRequiredViewAsType throws if the view is missing or is of another type.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class BrandAdapter_ViewBinding implements Unbinder {
    private BrandAdapter target;

    public BrandAdapter_ViewBinding(BrandAdapter target, View source) {
        this.target = target;

        target.brandTypeSpinnerItemTV = Utils.findRequiredViewAsType(source, R.id.spinner_item_tv, "field \'brandTypeSpinnerItemTV\'", TextView.class);
    }

    @Override
    public void unbind() {
        BrandAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brandTypeSpinnerItemTV = null;
    }
}
