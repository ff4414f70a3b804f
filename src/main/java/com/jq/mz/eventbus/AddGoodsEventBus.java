package com.jq.mz.eventbus;

/**
 * Product picking event of the live/dynamic publish pages: a type code, a message (search text or
 * position), a status and the product concerned.
 */
public class AddGoodsEventBus {

    private final String type;
    private final String message;
    private final String status;
    private Object object;

    public AddGoodsEventBus(String type, String message, String status) {
        this.type = type;
        this.message = message;
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
