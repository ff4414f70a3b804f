/*
 * Shows picture URLs in a RecyclerView with the adapter_imageview_new layout, loads each URL into
 * its ImageView, and sends taps to an ImageItemClickListener with the list and the tapped
 * position. Unlike the copying adapters, it keeps the caller's list itself, so the item count and
 * the tap data follow later changes to that list.
 */
package com.jq.mz.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.interfaces.ImageItemClickListener;
import com.jq.mz.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PictureStringNewAdapter extends RecyclerView.Adapter<PictureStringNewAdapter.ImageViewPicHold> {
    /**
     * Held by reference, and it must be an ArrayList at runtime because onClick casts it to one
     * before passing it on.
     */
    private List<String> pictur;

    private ImageItemClickListener itemClickListener;

    public PictureStringNewAdapter(ImageItemClickListener listener, List<String> list) {

        this.pictur = list;
        this.itemClickListener = listener;
    }

    @Override
    public ImageViewPicHold onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        View v = mLayoutInflater.inflate(R.layout.adapter_imageview_new, parent, false);
        return new ImageViewPicHold(v);
    }


    /**
     * The position is captured in a fresh handler on every bind, so a recycled holder reports the
     * index it currently shows.
     */
    @Override
    public void onBindViewHolder(ImageViewPicHold holder, final int position) {
        ImageLoader.loadImage(pictur.get(position), holder.myImageView);
        holder.myImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick((ArrayList<String>) pictur, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return pictur.size();
    }

    public static class ImageViewPicHold extends RecyclerView.ViewHolder {

        ImageView myImageView;

        public ImageViewPicHold(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding avoids a findViewById call each time.
            myImageView = (ImageView) itemView.findViewById(R.id.myImageView);
        }

    }
}
