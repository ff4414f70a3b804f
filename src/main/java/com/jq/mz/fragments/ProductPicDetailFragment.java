/*
 * Shows a product's videos above its pictures in two vertical lists. setFragmentAdapter and
 * setVideoAdapter may run before the views exist, so the data is kept in pics and videos, handed
 * to the adapters in afterView, and pushed straight into them once they exist. The video adapter
 * reports a started player through videoBtnClickListener, and releaseCurturnJzdStd, called as the
 * page scrolls, releases all videos once that player leaves the visible area. Tapping a picture
 * opens the photo viewer at that picture.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.ShowPhotoAcitivity_;
import com.jq.mz.adapters.PictureStringNewAdapter;
import com.jq.mz.adapters.ProductVideoAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.models.VideoModel;
import com.jq.mz.video.MyJzvdStd;
import com.jq.mz.video.VideoBtnClickListener;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 图文详情: the product's videos followed by its detail pictures, inside the product detail page.
 */
@EFragment(R.layout.fragment_product_pic_detail)
public class ProductPicDetailFragment extends BaseFragment {

    @ViewById(R.id.rvVideo)
    RecyclerView rvVideo;
    @ViewById(R.id.rvPic)
    RecyclerView rvPic;

    /** The data can arrive before the view exists; the adapters are filled from these lists. */
    private final ArrayList<String> pics = new ArrayList<>();
    private final List<VideoModel> videos = new ArrayList<>();
    private PictureStringNewAdapter picAdapter;
    private ProductVideoAdapter videoAdapter;
    private MyJzvdStd curturnJzvdStd;

    @AfterViews
    void afterView() {
        rvVideo.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVideo.setNestedScrollingEnabled(false);
        rvVideo.setAdapter(videoAdapter = new ProductVideoAdapter(videoBtnClickListener));
        // Fills the new adapter with any videos set before the view was built.
        videoAdapter.addAll(videos);
        rvPic.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPic.setNestedScrollingEnabled(false);
        // The adapter is given the pics list itself; setFragmentAdapter then only notifies it
        // after changing pics.
        rvPic.setAdapter(picAdapter = new PictureStringNewAdapter((list, position) -> {
            Intent intent = new Intent(getActivity(), ShowPhotoAcitivity_.class);
            intent.putExtra("imagepathList", list);
            intent.putExtra("position", position);
            startActivity(intent);
        }, pics));
    }

    public void setFragmentAdapter(List<String> list) {
        // A null list leaves no pictures.
        pics.clear();
        if (list != null) {
            pics.addAll(list);
        }
        if (picAdapter != null) {
            picAdapter.notifyDataSetChanged();
        }
    }

    public void setVideoAdapter(List<VideoModel> list) {
        videos.clear();
        if (list != null) {
            videos.addAll(list);
        }
        if (videoAdapter != null) {
            // Cleared before refilling so a second call does not show the videos twice.
            videoAdapter.clear();
            videoAdapter.addAll(videos);
        }
    }

    /**
     * Called as the page scrolls: the video playing here is released once it has gone up under
     * the toolbar or down past the screen. Full screen playback is left alone.
     */
    public void releaseCurturnJzdStd(int scrollY, int toolbarHeight) {
        // Does nothing when no video here has started, when another player is the current one, or
        // during full screen playback.
        if (curturnJzvdStd == null || Jzvd.CURRENT_JZVD != curturnJzvdStd || curturnJzvdStd.screen == Jzvd.SCREEN_FULLSCREEN) {
            return;
        }
        int[] location = new int[2];
        curturnJzvdStd.getLocationOnScreen(location);
        // Example: with a 200 px toolbar, a 300 px player whose top is at -150 has its bottom at
        // 150, under the toolbar, so it is released; a top at 2000 on a 1920 px screen is below
        // the screen and is released too.
        if (location[1] + curturnJzvdStd.getHeight() < toolbarHeight
                || location[1] > getResources().getDisplayMetrics().heightPixels) {
            Jzvd.releaseAllVideos();
        }
    }

    VideoBtnClickListener videoBtnClickListener = new VideoBtnClickListener() {
        @Override
        public void startVideoListener(MyJzvdStd stdVideo) {
            // Remembered so releaseCurturnJzdStd knows which player belongs to this page.
            curturnJzvdStd = stdVideo;
        }

        @Override
        public void openFullScreenListener(MyJzvdStd stdVideo) {
            stdVideo.gotoScreenFullscreen();
            // The cancel full screen button is made visible only after the player has entered full
            // screen.
            stdVideo.setCancleFullScreenImageVisiabe(View.VISIBLE);
        }

        @Override
        public void setCancleFullScreemListener(MyJzvdStd stdVideo) {
            Jzvd.backPress();
        }
    };
}
