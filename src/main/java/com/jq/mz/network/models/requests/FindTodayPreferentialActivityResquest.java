/*
 * Request type with no fields, so an instance carries no data.
 */
package com.jq.mz.network.models.requests;

public class FindTodayPreferentialActivityResquest {
}
