package app.listener;

/**
 * Told when the quantity of a chosen sub-service changes.
 */
public interface QuantityChangeListener {
    /**
     * position indexes the sub-services; quantity is boxed, so null is possible.
     */
    void onQuantityChanged(int position, Integer quantity);
}
