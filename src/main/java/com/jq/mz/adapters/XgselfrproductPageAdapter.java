/*
 * Binds a mixed list of page sections to a RecyclerView, choosing each row's view type from the
 * runtime class of its object and, for DecorateModuleListModel rows, from the module type string.
 * Rows enter mListObject through the constructor, setData and updateProduct; onBindViewHolder
 * fills each holder and forwards user actions to the HomeAdapterListener or
 * XgselfproductGroupListener. Two rows host SDK web views whose callbacks set shared error flags
 * that later remove the row. Nested seckill and navigation lists keep scroll positions in
 * RecycleScrollEntity fields across rebinds, and updateSkillAndNewUser starts a countdown that
 * setCurturnTimePlu advances. clearCach resets this state.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.jq.mz.adapters.viewholder.HomeCustomListViewHold;
import com.jq.mz.adapters.viewholder.HomeCustomListViewHold_;
import com.jq.mz.adapters.viewholder.HomeFloorViewHold;
import com.jq.mz.adapters.viewholder.HomeFloorViewHold_;
import com.jq.mz.adapters.viewholder.HomePopularBrandViewHold;
import com.jq.mz.adapters.viewholder.HomePopularBrandViewHold_;
import com.jq.mz.adapters.viewholder.NewBrandTitleViewHold_;
import com.jq.mz.adapters.viewholder.NoMoreViewHold_;
import com.jq.mz.adapters.viewholder.XgselfproductGroupViewHold;
import com.jq.mz.adapters.viewholder.XgselfproductGroupViewHold_;
import com.jq.mz.interfaces.HomeAdapterListener;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.interfaces.SimpleBitmapTarget;
import com.jq.mz.interfaces.WebviewInterfaceLister;
import com.jq.mz.interfaces.XgselfproductGroupListener;
import com.jq.mz.manager.H5IntenfaceManager;
import com.jq.mz.manager.H5PluginManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.CopyAdinfoModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.DecorateModuleListModel.ActivityRecommendMenu;
import com.jq.mz.models.DecorateModuleListModel.BrandView;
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
import com.jq.mz.models.NewBrandTitleModel;
import com.jq.mz.models.NomoreData;
import com.jq.mz.models.QiNiuImage;
import com.jq.mz.models.RecycleScrollEntity;
import com.jq.mz.models.ThemePavilionModel;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.CustomListResponse;
import com.jq.mz.network.models.responses.MainCategoryResponse;
import com.jq.mz.network.models.responses.XgselfproductAdinfoResponse;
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
 * Rows are untyped objects, and the class and module type of each object decide both layout and
 * binding. getItemViewType and onBindViewHolder therefore have to test the same types in matching
 * ways, because each bind branch casts the holder to the class that onCreateViewHolder built for
 * that type.
 */
