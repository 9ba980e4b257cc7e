/*
 * Shows the sub-services of a service chosen on the previous screen, lets the user tick several
 * and forwards the choice to SelectedSubServiceActivity. onCreate reads the service from the
 * intent, binds the views and requests its sub-services. The array reply fills the RecyclerView,
 * and selection callbacks keep selectedSubServices in step. The next action passes the service,
 * the selection and the free-text extra service onward.
 */
package com.ixvitia.bms_customer.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.adapter.SubServiceAdapter;
import com.ixvitia.bms_customer.services.NetworkController;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.model.ErrorResponse;
import app.model.ServiceItem2;
import app.model.SubCategory;

import com.google.gson.Gson;
import app.api.ApiCallback;
import app.listener.SubServiceListener;
import app.receiver.ConnectivityReceiver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubServiceActivity extends AppCompatActivity implements ApiCallback, SubServiceListener {
    private static final String TAG = SubServiceActivity.class.getCanonicalName();

    /**
     * These are package-private so the view binding class can assign them directly.
     */
    TextView selectedServiceTV;
    RecyclerView subServicesRV;
    EditText otherServiceET;
    ProgressBar customProgressBar;

    private ConnectivityReceiver connectivityReceiver;

    /**
     * Read from the launching intent in onCreate. It must be set before bindSelectedService, which
     * reads its name and id.
     */
    private ServiceItem2 selectedService;
    private List<SubCategory> subServices;
    /**
     * Holds the same SubCategory instances as subServices, so remove can find the entry that add
     * stored.
     */
    private List<SubCategory> selectedSubServices = new ArrayList<>();

    private void fetchSubServices() {
        customProgressBar.setVisibility(View.VISIBLE);
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params.addProperty("id", selectedService.getId());
        // The activity passes itself, an ApiCallback, to NetworkController. The callback methods
        // below each hide the progress bar shown above.
        NetworkController networkController = new NetworkController(this);
        networkController.getServiceSubCategories(params);
    }

    private void bindSelectedService() {
        //Set the selected service
        selectedServiceTV.setText(selectedService.getName());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        fetchSubServices();
    }

    private void registerConnectivityReceiver() {
        //Register the connectivity receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private void setupSubServiceList() {
        subServicesRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        SubServiceAdapter subServiceAdapter = new SubServiceAdapter(this, subServices);
        subServicesRV.setAdapter(subServiceAdapter);
    }

    @Override
    public void onSubServiceSelectionChanged(int index) {
        // The item's current isSelected flag decides the direction: true adds it to the selection,
        // and false removes it.
        if(subServices.get(index).getIsSelected())
            selectedSubServices.add(subServices.get(index));
        else
            selectedSubServices.remove(subServices.get(index));
    }

    public void serviceOrderRequestAction() {
        // Example: with two sub-services ticked, the next screen opens with both; with none
        // ticked, only a prompt is shown.
        if(selectedSubServices.size() > 0) {
            Intent serviceOrderRequestIntent = new Intent(this, SelectedSubServiceActivity.class);
            serviceOrderRequestIntent.putExtra("SelectedService", selectedService);
            // The cast holds because selectedSubServices is only ever the ArrayList created at its
            // declaration, and ArrayList is Serializable.
            serviceOrderRequestIntent.putExtra("SelectedSubServiceList", (Serializable) selectedSubServices);
            // This is sent even when the field is empty, so the next screen receives an empty
            // string rather than no extra.
            serviceOrderRequestIntent.putExtra("OtherService", otherServiceET.getText().toString());
            startActivity(serviceOrderRequestIntent);
        } else {
            AppUtils.showMessage(this, "Please select at least one service.");
        }
    }

    public void backToHomeAction() {
        super.onBackPressed();
    }

    protected void unregisterConnectivityReceiver() {
        try {
            // This throws IllegalArgumentException when the receiver was never registered, as
            // below API 16. The exception is caught so onDestroy completes.
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_service);

        Intent intent = getIntent();
        selectedService = (ServiceItem2) intent.getSerializableExtra("SelectedService");

        // Binding follows setContentView because the views are looked up in the inflated layout.
        // It precedes bindSelectedService, which writes to selectedServiceTV.
        ButterKnife.bind(this);

        //Register connectivity state change receiver
        connectivityReceiver = new ConnectivityReceiver(isConnected -> {
            if (!isConnected) {
                //Notify the user when the Internet gets disconnected
                AppUtils.showNoInternetDialog(this);
            }
        });

        registerConnectivityReceiver();

        bindSelectedService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterConnectivityReceiver();
    }

    @Override
    public void onSuccess() {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "Success");
    }

    @Override
    public void onFailure(String message) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "Failure");
        AppUtils.showMessage(this, message);
    }

    @Override
    public void onSuccessArray(JSONArray response) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "SuccessArray");

        // Gson builds the list of SubCategory using the generic type from SubServiceTypeToken. An
        // empty array leaves the RecyclerView without an adapter.
        subServices = new Gson().fromJson(response.toString(), new SubServiceTypeToken(this).getType());
        if(subServices.size() > 0)
            setupSubServiceList();
    }

    @Override
    public void onSuccessObject(JSONObject response) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "SuccessObject");

        // A "message" key marks an error reply; other object replies are only logged.
        if(response.has("message")) {
            ErrorResponse errorResponse = new Gson().fromJson(response.toString(), ErrorResponse.class);
            AppUtils.showMessage(this, errorResponse.getMessage());
        }
    }
}
