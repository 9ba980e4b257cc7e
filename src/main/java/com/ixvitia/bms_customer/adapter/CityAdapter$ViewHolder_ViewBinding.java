/*
 * Fills a city row's ViewHolder with its icon, name text and separator line, and attaches a click
 * listener to the city_name_mcv container. unbind clears the three fields and detaches the
 * listener. It can run once; a later call throws IllegalStateException because target is null.
 */
package com.ixvitia.bms_customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class CityAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CityAdapter.ViewHolder target;

    /**
     * Held so unbind can detach the click listener from the same container view.
     */
    private View cityNameView;

    public CityAdapter$ViewHolder_ViewBinding(final CityAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.cityIconIV = Utils.findRequiredViewAsType(source, R.id.city_icon_iv, "field 'cityIconIV'", ImageView.class);
        target.cityNameTV = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'cityNameTV'", TextView.class);
        // The separator is looked up as a plain View, since CityAdapter only changes its
        // visibility.
        target.belowLineView = Utils.findRequiredView(source, R.id.below_line_view, "field 'belowLineView'");
        view = Utils.findRequiredView(source, R.id.city_name_mcv, "method 'selectCityAction'");
        cityNameView = view;
        view.setOnClickListener(new CitySelectClickListener(this, target));
    }

    @Override
    public void unbind() {
        CityAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cityIconIV = null;
        target.cityNameTV = null;
        target.belowLineView = null;

        cityNameView.setOnClickListener(null);
        cityNameView = null;
    }

}
