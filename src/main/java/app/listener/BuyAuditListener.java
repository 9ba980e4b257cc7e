package app.listener;

import com.google.gson.JsonObject;

/**
 * The buy-audit dialog hands its filled order to the audit screen.
 */
public interface BuyAuditListener {
    /**
     * Receives the order fields the dialog filled, as a Gson JsonObject.
     */
    void requestBuyAudit(JsonObject params);
}
