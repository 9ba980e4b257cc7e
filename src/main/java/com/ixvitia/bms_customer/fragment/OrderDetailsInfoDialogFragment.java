/*
 * Shows one service order in a sliding card dialog and lets the customer apply a promocode, pay
 * through the Paytm SDK, call the assigned executive or close the card. onCreateView reads the
 * order id, then initAnimations builds the bearer header, slides the card in and requests the
 * order details. Each server call first shows customProgressBar and hands its reply to a callback
 * object that is given this fragment. bindOrderDetails fills the views from order and decides by
 * status which sections appear. The promocode reply lands in this fragment's own ApiCallback
 * methods, which keep discount, finalPrice and appliedPromocode in step, and payNowAction later
 * sends those values with the payment request.
 */
package com.ixvitia.bms_customer.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.activity.DashboardActivity;
import com.ixvitia.bms_customer.adapter.OrderedSparepartAdapter;
import com.ixvitia.bms_customer.adapter.OrderedSubServiceAdapter;
import com.ixvitia.bms_customer.commons.CircleImageView;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.services.NetworkController;
import com.ixvitia.bms_customer.utils.AppUtils;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;

import app.model.ErrorResponse;
import app.model.PaymentParams;
import app.model.PaymentResponse;
import app.model.PromocodeResponse;
import app.model.ServiceOrder;

import app.api.ApiCallback;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own ApiCallback for the promocode request in applyPromocodeAction. The order
 * details, payment and status requests pass separate callback classes, and each of those classes
 * receives this fragment.
 */
public class OrderDetailsInfoDialogFragment extends DialogFragment implements ApiCallback {

    static final String TAG = OrderDetailsInfoDialogFragment.class.getName();

    /**
     * Made visible before each network request and hidden in each ApiCallback method of this
     * class.
     */
    ProgressBar customProgressBar;
    TextView orderNumberTV, appointmentDateTimeTV, serviceNameTV, serviceStatusTV,
            serviceCancelReasonTV, estimatePriceValueTV, totalPriceValueTV, serviceAddressTV,
            serviceExecutiveNameTV, serviceExecutiveMobileNumTV,
            paymentTypeTV, transactionIdTV, paidAmountTV, havePromocodeTV, promocodeFailureMsgTV,
            promocodeSuccessMsgTV, payNowBtnTV, promocodeApplyBtnTV, finalPriceTV, finalPriceRupeeSymbolTV,
            finalPriceTitleTV, discountPriceTV, discountRupeeSymbolTV, discountTitleTV;
    ImageView serviceIconIV;

    TextInputEditText promocodeET;

    CardView orderInfoDialogCV;
    CircleImageView serviceExecutiveImgCIV;
    RadioGroup paidByCashOnlineRadioGroup;
    View discountBottomLineView, addressBottomLine, seBottomLine, orderTotalPriceBottomLine;
    RelativeLayout serviceExecutiveRL, paymentRL;
    RecyclerView subServicesRV, sparePartsRV;

    /**
     * The order being shown. bindOrderDetails and most action methods read it, so it must be
     * non-null before any of them run.
     */
    ServiceOrder order;
    /**
     * Payment parameters that startPaytmTransaction copies into the SDK request;
     * updatePaymentStatus also falls back to its order id.
     */
    PaymentParams paytmOrder;
    /**
     * Result of a Paytm transaction; while it is null, updatePaymentStatus sends only the Paytm
     * order id.
     */
    PaymentResponse paytmTransaction;

    /**
     * Replaced with a new NetworkController for every request, each one bound to the callback for
     * that request.
     */
    private NetworkController apiClient;

    /**
     * authHeader is built once in initAnimations as "Bearer " plus the stored token and sent with
     * every request; if no token is stored, string concatenation makes it "Bearer null".
     */
    private String statusText = "", authToken, authHeader;

    /**
     * Stays null when the fragment has no arguments; with arguments but no OrderId key it becomes
     * 0.
     */
    private Long orderId;

    /**
     * Non-null only after a successful promocode reply; payNowAction then sends its promotion id
     * and prices.
     */
    private PromocodeResponse appliedPromocode;

    /**
     * Promocode discount and price after discount; onFailure resets both and showDiscountViews
     * displays them.
     */
    private Double discount = 0.0, finalPrice = 0.0;

    /**
     * Built in initAnimations from the screen height; the slide-out is reused by both close paths,
     * each attaching its own end listener.
     */
    private Animation slideInAnimation, slideOutAnimation;

    private StringBuilder addressBuilder;

