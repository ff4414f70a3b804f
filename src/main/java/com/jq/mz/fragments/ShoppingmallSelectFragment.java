/*
 * Shows the filter panel of a shop-mall product list: category, price range, brand, sex, suitable
 * people and season sections, each filled from a ShopMallSelectResponse that is either cached on a
 * parent ShopMallListFragment or fetched through UserManager. Choices for brand, sex, people and
 * season live in hashCache, keyed by each section's type title and shared with the adapters
 * through setCachSelect. The chosen category is the single id productTypeId, and picking one
 * triggers a new fetch so the other sections follow it. Submitting checks the price range, fills a
 * ShoppingMallGetListRequest, hands it to the parent and pops this fragment. getParatity must run
 * before the views are built, because initView reads the values it stores.
 */
package com.jq.mz.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.MainActivity;
import com.jq.mz.activities.WebActivity;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.ShopMallSelectBrandAdapter;
import com.jq.mz.adapters.ShopMallSelectCatoryAdapter;
import com.jq.mz.adapters.ShopMallSelectPeopleAdapter;
import com.jq.mz.adapters.ShopMallSelectSeasonAdapter;
import com.jq.mz.adapters.ShopMallSelectSexAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ShopMallAdapterListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.models.NameAndValueMode;
import com.jq.mz.models.ShopMallClazzItem;
import com.jq.mz.network.models.requests.ShoppingMallGetListRequest;
import com.jq.mz.network.models.responses.ShopMallSelectResponse;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_shoppingmall_select)
public class ShoppingmallSelectFragment extends BaseFragment {

    /**
     * Set only in subMitData and passed to the parent with the request: true when hashCache holds
     * any key at all.
     */
    private boolean isChange;
    /**
     * Parent fragment, reread in initData; every parent call here is guarded by an instanceof
     * ShopMallListFragment check.
     */
    private BaseFragment baseFragment;
    @ViewById(R.id.relaTotalCategory)
    RelativeLayout relaTotalCategory;
    @ViewById(R.id.recyCatory)
    RecyclerView recyCatory;
    @ViewById(R.id.relaPriceBetween)
    RelativeLayout relaPriceBetween;
    @ViewById(R.id.edtLowPrice)
    EditText edtLowPrice;
    @ViewById(R.id.edtHighPrice)
    EditText edtHighPrice;
    @ViewById(R.id.relaBrand)
    RelativeLayout relaBrand;
    @ViewById(R.id.recyBrand)
    RecyclerView recyBrand;
    @ViewById(R.id.relaSex)
    RelativeLayout relaSex;
    @ViewById(R.id.recySex)
    RecyclerView recySex;
    @ViewById(R.id.relaPeople)
    RelativeLayout relaPeople;
    @ViewById(R.id.recyPeople)
    RecyclerView recyPeople;
    @ViewById(R.id.relaSenson)
    RelativeLayout relaSenson;
    @ViewById(R.id.recySenson)
    RecyclerView recySenson;
    @ViewById(R.id.txtPriceBetweenTitle)
    TextView txtPriceBetweenTitle;
    @ViewById(R.id.textView227)
    TextView textView227;
    @ViewById(R.id.textView228)
    TextView textView228;
    @ViewById(R.id.textView229)
    TextView textView229;
    @ViewById(R.id.textView230)
    TextView textView230;
    @ViewById(R.id.textView231)
    TextView textView231;
    @ViewById(R.id.imgArrow)
    ImageView imgArrow;
    @ViewById(R.id.imgBrandArrow)
    ImageView imgBrandArrow;
    @ViewById(R.id.txtTotalCatoryDes)
    TextView txtTotalCatoryDes;
    @ViewById(R.id.txtBrandDes)
    TextView txtBrandDes;
    @ViewById(R.id.txtSexDes)
    TextView txtSexDes;
    @ViewById(R.id.txtPeopleDes)
    TextView txtPeopleDes;
    @ViewById(R.id.txtSensonDes)
    TextView txtSensonDes;
    private ShopMallSelectSexAdapter selectSexAdapter;
    private ShopMallSelectPeopleAdapter selectPeopleAdapter;
    private ShopMallSelectSeasonAdapter selectSeasonAdapter;
    private ShopMallSelectCatoryAdapter selectCatoryAdapter;
    private ShopMallSelectBrandAdapter selectBrandAdapter;
    /**
     * Type label handed to the category adapter; categories are tracked through productTypeId, not
     * through hashCache.
     */
    private String catoryname = "品类";
    /**
     * Full brand list from the latest response; the adapter shows only its first three while the
     * brand section is collapsed.
     */
    private List<NameAndValueMode> listBrand = new ArrayList<>();
    /**
     * Full category list, filled in resetView only while it is empty, so later responses do not
     * replace it.
     */
    private List<ShopMallClazzItem> listCatory = new ArrayList<>();
    private String parentName;
    /**
     * Expand states of the brand and category sections, flipped by taps on their title rows in
     * methodClick.
     */
    private boolean brandExtend = false;
    private boolean catoryExtend = false;
    /**
     * Initial filter values from getParatity; productTypeId then tracks the current category
     * choice and brandId holds comma-separated brand ids that resetView turns into the brand
     * selection.
     */
    private String productTypeId, searchName, brandId, priceMin, priceMax, caegoryIdFromHome;
    /**
     * Overlay fragments for the full category and brand lists, added over rootLayout through the
     * child fragment manager.
     */
    private ShopMallClazzFragment shopMallClazzFragment;
    private ShopMallBrandFragment shopMallBrandFragment;

