/*
 * Connects the feedback dialog's layout to the fragment's fields and actions. The constructor
 * assigns the card, comment box, rating bar and progress bar into the fragment, and attaches a
 * touch listener to the rating bar and click listeners to the close, cancel and submit controls.
 * unbind clears those fragment fields and detaches every listener, and it may run only once.
 */
package com.ixvitia.bms_customer.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class ServiceFeedbackDialogFragment_ViewBinding implements Unbinder {

    private ServiceFeedbackDialogFragment target;

    private View closeView;
    private View cancelView;
    private View ratingBarView;
    private View submitView;

    /**
     * Lint's ClickableViewAccessibility warning is suppressed because a raw touch listener is set
     * on the rating bar.
     */
    @SuppressLint("ClickableViewAccessibility")
    public ServiceFeedbackDialogFragment_ViewBinding(final ServiceFeedbackDialogFragment target, View source) {
        this.target = target;

        target.serviceFeedbackDialogCV = Utils.findRequiredViewAsType(source, R.id.service_feedback_dialog_cv, "field 'serviceFeedbackDialogCV'", CardView.class);
        target.serviceFeedbackCommentET = Utils.findRequiredViewAsType(source, R.id.service_feedback_comment_et, "field 'serviceFeedbackCommentET'", EditText.class);
        // The rating bar is looked up once as a plain View, then cast to AppCompatRatingBar for
        // the field, while the same View keeps the touch listener; a view of another type makes
        // castView throw.
        View view = Utils.findRequiredView(source, R.id.service_feedback_rating_bar, "field 'serviceFeedbackRatingBar' and method 'findRatingAction'");
        target.serviceFeedbackRatingBar = Utils.castView(view, R.id.service_feedback_rating_bar, "field 'serviceFeedbackRatingBar'", AppCompatRatingBar.class);
        this.ratingBarView = view;
        view.setOnTouchListener(new ServiceFeedbackTouchListener(this, target));
        target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'customProgressBar'", ProgressBar.class);
        // The close, cancel and submit controls are kept only as Views held by this binding, so
        // that unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.dialog_close_btn_iv, "method 'dialogCloseAction'");
        this.closeView = view;
        view.setOnClickListener(new ServiceFeedbackCloseListener(this, target));
        view = Utils.findRequiredView(source, R.id.service_feedback_dialog_cancel_btn, "method 'optionCancelAction'");
        this.cancelView = view;
        view.setOnClickListener(new ServiceFeedbackOptionCancelListener(this, target));
        view = Utils.findRequiredView(source, R.id.service_feedback_message_submit_btn, "method 'submitFeedbackAction'");
        this.submitView = view;
        view.setOnClickListener(new ServiceFeedbackSubmitListener(this, target));
    }

    @Override
    public void unbind() {
        ServiceFeedbackDialogFragment target = this.target;
        // A repeated unbind throws here, before anything is cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the fragment's view fields are null, so anything that runs later on the
        // fragment and touches them, such as customProgressBar, would throw NullPointerException.
        target.serviceFeedbackDialogCV = null;
        target.serviceFeedbackCommentET = null;
        target.serviceFeedbackRatingBar = null;
        target.customProgressBar = null;

        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        // The rating bar had a touch listener rather than a click listener, so it is cleared with
        // setOnTouchListener.
        this.ratingBarView.setOnTouchListener(null);
        this.ratingBarView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;

    }
}