    /**
     * Views must be bound before initAnimations, because that call starts the slide-in on
     * orderInfoDialogCV and the request whose reply fills the views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_details_info_dialog, container, false);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            orderId = getArguments().getLong("OrderId", 0);
        }
        initAnimations();
        return view;
    }

    /**
     * Adds deviceType to the caller's parameters and sends the payment request; the reply goes to
     * an OrderDetailsSummaryCallback holding this fragment.
     */
    private void initiatePayment(JsonObject orderParams) {
        customProgressBar.setVisibility(View.VISIBLE);
        orderParams.addProperty("deviceType", "ANDROID");
        apiClient = new NetworkController(new OrderDetailsSummaryCallback(this));
        apiClient.payOrder(authHeader, orderParams);
    }

    /**
     * Reports the given payment status to the server together with the Paytm ids and the order id;
     * the same status string is also handed to OrderDetailsPaymentStatusCallback. Needs order, and
     * needs paytmOrder whenever paytmTransaction is null.
     */
    void updatePaymentStatus(String status) {
        customProgressBar.setVisibility(View.VISIBLE);
        JsonObject orderParams = new JsonObject();
        // Without a Paytm transaction only the order id sent to Paytm is known
        if (paytmTransaction != null) {
            orderParams.addProperty("paytmOrderId", paytmTransaction.getORDERID());
            orderParams.addProperty("transactionId", paytmTransaction.getTXNID());
        } else {
            orderParams.addProperty("paytmOrderId", paytmOrder.getORDERID());
        }
        orderParams.addProperty("orderId", order.getId());
        orderParams.addProperty("paymentStatus", status);
        apiClient = new NetworkController(new OrderDetailsPaymentStatusCallback(this, status));
        apiClient.checkPaytmStatus(authHeader, orderParams);
    }

    /**
     * Slides the card out and attaches OrderDetailsDismissAnimationListener; closeDialogAction
     * does the same with a different listener.
     */
    final void dismissAnimated() {
        orderInfoDialogCV.startAnimation(slideOutAnimation);
        slideOutAnimation.setAnimationListener(new OrderDetailsDismissAnimationListener(this));
    }

    /**
     * Returns the display height in pixels. It throws NullPointerException when the fragment has
     * no activity, so it must run while attached, as it does from onCreateView.
     */
    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Requests the order whose id came from the arguments; an OrderDetailsInfoCallback holding
     * this fragment receives the reply.
     */
    private void fetchOrderDetails() {
        customProgressBar.setVisibility(View.VISIBLE);
        JsonObject params = new JsonObject();
        params.addProperty("id", orderId);
        apiClient = new NetworkController(new OrderDetailsInfoCallback(this));
        apiClient.getOrderDetails(authHeader, params);
    }

    /**
     * The token is read before anything else because showWithAnimation, called at the end, sends
     * the first request with authHeader.
     */
    private void initAnimations() {

        authToken = SessionManager.getInstance().getString("authToken", null);
        authHeader = "Bearer " + authToken;

        // The card slides in from above the screen and out below it
        int height = getScreenHeight();
        // Example: on a 1920 px tall screen the card starts 1920 px above its place and moves to 0
        // over 500 ms; the slide-out runs from 0 down to 1920 px.
        slideInAnimation = new TranslateAnimation(0, 0, -height, 0);
        slideInAnimation.setDuration(500);
        slideOutAnimation = new TranslateAnimation(0, 0, 0, height);
        slideOutAnimation.setDuration(500);
        showWithAnimation();
    }

    /**
     * Copies each field of paytmOrder into the map under the parameter names the SDK reads, starts
     * the SDK's production service and gives PaytmPaymentCallback this fragment to handle the
     * outcome. Needs paytmOrder set and the fragment attached to an activity.
     */
    final void startPaytmTransaction() {
        PaytmPGService sdkConfig = PaytmPGService.getProductionService();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("MID", paytmOrder.getMID());
        paramMap.put("ORDER_ID", paytmOrder.getORDERID());
        paramMap.put("CUST_ID", paytmOrder.getCUSTID());
        paramMap.put("MOBILE_NO", paytmOrder.getMOBILENO());
        paramMap.put("EMAIL", paytmOrder.getEMAIL());
        paramMap.put("CHANNEL_ID", paytmOrder.getCHANNELID());
        paramMap.put("TXN_AMOUNT", paytmOrder.getTXNAMOUNT());
        paramMap.put("WEBSITE", paytmOrder.getWEBSITE());
        paramMap.put("INDUSTRY_TYPE_ID", paytmOrder.getINDUSTRYTYPEID());
        paramMap.put("CALLBACK_URL", paytmOrder.getCALLBACKURL());
        paramMap.put("CHECKSUMHASH", paytmOrder.getCHECKSUMHASH());
        Log.e("AllDetails", paramMap.keySet().toString());
        // This local PaytmOrder is the SDK type and hides the paytmOrder field for the rest of the
        // method.
        PaytmOrder paytmOrder = new PaytmOrder(paramMap);
        sdkConfig.initialize(paytmOrder, null);
        sdkConfig.startPaymentTransaction(getActivity(), true, true, new PaytmPaymentCallback(this));
    }

