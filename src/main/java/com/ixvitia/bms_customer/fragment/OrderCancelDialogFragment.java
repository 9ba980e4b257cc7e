/*
 * Asks the customer for a reason and sends a cancellation request for one order. The order id
 * comes from the "orderId" argument. The card slides down into view when the view is created and
 * slides off the bottom when closed. Submitting builds a JSON payload holding the id and the
 * message and passes it, with a bearer token, to NetworkController, and
 * OrderCancelResponseCallback receives the result.
 */
package com.ixvitia.bms_customer.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import app.listener.OrderListener;

import com.google.gson.JsonObject;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.services.NetworkController;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.utils.AppUtils;

import java.util.Objects;

public class OrderCancelDialogFragment extends DialogFragment {

    static final String TAG = "com.ixvitia.bms_customer.fragment.OrderCancelDialogFragment";

    CardView orderCancelDialogCV;

    EditText orderCancelMsgET;
    ProgressBar customProgressBar;

    private String authToken;

    private Long orderId;

    private int screenHeight;
    private Animation showAnimation;
    private Animation hideAnimation;

    OrderListener listener;

    /**
     * Pixel height of the default display, used as the slide distance for both animations.
     */
    private int getScreenHeight()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_cancel_alert_dialog, container, false);

        ButterKnife.bind(this,view);

        // getArguments must be non-null here; getLong returns 0 if the key is absent.
        orderId = getArguments().getLong("orderId");

        setupAnimations();

        return view;
    }

    /**
     * Also reads the auth token and the host listener, so it must run before orderCancelAction.
     */
    private void setupAnimations() {
        authToken = SessionManager.getInstance().getString("authToken", null);
        
        listener = (OrderListener) getActivity();
        
        screenHeight = getScreenHeight();

        // Slide the card in from above the screen and out below it
        showAnimation = new TranslateAnimation(0, 0, -screenHeight, 0);
        showAnimation.setDuration(500);

        // The hide animation moves from 0 to +screenHeight over the same 500 ms; on a 1920-pixel
        // display the card ends 1920 pixels below its place.
        hideAnimation = new TranslateAnimation(0, 0, 0, screenHeight);
        hideAnimation.setDuration(500);

        animateIn();
    }

    void closeDialogAction() {
        hideDialog();
    }

    void optionCancelAction() {
        hideDialog();
    }

    /**
     * Shared by the close icon and the cancel option. What follows the slide-out is handled by
     * OrderCancelAnimationListener.
     */
    final void hideDialog() {
        orderCancelDialogCV.startAnimation(hideAnimation);

        hideAnimation.setAnimationListener(new OrderCancelAnimationListener(this));
    }

    /**
     * When validation fails, nothing is sent and the progress bar stays as it was.
     */
    void orderCancelAction() {
        String authorizationToken = "Bearer " + authToken;

        if (validateMessage()) {
            customProgressBar.setVisibility(View.VISIBLE);

            JsonObject cancelPayload = new JsonObject();
            cancelPayload.addProperty("id", orderId);
            cancelPayload.addProperty("message", orderCancelMsgET.getText().toString());

            NetworkController orderCancelNetworkController = new NetworkController(new OrderCancelResponseCallback(this));
            orderCancelNetworkController.cancelOrder(authorizationToken, cancelPayload);
        }
    }

    /**
     * An empty message, as judged by AppUtils.isNotEmpty, shows a notice and blocks the request.
     */
    private boolean validateMessage() {
        if (!AppUtils.isNotEmpty(orderCancelMsgET.getText().toString())) {
            AppUtils.showMessage(getActivity(), "Message can't be empty!");
            return false;
        }

        return true;
    }

    private void animateIn() {
        orderCancelDialogCV.startAnimation(showAnimation);
    }
}
