/*
 * Drives the Dashboard's bookings tab under Robolectric against the test server. Tests create
 * orders by calling the server directly through order() and move them between statuses with
 * server.setOrderStatus. They then open the tab and check its rows, status tabs, details dialog
 * and cancel or feedback dialogs. The dashboard field is built lazily by bookings() and then
 * reused by tab(), details() and dialog(), which assume it is already set. The token field is
 * filled on the first order() call, which also stores the address every order points at. Server
 * answers reach the UI asynchronously, so each check waits through Await.until before reading
 * views or toasts.
 */
package com.ixvitia.bms_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.ixvitia.bms_customer.activity.DashboardActivity;
import com.ixvitia.bms_customer.activity.LoginActivity;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.fragment.MyBookingsFragment;
import com.ixvitia.bms_customer.fragment.OrderCancelDialogFragment;
import com.ixvitia.bms_customer.fragment.OrderDetailsInfoDialogFragment;
import com.ixvitia.bms_customer.fragment.ServiceFeedbackDialogFragment;
import com.paytm.pgsdk.PaytmPGService;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** O1 to O6: the user's bookings in the Dashboard, with orders made and moved on through the server. */
public class MyBookingsTest extends AppTest {
    /**
     * Auth token read from the session on the first order() call. It stays null until then, which
     * is how order() knows to add the address only once per test.
     */
    private String token;
    /**
     * Set on first use by bookings(), or directly by the guest test. tab(), details() and dialog()
     * dereference it without a check.
     */
    private DashboardActivity dashboard;

