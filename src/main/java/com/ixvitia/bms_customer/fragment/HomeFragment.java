/*
 * Drives the home screen: a banner pager that advances every three seconds and can be stepped
 * forward and back, a search box whose picked suggestion opens SubServiceActivity, and a
 * three-column grid of services split into domestic and industrial tabs. onCreateView binds the
 * views through ButterKnife before setupViews runs, so setupViews can rely on every view field
 * being set. Callers supply data through setServices and setServiceSuggestions. The timer tick and
 * the wrap-around arrow actions share bannerIndex, and the timer made in setupViews lives until
 * onDestroyView.
 */
package com.ixvitia.bms_customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ServiceItem2;
import app.listener.DashboardActionListener;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.activity.SubServiceActivity;
import com.ixvitia.bms_customer.adapter.BMSServiceAdapter;
import com.ixvitia.bms_customer.adapter.ServiceSearchAdapter;
import com.ixvitia.bms_customer.adapter.ViewPagerAdapter;
import com.ixvitia.bms_customer.commons.HeightWrappingViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

public class HomeFragment extends Fragment
{
    View blankView;
    TextView searchIconTV;
    TextView consumerServiceTitleTV;
    TextView industrialServiceTitleTV;
    TextView noServiceAvailableTV;
    HeightWrappingViewPager dashboardHomeViewPager;
    DashboardActionListener activity;
    AutoCompleteTextView searchServiceAutoCompleteTV;
    /**
     * Registered on the banner pager in setupBannerPager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new HomePageChangeListener(this);
    private BMSServiceAdapter serviceAdapter;
    RecyclerView servicesRV;
    private static final String[] bannerUrls = {"https://images.example/banner-images/PMA.jpg", "https://images.example/banner-images/preventive.jpg", "https://images.example/banner-images/skill.jpg", "https://images.example/banner-images/industrial.jpg", "https://images.example/banner-images/innovative.jpg"};
    /**
     * Working copy of bannerUrls that the pager adapter is built from; it is refilled on each
     * setupViews.
     */
    private List<String> bannerUrlList = new ArrayList<>();
    /**
     * Set only by setServices; it stays null until then, and the show methods treat null the same
     * as an empty list.
     */
    private List<ServiceItem2> domesticServices;
    private List<ServiceItem2> industrialServices;
    /**
     * Next page the auto-advance tick will show; the arrow wrap-around paths also reset it.
     */
    int bannerIndex = 0;
    String searchText;
    /**
     * Created in setupViews and cancelled in onDestroyView, so each view lifetime has its own
     * timer.
     */
    private Timer timer;

    private void setupViews()
    {
        // Throws ClassCastException if the host activity does not implement DashboardActionListener.
        activity = (DashboardActionListener) getActivity();
        blankView.requestFocus();
        // onCreateView can run again on the same fragment instance after its view is destroyed, so
        // clearing first keeps the banners from being appended twice.
        bannerUrlList.clear();
        bannerUrlList.addAll(Arrays.asList(bannerUrls));
        if (!bannerUrlList.isEmpty()) {
            setupBannerPager();
        }
        final Handler handler = new Handler();
        // Advances the banner pager; scheduled every 3 seconds below
        final Runnable runnable = () -> {
            // With five banners, ticks show pages 0 to 4 and leave bannerIndex at 5; the next tick
            // only resets it to 0, and page 0 is shown on the tick after that.
            if (bannerIndex >= bannerUrlList.size()) {
                bannerIndex = 0;
            } else {
                dashboardHomeViewPager.setCurrentItem(bannerIndex++, true);
            }
        };
        // Timer runs its task on its own background thread, so the Handler made above on the main
        // thread is passed to HomeBannerTask together with the runnable.
        timer = new Timer();
        // First tick after 1 s, then every 3 s, until onDestroyView cancels it.
        timer.schedule(new HomeBannerTask(this, handler, runnable), 1000, 3000);
        searchServiceAutoCompleteTV.addTextChangedListener(new HomeSearchTextWatcher(this));
    }

    /**
     * Builds a new three-column layout manager and adapter on each call. With a null or empty
     * list, it shows the no-service text and hides the grid instead.
     */
    private void showDomesticServices() {
        if (!(domesticServices == null || domesticServices.isEmpty())) {
            noServiceAvailableTV.setVisibility(View.GONE);
            servicesRV.setVisibility(View.VISIBLE);
            servicesRV.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            serviceAdapter = new BMSServiceAdapter(getActivity(), domesticServices);
            servicesRV.setAdapter(serviceAdapter);
            return;
        }
        noServiceAvailableTV.setVisibility(View.VISIBLE);
        servicesRV.setVisibility(View.GONE);
    }

