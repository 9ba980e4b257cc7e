/*
 * Shows one audit package, loaded by its id, and lets a signed-in customer buy it through the
 * Paytm SDK. onCreate reads the id from the intent, registers a connectivity receiver and calls
 * setupAuthState, which picks the buy or login button from the stored token and then calls
 * fetchAudit; the reply arrives in onSuccessObject, which fills the text views. A purchase runs
 * from auditBuyNowAction to the dialog fragment, back through requestBuyAudit, and later through
 * startPaytmPayment and submitPayment. Those two read the shared paymentOrder, paytmResponse and
 * buyAuditDialog fields, which must be set before they run.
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
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.fragment.BuyAuditDialogFragment;
import com.ixvitia.bms_customer.services.NetworkController;
import com.ixvitia.bms_customer.utils.AppUtils;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;

import app.api.ApiCallback;
import app.listener.BuyAuditListener;
import app.model.ErrorResponse;
import app.model.PaymentParams;
import app.model.PaymentResponse;
import app.model.ServiceCategory;
import app.model.ServiceItem2;
import app.receiver.ConnectivityReceiver;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuditActivity extends AppCompatActivity implements ApiCallback, BuyAuditListener {

    final static String TAG = AuditActivity.class.getCanonicalName();
    TextView auditCodeTV;
    TextView auditPriceTV;
    TextView auditServicesTV;
    TextView auditNameTV;
    TextView auditDetailsTV;
    Button auditBuyNowBtn;
    Button auditLoginNowBtn;
    ProgressBar customProgressBar;

    /**
     * Read from the "AuditId" extra, or 0 when the extra is absent; fetchAudit sends it as "id"
     * and submitPayment sends it as "orderId".
     */
    private Long auditId;
    /**
     * Null until onSuccessObject parses a reply; auditBuyNowAction puts whatever it holds at that
     * moment into the dialog's arguments.
     */
    private ServiceCategory audit;
    private NetworkController apiService;

    private String authToken;
    /**
     * Holds "Bearer " plus the stored token, and stays null while no token is stored; the buy
     * button is hidden in that state.
     */
    private String bearerToken;

    /**
     * Source of the eleven order fields given to the Paytm SDK and of the fallback order id in
     * submitPayment; no method in this class assigns it, so it must be filled before either of
     * those runs.
     */
    PaymentParams paymentOrder;
    /**
     * When set, submitPayment reports its order and transaction ids instead of the order id from
     * paymentOrder.
     */
    PaymentResponse paytmResponse;
    /**
     * A new dialog is created on each buy tap; submitPayment uses its progress bar, so a buy tap
     * must come first.
     */
    BuyAuditDialogFragment buyAuditDialog;

    private BroadcastReceiver connectivityReceiver;

    @Override
    public void onFailure(String errorResponse) {
        // Requests that name this activity as their callback come only from fetchAudit, so a
        // failure here means the audit could not be loaded.
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "Failure");
        AppUtils.showMessage(AuditActivity.this, errorResponse);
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

        // A response with a "message" key is an error.
        if(response.has("message")) {
            ErrorResponse errorResponse = new Gson().fromJson(response.toString(), ErrorResponse.class);
            AppUtils.showMessage(this, errorResponse.getMessage());
        } else {
            this.audit = new Gson().fromJson(response.toString(), ServiceCategory.class);
            // The parsed audit replaces any earlier copy, so the buy dialog always receives the
            // latest loaded details.
            if(this.audit != null)
                bindAuditDetails();
        }
    }

    @Override
    public void onSuccess() {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "Success");
    }

    /**
     * Bound to the buy button by the view binding; passes the current audit to the dialog under
     * the key "AuditInfo" and shows the dialog in the buy_audit_dialog_fl container.
     */
    public void auditBuyNowAction() {
        this.buyAuditDialog = new BuyAuditDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable("AuditInfo", audit);
        buyAuditDialog.setArguments(args);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // show the buy dialog inside its container
        transaction.replace(R.id.buy_audit_dialog_fl, buyAuditDialog);

        // Adding the transaction to the back stack makes a back press remove the dialog instead of
        // closing the activity.
        transaction.addToBackStack(this.getPackageName());

        transaction.commit();
    }

    @Override
    public void requestBuyAudit(JsonObject params) {
        apiService = new NetworkController(new AuditResponseCallback(this));
        apiService.buyAudit(bearerToken, params);
    }

    public void loginNowAction() {
        Intent loginIntent = new Intent(AuditActivity.this, LoginActivity.class);
        loginIntent.putExtra("calling-activity", "Audit");
        // Request code 1 ties the login result to onActivityResult; the "Audit" extra tells the
        // login screen which screen called it.
        startActivityForResult(loginIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 1 with RESULT_OK is handled: the token is read again and the
            // buttons are swapped as in setupAuthState, but the audit is not fetched again. Any
            // exception is shown as a message instead of crashing the screen.
            if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    authToken = SessionManager.getInstance().getString("authToken", null);
                    if(authToken != null) {
                        bearerToken = "Bearer " + authToken;
                        auditBuyNowBtn.setVisibility(View.VISIBLE);
                        auditLoginNowBtn.setVisibility(View.GONE);
                    } else {
                        auditBuyNowBtn.setVisibility(View.GONE);
                        auditLoginNowBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception ex) {
            AppUtils.showMessage(AuditActivity.this, ex.toString());
        }
    }

    public void backToHomeAction() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit);
        // Binding must happen before setupAuthState, because that method and fetchAudit touch the
        // bound buttons and progress bar.
        ButterKnife.bind(this);

        this.auditId = getIntent().getLongExtra("AuditId", 0L);

        // The receiver is kept in a field so that onDestroy can unregister this same instance.
        connectivityReceiver = new ConnectivityReceiver(isConnected -> {
            if (!isConnected) {
                AppUtils.showNoInternetDialog(AuditActivity.this);
            }
        });

        registerConnectivityReceiver();
        setupAuthState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterConnectivityReceiver();
    }

    /**
     * Example: a stored token "abc" gives bearerToken "Bearer abc" and shows the buy button; with
     * no token, bearerToken stays null and the login button shows. The audit is fetched in both
     * cases, because fetchAudit sends no token.
     */
    private void setupAuthState() {
        authToken = SessionManager.getInstance().getString("authToken", null);
        if(authToken != null) {
            bearerToken = "Bearer " + authToken;
            auditLoginNowBtn.setVisibility(View.GONE);
            auditBuyNowBtn.setVisibility(View.VISIBLE);
        } else {
            auditBuyNowBtn.setVisibility(View.GONE);
            auditLoginNowBtn.setVisibility(View.VISIBLE);
        }

        fetchAudit();
    }

    private void fetchAudit() {
        customProgressBar.setVisibility(View.VISIBLE);
        JsonObject params = new JsonObject();
        params.addProperty("id", this.auditId);

        // Each request builds its own NetworkController; this one reports to this activity's
        // ApiCallback methods.
        apiService = new NetworkController(this);
        apiService.getAuditView(params);
    }

    /*        Paytm Payment Gateway Section        */

    final void submitPayment(String paymentStatus) {

        // Sends the payment outcome, with paymentStatus as given by the caller, to the server for
        // checking; buyAuditDialog must already exist.
        buyAuditDialog.customProgressBar.setVisibility(View.VISIBLE);

        JsonObject params = new JsonObject();
        // without a Paytm response only our own order id is reported
        if(paytmResponse != null) {
            params.addProperty("paytmOrderId", paytmResponse.getORDERID());
            params.addProperty("transactionId", paytmResponse.getTXNID());
        } else {
            params.addProperty("paytmOrderId", this.paymentOrder.getORDERID());
        }
        // "orderId" carries the audit id, while "paytmOrderId" carries the payment order id.
        params.addProperty("orderId", this.auditId);
        params.addProperty("paymentStatus", paymentStatus);

        // The reply is handled by AuditSubscribeCallback.
        this.apiService = new NetworkController(new AuditSubscribeCallback(this));
        this.apiService.checkPaytmStatus(bearerToken, params);
    }

    final void startPaytmPayment() {
        // Copies the fields of paymentOrder, including its checksum, into the parameter map that
        // the Paytm SDK expects, and starts the transaction on the production service. The result
        // of the transaction goes to PaytmPaymentCallback.
        PaytmPGService service = PaytmPGService.getProductionService();
        HashMap<String, String> paramMap = new HashMap<>();

        paramMap.put("MID", this.paymentOrder.getMID());
        paramMap.put("ORDER_ID", this.paymentOrder.getORDERID());
        paramMap.put("CUST_ID", this.paymentOrder.getCUSTID());
        paramMap.put("MOBILE_NO", this.paymentOrder.getMOBILENO());
        paramMap.put("EMAIL", this.paymentOrder.getEMAIL());
        paramMap.put("CHANNEL_ID", this.paymentOrder.getCHANNELID());
        paramMap.put("TXN_AMOUNT", this.paymentOrder.getTXNAMOUNT());
        paramMap.put("WEBSITE", this.paymentOrder.getWEBSITE());
        paramMap.put("INDUSTRY_TYPE_ID", this.paymentOrder.getINDUSTRYTYPEID());
        paramMap.put("CALLBACK_URL", this.paymentOrder.getCALLBACKURL());
        paramMap.put("CHECKSUMHASH", this.paymentOrder.getCHECKSUMHASH());
        // Only the names are logged: the values hold the customer's contacts and the checksum.
        Log.e("AllDetails", paramMap.keySet().toString());


        PaytmOrder Order = new PaytmOrder(paramMap);

        service.initialize(Order, null);
        service.startPaymentTransaction(AuditActivity.this, true, true, new PaytmPaymentCallback(AuditActivity.this));
    }

    /*        Paytm Payment Gateway Section Ends        */

    private void registerConnectivityReceiver() {
        // Below JELLY_BEAN the receiver is never registered; unregisterConnectivityReceiver then
        // catches the resulting exception.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    protected void unregisterConnectivityReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets onDestroy finish when registration was skipped.
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void bindAuditDetails() {
        auditCodeTV.setText(String.format("Audit CODE : %s", audit.getCode()));
        auditPriceTV.setText(String.format("Price : %s", audit.getPrice()));

        StringBuilder services = new StringBuilder();
        if(audit.getServiceList() != null) {
            for (ServiceItem2 service : audit.getServiceList()) {
                // Each name is followed by a comma and a line break, so names A and B give
                // "Services : A,\nB,\n" with a trailing comma. A null list shows "Services : "
                // with nothing after it.
                services.append(service.getName()).append(",").append("\n");
            }
        }

        auditServicesTV.setText(String.format("Services : %s", services));
        auditNameTV.setText(audit.getName());

        // The Html.fromHtml form that takes a mode flag exists only from API 24 (N); older devices
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            auditDetailsTV.setText(Html.fromHtml(audit.getText(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            auditDetailsTV.setText(Html.fromHtml(audit.getText()));
        }
    }
}
