/*
 * Connects an AuditCategoryAdapter row to its holder; one view serves as both the categoryNameTV
 * field and the click target that calls selectCategoryAction through a debounced listener.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class AuditCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AuditCategoryAdapter.ViewHolder target;

    private View categoryView;

    public AuditCategoryAdapter$ViewHolder_ViewBinding(final AuditCategoryAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // Found once and then cast, because the field and the click share this view; a missing id,
        // or a view that is not a TextView, throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.category_name_tv, "field \'categoryNameTV\' and method \'selectCategoryAction\'");
        target.categoryNameTV = Utils.castView(view, R.id.category_name_tv, "field \'categoryNameTV\'", TextView.class);
        categoryView = view;
        view.setOnClickListener(new AuditCategoryClickListener(this, target));
    }

    @Override
    public void unbind() {
        AuditCategoryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryNameTV = null;

        categoryView.setOnClickListener(null);
        categoryView = null;
    }
}
