/*
 * Screen for entering a device and sending it to the server. It runs in add mode when the intent
 * carries no DeviceInfo extra and in update mode when it does. Startup is a chain: onCreate
 * registers a connectivity watcher and calls initDatePicker, which creates the calendar and then
 * calls setFormLabels. setFormLabels fills the fields in update mode and starts the brand request;
 * populateBrandSpinner then asks for categories, and choosing a category asks for its
 * subcategories. Response callbacks such as ProductCategoryListCallback write the option lists
 * into package-visible fields and call the populate methods, and the selectedProduct* methods
 * store spinner choices. addNewDeviceAction and checkWarranty both validate the whole form first
 * and then send the chosen ids and entered values through a new NetworkController.
 */
package com.ixvitia.bms_customer.activity;

import android.app.DatePickerDialog;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.adapter.BrandAdapter;
import com.ixvitia.bms_customer.adapter.ProductCategoryAdapter;
import com.ixvitia.bms_customer.adapter.ProductSubcategoryAdapter;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.services.NetworkController;
import com.ixvitia.bms_customer.utils.AppUtils;
import com.ixvitia.bms_customer.utils.MyApplication;

import app.model.Brand;
import app.model.DeviceInfo;
import app.model.ProductCategoryOption;
import app.model.ProductSubcategoryOption;
import app.model.WarrantyTerms;
import app.receiver.ConnectivityReceiver;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * An activity for adding a new device or updating an existing one
 */

public class AddUpdateDeviceActivity extends AppCompatActivity {

    /**
     * Log tag shared with the callback classes, which log under it.
     */
    static final String TAG = AddUpdateDeviceActivity.class.getName();

    TextInputEditText deviceModelET;

    TextInputEditText deviceSerialNumberET;

    Spinner deviceBrandSpinner;

    TextInputEditText deviceDescriptionET;

    Spinner productCategorySpinner;

    TextInputEditText purchasedDateET;

    TextInputEditText approximatePriceET;

    TextInputEditText dealerNameET;

    TextInputEditText dealerAddressET;

    /**
     * Caption of the submit button; it reads "Update Device" in update mode.
     */
    TextView addUpdateDeviceBtnTV;

    /**
     * Screen title; it is also changed to "Update Device" in update mode.
     */
    TextView addUpdateDeviceTitleTV;

    Spinner productSubcategorySpinner;

    /**
     * Made visible when a request starts; ProductCategoryListCallback hides it again on every
     * outcome.
     */
    ProgressBar customProgressBar;

    TextView deviceBrandTV;

    TextView productCategoryTV;

    TextView productSubcategoryTV;

    TextView deviceModelTV;

    TextView deviceSerialNumberTV;

    TextView deviceDescriptionTV;

    TextView purchasedTitleDateTV;

    TextView approximatePriceTV;

    TextView dealerNameTV;

    TextView dealerAddressTV;

