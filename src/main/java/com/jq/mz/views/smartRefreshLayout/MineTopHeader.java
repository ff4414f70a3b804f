/*
 * A pull-to-refresh header for SmartRefreshLayout that inflates header_my_center and shows a
 * four-column grid of privilege pictures, which setList fills. The refresh layout drives it
 * through the RefreshHeader callbacks. onInitialized keeps the kernel, onMoving and onStateChanged
 * are passed on to an optional MineTopHeaderListener, and onFinish and getSpinnerStyle return
 * values read from ClassicsHeader XML attributes in initView. Tapping a grid item opens
 * SvipRightActivity_ with that item's link id. The grid, adapter and click handling are wired
 * during construction, so setList works as soon as the view exists.
 */
package com.jq.mz.views.smartRefreshLayout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.activities.SvipRightActivity_;
import com.jq.mz.adapters.SvipPrivilegePicAdapter;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import java.util.List;

/**
 * @description: 我的
 */
public class MineTopHeader extends InternalAbstract implements RefreshHeader {

    private FrameLayout root;
    private ImageView ivBg;
    public SvipPrivilegePicAdapter svipPrivilegePicAdapter;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;

    /**
     * The header is itself the view that the layout adds and moves.
     */
    @Override
    @NonNull
    public View getView() {
        return this;
    }

    /**
     * Horizontal drag is reported as unsupported, so onHorizontalDrag does nothing.
     */
    @Override
    public boolean isSupportHorizontalDrag() { return false; }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {}

    /**
     * Translate makes the header move along with the content as it is pulled; XML or
     * setSpinnerStyle can replace it.
     */
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    protected RefreshKernel mRefreshKernel;
    protected SharedPreferences mShared;
    protected int mFinishDuration = 100;//结束动画持续时间

    /**
     * All constructors end in the three-argument one, which inflates and wires the grid; the
     * context field is assigned afterwards and is only read when an item is tapped.
     */
    public MineTopHeader(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * 第一个参数context：上下文
     * 第二个参数attrs：属性集，主要就是我们自己定义属性时用到
     */
    public MineTopHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public MineTopHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
        this.context = context;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Every drag update is handed unchanged to the listener when one is set; otherwise nothing
        // happens.
        if(listener !=null){
            listener.onMoving(isDragging,percent,offset,height,maxDragHeight);
        }
    }

    /**
     * 初始化view
     */
    private void initView(Context context,AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.header_my_center, this);
        root = findViewById(R.id.root);
        ivBg = findViewById(R.id.iv_bg);
        recyclerView = findViewById(R.id.recycleView);
        // The adapter receives adapterClickListener, which field initialisation has already
        // assigned by the time the constructor body calls initView.
        svipPrivilegePicAdapter = new SvipPrivilegePicAdapter(adapterClickListener);
        gridLayoutManager = new GridLayoutManager(context,4);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(svipPrivilegePicAdapter);
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        // Attributes are read by raw index from the ClassicsHeader styleable; when XML doesn't set
        // them, the current field values are kept as defaults.
        mFinishDuration = ta.getInt(9, mFinishDuration);//结束动画持续时间

        // The stored integer indexes SpinnerStyle.values, so it must lie within that array's
        // range.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(1, mSpinnerStyle.ordinal)];
        ta.recycle();
        mShared = context.getSharedPreferences("ClassicsHeader",Context.MODE_PRIVATE);
    }


    /**
     * 设置数据
     * @param list
     */
    public void setList(List<UserInfoResponse.SvipPrivilegePic> list){
        // Null and empty lists both just clear the grid; otherwise the old items are cleared
        // first, so the new list replaces them instead of being appended.
        if(list ==null || list.size()==0){
            if(svipPrivilegePicAdapter !=null){
                svipPrivilegePicAdapter.clear();
            }
        }else{
            if(svipPrivilegePicAdapter !=null){
                svipPrivilegePicAdapter.clear();
                svipPrivilegePicAdapter.addAllNotUpdate(list);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY){
            this.setPadding(getPaddingLeft(),0,getPaddingRight(),0);
        }else{
            this.setPadding(getPaddingLeft(),0,getPaddingRight(),0);
        }
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    /**
     * The layout waits this many milliseconds, 100 by default, before retracting the header.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return mFinishDuration;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {

        }
        // State changes are passed on unchanged to the listener when one is set.
        if(listener !=null){
            listener.onStateChanged(refreshLayout,oldState,newState);
        }
    }

    //<editor-fold desc="RefreshHeader">
    public MineTopHeader setSpinnerStyle(SpinnerStyle mSpinnerStyle) {
        // Returns this so that setters can be chained.
        this.mSpinnerStyle = mSpinnerStyle;
        return this;
    }

    public MineTopHeader setFinishDuration(int delay) {
        this.mFinishDuration = delay;
        return this;
    }

    //</editor-fold>

    //<editor-fold desc="passive update">
    public MineTopHeaderListener listener;

    /**
     * Tapped data of any type other than SvipPrivilegePic is ignored, as are items whose link id
     * is empty or the literal text "null"; any other item starts SvipRightActivity_ with its id
     * under the extra key svip_right_id.
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener() {
        @Override
        public void setOnItemClickListener(int position, Object data) {
            if(data instanceof UserInfoResponse.SvipPrivilegePic){
                UserInfoResponse.SvipPrivilegePic svipPrivilegePic = (UserInfoResponse.SvipPrivilegePic) data;
                if(TextUtils.isEmpty(svipPrivilegePic.getLinkId()) || svipPrivilegePic.getLinkId().equals("null")){
                    return;
                }
                Intent intent = new Intent(context, SvipRightActivity_.class);
                intent.putExtra("svip_right_id",svipPrivilegePic.getLinkId());
                context.startActivity(intent);    //开启
            }

        }

        // View clicks reported by the adapter have no effect here.
        @Override
        public void setOnViewClickListener(Object data) {
        }
    };

    private Context context;

    public MineTopHeaderListener getListener() {
        return listener;
    }

    public void setListener(MineTopHeaderListener listener) {
        this.listener = listener;
    }

    public SvipPrivilegePicAdapter getSvipPrivilegePicAdapter() {
        return svipPrivilegePicAdapter;
    }

    public void setSvipPrivilegePicAdapter(SvipPrivilegePicAdapter svipPrivilegePicAdapter) {
        // setList writes to whatever adapter this field holds, while the RecyclerView keeps the
        // one attached in initView.
        this.svipPrivilegePicAdapter = svipPrivilegePicAdapter;
    }
    //</editor-fold>

    public ImageView getIvBg() {
        return ivBg;
    }

    public void setIvBg(ImageView ivBg) {
        // Only the field changes; the inflated view hierarchy stays as it is.
        this.ivBg = ivBg;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public void setRoot(FrameLayout root) {
        this.root = root;
    }
}
