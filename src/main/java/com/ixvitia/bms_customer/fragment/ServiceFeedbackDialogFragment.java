/*
 * Card-style dialog that collects a star rating and an optional comment about a finished order,
 * then posts them to the server. onCreateView binds the views, reads orderId from the arguments
 * and calls initialize, which loads the stored auth token and builds slide-in and slide-out
 * animations sized to the screen height. Submitting sends a request through NetworkController with
 * ServiceFeedbackResponseListener, which hides the spinner and usually closes the dialog with
 * dismissWithAnimation. Both close paths run the slide-out and call dismiss() only when its
 * listener sees the animation end.
 */
package com.ixvitia.bms_customer.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.services.NetworkController;
import com.ixvitia.bms_customer.utils.AppUtils;

public class ServiceFeedbackDialogFragment extends DialogFragment {

    static final String TAG = ServiceFeedbackDialogFragment.class.getName();

    private String authToken;
    private Long orderId;
    private int screenHeight;

    private Float rating;

    private Animation slideInAnimation, slideOutAnimation;

    CardView serviceFeedbackDialogCV;

    EditText serviceFeedbackCommentET;

    AppCompatRatingBar serviceFeedbackRatingBar;

    ProgressBar customProgressBar;

    public ServiceFeedbackDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Height in pixels from the activity's default display; the fragment must be attached, since
     * getActivity() is dereferenced.
     */
    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Used by cancel and by the response listener. Close (dialogCloseAction) runs the same
     * animation with a different end listener.
     */
    final void dismissWithAnimation() {
        this.serviceFeedbackDialogCV.startAnimation(slideOutAnimation);
        this.slideOutAnimation.setAnimationListener(new ServiceFeedbackDismissAnimationListener(this));
    }

    private void initialize() {
        this.authToken = SessionManager.getInstance().getString("authToken", null);
        this.screenHeight = getScreenHeight();

        // TranslateAnimation takes absolute pixel deltas here. On a 1920-pixel-high screen the
        // card enters from y = -1920 (above the screen) down to 0, and leaves from 0 down to
        // +1920, each over 500 ms.
        this.slideInAnimation = new TranslateAnimation(0, 0, -screenHeight, 0);
        this.slideInAnimation.setDuration(500);

        this.slideOutAnimation = new TranslateAnimation(0, 0, 0, screenHeight);
        this.slideOutAnimation.setDuration(500);

        animateIn();
    }

    public void dialogCloseAction() {
        this.serviceFeedbackDialogCV.startAnimation(slideOutAnimation);
        this.slideOutAnimation.setAnimationListener(new ServiceFeedbackCloseAnimationListener(this));
    }

    public boolean findRatingAction(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int width = this.serviceFeedbackRatingBar.getWidth();
            float x = event.getX();
            // Maps the touch's x position to a whole star count. With width 500 and x 230: 230/500
            // = 0.46, times 5 = 2.3, truncated to 2, plus 1 gives 3 stars. A touch at x 499 gives
            // 4.99 → 4 + 1 = 5.
            int stars = (int) ((x / width) * 5F) + 1;
            this.serviceFeedbackRatingBar.setRating(stars);
            v.setPressed(false);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setPressed(true);
        }
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setPressed(false);
        }
        // Returning true consumes every touch event, so the rating bar's own touch handling never
        // runs; the rating comes only from the mapping above, and the pressed state is set by
        // hand.
        return true;
    }

    public void animateIn() {
        this.serviceFeedbackDialogCV.startAnimation(this.slideInAnimation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_service_feedback_dialog, container, false);
        ButterKnife.bind(this, view);

        // The fragment must be created with an arguments Bundle, since getArguments() is
        // dereferenced; a Bundle without "orderId" yields 0L.
        this.orderId = getArguments().getLong("orderId");
        initialize();
        return view;
    }

    public void optionCancelAction() {
        dismissWithAnimation();
    }

    public void submitFeedbackAction() {
        String token = "Bearer " + this.authToken;
        this.rating = this.serviceFeedbackRatingBar.getRating();
        // A rating of 0 means no star was chosen, so no request is sent and the user is asked to
        // rate first.
        if (this.rating > 0F) {
            this.customProgressBar.setVisibility(View.VISIBLE);
            JsonObject requestBody = new JsonObject();
            requestBody.addProperty("orderId", this.orderId);
            requestBody.addProperty("rating", this.rating);
            // The comment is optional: "comments" is added only when the text is non-empty, so an
            // empty box sends just orderId and rating.
            if (this.serviceFeedbackCommentET.getText().toString() != null && this.serviceFeedbackCommentET.getText().toString().length() > 0) {
                requestBody.addProperty("comments", this.serviceFeedbackCommentET.getText().toString());
            }
            NetworkController service = new NetworkController(new ServiceFeedbackResponseListener(this));
            service.submitOrderFeedback(token, requestBody);
        } else {
            AppUtils.showMessage(getActivity(), "Please rate on your recent service experience.");
        }
    }

}
