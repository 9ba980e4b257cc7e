package app.listener;

import app.model.SelectableStatus;

/**
 * Told when a status tab is chosen in the bookings list.
 */
public interface OrderStatusListener {
    /**
     * Receives the tab's SelectableStatus, not just its status text.
     */
    void onStatusSelected(SelectableStatus status);
}
