/*
 * Checks the app's start, its city choice and the Home tab under Robolectric. Most tests launch
 * the Dashboard through dashboardOn with a city stored in SessionManager and wait for its Home
 * services. They then tap views and check toasts, alert dialogs, queued activity starts and
 * session values. The city tests open SelectedCityActivity instead, whose list comes from the
 * server, and the current-location test swaps in the DeviceGeocoder shadow and sets its results.
 */
package com.ixvitia.bms_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvitia.bms_customer.activity.AddressActivity;
import com.ixvitia.bms_customer.activity.DashboardActivity;
import com.ixvitia.bms_customer.activity.SelectedCityActivity;
import com.ixvitia.bms_customer.commons.SessionManager;

import app.model.ServiceItem2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** S1 (with a city), S2, C1, C2, C3, H1, H2: the start, the city and the Home tab. */
public class CityAndHomeTest extends AppTest {
    /**
     * The Robolectric application, used here for system services, broadcasts, permissions and the
     * launch intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherWithACityShowsItAndTheHomeTab() {
        DashboardActivity dashboard = dashboardOn("1", "Pune");
        assertEquals("Pune", ((TextView) dashboard.findViewById(R.id.selected_city_name_tv)).getText().toString());
        assertTrue(dashboard.getSupportFragmentManager().findFragmentByTag("Home").isVisible());
        // Pune's consumer services, the tab shown first, number three; with a city stored, no
        // start is queued.
        assertEquals(3, ((RecyclerView) dashboard.findViewById(R.id.services_rv)).getAdapter().getItemCount());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void noConnectionShowsTheMessageInsteadOfActing() {
        DashboardActivity dashboard = dashboardOn("1", "Pune");
        // A null active network puts the device offline, and a sticky broadcast stays available to
        // receivers registered later.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Running the looper delivers the broadcast before the dialog is checked.
        idle();
        assertNoInternet();
        // Offline, each tap shows the dialog instead of acting: no My Bookings fragment is added
        // and no city list is started.
        click(dashboard.findViewById(R.id.app_bar_my_booking_ll));
        assertNoInternet();
        assertNull(dashboard.getSupportFragmentManager().findFragmentByTag("MyBookings"));
        click(dashboard.findViewById(R.id.selected_city_name_tv));
        assertNoInternet();
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // Screens opened while offline raise the dialog too; the address screen uses its own
        // message, which names location as well.
        Robolectric.buildActivity(SelectedCityActivity.class).setup();
        assertNoInternet();
        Robolectric.buildActivity(AddressActivity.class).setup();
        assertEquals("Please turn on location and internet to find your address.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void tappingACityStoresItAndOpensTheDashboard() {
        SelectedCityActivity cities = Robolectric.buildActivity(SelectedCityActivity.class).setup().get();
        RecyclerView list = cities.findViewById(R.id.city_rv);
        // The list comes from the server, and the wait holds until the second row has a holder.
        Await.until("the server's cities", () -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null);
        View mumbai = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Mumbai", ((TextView) mumbai.findViewById(R.id.city_name_tv)).getText().toString());
        // Tapping the card stores the server's id "2" and the name, starts the Dashboard and
        // finishes the city list.
        click(mumbai.findViewById(R.id.city_name_mcv));
        assertEquals("2", SessionManager.getInstance().getString("id", null));
        assertEquals("Mumbai", SessionManager.getInstance().getString("cityName", null));
        assertEquals(DashboardActivity.class.getName(), shadowOf(cities).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cities.isFinishing());
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void currentLocationSelectsTheCityWhereTheDeviceIs() {
        // Only this test uses the geocoder shadow; an empty result means the location has no
        // address.
        DeviceGeocoder.found = Collections.emptyList();
        // The permissions and a last-known GPS location let the current-location tap read a
        // position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        SelectedCityActivity cities = Robolectric.buildActivity(SelectedCityActivity.class).setup().get();
        RecyclerView list = cities.findViewById(R.id.city_rv);
        Await.until("the server's cities", () -> list.getAdapter() != null);
        View currentLocation = cities.findViewById(R.id.current_location_rl);

        click(currentLocation);
        assertEquals("Location not found try again", ShadowToast.getTextOfLatestToast());
        DeviceGeocoder.found = addressIn("Chennai");
        click(currentLocation);
        // Chennai has an address but is not among the server's cities.
        assertEquals("Our service is not available in current city!", ShadowToast.getTextOfLatestToast());
        // A lowercase locality still matches, and the stored name is "Pune", not the geocoder's
        // "pune".
        DeviceGeocoder.found = addressIn("pune");
        click(currentLocation);
        assertEquals("Pune", SessionManager.getInstance().getString("cityName", null));
        assertEquals(DashboardActivity.class.getName(), shadowOf(cities).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cityNameInTheHeaderReopensTheCityList() {
        DashboardActivity dashboard = dashboardOn("1", "Pune");
        click(dashboard.findViewById(R.id.selected_city_name_tv));
        assertEquals(SelectedCityActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeTabsAndBannerPager() {
        DashboardActivity dashboard = dashboardOn("1", "Pune");
        RecyclerView services = dashboard.findViewById(R.id.services_rv);
        // The industrial tab lists two services and the consumer tab three.
        click(dashboard.findViewById(R.id.industrial_service_title_tv));
        assertEquals(2, services.getAdapter().getItemCount());
        click(dashboard.findViewById(R.id.consumer_service_title_tv));
        assertEquals(3, services.getAdapter().getItemCount());

        // The pager moves on its own every 3 s; from the second banner the arrows go on and back.
        ViewPager banners = dashboard.findViewById(R.id.dashboard_home_view_pager);
        View next = dashboard.findViewById(R.id.right_view_pager_arrow_iv);
        // getGlobalVisibleRect returns true only when part of the arrow is on screen.
        assertTrue(next.getGlobalVisibleRect(new Rect()));
        Await.until("the banner to move on", () -> banners.getCurrentItem() == 1);
        click(next);
        assertEquals(2, banners.getCurrentItem());
        click(dashboard.findViewById(R.id.left_view_pager_arrow_iv));
        assertEquals(1, banners.getCurrentItem());

        // Back on Home from another tab, the pager holds each banner once, and the timer of the
        // view gone has ended.
        long timers = timerThreads();
        click(dashboard.findViewById(R.id.app_bar_subscriptions_ll));
        click(dashboard.findViewById(R.id.app_bar_home_ll));
        // Five banners make five pages, so the second visit did not double them.
        assertEquals(5, ((ViewPager) dashboard.findViewById(R.id.dashboard_home_view_pager)).getAdapter().getCount());
        Await.until("the banner timer of the view gone to end", () -> timerThreads() == timers);
    }

    @Test
    public void searchListsTheServerMatchesAndClearEmptiesIt() {
        DashboardActivity dashboard = dashboardOn("1", "Pune");
        AutoCompleteTextView search = dashboard.findViewById(R.id.search_service_auto_complete_tv);
        TextView icon = dashboard.findViewById(R.id.search_icon_tv);
        search.setText("plumb");
        Await.until("the matches", () -> search.getAdapter() != null && search.isPopupShowing());
        assertEquals(1, search.getAdapter().getCount());
        assertEquals("Plumbing", ((ServiceItem2) search.getAdapter().getItem(0)).getName());
        // While text is typed the icon reads Clear, and tapping it empties the box, closes the
        // popup and shows the services list again.
        assertEquals("Clear", icon.getText().toString());

        click(icon);
        Await.until("the search icon", () -> "Search".contentEquals(icon.getText()));
        assertEquals("", search.getText().toString());
        assertFalse(search.isPopupShowing());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.services_rv).getVisibility());
    }

    /** The launcher with a city stored, once its Home tab lists the services. */
    private DashboardActivity dashboardOn(String cityId, String cityName) {
        // The city is stored before the launch, so the Dashboard starts with it and no city list
        // is queued.
        SessionManager.getInstance().putString("id", cityId);
        SessionManager.getInstance().putString("cityName", cityName);
        // The package's launcher intent is used, so the start takes the manifest's launch entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, launch).setup().get();
        Await.until("the Home services", () -> {
            RecyclerView services = dashboard.findViewById(R.id.services_rv);
            return services != null && services.getAdapter() != null;
        });
        return dashboard;
    }

    private static List<Address> addressIn(String locality) {
        Address address = new Address(Locale.getDefault());
        // Only the locality is set, the one field the city tests vary.
        address.setLocality(locality);
        List<Address> found = new ArrayList<>();
        found.add(address);
        return found;
    }

    /** The running threads of java.util.Timer, such as the one that moves Home's banners. */
    private static long timerThreads() {
        // getAllStackTraces lists live threads only, so ended timers drop out of the count.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /** A tap; the looper then runs, as it would between two taps. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertNoInternet() {
        // Reads the latest alert, then resets the shadow, so the next check needs a new dialog and
        // cannot pass on this one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet connection", shadowOf(dialog).getTitle().toString());
        ShadowAlertDialog.reset();
    }
}