    @Test
    public void listPagesFiltersAndRefreshes() throws Exception {
        signIn("9811100001");
        // Twelve orders in all, the first plus eleven more. The first page holds 10 and scrolling
        // fetches the other 2, giving the 10 and then 12 asserted below.
        long first = order();
        for (int i = 0; i < 11; i++) {
            order();
        }
        RecyclerView list = bookings().getView().findViewById(R.id.order_rv);
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling to index 9, the last row of the first page, is what makes the list request its
        // next page.
        list.scrollToPosition(9);
        Await.until("the second page", () -> list.getAdapter().getItemCount() == 12);

        // Only the first order is FULFILLED, and the Payment Pending tab is expected to hold
        // exactly that one order.
        server.setOrderStatus(first, "FULFILLED");
        tab("Payment Pending");
        Await.until("the pending payment", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        // 1200.0 is the price of the single sub-service that order() books.
        assertEquals("1200.0", text(list.getChildAt(0), R.id.service_amount_tv));

        // The second order turns FULFILLED after the tab has loaded. The count goes from 1 to 2
        // only because the pull re-fetches.
        server.setOrderStatus(first + 1, "FULFILLED");
        pull(bookings().getView().findViewById(R.id.refresh_layout));
        Await.until("the refreshed list", () -> list.getAdapter().getItemCount() == 2);

        // No order here was cancelled by an admin, so the tab shows its empty-state text and hides
        // the list.
        tab("Admin Cancelled");
        TextView none = bookings().getView().findViewById(R.id.no_order_available_tv);
        Await.until("the empty state", () -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void bookingsAskAGuestToLogInAndShowTheServersRefusal() throws Exception {
        // Without signIn the session holds no token, so the bookings button starts the login
        // screen for a result instead of opening the tab.
        dashboard = dashboard();
        click(dashboard.findViewById(R.id.app_bar_my_booking_ll));
        Await.until("the login", () -> shadowOf(dashboard).peekNextStartedActivityForResult() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        // With a token the server rejects, the tab does try to load, and the server's error text
        // comes back as a toast.
        SessionManager.getInstance().putString("authToken", "expired");
        // A fresh Dashboard is built so that the new session value is the one read.
        dashboard = dashboard();
        click(dashboard.findViewById(R.id.app_bar_my_booking_ll));
        Await.until("the refusal", () -> "Invalid or missing auth token".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void detailsShowTheOrderAndCallTheExecutive() throws Exception {
        signIn("9811100002");
        long id = order();
        // The spare part and the status are set on the server before the details open, so the
        // dialog's first fetch carries both.
        server.addSparePart(id, "Capacitor", 2, 150.0);
        server.setOrderStatus(id, "EXECUTIVE_ASSIGNED");
        View details = details(0);
        assertEquals("Executive Assigned", text(details, R.id.service_status_tv));
        // The asserted total equals the order's 1200.0 alone, not 1200.0 plus the 2 x 150.0 spare
        // part.
        assertEquals("1200.0", text(details, R.id.total_price_value_tv));
        assertEquals("AC Service", text(details, R.id.service_name_tv));
        assertTrue(text(details, R.id.service_address_tv).startsWith("12 MG Road, Camp, Pune"));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.sub_services_rv)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.spare_parts_rv)).getAdapter().getItemCount());
        assertEquals("Ravi Kulkarni", text(details, R.id.service_executive_name_tv));

        // CALL_PHONE is not granted yet, so the first tap only requests the permission.
        click(details.findViewById(R.id.executive_call_icon_iv));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(dashboard).getLastRequestedPermission().requestedPermissions[0]);
        // Takes whatever intent the first tap queued, so the read after the second tap returns
        // only the call.
        shadowOf(dashboard).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(details.findViewById(R.id.executive_call_icon_iv));
        Intent call = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9800000001", call.getDataString());
    }

    @Test
    public void promocodeChangesThePriceAndABadOneIsRefused() throws Exception {
        signIn("9811100003");
        long id = order();
        server.setOrderStatus(id, "FULFILLED");
        View details = details(0);
        // Tapping this link reveals the promocode field.
        click(details.findViewById(R.id.have_promocode_tv));
        TextView code = details.findViewById(R.id.promocode_tiet);
        assertEquals(View.VISIBLE, code.getVisibility());

        // An empty code is refused before any server call. Its message is searched for across the
        // whole window because the view holding it has no id used here.
        click(details.findViewById(R.id.promocode_apply_btn_tv));
        Await.until("the empty code's message", () -> found(dashboard.getWindow().getDecorView(), "Please enter promocode!"));

        // An unknown code shows the failure text and leaves the final price at the order's 1200.0.
        code.setText("NOSUCH");
        click(details.findViewById(R.id.promocode_apply_btn_tv));
        TextView failure = details.findViewById(R.id.promocode_failure_msg_tv);
        Await.until("the refusal", () -> failure.getVisibility() == View.VISIBLE);
        assertEquals("Invalid promocode", failure.getText().toString());
        assertEquals("1200.0", text(details, R.id.final_price_value_tv));

        // FLAT100 takes 100 off: 1200.0 - 100.0 = 1100.0, shown with a discount of -100.0. A
        // success also hides the earlier failure text.
        code.setText("FLAT100");
        click(details.findViewById(R.id.promocode_apply_btn_tv));
        Await.until("the discount", () -> text(details, R.id.final_price_value_tv).equals("1100.0"));
        assertEquals("-100.0", text(details, R.id.discount_value_tv));
        assertEquals(View.GONE, failure.getVisibility());
    }

    @Test
    public void payNowChecksThePaymentWithTheServer() throws Exception {
        signIn("9811100004");
        long id = order();
        server.setOrderStatus(id, "FULFILLED");
        View details = details(0);
        // With the payment SDK giving its default unpaid answer, Pay Now reports the failure
        // status and the server keeps the order FULFILLED.
        click(details.findViewById(R.id.pay_now_btn_tv));
        Await.until("the unpaid answer", () -> "Payment not completed (FAILURE)".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("FULFILLED", call(token, "order/details", "{\"id\":" + id + "}").getAsJsonObject().get("status").getAsString());

        // Switches the SDK to a paid answer. The finally block puts back the unpaid default, so a
        // failed wait cannot leak it into later tests.
        PaytmPGService.answerPaidForTests(true);
        try {
            click(details.findViewById(R.id.pay_now_btn_tv));
            // The number is BMS plus the order id padded to six digits. BMS000001 therefore
            // expects this order to be the server's id 1.
            Await.until("the payment dialog", () -> ShadowDialog.getLatestDialog() != null
                    && found(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Order No:- BMS000001"));
        } finally {
            PaytmPGService.answerPaidForTests(false);
        }
        // After payment the server holds PAID and a transaction id, and reopening the details
        // shows that same id.
        JsonObject paid = call(token, "order/details", "{\"id\":" + id + "}").getAsJsonObject();
        assertEquals("PAID", paid.get("status").getAsString());
        assertEquals("Transaction id: " + paid.get("transactionId").getAsString(), text(details(0), R.id.transaction_id_tv));
    }

    @Test
    public void cancelStoresTheReasonAndTheListShowsItCancelled() throws Exception {
        signIn("9811100005");
        long id = order();
        // The list is newest first, so row 0 is `other`. It moves to EXECUTIVE_ASSIGNED only after
        // the list loaded, so its row still offers cancel while the server refuses the request.
        long other = order();
        RecyclerView list = bookings().getView().findViewById(R.id.order_rv);
        server.setOrderStatus(other, "EXECUTIVE_ASSIGNED");
        View row = list.getChildAt(0);
        click(row.findViewById(R.id.order_cancel_btn_tv));
        View dialog = dialog(OrderCancelDialogFragment.class);
        // An empty reason is refused locally, before any server call, so the toast can be read
        // without waiting.
        click(dialog.findViewById(R.id.order_cancel_message_submit_btn));
        assertEquals("Message can't be empty!", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.order_cancel_msg_et)).setText("Going out of town");
        click(dialog.findViewById(R.id.order_cancel_message_submit_btn));
        Await.until("the refusal", () -> "Only a pending order can be cancelled".equals(ShadowToast.getTextOfLatestToast()));

        // Row 1 is the older order, still pending, so this cancellation succeeds. With both orders
        // now out of the pending view, the reloaded tab shows its empty text.
        click(list.getChildAt(1).findViewById(R.id.order_cancel_btn_tv));
        View second = dialog(OrderCancelDialogFragment.class);
        ((TextView) second.findViewById(R.id.order_cancel_msg_et)).setText("Will message a new date");
        click(second.findViewById(R.id.order_cancel_message_submit_btn));
        TextView none = bookings().getView().findViewById(R.id.no_order_available_tv);
        Await.until("the pending list without it", () -> none.getVisibility() == View.VISIBLE);

        tab("Cancelled");
        Await.until("the cancelled order", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        // Order numbers are BMS plus the id zero-padded to six digits; for example, id 7 gives
        // BMS000007.
        assertEquals("BMS" + String.format("%06d", id), text(list.getChildAt(0), R.id.order_number_tv));
        // A cancelled row no longer offers its cancel button.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.order_cancel_btn_tv).getVisibility());
        JsonObject stored = call(token, "order/details", "{\"id\":" + id + "}").getAsJsonObject();
        assertEquals("CANCELLED", stored.get("status").getAsString());
        assertEquals("Will message a new date", stored.get("cancelReason").getAsString());
    }

    @Test
    public void feedbackIsStoredWithItsRating() throws Exception {
        signIn("9811100006");
        long id = order();
        // A PAID order is what makes the feedback button appear in its row.
        server.setOrderStatus(id, "PAID");
        RecyclerView list = bookings().getView().findViewById(R.id.order_rv);
        click(list.getChildAt(0).findViewById(R.id.service_feedback_btn_tv));
        View dialog = dialog(ServiceFeedbackDialogFragment.class);
        // Submitting with no rating is refused locally.
        click(dialog.findViewById(R.id.service_feedback_message_submit_btn));
        assertEquals("Please rate on your recent service experience.", ShadowToast.getTextOfLatestToast());

        View stars = dialog.findViewById(R.id.service_feedback_rating_bar);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at 70% of the bar's width sets the rating by touch. The server's stored
        // value of 4 below is what that point maps to.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 5, 0));
        ((TextView) dialog.findViewById(R.id.service_feedback_comment_et)).setText("Quick and tidy");
        click(dialog.findViewById(R.id.service_feedback_message_submit_btn));
        Await.until("the thanks", () -> "Thanks you for taking time out to provide feedback.".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject feedback = server.feedback(id);
        assertEquals(4, feedback.get("rating").getAsInt());
        assertEquals("Quick and tidy", feedback.get("comments").getAsString());

        // After feedback is given, the button is still shown for the order in the Completed tab.
        tab("Completed");
        Await.until("the completed order", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.service_feedback_btn_tv).getVisibility());
    }

    /** The Dashboard on Pune, set up as after the connection broadcast. */
    private DashboardActivity dashboard() {
        // City and id are put in the session before setup, as the connection broadcast would, so
        // the Dashboard opens on its Home fragment.
        SessionManager.getInstance().putString("cityName", "Pune");
        SessionManager.getInstance().putString("id", "1");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The Home fragment's tag appearing is taken as the sign that setup has finished.
        Await.until("the Dashboard's setup", () -> activity.getSupportFragmentManager().findFragmentByTag("Home") != null);
        return activity;
    }

    /** The bookings tab with its first page of orders. */
    private Fragment bookings() {
        if (dashboard == null) {
            dashboard = dashboard();
            click(dashboard.findViewById(R.id.app_bar_my_booking_ll));
            // Waits for laid-out rows, not just an adapter, because callers read getChildAt(0)
            // straight after.
            Await.until("the orders", () -> bookingsFragment() != null && bookingsFragment().getView() != null
                    && ((RecyclerView) bookingsFragment().getView().findViewById(R.id.order_rv)).getChildCount() > 0);
        }
        return bookingsFragment();
    }

    private Fragment bookingsFragment() {
        Fragment fragment = dashboard.getSupportFragmentManager().findFragmentByTag("MyBookings");
        // A fragment under the tag counts only if it is a MyBookingsFragment; anything else gives
        // null, so the waits keep polling.
        return fragment instanceof MyBookingsFragment ? fragment : null;
    }

    /** Taps the status tab with this label. */
    private void tab(String label) {
        RecyclerView tabs = bookings().getView().findViewById(R.id.order_status_rv);
        // The tab strip is a RecyclerView, so a tab has a view holder only once it is laid out.
        // Each position is scrolled into view and the looper idled 100 ms before its holder is
        // read.
        for (int i = 0; i < tabs.getAdapter().getItemCount(); i++) {
            tabs.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TextView tab = (TextView) tabs.findViewHolderForAdapterPosition(i).itemView;
            if (tab.getText().toString().equals(label)) {
                click(tab);
                return;
            }
        }
        // Reached only when no tab's text matched the label exactly.
        throw new AssertionError("no tab " + label);
    }

    /** Opens the details of the order in this row of the list. */
    private View details(int row) {
        RecyclerView list = bookings().getView().findViewById(R.id.order_rv);
        click(list.getChildAt(row).findViewById(R.id.order_item_rl));
        View details = dialog(OrderDetailsInfoDialogFragment.class);
        // The order number is filled only once the dialog's fetch answers, so an empty number
        // means the dialog has not loaded yet.
        Await.until("the order's details", () -> text(details, R.id.order_number_tv).length() > 0);
        return details;
    }

    private View dialog(Class<? extends Fragment> type) {
        Await.until(type.getSimpleName(), () -> {
            // The cancel, details and feedback dialogs all go into the same container. Checking
            // the type as well keeps an earlier dialog still there from passing the wait.
            Fragment shown = dashboard.getSupportFragmentManager().findFragmentById(R.id.order_cancel_alert_dialog_fl);
            return type.isInstance(shown) && shown.getView() != null;
        });
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.order_cancel_alert_dialog_fl).getView();
    }

    /**
     * A pull down on the list, as the user's finger does. The spinner tells its view when its
     * animation ends, which Robolectric's animation runner doesn't, so the test does.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        long now = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // ACTION_DOWN at y=10, then moves from y=20 to y=600 in 20 px steps, 30 events each 20 ms
        // apart in event time. The drag goes far enough that the release is taken as a refresh,
        // which the assertion checks.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP, x, 600, 0));
        assertTrue(layout.isRefreshing());
        // onAnimationEnd is a protected View method, reached by reflection. Calling it on each
        // ImageView child, the spinner, runs the layout's end-of-animation step, which starts the
        // reload.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ImageView) {
                end.invoke(layout.getChildAt(i));
            }
        }
    }

    /** A tap; ButterKnife's click listeners take the next one after the main looper has run. */
    private static String text(View parent, int id) {
        // Finds the view by id and casts it to TextView. A missing id or a view of another type
        // makes the calling test fail with an exception.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals the given string.
     * It finds messages shown in views that have no id used here.
     */
    private static boolean found(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (found(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A pending order of one AC gas refill (1200.0) in Pune, made by the signed-in user. */
    private long order() throws Exception {
        // The address is added only on a test's first order. Every order then sends addressId 1,
        // the id this first address is expected to get.
        if (token == null) {
            token = SessionManager.getInstance().getString("authToken", null);
            call(token, "address/add_update", "{\"address1\":\"12 MG Road\",\"address2\":\"Camp\",\"addressTag\":\"HOME\","
                    + "\"city\":\"Pune\",\"state\":\"Maharashtra\",\"pincode\":\"411001\",\"country\":\"India\"}");
        }
        // One sub-category at quantity 1, and the id is taken from the server's answer.
        return call(token, "order/create", "{\"addressId\":1,\"serviceId\":1,\"cityId\":1,\"appointmentTime\":"
                + "\"Mon, 14 Dec 2026 10:00:00 GMT\",\"subCategoryPricingList\":[{\"subCategoryId\":1,\"pricingId\":1,\"quantity\":1}]}")
                .getAsJsonObject().get("id").getAsLong();
    }
}
