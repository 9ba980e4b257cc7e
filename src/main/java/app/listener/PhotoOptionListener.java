package app.listener;

/**
 * The photo option sheet asks for the camera or the gallery.
 */
public interface PhotoOptionListener {
    /**
     * Camera and gallery are the two sources the sheet offers.
     */
    void openCamera();

    void openGallery();
}
