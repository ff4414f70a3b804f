/*
 * Shows photo paths in a RecyclerView grid, followed by an add cell until MAXSIZE paths are
 * present, and uploads the local ones. When showExat is false, binding a path that contains
 * "/storage/" passes it to updataImage, which sends it once through uploadPic or counts it as
 * answered through answerLater. uploadcount holds how many such paths setData found, and imgcount
 * holds how many have been answered. checkFinished hands successPath to imgbackListener once the
 * two match, and delete clicks are forwarded only then. Row clicks always go to itemListener.
 */
package com.jq.mz.adapters.living;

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
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.UploadPicModel;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.views.widget.LoadingProgressImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LiveComplainPhotoAdapter extends RecyclerView.Adapter<LiveComplainPhotoAdapter.ViewHold> {
/**
 * Paths shown, in row order; an entry containing "/storage/" is treated as a local file to upload.
 */
private List<String> mList = new ArrayList<>();
/**
 * Paths returned by successful uploads, in reply order; imgbackListener receives this same list
 * object.
 */
private List<String> successPath = new ArrayList<>();
/**
 * Local paths already passed to updataImage, so rebinding a row does not send its file again;
 * cleared only by clear, or by setData once every upload is answered.
 */
private List<String> startedPath = new ArrayList<>();
private Context mContext;
/**
 * Number of local files answered so far, whether by server reply, failure, an empty scaled result
 * or a refused permission.
 */
private int imgcount = 0;
/**
 * Number of "/storage/" paths counted by the last setData; the constructor does not count, so this
 * stays 0 until setData runs.
 */
private int uploadcount = 0;
/**
 * Photo row limit; the constructor replaces the default of 5.
 */
private int MAXSIZE = 5;
/**
 * When true, every path is only displayed, with imageView24 shown, and nothing is uploaded.
 */
private boolean showExat = true;

private ItemClickListener itemClickListener;

public ItemClickListener getItemClickListener() {
    return itemClickListener;
}

public void setItemClickListener(ItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
}

/**
 * Copies the given paths into mList, so a null list throws; both counters start at 0.
 */
public LiveComplainPhotoAdapter(Context context, List<String> list, int maxsize, boolean xian, ItemClickListener itemClickListener) {
    MAXSIZE = maxsize;
    this.itemClickListener = itemClickListener;
    mList.addAll(list);
    mContext = context;
    showExat = xian;
}

/**
 * Resets paths, counters and started uploads and drops the listener, so replies still in flight
 * report to nobody.
 */
public void clear() {
    mList.clear();
    successPath.clear();
    imgcount = 0;
    uploadcount = 0;
    startedPath.clear();
    itemClickListener = null;
    notifyDataSetChanged();
}

public void setData(List<String> list, boolean xian) {
    showExat = xian;
    mList.clear();
    // While uploads are unanswered their files and answers are kept, so those files are not sent
    // again and their answers count for the new list.
    if (uploadcount == imgcount) {
        startedPath.clear();
        successPath.clear();
        imgcount = 0;
    }
    uploadcount = 0;
    mList.addAll(list);
    for (String path : mList) {
        if (path.contains("/storage/")) uploadcount++;
    }
    notifyDataSetChanged();
}


@NonNull
@Override
public ViewHold onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.live_adapter_complain_photo_loadout, null);
    return new ViewHold(view);

}

@Override
public void onBindViewHolder(@NonNull ViewHold holder, final int position) {
    if (mList.size() == 0) {//什么都没有显示加号
        holder.progressView.setVisibility(View.GONE);
        holder.picImg.setImageResource(R.drawable.live_icon_image_add);
        holder.imageView24.setVisibility(View.GONE);
    } else {
        if (mList.size() >= MAXSIZE) {//达到最大值时不显示加号
            final String path = mList.get(position);
            if (!showExat) {
                // A local path is shown and handed to updataImage, which ignores it if it has
                // already started; imageView24 stays hidden for it.
                if (path.contains("/storage/")) {
                    ImageLoader.loadImage(path, holder.picImg);
                    File file = new File(path);
                    // superPath is the File form of the same path and is the key kept in
                    // startedPath.
                    updataImage(path, file.getPath());
                    holder.imageView24.setVisibility(View.GONE);
                } else {
                    ImageLoader.loadImage(path, holder.picImg);
                    holder.imageView24.setVisibility(View.VISIBLE);
                }
            } else {
                ImageLoader.loadImage(path, holder.picImg);
                holder.imageView24.setVisibility(View.VISIBLE);
            }

        } else {//有加号的情况
            if (position == mList.size()) {//最后一项是加号,条目数是数据数量加1
                holder.picImg.setImageResource(R.drawable.live_icon_image_add);
                holder.progressView.setVisibility(View.GONE);
                holder.imageView24.setVisibility(View.GONE);
            } else {//非加号的数据
                final String path = mList.get(position);
                if (!showExat) {
                    if (path.contains("/storage/")) {
                        File file = new File(path);
                        ImageLoader.loadImage(path, holder.picImg);
                        updataImage(path, file.getPath());
                        holder.imageView24.setVisibility(View.GONE);
                    } else {
                        ImageLoader.loadImage(path, holder.picImg);
                        holder.progressView.setVisibility(View.GONE);
                        holder.imageView24.setVisibility(View.VISIBLE);
                    }
                } else {
                    ImageLoader.loadImage(path, holder.picImg);
                    holder.progressView.setVisibility(View.GONE);
                    holder.imageView24.setVisibility(View.VISIBLE);
                }
            }
        }
        // The handler uses the position captured at bind time, and deleteimg runs only when
        // uploadcount equals imgcount, so delete taps are ignored while uploads are unanswered.
        holder.imageView24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (uploadcount == imgcount) {
                    if (itemClickListener != null)
                        itemClickListener.deleteimg(mList.get(position), position);
                }
            }
        });
    }
    // Every row, the add cell included, reports to itemListener without its position.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.itemListener();
            }
        }
    });
}

