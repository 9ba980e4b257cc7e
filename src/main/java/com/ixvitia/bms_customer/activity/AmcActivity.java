/*
 * Shows one AMC package, fetched by the id passed in the intent, and runs its purchase. onCreate
 * registers a connectivity receiver, then setupButtons picks the login or buy button from the
 * stored auth token and requests the package. The reply reaches onSuccessObject, which fills the
 * text views. Buy Now opens BuyAmcDialogFragment, and buyAmc from BuyAmcListener sends the
 * purchase through its own response callback. startPaytmPayment depends on paytmOrder, and
 * updatePaymentStatus reports the outcome from paytmTransaction or paytmOrder. authHeader, amcInfo
 * and buyAmcDialog are shared state these steps rely on, in that order.
 */
package com.ixvitia.bms_customer.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.api.ApiCallback;
import app.listener.BuyAmcListener;
import app.model.ErrorResponse;
import app.model.PaymentParams;
import app.model.PaymentResponse;
import app.model.ServiceItem2;
import app.model.ServicePackage;
import app.receiver.ConnectivityReceiver;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.fragment.BuyAmcDialogFragment;
import com.ixvitia.bms_customer.services.NetworkController;
import com.ixvitia.bms_customer.utils.AppUtils;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AmcActivity extends AppCompatActivity implements ApiCallback, BuyAmcListener {

  static final String TAG = AmcActivity.class.getCanonicalName();
  ProgressBar customProgressBar;
  TextView amcCodeTV;
  TextView amcNoOfServicesTV;
  TextView amcPriceTV;
  TextView amcServicesTV;
  TextView amcDetailsTV;
  Button amcBuyNowBtn;
  Button amcLoginNowBtn;

  /**
   * authHeader is "Bearer " plus the stored token. It stays null while the customer is logged out,
   * and buyAmc and updatePaymentStatus send it as it is.
   */
  private String authToken, authHeader;
  /**
   * Defaults to 0 when the intent has no AMCId extra. It is both the id requested from the server
   * and the orderId sent in the payment status update.
   */
  private Long amcId;
  private NetworkController apiClient;
  private BroadcastReceiver networkReceiver;
  private ServicePackage amcInfo;
  BuyAmcDialogFragment buyAmcDialog;
  /**
   * Neither this field nor paytmTransaction is assigned by this class's methods. paytmOrder must
   * be set before startPaytmPayment runs, and before updatePaymentStatus whenever paytmTransaction
   * is null.
   */
  PaymentParams paytmOrder;
  PaymentResponse paytmTransaction;

  @Override
  public void onSuccess() {
    // Each callback hides the progress bar first, because loadAmcDetails shows it before calling
    // the network.
    customProgressBar.setVisibility(View.GONE);
    Log.i(TAG, "Success");
  }

  @Override
  public void onFailure(String errorMessage) {
    customProgressBar.setVisibility(View.GONE);
    Log.i(TAG, "Failure");
    AppUtils.showMessage(AmcActivity.this, errorMessage);
  }

  @Override
  public void onSuccessObject(JSONObject responseObj) {
    customProgressBar.setVisibility(View.GONE);
    Log.i(TAG, "SuccessObject");
    Gson gson = new Gson();
    // A "message" key in the response means the server returned an error.
    if (responseObj.has("message")) {
      ErrorResponse errorResponse =
          gson.fromJson(responseObj.toString(), ErrorResponse.class);
      AppUtils.showMessage(this, errorResponse.getMessage());
    } else {
      // Any reply without a message key is treated as the package and shown.
      amcInfo = gson.fromJson(responseObj.toString(), ServicePackage.class);
      if (amcInfo != null) {
        populateAmcDetails();
      }
    }
  }

  @Override
  public void onSuccessArray(JSONArray responseArr) {
    customProgressBar.setVisibility(View.GONE);
    Log.i(TAG, "SuccessArray");
  }

  /**
   * Receives the AMC id as "AMCId", shows the AMC details and lets the customer buy the AMC.
   */

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_amc);
    ButterKnife.bind(this);
    amcId = getIntent().getLongExtra("AMCId", 0);
    // The callback acts only when the connection is lost; regaining it triggers nothing.
    networkReceiver = new ConnectivityReceiver(isNetworkConnected -> {
      if (!isNetworkConnected) {
        AppUtils.showNoInternetDialog(AmcActivity.this);
      }
    });
    registerNetworkReceiver();
    // setupButtons also starts the details request, so the token is read before any network call.
    setupButtons();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unregisterNetworkReceiver();
  }

  private void loadAmcDetails() {
    customProgressBar.setVisibility(View.VISIBLE);
    JsonObject requestParams = new JsonObject();
    requestParams.addProperty("id", amcId);
    // The activity itself is the callback here, so this reply arrives in onSuccessObject or
    // onFailure.
    apiClient = new NetworkController(this);
    apiClient.getAmcView(requestParams);
  }

  private void populateAmcDetails() {
    amcCodeTV.setText(String.format("AMC CODE : %s", amcInfo.getCode()));
    amcNoOfServicesTV.setText(String.format("No Of Services : %s",
        String.valueOf(amcInfo.getNoOfServices())));
    amcPriceTV.setText(String.format("Price : %s", amcInfo.getPrice()));
    // Every name gets a comma and a line break, including the last. Services A and B give
    // "Services : A,\nB,\n", and a null or empty list gives just "Services : ".
    StringBuilder amcServices = new StringBuilder();
    if (amcInfo.getServiceList() != null) {
      for (ServiceItem2 service : amcInfo.getServiceList()) {
        amcServices.append(service.getName());
        amcServices.append(",");
        amcServices.append("\n");
      }
    }
    amcServicesTV.setText(String.format("Services : %s", amcServices));
    // The overload with flags exists from Android N; older releases only have the one-argument
    // form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      amcDetailsTV.setText(Html.fromHtml(amcInfo.getText(), Html.FROM_HTML_MODE_COMPACT));
    } else {
      amcDetailsTV.setText(Html.fromHtml(amcInfo.getText()));
    }
  }

  private void setupButtons() {
    // Only the token's presence decides which button shows; the token is not checked here.
    authToken = SessionManager.getInstance().getString("authToken", null);
    if (authToken != null) {
      authHeader = "Bearer " + authToken;
      amcLoginNowBtn.setVisibility(View.GONE);
      amcBuyNowBtn.setVisibility(View.VISIBLE);
    } else {
      amcBuyNowBtn.setVisibility(View.GONE);
      amcLoginNowBtn.setVisibility(View.VISIBLE);
    }
    // The details are requested whether or not the customer is logged in.
    loadAmcDetails();
  }

  public void loginNowAction() {
    Intent intent = new Intent(AmcActivity.this,
        LoginActivity.class);
    intent.putExtra("calling-activity", "AMC");
    // Request code 1 is the code onActivityResult checks for this login round trip.
    startActivityForResult(intent, 1);
  }

  public void amcBuyNowAction() {
    buyAmcDialog = new BuyAmcDialogFragment();
    Bundle bundle = new Bundle();
    // amcInfo holds whatever the last details reply contained; the fragment receives it under the
    // key AMCInfo.
    bundle.putSerializable("AMCInfo", amcInfo);
    buyAmcDialog.setArguments(bundle);
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    // Replacing the container and adding the transaction to the back stack lets Back remove the
    // dialog fragment before it leaves the activity.
    fragmentTransaction.replace(R.id.buy_amc_dialog_fl, buyAmcDialog);
    fragmentTransaction.addToBackStack(this.getPackageName());
    fragmentTransaction.commit();
  }

  @Override
  public void buyAmc(JsonObject requestData) {
    // The purchase reply goes to a separate callback object, not to this activity's
    // onSuccessObject.
    apiClient = new NetworkController(new AmcActivityResponseCallback(this));
    apiClient.buyAmc(authHeader, requestData);
  }

  public void backToHomeAction() {
    super.onBackPressed();
  }

  private void registerNetworkReceiver() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      // The CONNECTIVITY_ACTION receiver is registered only on Jelly Bean and later.
      registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
  }

  protected void unregisterNetworkReceiver() {
    // unregisterReceiver throws IllegalArgumentException for a receiver that was never registered,
    // as happens on the older releases skipped above. That case is only printed.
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
      // Only a successful login result re-reads the token; a cancelled login leaves the buttons as
      // they were.
      if (requestCode == 1) {
        if (resultCode == Activity.RESULT_OK) {
          // Fetch the Auth Token.
          authToken = SessionManager.getInstance().getString("authToken", null);
          if (authToken != null) {
            authHeader = "Bearer " + authToken;
            amcBuyNowBtn.setVisibility(View.VISIBLE);
            amcLoginNowBtn.setVisibility(View.GONE);
          } else {
            amcBuyNowBtn.setVisibility(View.GONE);
            amcLoginNowBtn.setVisibility(View.VISIBLE);
          }
        }
      }
    } catch (Exception e) {
      // Any exception while handling the result is shown to the customer as text.
      AppUtils.showMessage(this, e.toString());
    }
  }

  final void startPaytmPayment() {
    // The production Paytm service is used.
    PaytmPGService sdkConfig = PaytmPGService.getProductionService();
    // The eleven order fields are copied under Paytm's parameter names.
    HashMap<String, String> paytmParamMap = new HashMap<>();
    paytmParamMap.put("MID", paytmOrder.getMID());
    paytmParamMap.put("ORDER_ID", paytmOrder.getORDERID());
    paytmParamMap.put("CUST_ID", paytmOrder.getCUSTID());
    paytmParamMap.put("MOBILE_NO", paytmOrder.getMOBILENO());
    paytmParamMap.put("EMAIL", paytmOrder.getEMAIL());
    paytmParamMap.put("CHANNEL_ID", paytmOrder.getCHANNELID());
    paytmParamMap.put("TXN_AMOUNT", paytmOrder.getTXNAMOUNT());
    paytmParamMap.put("WEBSITE", paytmOrder.getWEBSITE());
    paytmParamMap.put("INDUSTRY_TYPE_ID", paytmOrder.getINDUSTRYTYPEID());
    paytmParamMap.put("CALLBACK_URL", paytmOrder.getCALLBACKURL());
    paytmParamMap.put("CHECKSUMHASH", paytmOrder.getCHECKSUMHASH());
    // Only the names are logged: the values hold the customer's contacts and the checksum.
    Log.e("AllDetails", paytmParamMap.keySet().toString());
    PaytmOrder Order = new PaytmOrder(paytmParamMap);
    sdkConfig.initialize(Order, null);
    // The outcome is delivered to an AmcPaytmCallback built around this activity.
    sdkConfig.startPaymentTransaction(this, true, true, new AmcPaytmCallback(this));
  }

  final void updatePaymentStatus(String paymentStatus) {
    // This shows the dialog's progress bar, so buyAmcDialog must already exist from
    // amcBuyNowAction.
    buyAmcDialog.customProgressBar.setVisibility(View.VISIBLE);
    JsonObject requestData = new JsonObject();
    if (paytmTransaction != null) {
      requestData.addProperty("paytmOrderId", paytmTransaction.getORDERID());
      requestData.addProperty("transactionId", paytmTransaction.getTXNID());
    } else {
      // Without a transaction response only the Paytm order id is sent.
      requestData.addProperty("paytmOrderId", paytmOrder.getORDERID());
    }
    // orderId carries the id from the intent; paymentStatus is sent as given.
    requestData.addProperty("orderId", amcId);
    requestData.addProperty("paymentStatus", paymentStatus);
    // The status reply goes to AmcSubscriptionResponseCallback rather than to this activity.
    apiClient = new NetworkController(new AmcSubscriptionResponseCallback(this));
    apiClient.checkPaytmStatus(authHeader, requestData);
  }
}
