/*
 * Describes one product shown in a live player: its selected quantity, price and picture, plus a
 * two-level specification tree. The tree is made of property groups (PropListBean), and each group
 * holds selectable values (ValueListBean). Several accessors use names that differ from their
 * fields: getAmount and setAmount use salePrice, getPic and setPic use skuPic, and getPropList and
 * setPropList use standardMapList. In ValueListBean, getPropvalue, getPropvalueId and getPic map
 * to propValue, propValId and specPic. Binding by field name sees the field names while bean
 * accessors expose the other names, so a rename must keep both sides in step.
 */
package com.jq.mz.network.models.responses.living;

import java.util.List;

public class LivePlayerProductResponse {

    /**
     * activityId and activityType are public, so they can be assigned directly as well as through
     * their setters.
     */
    public String activityId;
    public String activityType;
    private String skuPic;
    /**
     * An int, so it reads 0 until set.
     */
    private int selectNum;
    private String id;
    private String name;
    private String productItemId;
    /**
     * A single String; nothing here derives it from the isSelect flags in the value list, so the
     * two agree only if caller code keeps them in step.
     */
    private String propValIds;
    private List<PropListBean> standardMapList;
    private String salePrice;
    private boolean explaining; //是否是当前讲解

    public boolean isExplaining() {
        return explaining;
    }

    public void setExplaining(boolean explaining) {
        this.explaining = explaining;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getProductItemId() {
        return productItemId;
    }

    public void setProductItemId(String productItemId) {
        this.productItemId = productItemId;
    }

    public String getPropValIds() {
        return propValIds;
    }

    public void setPropValIds(String propValIds) {
        this.propValIds = propValIds;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return salePrice;
    }

    public void setAmount(String amount) {
        this.salePrice = amount;
    }

    public List<PropListBean> getPropList() {
        return standardMapList;
    }

    public void setPropList(List<PropListBean> propList) {
        this.standardMapList = propList;
    }

    public String getPic() {
        return skuPic;
    }

    public void setPic(String skuPic) {
        this.skuPic = skuPic;
    }

    public static class PropListBean {

        private String propId;
        private String propName;
        private List<ValueListBean> propValueMapList;

        public String getPropId() {
            return propId;
        }

        public void setPropId(String propId) {
            this.propId = propId;
        }

        public String getPropName() {
            return propName;
        }

        public void setPropName(String propName) {
            this.propName = propName;
        }

        public List<ValueListBean> getValueList() {
            return propValueMapList;
        }

        public void setValueList(List<ValueListBean> propValueMapList) {
            this.propValueMapList = propValueMapList;
        }

        /**
         * One selectable value of a property group. isSelect and status are primitive booleans and
         * default to false.
         */
        public static class ValueListBean {

            private String propValId;
            private String propValue;
            /**
             * The getter is isSelect() and the setter is setSelect, so bean-style tools expose a
             * property named select while the field is named isSelect. Nothing here keeps it
             * consistent with status.
             */
            private boolean isSelect;
            private boolean status;
            private String specPic;//商品规格大图

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getPropvalue() {
                return propValue;
            }

            public void setPropvalue(String propvalue) {
                this.propValue = propvalue;
            }

            public String getPropvalueId() {
                return propValId;
            }

            public void setPropvalueId(String propvalueId) {
                this.propValId = propvalueId;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public String getPic() {
                return specPic;
            }

            public void setPic(String specPic) {
                this.specPic = specPic;
            }
        }
    }
}