@Override
public int getItemCount() {
    // With MAXSIZE 5: no paths gives 1 row (the add cell only), 3 paths give 4 rows with the add
    // cell at index 3, and 5 or more give one row per path.
    if (mList.size() == 0) {
        return 1;
    } else {
        if (mList.size() < MAXSIZE) {
            return mList.size() + 1;
        } else {
            return mList.size();
        }
    }
}

/**
 * Removes the first entry equal to path and rebinds every row; counters and successPath are left
 * as they are.
 */
public void removePosition(String path, int position) {
    mList.remove(path);
    notifyDataSetChanged();
}


/**
 * Holds the picture, imageView24 (whose click goes to deleteimg) and the progress view, which is
 * hidden on the add cell.
 */
public class ViewHold extends RecyclerView.ViewHolder {
    public ImageView imageView24;
    public ImageView picImg;
    public LoadingProgressImageView progressView;

    public ViewHold(@NonNull View itemView) {
        super(itemView);
        imageView24 = itemView.findViewById(R.id.imageView24);
        progressView = itemView.findViewById(R.id.customView);
        picImg = itemView.findViewById(R.id.picImg);
    }
}

/**
 * itemListener fires on any row click, deleteimg gives the path and row of an imageView24 tap, and
 * imgbackListener gives successPath once every counted upload is answered.
 */
public interface ItemClickListener {
    public void itemListener();

    public void deleteimg(String path, int position);

    public void imgbackListener(List<String> list);
}


/**
 * Uploads only if the camera and storage permission check passes. The scaled result has newlines
 * stripped, and an empty result or a failed permission check counts as answered without an upload.
 */
void updataImage(String picurl, String superPath) {
    // Each bind of the row calls this, so the guard limits it to one run per path.
    if (startedPath.contains(superPath)) return;
    startedPath.add(superPath);
    String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    //判断下权限
    if (PermissionUtili.checkPermission(mContext, permissions, "需要设置手机权限", "需要使用相机和读取相册权限，请到设置中设置应用权限。")) {
        // The upload sends the string FileUtil.scal returns, not the raw path.
        String compressed = FileUtil.scal(picurl);
        String replace = compressed.replace("\n", "");
        if (!TextUtils.isEmpty(replace)) {
            uploadPic(replace, superPath);
        } else {
            answerLater();
        }
    } else {
        answerLater();
    }
}

/**
 * Counts a file that is not sent as answered once the bind that got it is over, as a server reply
 * is, because the listener resets the list and that is refused while the list lays out its rows.
 */
private void answerLater() {
    new Handler(Looper.getMainLooper()).post(() -> {
        imgcount++;
        checkFinished();
    });
}

/**
 * Reports only when answers equal counted uploads; for example, with uploadcount 2 the first reply
 * does nothing and the second hands successPath over.
 */
private void checkFinished() {
    if (uploadcount == imgcount) {
        if (itemClickListener != null) itemClickListener.imgbackListener(successPath);
    }
}

public void uploadPic(String picRul, String superPath) {
    // The member id comes from the cached login response, so that cache must exist when an upload
    // starts.
    String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
    UploadPicModel uploadPicModel = new UploadPicModel(memberId, picRul, superPath);
    InterfaceManager interfaceManager = new InterfaceManager();
    interfaceManager.uploadPic(uploadPicModel, new ResultResponseListener<String>() {
        @Override
        public void fialed(String msg, String status, boolean e) {
            // A failure counts as answered but adds nothing to successPath.
            imgcount++;
            checkFinished();
        }

        @Override
        public void success(String path, String returnSize, String message, String timestamp) {
            // Every reply counts as answered; only a non-empty returned path joins successPath.
            imgcount++;
            if (!TextUtils.isEmpty(path)) {
                successPath.add(path);
            }
            checkFinished();
        }
    });
}
}
