/*
 * Drives the customer booking flow screen by screen under Robolectric, chaining Home,
 * sub-services, the estimate, the address, the time slot and the final price. Each step taps
 * views, takes the intent a screen queues and opens the next screen with that intent. The
 * before-each step sets the state every test starts from: real spinner selection, granted location
 * permissions, a geocoder answer for Pune, and Pune with id "1" stored in SessionManager. Tests
 * that sign in read back what the server stored through call, using the auth token returned by
 * signIn.
 */
package com.ixvitia.bms_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvitia.bms_customer.activity.AddressActivity;
import com.ixvitia.bms_customer.activity.DashboardActivity;
import com.ixvitia.bms_customer.activity.DateTimeSlotActivity;
import com.ixvitia.bms_customer.activity.FinalPriceActivity;
import com.ixvitia.bms_customer.activity.LoginActivity;
import com.ixvitia.bms_customer.activity.SelectedSubServiceActivity;
import com.ixvitia.bms_customer.activity.SubServiceActivity;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.model.Address2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** B1 to B5: booking a service through the screens, from Home to the order-successful dialog. */
@Config(shadows = DeviceGeocoder.class)
public class BookingTest extends AppTest {
    @Before
    public void device() {
        // Spinners tell their selection on layout, as on a device (Robolectric tells it at once).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Both location permissions are granted up front, so the location steps run without a
        // runtime permission grant inside a test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // DeviceGeocoder.found is the list the geocoder shadow hands back. It is rebuilt here
        // before each test, so a test may swap or mutate it, as the address test does with the
        // postal code.
        DeviceGeocoder.found = Collections.singletonList(place("Pune"));
        // The stored city is Pune with id "1", so Home lists Pune's services and a booking's
        // cityId is expected to be 1.
        SessionManager.getInstance().putString("cityName", "Pune");
        SessionManager.getInstance().putString("id", "1");
    }

