/*
 * Fills a device row's ViewHolder with the brand icon, device name and brand text. The update,
 * delete and warranty views each get their own click listener object. unbind nulls the three
 * fields, removes all three listeners and can be called once; a repeat call throws
 * IllegalStateException.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class DeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DeviceAdapter.ViewHolder target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners; the holder
     * itself has no fields for them.
     */
    private View deviceUpdateView;

    private View deviceDeleteView;

    private View checkWarrantyView;

    public DeviceAdapter$ViewHolder_ViewBinding(final DeviceAdapter.ViewHolder target, View source) {
        this.target = target;

        // One local variable is reused for each clickable view in turn, so each field assignment
        // must happen before view is reassigned.
        View view;
        target.brandIconIV = Utils.findRequiredViewAsType(source, R.id.brand_icon_iv, "field \'brandIconIV\'", ImageView.class);
        target.deviceNameTV = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field \'deviceNameTV\'", TextView.class);
        target.deviceBrandTV = Utils.findRequiredViewAsType(source, R.id.device_brand_tv, "field \'deviceBrandTV\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.device_update_icon_tv, "method \'deviceUpdateAction\'");
        deviceUpdateView = view;
        view.setOnClickListener(new DeviceUpdateClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.device_delete_icon_tv, "method \'deviceDeleteAction\'");
        deviceDeleteView = view;
        view.setOnClickListener(new DeviceDeleteClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.check_warranty_title_tv, "method \'checkWarranty\'");
        checkWarrantyView = view;
        view.setOnClickListener(new DeviceWarrantyClickListener(this, target));
    }

    @Override
    public void unbind() {
        DeviceAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind fail the null check above.
        this.target = null;

        target.brandIconIV = null;
        target.deviceNameTV = null;
        target.deviceBrandTV = null;

        deviceUpdateView.setOnClickListener(null);
        deviceUpdateView = null;
        deviceDeleteView.setOnClickListener(null);
        deviceDeleteView = null;
        checkWarrantyView.setOnClickListener(null);
        checkWarrantyView = null;
    }
}
