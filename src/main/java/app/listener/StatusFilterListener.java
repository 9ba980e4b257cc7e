package app.listener;

/**
 * Asks for the user's bookings with a status, from the first page.
 */
public interface StatusFilterListener {
    /**
     * Takes the plain status string, not a SelectableStatus.
     */
    void onStatusSelected(String status);
}
