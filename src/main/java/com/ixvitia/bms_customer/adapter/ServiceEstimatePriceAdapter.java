/*
 * Lists SubCategory entries as editable estimate rows showing name, quantity, a price estimated
 * from the subcategory's pricing tiers, and a frequency spinner with quantity step controls. The
 * adapter applies no edits itself: the holder reports a new quantity or frequency, with the row
 * position, to the constructing context, which must implement both listener interfaces. Each bind
 * rebuilds the spinner's options, adapter and selection from the SubCategory.
 */
package com.ixvitia.bms_customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvitia.bms_customer.R;

import app.listener.QuantityChangeListener;
import app.listener.FrequencyChangeListener;
import app.model.SubCategoryPricing;
import app.model.SubCategory;

import java.util.ArrayList;
import java.util.List;

public class ServiceEstimatePriceAdapter extends RecyclerView.Adapter<ServiceEstimatePriceAdapter.ViewHolder> {

    private Context context;
    private List<SubCategory> items;
    private QuantityChangeListener quantityListener;
    private FrequencyChangeListener frequencyListener;

    public ServiceEstimatePriceAdapter(Context context, List<SubCategory> items) {
        this.context = context;
        this.items = items;
        // Both casts run at construction, so a context lacking either interface throws
        // ClassCastException here.
        this.quantityListener = (QuantityChangeListener) context;
        this.frequencyListener = (FrequencyChangeListener) context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each row keeps the options list of its own bind.
        List<String> frequencyOptions = new ArrayList<>();
        frequencyOptions.add("one time");
        holder.frequencyOptions = frequencyOptions;
        holder.position = position;
        SubCategory subCategory = items.get(position);
        holder.selectedTypeOfServiceTv.setText(subCategory.getName());
        holder.serviceQuantityValue.setText(String.valueOf(subCategory.getQuantity()));
        List<SubCategoryPricing> pricing = subCategory.getSubCategoryPricing();
        double estimatePrice = 0;
        // j falls from the selected quantity to 1; if no tier ever matches both quantity and
        // frequency, the quantity-only match at the smallest j is kept. Example: quantity 5,
        // frequency ONE_TIME, tiers (3, QUARTERLY, 90) and (1, ONE_TIME, 100): j=3 sets 90*5=450,
        // then j=1 matches fully and ends the search with 500. If no tier is at or below the
        // quantity, the estimate stays 0.
        int j = subCategory.getQuantity();
        // Step the quantity down over the pricing tiers; a tier matching both quantity and frequency ends the search
        tierSearch:
        while (j > 0) {
            for (SubCategoryPricing p : pricing) {
                if (j == p.getQuantity() && p.getFrequency().equalsIgnoreCase(subCategory.getFrequency())) {
                    // The tier price is multiplied by the full selected quantity, not by the
                    // tier's own quantity.
                    estimatePrice = p.getSkiltracTechnicianPrice() * subCategory.getQuantity();
                    break tierSearch;
                }
                else if (j == p.getQuantity()) {
                    estimatePrice = p.getSkiltracTechnicianPrice() * subCategory.getQuantity();
                }
            }
            j--;
        }
        holder.estimatePriceTv.setText(String.valueOf(estimatePrice));
        // "quarterly" is added only when some tier has QUARTERLY frequency, so spinner index 1
        // exists only then.
        for (SubCategoryPricing p : pricing) {
            if (p.getFrequency().equalsIgnoreCase("QUARTERLY")) {
                frequencyOptions.add("quarterly");
                break;
            }
        }
        ServiceFrequencyTypeAdapter typeAdapter = new ServiceFrequencyTypeAdapter(context.getApplicationContext(), frequencyOptions);
        holder.serviceFrequencySpinner.setAdapter(typeAdapter);
        if (subCategory.getFrequency().equalsIgnoreCase("ONE_TIME")) {
            holder.serviceFrequencySpinner.setSelection(0);
            // The tag records the index set by this bind for updateFrequencyAction to compare
            // against; a frequency other than the two codes sets neither the selection nor the
            // tag.
            holder.serviceFrequencySpinner.setTag(R.id.pos, 0);
        } else if (subCategory.getFrequency().equalsIgnoreCase("QUARTERLY")) {
            holder.serviceFrequencySpinner.setSelection(1);
            holder.serviceFrequencySpinner.setTag(R.id.pos, 1);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.service_estimate_price_item, null));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Adapter position from the last bind; the actions use it to read the stored quantity and
         * to identify the row in callbacks.
         */
        private int position;

        TextView selectedTypeOfServiceTv;

        TextView serviceQuantityValue;

        private Integer quantity;

        private List<String> frequencyOptions;

        TextView estimatePriceTv;

        Spinner serviceFrequencySpinner;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void serviceQuantityDecreaseAction() {
            quantity = items.get(position).getQuantity();
            // The quantity has a floor of 1: at quantity 1 no callback fires, while increase has
            // no cap, so 4 reports 5.
            if (quantity > 1) {
                quantity -= 1;
                quantityListener.onQuantityChanged(position, quantity);
            }
        }

        void serviceQuantityIncreaseAction() {
            quantity = items.get(position).getQuantity();
            quantity += 1;
            quantityListener.onQuantityChanged(position, quantity);
        }

        void updateFrequencyAction(int pos) {
            // The tag is a boxed Integer, so this skips any selection equal to the bound index,
            // such as one following the setSelection in bind; only a different pick is reported.
            if (!serviceFrequencySpinner.getTag(R.id.pos).equals(pos)) {
                String frequency = null;
                if (frequencyOptions.get(pos).equalsIgnoreCase("one time")) {
                    frequency = "ONE_TIME";
                } else if (frequencyOptions.get(pos).equalsIgnoreCase("quarterly")) {
                    frequency = "QUARTERLY";
                }
                // Only the first two indices are reported; frequency stays null if the option text
                // matches neither label.
                if (pos == 0 || pos == 1)
                    frequencyListener.onFrequencyChanged(position, frequency);
            }
        }
    }

}
