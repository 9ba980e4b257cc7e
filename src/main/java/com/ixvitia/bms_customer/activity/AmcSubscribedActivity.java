/*
 * Lists the logged-in customer's AMC subscriptions, filtered by order status and paged from the
 * server. When a token is stored, onCreate registers a connectivity receiver and sets up the
 * status spinner, the list's scroll listener and pull-to-refresh. Without a token it opens
 * LoginActivity and resumes in onActivityResult. selectedState turns a spinner position into a
 * status and fetches page 0. loadSubscriptions sends that request to
 * AmcSubscribedResponseCallback, and setupRecyclerView attaches amcSubscriptions to the list.
 */
package com.ixvitia.bms_customer.activity;

import android.app.Activity;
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

import app.model.AmcOrder;
import app.receiver.ConnectivityReceiver;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.adapter.AmcSubscribedAdapter;
import com.ixvitia.bms_customer.adapter.SubscribedStatusSpinnerAdapter;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.services.NetworkController;
import com.ixvitia.bms_customer.utils.AppUtils;
import com.ixvitia.bms_customer.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class AmcSubscribedActivity extends AppCompatActivity {

  static final String TAG = AmcSubscribedActivity.class.getCanonicalName();

  SwipeRefreshLayout refreshLayout;
  RecyclerView subscribedAmcRV;
  Spinner amcStatusSpinner;
  TextView dontHaveSubscriptionsTitleTV;
  ProgressBar customProgressBar;

  /**
   * amcSubscriptions, pageNumber and totalPages are package-visible and are not updated by this
   * class's methods. setupRecyclerView needs amcSubscriptions to be assigned first.
   */
  List<AmcOrder> amcSubscriptions;
  private List<String> statusOptions;
  private String selectedStatus;
  private String authToken, authHeader;
  Integer pageNumber = 0;
  AmcSubscribedAdapter subscriptionAdapter;
  private ConnectivityReceiver networkReceiver;
  Integer totalPages;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_amc_subscribed);
    ButterKnife.bind(this);
    networkReceiver = new ConnectivityReceiver(isNetworkConnected -> {
      if (!isNetworkConnected) {
        AppUtils.showNoInternetDialog(AmcSubscribedActivity.this);
      }
    });
    registerNetworkReceiver();
    checkLoginAndLoad();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unregisterNetworkReceiver();
  }

  private void checkLoginAndLoad() {
    authToken = SessionManager.getInstance().getString("authToken", null);
    // Only the token's presence is checked. The spinner items and listeners are set only in this
    // branch, so a logged-out screen gets none of them.
    if (authToken != null) {
      authHeader = "Bearer " + authToken;
      setupStatusSpinner();
      subscribedAmcRV.addOnScrollListener(new AmcSubscribedScrollListener(this));
      refreshLayout.setColorSchemeResources(R.color.bms_blue);
      refreshLayout.setOnRefreshListener(new AmcSubscribedRefreshListener(this));
    } else {
      Intent intent = new Intent(AmcSubscribedActivity.this,
          LoginActivity.class);
      intent.putExtra("calling-activity", "AMC Subscribed");
      // Request code 1 matches the check in onActivityResult.
      startActivityForResult(intent, 1);
    }
  }

  private void setupStatusSpinner() {
    statusOptions = new ArrayList<>();
    // Position 0 is PAID and position 1 is FULFILLED. selectedState indexes this list, so it must
    // be built before any selection.
    statusOptions.add("PAID");
    statusOptions.add("FULFILLED");
    SubscribedStatusSpinnerAdapter statusSpinnerAdapter;
    statusSpinnerAdapter = new SubscribedStatusSpinnerAdapter(
        MyApplication.getInstance().getApplicationContext(), statusOptions);
    amcStatusSpinner.setAdapter(statusSpinnerAdapter);
  }

  public void selectedState(int position) {
    // Choosing a status always restarts at page 0.
    selectedStatus = statusOptions.get(position);
    loadSubscriptions(0);
  }

  final void loadSubscriptions(Integer requestPage) {
    customProgressBar.setVisibility(View.VISIBLE);
    JsonObject requestParams = new JsonObject();
    // selectedStatus stays null until selectedState runs, and in that case Gson stores orderStatus
    // as JSON null.
    requestParams.addProperty("orderStatus", selectedStatus);
    requestParams.addProperty("requestPage", requestPage);
    // Results are sorted by id, descending.
    requestParams.addProperty("sortBy", "id");
    requestParams.addProperty("sortOrder", "DESC");
    NetworkController apiClient = new NetworkController(new AmcSubscribedResponseCallback(this));
    apiClient.getCustomerAmcSubscriptions(authHeader, requestParams);
  }

  final void setupRecyclerView() {
    subscribedAmcRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    subscriptionAdapter = new AmcSubscribedAdapter(this, amcSubscriptions);
    subscribedAmcRV.setAdapter(subscriptionAdapter);
  }

  public void backToHomeAction() {
    super.onBackPressed();
  }

  public void subscribeMoreAmcAction() {
    // Same as backToHomeAction: it only leaves this screen.
    super.onBackPressed();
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

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    try {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == 1) {
        // A cancelled login does nothing and leaves the list unset. A successful result without a
        // stored token reopens the login screen.
        if (resultCode == Activity.RESULT_OK) {
          authToken = SessionManager.getInstance().getString("authToken", null);
          if (authToken != null) {
            checkLoginAndLoad();
          } else {
            Intent intent = new Intent(AmcSubscribedActivity.this,
                LoginActivity.class);
            intent.putExtra("calling-activity", "AMC Subscribed");
            startActivityForResult(intent, 1);
          }
        }
      }
    } catch (Exception e) {
      AppUtils.showMessage(this, e.toString());
    }
  }
}
