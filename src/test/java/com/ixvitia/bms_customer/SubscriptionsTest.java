/*
 * Drives the AMC and audit screens end to end in Robolectric against the app's server, building
 * each next activity by hand from the intent the previous one recorded, since Robolectric records
 * started activities without launching them. Browsing tests seed the session or sign in, wait for
 * lists to reach expected counts, then read bound rows. Buying tests walk the address form one
 * validation message at a time until the payment answer comes back unpaid, then look for the order
 * among the user's subscriptions. The helpers feed the waits: items and count answer -1 when a
 * list is absent, has no adapter or is hidden, and row forces a layout so view holders exist.
 */
package com.ixvitia.bms_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixvitia.bms_customer.activity.AmcActivity;
import com.ixvitia.bms_customer.activity.AmcSubscribedActivity;
import com.ixvitia.bms_customer.activity.AuditActivity;
import com.ixvitia.bms_customer.activity.AuditSubscribedActivity;
import com.ixvitia.bms_customer.activity.DashboardActivity;
import com.ixvitia.bms_customer.activity.LoginActivity;
import com.ixvitia.bms_customer.commons.SessionManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** P1 to P6: AMC and audit plans, buying them (payment stand-in answers unpaid), the user's subscriptions. */
public class SubscriptionsTest extends AppTest {

    @Test
    public void amcPlansByCategoryOpenTheirDetailsAndAGuestIsSentToLogIn() throws Exception {
        // Seeds the session with a city and an id, so the dashboard has a city to show plans for
        // instead of the city-list redirect a user with no city gets.
        SessionManager.getInstance().putString("cityName", "Pune");
        SessionManager.getInstance().putString("id", "1");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The app bar is clicked only once the Home fragment is attached.
        Await.until("the dashboard's setup", () -> dashboard.getSupportFragmentManager().findFragmentByTag("Home") != null);
        click(dashboard.findViewById(R.id.app_bar_subscriptions_ll));
        Await.until("the AMC plans", () -> items(dashboard, R.id.amc_rv) == 2);
        assertEquals("AMC CODE : AMC-HCP", text(row(dashboard, R.id.amc_rv, 0), R.id.plan_title_tv));
        // Picking the second category narrows the plan list from two plans to one.
        click(row(dashboard, R.id.amc_category_rv, 1).findViewById(R.id.category_name_tv));
        Await.until("the office plans", () -> items(dashboard, R.id.amc_rv) == 1);
        click(row(dashboard, R.id.amc_rv, 0));
        // getNextStartedActivity removes the intent from the queue; the extra is read with a
        // default of 0, so a missing id fails the assertion.
        Intent details = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(3L, details.getLongExtra("AMCId", 0));

        AmcActivity amc = Robolectric.buildActivity(AmcActivity.class, details).setup().get();
        Await.until("the plan's details", () -> text(amc, R.id.amc_code_tv).equals("AMC CODE : AMC-OP"));
        assertEquals("Price : 14999.0", text(amc, R.id.amc_price_tv));
        // As a guest the buy button stays hidden and the login button is offered instead.
        assertEquals(View.GONE, amc.findViewById(R.id.amc_buy_now_btn).getVisibility());
        click(amc.findViewById(R.id.amc_login_now_btn));
        Intent login = shadowOf(amc).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        signIn("9876500005");
        // Hands the login intent back as a RESULT_OK result, so the screen reacts to the new
        // session and shows the buy button.
        shadowOf(amc).receiveResult(login, Activity.RESULT_OK, login);
        assertEquals(View.VISIBLE, amc.findViewById(R.id.amc_buy_now_btn).getVisibility());
    }

