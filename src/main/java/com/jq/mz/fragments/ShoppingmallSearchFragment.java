/*
 * Runs a shopping-mall search page that shows a tag cloud of hot search words fetched from the
 * server and a swipeable list of local search history. A keyword can come from the typed text, a
 * history row or a hot-word tag. It is reported as a hot search word and handed to the parent
 * ShopMallListFragment, or else to the first ShoppingMallSecondFragment in the same
 * FragmentManager. History is a serialized list of SearchHistoryIOModel in one file, read and
 * rewritten whole by readHistoryData and writeHistoryData, which share a preference flag that
 * decides whether storage permissions are checked. The history adapter always ends with a
 * synthetic "清空搜索记录" row, so an adapter size of 1 or less means there are no real records.
 */
package com.jq.mz.fragments;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.MainActivity;
import com.jq.mz.activities.WebActivity;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.ShoppingMallSearchHistoryAdapter;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.constants.Constant;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.HotSearchWordModel;
import com.jq.mz.models.SearchHistoryIOModel;
import com.jq.mz.network.models.requests.GetHotSearchWordRequest;
import com.jq.mz.network.models.responses.HotSearchWordResponse;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBarShppingMall;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment(R.layout.fragment_shoppingmall_search)
public class ShoppingmallSearchFragment extends BaseFragment {
    @ViewById(R.id.mNavbarShoppingMall)
    NavBarShppingMall mNavbarShoppingMall;

    /**
     * Lists history rows; each row except those with view type -1 gets a right-swipe delete item
     * from swipeMenuCreator.
     */
    @ViewById(R.id.mRecycleView)
    SwipeMenuRecyclerView mMenuRecycleView;

    /**
     * Shows one tag per hot search word; tag positions match the indexes of
     * hotSearchWordResponse's data list because the adapter is built from a copy of that list.
     */
    @ViewById(R.id.id_flowlayoutsize)
    TagFlowLayout flowlayout;

    /**
     * Hidden whenever the adapter holds only the clear-record row.
     */
    @ViewById(R.id.relaHistory)
    RelativeLayout relaHistory;
    /**
     * 热门搜索区域，有热搜词时显示
     */
    @ViewById(R.id.relaTop)
    RelativeLayout relaTop;
    /**
     * 热门搜索的数据集合
     */
    private HotSearchWordResponse hotSearchWordResponse;
    /**
     * Holds at most 20 history records followed by the clear-record row; it is rebuilt by clear,
     * addAll, then addClearRecord after every change.
     */
    private ShoppingMallSearchHistoryAdapter historyAdapter;
    /**
     * Keyword from the previous page, shown as the search hint and used as the first fallback when
     * the box is empty.
     */
    private String searchNameFromList;
    /**
     * Keyword preset into the search box; used as the last fallback when both the typed text and
     * searchNameFromList are empty.
     */
    private String searchName;
    /**
     * Not used here beyond being passed unchanged to
     * ShoppingMallSecondFragment.showShoppingListFragment.
     */
    private String fromtype;

