package app.listener;

/**
 * Told when an AMC category tab is chosen.
 */
public interface OnAmcCategoryClickListener {
    /**
     * position indexes the category tabs; it is a boxed Integer, so null is possible.
     */
    void onAmcCategoryClick(Integer position);
}
