/*
 * Shows a list of intervention messages as RecyclerView rows, each with the message text, its
 * creation date and a nested five-column grid of pictures. Data arrives through setData or the
 * list constructor, and getItemCount and onBindViewHolder read that list. Each bind builds a
 * PictureStringAdapter wired to the shared itemClickListener, which opens ShowPhotoAcitivity_ at
 * the tapped picture. The grid layout and the viewer launch both use mContext, which only the
 * Context constructor sets.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.ShowPhotoAcitivity_;
import com.jq.mz.interfaces.ImageItemClickListener;
import com.jq.mz.network.models.responses.GetInterventionLiuYanListResponseMSG;

import java.util.ArrayList;
import java.util.List;

public class MoreConsultContentNewAdapter extends RecyclerView.Adapter<MoreConsultContentNewAdapter.ViewHolder> {
    /**
     * Used for every row's GridLayoutManager and to start the photo viewer.
     */
    private Context mContext;
    /**
     * The list reference is kept as passed, not copied; while it is null the adapter reports zero
     * rows.
     */
    private List<GetInterventionLiuYanListResponseMSG> getInterventionLiuYanListResponseMSG;

    public MoreConsultContentNewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public MoreConsultContentNewAdapter(List<GetInterventionLiuYanListResponseMSG> getInterventionLiuYanListResponseMSG) {
        this.getInterventionLiuYanListResponseMSG = getInterventionLiuYanListResponseMSG;
    }

    /**
     * Swaps in the new list and redraws every row, because notifyDataSetChanged gives no per-item
     * change detail.
     */
    public void setData(List<GetInterventionLiuYanListResponseMSG> getInterventionLiuYanListResponseMSG) {
        this.getInterventionLiuYanListResponseMSG = getInterventionLiuYanListResponseMSG;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_moreconsultcontent, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetInterventionLiuYanListResponseMSG getInterventionLiuYanListResponseMSG1 = getInterventionLiuYanListResponseMSG.get(position);
        // TextUtils.isEmpty is true for both null and "", so a missing message or date shows as
        // empty text rather than "null".
        String message = TextUtils.isEmpty(getInterventionLiuYanListResponseMSG1.getMessage()) ? "" : getInterventionLiuYanListResponseMSG1.getMessage();
        String time = TextUtils.isEmpty(getInterventionLiuYanListResponseMSG1.getCreateDate()) ? "" : getInterventionLiuYanListResponseMSG1.getCreateDate();
        holder.tv_interventiondetail_liuyan.setText(message);
        holder.tv_interventiondetail_time.setText(time);

        // A new picture adapter and layout manager are made on every bind, so a recycled row does
        // not keep the previous message's pictures.
        PictureStringAdapter pictureStringAdapter = new PictureStringAdapter(itemClickListener, getInterventionLiuYanListResponseMSG1.getPicList());
        // Five columns: for example, seven pictures lay out as one row of five and one row of two.
        holder.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        holder.mRecyclerView.setAdapter(pictureStringAdapter);
        pictureStringAdapter.addAll(getInterventionLiuYanListResponseMSG1.getPicList());

    }

    @Override
    public int getItemCount() {
        return getInterventionLiuYanListResponseMSG == null ? 0 : getInterventionLiuYanListResponseMSG.size();
    }

    /**
     * Looks up the two text views and the nested picture grid once, when the row view is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_interventiondetail_liuyan;
        TextView tv_interventiondetail_time;
        RecyclerView mRecyclerView;

        public ViewHolder(View view) {
            super(view);
            tv_interventiondetail_liuyan = view.findViewById(R.id.tv_interventiondetail_liuyan);
            tv_interventiondetail_time = view.findViewById(R.id.tv_interventiondetail_time);
            mRecyclerView = view.findViewById(R.id.mRecyclerView);
        }
    }

    /**
     * Every row's picture adapter shares this listener; it receives that row's full picture list
     * and the tapped index, and passes them to the viewer as the "imagepathList" and "position"
     * extras.
     */
    ImageItemClickListener itemClickListener = new ImageItemClickListener() {
        @Override
        public void onItemClick(ArrayList<String> picList, int position) {
            //显示大图
            Intent intent = new Intent(mContext, ShowPhotoAcitivity_.class);
            intent.putExtra("imagepathList", picList);
            intent.putExtra("position", position);
            mContext.startActivity(intent);
        }
    };


}
