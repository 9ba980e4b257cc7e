package app.listener;

import app.model.ServiceCategory;

/**
 * Told when an audit plan is chosen from the subscriptions list.
 */
public interface AuditActionListener {
    /**
     * Gets the whole plan, so the receiver can read its price and services.
     */
    void onAuditSelected(ServiceCategory audit);
}
