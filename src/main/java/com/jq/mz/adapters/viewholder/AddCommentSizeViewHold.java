/*
 * Shows one product row of a comment form: the product picture, a star rating with a text label, a
 * description box capped at 200 characters, and a five-column photo grid. bind stores the row's
 * bean, position and callback in fields, writes the bean's score and content into the widgets, and
 * then attaches new listeners that write each edit back into that same bean. Listeners from an
 * earlier bind are kept in each widget's tag, so a reused view can detach them before its new
 * values are loaded. Photo picks, returned images and deletes go through itemClickListener, which
 * edits the shared photos list and reports to the DataChange callback.
 */
package com.jq.mz.adapters.viewholder;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.AddcommentAdapter;
import com.jq.mz.adapters.SelectPhotoAdapter;
import com.jq.mz.models.AddCommentResponseBean;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.views.widget.ToastUtil;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_addcomment)
public class AddCommentSizeViewHold extends LinearLayout {

    @ViewById(R.id.edt_addcommentitem_describe)
    EditText edt_addcommentitem_describe;

    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Kept from the constructor because both the grid layout manager and the photo adapter need an
     * Activity.
     */
    private Activity activity;
    /**
     * These three fields are set on every bind and read later by the photo callbacks, so a
     * callback acts on the most recent bind.
     */
    private AddcommentAdapter.DataChange dataChange;
    private AddCommentResponseBean addCommentResponseBean;
    private int position;

    public AddCommentSizeViewHold(Activity context) {
        super(context);
        activity = context;
    }

    public AddCommentSizeViewHold(Activity context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = context;
    }
    @ViewById(R.id.rb_seller_rate)
    ScaleRatingBar rb_seller_rate;

    @ViewById(R.id.myTextView)
    TextView myTextView;

    @ViewById(R.id.myImageView)
    ImageView myImageView;