public class XgselfrproductPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for every row. Positions passed to notify calls, and positions stored in fields
     * such as seckillItemPostion and positionSkillAndNewUser, all index into it, so inserting or
     * removing rows shifts what those stored positions point at.
     */
    private List<Object> mListObject = new ArrayList<>();
    private HomeAdapterListener homeAdapterListener;
    private XgselfproductGroupListener newBrandGroupListener;
    /**
     * Width in pixels given to the constructor; the banner height is derived from it in
     * onBindViewHolder.
     */
    private int screeWidth = 0;
    /**
     * Set by setCanReload or by the page's height report. While true, the next bind of a
     * ThemePavilionModel row loads its page and then clears the flag, so later rebinds keep the
     * current page instead of reloading it.
     */
    private boolean canReload = false;
    /**
     * The same one-shot reload gate for the MainCategoryResponse web view; it is cleared only when
     * that row actually has a non-empty page address to load.
     */
    private boolean canReloadNewuser = false;
    /**
     * When true, the ThemePavilionModel row's outer container is hidden. Every bind path of that
     * row applies it, including the offline and visibility-only paths.
     */
    private boolean hidePPTJhide = false;
    /**
     * One-shot flag checked first in the ThemePavilionModel bind: when set, only the container
     * visibility is updated and the web view setup is skipped. In this class it is only ever
     * assigned false, by that bind and by clearCach.
     */
    private boolean isOnlyUpdatePPTJhide = false;
    /**
     * Set by the MainCategoryResponse web view's error, HTTP error and title callbacks;
     * onPageFinished then removes that row and hides the view. setData clears it, and it is also
     * exposed through the accessor pair below.
     */
    private boolean isMainCategoryError = false;
    /**
     * Error flag for the ThemePavilionModel web view, set by its error and title callbacks and
     * read in its onPageFinished and onProgressChanged. setData clears it before new rows are
     * added.
     */
    private boolean isPptjError = false;
    /**
     * Starts true. The MainCategoryResponse bind sets it true again, and onPageFinished sets it
     * false when an error was flagged or the finished address is empty; callers read it through
     * isLoadMainCategoryResponseWebSuccess.
     */
    private boolean isLoadMainCategoryResponseWebSuccess = true;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder, so each
     * value must stay distinct. ITEM_NULL is used for a DecorateModuleListModel whose module type
     * matches none of the known ones and inflates an empty holder.
     */
    public static final int ITEM_NULL = 1001;
    public static final int ITEM_BUNDLE = 1;
    public static final int ITEM_CATALOG = 2;
    public static final int ITEM_BULLETIN = 9;
    public static final int ITEM_CRAZYBUY = 3;
    public static final int ITEM_DISCOUNT = 5;
    public static final int ITEM_EMPTY = 13;
    public static final int ITEM_FLOOR = 10;
    public static final int ITEM_POPULAR_BRAND = 11;
    public static final int SPECIAL_RECOMMENDED_MENU = 12;
    public static final int ITEM_PPTJ = 4;
    public static final int ITEM_IMAGE = 8;
    public static final int ITEM_CATETYPE = 15;
    public static final int ITEM_SEE_MORE = 14;

    public static final int ITEM_SECKILL = 7;
    public static final int ITEM_NAVIGATION = 6;

    public static final int ITEM_BRANDTITLETYPE = 16;

    /**
     * Adapter position of the seckill row at its last bind; the time-list click and
     * selectSeckillTime pass it to notifyItemChanged to rebind that row.
     */
    private int seckillItemPostion;
    /**
     * Index into the seckill time list that is selected; -1 means none is chosen yet, which makes
     * the next seckill bind pick one from the times. clearCach resets it to -1.
     */
    private int selectSeckillPosition = -1;
    /**
     * Tab index that updateTableItem asks setupTabLayout to select on the next bind of the menu
     * row.
     */
    private int selectTabposition = 0;

    private HomeNavigationAdapter homeNavigationAdapter;
    /**
     * Seckill time entry most recently selected, either by the initial pick during bind or by a
     * click; it is passed to seckillProductBottom when the product list is scrolled to its end.
     */
    private DecorateModuleSeckillTimeModel seckillTimeModel;
    /**
     * Used only for delayed posts from web view callbacks; when null, the image click hookup and
     * the delayed height resize are both skipped.
     */
    private Handler handler;
    /**
     * Aspect ratio string handed to each XgselfproductGroupViewHold bind; a change through
     * setAspectRatio affects rows bound afterwards.
     */
    private String aspectRatio="3:1";
    private OnBannerListener onBannerListener;

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }



    /**
     * Arms both one-shot reload gates at once, so the next bind of each web view row loads its
     * page.
     */
    public void setCanReload(boolean canReload) {
        this.canReload = canReload;
        canReloadNewuser = canReload;
    }

    /**
     * Returns the first row only when it is a HomeBundleList, otherwise null; a banner placed at
     * any other position is not found.
     */
    public HomeBundleList getBundleList() {
        HomeBundleList hBundleList = null;
        if (mListObject.size() > 0 && mListObject.get(0) instanceof HomeBundleList) {
            hBundleList = (HomeBundleList) mListObject.get(0);
        }
        return hBundleList;
    }

    public void setHidePPTJhide(boolean hidePPTJhide) {
        this.hidePPTJhide = hidePPTJhide;
    }

    /**
     * Guards structural changes to mListObject in setData, updateProduct and
     * getProductTopPosition; the other methods change the list without taking it.
     */
    private final Object lock = new Object();

    /**
     * Appends rows and clears both web view error flags. Both the method monitor and the lock are
     * held; Java monitors are reentrant, so updateProduct can call this while holding them.
     * Example: with 8 rows present and 3 added the total is 11, so notifyItemRangeInserted(8, 3)
     * is used; with 0 rows present, or a total of 9 or less, the whole list is refreshed.
     */
    public synchronized void setData(List<Object> lists) {
        synchronized (lock) {
            isPptjError = false;
            isMainCategoryError = false;
            int beforeSize = mListObject.size();
            mListObject.addAll(lists);
            updataSize = lists.size();
            if (beforeSize == 0 || mListObject.size() <= 9) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(beforeSize, lists.size());
            }
        }
    }

    private MainActivity mContext;

    /**
     * The context must be a MainActivity, since the cast throws ClassCastException for any other
     * BaseActivity. The initial rows are added into the adapter's own list, so later changes to
     * the passed list are not seen here.
     */
    public XgselfrproductPageAdapter(BaseActivity context, List<Object> lists, int screeWidth, HomeAdapterListener homeAdapterListener, XgselfproductGroupListener newBrandGroupListener, Handler handler,OnBannerListener listener) {
        this.mContext = (MainActivity) context;
        mListObject.addAll(lists);
        this.screeWidth = screeWidth;
        this.homeAdapterListener = homeAdapterListener;
        this.newBrandGroupListener=newBrandGroupListener;
        this.handler = handler;
        onBannerListener=listener;
    }
    /**
     * Builds a holder per view type. Some types inflate a layout into an inner holder class;
     * others build a generated view and wrap it in an anonymous ViewHolder, so onBindViewHolder
     * reaches those views by casting holder.itemView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View layout;
        switch (viewType) {
            case ITEM_NULL:
                layout = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_null, parent, false);
                viewHolder = new ViewHoldNull(layout);
                break;
            case ITEM_BUNDLE:
                layout = LayoutInflater.from(mContext).inflate(R.layout.adapter_mybundle, parent, false);
                viewHolder = new ViewHoldBundle(layout);
                break;
            case ITEM_CATALOG:
                layout = LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_catalog, parent, false);
                viewHolder = new ViewHoldCatalog(layout);
                break;
            case ITEM_CRAZYBUY:
                layout = LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_home_crazy, parent, false);
                viewHolder = new ViewHoldCrazy(layout);
                break;
            case ITEM_PPTJ:
                layout = LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_home_pptj, parent, false);
                viewHolder = new ViewHoldPPTJ(layout);
                break;
            case ITEM_DISCOUNT:
                viewHolder = new RecyclerView.ViewHolder(HomeCustomListViewHold_.build(mContext)) {
                };
                break;

            case ITEM_IMAGE:
                layout = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_decorate, parent, false);
                viewHolder = new ViewHoldImageModule(layout);
                break;
            case ITEM_SECKILL:
                layout = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_seckill, parent, false);
                viewHolder = new ViewHoldSeckill(layout);
                break;
            case ITEM_NAVIGATION:
                layout = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_navigation, parent, false);
                viewHolder = new ViewHoldNavigation(layout);
                break;
            case ITEM_BULLETIN:
                viewHolder = new RecyclerView.ViewHolder(HomeBulletinViewHold_.build(mContext)) {
                };
                break;
            case ITEM_FLOOR:
                viewHolder = new RecyclerView.ViewHolder(HomeFloorViewHold_.build(mContext)) {
                };
                break;
            case ITEM_POPULAR_BRAND:
                viewHolder = new RecyclerView.ViewHolder(HomePopularBrandViewHold_.build(mContext)) {
                };
                break;
            case SPECIAL_RECOMMENDED_MENU:
                layout = LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_special_recommended_menu, parent, false);
                viewHolder = new SpecialRecommendedMenuViewhold(layout);
                break;
            case ITEM_EMPTY:
                viewHolder = new RecyclerView.ViewHolder(EmptyViewHold_.build(mContext)) {
                };
                break;
            case ITEM_SEE_MORE:
                viewHolder = new RecyclerView.ViewHolder(NoMoreViewHold_.build(mContext)) {
                };
                break;
            case ITEM_CATETYPE:
                viewHolder = new RecyclerView.ViewHolder(XgselfproductGroupViewHold_.build(mContext)) {
                };
                break;

            case ITEM_BRANDTITLETYPE:
                viewHolder = new RecyclerView.ViewHolder(NewBrandTitleViewHold_.build(mContext)) {
                };
                break;

            // Any view type not listed, including the 0 that getItemViewType returns for unknown
            // object classes, yields a null holder here.
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    /**
     * Dispatches on the class of the row object, then on module type for DecorateModuleListModel,
     * and casts the holder to the class created for the same type. HomeSeeMoreView and
     * NewBrandTitleModel rows have empty branches, so their views keep whatever they show.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object object = mListObject.get(position);
        if (object instanceof HomeBundleList) {
            // Banner height is screen width divided by 2.7 with the decimal part cut off as text
            // before parsing. Example: for a width of 1000, 1000 / 2.7 gives 370.37..., the text
            // is cut to "370", and the banner is 370 px high.
            String mScreeWidth = String.valueOf(screeWidth / 2.7);
            if (mScreeWidth.indexOf(".") > 0) {
                mScreeWidth = mScreeWidth.substring(0, mScreeWidth.indexOf("."));
            }
            ((ViewHoldBundle) holder).bannerUtil.setOnBannerListener(onBannerListener);
            ((ViewHoldBundle) holder).bannerUtil.setBannerHeight(Integer.valueOf(mScreeWidth));
            ((ViewHoldBundle) holder).bannerUtil.setIndicatorGravity(6);
            HomeBundleList homeBundleList = (HomeBundleList) object;
            List<BundlePictureResponse> listBundle = homeBundleList.getMlistBundle();
            List<BaseObjectBanner> bannerList = new ArrayList<>();
            // Each BundlePictureResponse is copied into a CopyAdinfoModel because startBanner
            // takes BaseObjectBanner items; a null list from getMlistBundle makes this for-each
            // throw NullPointerException.
            for (BundlePictureResponse list : listBundle) {
                CopyAdinfoModel copyAdinfoModel = new CopyAdinfoModel();
                copyAdinfoModel.copy(list);
                bannerList.add(copyAdinfoModel);
            }
            ((ViewHoldBundle) holder).bannerUtil.startBanner(bannerList);
        } else if (object instanceof MainCategoryResponse) {
            // Offline, the web view is hidden and the rest of the setup, including any pending
            // reload, is skipped, so canReloadNewuser stays armed for a later bind.
            if (!NetUtil.getIsHasNetWorkState(MyApplication.getInstance().getApplicationContext())) {
                ((ViewHoldCatalog) holder).newUserWebview.setVisibility(View.GONE);
                return;
            } else {
                ((ViewHoldCatalog) holder).newUserWebview.setVisibility(View.VISIBLE);
            }
            // Reset to success on each online bind; onPageFinished may set it false again.
            isLoadMainCategoryResponseWebSuccess = true;
            WebSettings ws = ((ViewHoldCatalog) holder).newUserWebview.getSettings();
            ws.setJavaScriptEnabled(true);
            ws.setDefaultTextEncodingName("utf-8");
            ws.setLoadsImagesAutomatically(true);
            ws.setLoadWithOverviewMode(true);
            ws.setSavePassword(false);
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            ws.setJavaScriptCanOpenWindowsAutomatically(true);
            ws.setAllowFileAccess(true); //设置可以访问文件
            ws.setBuiltInZoomControls(true); //设置支持缩放
            ws.setSupportMultipleWindows(true);
            ws.setAppCacheEnabled(true);
            ws.setDomStorageEnabled(true);
            ws.setAppCacheMaxSize(Long.MAX_VALUE);
            ws.setPluginState(WebSettings.PluginState.ON_DEMAND);
            ws.setDatabaseEnabled(true);
            ws.setDomStorageEnabled(true);
            ws.setAllowUniversalAccessFromFileURLs(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ws.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // The new user agent is the current one plus a suffix carrying the Android SDK level
            // and the app version from Tool.getAppVersion.
            ws.setUserAgentString(((ViewHoldCatalog) holder).newUserWebview.getSettings().getUserAgentString() + "    mzbuy/android/" + Build.VERSION.SDK_INT + "/" + Tool.getAppVersion(mContext, true));
            ((ViewHoldCatalog) holder).newUserWebview.addJavascriptInterface(new H5PluginManager(mContext, myScrollerLister, ((ViewHoldCatalog) holder).newUserWebview), "H5PluginManager");
            ((ViewHoldCatalog) holder).newUserWebview.setWebViewClient(new WebViewClient() {
                // An address different from the page's own (newUserEnjoyPic plus the sys and
                // memberId query) opens in WebActivity_ with ?type=2 appended. The own address, or
                // any address when newUserEnjoyPic is empty, opens nothing. Returning true in
                // every case tells the web view not to load the address itself, so this row never
                // navigates away.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    String memberId = UserSpreManager.getInstance().getUserId();
                    if (!TextUtils.isEmpty(((MainCategoryResponse) object).getNewUserEnjoyPic()) && !TextUtils.equals(url, ((MainCategoryResponse) object).getNewUserEnjoyPic() + "?sys=android&memberId=" + memberId)) {
                        Intent intent = new Intent(mContext, WebActivity_.class);
                        intent.putExtra("ActionbarTitle", "");
                        intent.putExtra("URL", url + "?type=2");
                        mContext.startActivity(intent);
                    }

                    return true;
                }

                // Hides the view when its current title equals either of the two fixed strings or
                // contains "rror", which matches both "Error" and "error"; a null title keeps it
                // visible.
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

                // After each page load: schedules the image click hookup half a second later,
                // removes this row if an error was flagged, and otherwise shows the view and asks
                // the page for its height one second later.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (handler != null) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                H5PluginManager.addImageClickListner(view);
                            }
                        }, 500);
                    }
                    // The position is read now rather than captured at bind time because rows may
                    // have moved; NO_POSITION, or a different kind of object at that index, skips
                    // the removal.
                    int adapterPosition = holder.getAdapterPosition();
                    if (isMainCategoryError && adapterPosition != RecyclerView.NO_POSITION && mListObject.get(adapterPosition) instanceof MainCategoryResponse) {
                        mListObject.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                    }
                    // An empty finished address is handled like an error: the view is hidden and
                    // the load is marked as failed.
                    if (isMainCategoryError || TextUtils.isEmpty(url)) {
                        isLoadMainCategoryResponseWebSuccess = false;
                        ((ViewHoldCatalog) holder).newUserWebview.setVisibility(View.GONE);
                    } else {
                        ((ViewHoldCatalog) holder).newUserWebview.setVisibility(View.VISIBLE);
                        isLoadMainCategoryResponseWebSuccess = true;
                        if (handler != null) {
                            // The script passes the page body's height to H5PluginManager.resize
                            // through the JavaScript interface registered on this view.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((ViewHoldCatalog) holder).newUserWebview.loadUrl("javascript:H5PluginManager.resize(document.body.getBoundingClientRect().height)");
                                }
                            }, 1000);
                        }
                    }
                }

                // Every SSL error cancels the request, so a page with a certificate problem does
                // not load in this row.
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }

                // Legacy error callback. On API 23 and later it returns before setting the flag,
                // leaving error reporting to the request-based overload below.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return;
                    isMainCategoryError = true;
                }

                // Only main-frame failures set the flag; failing sub-resources such as images
                // leave the row in place.
                @TargetApi(23)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if (request.isForMainFrame()) {
                        isMainCategoryError = true;
                    }
                }


                // Only 403 and 404 on the main frame count as errors and are logged; other status
                // codes, and any error on a sub-resource, are ignored.
                @TargetApi(23)
                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    int statusCode = errorResponse.getStatusCode();
                    if (request.isForMainFrame() && (statusCode == 403 || statusCode == 404)) {
                        isMainCategoryError = true;
                        LogUtil.E("statusCode", "statusCode" + statusCode);
                    }

                }
            });


            ((ViewHoldCatalog) holder).newUserWebview.setWebChromeClient(new WebChromeClient() {
                // A received title equal to either fixed string, or containing "rror", flags an
                // error. Unlike onPageStarted there is no null check, so a null title throws here.
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (title.equals("网页无法打开") || title.contains("rror") || title.equals("找不到网页")) {
                        isMainCategoryError = true;
                    }
                }

                // Once progress exceeds 99, with no error flagged and a non-empty current address,
                // member data is pushed to the page through sendH5data.
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress > 99 && !isMainCategoryError && !TextUtils.isEmpty(view.getUrl())) {
                        sendH5data(((ViewHoldCatalog) holder).newUserWebview);
                    }
                }
            });
            // The page loads only while the one-shot gate is armed, so plain rebinds keep the
            // current page; the gate stays armed when newUserEnjoyPic is empty.
            if (canReloadNewuser) {
                MainCategoryResponse mainCategoryResponse = (MainCategoryResponse) object;
                if (!TextUtils.isEmpty(mainCategoryResponse.getNewUserEnjoyPic())) {
                    String memberId = UserSpreManager.getInstance().getUserId();
                    ((ViewHoldCatalog) holder).newUserWebview.loadUrl(mainCategoryResponse.getNewUserEnjoyPic() + "?sys=android&memberId=" + memberId);
                    canReloadNewuser = false;
                }
            }
        } else if (object instanceof HomeXsqgAdModel) {
            // Each of the four images loads only when its map is non-null; a missing map leaves
            // that image view unchanged.
            HomeXsqgAdModel crazyAdModel = (HomeXsqgAdModel) object;
            if (crazyAdModel.getLimitedSpikeMap() != null) {
                ImageLoader.loadImage(crazyAdModel.getLimitedSpikeMap().getLimitedSpikePic(), ((ViewHoldCrazy) holder).imgLeft);
            }
            if (crazyAdModel.getExplosionMap() != null) {
                ImageLoader.loadImage(crazyAdModel.getExplosionMap().getExplosionPic(), ((ViewHoldCrazy) holder).imgRightTop);
            }
            if (crazyAdModel.getAdClearanceMap() != null) {
                ImageLoader.loadImage(crazyAdModel.getAdClearanceMap().getPic(), ((ViewHoldCrazy) holder).imgRightLeft);
            }
            if (crazyAdModel.getAdIntegralMallList() != null) {
                ImageLoader.loadImage(crazyAdModel.getAdIntegralMallList().getPic(), ((ViewHoldCrazy) holder).imgRightRight);
            }
            ((ViewHoldCrazy) holder).imgLeft.setOnClickListener(new View.OnClickListener() {
                // The four click handlers each pass the whole HomeXsqgAdModel to a different
                // listener method; the listener is checked at click time, not at bind time.
                @Override
                public void onClick(View v) {
                    if (homeAdapterListener != null) {
                        homeAdapterListener.setOnSecKillListener((HomeXsqgAdModel) object);
                    }
                }
            });
            ((ViewHoldCrazy) holder).imgRightTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeAdapterListener != null) {
                        homeAdapterListener.setSingleBKListener((HomeXsqgAdModel) object);
                    }
                }
            });

            ((ViewHoldCrazy) holder).imgRightLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeAdapterListener != null) {
                        homeAdapterListener.setADOneListener((HomeXsqgAdModel) object);
                    }
                }
            });

            ((ViewHoldCrazy) holder).imgRightRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeAdapterListener != null) {
                        homeAdapterListener.setADSecondListener((HomeXsqgAdModel) object);
                    }
                }
            });

        } else if (object instanceof ThemePavilionModel) {
            // Fast path for visibility-only refreshes: applies hidePPTJhide to the container and
            // returns before the web view is touched, consuming the one-shot flag.
            if (isOnlyUpdatePPTJhide) {
                if (hidePPTJhide) {
                    ((ViewHoldPPTJ) holder).relaPPJ.setVisibility(View.GONE);
                } else {
                    ((ViewHoldPPTJ) holder).relaPPJ.setVisibility(View.VISIBLE);
                }
                isOnlyUpdatePPTJhide = false;
                return;
            }
            // Offline, the web view is hidden but the container visibility is still applied, and
            // canReload stays armed for a later bind.
            if (!NetUtil.getIsHasNetWorkState(MyApplication.getInstance().getApplicationContext())) {
                ((ViewHoldPPTJ) holder).mWebView.setVisibility(View.GONE);
                if (hidePPTJhide) {
                    ((ViewHoldPPTJ) holder).relaPPJ.setVisibility(View.GONE);
                } else {
                    ((ViewHoldPPTJ) holder).relaPPJ.setVisibility(View.VISIBLE);
                }
                return;
            } else {
                ((ViewHoldPPTJ) holder).mWebView.setVisibility(View.VISIBLE);
            }
            // These settings mirror the MainCategoryResponse web view's, except that the bridge
            // below is built from the context alone, without the scroll listener and web view.
            WebSettings ws = ((ViewHoldPPTJ) holder).mWebView.getSettings();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ws.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            ws.setJavaScriptEnabled(true);
            ws.setDefaultTextEncodingName("utf-8");
            ws.setLoadsImagesAutomatically(true);
            ws.setLoadWithOverviewMode(true);
            ws.setSavePassword(false);
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            ws.setJavaScriptEnabled(true);
            ws.setAllowFileAccess(true); //设置可以访问文件
            ws.setBuiltInZoomControls(true); //设置支持缩放
            ws.setSupportMultipleWindows(true);
            ws.setAppCacheEnabled(true);
            ws.setDomStorageEnabled(true);
            ws.setAppCacheMaxSize(Long.MAX_VALUE);
            ws.setPluginState(WebSettings.PluginState.ON_DEMAND);
            ws.setDatabaseEnabled(true);
            ws.setDomStorageEnabled(true);
            ws.setUserAgentString(((ViewHoldPPTJ) holder).mWebView.getSettings().getUserAgentString() + "    mzbuy/android/" + Build.VERSION.SDK_INT + "/" + Tool.getAppVersion(mContext, true));
            ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            ((ViewHoldPPTJ) holder).mWebView.addJavascriptInterface(new H5PluginManager(mContext), "H5PluginManager");
            ((ViewHoldPPTJ) holder).mWebView.setWebViewClient(new WebViewClient() {
                // Every address the page navigates to opens in WebActivity_ unchanged; returning
                // true keeps the row on its current page.
                @TargetApi(Build.VERSION_CODES.N)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intent intent = new Intent(mContext, WebActivity_.class);
                    intent.putExtra("ActionbarTitle", "");
                    intent.putExtra("URL", url);
                    mContext.startActivity(intent);
                    return true;
                }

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

                // Same finish logic as the other web view, driven by isPptjError, but without the
                // delayed image click hookup and without touching
                // isLoadMainCategoryResponseWebSuccess.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    int adapterPosition = holder.getAdapterPosition();
                    if (isPptjError && adapterPosition != RecyclerView.NO_POSITION && mListObject.get(adapterPosition) instanceof ThemePavilionModel) {
                        mListObject.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                    }
                    if (isPptjError || TextUtils.isEmpty(url)) {
                        ((ViewHoldPPTJ) holder).mWebView.setVisibility(View.GONE);
                    } else {
                        ((ViewHoldPPTJ) holder).mWebView.setVisibility(View.VISIBLE);
                        if (handler != null) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((ViewHoldPPTJ) holder).mWebView.loadUrl("javascript:H5PluginManager.resize(document.body.getBoundingClientRect().height)");
                                }
                            }, 1000);
                        }
                    }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }

                // As in the other row: older systems set isPptjError here, while API 23 and later
                // rely on the request-based overload.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return;
                    isPptjError = true;
                }

                @TargetApi(23)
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
                // Unlike the other row, a matching title hides the web view immediately as well as
                // flagging the error.
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (title.equals("网页无法打开") || title.contains("rror") || title.equals("找不到网页")) {
                        ((ViewHoldPPTJ) holder).mWebView.setVisibility(View.GONE);
                        isPptjError = true;
                    }
                }

                // Pushes member data once progress exceeds 99 unless an error was flagged; the
                // current address is not checked here.
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress > 99 && !isPptjError) {
                        sendH5data(((ViewHoldPPTJ) holder).mWebView);
                    }
                }
            });
            // Loads the theme page with ?sys=android appended only while canReload is armed, then
            // disarms it.
            if (canReload) {
                ThemePavilionModel themePavilionModel = (ThemePavilionModel) object;
                ((ViewHoldPPTJ) holder).mWebView.loadUrl(themePavilionModel.getThemePavilions() + "?sys=android");
                canReload = false;
            }
            // Applied at the end of every online bind, so the container matches hidePPTJhide
            // whether or not a reload happened.
            if (hidePPTJhide) {
                ((ViewHoldPPTJ) holder).relaPPJ.setVisibility(View.GONE);
            } else {
                ((ViewHoldPPTJ) holder).relaPPJ.setVisibility(View.VISIBLE);
            }
        } else if (object instanceof CustomListResponse) {
            ((HomeCustomListViewHold) ((holder.itemView))).bind((CustomListResponse) object, position, homeAdapterListener);
            ((HomeCustomListViewHold) ((holder.itemView))).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reports the position captured at bind time, which can differ from
                    // the row's current position if rows were inserted or removed since.
                    if (homeAdapterListener != null)
                        homeAdapterListener.setOnItemClick(position, (CustomListResponse) object);
                }
            });
        } else if (object instanceof DecorateModuleListModel) {
            DecorateModuleListModel decorateModuleListModel = (DecorateModuleListModel) object;
            if (DecorateModuleListModel.MODULETYPE_IMAGE.equals(decorateModuleListModel.getModuleType())) {
                // Guarded by instanceof, so a holder of another class leaves the row unbound
                // instead of throwing.
                if (holder instanceof ViewHoldImageModule) {
                    final ViewHoldImageModule imageModuleViewHold = (ViewHoldImageModule) holder;
                    imageModuleViewHold.mGifImageView.setVisibility(View.GONE);
                    // The picture address is stored as a tag on both views so the async load
                    // callbacks can tell whether the view was since rebound to a different
                    // picture.
                    imageModuleViewHold.mDrawPathView.setTag(R.id.tag_image_url, decorateModuleListModel.getDecorateModulePic());
                    imageModuleViewHold.mDrawPathView.setType("3");
                    // Both marker bitmaps are decoded from resources on each bind and handed to
                    // DrawPathView together with the module, before the picture itself arrives.
                    Bitmap alreadyReceiveBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_coupon_already_receive);
                    imageModuleViewHold.mDrawPathView.setBitmapAlreadyReceived(alreadyReceiveBitmap);
                    imageModuleViewHold.mDrawPathView.setDecorateModuleListModel(decorateModuleListModel);
                    Bitmap noStockBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_coupon_no_stock);
                    imageModuleViewHold.mDrawPathView.setBitmapNoStock(noStockBitmap);
                    imageModuleViewHold.mGifImageView.setTag(R.id.tag_image_url, decorateModuleListModel.getDecorateModulePic());
                    final List<ModuleMapListModel> listModel = decorateModuleListModel.getModuleMapList();
                    // Receives the bitmap loaded by Glide below; its url is compared with the
                    // view's tag so a late result for a recycled view is dropped.
                    SimpleBitmapTarget simpleTarget = new SimpleBitmapTarget(decorateModuleListModel.getDecorateModulePic()) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation, String url) {
                            if (!url.equals(imageModuleViewHold.mDrawPathView.getTag(R.id.tag_image_url)))
                                return;
                            imageModuleViewHold.mDrawPathView.setImageBitmap(resource, listModel);
                            imageModuleViewHold.mDrawPathView.setLayoutPara();
                            // For GIF addresses the static bitmap only sizes the overlay: height =
                            // screen width / (bitmap width / bitmap height). Example: a 750x250
                            // bitmap gives scale 3.0, so on a 1080 px screen the GIF view is 360
                            // px high before the animated image is loaded into it.
                            if (url.indexOf(".gif") > 0) {//GIF图片处理
                                ViewGroup.LayoutParams params = imageModuleViewHold.mGifImageView.getLayoutParams();
                                float scale = (float) resource.getWidth() / resource.getHeight();
                                int screenWidth = Tool.getScreenWidth(mContext);
                                params.height = (int) ((float) screenWidth / scale);
                                imageModuleViewHold.mGifImageView.setLayoutParams(params);
                                ImageLoader.loadImage(decorateModuleListModel.getDecorateModulePic(), imageModuleViewHold.mGifImageView);
                                imageModuleViewHold.mGifImageView.setVisibility(View.VISIBLE);
                            } else {
                                imageModuleViewHold.mGifImageView.setVisibility(View.GONE);
                            }
                        }

                        // On failure both views are hidden, but only if the view still shows the
                        // same picture.
                        @Override
                        public void onFail(Exception e, Drawable errorDrawable, String url) {
                            if (!url.equals(imageModuleViewHold.mDrawPathView.getTag(R.id.tag_image_url)))
                                return;
                            imageModuleViewHold.mGifImageView.setVisibility(View.GONE);
                            imageModuleViewHold.mDrawPathView.setVisibility(View.GONE);
                        }
                    };

                    // GIF pictures cache their source data on disk while other pictures cache the
                    // transformed result; both requests wrap the address in QiNiuImage and decode
                    // as a bitmap.
                    if (decorateModuleListModel.getDecorateModulePic().indexOf(".gif") > 0) {
                        Glide.with(mContext).load(new QiNiuImage(decorateModuleListModel.getDecorateModulePic())).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(simpleTarget);
                    } else {
                        Glide.with(mContext).load(new QiNiuImage(decorateModuleListModel.getDecorateModulePic())).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).into(simpleTarget);
                    }
                    // Taps on mapped areas are forwarded to the listener, with or without the
                    // module depending on which overload DrawPathView calls.
                    imageModuleViewHold.mDrawPathView.setOnSelectAreaClickListener(new SelectAreaClickListener() {
                        @Override
                        public void selectAreaClick(ModuleMapListModel moduleMapListModel, DecorateModuleListModel module) {
                            if (homeAdapterListener != null) {
                                homeAdapterListener.selectAreaClick(moduleMapListModel, module);
                            }
                        }

                        @Override
                        public void selectAreaClick(ModuleMapListModel moduleMapListModel) {
                            if (homeAdapterListener != null) {
                                homeAdapterListener.selectAreaClick(moduleMapListModel);
                            }
                        }

                        @Override
                        public void refreshCurData() {

                        }
                    });
                }
            } else if (DecorateModuleListModel.MODULETYPE_SECKILL.equals(decorateModuleListModel.getModuleType())) {
                ViewHoldSeckill seckillHolder = (ViewHoldSeckill) holder;
                // Product list height is a quarter of the screen width minus 62 dp, plus 25 dp.
                // Example: on a 1080 px screen where dip2px gives 186 and 75, width = (1080 - 186)
                // / 4 = 223 and height = 223 + 75 = 298.
                int pductWidth = (Tool.getScreenWidth(mContext) - Utils.dip2px(mContext, 62)) / 4;
                int pductHeight = pductWidth + Utils.dip2px(mContext, 25);
                ViewGroup.LayoutParams productParams = seckillHolder.rv_home_seckill_product.getLayoutParams();
                productParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                productParams.height = pductHeight;
                seckillHolder.rv_home_seckill_product.setLayoutParams(productParams);
                DecorateModuleSeckillModel secKillMap = decorateModuleListModel.getSecKillMap();
                // Recorded on every bind so later notifyItemChanged calls for this row use its
                // latest position.
                seckillItemPostion = position;
                if (secKillMap != null) {
                    if (secKillMap.getProductInfoList() != null) {
                        RecyclerView.Adapter adapter = seckillHolder.rv_home_seckill_product.getAdapter();
                        // If this view already holds the shared product adapter and a scroll state
                        // exists, only the saved position is restored; otherwise a new layout
                        // manager, adapter and scroll listener are attached, so listeners are
                        // added only when the adapter is rebuilt.
                        if (adapter != null && homeSeckillProductAdapter.equals(adapter) && seckillRecycleScrollEntity != null) {
                            RecyclerView.LayoutManager layoutManager = seckillHolder.rv_home_seckill_product.getLayoutManager();
                            LinearLayoutManager layoutM = null;
                            if (layoutManager instanceof LinearLayoutManager) {
                                layoutM = (LinearLayoutManager) layoutManager;
                            }
                            // A saved offset of 0 means no scroll was recorded, so the list stays
                            // at its start.
                            if (seckillRecycleScrollEntity.scrollOffset > 0 && layoutM != null) {
                                layoutM.scrollToPositionWithOffset(seckillRecycleScrollEntity.scrollPosition, seckillRecycleScrollEntity.scrollOffset);
                            }
                        } else {
                            // Horizontal list with item animations off. The scroll entity is
                            // created on first use, and any saved position is restored on the new
                            // layout manager before the adapter is set.
                            LinearLayoutManager productLineLayoutManager = new LinearLayoutManager(mContext);
                            productLineLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            seckillHolder.rv_home_seckill_product.setLayoutManager(productLineLayoutManager);
                            seckillHolder.rv_home_seckill_product.setItemAnimator(null);

                            if (seckillRecycleScrollEntity == null) {
                                seckillRecycleScrollEntity = new RecycleScrollEntity(0, 0);
                            }
                            if (seckillRecycleScrollEntity.scrollOffset > 0) {
                                productLineLayoutManager.scrollToPositionWithOffset(seckillRecycleScrollEntity.scrollPosition, seckillRecycleScrollEntity.scrollOffset);
                            }
                            // The adapter is built with the shared data field's list, and
                            // setSeckillProducts also calls addAll on the adapter directly.
                            if (seckillProductInfoModelsAdapterData == null) {
                                seckillProductInfoModelsAdapterData = new ArrayList<>();
                            }
                            homeSeckillProductAdapter = new HomeSeckillProductAdapter(mContext, seckillProductInfoModelsAdapterData, new HomeSeckillProductAdapter.OnHomeSeckillProductItemClickLitener() {
                                @Override
                                public void onItemClick(DecorateModuleSeckillProductInfoModel decorateModuleSeckillProductInfoModel) {
                                    if (homeAdapterListener != null) {
                                        homeAdapterListener.seckillProductClick(decorateModuleSeckillProductInfoModel);
                                    }
                                }
                            });
                            seckillHolder.rv_home_seckill_product.setAdapter(homeSeckillProductAdapter);
                            seckillHolder.rv_home_seckill_product.setNestedScrollingEnabled(false);
                            // When scrolling stops, reports reaching the last product and stores
                            // the first visible position and a pixel offset so a later bind can
                            // restore them.
                            seckillHolder.rv_home_seckill_product.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                private int mItemWidth;
                                private int mItemMargin;

                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    //判断滑动状态 停止滑动后
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        int lastVisibleItemPosition = -1;
                                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                                        if (layoutManager instanceof LinearLayoutManager) {
                                            LinearLayoutManager manager = ((LinearLayoutManager) layoutManager);
                                            lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                                        }

                                        // Reaching the last product asks the listener for more,
                                        // passing the selected time entry; with a non-linear
                                        // layout manager lastVisibleItemPosition stays -1 and the
                                        // check runs against that.
                                        if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                                            if (homeAdapterListener != null) {
                                                homeAdapterListener.seckillProductBottom(seckillTimeModel);
                                            }
                                        }
                                        //记录滑动位置
                                        if (seckillRecycleScrollEntity != null) {
                                            int firstVisibleItemPosition = recyclerView.computeHorizontalScrollOffset();
                                            // The stored position is the first visible item plus
                                            // one; a negative result from
                                            // findFirstVisibleItemPosition keeps the previous
                                            // value.
                                            seckillRecycleScrollEntity.scrollPosition = productLineLayoutManager.findFirstVisibleItemPosition() < 0 ? seckillRecycleScrollEntity.scrollPosition : productLineLayoutManager.findFirstVisibleItemPosition() + 1;
                                            // Item width and right margin are measured once, from
                                            // the view at the stored position, and cached in this
                                            // listener.
                                            if (mItemWidth <= 0) {
                                                View firstVisibleView = productLineLayoutManager.findViewByPosition(seckillRecycleScrollEntity.scrollPosition);
                                                if (firstVisibleView != null) {
                                                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) firstVisibleView.getLayoutParams();
                                                    mItemWidth = firstVisibleView.getWidth();
                                                    mItemMargin = params.rightMargin;
                                                }
                                            }
                                            if (firstVisibleItemPosition > 0 && mItemWidth > 0) {
                                                // Example: scroll offset 500, item width 200, margin
                                                // 10 and stored position 3 give 200 - 500 % 200 + 3
                                                // * 10 = 200 - 100 + 30 = 130.
                                                seckillRecycleScrollEntity.scrollOffset = mItemWidth - (firstVisibleItemPosition % mItemWidth) + seckillRecycleScrollEntity.scrollPosition * mItemMargin;
                                            }

                                        }

                                    }
                                }

                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                }
                            });
                            // Keeps up to 10 recycled views of type 0 for this nested list.
                            RecyclerView.RecycledViewPool recycledViewPool = seckillHolder.rv_home_seckill_product.getRecycledViewPool();
                            recycledViewPool.setMaxRecycledViews(0, 10);
                            seckillHolder.rv_home_seckill_product.setRecycledViewPool(recycledViewPool);
                        }
                    }
                    // Reuses the time adapter when this view already holds it and a time is
                    // selected, only moving the selection; otherwise the time list, its adapter
                    // and both more-controls are set up again.
                    if (seckillHolder.rv_home_seckill_time.getAdapter() != null && homeSeckillTimeAdapter.equals(seckillHolder.rv_home_seckill_time.getAdapter()) && selectSeckillPosition > -1) {
                        homeSeckillTimeAdapter.setSelectPosition(selectSeckillPosition);
                    } else {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        seckillHolder.rv_home_seckill_time.setLayoutManager(layoutManager);
                        seckillHolder.rv_home_seckill_time.setItemAnimator(null);
                        List<DecorateModuleSeckillTimeModel> timeList = secKillMap.getSeckillList();
                        int timeSize = timeList.size();
                        // Picks the last entry that has started: each entry whose current time is
                        // past its begin time becomes the selection, and the first entry not yet
                        // begun stops the loop with 0 only if nothing was chosen. Example:
                        // [started, started, not started] gives 1, a not-started first entry gives
                        // 0, and an empty list leaves -1.
                        if (selectSeckillPosition < 0) {
                            for (int i = 0; i < timeSize; i++) {
                                DecorateModuleSeckillTimeModel decorateModuleSeckillTimeModel = timeList.get(i);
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

                        // With a selection, the chosen time is stored and announced to the
                        // listener before the adapter is built.
                        if (selectSeckillPosition > -1) {
                            seckillTimeModel = timeList.get(selectSeckillPosition);
                            if (homeAdapterListener != null) {
                                homeAdapterListener.seckillTimeSelectModel(seckillTimeModel);
                            }
                        }
                        // A click records the time and its position, notifies the listener,
                        // rebinds this row and empties the product list so products for the new
                        // time can be added; nothing happens when the listener is null.
                        homeSeckillTimeAdapter = new HomeSeckillTimeAdapter(mContext, timeList, selectSeckillPosition, new HomeSeckillTimeAdapter.OnHomeSeckillTimeItemClickLitener() {
                            @Override
                            public void onItemClick(DecorateModuleSeckillTimeModel decorateModuleSeckillTimeModel, int position) {
                                if (homeAdapterListener != null) {
                                    seckillTimeModel = decorateModuleSeckillTimeModel;
                                    selectSeckillPosition = position;
                                    homeAdapterListener.seckillTimeClick(decorateModuleSeckillTimeModel);
                                    notifyItemChanged(seckillItemPostion);
                                    clearSeckillProducts();
                                }
                            }
                        });
                        seckillHolder.rv_home_seckill_time.setAdapter(homeSeckillTimeAdapter);
                        RecyclerView.RecycledViewPool recycledViewPool = seckillHolder.rv_home_seckill_time.getRecycledViewPool();
                        // Keeps up to 100 recycled views of type 0 for the time list.
                        recycledViewPool.setMaxRecycledViews(0, 100);
                        seckillHolder.rv_home_seckill_time.setRecycledViewPool(recycledViewPool);
                        // Both more-controls report the same seckillViewMoreClick event.
                        seckillHolder.iv_seckill_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != homeAdapterListener) {
                                    homeAdapterListener.seckillViewMoreClick();
                                }
                            }
                        });
                        seckillHolder.tv_seckill_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != homeAdapterListener) {
                                    homeAdapterListener.seckillViewMoreClick();
                                }
                            }
                        });
                    }
                }

            } else if (DecorateModuleListModel.MODULETYPE_NAVIGATION.equals(decorateModuleListModel.getModuleType())) {
                ViewHoldNavigation navigationViewHolde = (ViewHoldNavigation) holder;
                // Counts the non-empty navigation lists; the count becomes the number of rows in
                // the horizontal grid.
                int gridLayoutSpanCount = 0;
                if (decorateModuleListModel != null) {
                    // When this view already holds the shared adapter and a scroll state exists,
                    // only a saved offset is restored; the grid is rebuilt only otherwise.
                    if (navigationViewHolde.rvNavigation.getAdapter() != null && homeNavigationAdapter.equals(navigationViewHolde.rvNavigation.getAdapter()) && navigationRecycleScrollEntity != null) {
                        if (navigationRecycleScrollEntity.scrollOffset > 0) {
                            RecyclerView.LayoutManager layoutManager = navigationViewHolde.rvNavigation.getLayoutManager();
                            GridLayoutManager layoutM = null;
                            if (layoutManager instanceof GridLayoutManager) {
                                layoutM = (GridLayoutManager) layoutManager;
                            }
                            if (layoutM != null) {
                                layoutM.scrollToPositionWithOffset(navigationRecycleScrollEntity.scrollPosition, navigationRecycleScrollEntity.scrollOffset);
                            }
                        }
                    } else {
                        // The three lists are interleaved column by column, padding shorter lists
                        // with empty models so each column has one cell per non-empty list.
                        List<DecorateModuleNavigationModel> decorateModuleNavigationInfoList = new ArrayList<>();

                        int number1 = 0;
                        int number2 = 0;
                        int number3 = 0;
                        int columnCount = 0;
                        if (decorateModuleListModel.getModuleNavigationList1() != null) {
                            number1 = decorateModuleListModel.getModuleNavigationList1().size();
                            if (number1 > 0) {
                                gridLayoutSpanCount++;
                            }
                            columnCount = number1;
                        }
                        if (decorateModuleListModel.getModuleNavigationList2() != null) {
                            number2 = decorateModuleListModel.getModuleNavigationList2().size();
                            if (number2 > 0) {
                                gridLayoutSpanCount++;
                            }
                            if (number2 > columnCount) {
                                columnCount = number2;
                            }
                        }
                        if (decorateModuleListModel.getModuleNavigationList3() != null) {
                            number3 = decorateModuleListModel.getModuleNavigationList3().size();
                            if (number3 > 0) {
                                gridLayoutSpanCount++;
                            }
                            if (number3 > columnCount) {
                                columnCount = number3;
                            }
                        }
                        // Example: list1 has 7 items, list2 has 5 and list3 is null, so the span
                        // count is 2 and columnCount 7. The flat list is 1a, 2a, 1b, 2b, up to 1e,
                        // 2e, then 1f, empty, 1g, empty: 14 cells, with list1 in the top row and
                        // list2 in the bottom row.
                        for (int i = 0; i < columnCount; i++) {
                            if (decorateModuleListModel.getModuleNavigationList1() != null && number1 > i) {
                                decorateModuleNavigationInfoList.add(decorateModuleListModel.getModuleNavigationList1().get(i));
                            } else {
                                if (number1 > 0) {
                                    decorateModuleNavigationInfoList.add(new DecorateModuleNavigationModel());                                }
                            }

                            if (decorateModuleListModel.getModuleNavigationList2() != null && number2 > i) {
                                decorateModuleNavigationInfoList.add(decorateModuleListModel.getModuleNavigationList2().get(i));
                            } else {
                                if (number2 > 0) {
                                    decorateModuleNavigationInfoList.add(new DecorateModuleNavigationModel());                                }
                            }

                            if (decorateModuleListModel.getModuleNavigationList3() != null && number3 > i) {
                                decorateModuleNavigationInfoList.add(decorateModuleListModel.getModuleNavigationList3().get(i));
                            } else {
                                if (number3 > 0) {
                                    decorateModuleNavigationInfoList.add(new DecorateModuleNavigationModel());                                }
                            }
                        }
                        // When all lists are empty, an existing shared adapter is cleared and the
                        // grid keeps its previous layout manager.
                        if (gridLayoutSpanCount == 0) {
                            if (navigationViewHolde.rvNavigation.getAdapter() != null && homeNavigationAdapter.equals(navigationViewHolde.rvNavigation.getAdapter())) {
                                homeNavigationAdapter.clearData();
                            }
                        } else {
                            // The scroll bar shows only when some list has more than 5 items.
                            if (number1 > 5 || number2 > 5 || number3 > 5) {
                                navigationViewHolde.rvsbNavigation.setVisibility(View.VISIBLE);
                            } else {
                                navigationViewHolde.rvsbNavigation.setVisibility(View.GONE);
                            }
                            GridLayoutManager layoutManager = new GridLayoutManager(mContext, gridLayoutSpanCount);
                            layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
                            navigationViewHolde.rvNavigation.setLayoutManager(layoutManager);
                            navigationViewHolde.rvNavigation.setItemAnimator(null);
                            homeNavigationAdapter = new HomeNavigationAdapter(mContext, decorateModuleNavigationInfoList, new HomeNavigationAdapter.OnHomeNavigationItemClickLitener() {
                                @Override
                                public void onItemClick(DecorateModuleNavigationModel decorateModuleNavigationModel) {
                                    if (homeAdapterListener != null) {
                                        homeAdapterListener.navigationClick(decorateModuleNavigationModel);
                                    }
                                }
                            });
                            navigationViewHolde.rvNavigation.setAdapter(homeNavigationAdapter);
                            // Final copies let the scroll listener read the layout manager and
                            // span count.
                            final GridLayoutManager finalGridLayoutManager = layoutManager;
                            final int finalGridLayoutSpanCount = gridLayoutSpanCount;
                            if (navigationRecycleScrollEntity == null) {
                                navigationRecycleScrollEntity = new RecycleScrollEntity(0, 0);
                            }
                            if (navigationRecycleScrollEntity.scrollOffset > 0) {
                                layoutManager.scrollToPositionWithOffset(navigationRecycleScrollEntity.scrollPosition, navigationRecycleScrollEntity.scrollOffset);
                            }

                            navigationViewHolde.rvNavigation.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                private int mItemWidth;
                                private int mItemMargin;

                                @Override
                                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        if (navigationRecycleScrollEntity != null) {

                                            int firstVisibleItemPosition = recyclerView.computeHorizontalScrollOffset();
                                            // The stored position is the first visible cell plus
                                            // the span count, one column further on. Example:
                                            // first visible 4 with span 2 gives 6; with scroll
                                            // offset 500, width 200 and margin 10 the offset is
                                            // 200 - 100 + 6 * 10 = 160.
                                            navigationRecycleScrollEntity.scrollPosition = finalGridLayoutManager.findFirstVisibleItemPosition() < 0 ? navigationRecycleScrollEntity.scrollPosition : finalGridLayoutManager.findFirstVisibleItemPosition() + finalGridLayoutSpanCount;
                                            if (mItemWidth <= 0) {
                                                View firstVisibleView = finalGridLayoutManager.findViewByPosition(navigationRecycleScrollEntity.scrollPosition);
                                                if (firstVisibleView != null) {
                                                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) firstVisibleView.getLayoutParams();
                                                    mItemWidth = firstVisibleView.getWidth();
                                                    mItemMargin = params.rightMargin;
                                                }
                                            }
                                            if (firstVisibleItemPosition > 0 && mItemWidth > 0) {
                                                navigationRecycleScrollEntity.scrollOffset = mItemWidth - (firstVisibleItemPosition % mItemWidth) + navigationRecycleScrollEntity.scrollPosition * mItemMargin;
                                            }

                                        }
                                    }
                                }

                                // After each scroll, checks whether the last laid-out child is the
                                // final item and its bottom sits exactly at the grid's bottom
                                // inside padding; only then is sliding-around turned off. It
                                // returns early when no last child is found.
                                @Override
                                public void onScrolled(RecyclerView view, int dx, int dy) {
                                    View lastViewChild = view.getLayoutManager().getChildAt(view.getLayoutManager().getChildCount() - 1);
                                    if (lastViewChild == null) return;
                                    int bottom = lastViewChild.getBottom();
                                    int recycleViewBottom = view.getBottom() - view.getPaddingBottom();
                                    int position = view.getLayoutManager().getPosition(lastViewChild);
                                    boolean hasReachedBottom = bottom == recycleViewBottom;
                                    if (hasReachedBottom && position == view.getLayoutManager().getItemCount() - 1) {
                                        ((ViewHoldNavigation) holder).rvNavigation.setNeedSlidingAround(false);
                                    } else {
                                        ((ViewHoldNavigation) holder).rvNavigation.setNeedSlidingAround(true);
                                    }


                                }
                            });
                            // The custom scroll bar is attached to the grid after the adapter and
                            // listener are set.
                            navigationViewHolde.rvsbNavigation.attachToRecyclerView(navigationViewHolde.rvNavigation);
                            // Caches up to 40 off-screen cells and keeps up to 100 recycled views
                            // of type 0.
                            navigationViewHolde.rvNavigation.setItemViewCacheSize(40);
                            navigationViewHolde.rvNavigation.setNestedScrollingEnabled(false);
                            RecyclerView.RecycledViewPool recycledViewPool = navigationViewHolde.rvNavigation.getRecycledViewPool();
                            recycledViewPool.setMaxRecycledViews(0, 100);
                            navigationViewHolde.rvNavigation.setRecycledViewPool(recycledViewPool);
                        }
                    }
                }
            } else if (DecorateModuleListModel.MODULETYPE_BULLETIN.equals(decorateModuleListModel.getModuleType())) {
                ((HomeBulletinViewHold) ((holder.itemView))).bind(decorateModuleListModel.getExpressNewsViewList(), homeAdapterListener);
            } else if (DecorateModuleListModel.MODULETYPE_SECKILL_AND_NEW_USER.equals(decorateModuleListModel.getModuleType())) {
                // The floor is shown and bound only when its view model exists and asks to be
                // shown; its position is recorded so countdown ticks can refresh it, and -1 marks
                // it as absent.
                if (decorateModuleListModel.getSeckillNewPeopleModuleView() != null && decorateModuleListModel.getSeckillNewPeopleModuleView().isNeedShow()) {
                    positionSkillAndNewUser = position;
                    ((HomeFloorViewHold) ((holder.itemView))).getmRoot().setVisibility(View.VISIBLE);
                    ((HomeFloorViewHold) ((holder.itemView))).bind(decorateModuleListModel.getSeckillNewPeopleModuleView(), homeAdapterListener, isNetLoadSkillAndNewUser);
                    // isNetLoadSkillAndNewUser reaches bind as true once after new data, then is
                    // cleared so later rebinds pass false.
                    if (isNetLoadSkillAndNewUser) {
                        isNetLoadSkillAndNewUser = false;
                    }
                } else {
                    ((HomeFloorViewHold) ((holder.itemView))).getmRoot().setVisibility(View.GONE);
                    positionSkillAndNewUser = -1;
                }
            } else if (DecorateModuleListModel.MODULETYPE_POPULAR_BRAND.equals(decorateModuleListModel.getModuleType())) {
                ((HomePopularBrandViewHold) ((holder.itemView))).bind(decorateModuleListModel, position, homeAdapterListener);
            } else if (DecorateModuleListModel.MODULETYPE_SPECIAL_RECOMMENDED_MENU_MODULE.equals(decorateModuleListModel.getModuleType())) {
                // Binding the menu row goes through setupTabLayout, which stores this tab layout
                // and menu list as the current ones for the tab listener.
                SpecialRecommendedMenuViewhold specialRecommendedMenuViewhold = (SpecialRecommendedMenuViewhold) holder;
                setupTabLayout(decorateModuleListModel.getActivityRecommendMenuViewList(), specialRecommendedMenuViewhold.slidingTabLayout);
            }

        } else if (object instanceof EmptyPage) {
            // The empty-page row shows a fixed text.
            ViewGroup.LayoutParams params = ((EmptyViewHold) holder.itemView).getRlRoot().getLayoutParams();
            ((EmptyViewHold) holder.itemView).bind("暂无数据");
        } else if (object instanceof HomeSeeMoreView) {

        } else if (object instanceof NewBrandTitleModel) {

        } else if (object instanceof XgselfproductAdinfoResponse.ActivityCustomListDTO) {
            ((XgselfproductGroupViewHold) (holder.itemView)).bind((XgselfproductAdinfoResponse.ActivityCustomListDTO) object, position, newBrandGroupListener,aspectRatio,imageViewList);
            ((XgselfproductGroupViewHold) (holder.itemView)).setOnClickListener(new View.OnClickListener() {
                // Group rows are bound with the shared imageViewList and aspectRatio, and a tap
                // passes the row's DTO to newBrandGroupListener.
                @Override
                public void onClick(View v) {
                    newBrandGroupListener.setItemClickListener((XgselfproductAdinfoResponse.ActivityCustomListDTO) object);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mListObject.size();
    }

    /**
     * Must match onBindViewHolder's dispatch: object class first, then module type. Unknown module
     * types map to ITEM_NULL; unknown classes fall back to the default type 0, which
     * onCreateViewHolder has no case for.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = mListObject.get(position);
        if (object instanceof HomeBundleList) {
            return ITEM_BUNDLE;
        } else if (object instanceof MainCategoryResponse) {
            return ITEM_CATALOG;
        } else if (object instanceof HomeXsqgAdModel) {
            return ITEM_CRAZYBUY;
        } else if (object instanceof ThemePavilionModel) {
            return ITEM_PPTJ;
        } else if (object instanceof CustomListResponse) {
            return ITEM_DISCOUNT;
        } else if (object instanceof DecorateModuleListModel) {
            DecorateModuleListModel decorateModuleListModel = (DecorateModuleListModel) object;
            if (DecorateModuleListModel.MODULETYPE_IMAGE.equals(decorateModuleListModel.getModuleType())) {
                return ITEM_IMAGE;
            } else if (DecorateModuleListModel.MODULETYPE_SECKILL.equals(decorateModuleListModel.getModuleType())) {
                return ITEM_SECKILL;
            } else if (DecorateModuleListModel.MODULETYPE_NAVIGATION.equals(decorateModuleListModel.getModuleType())) {
                return ITEM_NAVIGATION;
            } else if (DecorateModuleListModel.MODULETYPE_BULLETIN.equals(decorateModuleListModel.getModuleType())) {
                return ITEM_BULLETIN;
            } else if (DecorateModuleListModel.MODULETYPE_SECKILL_AND_NEW_USER.equals(decorateModuleListModel.getModuleType())) {
                return ITEM_FLOOR;
            } else if (DecorateModuleListModel.MODULETYPE_POPULAR_BRAND.equals(decorateModuleListModel.getModuleType())) {
                return ITEM_POPULAR_BRAND;
            } else if (DecorateModuleListModel.MODULETYPE_SPECIAL_RECOMMENDED_MENU_MODULE.equals(decorateModuleListModel.getModuleType())) {
                return SPECIAL_RECOMMENDED_MENU;
            } else {
                return ITEM_NULL;
            }

        } else if (object instanceof EmptyPage) {
            return ITEM_EMPTY;
        } else if (object instanceof HomeSeeMoreView) {
            return ITEM_SEE_MORE;
        } else if (object instanceof XgselfproductAdinfoResponse.ActivityCustomListDTO) {
            return ITEM_CATETYPE;
        } else if (object instanceof NewBrandTitleModel) {
            return ITEM_BRANDTITLETYPE;
        }else{

            return super.getItemViewType(position);
        }
    }

    /**
     * Banner holder; its BannerUtil is created and styled once per holder and reused on every
     * bind.
     */
    class ViewHoldBundle extends RecyclerView.ViewHolder {
        public Banner mBanner;
        BannerUtil bannerUtil;

        public ViewHoldBundle(View itemView) {
            super(itemView);
            mBanner = itemView.findViewById(R.id.mBanner);
            bannerUtil = new BannerUtil(mContext, mBanner);
            bannerUtil.initBanner();
            bannerUtil.setBannerStyle(1);
            mBanner.setIndicatorGravity(6);
        }
    }

    /**
     * Holds the sliding web view of the MainCategoryResponse row.
     */
    class ViewHoldCatalog extends RecyclerView.ViewHolder {
        public RecyclerViewFitWebSlidingView newUserWebview;

        public ViewHoldCatalog(View itemView) {
            super(itemView);
            newUserWebview = itemView.findViewById(R.id.newUserWebview);
        }
    }

    /**
     * Four image slots for the HomeXsqgAdModel row, each with its own click handler.
     */
    class ViewHoldCrazy extends RecyclerView.ViewHolder {
        public ImageView imgLeft;
        public ImageView imgRightTop;
        public ImageView imgRightLeft;
        public ImageView imgRightRight;

        public ViewHoldCrazy(View itemView) {
            super(itemView);
            imgLeft = itemView.findViewById(R.id.imgLeft);
            imgRightTop = itemView.findViewById(R.id.imgRightTop);
            imgRightLeft = itemView.findViewById(R.id.imgRightLeft);
            imgRightRight = itemView.findViewById(R.id.imgRightRight);
        }
    }

    /**
     * Holder for the ThemePavilionModel row: relaPPJ is the container toggled by hidePPTJhide, and
     * mWebView shows the page.
     */
    public class ViewHoldPPTJ extends RecyclerView.ViewHolder {
        public RelativeLayout relaWebView;
        public RecyclerViewFitWebView mWebView;
        public RelativeLayout relaPPJ;

        public ViewHoldPPTJ(View itemView) {
            super(itemView);
            mWebView = itemView.findViewById(R.id.webview);
            relaWebView = itemView.findViewById(R.id.relaWebView);
            relaPPJ = itemView.findViewById(R.id.relaPPJ);
        }
    }

    /**
     * Navigation grid and the custom scroll bar attached to it.
     */
    public class ViewHoldNavigation extends RecyclerView.ViewHolder {
        public HorizontalScrollInsideRecycleView rvNavigation;
        public RecyclerViewScrollBar rvsbNavigation;

        public ViewHoldNavigation(View itemView) {
            super(itemView);
            rvNavigation = itemView.findViewById(R.id.rv_home_navigation);
            rvsbNavigation = itemView.findViewById(R.id.rvsb_home_navigation);
        }
    }

    /**
     * Seckill row: a horizontal time list, a horizontal product list and two more-controls.
     */
    public class ViewHoldSeckill extends RecyclerView.ViewHolder {
        public RecyclerView rv_home_seckill_time;
        public RecyclerView rv_home_seckill_product;
        public ImageView iv_seckill_more;
        public TextView tv_seckill_more;

        public ViewHoldSeckill(View itemView) {
            super(itemView);
            rv_home_seckill_time = itemView.findViewById(R.id.rv_home_seckill_time);
            rv_home_seckill_product = itemView.findViewById(R.id.rv_home_seckill_product);
            iv_seckill_more = itemView.findViewById(R.id.iv_seckill_more);
            tv_seckill_more = itemView.findViewById(R.id.tv_seckill_more);
        }
    }

    /**
     * DrawPathView shows the picture with its mapped tap areas; GifImageView overlays the animated
     * version for GIF pictures.
     */
    public class ViewHoldImageModule extends RecyclerView.ViewHolder {
        public DrawPathView mDrawPathView;
        public GifImageView mGifImageView;

        public ViewHoldImageModule(View itemView) {
            super(itemView);
            mDrawPathView = itemView.findViewById(R.id.mDrawPathView);
            mGifImageView = itemView.findViewById(R.id.mGifImageView);
        }
    }

    /**
     * Static, so it holds no reference to the adapter; the tab layout is looked up once at
     * creation.
     */
    public static class SpecialRecommendedMenuViewhold extends RecyclerView.ViewHolder {
        public final SlidingTabLayout slidingTabLayout;

        public SpecialRecommendedMenuViewhold(View itemView) {
            super(itemView);
            slidingTabLayout = itemView.findViewById(R.id.mTabLayoutStatic);
        }

    }

    /**
     * Empty holder used for ITEM_NULL rows.
     */
    public class ViewHoldNull extends RecyclerView.ViewHolder {

        public ViewHoldNull(View itemView) {
            super(itemView);
        }
    }


    /**
     * List shared with every group row bind and exposed by getImageList; notifyView clears it once
     * it grows past four times the count of rows after the menu.
     */
    private List<ImageView> imageViewList = new ArrayList<>();

    public List<ImageView> getImageList() {
        return imageViewList;
    }
    /**
     * Counts the rows after the menu row and refreshes that many rows from position 0. Example: 20
     * rows with the menu at 5 give productTopPosition 6 and size 14, so the image list is cleared
     * above 56 views and rows 0 to 13 are refreshed. With no menu row, -1 + 1 = 0 and size is the
     * full row count.
     */
    public void notifyView() {
        int productTopPosition=getProductTopPosition()+1;
        int size= mListObject.size()-productTopPosition;
        if (imageViewList.size()>size*4){
            imageViewList.clear();
        }
        notifyItemRangeChanged(0, size);
    }


    public boolean isMainCategoryError() {
        return isMainCategoryError;
    }

    public void setMainCategoryError(boolean mainCategoryError) {
        isMainCategoryError = mainCategoryError;
    }

    public boolean isLoadMainCategoryResponseWebSuccess() {
        return isLoadMainCategoryResponseWebSuccess;
    }

    public void setLoadMainCategoryResponseWebSuccess(boolean loadMainCategoryResponseWebSuccess) {
        isLoadMainCategoryResponseWebSuccess = loadMainCategoryResponseWebSuccess;
    }

    /**
     * Shared product data for the seckill row's nested adapter; null until products arrive or the
     * row is first bound.
     */
    private List<DecorateModuleSeckillProductInfoModel> seckillProductInfoModelsAdapterData;
    private HomeSeckillTimeAdapter homeSeckillTimeAdapter;
    private HomeSeckillProductAdapter homeSeckillProductAdapter;

    /**
     * Appends products to both the shared list and the adapter when the list exists. On the first
     * call the given list itself becomes the shared list, and it is added to the adapter only if
     * an adapter was already built.
     */
    public void setSeckillProducts(List<DecorateModuleSeckillProductInfoModel> seckillProductInfoModels) {
        if (seckillProductInfoModelsAdapterData != null) {
            seckillProductInfoModelsAdapterData.addAll(seckillProductInfoModels);
            homeSeckillProductAdapter.addAll(seckillProductInfoModels);
        } else {
            seckillProductInfoModelsAdapterData = seckillProductInfoModels;
            if (homeSeckillProductAdapter != null) homeSeckillProductAdapter.addAll(seckillProductInfoModels);
        }
    }

    /** Empties the list and resets the seckill and navigation state, as HomePageAdapter does. */
    public void clearCach() {
        // The rows are emptied and the view refreshed before the state below is reset.
        mListObject.clear();
        notifyDataSetChanged();
        isOnlyUpdatePPTJhide = false;
        positionSkillAndNewUser = -1;
        // Forces the next seckill bind to pick a time again.
        selectSeckillPosition = -1;
        // The next floor bind will again be told it has fresh data.
        isNetLoadSkillAndNewUser = true;
        // The shared product list is emptied and dropped so the next seckill bind starts with a
        // new one.
        if (seckillProductInfoModelsAdapterData != null) {
            seckillProductInfoModelsAdapterData.clear();
            seckillProductInfoModelsAdapterData = null;
        }
        // Dropping both entities discards the saved nested scroll positions.
        navigationRecycleScrollEntity = null;
        seckillRecycleScrollEntity = null;
    }

    /**
     * Empties the product data only when an adapter exists; with no adapter, stored products are
     * kept.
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
     * Moves the time list selection to selectSeckillPosition and rebinds the seckill row; does
     * nothing before the time adapter is built.
     */
    public void selectSeckillTime() {
        if (homeSeckillTimeAdapter != null) {
            homeSeckillTimeAdapter.setSelectPosition(selectSeckillPosition);
            notifyItemChanged(seckillItemPostion);
        }
    }

    /**
     * Position of the shown seckill-and-new-user floor, or -1 when absent; the countdown methods
     * index mListObject with it.
     */
    private int positionSkillAndNewUser = -1;
    /**
     * True until the floor bind has passed fresh data once.
     */
    private boolean isNetLoadSkillAndNewUser = true;

    public int getPositionSkillAndNewUser() {
        return positionSkillAndNewUser;
    }

    public void setPositionSkillAndNewUser(int positionSkillAndNewUser) {
        this.positionSkillAndNewUser = positionSkillAndNewUser;
    }

    /**
     * elapsedRealtime stamp of the last countdown tick; -1 means the countdown is stopped.
     */
    private long currentTimeFromSystemClock = -1;

    public long getCurrentTimeFromSystemClock() {
        return currentTimeFromSystemClock;
    }

    public void setCurrentTimeFromSystemClock(long currentTimeFromSystemClock) {
        this.currentTimeFromSystemClock = currentTimeFromSystemClock;
    }

    /**
     * When not -1, getProductTopPosition returns it directly as the menu row position instead of
     * searching.
     */
    int menuPosition = -1;

    public int getMenuPosition() {
        return menuPosition;
    }

    public void setMenuPosition(int menuPosition) {
        this.menuPosition = menuPosition;
    }

    /**
     * True until setupTabLayout has run its first-time setup; setInitTable(true) makes the next
     * call run it again.
     */
    private boolean isInitTable = true;

    public boolean isInitTable() {
        return isInitTable;
    }

    public void setInitTable(boolean InitTable) {
        this.isInitTable = InitTable;
    }

    /**
     * Builds a script through H5IntenfaceManager from the user id, token and fixed client and
     * device strings, and runs it by loading it as a URL into the given web view.
     */
    private void sendH5data(WebView mWebView) {
        String memberId = UserSpreManager.getInstance().getUserId();
        String token = UserSpreManager.getInstance().getToken();
        String clientId = "Android";
        String deviceType = "Android";

        String js = H5IntenfaceManager.getMemberId(memberId, token, clientId, deviceType);
        mWebView.loadUrl(js);
    }

    /**
     * Tab layout and menu list from the latest menu bind; the tab listener reads both.
     */
    SlidingTabLayout mTabLayoutStatic;
    List<ActivityRecommendMenu> mTbList;
    /**
     * True after updateTableItem requests a tab selection; the listener passes it to the callback
     * once and then clears it.
     */
    boolean fromOut = false;

    /**
     * On first use, clears old tabs and sets the layout to screen width. Tabs are built only when
     * the layout has none, with tab 0 selected and the listener added on each build; a pending
     * request from updateTableItem then selects selectTabposition if that tab exists.
     */
    public void setupTabLayout(List<ActivityRecommendMenu> tbList, SlidingTabLayout tbLayout) {
        this.mTbList = tbList;
        mTabLayoutStatic = tbLayout;
        //这里第一次加载时候 才进行处理
        if (isInitTable) {
            if (mTabLayoutStatic.getTabCount() > 0) {
                mTabLayoutStatic.removeAllTabs();
            }
            ViewGroup.LayoutParams params = mTabLayoutStatic.getLayoutParams();
            params.width = Tool.getScreenWidth(mContext);
            mTabLayoutStatic.setLayoutParams(params);
            fromOut = false;
            isInitTable = false;
        }
        // Tabs come from the menu list, and the first is selected as it is added.
        if (mTabLayoutStatic.getTabCount() <= 0) {
            mTabLayoutStatic.setSlideHeightAndWidhth(Utils.dip2px(mContext, 0), Utils.dip2px(mContext, 0));
            for (int i = 0; i < mTbList.size(); i++) {
                mTabLayoutStatic.addTab(mTabLayoutStatic.newTab().setCustomView(getTabView(i, mTbList.get(i))), i == 0);
            }
            mTabLayoutStatic.addOnTabSelectedListener(listener);
            mTabLayoutStatic.setRealTablayoutWidth(Tool.getScreenWidth(mContext));
        }

        if (fromOut && mTabLayoutStatic.getTabCount() > selectTabposition) {
            //设置Tabs默认选中哪项
            mTabLayoutStatic.getTabAt(selectTabposition).select();
        }
    }

    /**
     * Restyles the selected tab's title and description, resets every other tab with a custom
     * view, then reports the menu entry, its index and fromOut to the listener.
     */
    TabLayout.BaseOnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            for (int i = 0; i < mTbList.size(); i++)
                if (i == tab.getPosition()) {
                    // 选中改变字体颜色
                    if (mTabLayoutStatic.getTabCount() > i) {
                        TextView tabTextView = (TextView) ((mTabLayoutStatic).getTabAt(i).getCustomView()).findViewById(R.id.homeTitle);
                        TextView tabDecribeTextView = (TextView) ((mTabLayoutStatic).getTabAt(i).getCustomView()).findViewById(R.id.homeDescribe);
                        tabTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                        tabTextView.setBackgroundResource(R.drawable.bg_home_static_table_menu);
                        tabDecribeTextView.setTextColor(mContext.getResources().getColor(R.color.color_FFF43A36));
                    }
                } else {
                    if (mTabLayoutStatic.getTabCount() > i) {
                        TextView tabTextView = (TextView) (mTabLayoutStatic.getTabAt(i).getCustomView()).findViewById(R.id.homeTitle);
                        TextView tabDecribeTextView = (TextView) (mTabLayoutStatic.getTabAt(i).getCustomView()).findViewById(R.id.homeDescribe);
                        tabTextView.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                        tabTextView.setBackgroundResource(R.color.transparent);
                        tabDecribeTextView.setTextColor(mContext.getResources().getColor(R.color.color_FF9A9A9A));
                    }
                }
            if (null != homeAdapterListener) {
                // Range check on the tab index before reading mTbList; fromOut is cleared after
                // being reported once.
                if (mTbList.size() > tab.getPosition() && tab.getPosition() >= 0) {
                    homeAdapterListener.specialRecommendedMenuClick(mTbList.get(tab.getPosition()), tab.getPosition(), fromOut);
                    if (fromOut) {
                        fromOut = false;
                    }
                }
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        // Reselecting a tab reports it again without restyling.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            if (null != homeAdapterListener && tab != null && tab.getPosition() >= 0 && mTbList != null && mTbList.size() > tab.getPosition()) {
                homeAdapterListener.specialRecommendedMenuClick(mTbList.get(tab.getPosition()), tab.getPosition(), fromOut);
                if (fromOut) {
                    fromOut = false;
                }
            }
        }
    };

    /**
     * Tab 0 starts in the selected style because it is selected as it is added; the layout is
     * inflated without a parent.
     */
    public View getTabView(int position, ActivityRecommendMenu menu) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_special_recommended_menu, null);
        TextView tv = v.findViewById(R.id.homeTitle);
        TextView tvDecribe = v.findViewById(R.id.homeDescribe);
        if (position == 0) {
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.bg_home_static_table_menu);
            tvDecribe.setTextColor(mContext.getResources().getColor(R.color.color_FFF43A36));
        }
        // The name is cut to 4 characters and the description to 6, so "ABCDEFG" shows as "ABCD".
        tv.setText("" + (menu.getMenuName().length() > 4 ? menu.getMenuName().substring(0, 4) : menu.getMenuName()));
        tvDecribe.setText("" + (menu.getMenuIntroduction().length() > 6 ? menu.getMenuIntroduction().substring(0, 6) : menu.getMenuIntroduction()));
        return v;
    }

    /**
     * One countdown tick: subtracts the time elapsed since the last stamp from the floor's
     * countdown and refreshes that row with a payload. It does nothing while the stamp is -1 or no
     * floor position is stored.
     */
    public void setCurturnTimePlu() {
        if (currentTimeFromSystemClock == -1) return;
        if (positionSkillAndNewUser != -1 && mListObject.size() > positionSkillAndNewUser) {
            if (mListObject.get(positionSkillAndNewUser) instanceof DecorateModuleListModel) {
                long turnTimeFromSystemClock = SystemClock.elapsedRealtime();
                DecorateModuleListModel decorateModuleListModel = (DecorateModuleListModel) mListObject.get(positionSkillAndNewUser);
                if (DecorateModuleListModel.MODULETYPE_SECKILL_AND_NEW_USER.equals(decorateModuleListModel.getModuleType())) {
                    if (decorateModuleListModel.getSeckillNewPeopleModuleView() != null && decorateModuleListModel.getSeckillNewPeopleModuleView().getSeckillInfo() != null) {
                        // A countdown still at -1 is first filled from the server times; if it
                        // stays -1, ticking stops.
                        if (decorateModuleListModel.getSeckillNewPeopleModuleView().getSeckillInfo().getCountDown() == -1) {
                            setCountDown(decorateModuleListModel.getSeckillNewPeopleModuleView().getSeckillInfo());
                        }
                        if (decorateModuleListModel.getSeckillNewPeopleModuleView().getSeckillInfo().getCountDown() == -1) {
                            currentTimeFromSystemClock = -1;
                            return;
                        }
                        // Example: countdown 60000 ms, last stamp 1000 and now 2000 give a
                        // difference of 1000, so the countdown becomes 59000 and the stamp moves
                        // to 2000.
                        long difference = turnTimeFromSystemClock - currentTimeFromSystemClock;
                        long countDown = decorateModuleListModel.getSeckillNewPeopleModuleView().getSeckillInfo().getCountDown() - difference;
                        decorateModuleListModel.getSeckillNewPeopleModuleView().getSeckillInfo().setCountDown(countDown);
                        mListObject.set(positionSkillAndNewUser, decorateModuleListModel);
                        // At zero or below, the listener gets the floor view and its position.
                        if (countDown <= 0) {
                            currentTimeFromSystemClock = -1;
                            if (null != homeAdapterListener) {
                                homeAdapterListener.onSkillAndNewUserCountDownUpdate(decorateModuleListModel.getSeckillNewPeopleModuleView(), positionSkillAndNewUser);
                            }
                        }
                    }
                }
                // A countdown that reached zero keeps the ticks stopped until new data comes.
                if (currentTimeFromSystemClock != -1) {
                    currentTimeFromSystemClock = turnTimeFromSystemClock;
                }
                // The payload "1" marks a partial change; this adapter has no payload-aware bind,
                // so RecyclerView's default passes it to the normal onBindViewHolder.
                if (mListObject.size() > positionSkillAndNewUser)
                    notifyItemChanged(positionSkillAndNewUser, "1");
            }

        }
    }


    /**
     * Stores new seckill info in the floor, restarts the countdown clock and marks fresh data for
     * the next bind. It returns when the stored position is past the end or holds another kind of
     * row.
     */
    public void updateSkillAndNewUser(DecorateModuleSkillAndNewPeopleModel.SeckillInfo SeckillInfo) {
        if (mListObject.size() <= positionSkillAndNewUser) {
            return;
        }
        if (!(mListObject.get(positionSkillAndNewUser) instanceof DecorateModuleListModel)) {
            return;
        }
        DecorateModuleListModel decorateModuleListModel = (DecorateModuleListModel) mListObject.get(positionSkillAndNewUser);
        if (DecorateModuleListModel.MODULETYPE_SECKILL_AND_NEW_USER.equals(decorateModuleListModel.getModuleType())) {
            decorateModuleListModel.getSeckillNewPeopleModuleView().setSeckillInfo(SeckillInfo);
            // Setting the stamp lets setCurturnTimePlu ticks run.
            currentTimeFromSystemClock = SystemClock.elapsedRealtime();
            isNetLoadSkillAndNewUser = true;
            mListObject.set(positionSkillAndNewUser, decorateModuleListModel);
            notifyItemChanged(positionSkillAndNewUser, "1");
        }

    }
    /**
     * Type "1" counts down to the end time and type "2" to the begin time, both relative to the
     * server's current time. The countdown is set only while still -1 and when the difference is
     * positive. Example: begin 5000 and server time 2000 with type "2" give 3000.
     */
    public void setCountDown(DecorateModuleSkillAndNewPeopleModel.SeckillInfo  seckillInfo) {
        //设置倒计时
        if ("1".equals(seckillInfo.getType())) {
            long countDown = seckillInfo.getEndTime() - seckillInfo.getSystemCurrentTime();
            if (countDown > 0 && seckillInfo.getCountDown() == -1L) {
                seckillInfo.setCountDown(countDown);
            }
        } else if ("2".equals(seckillInfo.getType())) {
            long countDown = seckillInfo.getBeginTime() - seckillInfo.getSystemCurrentTime();
            if (countDown > 0 && seckillInfo.getCountDown() == -1L) {
                seckillInfo.setCountDown(countDown);
            }
        }
    }

    private int updataSize = 0;

    /**
     * Records the tab to select, marks the request, and rebinds the menu row so setupTabLayout
     * applies the selection; with no menu row nothing is rebound.
     */
    public void updateTableItem(int positionTable, int positionList) {
        this.selectTabposition = positionTable;
        fromOut = true;
        int productTopPosition = getProductTopPosition();
        if (productTopPosition != -1) {
            notifyItemChanged(productTopPosition);
        }
    }

    /**
     * Without a menu row this falls back to setData. Otherwise it copies the rows, removes
     * product-type rows when clearData is true, appends the models and replaces the list contents
     * in place.
     */
    public synchronized void updateProduct(List<Object> models, boolean clearData) {
        int productTopPosition = getProductTopPosition();
        if (productTopPosition == -1) {
            setData(models);
            return;
        }
        synchronized (lock) {
            List<Object> listObject = new ArrayList<>();
            listObject.addAll(mListObject);
            if (clearData) {
                Iterator<Object> iterator = listObject.listIterator();
                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    // These four classes count as product rows; every other row, such as the menu
                    // or module rows, is kept.
                    if (obj instanceof HomeSeeMoreView || obj instanceof CustomListResponse || obj instanceof NomoreData || obj instanceof EmptyPage) {
                        iterator.remove();
                    }
                }
            }
            int beforeSize = mListObject.size();
            listObject.addAll(models);
            mListObject.clear();
            mListObject.addAll(listObject);
            // After clearing, rows from just below the menu are refreshed with payload "1",
            // passing the full list size as the count; without clearing, the new rows are reported
            // as inserted at the old end.
            if (clearData) {
                notifyItemRangeChanged(productTopPosition + 1, mListObject.size(), "1");
            } else {
                notifyItemRangeInserted(beforeSize, models.size());
            }
        }

    }


    /**
     * Returns menuPosition when set; otherwise searches under the lock for the first menu module
     * row and returns its index, or -1 when none is found.
     */
    public int getProductTopPosition() {
        int productTopPosition = menuPosition;
        if (productTopPosition == -1) {
            synchronized (lock) {
                for (int i = 0; i < mListObject.size(); i++) {
                    if (mListObject.get(i) instanceof DecorateModuleListModel) {
                        DecorateModuleListModel decorateModuleListModel = (DecorateModuleListModel) mListObject.get(i);
                        if (DecorateModuleListModel.MODULETYPE_SPECIAL_RECOMMENDED_MENU_MODULE.equals(decorateModuleListModel.getModuleType())) {
                            productTopPosition = i;
                            break;
                        }
                        productTopPosition = -1;
                    } else {
                        productTopPosition = -1;
                    }
                }
            }

        }
        return productTopPosition;
    }

    /**
     * Replaces the brand list of a popular brand row at a valid position and refreshes it with a
     * payload; other positions and row kinds are ignored.
     */
    public void updatePopularBrand(int position, List<BrandView> brandViews) {
        if (mListObject.size() > position && position >= 0) {
            if (mListObject.get(position) instanceof DecorateModuleListModel) {
                DecorateModuleListModel decorateModuleListModel = (DecorateModuleListModel) mListObject.get(position);
                if (DecorateModuleListModel.MODULETYPE_POPULAR_BRAND.equals(decorateModuleListModel.getModuleType())) {
                    decorateModuleListModel.setHotBrandViewList(brandViews);
                    mListObject.set(position, decorateModuleListModel);
                    notifyItemChanged(position, "1");
                }
            }
        }
    }


    /**
     * Saved nested scroll states, created on first bind and dropped by clearCach.
     */
    private RecycleScrollEntity navigationRecycleScrollEntity;
    private RecycleScrollEntity seckillRecycleScrollEntity;

    /**
     * h5与客服端交互
     */
    WebviewInterfaceLister myScrollerLister = new WebviewInterfaceLister() {
        @Override
        public void scrollY(float y) {
        }

        // The page's height report arms both reload gates and rebinds every web view row, so each
        // reloads its page on that bind.
        @Override
        public void setBottomHeight(int height) {
            canReloadNewuser = true;
            canReload = true;
            for (int i = 0; i < mListObject.size(); i++) {
                if (mListObject.get(i) instanceof MainCategoryResponse || mListObject.get(i) instanceof ThemePavilionModel) {
                    notifyItemChanged(i);
                }
            }
        }

        // When T is "1" the sliding web view gets sliding-around turned on, otherwise off; views
        // of any other class are ignored.
        @Override
        public void requestDisallowInterceptTouch(String T, View v) {
            if (v instanceof RecyclerViewFitWebSlidingView) {
                RecyclerViewFitWebSlidingView newUserWebView = (RecyclerViewFitWebSlidingView) v;
                if ("1".equals(T)) {
                    newUserWebView.setNeedSlidingAround(true);
                } else {
                    newUserWebView.setNeedSlidingAround(false);
                }
            }
        }
    };

}
