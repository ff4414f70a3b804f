/*
 * Shows a paged list of hot-selling products for one category id read from the fragment arguments,
 * with an optional ad banner block at its head. A load starts in refreshData, which asks for
 * banner ads first and then, whether that call succeeds or fails, calls findHotRecommendProduct
 * for currentPage. That second reply fills objectList, passes it to the adapter, and sets the
 * empty page and footer. isLoadding stops overlapping refreshes until the product reply arrives,
 * and currentPage, pageSize and totalSize carry paging state between pull-to-refresh and
 * load-more. The first load comes from afterView or setUserVisibleHint once the view exists.
 */
package com.jq.mz.fragments.hotSellingList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.HotSellingListAdaper;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.HotSellingListListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.FindHotRecommendProductRequest;
import com.jq.mz.network.models.requests.GetProductCategoryAdManageRequest;
import com.jq.mz.network.models.responses.FindHotRecommendProductItemResponse;
import com.jq.mz.network.models.responses.FindHotRecommendProductResponse;
import com.jq.mz.network.models.responses.GetProductCategoryAdManageResponse;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBar2;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_hot_selling_list)
public class HotSellingListFragment extends BaseFragment {

	/**
	 * 货源市场主营的二级id
	 */
	public static final String SOURCE_PRODUCT_TYPE_ID = "sourceProductTypeId";

	@ViewById(R.id.mNavbar)
	NavBar2 mNavbar;
	@ViewById(R.id.mAutoLoadRecycler)
	AutoLoadMoreRecyclerView mAutoLoadRecycler;
	/**
	 * Built in initView with the three listener fields below, so those fields are already set when
	 * afterView runs.
	 */
	HotSellingListAdaper hotSellingListAdaper;

	@ViewById(R.id.emptyView)
	ViewStub emptyViewStub;
	/**
	 * Inflated from emptyViewStub on the first showEmptyPage call, then only toggled between
	 * visible and gone.
	 */
	private View emptyView;
	@ViewById(R.id.viewstub_gotop)
	ViewStub viewstub_gotop;
	private View viewGotoTop;
	@ViewById(R.id.noMoreItem)
	TextView noMoreItem;

	//分页操作参数 BEGIN
	private int currentPage = 0;
	/**
	 * pageSize is the item count of the latest product reply and totalSize is the parsed totals
	 * string: a reply of 10 items with totals "35" gives 10 and 35, and because 10 < 35 the list
	 * is marked fully loaded.
	 */
	private int pageSize = 0;
	private int totalSize = 0;
	/**
	 * Holds only what the next adapter.addAll should append: on refresh, the banner response plus
	 * the first page; on load-more it is cleared first, so it holds just the new page.
	 */
	private List<Object> objectList = new ArrayList<>();
	//分页操作参数 END

	private String sourceProductTypeId;//货源市场主营的二级id

	/**
	 * 是否需要再跳转到Fragment的时候刷新数据
	 */
	private boolean needLoadFragment = false;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@AfterViews
	void afterView() {

		// Read before initView and the load checks so that refreshData sends the current id.
		sourceProductTypeId = getArguments().getString(SOURCE_PRODUCT_TYPE_ID);

		initView();

		initEvent();

		//第一次加载Fragment的时候刷新数据
		if (needLoadFragment) {
			// Cleared before loading so that one setIsloadFirst call forces exactly one load in
			// afterView, even when the id is empty.
			needLoadFragment = false;
			refreshData();
		}

		//刚开始就在可视窗口的Fragment就需要首次加载,还要判断sourceProductId是不是有值,有值才加载
		if (getUserVisibleHint() && !TextUtils.isEmpty(sourceProductTypeId)) {
			// The size check skips the load when items are still held, for example when the view
			// is recreated while the fragment instance is kept.
			if (objectList.size() == 0) refreshData();
		}

	}

	/**
	 * 设置是否需要加载Fragment,加载Fragment的时候就会刷新数据
	 */
	public void setIsloadFirst() {
		// Only takes effect on the next afterView, so it must be called before the view is
		// created.
		needLoadFragment = true;
	}

	/**
	 * 用来判断刚开始就在显示窗口的第一个Fragment
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// This can run before the view exists; the getView check then leaves the first load to
		// afterView.
		sourceProductTypeId = getArguments().getString(SOURCE_PRODUCT_TYPE_ID);

		if (isVisibleToUser) {
			if (getView() != null) {
				//必须要加载过Fragment才刷新数据
				if (!TextUtils.isEmpty(sourceProductTypeId)) {
					if (objectList.size() == 0) refreshData();
				}
			}
		}
	}

	/**
	 * Set by refreshData and cleared by either product reply. findHotRecommendProduct does not
	 * check it, so load-more requests are not blocked by it.
	 */
	private boolean isLoadding = false;

	private void initView() {
		mNavbar.setVisibility(View.GONE);

		// Footer starts hidden; the first product reply decides whether to show it.
		mAutoLoadRecycler.setHideFootView(true);
		mAutoLoadRecycler.setNomoreText(getString(R.string.hot_selling_bottom_no_more));
		mAutoLoadRecycler.setBackgroundResource(R.drawable.bg_hot_selling_list);
		mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
		hotSellingListAdaper = new HotSellingListAdaper(selectAreaClickListener, onBannerListener, hotSellingListener);
		mAutoLoadRecycler.setAdapter(hotSellingListAdaper);
	}

