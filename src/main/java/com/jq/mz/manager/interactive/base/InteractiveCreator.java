/*
 * Contract for turning a parsed web page request into a product object.
 */
package com.jq.mz.manager.interactive.base;

import com.jq.mz.models.H5InteractiveResponse;

public interface InteractiveCreator {

    InteractiveProduct factory(H5InteractiveResponse interactiveResponse);
}
