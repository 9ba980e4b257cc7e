/*
 * Sends a debounced tap on its bound view to MyDevicesFragment.viewAddDeviceDialogAction.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewAddDeviceListener extends DebouncingOnClickListener
{
    final MyDevicesFragment_ViewBinding binding;
    
    final MyDevicesFragment fragment;
    
    ViewAddDeviceListener(MyDevicesFragment_ViewBinding myDevicesFragment_ViewBinding, MyDevicesFragment myDevicesFragment) {
        this.binding = myDevicesFragment_ViewBinding;
        this.fragment = myDevicesFragment;
    }
    
    /**
     * Taps before the debounce base re-enables clicks on the next frame are ignored, so a burst
     * triggers the action once.
     */
    @Override
    public void doClick(final View view) {
        this.fragment.viewAddDeviceDialogAction();
    }
}
