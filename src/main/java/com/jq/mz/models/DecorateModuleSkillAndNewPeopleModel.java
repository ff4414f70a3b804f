package com.jq.mz.models;

public class DecorateModuleSkillAndNewPeopleModel {
    private boolean needShow;
    private boolean seckillInfo;
    private DecorateModuleSkillAndNewPeopleModel.NewPeopleInfo newPeopleInfo;

    public boolean getSeckillInfo() {
        return seckillInfo;
    }

    public DecorateModuleSkillAndNewPeopleModel.NewPeopleInfo getNewPeopleInfo() {
        return newPeopleInfo;
    }

    public boolean isNeedShow() {
        return needShow;
    }

    public void setSeckillInfo(boolean seckillInfo) {
        this.seckillInfo = seckillInfo;
    }

    public static class SeckillInfo {
        private long countDown;
        private String type;
        private long endTime;
        private long systemCurrentTime;
        private long beginTime;
        private String tabDesc;
        private String productList;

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

        public String getProductList() {
            return productList;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }
    }

    public static class NewPeopleInfo {
        private String desc1;
        private String desc2;
        private String productList;

        public String getDesc1() {
            return desc1;
        }

        public String getDesc2() {
            return desc2;
        }

        public String getProductList() {
            return productList;
        }
    }
}
