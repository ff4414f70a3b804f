/*
 * Keeps the app's locally saved user, session and configuration values in the SecurePreferences
 * store, reached through one lazily created shared instance. Each setter writes one key
 * (setMessageTime and setSystemBootData write several) and each getter reads that key back with a
 * fixed default, so both sides must use the same key string. Object-valued entries are saved as
 * JSON through Tool.getGson and rebuilt with Tool.parseJsonWithGson, and a null parse result is
 * replaced by a new empty object so callers do not receive null. Many getters take their value
 * from the cached login or user-info object instead of a key of their own, and clearSpr removes
 * every key in the store at once.
 */
package com.jq.mz.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jq.mz.models.JpushResistIdModel;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.network.models.responses.SysConfigResponse;
import com.jq.mz.network.models.responses.SystemBootPagesResponse;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.utils.SecurePreferences;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.video.VideoDialogContral;

/**
 * 保存用户存储起来的信息
 */
public class UserSpreManager {
    /**
     * Private so that the only instance is the one created in the holder class below.
     */
    private UserSpreManager() {
    }

    /**
     * Holder idiom: UserSpFactory is loaded and initialized only on the first call here, and the
     * JVM runs that class initializer once, so concurrent first calls still get the same object.
     */
    public static UserSpreManager getInstance() {
        return UserSpFactory.instance;
    }

    private static class UserSpFactory {
        private static UserSpreManager instance = new UserSpreManager();
    }

    /**
     * 序列化，保证单例的唯一行
     * @return
     */
    public Object readResolve() {
        // Hands back the holder's instance instead of the object it is called on, so a
        // deserialization hook that uses it ends up with the shared singleton.
        return getInstance();
    }

    /**
     * 清除文件数据
     */
    public static void clearSpr() {
        // Clears every key written by this class, including login, user info, device id and
        // timestamps; apply() returns at once without a success result.
        SecurePreferences.getInstance().edit().clear().apply();
    }

    /**
     * 系统配置信息缓存
     * @param data
     */
    public void setSysconfigResponseCache(SysConfigResponse data) {
        SecurePreferences.getInstance().edit().putString("system-config", Tool.getGson(data)).apply();
    }

    public SysConfigResponse getSysconfigResponseCache() {
        // The default "{}" means a missing key parses to an object with default field values. The
        // null check covers any parse that still returns null, so callers never need a null check.
        SysConfigResponse result = Tool.parseJsonWithGson(SecurePreferences.getInstance().getString("system-config", "{}")
                , SysConfigResponse.class);
        if (result == null) {
            result = new SysConfigResponse();
        }
        return result;
    }

    public void setLoginResponseCache(LoginResponse response) {
        SecurePreferences.getInstance().edit().putString("LOGOINMESSAGE", Tool.getGson(response)).apply();
    }

    public void setUserInfoResponseCache(UserInfoResponse data) {
        SecurePreferences.getInstance().edit().putString("USERINFOMESSAGE", Tool.getGson(data)).apply();
    }

    /**
     * The stored JSON is parsed again on every call, so changes made to a returned object are kept
     * only if it is passed back to setLoginResponseCache.
     */
    public LoginResponse getLoginResponseCache() {
        LoginResponse result = Tool.parseJsonWithGson(SecurePreferences.getInstance().getString("LOGOINMESSAGE", "{}")
                , LoginResponse.class);
        if (result == null) {
            result = new LoginResponse();
        }
        return result;
    }

    public UserInfoResponse getUserInfoResponseCache() {
        // Same read-and-fallback pattern as the login cache, under key USERINFOMESSAGE. Most of
        // the user-info getters below call this, so each of them parses the whole JSON again.
        UserInfoResponse result = Tool.parseJsonWithGson(SecurePreferences.getInstance().getString("USERINFOMESSAGE", "{}")
                , UserInfoResponse.class);
        if (result == null) {
            result = new UserInfoResponse();
        }
        return result;
    }

    /**
     * 权限
     * @return
     */
    public boolean isAPPLYPermission() {
        // Defaults to true when the key has never been written, unlike most flags in this class,
        // which default to false.
        return SecurePreferences.getInstance().getBoolean("APPLYPERMISSION", true);
    }

