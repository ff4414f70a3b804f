/*
 * Holds a list of NewUserEnjou entries and a topPic string. Both are supplied to the constructor
 * and replaceable through setters, and there is no other state.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.NewUserEnjou;

import java.util.List;

public class NewUserEnjoyResponse {

    private List<NewUserEnjou> data;
    private String topPic;




    /**
     * No no-argument constructor is declared, so every instance starts from these two values.
     */
    public NewUserEnjoyResponse(List<NewUserEnjou> data, String topPic) {
        this.data = data;
        this.topPic = topPic;
    }

    public List<NewUserEnjou> getData() {
        return data;
    }

    public void setData(List<NewUserEnjou> data) {
        this.data = data;
    }

    public String getTopPic() {
        return topPic;
    }

    public void setTopPic(String topPic) {
        this.topPic = topPic;
    }


}
