package app.listener;

import app.model.DeviceInfo;

/**
 * The device list's row actions: edit, delete and warranty check.
 */
public interface DeviceActionListener {
    /**
     * Each action receives the row's full DeviceInfo, not only its id.
     */
    void openDeviceEditor(DeviceInfo device);

    void confirmDeleteDevice(DeviceInfo device);

    void checkWarranty(DeviceInfo device);
}
