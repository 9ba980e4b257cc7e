/*
 * Bottom sheet that offers a choice between picking a photo from the gallery and taking one with
 * the camera. It inflates its layout, binds its two option rows and sends the user's choice to the
 * hosting activity through PhotoOptionListener. The activity, not the sheet, starts the chosen
 * flow.
 */
package com.ixvitia.bms_customer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixvitia.bms_customer.R;

import app.listener.PhotoOptionListener;

public class SelectPhotoOptionBottomSheetFragment extends BottomSheetDialogFragment {

	private PhotoOptionListener callback;

	public SelectPhotoOptionBottomSheetFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_select_photo_option_bottom_sheet, container, false);
		// The host activity must implement PhotoOptionListener, or this cast throws
		// ClassCastException when the view is created; the reference is taken here, so the actions
		// below only work after onCreateView.
		this.callback = (PhotoOptionListener) getActivity();
		ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * dismiss() runs before the callback, so the sheet is on its way out before the gallery or camera
	 * flow starts.
	 */
	public void openGalleryAction() {
		dismiss();
		this.callback.openGallery();
	}

	/**
	 * Same order as the gallery action: the sheet is dismissed, then the camera flow is requested.
	 */
	public void openCameraAction() {
		dismiss();
		this.callback.openCamera();
	}
}
