/*
 * Exercises the Dashboard's devices tab and the add or update device editor under Robolectric
 * against the test server. Devices are stored in one of two ways: directly through addDevice with
 * the token saved by login(), or entered in the editor with fill() and select(). Lists are read
 * from a Dashboard opened by devicesTab() or, after a save, from the intent the editor starts,
 * rebuilt by listFrom(). Server lookups and saves answer asynchronously, so spinners, list counts
 * and toasts are read only after Await.until. login() has to run before addDevice, which needs the
 * token.
 */
package com.ixvitia.bms_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvitia.bms_customer.activity.AddUpdateDeviceActivity;
import com.ixvitia.bms_customer.activity.DashboardActivity;
import com.ixvitia.bms_customer.activity.LoginActivity;
import com.ixvitia.bms_customer.commons.SessionManager;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** D1 to D4: the devices tab of the Dashboard and the add or update device screen. */
public class MyDevicesTest extends AppTest {
    /**
     * Set by login() and sent with every direct server call in addDevice.
     */
    private String token;

    @Test
    public void listPagesAndRefreshes() throws Exception {
        login();
        // Eleven devices, named M1 to M11, so one page of 10 leaves one device for the second
        // page.
        for (int i = 1; i <= 11; i++) {
            addDevice(1, 1, 1, "M" + i);
        }
        RecyclerView list = devicesTab().findViewById(R.id.my_device_list_rv);
        Await.until("the first page", () -> count(list) == 10);
        // Scrolling to the tenth row makes the list fetch the 11th device.
        list.scrollToPosition(9);
        Await.until("the second page", () -> count(list) == 11);
        // A twelfth device is added on the server. The refresh reloads only the first page, so the
        // count drops from 11 back to 10. Row 0 is the new device, showing the list is newest
        // first, with brand 2 and category 2 shown as (LG) and Refrigerator.
        addDevice(2, 2, 3, "Fridge");
        pull(list);
        Await.until("the refreshed list", () -> count(list) == 10);
        assertEquals("(LG)", text(list, 0, R.id.device_brand_tv));
        assertEquals("Refrigerator", text(list, 0, R.id.device_name_tv));
    }

