/*
 * Debounced click handler for the photo option sheet: each accepted tap calls the fragment's
 * openGalleryAction, and DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenGalleryClickListener extends DebouncingOnClickListener {
  final SelectPhotoOptionBottomSheetFragment_ViewBinding binding;

  final SelectPhotoOptionBottomSheetFragment fragment;

  OpenGalleryClickListener(SelectPhotoOptionBottomSheetFragment_ViewBinding binding, SelectPhotoOptionBottomSheetFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.openGalleryAction();
  }
}
