/*
 * Shows one tab of product coupons in a paged pull-to-refresh list, filtered by the type id passed
 * in the fragment arguments. Data comes either from a response the parent put in the arguments,
 * used once when setIsloadFirst was called before the views were bound, or from
 * getProductCouponList, which requests page currentPage and appends the result to the adapter. The
 * isLoadding flag stops a second list request from starting while one is in flight, and
 * currentPage steps back after a failed page. Tapping a row's right button either opens product
 * detail or, for a logged-in user, claims the coupon and updates that row through the adapter.
 */
package com.jq.mz.fragments.CouponRedemptionCentre;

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
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.adapters.MerchandiseCouponAdaper;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.MerchandiseCouponListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.api.ResponseCodeCommonManager;
import com.jq.mz.network.models.requests.GetProductCouponListRequest;
import com.jq.mz.network.models.responses.GetProductCouponListBean;
import com.jq.mz.network.models.responses.GetProductCouponListResponse;
import com.jq.mz.network.models.responses.ReceiveCouponResponse;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 描述：优惠券领取tab公用fragment
 */

@EFragment(R.layout.fragment_merchandise_coupon)
public class MerchandiseCouponFragment extends BaseFragment {


		@ViewById(R.id.mNavbar)
		NavBar2 mNavbar;
		@ViewById(R.id.mAutoLoadRecycler)
		AutoLoadMoreRecyclerView mAutoLoadRecycler;

		@ViewById(R.id.emptyView)
		ViewStub emptyViewStub;
		@ViewById(R.id.viewstub_gotop)
		ViewStub viewstub_gotop;
		/**
		 * Zero-based page index sent with each request; only page 0 can add the EmptyPage
		 * placeholder or show the empty view.
		 */
		private int currentPage = 0;
		/**
		 * Number of items in the last response; compared with totalSize to decide whether the list
		 * is marked fully loaded.
		 */
		private int pageSize = 0;
		/**
		 * Server totalCount from the last successful request, or a fixed 10 when the parent's data
		 * was used.
		 */
		private int totalSize = 0;
		/**
		 * Batch handed to the adapter on the next addAll; it is cleared before a refresh and
		 * before each next page, so it holds only the rows being appended.
		 */
		private List<Object> objectList = new ArrayList<>();
		/**
		 * Set by setIsloadFirst and consumed once in afterView, which then prefers the parent's
		 * response over a request.
		 */
		private boolean needLoadFragment = false;

		/**
		 * True while a list request is pending; getProductCouponList returns at once while it is
		 * set.
		 */
		private boolean isLoadding = false;
		/**空页面*/
		private View emptyView;
		private boolean isAdvance = false;
		/**
		 * Adapter position of the row whose coupon is being claimed; -1 until a claim starts, and
		 * the claim callbacks skip the row update while it is -1.
		 */
		private int selectPosition=-1;

		private View viewGotoTop;
		@ViewById(R.id.noMoreItem)
		TextView noMoreItem;

		//带过来的数据
		GetProductCouponListResponse fromParentResponse;

		private String brandTeamTypeId;

		/**
		 * Row that the claim callbacks update; a later tap replaces it, so the callback updates
		 * the row stored last.
		 */
		GetProductCouponListBean modelSelect;
		MerchandiseCouponAdaper mAdaper;

		@Override
		public void onCreate(@Nullable Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
		}

		/*布局加载完成回调*/
		@AfterViews
		void afterView() {

				// Reads the arguments directly, so the fragment must be created with arguments or
				// this call throws.
				brandTeamTypeId= getArguments().getString("merchandise_coupon_type_id");

				Serializable mSerializable=getArguments().getSerializable("ProductCouponListResponse");
				// instanceof is false for null, so a missing entry leaves fromParentResponse null.
				if(mSerializable!=null &&mSerializable instanceof GetProductCouponListResponse){
						this.fromParentResponse=(GetProductCouponListResponse) mSerializable;
				}

				initView();
				initEvent();
				if (needLoadFragment) {
						this.needLoadFragment = false;
						if(fromParentResponse!=null){
								//优先使用带过来的数据
								initParentData(fromParentResponse);
						} else {
								getProductCouponList();
						}
				}

				// Loads when the tab is already visible and objectList is still empty. If the
				// branch above already started a request, isLoadding makes this call return; a
				// parent response with no products still adds an EmptyPage and so does not trigger
				// it.
				if(getUserVisibleHint()&&(!TextUtils.isEmpty(brandTeamTypeId))&&objectList.size()==0){
						getProductCouponList();
				}
		}

		/**设置加载标的*/
		public void setIsloadFirst() {
				this.needLoadFragment = true;

		}

		/**使用fragmentpager的情况下，使用这个设置隐藏与显示*/
		@Override
		public void setUserVisibleHint(boolean isVisibleToUser) {
				super.setUserVisibleHint(isVisibleToUser);
				// Re-read here because the pager can call this before afterView has run.
				brandTeamTypeId= getArguments().getString("merchandise_coupon_type_id");
				// getView() != null means the views are bound; if they are not, afterView makes
				// the same check later.
				if (isVisibleToUser && getView() != null && (!TextUtils.isEmpty(brandTeamTypeId)) && objectList.size() == 0) {
						getProductCouponList();
				}
		}

