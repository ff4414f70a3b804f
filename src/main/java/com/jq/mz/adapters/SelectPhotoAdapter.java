package com.jq.mz.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.views.widget.LoadingProgressImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid with a trailing add slot while the list is below MAXSIZE. Local paths containing
 * "/storage/" are uploaded once, when first bound with showExat false. imgbackListener receives
 * the server results once imgcount reaches uploadcount.
 */
public class SelectPhotoAdapter extends RecyclerView.Adapter<SelectPhotoAdapter.ViewHold> {
    private Context mContext;
    private List<String> mList = new ArrayList<>();
    private List<String> successPath = new ArrayList<>();
    /**
     * Local files whose upload has already been started for the current list, or for an earlier
     * list whose uploads had not all answered when it was replaced.
     */
    private List<String> sentUploads = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private int imgcount = 0;
    private int uploadcount = 0;
    /**
     * Only a default; both constructors overwrite it with maxSize.
     */
    private int MAXSIZE = 6;
    private boolean showExat = true;//是否显示角标
    private boolean isComment;//是否是评论

    public SelectPhotoAdapter(Context mContext, List<String> mList,
                              int maxSize, boolean showExattemp,
                              ItemClickListener listener) {
        this.MAXSIZE = maxSize;
        this.itemClickListener = listener;
        this.mList.addAll(mList);
        this.mContext = mContext;
        this.showExat = showExattemp;
    }

    public SelectPhotoAdapter(Context mContext, List<String> mList,
                              int maxSize, boolean showExattemp,
                              ItemClickListener listener, boolean isComment) {
        this.MAXSIZE = maxSize;
        this.itemClickListener = listener;
        this.mList.addAll(mList);
        this.mContext = mContext;
        this.showExat = showExattemp;
        this.isComment = isComment;
    }

