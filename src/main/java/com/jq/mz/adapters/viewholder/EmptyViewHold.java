/*
 * Shows an empty-state screen made of three parts: a description text and image inside relaEmpty,
 * a full-screen message text mechatPause, and an action button txtGoshopping. After inflation,
 * afterView sizes relaEmpty and mechatPause from the screen size. This relies on mContext having
 * been set by the constructor before EmptyViewHold_ inflates and binds the views. Callers then
 * pick a bind overload to set the message or the description and image, and a setEmptyContent
 * overload or a hide method to show, relabel or remove the button.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.adapters.living.listener.BaseAdapterListener;
import com.jq.mz.interfaces.DailyClickListener;
import com.jq.mz.interfaces.PageExtraListener;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.nomal_empty_layout)
public class EmptyViewHold extends LinearLayout {
    @ViewById(R.id.textView191)
    TextView tv_descrip;
    @ViewById(R.id.imageView50)
    ImageView iv_descrip;
    @ViewById(R.id.relaEmpty)
    RelativeLayout relaEmpty;
    @ViewById(R.id.mechatPause)
    TextView mechatPause;
    @ViewById(R.id.txtGoshopping)
    TextView txtGoshopping;
    @ViewById(R.id.mRoot)
    RelativeLayout rlRoot;
    private Context mContext;

    @AfterViews
    void afterView() {
        // Example: with a screen height of 1920 and Utils.dip2px returning 195 for 65, relaEmpty
        // becomes 1725 px high and mechatPause gets the full 1920; both take the full screen
        // width.
        int height = Tool.getScreenHeight(mContext);
        int width = Tool.getScreenWidth(mContext);

        ViewGroup.LayoutParams params = relaEmpty.getLayoutParams();
        params.width = width;
        params.height = height - Utils.dip2px(getContext(), 65);
        relaEmpty.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = mechatPause.getLayoutParams();
        params1.height = height;
        params1.width = width;
        mechatPause.setLayoutParams(params1);
    }

    public EmptyViewHold(Context context) {
        super(context);
        mContext = context;
    }


    public EmptyViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }


    /**
     * page must be non-null. A non-empty repMsg hides relaEmpty and puts the message in
     * mechatPause; otherwise mechatPause is cleared and relaEmpty shows a fixed description. Each
     * branch clears the other text, so a reused view keeps no stale content.
     */
    public void bind(EmptyPage page) {
        if (!TextUtils.isEmpty(page.getRepMsg())) {
            relaEmpty.setVisibility(View.GONE);
            mechatPause.setText(page.getRepMsg());
            tv_descrip.setText("");
        } else {
            relaEmpty.setVisibility(View.VISIBLE);
            mechatPause.setText("");
            tv_descrip.setText("商家正在努力上架中");
        }
    }

    public void bind(String string) {
        // Passes -1 as the image id, so the current image is kept.
        bind(string, -1);
    }

    public void bind(String string, BaseAdapterListener mBaseListener) {
        // A null or empty string keeps the previous description. Each call replaces the button's
        // click listener, which does nothing when mBaseListener is null. The button's label and
        // visibility are left unchanged.
        if (!TextUtils.isEmpty(string)) {
            tv_descrip.setText(string);
        }

        txtGoshopping.setOnClickListener(v -> {
            if (mBaseListener != null) {
                mBaseListener.reloadData();
            }
        });
    }

    public void bind(String string, int id) {
        // Sets the text even when it is null or empty. An id of -1 keeps the current image; any
        // other value must be a drawable resource id.
        tv_descrip.setText(string);
        if (id != -1) {
            iv_descrip.setImageResource(id);
        }
    }

    /**
     * 设置按钮
     */
    public void setEmptyContent(String string, DailyClickListener dailyClickListener) {
        // txtGoshopping is null until the layout's views are bound, so a call made before then
        // changes nothing.
        if (txtGoshopping != null) {
            txtGoshopping.setText(string);
            txtGoshopping.setVisibility(VISIBLE);
            txtGoshopping.setOnClickListener(v -> {
                if (dailyClickListener != null) {
                    dailyClickListener.refreshCurData();
                }
            });
        }
    }

    /**
     * Behaves like the DailyClickListener overload but calls PageExtraListener.refreshCurData; a
     * null listener leaves a visible button that does nothing.
     */
    public void setEmptyContent(String string, PageExtraListener dailyClickListener) {
        if (txtGoshopping != null) {
            txtGoshopping.setText(string);
            txtGoshopping.setVisibility(VISIBLE);
            txtGoshopping.setOnClickListener(v -> {
                        if (dailyClickListener != null) {
                            dailyClickListener.refreshCurData();
                        }
                    }
            );
        }
    }

    /**
     * Hides the button but keeps its label and click listener, so making it visible again restores
     * the same action; goneEmptyButtom also drops the listener.
     */
    public void setEmptyContentHide() {
        if (txtGoshopping != null) {
            txtGoshopping.setVisibility(GONE);
        }
    }

    /**
     * Same behaviour for a SelectAreaClickListener.
     */
    public void setEmptyContent(String string, SelectAreaClickListener dailyClickListener) {
        if (txtGoshopping != null) {
            txtGoshopping.setText(string);
            txtGoshopping.setVisibility(VISIBLE);
            txtGoshopping.setOnClickListener(v -> {
                if (dailyClickListener != null) {
                    dailyClickListener.refreshCurData();
                }
            });
        }
    }

    /**
     * 去除按钮
     */
    public void goneEmptyButtom() {
        if (txtGoshopping != null) {
            txtGoshopping.setVisibility(View.GONE);
            // Clearing the listener releases the last listener set by a bind or setEmptyContent
            // call.
            txtGoshopping.setOnClickListener(null);
        }
    }

    public TextView getTv_descrip() {
        return tv_descrip;
    }

    /**
     * Replaces only the field: the old view stays in the layout, and later bind calls write to the
     * new reference. The other setters work the same way.
     */
    public void setTv_descrip(TextView tv_descrip) {
        this.tv_descrip = tv_descrip;
    }

    public ImageView getIv_descrip() {
        return iv_descrip;
    }

    public void setIv_descrip(ImageView iv_descrip) {
        this.iv_descrip = iv_descrip;
    }

    public RelativeLayout getRelaEmpty() {
        return relaEmpty;
    }

    public void setRelaEmpty(RelativeLayout relaEmpty) {
        this.relaEmpty = relaEmpty;
    }

    public TextView getMechatPause() {
        return mechatPause;
    }

    public void setMechatPause(TextView mechatPause) {
        this.mechatPause = mechatPause;
    }

    public TextView getTxtGoshopping() {
        return txtGoshopping;
    }

    public void setTxtGoshopping(TextView txtGoshopping) {
        this.txtGoshopping = txtGoshopping;
    }

    public RelativeLayout getRlRoot() {
        return rlRoot;
    }

    public void setRlRoot(RelativeLayout rlRoot) {
        this.rlRoot = rlRoot;
    }
}
