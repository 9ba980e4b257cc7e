/*
 * Lists the customer's audit subscriptions for one order status at a time. onCreate registers a
 * connectivity receiver and calls setupContent. With a stored token, setupContent prepares the
 * status spinner and the scroll and refresh listeners; without one, it opens the login screen and
 * runs again after a successful login. Picking a status calls selectedState, which asks fetchPage
 * for page 0; fetchPage sends its reply to AuditSubscribedResponseCallback. setupRecyclerView
 * attaches an adapter over the current subscriptions list.
 */
package com.ixvitia.bms_customer.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.adapter.AuditSubscribedAdapter;
import com.ixvitia.bms_customer.adapter.SubscribedStatusSpinnerAdapter;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.services.NetworkController;
import com.ixvitia.bms_customer.utils.AppUtils;
import com.ixvitia.bms_customer.utils.MyApplication;

import app.model.AuditOrder;
import app.receiver.ConnectivityReceiver;

import java.util.ArrayList;
import java.util.List;

public class AuditSubscribedActivity extends AppCompatActivity {

    final static String TAG = AmcSubscribedActivity.class.getName();

    SwipeRefreshLayout refreshLayout;
    RecyclerView subscribedAuditRV;
    TextView dontHaveSubscriptionsTitleTV;
    Spinner auditStatusSpinner;
    ProgressBar customProgressBar;

    Integer pageNumber = 0;
    /**
     * Null until the spinner reports a selection; fetchPage sends it as "orderStatus".
     */
    private String selectedStatus;
    /**
     * Spinner positions index this list: position 0 is "PAID" and position 1 is "FULFILLED".
     */
    private List<String> statusList;
    List<AuditOrder> subscriptions;
    AuditSubscribedAdapter adapter;

    Integer totalPages;
    private String authToken;
    private String bearerToken;

    private ConnectivityReceiver connectivityReceiver;

    public void backToHomeAction() {
        super.onBackPressed();
    }

    /**
     * Asks for one page of the selected status, sorted by id with the newest first; selectedState
     * starts at page 0. The request uses bearerToken, which setupContent sets only when a token is
     * stored.
     */
    final void fetchPage(Integer page) {
        customProgressBar.setVisibility(View.VISIBLE);
        JsonObject params = new JsonObject();
        params.addProperty("orderStatus", this.selectedStatus);
        params.addProperty("requestPage", page);
        params.addProperty("sortBy", "id");
        params.addProperty("sortOrder", "DESC");

        NetworkController apiService = new NetworkController(new AuditSubscribedResponseCallback(this));
        apiService.getCustomerAuditSubscriptions(bearerToken, params);
    }

    public void subscribeMoreAmcAction() {
        // Leaves this screen the same way the back button does.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_subscribed);
        ButterKnife.bind(this);

        // The receiver is kept in a field so that onDestroy can unregister this same instance.
        connectivityReceiver = new ConnectivityReceiver(isConnected -> {
            if (!isConnected) {
                AppUtils.showNoInternetDialog(AuditSubscribedActivity.this);
            }
        });

        registerConnectivityReceiver();
        setupContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterConnectivityReceiver();
    }

    private void setupContent() {
        // The spinner adapter, the scroll listener and the refresh listener are set only after a
        // token is found. Without a token, the login screen opens with request code 1.
        authToken = SessionManager.getInstance().getString("authToken", null);
        if(authToken != null) {
            bearerToken = "Bearer " + authToken;

            setupStatusSpinner();
            subscribedAuditRV.addOnScrollListener(new AuditSubscribedScrollListener(this));
            refreshLayout.setColorSchemeResources(R.color.bms_blue);
            refreshLayout.setOnRefreshListener(new AuditSubscribedRefreshListener(this));
        } else {
            Intent loginIntent = new Intent(AuditSubscribedActivity.this, LoginActivity.class);
            loginIntent.putExtra("calling-activity", "AMC Subscribed");
            startActivityForResult(loginIntent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // After RESULT_OK, a stored token reruns setupContent; without a token, login opens
            // again. A cancelled login leaves resultCode other than RESULT_OK, so nothing happens.
            // Any exception is shown as a message.
            if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    authToken = SessionManager.getInstance().getString("authToken", null);
                    if(authToken != null)
                        setupContent();
                    else {
                        Intent loginIntent = new Intent(AuditSubscribedActivity.this, LoginActivity.class);
                        loginIntent.putExtra("calling-activity", "AMC Subscribed");
                        startActivityForResult(loginIntent, 1);
                    }
                }
            }
        } catch (Exception ex) {
            AppUtils.showMessage(AuditSubscribedActivity.this, ex.toString());
        }
    }

    private void registerConnectivityReceiver() {
        // Below JELLY_BEAN the receiver is never registered; unregisterConnectivityReceiver then
        // catches the resulting exception.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    protected void unregisterConnectivityReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets onDestroy finish.
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the spinner listener with the chosen position, which must be 0 or 1. Every
     * selection, including the first one a spinner reports after it gets its adapter, starts again
     * at page 0.
     */
    public void selectedState(int position) {
        this.selectedStatus = statusList.get(position);
        fetchPage(0);
    }

    private void setupStatusSpinner() {
        // The list is rebuilt on each call, so running setupContent again does not add the two
        // statuses twice.
        this.statusList = new ArrayList<>();
        this.statusList.add("PAID");
        this.statusList.add("FULFILLED");

        SubscribedStatusSpinnerAdapter customAdapter = new SubscribedStatusSpinnerAdapter(MyApplication.getInstance().getApplicationContext(), this.statusList);
        auditStatusSpinner.setAdapter(customAdapter);
    }

    final void setupRecyclerView() {
        // The layout is vertical and not reversed. Each call creates a new adapter over the
        // current subscriptions list and replaces any earlier one.
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        subscribedAuditRV.setLayoutManager(llm);

        adapter = new AuditSubscribedAdapter(this, this.subscriptions);
        subscribedAuditRV.setAdapter(adapter);
    }
}