    /**
     * Resets the counters once every upload has answered; while some have not, the answers and
     * started files are kept, so those files are not sent again and count for the new list.
     * uploadcount becomes the number of local paths, which is how many upload callbacks are
     * expected. For example, two "/storage/" paths plus one remote URL give uploadcount 2.
     */
    public void setData(List<String> mList, boolean showExat) {
        this.showExat = showExat;
        this.mList.clear();
        if (uploadcount == imgcount) {
            this.successPath.clear();
            this.sentUploads.clear();
            imgcount = 0;
        }
        uploadcount = 0;
        this.mList.addAll(mList);
        for (String filename : this.mList) {
            if (filename.contains("/storage/")) {
                uploadcount++;
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_photo_loadout, null);
        return new ViewHold(view);
    }

    @Override
    public void onBindViewHolder(ViewHold holder, final int position) {
        //是否是评论
        if (isComment) {
            // In comment mode the placeholder depends on how many photos are chosen (0–5). With 6
            // or more, no placeholder is set here.
            switch (mList.size()) {
                case 0:
                    holder.picImg.setImageResource(R.drawable.selectphotodefualt0);
                    break;
                case 1:
                    holder.picImg.setImageResource(R.drawable.selectphotodefualt1);
                    break;
                case 2:
                    holder.picImg.setImageResource(R.drawable.selectphotodefualt2);
                    break;
                case 3:
                    holder.picImg.setImageResource(R.drawable.selectphotodefualt3);
                    break;
                case 4:
                    holder.picImg.setImageResource(R.drawable.selectphotodefualt4);
                    break;
                case 5:
                    holder.picImg.setImageResource(R.drawable.selectphotodefualt5);
                    break;

            }
        } else {
            holder.picImg.setImageResource(R.drawable.ic_image);
        }
        // With an empty list the only item is the add slot, so the delete icon and progress view
        // are hidden.
        if (mList.size() == 0) {
            holder.progressView.setVisibility(View.GONE);
            holder.imageView24.setVisibility(View.GONE);
        } else {
            // At or above MAXSIZE there is no add slot, so every position holds a photo.
            if (mList.size() >= MAXSIZE) {
                String filemane = mList.get(position);
                if (!showExat && filemane.contains("/storage/")) {
                    ImageLoader.loadImage(filemane, holder.picImg);
                    File file = new File(filemane);
                    // The upload starts from bind; updataImage starts it once per file and list,
                    // and not again for a new list while it is on its way.
                    // The temp file name is the same path.
                    updataImage(filemane, file.getPath());
                    holder.imageView24.setVisibility(View.GONE);
                } else {
                    ImageLoader.loadImage(filemane, holder.picImg);
                    holder.imageView24.setVisibility(View.VISIBLE);
                }
            } else {
                // position == size is the trailing add slot that getItemCount adds.
                if (position == mList.size()) {
                    holder.progressView.setVisibility(View.GONE);
                    holder.imageView24.setVisibility(View.GONE);
                } else {
                    String filemane = mList.get(position);
                    if (!showExat && filemane.contains("/storage/")) {
                        File file = new File(filemane);
                        ImageLoader.loadImage(filemane, holder.picImg);
                        updataImage(filemane, file.getPath());
                        holder.imageView24.setVisibility(View.GONE);
                    } else {
                        ImageLoader.loadImage(filemane, holder.picImg);
                        holder.progressView.setVisibility(View.GONE);
                        holder.imageView24.setVisibility(View.VISIBLE);
                    }
                }
            }
            holder.imageView24.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion is allowed only after every expected upload callback has been
                    // counted.
                    if (uploadcount == imgcount) {
                        // Uses the position captured at bind time.
                        itemClickListener.deleteimg(mList.get(position), position);
                    }
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemListener();
            }
        });


    }

    @Override
    public int getItemCount() {
        // One extra slot for adding while below the limit. For example, 3 photos with MAXSIZE 6
        // give 4 items, and 6 photos give 6.
        if (mList.size() < MAXSIZE) {
            return mList.size() + 1;
        }
        return mList.size();

    }

    public class ViewHold extends RecyclerView.ViewHolder {
        public ImageView imageView24;
        public LoadingProgressImageView progressView;
        public ImageView picImg;

        public ViewHold(View itemView) {
            super(itemView);
            imageView24 = (ImageView) itemView.findViewById(R.id.imageView24);
            progressView = (LoadingProgressImageView) itemView.findViewById(R.id.customView);
            picImg = (ImageView) itemView.findViewById(R.id.picImg);
        }
    }

    /**
     * Removes the first entry equal to imgpath. The position argument is not used.
     */
    public void removePosition(String imgpath, int position) {
        mList.remove(imgpath);
        notifyDataSetChanged();
    }


    public interface ItemClickListener {
        void itemListener();

        void deleteimg(String imgpath, int posstion);

        void imgbackListener(List<String> imgs);
    }


    /**
     * Success and failure both advance imgcount. Only non-empty success responses are collected,
     * and the listener is called from either when the counts match.
     */
    ResponseResultListener callback_image = new ResponseResultListener<String>() {
        @Override
        public void success(String response) {
            imgcount++;
            if (!TextUtils.isEmpty(response)) {
                successPath.add(response);
            }

            if (uploadcount == imgcount) {
                itemClickListener.imgbackListener(successPath);
            }

        }

        @Override
        public void fialed(String code, String response) {
            imgcount++;
            if (uploadcount == imgcount) {
                itemClickListener.imgbackListener(successPath);
            }
        }
    };

    /**
     * The compressed output from FileUtil.scal has its line breaks stripped before it is sent, once
     * this bind is over: offline, the subscriber reports the failure as it starts. An empty result
     * skips the upload, and the file counts as a failed upload once this bind is over.
     */
    void updataImage(String path, String tempfilename) {
        if (sentUploads.contains(path)) {
            return;
        }
        sentUploads.add(path);
        String compressed = FileUtil.scal(path);
        //压缩处理
        String imgURL = compressed.replace("\n", "");
        if (!TextUtils.isEmpty(imgURL)) {
            new Handler(Looper.getMainLooper()).post(() -> UserManager.uploadPic(imgURL, tempfilename, new PostSubscriber<>().getSubscriber(callback_image)));
        } else {
            new Handler(Looper.getMainLooper()).post(() -> callback_image.fialed("", ""));
        }
    }


}