    @Test
    public void buyingAnAmcChecksTheAddressAndLeavesItUnpaid() throws Exception {
        // Signing in first makes the buy button visible as soon as the screen opens.
        signIn("9876500001");
        AmcActivity amc = Robolectric.buildActivity(AmcActivity.class, new Intent().putExtra("AMCId", 1L)).setup().get();
        Await.until("the plan's details", () -> text(amc, R.id.amc_code_tv).equals("AMC CODE : AMC-HC"));
        click(amc.findViewById(R.id.amc_buy_now_btn));
        // The buy button opens the address form, whose state spinner fills from the server with
        // three entries.
        Await.until("the states", () -> count(amc.findViewById(R.id.state_spinner)) == 3);
        Spinner states = amc.findViewById(R.id.state_spinner);
        View buy = amc.findViewById(R.id.buy_amc_submit_btn);
        // With the form empty, the first message is about the address, shown as an error on its
        // field.
        click(buy);
        assertEquals("Address can't be empty!", error(amc, R.id.address_til));
        type(amc, R.id.address_tiet, "12 Lake View");
        type(amc, R.id.street_tiet, "MG Road");
        click(buy);
        // A missing state is reported by toast, not as a field error.
        assertEquals("State can't be empty!", ShadowToast.getTextOfLatestToast());
        Spinner cities = amc.findViewById(R.id.city_spinner);
        // A touch on the city spinner before a state is chosen answers with a toast rather than
        // opening a list.
        cities.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("Service not available in selected state!", ShadowToast.getTextOfLatestToast());
        // State position 2 loads two cities, and city position 1 is picked from them.
        states.setSelection(2);
        Await.until("the state's cities", () -> count(cities) == 2);
        cities.setSelection(1);
        Await.until("the city", () -> cities.getSelectedItemPosition() == 1);
        // Another state drops the city chosen, while its own cities are on their way.
        states.setSelection(1);
        // Runs main-thread tasks one at a time instead of waiting, so the click below lands after
        // the old cities are cleared but before the new state's cities arrive.
        while (count(cities) > 0) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        click(buy);
        assertEquals("City can't be empty!", ShadowToast.getTextOfLatestToast());
        // Even once the new state's three cities arrive, no city counts as chosen until one is
        // picked, so the same toast comes back.
        Await.until("the other state's cities", () -> count(cities) == 3);
        click(buy);
        assertEquals("City can't be empty!", ShadowToast.getTextOfLatestToast());
        cities.setSelection(2);
        Await.until("the city", () -> cities.getSelectedItemPosition() == 2);
        click(buy);
        // With a city chosen, the next check is the country field's error.
        assertEquals("Country can't be empty!", error(amc, R.id.country_til));
        type(amc, R.id.country_tiet, "India");
        // A four-digit pincode such as 4110 is rejected as invalid, while the six-digit 411001
        // passes.
        type(amc, R.id.pin_code_tiet, "4110");
        click(buy);
        assertEquals("Please enter valid pincode!", error(amc, R.id.pin_code_til));
        type(amc, R.id.pin_code_tiet, "411001");
        click(buy);
        Await.until("the payment's answer", () -> "Payment not completed (FAILURE)".equals(ShadowToast.getTextOfLatestToast()));
        // No log line may carry the payment request's CHECKSUMHASH parameter.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("CHECKSUMHASH=")));

        AmcSubscribedActivity mine = Robolectric.buildActivity(AmcSubscribedActivity.class).setup().get();
        // With the status spinner at position 0 there is no AMC to list, so the empty title shows.
        Await.until("no paid AMC", () -> mine.findViewById(R.id.dont_have_subscriptions_title_tv).getVisibility() == View.VISIBLE);
        ((Spinner) mine.findViewById(R.id.amc_status_spinner)).setSelection(1);
        // Status position 1 lists the order just placed.
        Await.until("the unpaid AMC", () -> items(mine, R.id.subscribed_amc_rv) == 1);
        View row = row(mine, R.id.subscribed_amc_rv, 0);
        assertEquals("Home Cool", text(row, R.id.plan_title_tv));
        // The unpaid order still carries the status FULFILLED.
        assertEquals("FULFILLED", text(row, R.id.subscription_status_tv));
    }

