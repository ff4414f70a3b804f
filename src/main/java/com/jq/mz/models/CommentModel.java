/*
 * Comment carrying text, a picture list and the member's picture and nick. All four are set only
 * by the constructor and have no setters. The list is stored as passed in, so later changes to the
 * caller's list show through getPicMapList.
 */
package com.jq.mz.models;

import java.util.List;

public class CommentModel {
    private String content;
    private List<PictureModel> picMapList;
    private String memberPic;
    private String memberNick;

    public CommentModel(String content, List<PictureModel> picMapList, String memberPic, String memberNick) {
        this.content = content;
        this.picMapList = picMapList;
        this.memberPic = memberPic;
        this.memberNick = memberNick;
    }

    public String getMemberNick() {
        return memberNick;
    }

    public String getMemberPic() {
        return memberPic;
    }

    public String getContent() {
        return content;
    }

    public List<PictureModel> getPicMapList() {
        return picMapList;
    }
}