    @After
    public void shadowSpinners() {
        // Cleared after each test so that the property set in device() does not reach later test
        // classes running in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Builds a full geocoder result with fixed coordinates and street; only the locality varies.
     * The address line ends with the city, so place("Mumbai") gives the "12, FC Road, Mumbai" that
     * the search box later shows, and place(null) leaves the locality null.
     */
    private static Address place(String city) {
        Address address = new Address(Locale.US);
        address.setLatitude(18.52);
        address.setLongitude(73.84);
        address.setFeatureName("12");
        address.setThoroughfare("FC Road");
        address.setLocality(city);
        address.setAdminArea("Maharashtra");
        address.setCountryName("India");
        address.setPostalCode("411005");
        address.setAddressLine(0, "12, FC Road, " + city);
        return address;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views are attached before the test reads them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity activity) {
        // Waits for the screen to queue an activity start. peek leaves the intent queued and the
        // get below removes it, so calling next twice on one screen needs two starts.
        Await.until("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A tap, then the main looper runs (ButterKnife lets the next click through only then). */
    private static String text(Activity activity, int id) {
        // Reads a view's current text; the view with this id must be a TextView or a subclass of
        // it, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View item(RecyclerView list, int position) {
        // Waits until the adapter holds an item at the position, e.g. item(list, 1) needs a count
        // of at least 2.
        Await.until("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // An explicit measure and a layout into a 1000 by 4000 pixel box make the RecyclerView
        // create and bind holders; without a layout, findViewHolderForAdapterPosition returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Home of Pune, with its services listed. */
    private static DashboardActivity home() {
        // A plain intent is enough, since the city comes from the SessionManager values put in
        // device().
        DashboardActivity dashboard = open(DashboardActivity.class, new Intent());
        // Callers look up rows and switch tabs on this list, so both the RecyclerView and its
        // adapter must exist first.
        Await.until("the services", () -> dashboard.findViewById(R.id.services_rv) != null
                && ((RecyclerView) dashboard.findViewById(R.id.services_rv)).getAdapter() != null);
        return dashboard;
    }

    /** Taps AC Service (gas refill, wet servicing) once the city's services are known. */
    private static SubServiceActivity subServices(DashboardActivity home) {
        // The tap sits inside the wait and repeats until a start is queued, because a tap made
        // before the city's services arrive opens nothing.
        Await.until("the sub-services screen", () -> {
            click(item(home.findViewById(R.id.services_rv), 0));
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        // getNextStartedActivity consumes the queued intent, so home's queue is empty again for
        // later checks such as the coming-soon tap.
        return open(SubServiceActivity.class, shadowOf(home).getNextStartedActivity());
    }

    /**
     * Runs Home, the AC Service sub-services and the estimate in one go. Each given position ticks
     * that sub-service row (0 gas refill, 1 wet servicing), then next opens the estimate with
     * those rows; estimate(0, 1) lists both.
     */
    private SelectedSubServiceActivity estimate(int... chosen) {
        SubServiceActivity screen = subServices(home());
        for (int position : chosen) {
            click(item(screen.findViewById(R.id.sub_services_rv), position));
        }
        click(screen, R.id.sub_service_next_btn_iv);
        return open(SelectedSubServiceActivity.class, next(screen));
    }

    /** Types a place in the search box and submits it, as the user would. */
    private static void search(AddressActivity screen, String text) {
        submit(screen, text);
        // Running the main looper delivers the submit's outcome to the screen, so callers can fill
        // the address fields right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The search's text submitted: the geocoder has found the place, which the screen is told on the main looper. */
    private static void submit(AddressActivity screen, String text) {
        ViewGroup box = (ViewGroup) screen.getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment).getView();
        // The autocomplete fragment's first child is taken as its text box; the text is set and
        // IME_ACTION_SEARCH is fired, as a keyboard submit would do.
        EditText input = (EditText) box.getChildAt(0);
        input.setText(text);
        // The main looper is not run here, so a caller can change DeviceGeocoder.found before the
        // screen acts on the submit, which the not-found case relies on.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void serviceOpensItsSubServicesAndNextTheChosenOnes() {
        DashboardActivity home = home();
        SubServiceActivity screen = subServices(home);
        assertEquals("AC Service", text(screen, R.id.selected_service_tv));
        RecyclerView list = screen.findViewById(R.id.sub_services_rv);
        assertEquals("AC wet servicing", ((TextView) item(list, 1)).getText().toString());
        // Next with nothing ticked is refused with a toast.
        click(screen, R.id.sub_service_next_btn_iv);
        assertEquals("Please select at least one service.", ShadowToast.getTextOfLatestToast());
        click(item(list, 1));
        click(screen, R.id.sub_service_next_btn_iv);
        // Only the ticked row reaches the estimate, so the list there has exactly one row.
        SelectedSubServiceActivity chosen = open(SelectedSubServiceActivity.class, next(screen));
        RecyclerView rows = chosen.findViewById(R.id.service_estimate_price_rv);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("AC wet servicing", ((TextView) item(rows, 0).findViewById(R.id.type_of_service_tv)).getText().toString());

        // Home is still alive after the sub-services screen opened, so its tabs can still be
        // switched; the industrial tab's second tile is not offered in Pune.
        click(home, R.id.industrial_service_title_tv);
        RecyclerView grid = home.findViewById(R.id.services_rv);
        assertEquals("Fire Safety Check", ((TextView) item(grid, 1).findViewById(R.id.service_type_title_tv)).getText().toString());
        click(item(grid, 1));
        assertEquals("This service coming soon in your city.", ShadowToast.getTextOfLatestToast());
        // The coming-soon tap starts nothing, and subServices already consumed the earlier intent,
        // so the queue is empty.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void estimateFollowsQuantityAndFrequencyAndAGuestLogsInFirst() throws Exception {
        // Prices traced from the totals below: gas refill costs 1200 per unit for one or two units
        // and 1100 per unit from three, and wet servicing costs 500 one-time or 450 quarterly. So
        // 1200+500 = 1700, 2×1200+500 = 2900, 3×1100+500 = 3800 and 2×1200+450 = 2850.
        SelectedSubServiceActivity screen = estimate(0, 1);
        RecyclerView rows = screen.findViewById(R.id.service_estimate_price_rv);
        assertEquals("1700.0", text(screen, R.id.total_price_value_tv));
        click(item(rows, 0).findViewById(R.id.service_quantity_increase_tv));
        assertEquals("2", ((TextView) item(rows, 0).findViewById(R.id.service_quantity_value_tv)).getText().toString());
        assertEquals("2900.0", text(screen, R.id.total_price_value_tv));
        click(item(rows, 0).findViewById(R.id.service_quantity_increase_tv));
        assertEquals("3800.0", text(screen, R.id.total_price_value_tv)); // three at the 3-or-more price
        // The decrease button's label is compared with the minus-sign character, not an ASCII
        // hyphen.
        assertEquals("−", ((TextView) item(rows, 0).findViewById(R.id.service_quantity_decrease_tv)).getText().toString());
        // Back to two units of gas refill, which leaves 2400 for that row.
        click(item(rows, 0).findViewById(R.id.service_quantity_decrease_tv));
        click(item(rows, 1).findViewById(R.id.service_quantity_decrease_tv)); // not below one
        assertEquals("1", ((TextView) item(rows, 1).findViewById(R.id.service_quantity_value_tv)).getText().toString());
        ((Spinner) item(rows, 1).findViewById(R.id.service_frequency_spinner)).setSelection(1);
        // With real spinner selection the listener fires on layout, not at once, so the total is
        // waited for: 2400 + 450 = 2850.
        Await.until("the quarterly estimate", () -> text(screen, R.id.total_price_value_tv).equals("2850.0"));
        assertEquals("450.0", ((TextView) item(rows, 1).findViewById(R.id.service_estimate_price_tv)).getText().toString());
        SelectedSubServiceActivity mixed = estimate(0, 2); // the row bound last has no quarterly price
        ((Spinner) item(mixed.findViewById(R.id.service_estimate_price_rv), 0).findViewById(R.id.service_frequency_spinner)).setSelection(1);
        // A second estimate built from fresh screens; only row 0 switches to quarterly, and with
        // the other row's one-time price the total is 2500.
        Await.until("the first row's quarterly estimate", () -> text(mixed, R.id.total_price_value_tv).equals("2500.0"));

        // Back on the first estimate, a guest sees no next button, only the login one.
        assertEquals(View.GONE, screen.findViewById(R.id.selected_sub_service_next_btn_iv).getVisibility());
        click(screen, R.id.login_now_btn_tv);
        // The login screen is started for a result, and its intent is kept so the result can be
        // matched to that request.
        Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The session is signed in before the OK result arrives, the order a real login follows.
        signIn("9811111111");
        shadowOf(screen).receiveResult(login, Activity.RESULT_OK, new Intent());
        click(screen, R.id.selected_sub_service_next_btn_iv);
        assertEquals(AddressActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void addressIsSavedFromTheSearchOrChosenFromTheSavedOnes() throws Exception {
        // signIn's JSON reply holds the auth token that call uses below to read this user's saved
        // addresses.
        String token = signIn("9822222222").get("authToken").getAsString();
        SelectedSubServiceActivity estimate = estimate(1);
        click(estimate, R.id.selected_sub_service_next_btn_iv);
        AddressActivity screen = open(AddressActivity.class, next(estimate));
        // The Pune list from device() is kept so it can be put back after the not-found case.
        List<Address> place = DeviceGeocoder.found;
        submit(screen, "FC Road");
        DeviceGeocoder.found = Collections.emptyList(); // nothing at its point, as with the geocoder offline
        // The submit is handled when the looper runs, after found was emptied, so the screen
        // reports the place as not found.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Location not found try again", ShadowToast.getTextOfLatestToast());
        DeviceGeocoder.found = place;
        // The restored Address loses its postal code, so the pincode field stays empty and its
        // check can be seen; device() builds a fresh one for the next test.
        DeviceGeocoder.found.get(0).setPostalCode(null);
        search(screen, "FC Road");
        // Proceed checks the fields in a fixed order and shows one failure per tap: house number,
        // pincode present, pincode valid, address type, then the tag for Other. Each tap below
        // supplies one field and reveals the next failure.
        click(screen, R.id.selected_address_update_proceed_btn_iv);
        assertEquals("Please enter house/flat number.", ((EditText) screen.findViewById(R.id.house_or_flat_no_et)).getError());
        ((EditText) screen.findViewById(R.id.house_or_flat_no_et)).setText("Flat 4");
        click(screen, R.id.selected_address_update_proceed_btn_iv);
        EditText pincode = screen.findViewById(R.id.pincode_et);
        assertEquals("Please enter pincode.", pincode.getError());
        // A four-digit pincode is refused as invalid; the six-digit 411005 passes.
        pincode.setText("4110");
        click(screen, R.id.selected_address_update_proceed_btn_iv);
        assertEquals("Please enter valid pincode.", pincode.getError());
        pincode.setText("411005");
        click(screen, R.id.selected_address_update_proceed_btn_iv);
        assertEquals("Please select address type!", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.radio_other);
        click(screen, R.id.selected_address_update_proceed_btn_iv);
        assertEquals("Please set address tag.", ((EditText) screen.findViewById(R.id.address_tag_et)).getError());
        ((EditText) screen.findViewById(R.id.address_tag_et)).setText("Gym");
        click(screen, R.id.selected_address_update_proceed_btn_iv);
        // With every field valid, the address is saved and the time-slot screen is queued.
        assertEquals(DateTimeSlotActivity.class.getName(), next(screen).getComponent().getClassName());

        // Reopening with the same intent loads the saved addresses from the server; only the Other
        // row appears, since no Home address was saved.
        AddressActivity again = open(AddressActivity.class, screen.getIntent());
        Await.until("the saved addresses", () -> again.findViewById(R.id.address_other_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.address_home_ll).getVisibility());
        click(again, R.id.address_other_ll);
        // The saved row's text puts the typed house number first, then the geocoded street and
        // address line, the state, the pincode and the country.
        assertEquals("Flat 4, FC Road, 12, FC Road, Pune, Maharashtra, 411005, India", text(again, R.id.selected_address_tv));
        click(again, R.id.selected_address_update_proceed_btn_iv);
        // The chosen address travels as a Serializable Address2 under SelectedAddress, and its id
        // must match the single row on the server.
        Address2 chosen = (Address2) next(again).getSerializableExtra("SelectedAddress");
        JsonArray saved = call(token, "address/list", null).getAsJsonArray();
        assertEquals(1, saved.size());
        JsonObject gym = saved.get(0).getAsJsonObject();
        assertEquals(chosen.getId().longValue(), gym.get("id").getAsLong());
        // The fields are joined with spaces so one assertion shows them all; the Other type is
        // stored as OTHERS, with Gym as its tag value.
        assertEquals("Flat 4 OTHERS Gym Pune 411005", gym.get("address1").getAsString() + " " + gym.get("addressTag").getAsString()
                + " " + gym.get("addressTagValue").getAsString() + " " + gym.get("city").getAsString() + " " + gym.get("pincode").getAsString());
    }

    @Test
    public void addressFromCurrentLocationMustBeInTheChosenCity() throws Exception {
        String token = signIn("9833333333").get("authToken").getAsString();
        // A HOME address is saved directly through the server API, so the screen has a saved home
        // and the server starts with one address.
        call(token, "address/add_update", "{\"address1\":\"Flat 1\",\"addressTag\":\"HOME\",\"city\":\"Pune\",\"pincode\":\"411001\"}");
        // The geocoder now answers with no locality, so the current location has no city.
        DeviceGeocoder.found = Collections.singletonList(place(null));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.07);
        here.setLongitude(72.87);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and given a last-known location, so a position is available when the
        // current-location row is tapped.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        SelectedSubServiceActivity estimate = estimate(1);
        click(estimate, R.id.selected_sub_service_next_btn_iv);
        AddressActivity screen = open(AddressActivity.class, next(estimate));
        Await.until("the saved home", () -> screen.findViewById(R.id.address_home_ll).getVisibility() == View.VISIBLE);
        click(screen, R.id.address_home_ll);
        // A new address here, not the saved home: with no city found, it is not in the chosen one.
        click(screen, R.id.add_current_location_rl);
        ((EditText) screen.findViewById(R.id.house_or_flat_no_et)).setText("Flat 9");
        click(screen, R.id.radio_home);
        click(screen, R.id.selected_address_update_proceed_btn_iv);
        // The save is refused and the error text is shown, since no city matches the stored Pune.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.address_error_msg_tv).getVisibility());
        // Now the geocoder finds Mumbai, a city other than the stored Pune.
        DeviceGeocoder.found = Collections.singletonList(place("Mumbai"));
        click(screen, R.id.add_current_location_rl);
        ViewGroup box = (ViewGroup) screen.getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment).getView();
        // The search box shows the geocoded address line, so the second tap took the new result.
        assertEquals("12, FC Road, Mumbai", ((EditText) box.getChildAt(0)).getText().toString());
        ((EditText) screen.findViewById(R.id.house_or_flat_no_et)).setText("Flat 9");
        click(screen, R.id.selected_address_update_proceed_btn_iv);
        click(screen, R.id.radio_home);
        click(screen, R.id.selected_address_update_proceed_btn_iv);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.address_error_msg_tv).getVisibility());
        // Only the address added through the API remains, so neither refused save reached the
        // server.
        assertEquals(1, call(token, "address/list", null).getAsJsonArray().size());
    }

    @Test
    public void dateTodayTomorrowOrPickedOffersItsSlots() {
        // Opened with an empty intent, as nothing in this test needs the earlier screens.
        DateTimeSlotActivity screen = open(DateTimeSlotActivity.class, new Intent());
        RecyclerView slots = screen.findViewById(R.id.time_slot_rv);
        click(screen, R.id.tomorrow_date_ll);
        // Tomorrow offers hourly slots from 10:00 AM to 06:00 PM, nine in all.
        assertEquals(9, slots.getAdapter().getItemCount());
        assertEquals("10:00 AM", ((TextView) item(slots, 0).findViewById(R.id.time_slot_tv)).getText().toString());
        assertEquals("06:00 PM", ((TextView) item(slots, 8).findViewById(R.id.time_slot_tv)).getText().toString());

        // Today after about 17:00 has no slots left, and tomorrow's are no longer offered.
        click(screen, R.id.today_date_ll);
        Calendar start = Calendar.getInstance();
        // Today's earliest slot is expected at the hour of now plus 150 minutes. For example, at
        // 11:40 the time is 14:10, which formats as "02:00 PM", because hh:00 prints the hour with
        // fixed minutes.
        start.add(Calendar.MINUTE, 120 + 30);
        String first = new SimpleDateFormat("hh:00 a").format(start.getTime());
        boolean none = screen.findViewById(R.id.no_slot_available_tv).getVisibility() == View.VISIBLE;
        // When no slot is left the adapter is expected to be null; otherwise the first slot must
        // match the computed hour.
        assertTrue(none ? slots.getAdapter() == null
                : first.equals(((TextView) item(slots, 0).findViewById(R.id.time_slot_tv)).getText().toString()));

        Calendar picked = Calendar.getInstance();
        picked.add(Calendar.DAY_OF_YEAR, 5);
        click(screen, R.id.selected_date_ll);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero like Calendar.MONTH, so the values pass through
        // unchanged.
        picker.updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(AppUtils.formatDate(picked.getTime()), text(screen, R.id.selected_date_value_tv));
        // The proceed button stays hidden until a slot is picked.
        assertEquals(View.GONE, screen.findViewById(R.id.selected_date_time_proceed_btn_iv).getVisibility());
        // Slot index 2 is 12:00 PM (10, 11, 12), so the Date passed on is the picked day at
        // 12:00:00.
        click(item(slots, 2).findViewById(R.id.time_slot_tv));
        click(screen, R.id.selected_date_time_proceed_btn_iv);
        Intent finalPrice = next(screen);
        assertEquals(FinalPriceActivity.class.getName(), finalPrice.getComponent().getClassName());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(picked.getTime()) + " 12:00:00",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) finalPrice.getSerializableExtra("SelectedTimeSlot")));
    }

    @Test
    public void bookingIsStoredAsChosenAndTheDashboardShowsItsNumber() throws Exception {
        // other signs in first; the address saved below belongs to the later user, token.
        String other = signIn("9844444444").get("authToken").getAsString();
        String token = signIn("9855555555").get("authToken").getAsString();
        SelectedSubServiceActivity estimate = estimate(0, 1);
        RecyclerView rows = estimate.findViewById(R.id.service_estimate_price_rv);
        click(item(rows, 0).findViewById(R.id.service_quantity_increase_tv));
        ((Spinner) item(rows, 1).findViewById(R.id.service_frequency_spinner)).setSelection(1);
        // 2 × 1200 for gas refill plus 450 for quarterly wet servicing gives 2850, the price
        // expected on the final screen and in the order.
        Await.until("the quarterly estimate", () -> text(estimate, R.id.total_price_value_tv).equals("2850.0"));
        click(estimate, R.id.selected_sub_service_next_btn_iv);
        AddressActivity address = open(AddressActivity.class, next(estimate));
        search(address, "FC Road");
        ((EditText) address.findViewById(R.id.house_or_flat_no_et)).setText("Flat 4");
        // The first proceed stops at the missing address type; the radio is then set and the next
        // proceed saves.
        click(address, R.id.selected_address_update_proceed_btn_iv);
        click(address, R.id.radio_home);
        click(address, R.id.selected_address_update_proceed_btn_iv);
        DateTimeSlotActivity slot = open(DateTimeSlotActivity.class, next(address));
        click(slot, R.id.tomorrow_date_ll);
        // Slot index 2 of tomorrow is 12:00 PM.
        click(item(slot.findViewById(R.id.time_slot_rv), 2).findViewById(R.id.time_slot_tv));
        click(slot, R.id.selected_date_time_proceed_btn_iv);
        Intent toPrice = next(slot);
        Date time = (Date) toPrice.getSerializableExtra("SelectedTimeSlot");

        // Under another user's token, the same intent's address is not found for that user, and
        // the book button is enabled again for a retry.
        SessionManager.getInstance().putString("authToken", other);
        FinalPriceActivity refused = open(FinalPriceActivity.class, toPrice);
        click(refused, R.id.book_my_service_btn);
        Await.until("the refusal", () -> "Address not found".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(refused.findViewById(R.id.book_my_service_btn).isEnabled());

        SessionManager.getInstance().putString("authToken", token);
        toPrice.putExtra("OtherService", "Remote shows an error message");
        FinalPriceActivity price = open(FinalPriceActivity.class, toPrice);
        assertEquals("2850.0", text(price, R.id.total_price_value_tv));
        assertEquals("Flat 4, FC Road, 12, FC Road, Pune, Maharashtra, 411005, India", text(price, R.id.service_address_tv));
        click(price, R.id.book_my_service_btn);
        // The controller is kept, not just the activity, so the Dashboard can be paused and
        // stopped below.
        ActivityController<DashboardActivity> shown = Robolectric.buildActivity(DashboardActivity.class, next(price)).setup();
        DashboardActivity dashboard = shown.get();
        Await.until("the order-successful dialog", () -> dashboard.findViewById(R.id.order_number_tv) != null);
        assertEquals("Order Number: BMS000001", text(dashboard, R.id.order_number_tv));
        // The connection comes back while the Dashboard is in the background.
        shown.pause().saveInstanceState(new Bundle()).stop();
        // The broadcast arrives while the Dashboard is stopped, and running the looper delivers
        // it; the test goes on only if nothing throws.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // Order id 1 is read back with the booking user's token.
        JsonObject order = call(token, "order/details", "{\"id\":1}").getAsJsonObject();
        // appointmentTime must be the same instant as the chosen slot, in the ISO-8601 UTC form
        // that Instant.toString() prints.
        assertEquals(time.toInstant().toString(), order.get("appointmentTime").getAsString());
        assertEquals("Flat 4 HOME Pune", order.getAsJsonObject("address").get("address1").getAsString() + " "
                + order.getAsJsonObject("address").get("addressTag").getAsString() + " " + order.getAsJsonObject("address").get("city").getAsString());
        // cityId 1 is the id stored in device().
        assertEquals(1, order.get("cityId").getAsLong());
        JsonArray lines = order.getAsJsonArray("subCategoryPricingDetails");
        assertEquals("AC gas refill 2 ONE_TIME", line(lines, 0));
        assertEquals("AC wet servicing 1 QUARTERLY", line(lines, 1));
        // A zero delta means the stored estimate must equal 2850 exactly.
        assertEquals(2850.0, order.get("estimatedPrice").getAsDouble(), 0);
    }

    /**
     * Formats one pricing line as name, quantity and frequency, e.g. "AC gas refill 2 ONE_TIME".
     */
    private static String line(JsonArray lines, int index) {
        JsonObject line = lines.get(index).getAsJsonObject();
        return line.get("name").getAsString() + " " + line.get("quantity").getAsInt() + " " + line.get("serviceFrequency").getAsString();
    }
}
