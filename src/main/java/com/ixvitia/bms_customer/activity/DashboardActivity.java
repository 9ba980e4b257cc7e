/*
 * Runs the customer dashboard. A bottom bar swaps five fragments into one container, and the
 * activity acts as the listener those fragments call for their actions. Each network action builds
 * a JsonObject, shows the shared progress bar, and starts a new NetworkController with a callback
 * object that hides the bar again and handles the reply; camera and gallery uploads use the
 * activity itself as that callback. Session values (city, token, avatar) and the fragment
 * instances are set in setupFromPreferences, which runs two seconds after the connectivity
 * receiver reports a connection, or after a login result. Page numbers and the status filter kept
 * in fields decide what the order and device requests ask for.
 */
package com.ixvitia.bms_customer.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.commons.CircleImageView;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.fragment.HomeFragment;
import com.ixvitia.bms_customer.fragment.MyBookingsFragment;
import com.ixvitia.bms_customer.fragment.MyDevicesFragment;
import com.ixvitia.bms_customer.fragment.OrderSuccessfulDialogFragment;
import com.ixvitia.bms_customer.fragment.ProfileFragment;
import com.ixvitia.bms_customer.fragment.SelectPhotoOptionBottomSheetFragment;
import com.ixvitia.bms_customer.fragment.SubscriptionsFragment;
import com.ixvitia.bms_customer.services.NetworkController;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.listener.AmcActionListener;
import app.api.ApiCallback;
import app.listener.AuditActionListener;
import app.listener.CityPageListener;
import app.listener.DashboardActionListener;
import app.listener.DeviceActionListener;
import app.listener.DeviceListener;
import app.listener.OrderListener;
import app.listener.PhotoOptionListener;
import app.listener.ProfileActionListener;
import app.listener.StatusFilterListener;
import app.receiver.ConnectivityReceiver;
import app.model.ServiceItem2;
import app.model.DeviceInfo;
import app.model.ErrorResponse;
import app.model.ServiceCategory;
import app.model.ServiceOrder;
import app.model.ServicePackage;
import app.model.UploadedImage;
import app.model.UserProfile;
import app.model.WarrantyTerms;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements eleven listener interfaces, so fragments and network replies can all call back into
 * this one activity instead of holding their own network state.
 */