    public void setAPPLYPermission(boolean result) {
        SecurePreferences.getInstance().edit().putBoolean("APPLYPERMISSION", result).apply();
    }

    public boolean isLoginConnect() {
        // Defaults to false until setLoginConnect(true) has been called.
        return SecurePreferences.getInstance().getBoolean("LOGINCONNECT", false);
    }

    public void setLoginConnect(boolean result) {
        SecurePreferences.getInstance().edit().putBoolean("LOGINCONNECT", result).apply();
    }

    /**
     * 获取用户token
     * @return
     */
    @Deprecated
    public String getToken() {
        // No key of its own: the token comes from the cached login JSON, so it is empty or null
        // until setLoginResponseCache has stored a response that contains one.
        return getLoginResponseCache().getToken();
    }

    /**
     * 获取用户手机号
     * @return
     */
    public String getUserTelePhone() {
        return SecurePreferences.getInstance().getString("USERNAME", "");
    }

    /**
     * 保存用户手机号
     */
    public void setUserTelePhone(String content) {
        SecurePreferences.getInstance().edit().putString("USERNAME", content).apply();
    }

    public String getUserPasswd() {
        return SecurePreferences.getInstance().getString("USERPASSWORD", "");
    }

    public void setUserPasswd(String content) {
        SecurePreferences.getInstance().edit().putString("USERPASSWORD", content).apply();
    }

    /**
     * 用户ID
     * @return
     */
    @Deprecated
    public String getUserId() {
        // Reads the same memberId field that isUserLoad checks.
        return getLoginResponseCache().getMemberId();
    }

    public String getNick() {
        return getLoginResponseCache().getNick();
    }

    /**
     * 用户是否是vip
     * @return
     */
    public String getIsSvip() {
        // Null or empty falls back to "0". Example: a stored isSvip of "" returns "0", and "1"
        // returns "1". The cache is parsed twice when the value is present.
        return TextUtils.isEmpty(getUserInfoResponseCache().getIsSvip()) ? "0" : getUserInfoResponseCache().getIsSvip();
    }

    @Deprecated
    public void setIsSvip(@NonNull String isSvip) {
        // Read-modify-write on the whole user-info object: only isSvip changes, and the other
        // fields are saved again as they were read.
        UserInfoResponse responseCache = getUserInfoResponseCache();
        responseCache.setIsSvip(isSvip);
        setUserInfoResponseCache(responseCache);
    }

    /**
     * 超级会员描述
     */
    public String getSvipContent() {
        // Null or empty becomes "", so callers always get a non-null string.
        return TextUtils.isEmpty(getUserInfoResponseCache().getSvipContent()) ? "" : getUserInfoResponseCache().getSvipContent();
    }

    @Deprecated
    public void setSvipContent(String svipContent) {
        // Same read-modify-write as setIsSvip, changing only svipContent before the whole object
        // is saved back.
        UserInfoResponse responseCache = getUserInfoResponseCache();
        responseCache.setSvipContent(svipContent);
        setUserInfoResponseCache(responseCache);
    }

    /**
     * 登录后返回的会员类型
     *
     * @return
     */
    public String getMemberType() {
        // This is the type field that isUserLoad compares against "3" and "4".
        return getLoginResponseCache().getType();
    }

    /**
     * 读取缓存的设备ID，为空时生成并保存
     */
    public String getDeviceId() {
        // Lazy creation: the first call finds no DEVICEID, asks Utils for an id and saves it.
        // Later calls return the saved value even if Utils would now produce a different one. If
        // Utils returns an empty string, that is saved, and the next call tries again.
        String deviceId = SecurePreferences.getInstance().getString("DEVICEID", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Utils.getDeviceId();
            setDeviceId(deviceId);
        }
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        SecurePreferences.getInstance().edit().putString("DEVICEID", deviceId).apply();
    }

    /**
     * 获取用户客服电话
     * @return
     */
    @Deprecated
    public String getCustomerServiceMobile() {
        return getUserInfoResponseCache().getCustomerServiceMobile();
    }

