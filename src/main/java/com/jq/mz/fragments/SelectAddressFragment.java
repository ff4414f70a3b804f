/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets them pick one for an order,
 * edit it, delete it or add a new one. Each pick is announced over EventBus. Pages are fetched
 * through UserManager.getAddressList using CURRENTPAGE. callback_addresslist appends each page to
 * listAddress, marks the selected entry through setSelectAddress and hands the list to the
 * adapter. Refresh, a posted AddressChange, and a successful delete or default change each reset
 * CURRENTPAGE to 0 and clear listAddress before refetching, while load-more increments the page
 * and appends. Picking an item, or returning from the add/edit screen, posts SelectAddress and
 * closes through closeFragment.
 */
package com.jq.mz.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.AddAdressActivity_;
import com.jq.mz.activities.SelectAddressActivity;
import com.jq.mz.adapters.SelectAddressAdapter;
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
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

@EFragment(R.layout.activity_address_sureorder_select)
public class SelectAddressFragment extends BasePullRecyclerFragment {

    @ViewById(R.id.errorAddAr)
    TextView errorAddAr;

    @ViewById(R.id.errorPage)
    RelativeLayout errorPage;

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.addRela)
    RelativeLayout addRela;

    @ViewById(R.id.tv_add_address)
    TextView tvAddAddress;
    /**
     * Zero-based page index sent with each list request. It is reset to 0 wherever listAddress is
     * cleared, so the first page is refetched, and it is incremented only by onLoadMore.
     */
    private int CURRENTPAGE = 0;

    /**
     * Id of the address to mark as selected after each load; an empty value means falling back to
     * the entries whose isPrimary is "Y".
     */
    private String addressId = "";

    /**
     * Id of the address already used by the current order; showdialog refuses to delete an entry
     * with this id.
     */
    private String sourceAddressId = "";

    private SelectAddressAdapter adapter;

    /**
     * Accumulates every loaded page; the adapter is built on this list and is handed it again
     * through setData after each page.
     */
    private ArrayList<AddressResponse> listAddress = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both ids come from the fragment arguments and are normalised to "" below, so the later
        // equals calls on them in selectAddress and showdialog never run on null.
        addressId = getArguments().getString("addressId");

        sourceAddressId = getArguments().getString("sourceAddressId");

        if (TextUtils.isEmpty(addressId)) {
            addressId = "";
        }

        if (TextUtils.isEmpty(sourceAddressId)) {
            sourceAddressId = "";
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so AddressChange events reach the
        // fragment for its whole lifetime, including while the add/edit screen is open.
        EventBus.getDefault().register(this);
    }


    private void initData() {
        showProgress();
        getListAddress();


    }

    SelectAddressAdapter.ScrollerTOTopListener scrollerTOTopListener
            = new SelectAddressAdapter.ScrollerTOTopListener() {
        @Override
        public void itemClickListener(AddressResponse res) {
            // Marks the tapped address in the list before announcing it, then leaves the screen.
            setSelectAddress(res.getId());
            EventBus.getDefault().post(new SelectAddress(res));
            closeFragment();
        }

        @Override
        public void itemEditListener(AddressResponse res) {
            Intent mIntent = new Intent(getActivity(), AddAdressActivity_.class);
            mIntent.putExtra("from", "sureOrder");
            mIntent.putExtra("addressRes", res);
            // Edit and add both launch with request code 10020, which onActivityResult checks for.
            startActivityForResult(mIntent, 10020);
        }

        @Override
        public void itemDeleteListener(AddressResponse res) {
            showdialog(res);
        }
    };

    ResponseResultListener callback_addresslist = new ResponseResultListener<List<AddressResponse>>() {
        @Override
        public void success(List<AddressResponse> responses) {

            // Entries flagged isPrimary "Y" start out selected; setSelectAddress below may change
            // this when addressId names another entry.
            for (AddressResponse mRes : responses) {


                if (mRes.getIsPrimary().equals("Y")) {

                    mRes.setSelect(true);


                }
            }


            // A page of exactly 10 entries is taken as full, so load-more stays enabled; for
            // example, 7 entries on page 2 ends paging through finishLoad(false).
            if (responses.size() != 10) {
                finishLoad(false);
            } else {
                finishLoad(true);
            }

            listAddress.addAll(responses);

            setSelectAddress(addressId);

            adapter.setData(listAddress);

            // The views are null-checked because onDestroyView in the subclass clears them and a
            // response may arrive afterwards. An empty list shows the error page and hides the add
            // bar; otherwise the reverse.
            if (errorPage != null && addRela != null) {
                if (responses.size() == 0 && listAddress.size() == 0) {
                    errorPage.setVisibility(View.VISIBLE);
                    addRela.setVisibility(View.GONE);
                } else {
                    addRela.setVisibility(View.VISIBLE);
                    errorPage.setVisibility(View.GONE);
                }
            }

            // Tells other subscribers that the user has no saved addresses.
            if (listAddress.size() == 0) {
                EventBus.getDefault().post(new EmptyChange(true));
            }

            hideProgress();

        }

        @Override
        public void fialed(String code, String message) {

            // On failure both the empty page and the add bar are hidden, and listAddress keeps
            // whatever it held.
            hideProgress();


            if (errorPage != null) {

                errorPage.setVisibility(View.GONE);

            }

            if (addRela != null) {

                addRela.setVisibility(View.GONE);

            }

            LogUtil.E("fialed", "fialed");


        }
    };

    @Click(R.id.errorAddAr)
    public void setErrorPage() {

        addaddress();

    }

    @Click(R.id.addRela)
    public void setAddRela() {

        addaddress();

    }

    /**
     * With no requested id, each primary entry is selected and announced, and other flags are left
     * as they are. With an id, only the matching entry is selected and all others are cleared. If
     * no entry matches (for example, it was deleted), each primary entry is selected and announced
     * instead.
     */
    private void setSelectAddress(String addressId) {

        if (TextUtils.isEmpty(addressId)) {

            for (AddressResponse mRes : listAddress) {


                if (mRes.getIsPrimary().equals("Y")) {

                    mRes.setSelect(true);

                    EventBus.getDefault().post(new SelectAddress(mRes));

                }
            }

        } else {

            boolean hasADD = false;


            for (AddressResponse mRes : listAddress) {


                if (mRes.getId().equals(addressId)) {

                    mRes.setSelect(true);

                    hasADD = true;


                } else {

                    mRes.setSelect(false);

                }
            }

            if (!hasADD) {

                for (AddressResponse mRes : listAddress) {


                    if (mRes.getIsPrimary().equals("Y")) {

                        mRes.setSelect(true);

                        EventBus.getDefault().post(new SelectAddress(mRes));

                    }
                }

            }

        }
    }

    /**
     * Opens the add screen; the "empty" extra is added only when no addresses are loaded.
     */
    private void addaddress() {

        Intent mIntent = new Intent(getActivity(), AddAdressActivity_.class);

        if (listAddress != null) {

            if (listAddress.size() <= 0) {
                mIntent.putExtra("empty", "empty");
            }
        }

        mIntent.putExtra("from", "sureOrder");

        startActivityForResult(mIntent, 10020);

    }

    /**
     * Reloads from page 0 on any AddressChange whose addressChange flag is true; null events and
     * false flags are ignored.
     */
    @Subscribe
    public void selectAddress(AddressChange mChange) {

        if (mChange == null) {

            return;

        }

        if (!mChange.addressChange) {

            return;

        }

        this.CURRENTPAGE = 0;

        listAddress.clear();

        //如果删除了选中的地址

        if (!TextUtils.isEmpty(mChange.addressId)) {

            // If the changed address was the selected one, the selection id is cleared, so
            // setSelectAddress falls back to the primary address after the reload.
            if (addressId.equals(mChange.addressId)) {

                addressId = "";

            }
        }

        getListAddress();


    }


    private void getListAddress() {

        // Each request gets a fresh subscriber bound to callback_addresslist, so the first page
        // and every later page go through the same success handler.
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_addresslist);

        UserManager.getAddressList(CURRENTPAGE, subscriber);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the add/edit screen (request 10020) that come back with result code
        // 10102 are handled.
        if (requestCode == 10020 && resultCode == 10102) {

            if (data != null) {

                // Builds a partial address from the extras, with empty province, city and county
                // names. It is posted as the selection and the screen closes without reloading the
                // list.
                AddressResponse addressBean = new AddressResponse();

                final String userPhone = data.getStringExtra("userPhone");

                final String userName = data.getStringExtra("userName");

                final String addressId1 = data.getStringExtra("addressId");

                final String addressDes = data.getStringExtra("addressDes");

                final boolean refresh = data.getBooleanExtra("refresh", false);


                addressBean.setCityName("");
                addressBean.setCountyName("");
                addressBean.setProvinceName("");
                addressBean.setAddress(addressDes);

                addressBean.setId(addressId1);

                addressBean.setRecipient(userName);

                addressBean.setPhone(userPhone);

                EventBus.getDefault().post(new SelectAddress(addressBean));

                closeFragment();

            }


        }
    }

    @Override
    protected void initView(PullRecyclerView mPullRecyclerView) {

        // The first request is sent before the list widget is configured; showProgress covers the
        // wait.
        initData();

        mNavbar.setMiddleTitle(getResources().getString(R.string.select_address));

        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {

            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                closeFragment();
            }

            @Override
            public void onRightMenuClick(View v) {
                super.onRightMenuClick(v);
            }

        });


        mPullRecyclerView.enableRefresh(true);

        mPullRecyclerView.enableLoadMore(true);

        mPullRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter receives listAddress and the item listener, so taps, edits and deletes route
        // back into this fragment.
        mPullRecyclerView.setAdapter(adapter = new SelectAddressAdapter(getActivity(), listAddress, scrollerTOTopListener));

        mPullRecyclerView.addItemDecoration(new SpaceItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.dp_10),
                SpaceItemDecoration.Direction.BOTTOM));

    }

    @Override
    protected void onRefresh(RecyclerView recyclerView) {

        // Pull-to-refresh restarts from page 0 and discards the loaded entries, so appending the
        // new first page does not duplicate them.
        this.CURRENTPAGE = 0;

        listAddress.clear();

        getListAddress();

        LogUtil.E("onRefresh", "onRefresh");
    }

    @Override
    protected void onLoadMore(RecyclerView recyclerView) {

        showProgress();

        // The next page is appended to listAddress by the success callback.
        this.CURRENTPAGE++;

        getListAddress();

        LogUtil.E("onLoadMore", "onLoadMore");
    }


    private void closeFragment() {

        Activity mActivity = getActivity();

        // When hosted directly in SelectAddressActivity the whole activity finishes; in any other
        // host only this fragment is finished.
        if (mActivity instanceof SelectAddressActivity) {

            getActivity().finish();

        } else {

            finishFragment();

        }


    }


    private void cancleAddress(AddressResponse res) {


        showdialog(res);
    }

    /**
     * Shared by the delete and set-default requests. On success it shows a toast and reloads the
     * list from page 0, keeping the progress indicator up during the reload.
     */
    ResponseResultListener callback_cancleaddress = new ResponseResultListener() {
        @Override
        public void success(Object responses) {
            hideProgress();
            LogUtil.E("success", "success");
            ToastUtil.showToast("操作成功");
            showProgress();

            CURRENTPAGE = 0;
            listAddress.clear();
            getListAddress();

        }

        @Override
        public void fialed(String code, String message) {
            hideProgress();
        }
    };

    private void editDefault(AddressResponse res) {

        showProgress();

        String businessId = res.getId();

        // Sends the id as the new default; the reload in callback_cancleaddress then picks up the
        // changed isPrimary flags.
        UserManager.updateDefaultAddress(businessId, new PostSubscriber<>().getSubscriber(callback_cancleaddress));
    }

    private void showdialog(AddressResponse res) {

        String tips = "温馨提示";

        String intro = "您确定删除该地址？";

        boolean showButton = true;

        // Deleting the order's current address is refused. The dialog switches to notice text and
        // is created with showButton false, and candelete stays false, so the positive listener
        // only dismisses.
        if (sourceAddressId.equals(res.getId())) {

            intro = "地址为当前订单收货地址，不允许删除";

            tips = "提醒";

            showButton = false;

        }

        final boolean candelete = showButton;

        final MyAlertDialog alertDialog = new MyAlertDialog(getActivity(), showButton);
        alertDialog.show();
        alertDialog.setTitle(tips);
        alertDialog.setContent(intro);
        alertDialog.setGravity(Gravity.CENTER);
        alertDialog.setRightText("取消");
        alertDialog.setLeftText("确定");
        alertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a deletable address triggers the delete request; the dialog is dismissed in
                // both cases.
                if (candelete) {
                    showProgress();
                    String businessId = res.getId();

                    UserManager.deleteAddress(businessId, new PostSubscriber<>().getSubscriber(callback_cancleaddress));


                }

                alertDialog.dismiss();
            }
        });
    }


    private void editAddress(AddressResponse res) {

        Intent mIntent = new Intent(getActivity(), AddAdressActivity_.class);
        mIntent.putExtra("addressRes", res);

        startActivityForResult(mIntent, 10020);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, ending event delivery to this fragment.
        EventBus.getDefault().unregister(this);
    }

}
