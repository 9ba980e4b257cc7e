package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

/**
 * ButterKnife.bind on the adapter creates this: the constructor looks up the row's text view and
 * stores it in the adapter's field. unbind clears it and works once; a second call throws.
 */
public class ServiceSearchAdapter_ViewBinding implements Unbinder {
    private ServiceSearchAdapter target;

    public ServiceSearchAdapter_ViewBinding(ServiceSearchAdapter target, View source) {
        this.target = target;

        // Throws if the inflated row lacks service_search_item_tv or that view is not a TextView.
        target.serviceSearchItemTV = Utils.findRequiredViewAsType(source, R.id.service_search_item_tv, "field 'serviceSearchItemTV'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceSearchAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serviceSearchItemTV = null;
    }
}
