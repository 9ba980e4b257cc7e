/*
 * Shows an order confirmation card with the number taken from the "OrderNumber" argument.
 * onCreateView binds the views, then initView builds two 500 ms vertical slides sized to the
 * screen height and plays the opening slide at once. dialogCloseAction plays the closing slide
 * with OrderSuccessAnimationListener attached, while goToHomeAction dismisses the dialog at once.
 */
package com.ixvitia.bms_customer.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.ixvitia.bms_customer.R;

import java.util.Objects;

public class OrderSuccessfulDialogFragment extends DialogFragment {

    private Animation closeAnimation;
    private Animation openAnimation;
    private String orderNumber;

    TextView orderNumberTV;

    CardView orderSuccessfulDialogCV;

    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Uses the host activity's default display; requireNonNull throws if the fragment is not
        // attached.
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private void initView() {
        int screenHeight = getScreenHeight();
        // On a 1920 px tall screen the card starts 1920 px above its place and slides down into
        // it; the close slide moves it 1920 px down, off the bottom.
        openAnimation = new TranslateAnimation(0.0f, 0.0f, -screenHeight, 0.0f);
        openAnimation.setDuration(500);
        closeAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, screenHeight);
        closeAnimation.setDuration(500);
        // A null or empty number leaves the layout's own text unchanged.
        if (orderNumber != null && orderNumber.length() > 0) {
            orderNumberTV.setText(String.format("Order Number: %s", orderNumber));
        }
        startOpenAnimation();
    }

    private void startOpenAnimation() {
        orderSuccessfulDialogCV.startAnimation(openAnimation);
    }

    public void dialogCloseAction() {
        orderSuccessfulDialogCV.startAnimation(closeAnimation);
        closeAnimation.setAnimationListener(new OrderSuccessAnimationListener(this));
    }

    void goToHomeAction() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_successful_dialog, container, false);
        // Binding must come first, because initView writes to orderNumberTV and animates the card.
        ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            orderNumber = getArguments().getString("OrderNumber");
        }
        initView();
        return rootView;
    }

}
