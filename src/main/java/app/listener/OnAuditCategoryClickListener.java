package app.listener;

/**
 * Told when an audit category tab is chosen.
 */
public interface OnAuditCategoryClickListener {
    /**
     * position indexes the category tabs; it is a boxed Integer, so null is possible.
     */
    void onAuditCategoryClick(Integer position);
}
