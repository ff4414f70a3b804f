/*
 * Shows a mixed list of objects in a RecyclerView using two row layouts: a header row built from
 * an AdByproductTypeIdResponse (a banner carousel plus an optional pair of side-by-side images)
 * and card rows built from CustomListResponse or GroupTeMaiModle items. getItemViewType picks the
 * layout from each item's runtime class, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder repeats the same class checks to fill it, so these three checks must stay in
 * agreement. The adapter keeps its own list, filled by copying in the constructor and extended by
 * setList. Row and side-image taps go to PLAdapterListener, and banner taps go to the
 * OnBannerListener.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.interfaces.PLAdapterListener;
import com.jq.mz.models.CopyAdinfoModel;
import com.jq.mz.models.GroupTeMaiModle;
import com.jq.mz.network.models.responses.AdByproductTypeIdResponse;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.CustomListResponse;
import com.jq.mz.utils.BannerUtil;
import com.jq.mz.utils.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BaseObjectBanner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class PLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnBannerListener onBannerListener;
    private PLAdapterListener adapterListener;
    /**
     * The adapter's own list. The constructor and setList add elements to it rather than keeping
     * the caller's list, but getObjectList hands out this same instance.
     */
    private List<Object> mList = new ArrayList<>();

    /**
     * Returned by getItemViewType and matched in onCreateViewHolder. Both constants differ from
     * the base class's default view type of 0.
     */
    private static final int PL_TOP = 1;
    private static final int PL_RECYCLE = 2;


    public PLAdapter(Context mContext, List<Object> mList, PLAdapterListener listener, OnBannerListener bannerListener) {
        this.mContext = mContext;
        this.mList.addAll(mList);
        this.onBannerListener = bannerListener;
        this.adapterListener = listener;

    }

    /**
     * Appends and notifies. Once the total exceeds 10, only the new range is reported: 8 existing
     * plus 5 new gives size 13, so 5 insertions are reported starting at index 8. With 10 or fewer
     * items in total, the whole list is redrawn.
     */
    public void setList(List<Object> list) {
        mList.addAll(list);
        if (mList.size() > 10) {
            notifyItemRangeInserted(mList.size() - list.size(), list.size());
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list and redraws every row.
     */
    public void clearList() {
        mList.clear();
        notifyDataSetChanged();
    }

    public List<Object> getObjectList() {
        return mList;
    }

    // 判断item类型
    @Override
    public int getItemViewType(int position) {
        // Items of any other class fall through to the base type value, which matches neither
        // constant.
        Object object = mList.get(position);
        if (object instanceof AdByproductTypeIdResponse) {
            return PL_TOP;
        } else if (object instanceof CustomListResponse || object instanceof GroupTeMaiModle) {
            return PL_RECYCLE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case PL_TOP:
                return new ViewHoldBundle(LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_pl_bundle, viewGroup, false));
            case PL_RECYCLE:
                return new ViewHoldRecycler(LayoutInflater.from(mContext).inflate(R.layout.adapter_home_view_bottom, viewGroup, false));
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Binding branches on the item's class again, so the cast of the holder below depends on
        // getItemViewType having mapped the same class to the same holder type.
        Object object = mList.get(position);
        if (object instanceof AdByproductTypeIdResponse) {
            // The banner height is the screen width divided by 2.57. For example, 1080 px gives
            // about 420.2, which the cast below truncates to 420.
            int imgWith = mContext.getResources().getDisplayMetrics().widthPixels;
            double imgHeight = imgWith / 2.57;

            ViewHoldBundle holdBundle = (ViewHoldBundle) viewHolder;
            holdBundle.bannerUtil.setOnBannerListener(onBannerListener);
            holdBundle.bannerUtil.setBannerHeight((int) imgHeight);

            AdByproductTypeIdResponse pictureResponse = (AdByproductTypeIdResponse) object;
            List<BundlePictureResponse> bundleLists = pictureResponse.getTopPic();
            List<BaseObjectBanner> list_bundle = new ArrayList<>();

            // 处理数据
            for (BundlePictureResponse pictureResponse1 : bundleLists) {
                CopyAdinfoModel copyAdinfoModel = new CopyAdinfoModel();
                copyAdinfoModel.copy(pictureResponse1);
                list_bundle.add(copyAdinfoModel);
            }
            // The banner is started even when the list is empty. The visibility check that follows
            // then hides it.
            holdBundle.bannerUtil.startBanner(list_bundle);

            if (pictureResponse.getTopPic().size() == 0) {
                holdBundle.mBanner.setVisibility(View.GONE);
            } else {
                holdBundle.mBanner.setVisibility(View.VISIBLE);
            }

            // 设置广告图
            if (pictureResponse.getTopPic1().size() != 0 && pictureResponse.getTopPic2().size() != 0) {
                holdBundle.lineTop.setVisibility(View.VISIBLE);
                holdBundle.leftImageView.setVisibility(View.VISIBLE);
                holdBundle.rightImageView.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(pictureResponse.getTopPic2().get(0).getPic(), holdBundle.rightImageView);
                ImageLoader.loadImage(pictureResponse.getTopPic1().get(0).getPic(), holdBundle.leftImageView);
                holdBundle.leftImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adapterListener != null)
                            adapterListener.setOnLeftListener(pictureResponse.getTopPic1().get(0));
                    }
                });
                holdBundle.rightImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adapterListener != null)
                            adapterListener.setOnRightListener(pictureResponse.getTopPic2().get(0));
                    }
                });
            } else {
                // If either list is empty, both images and their container are hidden together.
                holdBundle.leftImageView.setVisibility(View.GONE);
                holdBundle.rightImageView.setVisibility(View.GONE);
                holdBundle.lineTop.setVisibility(View.GONE);
            }

        } else if (object instanceof CustomListResponse || object instanceof GroupTeMaiModle) {
            // A CustomListResponse card gets a full-width image box half the screen width tall
            // (1080 px gives 540). It also shows the bottom bar with the logo, group count, name
            // and activity time.
            if (object instanceof CustomListResponse) {
                ViewHoldRecycler holdRecycler = (ViewHoldRecycler) viewHolder;
                // Visibility is set on both branches because one ViewHoldRecycler can be reused
                // for either card kind and would otherwise keep the previous setting.
                holdRecycler.relaBottom.setVisibility(View.VISIBLE);

                int imgWith1 = mContext.getResources().getDisplayMetrics().widthPixels;
                int imgHeight1 = imgWith1 / 2;

                ViewGroup.LayoutParams layoutParams1 = holdRecycler.bgitemlogo.getLayoutParams();
                layoutParams1.width = imgWith1;
                layoutParams1.height = imgHeight1;
                holdRecycler.bgitemlogo.setLayoutParams(layoutParams1);

                CustomListResponse customListResponse = (CustomListResponse) object;
                ImageLoader.loadImage(customListResponse.getEntryPic(), holdRecycler.bgitemlogo);
                ImageLoader.loadImage(customListResponse.getLogo(), holdRecycler.logoImg);
                holdRecycler.bg_textcontext.setText(customListResponse.getGroups());// 拼团的数量
                holdRecycler.descrip.setText(customListResponse.getName());
                holdRecycler.lasttime.setText(customListResponse.getActivityTime());
            } else {
                // A GroupTeMaiModle card hides the bottom bar and shows only the entry image,
                // sized at screen width divided by 1.53.
                ViewHoldRecycler holdRecycler = (ViewHoldRecycler) viewHolder;
                holdRecycler.relaBottom.setVisibility(View.GONE);
                int imgWith1 = mContext.getResources().getDisplayMetrics().widthPixels;
                // Computes the height as width divided by 1.53 and cuts the decimal string at the
                // point. For example, 1080 gives "705.88…", which becomes "705" and is then parsed
                // by Integer.valueOf. If the string has no point, it is parsed whole.
                String heightText = String.valueOf(imgWith1 / 1.53);
                String imgHeight1 = heightText;
                if (heightText.indexOf(".") > 0) {
                    imgHeight1 = heightText.substring(0, heightText.indexOf("."));
                }

                ViewGroup.LayoutParams layoutParams = holdRecycler.bgitemlogo.getLayoutParams();
                layoutParams.width = imgWith1;
                layoutParams.height = Integer.valueOf(imgHeight1);
                holdRecycler.bgitemlogo.setLayoutParams(layoutParams);
                GroupTeMaiModle groupTeMaiModle = (GroupTeMaiModle) object;
                ImageLoader.loadImage(groupTeMaiModle.getEntryPic(), holdRecycler.bgitemlogo);
            }

            // Reports the position as of this bind, together with the item.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adapterListener != null)
                        adapterListener.setOnItemClickListener(position, object);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts every stored item, including any whose class matches neither view type.
        return mList.size();
    }

    /**
     * Inner, non-static holder so it can read mContext. The banner is created and styled once per
     * holder here, so binding only has to update its listener, height and pictures.
     */
    private class ViewHoldBundle extends RecyclerView.ViewHolder {
        public Banner mBanner;
        public BannerUtil bannerUtil;
        public ImageView leftImageView, rightImageView;
        public LinearLayout lineTop;

        public ViewHoldBundle(@NonNull View itemView) {
            super(itemView);
            mBanner = itemView.findViewById(R.id.mBanner);
            bannerUtil = new BannerUtil(mContext, mBanner);
            bannerUtil.initBanner();
            bannerUtil.setBannerStyle(1);
            mBanner.setIndicatorGravity(7);
            lineTop = itemView.findViewById(R.id.lineTop);
            leftImageView = itemView.findViewById(R.id.imageView27);
            rightImageView = itemView.findViewById(R.id.imageView28);
        }
    }

    /**
     * One holder type shared by both card kinds. Which views are visible is decided at bind time.
     */
    private class ViewHoldRecycler extends RecyclerView.ViewHolder {
        public RelativeLayout relaBottom;
        public ImageView bgitemlogo;
        public TextView bg_textcontext;
        public ImageView logoImg;
        public TextView descrip;
        public TextView lasttime;


        public ViewHoldRecycler(@NonNull View itemView) {
            super(itemView);
            relaBottom = itemView.findViewById(R.id.relaBottom);
            bgitemlogo = itemView.findViewById(R.id.bg_itemlogo);
            bg_textcontext = itemView.findViewById(R.id.bg_textcontext);
            logoImg = itemView.findViewById(R.id.logoImg);
            descrip = itemView.findViewById(R.id.descrip);
            lasttime = itemView.findViewById(R.id.lasttime);
        }
    }
}
