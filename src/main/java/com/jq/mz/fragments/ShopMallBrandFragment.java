/*
 * Shows a brand list fetched from the server as an alphabetically grouped multi-select list and
 * hands the chosen brands back to the parent filter fragment. The caller first stores query values
 * with getParatity and any earlier selection with getCacheTypeAndCachSelect. Once views are bound,
 * AfterViews sets up the letter index and calls initData, which requests the list, turns each
 * name/value pair into a SortModel with a first letter, sorts them and restores earlier selections
 * by id. A header row toggles all rows, a row click toggles one, and the side bar and letter list
 * scroll to a letter's first row.
 */
package com.jq.mz.fragments;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.LetterAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.models.NameAndValueMode;
import com.jq.mz.network.models.requests.ShopMallSelectRequest;
import com.jq.mz.network.models.responses.BrandListResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.views.brandview.CityInfoBean;
import com.jq.mz.views.brandview.PinYinUtils;
import com.jq.mz.views.brandview.PinyinComparator;
import com.jq.mz.views.brandview.SideBar;
import com.jq.mz.views.brandview.SortAdapter;
import com.jq.mz.views.brandview.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_shop_mall_brand)
public class ShopMallBrandFragment extends BaseFragment {

    /**
     * Inflated from stubEmpty on the first empty result and reused later, because a ViewStub can
     * be inflated only once.
     */
    private View emptyView;
    private String searchName;
    private String productTypeId;
    /**
     * Null until the first successful load, so reset and confirm return early before then; the
     * same list object is given to SortAdapter, so changes show after notifyDataSetChanged.
     */
    private List<SortModel> sourceDateList;
    private ArrayList<CityInfoBean> cityInfoBeans;
    public PinYinUtils mPinYinUtils = new PinYinUtils();
    public SortAdapter adapter;
    private CheckBox checkBox;
    private PinyinComparator pinyinComparator;
    private String setCacheType;
    /**
     * Records whether the header last selected every row; a row click recomputes it from the rows.
     */
    private boolean isSelectAll;
    private String brandId;
    /**
     * Earlier selection passed in by the parent; its values are matched against row ids after
     * loading.
     */
    private List<NameAndValueMode> nameAndValueModes;
    private TextView node_name_view;
    @ViewById(R.id.country_lvcountry)
    ListView sortListView;
    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @ViewById(R.id.dialog)
    TextView mDialog;         // 侧滑弹出字符的中间布局
    @ViewById(R.id.sidrbar)
    SideBar mSidrbar;

    private LetterAdapter letterAdapter;


    @ViewById(R.id.emptyViewStub)
    ViewStub stubEmpty;

    @AfterViews
    void AfterViews() {
        // The letter adapter is built first because setCityData fills it during loading.
        initLetterAdapter();
        initData();
    }

    private void initLetterAdapter() {
        letterAdapter = new LetterAdapter(adapterClickListener, mDialog);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(letterAdapter);
    }

