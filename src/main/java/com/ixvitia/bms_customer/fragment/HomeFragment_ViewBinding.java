/*
 * Connects HomeFragment to its inflated layout: each view is looked up by id and stored straight
 * into the fragment's package-private fields, and five of them get click listeners built from this
 * binding and the fragment. unbind reverses this by clearing those fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.commons.HeightWrappingViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment fragment;

  /**
   * The five clickable views are kept here because unbind needs them to remove their listeners,
   * and the two arrow views have no field in the fragment.
   */
  private View searchIconView;

  private View consumerServiceTitleView;

  private View industrialServiceTitleView;

  private View rightArrowView;

  private View leftArrowView;

  /**
   * findRequiredView and findRequiredViewAsType throw an IllegalStateException that quotes the
   * description string when an id is missing from the layout, so a layout without one of these
   * views fails here rather than later in setupViews.
   */
  public HomeFragment_ViewBinding(HomeFragment fragment, View source) {
    this.fragment = fragment;
    fragment.blankView = Utils.findRequiredView(source, R.id.blank_view,"field 'blankView'");
    fragment.searchServiceAutoCompleteTV = Utils.findRequiredViewAsType(source, R.id.search_service_auto_complete_tv, "field 'searchServiceAutoCompleteTV'", AutoCompleteTextView.class);
    searchIconView = Utils.findRequiredView(source, R.id.search_icon_tv, "field 'searchIconTV' and method 'clearSearchAction'");
    // castView checks the type of the view already found, so the search icon is looked up once but
    // kept both as a plain view for its listener and as a TextView in the fragment.
    fragment.searchIconTV = Utils.castView(searchIconView, R.id.search_icon_tv,"field 'searchIconTV'",TextView.class);
    searchIconView.setOnClickListener(new HomeClearSearchListener(this, fragment));
    fragment.servicesRV = Utils.findRequiredViewAsType(source, R.id.services_rv, "field 'servicesRV'", RecyclerView.class);
    consumerServiceTitleView = Utils.findRequiredView(source, R.id.consumer_service_title_tv, "field 'consumerServiceTitleTV' and method 'viewConsumerService'");
    fragment.consumerServiceTitleTV = Utils.castView(consumerServiceTitleView, R.id.consumer_service_title_tv,"field 'consumerServiceTitleTV'",TextView.class);
    consumerServiceTitleView.setOnClickListener(new HomeConsumerServiceListener(this, fragment));
    industrialServiceTitleView = Utils.findRequiredView(source, R.id.industrial_service_title_tv, "field 'industrialServiceTitleTV' and method 'viewIndustrialService'");
    fragment.industrialServiceTitleTV = Utils.castView(industrialServiceTitleView, R.id.industrial_service_title_tv,"field 'industrialServiceTitleTV'",TextView.class);
    industrialServiceTitleView.setOnClickListener(new HomeIndustrialServiceListener(this, fragment));
    fragment.noServiceAvailableTV = Utils.findRequiredViewAsType(source, R.id.no_service_available_tv, "field 'noServiceAvailableTV'", TextView.class);
    fragment.dashboardHomeViewPager = Utils.findRequiredViewAsType(source, R.id.dashboard_home_view_pager, "field 'dashboardHomeViewPager'", HeightWrappingViewPager.class);
    rightArrowView = Utils.findRequiredView(source, R.id.right_view_pager_arrow_iv, "method 'nextViewPagerAction'");
    rightArrowView.setOnClickListener(new HomeNextPageListener(this, fragment));
    leftArrowView = Utils.findRequiredView(source, R.id.left_view_pager_arrow_iv, "method 'previousViewPagerAction'");
    leftArrowView.setOnClickListener(new HomePreviousPageListener(this, fragment));
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeFragment fragment = this.fragment;
    // A null fragment marks the bindings as already cleared, so a second unbind throws instead of
    // touching views that were already nulled.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;
    fragment.blankView = null;
    fragment.searchServiceAutoCompleteTV = null;
    fragment.searchIconTV = null;
    fragment.servicesRV = null;
    fragment.consumerServiceTitleTV = null;
    fragment.industrialServiceTitleTV = null;
    fragment.noServiceAvailableTV = null;
    fragment.dashboardHomeViewPager = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    consumerServiceTitleView.setOnClickListener(null);
    consumerServiceTitleView = null;
    industrialServiceTitleView.setOnClickListener(null);
    industrialServiceTitleView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
  }
}
