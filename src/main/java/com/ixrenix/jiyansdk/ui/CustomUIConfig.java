/*
 * Holds the login page's UI settings as process-wide static fields, which the SDK's pages read and
 * which start out as the SDK's own look. setDefaultStyle picks one of four orientation and popup
 * combinations, but it first calls reset, so it must come before every other setting or those
 * settings are lost. reset puts each field back to the value its declaration gives. It also
 * detaches any custom View still held here from its parent before dropping the reference. Offsets
 * are boxed Integers that start as null, so an unset offset can be told apart from an explicit
 * offset of 0.
 */
package com.ixrenix.jiyansdk.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;

/**
 * 每个属性都可以不设置, 默认完全是本SDK的样式
 */
public class CustomUIConfig {

    /**
     * When true, DefaultResID.getID returns the SDK's compiled R ids; when false it looks each
     * resource up by name in the host application context.
     */
    public static boolean defaultResFromRid = true; // default style res from local res

    // 是否是横屏(仅支持2个横屏样式和2个竖屏样式)
    public static boolean isLandspace = false;
    // 是否是弹窗样式(仅支持2个弹窗样式和2个全屏样式)
    public static boolean isPopupStyle = false;

    /**
     * 设置默认样式(全屏/弹窗, 横屏/竖屏)
     * 注意: 该API会调用reset接口, 先于该API设置的其他配置将会被重置掉, 所以该API最好先于其他API调用
     */
    public static void setDefaultStyle(DefaultStyle status) {
        // Wipes every earlier setting, including held custom views, before the two style flags are
        // set.
        CustomUIConfig.reset();
        // Each of the four DefaultStyle constants maps to one distinct pair of isLandspace and
        // isPopupStyle, so the default branch is not reached by the current constants; a null
        // argument throws when the switch unboxes it.
        switch (status) {
            case LANDSCAPE_FULLSCREEN:
                isLandspace = true;
                isPopupStyle = false;
                break;
            case PORTRAIT_FULLSCREEN:
                isLandspace = false;
                isPopupStyle = false;
                break;
            case LANDSCAPE_DIALOG:
                isLandspace = true;
                isPopupStyle = true;
                break;
            case PORTRAIT_DIALOG:
                isLandspace = false;
                isPopupStyle = true;
                break;
            default:
                break;
        }
    }

    // 弹窗样式下弹窗页面的高、宽
    public static int popupViewHeight = 0; // view的高固定
    /**
     * Both dimensions default to 0 and are restored to 0 by reset.
     */
    public static int popupViewWidth = 0; // view的宽固定
    // 弹窗样式下是否使用圆角, 默认true
    public static boolean popupViewCornerRadius = true;
    // 弹窗样式下弹窗底部是否显示在屏幕底部, 默认false
    public static boolean popupViewBottomInScreen = false;

    /**
     * null means no popup offset was set, which differs from an offset of 0.
     */
    public static Integer popupViewOffsetX = null;
    public static Integer popupViewOffsetY = null;

    public static int popupStyle = 0;

    /**
     * The four values cover every landscape/portrait and fullscreen/dialog combination that
     * setDefaultStyle handles.
     */
    public enum DefaultStyle {
        LANDSCAPE_FULLSCREEN, // 全屏横屏样式
        PORTRAIT_FULLSCREEN, // 全屏竖屏样式
        LANDSCAPE_DIALOG, // dialog横屏样式
        PORTRAIT_DIALOG, // dialog竖屏样式
    }

    // 导航栏背景颜色
    public static int navColor = 0;
    // 导航栏标题文字
    public static String navText = null;
    // 导航栏标题颜色
    public static int navTextColor = 0;
    // 导航栏是否隐藏
    public static boolean navHidden = false;
    // 导航栏返回键图片资源ID
    public static int navReturnImgID = 0;
    // 导航栏返回键是否隐藏
    public static boolean navReturnImgHidden;
    // 导航栏返回键是否靠父布局左侧
    public static boolean navReturnImgAlignParentLeft = false;
    // 授权界面背景图资源ID
    public static int backgroundImgID = 0;
    // dialog样式下的背景图资源ID
    public static int dialogBackImageID = 0;

    // 状态栏样式
    public static Integer statusBarStyle;

    // 品牌slogan栏偏移
    public static Integer sloganOffsetX = null;
    /**
     * Like the other offset pairs, both stay null until set, and reset returns them to null.
     */
    public static Integer sloganOffsetY = null;

