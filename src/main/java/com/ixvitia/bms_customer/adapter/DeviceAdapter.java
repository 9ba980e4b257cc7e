/*
 * Lists devices with a brand icon, category name and bracketed brand name, and routes edit, delete
 * and warranty taps to a DeviceActionListener. Each bind records the row index in the holder, and
 * the three action methods read that index and pass the matching DeviceInfo to the listener.
 * addDevices appends to the list given to the constructor and refreshes every row, which also
 * renews the stored indexes.
 */
package com.ixvitia.bms_customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.fragment.MyDevicesFragment;
import com.ixvitia.bms_customer.utils.AppUtils;

import app.listener.DeviceActionListener;
import app.model.DeviceInfo;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {
    private List<DeviceInfo> devices;
    private Context context;
    private DeviceActionListener listener;

    @Override
    public void onBindViewHolder(DeviceAdapter.ViewHolder holder, int position) {
        holder.position = position;

        DeviceInfo device = devices.get(position);

        // With a null brand image URL no image load is started and the row's icon is cleared.
        if (device.getBrandImageUrl() != null) {
            AppUtils.loadImage(context, device.getBrandImageUrl(), holder.brandIconIV);
        } else {
            Glide.with(context).clear(holder.brandIconIV);
        }
        holder.deviceNameTV.setText(device.getProductCategoryName());
        // For a brand name "Brand A" the text becomes "(Brand A)".
        holder.deviceBrandTV.setText(String.format("(%s)", device.getBrandName()));
    }

    public void addDevices(List<DeviceInfo> deviceInfoList) {
        // The adapter holds the caller's list, not a copy, so this also grows that list.
        devices.addAll(deviceInfoList);
        // Rebinding every row here keeps each holder's stored position in step with the enlarged
        // list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_device_item, null);
        return new DeviceAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private int position;

        ImageView brandIconIV;

        TextView deviceNameTV;

        TextView deviceBrandTV;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each action passes the DeviceInfo for the row this holder was last bound to.
         */
        void deviceUpdateAction() {
            listener.openDeviceEditor(devices.get(position));
        }

        void deviceDeleteAction() {
            listener.confirmDeleteDevice(devices.get(position));
        }

        void checkWarranty() {
            listener.checkWarranty(devices.get(position));
        }
    }

    /**
     * Throws ClassCastException if the fragment's activity does not implement
     * DeviceActionListener.
     */
    public DeviceAdapter(Context context, List<DeviceInfo> devices, MyDevicesFragment fragment) {
        this.context = context;
        this.devices = devices;
        // Device actions are handled by the fragment's host activity
        this.listener = (DeviceActionListener) fragment.getActivity();
    }
}
