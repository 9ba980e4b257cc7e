/*
 * Shows SubCategory entries read-only, with name, quantity and an estimated price. It uses the
 * same descending tier search as the estimate adapter, but has no frequency controls and no
 * callbacks.
 */
package com.ixvitia.bms_customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvitia.bms_customer.R;

import app.model.SubCategoryPricing;
import app.model.SubCategory;

import java.util.List;

public class ServiceFinalPriceAdapter extends RecyclerView.Adapter<ServiceFinalPriceAdapter.ViewHolder> {

    private Context context;
    private List<SubCategory> items;

    public ServiceFinalPriceAdapter(Context context, List<SubCategory> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubCategory subCategory = items.get(position);
        holder.selectedTypeOfServiceTv.setText(subCategory.getName());
        holder.serviceQuantityValue.setText(String.valueOf(subCategory.getQuantity()));
        // The tier lookup walks j from the quantity down to 1; a full match on quantity and
        // frequency stops the search, and quantity-only matches are kept until overwritten.
        // Example: quantity 2, frequency QUARTERLY, tiers (2, ONE_TIME, 60) and (2, QUARTERLY,
        // 55): at j=2 the first tier sets 120, then the second matches fully and ends the search
        // with 110.
        List<SubCategoryPricing> pricing = subCategory.getSubCategoryPricing();
        double estimatePrice = 0;
        int j = subCategory.getQuantity();
        // Step the quantity down over the pricing tiers; a tier matching both quantity and frequency ends the search
        tierSearch:
        while (j > 0) {
            for (SubCategoryPricing p : pricing) {
                // The receiver here is the subcategory's frequency, so a tier with a null
                // frequency fails the full match instead of throwing.
                if (j == p.getQuantity() && subCategory.getFrequency().equalsIgnoreCase(p.getFrequency())) {
                    estimatePrice = p.getSkiltracTechnicianPrice() * subCategory.getQuantity();
                    break tierSearch;
                }
                else if (j == p.getQuantity()) {
                    estimatePrice = p.getSkiltracTechnicianPrice() * subCategory.getQuantity();
                }
            }
            j--;
        }
        // Shown via String.valueOf(double), so 110 appears as "110.0"; with no tier at or below
        // the quantity, "0.0" is shown.
        holder.estimatePriceTv.setText(String.valueOf(estimatePrice));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.service_final_price_item, null));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView selectedTypeOfServiceTv;

        TextView serviceQuantityValue;

        TextView estimatePriceTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
