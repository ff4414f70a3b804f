/*
 * Carries no fields or methods; only its type distinguishes an instance.
 */
package com.jq.mz.models;

public class EmptyLinePage {
}
