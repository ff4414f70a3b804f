/*
 * Lets the user change the delivery address of an order identified by the "combineOrderId" intent
 * extra. After the views are bound, afterView sets up the nav bar and product list and loads the
 * order's current address and products. Tapping the address row opens the address picker, and the
 * chosen address comes back through the SelectAddress subscriber, which replaces editAddressId and
 * the shown text. Submit sends combineOrderId with editAddressId and, on success, returns a result
 * flagged "success" and closes. The three id fields are the shared state that these steps read and
 * update.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.EditAddresssAdapter;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.interfaces.SelectAddress;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.AddressPageInfoRequest;
import com.jq.mz.network.models.requests.ChangeAddressRequest;
import com.jq.mz.network.models.responses.AddressPageinfoResponse;
import com.jq.mz.network.models.responses.AddressResponse;
import com.jq.mz.utils.FullyLinearLayoutManager;
import com.jq.mz.utils.SpaceItemDecoration;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

/**
 * 修改地址
 */
@EActivity(R.layout.activity_editaddress)
public class EditAddressActivity extends BaseActivity {
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.txtName)
    TextView txtName;
    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Order id from the launching intent; both the page-info request and the change request refuse
     * to run while it is empty.
     */
    private String combineOrderId;
    /**
     * Address id that submit will send; it starts as the order's loaded address and is replaced by
     * each picked address, and submit is blocked while it is empty.
     */
    private String editAddressId;
    /**
     * Address the order had when loaded; it stays fixed after picks and is passed to the picker
     * alongside the current choice.
     */
    private String sourceAddressId;
    private EditAddresssAdapter orderdetailAdapter; //订单列表

    @AfterViews
    void afterView() {
        // Must be read before getAddressPageInfo below, which otherwise shows a toast and loads
        // nothing.
        combineOrderId = getIntent().getStringExtra("combineOrderId");
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));

        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finish();
            }
        });

        orderdetailAdapter = new EditAddresssAdapter();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dime_1), SpaceItemDecoration.Direction.BOTTOM));
        mRecyclerView.setAdapter(orderdetailAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        orderdetailAdapter.clear();
        getAddressPageInfo();
    }

    @Click({R.id.rlSelectAddress, R.id.tvCancle, R.id.tvSubmit})
    public void selectAddress(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit://提交修改
                // Empty until page info loads or an address is picked, so an early tap only shows
                // a prompt.
                if (TextUtils.isEmpty(editAddressId)) {
                    ToastUtil.showToast("请先选择地址");
                    return;
                }
                changeAddress();
                break;
            case R.id.tvCancle://取消
                finish();
                break;
            case R.id.rlSelectAddress://选择地址
                Intent intent = new Intent(getActivity(), SelectAddressActivity_.class);
                intent.putExtra("addressId", editAddressId);
                intent.putExtra("sourceAddressId", sourceAddressId);
                // The picked address is applied by the SelectAddress subscriber at the end of this
                // class.
                startActivityForResult(intent, 20201);
                break;
        }
    }

    private void setViewData(AddressPageinfoResponse data) {
        // Both ids take the same value, so submitting without picking resends the order's current
        // address.
        sourceAddressId = data.getAddressId();
        editAddressId = data.getAddressId();
        setAddressView(data.getReceiverName(), data.getReceiverPhone(), data.getReceiverAddress());
        orderdetailAdapter.clear();
        orderdetailAdapter.addAll(data.getProductList());
    }

    private void setAddressView(String userName, String phone, String address) {
        // Names over 10 characters keep only their first 9, e.g. a 12-character name shows 9; a
        // 10-character name stays whole.
        if (!TextUtils.isEmpty(userName) && userName.length() > 10) {
            userName = userName.substring(0, 9);
        }
        // Layout is name, four spaces, phone, a line break, then the address.
        String allTxt = userName + "    " + phone + "\n" + address;
        SpannableString ss = new SpannableString(allTxt);
        if (!TextUtils.isEmpty(userName)) {
            // Colours everything before the address, i.e. name, phone and the line break: for
            // "Li", "123" and "Road" the text has 14 characters and the span covers 0 to 10.
            ss.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.color_333333)), 0, allTxt.length() - address.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(address)) {
            // Colours from the address's first occurrence to the end in the lighter grey.
            ss.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.color_999999)), allTxt.indexOf(address), allTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txtName.setText(ss);
    }

    /**
     * 获取数据
     */
    private void getAddressPageInfo() {
        if (TextUtils.isEmpty(combineOrderId)) {
            ToastUtil.showToast("无法获取数据，请退出重试");
            return;
        }
        // Every callback below calls closeProgress, so the spinner ends on both outcomes.
        showProgress();
        InterfaceManager interfaceManager = new InterfaceManager();
        AddressPageInfoRequest request = new AddressPageInfoRequest();
        request.setCombineOrderId(combineOrderId);
        interfaceManager.getAddressPageInfo(request, new ResultResponseListener<AddressPageinfoResponse>() {
            @Override
            public void success(AddressPageinfoResponse result, String code, String msg, String busCode) {
                closeProgress();
                // A successful load overwrites both ids, so it also discards any address picked
                // before it.
                setViewData(result);
            }

            @Override
            public void fialed(String code, String msg, boolean isNetError) {
                // Failure only hides the spinner, leaving the address text and product list unset.
                closeProgress();
            }
        });
    }

    /**
     * 修改地址
     */
    private void changeAddress() {
        // Repeats the checks made before the call, so no request is built without both ids.
        if (TextUtils.isEmpty(combineOrderId)){
            ToastUtil.showToast("修改地址失败");
            return;
        }
        if (TextUtils.isEmpty(editAddressId)){
            ToastUtil.showToast("修改地址失败");
            return;
        }
        showProgress();
        InterfaceManager interfaceManager = new InterfaceManager();
        ChangeAddressRequest request = new ChangeAddressRequest();
        request.setCombineOrderId(combineOrderId);
        request.setAddressId(editAddressId);
        interfaceManager.changeAddress(request, new ResultResponseListener<String>() {
            @Override
            public void success(String result, String code, String msg, String busCode) {
                closeProgress();
                ToastUtil.showToast("修改成功");
                Intent intent = new Intent();
                intent.putExtra("success", true); //保存成功
                // The caller receives result code 20201 with the "success" flag before this screen
                // closes.
                setResult(20201, intent); //返回后回调获取标记
                finish();
            }

            @Override
            public void fialed(String code, String msg, boolean isNetError) {
                closeProgress();
                ToastUtil.showToast("修改失败");
            }
        });
    }

    @Subscribe
    public void selectAddress(SelectAddress selectAddress) {
        // Null events are ignored, so the current choice stays unchanged.
        if (selectAddress == null) return;
        AddressResponse addressResponse = selectAddress.addressResponse;
        editAddressId = selectAddress.addressResponse.id;
        // Province, city, county and street are joined with no separator; only editAddressId
        // changes, while sourceAddressId keeps the order's original address.
        String address = addressResponse.getProvinceName() + addressResponse.getCityName() + addressResponse.getCountyName() + addressResponse.getAddress();
        setAddressView(selectAddress.addressResponse.getRecipient(), selectAddress.addressResponse.getPhone(), address);
    }
}