    /**
     * Shows the discount and final price rows. The discount gets a leading minus sign, so a
     * discount of 50.0 shows as -50.0 and a final price of 450.0 shows as 450.0.
     */
    private void showDiscountViews() {
        discountTitleTV.setVisibility(View.VISIBLE);
        discountRupeeSymbolTV.setVisibility(View.VISIBLE);
        discountPriceTV.setVisibility(View.VISIBLE);
        finalPriceTitleTV.setVisibility(View.VISIBLE);
        finalPriceRupeeSymbolTV.setVisibility(View.VISIBLE);
        finalPriceTV.setVisibility(View.VISIBLE);
        discountBottomLineView.setVisibility(View.VISIBLE);
        discountPriceTV.setText(String.format("-%s", discount));
        finalPriceTV.setText(String.valueOf(finalPrice));
    }

    /**
     * Fills every section from order. It expects order, its address and its status to be non-null,
     * and it reads the service executive for assigned, in-progress, fulfilled and paid orders.
     */
    final void bindOrderDetails() {
        orderNumberTV.setText(order.getOrderNumber());
        appointmentDateTimeTV.setText(AppUtils.formatDateTime(order.getAppointmentTime()));
        serviceNameTV.setText(order.getServiceName());
        if (order.getServiceImageUrl() != null) {
            AppUtils.loadImage(getActivity(), order.getServiceImageUrl(), serviceIconIV);
        }
        // Joins the parts as address1, address2, city, state-pincode, country; for example, a
        // state and a pincode of 560001 appear as state-560001.
        addressBuilder = new StringBuilder();
        addressBuilder.append(order.getAddress().getAddress1()).append(", ");
        addressBuilder.append(order.getAddress().getAddress2()).append(", ");
        addressBuilder.append(order.getAddress().getCity()).append(", ");
        addressBuilder.append(order.getAddress().getState()).append("-");
        addressBuilder.append(order.getAddress().getPincode()).append(", ");
        addressBuilder.append(order.getAddress().getCountry());
        serviceAddressTV.setText(addressBuilder);

        // The switch matches exact upper-case values, so any other status, including a lower-case
        // one, shows Pending. Some of the checks below ignore case instead.
        switch (order.getStatus()) {
            case "PAID":
                statusText = "Completed";
                break;
            case "FULFILLED":
                statusText = "Payment pending";
                break;
            case "CANCELLED":
                statusText = "Cancelled";
                break;
            case "ADMIN_CANCELLED":
                statusText = "Admin Cancelled";
                break;
            case "IN_PROGRESS":
                statusText = "In-Progress";
                break;
            case "EXECUTIVE_ASSIGNED":
                statusText = "Executive Assigned";
                break;
            default:
                statusText = "Pending";
                break;
        }

        serviceStatusTV.setText(statusText);

        // Fulfilled and paid orders show the actual price in both rows; all other orders show the
        // estimate.
        if (order.getStatus().equalsIgnoreCase("FULFILLED") || order.getStatus().equalsIgnoreCase("PAID")) {
            estimatePriceValueTV.setText(String.valueOf(order.getActualPrice()));
            totalPriceValueTV.setText(String.valueOf(order.getActualPrice()));
        } else {
            estimatePriceValueTV.setText(String.valueOf(order.getEstimatedPrice()));
            totalPriceValueTV.setText(String.valueOf(order.getEstimatedPrice()));
        }

        // Only a fulfilled order offers the promocode link and the pay button; every other status
        // hides the promocode controls.
        if (order.getStatus().equalsIgnoreCase("FULFILLED")) {
            havePromocodeTV.setVisibility(View.VISIBLE);
            payNowBtnTV.setVisibility(View.VISIBLE);
        } else {
            havePromocodeTV.setVisibility(View.INVISIBLE);
            promocodeET.setVisibility(View.INVISIBLE);
            promocodeApplyBtnTV.setVisibility(View.INVISIBLE);
        }

        // For a cancelled order with no reason text, the reason row keeps its layout visibility.
        if (order.getStatus().equalsIgnoreCase("CANCELLED") || order.getStatus().equalsIgnoreCase("ADMIN_CANCELLED")) {
            if (order.getCancelReason() != null && !order.getCancelReason().isEmpty()) {
                serviceCancelReasonTV.setVisibility(View.VISIBLE);
                serviceCancelReasonTV.setText(String.format("Reason: %s", order.getCancelReason()));
            }
        } else {
            serviceCancelReasonTV.setVisibility(View.GONE);
        }

        // These checks match status case exactly, unlike the price and promocode checks above.
        if (order.getStatus().equals("EXECUTIVE_ASSIGNED") || order.getStatus().equals("IN_PROGRESS")
                || order.getStatus().equals("FULFILLED") || order.getStatus().equals("PAID")) {
            if (order.getServiceExecutive().getImageUrl() != null) {
                AppUtils.loadImage(getActivity(), order.getServiceExecutive().getImageUrl(), serviceExecutiveImgCIV);
            }
            serviceExecutiveNameTV.setText(order.getServiceExecutive().getName());
            serviceExecutiveMobileNumTV.setText(order.getServiceExecutive().getPhoneNumber());
        } else {
            orderTotalPriceBottomLine.setVisibility(View.GONE);
            serviceExecutiveRL.setVisibility(View.GONE);
            seBottomLine.setVisibility(View.GONE);
            paymentRL.setVisibility(View.GONE);
        }

        // For a paid order the discount rows appear, with finalPrice equal to the actual price
        // minus the discount held in this fragment; an actual price of 500.0 with no promocode
        // applied shows -0.0 and 500.0.
        if (order.getStatus().equals("PAID")) {
            paymentTypeTV.setText("Paid Online");
            transactionIdTV.setText("Transaction id: " + order.getTransactionId());
            paidAmountTV.setText(String.valueOf(order.getActualPrice()));

            finalPrice = order.getActualPrice() - discount;
            showDiscountViews();
        } else {
            // This repeats the hiding done above, so fulfilled and in-progress orders also lose
            // the executive separator and the payment row.
            seBottomLine.setVisibility(View.GONE);
            paymentRL.setVisibility(View.GONE);
        }

        setupSubServices();

    }

