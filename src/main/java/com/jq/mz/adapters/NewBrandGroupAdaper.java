/*
 * Drives one RecyclerView list of mixed items and picks a row view from the runtime class of each
 * item: a banner, decorated modules, product cards, an empty page, a title, and two kinds of brand
 * rows. getItemViewType maps the item class to one of seven type numbers, onCreateItemView builds
 * the matching generated view for that number, and onBindView casts the item and view back and
 * binds them with the listeners given to the constructor. The adapter also keeps page state across
 * binds: a one-shot banner flag, a destroy flag, two coupon bitmaps, a list of image views handed
 * to brand rows, and a clock stamp that setCurturnTimePlu uses to advance countdowns.
 */
package com.jq.mz.adapters;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.base.ViewWrapper;
import com.jq.mz.adapters.viewholder.DecorateModuleViewHold;
import com.jq.mz.adapters.viewholder.DecorateModuleViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.adapters.viewholder.HomeBrandViewHold;
import com.jq.mz.adapters.viewholder.HomeBrandViewHold_;
import com.jq.mz.adapters.viewholder.MyBunddleViewHold;
import com.jq.mz.adapters.viewholder.MyBunddleViewHold_;
import com.jq.mz.adapters.viewholder.NewBrandGroupViewHold;
import com.jq.mz.adapters.viewholder.NewBrandGroupViewHold_;
import com.jq.mz.adapters.viewholder.NewBrandTitleViewHold_;
import com.jq.mz.adapters.viewholder.ProductRecommendViewHold;
import com.jq.mz.adapters.viewholder.ProductRecommendViewHold_;
import com.jq.mz.interfaces.NewBrandGroupListener;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.models.CategoryBrandGroupModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.GroupTeMaiModle;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.models.NewBrandTitleModel;
import com.jq.mz.models.ShoppingMallDataMode;
import com.jq.mz.network.models.responses.NewBrandGroupResponse;
import com.jq.mz.utils.Utils;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class NewBrandGroupAdaper
        extends BaseRecyclerAdapter<Object, View> {
    /**
     * Type numbers shared by getItemViewType and onCreateItemView, and the casts in onBindView
     * rely on the two agreeing; an item class added to one must get the same number in the other.
     */
    public static int BundleViewType = 1;
    public static int DecorateViewType = 2;
    public static int cateGoryViewType = 3;
    public static int emptyViewType = 4;
    public static int newBrandTitleType = 5;
    public static int groupTeMaiType = 6;
    public static int brandGroupType = 7;
    private SelectAreaClickListener selectAreaClickListener;
    private OnBannerListener onBannerListener;
    private NewBrandGroupListener newBrandGroupListener;
    /**
     * Passed to every decorated-module bind exactly as stored, so rows bound before the setters
     * are called receive null.
     */
    private Bitmap bitmapAlreadyReceived, bitmapNoStock;
    /**
     * Set only by setDestory and never reset here; once true, every later bind of the banner row
     * calls endBnanner.
     */
    private boolean fragmentDestroy = false;
    /**
     * Handed to each brand-group row bind and emptied by clearData and notifyView; setImageList
     * replaces the list object itself.
     */
    private List<ImageView> imageViewList = new ArrayList<>();

    /**
     * Lets the banner row bind its ads only once; the first bind turns it off, so later rebinds of
     * that row, such as from notifyItemRangeChanged, leave the banner alone until
     * setStartBanner(true) is called.
     */
    private boolean startBanner = true;
    /**
     * Elapsed-realtime stamp of the last countdown tick; -1 means no stamp yet, and
     * setCurturnTimePlu does nothing until a caller sets it.
     */
    private long currentTimeFromSystemClock = -1;
    /**
     * The banner listener is used only on the banner's one-shot bind, and the area listener only
     * by decorated-module rows.
     */
    public NewBrandGroupAdaper(SelectAreaClickListener selectAreaClickListener, OnBannerListener
            onBannerListener, NewBrandGroupListener newBrandGroupListener) {
        this.selectAreaClickListener = selectAreaClickListener;
        this.onBannerListener = onBannerListener;
        this.newBrandGroupListener = newBrandGroupListener;
    }


    public boolean isStartBanner() {
        return startBanner;
    }

    public void setStartBanner(boolean startBanner) {
        this.startBanner = startBanner;
    }

    public long getCurrentTimeFromSystemClock() {
        return currentTimeFromSystemClock;
    }

    public void setCurrentTimeFromSystemClock(long currentTimeFromSystemClock) {
        this.currentTimeFromSystemClock = currentTimeFromSystemClock;
    }

    /**
     * Empties the image list together with the data so it holds no views from the old rows.
     */
    public void clearData() {
        imageViewList.clear();
        super.clear();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewWrapper<View> holder) {
        super.onViewAttachedToWindow(holder);
        // Only product cards (ShoppingMallDataMode) keep a single column; every other row is
        // stretched across all columns when the list uses a staggered grid, and other layout
        // managers are left as they are.
        int type = getItemViewType(holder.getLayoutPosition());
        if (type != cateGoryViewType) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams)
                        .setFullSpan(true);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object data = get(position);
        if (data instanceof NewBrandGroupResponse) {
            return BundleViewType;
        } else if (data instanceof DecorateModuleListModel) {
            return DecorateViewType;
        } else if (data instanceof ShoppingMallDataMode) {
            return cateGoryViewType;
        } else if (data instanceof EmptyPage) {
            return emptyViewType;
        } else if (data instanceof NewBrandTitleModel) {
            return newBrandTitleType;
        } else if (data instanceof GroupTeMaiModle) {
            return groupTeMaiType;
        } else if (data instanceof CategoryBrandGroupModel) {
            return brandGroupType;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        if (viewType == BundleViewType) {
            return MyBunddleViewHold_.build(parent.getContext());
        } else if (viewType == DecorateViewType) {
            return DecorateModuleViewHold_.build(parent.getContext());
        } else if (viewType == cateGoryViewType) {
            return ProductRecommendViewHold_.build(parent.getContext());
        } else if (viewType == emptyViewType) {
            return EmptyViewHold_.build(parent.getContext());
        } else if (viewType == newBrandTitleType) {
            return NewBrandTitleViewHold_.build(parent.getContext());
        } else if (viewType == groupTeMaiType) {
            return HomeBrandViewHold_.build(parent.getContext());
        } else if (viewType == brandGroupType) {
            return NewBrandGroupViewHold_.build(parent.getContext());
        }
        return null;
    }

    @Override
    protected void onBindView(View convertView, Object data, int position) {
        if (data instanceof NewBrandGroupResponse) {
            // After setDestory, a rebind of the banner row stops the banner first, whether or not
            // the row is then bound again.
            if (fragmentDestroy) {
                ((MyBunddleViewHold) convertView).endBnanner();
            }
            if (startBanner) {
                MyBunddleViewHold decorateModuleViewHold = (MyBunddleViewHold) convertView;
                decorateModuleViewHold.setBannerListener(onBannerListener);
                // Hands the ad list to the banner together with 140 dp converted to pixels for
                // this display's density.
                decorateModuleViewHold.bind(((NewBrandGroupResponse) data).getAdList(),
                        Utils.dip2px(convertView.getContext(), 140));
                startBanner = false;
            }
        } else if (data instanceof DecorateModuleListModel) {
            DecorateModuleViewHold moduleViewHold = (DecorateModuleViewHold) convertView;
            // The literal "1" and both bitmaps go through unchanged to every decorated-module row.
            moduleViewHold.bind((DecorateModuleListModel) data,
                    selectAreaClickListener, position, "1", bitmapAlreadyReceived, bitmapNoStock);
        } else if (data instanceof ShoppingMallDataMode) {
            ProductRecommendViewHold hold = (ProductRecommendViewHold) convertView;
            hold.bind((ShoppingMallDataMode) data);
            // The click handler is replaced on each bind so it reports the product id of the item
            // now shown; a null listener makes the click do nothing.
            hold.setOnClickListener(view -> {
                if (newBrandGroupListener != null) {
                    newBrandGroupListener.setProductListener(((ShoppingMallDataMode) data)
                            .getProductId());
                }
            });
        } else if (data instanceof EmptyPage) {
            EmptyViewHold viewHold = (EmptyViewHold) convertView;
            viewHold.bind("暂无数据");
        } else if (data instanceof GroupTeMaiModle) {
            ((HomeBrandViewHold) convertView).bind((GroupTeMaiModle) data);
            // Unlike the product card, this click and the brand-group click below call
            // newBrandGroupListener with no null check, so the constructor needs a non-null
            // listener whenever these rows appear.
            convertView.setOnClickListener(view -> {
                newBrandGroupListener.setBrandClickListener((GroupTeMaiModle) data);
            });
        } else if (data instanceof CategoryBrandGroupModel) {
            // Each shown picture goes to imageViewList, which the page clears from Glide when hidden.
            ((NewBrandGroupViewHold) convertView).bind((CategoryBrandGroupModel) data, position, newBrandGroupListener, null, imageViewList);
            convertView.setOnClickListener(view -> newBrandGroupListener.setItemClickListener((CategoryBrandGroupModel) data));
        }
    }

    /**
     * Marks the banner for stopping only when the first row holds the banner item; rebinding row 0
     * then reaches endBnanner in onBindView. An empty list or a different first row leaves the
     * flag unset.
     */
    public void setDestory() {
        if (size() > 0) {
            if (getItemViewType(0) == BundleViewType) {
                fragmentDestroy = true;
                notifyItemChanged(0);
            }
        }
    }

    /**
     * Marks coupons in the first decorated module whose id matches decorateModuleListModel: each
     * entry with link type "11" and the same link value as moduleMap gets message type "1". Both
     * the given module id and moduleMap's link value must be non-null, since equals is called on
     * them, and the break stops after the first matching module.
     */
    public void updateCouponStatus(ModuleMapListModel moduleMap, DecorateModuleListModel decorateModuleListModel) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof DecorateModuleListModel) {
                DecorateModuleListModel decorateModuleList = (DecorateModuleListModel) list.get(i);
                if (decorateModuleListModel.getDecorateModuleId().equals(decorateModuleList
                        .getDecorateModuleId())) {
                    List<ModuleMapListModel> moduleMapListModels = decorateModuleList
                            .getModuleMapList();
                    if (moduleMapListModels != null) {
                        for (int j = 0; j < moduleMapListModels.size(); j++) {
                            if ("11".equals(moduleMapListModels.get(j).getLinkType()) &&
                                    moduleMap.getLinkValue().equals(moduleMapListModels.get(j)
                                            .getLinkValue())) {
                                ((DecorateModuleListModel) list.get(i)).getModuleMapList().get(j)
                                        .setMsgType("1");
                            }
                        }
                    }
                    break;
                }
            }
        }
        // Every row is rebound with an empty-string payload, even when no module matched.
        notifyItemRangeChanged(0, list.size(), "");
    }

    //用来更新倒计时
    public void setCurturnTimePlu() {
        // Without a stamp from setCurrentTimeFromSystemClock there is no elapsed time to add, so
        // the tick is skipped.
        if (currentTimeFromSystemClock == -1) {
            return;
        }
        // elapsedRealtime counts from boot and does not move with wall-clock changes, so the
        // difference from the stored stamp is the real time since the last tick.
        long currtTime = SystemClock.elapsedRealtime();
        int startIndex = -1;
        int endIndex = -1;
        // startIndex and endIndex end up as the first and last decorated-module rows, so the
        // notify below covers them and any other rows lying between them.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof DecorateModuleListModel) {
                if (startIndex == -1) {
                    startIndex = i;
                }
                List<ModuleMapListModel> moduleMapListModels = ((DecorateModuleListModel) list
                        .get(i)).getModuleMapList();
                if (moduleMapListModels != null) {
                    for (int j = 0; j < moduleMapListModels.size(); j++) {
                        // Only entries with link type "11", message type "3" and the countdown
                        // flag still on are advanced.
                        if ("11".equals(moduleMapListModels.get(j).getLinkType()) &&
                                "3".equals(moduleMapListModels.get(j).getMsgType()) && moduleMapListModels
                                .get(j).isCountDown()) {
                            //不是已结束，修改倒计时
                            String currentDataStr = moduleMapListModels.get(j).getCurrentDate();
                            String recBeginDateStr = moduleMapListModels.get(j).getRecBeginDate();
                            // Adds the time since the last tick to the entry's current date; both
                            // it and the begin date must be numeric strings or Long.valueOf
                            // throws. Example: current date 1000, stored stamp 5000, now 6000
                            // gives 2000; with a begin date of 1500 the countdown flag turns off,
                            // and the entry is skipped on later ticks.
                            long currentData = Long.valueOf(currentDataStr) + (currtTime -
                                    currentTimeFromSystemClock );
                            moduleMapListModels.get(j).setCurrentDate(String.valueOf(currentData));
                            if (currentData >= Long.valueOf(recBeginDateStr)) {
                                moduleMapListModels.get(j).setCountDown(false);
                            }
                        }
                    }
                }
                endIndex = i;
            }
        }
        // Storing this tick's time means the next call adds only the time since now, not since the
        // first stamp.
        currentTimeFromSystemClock = currtTime;
        // With no decorated modules both indexes stay -1 and nothing is notified. Example: modules
        // at rows 2 and 5 rebind rows 2 through 5, a count of 4.
        if (startIndex != -1 && endIndex != -1 && list.size() > endIndex) {
            notifyItemRangeChanged(startIndex, endIndex - startIndex + 1, "");
        }
    }

    public Bitmap getBitmapAlreadyReceived() {
        return bitmapAlreadyReceived;
    }

    public void setBitmapAlreadyReceived(Bitmap bitmapAlreadyReceived) {
        this.bitmapAlreadyReceived = bitmapAlreadyReceived;
    }

    public Bitmap getBitmapNoStock() {
        return bitmapNoStock;
    }

    public void setBitmapNoStock(Bitmap bitmapNoStock) {
        this.bitmapNoStock = bitmapNoStock;
    }

    /**
     * Returns the live list, so changes the caller makes show up in later binds.
     */
    public List<ImageView> getImageList() {
        return imageViewList;
    }

    public void setImageList(List<ImageView> imageList) {
        this.imageViewList = imageList;
    }


    public void notifyView(){
        // Trims the image list when it holds more than four views per row: with 10 rows, 41 views
        // empties it and 40 does not. Every row is then rebound with no payload.
        if (imageViewList.size() > list.size() * 4) {
            imageViewList.clear();
        }
        notifyItemRangeChanged(0,list.size());
    }

}
