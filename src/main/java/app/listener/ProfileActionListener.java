package app.listener;

import com.google.gson.JsonObject;

/**
 * The profile tab's actions, run by the dashboard.
 */
public interface ProfileActionListener {
    void showPhotoOptions();

    /**
     * Send steps take the raw address or number; verify steps take JsonObject params.
     */
    void sendEmailOtp(String email);

    void sendPhoneOtp(String mobileNumber);

    void verifyEmail(JsonObject params);

    void verifyOtp(JsonObject params);

    void updateProfile(JsonObject params);
}
