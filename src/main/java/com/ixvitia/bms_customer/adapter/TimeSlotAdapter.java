/*
 * Selection lives in the DateSlot items. Binding colours each row from its item's isSelected flag,
 * and a tap clears every flag, sets the tapped one, redraws all rows, then reports the position to
 * the listener.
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

import app.listener.TimeSlotListener;
import app.model.DateSlot;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Shows the hourly time slots of a day; tapping one marks it as the only selected slot and tells
 * the context, which must implement TimeSlotListener.
 */
public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.ViewHolder> {
    private Context context;
    private List<DateSlot> timeSlots;
    private TimeSlotListener listener;

    public TimeSlotAdapter(Context context, List<DateSlot> timeSlots) {
        this.context = context;
        this.timeSlots = timeSlots;
        // Throws ClassCastException at construction if the context does not implement
        // TimeSlotListener.
        this.listener = (TimeSlotListener) context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.position = position;
        DateSlot slot = timeSlots.get(position);
        // hh is a 12-hour clock and a adds AM or PM, so a slot at 14:30 shows as 02:30 PM; the
        // formatter uses the default locale.
        holder.timeSlotTV.setText(new SimpleDateFormat("hh:mm a").format(slot.getDateSlot()));
        // A null flag counts as unselected.
        if (Boolean.TRUE.equals(slot.getIsSelected())) {
            holder.timeSlotTV.setBackgroundResource(R.drawable.orange_bg_rectangle_corner_shape);
            holder.timeSlotTV.setTextColor(context.getResources().getColor(R.color.bms_olive));
        } else {
            holder.timeSlotTV.setBackgroundResource(R.drawable.grey_border_rectangle_corner_shape);
            holder.timeSlotTV.setTextColor(context.getResources().getColor(R.color.grey));
        }
    }

    @Override
    public int getItemCount() {
        return timeSlots.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_slot_item, null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private int position;

        TextView timeSlotTV;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void selectTimeSlotAction() {
            // Clearing every slot first keeps at most one selected: tapping slot 2 after slot 0
            // leaves only slot 2 set.
            for (DateSlot slot : timeSlots) {
                slot.setIsSelected(Boolean.FALSE);
            }
            timeSlots.get(position).setIsSelected(Boolean.TRUE);
            // Redraws the whole list, since both the previously selected row and the new one
            // change colour.
            notifyDataSetChanged();
            // Called after the data changes, so the listener already sees the tapped slot marked.
            listener.onTimeSlotSelected(position);
        }
    }
}
