/*
 * Shows estimated prices for the sub-services picked on an earlier screen, which arrive as intent
 * extras. The adapter renders the list and reports quantity and frequency changes through the two
 * listener methods. These update the matching SubCategory in subServices and recompute the total.
 * An auth token in SessionManager decides whether the order button or the login link is shown.
 * Login is started for a result under request code 1, and ordering forwards the same extras to
 * AddressActivity.
 */
package com.ixvitia.bms_customer.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.listener.FrequencyChangeListener;
import app.listener.QuantityChangeListener;
import app.model.ServiceItem2;
import app.model.SubCategory;
import app.model.SubCategoryPricing;
import app.receiver.ConnectivityReceiver;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.adapter.ServiceEstimatePriceAdapter;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectedSubServiceActivity extends AppCompatActivity implements QuantityChangeListener, FrequencyChangeListener {

    RecyclerView serviceEstimatePriceRV;

    TextView selectedServiceTV;

    TextView totalPriceTitleTV;

    TextView totalPriceValueTV;

    TextView totalPriceSymbolTV;

    ImageView serviceRequestBtnIV;

    ProgressBar customProgressBar;

    TextView loginNowBtnTV;

    private ServiceEstimatePriceAdapter priceAdapter;
    /**
     * Replaced by the intent extra in onCreate and may become null if that extra is absent;
     * updateTotalPrice handles the null case.
     */
    private List<SubCategory> subServices = new ArrayList<>();

    /**
     * A null value means the user is not logged in; it is read in setupHeader and read again after
     * login returns.
     */
    private String authToken;

    private ServiceItem2 selectedService;

    private String otherService;

    private ConnectivityReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_sub_service);
        // Extras are read before binding; setupHeader runs after ButterKnife.bind because it
        // writes to the bound views.
        selectedService = (ServiceItem2) getIntent().getSerializableExtra("SelectedService");
        subServices = (List<SubCategory>) getIntent().getSerializableExtra("SelectedSubServiceList");
        otherService = getIntent().getStringExtra("OtherService");
        ButterKnife.bind(this);
        networkReceiver = new ConnectivityReceiver(isConnected -> {
            if (!isConnected) {
                AppUtils.showNoInternetDialog(SelectedSubServiceActivity.this);
            }
        });
        registerNetworkReceiver();
        setupHeader();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterNetworkReceiver();
    }

    private void setupHeader() {
        SessionManager sharedPreferences = SessionManager.getInstance();
        authToken = sharedPreferences.getString("authToken", null);
        // Requires the "SelectedService" extra; without it getName throws a NullPointerException.
        selectedServiceTV.setText(selectedService.getName());
        setupPriceList();
    }

    private void registerNetworkReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    protected void unregisterNetworkReceiver() {
        try {
            unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void setupPriceList() {
        serviceEstimatePriceRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        priceAdapter = new ServiceEstimatePriceAdapter(this, subServices);
        serviceEstimatePriceRV.setAdapter(priceAdapter);
        updateTotalPrice();
    }

    /**
     * A null or empty list hides the whole total row and both action controls. Otherwise each
     * sub-service's cost is summed and shown.
     */
    private void updateTotalPrice() {
        if (subServices != null && !subServices.isEmpty()) {
            totalPriceTitleTV.setVisibility(View.VISIBLE);
            totalPriceValueTV.setVisibility(View.VISIBLE);
            totalPriceSymbolTV.setVisibility(View.VISIBLE);
            if (authToken != null) {
                serviceRequestBtnIV.setVisibility(View.VISIBLE);
                loginNowBtnTV.setVisibility(View.GONE);
            } else {
                serviceRequestBtnIV.setVisibility(View.GONE);
                loginNowBtnTV.setVisibility(View.VISIBLE);
            }
            // Example with one sub-service at quantity 3 and frequency "WEEKLY", and tiers {2,
            // WEEKLY, 100} and {3, MONTHLY, 120}. At quantity 3 only the MONTHLY tier matches, so
            // the cost becomes 120 × 3 = 360. At quantity 2 the WEEKLY tier matches fully, so the
            // cost becomes 100 × 3 = 300 and the search stops, giving a total of 300.0.
            double totalPrice = 0;
            for (SubCategory subService : subServices) {
                List<SubCategoryPricing> subCategoryPricing = subService.getSubCategoryPricing();
                int quantity = subService.getQuantity();
                double selectedCost = 0.00;
                // Walk the pricing tiers from the selected quantity downwards; a tier matching
                // both quantity and frequency ends the search.
                pricingSearch:
                while (quantity > 0) {
                    for (SubCategoryPricing price : subCategoryPricing) {
                        if (quantity == price.getQuantity() && subService.getFrequency().equalsIgnoreCase(price.getFrequency())) {
                            // The tier price is multiplied by the selected quantity, not the
                            // tier's quantity.
                            selectedCost = price.getSkiltracTechnicianPrice() * subService.getQuantity();
                            break pricingSearch;
                        } else if (quantity == price.getQuantity()) {
                            // A match on quantity alone is recorded, but the search goes on, so a
                            // later tier in the same pass or a match at a lower quantity replaces
                            // it.
                            selectedCost = price.getSkiltracTechnicianPrice() * subService.getQuantity();
                        }
                    }
                    quantity--;
                }
                // A sub-service with no matching tier, or with a quantity of zero or less, adds 0.
                totalPrice = totalPrice + selectedCost;
            }
            totalPriceValueTV.setText(String.valueOf(totalPrice));
        } else {
            loginNowBtnTV.setVisibility(View.GONE);
            totalPriceTitleTV.setVisibility(View.GONE);
            totalPriceValueTV.setVisibility(View.GONE);
            totalPriceSymbolTV.setVisibility(View.GONE);
            serviceRequestBtnIV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onQuantityChanged(int pos, Integer quantity) {
        // pos indexes subServices, so the adapter's positions must follow this list's order.
        subServices.get(pos).setQuantity(quantity);
        priceAdapter.notifyDataSetChanged();
        updateTotalPrice();
    }

    @Override
    public void onFrequencyChanged(int pos, String frequency) {
        subServices.get(pos).setFrequency(frequency);
        priceAdapter.notifyDataSetChanged();
        updateTotalPrice();
    }

    public void backToHomeAction() {
        // Performs the standard back behaviour and skips any override.
        super.onBackPressed();
    }

    public void loginNowAction() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("calling-activity", "OrderService");
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception while handling the result is shown to the user as a toast of its text.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only a successful login result rereads the token. The total is not recomputed; only
            // the order button and login link are switched.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                SessionManager sharedPreferences = SessionManager.getInstance();
                authToken = sharedPreferences.getString("authToken", null);
                if (authToken != null) {
                    serviceRequestBtnIV.setVisibility(View.VISIBLE);
                    loginNowBtnTV.setVisibility(View.GONE);
                } else {
                    serviceRequestBtnIV.setVisibility(View.GONE);
                    loginNowBtnTV.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            AppUtils.showMessage(this, e.toString());
        }
    }

    public void serviceOrderRequestAction() {
        Intent intent = new Intent(this, AddressActivity.class);
        intent.putExtra("SelectedService", selectedService);
        // The list is cast to Serializable so putExtra stores it under the same key this screen
        // reads.
        intent.putExtra("SelectedSubServiceList", (Serializable) subServices);
        intent.putExtra("OtherService", otherService);
        startActivity(intent);
    }
}
