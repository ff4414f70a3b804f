/*
 * Empty Serializable class with no fields or methods of its own.
 */
package com.jq.mz.models;

import java.io.Serializable;

public class CoupouModel implements Serializable {
}
