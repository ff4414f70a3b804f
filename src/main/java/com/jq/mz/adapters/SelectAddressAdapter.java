/*
 * Lists saved delivery addresses, each showing name, phone, the joined address text, a default tag
 * and a selection mark. Tapping a row makes it the only selected entry (matched by id), redraws
 * the list and hands the address to the listener. The edit and delete buttons only pass the
 * address to their listener methods, so any change to the list is left to the caller, which passes
 * the new list through setData.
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

public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.MyViewHold> {

    /**
     * A separate list whose elements are copied in by the constructor and setData. The address
     * objects themselves are shared with the caller, so setSelect changes are visible in the
     * caller's objects.
     */
    private ArrayList<AddressResponse> mList = new ArrayList<AddressResponse>();
    private Context mContext;
    private ScrollerTOTopListener scrollerTOTopListener;

    public SelectAddressAdapter(Context context, ArrayList<AddressResponse> list, ScrollerTOTopListener scrollerTOTopListener) {
        mContext = context;
        mList.addAll(list);
        this.scrollerTOTopListener = scrollerTOTopListener;
    }

    public void setData(ArrayList<AddressResponse> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHold(LayoutInflater.from(mContext).inflate(R.layout.adapter_select_address_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHold holder, int position) {
        final AddressResponse addressItem = mList.get(position);
        holder.txtName.setText(addressItem.recipient);
        holder.txtPhone.setText(addressItem.phone);
        // The province, city, county and street parts are joined with no separators between them.
        holder.txtAddress.setText(addressItem.getProvinceName() + addressItem.getCityName() + addressItem.getCountyName() + addressItem.address);


        // Compared case-sensitively with "Y"; any other value hides the default tag.
        if (addressItem.getIsPrimary().equals("Y")) {
            holder.tvDefault.setVisibility(View.VISIBLE);

        } else {
            holder.tvDefault.setVisibility(View.GONE);
        }
        if (addressItem.isSelect) {

            holder.defaultImg.setImageResource(R.drawable.ic_check_roundnew);

        } else {

            holder.defaultImg.setImageResource(R.drawable.ic_unselected_roundnew);

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The selection is updated before the listener is called, so the list already
                // shows the new mark when the listener runs.
                setDefaultAddress(addressItem);
                //直接返回选择的地址
                scrollerTOTopListener.itemClickListener(addressItem);


            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollerTOTopListener.itemDeleteListener(addressItem);
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollerTOTopListener.itemEditListener(addressItem);
            }
        });


    }


    //设置地址
    private void setDefaultAddress(AddressResponse defaultItem) {
        // Every item whose id equals the tapped one is selected and all others are cleared, so
        // with unique ids exactly one row is checked.
        for (AddressResponse item : mList) {
            if (item.getId().equals(defaultItem.getId())) {
                item.setSelect(true);
            } else {
                item.setSelect(false);
            }
        }
        // A full refresh is used because any row's mark may have changed, not just the tapped one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class MyViewHold extends RecyclerView.ViewHolder {
        public TextView tvDefault;
        public TextView txtName;
        public TextView txtPhone;
        public TextView txtAddress;
        public RelativeLayout defaultSelect;
        public ImageView defaultImg;

        public TextView tvEdit;
        public TextView tvDelete;

        public MyViewHold(View itemView) {
            super(itemView);
            tvDefault = itemView.findViewById(R.id.tvDefault);
            txtName = itemView.findViewById(R.id.txtName);
            txtPhone = itemView.findViewById(R.id.txtPhone);
            txtAddress = itemView.findViewById(R.id.txtAddress);
            defaultSelect = itemView.findViewById(R.id.defaultSelect);
            defaultImg = itemView.findViewById(R.id.defaultImg);
            tvEdit = (TextView) itemView.findViewById(R.id.tv_edit);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Callbacks for a row tap, a delete tap and an edit tap, each receiving the address of the
     * tapped row.
     */
    public interface ScrollerTOTopListener {
        void itemClickListener(AddressResponse item);

        void itemDeleteListener(AddressResponse item);

        void itemEditListener(AddressResponse item);
    }

}
