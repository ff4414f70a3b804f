/*
 * Filter screen that shows a list of conditions and records the user's picks per condition type.
 * On confirm it turns the picks into comma-joined value strings plus a display label and posts
 * them as a ShaixuanListener event. onAttach copies the condition list and takes the previous
 * selection map from the arguments. initTagflow drops conditions without products and builds the
 * adapter around selectHash, which onSelectListener updates as the user taps. resert clears the
 * map, posts an all-empty event and rebuilds the list, while sureSubmit reads the map, posts the
 * result and closes.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.FlowSelectProductAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.OnShaixuanSelectListener;
import com.jq.mz.interfaces.ShaixuanListener;
import com.jq.mz.models.CondutionModel;
import com.jq.mz.models.ShaixuanModel;
import com.jq.mz.views.widget.NavBar2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EFragment(R.layout.fragment_shaixuan)
public class ShaixuanFragment extends BaseFragment {

    /**
     * Conditions shown on screen, copied into a list of this fragment's own so initTagflow can
     * remove entries without changing the list taken from the arguments.
     */
    List<CondutionModel> listCondution = new ArrayList<>();

    /**
     * Selection keyed by condition type; onAttach replaces it with the "hasselect" argument, so
     * earlier picks are shown again.
     */
    HashMap<String, ShaixuanModel> selectHash = new HashMap<>();

    @ViewById(R.id.mRecycleView)
    RecyclerView mRecycleView;

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    private FlowSelectProductAdapter flowSelectAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The "condution" argument must hold a serializable list of CondutionModel; its entries
        // are added to listCondution.
        List<CondutionModel> caches = (List<CondutionModel>) getArguments().getSerializable("condution");
        listCondution.addAll(caches);

        selectHash = (HashMap<String, ShaixuanModel>) getArguments().getSerializable("hasselect");
    }

    @AfterViews
    void initView() {
        initTagflow();

        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finishFragment();
            }
        });

    }

    private void initTagflow() {

        // Removals are collected first and applied after the loop, because removing from
        // listCondution while iterating over it would throw ConcurrentModificationException.
        List<CondutionModel> listremove = new ArrayList<>();

        for (CondutionModel model : listCondution) {
            if (model.getProductList() == null) {
                listremove.add(model);
                continue;
            }
            if (model.getProductList().size() <= 0) {
                listremove.add(model);
                continue;
            }
        }

        for (CondutionModel model : listremove) {
            listCondution.remove(model);
        }

        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setNestedScrollingEnabled(false);
        // The adapter is given the same selectHash that the listener writes into, together with
        // the listener itself.
        mRecycleView.setAdapter(flowSelectAdapter = new FlowSelectProductAdapter(onSelectListener, selectHash));
        flowSelectAdapter.addAll(listCondution);
    }

    OnShaixuanSelectListener onSelectListener = new OnShaixuanSelectListener() {
        @Override
        public void onSelected(CondutionModel model, ShaixuanModel selectModel) {
            // One entry per type: a new pick replaces any earlier one for the same type.
            selectHash.put(model.getType(), selectModel);
        }

        @Override
        public void cancleSelect(CondutionModel model) {
            ArrayList<String> list = new ArrayList<>();
            // Cancelling stores empty name and value lists rather than removing the key, so
            // sureSubmit yields empty strings for that type.
            ShaixuanModel mModel = new ShaixuanModel(list, list);
            selectHash.put(model.getType(), mModel);
        }
    };

    @Override
    public boolean onBackPressed() {
        finishFragment();
        // finishFragment runs first, and the base class result is still returned to the caller.
        return super.onBackPressed();
    }

    @Click(R.id.resertTxt)
    void resert() {
        // Clearing keeps the same map instance that initTagflow hands to the new adapter. The
        // event's first flag is true and all its strings are empty.
        selectHash.clear();
        EventBus.getDefault().post(new ShaixuanListener(true, "", "", "", "", "", "", ""));
        initTagflow();
    }

    @Click(R.id.sureSubmit)
    void sureSubmit() {

        String productTypeName = "";
        String productTypeVlue = "";
        String suitPeopleName = "";
        String suitPeopleValue = "";
        String sexName = "";
        String sexValue = "";
        String priceRangeName = "";
        String sizeValue = "";
        String priceRangeValueMin = "";
        String priceRangeValueMax = "";
        String sizeName = "";

        if (!selectHash.isEmpty()) {

            // Each entry's names are joined with commas, for example ["Red","Blue"] gives
            // "Red,Blue". Keys other than the five handled types are ignored.
            for (Map.Entry<String, ShaixuanModel> entry : selectHash.entrySet()) {

                String key = entry.getKey();
                ShaixuanModel mShaixuanModel = entry.getValue();

                List<String> listSelectName = mShaixuanModel.listName;

                String currentName = "";

                for (String name : listSelectName) {
                    if (TextUtils.isEmpty(currentName)) {
                        currentName = name;
                    } else {
                        currentName = currentName + "," + name;
                    }
                }

                // APP_PRODUCT_TYPE, APP_SUIT_PEOPLE and APP_SIZE keep every selected value,
                // comma-joined the same way as the names; APP_SEX and APP_PRICE_RANGE reduce their
                // values in their own ways below.
                if (key.equals("APP_PRODUCT_TYPE")) {

                    List<String> listSelectValue = mShaixuanModel.listValue;

                    for (String value : listSelectValue) {
                        if (TextUtils.isEmpty(productTypeVlue)) {
                            productTypeVlue = value;
                        } else {
                            productTypeVlue = productTypeVlue + "," + value;
                        }
                    }

                    productTypeName = currentName;


                } else if (key.equals("APP_SEX")) {

                    List<String> listSelectValue = mShaixuanModel.listValue;

                    String value = "";

                    // Two selected values collapse to the fixed value "11", a single value passes
                    // through, and zero or more than two values leave the string empty.
                    if (listSelectValue.size() == 2) {
                        value = "11";
                    } else if (listSelectValue.size() == 1) {
                        value = listSelectValue.get(0);
                    }

                    sexValue = value;
                    sexName = currentName;


                } else if (key.equals("APP_SUIT_PEOPLE")) {

                    List<String> listSelectValue = mShaixuanModel.listValue;

                    for (String value : listSelectValue) {
                        if (TextUtils.isEmpty(suitPeopleValue)) {
                            suitPeopleValue = value;
                        } else {
                            suitPeopleValue = suitPeopleValue + "," + value;
                        }
                    }

                    suitPeopleName = currentName;

                } else if (key.equals("APP_PRICE_RANGE")) {

                    List<String> listSelectValue = mShaixuanModel.listValue;

                    // A range is used only when exactly one value is selected and a dash appears
                    // after its first character. "100-200" gives min "100" and max "200", and
                    // "100-200-300" gives max "200-300". "-200" or two selections leave both min
                    // and max empty.
                    if (listSelectValue.size() == 1) {

                        String value = listSelectValue.get(0);

                        if (value.indexOf("-") > 0) {

                            priceRangeValueMin = value.substring(0,value.indexOf("-"));
                            priceRangeValueMax = value.substring(value.indexOf("-")+1);


                        }

                    }

                    priceRangeName = currentName;


                } else if (key.equals("APP_SIZE")) {

                    List<String> listSelectValue = mShaixuanModel.listValue;

                    for (String value : listSelectValue) {
                        if (TextUtils.isEmpty(sizeValue)) {
                            sizeValue = value;
                        } else {
                            sizeValue = sizeValue + "," + value;
                        }
                    }

                    sizeName = currentName;

                }

            }

        }

        //是否全部删除
        boolean diliverAll = TextUtils.isEmpty(sexValue) && TextUtils.isEmpty(suitPeopleValue) &&
                TextUtils.isEmpty(productTypeVlue) && TextUtils.isEmpty(priceRangeValueMin) &&
                TextUtils.isEmpty(priceRangeValueMax) && TextUtils.isEmpty("") && TextUtils.isEmpty(sizeValue);

        // The label is built in listCondution order, not map order, and types with an empty name
        // are skipped. For example, APP_SEX then APP_SIZE with names "" and "M,L" gives "M,L".
        String attrNames = "";

        for (CondutionModel model : listCondution) {

            if (model.getType().equals("APP_PRODUCT_TYPE")) {

                if (TextUtils.isEmpty(attrNames)) {

                    attrNames = productTypeName;

                } else {
                    if (!TextUtils.isEmpty(productTypeName)) {
                        attrNames = attrNames + "," + productTypeName;
                    }
                }


            } else if (model.getType().equals("APP_SEX")) {

                if (TextUtils.isEmpty(attrNames)) {

                    attrNames = sexName;

                } else {

                    if (!TextUtils.isEmpty(sexName)) {
                        attrNames = attrNames + "," + sexName;
                    }


                }

            } else if (model.getType().equals("APP_SUIT_PEOPLE")) {

                if (TextUtils.isEmpty(attrNames)) {

                    attrNames = suitPeopleName;

                } else {

                    if (!TextUtils.isEmpty(suitPeopleName)) {
                        attrNames = attrNames + "," + suitPeopleName;
                    }
                }

            } else if (model.getType().equals("APP_PRICE_RANGE")) {

                if (TextUtils.isEmpty(attrNames)) {

                    attrNames = priceRangeName;

                } else {

                    if (!TextUtils.isEmpty(priceRangeName)) {
                        attrNames = attrNames + "," + priceRangeName;
                    }

                }

            } else if (model.getType().equals("APP_SIZE")) {

                if (TextUtils.isEmpty(attrNames)) {

                    attrNames = sizeName;

                } else {
                    if (!TextUtils.isEmpty(sizeName)) {
                        attrNames = attrNames + "," + sizeName;
                    }

                }

            }

        }

        // diliverAll, true only when every value string is empty, is sent as the first argument,
        // matching the flag that resert sends; the fragment then closes.
        EventBus.getDefault().post(new ShaixuanListener(diliverAll, sexValue, suitPeopleValue, productTypeVlue, priceRangeValueMin,
                priceRangeValueMax, sizeValue,  attrNames));

        finishFragment();


    }

}
