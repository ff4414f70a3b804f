package com.jq.mz.models;

import java.io.Serializable;

/**
 * Empty Serializable class with no fields or methods of its own.
 */
public class OrderItemInfo implements Serializable {
}
