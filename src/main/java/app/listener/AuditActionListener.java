package app.listener;

import app.model.AuditPackage;

/**
 * Told when an audit plan is chosen from the subscriptions list.
 */
public interface AuditActionListener {
    void onAuditSelected(AuditPackage audit);
}
