/*
 * Row view for one app message: the layout holds three text views, and bind copies the message's
 * creation date, title and content into them.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.AppMessageModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_systemmsg)
public class SystemMsgViewHold extends LinearLayout {

    @ViewById(R.id.textView152)
    TextView txtTime;

    @ViewById(R.id.textView153)
    TextView txtTitle;

    @ViewById(R.id.textView154)
    TextView txtContent;

    public SystemMsgViewHold(Context context) {
        super(context);
    }

    public SystemMsgViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(AppMessageModel message) {
        txtTime.setText(message.getCreateDate());
        txtTitle.setText(message.getTitle());
        txtContent.setText(message.getContent());

    }

}
