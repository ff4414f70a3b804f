/*
 * Renders one message in a complaint thread: avatar, name, text and a horizontal strip of pictures
 * that open a full-screen viewer when tapped. The last row of the thread also carries a bottom bar
 * whose two buttons forward to ComplainQARAdapter.ButtonClickListener. Each button is shown or
 * hidden by its own flag. All state comes from the bind arguments; the only non-view field is the
 * picture adapter, which each bind replaces.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.ShowPhotoAcitivity_;
import com.jq.mz.adapters.ComplainQARAdapter;
import com.jq.mz.adapters.ImagerAdapter;
import com.jq.mz.interfaces.ImagePictureItemClickListener;
import com.jq.mz.models.CommentModel;
import com.jq.mz.models.PictureModel;
import com.jq.mz.utils.ImageLoader;

import java.util.ArrayList;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_complain)
public class ComplainViewHold extends LinearLayout {
    @ViewById(R.id.myCicleImageView)
    ImageView imageView;
    @ViewById(R.id.textView195)
    TextView txtName;
    @ViewById(R.id.textView196)
    TextView txtContent;
    @ViewById(R.id.bottom)
    RelativeLayout bottom;
    @ViewById(R.id.imgRecycleView)
    RecyclerView imgRecycleView;
    @ViewById(R.id.textView198)
    TextView textView198;//申请介入
    @ViewById(R.id.textView197)
    TextView textView197;//留言

    /**
     * Rebuilt on every bind, so it holds only the current message's pictures.
     */
    private ImagerAdapter adapter;

    public ComplainViewHold(Context context) {
        super(context);
    }

    public ComplainViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * position and count decide the bottom bar: with count 3, rows 0 and 1 hide it and row 2 shows
     * it; with count 0 no row matches. Inside that bar, flagaa drives textView198 and flagbb
     * drives textView197.
     */
    public void bind(int position, ComplainQARAdapter.ButtonClickListener mListener, final CommentModel commentModel, int count, boolean isshow, boolean flagaa, boolean flagbb) {
        // A nickname equal to the fixed literal gets the bundled app icon instead of a downloaded
        // avatar. The emptiness check runs first, so equals is never called on null.
        if (!TextUtils.isEmpty(commentModel.getMemberNick()) && commentModel.getMemberNick().equals("官网")) {
            ImageLoader.loadResourceImage(R.drawable.icon_app, imageView, 30);
        } else {
            ImageLoader.loadCircleImage(commentModel.getMemberPic(), imageView);
        }
        txtName.setText(commentModel.getMemberNick());
        txtContent.setText(commentModel.getContent());

        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imgRecycleView.setLayoutManager(layoutManager);
        // The click handler captures commentModel, so taps read the pictures of the message bound
        // last, not of an earlier one.
        adapter=new ImagerAdapter(new ImagePictureItemClickListener() {
            @Override
            public void onClick(View view, int clickedPosition) {
                Intent intent =new Intent(view.getContext(), ShowPhotoAcitivity_.class);
                ArrayList<String> imagepathList=new ArrayList<>();
                // Each tap rebuilds the full path list, so the viewer gets every picture and opens
                // at clickedPosition. Every entry must be a PictureModel or reading it throws.
                for(int i=0;i<commentModel.getPicMapList().size();i++){
                    imagepathList.add(commentModel.getPicMapList().get(i).getPic());
                }
                intent.putExtra("imagepathList",imagepathList);
                intent.putExtra("position",clickedPosition);
                // view.getContext() is whatever context built this view, and starting an activity
                // from a non-Activity context needs this flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            }
        });
        imgRecycleView.setAdapter(adapter);
        adapter.addAll(commentModel.getPicMapList());
        // Both button listeners are set on every row, even when the bar is hidden, and replace
        // those of the row bound before.
        textView198.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              mListener.applyIntervention();
            }
        });
        textView197.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              mListener.leaveMsg();
            }
        });
        // Visibility is set on every path, so a recycled row never keeps the bar from its previous
        // position.
        if (position==count-1){
            bottom.setVisibility(View.VISIBLE);
            //申请介入
            if (flagaa){
                textView198.setVisibility(View.VISIBLE);
            }else{
                textView198.setVisibility(View.GONE);
            }
            //留言
            if (flagbb){
                textView197.setVisibility(View.VISIBLE);
            }else{
                textView197.setVisibility(View.GONE);
            }
        }else{bottom.setVisibility(View.GONE);}

    }


}