    private void showIndustrialServices() {
        if (!(industrialServices == null || industrialServices.isEmpty())) {
            noServiceAvailableTV.setVisibility(View.GONE);
            servicesRV.setVisibility(View.VISIBLE);
            servicesRV.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            serviceAdapter = new BMSServiceAdapter(getActivity(), industrialServices);
            servicesRV.setAdapter(serviceAdapter);
            return;
        }
        noServiceAvailableTV.setVisibility(View.VISIBLE);
        servicesRV.setVisibility(View.GONE);
    }

    private void setupBannerPager() {
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getActivity(), bannerUrlList);
        dashboardHomeViewPager.setAdapter(adapter);
        dashboardHomeViewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dashboardHomeViewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * A new adapter is set, and the dropdown opened 200 ms later, only when the list has items.
     * The click listener is set on every call, and it sends the picked ServiceItem2 to
     * SubServiceActivity.
     */
    public void setServiceSuggestions(List<ServiceItem2> services) {
        if (services != null && !services.isEmpty()) {
            ServiceSearchAdapter autoAdapter = new ServiceSearchAdapter(getActivity(), services);
            searchServiceAutoCompleteTV.setAdapter(autoAdapter);
            new Handler().postDelayed(() -> searchServiceAutoCompleteTV.showDropDown(), 200);
        }
        searchServiceAutoCompleteTV.setOnItemClickListener((adapterView, view, position, id) -> {
            final Intent intent = new Intent(getActivity(), SubServiceActivity.class);
            // Passes the chosen ServiceItem2 itself, which SubServiceActivity reads back.
            intent.putExtra("SelectedService", (ServiceItem2) adapterView.getItemAtPosition(position));
            startActivity(intent);
        });
    }

    /**
     * Types are matched without regard to case, so "Domestic" and "DOMESTIC" both count as
     * domestic, and any other type is dropped. A null or empty list changes nothing. After a
     * split, the domestic grid is shown whichever title is highlighted.
     */
    public void setServices(List<ServiceItem2> services) {
        if (!(services == null || services.isEmpty())) {
            domesticServices = new ArrayList<>();
            industrialServices = new ArrayList<>();
            for (ServiceItem2 service : services) {
                if (service.getType().equalsIgnoreCase("DOMESTIC")) {
                    domesticServices.add(service);
                } else if (service.getType().equalsIgnoreCase("INDUSTRIAL")) {
                    industrialServices.add(service);
                }
            }
            showDomesticServices();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner ticks; without this call the timer thread keeps scheduling page changes
        // after the view is gone.
        timer.cancel();
    }

    void clearSearchAction() {
        searchServiceAutoCompleteTV.setText("");
    }

    void nextViewPagerAction() {
        // With five banners, page 4 or beyond wraps to 0 and resets bannerIndex, so the
        // auto-advance also restarts from the first banner; any other page steps by one and leaves
        // bannerIndex alone.
        if (dashboardHomeViewPager.getCurrentItem() >= bannerUrlList.size() - 1) {
            bannerIndex = 0;
            dashboardHomeViewPager.setCurrentItem(bannerIndex, true);
        } else {
            dashboardHomeViewPager.setCurrentItem(dashboardHomeViewPager.getCurrentItem() + 1, true);
        }
    }

    void previousViewPagerAction() {
        // On the first page it wraps to the last banner; with an empty list the index becomes -1.
        if (dashboardHomeViewPager.getCurrentItem() == 0) {
            bannerIndex = bannerUrlList.size() - 1;
            dashboardHomeViewPager.setCurrentItem(bannerIndex, true);
        } else {
            dashboardHomeViewPager.setCurrentItem(dashboardHomeViewPager.getCurrentItem() - 1, true);
        }
    }

    /**
     * getDimension returns a value already in pixels, which is why COMPLEX_UNIT_PX is used.
     * requireNonNull throws if the fragment is not attached to an activity.
     */
    void viewConsumerService() {
        industrialServiceTitleTV.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.grey));
        industrialServiceTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ex_small_text_size));
        consumerServiceTitleTV.setTextColor(getActivity().getResources().getColor(R.color.bms_olive));
        consumerServiceTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.large_text_size));
        showDomesticServices();
    }

    void viewIndustrialService() {
        consumerServiceTitleTV.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.grey));
        consumerServiceTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ex_small_text_size));
        industrialServiceTitleTV.setTextColor(getActivity().getResources().getColor(R.color.bms_olive));
        industrialServiceTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.large_text_size));
        showIndustrialServices();
    }


}
