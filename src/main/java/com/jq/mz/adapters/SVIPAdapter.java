/*
 * Drives a RecyclerView for the SVIP page as a block of header rows built from one page response,
 * followed by a flat list of mixed rows such as a category tab row, product cards, decoration
 * images, empty and no-more markers, and a bottom line. setData decides which header sections
 * appear and records them in dataDefault as position to view type, and the matching header count
 * becomes the offset for every other row. Adapter positions below that count come from
 * dataDefault, and the rest index into objects after subtracting it. updateNormalData and
 * updateProduct change objects under a lock and send matching insert, change or remove
 * notifications. Taps in the bound rows are forwarded to the SVIPOnChangeListen the host
 * registers, and nothing is shown until setData has supplied a response.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.SvipRightActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.SeckillListener;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.interfaces.SimpleBitmapTarget;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.models.NomoreData;
import com.jq.mz.models.QiNiuImage;
import com.jq.mz.models.SeckillListMode;
import com.jq.mz.models.SuperVipProductTopModel;
import com.jq.mz.models.SvipBottomLineModel;
import com.jq.mz.network.models.responses.GetPurchaseSvipPageBuySvipModel;
import com.jq.mz.network.models.responses.GetPurchaseSvipPageResponse;
import com.jq.mz.network.models.responses.SvipProductRecommendListBean;
import com.jq.mz.network.models.responses.SvipProductRecommendListTopBean;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.ColorPointHintViewSmall;
import com.jq.mz.views.GridDecoration;
import com.jq.mz.views.widget.DrawPathView;
import com.jq.mz.views.widget.HomeTaobaokeSlidingTabLayout;
import com.jq.mz.views.widget.MiddleLineTextView;
import com.jq.mz.views.widget.SlidingTabLayout;
import com.jq.mz.views.widget.SvipRollPagerView;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import pl.droidsonroids.gif.GifImageView;

public class SVIPAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Guards the writes to objects in updateNormalData and updateProduct and the tab-row scan in
     * getProductTopPosition; binding and getItemViewType read objects without taking it.
     */
    private final Object lock = new Object();
    /**
     * Header-row count for the buy layout, set by setData; the adapter reads it as the position
     * offset only while type is TYPE_BUY_SVIP.
     */
    public int TYPE_BUY_SVIP_ITEM_NUM = 0;//购买超级vip条目数
    /**
     * Header-row count for the member layout, set by setData; used as the position offset only
     * while type is TYPE_IS_SVIP.
     */
    public int TYPE_IS_SVIP_ITEM_NUM = 0;//超级vip条目数
    /**
     * Layout modes kept in type; they choose which header count and which header sections apply.
     */
    public final static int TYPE_BUY_SVIP = 1001;//购买超级vip
    public final static int TYPE_IS_SVIP = 1002;//已经购买超级vip
    /**
     * View types 101 to 107 are header rows and are stored as values in dataDefault; 108 to 113
     * are produced by getItemViewType from the class of the object in objects.
     */
    public final static int ITEM_BUY_SVIP = 101;//购买超级vip
    public final static int ITEM_SVIP_INFO = 102;//svip会员信息
    public final static int ITEM_SVIP_INTRODUCE = 103;//svip会员介绍
    public final static int ITEM_COUPONS = 104;//优惠券
    public final static int ITEM_MEETING_PLACE = 105;//会场
    public final static int ITEM_RECOMMENDED = 106;//推荐
    public final static int ITEM_WELFARE = 107;//福利

    public final static int ITEM_PRODUCT_TABLE = 108;//商品tab
    public final static int ITEM_PRODUCT = 109;//商品
    public final static int ITEM_DECORATION = 110;//装修模块
    public final static int ITEM_EMPTY = 111;//商品为空
    public final static int ITEM_NO_MORE = 112;//无更多商品
    public final static int ITEM_BOTTOM_BLACK = 113;//底部位置
    private BaseActivity mContext;
    /**
     * Rows below the headers, in display order; element classes are mixed and getItemViewType
     * picks the row type by instanceof.
     */
    private List<Object> objects = new Vector<>();
    private int type = TYPE_BUY_SVIP;
    /**
     * Agreement checkbox state, kept on the adapter so a rebound buy row redraws the same tick;
     * the purchase button refuses to proceed until it is true.
     */
    private boolean selectxieyi = false;
    /**
     * Tab index that setupTabLayout selects when fromOut is set; written by updateTableItem.
     */
    private int selectTabposition = 0;
    private GetPurchaseSvipPageResponse purchaseSvipPageResponse;//svip 多个item的数据
    private SVIPOnChangeListen svipOnChangeListen;
    /**
     * Marks a tab change requested from outside; it is passed to productCategoryClick and cleared
     * after the first dispatch, so later taps by the user report false.
     */
    boolean fromOut = false;
    /**
     * getProductTopPosition returns this directly whenever it is not -1 and otherwise scans
     * objects for the tab row.
     */
    private int productTopPosition = -1;
    /**
     * Set after the welfare row is bound and reset by setData; while true a rebind of that row
     * returns at once, so its nested grid is set up once per response.
     */
    private boolean isShowWarefare = false;
    /**
     * Maps header position to header view type; setData fills keys 0, 1, 2 and so on without gaps,
     * so its size equals the header count.
     */
    Map<Integer, Integer> dataDefault = new HashMap<>();

    /**
     * Hands out the live list, so changes a caller makes show up in the adapter without any
     * notification.
     */
    public List<Object> getObjects() {
        return objects;
    }

    /**
     * Swaps the list reference only; no notify call is made here, so the caller must refresh the
     * view.
     */
    public void setObjects(Vector<Object> objects) {
        this.objects = objects;
    }

    public int getType() {
        return type;
    }

    /**
     * Changing type alone does not rebuild dataDefault or the header counts; setData sets both
     * together.
     */
    public void setType(int type) {
        this.type = type;
    }

    public SVIPAdapter(BaseActivity context) {
        this.mContext = context;
    }

    /**
     * Builds the header layout from the response: only getIsSvip equal to "1" selects the member
     * layout, while null or any other value selects the buy layout. Example: a member response
     * with coupons and welfare pictures but no ads or products gives 0 to ITEM_SVIP_INFO, 1 to
     * ITEM_COUPONS, 2 to ITEM_WELFARE and a member header count of 3.
     */
    public void setData(GetPurchaseSvipPageResponse data) {
        purchaseSvipPageResponse = data;
        isShowWarefare = false;
        // Cleared first so keys from an earlier, longer layout cannot remain beside the new ones.
        dataDefault.clear();
        if (data.getIsSvip() != null && data.getIsSvip().equals("1")) {//判断是否为svip
            setType(TYPE_IS_SVIP);
            int num = 0;
            // The member layout always starts with the info row at position 0; num only advances
            // when a section is added, which keeps the keys contiguous.
            dataDefault.put(num, ITEM_SVIP_INFO);
            if (purchaseSvipPageResponse != null && purchaseSvipPageResponse.getSvipCoupons() != null && purchaseSvipPageResponse.getSvipCoupons().size() > 0) {
                num++;
                dataDefault.put(num, ITEM_COUPONS);
            }
            if (purchaseSvipPageResponse != null && purchaseSvipPageResponse.getSvipAds() != null && purchaseSvipPageResponse.getSvipAds().size() > 0) {
                num++;
                dataDefault.put(num, ITEM_MEETING_PLACE);
            }
            if (purchaseSvipPageResponse != null && purchaseSvipPageResponse.getSvipProducts() != null && purchaseSvipPageResponse.getSvipProducts().size() > 0) {
                num++;
                dataDefault.put(num, ITEM_RECOMMENDED);
            }
            if (purchaseSvipPageResponse != null && purchaseSvipPageResponse.getSvipWelfarePics() != null && purchaseSvipPageResponse.getSvipWelfarePics().size() > 0) {
                num++;
                dataDefault.put(num, ITEM_WELFARE);
            }
            // Only the member counter is updated here; the buy counter keeps its earlier value,
            // which is harmless because type now points at the member counter.
            TYPE_IS_SVIP_ITEM_NUM = dataDefault.size();
        } else {
            setType(TYPE_BUY_SVIP);
            int num = 0;
            // The buy layout always starts with the purchase row at position 0, and only this
            // layout can contain the privilege introduction row.
            dataDefault.put(num, ITEM_BUY_SVIP);
            if (purchaseSvipPageResponse != null && purchaseSvipPageResponse.getSvipPrivilegePics() != null && purchaseSvipPageResponse.getSvipPrivilegePics().size() > 0) {
                num++;
                dataDefault.put(num, ITEM_SVIP_INTRODUCE);
            }
            if (purchaseSvipPageResponse != null && purchaseSvipPageResponse.getSvipCoupons() != null && purchaseSvipPageResponse.getSvipCoupons().size() > 0) {
                num++;
                dataDefault.put(num, ITEM_COUPONS);
            }
            if (purchaseSvipPageResponse != null && purchaseSvipPageResponse.getSvipAds() != null && purchaseSvipPageResponse.getSvipAds().size() > 0) {
                num++;
                dataDefault.put(num, ITEM_MEETING_PLACE);
            }
            if (purchaseSvipPageResponse != null && purchaseSvipPageResponse.getSvipProducts() != null && purchaseSvipPageResponse.getSvipProducts().size() > 0) {
                num++;
                dataDefault.put(num, ITEM_RECOMMENDED);
            }
            if (purchaseSvipPageResponse != null && purchaseSvipPageResponse.getSvipWelfarePics() != null && purchaseSvipPageResponse.getSvipWelfarePics().size() > 0) {
                num++;
                dataDefault.put(num, ITEM_WELFARE);
            }
            TYPE_BUY_SVIP_ITEM_NUM = dataDefault.size();
        }
        // A full refresh is needed because the number of header rows, and so the offset of every
        // object row, may have changed.
        notifyDataSetChanged();
    }

    /**
     * 更新普通产品数据
     *
     * @param data
     */
    public void updateNormalData(List<Object> data, boolean isForceRefresh) {
        synchronized (lock) {
            // Chooses the header count for the current layout; new rows sit after the headers, so
            // insert positions are shifted by it.
            int item_num = TYPE_BUY_SVIP == type ? TYPE_BUY_SVIP_ITEM_NUM : TYPE_IS_SVIP_ITEM_NUM;
            // After a forced clear, itemCount below is 0.
            if (isForceRefresh)
                objects.clear();
            int itemCount = objects.size();
            objects.addAll(data);
            // Example: 3 headers, 10 existing rows and 5 new rows give 5 rows inserted at
            // position 13. A forced clear reloads everything.
            if (isForceRefresh) {
                notifyDataSetChanged();
            } else {
                // The new rows start right after the headers plus the rows that were there before
                // the append.
                notifyItemRangeInserted(item_num + itemCount, data.size());
            }
        }
    }

    /**
     * 更新tab位置
     *
     * @param tabPosition
     */
    public void updateTableItem(int tabPosition) {
        // Records the wanted tab and sets fromOut so that the next bind of the tab row selects it
        // and the category callback reports the change as external.
        selectTabposition = tabPosition;
        fromOut = true;
        // The tab row is rebound only when it exists; with no tab row the stored index simply
        // waits for a later bind.
        int pos = getProductTopPosition();
        if (pos != -1) {
            notifyItemChanged(pos);
        }
    }

    /**
     * Replaces or appends product rows below the tab row; without a tab row in objects the call
     * does nothing at all. isRefresh true drops the old product, no-more and empty rows before
     * adding data, and false appends data to the end.
     */
    public void updateProduct(List<Object> data, boolean isRefresh) {
        int pos = getProductTopPosition();
        if (pos == -1) return;
        synchronized (lock) {
            // Works on a copy and then refills objects, so the list reference held by callers
            // stays the same while its contents change.
            List<Object> tempObjects = new ArrayList<>();
            tempObjects.addAll(objects);
            if (isRefresh) {
                // The removal scans the whole list; tab row, decoration rows and bottom-line rows
                // stay in place.
                Iterator<Object> it = tempObjects.listIterator();
                while (it.hasNext()) {
                    Object item = it.next();
                    if (item instanceof SvipProductRecommendListBean || item instanceof NomoreData || item instanceof EmptyPage) it.remove();
                }
            }
            // Old size, taken before the swap, is needed to work out how many rows existed before
            // this call.
            int itemCount = objects.size();
            tempObjects.addAll(data);
            objects.clear();
            objects.addAll(tempObjects);
            if (isRefresh) {
                // A refresh invalidates everything from the row just below the tab row onward;
                // rows past the old end are inserted, rows past the new end removed.
                pos = pos + 1;
                // Example: 2 headers and the tab row at objects index 3 give pos 5, then 6. With
                // 10 old objects oldRows is 2 + 10 - 6 = 6; if the refresh leaves 4 objects and
                // adds 8, newRows is 2 + 12 - 6 = 8, so 6 rows change and 2 are inserted at 12.
                int oldRows = dataDefault.size() + itemCount - pos;
                int newRows = dataDefault.size() + objects.size() - pos;
                // The payload "1" reaches the payload form of onBindViewHolder; that form is not
                // overridden here, so RecyclerView falls back to the full bind below.
                notifyItemRangeChanged(pos, Math.min(oldRows, newRows), "1");
                if (newRows > oldRows) notifyItemRangeInserted(pos + oldRows, newRows - oldRows);
                if (oldRows > newRows) notifyItemRangeRemoved(pos + newRows, oldRows - newRows);
            } else {
                // Appended rows begin after the headers and every row that was already present.
                notifyItemRangeInserted(dataDefault.size() + itemCount, data.size());
            }
        }
    }

    //获取商品tab位置
    public int getProductTopPosition() {
        // Scans for the first SuperVipProductTopModel and converts its list index to an adapter
        // position by adding the header count. Example: 3 headers and the tab model at index 2
        // give 5; no tab model gives -1.
        if (productTopPosition == -1) {
            synchronized (lock) {
                int pos = -1;
                for (int j = 0; j < objects.size(); j++) {
                    if (objects.get(j) instanceof SuperVipProductTopModel) {
                        pos = j;
                        break;
                    }
                }
                if (pos == -1) return productTopPosition;
                return dataDefault.size() + pos;
            }
        } else {
            return productTopPosition;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_BUY_SVIP:
                holder = new BuySvipViewhold(mContext, LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_svip_buy, parent, false));
                break;
            case ITEM_SVIP_INFO:
                holder = new SvipInfoViewhold(mContext, LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_svip_info, parent, false));
                break;
            case ITEM_SVIP_INTRODUCE:
                holder = new SvipIntroduceViewhold(mContext, LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_svip_introduce, parent, false));
                break;
            case ITEM_COUPONS:
                holder = new CouponViewhold(mContext, LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_svip_coupons, parent, false));
                break;
            case ITEM_MEETING_PLACE:
                holder = new MeetingPlaceViewhold(mContext, LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_svip_meeting_place, parent, false));
                break;
            case ITEM_RECOMMENDED:
                holder = new RecommendedViewhold(mContext, LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_svip_recommended, parent, false));
                break;
            case ITEM_WELFARE:
                holder = new WelfareViewhold(mContext, LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_svip_welfare, parent, false));
                break;
            case ITEM_PRODUCT_TABLE:
                holder = new ProductTopViewhold(mContext, LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_svip_product_top, parent, false));
                break;
            case ITEM_PRODUCT:
                holder = new ProductViewhold(mContext, LayoutInflater.from(mContext).inflate(R.layout.adapter_svip_product_grid, parent, false));
                break;
            case ITEM_DECORATION:
                holder = new ViewHoldImageModule(LayoutInflater.from(mContext).inflate(R.layout.adapter_home_decorate, parent, false));
                break;
            case ITEM_EMPTY:
                holder = new ProductEmptyViewhold(mContext, LayoutInflater.from(mContext).inflate(R.layout.nomal_empty_layout, parent, false));
                break;
            case ITEM_NO_MORE:
                holder = new ProductNomoreViewhold(mContext, LayoutInflater.from(mContext).inflate(R.layout.view_no_more, parent, false));
                break;
            case ITEM_BOTTOM_BLACK:
                holder = new SvipBottomBlackViewhold(mContext, LayoutInflater.from(mContext).inflate(R.layout.adapter_svip_bottom_line, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BuySvipViewhold) {//购买svip
            final BuySvipViewhold viewhold = (BuySvipViewhold) holder;
            // The savings line is hidden when the expected-savings text is empty and shown with
            // that text otherwise.
            if (TextUtils.isEmpty(purchaseSvipPageResponse.getExpectedSavings())) {
                viewhold.llSave.setVisibility(View.GONE);
            } else {
                viewhold.llSave.setVisibility(View.VISIBLE);
                viewhold.tvMoneySavingNum.setText(purchaseSvipPageResponse.getExpectedSavings());
            }
            // The tick is drawn from the adapter flag, so a recycled holder shows the current
            // agreement state rather than its old image.
            if (selectxieyi) {
                viewhold.imgSelt.setImageResource(R.drawable.ico_svip_xieyi_select);
            } else {
                viewhold.imgSelt.setImageResource(R.drawable.ico_svip_xieyi_unselect);
            }
            // Tapping the box and tapping its label both toggle the same flag and image, so either
            // target flips the agreement.
            viewhold.imgSelt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selectxieyi) {
                        viewhold.imgSelt.setImageResource(R.drawable.ico_svip_xieyi_select);
                        selectxieyi = true;
                    } else {
                        viewhold.imgSelt.setImageResource(R.drawable.ico_svip_xieyi_unselect);
                        selectxieyi = false;
                    }
                }
            });
            viewhold.tvExplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转webview
                    String result = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?type=7&id=211";
                    Intent intent = new Intent(mContext, WebActivity_.class);
                    intent.putExtra("ActionbarTitle", "《SVIP会员协议》");
                    intent.putExtra("URL", result);
                    intent.putExtra("need_title_right_downLoad", "1");
                    intent.putExtra("rule_type", "7");
                    intent.putExtra("rule_id", "211");
                    mContext.startActivity(intent);
                }
            });
            viewhold.tvYisi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selectxieyi) {
                        viewhold.imgSelt.setImageResource(R.drawable.ico_svip_xieyi_select);
                        selectxieyi = true;
                    } else {
                        viewhold.imgSelt.setImageResource(R.drawable.ico_svip_xieyi_unselect);
                        selectxieyi = false;
                    }
                }
            });
            // A three-column grid with a new nested adapter on each bind, so a level chosen
            // earlier is not carried into the rebound row.
            viewhold.rvSvipLevel.setLayoutManager(new GridLayoutManager(mContext, 3));
            final SvipLevelSelectAdapter adapter = new SvipLevelSelectAdapter();
            viewhold.rvSvipLevel.setAdapter(adapter);
            // Purchase needs the agreement ticked; it then reads the chosen index from the nested
            // adapter, looks up that entry in getSvipSettings and passes its id and price to the
            // host.
            viewhold.tvBuySvip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selectxieyi) {
                        ToastUtil.showToast("请先阅读并同意《SVIP会员协议》");
                    } else {
                        if (svipOnChangeListen != null) {
                            int position = adapter.getSelectPosition();
                            GetPurchaseSvipPageBuySvipModel bean = purchaseSvipPageResponse.getSvipSettings().get(position);
                            svipOnChangeListen.buySVIPClickListen(bean.getSvipSettingId(), bean.getPrice());
                        }
                    }
                }
            });
            // Settings are added to the nested grid only when the list is non-empty.
            if (purchaseSvipPageResponse != null) {
                final List<GetPurchaseSvipPageBuySvipModel> list = purchaseSvipPageResponse.getSvipSettings();
                if (list != null && list.size() > 0) {
                    adapter.addAll(list);
                }
            }
        } else if (holder instanceof SvipInfoViewhold) {//svip会员信息
            SvipInfoViewhold viewhold = (SvipInfoViewhold) holder;
            // Each text is written only when its value is non-empty; an empty value leaves
            // whatever the layout or an earlier bind put in the view.
            if (purchaseSvipPageResponse != null) {
                if (!TextUtils.isEmpty(purchaseSvipPageResponse.getMemberNick())) {
                    viewhold.svipUsername.setText(purchaseSvipPageResponse.getMemberNick());
                }

                if (!TextUtils.isEmpty(purchaseSvipPageResponse.getSvipExpireDateStr())) {
                    viewhold.svipDesc.setText(purchaseSvipPageResponse.getSvipExpireDateStr());
                }

                if (!TextUtils.isEmpty(purchaseSvipPageResponse.getSaveAmont())) {
                    viewhold.tvSaveMoney.setText(purchaseSvipPageResponse.getSaveAmont());
                }

                if (!TextUtils.isEmpty(purchaseSvipPageResponse.getMemberSvipCoupon())) {
                    viewhold.tvCouponNum.setText(purchaseSvipPageResponse.getMemberSvipCoupon());
                }

                // Loads the member picture with the default icon as fallback, passing a 0.5 dp
                // value converted to pixels and a color resource to ImageLoader.
                ImageLoader.loadImage(purchaseSvipPageResponse.getMemberPic(), viewhold.topHCiclePic, R.drawable.icon_default, Utils.dip2px(mContext, 0.5f), mContext.getResources().getColor(R.color.color_ffe8b23d));

                // The four controls below only forward to the host, and each does nothing when no
                // listener is registered.
                viewhold.tvLookLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (svipOnChangeListen != null) {
                            svipOnChangeListen.lookSaveRecordClickListen();
                        }
                    }
                });

                viewhold.tvLookRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (svipOnChangeListen != null) {
                            svipOnChangeListen.lookCouponClickListen();
                        }
                    }
                });

                viewhold.tvSvipRenewal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (svipOnChangeListen != null) {
                            svipOnChangeListen.renewalClickListen();
                        }
                    }
                });

                viewhold.llRights.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (svipOnChangeListen != null) {
                            svipOnChangeListen.allRightsClick();
                        }
                    }
                });
            }

        } else if (holder instanceof SvipIntroduceViewhold) {//svip介绍

            SvipIntroduceViewhold viewhold = (SvipIntroduceViewhold) holder;
            // Restores full size in case the row was collapsed by setVisibility with false.
            setVisibility(viewhold.itemView, true);
            final List<GetPurchaseSvipPageResponse.SvipPrivilegePicBean> list = purchaseSvipPageResponse.getSvipPrivilegePics();
            // Privilege pictures appear in a four-column grid.
            viewhold.rvMineSvipIntroduce.setLayoutManager(new GridLayoutManager(mContext, 4));
            final SvipIntroduceAdapter adapter = new SvipIntroduceAdapter();
            adapter.addAll(list);
            viewhold.rvMineSvipIntroduce.setAdapter(adapter);
            adapter.setSvipIntroduceClickListener(new SvipIntroduceAdapter.SvipIntroduceClickListener() {
                @Override
                public void setOnSvipIntroduceClickListener(GetPurchaseSvipPageResponse.SvipPrivilegePicBean bean) {
                    // An empty link id or the literal text "null" makes the tap do nothing; any
                    // other id opens the rights page with that id.
                    if (TextUtils.isEmpty(bean.getLinkId()) || bean.getLinkId().equals("null")) {

                    } else {
                        Intent intent = new Intent(mContext, SvipRightActivity_.class);
                        intent.putExtra("svip_right_id", bean.getLinkId());
                        mContext.startActivity(intent);
                    }
                }
            });


        } else if (holder instanceof CouponViewhold) {//购物券

            CouponViewhold viewhold = (CouponViewhold) holder;
            // The coupon strip is plain white in the buy layout and uses the rounded drawable in
            // the member layout.
            if (type == TYPE_BUY_SVIP) {
                viewhold.llSvipCoupons.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                viewhold.llSvipCoupons.setBackgroundResource(R.drawable.shape_radius_white_svip_recycle_center_top_bg);
            }
            setVisibility(viewhold.itemView, true);
            final List<GetPurchaseSvipPageResponse.SvipCouponsBean> svipCoupons = purchaseSvipPageResponse.getSvipCoupons();
            viewhold.rvSvipCoupons.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            final SvipReceiveCouponAdapter adapter = new SvipReceiveCouponAdapter();
            adapter.addAll(svipCoupons);
            viewhold.rvSvipCoupons.setAdapter(adapter);
            // While the horizontal coupon list is handling touches it asks its parent not to
            // intercept, so sideways swipes stay inside the strip instead of scrolling the page.
            viewhold.rvSvipCoupons.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    //禁止父布局拦截事件，允许RecyclerView处理滑动事件。
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            // Claiming checks the member flag stored in UserSpreManager, not this page's response;
            // only "1" together with a registered listener forwards the coupon, and every other
            // case shows the buy prompt toast.
            adapter.setSvipSelectLevelListener(new SvipReceiveCouponAdapter.SvipSelectLevelListener() {
                @Override
                public void setOnSvipSelectLevelListener(int position) {
                    GetPurchaseSvipPageResponse.SvipCouponsBean bean = svipCoupons.get(position);
                    String isSvip = UserSpreManager.getInstance().getIsSvip();
                    if (svipOnChangeListen != null && isSvip.equals("1")) {
                        svipOnChangeListen.couponGetClickListen(bean);
                    } else {
                        ToastUtil.showToast("请购买SVIP会员");
                    }
                }
            });

        } else if (holder instanceof MeetingPlaceViewhold) {//svip会场

            final MeetingPlaceViewhold viewhold = (MeetingPlaceViewhold) holder;
            setVisibility(viewhold.itemView, true);
            final List<AdBrandListModel> svipAds = purchaseSvipPageResponse.getSvipAds();
            final SvipMeetingPicAdapter adapter = new SvipMeetingPicAdapter(viewhold.rollAd, mContext, adapterListener);
            // The pager height is screen width divided by 2.7, cut to an integer by dropping
            // everything from the decimal point. Example: a width of 720 gives 266.6666666666667,
            // and the text becomes 266.
            String height = String.valueOf(Tool.getScreenWidth(mContext) / 2.7);
            if (height.indexOf(".") > 0) {
                height = height.substring(0, height.indexOf("."));
            }
            viewhold.rollAd.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Integer.valueOf(height)));
            // The pager gets a play delay of 5000 and an animation duration of 1000.
            viewhold.rollAd.setPlayDelay(5000);
            viewhold.rollAd.setAnimationDurtion(1000);
            viewhold.rollAd.setAdapter(adapter);
            viewhold.rollAd.setHintView(new ColorPointHintViewSmall(mContext, Color.RED, 0x50aaaaaa));
            // Pictures are handed over after the adapter and hint view are attached to the pager.
            adapter.setPicture(svipAds);

        } else if (holder instanceof RecommendedViewhold) {//svip推荐

            final RecommendedViewhold viewhold = (RecommendedViewhold) holder;
            setVisibility(viewhold.itemView, true);
            final List<GetPurchaseSvipPageResponse.SvipProductsBean> svipProducts = purchaseSvipPageResponse.getSvipProducts();
            // Maps the pager index back into svipProducts to find the tapped product.
            SvipReconmmendedAdapter.SvipReconmmendedListener listener = new SvipReconmmendedAdapter.SvipReconmmendedListener() {
                @Override
                public void bundleClickListener(int index) {
                    GetPurchaseSvipPageResponse.SvipProductsBean bean = svipProducts.get(index);
                    if (svipOnChangeListen != null) {
                        svipOnChangeListen.productClick(bean);
                    }
                }
            };
            viewhold.roll.setPlayDelay(5000);
            viewhold.roll.setAnimationDurtion(1000);
            final SvipReconmmendedAdapter testAdapter = new SvipReconmmendedAdapter(viewhold.roll, mContext, listener);
            viewhold.roll.setAdapter(testAdapter);
            // No page indicator is shown for the recommended products pager.
            viewhold.roll.setHintView(null);
            testAdapter.setPicture(svipProducts);

            // ivLeft moves to the next page and wraps from the last to the first, while ivRight
            // moves back and wraps from the first to the last. Example with 4 pages: ivLeft at 3
            // goes to 0, and ivRight at 0 goes to 3.
            viewhold.ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewhold.roll.getViewPager().getCurrentItem();
                    if (position < testAdapter.getCount() - 1) {
                        viewhold.roll.getViewPager().setCurrentItem(position + 1);
                    } else {
                        viewhold.roll.getViewPager().setCurrentItem(0);
                    }
                }
            });
            viewhold.ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewhold.roll.getViewPager().getCurrentItem();
                    int count = testAdapter.getCount();
                    if (position > 0) {
                        viewhold.roll.getViewPager().setCurrentItem(position - 1);
                    } else {
                        viewhold.roll.getViewPager().setCurrentItem(count - 1);
                    }
                }
            });

        } else if (holder instanceof WelfareViewhold) {//svip福利

            final WelfareViewhold viewhold = (WelfareViewhold) holder;
            // The welfare grid is set up only once per response; later binds leave the existing
            // grid as it is.
            if (isShowWarefare) return;
            setVisibility(viewhold.itemView, true);
            final List<GetPurchaseSvipPageResponse.SvipWelfarePicsBean> svipWelfarePics = purchaseSvipPageResponse.getSvipWelfarePics();
            final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            final int bg = mContext.getResources().getColor(R.color.white);
            // Two-column grid with a 5 dp white gap. Even positions, the first column, set flags 1
            // and 2, and odd positions set flags 0 and 1; GridDecoration decides which sides those
            // array slots stand for.
            final GridDecoration decoration = new GridDecoration(mContext, Utils.dip2px(mContext, 5), bg) {
                @Override
                public boolean[] getItemSidesIsHaveOffsets(int pos) {
                    boolean[] sides;
                    sides = new boolean[]{false, false, false, false};
                    switch (pos % 2) {
                        case 0:
                            sides[2] = true;
                            sides[1] = true;
                            break;
                        case 1:
                            sides[0] = true;
                            sides[1] = true;
                            break;
                    }
                    return sides;
                }
            };
            viewhold.rvWelfare.setLayoutManager(layoutManager);
            viewhold.rvWelfare.addItemDecoration(decoration);
            // The nested adapter receives the monthly-points flag from the response when it is
            // created.
            final SvipWelfareAdapter adapter = new SvipWelfareAdapter(purchaseSvipPageResponse.isRecMonthIntegral());
            adapter.addAll(svipWelfarePics);
            viewhold.rvWelfare.setAdapter(adapter);
            adapter.setSvipWelfareClickListener(new SvipWelfareAdapter.SvipWelfareClickListener() {
                @Override
                public void setOnSvipIntroduceClickListener(GetPurchaseSvipPageResponse.SvipWelfarePicsBean bean) {
                    // Only types 1, 2 and 3 reach the host; an empty or any other type makes the
                    // tap do nothing.
                    if (!TextUtils.isEmpty(bean.getType())) {
                        String type = bean.getType();
                        if (type.equals("1")) {//积分
                            if (svipOnChangeListen != null) {
                                svipOnChangeListen.jifenClick(purchaseSvipPageResponse.isRecMonthIntegral());
                            }
                        } else if (type.equals("2")) {//优惠券
                            if (svipOnChangeListen != null) {
                                svipOnChangeListen.couponClick();
                            }
                        } else if (type.equals("3")) {//专属客服
                            if (svipOnChangeListen != null) {
                                svipOnChangeListen.intentServer();
                            }
                        }
                    }
                }
            });
            // Set only after setup finishes, so the early return above fires only on later binds.
            isShowWarefare = true;
        } else if (holder instanceof ProductViewhold) {//商品子项
            SvipProductRecommendListBean productModel;
            // Object rows index objects by position minus the header count; when that element is
            // not a product, an empty bean is bound in its place.
            if (TYPE_BUY_SVIP == type) {
                if (objects.get(position - TYPE_BUY_SVIP_ITEM_NUM) instanceof SvipProductRecommendListBean) {
                    productModel = (SvipProductRecommendListBean) objects.get(position - TYPE_BUY_SVIP_ITEM_NUM);
                } else {
                    productModel = new SvipProductRecommendListBean();
                }
            } else {
                if (objects.get(position - TYPE_IS_SVIP_ITEM_NUM) instanceof SvipProductRecommendListBean) {
                    productModel = (SvipProductRecommendListBean) objects.get(position - TYPE_IS_SVIP_ITEM_NUM);
                } else {
                    productModel = new SvipProductRecommendListBean();
                }
            }
            final ProductViewhold viewhold = (ProductViewhold) holder;
            ViewGroup.LayoutParams layoutParams = viewhold.priductImg.getLayoutParams();
            // The product image is made square at half the screen width.
            layoutParams.width = Tool.getScreenWidth(mContext) / 2;
            layoutParams.height = Tool.getScreenWidth(mContext) / 2;
            viewhold.priductImg.setLayoutParams(layoutParams);
            ImageLoader.loadImage(productModel.getProductPic(), viewhold.priductImg);
            viewhold.textProductName.setText(productModel.getName());
            // Current and tag prices are formatted to two decimals by Tool.formatPrice, and a yuan
            // sign is put only in front of the current price.
            viewhold.textSalePrice.setText("¥" + Tool.formatPrice(productModel.getCurrentPrice(), 2));
            viewhold.mMiddleLineTextView.setText(Tool.formatPrice(productModel.getTagPrice(), 2));  //tagPrice
            // The SVIP price block shows only when the price text is non-empty and parses to a
            // value above zero; empty, zero or negative values hide it.
            if (TextUtils.isEmpty(productModel.getSvipPrice())) {
                viewhold.relaSvip.setVisibility(View.GONE);
            } else {
                if (Double.valueOf(productModel.getSvipPrice()) > 0) {
                    viewhold.relaSvip.setVisibility(View.VISIBLE);
                    viewhold.imgSvip.setVisibility(View.VISIBLE);
                    viewhold.tvSvipPrice.setText("¥" + Tool.formatPrice(productModel.getSvipPrice(), 2));
                } else {
                    viewhold.relaSvip.setVisibility(View.GONE);
                }
            }

            // The later INVISIBLE call wins over GONE, so textView99 stays hidden but still takes
            // up its space, while imageView44 is removed from the layout.
            viewhold.textView99.setVisibility(View.GONE);
            viewhold.imageView44.setVisibility(View.GONE);
            viewhold.textView99.setVisibility(View.INVISIBLE);
            // Card taps pass the bound model to the host, and taps on the SVIP price block call a
            // separate host method.
            viewhold.rlProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    svipOnChangeListen.productClickListener(productModel);
                }
            });
            viewhold.relaSvip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    svipOnChangeListen.productVipClickListener();
                }
            });
        } else if (holder instanceof ProductTopViewhold) {//商品顶部tab
            // The tab model comes from the object row at this position; a different class there
            // binds an empty model.
            SuperVipProductTopModel model;
            if (TYPE_BUY_SVIP == type) {
                if (objects.get(position - TYPE_BUY_SVIP_ITEM_NUM) instanceof SuperVipProductTopModel) {
                    model = (SuperVipProductTopModel) objects.get(position - TYPE_BUY_SVIP_ITEM_NUM);
                } else {
                    model = new SuperVipProductTopModel();
                }
            } else {
                if (objects.get(position - TYPE_IS_SVIP_ITEM_NUM) instanceof SuperVipProductTopModel) {
                    model = (SuperVipProductTopModel) objects.get(position - TYPE_IS_SVIP_ITEM_NUM);
                } else {
                    model = new SuperVipProductTopModel();
                }
            }
            final ProductTopViewhold viewhold = (ProductTopViewhold) holder;
            // With no tab list the tab strip is hidden and binding stops, so tabs are never built
            // for an empty list.
            if (model.getTabList() == null || model.getTabList().size() == 0) {
                viewhold.taobaokeSlidingTabLayout.setVisibility(View.GONE);
                return;
            }
            viewhold.taobaokeSlidingTabLayout.setVisibility(View.VISIBLE);
            setupTabLayout(model.getTabList(), viewhold.taobaokeSlidingTabLayout);
        } else if (holder instanceof ViewHoldImageModule) {
            // Decoration rows use the same offset rule; only image modules are drawn, and other
            // module types leave the holder unchanged.
            DecorateModuleListModel model;
            if (TYPE_BUY_SVIP == type) {
                if (objects.get(position - TYPE_BUY_SVIP_ITEM_NUM) instanceof DecorateModuleListModel) {
                    model = (DecorateModuleListModel) objects.get(position - TYPE_BUY_SVIP_ITEM_NUM);
                } else {
                    model = new DecorateModuleListModel();
                }
            } else {
                if (objects.get(position - TYPE_IS_SVIP_ITEM_NUM) instanceof DecorateModuleListModel) {
                    model = (DecorateModuleListModel) objects.get(position - TYPE_IS_SVIP_ITEM_NUM);
                } else {
                    model = new DecorateModuleListModel();
                }
            }

            if (DecorateModuleListModel.MODULETYPE_IMAGE.equals(model.getModuleType())) {
                final ViewHoldImageModule imageModuleViewHold = (ViewHoldImageModule) holder;
                // The image URL is stored as a view tag; a rebind with the same URL skips all the
                // setup, so scrolling back does not reload or redraw the image.
                if (imageModuleViewHold.mDrawPathView.getTag(R.id.tag_image_url) == null || !imageModuleViewHold.mDrawPathView.getTag(R.id.tag_image_url).equals(model.getDecorateModulePic())) {
                    imageModuleViewHold.mGifImageView.setVisibility(View.GONE);
                    imageModuleViewHold.mDrawPathView.setTag(R.id.tag_image_url, model.getDecorateModulePic());
                    imageModuleViewHold.mDrawPathView.setType("4");

                    imageModuleViewHold.mDrawPathView.setBitmapAlreadyReceived(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_coupon_already_receive));
                    imageModuleViewHold.mDrawPathView.setDecorateModuleListModel(model);
                    imageModuleViewHold.mDrawPathView.setBitmapNoStock(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_coupon_no_stock));
                    imageModuleViewHold.mGifImageView.setTag(R.id.tag_image_url, model.getDecorateModulePic());
                    // The area list is captured here so the load callback can pass it with the
                    // bitmap to DrawPathView.
                    final List<ModuleMapListModel> listModel = model.getModuleMapList();

                    final DecorateModuleListModel decorateModuleListModel = model;
                    // Both callbacks compare their URL with the current tag and ignore results for
                    // a picture this holder no longer shows, which matters once the holder has
                    // been recycled.
                    SimpleBitmapTarget myTarget = new SimpleBitmapTarget(model.getDecorateModulePic()) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation, String url) {
                            if (!url.equals(imageModuleViewHold.mDrawPathView.getTag(R.id.tag_image_url))) {
                                return;
                            }
                            imageModuleViewHold.mDrawPathView.setImageBitmap(resource, listModel);
                            imageModuleViewHold.mDrawPathView.setLayoutPara();
                            // For GIFs an animated view is placed on top, with its height scaled
                            // from the bitmap's aspect ratio. Example: a 750 by 300 bitmap gives a
                            // scale of 2.5, and a screen width of 1080 gives a height of 432.
                            if (url.indexOf(".gif") > 0) {// gif图片
                                android.view.ViewGroup.LayoutParams layoutParams1 = imageModuleViewHold.mGifImageView.getLayoutParams();
                                float scale = (float) resource.getWidth() / resource.getHeight();
                                layoutParams1.height = (int) (Tool.getScreenWidth(mContext) / scale);
                                imageModuleViewHold.mGifImageView.setLayoutParams(layoutParams1);
                                ImageLoader.loadImage(decorateModuleListModel.getDecorateModulePic(), imageModuleViewHold.mGifImageView);
                                imageModuleViewHold.mGifImageView.setVisibility(View.VISIBLE);
                            } else {
                                imageModuleViewHold.mGifImageView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFail(Exception e, Drawable errorDrawable, String url) {
                            if (!url.equals(imageModuleViewHold.mDrawPathView.getTag(R.id.tag_image_url))) {
                                return;
                            }
                            imageModuleViewHold.mGifImageView.setVisibility(View.GONE);
                            imageModuleViewHold.mDrawPathView.setVisibility(View.GONE);
                        }
                    };

                    // GIF URLs cache the source data on disk and other URLs cache the decoded
                    // result, following Glide's SOURCE and RESULT strategies.
                    if (model.getDecorateModulePic().indexOf(".gif") > 0) {
                        Glide.with(mContext)
                                .load(new QiNiuImage(model.getDecorateModulePic()))
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(myTarget);
                    } else {
                        Glide.with(mContext)
                                .load(new QiNiuImage(model.getDecorateModulePic()))
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .into(myTarget);
                    }

                    // Taps on mapped areas go to the host in both forms, and the refresh callback
                    // does nothing.
                    imageModuleViewHold.mDrawPathView.setOnSelectAreaClickListener(new SelectAreaClickListener() {
                        @Override
                        public void selectAreaClick(ModuleMapListModel model) {
                            if (svipOnChangeListen != null) {
                                svipOnChangeListen.selectAreaClick(model);
                            }
                        }

                        @Override
                        public void selectAreaClick(ModuleMapListModel model, DecorateModuleListModel decorateModuleListModel) {
                            if (svipOnChangeListen != null) {
                                svipOnChangeListen.selectAreaClick(model, decorateModuleListModel);
                            }
                        }

                        @Override
                        public void refreshCurData() {
                        }
                    });
                }
            }
        } else if (holder instanceof ProductEmptyViewhold) {
            //无推荐时
            ProductEmptyViewhold viewhold = (ProductEmptyViewhold) holder;
        }

    }

    /**
     * Builds the tabs only when the layout has none yet, so a rebound tab row keeps its tabs and a
     * single selection listener, and the first tab is selected as it is added. After that, a
     * pending external request selects selectTabposition when it is in range.
     */
    public void setupTabLayout(List<SvipProductRecommendListTopBean> list, SlidingTabLayout mTabLayoutStatic) {
        final List<SvipProductRecommendListTopBean> mTbList = list;
        if (mTabLayoutStatic.getTabCount() <= 0) {
            // The slider width and height are both set to 0 dp.
            mTabLayoutStatic.setSlideHeightAndWidhth(Utils.dip2px(mContext, 0), Utils.dip2px(mContext, 0));
            for (int i = 0; i < mTbList.size(); i++) {
                mTabLayoutStatic.addTab(mTabLayoutStatic.newTab().setCustomView(getTabView(i, mTbList.get(i).getName())), i == 0 ? true : false);
            }

            mTabLayoutStatic.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // On selection the chosen tab turns red and shows its underline, and every
                    // other tab turns dark grey and hides its underline.
                    for (int i = 0; i < mTbList.size(); i++) {
                        if (i == tab.getPosition()) {
                            if (mTabLayoutStatic.getTabCount() > i) {
                                ((TextView) mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.homeTitle)).setTextColor(mContext.getResources().getColor(R.color.color_ff5050));
                                mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mTabLayoutStatic.getTabCount() > i) {
                                ((TextView) mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.homeTitle)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
                                mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.line).setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    // Forwards the chosen category with its index and the fromOut flag. Example:
                    // updateTableItem(2) rebinds the row, tab 2 is selected, and the host receives
                    // index 2 with true; the flag then clears, so the next user tap reports false.
                    if (svipOnChangeListen != null && mTbList.size() > tab.getPosition() && tab.getPosition() >= 0) {
                        svipOnChangeListen.productCategoryClick(mTbList.get(tab.getPosition()), tab.getPosition(), fromOut);
                        if (fromOut) {
                            fromOut = false;
                        }
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Re-tapping the current tab also reports it, which includes an external
                    // request for the tab that is already selected.
                    if (svipOnChangeListen != null && tab != null && tab.getPosition() >= 0 && mTbList != null && mTbList.size() > tab.getPosition()) {
                        svipOnChangeListen.productCategoryClick(mTbList.get(tab.getPosition()), tab.getPosition(), fromOut);
                        if (fromOut) {
                            fromOut = false;
                        }
                    }

                }
            });
            mTabLayoutStatic.setRealTablayoutWidth(Tool.getScreenWidth(mContext));
        }
        // Runs on every bind while fromOut is set; selecting the tab that is already current
        // triggers onTabReselected instead of onTabSelected.
        if(fromOut){
            if (mTabLayoutStatic.getTabCount() > selectTabposition) {
                mTabLayoutStatic.getTabAt(selectTabposition).select();
            }
        }

    }

    /**
     * Inflates one tab view without a parent, with 14 sp text; the type argument is the tab title,
     * and position 0 starts red with its underline shown to match its initial selection.
     */
    public View getTabView(int position, String type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_svip_product_tab, null);
        final TextView mTabView = (TextView) view.findViewById(R.id.homeTitle);
        mTabView.setTextSize(14);
        if (position == 0) {
            mTabView.setTextColor(mContext.getResources().getColor(R.color.color_ff5050));
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);
        }
        mTabView.setText(type);
        return view;
    }

    /**
     * Example: 3 tabs give fixed mode, the last tab hidden flag set to false and a visible count
     * of 3; 6 tabs give scrollable mode and leave the other settings untouched.
     */
    public void setTabLayoutTabMode(int itemCount, HomeTaobaokeSlidingTabLayout mTabLayout) {
        // 超过4个tab时可滚动，否则固定显示
        if (itemCount > 4) {
            // With 4 or fewer tabs, the visible count equals the tab count.
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            mTabLayout.setLastTabVisible(false);
            mTabLayout.setTabVisibleCount(itemCount);
        }

    }

    /**
     * Each holder looks up its child views once, so binding does not search the layout again.
     */
    public static class BuySvipViewhold extends RecyclerView.ViewHolder {
        private RecyclerView rvSvipLevel;
        private TextView tvBuySvip;
        TextView tvExplain;
        TextView tvYisi;
        ImageView imgSelt;
        LinearLayout llSave;
        TextView tvMoneySavingNum;

        /**
         * The context argument is not read; only the inflated view is used to find the controls.
         */
        public BuySvipViewhold(Context mContext, @NonNull View itemView) {
            super(itemView);
            rvSvipLevel = (RecyclerView) itemView.findViewById(R.id.rv_svip_level);
            tvBuySvip = (TextView) itemView.findViewById(R.id.tv_buy_svip);
            tvExplain = (TextView) itemView.findViewById(R.id.tvExplain);
            tvYisi = (TextView) itemView.findViewById(R.id.tvYisi);
            imgSelt = (ImageView) itemView.findViewById(R.id.imgSelt);
            llSave = (LinearLayout) itemView.findViewById(R.id.ll_save);
            tvMoneySavingNum = itemView.findViewById(R.id.tv_money_saving_num);
        }
    }

    public static class SvipInfoViewhold extends RecyclerView.ViewHolder {
        private final TextView tvLookLeft;
        private final TextView tvLookRight;
        private final ImageView topHCiclePic;
        private final TextView svipUsername;
        private final TextView svipDesc;
        private final TextView tvSaveMoney;
        private final TextView tvCouponNum;
        private final TextView tvSvipRenewal;
        private final LinearLayout llRights;

        public SvipInfoViewhold(Context mContext, @NonNull View itemView) {
            super(itemView);
            tvLookLeft = (TextView) itemView.findViewById(R.id.tv_look_left);
            tvLookRight = (TextView) itemView.findViewById(R.id.tv_look_right);
            topHCiclePic = itemView.findViewById(R.id.topHCiclePic);
            svipUsername = (TextView) itemView.findViewById(R.id.svip_username);
            svipDesc = (TextView) itemView.findViewById(R.id.tv_svip_desc);
            tvSaveMoney = (TextView) itemView.findViewById(R.id.tv_svip_info_save_money);
            tvCouponNum = (TextView) itemView.findViewById(R.id.tv_svip_info_coupon_num);
            tvSvipRenewal = (TextView) itemView.findViewById(R.id.tv_svip_renewal);
            llRights = (LinearLayout) itemView.findViewById(R.id.ll_rights);
        }
    }

    public static class SvipIntroduceViewhold extends RecyclerView.ViewHolder {
        private final RecyclerView rvMineSvipIntroduce;

        public SvipIntroduceViewhold(Context mContext, @NonNull View itemView) {
            super(itemView);
            rvMineSvipIntroduce = (RecyclerView) itemView.findViewById(R.id.rv_mine_svip_introduce);

        }
    }

    public static class CouponViewhold extends RecyclerView.ViewHolder {
        private final RecyclerView rvSvipCoupons;
        private final LinearLayout llSvipCoupons;

        public CouponViewhold(Context mContext, @NonNull View itemView) {
            super(itemView);
            llSvipCoupons = itemView.findViewById(R.id.ll_svip_coupons);
            rvSvipCoupons = (RecyclerView) itemView.findViewById(R.id.rv_svip_coupons);
        }
    }

    public static class MeetingPlaceViewhold extends RecyclerView.ViewHolder {
        private final SvipRollPagerView rollAd;

        public MeetingPlaceViewhold(Context mContext, @NonNull View itemView) {
            super(itemView);
            rollAd = (SvipRollPagerView) itemView.findViewById(R.id.roll_ad);
        }
    }

    public static class RecommendedViewhold extends RecyclerView.ViewHolder {
        private final SvipRollPagerView roll;
        private final TextView tvBuy;
        private final ImageView ivLeft;
        private final ImageView ivRight;

        public RecommendedViewhold(Context mContext, @NonNull View itemView) {
            super(itemView);
            roll = (SvipRollPagerView) itemView.findViewById(R.id.roll_view_pager);
            tvBuy = (TextView) itemView.findViewById(R.id.tv_buy);
            ivLeft = (ImageView) itemView.findViewById(R.id.iv_left);
            ivRight = (ImageView) itemView.findViewById(R.id.iv_right);
        }
    }

    public static class WelfareViewhold extends RecyclerView.ViewHolder {
        private final RecyclerView rvWelfare;

        public WelfareViewhold(Context mContext, @NonNull View itemView) {
            super(itemView);
            rvWelfare = (RecyclerView) itemView.findViewById(R.id.rv_mine_svip_welfare);
        }
    }

    public static class ProductViewhold extends RecyclerView.ViewHolder {
        private final ImageView priductImg;
        private final TextView textProductName;
        private final TextView textSalePrice;
        private final MiddleLineTextView mMiddleLineTextView;
        private final TextView textView99;
        private final ImageView imageView44;
        private final RelativeLayout relaSvip;
        private final ImageView imgSvip;
        private final TextView tvSvipPrice;
        private final RelativeLayout rlProduct;

        public ProductViewhold(Context mContext, @NonNull View itemView) {
            super(itemView);
            priductImg = (ImageView) itemView.findViewById(R.id.priductImg);
            textProductName = (TextView) itemView.findViewById(R.id.textView96);
            textSalePrice = (TextView) itemView.findViewById(R.id.textView97);
            mMiddleLineTextView = (MiddleLineTextView) itemView.findViewById(R.id.mMiddleLineTextView);
            textView99 = (TextView) itemView.findViewById(R.id.textView99);
            imageView44 = (ImageView) itemView.findViewById(R.id.imageView44);
            relaSvip = (RelativeLayout) itemView.findViewById(R.id.relaSvip);
            imgSvip = (ImageView) itemView.findViewById(R.id.imgSvip);
            tvSvipPrice = (TextView) itemView.findViewById(R.id.tvSvipPrice);
            rlProduct = itemView.findViewById(R.id.rl_product);
        }
    }

    public static class ProductTopViewhold extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final SlidingTabLayout taobaokeSlidingTabLayout;

        /**
         * The tab strip is the widget setupTabLayout fills; the title view is found but never
         * written during binding.
         */
        public ProductTopViewhold(Context mContext, @NonNull View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            taobaokeSlidingTabLayout = (SlidingTabLayout) itemView.findViewById(R.id.mTabLayoutStatic);
        }
    }

    public static class ProductEmptyViewhold extends RecyclerView.ViewHolder {
        private final TextView tv_descrip;
        private final ImageView iv_descrip;
        private final RelativeLayout relaEmpty;

        /**
         * The empty-state views are found but the bind step leaves them as they were inflated.
         */
        public ProductEmptyViewhold(Context mContext, @NonNull View itemView) {
            super(itemView);
            tv_descrip = itemView.findViewById(R.id.textView191);
            iv_descrip = itemView.findViewById(R.id.imageView50);
            relaEmpty = itemView.findViewById(R.id.relaEmpty);
        }
    }

    public static class ProductNomoreViewhold extends RecyclerView.ViewHolder {
        private final TextView tvNoMoreContent;

        public ProductNomoreViewhold(Context mContext, @NonNull View itemView) {
            super(itemView);
            tvNoMoreContent = itemView.findViewById(R.id.tv_no_more_content);
        }
    }

    /**
     * The fields are public because the load callbacks in onBindViewHolder read them through the
     * final local reference.
     */
    public static class ViewHoldImageModule extends RecyclerView.ViewHolder { // 图片类型模块
        public DrawPathView mDrawPathView;
        public GifImageView mGifImageView;

        public ViewHoldImageModule(View itemView) {
            super(itemView);
            mDrawPathView = itemView.findViewById(R.id.mDrawPathView);
            mGifImageView = itemView.findViewById(R.id.mGifImageView);
        }
    }

    /**
     * Bottom-line rows, like no-more rows, show their layout as inflated; no bind step changes
     * them.
     */
    public static class SvipBottomBlackViewhold extends RecyclerView.ViewHolder {

        public SvipBottomBlackViewhold(Context mContext, @NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Records that the monthly points were received, then rebinds the first header position mapped
     * to ITEM_COUPONS; without a coupons header, nothing is notified.
     */
    public void setSvipRecMonthIntegralSuccess() {
        purchaseSvipPageResponse.setRecMonthIntegral(true);
        for (int position = 0; position < dataDefault.size(); position++) {
            if (ITEM_COUPONS == dataDefault.get(position)) {
                notifyItemChanged(position);
                break;
            }
        }
    }

    /**
     * Callbacks the host implements; every tap or category change in the rows ends in one of these
     * methods.
     */
    public interface SVIPOnChangeListen {
        void buySVIPClickListen(int id, String price);

        void lookSaveRecordClickListen();

        void lookCouponClickListen();

        void renewalClickListen();

        void allRightsClick();

        void couponGetClickListen(GetPurchaseSvipPageResponse.SvipCouponsBean bean);

        void bundleClickListener(AdBrandListModel adBundleListModel);

        void productClick(GetPurchaseSvipPageResponse.SvipProductsBean bean);

        void jifenClick(boolean recSvipIntegral);

        void couponClick();

        void intentServer();

        void productCategoryClick(Object productTopModel, int position, boolean fromOut);

        void productClickListener(Object productModel);

        void productVipClickListener();

        void selectAreaClick(ModuleMapListModel obj);

        void selectAreaClick(ModuleMapListModel obj, DecorateModuleListModel data);
    }

    /**
     * Returns the live map, so changes a caller makes alter the header layout directly.
     */
    public Map<Integer, Integer> getDataDefault() {
        return dataDefault;
    }

    /**
     * Replacing the map does not update the header counts or notify the view; the counts are only
     * recomputed by setData.
     */
    public void setDataDefault(Map<Integer, Integer> dataDefault) {
        this.dataDefault = dataDefault;
    }

    public void setSvipOnChangeListen(SVIPOnChangeListen svipOnChangeListen) {
        this.svipOnChangeListen = svipOnChangeListen;
    }

    /**
     * Handed to the meeting-place pager adapter; only bundleClickListener passes anything on, and
     * the other callbacks do nothing.
     */
    SeckillListener adapterListener = new SeckillListener() {

        @Override
        public void setItemClickListener(SeckillListMode adSeckillListMode) {

        }

        @Override
        public void refreshCurPageData() {

        }

        @Override
        public void bundleClickListener(AdBrandListModel adBundleListModel) {
            if (svipOnChangeListen != null) {
                svipOnChangeListen.bundleClickListener(adBundleListModel);
            }
        }

        @Override
        public void setITemClickBrandGroupListener(String bundleId) {
        }

        @Override
        public void tabClickListener(int tabItem) {

        }
    };

    /**
     * Casts to RecyclerView.LayoutParams, so the view must be a direct item of a RecyclerView.
     * Showing restores wrap-content height and match-parent width.
     */
    public void setVisibility(View itemView, boolean isShow) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (isShow) {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            // 这里非常重要，如果不设置为0，则还会占有位置
            params.height = 0;
            params.width = 0;
        }
        itemView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        // Header count for the current layout plus the object rows. Example: buy layout with 3
        // headers and 12 objects gives 15; before setData the count is 0.
        if (purchaseSvipPageResponse != null) {
            return (type == TYPE_BUY_SVIP ? TYPE_BUY_SVIP_ITEM_NUM : TYPE_IS_SVIP_ITEM_NUM) + objects.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the header count are looked up in dataDefault, and later positions test
        // the class of the object at position minus that count. Example: buy layout with 2
        // headers, position 4 checks objects index 2.
        if (type == TYPE_BUY_SVIP) {
            if (position < TYPE_BUY_SVIP_ITEM_NUM) {
                return dataDefault.get(position);
            } else {
                // A position past the end of objects, or an object of an unlisted class, falls
                // back to the product type.
                if (objects == null || objects.size() <= position - TYPE_BUY_SVIP_ITEM_NUM) {
                    return ITEM_PRODUCT;
                }
                if (objects.get(position - TYPE_BUY_SVIP_ITEM_NUM) instanceof SvipProductRecommendListBean) {
                    return ITEM_PRODUCT;
                } else if (objects.get(position - TYPE_BUY_SVIP_ITEM_NUM) instanceof DecorateModuleListModel) {
                    return ITEM_DECORATION;
                } else if (objects.get(position - TYPE_BUY_SVIP_ITEM_NUM) instanceof EmptyPage) {
                    return ITEM_EMPTY;
                } else if (objects.get(position - TYPE_BUY_SVIP_ITEM_NUM) instanceof SuperVipProductTopModel) {
                    return ITEM_PRODUCT_TABLE;
                } else if (objects.get(position - TYPE_BUY_SVIP_ITEM_NUM) instanceof SvipBottomLineModel) {
                    return ITEM_BOTTOM_BLACK;
                } else if (objects.get(position - TYPE_BUY_SVIP_ITEM_NUM) instanceof NomoreData) {
                    return ITEM_NO_MORE;
                }
            }
        } else {
            if (position < TYPE_IS_SVIP_ITEM_NUM) {
                return dataDefault.get(position);
            } else {
                if (objects == null || objects.size() <= position - TYPE_IS_SVIP_ITEM_NUM) {
                    return ITEM_PRODUCT;
                }
                if (objects.get(position - TYPE_IS_SVIP_ITEM_NUM) instanceof SvipProductRecommendListBean) {
                    return ITEM_PRODUCT;
                } else if (objects.get(position - TYPE_IS_SVIP_ITEM_NUM) instanceof DecorateModuleListModel) {
                    return ITEM_DECORATION;
                } else if (objects.get(position - TYPE_IS_SVIP_ITEM_NUM) instanceof EmptyPage) {
                    return ITEM_EMPTY;
                } else if (objects.get(position - TYPE_IS_SVIP_ITEM_NUM) instanceof SuperVipProductTopModel) {
                    return ITEM_PRODUCT_TABLE;
                } else if (objects.get(position - TYPE_IS_SVIP_ITEM_NUM) instanceof SvipBottomLineModel) {
                    return ITEM_BOTTOM_BLACK;
                } else if (objects.get(position - TYPE_IS_SVIP_ITEM_NUM) instanceof NomoreData) {
                    return ITEM_NO_MORE;
                }
            }
        }
        return ITEM_PRODUCT;
    }

    /**
     * 瀑布流布局时，通过fullSpan控制item是否占满整行
     *
     * @param holder
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only staggered grids need span handling; in linear and plain grid layouts the params
        // have a different class and nothing is changed.
        if (isStaggeredGridLayout(holder)) {
            handleLayoutIfStaggeredGridLayout(holder, holder.getLayoutPosition());
        }
    }

    /**
     * 判断是否是瀑布流布局模式
     *
     * @param holder
     * @return
     */
    private boolean isStaggeredGridLayout(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // A null LayoutParams also counts as not staggered.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }

    /**
     * 根据瀑布流布局的不同进行处理：商品子项不占满整行，其余占满整行
     *
     * @param holder
     * @param position
     */
    protected void handleLayoutIfStaggeredGridLayout(RecyclerView.ViewHolder holder, int position) {
        // Product cards occupy a single column and every other row spans the full width, so
        // headers, tabs and banners are never split across columns.
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (holder instanceof ProductViewhold) {
            layoutParams2.setFullSpan(false);
        } else {
            layoutParams2.setFullSpan(true);
        }
    }
}
