/*
 * A row view for one after-sales service entry: it shows a ProductServiceModel's title and content
 * in two text views, which ServerExplianViewHold_ binds once adapter_server is inflated.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.ProductinfolistResponse;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 售后保障
 */
@EViewGroup(R.layout.adapter_server)
public class ServerExplianViewHold extends LinearLayout {

    public ServerExplianViewHold(Context context) {
        super(context);
    }

    public ServerExplianViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById(R.id.tv_name)
    TextView tv_name;
    @ViewById(R.id.tv_values)
    TextView tv_values;


    /**
     * Sets both texts as given, with no empty check. The fields must already be bound, so call
     * this only on an instance from ServerExplianViewHold_.build or XML.
     */
    public void bind(ProductinfolistResponse.ProductServiceModel model) {
        tv_name.setText(model.getTitle());
        tv_values.setText(model.getContent());
    }
}