    /**
     * Current spinner choices. validateInputs checks their names, and the save request sends their
     * ids and names.
     */
    private Brand selectedBrand = new Brand();
    private ProductCategoryOption selectedCategory = new ProductCategoryOption();
    private ProductSubcategoryOption selectedSubcategory = new ProductSubcategoryOption();
    private ConnectivityReceiver connectivityReceiver;
    /**
     * The most recently started request; each load, save or warranty check replaces it.
     */
    private NetworkController currentRequest;
    /**
     * Option lists for the spinners, set by the response callbacks. In the category list, index 0
     * is a "Select Category" placeholder with id 0, added by ProductCategoryListCallback.
     */
    List<ProductCategoryOption> productCategories;
    List<ProductSubcategoryOption> productSubcategories;
    /**
     * Set only in updatePurchaseDateField, together with the date field's text, and null until a
     * date is picked or copied from deviceInfo.
     */
    Date purchaseDate;
    /**
     * The device being edited, taken from the intent extra; null means a new device is being
     * added.
     */
    DeviceInfo deviceInfo;
    List<Brand> brands;
    /**
     * Holds the date shown in both the picker and the date field; created in initDatePicker.
     */
    private Calendar calendar;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Kept as a field so selectedProductCategory can refresh the spinner after it clears the
     * subcategory list in place; it is set by populateSubcategorySpinner.
     */
    private ProductSubcategoryAdapter productSubcategoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_update_device);
        ButterKnife.bind(this);

        // A missing extra leaves deviceInfo null, which puts the rest of the screen in add mode.
        deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("DeviceInfo");

        // Only losing the connection has an effect here, which is to show the no-internet dialog;
        // getting the connection back does nothing.
        connectivityReceiver = new ConnectivityReceiver(
            isConnected -> {
                if (!isConnected) {
                    AppUtils.showNoInternetDialog(AddUpdateDeviceActivity.this);
                }
            }
        );
        registerConnectivityReceiver();

        // Must run after deviceInfo is read, because it leads into setFormLabels, which fills the
        // fields in update mode and starts loading brands.
        initDatePicker();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate.
        unregisterConnectivityReceiver();
    }

    void openDatePickerAction() {
        // Opens at the calendar's current value, so in update mode it starts on the stored
        // purchase date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener,
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the present moment, so a future purchase date can't be chosen.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    void selectedProductBrand(int index) {
        // Positions below 1 are ignored and leave selectedBrand unchanged.
        if (index >= 1) {
            selectedBrand = brands.get(index);
        }
    }

    void selectedProductCategory(int index) {
        if (index >= 1) {
            selectedCategory = productCategories.get(index);
            // Old subcategories and the chosen one are cleared before the new request so neither
            // the spinner nor the saved device gets one of another category.
            selectedSubcategory = new ProductSubcategoryOption();
            // Cleared in place because the adapter was built on this same list in
            // populateSubcategorySpinner, so the spinner shows no entries until the new response
            // arrives.
            if (productSubcategories != null && !productSubcategories.isEmpty()) {
                productSubcategories.clear();
                productSubcategoryAdapter.notifyDataSetChanged();
            }
            loadSubcategories();
        } else {
            // Choosing the placeholder empties the subcategory list without sending a request.
            if (productSubcategories != null) {
                productSubcategories.clear();
                productSubcategoryAdapter.notifyDataSetChanged();
            }
        }
    }

    void selectedProductSubcategory(int index) {
        // Same rule as for brands: position 0 is ignored.
        if (index >= 1) {
            selectedSubcategory = productSubcategories.get(index);
        }
    }

    /**
     * The warranty ends warrantyInMonths after the purchase moment. With 12 months the cutoff is
     * the same day and time one year later. Calendar.add clamps the day, so a purchase on the 31st
     * with 1 month of warranty ends on the last day of the following month.
     */
    final void showWarrantyStatus(Date purchasedDate, WarrantyTerms warrantyTerms) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(purchasedDate);
        calendar.add(Calendar.MONTH, warrantyTerms.getWarrantyInMonths());
        Date warrantyTill = calendar.getTime();
        Date today = new Date();
        String status;
        // before() is strict, so a check made at the exact cutoff instant reports out of warranty.
        if (today.before(warrantyTill)) {
            status = "In warranty!";
        } else {
            status = "Out of warranty!";
        }
        AppUtils.showMessage(this, status);
    }

    private void loadBrands() {
        customProgressBar.setVisibility(View.VISIBLE);
        // The brand response goes to AddUpdateDeviceBrandCallback, which is given this activity so
        // it can write its results back.
        currentRequest = new NetworkController(new AddUpdateDeviceBrandCallback(AddUpdateDeviceActivity.this));
        currentRequest.getBrandList();
    }

    private void loadCategories() {
        customProgressBar.setVisibility(View.VISIBLE);
        // The category response goes to ProductCategoryListCallback, which builds
        // productCategories and fills the spinner.
        currentRequest = new NetworkController(new ProductCategoryListCallback(AddUpdateDeviceActivity.this));
        currentRequest.getProductCategoryList();
    }

    private void loadSubcategories() {
        customProgressBar.setVisibility(View.VISIBLE);
        JsonObject parameters = new JsonObject();
        // Requests the subcategories of the category just chosen, keyed by that category's id.
        parameters.addProperty("id", selectedCategory.getId());
        currentRequest = new NetworkController(new SubcategoryResponseListener(this));
        currentRequest.getProductSubcategoryList(parameters);
    }

    private void initDatePicker() {
        calendar = Calendar.getInstance(TimeZone.getDefault());
        // The picked year, month and day overwrite the calendar's fields and keep its time of day.
        // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged.
        dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updatePurchaseDateField();
        };
        // Called last, because in update mode it reaches fillDeviceFields, which writes the stored
        // purchase date into the calendar created above.
        setFormLabels();
    }

    /**
     * Checks the fields in form order and stops at the first problem, so only one message is
     * shown. Spinner choices and the date are reported through AppUtils.showMessage, and text
     * fields through an error shown on the field itself.
     */
    private boolean validateInputs() {
        // A choice passes only when AppUtils.isNotBlank accepts its name.
        if (this.selectedBrand != null && !AppUtils.isNotBlank(this.selectedBrand.getName())) {
            AppUtils.showMessage(AddUpdateDeviceActivity.this, "Brand can't be empty!");
            return false;
        }
        if (this.selectedCategory != null && !AppUtils.isNotBlank(this.selectedCategory.getName())) {
            AppUtils.showMessage(AddUpdateDeviceActivity.this, "Product Category can't be empty!");
            return false;
        }
        if (this.selectedSubcategory != null && !AppUtils.isNotBlank(this.selectedSubcategory.getName())) {
            AppUtils.showMessage(AddUpdateDeviceActivity.this, "Product Sub-category can't be empty!");
            return false;
        }
        if (!AppUtils.isNotBlank(Objects.requireNonNull(deviceModelET.getText()).toString())) {
            AppUtils.showFieldError(deviceModelET, "Model can't be empty!");
            return false;
        }
        if (!AppUtils.isNotBlank(Objects.requireNonNull(deviceSerialNumberET.getText()).toString())) {
            AppUtils.showFieldError(deviceSerialNumberET, "Serial-number can't be empty!");
            return false;
        }
        if (!AppUtils.isNotBlank(Objects.requireNonNull(deviceDescriptionET.getText()).toString())) {
            AppUtils.showFieldError(deviceDescriptionET, "Description can't be empty!");
            return false;
        }
        // The date is judged by the field text, which updatePurchaseDateField sets together with
        // purchaseDate.
        if (!AppUtils.isNotBlank(this.purchasedDateET.getText().toString())) {
            AppUtils.showMessage(AddUpdateDeviceActivity.this, "Purchase date can't be empty!");
            return false;
        }
        if (!AppUtils.isNotBlank(Objects.requireNonNull(approximatePriceET.getText()).toString())) {
            AppUtils.showFieldError(approximatePriceET, "ApproximatePrice can't be empty!");
            return false;
        }
        try {
            // Double.valueOf accepts forms such as "12.5" or "1e3" and trims surrounding spaces,
            // but throws on "12,5", which is then reported as invalid.
            Double.valueOf(approximatePriceET.getText().toString());
        } catch (NumberFormatException ex) {
            AppUtils.showFieldError(approximatePriceET, "ApproximatePrice isn't valid!");
            return false;
        }
        if (!AppUtils.isNotBlank(Objects.requireNonNull(dealerNameET.getText()).toString())) {
            AppUtils.showFieldError(dealerNameET, "DealerName can't be empty!");
            return false;
        }
        if (!AppUtils.isNotBlank(dealerAddressET.getText().toString())) {
            AppUtils.showFieldError(dealerAddressET, "DealerAddress can't be empty!!");
            return false;
        }
        return true;
    }

    private void registerConnectivityReceiver() {
        // Below JELLY_BEAN nothing is registered, and unregisterConnectivityReceiver catches the
        // exception that unregistering then throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            registerReceiver(connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    final void populateBrandSpinner() {
        BrandAdapter brandAdapter = new BrandAdapter(MyApplication.getInstance().getApplicationContext(), brands);
        deviceBrandSpinner.setAdapter(brandAdapter);
        // Categories are requested only after brands have arrived, so the two list requests run
        // one after the other.
        loadCategories();
        // In update mode, the brand whose id equals the stored brandId is selected at the position
        // indexOf finds. With no match, the spinner keeps its default position.
        if (deviceInfo != null) {
            for (Brand brand: brands) {
                if (brand.getId().equals(deviceInfo.getBrandId())) {
                    deviceBrandSpinner.setSelection(brands.indexOf(brand));
                }
            }
        }
    }

    /**
     * Copies the stored device into the text fields; the spinners are matched later, when their
     * lists arrive.
     */
    private void fillDeviceFields() {
        deviceModelET.setText(deviceInfo.getModel());
        deviceSerialNumberET.setText(deviceInfo.getSerialNo());
        deviceDescriptionET.setText(deviceInfo.getDescription());
        approximatePriceET.setText(String.valueOf(deviceInfo.getApproxPrice()));
        dealerNameET.setText(deviceInfo.getDealerName());
        dealerAddressET.setText(deviceInfo.getDealerAddress());
        // Sets the calendar so both the date field and the picker start from the stored purchase
        // date.
        calendar.setTime(deviceInfo.getPurchasedDate());
        updatePurchaseDateField();
    }

    final void populateCategorySpinner() {
        ProductCategoryAdapter productCategoryAdapter = new ProductCategoryAdapter(
            MyApplication.getInstance().getApplicationContext(), productCategories);
        productCategorySpinner.setAdapter(productCategoryAdapter);
        // Same id match as for brands, against the stored productCategoryId.
        if (deviceInfo != null) {
            for (ProductCategoryOption category: productCategories) {
                if (category.getId().equals(deviceInfo.getProductCategoryId())) {
                    productCategorySpinner.setSelection(productCategories.indexOf(category));
                }
            }
        }
    }

    final void populateSubcategorySpinner() {
        // Stored in a field so selectedProductCategory can refresh this adapter after it clears
        // the list.
        productSubcategoryAdapter = new ProductSubcategoryAdapter(
            MyApplication.getInstance().getApplicationContext(), productSubcategories);
        productSubcategorySpinner.setAdapter(productSubcategoryAdapter);
        // In update mode, selects the stored subcategory by id, as for brands.
        if (deviceInfo != null) {
            for (ProductSubcategoryOption subcategory: productSubcategories) {
                if (subcategory.getId().equals(deviceInfo.getProductSubcategoryId())) {
                    productSubcategorySpinner.setSelection(productSubcategories.indexOf(subcategory));
                }
            }
        }
    }

    private void setFormLabels() {
        // Each label shows its name in one color followed by a red asterisk, marking every field
        // as required.
        deviceBrandTV.setText(Html.fromHtml("<font color=#716531>Device Brand </font> <font color=#EE0000>*</font>"));
        productCategoryTV.setText(Html.fromHtml("<font color=#716531>Product Category </font> <font color=#EE0000>*</font>"));
        productSubcategoryTV.setText(Html.fromHtml("<font color=#716531>Product Subcategory </font> <font color=#EE0000>*</font>"));
        deviceModelTV.setText(Html.fromHtml("<font color=#716531>Device Model </font> <font color=#EE0000>*</font>"));
        deviceSerialNumberTV.setText(Html.fromHtml("<font color=#716531>Device Serial Number </font> <font color=#EE0000>*</font>"));
        deviceDescriptionTV.setText(Html.fromHtml("<font color=#716531>Device Description </font> <font color=#EE0000>*</font>"));
        purchasedTitleDateTV.setText(Html.fromHtml("<font color=#716531>Purchased Date </font> <font color=#EE0000>*</font>"));
        approximatePriceTV.setText(Html.fromHtml("<font color=#716531>Approximate Price </font> <font color=#EE0000>*</font>"));
        dealerNameTV.setText(Html.fromHtml("<font color=#716531>Dealer Name </font> <font color=#EE0000>*</font>"));
        dealerAddressTV.setText(Html.fromHtml("<font color=#716531>Device Address </font> <font color=#EE0000>*</font>"));

        // In update mode, fills in the stored values and relabels the title and button before
        // brands are loaded.
        if (deviceInfo != null) {
            fillDeviceFields();
            addUpdateDeviceTitleTV.setText("Update Device");
            addUpdateDeviceBtnTV.setText("Update Device");
        }
        loadBrands();
    }

    private void updatePurchaseDateField() {
        // Keeps purchaseDate and the field text in step: validation checks the text, and saving
        // reads purchaseDate.
        purchaseDate = calendar.getTime();
        purchasedDateET.setText(AppUtils.formatDate(purchaseDate));
    }

    void addNewDeviceAction() {
        // Reads the session token for the Bearer header before the form is validated.
        String authToken = SessionManager.getInstance().getString("authToken", null);
        String authHeader = "Bearer " + authToken;

        if (validateInputs()) {
            String model = Objects.requireNonNull(deviceModelET.getText()).toString();
            String description = Objects.requireNonNull(deviceDescriptionET.getText()).toString();
            // validateInputs has checked that the text parses as a double.
            Double approxPrice = Double.valueOf(Objects.requireNonNull(approximatePriceET.getText()).toString());
            String serialNo = Objects.requireNonNull(deviceSerialNumberET.getText()).toString();
            String dealerName = Objects.requireNonNull(dealerNameET.getText()).toString();
            String dealerAddress = Objects.requireNonNull(dealerAddressET.getText()).toString();

            customProgressBar.setVisibility(View.VISIBLE);
            JsonObject parameters = new JsonObject();
            parameters.addProperty("approxPrice", approxPrice);
            parameters.addProperty("brandId", selectedBrand.getId());
            parameters.addProperty("brandName", selectedBrand.getName());
            parameters.addProperty("productCategoryId", selectedCategory.getId());
            parameters.addProperty("productCategoryName", selectedCategory.getName());
            parameters.addProperty("productSubcategoryId", selectedSubcategory.getId());
            parameters.addProperty("productSubcategoryName", selectedSubcategory.getName());
            parameters.addProperty("dealerName", dealerName);
            parameters.addProperty("dealerAddress", dealerAddress);
            parameters.addProperty("description", description);
            // Only updates send the device id, which lets the same call serve both adding and
            // updating.
            if (deviceInfo != null) {
                parameters.addProperty("id", deviceInfo.getId());
            }
            parameters.addProperty("model", model);
            // English day and month names in the default time zone; purchaseDate is set together
            // with the field text that validation required.
            parameters.addProperty("purchasedDate", new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).format(purchaseDate));
            parameters.addProperty("serialNo", serialNo);
            // Each saved record is sent with a quantity of one.
            parameters.addProperty("quantity", 1);

            // The server's reply goes to AddUpdateDeviceSaveCallback.
            currentRequest = new NetworkController(new AddUpdateDeviceSaveCallback(AddUpdateDeviceActivity.this));
            currentRequest.addUpdateDevice(authHeader, parameters);
        }
    }

    public void backToHomeAction() {
        // Runs the default back handling, which leaves this screen.
        super.onBackPressed();
    }

    void checkWarranty() {
        // The whole form must pass validation, even though only the three selected ids are sent.
        if (validateInputs()) {
            JsonObject parameters = new JsonObject();
            parameters.addProperty("brandId", selectedBrand.getId());
            parameters.addProperty("productCategoryId", selectedCategory.getId());
            parameters.addProperty("productSubcategoryId", selectedSubcategory.getId());
            // Unlike the loaders, this does not show the progress bar; the reply goes to
            // AddUpdateDeviceWarrantyCallback.
            currentRequest = new NetworkController(new AddUpdateDeviceWarrantyCallback(AddUpdateDeviceActivity.this));
            currentRequest.checkWarranty(parameters);
        }
    }

    protected void unregisterConnectivityReceiver() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, as happens below JELLY_BEAN; that case is only logged.
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }
}
