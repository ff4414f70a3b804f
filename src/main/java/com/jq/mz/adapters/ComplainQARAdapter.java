/*
 * Binds CommentModel entries to ComplainViewHold rows for a complaint thread. Three flags set by
 * the caller are passed into every bind, along with the row's position and the current item count.
 * The ButtonClickListener receives the leave-message and apply-for-intervention actions.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ComplainViewHold;
import com.jq.mz.adapters.viewholder.ComplainViewHold_;
import com.jq.mz.models.CommentModel;

public class ComplainQARAdapter extends BaseRecyclerAdapter<CommentModel, ComplainViewHold> {


    private ButtonClickListener mListener;

    private boolean isExit;
    private boolean jieru;
    private boolean remartk;

    public ComplainQARAdapter(ButtonClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected ComplainViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return ComplainViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(ComplainViewHold view, CommentModel object, int position) {
        // The setters below do not refresh the list, so a changed flag appears only on rows bound
        // afterwards.
        view.bind(position, mListener, object, getItemCount(), isExit, jieru, remartk);
    }

    public void setIsExist(boolean isExist) {
        this.isExit = isExist;
    }

    public void setJieru(boolean jieru) {
        this.jieru = jieru;
    }

    public void setRemark(boolean remark) {
        this.remartk = remark;
    }

    public interface ButtonClickListener {
        void leaveMsg();

        void applyIntervention();
    }
}
