/*
 * Renders one consultation message row: the message text, its creation date, and a five-column
 * grid of pictures. bind fills all three from a GetInterventionLiuYanListResponseMSG. Tapping a
 * picture opens the full-size photo viewer at the tapped index. The views are looked up by
 * MoreConsultContentViewHold_, which must have finished inflating before bind is called.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.ShowPhotoAcitivity_;
import com.jq.mz.adapters.PictureStringAdapter;
import com.jq.mz.interfaces.ImageItemClickListener;
import com.jq.mz.network.models.responses.GetInterventionLiuYanListResponseMSG;

import java.util.ArrayList;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_moreconsultcontent)
public class MoreConsultContentViewHold extends LinearLayout {

    private Context mContext;
    @ViewById(R.id.tv_interventiondetail_liuyan)
    TextView tv_interventiondetail_liuyan;
    @ViewById(R.id.tv_interventiondetail_time)
    TextView tv_interventiondetail_time;
    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    public MoreConsultContentViewHold(Context context) {
        super(context);
        this.mContext = context;
    }

    public MoreConsultContentViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * Empty text and dates are written as "" rather than skipped, so a recycled row never shows
     * the previous message.
     */
    public void bind(GetInterventionLiuYanListResponseMSG data, int position) {
        if (TextUtils.isEmpty(data.getMessage())) {
            tv_interventiondetail_liuyan.setText("");
        } else {
            tv_interventiondetail_liuyan.setText(data.getMessage());
        }
        if (TextUtils.isEmpty(data.getCreateDate())) {
            tv_interventiondetail_time.setText("");
        } else {
            tv_interventiondetail_time.setText(data.getCreateDate());
        }

        // A new adapter and layout manager are created on every bind, so no picture state carries
        // over between rows. The same picture list is given to the constructor and to addAll.
        PictureStringAdapter adapter = new PictureStringAdapter(itemClickListener, data.getPicList());
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mRecyclerView.setAdapter(adapter);

        adapter.addAll(data.getPicList() );

    }

    /**
     * 查看大图
     */
    ImageItemClickListener  itemClickListener = new ImageItemClickListener() {
        @Override
        public void onItemClick(ArrayList<String> pathList, int position) {
            // Sends the whole path list plus the tapped index, so the viewer can open at that
            // picture. For example, tapping the third thumbnail passes position 2. mContext must
            // be able to start activities, which normally means it is an activity context.
            Intent intent = new Intent(mContext, ShowPhotoAcitivity_.class);
            intent.putExtra("imagepathList",pathList);
            intent.putExtra("position",position);
            mContext.startActivity(intent);
        }
    };

}
