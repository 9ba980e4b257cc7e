package app.listener;

/**
 * The bookings screens ask the dashboard for orders by status and by page.
 */
public interface OrderListener extends StatusFilterListener, CityPageListener {
}
