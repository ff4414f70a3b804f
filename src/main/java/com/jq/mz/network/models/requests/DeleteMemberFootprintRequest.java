/*
 * Asks to delete a member's footprints of one kind, chosen by a type code.
 */
package com.jq.mz.network.models.requests;

/**
 * @包: com.jq.mz.network.models.requests
 */
public class DeleteMemberFootprintRequest {
    /**
     * Pass one of these three constants as type; they match the codes listed beside the type
     * field.
     */
    public static final String MEMBERIDREQUEST_ACTIVITE = "3"; // 活动专区
    public static final String MEMBERIDREQUEST_SHOPMALL = "2";// 店铺
    public static final String MEMBERIDREQUEST_GOODS = "1"; // 商品

    public DeleteMemberFootprintRequest(String memberId, String type) {
        this.memberId = memberId;
        this.type = type;
    }

    public String memberId;
    //1：商品 	2：店铺	3：活动专区
    public String type;

}
