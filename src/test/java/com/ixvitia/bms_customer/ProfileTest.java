/*
 * Checks the Dashboard's profile tab and the screens its menu and photo sheet open, against the
 * test server under Robolectric. openProfile() signs in one fixed user, builds the Dashboard into
 * the dashboard field and waits for the profile's name to load. The helpers view, text, type and
 * click(int) all look up ids in that Dashboard, so openProfile must run first in each test.
 * Results are checked both on screen and on the server, by logging in again through call or by
 * reading the last code the server sent.
 */
package com.ixvitia.bms_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;


import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ixvitia.bms_customer.activity.ContactUsActivity;
import com.ixvitia.bms_customer.activity.DashboardActivity;
import com.ixvitia.bms_customer.commons.SessionManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** R1 to R6: the profile tab of the Dashboard, its menu, and the screens that it opens. */
public class ProfileTest extends AppTest {
    /**
     * The signed-in user's number. The email is built from it, so both shown fields are known in
     * advance.
     */
    private static final String MOBILE = "9876543210";
    private static final String EMAIL = MOBILE + "@mail.test";
    /**
     * Set by openProfile and read by every id-based helper.
     */
    private DashboardActivity dashboard;

    /** A signed-in user with a city opens the Dashboard and taps the profile icon. */
    private void openProfile() throws Exception {
        signIn(MOBILE);
        // City and id in the session let setup reach the Home tab, which must exist before the
        // profile icon is tapped.
        SessionManager.getInstance().putString("cityName", "Pune");
        SessionManager.getInstance().putString("id", "1");
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Await.until("the home tab", () -> dashboard.getSupportFragmentManager().findFragmentByTag("Home") != null);
        click(R.id.user_profile_icon_civ);
        // The name field exists before its text loads, so the wait needs both conditions.
        Await.until("the profile", () -> view(R.id.name_tiet) != null && text(R.id.name_tiet).length() > 0);
    }

