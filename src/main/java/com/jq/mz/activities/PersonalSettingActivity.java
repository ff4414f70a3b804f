/*
 * Screen where the signed-in user views and edits their profile: avatar, nickname, sex, birthday
 * and region. initData wires the four rows and loads the profile through UserManager.getUserInfo.
 * Sex and birthday edits send one request each, and the success callback writes the stored field
 * into its row; a failure shows a toast. The region picker is built on first use: provinces are
 * fetched with parent id 0, then the cities of one province, and item1 and item2 stay
 * index-aligned for the two wheels. The avatar flow goes from the storage permission to a choice
 * dialog, then to the camera or gallery, then to setAdapterImage, which checks the file, shows it
 * and uploads it.
 */
package com.jq.mz.activities;

import android.Manifest;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.jq.mz.R;
import com.jq.mz.base.common.permission.BasePermissionActivity;
import com.jq.mz.interfaces.AcitivtyFinishListener;
import com.jq.mz.interfaces.ImageUploadListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.interfaces.WheelOption1Listener;
import com.jq.mz.interfaces.WheelOption2Listener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.PictureModel;
import com.jq.mz.models.RegionInfo;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.MemberAreaInfoReqest;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.NetUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.ItemIconTextIcon;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.SexDialog;
import com.jq.mz.views.widget.dialog.diglog.ChoicePhotoDialog;
import com.jq.mz.wheel.view.OptionsPickerView;
import com.jq.mz.wheel.view.TimePickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人设置
 */

public class PersonalSettingActivity extends BasePermissionActivity {
    /**
     * nickName starts as the loaded profile's nickname. nickName, sex and birthday hold the value
     * of the latest update request, and the matching success callback writes that field to the
     * row. If a second request starts before the first returns, the row shows the newer value.
     */
    private String nickName = "";
    private String sex = "";
    private String birthday = "";
    /**
     * Area ids of the province and city last confirmed in the picker; saveMemberAreaInfo sends
     * them as strings.
     */
    private int province;
    private int city;
    /**
     * Wheel indexes into item1 and item2; they set the picker's initial selection and are updated
     * by the two wheel listeners.
     */
    private int provincePosition = 0;
    private int cityPosition = 0;
    /**
     * Region row text captured just before a picker choice is shown, so a failed save can restore
     * it.
     */
    private String areaBeforeSave = "";