public class DashboardActivity extends AppCompatActivity implements DashboardActionListener, ApiCallback, ProfileActionListener, CityPageListener, OrderListener, DeviceListener, DeviceActionListener, StatusFilterListener, AmcActionListener, AuditActionListener, PhotoOptionListener {
    /**
     * Package-visible so the callback classes in this package log under the same tag.
     */
    static final String TAG = DashboardActivity.class.getName();
    /**
     * The five fragment fields stay null until setupFromPreferences creates them; a tab action
     * before then reaches showFragment with null, which recolors the bar but skips the
     * transaction.
     */
    HomeFragment homeFragment;
    MyBookingsFragment myBookingsFragment;
    ProfileFragment profileFragment;
    MyDevicesFragment myDevicesFragment;
    private SubscriptionsFragment subscriptionsFragment;
    @BindView(R.id.user_profile_icon_civ)
    CircleImageView userProfileIconCIV;
    @BindView(R.id.selected_city_icon_iv)
    ImageView selectedCityIconIV;
    @BindView(R.id.selected_city_name_tv)
    TextView selectedCityNameTV;
    @BindView(R.id.app_bar_home_iv)
    ImageView appBarHomeIV;
    @BindView(R.id.app_bar_home_tv)
    TextView appBarHomeTV;
    @BindView(R.id.app_bar_my_booking_iv)
    ImageView appBarMyBookingIV;
    @BindView(R.id.app_bar_my_booking_tv)
    TextView appBarMyBookingTV;
    @BindView(R.id.app_bar_my_devices_iv)
    ImageView appBarMyDeviceIV;
    @BindView(R.id.app_bar_my_devices_tv)
    TextView appBarMyDevicesTV;
    @BindView(R.id.app_bar_subscriptions_iv)
    ImageView appBarSubscriptionsIV;
    @BindView(R.id.app_bar_subscriptions_tv)
    TextView appBarSubscriptionsTV;
    /**
     * Reassigned on every request, so it only refers to the most recently started controller.
     */
    private NetworkController apiRequest;
    @BindView(R.id.custom_progress_bar)
    ProgressBar customProgressBar;
    /**
     * Built as "Bearer " plus authToken, so with no stored token it holds "Bearer null";
     * fetchProfile tests authToken rather than this value to decide whether the user is logged in.
     */
    String bearerToken;
    String authToken;
    /**
     * Kept as the string read from the session; loadOrders and loadCityDetails parse it with
     * Integer.valueOf, which throws NumberFormatException if it is null or not a decimal integer.
     */
    private String cityId;
    private ServiceOrder successfulOrderResponse;
    /**
     * Tab tag taken from the launching intent, a login result, or the last tab action;
     * setupFromPreferences reads it to choose which fragment opens first.
     */
    private String redirectFragment;
    /**
     * Read from the "OrderId" intent extra with 0 as the default; setupFromPreferences passes it
     * to the bookings fragment only when it is positive.
     */
    private Long orderId;
    private Integer orderPage;
    List<ServiceItem2> serviceCategories;
    List<ServiceItem2> servicesList;
    /**
     * Searched by name in onServiceSelected; when null or empty, every selected service is
     * reported as not yet available in the city.
     */
    List<ServiceItem2> availableServices;
    /**
     * Sent as the "status" field of each order request; replaced in onStatusSelected.
     */
    private String statusFilter = "ALL";
    /**
     * Chained assignment sets both orderPage and devicePage to 0 when the instance is
     * created, so both paginated requests start at the first page.
     */
    Integer devicePage = orderPage = 0;
    private ConnectivityReceiver connectivityReceiver;
    /**
     * False until the receiver reports a connection, so the tab and city actions show the
     * no-internet dialog before then.
     */
    private boolean isConnected;

