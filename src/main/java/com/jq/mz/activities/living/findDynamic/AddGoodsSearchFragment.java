/*
 * Shows a search screen for adding goods: a search bar, a swipeable list of past searches and an
 * empty-state view when there are none. Search history is a serialized list of
 * SearchHistoryIOModel in a file, read through readHistoryData and written through
 * writeHistoryData, and it is read again after every change to rebuild historyAdapter. A submitted
 * or tapped term first updates that history, then either opens the goods list fragment or posts an
 * AddGoodsEventBus and closes, depending on the "from" argument. Views must be bound and afterView
 * run before any other method, because afterView creates historyAdapter, which every later step
 * uses.
 */
package com.jq.mz.activities.living.findDynamic;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jq.mz.R;
import com.jq.mz.adapters.ShoppingMallSearchHistoryAdapter;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.constants.Constant;
import com.jq.mz.eventbus.AddGoodsEventBus;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.LiveSearchProductModel;
import com.jq.mz.models.SearchHistoryIOModel;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.NavBarAddGoods;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EFragment(R.layout.activity_add_goods_search)
public class AddGoodsSearchFragment extends BaseFragment {

    @ViewById(R.id.navBar)
    NavBarAddGoods navBarAddGoods;//搜索栏
    @ViewById(R.id.relaHistory)
    RelativeLayout relaHistory;
    @ViewById(R.id.viewStub)
    ViewStub stubEmpty;//空布局
    @ViewById(R.id.mRecycleView)
    SwipeMenuRecyclerView mMenuRecycleView;

    /**
     * Passed through unchanged to the goods list screen. It is null rather than "" when the
     * arguments lack "publishLiveGoodsId".
     */
    private String addGoodIds = "";//已选中的商品
    private String mechatId = "";

    /**
     * Created in initView. It holds the saved entries followed by one trailing clear-history row,
     * so a size of 1 means there is no saved history.
     */
    private ShoppingMallSearchHistoryAdapter historyAdapter;
    /**
     * Stays null until the ViewStub is first inflated by showEmptyView.
     */
    private View emptyView;

    /**
     * Chooses where a search goes: "AddGoodsActivity" opens the goods list and "list" posts an
     * event and closes. Any other value only records the term in history.
     */
    private String from;
    private String reqType;
    private String liveSceneId;
    private String addGoodType;
    private String searchNameFromList;
    private String searchName;

    /**
     * Reads the arguments, then runs initView, initEvent and initData in that order. initEvent and
     * initData both use historyAdapter, which initView creates.
     */
    @AfterViews
    public void afterView() {
        if (getArguments() != null) {
            this.reqType = getArguments().getString("reqType");
            this.addGoodType = getArguments().getString("add_good_type");
            this.addGoodIds = getArguments().getString("publishLiveGoodsId");
            this.mechatId = getArguments().getString("publishLiveMechat");
            this.liveSceneId = getArguments().getString("liveSceneId");
        }
        initView();
        initEvent();
        initData();
    }


