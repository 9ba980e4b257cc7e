/*
 * Connects the subcategory adapter's label field to a row's spinner_item_tv view, and disconnects
 * it on unbind.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class ProductSubcategoryAdapter_ViewBinding implements Unbinder {
  private ProductSubcategoryAdapter target;

  public ProductSubcategoryAdapter_ViewBinding(ProductSubcategoryAdapter target, View source) {
    this.target = target;

    // Fails with the quoted field name when the view is missing or is of another type.
    target.productSubCatSpinnerItemTV = Utils.findRequiredViewAsType(source, R.id.spinner_item_tv, "field 'productSubCatSpinnerItemTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductSubcategoryAdapter target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productSubCatSpinnerItemTV = null;
  }
}
