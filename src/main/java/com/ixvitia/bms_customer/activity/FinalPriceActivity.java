/*
 * Shows the final step of booking a service and submits the order. onCreate takes the service, the
 * selected sub-services, the optional other-service text, the address and the appointment time
 * from the launching Intent, then binds the views. populateViews reads the auth token, city id and
 * mobile number from SessionManager and sets up the list, which in turn computes totalPrice.
 * bookMyServiceAction relies on all of these, builds a JSON order and sends it with the activity
 * itself as ApiCallback. A connectivity receiver, registered in onCreate and removed in onDestroy,
 * shows a no-internet dialog when the connection drops.
 */
package com.ixvitia.bms_customer.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.adapter.ServiceFinalPriceAdapter;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.services.NetworkController;
import com.ixvitia.bms_customer.utils.AppUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.api.ApiCallback;
import app.receiver.ConnectivityReceiver;
import app.model.Address2;
import app.model.ErrorResponse;
import app.model.ServiceItem2;
import app.model.ServiceOrder;
import app.model.SubCategory;
import app.model.SubCategoryPricing;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FinalPriceActivity extends AppCompatActivity implements ApiCallback {

    private static final String TAG = FinalPriceActivity.class.getName();

    /**
     * These six views are assigned by FinalPriceActivity_ViewBinding when ButterKnife.bind runs.
     * They are null before that and again after unbind.
     */
    TextView serviceAppointmentDateTV;
    TextView serviceAddressTV;
    RecyclerView serviceFinalPriceRV;
    TextView totalPriceValueTV;
    MaterialButton bookMyServiceBtn;
    ProgressBar customProgressBar;

    /**
     * Created in onCreate and unregistered in onDestroy; unregisterNetworkReceiver tolerates a
     * receiver that was never registered.
     */
    private BroadcastReceiver networkReceiver;
    private String authToken;
    private String mobileNumber;
    /**
     * Parsed from the session string "id" in populateViews. A missing entry makes Long.valueOf
     * throw NumberFormatException, so the session must hold it before this screen opens.
     */
    private Long cityId;


    private ServiceItem2 service;
    /**
     * Null when the Intent has no "OtherService" extra, in which case the order request leaves out
     * the "other" property.
     */
    private String otherService;
    private List<SubCategory> selectedSubServices;
    private Address2 address;
    private Date appointmentDate;
    /**
     * Filled by calculateTotalPrice and sent as estimatedPrice; it stays null until the list has
     * been set up.
     */
    private Double totalPrice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_price);
        // The extras are cast without checks, so the caller must store these exact types under
        // these keys. The List cast is unchecked and fails only when an element is first used.
        service = (ServiceItem2) getIntent().getSerializableExtra("SelectedService");
        selectedSubServices = (List<SubCategory>) getIntent().getSerializableExtra("SelectedSubServiceList");
        otherService = getIntent().getStringExtra("OtherService");
        address = (Address2) getIntent().getSerializableExtra("SelectedAddress");
        appointmentDate = (Date) getIntent().getSerializableExtra("SelectedTimeSlot");
        // Binding must happen before populateViews, which writes to the bound views.
        ButterKnife.bind(this);

        // The lambda reacts only when isConnected is false; regaining the connection does nothing.
        networkReceiver = new ConnectivityReceiver(
                isConnected -> {
                    if (!isConnected) {
                        AppUtils.showNoInternetDialog(this);
                    }
                }
        );

        registerNetworkReceiver();
        populateViews();
    }

    /**
     * Sums one price per selected sub-service, each found by scanning quantities from the selected
     * one down to 1. The chosen tier's technician price is multiplied by the selected quantity,
     * not by the tier's own quantity. Example: quantity 3 with matching-frequency tiers at 1 and 2
     * finds nothing at 3, stops at tier 2, and adds tier2 price × 3.
     */
    private void calculateTotalPrice() {
        // Reset first so that a repeated call does not add onto an earlier total.
        totalPrice = 0.0;
        for (SubCategory selectedSubService : selectedSubServices) {
            List<SubCategoryPricing> subCategoryPricings = selectedSubService.getSubCategoryPricing();
            // Stays 0.0 when no tier has a quantity between 1 and the selected one. A selected
            // quantity of 0 or less skips the search, so that sub-service adds nothing.
            Double price = 0.0;
            // Searches from the selected quantity downwards; a pricing with a matching frequency ends the search
            priceSearch:
            for (int i = selectedSubService.getQuantity(); i > 0; i--) {
                for (SubCategoryPricing subCategoryPricing : subCategoryPricings) {
                    // The selected sub-service's frequency must be non-null, since
                    // equalsIgnoreCase is called on it.
                    if (i == subCategoryPricing.getQuantity() && selectedSubService.getFrequency().equalsIgnoreCase(subCategoryPricing.getFrequency())) {
                        price = subCategoryPricing.getSkiltracTechnicianPrice() * selectedSubService.getQuantity();
                        break priceSearch;
                    } else if (i == subCategoryPricing.getQuantity()) {
                        price = subCategoryPricing.getSkiltracTechnicianPrice() * selectedSubService.getQuantity();
                    }
                }
            }
            totalPrice += price;
        }

        // Shown as String.valueOf of a Double, for example "450.0", with no currency formatting.
        totalPriceValueTV.setText(String.valueOf(totalPrice));
    }

    private void populateViews() {
        // Html.fromHtml gives the two words of the button label different colours.
        bookMyServiceBtn.setText(Html.fromHtml("<font color=#ffdf00>Book </font> <font color=#716531>My Service</font>"));
        authToken = SessionManager.getInstance().getString("authToken", null);
        cityId = Long.valueOf(SessionManager.getInstance().getString("id", null));
        mobileNumber = SessionManager.getInstance().getString("mobileNumber", null);
        // The display format uses the device's default locale and 12-hour time, unlike the fixed
        // US-locale format sent with the order.
        SimpleDateFormat dateFormat = new SimpleDateFormat("E, dd MMM yyyy hh:mm a");
        serviceAppointmentDateTV.setText(dateFormat.format(appointmentDate));
        StringBuilder stringBuilder = new StringBuilder();
        // address1 is optional and is added with its separator only when present. The other parts
        // are appended unconditionally, so a null part appears as the text "null".
        if (address.getAddress1() != null) {
            stringBuilder.append(address.getAddress1());
            stringBuilder.append(", ");
        }
        stringBuilder.append(address.getAddress2());
        stringBuilder.append(", ").append(address.getCity());
        stringBuilder.append(", ").append(address.getState());
        stringBuilder.append(", ").append(address.getPincode());
        stringBuilder.append(", ").append(address.getCountry());
        serviceAddressTV.setText(stringBuilder);

        // setupRecyclerView also computes the total, so totalPrice is set before the user can
        // book.
        setupRecyclerView();
    }

    private void registerNetworkReceiver() {
        // Below Jelly Bean no receiver is registered, and the unregister in onDestroy then reaches
        // the caught IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private void setupRecyclerView() {
        serviceFinalPriceRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the same list used for the total, so the rows and the sum come from the
        // same data.
        ServiceFinalPriceAdapter serviceFinalPriceAdapter = new ServiceFinalPriceAdapter(this, selectedSubServices);
        serviceFinalPriceRV.setAdapter(serviceFinalPriceAdapter);
        calculateTotalPrice();
    }

    public void backToHomeAction() {
        super.onBackPressed();
    }


    /**
     * The button stays disabled until an error re-enables it; a successful order leaves this
     * screen instead, which blocks duplicate orders.
     */
    public void bookMyServiceAction() {
        bookMyServiceBtn.setEnabled(false);
        customProgressBar.setVisibility(View.VISIBLE);
        // The session token is sent as a Bearer credential.
        String accessToken = "Bearer " + authToken;
        JsonObject orderRequest = new JsonObject();
        JsonArray pricingIds = new JsonArray();
        // Builds one JSON entry per selected sub-service, holding pricingId, quantity and
        // subCategoryId.
        for (SubCategory selectedSubService : selectedSubServices) {
            JsonObject pricingId = new JsonObject();
            int quantity = selectedSubService.getQuantity();
            // Picks the pricing for the highest quantity not above the selected one with a matching frequency
            pricingSearch:
            for (int i = quantity; i > 0; i--) {
                for (SubCategoryPricing subCategoryPricing : selectedSubService.getSubCategoryPricing()) {
                    if (i == subCategoryPricing.getQuantity() && selectedSubService.getFrequency().equalsIgnoreCase(subCategoryPricing.getFrequency())) {
                        pricingId.addProperty("pricingId", subCategoryPricing.getId());
                        break pricingSearch;
                    }
                }
            }
            // quantity and subCategoryId are always added. pricingId is left out when no tier
            // matches both a quantity and the frequency, unlike calculateTotalPrice, which also
            // accepts a quantity-only match.
            pricingId.addProperty("quantity", selectedSubService.getQuantity());
            pricingId.addProperty("subCategoryId", selectedSubService.getSubCategoryId());
            pricingIds.add(pricingId);
        }
        orderRequest.addProperty("addressId", address.getId());
        // Locale.US keeps the day and month names in English whatever the device language. The
        // pattern gives the short day name, day, short month, year, 24-hour time with seconds, and
        // the time-zone name.
        orderRequest.addProperty("appointmentTime", new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).format(appointmentDate));
        // The session's "id" is the chosen city's id (SelectedCityActivity).
        orderRequest.addProperty("cityId", cityId);
        orderRequest.addProperty("contactNumber", mobileNumber);
        // This is the same totalPrice that is shown on screen, so the displayed total is the
        // estimate sent.
        orderRequest.addProperty("estimatedPrice", totalPrice);
        if (otherService != null) {
            orderRequest.addProperty("other", otherService);
        }
        orderRequest.addProperty("serviceId", service.getId());
        orderRequest.addProperty("technicianType", "SKILTRACK");
        orderRequest.add("subCategoryPricingList", pricingIds);
        // The activity is passed as the callback, so the reply arrives in onFailure or
        // onSuccessObject below.
        NetworkController networkController = new NetworkController(this);
        networkController.createOrder(accessToken, orderRequest);
    }

    protected void unregisterNetworkReceiver() {
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which is caught here.
            unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        // Re-enables the button so that the user can retry after a failed request.
        bookMyServiceBtn.setEnabled(true);
        customProgressBar.setVisibility(View.GONE);
        AppUtils.showMessage(this, errorMessage);
    }

    @Override
    public void onSuccess() {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "Success");
    }

    @Override
    public void onSuccessArray(JSONArray response) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "SuccessArray");
    }

    @Override
    public void onSuccessObject(JSONObject response) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "SuccessObject");
        Gson gson = new Gson();
        // A response with a "message" key is an error; the user may book again.
        if (response.has("message")) {
            bookMyServiceBtn.setEnabled(true);
            ErrorResponse errorResponse = gson.fromJson(response.toString(), ErrorResponse.class);
            AppUtils.showMessage(this, errorResponse.getMessage());
        } else {
            ServiceOrder successfulOrderResponse = gson.fromJson(response.toString(), ServiceOrder.class);
            if (successfulOrderResponse != null) {
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing dashboard in the task and closes the
                // activities above it. finishAffinity then closes this screen and the activities
                // beneath it that share its affinity.
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SuccessfulOrderResponse", successfulOrderResponse);
                startActivity(intent);
                this.finishAffinity();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes the receiver registered in onCreate when the activity is destroyed.
        super.onDestroy();
        unregisterNetworkReceiver();

    }
}
