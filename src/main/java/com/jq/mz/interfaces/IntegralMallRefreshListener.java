/*
 * Empty class whose type alone serves as the signal.
 */
package com.jq.mz.interfaces;

public class IntegralMallRefreshListener {
}
