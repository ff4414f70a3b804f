/*
 * Feeds an ExpandableListView with comments as groups and each comment's replies as children.
 * Callers append pages with addVideoCommentListData, put their own new comment at the top with
 * addTheCommentData, and attach a reply to a comment by its group position with addTheReplyData.
 * Each of these edits the shared commentBeanList and then asks the list to redraw. Group ids are
 * handed out lazily from a counter and remembered per comment object, so an id stays with its
 * comment when rows shift. Like taps are not handled here; they are passed with the comment and
 * its position to the listener given at construction.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.interfaces.VideoCommentExpandListerner;
import com.jq.mz.models.VideoCommentModel;
import com.jq.mz.models.VideoReplyDetailModel;
import com.jq.mz.utils.ImageLoader;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Function: 可展开列表的评论的Adapter
 */

public class CommentExpandAdapter extends BaseExpandableListAdapter{

    private static final String TAG = "CommentExpandAdapter";

    private Context context;
    private List<VideoCommentModel> commentBeanList = new ArrayList<>();//所有数据
    private VideoCommentExpandListerner videoCommentExpandListerner;
    // Each comment object keeps the id it was first given, wherever it later moves in the list.
    private final Map<VideoCommentModel, Long> groupIds = new IdentityHashMap<>();
    /**
     * Next group id to hand out. It only grows, and clearVideoCommentListData does not reset it,
     * so ids given out before a clear are not reused after it.
     */
    private long nextGroupId;

    public CommentExpandAdapter(Context context, VideoCommentExpandListerner videoCommentExpandListerner) {
        this.context = context;
        this.videoCommentExpandListerner = videoCommentExpandListerner;
    }

    /**
     * 添加新的评论数据
     * @param videoCommentModelList
     */
    public void addVideoCommentListData(List<VideoCommentModel> videoCommentModelList) {
        // The comments are appended as they are; they get ids only when getGroupId first reaches
        // them.
        commentBeanList.addAll(videoCommentModelList);
        this.notifyDataSetChanged();
    }

    /**
     * 清空所有数据
     */
    public void clearVideoCommentListData() {
        commentBeanList.clear();
        // Ids are dropped along with the comments, and notifyDataSetInvalidated rather than
        // notifyDataSetChanged tells the list the old data is gone.
        groupIds.clear();
        this.notifyDataSetInvalidated();
    }

    /**
     * 评论（组）的数量
     * @return
     */
    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    /**
     * 子列表的数量
     * @param groupPosition
     * @return
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A null comment and a null reply list both count as zero replies, so such a group shows
        // no children.
        if (commentBeanList.get(groupPosition) != null) {//不为空时
            if (commentBeanList.get(groupPosition).getReplyList() == null) {//集合为空时
                return 0;
            } else {
                if (commentBeanList.get(groupPosition).getReplyList().size() > 0) {//集合不为空时
                    return commentBeanList.get(groupPosition).getReplyList().size();
                } else {
                    return 0;
                }
            }
        } else {//为空时
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reads the reply list directly. It is only asked for child positions below
        // getChildrenCount, which is zero when that list is null.
        return commentBeanList.get(groupPosition).getReplyList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id follows the comment object, so inserting at index 0 in addTheCommentData does not
        // change any other group's id.
        VideoCommentModel bean = commentBeanList.get(groupPosition);
        Long id = groupIds.get(bean);
        // Example: three loaded comments get ids 0, 1 and 2 as they are first drawn. A comment
        // later put at index 0 gets 3, while the others keep 0, 1 and 2 at their new positions.
        if (id == null) {
            id = nextGroupId++;
            groupIds.put(bean, id);
        }
        return id;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is built by the base class from the group and child positions passed in.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        // Returning true is backed by getGroupId, which returns the same id for a comment however
        // often it is asked.
        return true;
    }

    @Override
    public View getGroupView(int position, boolean isExpanded, View convertView, final ViewGroup parent) {

        final GroupHolder holder;
        final VideoCommentModel bean = commentBeanList.get(position);
        // 优化ListView适配器
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_item_layout, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // The top view is hidden on the first comment only, so it shows between comments and never
        // above the first one.
        if (position == 0) {
            holder.topView.setVisibility(View.GONE);
        } else {
            holder.topView.setVisibility(View.VISIBLE);
        }

        // 显示自己的数据内容
        ImageLoader.loadCircleImage(bean.getMemberAvatar(), holder.image, R.drawable.icon_default);
        holder.tv_name.setText(bean.getMemberNick());
        holder.tv_time.setText(bean.getCreateDateDisplayName());
        holder.tv_content.setText(bean.getContent());
        // The liked state picks the icon and the count's color; the count text is set in both
        // branches.
        if(bean.isLiked()) {
            holder.iv_like.setImageResource(R.drawable.ico_video_comment_good);
            holder.tv_good_times.setTextColor(0xffff5050);
            holder.tv_good_times.setText(bean.getLikeCountDisplayName());
        } else {
            holder.iv_like.setImageResource(R.drawable.ico_video_comment_default);
            holder.tv_good_times.setTextColor(0xff999999);
            holder.tv_good_times.setText(bean.getLikeCountDisplayName());
        }
        // The listener is replaced on each bind, so a recycled row reports the comment it now
        // shows, not an earlier one.
        holder.ll_comment_like.setOnClickListener(v-> {
            // Whether to cancel or give a like is decided at tap time from the comment's current
            // liked state.
            if(bean.isLiked()){
                if (videoCommentExpandListerner!=null)videoCommentExpandListerner.cancleGiveALike(bean,position);
            }else{
                if (videoCommentExpandListerner!=null)videoCommentExpandListerner.giveALike(bean,position);
            }
        });

        // 是否显示热门
        if (bean.isHot()) {
            holder.iv_hot.setVisibility(View.VISIBLE);
        } else {
            holder.iv_hot.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * 在getGroupView()方法后调用，即在group后面紧跟着显示嵌套item，传递的数据是评论的回复
     * @param groupPosition
     * @param childPosition
     * @param isLastChild
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

        final ChildHolder holder;
        // 复用convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_reply_item_layout, parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // 显示子评论中的内容
        String replier = commentBeanList.get(groupPosition).getReplyList().get(childPosition).getReplier();
        // A null or empty replier name falls back to a fixed anonymous label.
        if (!TextUtils.isEmpty(replier)) {
            holder.tv_name.setText(replier + "：");
        } else {
            holder.tv_name.setText("无名：");
        }

        holder.tv_content.setText(commentBeanList.get(groupPosition).getReplyList().get(childPosition).getContent());

        return convertView;
    }

    /**
     * 子item是否可选中
     * @param groupPosition
     * @param childPosition
     * @return
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 每条评论的等级List表
     */
    private class GroupHolder {