    @Test
    public void guestIsAskedToLogIn() {
        // With no signed-in user, opening the tab starts the login screen.
        DashboardActivity dashboard = devicesTab();
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addAndUpdateDevice() throws Exception {
        login();
        DashboardActivity dashboard = devicesTab();
        TextView empty = dashboard.findViewById(R.id.no_device_available_tv);
        // No devices exist yet, so the empty text shows before the add button is used.
        Await.until("the empty list", () -> empty.getVisibility() == View.VISIBLE);
        click(dashboard.findViewById(R.id.add_device_btn_tv));
        // The editor is built from the intent the add button started, as the system would do.
        AddUpdateDeviceActivity editor = Robolectric.buildActivity(AddUpdateDeviceActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        fill(editor, 1, 1, 1, "AC-100");
        click(editor.findViewById(R.id.add_device_submit_btn_ll));
        // A successful save starts the Dashboard, so the wait is on that started intent.
        Await.until("the save", () -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals("Device added successfully!", ShadowToast.getTextOfLatestToast());
        RecyclerView list = listFrom(editor);
        assertEquals("Air Conditioner", text(list, 0, R.id.device_name_tv));
        assertEquals("(Voltas)", text(list, 0, R.id.device_brand_tv));

        click(list.getChildAt(0).findViewById(R.id.device_update_icon_tv));
        // The list's context is the Dashboard that listFrom built, and the update icon starts the
        // editor from it.
        DashboardActivity host = (DashboardActivity) list.getContext();
        AddUpdateDeviceActivity updater = Robolectric.buildActivity(AddUpdateDeviceActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Spinner subcategories = updater.findViewById(R.id.product_subcategory_spinner);
        // The update editor loads the stored device and reselects the sub-category position chosen
        // in fill().
        Await.until("the device's sub-category", () -> subcategories.getSelectedItemPosition() == 1);
        assertEquals("AC-100", ((TextView) updater.findViewById(R.id.device_model_tiet)).getText().toString());
        // Brand position 2 is the one the list then shows as (LG).
        select(updater, R.id.device_brand_spinner, 2);
        click(updater.findViewById(R.id.add_device_submit_btn_ll));
        Await.until("the update", () -> shadowOf(updater).peekNextStartedActivity() != null);
        assertEquals("Device updated successfully!", ShadowToast.getTextOfLatestToast());
        RecyclerView updated = listFrom(updater);
        assertEquals(1, count(updated));
        assertEquals("(LG)", text(updated, 0, R.id.device_brand_tv));
    }

    @Test
    public void editorChecksItsFields() throws Exception {
        login();
        AddUpdateDeviceActivity editor = Robolectric.buildActivity(AddUpdateDeviceActivity.class).setup().get();
        Spinner brands = editor.findViewById(R.id.device_brand_spinner);
        Await.until("the brands", () -> brands.getAdapter() != null);
        View save = editor.findViewById(R.id.add_device_submit_btn_ll);
        // With nothing chosen, the brand check is the first to fail.
        click(save);
        assertEquals("Brand can't be empty!", ShadowToast.getTextOfLatestToast());
        // Everything is filled except the model, so the save stops at the model field's error.
        fill(editor, 1, 1, 1, "");
        click(save);
        assertEquals("Model can't be empty!", ((TextView) editor.findViewById(R.id.device_model_tiet)).getError().toString());
        ((TextView) editor.findViewById(R.id.device_model_tiet)).setText("AC-1");
        TextView price = editor.findViewById(R.id.approximate_price_tiet);
        // A lone dot is accepted as input but rejected as a price.
        price.setText(".");
        click(save);
        assertEquals("ApproximatePrice isn't valid!", price.getError().toString());
        price.setText("32000");
        select(editor, R.id.product_category_spinner, 2); // the sub-category chosen was of the first one
        // The newly chosen category's sub-category has not been picked, so the save reports it as
        // empty.
        click(save);
        assertEquals("Product Sub-category can't be empty!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteDevice() throws Exception {
        login();
        addDevice(1, 1, 1, "AC-1");
        DashboardActivity dashboard = devicesTab();
        RecyclerView list = dashboard.findViewById(R.id.my_device_list_rv);
        Await.until("the device", () -> count(list) == 1);
        click(list.getChildAt(0).findViewById(R.id.device_delete_icon_tv));
        // The first confirmation is cancelled and leaves the device. The second tap opens a new
        // dialog that is confirmed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.alert_dialog_cancel_button));
        click(list.getChildAt(0).findViewById(R.id.device_delete_icon_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok_button));
        TextView empty = dashboard.findViewById(R.id.no_device_available_tv);
        // Deleting the only device leaves the empty text shown and the list hidden.
        Await.until("the emptied list", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("Device successfully deleted!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkWarrantyFromListAndEditor() throws Exception {
        login();
        // Brand 1, category 1 and sub-category position 2 have warranty terms on the server that
        // put this device in warranty.
        addDevice(1, 1, 2, "AC-2");
        RecyclerView list = devicesTab().findViewById(R.id.my_device_list_rv);
        Await.until("the device", () -> count(list) == 1);
        click(list.getChildAt(0).findViewById(R.id.check_warranty_title_tv));
        Await.until("the warranty", () -> "In warranty!".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh editor checks warranty from its unsaved fields. Brand 1 with category 2 has no
        // terms, while brand 2 does.
        AddUpdateDeviceActivity editor = Robolectric.buildActivity(AddUpdateDeviceActivity.class).setup().get();
        fill(editor, 1, 2, 1, "Fridge");
        click(editor.findViewById(R.id.check_warranty_btn_ll));
        Await.until("no terms", () -> "Warranty terms not found".equals(ShadowToast.getTextOfLatestToast()));
        select(editor, R.id.device_brand_spinner, 2);
        click(editor.findViewById(R.id.check_warranty_btn_ll));
        Await.until("the terms", () -> "In warranty!".equals(ShadowToast.getTextOfLatestToast()));
    }

    private void login() throws Exception {
        // The authToken field of signIn's answer is kept for addDevice.
        token = signIn("9800000001").get("authToken").getAsString();
    }

    /** The Dashboard of a user with a city, on the My devices tab. */
    private DashboardActivity devicesTab() {
        // City and id in the session make the Dashboard set up on its Home tab, which must exist
        // before the devices button is tapped.
        SessionManager.getInstance().putString("cityName", "Pune");
        SessionManager.getInstance().putString("id", "1");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Await.until("the Home tab", () -> dashboard.getSupportFragmentManager().findFragmentByTag("Home") != null);
        click(dashboard.findViewById(R.id.app_bar_my_devices_ll));
        Await.until("the My devices tab", () -> dashboard.getSupportFragmentManager().findFragmentByTag("MyDevices") != null);
        return dashboard;
    }

    /** The Dashboard that the editor opens after saving, with its list of devices. */
    private RecyclerView listFrom(AddUpdateDeviceActivity editor) {
        // The intent the editor started after saving is fed to a new Dashboard, which is expected
        // to open on the devices list.
        Intent next = shadowOf(editor).getNextStartedActivity();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        Await.until("the My devices tab", () -> dashboard.findViewById(R.id.my_device_list_rv) != null);
        RecyclerView list = dashboard.findViewById(R.id.my_device_list_rv);
        Await.until("the list", () -> count(list) > 0);
        return list;
    }

    private void fill(AddUpdateDeviceActivity editor, int brand, int category, int subcategory, String model) {
        Spinner categories = editor.findViewById(R.id.product_category_spinner);
        // Brands and categories load from the server; no selection is made before the category
        // adapter is set.
        Await.until("the categories", () -> categories.getAdapter() != null);
        select(editor, R.id.device_brand_spinner, brand);
        select(editor, R.id.product_category_spinner, category);
        Spinner subcategories = editor.findViewById(R.id.product_subcategory_spinner);
        // Sub-categories load only after a category is chosen. getCount() must exceed the wanted
        // index, so index 1 needs at least 2 entries.
        Await.until("the sub-categories", () -> subcategories.getAdapter() != null && subcategories.getCount() > subcategory);
        select(editor, R.id.product_subcategory_spinner, subcategory);
        ((TextView) editor.findViewById(R.id.device_model_tiet)).setText(model);
        ((TextView) editor.findViewById(R.id.device_serial_number_tiet)).setText("SN-77");
        ((TextView) editor.findViewById(R.id.device_description_tiet)).setText("Bedroom unit");
        ((TextView) editor.findViewById(R.id.approximate_price_tiet)).setText("32000");
        ((TextView) editor.findViewById(R.id.dealer_name_tiet)).setText("Cool Traders");
        ((TextView) editor.findViewById(R.id.dealer_address_tiet)).setText("MG Road, Pune");
        // The purchase date field opens a DatePickerDialog, and OK accepts the date it opened
        // with.
        click(editor.findViewById(R.id.purchased_date_tiet));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void select(AddUpdateDeviceActivity editor, int spinnerId, int position) {
        Spinner spinner = editor.findViewById(spinnerId);
        // The selection listener runs on a later looper turn, and the wait lets it be delivered.
        spinner.setSelection(position);
        Await.until("the selection", () -> spinner.getSelectedItemPosition() == position);
    }

    /** A tap, then the looper's turn, in which ButterKnife's debounce lets the next tap through. */
    private static int count(RecyclerView list) {
        // Returns 0 while no adapter is set yet, so waits can poll before the first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(RecyclerView list, int row, int viewId) {
        // findViewByPosition gives null for a row that is not laid out, and the assertion turns
        // that into a clear failure.
        View item = list.getLayoutManager().findViewByPosition(row);
        assertNotNull(item);
        return ((TextView) item.findViewById(viewId)).getText().toString();
    }

    /**
     * Pull-to-refresh: SwipeRefreshLayout hands the pull to its listener when its spinner's
     * animation ends, which Robolectric doesn't draw; the listener is called as the layout would.
     */
    private static void pull(RecyclerView list) throws Exception {
        // Reads the private mListener field of the list's parent, which must be the
        // SwipeRefreshLayout, and calls onRefresh on it directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
    }

    /** Stores a device for the logged-in user on the server, as another phone of theirs would. */
    private void addDevice(int brand, int category, int subcategory, String model) throws Exception {
        // The purchase date is the current time, formatted as EEE, dd MMM yyyy HH:mm:ss zzz in
        // Locale.US. The brand, category and sub-category ids go through as given.
        String body = "{\"brandId\":" + brand + ",\"productCategoryId\":" + category + ",\"productSubcategoryId\":" + subcategory
                + ",\"model\":\"" + model + "\",\"serialNo\":\"S1\",\"purchasedDate\":\""
                + new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).format(new Date()) + "\",\"approxPrice\":1000,\"quantity\":1}";
        call(token, "customer_device/add_update", body);
    }
}
