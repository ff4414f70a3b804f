package com.jq.mz.models;

/**
 * Empty class with no fields or methods of its own.
 */
public class ProductNostock {
}
