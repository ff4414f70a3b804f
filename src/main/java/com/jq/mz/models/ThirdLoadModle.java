/*
 * Bundles the values for a third-party login: the third-party id and mark, profile data,
 * registration area and channel, device and client-version details, the client IP, and the
 * unionid. All eighteen fields are public Strings, and the constructor sets them in the same order
 * they are declared. There are no getters, setters or checks, so nulls pass through and any code
 * can overwrite a field afterwards.
 */
package com.jq.mz.models;

public class ThirdLoadModle  {
    /**
     * 第三方用户唯一标识，如果登录方式为微信时，此处为微信的unionid,qq相同
     */
    public String thirdPartyId;  //Must

    /**
     * 第三方登录标识，请客户参考：thirdPartyMark类型表
     */
    public String thirdPartyMark;  //Must

    /**
     * 昵称，取第三方的昵称
     */
    public String nick;

    /**
     * 实例：广东省广东市
     * 地区，用户注册ip所对应的地区，调用其他接口时，必须传入请求此接口的ip的行政区划码
     */
    public String regArea;

    /**
     * 渠道
     */
    public String sprChnl;

    /**
     * 头像，取第三方的头像
     */
    public String pic;

    /**
     * 性别，1：男，2：女，3：保密
     */
    public String sexType;

    /**
     * 生日
     */
    public String birthday;

    /**
     * 注册客户端，1：PC，2：手机，3：平板，4：未知
     */
    public String regClient;
    /**
     * 移动客户端标识，1：ios,2:安卓
     */

    public String system;

    /**
     * 手机品牌，如「小米」品牌
     */
    public String mobileBrand;

    /**
     * 手机型号，如「魅蓝\_X」型号
     */
    public String mobileModel;

    /**
     * 客户端版本号，String格式，如3.0.0
     */
    public String version;

    /**
     * 客户端版本号，Int格式，如3.0.0为300
     */
    public String versionNum;

    /**
     * 客户端Ip地址
     */
    public String regIp;

    /**
     * 客户端deviceId
     */
    public String deviceId;

    /**
     * 客户端imei号
     */
    public String imei;

    public String unionid;//第三方登录的唯一标识

    /**
     * Every parameter is a String, including coded values such as sexType and regClient and the
     * numeric versionNum. Arguments must therefore match the declaration order exactly, because a
     * swap compiles and silently stores values in the wrong fields.
     */
    public ThirdLoadModle(String thirdPartyId, String thirdPartyMark, String nick,
                          String regArea, String sprChnl, String pic, String sexType,
                          String birthday, String regClient, String system, String mobileBrand,
                          String mobileModel, String version, String versionNum, String regIp,
                          String deviceId, String imei ,String unionid) {
        this.thirdPartyId = thirdPartyId;
        this.thirdPartyMark = thirdPartyMark;
        this.nick = nick;
        this.regArea = regArea;
        this.sprChnl = sprChnl;
        this.pic = pic;
        this.sexType = sexType;
        this.birthday = birthday;
        this.regClient = regClient;
        this.system = system;
        this.mobileBrand = mobileBrand;
        this.mobileModel = mobileModel;
        this.version = version;
        this.versionNum = versionNum;
        this.regIp = regIp;
        this.deviceId = deviceId;
        this.imei = imei;
        this.unionid=unionid;
    }
}