	private void initEvent() {

		mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
			@Override
			public void onRefreshBegin() {

				//刷新
				currentPage = 0;
				// The list and adapter are emptied before refreshData so that the adapter rebuilds
				// from item 0 with the new banner and page.
				objectList.clear();
				hotSellingListAdaper.clear();
				hotSellingListAdaper.setProductPositionFirst(-1);
				refreshData();

			}

			@Override
			public void onLoadMoreBegin() {
				// When the last reply held fewer items than totals reported, the list is marked
				// fully loaded and no request is sent. Otherwise the page advances and objectList
				// is emptied so that only the new page is appended.
				if (pageSize < totalSize) {
					mAutoLoadRecycler.setLoadAll(true);
					return;
				}
				currentPage++;
				objectList.clear();
				findHotRecommendProduct();
			}

			@Override
			public void setScrollY(float posY) {
				// Hides the go-top button only when the layout manager reports a first visible
				// item (index 0 or more).
				int itemPosition = ((LinearLayoutManager) mAutoLoadRecycler.getLayoutManager()).findFirstVisibleItemPosition();
				if (itemPosition < 0) {
					return;
				}
				hideGoTop();
			}
		});
	}

	private void refreshData() {
		if (isLoadding) {
			return;
		}
		isLoadding = true;
		showProgress();
		String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
		// The second constructor argument "12" is sent exactly as written.
		final GetProductCategoryAdManageRequest getProductCategoryAdManageRequest = new GetProductCategoryAdManageRequest(sourceProductTypeId, "12", memberId);

		addSubscription(new InterfaceManager().getProductCategoryAdManage(getProductCategoryAdManageRequest, new ResultResponseListener<GetProductCategoryAdManageResponse>() {
			@Override
			public void success(GetProductCategoryAdManageResponse object, String totals, String code, String msg) {
				if (hotSellingListAdaper != null) {
					hotSellingListAdaper.setStartBanner(true);
				}
				// The ad response is added only when it has ads. When added, it becomes adapter
				// item 0, which OnBannerClick relies on.
				if (object.getAdList().size() > 0) {
					objectList.add(object);
				}
				findHotRecommendProduct();
			}

			@Override
			public void fialed(String code, String msg, boolean isNetWork) {
				// A banner failure still loads the products, so the list does not depend on the ad
				// call.
				findHotRecommendProduct();
			}
		}));
	}

	private void findHotRecommendProduct() {
		String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();

		final FindHotRecommendProductRequest findHotRecommendProductRequest = new FindHotRecommendProductRequest();
		findHotRecommendProductRequest.setSourceProductTypeId(sourceProductTypeId);
		findHotRecommendProductRequest.setCurrentPage(String.valueOf(currentPage));
		findHotRecommendProductRequest.setMemberId(memberId);

		addSubscription(new InterfaceManager().findHotRecommendProduct(findHotRecommendProductRequest, new ResultResponseListener<FindHotRecommendProductResponse>() {
			@Override
			public void success(FindHotRecommendProductResponse object, String totals, String code, String msg) {
				// mAutoLoadRecycler is null after onDestroyView, so a reply that arrives after the
				// view is gone is dropped.
				if (mAutoLoadRecycler == null) {
					return;
				}
				//加载第一页的时候通知热销列表主页面更新了
				if (currentPage == 0 && getParentFragment() instanceof HotSellingListParentFragment) {
					((HotSellingListParentFragment) getParentFragment()).setTitleAndSubTitle(object.getTitle(), object.getSubTitle());
				}
				pageSize = object.getDataList().size();
				// Integer.valueOf throws NumberFormatException if totals is not a plain integer.
				totalSize = Integer.valueOf(totals);
				hideProgress();
				mAutoLoadRecycler.refreshCompleted();
				objectList.addAll(object.getDataList());
				if (pageSize < totalSize) {
					mAutoLoadRecycler.setLoadAll(true);
				}
				hotSellingListAdaper.addAll(objectList);
				// The empty page appears only on page 0; an empty later page keeps the existing
				// items on screen.
				if (currentPage == 0 && objectList.size() == 0) {
					showEmptyPage(false);
				} else {
					hideEmptyPage();
				}
				isLoadding = false;

				//首次加载判断是否显示footview
				if (currentPage == 0) {
					// 防止数据全部显示完成之后显示footview,防止底部空白
					mAutoLoadRecycler.setHideFootView(true);
					// The 500 ms delay lets the new items lay out before the heights are compared.
					// The footer stays hidden when the content is shorter than the container, so
					// no blank footer sits under a short list.
					mAutoLoadRecycler.getRecycleView().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (mAutoLoadRecycler == null) {
								return;
							}
							//在加载数据之后更新mRecycleerView的高度
							if (mAutoLoadRecycler.getRecycleView().getHeight() < mAutoLoadRecycler.getHeight()) {
								mAutoLoadRecycler.setHideFootView(true);
							} else {
								mAutoLoadRecycler.setHideFootView(false);
							}
						}
					}, 500l);
				} else {
					mAutoLoadRecycler.setHideFootView(false);
				}
			}

			@Override
			public void fialed(String code, String msg, boolean isNetWork) {
				// Cleared before the null check so that a failure after the view is destroyed does
				// not leave refreshData locked.
				isLoadding = false;
				if (mAutoLoadRecycler == null) {
					return;
				}
				hideProgress();
				mAutoLoadRecycler.refreshCompleted();
				// Still passes objectList, so a banner fetched on refresh is shown even when the
				// product call fails.
				hotSellingListAdaper.addAll(objectList);
				if (currentPage == 0 && objectList.size() == 0) {
					showEmptyPage(false);
				} else {
					hideEmptyPage();
				}
				// Steps back one page so that the next load-more asks for the same page again;
				// page 0 is never made negative.
				if (currentPage > 0) {
					currentPage--;
				}
			}
		}));
	}

	/**
	 * The views are set up only on the first inflation. Later calls just make the view visible, so
	 * their isMine value has no effect.
	 */
	private void showEmptyPage(boolean isMine) {
		if (emptyView != null) {
			emptyView.setVisibility(View.VISIBLE);
			return;
		}

		emptyView = emptyViewStub.inflate();
		ImageView ivNoData = (ImageView) emptyView.findViewById(R.id.imageView50);
		TextView txtGoshopping = (TextView) emptyView.findViewById(R.id.txtGoshopping);
		txtGoshopping.setVisibility(View.VISIBLE);

		if (isMine) {
			txtGoshopping.setVisibility(View.VISIBLE);
		} else {
			txtGoshopping.setVisibility(View.GONE);
		}
		// "点击刷新" is the label text; tapping it calls refreshData.
		txtGoshopping.setText("点击刷新");
		ivNoData.setImageResource(R.drawable.icon_empty_order);

		txtGoshopping.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refreshData();
			}
		});
	}

	private void hideEmptyPage() {
		if (emptyView != null) {
			emptyView.setVisibility(View.GONE);
		}
	}

	private void showGoTop() {
		if (viewGotoTop != null) {
			viewGotoTop.setVisibility(View.VISIBLE);
			return;
		}
		// The stub is inflated once; its button scrolls the list to the top.
		viewGotoTop = viewstub_gotop.inflate();

		viewGotoTop.findViewById(R.id.gototop).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//点击置顶
				mAutoLoadRecycler.scrollTop();
			}
		});
	}

	private void hideGoTop() {
		if (viewGotoTop != null) {
			viewGotoTop.setVisibility(View.GONE);
		}
	}

	SelectAreaClickListener selectAreaClickListener = new SelectAreaClickListener() {
		@Override
		public void selectAreaClick(ModuleMapListModel decoration) {

		}

		@Override
		public void selectAreaClick(ModuleMapListModel decoration, DecorateModuleListModel model) {
			String linkType = decoration.getLinkType();
			String linkValue = decoration.getLinkValue();
			String linkUrl = decoration.getLinkUrl();
			if (TextUtils.isEmpty(linkType)) return;
			// Integer.valueOf throws if linkType is not numeric; empty values return earlier.
			new IntentMethod().intentResourceStateDecorationMethod((BaseActivity)getActivity(),Integer.valueOf(linkType), linkValue, linkUrl, decoration);
		}

		// Same reset as pull-to-refresh, so the adapter can ask the fragment to reload from page
		// 0.
		@Override
		public void refreshCurData() {
			//刷新
			currentPage = 0;
			objectList.clear();
			hotSellingListAdaper.clear();
			hotSellingListAdaper.setProductPositionFirst(-1);
			refreshData();
		}
	};


	OnBannerListener onBannerListener = new OnBannerListener() {
		@Override
		public void OnBannerClick(int position) {
			// Item 0 is the ad response only when refreshData added one. position indexes that
			// response's ad list.
			Object object = hotSellingListAdaper.get(0);
			if (object instanceof GetProductCategoryAdManageResponse){
				AdBrandListModel adBrandListModel = ((GetProductCategoryAdManageResponse) object).getAdList().get(position);
				if (TextUtils.isEmpty(adBrandListModel.getLinkType())) return;
				new IntentMethod().intentResourceBannerMethod((BaseActivity) getActivity(),Integer.valueOf(adBrandListModel.getLinkType()), adBrandListModel.getLinkValue());
			}
		}
	};


	HotSellingListListener hotSellingListener = new HotSellingListListener() {
		@Override
		public void setItemClickListener(FindHotRecommendProductItemResponse findHotRecommendProductItemResponse) {
			Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
			// The product id is sent under the extra name "propValId", with an empty
			// activityAreaId.
			intent.putExtra("propValId", String.valueOf(findHotRecommendProductItemResponse.getProductId()));
			intent.putExtra("activityAreaId", "");
			intent.putExtra("sourceNicheId", findHotRecommendProductItemResponse.getSourceNicheId());
			startActivity(intent);
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
