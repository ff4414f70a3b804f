/*
 * Manages the picture and video slots of a dynamic-publishing form. The list holds
 * PublishDynamicPictureModel.Picture items, including one placeholder "add" picture, followed by a
 * last item that the video methods expect to be a Video. setPictureData rebuilds the picture part
 * and keeps that last item. deletePicture removes one picture and then restores or updates the
 * placeholder. setVedioData, updateVedioCover and deleteVedio change only a single slot in place.
 * All list changes are synchronized on the adapter, and each one sends its own RecyclerView
 * notification.
 */
package com.jq.mz.adapters.living;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.living.viewhold.PublishDynamicPictureUploadViewHold;
import com.jq.mz.adapters.living.viewhold.PublishDynamicPictureUploadViewHold_;
import com.jq.mz.adapters.living.viewhold.PublishDynamicVideoUploadViewHold;
import com.jq.mz.adapters.living.viewhold.PublishDynamicVideoUploadViewHold_;
import com.jq.mz.interfaces.PublishDynamicPictureAdapterClickListener;
import com.jq.mz.models.PublishDynamicPictureModel;

import java.util.ArrayList;
import java.util.List;

public class PublishDynamicPictureAdapter extends BaseRecyclerAdapter<Object, View> {
    public static final int ITEM_PICTURE = 1;

    public static final int ITEM_VIDEO = 2;

    /**
     * Only read and written through getUploadcount and setUploadcount; deletePicture counts into a
     * local variable and leaves this field unchanged.
     */
    public int uploadcount = 0;
    public int uploadVedio = 0;

    /**
     * Upper limit on pictures. Once the given list reaches this size, no add placeholder is
     * appended.
     */
    public static final int maxPicture = 5;

    private PublishDynamicPictureAdapterClickListener adapterClickListener;

