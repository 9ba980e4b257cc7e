package app.listener;

import app.model.ServiceCategory;

/**
 * The home tab asks the dashboard to open a service or to search the services.
 */
public interface DashboardActionListener {
    void onServiceSelected(ServiceCategory service);

    void searchServices(String query);
}
