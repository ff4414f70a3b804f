/*
 * Lists saved delivery addresses in a RecyclerView and turns taps into ScrollerTOTopListener
 * callbacks. The adapter keeps its own copy of the caller's list, which setData replaces as a
 * whole. Each row is inflated from adapter_address_list, and its child views are looked up once in
 * MyViewHold. onBindViewHolder fills in the name, the phone, a joined address line and a
 * default-address icon, then wires four click targets to the row's AddressResponse.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.AddressResponse;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHold> {

    /**
     * Callbacks for a tap on the whole row, on defaultSelect, on cancleRela and on editRela; each
     * one receives the AddressResponse bound to that row.
     */
    public interface ScrollerTOTopListener {
        void itemClickListener(AddressResponse address);

        void editdefault(AddressResponse address);

        void cancleaddress(AddressResponse address);

        void editaddress(AddressResponse address);
    }

    private ScrollerTOTopListener scrollerTOTopListener;
    /**
     * This is the adapter's own list, filled by copying, so adding to or removing from the
     * caller's list has no effect here until setData is called.
     */
    private ArrayList<AddressResponse> mList = new ArrayList<>();
    private Context mContext;

    public AddressAdapter(Context context, ArrayList<AddressResponse> list,
                          ScrollerTOTopListener listener) {
        this.mContext = context;
        mList.addAll(list);
        scrollerTOTopListener = listener;
    }

    public void setData(ArrayList<AddressResponse> list){
        // Clears, copies and redraws every row; passing in the list the adapter was built with
        // works because the adapter never holds that list object itself.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return new MyViewHold(LayoutInflater.from(mContext).inflate(R.layout.adapter_address_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHold holder, final int position) {
        final AddressResponse addressItem = mList.get(position);
        holder.txtName.setText(addressItem.recipient);
        holder.txtPhone.setText(addressItem.phone);
        // Joins province, city, county and street with no separator, so "A", "B", "C" and "12
        // Road" give "ABC12 Road".
        holder.txtAddress.setText(addressItem.getProvinceName() + addressItem.getCityName() + addressItem.getCountyName() + addressItem.getAddress());

        // Only the exact string "Y" marks the default address; any other value shows the
        // unselected icon.
        if (addressItem.getIsPrimary().equals("Y")) {
            holder.defaultImg.setImageResource(R.drawable.ic_check_roundnew);
        } else {
            holder.defaultImg.setImageResource(R.drawable.ic_unselected_round);
        }

        // The listeners are reset on each bind and capture addressItem, so a recycled row reports
        // the address it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollerTOTopListener.itemClickListener(addressItem);
            }
        });
        holder.cancleRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollerTOTopListener.cancleaddress(addressItem);
            }
        });
        holder.defaultSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollerTOTopListener.editdefault(addressItem);
            }
        });
        holder.editRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollerTOTopListener.editaddress(addressItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up each child view once per row, so binding does not search the view tree again.
     */
    public class MyViewHold extends RecyclerView.ViewHolder {
        public TextView txtName, txtPhone, txtAddress;
        public RelativeLayout defaultSelect, editRela, cancleRela;
        public ImageView defaultImg;

        public MyViewHold(View itemView) {
            super(itemView);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txtPhone = (TextView) itemView.findViewById(R.id.txtPhone);
            txtAddress = (TextView) itemView.findViewById(R.id.txtAddress);
            defaultSelect = (RelativeLayout) itemView.findViewById(R.id.defaultSelect);
            editRela = (RelativeLayout) itemView.findViewById(R.id.editRela);
            cancleRela = (RelativeLayout) itemView.findViewById(R.id.cancleRela);
            defaultImg = (ImageView) itemView.findViewById(R.id.defaultImg);
        }
    }


}