    ImageView topCiclePic;
    NavBar2 mNavbar;
    ItemIconTextIcon itemIconTextIcon5;
    ItemIconTextIcon itemIconTextIcon2;
    ItemIconTextIcon itemIconTextIcon3;
    ItemIconTextIcon itemIconTextIcon4;
    private OptionsPickerView pvOptions;
    /**
     * item1 holds provinces and item2 the parallel city lists: item2.get(j) holds the cities whose
     * parent is item1.get(j), and it is empty until those cities are fetched.
     */
    ArrayList<RegionInfo> item1 = new ArrayList<>();
    ArrayList<ArrayList<RegionInfo>> item2 = new ArrayList<>();
    private TimePickerView pvTime;
    private SexDialog dialog;
    UserInfoResponse userInfoResponse;
    /**
     * While true, the loaded profile's province and city ids choose the picker's starting
     * positions.
     */
    private boolean initChoise = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_setting;
    }

    @Override
    protected void initData() {
        topCiclePic = (ImageView) findViewById(R.id.topCiclePic);
        mNavbar = (NavBar2) findViewById(R.id.mNavbar);
        itemIconTextIcon2 = (ItemIconTextIcon) findViewById(R.id.itemIconTextIcon2);
        itemIconTextIcon3 = (ItemIconTextIcon) findViewById(R.id.itemIconTextIcon3);
        itemIconTextIcon4 = (ItemIconTextIcon) findViewById(R.id.itemIconTextIcon4);
        itemIconTextIcon5 = (ItemIconTextIcon) findViewById(R.id.itemIconTextIcon5);
        getUserInfo();
        // pvTime has to exist before the date listener is attached further down, so this call must
        // stay ahead of that line.
        initpvTime();
        itemIconTextIcon2.setTitle(getString(R.string.persetting_sex));
        itemIconTextIcon2.setLeftWidth(Utils.dip2px(getActivity(), 15));
        itemIconTextIcon2.setRightText("");
        itemIconTextIcon3.setTitle(getString(R.string.persetting_birthday));
        itemIconTextIcon3.setLeftWidth(Utils.dip2px(getActivity(), 15));
        itemIconTextIcon3.setRightText("");
        itemIconTextIcon5.setTitle(getString(R.string.usernick));
        itemIconTextIcon5.setLeftWidth(Utils.dip2px(getActivity(), 15));
        itemIconTextIcon5.setRightText("");
        itemIconTextIcon4.setTitle(getString(R.string.mine_regArea));
        itemIconTextIcon4.setLeftWidth(Utils.dip2px(getActivity(), 15));
        itemIconTextIcon4.setRightText("");
        // Nickname text is capped at 18 characters and at 300dp of width.
        itemIconTextIcon5.getTxtRight().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        itemIconTextIcon5.getTxtRight().setMaxWidth(Utils.dip2px(getActivity(), 300));
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
        // pvOptions is created by the first successful city fetch, so later taps only show it;
        // while it is still null, each tap fetches the province list again.
        itemIconTextIcon4.setOnClickListener(view -> {
            if (pvOptions != null) {
                pvOptions.show();
                return;
            }
            getAreaByParentId();
        });

        itemIconTextIcon5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result comes back through onActivityResult, which branches on the result
                // code (10100 with "done" and "message" extras) rather than on this request code
                // 10012.
                Intent intent = new Intent(PersonalSettingActivity.this, UpdatePageActivity_.class);
                intent.putExtra("actiontitle", "修改昵称");
                intent.putExtra("content", nickName);
                PersonalSettingActivity.this.startActivityForResult(intent, 10012);
            }
        });

        itemIconTextIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's current text lets the dialog preselect. Each tap builds a new
                // SexDialog and stores it in the field, so both option listeners read the
                // selection from that instance.
                String sex = itemIconTextIcon2.getRightText();
                dialog = new SexDialog(PersonalSettingActivity.this, sex);
                dialog.show();
                dialog.setManListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String sex = dialog.getselect(0);
                        updateSex(sex);
                        dialog.dismiss();
                    }
                });
                dialog.setWomenListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String sex = dialog.getselect(1);
                        updateSex(sex);
                        dialog.dismiss();
                    }
                });
            }
        });

        itemIconTextIcon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every time the picker opens, it resets to today's date.
                pvTime.setNowTime(new Date());
                pvTime.setTime(new Date());
                pvTime.setCyclic(false);
                pvTime.setCancelable(true);
                pvTime.show();
            }
        });

        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picked date is formatted by Tool.formatSimpleDate, and that string is both
                // sent and later shown in the row.
                String birth = Tool.formatSimpleDate(date);
                updateBirthday(birth);
            }
        });

        findViewById(R.id.imgChange).setOnClickListener(view -> {
            changehead();
        });
    }

    //得到用户的基本信息
    private void getUserInfo() {
        showProgress();
        // Progress stays visible until callback_getuserinfo reports success or failure.
        UserManager.getUserInfo(new PostSubscriber<UserInfoResponse>().getSubscriber(callback_getuserinfo));
    }

    ResponseResultListener<UserInfoResponse> callback_getuserinfo = new ResponseResultListener<UserInfoResponse>() {
        @Override
        public void success(UserInfoResponse data) {
            userInfoResponse = data;
            // Fills the avatar, nickname, sex, birthday and region rows from the response and
            // keeps the response for the picker's initial positions.
            ImageLoader.loadCircleImage(data.getPic(), topCiclePic, R.drawable.icon_default);
            itemIconTextIcon5.setRightText(data.getNick());
            nickName = data.getNick();
            itemIconTextIcon2.setRightText(data.getSex(data.getSexType()));
            // If the server returns no sex but the local cache has one, the cached value is pushed
            // back: "1" becomes 男 and any other non-empty value becomes 女, for example a cached
            // "2" gives 女.
            if (TextUtils.isEmpty(data.getSex(data.getSexType())) && !TextUtils.isEmpty(UserSpreManager.getInstance().getSex())) {
                updateSex("1".equals(UserSpreManager.getInstance().getSex()) ? "男" : "女");
            }
            itemIconTextIcon3.setRightText(data.getBirthday());
            itemIconTextIcon4.setRightText(data.getRegArea());
            closeProgress();
        }

        @Override
        public void fialed(String resCode, String msg) {
            closeProgress();
        }
    };

    /**
     * Builds the two-wheel picker from item1 and item2 at the saved positions.
     * setSureDismiss(false) keeps it open on confirm, and the listener below closes it only after
     * a full province-and-city choice.
     */
    private void initOptions() {
        pvOptions = new OptionsPickerView(this, option1Listener1, option1Listener2);
        pvOptions.setSureDismiss(false);
        pvOptions.setPicker(item1, item2, null, true, provincePosition, cityPosition, 17, 5);
        pvOptions.setCyclic(false, false, false);
        pvOptions.setTitle("选择城市");
        pvOptions.setSelectOptions(provincePosition, cityPosition);
        pvOptions.setOnoptionsSelectListener((options1, option2, options3) -> {
            //返回的分别是三个级别的选中位置
            String tx = "";
            // The local province string shadows the field; the field this.province is set to the
            // area id even if the choice is later rejected.
            String province = item1.get(options1).getPickerViewText();
            this.province = item1.get(options1).getAreaId();
            // The city slot may be missing or empty when that province's cities haven't been
            // fetched, so each level is bounds-checked before it is read.
            if (item2 != null && item2.size() > options1 && item2.get(options1) != null &&
                    item2.get(options1).size() > option2 && item2.get(options1).get(option2) != null) {
                // Two spaces separate the names, so province "A" with city "B" shows as "A  B".
                tx = "  " + item2.get(options1).get(option2).getPickerViewText();
                this.city = item2.get(options1).get(option2).getAreaId();
            }
            String area = province + tx;
            // With no city, the picker stays open and nothing is saved.
            if (TextUtils.isEmpty(province) || TextUtils.isEmpty(tx)) {
                return;
            }
            if (pvOptions != null) {
                pvOptions.dissmissOptionsPickerView();
            }

            areaBeforeSave = itemIconTextIcon4.getRightText();
            itemIconTextIcon4.setRightText(area);
            // The row is updated before the request completes; saveMemberAreaInfo reverts it on
            // failure.
            saveMemberAreaInfo();
        });
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
        // Ends the progress that getAreaByParentId started.
        closeProgress();
    }


    //根据地区id获得地区信息
    private void getAreaByParentId() {
        // Parent id 0 fetches the top-level list, which is treated as provinces. The progress
        // shown here stays up through the city fetch that follows, and getCity or initOptions
        // closes it.
        showProgress();
        UserManager.getareabyParentId(0, new PostSubscriber<List<RegionInfo>>().getSubscriber(new ResponseResultListener<List<RegionInfo>>() {
            @Override
            public void success(List<RegionInfo> data) {
                // Replaces item1 and clears item2 so the two stay aligned.
                item1.clear();
                item2.clear();
                item1.addAll(data);
                if (data.size() > 0) {
                    // The profile's province id is a string, so each area id is turned into a
                    // string for comparison: profile "11" matches an item with areaId 11. When
                    // nothing matches, the first province's cities are loaded instead.
                    if (userInfoResponse != null && initChoise && !TextUtils.isEmpty(userInfoResponse.getProvince())) {
                        boolean right = false;
                        for (int i = 0; i < item1.size(); i++) {
                            if (userInfoResponse.getProvince().equals("" + item1.get(i).getAreaId())) {
                                provincePosition = i;
                                getCity(item1.get(i).getAreaId());
                                right = true;
                                break;
                            }
                        }
                        if (!right) {
                            getCity(data.get(0).getAreaId());
                        }
                    } else {
                        getCity(data.get(0).getAreaId());
                    }
                } else {
                    // An empty province list leaves the picker unbuilt, and the next tap tries
                    // again.
                    closeProgress();
                }
            }

            @Override
            public void fialed(String resCode, String msg) {
                closeProgress();
            }
        }));
    }


    //获得城市信息
    private void getCity(int areaId) {
        // When any cached city already has this parent, no request is sent and only the progress
        // is closed.
        for (ArrayList<RegionInfo> item : item2) {
            for (RegionInfo info : item) {
                if (info.getParentId() == areaId) {//城市数据已存在
                    closeProgress();
                    return;
                }
            }
        }
        UserManager.getareabyParentId(areaId, new PostSubscriber<List<RegionInfo>>().getSubscriber(new ResponseResultListener<List<RegionInfo>>() {
            @Override
            public void success(List<RegionInfo> data) {
                List<RegionInfo> list = new ArrayList<>();
                list.addAll(data);
                // For each province j, the returned cities whose parent is item1.get(j) are
                // gathered. Before the picker exists, one list is appended per province, so
                // item2.size() matches item1.size(); for example, 34 provinces with a fetch for
                // index 5 gives 34 lists, and only index 5 is non-empty.
                for (int j = 0; j < item1.size(); j++) {
                    int provinceAreaId = item1.get(j).getAreaId();
                    List<RegionInfo> citys = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getParentId() == provinceAreaId) {
                            citys.add(list.get(i));
                        }
                    }
                    if (null != pvOptions) {
                        // Once the picker exists, only an empty slot at j is replaced with a
                        // non-empty list, and populated slots are kept.
                        if (citys.size() > 0 && item2.get(j).size() == 0) {
                            item2.remove(j);
                            item2.add(j, (ArrayList<RegionInfo>) citys);
                        }
                    } else {
                        item2.add((ArrayList<RegionInfo>) citys);
                    }
                }
                if (list.size() > 0) {
                    // Picks the city index inside the selected province's list whose id equals the
                    // profile's city id; if none matches, cityPosition keeps its value.
                    if (userInfoResponse != null && initChoise && !TextUtils.isEmpty(userInfoResponse.getCity())) {
                        for (int i = 0; i < item2.get(provincePosition).size(); i++) {
                            if (userInfoResponse.getCity().equals("" + item2.get(provincePosition).get(i).getAreaId())) {
                                cityPosition = i;
                                break;
                            }
                        }
                    }
                    // Refreshes the existing picker with the new lists, or builds and shows it on
                    // the first successful load.
                    if (pvOptions != null) {
                        pvOptions.setPicker(item1, item2, null, true, provincePosition, cityPosition, 17, 5);
                        pvOptions.setSelectOptions(provincePosition, cityPosition);
                        closeProgress();
                    } else {
                        initOptions();
                    }
                } else {
                    closeProgress();
                }
            }

            @Override
            public void fialed(String resCode, String msg) {
                closeProgress();
            }
        }));
    }

    //保存用户地区信息
    private void saveMemberAreaInfo() {
        // Sends the confirmed province and city ids with the member id from the cached login
        // response.
        MemberAreaInfoReqest memberAreaInfoReqest = new MemberAreaInfoReqest();
        memberAreaInfoReqest.setCity(String.valueOf(city));
        memberAreaInfoReqest.setProvince(String.valueOf(province));
        memberAreaInfoReqest.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        new InterfaceManager().saveMemberAreaInfo(memberAreaInfoReqest, new ResultResponseListener<String>() {
            @Override
            public void success(String typeFullName, String resCode, String msg, String data) {
                // On success the row already shows the new region, so nothing else changes.
                LogUtil.E("", "");
            }

            @Override
            public void fialed(String resCode, String msg, boolean isReLogin) {
                LogUtil.E("", "");
                // Restores the region text captured before the choice was shown.
                itemIconTextIcon4.setRightText(areaBeforeSave);
                ToastUtil.showToast("修改失败");
            }
        });
    }

    /**
     * 地址读取
     */
    WheelOption1Listener option1Listener1 = (position, position2) -> {
        PersonalSettingActivity.this.cityPosition = 0;
        PersonalSettingActivity.this.provincePosition = position2;
        if (item1.size() <= position2) {
            return;
        }
        if (position == 0) {
            getCity(item1.get(position2).getAreaId());
        }
    };

    /**
     * Second-wheel callback. When the province's city list is shorter than the chosen index, for
     * example an empty list and index 0 (0 <= 0), those cities are fetched if the network is
     * available.
     */
    WheelOption2Listener option1Listener2 = (position3, position4) -> {
        cityPosition = position4;
        if (item2.get(provincePosition).size() <= position4) {
            if (item1.size() > provincePosition) {
                int id = item1.get(provincePosition).getAreaId();
                if (NetUtil.getIsHasNetWorkState(getActivity())) {
                    getCity(id);
                }
            }
            return;
        }
    };

    /**
     * A year-month-day date picker used for the birthday row.
     */
    private void initpvTime() {
        //时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
    }


    /**
     * 此处先处理上传的头像
     */
    public void changehead() {
        // perGranted handles the storage permission action by opening the photo choice dialog.
        checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code: 10000 with "finish" true posts an AcitivtyFinishListener
        // event and closes this screen, 10100 with "done" and a non-empty "message" updates the
        // nickname, and 20711 reloads the profile.
        if (data != null) {
            if (resultCode == 10000) {
                if (data.getBooleanExtra("finish", false)) {
                    EventBus.getDefault().post(new AcitivtyFinishListener(true));
                    finish();
                }
            } else if (resultCode == 10100) {
                if (data.getBooleanExtra("done", false)) {
                    String message = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)) {
                        updateNick(message);
                    }
                }
            } else if (resultCode == 20711) {
                getUserInfo();
            }
        }
    }


    //更新用户昵称
    private void updateNick(String message) {
        nickName = message;
        showProgress();
        // The nickname row and other screens are updated only in callback_updatenickg's success
        // path.
        UserManager.updateNich(message, "", new PostSubscriber<Object>().getSubscriber(callback_updatenickg));
    }

    ResponseResultListener callback_updatenickg = new ResponseResultListener() {
        @Override
        public void success(Object data) {
            LogUtil.E("success", "success");
            closeProgress();
            itemIconTextIcon5.setRightText(nickName);
            //发送刷新事件
            EventBus.getDefault().post(new RefreshListener("PersonalSettingActivity", true));

        }

        @Override
        public void fialed(String s, String msg) {
            LogUtil.E("fialed", "fialed");
            closeProgress();
            ToastUtil.showToast("修改失败");
        }
    };

    //更新用户头像
    private void updateHeadimg(String headImageId, String picUrl) {
        // setAdapterImage has already drawn the local image in topCiclePic, and this request sends
        // the encoded image together with its file path.
        showProgress();
        UserManager.updateHeadimg(headImageId, picUrl, new PostSubscriber<PictureModel>().getSubscriber(callback_updateheadimg));
    }

    ResponseResultListener<PictureModel> callback_updateheadimg = new ResponseResultListener<PictureModel>() {
        @Override
        public void success(PictureModel data) {
            LogUtil.E("success", "success");
            closeProgress();
            //发送刷新事件
            EventBus.getDefault().post(new RefreshListener("PersonalSettingActivity", true));
        }

        @Override
        public void fialed(String resCode, String msg) {
            LogUtil.E("fialed", "fialed");
            closeProgress();
            ToastUtil.showToast("修改失败");
        }
    };

    //更新用户性别
    private void updateSex(String sex) {
        // The value comes from the dialog or from the cached-sex fallback in callback_getuserinfo,
        // and the success callback writes it to the sex row.
        this.sex = sex;
        showProgress();
        UserManager.updateSex(sex, new PostSubscriber<Object>().getSubscriber(callback_updatesex));
    }

    ResponseResultListener callback_updatesex = new ResponseResultListener() {
        @Override
        public void success(Object data) {
            LogUtil.E("success", "success");
            closeProgress();
            itemIconTextIcon2.setRightText(sex);
        }

        @Override
        public void fialed(String s, String msg) {
            LogUtil.E("fialed", "fialed");
            closeProgress();
            ToastUtil.showToast("修改失败");
        }
    };

    //更新用户生日
    private void updateBirthday(String birthday) {
        this.birthday = birthday;
        showProgress();
        UserManager.updateBirthday(birthday, new PostSubscriber<Object>().getSubscriber(callback_updatebithday));
    }

    ResponseResultListener callback_updatebithday = new ResponseResultListener() {
        @Override
        public void success(Object data) {
            LogUtil.E("success", "success");
            closeProgress();
            itemIconTextIcon3.setRightText(birthday);
        }

        @Override
        public void fialed(String resCode, String msg) {
            LogUtil.E("fialed+resCode", "fialed" + msg);
            closeProgress();
            ToastUtil.showToast("修改失败");
        }
    };

    @Override
    public void perGranted(String action) {
        // The storage grant opens the photo choice dialog. The camera grant starts takePhoto and
        // closes that dialog. Any other action is ignored.
        switch (action) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                choicePhoto();
                break;
            case Manifest.permission.CAMERA:
                takePhoto();
                dismiss();
                break;
        }
    }

    @Override
    public void choiceImagePath(String filePath) {
        super.choiceImagePath(filePath);
        List<String> imgPaths = new ArrayList<>();
        imgPaths.add(filePath);
        setAdapterImage(imgPaths);
    }

    private ChoicePhotoDialog choicePhotoDialog;

    private void dismiss() {
        if (null != choicePhotoDialog) {
            choicePhotoDialog.dismiss();
        }
    }

    private void choicePhoto() {
        choicePhotoDialog = new ChoicePhotoDialog();
        // Option 0 does nothing, and option 1 asks for the camera permission, which continues in
        // perGranted. Option 2 opens the gallery limited to one image and turns the result into
        // original file paths.
        choicePhotoDialog.setSelectedCallBack(integer -> {
            switch (integer) {
                case 0:
                    break;
                case 1://拍照
                    checkPermissions(Manifest.permission.CAMERA);
                    break;
                case 2://相册
                    RxGalleryFinal
                            .with(getActivity())
                            .image()
                            .maxSize(1)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> imgs = imageMultipleResultEvent.getResult();
                                    List<String> imgPaths = new ArrayList<>();
                                    for (MediaBean mediaBean : imgs) {
                                        imgPaths.add(mediaBean.getOriginalPath());
                                    }
                                    setAdapterImage(imgPaths);
                                }
                            })
                            .openGallery();
                    break;
            }
        });
        choicePhotoDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the photo choice dialog if one was created, so it does not outlive the activity.
        dismiss();
    }

    /**
     * Drops paths without a .jpg, .png, .JPG or .PNG ending (a mixed-case ending such as ".Jpg" is
     * rejected) and empty files, showing a toast for each one. Only the first remaining path is
     * used: for ["a.gif", "b.png"], a.gif gets a toast and b.png is shown and uploaded.
     */
    final void setAdapterImage(List<String> imgs) {
        List<String> imagePaths = new ArrayList<>();
        for (String path : imgs) {
            if (!path.endsWith(".jpg") && !path.endsWith(".png") && !path.endsWith(".JPG") && !path.endsWith(".PNG")) {
                ToastUtil.showToast("图片格式错误，请重新选择");
                continue;
            }
            // File.length() returns 0 for a missing or empty file, so both cases are rejected
            // here.
            if (new File(path).length() < 1) {
                ToastUtil.showToast("图片损毁，请重新选择");
                continue;
            }
            imagePaths.add(path);
        }
        if (imagePaths.size() > 0) {
            File file = new File(imagePaths.get(0));
            ImageLoader.loadLocalImage4Circle(this, file, topCiclePic);
            // FileUtil.scal converts the chosen file to a string. An empty result stops the
            // upload, and otherwise newline characters are removed before it is sent as the image
            // id.
            String img64 = FileUtil.scal(imagePaths.get(0));
            if (TextUtils.isEmpty(img64)) {
                ToastUtil.showToast(this, "图片损毁，请重新选择图片");
            } else {
                String headImageId = img64.replace("\n", "");
                updateHeadimg(headImageId, file.getPath());
            }
        }
    }

    /**
     * 图片上传接口
     */
    ImageUploadListener imageUploadListener = new ImageUploadListener() {
        @Override
        public void finishLoading(String tag, int code) {
            LogUtil.E("imgPath", tag);
        }
    };

}
