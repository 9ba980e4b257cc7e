/*
 * Shows the signed-in customer's service orders as a paged vertical list, filtered by a horizontal
 * row of status tabs. The fragment does not fetch data itself: it passes the chosen status code to
 * the host activity through OrderListener, and the activity answers through onOrdersLoaded or
 * showError. A page numbered 0 rebuilds the list adapter and later pages are appended, so
 * currentPage and totalPages carry pagination state for the scroll and refresh listeners. Row
 * actions for cancel, details and feedback open dialog fragments in the shared
 * order_cancel_alert_dialog_fl container and push them on the activity's back stack.
 */
package com.ixvitia.bms_customer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import app.listener.OrderActionListener;
import app.listener.OrderStatusListener;
import app.listener.OrderListener;
import app.model.ErrorResponse;
import app.model.SelectableStatus;
import app.model.ServiceOrder;
import app.model.ServiceOrderPage;

import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.activity.DashboardActivity;
import com.ixvitia.bms_customer.adapter.OrderAdapter;
import com.ixvitia.bms_customer.adapter.OrderStatusAdapter;
import com.ixvitia.bms_customer.commons.SessionManager;
import com.ixvitia.bms_customer.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements both listener interfaces so the status tab adapter and the order adapter can call
 * back into this fragment.
 */
public class MyBookingsFragment extends Fragment implements  OrderStatusListener, OrderActionListener {

    SwipeRefreshLayout refreshLayout;
    RecyclerView orderStatusRV;
    RecyclerView orderRV;
    TextView noOrderAvailableTV;
    ProgressBar customProgressBar;

    /**
     * Order id read from the "OrderId" argument; a positive value opens that order's details after
     * the first page loads.
     */
    private Long orderIdArg;
    private List<SelectableStatus> statusList;
    private OrderStatusAdapter orderStatusAdapter;
    private List<ServiceOrder> orders;
    private OrderAdapter orderAdapter;
    private ServiceOrder selectedOrder = new ServiceOrder();
    /**
     * Set by showOrderDetails, so a later page-0 reload does not reopen the order passed in the
     * arguments.
     */
    private Boolean detailsShown = Boolean.FALSE;

    OrderListener listener;
    /**
     * Zero-based index of the last loaded page; reset to 0 in setupViews and on every tab change.
     */
    Integer currentPage = 0;
    Integer totalPages;
    /**
     * Status code sent to the server; starts as "ALL" and is changed only by the switch in
     * onStatusSelected.
     */
    String selectedStatus;

    /**
     * Runs from onCreateView after binding. The cast requires the host activity to implement
     * OrderListener. Without an auth token it hands off to the dashboard's login flow and does not
     * load statuses, but the scroll and refresh listeners are attached in both cases.
     */
    private void setupViews() {
        currentPage = 0;
        listener = (OrderListener) getActivity();
        selectedStatus = "ALL";

        String authToken = SessionManager.getInstance().getString("authToken", null);

        if (authToken != null) {
            if (statusList != null && !statusList.isEmpty()) {
                statusList.clear();
            }

            loadStatuses();

        } else {
            ((DashboardActivity)getActivity()).openLogin("MyBookings");
        }

        orderRV.addOnScrollListener(new MyBookingsScrollListener(this));

        refreshLayout.setColorSchemeResources(R.color.bms_blue);
        refreshLayout.setOnRefreshListener(new MyBookingsRefreshListener(this));

    }

    /**
     * Called only for page 0: a new adapter over that page's orders replaces whatever list was
     * shown, and later pages go through orderAdapter.addOrders instead.
     */
    private void setupOrderList() {
        orderRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        orderAdapter = new OrderAdapter(getActivity(), orders, this);
        orderRV.setAdapter(orderAdapter);

        // Open the order passed in the arguments once, on the first page load
        if (!detailsShown && orderIdArg !=null && orderIdArg > 0) {
            showOrderDetails(orderIdArg);
        }
    }


