/*
 * Checks the launch path for a user with no city: the manifest's launch intent must name
 * DashboardActivity, that dashboard must start SelectedCityActivity, and the city screen's list
 * must fill from the server. Robolectric records started activities without launching them, so the
 * test builds each next screen by hand from the recorded intent.
 */
package com.ixvitia.bms_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvitia.bms_customer.activity.DashboardActivity;
import com.ixvitia.bms_customer.activity.SelectedCityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** S1: the launcher that the manifest declares sends a user with no city to the city list. */
public class StartTest extends AppTest {
    @Test
    public void launcherWithNoCityOpensTheCityList() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(DashboardActivity.class.getName(), launch.getComponent().getClassName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, launch).setup().get();
        // The wait only peeks, so the intent stays queued; getNextStartedActivity below then
        // removes it.
        Await.until("the redirect", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SelectedCityActivity.class.getName(), next.getComponent().getClassName());
        SelectedCityActivity cities = Robolectric.buildActivity(SelectedCityActivity.class, next).setup().get();
        RecyclerView list = cities.findViewById(R.id.city_rv);
        // The adapter can still be null before the server answers, so it is checked before
        // counting the three expected cities.
        Await.until("the server's cities", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }
}
