/*
 * Creates or edits an address with recipient, phone, a province/city/county region and a detail
 * line, then submits it through UserManager. The region tree loads as a chain: initData requests
 * the top level with parent 0, callback_getprovence picks a province and calls getCity,
 * callback_getcity picks a city and calls getCounty, and callback_getcounty builds the
 * OptionsPickerView when that chain first completes. item1 holds the provinces, item2 the city
 * lists indexed by province position, and item3 the county lists indexed by province and city
 * position. The wheel listeners and the callbacks share these lists along with provincePosition,
 * cityPosition and countryPosition. Once the picker exists, later wheel moves fetch missing
 * children and patch the lists in place instead of rebuilding them. saveAddress validates the form
 * and sends an add or update request, and a success returns result code 10102 with the entered
 * contact and address to the caller.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.WheelOption1Listener;
import com.jq.mz.interfaces.WheelOption2Listener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.models.RegionInfo;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.AddressResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.NetUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MyItemTwoTextview;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.ViewSwitch;
import com.jq.mz.wheel.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rx.Subscriber;

@EActivity(R.layout.activity_add_adress)
public class AddAdressActivity extends BaseActivity {
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    /**
     * myItemTwoTextview1, 2 and 4 are the recipient, phone and detailed-address rows; initView
     * sets their labels and saveAddress reads their text.
     */
    @ViewById(R.id.myItemTwoTextview1)
    MyItemTwoTextview myItemTwoTextview1;
    @ViewById(R.id.myItemTwoTextview2)
    MyItemTwoTextview myItemTwoTextview2;
    @ViewById(R.id.myItemTwoTextview4)
    MyItemTwoTextview myItemTwoTextview4;
    @ViewById(R.id.tvSaveAddress)
    TextView tvSaveAddress;
    /**
     * Shows the chosen region as names joined by two spaces, opens the picker when tapped, and its
     * emptiness is what saveAddress treats as no region chosen.
     */
    @ViewById(R.id.txtAddress)
    TextView txtAddress;
    /**
     * Visible only in the sureOrder flow; each tap rewrites isPrimary.
     */
    @ViewById(R.id.viewSwitch_set_default)
    ViewSwitch viewSwitchSetDefault;
    //省份下标
    private int provincePosition = 0;
    //城市下标
    private int cityPosition = 0;
    //乡镇下标
    private int countryPosition = 0;
    //是否在初始化收货地址信息
    private boolean initChoise = true;
    //选中的地址id
    private int province;
    /**
     * Like province, these ids stay 0 in add mode until the picker confirms all three levels, and
     * initData parses them from the stored address in edit mode.
     */
    private int city;
    private int county;
    //是否是主地址
    private String isPrimary = "";
    //省的数据
    ArrayList<RegionInfo> item1 = new ArrayList<>();
    //市的数据
    ArrayList<ArrayList<RegionInfo>> item2 = new ArrayList<>();
    //县的数据
    ArrayList<ArrayList<ArrayList<RegionInfo>>> item3 = new ArrayList<>();
    /**
     * Non-null means edit mode: it prefills the form, steers the first region load to its stored
     * ids, and routes saving to updateAddress with its id.
     */
    private AddressResponse addressResponse;
    /**
     * Stays null until the first province-city-county chain completes; the load callbacks test it
     * to choose between appending new lists and patching the slot at the current position.
     */
    OptionsPickerView pvOptions;
    /**
     * Only an empty value and "sureOrder" change the titles and the default switch; any other
     * value leaves the layout as inflated.
     */
    private String from;
    /**
     * The value "empty" keeps the default switch hidden even in the sureOrder flow.
     */
    private String isEmpty;

    @AfterViews
    public void initView() {
        // A serialized AddressResponse under "addressRes" switches the screen into edit mode.
        addressResponse = (AddressResponse) getIntent().getSerializableExtra("addressRes");
        from = getIntent().getStringExtra("from");
        isEmpty = getIntent().getStringExtra("empty");

        // With no source the default switch stays hidden, so a new address is sent with isPrimary
        // still empty.
        if (TextUtils.isEmpty(from)) {
            mNavbar.setMiddleTitle(getString(R.string.address_add_title));
            tvSaveAddress.setText(R.string.save);
            viewSwitchSetDefault.setVisibility(View.GONE);
        } else {
            if ("sureOrder".equals(from)) {
                tvSaveAddress.setText(R.string.save_from_sureOrder);
                mNavbar.setMiddleTitle(getString(R.string.address_add_title_from_sureOrder));
                if (!TextUtils.isEmpty(isEmpty) && "empty".equals(isEmpty)) {
                    viewSwitchSetDefault.setVisibility(View.GONE);
                } else {
                    viewSwitchSetDefault.setVisibility(View.VISIBLE);
                    viewSwitchSetDefault.setTitle(getString(R.string.add_adress_set_default));
                }
            }
        }
        myItemTwoTextview1.setLeftText(R.string.address_add_username);
        myItemTwoTextview1.setEditHint(R.string.address_add_username_hint);
        myItemTwoTextview1.setRightVisiable(false);

        myItemTwoTextview2.setLeftText(R.string.address_add_telphont);
        myItemTwoTextview2.setEditHint(R.string.address_add_telphont_hint);
        myItemTwoTextview2.setRightVisiable(false);
        myItemTwoTextview2.setNumberEnable(true);

        myItemTwoTextview4.setLeftText(R.string.address_add_detailaddre);
        myItemTwoTextview4.setEditHint(R.string.address_add_detailaddre_hint);
        myItemTwoTextview4.setRightVisiable(false);
        // The region load starts here, but its results arrive through network callbacks, after the
        // listener and the edit prefill below are set up.
        initData();
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finish();
            }

            @Override
            public void onRightMenuClick(View view) {
                super.onRightMenuClick(view);
            }
        });
        // Edit mode overrides the titles chosen above and copies the stored fields into the form.
        if (addressResponse != null) {
            if (TextUtils.isEmpty(from)) {
                mNavbar.setMiddleTitle(getString(R.string.address_change));
            } else {
                if ("sureOrder".equals(from)) {
                    mNavbar.setMiddleTitle(getString(R.string.address_change_from_sureOrder));
                }
            }
            myItemTwoTextview1.setEditText(addressResponse.getRecipient());
            myItemTwoTextview4.setEditText(addressResponse.getAddress());
            myItemTwoTextview2.setEditText(addressResponse.getPhone());
            // An address that is already primary gets its switch hidden, so this screen cannot
            // clear the flag; isPrimary carries the stored value in both branches.
            if (addressResponse.getIsPrimary().equals("Y")) {
                viewSwitchSetDefault.setchecked();
                viewSwitchSetDefault.setVisibility(View.GONE);
                isPrimary = addressResponse.isPrimary;
            } else {
                viewSwitchSetDefault.setunchecked();
                isPrimary = addressResponse.isPrimary;
            }
            // Uses the same two-space format that onOptionsSelect writes, so the region check in
            // saveAddress passes without reopening the picker.
            txtAddress.setText(addressResponse.getProvinceName() + "  " + addressResponse.getCityName() + "  " + addressResponse.getCountyName());
        }

    }

    /**
     * 初始化地址信息选择控件
     **/
    private void initOptions() {
        // Runs only from callback_getcounty, so by now item2 has one city list per province and
        // item3 one county list per city, with the selected branch filled.
        pvOptions = new OptionsPickerView(this, option1Listener1, option1Listener2);
        pvOptions.setSureDismiss(false);
        // Opens on the positions found during the first load, so an edited address starts on its
        // own region.
        pvOptions.setPicker(item1, item2, item3, true, provincePosition, cityPosition, 17, 5);
        //是否循环滚动
        pvOptions.setCyclic(false, false, false);
        pvOptions.setTitle("选择城市");
        pvOptions.setSelectOptions(provincePosition, cityPosition, countryPosition);

        pvOptions.setOnoptionsSelectListener(new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = item1.get(options1).getPickerViewText();
                String cityText = "";
                String countyText = "";
                // Start from the current ids so a missing deeper level leaves them as they were.
                int selectedCity = city;
                int selectedCounty = county;
                // Cities or counties for the chosen position may not be loaded yet, so every level
                // is bounds-checked. The ids change only when all three levels have an entry.
                if (item2 != null && item2.size() > options1 && item2.get(options1) != null && item2.get(options1).size() > option2 && item2.get(options1).get(option2) != null) {
                    cityText = "  " + item2.get(options1).get(option2).getPickerViewText();
                    selectedCity = item2.get(options1).get(option2).getAreaId();
                }
                if (item3 != null && item3.size() > options1 && item3.get(options1) != null && item3.get(options1).size() > option2 && item3.get(options1).get(option2) != null
                        && item3.get(options1).get(option2).size() > options3 && item3.get(options1).get(option2).get(options3) != null) {
                    countyText = "  " + item3.get(options1).get(option2).get(options3).getPickerViewText();
                    selectedCounty = item3.get(options1).get(option2).get(options3).getAreaId();
                }
                String total = tx + cityText + countyText;
                // cityText and countyText stay empty unless their lookups succeed, so the picker
                // closes and the three ids commit only when every level resolves; otherwise it
                // stays open for another pick.
                if (!TextUtils.isEmpty(tx) && !TextUtils.isEmpty(cityText) && !TextUtils.isEmpty(countyText)) {
                    if (pvOptions != null) {
                        pvOptions.dissmissOptionsPickerView();
                    }
                    txtAddress.setText(total);
                    province = item1.get(options1).getAreaId();
                    city = selectedCity;
                    county = selectedCounty;

                }
            }
        });
        // Closes the progress shown by getAreaByParentId at the end of the first load chain.
        closeProgress();
    }

    @Click(R.id.tvSaveAddress)
    public void oNsaveAddress() {
        saveAddress();
    }

    @Click(R.id.viewSwitch_set_default)
    public void setswitch(View view) {
        // The switch is toggled first and then read, so isPrimary always matches the state the
        // user now sees.
        viewSwitchSetDefault.setswitch();
        if (viewSwitchSetDefault.ischecked()) {
            isPrimary = "Y";
        } else {
            isPrimary = "N";
        }
    }

    @Click(R.id.txtAddress)
    public void setaddress() {
        Tool.hideInputMethod(this, myItemTwoTextview1);
        // Without a picker (first load failed or still running) a toast is shown and the whole
        // load restarts from the top level.
        if (pvOptions != null) {
            pvOptions.show();

        } else {
            ToastUtil.showToast("无法获取地址信息");
            initData();
        }
    }

    private void initData() {
        // Parsing the stored ids lets an edit be saved without touching the picker and still
        // resend the original region.
        if (addressResponse != null) {
            province = Integer.valueOf(addressResponse.getProvince());
            city = Integer.valueOf(addressResponse.getCity());
            county = Integer.valueOf(addressResponse.getCounty());
        }
        // Parent id 0 requests the top level, which callback_getprovence treats as the provinces.
        getAreaByParentId(0);
    }

    //获取地址信息
    private void getAreaByParentId(int parentId) {
        // Each chain shows progress once; the callback that ends the chain, finds nothing, or
        // fails closes it.
        showProgress();
        UserManager.getareabyParentId(parentId, new PostSubscriber<List<RegionInfo>>().getSubscriber(callback_getprovence));
    }

    ResponseResultListener<List<RegionInfo>> callback_getprovence = new ResponseResultListener<List<RegionInfo>>() {
        @Override
        public void success(List<RegionInfo> regionInfos) {

            // A full reload clears the nested lists too, because they are indexed by province
            // position and would no longer line up.
            item1.clear();
            item2.clear();
            item3.clear();
            item1.addAll(regionInfos);
            if (regionInfos.size() > 0) {
                // During the first load of an edit, the province whose area id matches the stored
                // id becomes provincePosition; otherwise the first province's cities are
                // requested.
                if (addressResponse != null && initChoise && !TextUtils.isEmpty(addressResponse.getProvince())) {
                    boolean isSelected = false;
                    for (int i = 0; i < item1.size(); i++) {
                        if (addressResponse.getProvince().equals("" + item1.get(i).getAreaId())) {
                            isSelected = true;
                            provincePosition = i;
                            getCity(item1.get(i).getAreaId());
                            break;
                        }
                    }
                    if (!isSelected) {
                        getCity(regionInfos.get(0).getAreaId());
                    }
                } else {
                    getCity(regionInfos.get(0).getAreaId());
                }
            } else {
                // With no provinces the chain stops here and the picker is never built.
                closeProgress();
            }
        }

        @Override
        public void fialed(String errorCode, String errorMsg) {
            closeProgress();
        }
    };

    private void getCity(int parentId) {
        // The request is skipped when item2 already holds a city whose parent is this province;
        // the chain then ends without loading counties.
        boolean needRefresh = true;
        for (ArrayList<RegionInfo> regionInfo : item2) {
            for (RegionInfo cityInfo : regionInfo) {
                if (cityInfo.getParentId() == parentId) {
                    needRefresh = false;
                    break;
                }
            }
        }
        if (needRefresh) {
            UserManager.getareabyParentId(parentId, new PostSubscriber<List<RegionInfo>>().getSubscriber(callback_getcity));
        } else {
            closeProgress();
        }
    }

    ResponseResultListener<List<RegionInfo>> callback_getcity = new ResponseResultListener<List<RegionInfo>>() {
        @Override
        public void success(List<RegionInfo> cityInfos) {
            // The response holds one province's children, so after matching parentId against each
            // province's area id only that province's list is non-empty.
            ArrayList<RegionInfo> alldate = new ArrayList<RegionInfo>();

            alldate.addAll(cityInfos);
            for (int j = 0; j < item1.size(); j++) {
                int pid = item1.get(j).getAreaId();
                ArrayList<RegionInfo> inner = new ArrayList<RegionInfo>();
                for (int i = 0; i < alldate.size(); i++) {
                    if (alldate.get(i).getParentId() == pid) {
                        inner.add(alldate.get(i));
                    }
                }

                // Before the picker exists, appending gives item2 exactly one list per province in
                // item1 order; afterwards only an empty slot at provincePosition is replaced,
                // leaving lists loaded earlier intact.
                if (pvOptions != null) {
                    if (inner.size() > 0 && item2.get(provincePosition).size() == 0) {
                        item2.remove(provincePosition);
                        item2.add(provincePosition, inner);
                    }
                } else {
                    item2.add(inner);
                }
            }

            if (cityInfos.size() > 0) {
                // During the first load of an edit, cityPosition becomes the stored city's index
                // within the selected province; otherwise the first returned city's counties are
                // requested and cityPosition keeps its value.
                if (addressResponse != null && initChoise && !TextUtils.isEmpty(addressResponse.getCity())) {
                    boolean isSelected = false;
                    for (int i = 0; i < item2.get(provincePosition).size(); i++) {
                        if (addressResponse.getCity().equals("" + item2.get(provincePosition).get(i).getAreaId())) {
                            isSelected = true;
                            cityPosition = i;
                            getCounty(item2.get(provincePosition).get(i).getAreaId());
                            break;
                        }
                    }
                    if (!isSelected) {
                        getCounty(cityInfos.get(0).getAreaId());
                    }

                } else {
                    getCounty(cityInfos.get(0).getAreaId());
                }
            } else {
                closeProgress();
            }
        }

        @Override
        public void fialed(String errorCode, String errorMsg) {
            closeProgress();
        }
    };

    private void getCounty(int parentId) {
        // Same cache check as getCity one level deeper: any county whose parent is this city means
        // its list is already loaded.
        boolean needRefresh = true;
        for (ArrayList<ArrayList<RegionInfo>> regionInfo : item3) {
            for (ArrayList<RegionInfo> cityInfos : regionInfo) {
                for (RegionInfo cityInfo : cityInfos) {
                    if (cityInfo.getParentId() == parentId) {
                        needRefresh = false;
                        break;
                    }
                }
            }
        }

        if (needRefresh) {
            UserManager.getareabyParentId(parentId, new PostSubscriber<List<RegionInfo>>().getSubscriber(callback_getcounty));
        } else {
            closeProgress();
        }
    }

    ResponseResultListener<List<RegionInfo>> callback_getcounty = new ResponseResultListener<List<RegionInfo>>() {
        @Override
        public void success(List<RegionInfo> countyInfos) {
            ArrayList<RegionInfo> alldate = new ArrayList<RegionInfo>();

            alldate.addAll(countyInfos);
            // For each province, builds one county list per city, filled only where that city's id
            // is the counties' parent; with provinces of 2, 5 and 4 cities this gives 2, 5 and 4
            // lists, one of them non-empty.
            for (int j = 0; j < item2.size(); j++) {
                ArrayList<ArrayList<RegionInfo>> innerCityList = new ArrayList<ArrayList<RegionInfo>>();
                for (int i = 0; i < item2.get(j).size(); i++) {
                    int pid = item2.get(j).get(i).getAreaId();
                    ArrayList<RegionInfo> innerCountyList = new ArrayList<RegionInfo>();
                    for (int k = 0; k < alldate.size(); k++) {
                        if (alldate.get(k).getParentId() == pid) {
                            innerCountyList.add(alldate.get(k));
                        }
                    }
                    innerCityList.add(innerCountyList);

                }
                // Same append-versus-patch rule as callback_getcity, keeping item3 parallel to
                // item2 while the picker is absent.
                if (pvOptions != null) {
                    if (innerCityList.size() > 0 && item3.get(provincePosition).size() == 0) {
                        item3.remove(provincePosition);
                        item3.add(provincePosition, innerCityList);
                    }
                } else {
                    item3.add(innerCityList);

                }

                // For the current province, a new list with more cities than the stored one
                // replaces it whole; otherwise an empty county slot at cityPosition is filled with
                // the response itself.
                if (j == provincePosition && item3.size() > provincePosition) {
                    if (item3.get(provincePosition).size() > 0) {
                        if (innerCityList.size() > item3.get(provincePosition).size()) {
                            item3.remove(provincePosition);
                            item3.add(provincePosition, innerCityList);
                        } else {
                            if (item3.get(provincePosition).get(cityPosition) != null && item3.get(provincePosition).get(cityPosition).size() == 0) {
                                item3.get(provincePosition).remove(cityPosition);
                                item3.get(provincePosition).add(cityPosition, (ArrayList<RegionInfo>) countyInfos);
                            }
                        }
                    }
                }
            }

            // With a picker, the refreshed lists are pushed into it and the wheels return to the
            // current province and city; progress closes here because no deeper level follows.
            if (pvOptions != null) {
                pvOptions.setPicker(item1, item2, item3, false, provincePosition, cityPosition, 17, 5);
                pvOptions.setSelectOptions(provincePosition, cityPosition);
                closeProgress();
            } else if (addressResponse != null && initChoise) {

                if (item3.size() > provincePosition) {
                    if (item3.get(provincePosition).size() > cityPosition) {
                        if (item3.get(provincePosition).get(cityPosition).size() > 0) {
                            for (int i = 0; i < item3.get(provincePosition).get(cityPosition).size(); i++) {
                                if (addressResponse.getCounty().equals("" + item3.get(provincePosition).get(cityPosition).get(i).getAreaId())) {
                                    countryPosition = i;
                                }
                            }
                        }
                    }
                }

                initChoise = false;
                initOptions();
            } else {
                initOptions();
            }
        }

        @Override
        public void fialed(String errorCode, String errorMsg) {
            closeProgress();
        }
    };

    WheelOption1Listener option1Listener1 = new WheelOption1Listener() {

        @Override
        public void onItemSelected(int type, int position) {

            // Resetting cityPosition to 0 before fetching keeps later city and county lookups on
            // the new province's first city.
            cityPosition = 0;
            provincePosition = position;
            if (item1.size() <= position) {
                return;
            }
            // Cities are fetched only when type is 0, and getCity skips the request if they are
            // already cached.
            if (type == 0) {
                int index = item1.get(position).getAreaId();
                getCity(index);
            }

        }
    };
    WheelOption2Listener option1Listener2 = new WheelOption2Listener() {

        @Override
        public void onItemSelected(int type, int position) {
            // cityPosition is stored before the range check, so a later county load targets this
            // wheel position.
            cityPosition = position;
            // A position past the loaded cities means this province's list is empty or short, so
            // its cities are requested again when a network is available and no counties are
            // fetched.
            if (item2.get(provincePosition).size() <= position) {
                if (item1.size() > provincePosition) {
                    int index = item1.get(provincePosition).getAreaId();
                    if (NetUtil.getIsHasNetWorkState(getActivity())) {
                        getCity(index);
                    }
                }
                return;
            }

            // Counties are fetched only when type is 0, through the same cache check in getCounty.
            if (type == 0) {
                int index = item2.get(provincePosition).get(position).getAreaId();
                getCounty(index);
            }
        }

    };

    private void saveAddress() {
        // Checks run in form order and the first failure shows a toast and returns before any
        // progress is shown; the phone must also pass Tool.checkPhoneNum.
        Tool.hideInputMethod(this, myItemTwoTextview1);
        String recipient = myItemTwoTextview1.getEditText();
        String phone = myItemTwoTextview2.getEditText();
        String region = txtAddress.getText().toString();
        String address = myItemTwoTextview4.getEditText();
        if (TextUtils.isEmpty(recipient)) {
            ToastUtil.showToast("联系人不能为空~");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("联系电话不能为空~");
            return;
        }
        if (!Tool.checkPhoneNum(phone)) {
            ToastUtil.showToast("您输入的电话号码有误，请重新输入！");
            return;
        }
        // In this class txtAddress is set only by the edit prefill or a confirmed pick, so a
        // non-empty region means province, city and county were set with it.
        if (TextUtils.isEmpty(region)) {
            ToastUtil.showToast("地址不能为空~");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showToast("详细地址不能为空~");
            return;
        }
        showProgress();

        // A null addressResponse means add mode; either request ends in callback_addaddress.
        if (addressResponse == null) {
            addAddress(phone, recipient, address, province, city, county, isPrimary);
        } else {
            eidtAddress(phone, recipient, address, province, city, county, isPrimary);
        }
    }

    private void eidtAddress(String phone, String recipient, String address, int province, int city, int county, String isPrimary) {

        // The update is keyed by the stored address id and shares the add callback.
        Subscriber subscriber = new PostSubscriber<String>().getSubscriber(callback_addaddress);
        UserManager.updateAddress(addressResponse.getId(), recipient, phone, province, city, county, address, isPrimary, subscriber);
    }

    private void addAddress(String phone, String recipient, String address, int province, int city, int county, String isPrimary) {
        Subscriber subscriber = new PostSubscriber<String>().getSubscriber(callback_addaddress);
        // Unlike the update call, the province goes as a string here.
        UserManager.addAddress(recipient, phone, String.valueOf(province), city, county, 0, address, isPrimary, subscriber);
    }

    ResponseResultListener<String> callback_addaddress = new ResponseResultListener<String>() {
        @Override
        public void success(String response) {
            // Values are read back from the form, so the caller receives what was entered rather
            // than what the server stored.
            String userName = myItemTwoTextview1.getEditText();
            String userPhone = myItemTwoTextview2.getEditText();
            String addressChoise = txtAddress.getText().toString();
            String userAddressDes = myItemTwoTextview4.getEditText();
            // For a new address the response string is what the caller gets as the id.
            String addressId = addressResponse != null ? addressResponse.getId() : response;
            ToastUtil.showToast("操作成功");
            Intent intent = new Intent();
            intent.putExtra("refresh", true);
            intent.putExtra("userPhone", userPhone);
            intent.putExtra("userName", userName);
            intent.putExtra("addressId", addressId);
            // Region text and detail are joined with no separator.
            intent.putExtra("addressDes", addressChoise + userAddressDes);
            // Returns result code 10102 with a refresh flag and the contact fields, then closes
            // the screen.
            setResult(10102, intent);
            closeProgress();

            finish();
        }

        @Override
        public void fialed(String errorCode, String errorMsg) {
            // On failure only progress closes and no toast is shown, leaving the form as entered
            // for another attempt.
            LogUtil.E("fialed", "fialed");
            closeProgress();
        }
    };
}
