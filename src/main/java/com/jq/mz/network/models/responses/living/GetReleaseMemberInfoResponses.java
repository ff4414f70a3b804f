/*
 * Holds a member's profile as strings: picture, nickname, signature, sex, area, background
 * picture, type, follow status, age and five count figures. Every field is package-private with a
 * plain getter and setter. Nothing here parses, checks or links the values, so a count such as
 * fansCount must be converted by the caller before comparison or arithmetic.
 */
package com.jq.mz.network.models.responses.living;

public class GetReleaseMemberInfoResponses {
    String pic;// 会员头像
    String nick;// 会员昵称
    String signature;// 个性签名
    String sexType;// 性别
    String regArea;// 地区
    String bgPic;// 背景图
    String type;// 类型
    /**
     * The follow status is a plain string, and this class gives its values no meaning.
     */
    String attentionStatus;
    String likeCount;// 获赞
    String fansCount;// 粉丝
    String attentionCount;// 关注
    /**
     * Age is a string, so an empty or non-numeric value passes through unchanged.
     */
    String age;
    /**
     * Like the other counts, worksCount and collectCount are stored as given and are never summed
     * or checked against any list.
     */
    String worksCount;
    String collectCount;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSexType() {
        return sexType;
    }

    public void setSexType(String sexType) {
        this.sexType = sexType;
    }

    public String getRegArea() {
        return regArea;
    }

    public void setRegArea(String regArea) {
        this.regArea = regArea;
    }

    public String getBgPic() {
        return bgPic;
    }

    public void setBgPic(String bgPic) {
        this.bgPic = bgPic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(String attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(String attentionCount) {
        this.attentionCount = attentionCount;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getWorksCount() {
        return worksCount;
    }

    public void setWorksCount(String worksCount) {
        this.worksCount = worksCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }
}
