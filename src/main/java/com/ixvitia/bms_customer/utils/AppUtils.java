/*
 * All members are static, so callers pass the context, activity, view or field each helper acts
 * on. The validators return false for null instead of throwing; the date helpers format in the
 * default locale; image loading is handed to Glide and network state to ConnectivityManager.
 */
package com.ixvitia.bms_customer.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The screens' shared helpers: messages, field checks and errors, dates, images, keyboard and
 * network state.
 */
public class AppUtils {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Only shows the dialog; OK just dismisses it, and nothing here retries the failed action.
     */
    public static void showNoInternetDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("No internet connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("OK", null)
                .show();
    }

    public static void showLocationSettingsDialog(Activity activity) {
        // Settings opens the system location settings screen; Cancel just dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage("Please turn on location and internet to find your address.")
                .setPositiveButton("Settings", (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Sets the error and moves focus to the field so the user sees it; the error stays until
     * cleared, as the text watchers do with setErrorEnabled(false).
     */
    public static void showFieldError(TextInputLayout layout, String error) {
        layout.setError(error);
        layout.requestFocus();
    }

    public static void showFieldError(EditText field, String error) {
        field.setError(error);
        field.requestFocus();
    }

    /**
     * Spaces count as content here, so " " passes; isNotBlank rejects whitespace-only text.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    public static boolean isNotBlank(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * matches needs the whole string to fit, so exactly ten digits pass; "98765 43210" or a
     * leading + fail.
     */
    public static boolean isValidMobileNumber(String number) {
        return number != null && number.matches("[0-9]{10}");
    }

    /**
     * One or more letters, digits, dots or underscores; empty text fails.
     */
    public static boolean isValidUserName(String userName) {
        return userName != null && userName.matches("[A-Za-z0-9._]+");
    }

    /**
     * Exactly six digits: "123456" passes, "12345" fails.
     */
    public static boolean isValidPincode(String pincode) {
        return pincode != null && pincode.matches("[0-9]{6}");
    }

    /**
     * A new formatter on each call means no SimpleDateFormat state is shared between threads.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
    }

    /**
     * hh with a gives a 12-hour time with AM or PM, so 14:05 appears as 02:05 PM after the date.
     */
    public static String formatDateTime(Date date) {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(date);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Glide loads asynchronously, so the image appears after this returns; the load follows
        // the given context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    public static void hideKeyboard(Activity activity) {
        // Falls back to the window's root view when nothing has focus, so a window token is always
        // available.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 hide the keyboard whether it was shown explicitly or implicitly.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // True only when an active network reports connected; that does not prove the internet is
        // reachable.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
