/*
 * Callbacks for tapping or collecting one ActivityCustomListDTO item; the collect callback also
 * passes an int.
 */
package com.jq.mz.interfaces;

import com.jq.mz.network.models.responses.XgselfproductAdinfoResponse;

public interface XgselfproductGroupListener {

    void setItemClickListener(XgselfproductAdinfoResponse.ActivityCustomListDTO item);

    void setCollectListener(XgselfproductAdinfoResponse.ActivityCustomListDTO item, int i);
}
