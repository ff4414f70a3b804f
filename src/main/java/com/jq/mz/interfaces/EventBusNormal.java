package com.jq.mz.interfaces;

/**
 * General EventBus event: a type code ("0001" network change, ...) with a message, a status and an
 * optional object.
 */
public class EventBusNormal {

    public String type;
    public String message;
    private String status;

    public EventBusNormal() {
    }

    public EventBusNormal(String type, String message, String status) {
        this.type = type;
        this.message = message;
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
