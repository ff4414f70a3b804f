/*
 * Lists favorites as rows with a round image, a name and a checkbox, and reports the checked ids
 * to the caller. The item list is copied in, and checked state lives in hashMap keyed by adapter
 * position rather than in the views, so each bind resets a recycled holder from it. Items the
 * server marks are seeded into hashMap once per data set. Every checkbox change sends the
 * comma-joined ids of all checked rows through setOnViewClickListener.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.MemberFavoritesResponse;
import com.jq.mz.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SelectLikeTypeAdapter extends RecyclerView.Adapter<SelectLikeTypeAdapter.MySelectViewHold> {
    ArrayList<MemberFavoritesResponse> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Maps adapter position to favorite id for each checked row; a position is checked exactly
     * when it is a key here.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    /**
     * Positions whose isExist flag has been applied since the last setData, so a row the user
     * unchecks is not checked again when it is rebound.
     */
    private HashSet<Integer> seededPositions = new HashSet<>();
    private AdapterClickListener adapterClickListener;

    public SelectLikeTypeAdapter(Context mContext, ArrayList<MemberFavoritesResponse> mList, AdapterClickListener adapterClickListener) {
        hashMap.clear();
        this.mContext = mContext;
        this.mList.addAll(mList);
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public MySelectViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MySelectViewHold(LayoutInflater.from(mContext).inflate(R.layout.adapter_selectlike, parent, false));
    }

    @Override
    public void onBindViewHolder(MySelectViewHold holder, final int position) {
        final MemberFavoritesResponse favorite = mList.get(position);
        ImageLoader.loadCircleImage(favorite.getPic(), holder.myCicleImageView);
        holder.textView162.setText(favorite.getName());
        // Items the server marks with isExist are put into hashMap as checked on their first bind.
        if (favorite.isExist() && seededPositions.add(position)) {
            hashMap.put(position, favorite.getId());
        }
        // 先移除复用holder上的旧监听，避免setChecked时触发旧位置的回调
        holder.checkBoxParent.setOnCheckedChangeListener(null);
        // The listener was cleared just above, so this setChecked only restores the stored state
        // and reports nothing.
        if (hashMap.containsKey(position)) {
            holder.checkBoxParent.setChecked(true);
        } else {
            holder.checkBoxParent.setChecked(false);
        }
        holder.checkBoxParent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Calling setChecked with the state the box already has does not fire this
                // listener again, so these calls do not recurse.
                if (isChecked) {
                    hashMap.put(position, favorite.getId());
                    holder.checkBoxParent.setChecked(true);
                } else {
                    holder.checkBoxParent.setChecked(false);
                    hashMap.remove(position);
                }
                //返回要显示的ids
                adapterClickListener.setOnViewClickListener(hashtostring(hashMap));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Positions take on a new meaning with the new list, so the old checked and seeded positions
     * are dropped before the redraw.
     */
    public void setData(ArrayList<MemberFavoritesResponse> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        hashMap.clear();
        seededPositions.clear();
        this.notifyDataSetChanged();
    }

    public class MySelectViewHold extends RecyclerView.ViewHolder {
        ImageView myCicleImageView;
        TextView textView162;
        CheckBox checkBoxParent;

        public MySelectViewHold(View itemView) {
            super(itemView);
            myCicleImageView = (ImageView) itemView.findViewById(R.id.myCicleImageView);
            textView162 = (TextView) itemView.findViewById(R.id.textView162);
            checkBoxParent = itemView.findViewById(R.id.checkBoxParent);

        }


    }


    /**
     * Joins the map's values with commas in HashMap iteration order, not in the order rows were
     * checked. For checked ids 7 and 9 the result is "7,9" or "9,7", and an empty map gives an
     * empty string.
     */
    private String hashtostring(HashMap<Integer, Integer> hashMap) {
        String idst = "";
        Set<Map.Entry<Integer, Integer>> entry = hashMap.entrySet();
        for (Map.Entry<Integer, Integer> entry1 : entry) {
            int key = entry1.getKey();
            int value = entry1.getValue();
            if (TextUtils.isEmpty(idst)){
                idst = idst + value;
            }else{
                idst = idst + "," + value;
            }
        }
        return idst;
    }
}
