/*
 * Groups a needShow flag with two nested sections, SeckillInfo and NewPeopleInfo, each carrying
 * its own list of Product entries. Product is the element type of both lists, so a change to it
 * affects both sections. Only seckillInfo on the outer class and countDown on SeckillInfo have
 * setters; every other field has a getter only and keeps whatever value it was filled with.
 */
package com.jq.mz.models;

import java.util.List;

public class DecorateModuleSkillAndNewPeopleModel {
    private boolean needShow;
    private SeckillInfo seckillInfo;
    private NewPeopleInfo newPeopleInfo;

    public SeckillInfo getSeckillInfo() {
        return seckillInfo;
    }

    public NewPeopleInfo getNewPeopleInfo() {
        return newPeopleInfo;
    }

    public boolean isNeedShow() {
        return needShow;
    }

    /**
     * Replaces the whole section; passing null makes getSeckillInfo return null afterwards.
     */
    public void setSeckillInfo(SeckillInfo seckillInfo) {
        this.seckillInfo = seckillInfo;
    }

    public static class SeckillInfo {
        /**
         * setCountDown overwrites this long; nothing here computes it from beginTime, endTime or
         * systemCurrentTime.
         */
        private long countDown;
        private String type;
        private long endTime;
        private long systemCurrentTime;
        private long beginTime;
        private String tabDesc;
        private List<Product> productList;

        public String getType() {
            return type;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getSystemCurrentTime() {
            return systemCurrentTime;
        }

        public long getCountDown() {
            return countDown;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public String getTabDesc() {
            return tabDesc;
        }

        public List<Product> getProductList() {
            return productList;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }
    }

    /**
     * Read-only section; desc1, desc2 and the product list are returned exactly as stored.
     */
    public static class NewPeopleInfo {
        private String desc1;
        private String desc2;
        private List<Product> productList;

        public String getDesc1() {
            return desc1;
        }

        public String getDesc2() {
            return desc2;
        }

        public List<Product> getProductList() {
            return productList;
        }
    }

    public static class Product {
        private String pic;
        private String name;
        private String salePrice;
        private String id;

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getId() {
            return id;
        }
    }
}
