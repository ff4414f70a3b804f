/*
 * Shows one entry of a refund progress timeline from a RefundDetailLogRes: operator type, HTML
 * content, date and a three-column grid of pictures. Tapping a picture opens ShowPhotoAcitivity_
 * with the full list and the tapped index. The first entry (position 0) gets a red dot and hides
 * the top text. Every later entry gets a grey circle and shows it.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.ShowPhotoAcitivity_;
import com.jq.mz.adapters.PictureStringAdapter;
import com.jq.mz.interfaces.ImageItemClickListener;
import com.jq.mz.network.models.responses.RefundDetailLogRes;

import java.util.ArrayList;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_statu_detail)
public class StatuDetailViewHold extends LinearLayout{

    @ViewById(R.id.imageView37)
    ImageView imageView37;
    @ViewById(R.id.topText)
    TextView topText;
    @ViewById(R.id.orderStatu)
    TextView orderStatu;
    @ViewById(R.id.textView144)
    EditText textView144;
    @ViewById(R.id.textView145)
    TextView textView145;
    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Reads mContext only when a picture is tapped. That way it sees the context set in the
     * constructor, even though this field is initialised before the constructor body runs.
     */
    ImageItemClickListener itemClickListener = new ImageItemClickListener() {
        @Override
        public void onItemClick(ArrayList<String> imagePathList, int position) {
            Intent intent = new Intent(mContext, ShowPhotoAcitivity_.class);
            intent.putExtra("imagepathList", imagePathList);
            intent.putExtra("position", position);
            mContext.startActivity(intent);
        }
    };

    private Context mContext;

    public StatuDetailViewHold(Context context) {
        super(context);
        this.mContext = context;
    }

    public StatuDetailViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }
    public void bind(RefundDetailLogRes model, int position){
        orderStatu.setText(model.getOperatorType());
        // The content is parsed as HTML, so its markup appears as styled text in the EditText.
        textView144.setText(Html.fromHtml(model.getContent()));
        textView145.setText(model.getCreateDate());
        // A new adapter and grid manager are built on every bind, so pictures from the previously
        // bound entry do not carry over.
        PictureStringAdapter pictureStringAdapter = new PictureStringAdapter(itemClickListener,model.getPicList());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(pictureStringAdapter);
        pictureStringAdapter.addAll(model.getPicList());

        if (position == 0){
            imageView37.setImageResource(R.drawable.ic_red_dot);
            topText.setVisibility(GONE);
        }else {
            imageView37.setImageResource(R.drawable.shape_cicle_grey_dddddd);
            topText.setVisibility(VISIBLE);
        }

    }
}
