/*
 * Sends each tap from the photo options bottom sheet to the fragment's openCameraAction, through a
 * click listener that drops rapid repeat taps.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenCameraClickListener extends DebouncingOnClickListener {
    /**
     * Kept from the constructor, but doClick reads only the fragment.
     */
    final SelectPhotoOptionBottomSheetFragment_ViewBinding binding;
    final SelectPhotoOptionBottomSheetFragment fragment;

    OpenCameraClickListener(final SelectPhotoOptionBottomSheetFragment_ViewBinding bindingViewer, final SelectPhotoOptionBottomSheetFragment bottomSheetFragment) {
        super();
        binding = bindingViewer;
        fragment = bottomSheetFragment;
    }

    @Override
    public void doClick(final View view) {
        fragment.openCameraAction();
    }

}