    @Test
    public void auditPlansByCategoryOpenTheirDetailsAndAGuestIsSentToLogIn() throws Exception {
        SessionManager.getInstance().putString("cityName", "Pune");
        SessionManager.getInstance().putString("id", "1");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Await.until("the dashboard's setup", () -> dashboard.getSupportFragmentManager().findFragmentByTag("Home") != null);
        click(dashboard.findViewById(R.id.app_bar_subscriptions_ll));
        Await.until("the AMC plans", () -> items(dashboard, R.id.amc_rv) == 2);
        // Switching to audits hides the AMC list, which the next assertion checks.
        click(dashboard.findViewById(R.id.audit_subscriptions_title_tv));
        Await.until("the safety audits", () -> items(dashboard, R.id.audit_rv) == 1);
        assertEquals(View.GONE, dashboard.findViewById(R.id.amc_rv).getVisibility());
        assertEquals("Fire Safety Audit", text(row(dashboard, R.id.audit_rv, 0), R.id.plan_title_tv));
        click(row(dashboard, R.id.audit_category_rv, 1).findViewById(R.id.category_name_tv));
        // The audit list holds one plan before and after the category change, so the wait also
        // matches the title to tell the two apart.
        Await.until("the energy audits", () -> items(dashboard, R.id.audit_rv) == 1
                && text(row(dashboard, R.id.audit_rv, 0), R.id.plan_title_tv).equals("Energy Audit"));
        click(row(dashboard, R.id.audit_rv, 0));
        Intent details = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(2L, details.getLongExtra("AuditId", 0));

        AuditActivity audit = Robolectric.buildActivity(AuditActivity.class, details).setup().get();
        Await.until("the audit's details", () -> text(audit, R.id.audit_name_tv).equals("Energy Audit"));
        assertEquals("Audit CODE : AUD-EN", text(audit, R.id.audit_code_tv));
        // Feeds a response object straight to the screen, which repaints the name from it.
        audit.onSuccessObject(new JSONObject("{\"name\":\"Water Audit\",\"text\":\"<p>Findings sent by message.</p>\"}"));
        assertEquals("Water Audit", text(audit, R.id.audit_name_tv));
        assertEquals(View.GONE, audit.findViewById(R.id.audit_buy_now_btn).getVisibility());
        click(audit.findViewById(R.id.audit_login_now_btn));
        Intent login = shadowOf(audit).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        signIn("9876500006");
        shadowOf(audit).receiveResult(login, Activity.RESULT_OK, login);
        assertEquals(View.VISIBLE, audit.findViewById(R.id.audit_buy_now_btn).getVisibility());
    }

    @Test
    public void buyingAnAuditChecksTheAddressAndLeavesItUnpaid() throws Exception {
        signIn("9876500002");
        // The audit form runs the same checks in its own order: with the address filled, the
        // street's error comes first.
        AuditActivity audit = Robolectric.buildActivity(AuditActivity.class, new Intent().putExtra("AuditId", 1L)).setup().get();
        Await.until("the audit's details", () -> text(audit, R.id.audit_name_tv).equals("Fire Safety Audit"));
        click(audit.findViewById(R.id.audit_buy_now_btn));
        Await.until("the states", () -> count(audit.findViewById(R.id.state_spinner)) == 3);
        View buy = audit.findViewById(R.id.buy_audit_submit_btn);
        type(audit, R.id.address_tiet, "4 Hill Road");
        click(buy);
        assertEquals("Street can't be empty!", error(audit, R.id.street_til));
        type(audit, R.id.street_tiet, "Indiranagar");
        Spinner states = audit.findViewById(R.id.state_spinner);
        Spinner cities = audit.findViewById(R.id.city_spinner);
        // Here state position 1 gives three cities and state position 2 gives two, the reverse of
        // the AMC form.
        states.setSelection(1);
        Await.until("the state's cities", () -> count(cities) == 3);
        cities.setSelection(1);
        Await.until("the city", () -> cities.getSelectedItemPosition() == 1);
        // Another state drops the city chosen, while its own cities are on their way.
        states.setSelection(2);
        while (count(cities) > 0) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        click(buy);
        assertEquals("City can't be empty!", ShadowToast.getTextOfLatestToast());
        Await.until("the other state's cities", () -> count(cities) == 2);
        cities.setSelection(1);
        Await.until("the city", () -> cities.getSelectedItemPosition() == 1);
        type(audit, R.id.country_tiet, "India");
        click(buy);
        // With a country typed but no pincode, the empty-pincode error appears on its field.
        assertEquals("Pincode can't be empty!", error(audit, R.id.pin_code_til));
        type(audit, R.id.pin_code_tiet, "560038");
        click(buy);
        Await.until("the payment's answer", () -> "Payment not completed (FAILURE)".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("CHECKSUMHASH=")));

