/*
 * Shows a dropdown grid of MainCategoryId entries and hands the tapped entry back to the caller.
 * The constructor inflates the layout and looks up its views. initPopwindow sizes the window,
 * builds the adapter and wires the click handlers. setPopAdapter, setCurturnPosition and
 * showPopwindow each throw NullPointerException while the adapter is still null, so they must come
 * after initPopwindow. Tapping an item reports its position and model to the listener given at
 * construction and then closes the window; the two other buttons only close it.
 */
package com.jq.mz.views.widget.popwindows;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.HomeTablayoutAdapter;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.MainCategoryId;

import java.util.List;

public class HomeTablayoutPopwindow extends PopupWindow {
    private TextView tvBottom;
    private RecyclerView recyclerView;
    private ImageButton iv_tab_more;

    private HomeTablayoutAdapter homeTablayoutAdapter;

    private View popwindowContent;
    private BaseActivity mContext;

    private AdapterClickListener<MainCategoryId> adapterClickListener;

    private int popwindowHeight;
    private int popwindowWidth;

    /**
     * Width and height are stored as given and applied only in initPopwindow, where a value of
     * zero or less selects a default size.
     */
    public HomeTablayoutPopwindow(BaseActivity context, int popwindowWidth, int popwindowHeight, AdapterClickListener<MainCategoryId> listener) {
        popwindowContent = LayoutInflater.from(context).inflate(R.layout.popwindow_home_tablayout_new, null);
        iv_tab_more = popwindowContent.findViewById(R.id.iv_tab_more);
        recyclerView = popwindowContent.findViewById(R.id.recyclerView);
        tvBottom = popwindowContent.findViewById(R.id.tvBottom);
        adapterClickListener = listener;
        mContext = context;
        this.popwindowHeight = popwindowHeight;
        this.popwindowWidth = popwindowWidth;
    }

    public void initPopwindow() {
        if (popwindowContent == null) {
            throw new NullPointerException("请先配置布局");
        }
        // Positive sizes are pixel values. Otherwise the height wraps the content and the width
        // fills the parent, so new HomeTablayoutPopwindow(activity, 0, 0, l) spans the full width
        // at its natural height.
        if (popwindowHeight > 0) {
            setHeight(popwindowHeight);
        } else {
            setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        if (popwindowWidth > 0) {
            setWidth(popwindowWidth);
        } else {
            setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        }
        setContentView(popwindowContent);
        // A focusable popup takes key input, such as the back key, while it is shown.
        setFocusable(true);
        setTouchable(true);
        // Returning false passes every touch on to normal dispatch, so this interceptor consumes
        // nothing.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_main_item));
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.halftransparent)));
        // Four columns, so nine categories lay out as rows of 4, 4 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(layoutManager);
        homeTablayoutAdapter = new HomeTablayoutAdapter();
        recyclerView.setAdapter(homeTablayoutAdapter);
        iv_tab_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The caller's listener runs before dismiss, so it gets the position and model while the
        // window is still up.
        homeTablayoutAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MainCategoryId>() {
            @Override
            public void onItemClick(View view, MainCategoryId model, int postion) {
                adapterClickListener.setOnItemClickListener(postion, model);
                dismiss();
            }
        });
    }

    /**
     * The adapter is cleared before the list is added, so the grid shows only the latest list
     * rather than an accumulation of earlier calls.
     */
    public void setPopAdapter(List<MainCategoryId> list) {
        if (homeTablayoutAdapter == null) {
            throw new NullPointerException("先设置适配器");
        }
        homeTablayoutAdapter.clear();
        homeTablayoutAdapter.addAll(list);
    }

    public void showPopwindow(View parent, int x, int y) {
        if (popwindowContent == null) {
            throw new NullPointerException("请先初始化popwindow");
        }
        if (homeTablayoutAdapter == null) {
            throw new NullPointerException("先设置适配器数据");
        }
        // Anchors the popup below parent, shifted by x and y pixels.
        showAsDropDown(parent, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * After the adapter stores pos, notifyDataSetChanged rebinds every cell, so the cells for both
     * the old and the new position are redrawn.
     */
    public void setCurturnPosition(int pos) {
        if (homeTablayoutAdapter == null) {
            throw new NullPointerException("先设置适配器数据");
        } else {
            homeTablayoutAdapter.setCurturnPosition(pos);
            homeTablayoutAdapter.notifyDataSetChanged();
        }
    }
}
