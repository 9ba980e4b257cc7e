/*
 * Screen with two tabs of service offers, AMC and audit, each made of a horizontal category strip
 * above a vertical list of entries. onCreateView binds the views and calls setupViews, which makes
 * the empty lists, starts with the AMC tab's category request and attaches scroll and refresh
 * listeners. Each request builds a fresh NetworkController with a handler object that holds this
 * fragment, and stores it in the shared service field, so only the latest request's controller is
 * kept. A category must be selected through setupAmcCategories/setupAuditCategories or a click
 * before loadAmcPage/loadAuditPage can build its request.
 */
package com.ixvitia.bms_customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.activity.AmcSubscribedActivity;
import com.ixvitia.bms_customer.activity.AuditSubscribedActivity;
import com.ixvitia.bms_customer.adapter.AmcAdapter;
import com.ixvitia.bms_customer.adapter.AmcCategoryAdapter;
import com.ixvitia.bms_customer.adapter.AuditAdapter;
import com.ixvitia.bms_customer.adapter.AuditCategoryAdapter;
import com.ixvitia.bms_customer.services.NetworkController;

import app.model.SelectableItem;
import app.model.SelectableItem2;
import app.model.ServiceCategory;
import app.model.ServicePackage;

import app.listener.OnAmcCategoryClickListener;
import app.listener.OnAuditCategoryClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SubscriptionsFragment extends Fragment implements OnAuditCategoryClickListener, OnAmcCategoryClickListener {

    static final String TAG = SubscriptionsFragment.class.getName();

    RecyclerView amcCategoryRV;
    private AmcCategoryAdapter amcCategoryAdapter;
    List<SelectableItem> amcCategories;
    private SelectableItem selectedAmcCategory;
    /**
     * Total page counts for the AMC and audit lists; null until assigned, since no value is given
     * here.
     */
    Integer amcTotalPages;

    List<ServicePackage> amcList;
    RecyclerView amcRV;
    AmcAdapter amcAdapter;

    TextView recommendedAmcAuditTitleTV;

    TextView auditSubscriptionTitleTV;

    Button subscribedAuditBtn;

    RecyclerView auditCategoryRV;
    private AuditCategoryAdapter auditCategoryAdapter;
    List<SelectableItem2> auditCategories;
    private SelectableItem2 selectedAuditCategory;
    Integer auditTotalPages;

    List<ServiceCategory> auditList;
    RecyclerView auditRV;
    AuditAdapter auditAdapter;

    ProgressBar customProgressBar;

    private NetworkController service;

    SwipeRefreshLayout refreshLayout;

    TextView noAmcAuditAvailableTV;

    TextView amcSubscriptionTitleTV;

    Button subscribedAmcBtn;

    /**
     * Page counters start at 0, matching the 0 passed to loadAmcPage/loadAuditPage for a
     * category's first page.
     */
    Integer amcPage = 0, auditPage = 0;
    /**
     * Tab flags kept as a pair: the two view methods below always set one true and the other
     * false.
     */
    Boolean isAmcTabSelected = true, isAuditTabSelected = false;

    public SubscriptionsFragment() {

    }

    /**
     * Requests one page of AMC entries for the selected category, newest id first;
     * selectedAmcCategory must already be set, or getId() throws NullPointerException.
     */
    final void loadAmcPage(Integer categoryPageNumber) {
        this.customProgressBar.setVisibility(View.VISIBLE);
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("categoryId", this.selectedAmcCategory.getId());
        requestBody.addProperty("requestPage", categoryPageNumber);
        requestBody.addProperty("sortBy", "id");
        requestBody.addProperty("sortOrder", "DESC");
        this.service = new NetworkController(new SubscriptionsAmcListHandler(this));
        this.service.getAmcList(requestBody);
    }

    /**
     * Starts the AMC tab by asking for its categories; the subscribed-AMC button is shown and the
     * audit one hidden (INVISIBLE, so it keeps its space).
     */
    private void loadAmcCategories() {
        this.customProgressBar.setVisibility(View.VISIBLE);
        this.subscribedAuditBtn.setVisibility(View.INVISIBLE);
        this.subscribedAmcBtn.setVisibility(View.VISIBLE);
        this.recommendedAmcAuditTitleTV.setVisibility(View.GONE);
        this.service = new NetworkController(new SubscriptionsAmcCategoryHandler(this));
        this.service.getAmcCategoryList();
    }

    /**
     * Audit counterpart of loadAmcPage with the same request fields; selectedAuditCategory must be
     * set first.
     */
    final void loadAuditPage(Integer categoryPageNumber) {
        this.customProgressBar.setVisibility(View.VISIBLE);
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("categoryId", this.selectedAuditCategory.getId());
        requestBody.addProperty("requestPage", categoryPageNumber);
        requestBody.addProperty("sortBy", "id");
        requestBody.addProperty("sortOrder", "DESC");
        this.service = new NetworkController(new SubscriptionsAuditListHandler(this));
        this.service.getAuditList(requestBody);
    }

    /**
     * Mirror of loadAmcCategories for the audit tab, with the button visibilities swapped.
     */
    private void loadAuditCategories() {
        this.customProgressBar.setVisibility(View.VISIBLE);
        this.subscribedAmcBtn.setVisibility(View.INVISIBLE);
        this.subscribedAuditBtn.setVisibility(View.VISIBLE);
        this.recommendedAmcAuditTitleTV.setVisibility(View.GONE);
        this.service = new NetworkController(new SubscriptionsAuditCategoryHandler(this));
        this.service.getAuditCategoryList();
    }

    /**
     * The list objects are made before any request, so the adapters built later and the result
     * handlers share these same instances.
     */
    private void setupViews() {
        this.amcList = new ArrayList<>();
        this.auditList = new ArrayList<>();

        loadAmcCategories();

        // Nested scrolling is turned off for both category strips.
        this.amcCategoryRV.setNestedScrollingEnabled(false);
        this.auditCategoryRV.setNestedScrollingEnabled(false);


        this.amcRV.addOnScrollListener(new SubscriptionsAmcScrollListener(this));

        this.auditRV.addOnScrollListener(new SubscriptionsAuditScrollListener(this));

        this.refreshLayout.setColorSchemeResources(R.color.bms_blue);
        this.refreshLayout.setOnRefreshListener(new SubscriptionsRefreshListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_subscriptions, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    /**
     * Expects amcCategories to be filled and non-empty, since get(0) throws on an empty list. The
     * first category is marked selected, shown in a horizontal strip that reports clicks to this
     * fragment, and its first page is requested.
     */
    final void setupAmcCategories() {
        this.amcCategories.get(0).setIsSelected(true);
        this.amcCategoryRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.amcCategoryAdapter = new AmcCategoryAdapter(getActivity(), this.amcCategories, this);
        this.amcCategoryRV.setAdapter(this.amcCategoryAdapter);

        this.selectedAmcCategory = this.amcCategories.get(0);
        loadAmcPage(0);
    }

    /**
     * The adapter is given amcList itself, so entries added to that list become visible once the
     * adapter is notified.
     */
    final void setupAmcList() {
        this.amcRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        this.amcAdapter = new AmcAdapter(getActivity(), this.amcList);
        this.amcRV.setAdapter(this.amcAdapter);
    }

    /**
     * Audit counterpart of setupAmcCategories, with the same non-empty precondition on
     * auditCategories.
     */
    final void setupAuditCategories() {
        this.auditCategories.get(0).setIsSelected(true);
        this.auditCategoryRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.auditCategoryAdapter = new AuditCategoryAdapter(getActivity(), this.auditCategories, this);
        this.auditCategoryRV.setAdapter(this.auditCategoryAdapter);

        this.selectedAuditCategory = this.auditCategories.get(0);
        loadAuditPage(0);
    }

    /**
     * Same as setupAmcList, but for auditList and the audit RecyclerView.
     */
    final void setupAuditList() {
        this.auditRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        this.auditAdapter = new AuditAdapter(getActivity(), this.auditList);
        this.auditRV.setAdapter(this.auditAdapter);
    }

    @Override
    public void onAuditCategoryClick(Integer categoryPosition) {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) this.auditCategoryRV.getLayoutManager());

        int layoutWidth = 0;
        if (layoutManager != null) {
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            // The visible item span is halved for the scroll value: first visible 2 and last
            // visible 6 give 4, then 4 / 2 = 2. Without a layout manager both stay 0.
            layoutWidth = lastVisiblePosition - firstVisiblePosition;
        }

        int scrollValue = layoutWidth / 2;

        this.auditCategoryRV.scrollToPosition(categoryPosition);
        this.auditCategoryRV.setScrollY(scrollValue);

        if (this.auditRV.getVisibility() == View.VISIBLE) {
            this.auditRV.setVisibility(View.GONE);
        }

        if (this.noAmcAuditAvailableTV.getVisibility() == View.VISIBLE) {
            this.noAmcAuditAvailableTV.setVisibility(View.GONE);
        }

        // Selection is chosen by equals, so the tapped item is selected and every other one
        // cleared; items equal to the tapped one would be selected too.
        for (SelectableItem2 category : this.auditCategories) {
            if (category.equals(this.auditCategories.get(categoryPosition)))
                category.setIsSelected(true);
            else category.setIsSelected(false);
        }

        // notifyDataSetChanged redraws the whole strip so each chip shows its new selected state.
        this.auditCategoryAdapter.notifyDataSetChanged();

        this.selectedAuditCategory = this.auditCategories.get(categoryPosition);
        loadAuditPage(0);
    }

    @Override
    public void onAmcCategoryClick(Integer categoryPosition) {

        LinearLayoutManager layoutManager = ((LinearLayoutManager) this.amcCategoryRV.getLayoutManager());
        int layoutWidth = 0;
        if (layoutManager != null) {
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            layoutWidth = lastVisiblePosition - firstVisiblePosition;
        }

        int scrollValue = layoutWidth / 2;

        this.amcCategoryRV.scrollToPosition(categoryPosition);
        this.amcCategoryRV.setScrollY(scrollValue);

        if (this.amcRV.getVisibility() == View.VISIBLE) {
            this.amcRV.setVisibility(View.GONE);
        }
        if (this.noAmcAuditAvailableTV.getVisibility() == View.VISIBLE) {
            this.noAmcAuditAvailableTV.setVisibility(View.GONE);
        }

        for (SelectableItem category : this.amcCategories) {
            if (category.equals(this.amcCategories.get(categoryPosition)))
                category.setIsSelected(true);
            else category.setIsSelected(false);
        }

        this.amcCategoryAdapter.notifyDataSetChanged();

        this.selectedAmcCategory = this.amcCategories.get(categoryPosition);
        loadAmcPage(0);
    }

    /**
     * Switches to the audit tab: the AMC views are hidden, the AMC title turns grey and small
     * while the audit title turns blue and large, then audit categories are requested.
     */
    void viewAuditSubscriptions() {
        this.isAmcTabSelected = false;
        this.isAuditTabSelected = true;

        if (this.amcCategoryRV.getVisibility() == View.VISIBLE) {
            this.amcCategoryRV.setVisibility(View.GONE);
        }

        if (this.amcRV.getVisibility() == View.VISIBLE) {
            this.amcRV.setVisibility(View.GONE);
        }

        // requireNonNull throws if the fragment is detached; text sizes come from dimension
        // resources in pixels, hence COMPLEX_UNIT_PX.
        this.amcSubscriptionTitleTV.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.grey));
        this.amcSubscriptionTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ex_small_text_size));
        this.auditSubscriptionTitleTV.setTextColor(getActivity().getResources().getColor(R.color.bms_blue));
        this.auditSubscriptionTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.large_text_size));


        loadAuditCategories();
    }

    /**
     * Mirror of viewAuditSubscriptions that hides the audit views, highlights the AMC title and
     * reloads the AMC categories.
     */
    void viewAmcSubscriptions() {
        this.isAuditTabSelected = false;
        this.isAmcTabSelected = true;

        if (this.auditCategoryRV.getVisibility() == View.VISIBLE) {
            this.auditCategoryRV.setVisibility(View.GONE);
        }

        if (this.auditRV.getVisibility() == View.VISIBLE) {
            this.auditRV.setVisibility(View.GONE);
        }

        this.auditSubscriptionTitleTV.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.grey));
        this.auditSubscriptionTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ex_small_text_size));
        this.amcSubscriptionTitleTV.setTextColor(getActivity().getResources().getColor(R.color.bms_blue));
        this.amcSubscriptionTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.large_text_size));

        loadAmcCategories();
    }

    /**
     * Opens the screen for AMCs the user has already subscribed to; no data is passed in the
     * Intent.
     */
    void viewSubscribedAmc() {
        startActivity(new Intent(getActivity(), AmcSubscribedActivity.class));
    }

    /**
     * Opens the screen for audits the user has already subscribed to; like viewSubscribedAmc, the
     * Intent carries no extras.
     */
    void viewSubscribedAudit() {
        startActivity(new Intent(getActivity(), AuditSubscribedActivity.class));
    }
}
