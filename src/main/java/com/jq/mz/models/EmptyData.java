package com.jq.mz.models;

/**
 * Description 空数据视界model
 */
public class EmptyData {
}
