/*
 * Shows a grid of complaint photos from a list of paths or URLs, adds a trailing placeholder cell
 * while the list is below the maximum, and uploads local files as their cells are bound. setData
 * counts the entries that contain "/storage/" into uploadcount. When showExat is false, each bind
 * of such a cell calls updataImage, which posts one upload per path with callback_image as its
 * reply target. callback_image adds one to imgcount for each reply and collects non-empty returned
 * values in successPath. Once imgcount equals uploadcount, it hands that list to imgbackListener.
 * Delete taps are passed on only while the two counters are equal.
 */
package com.jq.mz.adapters;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.views.widget.LoadingProgressImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoComplainPhotoAdapte extends RecyclerView.Adapter<VideoComplainPhotoAdapte.ViewHold> {
    /**
     * Entries shown, one per cell; an entry containing "/storage/" is treated as a local file to
     * upload.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Number of upload replies received, success or failure, since the counters were last reset.
     */
    private int imgcount = 0;
    /**
     * Number of local files in the current list, rebuilt by setData and compared with imgcount to
     * tell when every reply has arrived.
     */
    private int uploadcount = 0;
    private Context mContext;
    /**
     * Non-empty values returned by successful uploads, in reply order; imgbackListener receives
     * this field itself, which clear() and setData later empty.
     */
    private List<String> successPath = new ArrayList<>();
    /**
     * Local files whose upload has already been started for the current list, or for an earlier
     * list whose uploads had not all answered when it was replaced.
     */
    private List<String> sentUploads = new ArrayList<>();
    /**
     * Once the list holds this many entries the placeholder cell is dropped.
     */
    private int MAXSIZE = 5;
    /**
     * When true, local files are shown with the imageView24 button and are not uploaded; when
     * false, binding a local file starts its upload and hides that button.
     */
    private boolean showExat = true;

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private ItemClickListener itemClickListener;

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen here; unlike setData it leaves uploadcount at zero.
     */
    public VideoComplainPhotoAdapte(Context mContext, List<String> list, int maxsize, boolean showExat, ItemClickListener itemClickListener) {
        this.MAXSIZE = maxsize;
        this.itemClickListener = itemClickListener;
        mList.addAll(list);
        this.mContext = mContext;
        this.showExat = showExat;
    }

    /**
     * Also drops the listener, so replies that arrive after this still raise imgcount but reach no
     * one.
     */
    public void clear() {
        if (null != mList) {
            mList.clear();
            successPath.clear();
            sentUploads.clear();
            imgcount = 0;
            uploadcount = 0;
            itemClickListener = null;
            notifyDataSetChanged();
        }
    }

    /**
     * Example, with the counters equal beforehand: two "/storage/" paths and one web URL give
     * uploadcount 2, and imgbackListener fires after the second reply.
     */
    public void setData(List<String> list, boolean showExat) {
        this.showExat = showExat;
        if (null != mList) {
            mList.clear();
            // Counters and collected results restart together with the new list once every upload
            // has answered; until then they are kept, so files on their way are not sent again and
            // their answers count for the new list.
            if (uploadcount == imgcount) {
                successPath.clear();
                sentUploads.clear();
                imgcount = 0;
            }
            // Rebuilt from zero by the loop below even when imgcount is kept.
            uploadcount = 0;
        }

        mList.addAll(list);
        // local files still need to be uploaded
        for (String url : mList
        ) {
            // Only this substring marks a local file; any other entry is shown as it is and is not
            // counted.
            if (url.contains("/storage/"))
                uploadcount++;
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoComplainPhotoAdapte.ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the layout params declared on the layout's root are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_vedio_complain_photo_loadout, null);
        return new ViewHold(view);
    }

    /**
     * With an empty list the single cell is the placeholder. With n entries below MAXSIZE,
     * position n is the placeholder: for example, 3 photos with MAXSIZE 5 give photos at 0 to 2
     * and the placeholder at 3. At n >= MAXSIZE every position is a photo.
     */
    @Override
    public void onBindViewHolder(@NonNull VideoComplainPhotoAdapte.ViewHold holder, int position) {

        if (mList.size() == 0) {
            holder.progressView.setVisibility(View.GONE);
            holder.picImg.setImageResource(R.drawable.ic_image);
            holder.imageView24.setVisibility(View.GONE);
        } else {
            if (mList.size() >= MAXSIZE) {
                String url = mList.get(position);
                // updataImage skips paths already in sentUploads, so rebinding this cell while
                // scrolling does not send the file again.
                if (!showExat && url.contains("/storage/")) {
                    ImageLoader.loadImage(url, holder.picImg);
                    // The second argument is the entry as returned by File.getPath, next to the
                    // raw entry.
                    File filePath = new File(url);
                    updataImage(url, filePath.getPath());
                    holder.imageView24.setVisibility(View.GONE);
                } else {
                    ImageLoader.loadImage(url, holder.picImg);
                    holder.imageView24.setVisibility(View.VISIBLE);
                }

            } else {
                // Trailing placeholder cell, which has no entry in mList.
                if (position == mList.size()) {
                    holder.picImg.setImageResource(R.drawable.ic_image);
                    holder.progressView.setVisibility(View.GONE);
                    holder.imageView24.setVisibility(View.GONE);
                } else {
                    String url = mList.get(position);
                    if (!showExat && url.contains("/storage/")) {
                        File filePath = new File(url);
                        ImageLoader.loadImage(url, holder.picImg);
                        updataImage(url, filePath.getPath());
                        holder.imageView24.setVisibility(View.GONE);
                    } else {
                        ImageLoader.loadImage(url, holder.picImg);
                        holder.progressView.setVisibility(View.GONE);
                        holder.imageView24.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The click uses the position from this bind and is ignored while imgcount differs
            // from uploadcount.
            holder.imageView24.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (uploadcount == imgcount)
                    if (null != itemClickListener) {
                        itemClickListener.deleteimg(mList.get(position), position);
                    }


                }
            });
        }
        // Every cell, the placeholder included, reports taps through itemListener without a
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != itemClickListener) {
                    itemClickListener.itemListener();
                }
            }
        });
    }

    /**
     * Example with MAXSIZE 5: 0 entries give 1 cell, 4 entries give 5 cells (one of them the
     * placeholder), and 5 entries give 5 cells.
     */
    @Override
    public int getItemCount() {
        if (mList.size() == 0)
            return 1;
        else if (mList.size() < MAXSIZE)
            return mList.size() + 1;
        else
            return mList.size();

    }

    /**
     * Removes the first entry equal to url and redraws every cell; the upload counters and
     * successPath are left unchanged.
     */
    public void removePosition(String url, int position) {
        mList.remove(url);
        notifyDataSetChanged();
    }


    /**
     * Holds the button wired to deleteimg (imageView24), the progress view and the picture of one
     * cell.
     */
    public class ViewHold extends RecyclerView.ViewHolder {
        public ImageView imageView24;

        public LoadingProgressImageView progressView;

        public ImageView picImg;

        public ViewHold(View itemView) {
            super(itemView);

            imageView24 = itemView.findViewById(R.id.imageView24);

            progressView = itemView.findViewById(R.id.customView);
            picImg = itemView.findViewById(R.id.picImg);
        }
    }

    /**
     * deleteimg gets the entry and position of a tapped imageView24, itemListener fires on any
     * cell tap, and imgbackListener gets the collected upload values.
     */
    public interface ItemClickListener {
        public void deleteimg(String url, int position);

        public void itemListener();

        public void imgbackListener(List<String> urllist);
    }


    /**
     * A failure counts as a reply but adds no value. For example, 3 uploads with one failure pass
     * 2 values to imgbackListener after the third reply.
     */
    ResponseResultListener callback_image = new ResponseResultListener<String>() {
        @Override
        public void success(String value) {

            imgcount++;


            if (!TextUtils.isEmpty(value)) {
                successPath.add(value);
            }
            if (uploadcount == imgcount) {
                if (null != itemClickListener) {
                    itemClickListener.imgbackListener(successPath);
                }

            }


        }

        @Override
        public void fialed(String code, String message) {
            imgcount++;
            if (uploadcount == imgcount) {
                if (null != itemClickListener) {
                    itemClickListener.imgbackListener(successPath);
                }
            }

        }
    };

    /**
     * Uploads, once this bind is over, only after the camera and storage permission check passes:
     * offline, the subscriber reports the failure as it starts. Otherwise nothing is sent and the
     * file counts as a failed upload once this bind is over, as a server reply does.
     */
    void updataImage(String imgurl, String path) {
        // One upload per path: a path stays in sentUploads until the counters are reset together.
        if (sentUploads.contains(imgurl)) {
            return;
        }
        sentUploads.add(imgurl);
        if (PermissionUtili.checkPermission(mContext, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                "需要设置手机权限", "需要使用相机和读取相册权限，请到设置中设置应用权限。")) {
            // The value uploadPic sends with path is FileUtil.scal's result with line breaks
            // removed; an empty result falls through to the failure below.
            String _url = FileUtil.scal(imgurl);
            _url = _url.replace("\n", "");
            if (!TextUtils.isEmpty(_url)) {
                // Copied into a variable that is never reassigned, so the lambda can capture it;
                // _url is reassigned above.
                String url = _url;
                new Handler(Looper.getMainLooper()).post(() -> UserManager.uploadPic(url, path, new PostSubscriber<>().getSubscriber(callback_image)));
                return;
            }
        }
        // Reporting through the same callback lets imgcount still reach uploadcount, so
        // imgbackListener fires even when this file was not sent.
        new Handler(Looper.getMainLooper()).post(() -> callback_image.fialed("", ""));
    }
}
