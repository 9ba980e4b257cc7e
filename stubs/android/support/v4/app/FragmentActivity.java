package android.support.v4.app;

/**
 * Stands in for the old support library's FragmentActivity (its support-fragment package can't
 * join this AndroidX build: aapt refuses its support-compat resources beside AndroidX core's):
 * only so that Facebook's login classes that name it load, up to the hand-off to Facebook.
 */
public class FragmentActivity extends android.app.Activity {
}
