/*
 * Passes the spinner position the user picks to BuyAmcDialogFragment.selectedState.
 */
package com.ixvitia.bms_customer.fragment;

import android.view.View;
import android.widget.AdapterView;

class BuyAmcStateSelectionListener implements AdapterView.OnItemSelectedListener
{
    final BuyAmcDialogFragment_ViewBinding binding;
    
    final BuyAmcDialogFragment fragment;
    
    BuyAmcStateSelectionListener(BuyAmcDialogFragment_ViewBinding buyAmcDialogFragment_ViewBinding, BuyAmcDialogFragment buyAmcDialogFragment) {
        this.binding = buyAmcDialogFragment_ViewBinding;
        this.fragment = buyAmcDialogFragment;
    }
    
    /**
     * Only the position is forwarded; the row view and id are ignored. AdapterView also reports
     * the initial selection, so selectedState can run before any user choice.
     */
    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        this.fragment.selectedState(position);
    }
    
    /**
     * Clearing the selection is ignored, so the fragment keeps its last chosen position.
     */
    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
