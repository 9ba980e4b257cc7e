/*
 * Connects the photo-option sheet's layout to its two actions. The constructor finds the gallery
 * and camera rows and gives each one a click listener built with this binding and the fragment.
 * unbind releases those listeners once, and a second call throws.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvitia.bms_customer.R;

public class SelectPhotoOptionBottomSheetFragment_ViewBinding implements Unbinder {

    private SelectPhotoOptionBottomSheetFragment target;

    private View galleryRow;
    private View cameraRow;

    public SelectPhotoOptionBottomSheetFragment_ViewBinding(final SelectPhotoOptionBottomSheetFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the inflated layout, and the
        // description string goes into that error message, so a renamed or removed row fails at
        // bind time.
        View view = Utils.findRequiredView(source, R.id.gallery_rl, "method 'openGalleryAction'");
        this.galleryRow = view;
        view.setOnClickListener(new OpenGalleryClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.camera_rl, "method 'openCameraAction'");
        this.cameraRow = view;
        view.setOnClickListener(new OpenCameraClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the listeners removes each row's reference to the listener objects that hold
        // the fragment.
        this.galleryRow.setOnClickListener(null);
        this.galleryRow = null;
        this.cameraRow.setOnClickListener(null);
        this.cameraRow = null;

    }
}