    /**
     * Holds the same value as position; deleteimg reports with this field while itemListener uses
     * position.
     */
    private int mPosition;
    /**
     * After bind this is the bean's own list when it has one, so adds and removes here also change
     * the bean's photos.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private SelectPhotoAdapter adapter_photo;

    /**
     * The fields are assigned first because the listeners created below read them when they fire.
     */
    public void bind(AddCommentResponseBean addCommentResponseBean, int position, AddcommentAdapter.DataChange dataChange) {
        this.dataChange = dataChange;
        this.addCommentResponseBean =addCommentResponseBean;
        this.position = position;
        this.mPosition = position;
        if (addCommentResponseBean!=null&&addCommentResponseBean.getPhotos()!=null){
            // getPhotos must return an ArrayList here, or the cast throws.
            photos = (ArrayList<String>) addCommentResponseBean.getPhotos();
        }else {
            photos = new ArrayList<>();
        }
        ImageLoader.loadImage(addCommentResponseBean.getSkuPic(), myImageView);
        // A fresh layout manager and adapter are made on each bind, so the grid starts from this
        // row's photos only.
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        adapter_photo = new SelectPhotoAdapter(activity, photos, 6, true, itemClickListener, true);
        mRecyclerView.setAdapter(adapter_photo);
        adapter_photo.setData(photos, false);

        // The tag holds the listener set by a previous bind of this recycled view
        if(rb_seller_rate.getTag()!=null&&(rb_seller_rate.getTag() instanceof BaseRatingBar.OnRatingChangeListener)){
            // Detaching first means setRating below cannot reach a previous bind's listener, which
            // would write this score into that bind's bean.
            rb_seller_rate.setOnRatingChangeListener(null);
        }
        // productScore must be a numeric string, or parsing throws. The label uses the truncated
        // integer: "4.5" gives 4 and shows "好". Scores below 1 or above 5 clear the label.
        rb_seller_rate.setRating(Float.parseFloat(addCommentResponseBean.getProductScore()));
        switch ((int)(Double.parseDouble(addCommentResponseBean.getProductScore()))) {
            case 1:
                myTextView.setText("非常差");
                break;
            case 2:
                myTextView.setText("差");
                break;
            case 3:
                myTextView.setText("一般");
                break;
            case 4:
                myTextView.setText("好");
                break;
            case 5:
                myTextView.setText("非常好");
                break;
            default:
                myTextView.setText("");
                break;
        }
        BaseRatingBar.OnRatingChangeListener onRatingChangeListener = new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                // The score is stored as the bar's rating in string form, for example 3.5 becomes
                // "3.5". Ratings that truncate to 0 or to more than 5 leave the label as it was.
                addCommentResponseBean.setProductScore(rb_seller_rate.getRating() + "");

                switch ((int)rating) {
                    case 1:
                        myTextView.setText("非常差");
                        break;
                    case 2:
                        myTextView.setText("差");
                        break;
                    case 3:
                        myTextView.setText("一般");
                        break;
                    case 4:
                        myTextView.setText("好");
                        break;
                    case 5:
                        myTextView.setText("非常好");
                        break;
                }

            }
        };
        rb_seller_rate.setOnRatingChangeListener(onRatingChangeListener);
        // Stored so the next bind of this view can find and detach this listener.
        rb_seller_rate.setTag(onRatingChangeListener);

        // Remove the watcher left by a previous bind before setting the new text
        if(edt_addcommentitem_describe.getTag()!=null&&(edt_addcommentitem_describe.getTag() instanceof TextWatcher)){
            edt_addcommentitem_describe.removeTextChangedListener((TextWatcher) edt_addcommentitem_describe.getTag());
        }
        // The text is loaded after the old watcher is removed and before the new one is added, so
        // loading it writes into neither bean.
        edt_addcommentitem_describe.setText(addCommentResponseBean.getProductContent());

        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // start is where the edit begins, count the number of characters being replaced and
                // after the number being inserted. Typing at the end of 199 characters gives 200,
                // which is allowed. An edit that would make 201 or more is refused and the text is
                // kept as it was.
                int number = s.length() - count + after;
                if (number > 200) {
                    ToastUtil.showToast("亲最多输入200个中文哟");
                    // Puts back the text from before the edit, then moves the cursor to its end.
                    edt_addcommentitem_describe.setText(s.toString());
                    edt_addcommentitem_describe.setSelection(edt_addcommentitem_describe.getText().toString().length());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the whole box into the bean after every change.
                addCommentResponseBean.setProductContent(edt_addcommentitem_describe.getText().toString());
            }
        };
        edt_addcommentitem_describe.addTextChangedListener(textWatcher);
        edt_addcommentitem_describe.setTag(textWatcher);

    }


    /**
     * Created once per view rather than per bind, so it reads photos, adapter_photo, dataChange
     * and the positions as the latest bind left them.
     */
    SelectPhotoAdapter.ItemClickListener itemClickListener = new SelectPhotoAdapter.ItemClickListener() {

        @Override
        public void itemListener() {
            // Hands image picking to the callback, tagged with this row's position.
            dataChange.selectImage(position);
        }

        @Override
        public void imgbackListener(List<String> list) {
            // Returned images are merged without duplicates, then any path containing "/storage/"
            // is dropped. Example: photos [u1] with list [u1, /storage/p.jpg, u2] merge to [u1,
            // /storage/p.jpg, u2] and filter to [u1, u2].
            for (String img : list) {
                if (!photos.contains(img)) {
                    photos.add(img);
                }
            }
            List<String> newPhotos = new ArrayList<>();
            for (int i = 0; i < photos.size(); i++) {
                String url = photos.get(i);
                if (!url.contains("/storage/")) {
                    newPhotos.add(url);
                }
            }
            // Clearing and refilling keeps photos the same object that bind took from the bean,
            // instead of replacing it.
            photos.clear();
            photos.addAll(newPhotos);
            adapter_photo.setData(photos, true);
        }

        @Override
        public void deleteimg(String url, int item) {
            // Removed from the list before the callback, so the callback receives the list without
            // the deleted url.
            photos.remove(url);
            adapter_photo.removePosition(url, item);
            dataChange.ImageDelete(mPosition, photos);
        }
    };


}
