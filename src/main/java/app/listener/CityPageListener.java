package app.listener;

/**
 * Asks for a page of the user's bookings.
 */
public interface CityPageListener {
    /**
     * The page is a boxed Integer, so callers may pass null.
     */
    void onPageSelected(Integer page);
}