        AuditSubscribedActivity mine = Robolectric.buildActivity(AuditSubscribedActivity.class).setup().get();
        Await.until("no paid audit", () -> mine.findViewById(R.id.dont_have_subscriptions_title_tv).getVisibility() == View.VISIBLE);
        ((Spinner) mine.findViewById(R.id.audit_status_spinner)).setSelection(1);
        Await.until("the unpaid audit", () -> items(mine, R.id.subscribed_audit_rv) == 1);
        View row = row(mine, R.id.subscribed_audit_rv, 0);
        assertEquals("Fire Safety Audit", text(row, R.id.plan_title_tv));
        assertEquals("FULFILLED", text(row, R.id.subscription_status_tv));
    }

    @Test
    public void subscribedAmcListIsPagedAndSubscribeMoreGoesBack() throws Exception {
        AmcSubscribedActivity mine = Robolectric.buildActivity(AmcSubscribedActivity.class).setup().get();
        // A guest opening the subscriptions screen is sent to log in straight away.
        Intent login = shadowOf(mine).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The token from the sign-in answer is used to buy eleven orders through the API directly,
        // one more than the ten rows of the first page.
        String token = signIn("9876500003").get("authToken").getAsString();
        for (int i = 0; i < 11; i++) {
            call(token, "amc/buy", "{\"amcId\":2,\"address\":{\"address1\":\"Near the message board\",\"city\":\"Pune\"}}");
        }
        // Returning the login result lets the screen load the orders bought above.
        shadowOf(mine).receiveResult(login, Activity.RESULT_OK, login);
        Await.until("no paid AMC", () -> mine.findViewById(R.id.dont_have_subscriptions_title_tv).getVisibility() == View.VISIBLE);
        ((Spinner) mine.findViewById(R.id.amc_status_spinner)).setSelection(1);
        Await.until("the first page", () -> items(mine, R.id.subscribed_amc_rv) == 10);
        ((RecyclerView) mine.findViewById(R.id.subscribed_amc_rv)).scrollBy(0, 100000);
        Await.until("the second page", () -> items(mine, R.id.subscribed_amc_rv) == 11);
        // The eleventh row, the only one on the second page, holds order number AMC000001.
        assertEquals("AMC000001", text(row(mine, R.id.subscribed_amc_rv, 10), R.id.order_number_tv));
        click(mine.findViewById(R.id.subscribe_amc_btn));
        // Subscribe more finishes the screen, going back instead of starting another.
        assertTrue(mine.isFinishing());
    }

    @Test
    public void subscribedAuditListIsPagedAndSubscribeMoreGoesBack() throws Exception {
        // Mirrors the AMC paging test with audit orders and their own ids.
        AuditSubscribedActivity mine = Robolectric.buildActivity(AuditSubscribedActivity.class).setup().get();
        Intent login = shadowOf(mine).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        String token = signIn("9876500004").get("authToken").getAsString();
        for (int i = 0; i < 11; i++) {
            call(token, "audit/buy", "{\"auditId\":2,\"address\":{\"address1\":\"Near the message board\",\"city\":\"Pune\"}}");
        }
        shadowOf(mine).receiveResult(login, Activity.RESULT_OK, login);
        Await.until("no paid audit", () -> mine.findViewById(R.id.dont_have_subscriptions_title_tv).getVisibility() == View.VISIBLE);
        ((Spinner) mine.findViewById(R.id.audit_status_spinner)).setSelection(1);
        Await.until("the first page", () -> items(mine, R.id.subscribed_audit_rv) == 10);
        ((RecyclerView) mine.findViewById(R.id.subscribed_audit_rv)).scrollBy(0, 100000);
        Await.until("the second page", () -> items(mine, R.id.subscribed_audit_rv) == 11);
        assertEquals("AUDIT000001", text(row(mine, R.id.subscribed_audit_rv, 10), R.id.order_number_tv));
        click(mine.findViewById(R.id.subscribe_audit_btn));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void anUnknownPlanShowsTheServersMessageAndNoConnectionIsTold() {
        // Plan id 99 is unknown to the server, whose message is shown as a toast.
        AmcActivity amc = Robolectric.buildActivity(AmcActivity.class, new Intent().putExtra("AMCId", 99L)).setup().get();
        Await.until("the server's message", () -> "AMC not found".equals(ShadowToast.getTextOfLatestToast()));
        ConnectivityManager connectivity = (ConnectivityManager) amc.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and sending the connectivity broadcast makes the screen show
        // its no-internet dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        amc.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Await.until("the no-internet dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    /**
     * Answers -1 for a missing list, one with no adapter, or one that is not visible, so a wait
     * for a count never matches a hidden list; for example, amc_rv reads -1 once audits are shown.
     */
    private static int items(android.app.Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        return list == null || list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? -1 : list.getAdapter().getItemCount();
    }

    /** Clicks as a user does, and lets the click's debounce end as the device would. */
    private static int count(Spinner spinner) {
        // Answers -1 when the spinner or its adapter is missing, so the emptying loop above also
        // stops, and a wait for a positive count keeps waiting.
        return spinner == null || spinner.getAdapter() == null ? -1 : spinner.getAdapter().getCount();
    }

    private static View row(android.app.Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        // Measures and lays out the list at 1080 by 1920 so view holders are bound; a position
        // that does not fit in that height has no holder, and itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(android.app.Activity activity, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly instead of typing key events, which is enough for the form to read
     * the field.
     */
    private static void type(android.app.Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /**
     * Answers null when the field shows no error, so an expected message then fails its assertion
     * against null.
     */
    private static String error(android.app.Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
