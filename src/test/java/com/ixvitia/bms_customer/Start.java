package com.ixvitia.bms_customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;

import apiserver.ApiServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the app in Robolectric, its host here, against the stand-in server.
 * Launches the launcher activity that the manifest declares, follows the screens it opens, and
 * writes a screenshot of each under target/. With -Dcity=NAME it taps that city in the list.
 * Not part of the test suite: run it with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Numbers the screenshot files in the order the screens opened.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        // Points api.base.url at the server before the first screen is built.
        System.setProperty("api.base.url", server.url());
        Context context = RuntimeEnvironment.getApplication();
        // The system's sticky broadcast of the connection state, which screens get on registering.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Activity activity = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        String city = System.getProperty("city");
        if (city != null) {
            View item = findText(activity.getWindow().getDecorView(), city);
            if (item == null) {
                throw new IllegalArgumentException("no city " + city + " in the list");
            }
            // The matched text usually sits inside a clickable row. This climbs to the nearest
            // clickable parent, or stops at the root.
            while (!item.isClickable() && item.getParent() instanceof View) {
                item = (View) item.getParent();
            }
            item.performClick();
            open(shadowOf(activity).getNextStartedActivity());
        }
        server.stop();
    }

    /** Creates the activity as Android would, lets it settle, follows where it sends the user. */
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        Intent next = shadowOf(activity).peekNextStartedActivity();
        // A screen that finishes itself after starting another only redirects. It is followed
        // without a screenshot.
        if (activity.isFinishing() && next != null) {
            return open(shadowOf(activity).getNextStartedActivity());
        }
        screenshot(activity);
        return activity;
    }

    private static void settle() {
        // Await.until keeps the looper turning for 3 seconds of wall time, so server replies can
        // land.
        long end = System.currentTimeMillis() + 3000;
        Await.until("the screen to settle", () -> System.currentTimeMillis() > end);
    }

    private void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // The decor view must already have a size. createBitmap throws on a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The name is for example start-1-DashboardActivity.png. target/ must exist, or
        // FileOutputStream throws.
        File file = new File("target", "start-" + (++shots) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static View findText(View view, String text) {
        // contentEquals also matches styled text, such as a Spannable.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Depth first: the first match in child order wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
