package app.listener;

/**
 * The devices tab asks the dashboard for the first page of devices again, or for another page.
 */
public interface DeviceListener {
    /**
     * Reloads from the first page; loadDevicesPage fetches any other page.
     */
    void loadDevices();

    void loadDevicesPage(Integer page);
}