    /**
     * Builds the eight fixed tabs with ids 1 to 8. onStatusSelected switches on these ids, so an
     * id here and its case there must change together.
     */
    private void loadStatuses() {
        statusList = new ArrayList<>();

        SelectableStatus status = new SelectableStatus();
        status.setId(1);
        status.setStatus("All");

        statusList.add(status);

        status = new SelectableStatus();
        status.setId(2);
        status.setStatus("Pending");

        statusList.add(status);

        status = new SelectableStatus();
        status.setId(3);
        status.setStatus("Executive Assigned");

        statusList.add(status);

        status = new SelectableStatus();
        status.setId(4);
        status.setStatus("Cancelled");

        statusList.add(status);

        status = new SelectableStatus();
        status.setId(5);
        status.setStatus("Admin Cancelled");

        statusList.add(status);

        status = new SelectableStatus();
        status.setId(6);
        status.setStatus("In-Progress");

        statusList.add(status);

        status = new SelectableStatus();
        status.setId(7);
        status.setStatus("Payment Pending");

        statusList.add(status);

        status = new SelectableStatus();
        status.setId(8);
        status.setStatus("Completed");

        statusList.add(status);

        setupStatusList();

    }


    /**
     * Marks the first tab ("All") as selected to match the initial "ALL" code, then asks the
     * activity for that status's orders.
     */
    private void setupStatusList() {
        statusList.get(0).setIsSelected(true);

        orderStatusRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        orderStatusAdapter = new OrderStatusAdapter(getActivity(), statusList, this);
        orderStatusRV.setAdapter(orderStatusAdapter);

        listener.onStatusSelected(selectedStatus);

    }


    /**
     * The message "Orders not found", compared ignoring case, is treated as an empty result and
     * shows the empty-state text. Any other message is shown through AppUtils.showMessage.
     */
    public void showError(ErrorResponse errorResponse) {
        if (errorResponse.getMessage().equalsIgnoreCase("Orders not found")) {
            if (orderRV.getVisibility() == View.VISIBLE) {
                orderRV.setVisibility(View.GONE);
            }

            noOrderAvailableTV.setVisibility(View.VISIBLE);
        } else {
            AppUtils.showMessage(getActivity(), errorResponse.getMessage());
        }
    }