    @AfterViews
    void afetrView() {
        StatusBarUtil.setStatusTextColor(true, getActivity(), true);
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        // getArguments() must be non-null; the fragment expects the "fromtype",
        // "searchNameFromList" and "searchName" string arguments.
        fromtype = getArguments().getString("fromtype");
        searchNameFromList = getArguments().getString("searchNameFromList");
        searchName = getArguments().getString("searchName");

        mNavbarShoppingMall.setCanaleSearchVisable(View.VISIBLE);
        mNavbarShoppingMall.setNeedRightClickSearch(true);
        if (!TextUtils.isEmpty(searchNameFromList)) {//如果上一个页面有搜索框的内容
            mNavbarShoppingMall.setSearchHintMsg(searchNameFromList);
        }
        if (!TextUtils.isEmpty(searchName)) {
            mNavbarShoppingMall.setSearchTextView(searchName);
        }

        //编辑框重新获取焦点时，延迟唤醒键盘并把光标移到末尾
        mNavbarShoppingMall.setOnReFocusableListener(new NavBarShppingMall.OnReFocusableListener() {
            @Override
            public void onReFocusable(final EditText editText) {
                // The one-second delay lets the keyboard be shown after the focus change settles.
                // The fragment may be detached by then, so the null-activity check avoids using a
                // missing context.
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        editText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editText, 0);
                        String msg = editText.getText().toString();
                        // Puts the cursor after the last character, e.g. text "shoe" gives
                        // selection 4.
                        editText.setSelection(msg.length());
                    }
                }, 1000);
            }
        });
        mNavbarShoppingMall.setEdittextFoucsEnable(true);


        mMenuRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMenuRecycleView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mMenuRecycleView.setSwipeMenuCreator(swipeMenuCreator);
        mMenuRecycleView.setNestedScrollingEnabled(false);
        historyAdapter = new ShoppingMallSearchHistoryAdapter();
        mMenuRecycleView.setAdapter(historyAdapter);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

    }

    /**
     * Handles the delete swipe item. Removal matches by search name in the full stored list, not
     * the 20-item display list, so the correct record is deleted even when the file holds more
     * than 20.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the swiped row first, because the adapter is rebuilt below and the open menu
            // would otherwise stay on a recycled view.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            //点击的是右边菜单（删除）
            if (direction == -1) {
                SearchHistoryIOModel searchHistoryModel = historyAdapter.get(adapterPosition);
                //获取所有历史搜索记录
                List<SearchHistoryIOModel> historyList = readHistoryData(true);
                for (SearchHistoryIOModel historyModel : historyList) {
                    if (historyModel.getSearchName().equals(searchHistoryModel.getSearchName())) {
                        // Removing during the for-each loop is followed straight away by break, so
                        // the iterator is not advanced after the change; only the first record
                        // with that name is removed.
                        historyList.remove(historyModel);
                        break;
                    }
                }
                writeHistoryData(historyList);
                historyAdapter.clear();
                //传false，最多显示20条
                historyAdapter.addAll(readHistoryData(false));
                addClearRecord();
                // A size of 1 means only the clear-record row is left, so the history section is
                // hidden.
                if (historyAdapter.size() <= 1) {
                    relaHistory.setVisibility(View.GONE);
                } else {
                    relaHistory.setVisibility(View.VISIBLE);
                }
                Tool.hideInputMethod(getActivity(), mNavbarShoppingMall);

            }
        }
    };
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The delete item is 75dp wide and height -1, which the swipe library treats as
            // matching the row height.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_75);
            if (viewType != -1) {
                SwipeMenuItem deleteMenu = new SwipeMenuItem(getActivity())
                        .setBackground(R.drawable.selector_red)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(-1);
                rightMenu.addMenuItem(deleteMenu);
            }
        }
    };

    private void initEvent() {
        mNavbarShoppingMall.setOnMenuClickListener(new NavBarShppingMall.OnSearchListener() {
            @Override
            public void onCancleSearchListener(View v) {
                super.onCancleSearchListener(v);
                //关闭自己
                closefragment();
            }

            @Override
            public void onRightImageSearch(View v) {
                super.onRightImageSearch(v);
                search();
            }
        });
        // Returns true for every editor action, so the keyboard action is always consumed, but
        // only IME_ACTION_SEND starts a search.
        mNavbarShoppingMall.setEditorAction(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    search();
                }
                return true;
            }
        });
        historyAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SearchHistoryIOModel>() {
            @Override
            public void onItemClick(View view, SearchHistoryIOModel data, int position) {
                // Rows with no name are ignored. The clear-record row is recognised only by its
                // text, so any change to addClearRecord's label must also be made here.
                if (TextUtils.isEmpty(data.getSearchName())) return;
                Tool.hideInputMethod(getActivity(), mNavbarShoppingMall);
                //如果是，点击的是：清空历史记录
                if (data.getSearchName().equals("清空搜索记录")) {
                    cancleRecord();
                    return;
                }
                //如果不是，要刷新搜索的结果
                BaseFragment parentFragment = (BaseFragment) getParentFragment();
                // A history tap only reports the word through setHotsearchMethod; unlike search
                // and tag taps, it does not call resetHitsoryData, so the record's time and
                // position stay the same.
                setHotsearchMethod(data.getSearchName());
                // Routing: a ShopMallListFragment parent receives the keyword directly; otherwise
                // the first ShoppingMallSecondFragment in this FragmentManager shows the list. If
                // neither exists, nothing is shown.
                if (parentFragment instanceof ShopMallListFragment) {
                    ((ShopMallListFragment) parentFragment).getSearchName(data.getSearchName());
                } else {
                    List<Fragment> fragments = getFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof ShoppingMallSecondFragment) {
                            ((ShoppingMallSecondFragment) fragment).showShoppingListFragment(fromtype, data.getSearchName());
                            break;
                        }
                    }
                }
            }
        });
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Uses hotSearchWordResponse, which is set in getHotSearchWord's success before
                // the tag adapter exists, so tags are only selectable once it is non-null. Only
                // the first selected index is handled, because every path through the loop body
                // returns or ends the loop.
                for (int index : selectPosSet) {
                    // Guards against an index past the end of the data list, e.g. index 5 with 5
                    // words returns without searching.
                    if (hotSearchWordResponse.getDataList().size() <= index) {
                        return;
                    }
                    HotSearchWordModel hotSearchWordModel = hotSearchWordResponse.getDataList().get(index);
                    if (hotSearchWordModel == null) {
                        return;
                    }
                    Tool.hideInputMethod(getActivity(), mNavbarShoppingMall);
                    BaseFragment currentFragment = (BaseFragment) ShoppingmallSearchFragment.this.getParentFragment();
                    //把搜索记录 重新保存一遍
                    resetHitsoryData(hotSearchWordModel.getSearchName());
                    if (currentFragment instanceof ShopMallListFragment) {
                        ((ShopMallListFragment) currentFragment).getSearchName(hotSearchWordModel.getSearchName());
                    } else {
                        List<Fragment> fragments = ShoppingmallSearchFragment.this.getFragmentManager().getFragments();
                        for (Fragment fragment : fragments) {
                            if (fragment instanceof ShoppingMallSecondFragment) {
                                ((ShoppingMallSecondFragment) fragment).showShoppingListFragment(fromtype, hotSearchWordModel.getSearchName());
                                break;
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * 执行搜索，搜索框为空时使用传入的关键词
     */
    public void search() {
        // Chooses the keyword in order: typed text, then searchNameFromList, then searchName. For
        // example, an empty box with hint "shoes" searches "shoes". If all three are empty the
        // keyword is empty or null: it is still reported and routed, but writeHistoryData drops
        // empty names, so no history row is kept.
        String searchMessage = "";
        // The null check allows search to be called before views are injected; in that case only
        // the fallbacks are used.
        if (mNavbarShoppingMall != null) {
            searchMessage = mNavbarShoppingMall.getSearchContent();
            Tool.hideInputMethod(getContext(), mNavbarShoppingMall);
        }
        if (TextUtils.isEmpty(searchMessage)) {
            if (TextUtils.isEmpty(searchNameFromList)) {
                searchMessage = searchName;
            } else {
                searchMessage = searchNameFromList;
            }
        }
        resetHitsoryData(searchMessage);
        // Same routing rule as for history and tag taps: a ShopMallListFragment parent first, then
        // the first ShoppingMallSecondFragment in this FragmentManager.
        BaseFragment currentFragment = (BaseFragment) ShoppingmallSearchFragment.this.getParentFragment();
        if (currentFragment instanceof ShopMallListFragment) {
            ((ShopMallListFragment) currentFragment).getSearchName(searchMessage);
        } else {
            List<Fragment> fragments = getFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof ShoppingMallSecondFragment) {
                    ((ShoppingMallSecondFragment) fragment).showShoppingListFragment(fromtype, searchMessage);
                    break;
                }
            }
        }
    }

    /**
     * 上报热搜词
     */
    private void setHotsearchMethod(String htmlSearchword) {
        // Sends the word with the device ID. Both callbacks are empty, so the result of the report
        // does not affect the page.
        UserManager.addHotSearchWord(htmlSearchword, Tool.getDeviceID(getActivity()), new ResponseResultListener<String>() {

            @Override
            public void success(String arg0) {
            }

            @Override
            public void fialed(String arg0, String arg1) {
            }
        });
    }


    /**
     * 重新保存-保存一遍 search历史记录
     */
    private void resetHitsoryData(String hotSearchWordModel) {
        //更新热搜
        setHotsearchMethod(hotSearchWordModel);

        //写入本地
        boolean isAdd = true;
        // Reads the full list, not the 20-item view, so records beyond the display cap are kept
        // when the file is rewritten.
        List<SearchHistoryIOModel> historyList = readHistoryData(true);
        //先排除所有异常
        for (int i = 0; i < historyList.size(); i++) {
            SearchHistoryIOModel searchHistoryModel = historyList.get(i);
            if (TextUtils.isEmpty(searchHistoryModel.getSearchName())) {
                historyList.remove(searchHistoryModel);
            }
        }
        for (int i = 0; i < historyList.size(); i++) {
            SearchHistoryIOModel searchHistoryModel = historyList.get(i);
            if (TextUtils.isEmpty(searchHistoryModel.getSearchName())) {

            } else if (searchHistoryModel.getSearchName().equals(hotSearchWordModel)) {
                searchHistoryModel.setStoreTime(System.currentTimeMillis());
                isAdd = false;
                break;
            }
        }
        if (isAdd) {
            historyList.add(new SearchHistoryIOModel(hotSearchWordModel, System.currentTimeMillis()));
        }
        // Sorting happens before the write, so the file is stored in the same order
        // readHistoryData returns.
        Collections.sort(historyList);
        writeHistoryData(historyList);
        historyAdapter.clear();
        //传false，最多显示20条
        historyAdapter.addAll(readHistoryData(false));
        addClearRecord();
        //更新数据源后滚动到顶部
        if (null == mMenuRecycleView) return;
        mMenuRecycleView.scrollToPosition(0);
    }

    /**
     * The hot-word request is asynchronous, so the history section is filled and shown or hidden
     * first, and the empty view is decided later in the request callbacks.
     */
    private void initData() {
        //get hotData.
        getHotSearchWord();
        //get historyData ，然后更新mRecycleView
        List<SearchHistoryIOModel> historyList = readHistoryData(false);
        historyAdapter.clear();
        if (historyList.size() > 0) {
            historyAdapter.addAll(historyList);
        }
        addClearRecord();
        // A size of 1 or less means there is no real history, because addClearRecord always adds
        // one row.
        if (historyAdapter.size() <= 1) {
            relaHistory.setVisibility(View.GONE);
        } else {
            relaHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 清空搜索历史
     */
    void cancleRecord() {
        // Reading first goes through the same permission check as writing. An empty list is then
        // written, which overwrites the file, and the adapter ends with only the clear-record row,
        // so the history section is hidden.
        List<SearchHistoryIOModel> historyList = readHistoryData(true);
        historyList.clear();
        writeHistoryData(historyList);
        historyAdapter.clear();
        historyAdapter.addAll(historyList);
        addClearRecord();
        if (historyAdapter.size() <= 1) {
            relaHistory.setVisibility(View.GONE);
        } else {
            relaHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关闭自己
     */
    public void closefragment() {
        // Returns early when detached, because getActivity and getFragmentManager are not usable
        // then.
        if (!isAdded()) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // Clears the child-fragment-showing state only on MainActivity or WebActivity hosts; other
        // BaseActivity hosts are not notified.
        if (baseActivity instanceof MainActivity) {
            ((MainActivity) getActivity()).setChildFragmentShowing(false);
        } else if (baseActivity instanceof WebActivity) {
            ((WebActivity) getActivity()).setChildFragmentShowing(false);
        }
        Tool.hideInputMethod(getContext(), mNavbarShoppingMall);
        // With POP_BACK_STACK_INCLUSIVE, this pops the back-stack entry named
        // "ShoppingmallSearchFragment" and every entry above it. If no entry has that name,
        // nothing is popped.
        getFragmentManager().popBackStackImmediate("ShoppingmallSearchFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    //获取热门搜索事件
    void getHotSearchWord() {
        GetHotSearchWordRequest ghsw = new GetHotSearchWordRequest();
        // Always asks for page "1"; there is no paging beyond the first page.
        ghsw.setHotSearchPage("1");
        UserManager.getHotSearchWord(ghsw, new ResponseResultExtendListener<HotSearchWordResponse>() {
            @Override
            public void fialed(String arg0, String arg1) {
                // On failure, the empty view is shown only when there are no real history records
                // and the tag cloud has no tags; a null view or adapter also means it is hidden.
                if (historyAdapter != null && flowlayout != null
                        && historyAdapter.size() <= 1
                        && (flowlayout.getAdapter() == null || flowlayout.getAdapter().getCount() <= 0)) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
            }

            @Override
            public void success(HotSearchWordResponse result, String arg1, String arg2, String arg3) {
                // Stored before the adapter is built so that the tag select listener can look up
                // words by index.
                hotSearchWordResponse = result;
                if (result.getDataList().size() == 0) {
                    relaTop.setVisibility(View.GONE);
                } else {
                    List<HotSearchWordModel> mVals = new ArrayList<>();
                    // The adapter gets a copy, so later changes to the response list do not change
                    // the tags shown.
                    mVals.addAll(result.getDataList());
                    flowlayout.setAdapter(new TagAdapter<HotSearchWordModel>(mVals) {
                        @Override
                        public View getView(FlowLayout parent, int position, HotSearchWordModel hotSearchWordModel) {
                            // Inflates with flowlayout as parent but attachToRoot false, so layout
                            // params come from the parent while TagFlowLayout adds the view
                            // itself.
                            View v = LayoutInflater.from(getActivity()).inflate(R.layout.textview_shoppingmallsearch, flowlayout, false);
                            TextView textViewButton = (TextView) v.findViewById(R.id.tvHotSearch);
                            textViewButton.setText(hotSearchWordModel.getSearchName());
                            return v;
                        }
                    });
                    //热门搜索区域最高120dp，超出部分隐藏
                    flowlayout.post(new Runnable() {
                        @Override
                        public void run() {
                            if (flowlayout != null && flowlayout.getHeight() > Utils.dip2px(getActivity(), 120)) {
                                ViewGroup.LayoutParams layoutParams = flowlayout.getLayoutParams();
                                layoutParams.height = Utils.dip2px(getActivity(), 120);
                                flowlayout.setLayoutParams(layoutParams);
                            }

                        }
                    });
                    relaTop.setVisibility(View.VISIBLE);
                }
                //空页面
                if (historyAdapter.size() <= 1 && result.getDataList().size() <= 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
            }
        });
    }

    /*空*/
    @ViewById(R.id.viewStub)
    ViewStub stubEmpty;
    /**
     * Set on the first showEmptyView call; a ViewStub can be inflated only once, so later calls
     * reuse this view.
     */
    private View emptyView;

    /**
     * Inflates the stub on the first call and sets its image and "暂无数据~" text once, hiding the
     * go-shopping button; later calls just make it visible.
     */
    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView = stubEmpty.inflate();
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.imageView50);
        TextView textView191 = (TextView) emptyView.findViewById(R.id.textView191);
        TextView txtGoshopping = (TextView) emptyView.findViewById(R.id.txtGoshopping);
        imageView.setImageResource(R.drawable.bg_shopempty);
        textView191.setText("暂无数据~");
        txtGoshopping.setVisibility(View.GONE);

    }

    /**
     * Does nothing if the empty view was never inflated.
     */
    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * @param isAll true 返回全部记录，否则最多20条
     * @return 读取本地 search 历史记录
     */
    @SuppressWarnings("unchecked")
    public List<SearchHistoryIOModel> readHistoryData(boolean isAll) {
        // A denied permission, a missing file or a read error all return an empty or partly built
        // list rather than throwing; errors are only printed.
        List<SearchHistoryIOModel> historyList = new ArrayList<>();
        String permission[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean check = true;
        // The permission prompt runs only while the preference flag is true. The flag is cleared
        // inside the try before the file is opened, so the first read or write attempt turns the
        // check off for all later calls, whether or not that attempt succeeds.
        if (UserSpreManager.getInstance().iSSearchHidtoryEnable()) {
            check = PermissionUtili.checkPermission(getActivity(), permission, "需要设置手机权限", "需要获取读取手机文件权限!如果拒绝，将会影响搜索历史功能的使用。");
        }
        if (!check) return historyList;
        try {
            UserSpreManager.getInstance().setSearchHidtoryEnable(false);
            File historyFile = FileUtil.createFile(Constant.SEARCH_HISTORY);
            FileInputStream fis = new FileInputStream(historyFile);
            try {
            ObjectInputStream ois = new ObjectInputStream(fis);
            // The file is expected to hold one serialized List of SearchHistoryIOModel, as written
            // by writeHistoryData; null entries and entries with empty names are skipped.
            List<SearchHistoryIOModel> iSearchHistoryModels = (List<SearchHistoryIOModel>) ois.readObject();
            for (SearchHistoryIOModel searchHistoryModel : iSearchHistoryModels) {
                if (searchHistoryModel != null) {
                    if (TextUtils.isEmpty(searchHistoryModel.getSearchName())) {
                    } else {
                        historyList.add(searchHistoryModel);
                    }
                }
            }
            // Closing the object stream also closes fis, and the finally block closes fis again so
            // it is released even when readObject throws.
            ois.close();
            } finally {
                fis.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Records are returned in SearchHistoryIOModel's natural order.
        Collections.sort(historyList);
        // With isAll false, the list is capped at 20: for 25 sorted records, indexes 0 to 19 are
        // returned and the last five are left out of the display but stay in the file.
        if (historyList.size() <= 20 || isAll) {
            return historyList;
        }
        List<SearchHistoryIOModel> firstTwenty = new ArrayList<>();
        for (int i = 0; i < historyList.size(); i++) {
            if (i < 20) {
                firstTwenty.add(historyList.get(i));
            }
        }
        Collections.sort(historyList);
        return firstTwenty;
    }

    /**
     * @param iSearchHistoryModels 把，新的搜索历史，写入本地
     */
    public void writeHistoryData(List<SearchHistoryIOModel> iSearchHistoryModels) {
        // Uses the same flag-gated permission check as readHistoryData and clears the flag the
        // same way.
        String permission[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean check = true;
        if (UserSpreManager.getInstance().iSSearchHidtoryEnable()) {
            check = PermissionUtili.checkPermission(getActivity(), permission, "需要设置手机权限", "需要获取读取手机文件权限!如果拒绝，将会影响搜索历史功能的使用。");
        }
        if (!check) return;
        try {
            List<SearchHistoryIOModel> historyList = new ArrayList<>();
            // Drops null entries and entries with empty names, so the file never holds blank
            // records, e.g. an empty keyword from search is not persisted.
            for (SearchHistoryIOModel searchHistoryModel : iSearchHistoryModels) {
                if (searchHistoryModel != null) {
                    if (TextUtils.isEmpty(searchHistoryModel.getSearchName())) {
                    } else {
                        historyList.add(searchHistoryModel);
                    }
                }
            }
            UserSpreManager.getInstance().setSearchHidtoryEnable(false);

            File historyFile = FileUtil.createFile(Constant.SEARCH_HISTORY);
            FileOutputStream fos = new FileOutputStream(historyFile);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            // Writes the whole filtered list as one ArrayList object, replacing the previous file
            // contents.
            oos.writeObject(historyList);
            oos.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加 清空搜索历史 item
     */
    private void addClearRecord() {
        // The label doubles as the marker the item click listener checks. Its store time of 0 only
        // matters to the adapter, because this row is added after sorting and is never written to
        // the file.
        SearchHistoryIOModel searchHistoryModel = new SearchHistoryIOModel("清空搜索记录", 0);
        historyAdapter.add(searchHistoryModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void titleBgChange(EventBusNormal eventBusNormal) {
        if (eventBusNormal == null) return;
        if ("0002".equals(eventBusNormal.getType())) {

        }
    }
}