    /**
     * 是否有密码
     * @return
     */
    @Deprecated
    public boolean getHshPassword() {
        return getUserInfoResponseCache().isHasPwd();
    }

    /**
     * All three timestamps go through one editor and one apply(), so they are published together.
     * They use the same keys as setTranTime, setSystemTime and setSelectedActivitiesTime.
     */
    public void setMessageTime(long systemTranTime, long systemSystemTime, long selectedActivitiesTime) {
        SharedPreferences.Editor editor = SecurePreferences.getInstance().edit();
        editor.putLong("SYSTEMTRANTIME", systemTranTime);
        editor.putLong("SYSTEMSYSTEMTIME", systemSystemTime);
        editor.putLong("SELECTEDACTIVITIESTIME", selectedActivitiesTime);
        editor.apply();
    }

    public void setTranTime(long systemTranTime) {
        SecurePreferences.getInstance().edit().putLong("SYSTEMTRANTIME", systemTranTime).apply();
    }

    public Long getTranTime() {
        // Returns a boxed Long; 0 when the key has never been written.
        return SecurePreferences.getInstance().getLong("SYSTEMTRANTIME", 0l);
    }

    public void setSystemTime(long systemSystemTime) {
        SecurePreferences.getInstance().edit().putLong("SYSTEMSYSTEMTIME", systemSystemTime).apply();
    }

    /**
     * 系统系统时间
     */
    public Long getSystemTime() {
        return SecurePreferences.getInstance().getLong("SYSTEMSYSTEMTIME", 0l);
    }

    public void setSelectedActivitiesTime(long selectedActivitiesTime) {
        SecurePreferences.getInstance().edit().putLong("SELECTEDACTIVITIESTIME", selectedActivitiesTime).apply();
    }

    /**
     * 选中活动的时间
     * @return
     */
    public Long getSelectedActivitiesTime() {
        return SecurePreferences.getInstance().getLong("SELECTEDACTIVITIESTIME", 0l);
    }

    /**
     * The LOCAL keys are separate from SYSTEMTRANTIME and SYSTEMSYSTEMTIME, so each pair of
     * setters changes only its own value.
     */
    public void setTranTimeLocal(long systemTranTime) {
        SecurePreferences.getInstance().edit().putLong("SYSTEMTRANTIMELOCAL", systemTranTime).apply();
    }

    public Long getTranTimeLocal() {
        return SecurePreferences.getInstance().getLong("SYSTEMTRANTIMELOCAL", 0l);
    }

    public void setSystemTimeLocal(long systemSystemTime) {
        SecurePreferences.getInstance().edit().putLong("SYSTEMSYSTEMTIMELOCAL", systemSystemTime).apply();
    }

    /**
     * 本地保存的系统时间
     */
    public Long getSystemTimeLocal() {
        long time;
        // If reading the key as a long throws, for example because it holds another type, the key
        // is overwritten with a long 0, so the next read succeeds and this call returns 0.
        try {
            time = SecurePreferences.getInstance().getLong("SYSTEMSYSTEMTIMELOCAL", 0l);
        } catch (Throwable throwable) {
            setSystemTimeLocal(0l);
            time = 0l;
        }

        return time;
    }

    /**
     * 本地存储选中活动的时间
     * @param selectedActivitiesTimeLocal
     */
    public void setSelectedActivitiesTimeLocal(long selectedActivitiesTimeLocal) {
        // The key is SYSTEMSELECTEDACTIVITIESTIMELOCAL, not SELECTEDACTIVITIESTIME, so this value
        // is independent of setSelectedActivitiesTime.
        SecurePreferences.getInstance().edit().putLong("SYSTEMSELECTEDACTIVITIESTIMELOCAL", selectedActivitiesTimeLocal).apply();
    }

    public Long getSelectedActivitiesTimeLocal() {
        return SecurePreferences.getInstance().getLong("SYSTEMSELECTEDACTIVITIESTIMELOCAL", 0l);
    }

    public void setFlashNewPicture(BundlePictureResponse response) {
        SecurePreferences.getInstance().edit().putString("FLASHNEWPICTURE", Tool.getGson(response)).apply();
    }

