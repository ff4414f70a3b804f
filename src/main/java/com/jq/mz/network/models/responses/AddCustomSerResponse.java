/*
 * Declares no fields or methods, so it serves only as a type.
 */
package com.jq.mz.network.models.responses;

public class AddCustomSerResponse {
}
