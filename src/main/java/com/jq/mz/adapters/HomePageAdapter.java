/*
 * Feeds a RecyclerView from one heterogeneous list of row objects: getItemViewType maps each
 * object's class, and for DecorateModuleListModel its module-type string, to a view-type constant,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder dispatches again on the
 * object's class to fill it. Two rows host embedded web views whose one-shot reload flags are
 * raised by setCanReload or by the JavaScript bridge callback, and whose error flags, set by web
 * callbacks, make the row remove itself when its page finishes. The seckill and navigation rows
 * keep their nested adapters and scroll positions in fields so rebinding a recycled holder
 * restores them, and clearCach resets that state. The combined seckill/new-user row runs a
 * countdown advanced by setCurturnTimePlu against SystemClock.elapsedRealtime. The
 * recommended-menu row builds a tab strip once through setupTabLayout, and updateProduct swaps the
 * product rows that follow it.
 */
package com.jq.mz.adapters;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.google.android.material.tabs.TabLayout;
import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.activities.MainActivity;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.adapters.viewholder.HomeBulletinViewHold;
import com.jq.mz.adapters.viewholder.HomeBulletinViewHold_;
import com.jq.mz.adapters.viewholder.HomeFloorViewHold;
import com.jq.mz.adapters.viewholder.HomeFloorViewHold_;
import com.jq.mz.adapters.viewholder.HomePopularBrandViewHold;
import com.jq.mz.adapters.viewholder.HomePopularBrandViewHold_;
import com.jq.mz.adapters.viewholder.ProductRecommendViewHold;
import com.jq.mz.adapters.viewholder.ProductRecommendViewHold_;
import com.jq.mz.adapters.viewholder.SeeMoreViewHold;
import com.jq.mz.adapters.viewholder.SeeMoreViewHold_;
import com.jq.mz.interfaces.HomeAdapterListener;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.interfaces.SimpleBitmapTarget;
import com.jq.mz.interfaces.WebviewInterfaceLister;
import com.jq.mz.manager.H5IntenfaceManager;
import com.jq.mz.manager.H5PluginManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.CopyAdinfoModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.DecorateModuleNavigationModel;
import com.jq.mz.models.DecorateModuleSeckillModel;
import com.jq.mz.models.DecorateModuleSeckillProductInfoModel;
import com.jq.mz.models.DecorateModuleSeckillTimeModel;
import com.jq.mz.models.DecorateModuleSkillAndNewPeopleModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.HomeBundleList;
import com.jq.mz.models.HomeSeeMoreView;
import com.jq.mz.models.HomeXsqgAdModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.models.NomoreData;
import com.jq.mz.models.QiNiuImage;
import com.jq.mz.models.RecommendProductMenuBean;
import com.jq.mz.models.RecycleScrollEntity;
import com.jq.mz.models.ShoppingMallDataMode;
import com.jq.mz.models.ThemePavilionModel;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.MainCategoryResponse;
import com.jq.mz.network.models.responses.RecommendProductResponse;
import com.jq.mz.utils.BannerUtil;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.NetUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.RecyclerViewScrollBar;
import com.jq.mz.views.horizontalScrollRecycle.HorizontalScrollInsideRecycleView;
import com.jq.mz.views.widget.DrawPathView;
import com.jq.mz.views.widget.RecyclerViewFitWebSlidingView;
import com.jq.mz.views.widget.RecyclerViewFitWebView;
import com.jq.mz.views.widget.SlidingTabLayout;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.Banner;
import com.youth.banner.BaseObjectBanner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each constant is both returned by getItemViewType and switched on in onCreateViewHolder, so
 * adding a row kind means extending both methods and the instanceof chain in onBindViewHolder in
 * the same order.
 */
