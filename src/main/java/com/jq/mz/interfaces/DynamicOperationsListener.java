package com.jq.mz.interfaces;

public interface DynamicOperationsListener {
    /**
     * Each callback pairs the list position with the id the action applies to.
     */
    void collection(int position, String indexId);
    void cancelCollection(int position, String indexId);
    void deleteDynamic(int position, String indexId);
    void follow(int position, String userId);
    void unfollow(int position, String userId);
    void reciveDynamic(int position,String dynamicId,String type);//1.不感兴趣 2.内容虚假 3.骚扰谩骂 4.广告 5.营销 6.其他
    void shieldingDynamic(int position,String userId,String type);//1.不感兴趣 2.内容虚假 3.骚扰谩骂 4.广告 5.营销 6.其他
}