    /**
     * 最新打包服务器的图片
     * @return
     */
    public BundlePictureResponse getFlashNewPicture() {
        // Same pattern as the other object caches: the default is "{}", and a null result is
        // replaced with a new BundlePictureResponse.
        BundlePictureResponse result = Tool.parseJsonWithGson(SecurePreferences.getInstance().getString("FLASHNEWPICTURE", "{}")
                , BundlePictureResponse.class);
        if (result == null) {
            result = new BundlePictureResponse();
        }
        return result;
    }

    public void setRedPacketStartGifPicture(String url) {
        SecurePreferences.getInstance().edit().putString("REDPACKET_START_GIF_PICTURE", url).apply();
    }

    /**
     * 红包游戏启动的gif图
     * @return
     */
    public String getRedPacketStartGifPicture() {
        return SecurePreferences.getInstance().getString("REDPACKET_START_GIF_PICTURE", "");
    }

    public void setRedPacketgameAgainAble(boolean able) {
        SecurePreferences.getInstance().edit().putBoolean("REDPACKET_GAME_AGAIN_ABLE", able).apply();
    }

    /**
     * 红包游戏初次不能重新生成
     * @return
     */
    public boolean getRedPacketgameAgainAble() {
        // Defaults to false until setRedPacketgameAgainAble(true) has been called.
        return SecurePreferences.getInstance().getBoolean("REDPACKET_GAME_AGAIN_ABLE", false);
    }

    public void setIsShowRedRain(boolean able) {
        SecurePreferences.getInstance().edit().putBoolean("SHOW_RED_RAIN", able).apply();
    }

    /**
     * 红包雨是否显示
     * @return
     */
    public boolean setIsShowRedRain() {
        // This overload takes no argument and reads SHOW_RED_RAIN, defaulting to false; the
        // overload with a boolean parameter writes it.
        return SecurePreferences.getInstance().getBoolean("SHOW_RED_RAIN", false);
    }

    /**
     * 保存平台申诉的客服工作时间
     * @param result
     */
    public void setAppealServiceWorkTime(String result) {
        // setSystemBootData also writes FEEDBACK_SERVICEWORKTIME, so whichever of the two runs
        // last decides the value.
        SecurePreferences.getInstance().edit().putString("FEEDBACK_SERVICEWORKTIME", result).apply();
    }

    /**
     * 平台申诉的客服工作时间
     *
     * @return
     */
    public String getAppealServiceWorkTime() {
        return SecurePreferences.getInstance().getString("FEEDBACK_SERVICEWORKTIME", "");
    }

    @Deprecated
    public String getCustomerServiceWorkTime() {
        // Taken from the cached user info. This is separate from getAppealServiceWorkTime, which
        // reads its own key.
        return getUserInfoResponseCache().getCustomerServiceWorkTime();
    }

    @Deprecated
    public String getShareAppTitle() {
        return getUserInfoResponseCache().getShareAppTitle();
    }

    @Deprecated
    public String getShareAppContent() {
        return getUserInfoResponseCache().getShareAppContent();
    }

    @Deprecated
    public String getShareAppUrl() {
        return getUserInfoResponseCache().getShareAppUrl();
    }

    public String getShareLogo() {
        // The logo field of the cached user info; its value depends on the last response passed to
        // setUserInfoResponseCache.
        return getUserInfoResponseCache().getLogo();
    }

    public void setSex(String aboutSex) {
        SecurePreferences.getInstance().edit().putString("SELECTLIKESEX", aboutSex).apply();
    }

    public String getSex() {
        return SecurePreferences.getInstance().getString("SELECTLIKESEX", "");
    }

    /**
     * 渠道名称
     * @return
     */
    public String getChannel() {
        return SecurePreferences.getInstance().getString("CHANELNAME", "");
    }

    public void setChannel(String chanelName) {
        SecurePreferences.getInstance().edit().putString("CHANELNAME", chanelName).apply();
    }

    /**
     * 获取帮助中心的url
     *
     * @return
     */
    @Deprecated
    public String getHelpUrl() {
        return getUserInfoResponseCache().getHelpCenterUrl();
    }