    public PublishDynamicPictureAdapter(PublishDynamicPictureAdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = get(position);

        if (object instanceof PublishDynamicPictureModel.Picture) {
            return ITEM_PICTURE;
        } else if (object instanceof PublishDynamicPictureModel.Video) {
            return ITEM_VIDEO;
        }

        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case ITEM_PICTURE:
                view = PublishDynamicPictureUploadViewHold_.build(parent.getContext());
                break;
            case ITEM_VIDEO:
                view = PublishDynamicVideoUploadViewHold_.build(parent.getContext());
                break;
        }
        return view;
    }

    @Override
    protected void onBindView(View view, Object object, int position) {

        if (object instanceof PublishDynamicPictureModel.Picture) {
            ((PublishDynamicPictureUploadViewHold) view).bind(adapterClickListener, (PublishDynamicPictureModel.Picture) object, position);
        } else if (object instanceof PublishDynamicPictureModel.Video) {
            ((PublishDynamicVideoUploadViewHold) view).bind(adapterClickListener, (PublishDynamicPictureModel.Video) object, position);
        }

    }

    /**
     * Does nothing when the adapter list is empty, when the picture list is empty, or when it
     * holds more than five pictures. The existing last item is always carried over to the end.
     */
    public synchronized void setPictureData(List<PublishDynamicPictureModel.Picture> pictureList) {

        List<Object> objects = new ArrayList<>();
        // A full set of five pictures is followed directly by the kept last item, with no add
        // slot.
        if (pictureList.size() == maxPicture && list.size() > 0) {
            objects.addAll(pictureList);
            objects.add(list.get(list.size() - 1));
            clear();
            addAll(objects);
        } else if (pictureList.size() > 0 && (pictureList.size() + 1 <= maxPicture) && list.size() > 0) {
            PublishDynamicPictureModel.Picture defaultPicture = new PublishDynamicPictureModel.Picture();
            defaultPicture.setStatus(1);
            defaultPicture.setMax(maxPicture);
            defaultPicture.setHas(pictureList.size());
            objects.addAll(pictureList);
            objects.add(defaultPicture);
            objects.add(list.get(list.size() - 1));
            clear();
            addAll(objects);
        }
    }

    public synchronized void setVedioData(List<PublishDynamicPictureModel.Video> videos) {

        // Only the first video in the given list is used, and an empty list is ignored.
        if (videos.size() <= 0) return;

        // The last item is replaced only when it is already a Video; otherwise nothing changes.
        if (list.size() > 0 && (list.get(list.size() - 1) instanceof PublishDynamicPictureModel.Video)){
            PublishDynamicPictureModel.Video tmpVideo = (PublishDynamicPictureModel.Video)list.get(list.size() - 1);


            list.set(list.size() - 1, videos.get(0));
            notifyItemChanged(list.size() - 1, "1");
        }
    }

    /**
     * Sets the cover URL on the existing last Video in place. An empty URL, or a last item that is
     * not a Video, is ignored.
     */
    public synchronized void updateVedioCover(String url) {
        if (TextUtils.isEmpty(url)) return;

        if (list.size() > 0 && (list.get(list.size() - 1) instanceof PublishDynamicPictureModel.Video)) {
            PublishDynamicPictureModel.Video video = (PublishDynamicPictureModel.Video) list.get(list.size() - 1);
            video.setVideoCover(url);
            list.set(list.size() - 1, video);
            notifyItemChanged(list.size() - 1, "1");
        }
    }

    public synchronized void deletePicture(int postion) {

         list.remove(postion);
         notifyItemRemoved(postion);
         // Every item from the removed position onward is rebound, so rows that hold positions
         // from an earlier bind get the shifted values.
         notifyItemRangeChanged(postion,list.size(),"1");

         int addposition =-1;
         // Counts pictures with status 2 or 3, and remembers the index of the status-1 add
         // placeholder if one remains.
         int uploadcount = 0;

        for (int i = 0;i<list.size();i++)
            if(list.get(i) instanceof PublishDynamicPictureModel.Picture) {
                PublishDynamicPictureModel.Picture picture =(PublishDynamicPictureModel.Picture)list.get(i);
                if(picture.getStatus() == 1){
                     addposition=i;
                 }else if ((picture.getStatus() == 3)
                        || (picture.getStatus() == 2)){
                    uploadcount++;
                }
            }

        // If no placeholder remains, one is inserted just before the last item. It gets status 0
        // when that last item is the only one left, and status 1 with the counts otherwise. For
        // example, deleting one of five pictures in [p1..p5, video] inserts it at index 4 and
        // notifies that index.
        if(addposition==-1){
            PublishDynamicPictureModel.Picture defaultPicture = new PublishDynamicPictureModel.Picture();
            defaultPicture.setGotoDownLoad(false);
            defaultPicture.setUrl("");
            defaultPicture.setPath("");
            if (list.size() == 1){
                  defaultPicture.setStatus(0);
                  list.add(list.size() -1,defaultPicture);

            }else {
                defaultPicture.setMax(maxPicture);
                defaultPicture.setHas(uploadcount);
                defaultPicture.setStatus(1);
                list.add(list.size() -1,defaultPicture);
            }
            // After inserting at the old size - 1, the new item sits at size - 2.
            notifyItemInserted(list.size() -2);
        }else if(addposition !=-1){

            // An existing placeholder is reused in place. It goes to status 0 when only it and the
            // last item remain, otherwise to status 1 with the refreshed count. For example, [p2,
            // add, video] keeps status 1 with has 1 when p2 has status 2 or 3.
            PublishDynamicPictureModel.Picture defaultPicture = (PublishDynamicPictureModel.Picture)list.get(addposition);
            defaultPicture.setGotoDownLoad(false);
            defaultPicture.setUrl("");
            defaultPicture.setPath("");
            if (list.size() == 2){
                defaultPicture.setStatus(0);
                list.set(addposition,defaultPicture);
            }else {
                defaultPicture.setMax(maxPicture);
                defaultPicture.setHas(uploadcount);
                defaultPicture.setStatus(1);
                list.set(addposition,defaultPicture);
            }
            notifyItemChanged(addposition,"1");

        }

    }

    /**
     * Resets the slot at the given position to a new status-0 Video with an empty URL and path,
     * then rebinds that single row.
     */
    public synchronized void deleteVedio(int position) {

        PublishDynamicPictureModel.Video defaultPicture = new PublishDynamicPictureModel.Video();
        defaultPicture.setStatus(0);
        defaultPicture.setGotoDownLoad(false);
        defaultPicture.setUrl("");
        defaultPicture.setPath("");
        list.set(position,defaultPicture);
        notifyItemChanged(position,"1");
    }

    public int getUploadcount() {
        return uploadcount;
    }

    public void setUploadcount(int uploadcount) {
        this.uploadcount = uploadcount;
    }
}
