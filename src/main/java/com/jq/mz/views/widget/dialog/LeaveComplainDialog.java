/*
 * Collects a complaint as free text plus up to five picked file paths, in a full-width dialog
 * fixed to the bottom of the screen. The dialog does not open a picker itself: selectImage asks
 * the ComplainListener to do it, and the caller passes the chosen paths back through addPhotoList.
 * The photos list is the one shared state. It is changed by the picker results and by the
 * adapter's delete and merge callbacks, and it is shown in a five-column grid. Tapping the apply
 * button hands the text and that list to the listener.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.PhotoAdapte;
import com.jq.mz.interfaces.ComplainListener;
import com.jq.mz.views.widget.ContainsEmojiEditText;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LeaveComplainDialog extends Dialog implements View.OnClickListener {

    private ContainsEmojiEditText leaveEdit;
    private RecyclerView mRecyclerView;
    private Activity mContext;
    private ComplainListener mListener;
    private TextView applyTxt;
    private PhotoAdapte adapter_photo;
    /**
     * The one list of chosen paths. The adapter callbacks and addPhotoList edit it, and the apply
     * handler passes this same object, not a copy, to the listener.
     */
    private ArrayList<String> photos = new ArrayList<>();
    /**
     * The limit that selectImage and addPhotoList check before they allow another path.
     */
    private int SIZE = 5;

    public LeaveComplainDialog(Activity context, ComplainListener listener) {
        super(context, R.style.MyDialogTheme);
        mContext = context;
        mListener = listener;

    }

    /**
     * This can be called before onCreate, because adapter_photo is still null then and the null
     * check skips the adapter.
     */
    public void clearPhotoData() {
        if (photos != null) {
            photos.clear();
        }
        if (adapter_photo != null) {
            adapter_photo.clear();
        }
    }

    /**
     * adapter_photo is only created in onCreate, so calling this earlier throws a
     * NullPointerException.
     */
    public void setmListener() {
        adapter_photo.setItemClickListener(itemClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_complain);
        setViewLocation();
        this.setCanceledOnTouchOutside(true);
        initView();
        // The grid has five columns, so a full set of SIZE paths fits on one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        adapter_photo = new PhotoAdapte(mContext, photos, 5, true, itemClickListener);
        mRecyclerView.setAdapter(adapter_photo);
        initListener();

    }

    private void initListener() {
        // Applying does not dismiss the dialog, so the caller decides when to close it.
        applyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = leaveEdit.getText().toString();
                mListener.complainListener(content, photos);
            }
        });
    }


    private void initView() {
        leaveEdit = findViewById(R.id.leaveEdit);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        applyTxt = findViewById(R.id.applyTxt);
    }

    PhotoAdapte.ItemClickListener itemClickListener = new PhotoAdapte.ItemClickListener() {
        @Override
        public void deleteimg(String deleteImage, int position) {
            // The path is removed by value, so if the same string were held twice only the first
            // copy would go. The adapter is then told the position separately.
            photos.remove(deleteImage);
            adapter_photo.removePosition(deleteImage, position);
        }

        @Override
        public void itemListener() {
            selectImage();
        }

        @Override
        public void imgbackListener(List<String> list) {
            // The merge skips paths already held. For example, photos [a] merged with [a, b]
            // becomes [a, b]. Unlike addPhotoList, this loop does not stop at SIZE.
            for (String itemStr : list) {
                if (!photos.contains(itemStr)) {
                    photos.add(itemStr);
                }
            }
            // keep only paths that are not local storage files
            List<String> tempPhotoLists = new ArrayList<>();
            // The rebuilt list keeps the order of the merged list and drops every path whose text
            // contains "/storage/".
            for (int i = 0; i < photos.size(); i++) {
                String str = photos.get(i);
                if (!str.contains("/storage/")) {
                    tempPhotoLists.add(str);
                }
            }
            photos.clear();
            photos.addAll(tempPhotoLists);
            adapter_photo.setData(photos, true);
        }
    };

    private void selectImage() {
        // With 4 paths held, the listener is asked to open the picker. With 5, only the toast is
        // shown.
        if (photos.size() < SIZE) {
            mListener.selectImage();
        } else {
            ToastUtil.showToast("最多只能选择5个文件");
        }
    }


    @Override
    public void onClick(View v) {
        selectImage();
    }

    /**
     * Adds the newly picked paths to the photos already held, skipping ones already there and
     * stopping at SIZE. A null list leaves everything unchanged; with no photos the adapter is not
     * refreshed. Otherwise onCreate must have run.
     */
    public void addPhotoList(ArrayList<String> list) {
        if (list != null) {
            for (String path : list) {
                // Example: with 3 held and the list [x, y, z] coming in, x and y are added and z
                // is dropped because the size has reached 5.
                if (photos.size() < SIZE && !photos.contains(path)) {
                    photos.add(path);
                }
            }
            if (photos.size() == 0) {
                return;
            }

            adapter_photo.setData(photos, false);
        }
    }

    private void setViewLocation() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        //这里面可以调节dialog的x偏移
        lp.x = 0;
        // Sits at the bottom of the screen, full width.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // lp is the window's own attribute object, so the edits above are made in place. This call
        // reports the change to the dialog.
        this.onWindowAttributesChanged(lp);
    }

}
