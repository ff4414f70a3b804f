/*
 * Adds view binding, a per-instance bean map and click wiring to MineFragment for the
 * fragment_mine layout. onCreate briefly makes this fragment's notifier current so that init_
 * registers the fragment on it. onCreateView keeps the root view, and onViewCreated fires the
 * notifier, which runs onViewChanged to fill the inherited view fields through
 * internalFindViewById, attach click handlers and finally call initView. onDestroyView clears the
 * root and every field that onViewChanged binds. New instances come from builder(), whose
 * arguments are passed to setArguments.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jq.mz.R;
import com.jq.mz.views.widget.MineToolBar;
import com.jq.mz.views.widget.MineTopTitleCenter;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MineFragment_
    extends MineFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this fragment and made the current notifier only while onCreate runs, so the
     * registration in init_ attaches to this instance rather than to another fragment's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for getBean/putBean, keyed by class; a second putBean with the same class
     * replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Root view, set in onCreateView and cleared in onDestroyView; while it is null,
     * internalFindViewById returns null for every id.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, and it is restored after
        // super.onCreate, so the swap only covers this call; init_ must run between the swap and
        // the restore.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked, so a view of the wrong type only fails at the caller's
        // explicit cast in onViewChanged, with a ClassCastException.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent's view takes priority, and fragment_mine is inflated only when the parent
        // returns null; attachToRoot is false because the fragment manager adds the view to the
        // container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_mine, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its views, so the root and each bound view are dropped here and
        // bound again on the next onViewCreated.
        contentView_ = null;
        ivTopBgPic = null;
        mineToolBar = null;
        gototop = null;
        collapsingToolbarLayout = null;
        mAppBarLayout = null;
        tvCollectNum = null;
        tvIntegralNum = null;
        tvCouponNum = null;
        tvVisibleNum = null;
        topCiclePic = null;
        tvSaveMoney = null;
        tvSvipLable = null;
        titleCenter = null;
        llItems = null;
        llSvipSave = null;
        tvCollect = null;
        tvIntegral = null;
        tvCoupon = null;
        tvVisible = null;
        dynamicRecycView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, so the parent's onViewCreated runs before any view
        // field is bound and must not rely on them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MineFragment_.FragmentBuilder_ builder() {
        return new MineFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null when no bean was stored for the class.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is absent from the layout; the fields are assigned
        // anyway, and only the click wiring below checks for null.
        ivTopBgPic = ((ImageView) hasViews.internalFindViewById(R.id.iv_top_bg_pic));
        mineToolBar = ((MineToolBar) hasViews.internalFindViewById(R.id.mMineBar));
        gototop = ((RelativeLayout) hasViews.internalFindViewById(R.id.gototop));
        collapsingToolbarLayout = ((CollapsingToolbarLayout) hasViews.internalFindViewById(R.id.collapsingToolbarLayout));
        mAppBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.mAppBarLayout));
        tvCollectNum = ((TextView) hasViews.internalFindViewById(R.id.tv_collect_num));
        tvIntegralNum = ((TextView) hasViews.internalFindViewById(R.id.tv_integral_num));
        tvCouponNum = ((TextView) hasViews.internalFindViewById(R.id.tv_coupon_num));
        tvVisibleNum = ((TextView) hasViews.internalFindViewById(R.id.tv_visible_num));
        topCiclePic = ((ImageView) hasViews.internalFindViewById(R.id.topCiclePic));
        tvSaveMoney = ((TextView) hasViews.internalFindViewById(R.id.tv_save_money));
        tvSvipLable = ((TextView) hasViews.internalFindViewById(R.id.tv_svip_lable));
        titleCenter = ((MineTopTitleCenter) hasViews.internalFindViewById(R.id.title_center));
        llItems = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_items));
        llSvipSave = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_svip_save));
        tvCollect = ((TextView) hasViews.internalFindViewById(R.id.tv_collect));
        tvIntegral = ((TextView) hasViews.internalFindViewById(R.id.tv_integral));
        tvCoupon = ((TextView) hasViews.internalFindViewById(R.id.tv_coupon));
        tvVisible = ((TextView) hasViews.internalFindViewById(R.id.tv_visible));
        dynamicRecycView = ((RecyclerView) hasViews.internalFindViewById(R.id.dynamicRecycView));
        // These containers are looked up only to attach click handlers and are not kept in fields.
        View view_ll_collect = hasViews.internalFindViewById(R.id.ll_collect);
        View view_ll_coupon = hasViews.internalFindViewById(R.id.ll_coupon);
        View view_ll_integral = hasViews.internalFindViewById(R.id.ll_integral);
        View view_ll_visible_recorder = hasViews.internalFindViewById(R.id.ll_visible_recorder);
        View view_rl_top = hasViews.internalFindViewById(R.id.rl_top);
        // Skips wiring when the layout lacks the id, instead of throwing a NullPointerException.
        if (view_ll_collect!= null) {
            view_ll_collect.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineFragment_.this.onClick(view);
                }

            }
            );
        }
        if (view_ll_coupon!= null) {
            view_ll_coupon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineFragment_.this.onClick(view);
                }

            }
            );
        }
        if (view_ll_integral!= null) {
            view_ll_integral.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineFragment_.this.onClick(view);
                }

            }
            );
        }
        if (view_ll_visible_recorder!= null) {
            view_ll_visible_recorder.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineFragment_.this.onClick(view);
                }

            }
            );
        }
        if (view_rl_top!= null) {
            view_rl_top.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineFragment_.this.onClick(view);
                }

            }
            );
        }
        if (llSvipSave!= null) {
            llSvipSave.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineFragment_.this.onClick(view);
                }

            }
            );
        }
        // Unlike the other clickable views, which all forward to onClick(view), this one calls
        // setGototop.
        if (gototop!= null) {
            gototop.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineFragment_.this.setGototop();
                }

            }
            );
        }
        // Runs last, so every field and click handler is in place when initView reads them.
        initView();
    }

    /**
     * Collects arguments through FragmentBuilder's args and returns this subclass typed as
     * MineFragment, so callers get the bound version.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<MineFragment_.FragmentBuilder_, MineFragment>
    {


        @Override
        public MineFragment build() {
            MineFragment_ fragment_ = new MineFragment_();
            // The collected bundle becomes the fragment's arguments, which Android keeps when it
            // recreates the fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
