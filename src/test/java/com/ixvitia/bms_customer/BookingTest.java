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
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvitia.bms_customer.activity.AddressActivity;
import com.ixvitia.bms_customer.activity.DashboardActivity;
import com.ixvitia.bms_customer.activity.DateTimeSlotActivity;
import com.ixvitia.bms_customer.activity.FinalPriceActivity;
import com.ixvitia.bms_customer.activity.LoginActivity;
import com.ixvitia.bms_customer.activity.SelectedSubServiceActivity;
import com.ixvitia.bms_customer.activity.SubServiceActivity;
import com.ixvitia.bms_customer.commons.SessionManager;

import app.model.Address2;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** B1 to B5: booking a service through the screens, from Home to the order-successful dialog. */
@Config(shadows = BookingTest.Geocoding.class)
public class BookingTest extends AppTest {
    /**
     * The device geocoder, finding {@link #place} for any name or point (Robolectric's
     * ShadowGeocoder keeps its answer per instance, and the app makes a new Geocoder each time).
     */
    @Implements(Geocoder.class)
    public static class Geocoding {
        static Address place;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return Collections.singletonList(place);
        }

        @Implementation
        protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
            listener.onGeocode(Collections.singletonList(place));
        }
    }

    @Before
    public void device() {
        // Spinners tell their selection on layout, as on a device (Robolectric tells it at once).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Geocoding.place = place("Pune");
        SessionManager.getInstance().putString("cityName", "Pune");
        SessionManager.getInstance().putString("id", "1");
    }

    @After
    public void shadowSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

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
        return address;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity activity) {
        Await.until("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A tap, then the main looper runs (ButterKnife lets the next click through only then). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View item(RecyclerView list, int position) {
        Await.until("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Home of Pune: taps AC Service (gas refill, wet servicing). */
    private SubServiceActivity subServices() {
        DashboardActivity dashboard = open(DashboardActivity.class, new Intent());
        Await.until("the services", () -> dashboard.findViewById(R.id.services_rv) != null
                && ((RecyclerView) dashboard.findViewById(R.id.services_rv)).getAdapter() != null);
        click(item(dashboard.findViewById(R.id.services_rv), 0));
        return open(SubServiceActivity.class, next(dashboard));
    }

    private SelectedSubServiceActivity estimate(int... chosen) {
        SubServiceActivity screen = subServices();
        for (int position : chosen) {
            click(item(screen.findViewById(R.id.sub_services_rv), position));
        }
        click(screen, R.id.sub_service_next_btn_iv);
        return open(SelectedSubServiceActivity.class, next(screen));
    }

    /** Types a place in the search box and submits it, as the user would. */
    private static void search(AddressActivity screen, String text) {
        ViewGroup box = (ViewGroup) screen.getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment).getView();
        EditText input = (EditText) box.getChildAt(0);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the server answers the user (e.g. order/details, address/list): reads it back. */
    private JsonElement api(String token, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new JsonParser().parse(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
    }

    @Test
    public void serviceOpensItsSubServicesAndNextTheChosenOnes() {
        SubServiceActivity screen = subServices();
        assertEquals("AC Service", text(screen, R.id.selected_service_tv));
        RecyclerView list = screen.findViewById(R.id.sub_services_rv);
        assertEquals("AC wet servicing", ((TextView) item(list, 1)).getText().toString());
        click(screen, R.id.sub_service_next_btn_iv);
        assertEquals("Please select at least one service.", ShadowToast.getTextOfLatestToast());
        click(item(list, 1));
        click(screen, R.id.sub_service_next_btn_iv);
        SelectedSubServiceActivity chosen = open(SelectedSubServiceActivity.class, next(screen));
        RecyclerView rows = chosen.findViewById(R.id.service_estimate_price_rv);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("AC wet servicing", ((TextView) item(rows, 0).findViewById(R.id.type_of_service_tv)).getText().toString());
    }

    @Test
    public void estimateFollowsQuantityAndFrequencyAndAGuestLogsInFirst() throws Exception {
        SelectedSubServiceActivity screen = estimate(0, 1);
        RecyclerView rows = screen.findViewById(R.id.service_estimate_price_rv);
        assertEquals("1700.0", text(screen, R.id.total_price_value_tv));
        click(item(rows, 0).findViewById(R.id.service_quantity_increase_tv));
        assertEquals("2", ((TextView) item(rows, 0).findViewById(R.id.service_quantity_value_tv)).getText().toString());
        assertEquals("2900.0", text(screen, R.id.total_price_value_tv));
        click(item(rows, 0).findViewById(R.id.service_quantity_increase_tv));
        assertEquals("3800.0", text(screen, R.id.total_price_value_tv)); // three at the 3-or-more price
        click(item(rows, 0).findViewById(R.id.service_quantity_decrease_tv));
        ((Spinner) item(rows, 1).findViewById(R.id.service_frequency_spinner)).setSelection(1);
        Await.until("the quarterly estimate", () -> text(screen, R.id.total_price_value_tv).equals("2850.0"));
        assertEquals("450.0", ((TextView) item(rows, 1).findViewById(R.id.service_estimate_price_tv)).getText().toString());

        assertEquals(View.GONE, screen.findViewById(R.id.selected_sub_service_next_btn_iv).getVisibility());
        click(screen, R.id.login_now_btn_tv);
        Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        signIn("9811111111");
        shadowOf(screen).receiveResult(login, Activity.RESULT_OK, new Intent());
        click(screen, R.id.selected_sub_service_next_btn_iv);
        assertEquals(AddressActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void addressIsSavedFromTheSearchOrChosenFromTheSavedOnes() throws Exception {
        String token = signIn("9822222222").get("authToken").getAsString();
        SelectedSubServiceActivity estimate = estimate(1);
        click(estimate, R.id.selected_sub_service_next_btn_iv);
        AddressActivity screen = open(AddressActivity.class, next(estimate));
        search(screen, "FC Road");
        click(screen, R.id.selected_address_update_proceed_btn_iv);
        assertEquals("Please enter house/flat number.", ((EditText) screen.findViewById(R.id.house_or_flat_no_et)).getError());
        ((EditText) screen.findViewById(R.id.house_or_flat_no_et)).setText("Flat 4");
        click(screen, R.id.selected_address_update_proceed_btn_iv);
        click(screen, R.id.selected_address_update_proceed_btn_iv);
        assertEquals("Please select address type!", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.radio_other);
        click(screen, R.id.selected_address_update_proceed_btn_iv);
        assertEquals("Please set address tag.", ((EditText) screen.findViewById(R.id.address_tag_et)).getError());
        ((EditText) screen.findViewById(R.id.address_tag_et)).setText("Gym");
        click(screen, R.id.selected_address_update_proceed_btn_iv);
        assertEquals(DateTimeSlotActivity.class.getName(), next(screen).getComponent().getClassName());

        AddressActivity again = open(AddressActivity.class, screen.getIntent());
        Await.until("the saved addresses", () -> again.findViewById(R.id.address_other_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.address_home_ll).getVisibility());
        click(again, R.id.address_other_ll);
        assertEquals("Flat 4, FC Road12, FC Road, Pune, Maharashtra, 411005, India", text(again, R.id.selected_address_tv));
        click(again, R.id.selected_address_update_proceed_btn_iv);
        Address2 chosen = (Address2) next(again).getSerializableExtra("SelectedAddress");
        JsonArray saved = api(token, "address/list", null).getAsJsonArray();
        assertEquals(1, saved.size());
        JsonObject gym = saved.get(0).getAsJsonObject();
        assertEquals(chosen.getId().longValue(), gym.get("id").getAsLong());
        assertEquals("Flat 4 OTHERS Gym Pune 411005", gym.get("address1").getAsString() + " " + gym.get("addressTag").getAsString()
                + " " + gym.get("addressTagValue").getAsString() + " " + gym.get("city").getAsString() + " " + gym.get("pincode").getAsString());
    }
}