    /**
     * Always lists the sub-services; the spare parts list is attached only when the order has at
     * least one part.
     */
    private void setupSubServices() {
        subServicesRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        OrderedSubServiceAdapter mAdapter = new OrderedSubServiceAdapter(getActivity(), order.getSubCategoryPricingDetails());
        subServicesRV.setAdapter(mAdapter);

        if (order.getOrderSparePartList() != null && !order.getOrderSparePartList().isEmpty()) {
            setupSpareParts();
        }
    }

    private void setupSpareParts() {
        sparePartsRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        OrderedSparepartAdapter mAdapter = new OrderedSparepartAdapter(getActivity(), order.getOrderSparePartList());
        sparePartsRV.setAdapter(mAdapter);
    }

    /**
     * Starts the slide-in and the details request together, so the card moves while the data
     * loads.
     */
    private void showWithAnimation() {
        orderInfoDialogCV.startAnimation(slideInAnimation);
        fetchOrderDetails();
    }

    /**
     * Shows a dialog that ignores back presses and outside touches. Its button is the only way
     * out: it opens DashboardActivity with redirect_fragment set to MyBookings and then finishes
     * the host activity.
     */
    final void showPaymentSuccessDialog() {
        final Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()));
        dialog.setContentView(R.layout.payment_successful_alert_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView orderNumberTV = dialog.findViewById(R.id.order_number_tv);
        Button goToHomeBTN = dialog.findViewById(R.id.go_to_home_btn_tv);

        orderNumberTV.setText("Order No:- " + order.getOrderNumber());
        goToHomeBTN.setOnClickListener(v -> {
            dialog.dismiss();
            Intent dashboardIntent = new Intent(getActivity(), DashboardActivity.class);
            dashboardIntent.putExtra("redirect_fragment", "MyBookings");
            startActivity(dashboardIntent);
            Objects.requireNonNull(getActivity()).finish();
        });
        // Showing is skipped while the host activity is finishing, since the window the dialog
        // would attach to is going away.
        if (!Objects.requireNonNull(getActivity()).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Only hides the progress bar and logs.
     */
    @Override
    public void onSuccess() {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "Success");
    }

    /**
     * Handles a failed promocode request: it swaps the success message for the error, drops the
     * applied code and shows the undiscounted price. For example, an actual price of 800.0 shows
     * -0.0 and 800.0.
     */
    @Override
    public void onFailure(String error) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "Failure");
        if (promocodeSuccessMsgTV.getVisibility() == View.VISIBLE) {
            promocodeSuccessMsgTV.setVisibility(View.GONE);
        }
        promocodeFailureMsgTV.setVisibility(View.VISIBLE);
        promocodeFailureMsgTV.setText(error);
        appliedPromocode = null;
        discount = 0.0;
        finalPrice = order.getActualPrice();
        showDiscountViews();
    }

    /**
     * Hides the progress bar and logs; the array is not read.
     */
    @Override
    public void onSuccessArray(JSONArray array) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "SuccessArray");

    }

    /**
     * Any object reply without a message key is parsed as a PromocodeResponse. Its discount and
     * final price replace the fragment's values before the discount rows are refreshed.
     */
    @Override
    public void onSuccessObject(JSONObject object) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "SuccessObject");
        // A response with a "message" key is treated as an error.
        if (object.has("message")) {
            ErrorResponse response = new Gson()
                    .fromJson(object.toString(), ErrorResponse.class);
            AppUtils.showMessage(getActivity(), response.getMessage());
        } else {
            appliedPromocode = new Gson().fromJson(object.toString(), PromocodeResponse.class);
            discount = appliedPromocode.getDiscount();
            finalPrice = appliedPromocode.getFinalPrice();
            if (promocodeFailureMsgTV.getVisibility() == View.VISIBLE) {
                promocodeFailureMsgTV.setVisibility(View.GONE);
            }
            promocodeSuccessMsgTV.setVisibility(View.VISIBLE);
            promocodeSuccessMsgTV.setText("Promocode applied successfully!");
            showDiscountViews();
        }
    }

    /**
     * Sends the typed code with the order id. An empty field shows a snackbar and makes no
     * request.
     */
    void applyPromocodeAction() {
        if (Objects.requireNonNull(promocodeET.getText()).toString().length() > 0) {
            customProgressBar.setVisibility(View.VISIBLE);
            JsonObject orderParams = new JsonObject();
            orderParams.addProperty("orderId", order.getId());
            orderParams.addProperty("promoCode", promocodeET.getText().toString());
            // The fragment itself is the callback, so the reply lands in onSuccessObject or
            // onFailure.
            apiClient = new NetworkController(this);
            apiClient.redeemPromotion(authHeader, orderParams);
        } else {
            AppUtils.showSnackbar(promocodeET, "Please enter promocode!");
        }
    }

    /**
     * Same slide-out as dismissAnimated, but the animation ends through
     * OrderDetailsHideAnimationListener.
     */
    void closeDialogAction() {
        orderInfoDialogCV.startAnimation(slideOutAnimation);
        slideOutAnimation.setAnimationListener(new OrderDetailsHideAnimationListener(this));
    }

    /**
     * Places a direct call to the executive's number. On Android 6.0 and later the CALL_PHONE
     * permission is checked at run time; if it is missing, the permission is requested with code 1
     * and no call is made, so the user has to tap again after granting it. Earlier versions grant
     * the permission at install.
     */
    void executiveCallAction() {
        String phoneNumber = order.getServiceExecutive().getPhoneNumber();
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        String[] permissions = {android.Manifest.permission.CALL_PHONE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(android.Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(getActivity(), permissions, 1);
            } else {
                startActivity(callIntent);
            }
        } else {
            startActivity(callIntent);
        }
    }

    /**
     * With an applied promocode, its promotion id, discount and final price go with the request.
     * Otherwise the discount is 0.0, since the shown code changes it only together with
     * appliedPromocode, and the final price is the order's actual price.
     */
    void payNowAction() {
        JsonObject orderParams = new JsonObject();
        orderParams.addProperty("orderId", order.getId());
        if (appliedPromocode != null) {
            orderParams.addProperty("promotionId", appliedPromocode.getPromotionId());
            orderParams.addProperty("discount", appliedPromocode.getDiscount());
            orderParams.addProperty("finalPrice", appliedPromocode.getFinalPrice());
        } else {
            orderParams.addProperty("discount", discount);
            orderParams.addProperty("finalPrice", order.getActualPrice());
        }
        initiatePayment(orderParams);
    }


    /**
     * Reveals the promocode field and apply button, which bindOrderDetails hides for orders that
     * are not fulfilled.
     */
    void promocodeActionView() {
        promocodeET.setVisibility(View.VISIBLE);
        promocodeApplyBtnTV.setVisibility(View.VISIBLE);
    }
}