    private void initData() {
        showProgress();
        // The request uses the values stored by getParatity, which are null if it was not called
        // before the view was created.
        UserManager.getShopMallProductBrandList(new ShopMallSelectRequest(productTypeId, searchName,brandId)
                , new ResponseResultListener<BrandListResponse>() {
            @Override
            public void success(BrandListResponse result) {
                hideProgress();
                // The response may arrive after detach or after onDestroyView nulled sortListView;
                // the result is then dropped so no destroyed view is touched.
                if (getActivity() == null || sortListView == null) {
                    return;
                }
                // A null result, a missing list or an empty list all lead to the empty view.
                if (result != null && result.getNameValueModel() != null && result.getNameValueModel().size() > 0) {
                    hideEmptyView();
                    cityInfoBeans = new ArrayList<>();
                    for (NameAndValueMode mode : result.getNameValueModel()) {
                        CityInfoBean cityInfoBean = new CityInfoBean();
                        cityInfoBean.setName(mode.getName());
                        cityInfoBean.setId(mode.getValue());
                        cityInfoBeans.add(cityInfoBean);
                    }
                    // initList must run before setCityData because it creates sourceDateList, the
                    // adapter and the comparator that setCityData uses.
                    initList(result.getName());
                    setCityData(cityInfoBeans);
                    // With no earlier selection, nothing needs marking; setCityData has already
                    // refreshed the adapter.
                    if (nameAndValueModes == null)
                        return;
                    // Each saved value is compared with every row id, so the cost is saved count
                    // times row count; getValue must not be null since equals is called on it.
                    for (NameAndValueMode mode : nameAndValueModes) {
                        for (int i = 0; i < sourceDateList.size(); i++) {
                            if (mode.getValue().equals(sourceDateList.get(i).getId())) {
                                sourceDateList.get(i).setSelect(true);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    showEmptyView();
                }
            }

            @Override
            public void fialed(String errorCode, String errorDescription) {
                hideProgress();
                // stubEmpty is checked because showEmptyView inflates it on first use.
                if (getActivity() == null || stubEmpty == null) {
                    return;
                }
                showEmptyView();
            }
        });
    }

    @Click(R.id.ivMenuLeft)
    void onLeftMenuClick(View view) {
        closeSpecFragment();
    }

    @Click(R.id.resetTxt)
    void onResetClick(View view) {
        if (sourceDateList == null) {
            return;
        }
        for (SortModel mode : sourceDateList) {
            mode.setSelect(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Click(R.id.sure)
    void onSureClick(View view) {
        setBrandIdAndName();
    }

    private void initList(String title) {

        // The header is inflated with no parent, so its XML layout params are dropped; explicit
        // params of full width and dp_45 height are set below.
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.item_four_level, null);
        checkBox = (CheckBox) headerView.findViewById(R.id.checkBox);
        node_name_view = (TextView) headerView.findViewById(R.id.node_name_view);
        node_name_view.setText(title);
        checkBox.setOnClickListener(checkBoxClickListener);
        headerView.setOnClickListener(onClickListener);
        // The header takes list position 0, which shifts every row position by one relative to
        // sourceDateList.
        sortListView.addHeaderView(headerView);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , getActivity().getResources().getDimensionPixelOffset(R.dimen.dp_45));
        headerView.setLayoutParams(params);

        sourceDateList = new ArrayList<>();
        adapter = new SortAdapter(getActivity(), sourceDateList, clickItemListener);
        sortListView.setAdapter(adapter);

        pinyinComparator = new PinyinComparator();
        mSidrbar.setTextView(mDialog);
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getPositionForSection gives the first row for the letter, or -1 when none;
                // adding the header count lands on that row, e.g. row 4 with one header selects
                // list position 5.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position + sortListView.getHeaderViewsCount());
                }
            }
        });
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A click on the header row flips the checkbox by hand; a click on the checkbox itself
            // already changes its state, so its own listener does not flip it.
            checkBox.setChecked(!checkBox.isChecked());
            for (SortModel s : sourceDateList) {
                // Every row takes the inverse of isSelectAll before the flag flips: with the flag
                // false, all rows become selected and the flag becomes true.
                s.setSelect(!isSelectAll);
            }
            isSelectAll = !isSelectAll;
            adapter.notifyDataSetChanged();
        }
    };
    View.OnClickListener checkBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (SortModel s : sourceDateList) {
                s.setSelect(!isSelectAll);
            }
            isSelectAll = !isSelectAll;
            adapter.notifyDataSetChanged();
        }
    };
    AdapterClickListener adapterClickListener = new AdapterClickListener<String>() {
        @Override
        public void setOnItemClickListener(int position, String data) {
            // The letter comes from the letter list; the offset of one skips the single header
            // row.
            int cityPosition = adapter.getPositionForSection(data.charAt(0));
            if (cityPosition != -1) {
                sortListView.setSelection(cityPosition + 1);
            }
        }

        @Override
        public void setOnViewClickListener(String data) {

        }
    };

    SortAdapter.ClickItemListener clickItemListener = new SortAdapter.ClickItemListener() {
        @Override
        public void onClick(int position) {
            // position is used as an index into sourceDateList directly.
            sourceDateList.get(position).setSelect(!sourceDateList.get(position).isSelect());
            // Starts true and turns false at the first unselected row, so rows selected,
            // unselected, selected give false; an empty list leaves it true.
            boolean allSelect = true;
            for (SortModel m : sourceDateList) {
                if (!allSelect || !m.isSelect()) {
                    allSelect = false;
                }
            }
            // The header checkbox and isSelectAll follow whether every row is now selected.
            checkBox.setChecked(allSelect);
            isSelectAll = allSelect;
            adapter.notifyDataSetChanged();
        }
    };


    private void setCityData(List<CityInfoBean> data) {
        if (data == null) return;
        String[] names = new String[data.size()];
        int count = data.size();
        for (int i = 0; i < count; i++) {
            names[i] = data.get(i).getName();
        }
        // New rows are appended to sourceDateList and the whole list is sorted in place with
        // PinyinComparator.
        List<SortModel> sortModels = filledData(data);
        sourceDateList.addAll(sortModels);

        Collections.sort(sourceDateList, pinyinComparator);

        // Collects each distinct letter once in sorted order, e.g. rows lettered A, A, C, C give
        // [A, C].
        List<String> arr = new ArrayList<>();
        for (SortModel model : sourceDateList) {
            if (!arr.contains(model.getSortLetters())) {
                arr.add(model.getSortLetters());
            }
        }
        letterAdapter.addAll(arr);

        adapter.notifyDataSetChanged();
    }

    private List<SortModel> filledData(List<CityInfoBean> cityList) {
        List<SortModel> mSortList = new ArrayList<>();
        // Null entries and entries with empty names are skipped and produce no row.
        for (int i = 0; i < cityList.size(); i++) {
            CityInfoBean cityinfobean = cityList.get(i);
            if (cityinfobean == null)
                continue;
            SortModel sortModel = new SortModel();
            String cityName = cityinfobean.getName();
            String id = cityinfobean.getId();
            if (!TextUtils.isEmpty(cityName) && cityName.length() > 0) {

                String pinyin;
                // Three specific names get fixed pinyin instead of the lookup of their first
                // character.
                if (cityName.equals("重庆市")) {
                    pinyin = "chong";
                } else if (cityName.equals("长沙市")) {
                    pinyin = "chang";
                } else if (cityName.equals("长春市")) {
                    pinyin = "chang";
                } else
                    pinyin = mPinYinUtils.getStringPinYin(cityName.substring(0, 1));
                /**
                 * 如果汉字对应首字母找不到,过滤掉
                 */

                if (!TextUtils.isEmpty(pinyin)) {
                    sortModel.setName(cityName);
                    sortModel.setId(id);
                    // Only the first pinyin character counts, uppercased: "chong" gives "C".
                    String sortString = pinyin.substring(0, 1).toUpperCase();

                    // Any first character outside A to Z puts the row under "#".
                    if (sortString.matches("[A-Z]")) {
                        sortModel.setSortLetters(sortString.toUpperCase());
                    } else {
                        sortModel.setSortLetters("#");
                    }
                    mSortList.add(sortModel);
                } else {
                    // A name whose first character yields no pinyin gets no row and is only
                    // logged.
                    LogUtil.I("citypicker_log", "null,cityName:-> " + cityName + "       pinyin:-> " + pinyin);
                }
            }
        }
        return mSortList;
    }

    /**
     * Must be called before the view is created, because AfterViews starts initData, which reads
     * these fields.
     */
    public void getParatity(String productTypeId, String searchName,String brandId) {
        this.productTypeId = productTypeId;
        this.searchName = searchName;
        this.brandId = brandId;
    }

    public void setBrandIdAndName() {
        if (sourceDateList == null) {
            return;
        }
        // This local list hides the field of the same name; it is built fresh as (id, name) pairs
        // of the selected rows in sorted order.
        List<NameAndValueMode> nameAndValueModes = new ArrayList<>();
        for (int i = 0; i < sourceDateList.size(); i++) {
            if (sourceDateList.get(i).isSelect()) {
                nameAndValueModes.add(new NameAndValueMode(sourceDateList.get(i).getId(), sourceDateList.get(i).getName()));
            }
        }
        // A null parent fails the instanceof test, so nothing is sent.
        BaseFragment baseFragment = (BaseFragment) this.getParentFragment();
        if (baseFragment instanceof ShoppingmallSelectFragment) {
            ((ShoppingmallSelectFragment) baseFragment).setBrandIdAndName(setCacheType, nameAndValueModes);
        }
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // The first call inflates the stub, which puts the empty view into the layout visibly;
        // later calls only change its visibility.
        emptyView = stubEmpty.inflate();
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void closeSpecFragment() {
        // Pops the back stack immediately, down to and including the entry named
        // "ShopMallBrandFragment".
        getFragmentManager().popBackStackImmediate("ShopMallBrandFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * setCacheType is stored only to be passed back with the new selection in setBrandIdAndName.
     */
    public void getCacheTypeAndCachSelect(String setCacheType, List<NameAndValueMode> nameAndValueModes) {
        this.setCacheType = setCacheType;
        this.nameAndValueModes = nameAndValueModes;
    }
}
