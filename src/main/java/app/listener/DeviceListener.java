package app.listener;

/**
 * The devices tab asks the dashboard for the first page again, or sets the next page.
 */
public interface DeviceListener {
    void refreshOrders();

    void setRequestPage(Integer page);
}