    /**
     * Writes the bitmap as JPEG at quality 50 to one fixed cache file named "Image", so each new
     * picture overwrites the previous one; returns null on IOException and both callers then stop
     * without uploading.
     */
    private File saveBitmapToCache(Context context, Bitmap bitmap) {
        try {
            File file = new File(context.getCacheDir(), "Image");
            // The boolean result is ignored: when the file already exists, FileOutputStream below
            // truncates it before writing.
            file.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);

            byte[] byteArray = bos.toByteArray();

            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(byteArray);
                fos.flush();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The tag decides the bar colors: the chosen tab's icon turns maroon and its label olive, the
     * other three go white and black; "Profile" has no bar entry, so all four show as unselected,
     * and an unknown tag leaves the colors as they were.
     */
    private void showFragment(Fragment fragment, String tag) {
        switch (tag) {
            case "Home":
                // Home starts a fresh service-category request every time it is shown, before the
                // fragment replacement below.
                loadHomeData();
                appBarHomeIV.setColorFilter(ContextCompat.getColor(this, R.color.bms_maroon), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarHomeTV.setTextColor(getResources().getColor(R.color.bms_olive));
                appBarMyBookingIV.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarMyBookingTV.setTextColor(getResources().getColor(R.color.black));
                appBarMyDeviceIV.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarMyDevicesTV.setTextColor(getResources().getColor(R.color.black));
                appBarSubscriptionsIV.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarSubscriptionsTV.setTextColor(getResources().getColor(R.color.black));
                break;
            case "MyBookings":
                appBarHomeIV.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarHomeTV.setTextColor(getResources().getColor(R.color.black));
                appBarMyBookingIV.setColorFilter(ContextCompat.getColor(this, R.color.bms_maroon), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarMyBookingTV.setTextColor(getResources().getColor(R.color.bms_olive));
                appBarMyDeviceIV.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarMyDevicesTV.setTextColor(getResources().getColor(R.color.black));
                appBarSubscriptionsIV.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarSubscriptionsTV.setTextColor(getResources().getColor(R.color.black));
                break;
            case "MyDevices":
                appBarHomeIV.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarHomeTV.setTextColor(getResources().getColor(R.color.black));
                appBarMyBookingIV.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarMyBookingTV.setTextColor(getResources().getColor(R.color.black));
                appBarMyDeviceIV.setColorFilter(ContextCompat.getColor(this, R.color.bms_maroon), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarMyDevicesTV.setTextColor(getResources().getColor(R.color.bms_olive));
                appBarSubscriptionsIV.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarSubscriptionsTV.setTextColor(getResources().getColor(R.color.black));
                break;
            case "Subscriptions":
                appBarHomeIV.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarHomeTV.setTextColor(getResources().getColor(R.color.black));
                appBarMyBookingIV.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarMyBookingTV.setTextColor(getResources().getColor(R.color.black));
                appBarMyDeviceIV.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarMyDevicesTV.setTextColor(getResources().getColor(R.color.black));
                appBarSubscriptionsIV.setColorFilter(ContextCompat.getColor(this, R.color.bms_maroon), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarSubscriptionsTV.setTextColor(getResources().getColor(R.color.bms_olive));
                break;
            case "Profile":
                appBarHomeIV.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarHomeTV.setTextColor(getResources().getColor(R.color.black));
                appBarMyBookingIV.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarMyBookingTV.setTextColor(getResources().getColor(R.color.black));
                appBarMyDeviceIV.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarMyDevicesTV.setTextColor(getResources().getColor(R.color.black));
                appBarSubscriptionsIV.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                appBarSubscriptionsTV.setTextColor(getResources().getColor(R.color.black));
                break;
            default:
                break;
        }
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The tag given to replace lets the fragment manager find the shown fragment by the
            // same name used in the switch.
            transaction.replace(R.id.dashboard_fl, fragment, tag);
            // Allows the swap when state has been saved, because this can run from the delayed
            // setup or a login result while the activity is not in the foreground.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Adds the warranty length in months to the purchase date and compares that end date with the
     * current time. Example: bought 31 Jan with 1 month of warranty gives an end date in late
     * February, as Calendar clamps the day; on that end instant or later, before() is false, so
     * the message is "Out of warranty!".
     */
    void checkWarranty(DeviceInfo device, WarrantyTerms warrantyTerms) {
        Calendar c = Calendar.getInstance();
        c.setTime(device.getPurchasedDate());
        c.add(Calendar.MONTH, warrantyTerms.getWarrantyInMonths());
        Date warrantyDate = c.getTime();
        Date currentDate = new Date();
        if (currentDate.before(warrantyDate)) {
            AppUtils.showMessage(this, "In warranty!");
        } else {
            AppUtils.showMessage(this, "Out of warranty!");
        }
    }

    /**
     * Sends only the device id; DeviceDeleteCallback shows the result and reloads page 0 of the
     * devices.
     */
    private void deleteDevice(DeviceInfo device) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("id", device.getId());
        apiRequest = new NetworkController(new DeviceDeleteCallback(this));
        apiRequest.deleteDevice(bearerToken, requestParams);
    }

    /**
     * Requests one page of orders for the current city and status, newest ids first;
     * onPageSelected and onStatusSelected set orderPage and statusFilter before calling it.
     */
    private void loadOrders() {
        customProgressBar.setVisibility(View.VISIBLE);
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("cityId", Integer.valueOf(cityId));
        requestParams.addProperty("requestPage", orderPage);
        requestParams.addProperty("sortBy", "id");
        requestParams.addProperty("sortOrder", "DESC");
        requestParams.addProperty("status", statusFilter);
        apiRequest = new NetworkController(new DashboardOrdersCallback(this));
        apiRequest.getOrderList(bearerToken, requestParams);
    }

    /**
     * Fetches the device list page held in devicePage, newest first by id.
     */
    final void fetchDevices() {
        customProgressBar.setVisibility(View.VISIBLE);
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("requestPage", devicePage);
        requestParams.addProperty("sortBy", "id");
        requestParams.addProperty("sortOrder", "DESC");
        apiRequest = new NetworkController(new DashboardDevicesCallback(this));
        apiRequest.getDeviceList(bearerToken, requestParams);
    }

    /**
     * Asks for the services offered in the saved city; unlike the order and device requests, it is
     * sent without the bearer token.
     */
    final void loadCityDetails() {
        customProgressBar.setVisibility(View.VISIBLE);
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("id", Integer.valueOf(cityId));
        apiRequest = new NetworkController(new DashboardServicesCallback(this));
        apiRequest.getServiceListByCity(requestParams);
    }

    /**
     * Fetches the full service category list with no parameters or token; called from showFragment
     * each time Home is shown.
     */
    private void loadHomeData() {
        customProgressBar.setVisibility(View.VISIBLE);
        apiRequest = new NetworkController(new DashboardServiceCategoriesCallback(this));
        apiRequest.getServiceList();
    }

    /**
     * Reads the saved city and login values, then either leaves for city selection or creates the
     * five fragments and opens the one named by redirectFragment, defaulting to Home when it is
     * null. The avatar is set in both cases.
     */
    private void setupFromPreferences() {
        String cityName = SessionManager.getInstance().getString("cityName", null);
        cityId = SessionManager.getInstance().getString("id", null);
        String cityIconUrl = SessionManager.getInstance().getString("imgUrl", null);
        String userProfileIconUrl = SessionManager.getInstance().getString("imageUrl", null);
        authToken = SessionManager.getInstance().getString("authToken", null);
        bearerToken = "Bearer " + authToken;
        // Only when both the id and the name are missing does the user go to city selection; if
        // just one is missing, setup continues with the other.
        if (cityId == null && cityName == null) {
            startActivity(new Intent(DashboardActivity.this, SelectedCityActivity.class));
            // Closes this activity and those below it in the task, so Back from city selection
            // does not return to a dashboard with no city.
            finishAffinity();
        } else {
            selectedCityNameTV.setText(cityName);
            AppUtils.loadImage(this, cityIconUrl, selectedCityIconIV);
            // Fresh instances on every call, so running setup again after a login replaces the
            // earlier fragments and their state.
            homeFragment = new HomeFragment();
            myBookingsFragment = new MyBookingsFragment();
            myDevicesFragment = new MyDevicesFragment();
            subscriptionsFragment = new SubscriptionsFragment();
            profileFragment = new ProfileFragment();
            if (redirectFragment != null) {
                switch (redirectFragment) {
                    case "Home":
                        showFragment(homeFragment, "Home");
                        break;
                    case "MyBookings":
                        if (orderId != null && orderId > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("OrderId", orderId);
                            myBookingsFragment.setArguments(bundle);
                        }
                        showFragment(myBookingsFragment, "MyBookings");
                        break;
                    case "MyDevices":
                        showFragment(myDevicesFragment, "MyDevices");
                        break;
                    case "Subscriptions":
                        showFragment(subscriptionsFragment, "Subscriptions");
                        break;
                    case "Profile":
                        showFragment(profileFragment, "Profile");
                        break;
                    // An unknown redirect value opens no fragment, leaving the container as it
                    // was.
                    default:
                        break;
                }
            } else {
                showFragment(homeFragment, "Home");
            }
        }
        if (userProfileIconUrl != null) {
            AppUtils.loadImage(this, userProfileIconUrl, userProfileIconCIV);
        } else {
            userProfileIconCIV.setImageResource(R.drawable.ic_user_male);
        }
    }

    /**
     * The connectivity broadcast is registered only on API 16 and up; below that, the receiver
     * never reports, and setup runs only after a login result.
     */
    private void registerConnectivityReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Without the camera permission, this asks for it with request code 1 and returns; the user
     * has to choose the camera again after granting it. Request code 0 matches the camera branch
     * of onActivityResult.
     */
    @Override
    public void openCamera() {
        if (!SessionManager.hasPermissions(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 0);
    }

    @Override
    public void verifyEmail(JsonObject requestParams) {
        customProgressBar.setVisibility(View.VISIBLE);
        apiRequest = new NetworkController(new DashboardEmailVerifyCallback(this));
        apiRequest.verifyEmail(requestParams);
    }

    /**
     * The sub-category id goes to AmcActivity as the "AMCId" extra.
     */
    @Override
    public void onAmcSelected(ServicePackage amcSubcategory) {
        Intent amcIntent = new Intent(DashboardActivity.this, AmcActivity.class);
        amcIntent.putExtra("AMCId", amcSubcategory.getId());
        startActivity(amcIntent);
    }

    /**
     * The category id goes to AuditActivity as the "AuditId" extra.
     */
    @Override
    public void onAuditSelected(ServiceCategory servicePackage) {
        Intent auditIntent = new Intent(DashboardActivity.this, AuditActivity.class);
        auditIntent.putExtra("AuditId", servicePackage.getId());
        startActivity(auditIntent);
    }

    /**
     * Asks the server for the warranty terms of the device's brand, category and sub-category; the
     * device is handed to the callback along with the activity, so the reply can be checked
     * against that device's purchase date.
     */
    @Override
    public void checkWarranty(DeviceInfo device) {
        customProgressBar.setVisibility(View.VISIBLE);
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("brandId", device.getBrandId());
        requestParams.addProperty("productCategoryId", device.getProductCategoryId());
        requestParams.addProperty("productSubcategoryId", device.getProductSubcategoryId());
        apiRequest = new NetworkController(new DashboardWarrantyCallback(this, device));
        apiRequest.checkWarranty(requestParams);
    }

    /**
     * A service opens SubServiceActivity only if a service with the same name, ignoring case, is
     * in availableServices; for example "AC Repair" matches "ac repair". Otherwise the coming-soon
     * message is shown.
     */
    @Override
    public void onServiceSelected(ServiceItem2 service) {
        Boolean availableInCity = false;
        if (availableServices != null && !availableServices.isEmpty()) {
            for (ServiceItem2 category : availableServices) {
                if (category.getName().equalsIgnoreCase(service.getName())) {
                    availableInCity = true;
                    break;
                } else {
                    availableInCity = false;
                }
            }
            if (availableInCity) {
                Intent subServicesIntent = new Intent(DashboardActivity.this, SubServiceActivity.class);
                subServicesIntent.putExtra("SelectedService", service);
                startActivity(subServicesIntent);
                return;
            }
        }
        AppUtils.showMessage(this, "This service coming soon in your city.");
    }

    /**
     * Keeps the current status filter and asks only for the chosen page.
     */
    @Override
    public void onPageSelected(Integer pageSelected) {
        orderPage = pageSelected;
        loadOrders();
    }

    /**
     * The activity is the callback for photo uploads, so an upload failure ends here and its text
     * is shown as is.
     */
    @Override
    public void onFailure(String responseString) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "Failure");
        AppUtils.showMessage(this, responseString);
    }

    @Override
    public void onSuccessArray(JSONArray jsonArray) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "SuccessArray");
    }

    /**
     * A reply containing "message" is shown as an error. Any other reply is the uploaded picture,
     * passed to profileFragment, which exists only after setup.
     */
    @Override
    public void onSuccessObject(JSONObject responseJSON) {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "SuccessObject");
        if (responseJSON.has("message")) {
            ErrorResponse errorResponse = new Gson().fromJson(responseJSON.toString(), ErrorResponse.class);
            AppUtils.showMessage(this, errorResponse.getMessage());
        } else {
            UploadedImage uploadedImage = new Gson().fromJson(responseJSON.toString(), UploadedImage.class);
            if (uploadedImage != null) {
                profileFragment.setProfileImage(uploadedImage);
            }
        }
    }

    /**
     * The dialog can't be dismissed by tapping outside or by Back; only its two buttons close it,
     * and only OK deletes.
     */
    @Override
    public void confirmDeleteDevice(DeviceInfo device) {
        Dialog dialog = new Dialog(DashboardActivity.this);
        dialog.setContentView(R.layout.delete_device_alert_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btnAccept = dialog.findViewById(R.id.alert_dialog_ok_button);
        btnAccept.setOnClickListener(v -> {
            deleteDevice(device);
            dialog.dismiss();
        });

        Button btnClose = dialog.findViewById(R.id.alert_dialog_cancel_button);
        btnClose.setOnClickListener(view -> dialog.dismiss());
        // Skipped while the activity is finishing, since the dialog would have no live window to
        // attach to.
        if (!isFinishing()) dialog.show();
    }

    /**
     * The page number comes from the devices fragment; it is stored first because fetchDevices
     * reads it from the field.
     */
    @Override
    public void loadDevicesPage(Integer nextPage) {
        devicePage = nextPage;
        fetchDevices();
    }

    /**
     * The page is reset to 0 before the new filter is stored, so a filter change made on page 3
     * asks for page 0 of the filtered list.
     */
    @Override
    public void onStatusSelected(String status) {
        orderPage = 0;
        statusFilter = status;
        loadOrders();
    }

    /**
     * Starts again from the first page; the delete callback calls this after a successful delete.
     */
    @Override
    public void loadDevices() {
        devicePage = 0;
        fetchDevices();
    }

    /**
     * The reply goes to ProfileRefreshCallback rather than this activity.
     */
    @Override
    public void verifyOtp(JsonObject requestParams) {
        customProgressBar.setVisibility(View.VISIBLE);
        apiRequest = new NetworkController(new ProfileRefreshCallback(this));
        apiRequest.verifyOtp(requestParams);
    }

    /**
     * Relies on setupFromPreferences having created the devices fragment.
     */
    @Override
    public void openDeviceEditor(DeviceInfo device) {
        myDevicesFragment.openDeviceEditor(device);
    }

    /**
     * Sends the address under "email" with no bearer token.
     */
    @Override
    public void sendEmailOtp(String email) {
        JsonObject params = new JsonObject();
        params.addProperty("email", email);
        customProgressBar.setVisibility(View.VISIBLE);
        apiRequest = new NetworkController(new DashboardEmailCallback(this));
        apiRequest.sendVerificationCode(params);
    }

    /**
     * Opens city selection only while connected; setupFromPreferences reads the chosen city when
     * it next runs.
     */
    public void changeCityAction() {
        if (!isConnected) {
            AppUtils.showNoInternetDialog(DashboardActivity.this);
        } else {
            Intent cityIntent = new Intent(DashboardActivity.this, SelectedCityActivity.class);
            startActivity(cityIntent);
        }
    }

    @Override
    public void showPhotoOptions() {
        // Camera and storage are asked for together with request code 1, the same code openCamera
        // uses.
        String[] PERMISSIONS_IMPORTANT = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        // The photo sheet opens without waiting for the permission result; openCamera asks again
        // for the camera permission if it is still missing.
        if (!SessionManager.hasPermissions(this, PERMISSIONS_IMPORTANT)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_IMPORTANT, 1);
        }
        SelectPhotoOptionBottomSheetFragment bottomSheetDialogFragment = new SelectPhotoOptionBottomSheetFragment();
        bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    /**
     * Sent with the bearer token; DashboardProfileCallback handles the reply.
     */
    @Override
    public void updateProfile(JsonObject requestParams) {
        customProgressBar.setVisibility(View.VISIBLE);
        apiRequest = new NetworkController(new DashboardProfileCallback(this));
        apiRequest.updateProfile(bearerToken, requestParams);
    }

    /**
     * The number is sent under "phoneNumber" with no bearer token.
     */
    @Override
    public void sendPhoneOtp(String mobileNumber) {
        JsonObject params = new JsonObject();
        params.addProperty("phoneNumber", mobileNumber);
        customProgressBar.setVisibility(View.VISIBLE);
        apiRequest = new NetworkController(new DashboardMobileCallback(this));
        apiRequest.sendOtp(params);
    }

    /**
     * Request code 1 matches the gallery branch of onActivityResult.
     */
    @Override
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1);
    }

