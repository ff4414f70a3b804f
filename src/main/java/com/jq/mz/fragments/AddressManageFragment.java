/*
 * Lists the user's delivery addresses page by page in a pull-to-refresh list, and lets the user
 * add, edit, delete or mark one as default. Every fetch goes through getListAddress, which sends
 * CURRENTPAGE to UserManager. Every result lands in callback_addresslist, where the rows are
 * appended to listAddress. Refresh, a successful delete and a returning add/edit screen each reset
 * CURRENTPAGE to 0 and clear listAddress before fetching, while load-more only advances the page.
 * Delete and default changes post AddressChange on EventBus, and an empty first page posts
 * EmptyChange.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.AddAdressActivity_;
import com.jq.mz.adapters.AddressAdapter;
import com.jq.mz.fragments.base.BasePullRecyclerFragment;
import com.jq.mz.interfaces.AddressChange;
import com.jq.mz.interfaces.EmptyChange;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.SelectAddress;
import com.jq.mz.manager.UserManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.AddressResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.SpaceItemDecoration;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.pullview.PullRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

@EFragment(R.layout.activity_address_manage)
public class AddressManageFragment extends BasePullRecyclerFragment {
    /**
     * Created in initView over listAddress; callbacks refresh it with setData or
     * notifyDataSetChanged after changing the list.
     */
    private AddressAdapter adapter;
    @ViewById(R.id.errorAddAr)
    TextView errorAddAr;
    @ViewById(R.id.errorPage)
    RelativeLayout errorPage;
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.addRela)
    RelativeLayout addRela;
    @ViewById(R.id.txtGoshopping)
    TextView txtGoshopping;
    private SelectAddress selectAddress;
    /**
     * Id of the address last sent for deletion, kept so the delete success callback can post it in
     * AddressChange.
     */
    private String addressId = "";
    /**
     * Zero-based page index sent with each list request; the failure callback steps it back when a
     * later page fails.
     */
    private int CURRENTPAGE = 0;
    /**
     * Accumulates addresses across loaded pages and is cleared before every reload from page 0.
     */
    private ArrayList<AddressResponse> listAddress = new ArrayList<AddressResponse>();
    /**
     * Id sent in the last set-default request; the success callback compares each row against it
     * to update isPrimary locally instead of refetching.
     */
    private String defaultId = "";

    /**
     * Shows progress and fetches the current page; used at first setup and by the network-error
     * retry button.
     */
    private void initData() {
        showProgress();
        getListAddress();
    }

    @Click(R.id.errorAddAr)
    public void setErrorPage() {
        addaddress();
    }

    @Click(R.id.addRela)
    public void addAddress() {
        addaddress();
    }

    /**
     * Both add entry points open the editor with request code 10020, and editing uses 10021, but
     * onActivityResult treats both the same way.
     */
    private void addaddress() {
        startActivityForResult(new Intent(getActivity(), AddAdressActivity_.class), 10020);
    }

    /**
     * A new subscriber is built for each request around callback_addresslist, so first page,
     * refresh and load-more responses all run through the same handler.
     */
    private void getListAddress() {
        Subscriber subscriber = new PostSubscriber<List<AddressResponse>>().getSubscriber(callback_addresslist);
        UserManager.getAddressList(CURRENTPAGE, subscriber);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked: any returned Intent triggers the
        // AddressChange post, and a "refresh" extra of true also reloads from page 0.
        if (data != null) {
            Boolean refresh = data.getBooleanExtra("refresh", false);
            if (refresh) {
                showProgress();
                // The page reset and clear must come before the fetch, or the new first page would
                // be appended after the old rows.
                CURRENTPAGE = 0;
                listAddress.clear();
                getListAddress();
            }
            EventBus.getDefault().post(new AddressChange(true, ""));
        }
    }

    @Override
    protected void initView(final PullRecyclerView pullRecyclerView) {
        initData();
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finishFragment();
            }
        });
        pullRecyclerView.enableRefresh(true);
        pullRecyclerView.enableLoadMore(true);
        pullRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullRecyclerView.setAdapter(adapter = new AddressAdapter(getActivity(), listAddress, scrollerTOTopListener));
        pullRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_10), SpaceItemDecoration.Direction.BOTTOM));
    }

    /**
     * With isNetError true, the add-address prompt hides and the second text becomes a refresh
     * button that reruns initData; otherwise only the add-address prompt shows. The error page
     * stays visible until a non-empty list response hides it.
     */
    public void showEmpty(boolean isNetError) {
        errorPage.setVisibility(View.VISIBLE);
        if (isNetError) {
            errorAddAr.setVisibility(View.GONE);
            txtGoshopping.setVisibility(View.VISIBLE);
            txtGoshopping.setText("点击刷新");
            txtGoshopping.setOnClickListener(v -> initData());
        } else {
            txtGoshopping.setVisibility(View.GONE);
            errorAddAr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRefresh(RecyclerView mRecyclerView) {
        // Restarts from page 0, dropping all loaded rows before the request is sent.
        CURRENTPAGE = 0;
        listAddress.clear();
        getListAddress();
        LogUtil.E("onRefresh", "onRefresh");
    }

    @Override
    protected void onLoadMore(RecyclerView mRecyclerView) {
        showProgress();
        // The page is advanced before the request; if the request fails, the failure callback
        // steps it back.
        CURRENTPAGE = CURRENTPAGE + 1;
        getListAddress();
        LogUtil.E("onLoadMore", "onLoadMore");
    }

    @Override
    public boolean onBackPressed() {
        finishFragment();
        // finishFragment runs first, and the return value is whatever the base class reports.
        return super.onBackPressed();
    }

    /**
     * Routes the adapter's per-row actions: delete asks for confirmation first, set-default calls
     * the server directly, and edit opens the editor; plain item clicks do nothing.
     */
    AddressAdapter.ScrollerTOTopListener scrollerTOTopListener = new AddressAdapter.ScrollerTOTopListener() {
        @Override
        public void cancleaddress(AddressResponse addressResponse) {
            cancleAddress(addressResponse);
        }

        @Override
        public void editdefault(AddressResponse addressResponse) {
            editDefault(addressResponse);
        }

        @Override
        public void editaddress(AddressResponse addressResponse) {
            editAddress(addressResponse);
        }

        @Override
        public void itemClickListener(AddressResponse addressResponse) {
        }
    };

    private void cancleAddress(AddressResponse addressResponse) {
        showdialog(addressResponse);
    }

    /**
     * defaultId must be set before the request because the success callback reads it to decide
     * which row becomes primary.
     */
    private void editDefault(AddressResponse addressResponse) {
        showProgress();
        defaultId = addressResponse.getId();
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_editdefaultaddress);
        UserManager.updateDefaultAddress(defaultId, subscriber);
    }

    /**
     * The delete request starts only from the positive button, so closing the dialog any other way
     * sends nothing.
     */
    private void showdialog(AddressResponse addressResponse) {
        MyAlertDialog alertDialog = new MyAlertDialog(getActivity(), true);
        alertDialog.show();
        alertDialog.setTitle("删除收货地址");
        alertDialog.setContent("是否删除收货地址？");
        alertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                addressId = addressResponse.getId();
                Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_cancleaddress);
                UserManager.deleteAddress(addressId, subscriber);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * The selected address goes to the editor under "addressRes", and its result returns through
     * onActivityResult.
     */
    private void editAddress(final AddressResponse addressResponse) {
        Intent intent = new Intent(getActivity(), AddAdressActivity_.class);
        intent.putExtra("addressRes", addressResponse);
        startActivityForResult(intent, 10021);
    }

    //===============此处开始是 请求数据回调============================
    ResponseResultListener callback_addresslist = new ResponseResultListener<List<AddressResponse>>() {
        @Override
        public void success(List<AddressResponse> addressResponses) {
            // 被销毁了，不处理
            if (addRela == null) return;
            // A page of exactly 10 rows is taken as full, so load-more stays on; any other size,
            // for example 7, ends paging with finishLoad(false).
            if (addressResponses.size() != 10) {
                finishLoad(false);
            } else {
                finishLoad(true);
            }
            hideProgress();
            // Appends rather than replaces: on load-more, with 10 rows held and 4 returned,
            // listAddress ends with 14.
            listAddress.addAll(addressResponses);
            adapter.setData(listAddress);
            // The new rows were already appended, so this holds only when nothing at all is
            // loaded; then the add bar hides, the no-address page shows and EmptyChange(true) is
            // posted.
            if (addressResponses.size() == 0 && listAddress.size() == 0) {
                showEmpty(false);
                addRela.setVisibility(View.GONE);
                EventBus.getDefault().post(new EmptyChange(true));
            } else {
                addRela.setVisibility(View.VISIBLE);
                errorPage.setVisibility(View.GONE);
            }
        }

        @Override
        public void fialed(String code, String msg) {
            hideProgress();
            // 被销毁了，不处理
            if (addRela == null) return;
            // A failed first page shows the network-error page with retry. A failed later page
            // keeps the shown rows and steps CURRENTPAGE back, for example from 2 to 1, so the
            // next load-more asks for page 2 again. The add bar hides in both cases.
            if (CURRENTPAGE == 0) {
                showEmpty(true);
            } else {
                CURRENTPAGE = CURRENTPAGE - 1;
            }
            addRela.setVisibility(View.GONE);
            LogUtil.E("fialed", "fialed");
        }
    };
    ResponseResultListener callback_cancleaddress = new ResponseResultListener() {
        @Override
        public void success(Object result) {
            // After a delete, the list is reloaded from page 0 rather than the row being removed
            // locally, and AddressChange then carries the deleted id.
            hideProgress();
            ToastUtil.showToast("操作成功");
            showProgress();
            CURRENTPAGE = 0;
            listAddress.clear();
            getListAddress();
            EventBus.getDefault().post(new AddressChange(true, addressId));
        }

        @Override
        public void fialed(String code, String msg) {
            hideProgress();
        }
    };
    ResponseResultListener callback_editdefaultaddress = new ResponseResultListener() {
        @Override
        public void success(Object result) {
            hideProgress();
            ToastUtil.showToast("操作成功");
            // The row matching defaultId gets "Y" and every other row gets "N", so the list
            // redraws with no new request; if no loaded row matches, all rows become "N".
            for (AddressResponse addressResponse : listAddress) {
                if (defaultId.equals(addressResponse.getId())) {
                    addressResponse.isPrimary = "Y";
                } else {
                    addressResponse.isPrimary = "N";
                }
            }
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new AddressChange(true, addressId));
        }

        @Override
        public void fialed(String code, String msg) {
            hideProgress();
        }
    };
}
