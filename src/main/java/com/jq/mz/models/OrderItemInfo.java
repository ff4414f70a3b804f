package com.jq.mz.models;

public class OrderItemInfo {
}
