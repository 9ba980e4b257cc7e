/*
 * Lets the user pick a visit date (today, tomorrow, or any day from two days ahead via a date
 * picker) and then an hourly time slot, and passes the choice with the booking details from the
 * previous screen on to FinalPriceActivity. onCreate reads the service, sub-services,
 * other-service text and address from the intent extras, registers a connectivity receiver that
 * shows a no-internet dialog on disconnection, and calls initDates. Each date action restyles the
 * three date cards, hides the proceed button and rebuilds the slot grid through loadTimeSlots;
 * picking a slot reveals the button again.
 */
package com.ixvitia.bms_customer.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.adapter.TimeSlotAdapter;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.listener.TimeSlotListener;
import app.receiver.ConnectivityReceiver;

import app.model.Address2;
import app.model.DateSlot;
import app.model.ServiceItem2;
import app.model.SubCategory;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class DateTimeSlotActivity extends AppCompatActivity implements TimeSlotListener {

    TextView todayDateTV;
    TextView tomorrowDateTV;
    TextView selectedDateTV;
    LinearLayout todayDateMCV;
    LinearLayout tomorrowDateMCV;
    LinearLayout selectDateMCV;
    TextView todayTitleTV;
    TextView tomorrowTitleTV;
    TextView selectedDateTitleTV;
    TextView noSlotAvailableTV;
    RecyclerView timeSlotRV;
    ImageView selectedDateTimeProceedBtnIV;
    ImageView selectDateCalenderIconIV;


    /**
     * Booking details received in onCreate and passed on unchanged when the user proceeds.
     */
    private ServiceItem2 selectedService;
    private List<SubCategory> selectedSubServices;

    private String otherService;
    private Address2 selectedAddress;
    /**
     * Set by onTimeSlotSelected and read by selectTimeSlotProceedAction.
     */
    private DateSlot selectedTimeSlot;

    /**
     * todayDate keeps the time of day at which initDates ran, and loadTimeSlots recognises today
     * by exact equality with this instance.
     */
    private Date todayDate, tomorrowDate, dayAfterTomorrowDate, selectedDate;

    /**
     * Rebuilt on every date change; positions reported by the slot adapter index into the current
     * list.
     */
    List<DateSlot> timeSlots;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Backs the date picker: the listener overwrites its year, month and day, while its time of
     * day stays the one captured in initDates.
     */
    private Calendar calendar;

    private ConnectivityReceiver connectivityReceiver;

    /**
     * Rounds to the nearest whole hour with half past going up: 14:29 becomes 14:00 and 14:30
     * becomes 15:00, seconds being zeroed as well.
     */
    static Date roundToHour(Date d) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(d);
        if (c.get(Calendar.MINUTE) >= 30) {
            c.add(Calendar.HOUR, 1);
        }
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTime();
    }

    /**
     * Derives today, tomorrow and the day after from one calendar advanced a day at a time and
     * shows them on the three date cards; the third card shows the day after tomorrow until the
     * picker replaces it.
     */
    private void initDates() {
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        calendar = Calendar.getInstance(TimeZone.getDefault());
        todayDate = cal.getTime();
        todayDateTV.setText(AppUtils.formatDate(todayDate));
        cal.add(Calendar.DAY_OF_YEAR, 1);
        tomorrowDate = cal.getTime();
        tomorrowDateTV.setText(AppUtils.formatDate(tomorrowDate));
        cal.add(Calendar.DAY_OF_YEAR, 1);
        dayAfterTomorrowDate = cal.getTime();
        selectedDateTV.setText(AppUtils.formatDate(dayAfterTomorrowDate));

        // The picker listener only changes the date fields of calendar and then rebuilds the slots
        // for that day.
        dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            onDateChosen();
        };
    }

    private void registerConnectivityReceiver() {
        // Registration is skipped below Jelly Bean, so unregistering must tolerate a receiver that
        // was never registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * On an empty list the message is shown and the grid is emptied.
     */
    private void updateTimeSlotList() {
        if (!timeSlots.isEmpty()) {

            noSlotAvailableTV.setVisibility(View.GONE);
            // A fresh three-column grid and a new adapter are set on every call, so no selection
            // from the previous list carries over.
            timeSlotRV.setLayoutManager(new GridLayoutManager(DateTimeSlotActivity.this, 3));
            ((SimpleItemAnimator) Objects.requireNonNull(timeSlotRV.getItemAnimator())).setSupportsChangeAnimations(false);
            TimeSlotAdapter timeSlotAdapter = new TimeSlotAdapter(DateTimeSlotActivity.this, timeSlots);
            timeSlotRV.setAdapter(timeSlotAdapter);
        } else {
            noSlotAvailableTV.setVisibility(View.VISIBLE);
            timeSlotRV.setAdapter(null);
        }
    }

    /**
     * Takes the date from calendar as the picker listener just set it, shows it on the third card
     * and rebuilds the slots.
     */
    private void onDateChosen() {

        Date chosenDate = calendar.getTime();
        selectedDateTV.setText(AppUtils.formatDate(chosenDate));
        selectedDate = chosenDate;
        loadTimeSlots();
    }

    /**
     * position indexes the current timeSlots, so it stays valid only until the next loadTimeSlots
     * replaces the list.
     */
    @Override
    public void onTimeSlotSelected(int position) {
        selectedDateTimeProceedBtnIV.setVisibility(View.VISIBLE);
        selectedTimeSlot = timeSlots.get(position);
    }

    // Builds hourly slots from the start time (two hours from now for today, 10 AM otherwise) until 7 PM
    private void loadTimeSlots() {

        timeSlots = new ArrayList<>();
        // All three formats use a 12-hour clock with an AM/PM marker in the default locale, so
        // parsing the literal 10:00 AM and 07:00 PM strings below depends on that locale using
        // those markers.
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");

        String selectedDateStr = dateFormat.format(selectedDate);

        String startTimeStr;
        String startDateStr = selectedDateStr;

        // Only the todayDate instance set by selectTodayAction matches; a picked date cannot,
        // because the picker's minimum is two days ahead. Example: today at 13:40 starts at 15:40,
        // which rounds to 16:00, giving slots at 16:00, 17:00 and 18:00.
        if (selectedDate.equals(todayDate)) {
            Date startTime = new Date(selectedDate.getTime() + 2 * 60 * 60 * 1000);
            startTimeStr = timeFormat.format(startTime.getTime());
            // Two hours on may be past midnight: the start then falls on the next day.
            startDateStr = dateFormat.format(startTime);
        } else {
            startTimeStr = "10:00 AM";
        }

        // If parsing fails slotsStart stays null and roundToHour then throws; slotsEnd being null only
        // yields no slots.
        Date slotsStart = null, slotsEnd = null;
        try {
            slotsStart = dateTimeFormat.parse(startDateStr + " " + startTimeStr);
            slotsEnd = dateTimeFormat.parse(selectedDateStr + " 07:00 PM");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Rounding also applies to other days, where the 10:00 AM start is already a whole hour
        // and stays unchanged.
        long startTime = roundToHour(slotsStart).getTime();

        if (slotsEnd != null) {
            long endTime = slotsEnd.getTime();
            // Strict less-than leaves out a slot starting at 7 PM. From about 16:30 today the
            // start rounds to 19:00 or later, and a start past midnight lands on the next day, so
            // in both cases the list stays empty and the no-slot message shows.
            while (startTime < endTime) {
                Date dateSlot = new Date(startTime);
                DateSlot slot = new DateSlot();
                slot.setDateSlot(dateSlot);
                slot.setIsSelected(Boolean.FALSE);
                timeSlots.add(slot);
                // Steps by a fixed hour in milliseconds rather than by calendar hours.
                startTime += 60 * 60 * 1000;
            }
        }

        updateTimeSlotList();
    }

    public void backToHomeAction() {
        super.onBackPressed();
    }

    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException, which
     * happens when the version check skipped registration; the catch keeps onDestroy from failing.
     */
    protected void unregisterConnectivityReceiver() {
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_time_slot);
        ButterKnife.bind(this);

        // getSerializableExtra returns null for a missing key, and such a null is carried through
        // to the next screen unchanged.
        selectedService = (ServiceItem2) getIntent().getSerializableExtra("SelectedService");
        selectedSubServices = (List<SubCategory>) getIntent().getSerializableExtra("SelectedSubServiceList");
        otherService = getIntent().getStringExtra("OtherService");
        selectedAddress = (Address2) getIntent().getSerializableExtra("SelectedAddress");

        // The callback receives the connection state, and only a lost connection produces the
        // dialog.
        connectivityReceiver = new ConnectivityReceiver(isConnected -> {
            if (!isConnected) {
                AppUtils.showNoInternetDialog(this);
            }
        });
        registerConnectivityReceiver();

        // initDates writes to views that ButterKnife.bind assigned above, so it has to run after
        // the bind.
        initDates();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterConnectivityReceiver();
    }

    /**
     * Highlights the custom date card and opens a picker starting at calendar's current date, with
     * days earlier than two days from now disabled, so today and tomorrow can only come from their
     * own cards. Slots are rebuilt only once a date is confirmed, but the proceed button is hidden
     * right away.
     */
    public void selectDateAction() {
        selectedDateTimeProceedBtnIV.setVisibility(View.GONE);
        todayDateMCV.setBackgroundResource(R.drawable.grey_border_rectangle_corner_shape);
        todayDateTV.setTextColor(getResources().getColor(R.color.grey));
        todayTitleTV.setTextColor(getResources().getColor(R.color.grey));
        tomorrowDateMCV.setBackgroundResource(R.drawable.grey_border_rectangle_corner_shape);
        tomorrowDateTV.setTextColor(getResources().getColor(R.color.grey));
        tomorrowTitleTV.setTextColor(getResources().getColor(R.color.grey));
        selectDateMCV.setBackgroundResource(R.drawable.orange_bg_rectangle_corner_shape);
        selectedDateTV.setTextColor(getResources().getColor(R.color.bms_olive));
        selectedDateTitleTV.setTextColor(getResources().getColor(R.color.bms_olive));

        selectDateCalenderIconIV.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);

        DatePickerDialog datePickerDialog = new DatePickerDialog(DateTimeSlotActivity.this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        Calendar minDate = Calendar.getInstance(TimeZone.getDefault());
        minDate.add(Calendar.DAY_OF_YEAR, 2);

        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Relies on a slot having been chosen: onTimeSlotSelected both sets selectedTimeSlot and
     * reveals the button that triggers this method.
     */
    public void selectTimeSlotProceedAction() {
        Intent finalPriceIntent = new Intent(this, FinalPriceActivity.class);
        finalPriceIntent.putExtra("SelectedService", selectedService);
        // The cast selects the Serializable overload of putExtra, matching how the list was read
        // in onCreate; only the slot's Date, not the DateSlot object, is sent.
        finalPriceIntent.putExtra("SelectedSubServiceList", (Serializable) selectedSubServices);
        finalPriceIntent.putExtra("OtherService", otherService);
        finalPriceIntent.putExtra("SelectedAddress", selectedAddress);

        finalPriceIntent.putExtra("SelectedTimeSlot", selectedTimeSlot.getDateSlot());
        startActivity(finalPriceIntent);
    }

    /**
     * Marks the today card active and the other two inactive, then rebuilds slots for todayDate,
     * so the two-hour lead applies.
     */
    public void selectTodayAction() {
        selectedDateTimeProceedBtnIV.setVisibility(View.GONE);
        todayDateMCV.setBackgroundResource(R.drawable.orange_bg_rectangle_corner_shape);
        todayDateTV.setTextColor(getResources().getColor(R.color.bms_olive));
        todayTitleTV.setTextColor(getResources().getColor(R.color.bms_olive));
        tomorrowDateMCV.setBackgroundResource(R.drawable.grey_border_rectangle_corner_shape);
        tomorrowDateTV.setTextColor(getResources().getColor(R.color.grey));
        tomorrowTitleTV.setTextColor(getResources().getColor(R.color.grey));
        selectDateMCV.setBackgroundResource(R.drawable.grey_border_rectangle_corner_shape);
        selectedDateTV.setTextColor(getResources().getColor(R.color.grey));
        selectedDateTitleTV.setTextColor(getResources().getColor(R.color.grey));

        selectDateCalenderIconIV.setColorFilter(ContextCompat.getColor(this, R.color.bms_light_orange), PorterDuff.Mode.SRC_IN);

        selectedDate = todayDate;
        loadTimeSlots();
    }

    /**
     * Same restyling for tomorrow; since tomorrowDate is a different instance from todayDate, its
     * slots start at 10:00 AM.
     */
    public void selectTomorrowAction() {
        selectedDateTimeProceedBtnIV.setVisibility(View.GONE);
        todayDateMCV.setBackgroundResource(R.drawable.grey_border_rectangle_corner_shape);
        todayDateTV.setTextColor(getResources().getColor(R.color.grey));
        todayTitleTV.setTextColor(getResources().getColor(R.color.grey));

        tomorrowDateMCV.setBackgroundResource(R.drawable.orange_bg_rectangle_corner_shape);
        tomorrowDateTV.setTextColor(getResources().getColor(R.color.bms_olive));
        tomorrowTitleTV.setTextColor(getResources().getColor(R.color.bms_olive));

        selectDateMCV.setBackgroundResource(R.drawable.grey_border_rectangle_corner_shape);
        selectedDateTV.setTextColor(getResources().getColor(R.color.grey));
        selectedDateTitleTV.setTextColor(getResources().getColor(R.color.grey));

        selectDateCalenderIconIV.setColorFilter(ContextCompat.getColor(this, R.color.bms_light_orange), PorterDuff.Mode.SRC_IN);

        selectedDate = tomorrowDate;
        loadTimeSlots();
    }
}
