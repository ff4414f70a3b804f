/*
 * Edits one shopping-cart entry of a member, carrying the new quantity and a type code; the
 * constructor sets all four String fields.
 */
package com.jq.mz.network.models.requests;

/**
 * @包: com.jq.mz.network.models.requests
 */
public class EditShoppingcarRequest {
    public String memberId;
    public String shoppingCartId;
    public String quantity;
    public String type;

    public EditShoppingcarRequest(String memberId, String shoppingCartId, String quantity, String type) {
        this.memberId = memberId;
        this.shoppingCartId = shoppingCartId;
        this.quantity = quantity;
        this.type = type;
    }
}
