package app.listener;

import app.model.ServiceItem2;

/**
 * The home tab asks the dashboard to open a service or to search the services.
 */
public interface DashboardActionListener {
    void onServiceSelected(ServiceItem2 service);

    /**
     * Takes the search box text, which a chosen suggestion fills with its name.
     */
    void searchServices(String query);
}