    /**
     * Fills the list with at most 20 saved entries plus the clear row. It then uses the adapter
     * size to decide whether to show the history header and the empty view.
     */
    protected void initData() {
        List<SearchHistoryIOModel> his = readHistoryData(false);
        historyAdapter.clear();
        if (his.size() > 0) {
            historyAdapter.addAll(his);
        }
        addClearRecord();
        // For example, with no saved history the adapter holds only the clear row (size 1), so the
        // header is hidden and the empty view is shown.
        if (historyAdapter.size() <= 1) {
            relaHistory.setVisibility(View.GONE);
        } else {
            relaHistory.setVisibility(View.VISIBLE);
        }

        if (historyAdapter.size() <= 1) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    /**
     * The clear row's name is matched by text in the item click handler to trigger cancleRecord,
     * so this label and the check in initEvent must stay identical.
     */
    private void addClearRecord() {
        SearchHistoryIOModel a = new SearchHistoryIOModel("清空搜索记录", 0L);
        historyAdapter.add(a);
    }

    /**
     * Returns the saved entries sorted and without null or empty names. It returns at most 20
     * unless isFullHistory is true. If permission is refused, or the file can't be read, it
     * returns an empty or partly filled list instead of throwing.
     */
    public List<SearchHistoryIOModel> readHistoryData(boolean isFullHistory) {
        List<SearchHistoryIOModel> searchHisLists = new ArrayList<>();
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean canRead = true;
        // The storage permission is only checked while the preference flag is set. Once the flag
        // is cleared, canRead stays true and the file is opened without checking.
        if (UserSpreManager.getInstance().iSSearchHidtoryEnable()) {

            canRead = PermissionUtili.checkPermission(getActivity(), permissions, "需要设置手机权限", "需要获取读取手机文件权限!如果拒绝，将会影响搜索历史功能的使用。");
        }

        if (canRead) {
            try {
                // The flag is cleared only after the permission check passes, so a refusal leaves
                // it set and the next read or write asks again.
                UserSpreManager.getInstance().setSearchHidtoryEnable(false);
                File file = FileUtil.createFile(Constant.SEARCH_ADD_GOODS_HISTORY);
                FileInputStream fs = new FileInputStream(file);
                try {
                ObjectInputStream os = new ObjectInputStream(fs);
                // The file must hold a serialized List of SearchHistoryIOModel. A missing, empty
                // or different file ends in the IOException or ClassNotFoundException branches
                // below.
                List<SearchHistoryIOModel> lists = (List<SearchHistoryIOModel>) os.readObject();
                for (SearchHistoryIOModel a : lists) {
                    if (a != null && !TextUtils.isEmpty(a.getSearchName())) {
                        searchHisLists.add(a);
                    }
                }
                os.close();
                } finally {
                    fs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // The order comes from SearchHistoryIOModel's own compareTo, so the 20 entries kept
            // below are the first 20 in that order.
            Collections.sort(searchHisLists);

            // 非完整历史时最多保留前20条
            if (searchHisLists.size() > 20 && !isFullHistory) {
                List<SearchHistoryIOModel> temLists = new ArrayList<>();
                for (int i = 0; i < searchHisLists.size(); i++) {
                    if (i < 20) {
                        temLists.add(searchHisLists.get(i));
                    }
                }
                Collections.sort(searchHisLists);
                return temLists;
            }
        }


        return searchHisLists;
    }


    protected void initView() {
        if (getArguments() != null) {
            searchNameFromList = getArguments().getString("searchNameFromList");
            searchName = getArguments().getString("searchName");
            from = getArguments().getString("from");
        }
        // The term passed in from the list screen is shown as the hint, and search() falls back to
        // it when the box is left empty.
        if (!TextUtils.isEmpty(searchNameFromList)) {
            navBarAddGoods.setSearchHintMsg(searchNameFromList);
        }

        if (!TextUtils.isEmpty(searchName)) {

        }
        navBarAddGoods.setIvMenuLeftVisible(View.GONE);
        navBarAddGoods.setOnReFocusableListener(new NavBarAddGoods.OnReFocusableListener() {
            @Override
            public void onReFocusable(EditText editText) {
                // The callback can arrive after the fragment has been detached, when getActivity()
                // is null.
                if (getActivity() == null) return;
                editText.requestFocus();//获取焦点 定位到该输入处
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
                //将光标定位到当前输入处，不然有可能会将光标定位到最初
                editText.setSelection(editText.getText().toString().length());
            }
        });
        // Runs on a later pass of the main thread, after the nav bar has been attached.
        navBarAddGoods.post(new Runnable() {
            @Override
            public void run() {
                navBarAddGoods.setEdittextFoucsEnable(true);//使能输入框焦点，将其置为可焦点状态
            }
        });
        navBarAddGoods.setOnMenuClickListener(new NavBarAddGoods.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                if (getActivity() == null) return;
                finishFragment();
            }
        });
        navBarAddGoods.setEditorAction(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action starts a search. Returning true consumes every editor
                // action, including the ones that are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    search();
                }
                return true;
            }
        });
        // Cancel closes this fragment, and the search button runs the same search() as the
        // keyboard's send action.
        navBarAddGoods.setOnMenuClickListener(new NavBarAddGoods.OnSearchListener() {
            @Override
            public void onCancleSearchListener(View v) {
                super.onCancleSearchListener(v);
                if (getActivity() == null) return;
                finishFragment();
            }

            @Override
            public void onSearchListener(View v) {
                super.onSearchListener(v);
                search();
            }
        });

        mMenuRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMenuRecycleView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mMenuRecycleView.setSwipeMenuCreator(swipeMenuCreator);
        // Scrolling is left to the enclosing layout instead of the list itself.
        mMenuRecycleView.setNestedScrollingEnabled(false);
        historyAdapter = new ShoppingMallSearchHistoryAdapter();
        mMenuRecycleView.setAdapter(historyAdapter);
    }

    /**
     * An empty box falls back to searchNameFromList, or else to searchName. If both are empty, the
     * term becomes "" in resetHitsoryData and is dropped when saved.
     */
    public void search() {
        String searchText = navBarAddGoods.getSearchContent();
        if (TextUtils.isEmpty(searchText)) {
            if (TextUtils.isEmpty(searchNameFromList)) {
                searchText = searchName;
            } else {
                searchText = searchNameFromList;
            }
        }
        // History is updated and the keyboard is hidden before navigating, so the saved list is
        // current when the user comes back.
        resetHitsoryData(searchText);
        Tool.hideInputMethod(getActivity(), navBarAddGoods);

        if ("AddGoodsActivity".equals(from)) {

            //跳转到商品列表
            LiveSearchProductModel searchProductModel = new LiveSearchProductModel();
            searchProductModel.setSearchName(searchText);
            searchProductModel.setReqType(reqType);
            searchProductModel.setLiveSceneId(liveSceneId);
            searchProductModel.setAddGoodType(addGoodType);
            searchProductModel.setPublishLiveGoodsId(addGoodIds);
            searchProductModel.setPublishLiveMechat(mechatId);
            showGoodListFragment(searchProductModel);
        } else if ("list".equals(from)) {

            // The receiver gets the search term under the code "0001", and this fragment then
            // closes.
            EventBus.getDefault().post(new AddGoodsEventBus("0001", searchText, ""));
            finishFragment();
        }
    }

    /**
     * Records a search term. An existing entry with the same name gets a fresh timestamp, and a
     * new name is appended. The whole list is then written back and the adapter is rebuilt from
     * the file.
     */
    private void resetHitsoryData(String searchText) {
        if (searchText == null) searchText = "";
        // Removes every run of exactly three spaces, so "a   b" is stored as "ab" while single
        // spaces are kept.
        String searchname = searchText.replace("   ", "");
        boolean isAddNew = true;

        // The full list is read so that rewriting the file does not drop entries beyond the 20
        // shown.
        List<SearchHistoryIOModel> list = readHistoryData(true);
        for (int i = 0; i < list.size(); i++) {
            SearchHistoryIOModel searchHistoryIOModel = list.get(i);
            if (TextUtils.isEmpty(searchHistoryIOModel.getSearchName())) {
                list.remove(searchHistoryIOModel);
            }
        }
        // The first entry whose name is equal gets the current time, and no duplicate is added.
        // For example, searching "tea" twice leaves one "tea" entry with the later time.
        for (int i = 0; i < list.size(); i++) {
            SearchHistoryIOModel searchHistoryIOModel = list.get(i);
            if (!TextUtils.isEmpty(searchHistoryIOModel.getSearchName()) && searchHistoryIOModel.getSearchName().equals(searchname)) {
                searchHistoryIOModel.setStoreTime(System.currentTimeMillis());
                isAddNew = false;
                break;
            }
        }
        if (isAddNew) {
            list.add(new SearchHistoryIOModel(searchname, System.currentTimeMillis()));
        }
        Collections.sort(list);
        writeHistoryData(list);

        // The adapter is refilled from the file, which is capped at 20, rather than from the list
        // above. The clear row is then appended last again.
        historyAdapter.clear();
        historyAdapter.addAll(readHistoryData(false));
        addClearRecord();
        mMenuRecycleView.scrollToPosition(0);
    }

    /**
     * Overwrites the history file with the non-empty entries of data, after the same permission
     * gating as readHistoryData. Write errors are only printed.
     */
    public void writeHistoryData(List<SearchHistoryIOModel> data) {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean canWritre = true;
        if (UserSpreManager.getInstance().iSSearchHidtoryEnable()) {

            canWritre = PermissionUtili.checkPermission(getActivity(), permissions, "需要设置手机权限", "需要获取读取手机文件权限!如果拒绝，将会影响搜索历史功能的使用。");
        }
        if (canWritre) {
            try {
                List<SearchHistoryIOModel> list = new ArrayList<>();
                for (SearchHistoryIOModel a : data) {
                    if (a != null && !TextUtils.isEmpty(a.getSearchName())) {
                        list.add(a);
                    }
                }
                UserSpreManager.getInstance().setSearchHidtoryEnable(false);
                File file = FileUtil.createFile(Constant.SEARCH_ADD_GOODS_HISTORY);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
                objectOutputStream.writeObject(list);
                objectOutputStream.close();
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A tapped history row either clears all history, if it is the clear row, or runs that term
     * through the same routing as search(). Tapping a row does not update its timestamp.
     */
    private void initEvent() {
        historyAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SearchHistoryIOModel>() {
            @Override
            public void onItemClick(View v, SearchHistoryIOModel object, int position) {
                Tool.hideInputMethod(getActivity(), navBarAddGoods);

                // This compares against the label created in addClearRecord.
                if (object.getSearchName().equals("清空搜索记录")) {
                    cancleRecord();
                } else {
                    if ("AddGoodsActivity".equals(from)) {

                        //跳转到商品列表
                        LiveSearchProductModel searchProductModel = new LiveSearchProductModel();
                        searchProductModel.setSearchName(object.getSearchName());
                        searchProductModel.setReqType(reqType);
                        searchProductModel.setLiveSceneId(liveSceneId);
                        searchProductModel.setAddGoodType(addGoodType);
                        searchProductModel.setPublishLiveGoodsId(addGoodIds);
                        searchProductModel.setPublishLiveMechat(mechatId);
                        showGoodListFragment(searchProductModel);
                    } else if ("list".equals(from)) {

                        EventBus.getDefault().post(new AddGoodsEventBus("0001", object.getSearchName(), ""));
                        finishFragment();
                    }

                }
            }
        });
    }


    /**
     * Writes an empty list to the file, leaves only the clear row in the adapter, hides the header
     * and shows the empty view.
     */
    void cancleRecord() {
        List<SearchHistoryIOModel> list = readHistoryData(true);
        list.clear();
        writeHistoryData(list);
        historyAdapter.clear();
        historyAdapter.addAll(list);
        addClearRecord();
        if (historyAdapter.size() <= 1) {
            relaHistory.setVisibility(View.GONE);
        } else {
            relaHistory.setVisibility(View.VISIBLE);
        }

        if (historyAdapter.size() <= 1) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    /**
     * Hides the keyboard before destruction. navBarAddGoods is null if the view was never bound or
     * has already been cleared.
     */
    @Override
    public void onDestroy() {
        if (navBarAddGoods != null) {
            Tool.hideInputMethod(getActivity(), navBarAddGoods);
        }
        super.onDestroy();
    }

    /**
     * A ViewStub can be inflated only once, so later calls just make the cached emptyView visible
     * again.
     */
    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView = stubEmpty.inflate();
            ImageView iv50 = (ImageView) emptyView.findViewById(R.id.imageView50);
            TextView tv191 = (TextView) emptyView.findViewById(R.id.textView191);
            TextView txtGoshopping = (TextView) emptyView.findViewById(R.id.txtGoshopping);
            iv50.setImageResource(R.drawable.icon_empty_order);
            tv191.setText("当前暂无数据");
            txtGoshopping.setVisibility(View.GONE);
        }
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the search model into a Bundle under the same keys this fragment reads from its own
     * arguments, plus "searchName". It then shows the goods list through the base fragment's
     * showFragment.
     */
    private void showGoodListFragment(LiveSearchProductModel searchProductModel) {

        BaseFragment goodSearchFragment_ = AddGoodsListFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putString("searchName", searchProductModel.getSearchName());
        bundle.putString("reqType", searchProductModel.getReqType());
        bundle.putString("liveSceneId", searchProductModel.getLiveSceneId());
        bundle.putString("add_good_type", searchProductModel.getAddGoodType());
        bundle.putString("publishLiveGoodsId", searchProductModel.getPublishLiveGoodsId());
        bundle.putString("publishLiveMechat", searchProductModel.getPublishLiveMechat());

        goodSearchFragment_.setArguments(bundle);

        showFragment(getActivity(), goodSearchFragment_);
    }


    /**
     * Gives each row a right-side delete item, 75dp wide and the full row height, for every view
     * type other than -1.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_75);
            if (viewType != -1) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                        .setBackground(R.drawable.selector_red)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };

    /**
     * Removes the swiped row's term from the saved file by matching its name, then rebuilds the
     * adapter from the file and updates the header.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                // The adapter position is used to look up the row's term, which is then matched by
                // name against the full saved list rather than by index.
                SearchHistoryIOModel swipedItem = historyAdapter.get(adapterPosition);
                List<SearchHistoryIOModel> list = readHistoryData(true);
                for (SearchHistoryIOModel savedItem : list) {
                    // Only the first entry with a matching name is removed. The break stops the
                    // for-each loop before it can move on after removing an element from the list
                    // it is iterating.
                    if (savedItem.getSearchName().equals(swipedItem.getSearchName())) {
                        list.remove(savedItem);
                        break;
                    }
                }
                writeHistoryData(list);

                historyAdapter.clear();
                // Rereading the file keeps the display capped at 20, so after a deletion an older
                // entry can move up into view.
                historyAdapter.addAll(readHistoryData(false));
                addClearRecord();
                if (historyAdapter.size() <= 1) {
                    relaHistory.setVisibility(View.GONE);
                } else {
                    relaHistory.setVisibility(View.VISIBLE);
                }
                Tool.hideInputMethod(getActivity(), navBarAddGoods);
            }
        }
    };

}
