package app.listener;

import app.model.ServicePackage;

/**
 * Told when an AMC plan is chosen from the subscriptions list.
 */
public interface AmcActionListener {
    /**
     * Gets the whole plan, so the receiver can read its price and services.
     */
    void onAmcSelected(ServicePackage amc);
}