public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * SPECIAL_RECOMMENDED_MENU 12
     * ITEM_EMPTY 13
     * ITEM_SEE_MORE 14
     */
    public static final int SPECIAL_RECOMMENDED_MENU = 12;
    /**
     * Type for the HomeBundleList banner row; getBundleList only finds it when it sits at index 0.
     */
    public static final int ITEM_BUNDLE = 1;
    /**
     * Type for MainCategoryResponse rows, rendered by an embedded web view that can remove its own
     * row on load errors.
     */
    public static final int ITEM_CATALOG = 2;
    public static final int ITEM_CRAZYBUY = 3;
    /**
     * Type for ThemePavilionModel rows, the second embedded web view, whose outer container is
     * also shown or hidden by hidePPTJhide.
     */
    public static final int ITEM_PPTJ = 4;
    /**
     * Type for ShoppingMallDataMode product cards; onViewAttachedToWindow leaves only this type at
     * single span in a staggered grid.
     */
    public static final int ITEM_DISCOUNT = 5;
    /**
     * Types 6 to 11 all come from DecorateModuleListModel rows and are told apart by the
     * module-type string, not by class.
     */
    public static final int ITEM_NAVIGATION = 6;
    public static final int ITEM_SECKILL = 7;
    public static final int ITEM_IMAGE = 8;
    public static final int ITEM_BULLETIN = 9;
    public static final int ITEM_FLOOR = 10;
    public static final int ITEM_POPULAR_BRAND = 11;
    public static final int ITEM_EMPTY = 13;
    public static final int ITEM_SEE_MORE = 14;
    /**
     * Chosen for a DecorateModuleListModel whose module type matches none of the known strings; it
     * inflates a plain layout and onBindViewHolder binds nothing into it.
     */
    public static final int ITEM_NULL = 1001;

    /**
     * The rows in display order; positions in this list are adapter positions, so every insert or
     * removal here must be followed by a matching notify call.
     */
    private List<Object> mListObject = new ArrayList<>();
    /**
     * Cast from the constructor's BaseActivity, so passing any other activity type throws
     * ClassCastException when the adapter is built.
     */
    private MainActivity mContext;
    private HomeAdapterListener homeAdapterListener;
    /**
     * Used only for delayed posts from web-view callbacks; each post is skipped when it is null.
     */
    private Handler handler;
    /**
     * Screen width in pixels supplied by the caller; the banner height is derived from it.
     */
    private int screeWidth = 0;
    /**
     * One-shot flag for the ThemePavilionModel web view: a bind loads its URL only while this is
     * true and then clears it, so ordinary rebinds on scroll don't reload the page.
     */
    private boolean canReload = false;
    /**
     * Same one-shot reload flag for the MainCategoryResponse web view; it is cleared only after a
     * load actually starts, which needs a non-empty page address.
     */
    private boolean canReloadNewuser = false;
    /**
     * Desired visibility of the theme row's relaPPJ container; applied on each bind of that row.
     */
    private boolean hidePPTJhide = false;
    /**
     * Set by updatePPThide and consumed by the next bind of the theme row, which then only applies
     * hidePPTJhide and skips all web-view setup and loading.
     */
    private boolean isOnlyUpdatePPTJhide = false;
    /**
     * Raised by error callbacks of the category web view; onPageFinished removes the row while it
     * is set, and setData clears it.
     */
    private boolean isMainCategoryError = false;
    /**
     * Raised by error callbacks of the theme web view, with the same removal behaviour and the
     * same reset in setData.
     */
    private boolean isPptjError = false;
    /**
     * Reports to the caller whether the category page last finished without error; reset to true
     * at the start of each bind.
     */
    private boolean isLoadMainCategoryResponseWebSuccess = true;
    private OnBannerListener onBannerListener;
    private HomeSeckillProductAdapter homeSeckillProductAdapter;// 秒杀列表
    private HomeSeckillTimeAdapter homeSeckillTimeAdapter;// 秒杀时间段
    /**
     * Index of the chosen seckill time slot; -1 means none yet, which forces the time list to be
     * rebuilt and a slot to be picked from the data.
     */
    private int selectSeckillPosition = -1;// 秒杀时间段选择
    /**
     * Adapter position of the seckill row, recorded at bind so selection changes can rebind just
     * that row.
     */
    private int seckillItemPostion;//秒杀
    private DecorateModuleSeckillTimeModel seckillTimeModel;//当前选中秒杀时间段
    private HomeNavigationAdapter homeNavigationAdapter;// 导航
    private RecycleScrollEntity navigationRecycleScrollEntity;//导航滑动记录
    private RecycleScrollEntity seckillRecycleScrollEntity;//秒杀滑动记录
    /**
     * Backing list shared with homeSeckillProductAdapter; setSeckillProducts appends pages to it
     * and clearSeckillProducts empties it.
     */
    private List<DecorateModuleSeckillProductInfoModel> seckillProductInfoModelsAdapterData;//秒杀数据
    /**
     * Tab index requested by updateTableItem and selected by setupTabLayout when fromOut is set.
     */
    private int selectTabposition = 0;
    /**
     * Tab strip last handed to setupTabLayout; the tab-selection listener reads tabs from it.
     */
    SlidingTabLayout mTabLayoutStatic;
    /**
     * Position of the visible combined seckill/new-user row, or -1 when it is hidden or unknown;
     * the countdown tick and updateSkillAndNewUser do nothing while it is -1.
     */
    private int positionSkillAndNewUser = -1;
    /**
     * Passed to the combined row's bind to mark the first bind after fresh data; cleared after one
     * bind and raised again by updateSkillAndNewUser and clearCach.
     */
    private boolean isNetLoadSkillAndNewUser = true;//秒杀新人首次请求数据
    /**
     * elapsedRealtime of the last countdown tick; -1 stops setCurturnTimePlu from changing
     * anything.
     */
    private long currentTimeFromSystemClock = -1;
    /**
     * Guards the list rewrites in setData and updateProduct and the scan in getProductTopPosition.
     */
    private final Object lock = new Object();
    List<RecommendProductMenuBean> mTbList;
    /**
     * When not -1 this overrides the search for the menu row in getProductTopPosition.
     */
    int menuPosition = -1;
    /**
     * When true, the next setupTabLayout call clears any existing tabs and resizes the strip
     * before rebuilding.
     */
    private boolean isInitTable = true;

    /**
     * The initial items are copied into the adapter's own list; no notify call is made because no
     * observer is attached yet.
     */
    public HomePageAdapter(BaseActivity mContext,
                           List<Object> allItem, int
                                   screeWidth, HomeAdapterListener homeAdapterListener, Handler handler, OnBannerListener onBannerListener) {
        this.mContext = (MainActivity) mContext;
        this.mListObject.addAll(allItem);
        this.screeWidth = screeWidth;
        this.homeAdapterListener = homeAdapterListener;
        this.handler = handler;
        this.onBannerListener = onBannerListener;
    }

    /**
     * Arms both web views for one reload each, taking effect on their next bind.
     */
    public void setCanReload(boolean canReload) {
        this.canReload = canReload;
        canReloadNewuser = canReload;
    }

    /**
     * Returns the banner data only when it is the first row; an empty list or any other first row
     * gives null.
     */
    public HomeBundleList getBundleList() {
        if (mListObject.size() > 0) {
            if (mListObject.get(0) instanceof HomeBundleList) {
                return (HomeBundleList) mListObject.get(0);
            }
        }
        return null;
    }

    public void setHidePPTJhide(boolean hidePPTJhide) {
        this.hidePPTJhide = hidePPTJhide;
    }

    /**
     * The payload "1" is not read anywhere, since the payload overload of onBindViewHolder is not
     * overridden and the base class forwards to the two-argument bind; it is the
     * isOnlyUpdatePPTJhide flag that limits that bind to a visibility change. Only the first theme
     * row is notified.
     */
    public synchronized void updatePPThide() {
        isOnlyUpdatePPTJhide = true;
        for (int i = 0; i < mListObject.size(); i++) {
            if (mListObject.get(i) instanceof ThemePavilionModel) {
                notifyItemChanged(i, "1");
                break;
            }
        }

    }

    /**
     * Appends rows and clears both web error flags so web rows added by this call can show again.
     */
    public synchronized void setData(List<Object> allItem) {
        synchronized (lock) {
            isPptjError = false;
            isMainCategoryError = false;
            int positionStart = mListObject.size();
            mListObject.addAll(allItem);
            // A full refresh is used when the list was empty or holds at most 9 rows after
            // appending; otherwise only the new range is announced. Example: 0 rows plus 5 gives
            // notifyDataSetChanged, while 12 rows plus 6 gives notifyItemRangeInserted(12, 6).
            if (positionStart == 0 || mListObject.size() <= 9) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(positionStart, allItem.size());
            }
        }
    }

    /**
     * In a staggered grid every row except product cards is stretched across all spans, so banners
     * and modules take the full width while product cards share columns.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (getItemViewType(holder.getLayoutPosition()) != ITEM_DISCOUNT) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                p.setFullSpan(true);
            }
        }
    }

    /**
     * Generated view classes built with their _ build methods are wrapped in anonymous plain
     * ViewHolders, so their binds later cast holder.itemView rather than the holder; a view type
     * with no case returns a null holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_EMPTY:
                holder = new RecyclerView.ViewHolder(EmptyViewHold_.build(mContext)) {
                };
                break;
            case ITEM_BUNDLE:
                View mybundle = LayoutInflater.from(mContext).inflate(R.layout.adapter_mybundle, parent, false);
                holder = new ViewHoldBundle(mybundle);
                break;
            case ITEM_CATALOG:
                View catalog = LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_catalog, parent, false);
                holder = new ViewHoldCatalog(catalog);
                break;
            case ITEM_POPULAR_BRAND:
                holder = new RecyclerView.ViewHolder(HomePopularBrandViewHold_.build(mContext)) {
                };
                break;
            case ITEM_CRAZYBUY:
                View crazy = LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_home_crazy, parent, false);
                holder = new ViewHoldCrazy(crazy);
                break;
            case ITEM_PPTJ:
                View mWebView = LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_home_pptj, parent, false);
                holder = new ViewHoldPPTJ(mWebView);
                break;
            case ITEM_IMAGE:
                View itemDecorate = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_decorate, parent, false);
                holder = new ViewHoldImageModule(itemDecorate);
                break;
            case ITEM_SECKILL:
                View itemSeckill = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_seckill, parent, false);
                holder = new ViewHoldSeckill(itemSeckill);
                break;
            case ITEM_NAVIGATION:
                View itemNavigation = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_navigation, parent, false);
                holder = new ViewHoldNavigation(itemNavigation);
                break;
            case ITEM_BULLETIN:
                holder = new RecyclerView.ViewHolder(HomeBulletinViewHold_.build(mContext)) {
                };
                break;
            case ITEM_DISCOUNT:
                holder = new RecyclerView.ViewHolder(ProductRecommendViewHold_.build(mContext)) {
                };
                break;
            case ITEM_FLOOR:
                holder = new RecyclerView.ViewHolder(HomeFloorViewHold_.build(mContext)) {
                };
                break;
            case ITEM_NULL:
                View adapter_null = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_null, parent, false);
                holder = new ViewHoldNull(adapter_null);
                break;
            case SPECIAL_RECOMMENDED_MENU:
                View specialRecommendedMenu = LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_special_recommended_menu, parent, false);
                holder = new SpecialRecommendedMenuViewhold(specialRecommendedMenu);
                break;
            case ITEM_SEE_MORE:
                holder = new RecyclerView.ViewHolder(SeeMoreViewHold_.build(mContext)) {
                };
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Dispatch follows the same instanceof order as getItemViewType, so each cast of holder
     * matches the holder onCreateViewHolder made for that row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object obj = mListObject.get(position);
        if (obj instanceof HomeBundleList) {
            // Banner height is screen width divided by 2.7, cut at the decimal point before
            // parsing. Example: 1080 / 2.7 gives "400.0", kept as 400; 1000 / 2.7 gives
            // "370.37...", kept as 370.
            String height = String.valueOf((screeWidth) / 2.7);
            if (height.indexOf(".") > 0) {
                height = height.substring(0, height.indexOf("."));
            }
            ((ViewHoldBundle) holder).bannerUtil.setOnBannerListener(onBannerListener);
            ((ViewHoldBundle) holder).bannerUtil.setBannerHeight(Integer.valueOf(height));
            ((ViewHoldBundle) holder).bannerUtil.setIndicatorGravity(6);
            // Each bundle picture is copied into a CopyAdinfoModel because the banner takes
            // BaseObjectBanner items; the banner is restarted with the fresh list on every bind.
            List<BundlePictureResponse> mlistBundle = ((HomeBundleList) obj).getMlistBundle();
            List<BaseObjectBanner> list = new ArrayList<>();
            for (BundlePictureResponse bundlePictureResponse : mlistBundle) {
                CopyAdinfoModel copyAdinfoModel = new CopyAdinfoModel();
                copyAdinfoModel.copy(bundlePictureResponse);
                list.add(copyAdinfoModel);
            }
            ((ViewHoldBundle) holder).bannerUtil.startBanner(list);
        } else if (obj instanceof MainCategoryResponse) {//新人模块
            // Without a network connection the web view is hidden and the bind returns before any
            // settings, client setup or loading.
            if (!NetUtil.getIsHasNetWorkState(MyApplication.getInstance().getApplicationContext())) {
                ((ViewHoldCatalog) holder).newUserWebview.setVisibility(View.GONE);
                return;
            }
            ((ViewHoldCatalog) holder).newUserWebview.setVisibility(View.VISIBLE);
            // Assumed successful until onPageFinished sees an error flag.
            isLoadMainCategoryResponseWebSuccess = true;
            // Settings and clients are reapplied on every bind of this row; the cache mode set
            // below prefers cached content over the network when a cached copy exists.
            WebSettings settings = ((ViewHoldCatalog) holder).newUserWebview.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDefaultTextEncodingName("utf-8");
            settings.setLoadsImagesAutomatically(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSavePassword(false);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setAllowFileAccess(true);
            settings.setBuiltInZoomControls(true);
            settings.setSupportMultipleWindows(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAppCacheMaxSize(Long.MAX_VALUE);
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowUniversalAccessFromFileURLs(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//加载优先采用缓存数据
            // The user agent is extended with an app marker, the platform SDK level and the app
            // version read through Tool.getAppVersion.
            settings.setUserAgentString(((ViewHoldCatalog) holder).newUserWebview.getSettings().getUserAgentString() + "    mzbuy/android/" + Build
                    .VERSION.SDK_INT + "/" + Tool.getAppVersion(mContext, true));
            ((ViewHoldCatalog) holder).newUserWebview.addJavascriptInterface(new H5PluginManager(mContext, myScrollerLister, ((ViewHoldCatalog) holder)
                    .newUserWebview), "H5PluginManager");
            ((ViewHoldCatalog) holder).newUserWebview.setWebViewClient(new WebViewClient() {

                // Every navigation is consumed by returning true, so the embedded view never
                // leaves its page; any URL other than the row's own address (page address plus
                // "?sys=android&memberId=" and the user id) opens WebActivity_ with "?type=2"
                // appended, and nothing opens when the row has no page address.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    String memberId = UserSpreManager.getInstance().getUserId();
                    if (!TextUtils.isEmpty(((MainCategoryResponse) obj).getNewUserEnjoyPic())) {
                        if (!TextUtils.equals(url, ((MainCategoryResponse) obj).getNewUserEnjoyPic() + "?sys=android" + "&memberId=" + memberId)) {
                            Intent intent = new Intent(mContext, WebActivity_.class);
                            intent.putExtra("ActionbarTitle", "");
                            intent.putExtra("URL", url + "?type=2");
                            mContext.startActivity(intent);
                        }
                    }
                    return true;
                }

                // Hides the view when the title matches one of the two error-page titles or
                // contains "rror", which covers both "Error" and "error".
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    String title = view.getTitle();
                    if (title != null && (title.equals("网页无法打开") || title.contains("rror") || title.equals("找不到网页"))) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                }

                // Half a second after loading, image click listeners are attached to the page
                // through H5PluginManager.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (null != handler) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                H5PluginManager.addImageClickListner(view);
                            }
                        }, 500);
                    }

                    // The row is removed only if the holder is still bound and its position still
                    // holds a MainCategoryResponse, so a stale callback can't delete a row that
                    // moved into that slot.
                    int adapterPosition = holder.getAdapterPosition();
                    if (isMainCategoryError && adapterPosition != RecyclerView.NO_POSITION && mListObject.get(adapterPosition) instanceof MainCategoryResponse) {
                        mListObject.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                    }
                    // On success, one second later a script calls the H5PluginManager bridge's
                    // resize with the page body's height so the view can size itself to the
                    // content.
                    if (!isMainCategoryError && !TextUtils.isEmpty(url)) {
                        ((ViewHoldCatalog) holder).newUserWebview.setVisibility(View.VISIBLE);
                        isLoadMainCategoryResponseWebSuccess = true;
                        if (null != handler) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((ViewHoldCatalog) holder).newUserWebview.loadUrl("javascript:H5PluginManager.resize" + "" + "(document" + ".body" + ".getBoundingClientRect().height)");
                                }
                            }, 1000);
                        }
                    } else {
                        isLoadMainCategoryResponseWebSuccess = false;
                        ((ViewHoldCatalog) holder).newUserWebview.setVisibility(View.GONE);
                    }
                }

                // Cancelling stops the load for any certificate error instead of proceeding.
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }

                // From Android M on this legacy overload is ignored because the request-based
                // overload below reports the same failures; before M any error marks the page
                // failed.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        return;
                    }
                    isMainCategoryError = true;
                }

                // Only main-frame failures count; a failing image or script inside the page
                // doesn't remove the row.
                @RequiresApi(api = Build.VERSION_CODES.M)
                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if (request.isForMainFrame()) {
                        isMainCategoryError = true;
                    }
                }

                // Only a 403 or 404 status on the main document marks the page failed; other
                // statuses and sub-resource errors are ignored.
                @RequiresApi(api = Build.VERSION_CODES.M)
                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    int statusCode = errorResponse.getStatusCode();
                    if (request.isForMainFrame()) {
                        if (statusCode == 403 || statusCode == 404) {
                            isMainCategoryError = true;
                            LogUtil.E("statusCode", "statusCode" + statusCode);
                        }
                    }
                }
            });
            ((ViewHoldCatalog) holder).newUserWebview.setWebChromeClient(new WebChromeClient() {
                // An error-page title sets the flag that makes onPageFinished remove the row.
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (title.equals("网页无法打开") || title.contains("rror") || title.equals("找不到网页")) {
                        isMainCategoryError = true;
                    }
                }

                // Once progress reaches 100, the member id and token are pushed into the page,
                // unless an error was flagged or the view has no URL.
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress > 99) {
                        if (!isMainCategoryError && !TextUtils.isEmpty(view.getUrl())) {
                            sendH5data(((ViewHoldCatalog) holder).newUserWebview);
                        }
                    }
                }
            });
            if (canReloadNewuser) {
                if (!TextUtils.isEmpty(((MainCategoryResponse) obj).getNewUserEnjoyPic())) {
                    String memberId = UserSpreManager.getInstance().getUserId();
                    ((ViewHoldCatalog) holder).newUserWebview.loadUrl(((MainCategoryResponse) obj).getNewUserEnjoyPic() + "?sys=android" + "&memberId=" +
                            memberId);
                    canReloadNewuser = false;
                }
            }

        } else if (obj instanceof HomeXsqgAdModel) {
            // Each of the four tiles is loaded only when its sub-model is present.
            if (((HomeXsqgAdModel) obj).getLimitedSpikeMap() != null) {
                ImageLoader.loadImage(((HomeXsqgAdModel) obj).getLimitedSpikeMap().getLimitedSpikePic(), ((ViewHoldCrazy) holder).imgLeft);
            }
            if (((HomeXsqgAdModel) obj).getExplosionMap() != null) {
                ImageLoader.loadImage(((HomeXsqgAdModel) obj).getExplosionMap().getExplosionPic(), ((ViewHoldCrazy) holder).imgRightTop);
            }
            if (((HomeXsqgAdModel) obj).getAdClearanceMap() != null) {
                ImageLoader.loadImage(((HomeXsqgAdModel) obj).getAdClearanceMap().getPic(), ((ViewHoldCrazy) holder).imgRightLeft);
            }
            if (((HomeXsqgAdModel) obj).getAdIntegralMallList() != null) {
                ImageLoader.loadImage(((HomeXsqgAdModel) obj).getAdIntegralMallList().getPic(), ((ViewHoldCrazy) holder).imgRightRight);
            }

            ((ViewHoldCrazy) holder).imgLeft.setOnClickListener(new View.OnClickListener() {
                // The four tiles forward the whole HomeXsqgAdModel, each to a different listener
                // method, and do nothing when no listener is set.
                @Override
                public void onClick(View view) {
                    if (null != homeAdapterListener) {
                        homeAdapterListener.setOnSecKillListener((HomeXsqgAdModel) obj);
                    }
                }
            });

            ((ViewHoldCrazy) holder).imgRightTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != homeAdapterListener) {
                        homeAdapterListener.setSingleBKListener((HomeXsqgAdModel) obj);
                    }
                }
            });
            ((ViewHoldCrazy) holder).imgRightLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != homeAdapterListener) {
                        homeAdapterListener.setADOneListener((HomeXsqgAdModel) obj);
                    }
                }
            });
            ((ViewHoldCrazy) holder).imgRightRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != homeAdapterListener) {
                        homeAdapterListener.setADSecondListener((HomeXsqgAdModel) obj);
                    }
                }
            });

        } else if (obj instanceof ThemePavilionModel) {
            // Visibility-only pass requested by updatePPThide: the container is toggled, the flag
            // is consumed, and the web view is left untouched.
            if (isOnlyUpdatePPTJhide) {
                if (hidePPTJhide) {
                    ((ViewHoldPPTJ) holder).relaPPJ.setVisibility(View.GONE);
                } else {
                    ((ViewHoldPPTJ) holder).relaPPJ.setVisibility(View.VISIBLE);
                }
                isOnlyUpdatePPTJhide = false;
                return;
            }

            // Offline, the web view is hidden but the container still follows hidePPTJhide.
            if (!NetUtil.getIsHasNetWorkState(MyApplication.getInstance().getApplicationContext())) {
                ((ViewHoldPPTJ) holder).mWebView.setVisibility(View.GONE);
                if (hidePPTJhide) {
                    ((ViewHoldPPTJ) holder).relaPPJ.setVisibility(View.GONE);
                } else {
                    ((ViewHoldPPTJ) holder).relaPPJ.setVisibility(View.VISIBLE);
                }
                return;
            }
            ((ViewHoldPPTJ) holder).mWebView.setVisibility(View.VISIBLE);
            // Same settings as the category web view, except that its H5PluginManager gets no
            // scroll listener and universal file access is left at its default.
            WebSettings settings = ((ViewHoldPPTJ) holder).mWebView.getSettings();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            settings.setJavaScriptEnabled(true);
            settings.setDefaultTextEncodingName("utf-8");
            settings.setLoadsImagesAutomatically(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSavePassword(false);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setBuiltInZoomControls(true);
            settings.setSupportMultipleWindows(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAppCacheMaxSize(Long.MAX_VALUE);
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setUserAgentString(((ViewHoldPPTJ) holder).mWebView.getSettings().getUserAgentString() + "    mzbuy/android/" + Build.VERSION.SDK_INT + "/" + Tool.getAppVersion(mContext, true));
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//加载优先采用缓存数据
            ((ViewHoldPPTJ) holder).mWebView.addJavascriptInterface(new H5PluginManager(mContext), "H5PluginManager");
            ((ViewHoldPPTJ) holder).mWebView.setWebViewClient(new WebViewClient() {
                // Every link opens WebActivity_ with the URL unchanged, and true keeps the
                // embedded view on its own page.
                @Override
                @RequiresApi(api = Build.VERSION_CODES.N)
                @TargetApi(Build.VERSION_CODES.N)
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intent intent = new Intent(mContext, WebActivity_.class);
                    intent.putExtra("ActionbarTitle", "");
                    intent.putExtra("URL", url);
                    mContext.startActivity(intent);
                    return true;
                }

                // Same title check as the category view: hidden for the error-page titles or any
                // title containing "rror".
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    String title = view.getTitle();
                    if (title != null && (title.equals("网页无法打开") || title.contains("rror") || title.equals("找不到网页"))) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                }

                // A flagged error removes the theme row only if the holder still maps to a
                // ThemePavilionModel position; otherwise a successful load schedules the same
                // resize script one second later.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    int adapterPosition = holder.getAdapterPosition();
                    if (isPptjError && adapterPosition != RecyclerView.NO_POSITION && mListObject.get(adapterPosition) instanceof ThemePavilionModel) {
                        mListObject.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                    }
                    if (!isPptjError && !TextUtils.isEmpty(url)) {
                        ((ViewHoldPPTJ) holder).mWebView.setVisibility(View.VISIBLE);
                        if (null != handler) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((ViewHoldPPTJ) holder).mWebView.loadUrl("javascript:H5PluginManager.resize" + "" + "(document" +
                                            ".body" + ".getBoundingClientRect().height)");
                                }
                            }, 1000);
                        }
                    } else {
                        ((ViewHoldPPTJ) holder).mWebView.setVisibility(View.GONE);
                    }
                }

                // Any certificate error cancels the load.
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }

                // Before Android M every reported error flags the page; from M on the overload
                // below decides.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        return;
                    }
                    isPptjError = true;
                }

                // Only main-frame errors flag the page, so broken sub-resources keep the row.
                @RequiresApi(api = Build.VERSION_CODES.M)
                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    LogUtil.E("onReceivedError", "onReceivedError");
                    if (request.isForMainFrame()) {
                        isPptjError = true;
                    }
                }
            });

            ((ViewHoldPPTJ) holder).mWebView.setWebChromeClient(new WebChromeClient() {
                // Unlike the category view, an error title hides the view at once as well as
                // flagging removal.
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (title.equals("网页无法打开") || title.contains("rror") || title.equals("找不到网页")) {
                        ((ViewHoldPPTJ) holder).mWebView.setVisibility(View.GONE);
                        isPptjError = true;
                    }
                }

                // At full progress the member id and token are pushed, unless an error was
                // flagged.
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress > 99 && !isPptjError) {
                        sendH5data(((ViewHoldPPTJ) holder).mWebView);
                    }
                }
            });
            // Loads the theme address with "?sys=android" appended once per armed flag; here the
            // flag is cleared unconditionally after the load call.
            if (canReload) {
                ((ViewHoldPPTJ) holder).mWebView.loadUrl(((ThemePavilionModel) obj).getThemePavilions() + "?sys=android");
                canReload = false;
            }

            // Applied after loading so the container follows hidePPTJhide on every full bind.
            if (hidePPTJhide) {
                ((ViewHoldPPTJ) holder).relaPPJ.setVisibility(View.GONE);
            } else {
                ((ViewHoldPPTJ) holder).relaPPJ.setVisibility(View.VISIBLE);
            }


        } else if (obj instanceof ShoppingMallDataMode) {
            ((ProductRecommendViewHold) holder.itemView).bind((ShoppingMallDataMode) obj);
            ((ProductRecommendViewHold) holder.itemView).setOnClickListener(view -> {
                // Only the product id is forwarded, and nothing happens without a listener.
                if (null != homeAdapterListener) {
                    //商品Id
                    homeAdapterListener.setProductListener(((ShoppingMallDataMode) obj).getProductId());
                }
            });//商品推荐

        } else if (obj instanceof DecorateModuleListModel) {
            // The module-type string picks the branch and must agree with getItemViewType, since
            // each branch casts holder to the type chosen there; unknown module types fall through
            // and bind nothing.
            DecorateModuleListModel decorateModuleListModel = (DecorateModuleListModel) obj;
            if (DecorateModuleListModel.MODULETYPE_IMAGE.equals(decorateModuleListModel.getModuleType())) {//图片热区模块
                // The instanceof guard means a mismatched holder is simply left unbound here.
                if (holder instanceof ViewHoldImageModule) {
                    ViewHoldImageModule imageModuleViewHold = (ViewHoldImageModule) holder;
                    // The GIF view starts hidden and is shown only after the loaded image turns
                    // out to be a GIF.
                    imageModuleViewHold.mGifImageView.setVisibility(View.GONE);
                    // Both views are tagged with the image URL so Glide callbacks from an earlier
                    // bind of a recycled holder can be recognised and dropped.
                    imageModuleViewHold.mDrawPathView.setTag(R.id.tag_image_url, decorateModuleListModel.getDecorateModulePic());
                    imageModuleViewHold.mDrawPathView.setType("3");
                    // The two badge bitmaps are decoded from resources on every bind and handed to
                    // the hotspot view.
                    imageModuleViewHold.mDrawPathView.setBitmapAlreadyReceived(BitmapFactory.decodeResource(mContext
                            .getResources(), R.drawable.icon_coupon_already_receive));
                    imageModuleViewHold.mDrawPathView.setDecorateModuleListModel(decorateModuleListModel);
                    imageModuleViewHold.mDrawPathView.setBitmapNoStock(BitmapFactory.decodeResource(mContext
                            .getResources(), R.drawable.icon_coupon_no_stock));
                    imageModuleViewHold.mGifImageView.setTag(R.id.tag_image_url, decorateModuleListModel.getDecorateModulePic());
                    List<ModuleMapListModel> listModel = decorateModuleListModel.getModuleMapList();
                    // The target carries its URL so the callbacks can compare it against the
                    // view's current tag.
                    SimpleBitmapTarget simpleBitmapTarget = new SimpleBitmapTarget(decorateModuleListModel.getDecorateModulePic()) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation,
                                                    String url) {
                            // A result whose URL no longer matches the tag belongs to older data
                            // and is ignored.
                            if (!url.equals(imageModuleViewHold.mDrawPathView.getTag(R.id.tag_image_url))) {
                                return;
                            }
                            // The bitmap and its hotspot list go to the hotspot view together so
                            // touch areas line up with the picture.
                            imageModuleViewHold.mDrawPathView.setImageBitmap(resource, listModel);
                            imageModuleViewHold.mDrawPathView.setLayoutPara();
                            // A URL containing ".gif" after its first character counts as a GIF;
                            // the GIF view's height keeps the bitmap's aspect ratio at screen
                            // width. Example: a 750x300 bitmap has ratio 2.5, so on a 1080-pixel
                            // screen the height is 432.
                            if (url.indexOf(".gif") > 0) {
                                ViewGroup.LayoutParams layoutParams = imageModuleViewHold.mGifImageView.getLayoutParams();
                                float w = (float) resource.getWidth();
                                float h = (float) resource.getHeight();
                                float ratio = w / h;
                                int width = (int) (Tool.getScreenWidth(mContext) / ratio);
                                layoutParams.height = width;
                                imageModuleViewHold.mGifImageView.setLayoutParams(layoutParams);
                                // The same address is loaded again into the GifImageView for the
                                // animated display; the bitmap above only sized it and fed the
                                // hotspots.
                                ImageLoader.loadImage(decorateModuleListModel.getDecorateModulePic(),
                                        imageModuleViewHold.mGifImageView);
                                imageModuleViewHold.mGifImageView.setVisibility(View.VISIBLE);
                            } else {
                                imageModuleViewHold.mGifImageView.setVisibility(View.GONE);
                            }
                        }

                        // On failure both views are hidden, but only if the failure belongs to the
                        // URL still tagged.
                        @Override
                        public void onFail(Exception e, Drawable errorDrawable, String url) {
                            if (!url.equals(imageModuleViewHold.mDrawPathView.getTag(R.id.tag_image_url))) {
                                return;
                            }
                            imageModuleViewHold.mGifImageView.setVisibility(View.GONE);
                            imageModuleViewHold.mDrawPathView.setVisibility(View.GONE);
                        }
                    };
                    // GIFs are decoded at the original size and cached as source data, other
                    // images as the transformed result, using the same ".gif" check as above.
                    if (decorateModuleListModel.getDecorateModulePic().indexOf(".gif") > 0) {
                        Glide.with(mContext).load(new QiNiuImage(decorateModuleListModel.getDecorateModulePic())).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(simpleBitmapTarget);
                    } else {
                        Glide.with(mContext).load(new QiNiuImage(decorateModuleListModel.getDecorateModulePic())).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).into(simpleBitmapTarget);
                    }
                    // Both click overloads forward to the listener unchanged.
                    imageModuleViewHold.mDrawPathView.setOnSelectAreaClickListener(new SelectAreaClickListener() {
                        @Override
                        public void selectAreaClick(ModuleMapListModel model) {
                            if (null != homeAdapterListener) {
                                homeAdapterListener.selectAreaClick(model);
                            }
                        }

                        @Override
                        public void selectAreaClick(ModuleMapListModel model, DecorateModuleListModel decorateModuleListModel) {

                            if (null != homeAdapterListener) {
                                homeAdapterListener.selectAreaClick(model, decorateModuleListModel);
                            }
                        }

                        // Left empty, so refresh requests from the hotspot view are ignored here.
                        @Override
                        public void refreshCurData() {
                        }
                    });
                }
            } else if (DecorateModuleListModel.MODULETYPE_SECKILL.equals(decorateModuleListModel.getModuleType())) {//秒杀模块
                // The product strip height is a quarter of the screen width minus 62dp, plus 25dp.
                // Example: at density 3 on a 1080-pixel screen, (1080 - 186) / 4 = 223 in integer
                // division, plus 75 gives 298.
                ViewHoldSeckill viewHoldSeckill = (ViewHoldSeckill) holder;
                int height = (Tool.getScreenWidth(mContext) - Utils.dip2px(mContext, 62)) / 4 + Utils.dip2px(mContext, 25);
                ViewGroup.LayoutParams layoutParams = viewHoldSeckill.rv_home_seckill_product.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = height;
                viewHoldSeckill.rv_home_seckill_product.setLayoutParams(layoutParams);
                DecorateModuleSeckillModel seckillMap = decorateModuleListModel.getSecKillMap();
                // Remembered so selection changes can call notifyItemChanged on this row.
                seckillItemPostion = position;
                if (seckillMap != null) {
                    if (seckillMap.getProductInfoList() != null) {
                        RecyclerView.Adapter adapter = viewHoldSeckill.rv_home_seckill_product.getAdapter();
                        // The strip is rebuilt when the holder has no adapter, holds an adapter
                        // other than the current one, or the scroll record was discarded by
                        // clearCach; otherwise the existing adapter is kept and only the scroll
                        // position is restored.
                        if (adapter == null || !homeSeckillProductAdapter.equals(adapter) || seckillRecycleScrollEntity == null) {
                            LinearLayoutManager mProductLineLayoutManager = new LinearLayoutManager(mContext);
                            mProductLineLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            viewHoldSeckill.rv_home_seckill_product.setLayoutManager(mProductLineLayoutManager);
                            viewHoldSeckill.rv_home_seckill_product.setItemAnimator(null);
                            // A fresh record starts at position 0, offset 0, and a saved offset is
                            // restored only when it is positive.
                            if (seckillRecycleScrollEntity == null) {
                                seckillRecycleScrollEntity = new RecycleScrollEntity(0, 0);
                            }
                            if (seckillRecycleScrollEntity.scrollOffset > 0) {
                                mProductLineLayoutManager.scrollToPositionWithOffset(seckillRecycleScrollEntity.scrollPosition,
                                        seckillRecycleScrollEntity.scrollOffset);
                            }
                            // The shared list must exist before the product adapter is built so
                            // later setSeckillProducts pages reach the same list.
                            if (seckillProductInfoModelsAdapterData == null) {
                                seckillProductInfoModelsAdapterData = new ArrayList<>();
                            }
                            // Item clicks forward the tapped product to the listener.
                            homeSeckillProductAdapter = new HomeSeckillProductAdapter(mContext, seckillProductInfoModelsAdapterData,
                                    new HomeSeckillProductAdapter.OnHomeSeckillProductItemClickLitener() {
                                        @Override
                                        public void onItemClick(DecorateModuleSeckillProductInfoModel items) {
                                            if (null != homeAdapterListener) {
                                                homeAdapterListener.seckillProductClick(items);
                                            }
                                        }
                                    });
                            viewHoldSeckill.rv_home_seckill_product.setAdapter(homeSeckillProductAdapter);
                            viewHoldSeckill.rv_home_seckill_product.setNestedScrollingEnabled(false);
                            // A listener is added each time the strip is rebuilt, and it measures
                            // item width and margin once from the first item it finds.
                            viewHoldSeckill.rv_home_seckill_product.addOnScrollListener(new RecyclerView.OnScrollListener() {

                                private int mItemWidth;
                                private int mItemMargin;

                                @Override
                                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                    // All bookkeeping runs only when scrolling settles, not on
                                    // every frame.
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        int lastItemPosition = -1;
                                        LinearLayoutManager linearLayoutManager = null;
                                        RecyclerView.LayoutManager linearLayout = recyclerView.getLayoutManager();
                                        if (linearLayout instanceof LinearLayoutManager) {
                                            linearLayoutManager = (LinearLayoutManager) linearLayout;
                                            lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                                        }
                                        // When the last product is visible, seckillProductBottom
                                        // is called with the selected time slot so the caller can
                                        // load the next page.
                                        if (lastItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                                            //滑动到最后一条
                                            if (null != homeAdapterListener) {
                                                homeAdapterListener.seckillProductBottom(seckillTimeModel);
                                            }
                                        }
                                        if (seckillRecycleScrollEntity != null) {
                                            int computeHorizontalScrollOffset =
                                                    recyclerView.computeHorizontalScrollOffset();
                                            // Stores the item after the first visible one, keeping
                                            // the old value while nothing is laid out.
                                            seckillRecycleScrollEntity.scrollPosition =
                                                    mProductLineLayoutManager.findFirstVisibleItemPosition() < 0 ? seckillRecycleScrollEntity.scrollPosition : mProductLineLayoutManager.findFirstVisibleItemPosition() + 1;
                                            //获取每项View的宽度
                                            if (mItemWidth <= 0) {
                                                // Width and right margin are measured from the
                                                // stored position's view once; a view not laid out
                                                // leaves them zero and the offset unchanged.
                                                View oneView = mProductLineLayoutManager.findViewByPosition(seckillRecycleScrollEntity.scrollPosition);
                                                if (oneView != null) {
                                                    RecyclerView.LayoutParams oneParams = (RecyclerView.LayoutParams) oneView.getLayoutParams();
                                                    mItemWidth = oneView.getWidth();
                                                    mItemMargin = oneParams.rightMargin;
                                                }
                                            }
                                            // Offset is the unscrolled rest of the current item
                                            // plus one margin per stored item. Example: width 200,
                                            // margin 10, scroll offset 450 and first visible item
                                            // 2 give position 3 and offset (200 - 450 % 200) + 3 *
                                            // 10 = 180, later passed to
                                            // scrollToPositionWithOffset.
                                            if (computeHorizontalScrollOffset > 0 && mItemWidth > 0) {
                                                seckillRecycleScrollEntity.scrollOffset = (mItemWidth - computeHorizontalScrollOffset % mItemWidth) + (seckillRecycleScrollEntity.scrollPosition * mItemMargin);

                                            }

                                        }
                                    }
                                }

                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                }
                            });
                            // Keeps up to 10 recycled product views of view type 0.
                            RecyclerView.RecycledViewPool recycledViewPool = viewHoldSeckill.rv_home_seckill_product.getRecycledViewPool();
                            recycledViewPool.setMaxRecycledViews(0, 10);
                            viewHoldSeckill.rv_home_seckill_product.setRecycledViewPool(recycledViewPool);
                        } else {
                            // 复用已有列表时恢复滑动位置
                            RecyclerView.LayoutManager productLayoutManager = viewHoldSeckill.rv_home_seckill_product.getLayoutManager();
                            // Restores only when a positive offset was saved and the manager is
                            // linear.
                            if (seckillRecycleScrollEntity.scrollOffset > 0 && productLayoutManager instanceof LinearLayoutManager) {
                                ((LinearLayoutManager) productLayoutManager).scrollToPositionWithOffset(seckillRecycleScrollEntity.scrollPosition,
                                        seckillRecycleScrollEntity.scrollOffset);
                            }
                        }
                    }
                    // The time list is rebuilt when the holder has no adapter, holds a different
                    // one, or no slot is selected yet; otherwise only the selection is pushed into
                    // the existing adapter.
                    if (viewHoldSeckill.rv_home_seckill_time.getAdapter() == null || !homeSeckillTimeAdapter.equals(viewHoldSeckill.rv_home_seckill_time.getAdapter()) || selectSeckillPosition <= -1) {
                        LinearLayoutManager mTimeLineLayoutManager = new LinearLayoutManager(mContext);
                        mTimeLineLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        viewHoldSeckill.rv_home_seckill_time.setLayoutManager(mTimeLineLayoutManager);
                        viewHoldSeckill.rv_home_seckill_time.setItemAnimator(null);
                        List<DecorateModuleSeckillTimeModel> seckillList = seckillMap.getSeckillList();
                        int size = seckillList.size();
                        // Every slot whose current time is past its begin time becomes the
                        // selection, so the last started slot wins; a not-yet-started slot picks 0
                        // and stops only if nothing was selected. Example: begin times 10, 12, 14
                        // at current time 13 select index 1; at current time 9 they select 0.
                        if (selectSeckillPosition < 0) {
                            for (int i = 0; i < size; i++) {
                                DecorateModuleSeckillTimeModel decorateModuleSeckillTimeModel = seckillList.get(i);
                                if (decorateModuleSeckillTimeModel.getCurrentTime() > decorateModuleSeckillTimeModel.getBeginTime()) {
                                    selectSeckillPosition = i;
                                } else {
                                    if (selectSeckillPosition < 0) {
                                        selectSeckillPosition = 0;
                                        break;
                                    }
                                }
                            }
                        }
                        // The initial selection is reported to the listener each time the list is
                        // rebuilt.
                        if (selectSeckillPosition > -1) {
                            seckillTimeModel = seckillList.get(selectSeckillPosition);
                            if (null != homeAdapterListener) {
                                homeAdapterListener.seckillTimeSelectModel(seckillTimeModel);
                            }
                        }
                        // The adapter starts with the computed selection highlighted.
                        homeSeckillTimeAdapter = new HomeSeckillTimeAdapter(mContext, seckillList, selectSeckillPosition,
                                new HomeSeckillTimeAdapter.OnHomeSeckillTimeItemClickLitener() {
                                    // A tap records the slot, tells the listener, rebinds this row
                                    // and empties the product list so the new slot's products can
                                    // be loaded; all of it is skipped without a listener.
                                    @Override
                                    public void onItemClick(DecorateModuleSeckillTimeModel items, int position) {
                                        if (null != homeAdapterListener) {
                                            seckillTimeModel = items;
                                            selectSeckillPosition = position;
                                            homeAdapterListener.seckillTimeClick(items);
                                            notifyItemChanged(seckillItemPostion);
                                            clearSeckillProducts();
                                        }
                                    }
                                });
                        viewHoldSeckill.rv_home_seckill_time.setAdapter(homeSeckillTimeAdapter);
                        RecyclerView.RecycledViewPool recycledViewPool = viewHoldSeckill.rv_home_seckill_time.getRecycledViewPool();
                        // Allows up to 100 recycled time views of view type 0.
                        recycledViewPool.setMaxRecycledViews(0, 100);
                        viewHoldSeckill.rv_home_seckill_time.setRecycledViewPool(recycledViewPool);
                        // The icon and the text both trigger the same view-more callback.
                        viewHoldSeckill.iv_seckill_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != homeAdapterListener) {
                                    homeAdapterListener.seckillViewMoreClick();
                                }
                            }
                        });
                        viewHoldSeckill.tv_seckill_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != homeAdapterListener) {
                                    homeAdapterListener.seckillViewMoreClick();
                                }
                            }
                        });
                    } else {
                        // Keeps the existing adapter's highlight in step with
                        // selectSeckillPosition.
                        homeSeckillTimeAdapter.setSelectPosition(selectSeckillPosition);
                    }

                }
            } else if (DecorateModuleListModel.MODULETYPE_NAVIGATION.equals(decorateModuleListModel.getModuleType())) {//导航模块
                // Up to three navigation rows are merged into one horizontal grid whose span count
                // is the number of non-empty rows.
                ViewHoldNavigation viewHoldNavigation = (ViewHoldNavigation) holder;
                if (decorateModuleListModel != null) {
                    // 非空导航行数
                    int span = 0;
                    // Rebuilt when the holder has no adapter, holds a different one, or the scroll
                    // record was discarded; otherwise only the saved scroll position is restored.
                    RecyclerView.Adapter adapter = viewHoldNavigation.rvNavigation.getAdapter();
                    if (adapter == null || !homeNavigationAdapter.equals(adapter) || navigationRecycleScrollEntity == null) {
                        List<DecorateModuleNavigationModel> lows = new ArrayList<>();
                        int size1 = 0;
                        int size2 = 0;
                        int size3 = 0;
                        // 最大行
                        int maxSize = 0;
                        // Each non-null row adds its size; a non-empty row also adds one to span,
                        // and maxSize tracks the longest row.
                        if (decorateModuleListModel.getModuleNavigationList1() != null) {
                            size1 = decorateModuleListModel.getModuleNavigationList1().size();
                            if (size1 > 0) {
                                span = span + 1;
                            }
                            maxSize = size1;
                        }
                        if (decorateModuleListModel.getModuleNavigationList2() != null) {
                            size2 = decorateModuleListModel.getModuleNavigationList2().size();
                            if (size2 > 0) {
                                span = span + 1;
                            }
                            if (size2 > maxSize) {
                                maxSize = size2;
                            }
                        }
                        if (decorateModuleListModel.getModuleNavigationList3() != null) {
                            size3 = decorateModuleListModel.getModuleNavigationList3().size();
                            if (size3 > 0) {
                                span = span + 1;
                            }
                            if (size3 > maxSize) {
                                maxSize = size3;
                            }
                        }
                        // Items are interleaved column by column, with a blank model padding
                        // shorter non-empty rows. Example: row 1 with a0..a2, row 2 with b0..b1,
                        // row 3 null give span 2 and the order a0, b0, a1, b1, a2, blank.
                        for (int i = 0; i < maxSize; i++) {
                            if (decorateModuleListModel.getModuleNavigationList1() != null && size1 > i) {
                                lows.add(decorateModuleListModel.getModuleNavigationList1().get(i));
                            } else {
                                // Rows that are empty or null get no blank, so they don't take a
                                // slot in any column.
                                if (size1 > 0) {
                                    lows.add(new DecorateModuleNavigationModel());
                                }
                            }
                            if (decorateModuleListModel.getModuleNavigationList2() != null && size2 > i) {
                                lows.add(decorateModuleListModel.getModuleNavigationList2().get(i));
                            } else {
                                if (size2 > 0) {
                                    lows.add(new DecorateModuleNavigationModel());
                                }
                            }
                            if (decorateModuleListModel.getModuleNavigationList3() != null && size3 > i) {
                                lows.add(decorateModuleListModel.getModuleNavigationList3().get(i));
                            } else {
                                if (size3 > 0) {
                                    lows.add(new DecorateModuleNavigationModel());
                                }
                            }
                        }
                        // With no items in any row, the current adapter's data is cleared and the
                        // bind returns before building a grid.
                        if (span == 0) {//如果导航都不显示
                            if (viewHoldNavigation.rvNavigation.getAdapter() != null && homeNavigationAdapter.equals(viewHoldNavigation.rvNavigation.getAdapter())) {
                                homeNavigationAdapter.clearData();
                            }
                            return;
                        } else if (size1 > 5 || size2 > 5 || size3 > 5) {
                            viewHoldNavigation.rvsbNavigation.setVisibility(View.VISIBLE);
                        } else {
                            viewHoldNavigation.rvsbNavigation.setVisibility(View.GONE);
                        }
                        // A horizontal grid treats span as the number of rows, so each column
                        // holds one item from each non-empty row.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, span);
                        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        viewHoldNavigation.rvNavigation.setLayoutManager(gridLayoutManager);
                        viewHoldNavigation.rvNavigation.setItemAnimator(null);

                        homeNavigationAdapter = new HomeNavigationAdapter(mContext, lows,
                                new HomeNavigationAdapter.OnHomeNavigationItemClickLitener() {
                                    @Override
                                    public void onItemClick(DecorateModuleNavigationModel items) {
                                        if (null != homeAdapterListener) {
                                            homeAdapterListener.navigationClick(items);
                                        }
                                    }
                                });
                        viewHoldNavigation.rvNavigation.setAdapter(homeNavigationAdapter);
                        if (navigationRecycleScrollEntity == null) {
                            navigationRecycleScrollEntity = new RecycleScrollEntity(0, 0);
                        }
                        // A positive saved offset is restored on the new layout manager.
                        if (navigationRecycleScrollEntity.scrollOffset > 0) {
                            gridLayoutManager.scrollToPositionWithOffset(navigationRecycleScrollEntity.scrollPosition, navigationRecycleScrollEntity.scrollOffset);
                        }
                        // Copied into an effectively final local so the scroll listener can read
                        // it.
                        int finalSpan = span;
                        viewHoldNavigation.rvNavigation.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            private int mItemWidth;
                            private int mItemMargin;

                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    if (navigationRecycleScrollEntity != null) {
                                        int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                                        // The stored position is the first visible item plus span,
                                        // the top of the next column. Example: span 2 and first
                                        // visible item 4 store 6.
                                        navigationRecycleScrollEntity.scrollPosition = gridLayoutManager.findFirstVisibleItemPosition() < 0 ? navigationRecycleScrollEntity.scrollPosition : gridLayoutManager.findFirstVisibleItemPosition() + finalSpan;
                                        //获取每项View的宽度
                                        if (mItemWidth <= 0) {
                                            View oneView = gridLayoutManager.findViewByPosition(navigationRecycleScrollEntity.scrollPosition);
                                            if (oneView != null) {
                                                RecyclerView.LayoutParams oneParams = (RecyclerView.LayoutParams) oneView.getLayoutParams();
                                                mItemWidth = oneView.getWidth();
                                                mItemMargin = oneParams.rightMargin;
                                            }
                                        }

                                        // Same offset formula as the seckill strip, with the
                                        // margin multiplied by the stored item position.
                                        if (computeHorizontalScrollOffset > 0 && mItemWidth > 0) {
                                            navigationRecycleScrollEntity.scrollOffset = (mItemWidth - computeHorizontalScrollOffset % mItemWidth) + (navigationRecycleScrollEntity.scrollPosition * mItemMargin);

                                        }

                                    }
                                }
                            }

                            // Reads the last laid-out child to decide what to pass to
                            // setNeedSlidingAround.
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                View lastChild = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                                if (lastChild == null) {
                                    return;
                                }
                                int lastChildBottom = lastChild.getBottom();
                                int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                                // False is passed only when the last child's bottom meets the
                                // padded bottom edge and it is the final item; every other case
                                // passes true.
                                int lastPosition = recyclerView.getLayoutManager().getPosition(lastChild);
                                //判断lastChildBottom是否等于recyclerBottom
                                if (lastChildBottom == recyclerBottom && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                                    ((ViewHoldNavigation) holder).rvNavigation.setNeedSlidingAround(false);
                                } else {
                                    ((ViewHoldNavigation) holder).rvNavigation.setNeedSlidingAround(true);
                                }
                            }
                        });
                        // The scroll bar tracks this grid; its visibility was decided above.
                        viewHoldNavigation.rvsbNavigation.attachToRecyclerView(viewHoldNavigation.rvNavigation);
                        // Keeps up to 40 off-screen navigation views attached to the cache.
                        viewHoldNavigation.rvNavigation.setItemViewCacheSize(40);
                        viewHoldNavigation.rvNavigation.setNestedScrollingEnabled(false);
                        // Allows up to 100 recycled navigation views of view type 0.
                        RecyclerView.RecycledViewPool recycledViewPool = viewHoldNavigation.rvNavigation.getRecycledViewPool();
                        recycledViewPool.setMaxRecycledViews(0, 100);
                        viewHoldNavigation.rvNavigation.setRecycledViewPool(recycledViewPool);
                    } else if (navigationRecycleScrollEntity.scrollOffset > 0) {
                        // 复用已有导航时恢复滑动位置
                        GridLayoutManager gridLayoutManager = null;
                        // Restores only when the existing manager is a grid.
                        RecyclerView.LayoutManager navigationLayoutManager = viewHoldNavigation.rvNavigation.getLayoutManager();
                        if (navigationLayoutManager instanceof GridLayoutManager) {
                            gridLayoutManager = (GridLayoutManager) navigationLayoutManager;
                        }
                        if (gridLayoutManager != null) {
                            gridLayoutManager.scrollToPositionWithOffset(navigationRecycleScrollEntity.scrollPosition, navigationRecycleScrollEntity.scrollOffset);
                        }
                    }
                }
            } else if (DecorateModuleListModel.MODULETYPE_BULLETIN.equals(decorateModuleListModel.getModuleType())) {//快报模块
                ((HomeBulletinViewHold) holder.itemView).bind(decorateModuleListModel.getExpressNewsViewList(),
                        homeAdapterListener);
            } else if (DecorateModuleListModel.MODULETYPE_SECKILL_AND_NEW_USER.equals(decorateModuleListModel.getModuleType())) {//秒杀+新人模块
                // The row shows only when its view model exists and asks to be shown; its position
                // is recorded for the countdown tick.
                if (decorateModuleListModel.getSeckillNewPeopleModuleView() != null && decorateModuleListModel.getSeckillNewPeopleModuleView().isNeedShow()) {
                    positionSkillAndNewUser = position;
                    ((HomeFloorViewHold) holder.itemView).getmRoot().setVisibility(View.VISIBLE);

                    ((HomeFloorViewHold) holder.itemView).bind(decorateModuleListModel.getSeckillNewPeopleModuleView(),
                            homeAdapterListener, isNetLoadSkillAndNewUser);
                    // The first-load flag is passed into one bind and then cleared, so later binds
                    // pass false until updateSkillAndNewUser raises it again.
                    if (isNetLoadSkillAndNewUser) {
                        isNetLoadSkillAndNewUser = false;
                    }
                } else {
                    ((HomeFloorViewHold) holder.itemView).getmRoot().setVisibility(View.GONE);
                    // Hiding also resets the recorded position, which stops setCurturnTimePlu and
                    // updateSkillAndNewUser from touching this row.
                    positionSkillAndNewUser = -1;
                }
            } else if (DecorateModuleListModel.MODULETYPE_POPULAR_BRAND.equals(decorateModuleListModel.getModuleType())) {//热门品牌
                ((HomePopularBrandViewHold) holder.itemView).bind(decorateModuleListModel, position,
                        homeAdapterListener);
            }
        } else if (obj instanceof EmptyPage) {
            // The empty-state area is made as tall as the screen width minus 60dp and shows a
            // no-data message.
            ViewGroup.LayoutParams layoutParams = ((EmptyViewHold) holder.itemView).getRlRoot().getLayoutParams();
            layoutParams = ((EmptyViewHold) holder.itemView).getRlRoot().getLayoutParams();
            layoutParams.height = Tool.getScreenWidth(mContext) - Utils.dip2px(mContext, 60);
            ((EmptyViewHold) holder.itemView).getRlRoot().setLayoutParams(layoutParams);
            ((EmptyViewHold) holder.itemView).bind("暂无数据");

        } else if (obj instanceof HomeSeeMoreView) {
            ((SeeMoreViewHold) holder.itemView).bind(homeAdapterListener);
        } else if (obj instanceof RecommendProductResponse) {
            // Each bind hands the menu list and this holder's tab strip to setupTabLayout, which
            // decides whether tabs need rebuilding.
            SpecialRecommendedMenuViewhold specialRecommendedMenuViewhold = (SpecialRecommendedMenuViewhold) holder;
            setupTabLayout(((RecommendProductResponse) obj).getProductRecommendedMenus(), specialRecommendedMenuViewhold.slidingTabLayout);
        }
    }


    @Override
    public int getItemCount() {
        return mListObject.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = mListObject.get(position);
        if (obj instanceof HomeBundleList) {//banner
            return ITEM_BUNDLE;
        } else if (obj instanceof MainCategoryResponse) {
            return ITEM_CATALOG;
        } else if (obj instanceof HomeXsqgAdModel) {//疯狂抢购模块
            return ITEM_CRAZYBUY;
        } else if (obj instanceof ThemePavilionModel) {// 品牌特卖模块
            return ITEM_PPTJ;
        } else if (obj instanceof ShoppingMallDataMode) {//商品推荐
            return ITEM_DISCOUNT;
        } else if (obj instanceof DecorateModuleListModel) {//装修模块
            DecorateModuleListModel decorateModuleListModel = (DecorateModuleListModel) obj;
            if (DecorateModuleListModel.MODULETYPE_IMAGE.equals(decorateModuleListModel.getModuleType())) {//图片热区模块
                return ITEM_IMAGE;
            } else if (DecorateModuleListModel.MODULETYPE_SECKILL.equals(decorateModuleListModel.getModuleType())) {//秒杀模块
                return ITEM_SECKILL;
            } else if (DecorateModuleListModel.MODULETYPE_NAVIGATION.equals(decorateModuleListModel.getModuleType())) {//导航模块
                return ITEM_NAVIGATION;
            } else if (DecorateModuleListModel.MODULETYPE_BULLETIN.equals(decorateModuleListModel.getModuleType())) {//快报模块
                return ITEM_BULLETIN;
            } else if (DecorateModuleListModel.MODULETYPE_SECKILL_AND_NEW_USER.equals(decorateModuleListModel
                    .getModuleType())) {//置顶悬浮
                return ITEM_FLOOR;
            } else if (DecorateModuleListModel.MODULETYPE_POPULAR_BRAND.equals(decorateModuleListModel
                    .getModuleType())) {//热门品牌
                return ITEM_POPULAR_BRAND;
            } else {
                return ITEM_NULL;
            }
        } else if (obj instanceof EmptyPage) {
            return ITEM_EMPTY;
        } else if (obj instanceof HomeSeeMoreView) {
            return ITEM_SEE_MORE;
        } else if (obj instanceof RecommendProductResponse) {
            return SPECIAL_RECOMMENDED_MENU;
        }
        return super.getItemViewType(position);
    }

    /**
     * Plain holder for unknown module types.
     */
    public class ViewHoldNull extends RecyclerView.ViewHolder {

        public ViewHoldNull(View
                                    view) {
            super(view);

        }
    }

    /**
     * The banner is initialised and styled once per holder here; the listener, height and pictures
     * are set on each bind.
     */
    class ViewHoldBundle extends RecyclerView.ViewHolder {
        public Banner mBanner;
        BannerUtil bannerUtil;


        public ViewHoldBundle(View view) {
            super(view);
            mBanner = (Banner) view.findViewById(R.id.mBanner);
            bannerUtil = new BannerUtil(mContext, mBanner);
            bannerUtil.initBanner();
            bannerUtil.setBannerStyle(1);
            mBanner.setIndicatorGravity(6);
        }
    }

    /**
     * Holds the category web view, a custom web view type that also accepts setNeedSlidingAround
     * calls.
     */
    class ViewHoldCatalog extends RecyclerView.ViewHolder {
        public RecyclerViewFitWebSlidingView newUserWebview;

        public ViewHoldCatalog(View view) {
            super(view);
            newUserWebview = (RecyclerViewFitWebSlidingView) view.findViewById(R.id.newUserWebview);
        }
    }

    /**
     * relaPPJ is the container toggled by hidePPTJhide, separate from the web view's own
     * visibility.
     */
    public class ViewHoldPPTJ extends RecyclerView.ViewHolder {
        public RecyclerViewFitWebView mWebView;
        public RelativeLayout relaWebView, relaPPJ;

        public ViewHoldPPTJ(View view) {
            super(view);
            mWebView = (RecyclerViewFitWebView) view.findViewById(R.id.webview);
            relaWebView = (RelativeLayout) view.findViewById(R.id.relaWebView);
            relaPPJ = (RelativeLayout) view.findViewById(R.id.relaPPJ);
        }
    }

    //疯狂抢购
    class ViewHoldCrazy extends RecyclerView.ViewHolder {
        /**
         * The four tiles of the HomeXsqgAdModel row.
         */
        public ImageView imgLeft, imgRightTop, imgRightLeft, imgRightRight;

        public ViewHoldCrazy(View view) {
            super(view);
            imgLeft = (ImageView) view.findViewById(R.id.imgLeft);
            imgRightTop = (ImageView) view.findViewById(R.id.imgRightTop);
            imgRightLeft = (ImageView) view.findViewById(R.id.imgRightLeft);
            imgRightRight = (ImageView) view.findViewById(R.id.imgRightRight);
        }
    }


    /**
     * Setting this to true before a page finishes makes that page's onPageFinished remove its row.
     */
    public boolean isMainCategoryError() {
        return isMainCategoryError;
    }

    public void setMainCategoryError(boolean mainCategoryError) {
        isMainCategoryError = mainCategoryError;
    }

    /**
     * Reflects the outcome of the category page's most recent finish or bind.
     */
    public boolean isLoadMainCategoryResponseWebSuccess() {
        return isLoadMainCategoryResponseWebSuccess;
    }

    public void setLoadMainCategoryResponseWebSuccess(boolean loadMainCategoryResponseWebSuccess) {
        isLoadMainCategoryResponseWebSuccess = loadMainCategoryResponseWebSuccess;
    }

    /**
     * Empties the rows and forgets module state so the next data set is handled as a first load: a
     * time slot is picked again, scroll records are dropped, which forces both nested lists to
     * rebuild, and the new-user row gets its first-load flag. Reload and error flags are left as
     * they are.
     */
    public void clearCach() {
        mListObject.clear();
        notifyDataSetChanged();
        isOnlyUpdatePPTJhide = false;
        positionSkillAndNewUser = -1;
        selectSeckillPosition = -1;
        isNetLoadSkillAndNewUser = true;
        // The shared product list is emptied and dropped, so the next rebuild of the product strip
        // creates a new one.
        if (seckillProductInfoModelsAdapterData != null) {
            seckillProductInfoModelsAdapterData.clear();
            seckillProductInfoModelsAdapterData = null;
        }
        if (navigationRecycleScrollEntity != null) {
            navigationRecycleScrollEntity = null;
        }
        if (seckillRecycleScrollEntity != null) {
            seckillRecycleScrollEntity = null;
        }
    }

    /**
     * Appends a page to the shared list and the product adapter when the list exists; otherwise
     * the caller's list becomes the shared list and is also given to the adapter if one exists.
     */
    public void setSeckillProducts(List<DecorateModuleSeckillProductInfoModel> seckillProducts) {
        if (seckillProductInfoModelsAdapterData != null) {
            seckillProductInfoModelsAdapterData.addAll(seckillProducts);
            homeSeckillProductAdapter.addAll(seckillProducts);
        } else {
            this.seckillProductInfoModelsAdapterData = seckillProducts;
            if (homeSeckillProductAdapter != null) homeSeckillProductAdapter.addAll(seckillProducts);
        }
    }

    /**
     * Does nothing until the product adapter exists; then both the shared list and the adapter are
     * emptied.
     */
    public void clearSeckillProducts() {
        if (homeSeckillProductAdapter != null) {
            if (seckillProductInfoModelsAdapterData != null) {
                seckillProductInfoModelsAdapterData.clear();
            }
            homeSeckillProductAdapter.clear();
        }
    }

    /**
     * Pushes the stored slot index into the time adapter and rebinds the seckill row; does nothing
     * before the time adapter exists.
     */
    public void selectSeckillTime() {
        if (homeSeckillTimeAdapter != null) {
            homeSeckillTimeAdapter.setSelectPosition(selectSeckillPosition);
            notifyItemChanged(seckillItemPostion);
        }
    }


    /**
     * The hotspot image view and the GIF view stacked for animated images.
     */
    public class ViewHoldImageModule extends RecyclerView.ViewHolder {
        public DrawPathView mDrawPathView;
        public GifImageView mGifImageView;

        public ViewHoldImageModule(View view) {
            super(view);
            mDrawPathView = (DrawPathView) view.findViewById(R.id.mDrawPathView);
            mGifImageView = (GifImageView) view.findViewById(R.id.mGifImageView);
        }
    }

    /**
     * The time-slot list, the product list and the two view-more controls of the seckill module.
     */
    public class ViewHoldSeckill extends RecyclerView.ViewHolder {
        public RecyclerView rv_home_seckill_time, rv_home_seckill_product;
        public ImageView iv_seckill_more;
        public TextView tv_seckill_more;

        public ViewHoldSeckill(View view) {
            super(view);
            rv_home_seckill_time = (RecyclerView) view.findViewById(R.id.rv_home_seckill_time);
            rv_home_seckill_product = (RecyclerView) view.findViewById(R.id.rv_home_seckill_product);
            iv_seckill_more = (ImageView) view.findViewById(R.id.iv_seckill_more);
            tv_seckill_more = (TextView) view.findViewById(R.id.tv_seckill_more);
        }
    }

    /**
     * The navigation grid and its scroll bar.
     */
    public class ViewHoldNavigation extends RecyclerView.ViewHolder {
        public HorizontalScrollInsideRecycleView rvNavigation;
        public RecyclerViewScrollBar rvsbNavigation;

        public ViewHoldNavigation(View view) {
            super(view);
            rvNavigation = (HorizontalScrollInsideRecycleView) view.findViewById(R.id.rv_home_navigation);
            rvsbNavigation = (RecyclerViewScrollBar) view.findViewById(R.id.rvsb_home_navigation);
        }
    }

    /**
     * Returns -1 when the combined row is hidden or not yet bound.
     */
    public int getPositionSkillAndNewUser() {
        return positionSkillAndNewUser;
    }

    public void setPositionSkillAndNewUser(int positionSkillAndNewUser) {
        this.positionSkillAndNewUser = positionSkillAndNewUser;
    }

    /**
     * Callers set this to elapsedRealtime to start ticking, or -1 to stop.
     */
    public long getCurrentTimeFromSystemClock() {
        return currentTimeFromSystemClock;
    }

    public void setCurrentTimeFromSystemClock(long currentTimeFromSystemClock) {
        this.currentTimeFromSystemClock = currentTimeFromSystemClock;
    }

    //webview更新父控件
    WebviewInterfaceLister myScrollerLister = new WebviewInterfaceLister() {
        // Scroll reports from the page are ignored.
        @Override
        public void scrollY(float y) {
        }

        // Re-arms both web views and rebinds every category and theme row, so each of them loads
        // its page again on that bind.
        @Override
        public void setBottomHeight(int height) {
            canReloadNewuser = true;
            canReload = true;
            for (int i = 0; i < mListObject.size(); i++) {
                if (mListObject.get(i) instanceof MainCategoryResponse || mListObject.get(i) instanceof
                        ThemePavilionModel) {
                    notifyItemChanged(i);
                }
            }
        }

        // "1" passes true to setNeedSlidingAround and any other value passes false; only the
        // category web view's type is handled.
        @Override
        public void requestDisallowInterceptTouch(String type, View webView) {
            if (webView instanceof RecyclerViewFitWebSlidingView) {
                if ("1".equals(type)) {
                    ((RecyclerViewFitWebSlidingView) webView).setNeedSlidingAround(true);
                } else {
                    ((RecyclerViewFitWebSlidingView) webView).setNeedSlidingAround(false);
                }
            }

        }
    };

    /**
     * -1 means getProductTopPosition searches for the menu row instead.
     */
    public int getMenuPosition() {
        return menuPosition;
    }

    public void setMenuPosition(int menuPosition) {
        this.menuPosition = menuPosition;
    }

    /**
     * Static because it needs nothing from the adapter; it only finds the tab strip.
     */
    public static class SpecialRecommendedMenuViewhold extends RecyclerView.ViewHolder {
        public final SlidingTabLayout slidingTabLayout;

        public SpecialRecommendedMenuViewhold(View itemView) {
            super(itemView);
            slidingTabLayout = itemView.findViewById(R.id.mTabLayoutStatic);
        }
    }

    /**
     * True until the first setupTabLayout call, and again after setInitTable(true).
     */
    public boolean isInitTable() {
        return isInitTable;
    }

    public void setInitTable(boolean initTable) {
        isInitTable = initTable;
    }

    /**
     * Builds a script string with H5IntenfaceManager.getMemberId from the stored member id and
     * token, with "Android" as both channel and version, and runs it in the page through loadUrl.
     */
    private void sendH5data(WebView mainCategoryWebView) {
        String memberId = UserSpreManager.getInstance().getUserId();
        String channel = "Android";
        String version = "Android";

        String token = UserSpreManager.getInstance().getToken();
        String js = H5IntenfaceManager.getMemberId(memberId, token, channel, version);
        mainCategoryWebView.loadUrl(js);
    }

    /**
     * Called on every bind of the menu row; it stores the menu list and strip for the listener,
     * and rebuilds tabs only when the strip is empty.
     */
    public void setupTabLayout(List<RecommendProductMenuBean> mTbList, SlidingTabLayout mTabLayoutStatic) {
        this.mTbList = mTbList;
        this.mTabLayoutStatic = mTabLayoutStatic;
        // First use, or after setInitTable(true): existing tabs are removed so they are rebuilt,
        // the strip is made screen-wide, and fromOut is reset.
        if (isInitTable) {
            if (mTabLayoutStatic.getTabCount() > 0) {
                mTabLayoutStatic.removeAllTabs();
            }
            ViewGroup.LayoutParams layoutParams = mTabLayoutStatic.getLayoutParams();
            layoutParams.width = Tool.getScreenWidth(mContext);
            mTabLayoutStatic.setLayoutParams(layoutParams);
            fromOut = false;
            isInitTable = false;
        }
        // Tabs are built with a zero-size indicator, one custom view per menu, and the first tab
        // selected.
        if (mTabLayoutStatic.getTabCount() <= 0) {
            mTabLayoutStatic.setSlideHeightAndWidhth(Utils.dip2px(mContext, 0f), Utils.dip2px(mContext, 0f));
            for (int i = 0; i < mTbList.size(); i++) {
                mTabLayoutStatic.addTab(mTabLayoutStatic.newTab().setCustomView(getTabView(i, mTbList.get(i))), i == 0);
            }
            // The listener is attached only after the tabs are added.
            mTabLayoutStatic.addOnTabSelectedListener(listener);
            mTabLayoutStatic.setRealTablayoutWidth(Tool.getScreenWidth(mContext));
        }
        // After updateTableItem, the requested tab is selected if it exists, which reaches the
        // listener as a selection or a reselection.
        if (fromOut && mTabLayoutStatic.getTabCount() > selectTabposition) {
            mTabLayoutStatic.getTabAt(selectTabposition).select();
        }
    }

    /**
     * Shared by every strip setupTabLayout builds; it reads tabs from mTabLayoutStatic and menus
     * from mTbList.
     */
    TabLayout.BaseOnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {

        // Shows the back image only on the selected tab, then reports the menu, its index and
        // fromOut to the listener; fromOut is cleared after one report so only the first selection
        // after updateTableItem is marked as external.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            for (int i = 0; i < mTbList.size(); i++) {
                mTabLayoutStatic.getTabAt(i);
                if (mTabLayoutStatic.getTabAt(i) != null) {
                    View view = mTabLayoutStatic.getTabAt(i).getCustomView();
                    if (view != null) {
                        ImageView mIvBack = view.findViewById(R.id.iv_back);
                        if (mTabLayoutStatic.getTabCount() > i) {
                            if (i == tab.getPosition()) {
                                mIvBack.setVisibility(View.VISIBLE);
                            } else {
                                mIvBack.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            // Reported only when the index lies inside the menu list.
            if (homeAdapterListener != null && mTbList.size() > tab.getPosition() && tab.getPosition() >= 0) {
                homeAdapterListener.specialRecommendedMenuClick(mTbList.get(tab.getPosition()), tab.getPosition(),
                        fromOut);
                if (fromOut) {
                    fromOut = false;
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        // A reselection reports the same way, so tapping the current tab or selecting it again
        // from outside still reaches the listener.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            if (homeAdapterListener != null && tab != null) {
                if (tab.getPosition() >= 0 && mTbList != null && mTbList.size() > tab.getPosition()) {
                    homeAdapterListener.specialRecommendedMenuClick(mTbList.get(tab.getPosition()), tab.getPosition(),
                            fromOut);
                    if (fromOut) {
                        fromOut = false;
                    }
                }
            }
        }
    };

    /**
     * Inflated without a parent; the back image starts visible only on tab 0, matching the tab
     * selected when the strip is built.
     */
    public View getTabView(int position, RecommendProductMenuBean recommendProductMenuBean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommended_menu, null);
        ImageView mIvBack = (ImageView) view.findViewById(R.id.iv_back);
        TextView tvTitle = (TextView) view.findViewById(R.id.homeTitle);
        TextView tvCount = (TextView) view.findViewById(R.id.home_describ);
        mIvBack.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Title and introduction are cut to their first 4 characters. Example: "ABCDEFG" shows as
        // "ABCD", while "ABC" is kept whole.
        tvTitle.setText(recommendProductMenuBean.getMenuName().length() > 4 ? recommendProductMenuBean.getMenuName().substring(0, 4) : recommendProductMenuBean.getMenuName());
        tvCount.setText(recommendProductMenuBean.getMenuIntroduction().length() > 4 ? recommendProductMenuBean.getMenuIntroduction().substring(0, 4) : recommendProductMenuBean.getMenuIntroduction());

        return view;
    }

    /**
     * One countdown tick: it does nothing while stopped or when the recorded position is out of
     * range, and otherwise subtracts the time elapsed since the last tick from the row's
     * countdown.
     */
    public void setCurturnTimePlu() {
        if (currentTimeFromSystemClock == -1) {
            return;
        }
        // Position -1 or a position past the end of the list means there is no row to tick.
        if (positionSkillAndNewUser == -1 || mListObject.size() <= positionSkillAndNewUser) {
            return;
        } else {
            if (mListObject.get(positionSkillAndNewUser) instanceof DecorateModuleListModel) {
                long millisAPP = SystemClock.elapsedRealtime();
                DecorateModuleListModel decorateModuleListModel =
                        (DecorateModuleListModel) mListObject.get(positionSkillAndNewUser);
                if (DecorateModuleListModel.MODULETYPE_SECKILL_AND_NEW_USER.equals(decorateModuleListModel.getModuleType())) {
                    if (decorateModuleListModel.getSeckillNewPeopleModuleView() != null && decorateModuleListModel.getSeckillNewPeopleModuleView().getSeckillInfo() != null) {
                        // A countdown still at -1 is first derived from the slot times by
                        // setCountDown.
                        if (decorateModuleListModel.getSeckillNewPeopleModuleView().getSeckillInfo().getCountDown() == -1) {
                            setCountDown(decorateModuleListModel.getSeckillNewPeopleModuleView().getSeckillInfo());
                        }
                        // If no countdown can be derived, ticking stops until new data arrives.
                        if (decorateModuleListModel.getSeckillNewPeopleModuleView().getSeckillInfo().getCountDown() == -1) {
                            currentTimeFromSystemClock = -1;
                            return;
                        }
                        // Example: countdown 60000, last tick at 1000000 and now 1001000 give
                        // 59000.
                        long countDown = decorateModuleListModel.getSeckillNewPeopleModuleView().getSeckillInfo().getCountDown() - (millisAPP - currentTimeFromSystemClock);
                        decorateModuleListModel.getSeckillNewPeopleModuleView().getSeckillInfo().setCountDown(countDown);
                        mListObject.set(positionSkillAndNewUser, decorateModuleListModel);
                        // At zero or below ticking stops and the listener gets the row's view
                        // model and position to fetch fresh data.
                        if (countDown <= 0) {//倒计时结束
                            currentTimeFromSystemClock = -1;
                            if (null != homeAdapterListener) {
                                homeAdapterListener.onSkillAndNewUserCountDownUpdate(decorateModuleListModel.getSeckillNewPeopleModuleView(), positionSkillAndNewUser);
                            }
                        }
                    }
                }
                // A countdown that reached zero keeps the ticks stopped until new data comes.
                if (currentTimeFromSystemClock != -1) {
                    // The tick time advances only while ticking continues.
                    currentTimeFromSystemClock = millisAPP;
                }
                // Rebinds the row so the new countdown shows; the "1" payload is not read, so this
                // is a full bind of that row.
                if (mListObject.size() > positionSkillAndNewUser) {
                    notifyItemChanged(positionSkillAndNewUser, "1");
                }
            }
        }
    }

    /**
     * Installs fresh seckill info in the combined row, restarts ticking from now, and marks the
     * next bind as a first load; it does nothing when the recorded position is invalid or the row
     * is not that module type.
     */
    public void updateSkillAndNewUser(DecorateModuleSkillAndNewPeopleModel.SeckillInfo seckillInfo) {
        if (positionSkillAndNewUser < 0 || mListObject.size() <= positionSkillAndNewUser) {
            return;
        } else {
            if (mListObject.get(positionSkillAndNewUser) instanceof DecorateModuleListModel) {
                DecorateModuleListModel decorateModuleListModel =
                        (DecorateModuleListModel) mListObject.get(positionSkillAndNewUser);
                if (DecorateModuleListModel.MODULETYPE_SECKILL_AND_NEW_USER.equals(decorateModuleListModel.getModuleType())) {
                    decorateModuleListModel.getSeckillNewPeopleModuleView().setSeckillInfo(seckillInfo);
                    currentTimeFromSystemClock = SystemClock.elapsedRealtime();
                    isNetLoadSkillAndNewUser = true;
                    mListObject.set(positionSkillAndNewUser, decorateModuleListModel);
                    notifyItemChanged(positionSkillAndNewUser, "1");
                }
            }
        }
    }

    /**
     * Type "1" counts down to the end time and "2" to the begin time, both measured from the
     * server's current time, and only a positive result replaces a countdown that is still -1.
     * Example: begin 1000000 and server time 940000 give 60000. Any other type leaves -1, which
     * stops ticking.
     */
    public void setCountDown(DecorateModuleSkillAndNewPeopleModel.SeckillInfo obj) {
        if ("1".equals(obj.getType())) {//秒杀正在进行中,直接显示倒计时,继续轮巡,显示倒计时结束时间
            long seckillEndCountDown = obj.getEndTime() - obj.getSystemCurrentTime();
            if (seckillEndCountDown > 0 && obj.getCountDown() == -1) {
                obj.setCountDown(seckillEndCountDown);
            }
        } else if ("2".equals(obj.getType())) {//秒杀即将开始 直接显示倒计时,继续轮巡,显示倒计时结束时间
            long seckillStartCountDowm = obj.getBeginTime() - obj.getSystemCurrentTime();
            if (seckillStartCountDowm > 0 && obj.getCountDown() == -1) {
                obj.setCountDown(seckillStartCountDowm);
            }
        }
    }

    /**
     * True from updateTableItem until the next tab callback reports it.
     */
    boolean fromOut = false;

    /**
     * Records the tab to select and rebinds the menu row, whose setupTabLayout call then selects
     * it; nothing is rebound when no menu row is found.
     */
    public void updateTableItem(int selectTabposition, int position) {
        this.selectTabposition = selectTabposition;
        fromOut = true;
        int pos = getProductTopPosition();
        if (pos != -1) {
            notifyItemChanged(pos);
        }
    }

    /**
     * Without a menu row the items are appended through setData; otherwise the rows are rebuilt
     * from a copy, and with isFirst the old product, see-more, no-more and empty rows are dropped
     * before the new items are appended.
     */
    public synchronized void updateProduct(List<Object> allItem, boolean isFirst) {
        int pos = getProductTopPosition();
        if (pos == -1) {
            setData(allItem);
        } else {
            synchronized (lock) {
                // Works on a copy so the filtering can't disturb the live list until the swap.
                List<Object> cach = new ArrayList<>(mListObject);
                if (isFirst) {
                    Iterator<Object> iter = cach.listIterator();
                    while (iter.hasNext()) {
                        Object obj = iter.next();
                        if (obj instanceof HomeSeeMoreView || obj instanceof ShoppingMallDataMode ||
                                obj instanceof NomoreData || obj instanceof EmptyPage) {
                            iter.remove();
                        }
                    }
                }
                // Taken before the swap, so it is the old row count, where appended items start
                // when isFirst is false.
                int positionStart = mListObject.size();
                cach.addAll(allItem);
                // mListObject is cleared and refilled rather than replaced, so the same list
                // object stays in use.
                mListObject.clear();
                notifyDataSetChanged();
                mListObject.addAll(cach);
                // With isFirst every row after the menu row is marked changed; otherwise only the
                // appended range starting at the old row count is.
                if (isFirst) {
                    notifyItemRangeChanged(pos + 1, mListObject.size(), "1");
                } else {
                    notifyItemRangeChanged(positionStart, allItem.size(), "1");
                }
            }

        }
    }

    /**
     * Returns menuPosition when it is set; otherwise the index of the first
     * RecommendProductResponse row, or -1 when there is none. Example: with menuPosition -1 and
     * the menu row at index 7, this returns 7.
     */
    public int getProductTopPosition() {
        if (menuPosition == -1) {
            int pos;
            synchronized (lock) {
                pos = -1;
                for (int i = 0; i < mListObject.size(); i++) {
                    if (mListObject.get(i) instanceof RecommendProductResponse) {
                        pos = i;
                        break;
                    }
                }
            }
            // With no menu row found, menuPosition, which is -1 here, is returned.
            if (pos == -1) {
                return menuPosition;
            }
            return pos;
        } else {
            return menuPosition;
        }
    }

    /**
     * Replaces the brand list of a popular-brand row and rebinds it; out-of-range positions and
     * rows of any other kind are left alone.
     */
    public void updatePopularBrand(int position, List<DecorateModuleListModel.BrandView> brandViewList) {
        if (mListObject.size() <= position || position < 0) {
            return;
        } else {
            if (mListObject.get(position) instanceof DecorateModuleListModel) {
                DecorateModuleListModel decorateModuleListModel =
                        (DecorateModuleListModel) mListObject.get(position);
                if (DecorateModuleListModel.MODULETYPE_POPULAR_BRAND.equals(decorateModuleListModel.getModuleType())) {
                    decorateModuleListModel.setHotBrandViewList(brandViewList);
                    mListObject.set(position, decorateModuleListModel);
                    notifyItemChanged(position, "1");
                }
            }
        }
    }
}
