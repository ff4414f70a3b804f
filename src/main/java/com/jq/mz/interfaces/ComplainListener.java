/*
 * Callbacks to submit a complaint reason with image URLs, or to start picking an image.
 */
package com.jq.mz.interfaces;

import java.util.List;

public interface ComplainListener {
    void complainListener(String complainCause, List<String> imgUrlList);
    void selectImage();
}