    /**
     * Selections per section, keyed by the section's type title. Sex, people and season lists hold
     * at most one item, while brand lists may hold several. The adapters and, on close, the parent
     * fragment receive this same map.
     */
    private HashMap<String, List<NameAndValueMode>> hashCache = new HashMap<>();
    /**
     * Created in getParatity or lazily in subMitData and reused, so every submit overwrites all of
     * its filter fields.
     */
    private ShoppingMallGetListRequest mallGetListRequest;

    /**
     * initView must run first: resetView, reached from initData, fills the adapters that initView
     * creates.
     */
    @AfterViews
    void afterView() {
        initView();
        initData(false);
    }

    /**
     * Every section is a three-column grid, and all five adapters report clicks to the one
     * shopMallAdapterListener.
     */
    void initView() {
        recyCatory.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        selectCatoryAdapter = new ShopMallSelectCatoryAdapter(shopMallAdapterListener);
        recyCatory.setAdapter(selectCatoryAdapter);
        recyCatory.addItemDecoration(new SpacesItemDecoration());
        // The category adapter takes the single selected id, whereas the other four adapters take
        // the whole hashCache map.
        selectCatoryAdapter.setCachSelect(productTypeId);

        recyBrand.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        selectBrandAdapter = new ShopMallSelectBrandAdapter(shopMallAdapterListener);
        recyBrand.setAdapter(selectBrandAdapter);
        recyBrand.addItemDecoration(new SpacesItemDecoration());
        selectBrandAdapter.setCachSelect(hashCache);

        recySex.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        selectSexAdapter = new ShopMallSelectSexAdapter(shopMallAdapterListener);
        recySex.setAdapter(selectSexAdapter);
        recySex.addItemDecoration(new SpacesItemDecoration());
        selectSexAdapter.setCachSelect(hashCache);

        recyPeople.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        selectPeopleAdapter = new ShopMallSelectPeopleAdapter(shopMallAdapterListener);
        recyPeople.setAdapter(selectPeopleAdapter);
        recyPeople.addItemDecoration(new SpacesItemDecoration());
        selectPeopleAdapter.setCachSelect(hashCache);

        recySenson.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        selectSeasonAdapter = new ShopMallSelectSeasonAdapter(shopMallAdapterListener);
        recySenson.setAdapter(selectSeasonAdapter);
        recySenson.addItemDecoration(new SpacesItemDecoration());
        selectSeasonAdapter.setCachSelect(hashCache);

        // Seeds the price fields from getParatity; the typed values are read only when subMitData
        // runs.
        edtLowPrice.setText(priceMin);
        edtHighPrice.setText(priceMax);
        // Returning true consumes the IME action, so the done key only hides the keyboard and
        // never submits.
        edtLowPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                Tool.hideInputMethod(getActivity(), edtLowPrice);
                return true;
            }
        });
        edtHighPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                Tool.hideInputMethod(getActivity(), edtHighPrice);
                return true;
            }
        });
    }

    /**
     * Rebuilds every section from a response; a null response leaves the view untouched. Section
     * rows are only hidden here, never shown again, so a section hidden by one response stays
     * hidden for later ones. The brand row is also hidden when its product list is empty.
     */
    private void resetView(ShopMallSelectResponse responese) {
        if (responese == null) {
            return;
        }
        if (TextUtils.isEmpty(responese.getPriceSectionName())) {
            relaPriceBetween.setVisibility(View.GONE);
        }
        if (responese.getProductTypeMap() == null) {
            relaTotalCategory.setVisibility(View.GONE);
        }
        if (responese.getBrandMap() == null) {
            relaBrand.setVisibility(View.GONE);
        }
        if (responese.getSexNameMap() == null) {
            relaSex.setVisibility(View.GONE);
        }
        if (responese.getProductSuitPeopleNameMap() == null) {
            relaPeople.setVisibility(View.GONE);
        }
        if (responese.getSeasonMap() == null) {
            relaSenson.setVisibility(View.GONE);
        }
        if (responese.getProductTypeMap() != null && responese.getProductTypeMap().getCategoryList().size() > 0) {
            recyCatory.setVisibility(View.VISIBLE);
        }
        if (responese.getBrandMap() != null && responese.getBrandMap().getProductList().size() > 0) {
            recyBrand.setVisibility(View.VISIBLE);
        } else {
            relaBrand.setVisibility(View.GONE);
        }
        if (responese.getSexNameMap() != null && responese.getSexNameMap().getProductList().size() > 0) {
            recySex.setVisibility(View.VISIBLE);
        }
        if (responese.getProductSuitPeopleNameMap() != null && responese.getProductSuitPeopleNameMap().getProductList().size() > 0) {
            recyPeople.setVisibility(View.VISIBLE);
        }
        if (responese.getSeasonMap() != null && responese.getSeasonMap().getProductList().size() > 0) {
            recySenson.setVisibility(View.VISIBLE);
        }
        if (responese.getProductTypeMap() != null) {
            parentName = responese.getProductTypeMap().getParentName();
        }
        txtPriceBetweenTitle.setText(responese.getPriceSectionName());
        textView227.setText(responese.getAllCategory());
        if (responese.getBrandMap() != null) {
            textView228.setText(responese.getBrandMap().getName());
        }
        if (responese.getSexNameMap() != null) {
            textView229.setText(responese.getSexNameMap().getName());
        }
        if (responese.getProductSuitPeopleNameMap() != null) {
            textView230.setText(responese.getProductSuitPeopleNameMap().getName());
        }
        if (responese.getSeasonMap() != null) {
            textView231.setText(responese.getSeasonMap().getName());
        }

        // Clears the four non-category adapters before they are refilled, so repeated calls do not
        // stack duplicate items. The category adapter is cleared only when its list is reloaded
        // below.
        selectBrandAdapter.clear();
        selectSexAdapter.clear();
        selectPeopleAdapter.clear();
        selectSeasonAdapter.clear();
        //添加类型
        if (listCatory.size() <= 0 && responese.getProductTypeMap() != null) {
            selectCatoryAdapter.clear();
            listCatory.clear();
            listCatory.addAll(responese.getProductTypeMap().getCategoryList());
            selectCatoryAdapter.setType(catoryname);
            if (listCatory.size() > 3) {
                selectCatoryAdapter.add(listCatory.get(0));
                selectCatoryAdapter.add(listCatory.get(1));
                selectCatoryAdapter.add(listCatory.get(2));
                selectCatoryAdapter.setAllcatory("全部品类");
            } else {
                selectCatoryAdapter.addAll(listCatory);
                selectCatoryAdapter.setAllcatory("");
            }
            setCatagoryDes();
        }
        //添加品牌
        if (responese.getBrandMap() != null) {
            listBrand.clear();
            listBrand.addAll(responese.getBrandMap().getProductList());
            selectBrandAdapter.setType(responese.getBrandMap().getName());

            // The collapsed brand grid shows at most three brands, the same rule the brand title
            // toggle uses when collapsing.
            if (listBrand.size() > 3) {
                selectBrandAdapter.add(listBrand.get(0));
                selectBrandAdapter.add(listBrand.get(1));
                selectBrandAdapter.add(listBrand.get(2));
            } else {
                selectBrandAdapter.addAll(listBrand);
            }
            // Rebuilds the brand selection from brandId. For example, "12,15" splits into two ids.
            // If hashCache already has this brand key, names come from the cached entries whose
            // value matches; otherwise they come from listBrand. An id that matches nothing adds
            // no entry. An empty brandId removes the key, but the put below then stores an empty
            // list, so the key ends up present and empty.
            List<NameAndValueMode> list = new ArrayList<>();
            if (TextUtils.isEmpty(brandId)) {
                hashCache.remove(responese.getBrandMap().getName());
            } else {
                String[] strings = brandId.split(",");
                for (String s : strings) {
                    if (hashCache.containsKey(responese.getBrandMap().getName())) {
                        for (NameAndValueMode nameAndValueMode : hashCache.get(responese.getBrandMap().getName())) {
                            if (nameAndValueMode.getValue().equals(s)) {
                                list.add(new NameAndValueMode(s, nameAndValueMode.getName()));
                            }
                        }
                    } else {
                        for (NameAndValueMode nameAndValueMode : listBrand) {
                            if (s.equals(nameAndValueMode.getValue())) {
                                list.add(new NameAndValueMode(s, nameAndValueMode.getName()));
                            }
                        }
                    }
                }
            }
            hashCache.put(responese.getBrandMap().getName(), list);
            // Position 1 writes the joined brand names into txtBrandDes and pushes hashCache to
            // the brand adapter.
            showBrandTextview(responese.getBrandMap().getName(), 1);
            selectBrandAdapter.setCachSelect(hashCache);
        }

        //添加性别适合人群季节
        if (responese.getSexNameMap() != null) {
            selectSexAdapter.setType(responese.getSexNameMap().getName());
            selectSexAdapter.addAll(responese.getSexNameMap().getProductList());
            showBrandTextview(responese.getSexNameMap().getName(), 2);
        }
        if (responese.getProductSuitPeopleNameMap() != null) {
            selectPeopleAdapter.setType(responese.getProductSuitPeopleNameMap().getName());
            selectPeopleAdapter.addAll(responese.getProductSuitPeopleNameMap().getProductList());
            showBrandTextview(responese.getProductSuitPeopleNameMap().getName(), 3);
        }
        if (responese.getSeasonMap() != null) {
            selectSeasonAdapter.setType(responese.getSeasonMap().getName());
            selectSeasonAdapter.addAll(responese.getSeasonMap().getProductList());
            showBrandTextview(responese.getSeasonMap().getName(), 4);
        }
    }

    /**
     * Looks up the name of productTypeId in listCatory. If it finds none, it falls back to the
     * parent's initial category name. An empty result shows "全部" in grey; a real name shows in the
     * primary colour.
     */
    private void setCatagoryDes() {
        String catoryName = "";
        for (ShopMallClazzItem listCatory : listCatory) {
            if (!TextUtils.isEmpty(productTypeId) && productTypeId.equals(listCatory.getProductTypeId())) {
                catoryName = listCatory.getProductTypeName();
                break;
            }
        }
        if (TextUtils.isEmpty(catoryName) && baseFragment != null && baseFragment instanceof ShopMallListFragment) {
            catoryName = ((ShopMallListFragment) baseFragment).getInitCategoryName();
        }
        txtTotalCatoryDes.setText(catoryName);
        if (TextUtils.isEmpty(txtTotalCatoryDes.getText().toString())) {
            txtTotalCatoryDes.setText("全部");
            txtTotalCatoryDes.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            txtTotalCatoryDes.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * With isReset false and a parent that says no request is needed, the parent's cached response
     * is drawn and no network call is made. Otherwise the conditions are fetched again. A reset
     * passes true to force the fetch.
     */
    private void initData(final boolean isReset) {
        baseFragment = (BaseFragment) getParentFragment();
        // caegoryId starts empty, so the request always uses the parent's initial category id when
        // the parent is a ShopMallListFragment, and an empty id otherwise; the parent's initial
        // category name is cleared at the same time.
        String caegoryId = "";
        if (TextUtils.isEmpty(caegoryId) && baseFragment != null && baseFragment instanceof ShopMallListFragment) {
            caegoryId = ((ShopMallListFragment) baseFragment).getInitCategoryId();
            ((ShopMallListFragment) baseFragment).setInitCategoryName("");
        }
        // A null brandId becomes empty so the request gets a string and resetView takes its
        // empty-brandId branch.
        if (TextUtils.isEmpty(brandId)) {
            brandId = "";
        }
        if (baseFragment != null && baseFragment instanceof ShopMallListFragment && !((ShopMallListFragment) baseFragment).isSelectFragmentRequestData() && !isReset) {
            resetView(((ShopMallListFragment) baseFragment).getShopMallSelectResponse());
            return;
        }
        UserManager.getShopMallProductScreeningConditions(caegoryId, searchName, brandId, new ResponseResultExtendListener<ShopMallSelectResponse>() {
            @Override
            public void success(ShopMallSelectResponse body, String returnValue1, String returnValue2, String message) {
                // The response is stored on the parent and the refetch flag is cleared, so the
                // next initData(false) reuses it. Without such a parent the response is dropped.
                if (baseFragment != null && baseFragment instanceof ShopMallListFragment) {
                    ((ShopMallListFragment) baseFragment).setShopMallSelectResponse(body);
                    ((ShopMallListFragment) baseFragment).setSelectFragmentRequestData(false);
                    // The callback can arrive after this fragment is detached; isAdded keeps
                    // resetView from touching views and resources then.
                    if (isAdded()) {
                        resetView(((ShopMallListFragment) baseFragment).getShopMallSelectResponse());
                    }
                }
            }

            // A failed request leaves the current sections as they were.
            @Override
            public void fialed(String code, String msg) {

            }
        });
    }

    /**
     * Every click handler first hides the keyboard raised by the price fields.
     */
    ShopMallAdapterListener shopMallAdapterListener = new ShopMallAdapterListener() {
        @Override
        public void setOnCatoryItemClickListener(String type, ShopMallClazzItem nameAndValueMode) {
            Tool.hideInputMethod(getActivity(), edtHighPrice);
            if (!TextUtils.isEmpty(productTypeId)) {
                if (productTypeId.equals(nameAndValueMode.getProductTypeId())) {
                    productTypeId = "";
                    getProductTypeId(productTypeId, "");
                } else {
                    productTypeId = nameAndValueMode.getProductTypeId();
                    getProductTypeId(productTypeId, nameAndValueMode.getProductTypeName());
                }
                selectCatoryAdapter.setCachSelect(productTypeId);
            } else if (TextUtils.isEmpty(productTypeId)) {
                productTypeId = nameAndValueMode.getProductTypeId();
                getProductTypeId(productTypeId, nameAndValueMode.getProductTypeName());
                selectCatoryAdapter.setCachSelect(productTypeId);
            }
        }

        @Override
        public void setOnBrandItemClickListener(String type, NameAndValueMode nameAndValueMode) {
            Tool.hideInputMethod(getActivity(), edtHighPrice);

            initBrandData(type, nameAndValueMode, false);
            showBrandTextview(type, 1);

        }

        @Override
        public void setOnSexItemClickListener(String type, NameAndValueMode nameAndValueMode) {
            Tool.hideInputMethod(getActivity(), edtHighPrice);

            if (hashCache.containsKey(type)) {
                List<NameAndValueMode> list = hashCache.get(type);
                if (list.size() > 0) {
                    if (list.get(0).getValue().equals(nameAndValueMode.getValue())) {
                        list.clear();
                    } else {
                        list.clear();
                        list.add(nameAndValueMode);
                    }
                } else {
                    list.clear();
                    list.add(nameAndValueMode);
                }
            } else {
                List<NameAndValueMode> collector = new ArrayList<>();
                collector.add(nameAndValueMode);
                hashCache.put(type, collector);
            }
            if (selectSexAdapter != null) {
                selectSexAdapter.setCachSelect(hashCache);
            }
            showBrandTextview(type, 2);
        }

        @Override
        public void setOnPeopleItemClickListener(String type, NameAndValueMode nameAndValueMode) {
            Tool.hideInputMethod(getActivity(), edtHighPrice);

            if (hashCache.containsKey(type)) {
                List<NameAndValueMode> list = hashCache.get(type);
                if (list.size() > 0) {
                    if (list.get(0).getValue().equals(nameAndValueMode.getValue())) {
                        list.clear();
                    } else {
                        list.clear();
                        list.add(nameAndValueMode);
                    }
                } else {
                    list.clear();
                    list.add(nameAndValueMode);
                }
            } else {
                List<NameAndValueMode> collector = new ArrayList<>();
                collector.add(nameAndValueMode);
                hashCache.put(type, collector);
            }
            if (selectPeopleAdapter != null) {
                selectPeopleAdapter.setCachSelect(hashCache);
            }
            showBrandTextview(type, 3);
        }

        @Override
        public void setOnSeasonItemClickListener(String type, NameAndValueMode nameAndValueMode) {
            Tool.hideInputMethod(getActivity(), edtHighPrice);

            if (hashCache.containsKey(type)) {
                List<NameAndValueMode> list = hashCache.get(type);
                if (list.size() > 0) {
                    if (list.get(0).getValue().equals(nameAndValueMode.getValue())) {
                        list.clear();
                    } else {
                        list.clear();
                        list.add(nameAndValueMode);
                    }
                } else {
                    list.clear();
                    list.add(nameAndValueMode);
                }
            } else {
                List<NameAndValueMode> collector = new ArrayList<>();
                collector.add(nameAndValueMode);
                hashCache.put(type, collector);
            }
            if (selectSeasonAdapter != null) {
                selectSeasonAdapter.setCachSelect(hashCache);
            }
            showBrandTextview(type, 4);
        }


        @Override
        public void setOnAllCatoryClickListener(String type, ShopMallClazzItem nameAndValueMode) {
            Tool.hideInputMethod(getActivity(), edtHighPrice);
            showShopMallClazzFragment();
        }

        @Override
        public void setOnAllbrandClickListener(String type, NameAndValueMode nameAndValueMode) {
            Tool.hideInputMethod(getActivity(), edtHighPrice);
            showShopMallBrandFragment(type);
        }
    };

    /**
     * Toggles one brand in the list stored under type: hasCacheData removes an existing match, and
     * a missing one is appended. With iDiff true no match is ever found, so the item is appended
     * even if already present. Callers here always pass false.
     */
    private void initBrandData(String type, NameAndValueMode nameAndValueMode, boolean iDiff) {
        if (hashCache.containsKey(type)) {
            List<NameAndValueMode> list = hashCache.get(type);
            if (!hasCacheData(list, nameAndValueMode, iDiff)) {
                list.add(nameAndValueMode);
            }
        } else {
            List<NameAndValueMode> collector = new ArrayList<>();
            collector.add(nameAndValueMode);
            hashCache.put(type, collector);
        }
    }

    /**
     * Joins the chosen names for type with commas, for example [A, B] becomes "A,B", and colours
     * the label with the primary colour. An empty selection is grey: the brand label shows "全部"
     * while the sex, people and season labels show empty text. A position outside 1 to 4 changes
     * no label, but the brand adapter is refreshed on every call.
     */
    private void showBrandTextview(String type, int position) {
        if (selectBrandAdapter != null) {
            selectBrandAdapter.setCachSelect(hashCache);
        }
        String brandName = "";
        if (hashCache.containsKey(type)) {
            for (NameAndValueMode listmodel : hashCache.get(type)) {
                if (TextUtils.isEmpty(brandName)) {
                    brandName = listmodel.getName();
                } else {
                    brandName += "," + listmodel.getName();
                }
            }
        }
        int color;
        if (TextUtils.isEmpty(brandName)) {
            color = R.color.color_999999;
        } else {
            color = R.color.colorPrimary;
        }
        if (TextUtils.isEmpty(brandName)) {
            brandName = "全部";
        }
        switch (position) {
            case 1:
                txtBrandDes.setTextColor(getResources().getColor(color));
                txtBrandDes.setText(brandName);
                break;
            case 2:
                if (brandName.equals("全部")) {
                    brandName = "";
                }
                txtSexDes.setTextColor(getResources().getColor(color));
                txtSexDes.setText(brandName);
                break;
            case 3:
                if (brandName.equals("全部")) {
                    brandName = "";
                }
                txtPeopleDes.setTextColor(getResources().getColor(color));
                txtPeopleDes.setText(brandName);
                break;
            case 4:
                if (brandName.equals("全部")) {
                    brandName = "";
                }
                txtSensonDes.setTextColor(getResources().getColor(color));
                txtSensonDes.setText(brandName);
                break;
        }
    }

    /**
     * Looks up the parent again into a local that hides the field; only the reset branch uses it,
     * and subMitData still reads the field.
     */
    @Click({R.id.relaTotalCategoryTitle, R.id.txtLeftTranslucent, R.id.txtReset, R.id.txtSubmit, R.id.relaBrandTitle})
    void methodClick(View view) {
        final BaseFragment baseFragment = (BaseFragment) getParentFragment();
        Tool.hideInputMethod(getActivity(), edtHighPrice);

        switch (view.getId()) {
            // Expanding shows every brand and collapsing shows at most three; the adapter is
            // cleared first so neither state stacks items.
            case R.id.relaBrandTitle:
                selectBrandAdapter.clear();
                if (brandExtend) {
                    brandExtend = false;
                    imgBrandArrow.setImageResource(R.drawable.ic_arrow_under_shop);

                    if (listBrand.size() > 3) {
                        selectBrandAdapter.add(listBrand.get(0));
                        selectBrandAdapter.add(listBrand.get(1));
                        selectBrandAdapter.add(listBrand.get(2));
                    } else {
                        selectBrandAdapter.addAll(listBrand);
                    }
                } else {
                    brandExtend = true;
                    imgBrandArrow.setImageResource(R.drawable.ic_arrow_on_shop);
                    selectBrandAdapter.addAll(listBrand);
                }
                break;
            // Expanded, the category grid shows every category when there are fewer than nine.
            // Otherwise it shows the first eight plus a made-up "全部品类" item, so 12 categories give
            // three full rows of three. Collapsed, it shows at most three.
            case R.id.relaTotalCategoryTitle:
                selectCatoryAdapter.clear();
                if (catoryExtend) {
                    catoryExtend = false;
                    imgArrow.setImageResource(R.drawable.ic_arrow_under_shop);

                    if (listCatory.size() > 3) {
                        selectCatoryAdapter.add(listCatory.get(0));
                        selectCatoryAdapter.add(listCatory.get(1));
                        selectCatoryAdapter.add(listCatory.get(2));
                    } else {
                        selectCatoryAdapter.addAll(listCatory);
                    }
                } else {
                    catoryExtend = true;
                    imgArrow.setImageResource(R.drawable.ic_arrow_on_shop);
                    if (listCatory.size() >= 9) {
                        selectCatoryAdapter.add(listCatory.get(0));
                        selectCatoryAdapter.add(listCatory.get(1));
                        selectCatoryAdapter.add(listCatory.get(2));
                        selectCatoryAdapter.add(listCatory.get(3));
                        selectCatoryAdapter.add(listCatory.get(4));
                        selectCatoryAdapter.add(listCatory.get(5));
                        selectCatoryAdapter.add(listCatory.get(6));
                        selectCatoryAdapter.add(listCatory.get(7));
                        ShopMallClazzItem clazzItem = new ShopMallClazzItem("", "全部品类", "", "");
                        selectCatoryAdapter.add(clazzItem);
                    } else {
                        selectCatoryAdapter.addAll(listCatory);
                    }
                }
                break;
            // Reset clears every selection and restores the parent's initial category and brand
            // ids, or empty ids without such a parent. initData(true) then refetches regardless of
            // the cached response, and the text fields are cleared now, before that response
            // arrives.
            case R.id.txtReset:
                hashCache.clear();
                if (baseFragment == null || !(baseFragment instanceof ShopMallListFragment)) {
                    productTypeId = "";
                    brandId = "";
                } else {
                    ShopMallListFragment baseFragment1 = (ShopMallListFragment) baseFragment;
                    productTypeId = baseFragment1.getInitCategoryId();
                    brandId = baseFragment1.getInitBrandId();
                    baseFragment1.setInitCategoryName("");

                }
                selectBrandAdapter.setCachSelect(hashCache);
                selectSexAdapter.setCachSelect(hashCache);
                selectPeopleAdapter.setCachSelect(hashCache);
                selectSeasonAdapter.setCachSelect(hashCache);
                setCatagoryDes();
                initData(true);
                selectCatoryAdapter.setCachSelect(productTypeId);
                txtPeopleDes.setText("");
                txtSensonDes.setText("");
                txtSexDes.setText("");
                txtBrandDes.setText("");
                edtLowPrice.setText("");
                edtHighPrice.setText("");
                if (baseFragment != null && baseFragment instanceof ShopMallListFragment) {
                    ((ShopMallListFragment) baseFragment).setSelectView(false);
                }
                break;
            case R.id.txtSubmit:
                subMitData();
                break;
            // Tapping the translucent area closes an open overlay; with none open, it applies the
            // filters like the submit button.
            case R.id.txtLeftTranslucent:
                if (shopMallClazzFragment != null && shopMallClazzFragment.isAdded()) {
                    shopMallClazzFragment.closeSpecFragment();
                } else if (shopMallBrandFragment != null && shopMallBrandFragment.isAdded()) {
                    shopMallBrandFragment.setBrandIdAndName();
                    shopMallBrandFragment.closeSpecFragment();
                } else {
                    subMitData();
                }
                break;
        }
    }

    /**
     * Returns early if the price views are not injected yet. Both prices must be empty or both
     * filled, and filled ones must parse as numbers with min not above max. For example, "100" and
     * "50", "abc" and "10", or "" and "20" each show the toast and stop. Two empty strings pass
     * and are sent as they are.
     */
    private void subMitData() {
        if (edtHighPrice == null || edtLowPrice == null) {
            return;
        }
        String sex = "";
        String suitGroup = "";
        String season = "";
        String brandIds = "";
        String priceMin = edtLowPrice.getText().toString();
        String priceMax = edtHighPrice.getText().toString();
        if ((TextUtils.isEmpty(priceMin) && !TextUtils.isEmpty(priceMax)) || (!TextUtils.isEmpty(priceMin) && TextUtils.isEmpty(priceMax))) {
            ToastUtil.showToast("请输入正确的价格区间");
            return;
        }
        if (!TextUtils.isEmpty(priceMin) && !TextUtils.isEmpty(priceMax)) {
            try {
                if (Double.valueOf(priceMin) > Double.valueOf(priceMax)) {
                    ToastUtil.showToast("请输入正确的价格区间");
                    return;
                }
            } catch (NumberFormatException e) {
                ToastUtil.showToast("请输入正确的价格区间");
                return;
            }
        }
        // Sex, people and season each send the value of the first cached item under their
        // adapter's type, or an empty string when nothing is chosen.
        if (hashCache.containsKey(selectSexAdapter.getType())) {
            List<NameAndValueMode> list = hashCache.get(selectSexAdapter.getType());
            if (list.size() > 0) {
                sex = list.get(0).getValue();
            }
        }
        if (hashCache.containsKey(selectPeopleAdapter.getType())) {
            List<NameAndValueMode> list = hashCache.get(selectPeopleAdapter.getType());
            if (list.size() > 0) {
                suitGroup = list.get(0).getValue();
            }
        }
        if (hashCache.containsKey(selectSeasonAdapter.getType())) {
            List<NameAndValueMode> list = hashCache.get(selectSeasonAdapter.getType());
            if (list.size() > 0) {
                season = list.get(0).getValue();
            }
        }
        // Brand values are joined with commas, for example values 3 and 7 become "3,7".
        if (hashCache.containsKey(selectBrandAdapter.getType())) {
            for (NameAndValueMode listmodel : hashCache.get(selectBrandAdapter.getType())) {
                if (TextUtils.isEmpty(brandIds)) {
                    brandIds = listmodel.getValue();
                } else {
                    brandIds += "," + listmodel.getValue();
                }
            }
        }
        // The page is reset to "0" on every submit, so a new filter always starts from the first
        // page.
        if (mallGetListRequest == null) {
            mallGetListRequest = new ShoppingMallGetListRequest("0");
        }
        mallGetListRequest.setProductTypeId(productTypeId);
        mallGetListRequest.setSuitSex(sex);
        mallGetListRequest.setSuitGroup(suitGroup);
        mallGetListRequest.setSeason(season);
        mallGetListRequest.setPriceMin(priceMin);
        mallGetListRequest.setPriceMax(priceMax);
        mallGetListRequest.setBrandId(brandIds);
        mallGetListRequest.setSearchName(searchName);
        mallGetListRequest.setCurrentPage("0");
        // isChange counts keys, not chosen items, so a key holding an empty list still makes it
        // true. Without a ShopMallListFragment parent nothing is sent, but the panel still closes.
        if (baseFragment instanceof ShopMallListFragment) {
            if (hashCache.size() > 0) {
                isChange = true;
            } else {
                isChange = false;
            }
            ((ShopMallListFragment) baseFragment).getSelectData(mallGetListRequest, isChange);
        }
        closeSpecFragment();
    }


    /**
     * Stores the initial filter values and starts a fresh request. It must run before the views
     * are injected, because initView copies these values into the price fields and the category
     * adapter.
     */
    public void getParatity(String productTypeId, String searchName, String brandId, String priceMin, String priceMax, String caegoryIdFromHome) {
        this.caegoryIdFromHome = caegoryIdFromHome;
        this.productTypeId = productTypeId;
        this.searchName = searchName;
        this.brandId = brandId;
        this.priceMin = priceMin;
        this.priceMax = priceMax;
        mallGetListRequest = new ShoppingMallGetListRequest("0");
    }

    /**
     * Closes the topmost layer only. An open category overlay is closed first. Otherwise an open
     * brand overlay applies its choice through setBrandIdAndName and then closes. Only with no
     * overlay open does the panel itself close: the host activity is told no child is showing,
     * hashCache goes to the parent, and the back stack is popped through this fragment's entry.
     */
    public void closeSpecFragment() {
        if (shopMallClazzFragment != null && shopMallClazzFragment.isAdded()) {
            shopMallClazzFragment.closeSpecFragment();
        } else if (shopMallBrandFragment != null && shopMallBrandFragment.isAdded()) {
            shopMallBrandFragment.setBrandIdAndName();
            shopMallBrandFragment.closeSpecFragment();
        } else {
            BaseActivity activity = (BaseActivity) getActivity();

            if (activity instanceof MainActivity) {
                ((MainActivity) getActivity()).setChildFragmentShowing(false);
            } else if (activity instanceof WebActivity) {
                ((WebActivity) getActivity()).setChildFragmentShowing(false);
            }
            BaseFragment baseFragment1 = (BaseFragment) getParentFragment();
            if (baseFragment1 instanceof ShopMallListFragment) {
                ((ShopMallListFragment) baseFragment1).setHashCache(hashCache);
            }
            getFragmentManager().popBackStackImmediate(
                    "ShoppingmallSelectFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Removes the first entry whose value matches newdata and returns true, unless iDiff is true,
     * in which case nothing matches and it returns false. Returning right after the remove ends
     * the loop, so the list is not iterated after it is changed.
     */
    public boolean hasCacheData(List<NameAndValueMode> list, NameAndValueMode newdata, boolean iDiff) {
        for (NameAndValueMode listmodel : list) {
            if (listmodel.getValue().equals(newdata.getValue()) && !iDiff) {
                list.remove(listmodel);
                return true;
            }
        }
        return false;
    }

    /**
     * Gives every grid cell half the spacing on each side and the full spacing above and below.
     * Neighbouring cells are therefore one spacing apart horizontally and two apart vertically.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Reads the fragment's resources when constructed, so a decoration can only be created
         * while the fragment is attached, as in initView.
         */
        private int space = getResources().getDimensionPixelSize(R.dimen.dp_10);

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildLayoutPosition(view);
            int itemCount = itemPosition % 3;
            outRect.left = space / 2;
            outRect.right = space / 2;
            outRect.top = space;
            outRect.bottom = space;
        }
    }

    /**
     * Despite its name, this sets the category. It stores the id, clears brandId so the next
     * response leaves the brand key empty, flags the parent to refetch and hands it the new name
     * and ids. It then closes the category overlay and updates the label. The final
     * initData(false) therefore always requests fresh conditions when the parent is a
     * ShopMallListFragment.
     */
    public void getProductTypeId(String productTypeId, String categoryName) {
        categoryName = TextUtils.isEmpty(categoryName) ? "" : categoryName;

        this.productTypeId = productTypeId;
        brandId = "";

        if (baseFragment != null && baseFragment instanceof ShopMallListFragment) {
            ((ShopMallListFragment) baseFragment).setSelectFragmentRequestData(true);
            ((ShopMallListFragment) baseFragment).setInitCategoryName(categoryName);
            ((ShopMallListFragment) baseFragment).setCataegoryIdAndBrandId(productTypeId, brandId);
        }
        if (shopMallClazzFragment != null && shopMallClazzFragment.isAdded()) {
            shopMallClazzFragment.closeSpecFragment();
        }
        imgBrandArrow.setImageResource(R.drawable.ic_arrow_under_shop);
        selectCatoryAdapter.setCachSelect(productTypeId);
        if (txtTotalCatoryDes != null) {
            txtTotalCatoryDes.setText(TextUtils.isEmpty(categoryName) ? "全部" : categoryName);
            if (txtTotalCatoryDes.getText().toString().equals("全部")) {
                txtTotalCatoryDes.setTextColor(getResources().getColor(R.color.color_999999));
            } else {
                txtTotalCatoryDes.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        }
        initData(false);
    }

    /**
     * An empty list removes the brand key. Otherwise the given list object itself becomes the
     * selection, so later toggles change the caller's list. Then the brand label is rebuilt and
     * any open brand overlay is closed.
     */
    public void setBrandIdAndName(String type, List<NameAndValueMode> listmodels) {
        if (listmodels.size() == 0) {
            hashCache.remove(type);
        } else {
            if (hashCache.containsKey(type)) {
                hashCache.remove(type);
                hashCache.put(type, listmodels);
            } else {
                hashCache.put(type, listmodels);
            }
        }

        showBrandTextview(type, 1);
        if (shopMallBrandFragment != null && shopMallBrandFragment.isAdded()) {
            shopMallBrandFragment.closeSpecFragment();
        }

    }

    /**
     * A new category overlay is built whenever the current one is missing or not added. It is
     * pushed on the child back stack as "ShopMallClazzFragment" with slide animations, then given
     * the current category id and the full category list.
     */
    void showShopMallClazzFragment() {
        if (shopMallClazzFragment != null && shopMallClazzFragment.isAdded()) {
            shopMallClazzFragment.closeSpecFragment();
        }
        if (shopMallClazzFragment == null || !shopMallClazzFragment.isAdded()) {
            shopMallClazzFragment = ShopMallClazzFragment_.builder().build();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_slide_left_enter, 0, 0, R.anim.fragment_slide_right_exit);
            transaction.add(R.id.rootLayout, shopMallClazzFragment, ShoppingmallSelectFragment.class.getName());
            transaction.addToBackStack("ShopMallClazzFragment");
            transaction.commit();
        }
        shopMallClazzFragment.setProductTypeId(productTypeId);
        shopMallClazzFragment.setAllCatalogList(listCatory);

    }

    /**
     * Closes the category overlay first so only one overlay is open. The brand overlay then gets
     * this type's current selection, which is null when the key is absent, plus the category and
     * search name with an empty brand id.
     */
    void showShopMallBrandFragment(String type) {
        if (shopMallClazzFragment != null && shopMallClazzFragment.isAdded()) {
            shopMallClazzFragment.closeSpecFragment();
        }
        if (shopMallBrandFragment != null && shopMallBrandFragment.isAdded()) {
            shopMallBrandFragment.closeSpecFragment();
        }
        if (shopMallBrandFragment == null || !shopMallBrandFragment.isAdded()) {
            shopMallBrandFragment = ShopMallBrandFragment_.builder().build();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_slide_left_enter, 0, 0, R.anim.fragment_slide_right_exit);
            transaction.add(R.id.rootLayout, shopMallBrandFragment, ShoppingmallSelectFragment.class.getName());
            transaction.addToBackStack("ShopMallBrandFragment");
            transaction.commit();
        }
        shopMallBrandFragment.getCacheTypeAndCachSelect(type, hashCache.get(type));
        shopMallBrandFragment.getParatity(productTypeId, searchName, "");
    }

    /**
     * No super call is made, so this override writes nothing into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Replaces the selection map with the caller's own map, so later toggles here also change that
     * caller's map.
     */
    public void getHashMap(HashMap<String, List<NameAndValueMode>> hashMap) {
        hashCache = hashMap;
    }
}