    public void setSearchHidtoryEnable(boolean result) {
        SecurePreferences.getInstance().edit().putBoolean("SEARCHHISTORY", result).apply();
    }

    public boolean iSSearchHidtoryEnable() {
        // Defaults to true when never set, so the behaviour is enabled until
        // setSearchHidtoryEnable(false) is called.
        return SecurePreferences.getInstance().getBoolean("SEARCHHISTORY", true);
    }

    /**
     * 获取清楚app缓存的版本
     * @return
     */
    public String getClearAppCache() {
        // In this class, APPCLEARVERSION is written only by setSystemBootData, so this returns ""
        // until boot data has been stored.
        return SecurePreferences.getInstance().getString("APPCLEARVERSION", "");
    }

    /**
     * 获取隐私协议的url
     * @return
     */
    public String getPrivacyPolicyUrl() {
        // Like APPCLEARVERSION, PrivacyPolicyUrl has no setter of its own and is filled only by
        // setSystemBootData.
        return SecurePreferences.getInstance().getString("PrivacyPolicyUrl", "");
    }

    /**
     * 签名的url
     * @param url
     */
    public void setSignUrl(String url) {
        SecurePreferences.getInstance().edit().putString("SignUrl", url).apply();
    }

    public String getSignUrl() {
        return SecurePreferences.getInstance().getString("SignUrl", "");
    }

    /**
     * 签名的时间
     */
    public void setSignTime(long time) {
        SecurePreferences.getInstance().edit().putLong("SignTime", time).apply();
    }

    public long getSignTime() {
        // The default is -1 rather than 0, so a time that was never saved can be told apart from a
        // saved 0.
        return SecurePreferences.getInstance().getLong("SignTime", -1);
    }

    /**
     * 业务咨询电话
     */
    public void setAppealMobile(String appealMobile) {
        // Shares its key with setSystemBootData, which can overwrite the value.
        SecurePreferences.getInstance().edit().putString("AppealMobile", appealMobile).apply();
    }

    public String getAppealMobile() {
        return SecurePreferences.getInstance().getString("AppealMobile", "");
    }

    /**
     * 知识产权的url
     */
    public void setIntellectualPropertyRightUrl(String url) {
        // setSystemBootData writes the same key.
        SecurePreferences.getInstance().edit().putString("IntellectualPropertyRightUrl", url).apply();
    }

    public String getIntellectualPropertyRightUrl() {
        return SecurePreferences.getInstance().getString("IntellectualPropertyRightUrl", "");
    }

    /**
     * 申诉的内容
     * @param result
     */
    public void setAppealContent(String result) {
        // setSystemBootData also writes this key.
        SecurePreferences.getInstance().edit().putString("AppealContent", result).apply();
    }

    public String getAppealContent() {
        return SecurePreferences.getInstance().getString("AppealContent", "");
    }

    /**
     * 所选省份
     * @param provenct
     */
    public void setSendProvenct(String provenct) {
        SecurePreferences.getInstance().edit().putString("SENDPROVIENCT", provenct).apply();
    }

    public String getSendProvenct() {
        return SecurePreferences.getInstance().getString("SENDPROVIENCT", "");
    }

    public void setSendProvenctId(String provenctId) {
        SecurePreferences.getInstance().edit().putString("SENDPROVIENCTID", provenctId).apply();
    }

    public String getSendProvenctId() {
        return SecurePreferences.getInstance().getString("SENDPROVIENCTID", "");
    }

    public String getIp() {
        return SecurePreferences.getInstance().getString("IPADDRESS", "");
    }

    public void setIp(String ipaddress) {
        SecurePreferences.getInstance().edit().putString("IPADDRESS", ipaddress).apply();
    }

    /**
     * TOP_HOME_LOCAL_PICTURE and TOP_LOCAL_PICTURE (used below) are separate keys, so each setter
     * leaves the other value unchanged.
     */
    public String getHomeTopLocalPicture() {
        return SecurePreferences.getInstance().getString("TOP_HOME_LOCAL_PICTURE", "");
    }

