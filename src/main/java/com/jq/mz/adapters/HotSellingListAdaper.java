/*
 * Drives a mixed list of banner, decorate-module, hot-selling product and empty-page rows, picking
 * a view type from each item's class. The banner row is bound only once while startBanner is true,
 * and setDestory stops the banner by rebinding row 0. updateCouponStatus and setCurturnTimePlu
 * change entries inside decorate modules in place and then ask the list to redraw them.
 * setCurturnTimePlu needs setCurrentTimeFromSystemClock called first with an elapsedRealtime value
 * as its base. Both bitmaps are handed to every decorate row bind.
 */
package com.jq.mz.adapters;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.DecorateModuleViewHold;
import com.jq.mz.adapters.viewholder.DecorateModuleViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.adapters.viewholder.HotSellingProductViewHold;
import com.jq.mz.adapters.viewholder.HotSellingProductViewHold_;
import com.jq.mz.interfaces.HotSellingListListener;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.models.responses.FindHotRecommendProductItemResponse;
import com.jq.mz.network.models.responses.GetProductCategoryAdManageResponse;
import com.jq.mz.utils.Utils;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class HotSellingListAdaper extends BaseRecyclerAdapter<Object, View> {
    /**
     * View-type codes. An item of any other class falls through to the base type, for which
     * onCreateItemView returns null.
     */
    private int BundleViewType = 1;
    private int DecorateViewType = 2;
    private int HotSellingListTYpe = 3;
    private int emptyViewType = 4;
    private SelectAreaClickListener selectAreaClickListener;
    private OnBannerListener onBannerListener;
    private HotSellingListListener hotSellingListener;
    /**
     * Set only by setDestory. Once set, every later bind of the banner row stops the banner before
     * anything else.
     */
    private boolean fragmentDestroy = false;
    private Bitmap bitmapAlreadyReceived;
    private Bitmap bitmapNoStock;
    /**
     * Position of the first product row bound, passed to every product bind along with the list
     * size. It stays fixed until setProductPositionFirst resets it.
     */
    private int productPositionFirst = -1;
    /**
     * While true, the next bind of the banner row sets its listener and images and then clears the
     * flag. Later rebinds leave the banner untouched until setStartBanner(true) is called.
     */
    private boolean startBanner = true;
    /**
     * elapsedRealtime base for the countdowns. -1 means not started, and setCurturnTimePlu then
     * does nothing.
     */
    private long currentTimeFromSystemClock = -1;

    public HotSellingListAdaper(SelectAreaClickListener selectAreaClickListener, OnBannerListener onBannerListener, HotSellingListListener onHotSellingItemClickListener) {
        this.selectAreaClickListener = selectAreaClickListener;
        this.onBannerListener = onBannerListener;
        this.hotSellingListener = onHotSellingItemClickListener;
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

    @Override
    public int getItemViewType(int position) {

        Object object = get(position);
        if (object instanceof GetProductCategoryAdManageResponse) {
            return BundleViewType;
        } else if (object instanceof DecorateModuleListModel) {
            return DecorateViewType;
        } else if (object instanceof FindHotRecommendProductItemResponse) {
            return HotSellingListTYpe;
        } else if (object instanceof EmptyPage) {
            return emptyViewType;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup viewGroup, int i) {
        if (i == BundleViewType) {
            return HotSellingListBunddleViewHold_.build(viewGroup.getContext());
        } else if (i == DecorateViewType) {
            return DecorateModuleViewHold_.build(viewGroup.getContext());
        } else if (i == HotSellingListTYpe) {
            return HotSellingProductViewHold_.build(viewGroup.getContext());
        } else if (i == emptyViewType) {
            return EmptyViewHold_.build(viewGroup.getContext());
        }
        return null;
    }

    @Override
    protected void onBindView(View view, Object item, int position) {
        if (item instanceof GetProductCategoryAdManageResponse) {
            // The stop runs before the startBanner check, so a rebind that comes after
            // setStartBanner(true) stops the banner and then starts it again.
            if (fragmentDestroy) {
                ((HotSellingListBunddleViewHold) view).endBnanner();
            }
            if (startBanner) {
                HotSellingListBunddleViewHold hotSellingListBunddleViewHold = (HotSellingListBunddleViewHold) view;
                hotSellingListBunddleViewHold.setBannerListener(onBannerListener);
                hotSellingListBunddleViewHold.bind(((GetProductCategoryAdManageResponse) item).getAdList(), Utils.dip2px(view.getContext(), 140));
                startBanner = false;
            }
        } else if (item instanceof DecorateModuleListModel) {
            ((DecorateModuleViewHold) view).bind((DecorateModuleListModel) item, selectAreaClickListener, position, "1", bitmapAlreadyReceived, bitmapNoStock);
        } else if (item instanceof FindHotRecommendProductItemResponse) {
            // This records whichever product row binds first. That is the lowest product index
            // only when rows bind from the top.
            if (productPositionFirst == -1) {
                productPositionFirst = position;
            }
            ((HotSellingProductViewHold) view).bind((FindHotRecommendProductItemResponse) item, position, productPositionFirst, list.size());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hotSellingListener.setItemClickListener((FindHotRecommendProductItemResponse) item);

                }
            });
        } else if (item instanceof EmptyPage) {
            ((EmptyViewHold) view).bind("暂无数据");
        }

    }

    /**
     * Acts only when row 0 is the banner. The notify makes onBindView run for it with
     * fragmentDestroy set, which stops the banner.
     */
    public void setDestory() {
        if (size() < 1) {
            return;
        } else if (getItemViewType(0) == BundleViewType) {
            fragmentDestroy = true;
            notifyItemChanged(0);
        }

    }

    /**
     * Searches the first decorate module whose id matches and marks its entries with linkType "11"
     * and the same linkValue with msgType "1". The break stops after that module, even if no entry
     * matched. Every row is then notified with an empty payload.
     */
    public void updateCouponStatus(ModuleMapListModel moduleMapListModelD, DecorateModuleListModel decorateModuleListP) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof DecorateModuleListModel) {
                DecorateModuleListModel dc = (DecorateModuleListModel) list.get(i);
                if (decorateModuleListP.getDecorateModuleId().equals(dc.getDecorateModuleId())) {
                    List<ModuleMapListModel> moduleMapListModelList = dc.getModuleMapList();
                    if (moduleMapListModelList != null) {
                        for (int j = 0; j < moduleMapListModelList.size(); j++) {
                            if ("11".equals(moduleMapListModelList.get(j).getLinkType()) && moduleMapListModelD.getLinkValue().equals(moduleMapListModelList.get(j).getLinkValue())) {
                                ((DecorateModuleListModel) list.get(i)).getModuleMapList().get(j).setMsgType("1");
                            }
                        }

                    }
                    break;
                }
            }
        }
        notifyItemRangeChanged(0, list.size(), "");
    }

    // Advances the countdown items by the time elapsed since the last call and refreshes the decorate rows.
    public void setCurturnTimePlu() {
        if (currentTimeFromSystemClock == -1) {
            return;
        }
        long timeNow = SystemClock.elapsedRealtime();
        int firstDecorate = -1;
        int lastDecorate = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof DecorateModuleListModel) {
                if (firstDecorate == -1) {
                    firstDecorate = i;
                }
                List<ModuleMapListModel> moduleMapListModelList = ((DecorateModuleListModel) list.get(i)).getModuleMapList();
                if (moduleMapListModelList != null) {
                    for (int j = 0; j < moduleMapListModelList.size(); j++) {
                        if ("11".equals(moduleMapListModelList.get(j).getLinkType()) && "3".equals(moduleMapListModelList.get(j).getMsgType())
                                && moduleMapListModelList.get(j).isCountDown()) {
                            String currentDate = moduleMapListModelList.get(j).getCurrentDate();
                            String recBeginDate = moduleMapListModelList.get(j).getRecBeginDate();
                            // The stored date moves forward by the real time elapsed since the
                            // last call. For example, with currentDate "1000", a base of 5000 and
                            // timeNow 6000, rt is 2000; if recBeginDate is "1500", the countdown
                            // ends. Long.valueOf throws NumberFormatException if either string is
                            // not numeric.
                            long rt = Long.valueOf(currentDate) + (timeNow - currentTimeFromSystemClock);
                            moduleMapListModelList.get(j).setCurrentDate(rt + "");
                            if (rt >= Long.valueOf(recBeginDate)) {
                                moduleMapListModelList.get(j).setCountDown(false);
                            }
                        }
                    }
                }
                // firstDecorate and lastDecorate are the first and last decorate rows. The refresh
                // covers every row between them, so 2 and 5 notify 4 rows.
                lastDecorate = i;
            }
        }
        // Moving the base to now means the next call adds only the time that has passed since this
        // one.
        currentTimeFromSystemClock = timeNow;
        if (firstDecorate == -1 || lastDecorate == -1) {
            return;
        }
        if (list.size() > lastDecorate) {
            notifyItemRangeChanged(firstDecorate, lastDecorate - firstDecorate + 1, "");
        }
    }

    public Bitmap getBitmapAlreadyReceived() {
        return bitmapAlreadyReceived;
    }

    /**
     * The bitmaps are read on each decorate bind, so setting them after binding affects only rows
     * bound afterwards.
     */
    public void setBitmapAlreadyReceived(Bitmap bitmapAlreadyReceived) {
        this.bitmapAlreadyReceived = bitmapAlreadyReceived;
    }

    public Bitmap getBitmapNoStock() {
        return bitmapNoStock;
    }

    public void setBitmapNoStock(Bitmap bitmapNoStock) {
        this.bitmapNoStock = bitmapNoStock;
    }

    public int getProductPositionFirst() {
        return productPositionFirst;
    }

    public void setProductPositionFirst(int productPositionFirst) {
        this.productPositionFirst = productPositionFirst;
    }
}