    private <T extends View> T view(int id) {
        return dashboard.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /** Clicks the view and lets the main looper run (ButterKnife's clicks are debounced till then). */
    private void click(int id) {
        click(view(id));
    }

    private void awaitToast(String text) {
        Await.until("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static CharSequence error(View layout) {
        // The id passed must be a TextInputLayout, one of the *_til views, not the field inside
        // it.
        return ((TextInputLayout) layout).getError();
    }

    /** Opens the profile menu and taps the item with this id. */
    private void menu(int itemId) {
        // The menu opens as a popup whose content is a ListView. Each row's MenuItem id is
        // compared, and a match is clicked with its position as the row id. The idle then lets the
        // click's work run.
        click(R.id.profile_menu_icon_iv);
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves a home address for the signed-in user, as the address screen does. */
    private void addHomeAddress() throws Exception {
        String token = SessionManager.getInstance().getString("authToken", null);
        // Stored on the server after the profile has loaded, using the signed-in user's token.
        call(token, "address/add_update", "{\"addressTag\":\"HOME\",\"address1\":\"12 MG Road\",\"address2\":\"Camp\",\"city\":\"Pune\","
                + "\"state\":\"Maharashtra\",\"pincode\":\"411001\",\"country\":\"India\"}");
    }

    @Test
    public void profileShowsAndSavesChanges() throws Exception {
        openProfile();
        // These values are the ones the server holds for this account.
        assertEquals("Asha Rao", text(R.id.name_tiet));
        assertEquals(EMAIL, text(R.id.email_tiet));
        assertEquals(MOBILE, text(R.id.mobile_number_tiet));
        addHomeAddress();
        type(R.id.name_tiet, "Asha Kulkarni");
        click(R.id.update_profile_btn);
        awaitToast("Profile updated successfully.");
        // The home address line joins the stored address fields with commas.
        assertEquals("12 MG Road, Camp, Pune, Maharashtra, 411001, India", text(R.id.address_home_tv));
        // Logging in again with the same password returns the new name, which shows the save
        // reached the server. The session's copy is checked as well.
        assertEquals("Asha Kulkarni", call("user/login", "{\"userName\":\"" + MOBILE + "\",\"password\":\"secret1\"}").get("name").getAsString());
        assertEquals("Asha Kulkarni", SessionManager.getInstance().getString("name", null));
    }

    @Test
    public void profileRefusesBadFieldsAndATakenNumber() throws Exception {
        openProfile();
        // Each bad field is refused locally in turn, with its error set on that field's layout,
        // and needs no wait.
        type(R.id.name_tiet, "");
        click(R.id.update_profile_btn);
        assertEquals("Name cannot be empty", error(view(R.id.name_til)));
        type(R.id.name_tiet, "Asha");
        type(R.id.email_tiet, "asha@");
        click(R.id.update_profile_btn);
        assertEquals("Please enter valid email", error(view(R.id.email_til)));
        type(R.id.email_tiet, EMAIL);
        type(R.id.mobile_number_tiet, "98765");
        click(R.id.update_profile_btn);
        assertEquals("Please enter valid phone number", error(view(R.id.mobile_number_til)));
        // Another account registers 9123456780 first, so the server refuses it for this profile.
        call("user/register", "{\"name\":\"Ravi\",\"emailAddress\":\"ravi@mail.test\",\"phoneNumber\":\"9123456780\",\"password\":\"pw\"}");
        type(R.id.mobile_number_tiet, "9123456780");
        click(R.id.update_profile_btn);
        awaitToast("Mobile number already registered");
    }

    /** Sends the code, lets the timer run out and resends; answers the code that the server sent last. */
    private String sendAndResend(int sendId, int panelId, int resendId, String target) {
        click(sendId);
        awaitToast("OTP sent successful! Please verify.");
        assertEquals(View.VISIBLE, view(panelId).getVisibility());
        assertNotNull(server.lastCode(target));
        // Idling 61 seconds of looper time lets the countdown run out, after which the resend link
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, view(resendId).getVisibility());
        // Clears the earlier toast so the wait below sees the resend's toast, not the old one with
        // the same text.
        ShadowToast.reset();
        click(resendId);
        awaitToast("OTP sent successful! Please verify.");
        // Returns the code from the resend, since it is the one the server sent last.
        return server.lastCode(target);
    }

    @Test
    public void emailIsVerifiedByCode() throws Exception {
        openProfile();
        String code = sendAndResend(R.id.verify_email_btn, R.id.verify_email_otp_rl, R.id.verify_email_resend_otp_tv, EMAIL);
        // A wrong code derived from the real one: add 1 modulo 10000 and pad to four digits, so
        // 0420 becomes 0421 and 9999 becomes 0000.
        type(R.id.verify_email_otp_pin_view, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        click(R.id.verify_email_otp_submit_btn);
        awaitToast("Invalid OTP");
        type(R.id.verify_email_otp_pin_view, code);
        click(R.id.verify_email_otp_submit_btn);
        Await.until("the verified mark", () -> view(R.id.verified_email_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.verify_email_btn).getVisibility());
        assertEquals(View.GONE, view(R.id.verify_email_otp_rl).getVisibility());
    }

    @Test
    public void phoneIsVerifiedByCode() throws Exception {
        openProfile();
        String code = sendAndResend(R.id.verify_mobile_btn, R.id.verify_mobile_otp_rl, R.id.verify_mobile_resend_otp_tv, MOBILE);
        // Empty and too-short codes are refused locally, so their toasts are read without waiting.
        click(R.id.verify_phone_otp_submit_btn);
        assertEquals("Please enter OTP.", ShadowToast.getTextOfLatestToast());
        type(R.id.verify_mobile_otp_pin_view, "12");
        click(R.id.verify_phone_otp_submit_btn);
        assertEquals("Invalid OTP! Please enter valid OTP.", ShadowToast.getTextOfLatestToast());
        type(R.id.verify_mobile_otp_pin_view, code);
        click(R.id.verify_phone_otp_submit_btn);
        Await.until("the verified mark", () -> view(R.id.verified_mobile_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.verify_mobile_btn).getVisibility());
    }

    /** Opens the photo sheet from the profile and taps its row; the app asks for the picture. */
    private Intent choosePhoto(int rowId) {
        click(R.id.profile_pic_upload_icon_iv);
        // The photo sheet is taken as the first DialogFragment in the Dashboard's manager.
        DialogFragment sheet = (DialogFragment) dashboard.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        sheet.getDialog().findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the latest intent started for a result, which is the camera, the gallery, or the
        // permission request.
        return shadowOf(dashboard).getNextStartedActivityForResult().intent;
    }

    /** Hands the app the picture as the camera or gallery would; waits till it is shown, saves the profile. */
    private String upload(Intent request, Intent result) throws Exception {
        ImageView image = view(R.id.user_profile_image);
        // The previous drawable is kept so the wait ends only on a new bitmap, not on one left by
        // an earlier upload.
        Drawable before = image.getDrawable();
        shadowOf(dashboard).receiveResult(request, Activity.RESULT_OK, result);
        Await.until("the uploaded picture", () -> image.getDrawable() instanceof BitmapDrawable && image.getDrawable() != before);
        ShadowToast.reset();
        click(R.id.update_profile_btn);
        awaitToast("Profile updated successfully.");
        // Logging in again reads the imageUrl the save stored on the server.
        JsonObject user = call("user/login", "{\"userName\":\"" + MOBILE + "\",\"password\":\"secret1\"}");
        return user.get("imageUrl").getAsString();
    }

    @Test
    public void pictureFromCameraOrGalleryIsUploadedAndShown() throws Exception {
        openProfile();
        // The camera starts only once its permission is granted.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, choosePhoto(R.id.camera_rl).getAction());
        // Instead of the camera, the first tap asks for CAMERA.
        assertEquals(Manifest.permission.CAMERA, shadowOf(dashboard).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent camera = choosePhoto(R.id.camera_rl);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's result is an 8x8 bitmap in the data extra. The saved URL should lie under
        // the server's uploads/ path.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        String first = upload(camera, new Intent().putExtra("data", photo));
        assertTrue(first, first.startsWith(server.url() + "uploads/"));

        Intent gallery = choosePhoto(R.id.gallery_rl);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery answers with a content Uri, and the shadow resolver serves a JPEG of the
        // same bitmap at quality 90 for it.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(dashboard.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        String second = upload(gallery, new Intent().setData(picked));
        // A second upload must get a URL different from the first.
        assertTrue(second, second.startsWith(server.url() + "uploads/") && !second.equals(first));

        // With no active network, the upload icon shows the offline message instead of the sheet.
        shadowOf(dashboard.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(R.id.profile_pic_upload_icon_iv);
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        openProfile();
        menu(R.id.change_password);
        // An empty current password is refused locally, on its own field.
        click(R.id.change_pswd_submit_btn);
        assertEquals("Current password can't be empty!", error(view(R.id.current_password_til)));
        type(R.id.current_password_tiet, "wrong1");
        type(R.id.new_password_tiet, "better2");
        type(R.id.confirm_password_tiet, "better3");
        click(R.id.change_pswd_submit_btn);
        assertEquals("Password and Confirm password don't match. Please enter same password!", error(view(R.id.confirm_password_til)));
        type(R.id.confirm_password_tiet, "better2");
        click(R.id.change_pswd_submit_btn);
        // The server refuses the wrong old password and the dialog closes anyway, so it is opened
        // again from the menu.
        awaitToast("Old password is incorrect");
        Await.until("the dialog to close", () -> view(R.id.change_password_dialog_cv) == null);

        menu(R.id.change_password);
        type(R.id.current_password_tiet, "secret1");
        type(R.id.new_password_tiet, "better2");
        type(R.id.confirm_password_tiet, "better2");
        click(R.id.change_pswd_submit_btn);
        awaitToast("Password updated successfully!");
        Await.until("the dialog to close", () -> view(R.id.change_password_dialog_cv) == null);
        // The new password logs in, and the old one makes call throw an IOException.
        assertEquals(MOBILE, call("user/login", "{\"userName\":\"" + MOBILE + "\",\"password\":\"better2\"}").get("phoneNumber").getAsString());
        assertThrows(IOException.class, () -> call("user/login", "{\"userName\":\"" + MOBILE + "\",\"password\":\"secret1\"}"));
    }

    @Test
    public void contactUsStartsACallOrAMail() throws Exception {
        openProfile();
        menu(R.id.contact_us);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), next.getComponent().getClassName());
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, next).setup().get();
        // The mail row starts a chooser wrapping an ACTION_SENDTO intent. The target address is
        // read from the Uri's scheme-specific part.
        contact.findViewById(R.id.support_mail_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@helpdesk.example", mail.getData().getSchemeSpecificPart());

        contact.findViewById(R.id.support_phone_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without CALL_PHONE the tap requests it, and whatever it started is not a call.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(contact).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(contact).getNextStartedActivity().getAction());
        shadowOf(contact.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        contact.findViewById(R.id.support_phone_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once granted, the same tap starts ACTION_CALL with the support number's tel: Uri.
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550100123", call.getDataString());
    }
}
