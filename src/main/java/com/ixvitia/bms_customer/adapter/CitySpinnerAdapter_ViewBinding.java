/*
 * Points CitySpinnerAdapter's citySpinnerItemTV at the spinner_item_tv view of the given row, and
 * throws if that view is absent or is not a TextView. unbind clears the field once; a second call
 * throws IllegalStateException because the target reference is already null.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class CitySpinnerAdapter_ViewBinding implements Unbinder {
    private CitySpinnerAdapter target;

    public CitySpinnerAdapter_ViewBinding(CitySpinnerAdapter target, View source) {
        this.target = target;

        target.citySpinnerItemTV = Utils.findRequiredViewAsType(source, R.id.spinner_item_tv, "field \'citySpinnerItemTV\'", TextView.class);
    }

    @Override
    public void unbind() {
        CitySpinnerAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.citySpinnerItemTV = null;
    }
}
