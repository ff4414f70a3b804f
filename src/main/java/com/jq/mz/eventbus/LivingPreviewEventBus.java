/*
 * Empty event type with no fields, so only its class identifies the event.
 */
package com.jq.mz.eventbus;

public class LivingPreviewEventBus {
}