    /**
     * The query is sent under "search" with the bearer token.
     */
    @Override
    public void searchServices(String searchQuery) {
        customProgressBar.setVisibility(View.VISIBLE);
        JsonObject params = new JsonObject();
        params.addProperty("search", searchQuery);
        apiRequest = new NetworkController(new DashboardServiceSearchCallback(this));
        apiRequest.searchService(bearerToken, params);
    }

    /**
     * Request code 2 matches the login branch of onActivityResult, which reads the
     * "redirect_fragment" extra from the result.
     */
    public void openLogin(String fragment) {
        Intent loginIntent = new Intent(DashboardActivity.this, LoginActivity.class);
        loginIntent.putExtra("calling-fragment", fragment);
        startActivityForResult(loginIntent, 2);
    }

    /**
     * Without a stored token, the user is sent to log in with "Profile" as the calling fragment
     * instead of making the request.
     */
    public void fetchProfile() {
        if (authToken != null) {
            customProgressBar.setVisibility(View.VISIBLE);
            apiRequest = new NetworkController(new DashboardDataCallback(this));
            apiRequest.getUserData(bearerToken);
        } else {
            openLogin("Profile");
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that was never registered,
     * as on API levels below 16, so that case is caught here.
     */
    protected void unregisterConnectivityReceiver() {
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only RESULT_OK results are handled. Code 0 uploads the camera bitmap, code 1 loads the
     * picked gallery image, and code 2 reruns setup after login. Both image paths write the cached
     * JPEG and send it as the multipart part "file".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                if (data != null) {
                    // The camera returns its picture in the extras under "data"; requireNonNull
                    // throws if the result carries no extras.
                    Bitmap bitmap = (Bitmap) Objects.requireNonNull(data.getExtras()).get("data");
                    File file = saveBitmapToCache(getApplicationContext(), bitmap);
                    if (file == null) return;
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/*"), file);
                    // MultipartBody.Part is used to send also the actual file name
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    customProgressBar.setVisibility(View.VISIBLE);
                    // The activity itself is the callback here, so the upload reply reaches
                    // onSuccessObject, which passes the image to the profile fragment.
                    apiRequest = new NetworkController(DashboardActivity.this);
                    apiRequest.uploadFile(body, bearerToken);
                }
            } else if (requestCode == 1) {
                if (data != null) {
                    Uri uri = data.getData();
                    Bitmap bitmap = null;
                    try {
                        // Loads the full-size image from the content resolver; an IOException is
                        // only printed and no upload happens.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        File file = saveBitmapToCache(getApplicationContext(), bitmap);
                        if (file == null) return;
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("image/*"), file);
                        // MultipartBody.Part is used to send also the actual file name
                        MultipartBody.Part body =
                                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        customProgressBar.setVisibility(View.VISIBLE);
                        apiRequest = new NetworkController(DashboardActivity.this);
                        apiRequest.uploadFile(body, bearerToken);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 2) {
                if (data != null) {
                    redirectFragment = data.getStringExtra("redirect_fragment");
                    // Setup reruns only when login named a tab, opening that tab with the new
                    // token.
                    if (redirectFragment != null) {
                        setupFromPreferences();
                    }
                }
            }
        }
    }

    /**
     * Binds views, stores the requested tab, and registers a connectivity receiver; all further
     * setup waits for the receiver's report.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        redirectFragment = getIntent().getStringExtra("redirect_fragment");
        // On each report of a connection, the order extras are read again and setup is scheduled
        // again; each reconnect can therefore show the order dialog again and rebuild the
        // fragments.
        connectivityReceiver = new ConnectivityReceiver(isConnected -> {
            this.isConnected = isConnected;
            if (!isConnected) {
                AppUtils.showNoInternetDialog(DashboardActivity.this);
            } else if (isConnected) {
                successfulOrderResponse = (ServiceOrder) getIntent().getSerializableExtra("SuccessfulOrderResponse");
                // Defaults to 0 when the extra is missing, which setupFromPreferences treats as no
                // order to open.
                orderId = getIntent().getLongExtra("OrderId", 0L);
                // The success dialog appears only when the intent carries an order with a number.
                if (successfulOrderResponse != null && successfulOrderResponse.getOrderNumber() != null) {
                    Fragment orderSuccessfulFragment = new OrderSuccessfulDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("OrderNumber", successfulOrderResponse.getOrderNumber());
                    orderSuccessfulFragment.setArguments(bundle);
                    FragmentManager orderSuccessfulFragmentManager = getSupportFragmentManager();
                    FragmentTransaction orderSuccessfulFragmentTransaction = orderSuccessfulFragmentManager.beginTransaction();
                    orderSuccessfulFragmentTransaction.replace(R.id.order_successful_dialog_fl, orderSuccessfulFragment);
                    // Added to the back stack so Back removes the order dialog before leaving the
                    // dashboard.
                    orderSuccessfulFragmentTransaction.addToBackStack(this.getPackageName());
                    // A broadcast can come while the activity is stopped, after its state is saved.
                    orderSuccessfulFragmentTransaction.commitAllowingStateLoss();
                }
                // Runs setup two seconds later; until then the fragments, token and city stay
                // unset.
                new Handler().postDelayed(this::setupFromPreferences, 2000);
            }
        });
        // Registered after the receiver exists; the broadcast then reports the current network
        // state.
        registerConnectivityReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterConnectivityReceiver();
    }

    /**
     * Reached when a request made with the activity as its callback ends with no body; it only
     * hides the progress bar.
     */
    @Override
    public void onSuccess() {
        customProgressBar.setVisibility(View.GONE);
        Log.i(TAG, "Success");
    }

    /**
     * Each tab action stores its tag in redirectFragment, so a later setup after login opens the
     * same tab, then shows it if the device is connected.
     */
    public void viewHomeAction() {
        if (!isConnected) {
            AppUtils.showNoInternetDialog(DashboardActivity.this);
        } else {
            redirectFragment = "Home";
            showFragment(homeFragment, "Home");
        }
    }

    /**
     * Opens the devices tab and stores "MyDevices" as the redirect.
     */
    public void viewNotificationAction() {
        if (!isConnected) {
            AppUtils.showNoInternetDialog(DashboardActivity.this);
        } else {
            redirectFragment = "MyDevices";
            showFragment(myDevicesFragment, "MyDevices");
        }
    }

    public void viewOrderSummaryAction() {
        if (!isConnected) {
            AppUtils.showNoInternetDialog(DashboardActivity.this);
        } else {
            redirectFragment = "MyBookings";
            showFragment(myBookingsFragment, "MyBookings");
        }
    }

    public void viewProfileAction() {
        if (!isConnected) {
            AppUtils.showNoInternetDialog(DashboardActivity.this);
        } else {
            redirectFragment = "Profile";
            showFragment(profileFragment, "Profile");
        }
    }

    public void viewSubscriptionAction() {
        if (!isConnected) {
            AppUtils.showNoInternetDialog(DashboardActivity.this);
        } else {
            redirectFragment = "Subscriptions";
            showFragment(subscriptionsFragment, "Subscriptions");
        }
    }
}