    // 品牌slogan文字内容
    public static String sloganText = null;
    // 品牌slogan文字颜色
    public static int sloganTextColor = 0;
    // 品牌slogan字体大小
    public static int sloganTextSize = 0;
    // 品牌slogan是否隐藏
    public static boolean sloganHidden = false;
    // 品牌slogan字体是否加粗
    public static boolean sloganFontBold = false;

    // 授权界面号码文字颜色
    public static int numberColor = 0;
    // 授权界面号码字体大小
    public static int numberSize = 0;
    // 授权页号码字体是否加粗
    public static boolean numberBold = false;

    // 授权界面号码栏偏移
    public static Integer numberOffsetX = null;
    /**
     * null until set, so a zero offset is still a deliberate value.
     */
    public static Integer numberOffsetY = null;

    // 授权界面logo图片资源ID
    public static int logoImgID;
    // 授权界面logo宽(默认-1)
    public static int logoWidth = -1;
    // 授权界面logo高(默认-1)
    public static int logoHeight = -1;
    // 授权界面logo偏移
    public static Integer logoOffsetX;
    /**
     * No initializer, so these start as null; reset also sets them to null.
     */
    public static Integer logoOffsetY;
    // 授权界面logo是否隐藏
    public static boolean logoHidden = false;

    // 授权界面登录按钮偏移
    public static Integer loginBtnOffsetX = null;
    /**
     * Boxed like the other offsets, so null is distinct from 0.
     */
    public static Integer loginBtnOffsetY = null;
    // 登录按钮文字
    public static String loginBtnText = null;
    // 登录按钮文本颜色
    public static int loginBtnTextColor = 0;
    // 登录按钮文本字体大小
    public static int loginBtnTextSize = 0;
    // 登录按钮文字是否加粗
    public static boolean loginBtnTextBold = false;
    // 登录按钮宽
    public static int loginBtnWidth = 0;
    // 登录按钮高
    public static int loginBtnHeight = 0;
    // 登录按钮背景图片资源ID
    public static int loginBtnImgID = 0;

    // 授权界面切换账号按钮偏移
    public static Integer switchAccOffsetX = null;
    /**
     * Button offsets start as null and are cleared back to null by reset.
     */
    public static Integer switchAccOffsetY = null;
    // 切换账号按钮文本颜色
    public static int switchAccTextColor = 0;
    // 切换账号文字是否加粗
    public static boolean switchAccTextBold = false;

    // 隐藏切换账号按钮
    public static boolean switchAccHidden = false;
    // 切换账号字体大小
    public static int switchAccTextSize = 0;
    /**
     * Initialized to null here, and reset restores null.
     */
    public static String switchAccText = null;

    // 隐私栏底部偏移
    public static Integer clauseOffsetBY = null;
    // 隐私栏基础文字颜色
    public static int clauseBaseColor = 0;
    // 隐私栏条款文字颜色
    public static int clauseColor = 0;
    // 自定义隐私栏文本
    public static String clauseString = null;
    // 隐私栏字体大小
    public static int clauseTextSize = 0;
    // 自定义隐私条款名称和链接
    public static LinkedHashMap<String, String> clauseArray = null;

    // 隐私栏复选框是否默认选中, 默认true
    public static boolean clauseCheckState = true;
    // 隐藏隐私复选框
    public static boolean clauseCheckHidden = false;

    /**
     * Starts as null and is cleared to null by reset.
     */
    public static ClauseClickedCallback clauseClickedCallback;

    // 隐私复选框非选中状态图片资源ID
    public static int clauseUncheckedImgID = 0;
    // 隐私复选框选中状态图片资源ID
    public static int clauseCheckedImgID = 0;
    // 未同意服务条款时的提示文字, 默认“请同意服务条款”
    public static String agreeServiceItems = "请同意服务条款";
    // 应用名称, 默认“本应用”
    public static String branchName = "本应用";

    // 自定义控件
    public static View customeWidget;
    // 自定义控件在页面中位置
    public static Integer customeWidgetOffsetX;
    /**
     * Boxed position for the custom widget, null until set.
     */
    public static Integer customeWidgetOffsetY;
    /**
     * Starts as null and is cleared by reset along with the widget itself.
     */
    public static ModifyWidgetCallback modifyWidgetCallback;

    // logo图片路径
    public static String logoImgUrl = null;

    public static boolean disableSystemBackKey = false;

