/*
 * Shows one rule entry: bind keeps the CatalogLResponse and writes its name into the icon-text
 * widget, whose field is filled in by the subclass after inflation.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.CatalogLResponse;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.ItemIconRuleTextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_rule_item)
public class RuleViewHold extends LinearLayout
{

    @ViewById(R.id.itemIconTextIcon1)
    ItemIconRuleTextView itemIconTextIcon;
    Context mContext;
    CatalogLResponse ruleInfo;


    public RuleViewHold(Context context)
    {
        super(context);
        this.mContext = context;
    }

    public RuleViewHold(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * Must run after the view is built through RuleViewHold_, because itemIconTextIcon stays null
     * until its onViewChanged assigns it.
     */
    public void bind(CatalogLResponse object, int position)
    {
        this.ruleInfo = object;
        itemIconTextIcon.setLeftWidth(Utils.dip2px(mContext, 20));
        itemIconTextIcon.setTitle(object.getName());
    }
}
