/*
 * Declares no fields or methods and serves only as a type.
 */
package com.jq.mz.network.models.responses.living;

public class AddReleaseDynamicsCommentResponse {
}