    /**
     * 自定义设置进度条
     */
    public static boolean isHiddenProgressTip = false; // 隐藏进度提示文字
    /**
     * LoadingDialog applies this text only when it is non-empty, so the empty default keeps the
     * layout's own tip text.
     */
    public static String progressTip = ""; // 进度提示文字
    /**
     * LoadingDialog uses this only when customeProgressView is null.
     */
    public static View customeProgressAnimateView; // 自定义进度动画View
    /**
     * When set, LoadingDialog puts this view in place of the whole default progress area, and the
     * tip and animation settings above are not applied.
     */
    public static View customeProgressView; // 自定义进度条View

    // 显示提示信息
    public static boolean showTipInfo = false;
    /**
     * Empty by default, and reset restores the empty string.
     */
    public static String tipInfo = "";

    /**
     * No initializer, so it starts false; reset also sets it false.
     */
    public static boolean manualCloseVC;

    public static int loginCountLimit = 30;
    // 关闭动画
    public static int closeAnim = -1;

    /**
     * Private so the class is used only through its static members.
     */
    private CustomUIConfig() {
    }

    /**
     * 重置所有配置
     */
    public static void reset() {
        // Each assignment mirrors its field's initializer, so a reset gives the same state as a
        // fresh class load.
        defaultResFromRid = true;

        isLandspace = false;
        isPopupStyle = false;
        popupViewHeight = 0;
        popupViewWidth = 0;
        popupViewCornerRadius = true;
        popupViewBottomInScreen = false;
        popupViewOffsetX = null;
        popupViewOffsetY = null;
        popupStyle = 0;
        navColor = 0;
        navText = null;
        navTextColor = 0;
        navHidden = false;
        navReturnImgID = 0;
        navReturnImgHidden = false;
        navReturnImgAlignParentLeft = false;
        backgroundImgID = 0;
        dialogBackImageID = 0;
        statusBarStyle = null;
        sloganOffsetX = null;
        sloganOffsetY = null;
        sloganText = null;
        sloganTextColor = 0;
        sloganTextSize = 0;
        sloganHidden = false;
        sloganFontBold = false;
        numberColor = 0;
        numberSize = 0;
        numberBold = false;
        numberOffsetX = null;
        numberOffsetY = null;
        logoImgID = 0;
        logoWidth = -1;
        logoHeight = -1;
        logoOffsetX = null;
        logoOffsetY = null;
        logoHidden = false;
        loginBtnOffsetX = null;
        loginBtnOffsetY = null;
        loginBtnText = null;
        loginBtnTextColor = 0;
        loginBtnTextSize = 0;
        loginBtnTextBold = false;
        loginBtnWidth = 0;
        loginBtnHeight = 0;
        loginBtnImgID = 0;
        switchAccOffsetX = null;
        switchAccOffsetY = null;
        switchAccTextColor = 0;
        switchAccTextBold = false;
        switchAccHidden = false;
        switchAccTextSize = 0;
        switchAccText = null;

        clauseOffsetBY = null;
        clauseBaseColor = 0;
        clauseColor = 0;
        clauseString = null;
        clauseTextSize = 0;
        clauseArray = null;
        clauseCheckState = true;
        clauseCheckHidden = false;
        clauseUncheckedImgID = 0;
        clauseCheckedImgID = 0;
        clauseClickedCallback = null;

        // A View can belong to only one parent; it is removed from whatever layout still holds it
        // before the static reference is dropped, so the config leaves no held view inside a
        // page's hierarchy.
        if (customeWidget != null && customeWidget.getParent() instanceof ViewGroup) {
            ((ViewGroup) customeWidget.getParent()).removeView(customeWidget);
        }
        customeWidget = null;
        customeWidgetOffsetX = null;
        customeWidgetOffsetY = null;
        modifyWidgetCallback = null;

        // These two strings return to their non-null defaults rather than to null.
        agreeServiceItems = "请同意服务条款";
        branchName = "本应用";

        showTipInfo = false;
        tipInfo = "";

        manualCloseVC = false;
        loginCountLimit = 30;
        closeAnim = -1;
        isHiddenProgressTip = false;
        progressTip = "";
        // The two progress views get the same detach-then-null treatment as the custom widget.
        if (customeProgressAnimateView != null && customeProgressAnimateView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customeProgressAnimateView.getParent()).removeView(customeProgressAnimateView);
        }
        customeProgressAnimateView = null;
        if (customeProgressView != null && customeProgressView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customeProgressView.getParent()).removeView(customeProgressView);
        }
        customeProgressView = null;

        logoImgUrl = null;
        disableSystemBackKey = false;
    }
}