    public void setHomeTopLocalPicture(String url) {
        SecurePreferences.getInstance().edit().putString("TOP_HOME_LOCAL_PICTURE", url).apply();
    }

    public String getTopLocalPicture() {
        return SecurePreferences.getInstance().getString("TOP_LOCAL_PICTURE", "");
    }

    public void setTopLocalPicture(String url) {
        SecurePreferences.getInstance().edit().putString("TOP_LOCAL_PICTURE", url).apply();
    }

    /**
     * 保存推送注册信息
     * @param model
     */
    public void setRegistrationId(JpushResistIdModel model) {
        SecurePreferences.getInstance().edit().putString("REGISTRATIONOD", Tool.getGson(model)).apply();
    }

    public JpushResistIdModel getRegistrationId() {
        // Unlike the other object getters, this one uses an empty string as the default. Whatever
        // that parses to, a null result is replaced with a new JpushResistIdModel.
        JpushResistIdModel models = Tool.parseJsonWithGson(SecurePreferences.getInstance().getString("REGISTRATIONOD", ""),
                JpushResistIdModel.class);
        if (models == null) {
            models = new JpushResistIdModel();
        }
        return models;
    }

    public void setSystemBootData(SystemBootPagesResponse data) {
        // Stores six fields from the boot response under the same keys that the individual setters
        // and getters use. data must not be null, or the first getter call throws.
        SharedPreferences.Editor editor = SecurePreferences.getInstance().edit();

        editor.putString("FEEDBACK_SERVICEWORKTIME", data.getAppealServiceWorkTime());
        editor.putString("AppealMobile", data.getAppealMobile());
        editor.putString("IntellectualPropertyRightUrl", data.getIntellectualPropertyRightUrl());
        editor.putString("PrivacyPolicyUrl", data.getPrivacyPolicyUrl());
        editor.putString("APPCLEARVERSION", data.getAppClearVersion());
        editor.putString("AppealContent", data.getAppealContent());
        // commit() runs synchronously, unlike the apply() calls elsewhere in this class, so the
        // calling thread waits until the write finishes.
        editor.commit();
    }

    public String getIndexPopupAdsIsShowTime() {
        // The time is kept as a String, not a long, so callers compare and format it themselves.
        return SecurePreferences.getInstance().getString("INDEX_POPUP_ADS_TIME", "");
    }

    public void setIndexPopupAdsIsShowTime(String time) {
        SecurePreferences.getInstance().edit().putString("INDEX_POPUP_ADS_TIME", time).apply();
    }

    public VideoDialogContral getWifiNotify() {
        // Same fallback as getRegistrationId: the default is an empty string, and a null result
        // becomes a new VideoDialogContral.
        VideoDialogContral videoDialogContral = Tool.parseJsonWithGson(SecurePreferences.getInstance().getString("WIFI_NOTIFY", "")
                , VideoDialogContral.class);
        if (videoDialogContral == null) {
            videoDialogContral = new VideoDialogContral();
        }
        return videoDialogContral;
    }

    public void setWifiNotify(VideoDialogContral videoDialogContral) {
        SecurePreferences.getInstance().edit().putString("WIFI_NOTIFY", Tool.getGson(videoDialogContral)).apply();
    }

    public void setSpecialBusiness(boolean isSpecial) {
        SecurePreferences.getInstance().edit().putBoolean("SPECIAL_BUSNIESS", isSpecial).apply();
    }

    public boolean isSpecialBusiness() {
        // Defaults to false when never set.
        return SecurePreferences.getInstance().getBoolean("SPECIAL_BUSNIESS", false);
    }

    /**
     * 用户是否已登录（会员类型为3、4的不算）
     *
     * @return
     */
    public boolean isUserLoad() {
        // The login cache is never null, but its fields can be. Examples: memberId "123" with type
        // "1" returns true; memberId "123" with type "4" returns false; an empty memberId returns
        // false whatever the type. A null type passes both equals checks, so only the memberId
        // decides.
        LoginResponse loginResponse = getLoginResponseCache();
        return !TextUtils.isEmpty(loginResponse.getMemberId()) && !"4".equals(loginResponse.getType()) && !"3".equals(loginResponse.getType());
    }
}
