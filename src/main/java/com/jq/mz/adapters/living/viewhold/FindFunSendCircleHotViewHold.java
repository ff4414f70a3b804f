/*
 * Fills one "hot" circle post row from a GetCircleItem: the author's avatar and nickname, the time
 * text, the share count, the post text, a three-column picture grid and the share and copy
 * controls. bind chooses how to show the post text from circleType, builds the shareable text with
 * initTextContent, and sets click handlers that report model and position to the listener. The
 * underscore subclass inflates the layout and fills the view fields, so bind must run only after
 * that. Each bind sets every piece of state again, because the row may be recycled for another
 * item.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.living.FindFunPictureAdapterImg;
import com.jq.mz.interfaces.FindFunSendCircleHotAdapterClickListener;
import com.jq.mz.models.GetCircleItem;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.views.widget.FindFolderTextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_find_fun_send_circle_hot)
public class FindFunSendCircleHotViewHold extends LinearLayout {
    /**
     * Used for colour lookups and for the picture grid's layout manager.
     */
    Context context;

    @ViewById(R.id.iv_head)
    ImageView ivHead;
    @ViewById(R.id.tv_nick)
    TextView tvNick;
    @ViewById(R.id.ftv_content)
    FindFolderTextView ftvContent;
    @ViewById(R.id.recycleview)
    RecyclerView recycleview;
    @ViewById(R.id.tv_share_content)
    TextView tvShareContent;
    @ViewById(R.id.ll_copy)
    LinearLayout llCopy;
    @ViewById(R.id.ll_share)
    LinearLayout ll_share;
    @ViewById(R.id.tv_share_count)
    TextView tvShareCount;
    @ViewById(R.id.tv_content)
    TextView tvContent;
    @ViewById(R.id.ll_share_right)
    LinearLayout llShareRight;
    @ViewById(R.id.tv_time)
    TextView tvTime;

    /**
     * Listener from the latest bind; the click handlers below use the parameter they captured, not
     * this field.
     */
    private FindFunSendCircleHotAdapterClickListener listener;

    public FindFunSendCircleHotViewHold(Context context) {
        super(context);
        this.context = context;
    }

    public FindFunSendCircleHotViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * circleType 1 shows plain text, 0 shows the folding text view with a tappable tail, and any
     * other value leaves both text views as an earlier bind left them.
     */
    public void bind(final FindFunSendCircleHotAdapterClickListener listener, final GetCircleItem model, final int position, final int circleType) {
        this.listener = listener;
        if (!TextUtils.isEmpty(model.getCreateSubtract())) {
            tvTime.setText(model.getCreateSubtract());
        } else {
            tvTime.setText("");
        }
        // Concatenation turns the share count into text, so a count of 5 shows "5".
        tvShareCount.setText("" + model.getShareCount());
        if (!TextUtils.isEmpty(model.getMemberNick())) {
            tvNick.setText(model.getMemberNick());
        } else {
            tvNick.setText("");
        }
        ImageLoader.loadCircleImage(model.getMemberPic(), ivHead, R.drawable.icon_default);
        if (circleType == 1) {
            // Type 1 hides the folding view and shows the plain view.
            ftvContent.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(model.getRecommendedLanguage())) {
                tvContent.setText(model.getRecommendedLanguage());
            } else {
                tvContent.setText("");
            }
        } else if (circleType == 0) {
            // Type 0 hides the plain view and fills the folding view.
            tvContent.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(model.getRecommendedLanguage())) {
                ftvContent.setText(model.getRecommendedLanguage());
            } else {
                ftvContent.setText("");
            }
            ftvContent.setUnFoldText("查看详情");
            ftvContent.setTailColor(context.getResources().getColor(R.color.color_3080E3));
            ftvContent.setFoldLine(Integer.MAX_VALUE);
            // A transparent highlight stops a tap on the clickable tail from painting a coloured
            // background.
            ftvContent.setHighlightColor(getResources().getColor(android.R.color.transparent));
            // A tap on the tail asks the listener to open the detail view for this post; the null
            // check means a row bound without a listener ignores the tap.
            ftvContent.setFolderTextViewClickListener(new FindFolderTextView.FolderTextViewClickListener() {
                @Override
                public void onUnFoldTextClick() {
                    if (listener != null) {
                        listener.onDetail(model, position);
                    }
                }
            });
        }

        // A null or empty picture list hides the grid. Otherwise each bind makes a new adapter and
        // a three-column grid.
        if (model.getCirclePicList() != null && model.getCirclePicList().size() > 0) {
            recycleview.setVisibility(VISIBLE);
            final FindFunPictureAdapterImg adapter = new FindFunPictureAdapterImg(listener, model.getCirclePicList());
            recycleview.setLayoutManager(new GridLayoutManager(context, 3));
            recycleview.setAdapter(adapter);
            // With nested scrolling off, the grid does not scroll by itself; it moves with the
            // outer list.
            recycleview.setNestedScrollingEnabled(false);
            adapter.addAll(model.getCirclePicList());
        } else {
            recycleview.setVisibility(View.GONE);
        }
        ivHead.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHeadClick(model, position);
            }
        });

        // Whether the share block shows depends on the recommended text, but initTextContent
        // builds the block from getContent.
        if (TextUtils.isEmpty(model.getRecommendedLanguage())) {
            tvShareContent.setText("");
            tvShareContent.setVisibility(View.GONE);
        } else {
            StringBuffer buffer = initTextContent(model);
            tvShareContent.setText(buffer.toString());
            tvShareContent.setVisibility(View.VISIBLE);
        }

        // The share and copy handlers read tvShareContent when tapped, so they pass an empty
        // string when the share block is hidden.
        ll_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.share(model, position, tvShareContent.getText().toString());
            }
        });
        llCopy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.copy(model, position, tvShareContent.getText().toString());
            }
        });
        llShareRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.share(model, position, tvShareContent.getText().toString());
            }
        });
        // Both share rows are hidden for every item after their handlers are set, so of these
        // three controls only the copy row can be seen.
        ll_share.setVisibility(View.GONE);
        llShareRight.setVisibility(View.GONE);
    }

    /**
     * Builds the share text: a newline, the content, then, if an invitation code exists, a blank
     * line and the labelled code, then a final newline. Example: content "Hi" with code "A1" gives
     * "\nHi\n\n" + label + "A1\n"; without a code it gives "\nHi\n". A null content is appended as
     * the text "null".
     */
    public StringBuffer initTextContent(GetCircleItem model) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("\n");
        stringBuffer.append(model.getContent());
        if (!TextUtils.isEmpty(model.getInvitationCode())) {
            stringBuffer.append("\n");
            stringBuffer.append("\n");
            stringBuffer.append("邀请ID:" + model.getInvitationCode());
        }
        stringBuffer.append("\n");
        return stringBuffer;
    }
}
