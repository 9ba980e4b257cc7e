/*
 * Drives the login, registration and logout screens under Robolectric against the test server,
 * checking both the validation messages and the outcomes that depend on the server. Most tests
 * first create an account with register, which posts straight to the server, then build an
 * activity, fill its fields with type and press its buttons with click. Every step that depends on
 * a server reply waits through Await.until or awaitToast instead of asserting at once, because the
 * reply arrives later on the main looper. The session store is shared state: tests seed "id" and
 * "cityName" so the dashboard has a city, and they read back the keys the login code writes.
 */
package com.ixvitia.bms_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvitia.bms_customer.activity.DashboardActivity;
import com.ixvitia.bms_customer.activity.LoginActivity;
import com.ixvitia.bms_customer.activity.RegistrationActivity;
import com.ixvitia.bms_customer.activity.SelectedCityActivity;
import com.ixvitia.bms_customer.commons.SessionManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A1 to A7: logging in (password, code, Google, Facebook), resetting the password, registering, logging out. */
public class AccountTest extends AppTest {
    /**
     * The one mobile number that most tests log in with; the registration test moves to a second
     * number after the server refuses this one as already registered.
     */
    private static final String MOBILE = "9876500001";

    /** The permissions that the login screen asks for are granted already. */
    @Before
    public void grantPermissions() {
        // Runs before each test, so every activity built afterwards finds these six permissions
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    @Test
    public void passwordLoginReturnsToTheTabThatAskedForIt() throws Exception {
        register(MOBILE);
        // The dashboard reads the selected city from the session; the wait below treats a
        // non-empty city label as the sign that it has loaded.
        SessionManager.getInstance().putString("id", "1");
        SessionManager.getInstance().putString("cityName", "Pune");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Await.until("the dashboard", () -> ((TextView) dashboard.findViewById(R.id.selected_city_name_tv)).getText().length() > 0);
        // Tapping the profile icon while logged out starts the login screen for a result; peek
        // leaves that request queued, so the next line can take it together with its intent.
        click(dashboard, R.id.user_profile_icon_civ);
        Await.until("the login screen", () -> shadowOf(dashboard).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(dashboard).getNextStartedActivityForResult();
        // The login screen is built from the dashboard's own intent, so it sees which caller asked
        // for it and can return to it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked.intent).setup().get();

        // Pressing with both fields empty only sets the field error and sends nothing, so the
        // check needs no wait.
        click(login, R.id.password_login_btn);
        assertEquals("Username can't be empty!", ((TextInputLayout) login.findViewById(R.id.username_til)).getError());
        type(login, R.id.username_tiet, MOBILE);
        // The account was registered with secret1 in register, so this password gets the server's
        // refusal, shown as a toast.
        type(login, R.id.password_tiet, "wrong1");
        click(login, R.id.password_login_btn);
        awaitToast("Invalid password");

        type(login, R.id.password_tiet, "secret1");
        click(login, R.id.password_login_btn);
        // A successful login finishes with RESULT_OK; the test delivers that result to the
        // dashboard itself with receiveResult, since the two activities were built separately.
        Await.until("the login", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        shadowOf(dashboard).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        // The profile tab only shows the registered name after it has fetched the profile, which
        // shows that the dashboard opened the tab that asked for the login.
        Await.until("the profile tab", () -> {
            EditText name = dashboard.findViewById(R.id.name_tiet);
            return name != null && name.getText().toString().equals("Asha Rao");
        });
    }

    @Test
    public void otpLoginWithNoCityGoesToTheCityList() throws Exception {
        register(MOBILE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_with_otp_ll);
        // Five digits fail the length check, giving an inline error without any request.
        type(login, R.id.mobile_number_tiet, "98765");
        click(login, R.id.get_otp_tv);
        assertEquals("Please enter valid mobile number!", ((EditText) login.findViewById(R.id.mobile_number_tiet)).getError());
        type(login, R.id.mobile_number_tiet, MOBILE);
        // With no active network the connectivity check fails before any request, so the toast is
        // there at once; the saved NetworkInfo is put back right after.
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(login, R.id.get_otp_tv);
        assertEquals("Please check your internet connection and try again!", ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        click(login, R.id.get_otp_tv);
        awaitToast("OTP sent successful! Please check your SMS and enter valid OTP.");

        // The resend link comes when the minute of the timer has passed.
        View resend = login.findViewById(R.id.resend_otp_tv);
        // The resend link stays hidden while the timer runs; idling the main looper for 61 seconds
        // moves its clock past the one-minute countdown.
        assertNotEquals(View.VISIBLE, resend.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, resend.getVisibility());
        // The toast is reset so that awaitToast cannot match the identical message left over from
        // the first send.
        ShadowToast.reset();
        click(login, R.id.resend_otp_tv);
        awaitToast("OTP sent successful! Please check your SMS and enter valid OTP.");
        // lastCode reads the code that the server issued for this number, here the one from the
        // resend.
        String code = server.lastCode(MOBILE);

        // The wrong code is 0000, or 1111 when the issued code is 0000, so it can never match.
        type(login, R.id.otp_pin_view, code.equals("0000") ? "1111" : "0000");
        click(login, R.id.otp_login_btn);
        awaitToast("Invalid OTP");
        type(login, R.id.otp_pin_view, code);
        click(login, R.id.otp_login_btn);
        Await.until("the login", login::isFinishing);
        // No city was put in the session in this test, so after the login the app goes on to the
        // city list.
        assertEquals(SelectedCityActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MOBILE, SessionManager.getInstance().getString("mobileNumber", null));
    }

    @Test
    public void forgotPasswordResetsItWithTheCode() throws Exception {
        register(MOBILE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forgot_password_btn);
        // Two digits fail the number check before anything is sent.
        type(login, R.id.forgot_password_mobile_tiet, "12");
        click(login, R.id.forgot_password_btn_rl);
        assertEquals("Invalid mobile number. Please enter valid mobile number!",
                ((EditText) login.findViewById(R.id.forgot_password_mobile_tiet)).getError());
        // A well-formed number that has no account gets the server's refusal.
        type(login, R.id.forgot_password_mobile_tiet, "9000000000");
        click(login, R.id.forgot_password_btn_rl);
        awaitToast("User not found");
        type(login, R.id.forgot_password_mobile_tiet, MOBILE);
        click(login, R.id.forgot_password_btn_rl);
        awaitToast("OTP successfully sent to your mobile number. Please check your message!");
        String code = server.lastCode(MOBILE);

        // The confirmation differs from the new password, so the screen refuses before sending,
        // and that toast is checked at once with no wait.
        type(login, R.id.new_password_tiet, "newpass1");
        type(login, R.id.confirm_password_tiet, "newpass2");
        type(login, R.id.forgot_password_otp_pin_view, code);
        click(login, R.id.reset_password_btn_rl);
        assertEquals("Password don't match. Please enter confirm password same as password!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.confirm_password_tiet, "newpass1");
        // Once the passwords match, a wrong code reaches the server and is refused there.
        type(login, R.id.forgot_password_otp_pin_view, code.equals("0000") ? "1111" : "0000");
        click(login, R.id.reset_password_btn_rl);
        awaitToast("Invalid OTP");
        type(login, R.id.forgot_password_otp_pin_view, code);
        click(login, R.id.reset_password_btn_rl);
        awaitToast("Password updated successfully!");

        // After the reset the same login form is filled with the new password; a token in the
        // session after the screen finishes shows that the server accepted it.
        type(login, R.id.username_tiet, MOBILE);
        type(login, R.id.password_tiet, "newpass1");
        click(login, R.id.password_login_btn);
        Await.until("the login", login::isFinishing);
        assertTrue(SessionManager.getInstance().getString("authToken", null) != null);
    }

    @Test
    public void googleSignInLogsInThroughTheServer() throws Exception {
        // The Google account's user is named with "message", which is no error in the reply.
        String token = call("user/login_with_google", "{\"token\":\"google-token-1\"}").get("authToken").getAsString();
        // Setting the profile through the server as this user gives the name that the app must
        // copy into the session after a Google login.
        call(token, "user/update_profile", "{\"name\":\"Google message\",\"phoneNumber\":\"9876500003\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_with_google_ll);
        // 1000 is the request code the login screen uses when it starts the sign-in screen; the
        // same code is handed to onActivityResult below.
        assertEquals(1000, shadowOf(login).getNextStartedActivityForResult().requestCode);

        // Google's screen answers the account as GoogleSignIn.getSignedInAccountFromIntent reads it.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g1\",\"tokenId\":\"google-token-1\","
                + "\"email\":\"asha@mail.test\",\"expirationTime\":\"4102444800\",\"grantedScopes\":[\"email\"],"
                + "\"obfuscatedIdentifier\":\"g1\"}");
        // onActivityResult is called directly with the account under the extra that GoogleSignIn
        // reads; its tokenId matches the token logged in above, so the server finds that same
        // user.
        login.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        Await.until("the login", login::isFinishing);
        assertEquals(SelectedCityActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The name comes back from the server unchanged, even though it contains the word message.
        assertEquals("Google message", SessionManager.getInstance().getString("name", null));
    }

    @Test
    public void facebookLoginLogsInThroughTheServer() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_with_fb_ll);
        // The test never runs the Facebook activity; it only checks that the activity was
        // requested.
        assertEquals("com.facebook.FacebookActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Facebook's screen answers through the callback that the activity registered with LoginManager.
        Object manager = ReflectionHelpers.getField(login, "facebookCallbackManager");
        // The callback manager keeps its callbacks by request code; the login request code picks
        // the one the activity registered, and the FacebookCallback it wraps is read out of it.
        Map<Integer, Object> callbacks = ReflectionHelpers.getField(manager, "callbacks");
        FacebookCallback<LoginResult> callback = ReflectionHelpers.getField(
                callbacks.get(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()), "val$callback");
        Set<String> granted = Collections.singleton("email");
        // The token grants only email; the test expects the server to answer it with a user whose
        // name is Facebook user.
        AccessToken token = new AccessToken("facebook-token-1", "stand-in", "f1", granted, null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // Calling onSuccess stands for Facebook's screen answering, and the app then logs in
        // through the server from there.
        callback.onSuccess(new LoginResult(token, granted, Collections.emptySet()));
        Await.until("the login", login::isFinishing);
        assertEquals(SelectedCityActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Facebook user", SessionManager.getInstance().getString("name", null));
    }

    @Test
    public void registrationCreatesACompanyAccount() throws Exception {
        register(MOBILE);
        SessionManager.getInstance().putString("id", "1");
        SessionManager.getInstance().putString("cityName", "Pune");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.signup_btn);
        // The registration screen is built from the intent that the signup button started.
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        // Bad fields are reported in turn as each is fixed: name, then email, then matching
        // passwords, and each refusal stops the press before anything is sent.
        click(registration, R.id.sign_up_btn);
        assertEquals("Name can't be empty!", ((TextInputLayout) registration.findViewById(R.id.full_name_til)).getError());
        type(registration, R.id.full_name_tiet, "Rao Traders");
        // This address fails the email check, so the error moves to the email field.
        type(registration, R.id.email_tiet, "rao@traders");
        click(registration, R.id.sign_up_btn);
        assertEquals("Invalid email. Please enter valid email!", ((TextInputLayout) registration.findViewById(R.id.email_til)).getError());
        type(registration, R.id.email_tiet, "rao@traders.test");
        type(registration, R.id.mobile_number_tiet, MOBILE);
        type(registration, R.id.password_tiet, "secret2");
        type(registration, R.id.cnf_password_tiet, "secret3");
        click(registration, R.id.sign_up_btn);
        assertEquals("Password and Confirm password don't match. Please enter same password!",
                ((TextInputLayout) registration.findViewById(R.id.cnf_password_til)).getError());
        type(registration, R.id.cnf_password_tiet, "secret2");
        // Flipping the switch picks the corporate type, which the final server login confirms as
        // CORPORATE.
        registration.findViewById(R.id.customer_type_switch_compact).performClick();
        click(registration, R.id.sign_up_btn);
        // MOBILE was registered at the start of the test, so the server refuses it as a duplicate.
        awaitToast("Mobile number already registered");

        type(registration, R.id.mobile_number_tiet, "9876500002");
        click(registration, R.id.sign_up_btn);
        awaitToast("You have successfully registered!");
        // A successful registration sends the user on to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(registration).getNextStartedActivity().getComponent().getClassName());
        // Logging in straight through the server reads back the account type that was stored.
        assertEquals("CORPORATE", call("user/login", "{\"userName\":\"9876500002\",\"password\":\"secret2\"}").get("type").getAsString());
    }

    @Test
    public void detailsWithTheWordMessageRegisterAndLogIn() {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        type(registration, R.id.full_name_tiet, "Asha Rao");
        // The email contains the word message, which the app must not take for an error in the
        // server's reply.
        type(registration, R.id.email_tiet, "message@mail.test");
        type(registration, R.id.mobile_number_tiet, MOBILE);
        type(registration, R.id.password_tiet, "secret1");
        type(registration, R.id.cnf_password_tiet, "secret1");
        click(registration, R.id.sign_up_btn);
        awaitToast("You have successfully registered!");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.username_tiet, "message@mail.test");
        type(login, R.id.password_tiet, "secret1");
        click(login, R.id.password_login_btn);
        Await.until("the login", login::isFinishing);
        // The login wrote the email it got back into the session.
        assertEquals("message@mail.test", SessionManager.getInstance().getString("email", null));
    }

    @Test
    public void aLoginThatIsRefusedLeavesTheButtonForAnotherTry() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.password_login_btn);
        type(login, R.id.username_tiet, MOBILE);
        type(login, R.id.password_tiet, "secret1");
        button.performClick();
        // The button is disabled as soon as the request goes out.
        assertTrue(!button.isEnabled());
        // The reply for an account whose role is not customer, handed in before the stand-in's own reply runs.
        login.onSuccessObject(new JSONObject("{\"role\":\"EXECUTIVE\",\"name\":\"Ravi\"}"));
        // Refusing the role shows a toast and enables the button again, so the user can try once
        // more.
        assertEquals("You don't have permission to use this App.", ShadowToast.getTextOfLatestToast());
        assertTrue(button.isEnabled());
    }

    @Test
    public void logoutFromTheProfileMenuClearsTheSession() throws Exception {
        // signIn leaves the token, name, email and number in the session, as the login screen
        // would, so the dashboard starts logged in.
        signIn(MOBILE);
        SessionManager.getInstance().putString("id", "1");
        SessionManager.getInstance().putString("cityName", "Pune");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Await.until("the dashboard", () -> ((TextView) dashboard.findViewById(R.id.selected_city_name_tv)).getText().length() > 0);
        click(dashboard, R.id.user_profile_icon_civ);
        Await.until("the profile", () -> {
            EditText name = dashboard.findViewById(R.id.name_tiet);
            return name != null && name.getText().toString().equals("Asha Rao");
        });

        // The first confirmation is cancelled: the dialog closes and the token stays.
        menuItem(dashboard, R.id.profile_menu_icon_iv, "Log out");
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.alert_dialog_cancel_button));
        assertTrue(!confirm.isShowing() && SessionManager.getInstance().getString("authToken", null) != null);
        menuItem(dashboard, R.id.profile_menu_icon_iv, "Log out");
        // Confirming clears the session token and opens the login screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok_button));
        assertNull(SessionManager.getInstance().getString("authToken", null));
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is told through this extra that logout called it.
        assertEquals("Logout", next.getStringExtra("calling-activity"));
        assertTrue(dashboard.isFinishing());
    }

    /**
     * Creates the account on the server without going through the app, with password secret1, the
     * DOMESTIC type and a fixed name and email; the tests log in with these.
     */
    private void register(String mobile) throws Exception {
        call("user/register", "{\"name\":\"Asha Rao\",\"emailAddress\":\"asha@mail.test\",\"phoneNumber\":\"" + mobile
                + "\",\"password\":\"secret1\",\"type\":\"DOMESTIC\"}");
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void awaitToast(String text) {
        // Matches only the latest toast; an earlier toast with the same text matches at once,
        // which is why the resend step resets the toasts first.
        Await.until("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the popup menu from its icon and taps the item with that title in the popup's list. */
    private static void menuItem(Activity activity, int iconId, String title) throws Exception {
        // The popup opens in its own window rather than in the activity's views, so the newest
        // root view that WindowManagerGlobal holds is searched for its ListView.
        click(activity, iconId);
        Object windows = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = ReflectionHelpers.getField(windows, "mViews");
        ListView list = findList(roots.get(roots.size() - 1));
        // Items are matched on the text of the adapter's item; if no title matches, the test fails
        // with an AssertionError.
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(title)) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                // Idling runs what the item's click posted, so the menu's action has happened
                // before the caller checks for its effect.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Searches depth first and returns the first ListView found, or null when the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