    @Override
    public void showCancelDialog(ServiceOrder order) {
        // Passes the order id under the key "orderId". replace swaps out any dialog already in the
        // shared container, and the back stack entry lets Back remove it. requireNonNull throws if
        // the fragment is no longer attached to an activity.
        selectedOrder = order;

        Fragment orderCancelDialogFragment = new OrderCancelDialogFragment();
        Bundle args = new Bundle();
        args.putLong("orderId", selectedOrder.getId());
        orderCancelDialogFragment.setArguments(args);

        FragmentTransaction ft = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.order_cancel_alert_dialog_fl, orderCancelDialogFragment);
        ft.addToBackStack(getActivity().getPackageName());
        ft.commit();
    }


    public void showToast(String message) {
        AppUtils.showMessage(getActivity(), message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_boookings, container, false);

        ButterKnife.bind(this, view);

        // A missing "OrderId" key yields 0, which setupOrderList ignores.
        if (getArguments() != null) {
            orderIdArg = getArguments().getLong("OrderId", 0);
        }

        setupViews();

        return view;
    }


    /**
     * Called by the host with one page. For example, a page with currentPage 0 builds a new
     * adapter, while currentPage 2 appends its orders to the existing one. A null or empty list
     * hides the list and shows the empty text, and currentPage and totalPages keep their previous
     * values.
     */
    public void onOrdersLoaded(ServiceOrderPage orderPage) {
        if (orderPage.getOrderList() != null && !orderPage.getOrderList().isEmpty()) {
            if (noOrderAvailableTV.getVisibility() == View.VISIBLE) {
                noOrderAvailableTV.setVisibility(View.GONE);
            }
            orderRV.setVisibility(View.VISIBLE);

            orders = orderPage.getOrderList();
            currentPage = orderPage.getCurrentPage();
            totalPages = orderPage.getTotalPages();

            if (currentPage == 0) {
                setupOrderList();
            } else {
                orderAdapter.addOrders(orders);
            }

        } else {
            noOrderAvailableTV.setVisibility(View.VISIBLE);
            orderRV.setVisibility(View.GONE);
        }

    }

    /**
     * Scrolls the tab row to the tapped tab, resets pagination, moves the highlight, maps the tab
     * id to a server status code and asks the activity for that status's orders.
     */
    @Override
    public void onStatusSelected(SelectableStatus status) {

        LinearLayoutManager layoutManager = (LinearLayoutManager) orderStatusRV.getLayoutManager();
        int spaceLeft = 0;
        if (layoutManager != null) {
            // Visible tab span. For example, first visible position 0 and last visible position 4
            // give 4, which makes the offset 2.
            spaceLeft = layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition();
        }

        int offset = spaceLeft / 2;

        // indexOf finds the tapped tab through SelectableStatus equality, giving -1 if no tab in
        // statusList matches it.
        orderStatusRV.scrollToPosition(statusList.indexOf(status));
        orderStatusRV.setScrollY(offset);

        currentPage = 0;
        totalPages = 0;
        for (SelectableStatus statusItem : statusList) {
            // Selection compares labels ignoring case, so every tab whose label matches the tapped
            // one is highlighted.
            if (statusItem.getStatus().equalsIgnoreCase(status.getStatus())) {
                statusItem.setIsSelected(true);
            } else {
                statusItem.setIsSelected(false);
            }
        }

        orderStatusAdapter.notifyDataSetChanged();

        // Map the selected tab to the order status sent to the server
        switch (status.getId()) {
            case 1:
                selectedStatus = "ALL";
                break;
            case 2:
                selectedStatus = "PENDING";
                break;
            case 3:
                selectedStatus = "EXECUTIVE_ASSIGNED";
                break;
            case 4:
                selectedStatus = "CANCELLED";
                break;
            case 5:
                selectedStatus = "ADMIN_CANCELLED";
                break;
            case 6:
                selectedStatus = "IN_PROGRESS";
                break;
            // Tab 7, labelled "Payment Pending", sends FULFILLED, and tab 8, labelled "Completed",
            // sends PAID.
            case 7:
                selectedStatus = "FULFILLED";
                break;
            case 8:
                selectedStatus = "PAID";
                break;
            // An id outside 1 to 8 keeps the previous selectedStatus.
            default:
                break;

        }

        // Hides the old status's list until onOrdersLoaded shows the first page for the new
        // status.
        orderRV.setVisibility(View.GONE);

        listener.onStatusSelected(selectedStatus);
    }

    @Override
    public void showOrderDetails(Long orderId) {
        // Set before the dialog opens, so the order from the arguments is shown at most once. The
        // id goes under "OrderId", capitalized unlike the "orderId" key used by the cancel and
        // feedback dialogs.
        detailsShown = true;

        Fragment orderInfoDialogFragment = new OrderDetailsInfoDialogFragment();

        Bundle args = new Bundle();
        args.putLong("OrderId", orderId);

        orderInfoDialogFragment.setArguments(args);

        FragmentTransaction ft = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.order_cancel_alert_dialog_fl, orderInfoDialogFragment);
        ft.addToBackStack(getActivity().getPackageName());
        ft.commit();
    }

    @Override
    public void showFeedbackDialog(ServiceOrder order) {
        selectedOrder = order;

        Fragment orderFeedbackDialogFragment = new ServiceFeedbackDialogFragment();
        Bundle args = new Bundle();
        args.putLong("orderId", selectedOrder.getId());
        orderFeedbackDialogFragment.setArguments(args);

        FragmentTransaction ft = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        // Uses add rather than replace, so the feedback dialog stacks on top of any fragment
        // already in the container.
        ft.add(R.id.order_cancel_alert_dialog_fl, orderFeedbackDialogFragment);
        ft.addToBackStack(getActivity().getPackageName());
        ft.commit();
    }
}