		/**初始化控件*/
		private void initView() {
				mNavbar.setVisibility(View.GONE);
				mAutoLoadRecycler.setNomoreText(getString(R.string.no_more_coupon));
				mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
				mAutoLoadRecycler.setAdapter(mAdaper = new MerchandiseCouponAdaper(newBrandGroupListener));

		}

		/**初始化控件事件*/
		private void initEvent() {

				mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
						@Override
						public void onRefreshBegin() {
								// A refresh starts over from page 0 with an empty list and
								// adapter.
								currentPage = 0;
								objectList.clear();
								mAdaper.clear();
								getProductCouponList();

						}

						@Override
						public void onLoadMoreBegin() {
								// With pageSize 6 and totalSize 20 the list is marked fully loaded
								// with no request; with pageSize 10 and totalSize 10 the next page
								// is fetched.
								if (pageSize < totalSize) {
										mAutoLoadRecycler.setLoadAll(true);
								} else {
										currentPage++;
										// Cleared so that addAll in the response handler appends
										// only the new page.
										objectList.clear();
										getProductCouponList();
								}


						}

						@Override
						public void setScrollY(float scrollY) {
								int fristItem=((LinearLayoutManager)mAutoLoadRecycler.getLayoutManager()).findFirstVisibleItemPosition();
								// A negative position means no item is visible, and the go-top
								// button is left as it is.
								if(fristItem<0){
										return;
								}

								// The go-top button appears once the list has scrolled farther
								// than one screen height.
								if(scrollY> Tool.getScreenHeight(getActivity())){
										showGoTop();
								}else{
										hideGoTop();
								}

						}
				});


		}

		/*视图item中按钮点击回调*/
		MerchandiseCouponListener newBrandGroupListener = new MerchandiseCouponListener() {
				@Override
				public void setItemLeftListener(GetProductCouponListBean model, int position) {

						Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
						intent.putExtra("propValId", String.valueOf(model.getProductId()));
						startActivity(intent);


				}

				@Override
				public void setItemRightListener(GetProductCouponListBean model, int position) {
						// Without a stored user id, the login screen opens with resultLogin set,
						// and no claim is sent.
						if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
								Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
								intent.putExtra("resultLogin", true);
								startActivity(intent);
								return;
						}

						// msgType "1" is what a successful claim sets and "2" is what the "抢光"
						// failure sets; both open product detail instead of claiming again.
						if ("1".equals(model.getMsgType())) {
								Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
								intent.putExtra("propValId", String.valueOf(model.getProductId()));
								startActivity(intent);
								return;
						} else if ("2".equals(model.getMsgType())) {
								Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
								intent.putExtra("propValId", String.valueOf(model.getProductId()));
								startActivity(intent);
								return;
						}


						// Stored for callback_getcouponbyid, which updates this row when the claim
						// result arrives.
						modelSelect=model;
						selectPosition=position;

						// An empty coupon id sends no request, although the row has already been
						// stored.
						if (!TextUtils.isEmpty(model.getCouponId())) {
								getcouponByid(model.getCouponId());
						}
				}

				@Override
				public void setItemClickListener(GetProductCouponListBean model) {
				}
		};

		/*领取回调*/
		ResponseResultListener callback_getcouponbyid = new ResponseResultListener<ReceiveCouponResponse>() {
				@Override
				public void success(ReceiveCouponResponse mResponse) {
						closeProgress();
						// A claim counts as successful only when both isMark and isCanReceive are
						// true; otherwise the server's content text is shown.
						if (mResponse.isMark() && mResponse.isCanReceive()) {

								ToastUtil.showToast("优惠券领取成功");
								if(modelSelect!=null&&modelSelect!=null&&selectPosition!=-1){
										modelSelect.setMsgType("1");
										if(mAdaper!=null){
												mAdaper.updateCouponStatus(modelSelect,selectPosition);
										}

								}

						} else {

								ToastUtil.showToast(mResponse.getContent());
						}
				}

				@Override
				public void fialed(String code, String message) {
						// Only the default-toast code with a message containing "抢光" marks the row
						// "2"; the progress dialog is closed on every failure.
						if (ResponseCodeCommonManager.DEFAULT_SHOWTOAST.equals(code) && message != null&&message.contains("抢光")) {
								if(modelSelect!=null&&modelSelect!=null&&selectPosition!=-1){
										modelSelect.setMsgType("2");
										if(mAdaper!=null){
												mAdaper.updateCouponStatus(modelSelect,selectPosition);
										}

								}
						}

						closeProgress();
				}
		};


		/**
		 * Sends the claim with fixed "0" and empty values besides the coupon id; the result is
		 * delivered to callback_getcouponbyid.
		 */
		private void getcouponByid(String couponId) {
				showProgress();
				UserManager.addReceiveCoupon("0", "",
								couponId, "", new PostSubscriber<>().getSubscriber(callback_getcouponbyid));
		}

		/**
		 * Same steps as the request's success handler, but totalSize is fixed at 10 and the
		 * progress and refresh state are not touched. For example, 6 products gives 6 < 10, so the
		 * list is marked fully loaded at once.
		 */
		public void initParentData(GetProductCouponListResponse response){
				pageSize = response.getProductCustomList().size();
				totalSize = 10;

				if (currentPage == 0) {
						if (response.getProductCustomList().size() <= 0) {
								// An empty first page gets an EmptyPage row, so objectList is not
								// empty and the check below hides the empty view rather than
								// showing it.
								objectList.add(new EmptyPage());
						}
				}
				objectList.addAll(response.getProductCustomList());

				//当前页数量少于总数时标记为已全部加载
				if (pageSize < totalSize) {
						mAutoLoadRecycler.setLoadAll(true);
				}

				mAdaper.addAll(objectList);

				// Reached with an empty objectList only when nothing at all was added on page 0.
				if (currentPage == 0 && objectList.size() == 0) {
						showEmptyPage();
				} else {
						hideEmptyPage();
				}

				isLoadding = false;
		}

		/**分页获取商品优惠券列表*/
		private void getProductCouponList() {
				if (isLoadding) {
						return;
				}
				isLoadding = true;
				showProgress();

				//查询当前用户id
				String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();

				GetProductCouponListRequest request = new GetProductCouponListRequest();
				request.setProductTypeId(brandTeamTypeId);
				request.setCurrentPage(String.valueOf(currentPage));
				request.setMemberId(memberId);

				new InterfaceManager().getProductCouponList(request, new ResultResponseListener<GetProductCouponListResponse>() {
						@Override
						public void success(GetProductCouponListResponse response, String totalCount, String msg, String data) {
								// The view fields are nulled in onDestroyView, so a response that
								// arrives after the view is gone is dropped.
								if(mAutoLoadRecycler==null){
										return;
								}

								pageSize = response.getProductCustomList().size();
								// totalCount is parsed as a decimal integer.
								totalSize = Integer.valueOf(totalCount);

								hideProgress();
								mAutoLoadRecycler.refreshCompleted();

								if (currentPage == 0) {
										if (response.getProductCustomList().size() <= 0) {
												objectList.add(new EmptyPage());
										}
								}
								objectList.addAll(response.getProductCustomList());

								//当前页数量少于总数时标记为已全部加载
								if (pageSize < totalSize) {
										mAutoLoadRecycler.setLoadAll(true);
								}

								mAdaper.addAll(objectList);

								if (currentPage == 0 && objectList.size() == 0) {
										showEmptyPage();
								} else {
										hideEmptyPage();
								}

								isLoadding = false;

						}

						@Override
						public void fialed(String errorCode, String errorMsg, boolean isInterfaceError) {
								// Reset before the null check so that later loads are not blocked
								// after the view is destroyed.
								isLoadding = false;
								if(mAutoLoadRecycler==null){
										return;
								}
								hideProgress();
								mAutoLoadRecycler.refreshCompleted();

								// On a failed refresh objectList is empty, so nothing is added and
								// the empty view is shown.
								mAdaper.addAll(objectList);

								if (currentPage == 0 && objectList.size() == 0) {
										showEmptyPage();
								} else {
										hideEmptyPage();
								}

								// Undoes the increment from load-more: if page 2 fails,
								// currentPage goes back to 1, and the next load-more asks for page
								// 2 again.
								if (currentPage > 0) {
										currentPage--;
								}

						}
				});
		}

		/**显示空数据界面*/
		private void showEmptyPage() {
				if (emptyView != null) {
						emptyView.setVisibility(View.VISIBLE);
				} else {
						// A ViewStub inflates only once, so the inflated view is kept and only its
						// visibility changes after that.
						emptyView = emptyViewStub.inflate();
						((ImageView) emptyView.findViewById(R.id.imageView50)).setImageResource(R.drawable.bg_coupon_empty);
				}
		}

		/**隐藏空数据界面*/
		private void hideEmptyPage() {
				if (emptyView != null) {
						emptyView.setVisibility(View.GONE);
				}
		}

		private void showGoTop() {
				if (viewGotoTop != null) {
						viewGotoTop.setVisibility(View.VISIBLE);
				} else {
						// Inflated on first use like the empty view; its button scrolls the list
						// back to the top.
						viewGotoTop = viewstub_gotop.inflate();
						viewGotoTop.findViewById(R.id.gototop).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
										mAutoLoadRecycler.scrollTop();
								}
						});
				}
		}

		private void hideGoTop() {
				if (viewGotoTop != null) {
						viewGotoTop.setVisibility(View.GONE);
				}
		}

		@Override
		public void onDestroy() {
				super.onDestroy();

		}

}