        private ImageView image, iv_like;
        private TextView tv_content, tv_name, tv_time, tv_good_times;
        private View topView;
        private LinearLayout ll_comment_like;

        // 热门
        private ImageView iv_hot;

        /**
         * Views are looked up once per inflated row, so later binds reuse these references instead
         * of searching again.
         */
        public GroupHolder(View view) {
            topView = view.findViewById(R.id.view_comment_item_top);
            image = (ImageView) view.findViewById(R.id.comment_item_image);
            tv_content = (TextView) view.findViewById(R.id.comment_item_content);
            tv_name = (TextView) view.findViewById(R.id.comment_item_userName);
            tv_time = (TextView) view.findViewById(R.id.comment_item_time);
            iv_like = (ImageView) view.findViewById(R.id.comment_item_like);
            ll_comment_like=(LinearLayout)view.findViewById(R.id.ll_comment_like);
            iv_hot = (ImageView) view.findViewById(R.id.comment_item_hot);
            tv_good_times = (TextView) view.findViewById(R.id.comment_item_good_times);
        }
    }

    /**
     * 每条评论的子List表
     */
    private class ChildHolder {
        private TextView tv_name, tv_content;

        public ChildHolder(View view) {
            tv_name = (TextView) view.findViewById(R.id.reply_item_user);//第一个用户Nick
            tv_content = (TextView) view.findViewById(R.id.reply_item_content);//第一条回复内容
        }
    }

    /**
     * 添加自己发送的评论数据
     * @param videoCommentModel
     */
    public void addTheCommentData(VideoCommentModel videoCommentModel) {
        // A null comment is rejected with an exception instead of being put into the list.
        if (videoCommentModel == null) {
            throw new IllegalArgumentException("评论数据为空!");
        } else {
            // Index 0 puts the user's own comment first. The other comments shift down one
            // position but keep their ids.
            commentBeanList.add(0, videoCommentModel);
            this.notifyDataSetChanged();
        }
    }

    /**
     * 添加自己发送的回复数据
     * @param videoReplyDetailModel
     */
    public void addTheReplyData(VideoReplyDetailModel videoReplyDetailModel, int groupItemPosition) {
        if (videoReplyDetailModel == null) {
            throw new IllegalArgumentException("回复数据为空!");
        } else {
            // A comment with no reply list gets a new list holding just this reply.
            // groupItemPosition must be a valid index.
            if (commentBeanList.get(groupItemPosition).getReplyList() != null) {
                commentBeanList.get(groupItemPosition).getReplyList().add(videoReplyDetailModel);
            } else {
                List<VideoReplyDetailModel> videoReplyDetailModelList = new ArrayList<>();
                videoReplyDetailModelList.add(videoReplyDetailModel);
                commentBeanList.get(groupItemPosition).setReplyList(videoReplyDetailModelList);
            }
            this.notifyDataSetChanged();
        }
    }

    /**
     * 替换某条评论的回复列表
     * @param videoReplyDetailModelList
     * @param groupItemPosition
     */
    private void addReplyList(List<VideoReplyDetailModel> videoReplyDetailModelList, int groupItemPosition) {
        // An existing reply list is emptied and refilled in place; otherwise the given list itself
        // becomes the comment's reply list.
        if (commentBeanList.get(groupItemPosition).getReplyList() != null) {
            commentBeanList.get(groupItemPosition).getReplyList().clear();
            commentBeanList.get(groupItemPosition).getReplyList().addAll(videoReplyDetailModelList);
        } else {
            commentBeanList.get(groupItemPosition).setReplyList(videoReplyDetailModelList);
        }
        this.notifyDataSetChanged();
    }

}
