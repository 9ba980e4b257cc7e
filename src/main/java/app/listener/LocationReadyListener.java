package app.listener;

/**
 * Told by LocationService when the location settings are ready and a location can be read.
 */
public interface LocationReadyListener {
    /**
     * Called only once settings are ready, so a location read may follow.
     */
    void onLocationReady();
}
