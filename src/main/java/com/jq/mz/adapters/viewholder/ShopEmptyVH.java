/*
 * Empty-state panel that stretches its relaEmpty container to the screen size, shows a message,
 * and can show a button that asks a TrailerListener to reload list data. The screen width and
 * height are read once in the constructors through Tool. bind later applies them to relaEmpty's
 * layout params and sets the message text. Once the child views are found, afterView shows a fixed
 * default message. setEmptyListener makes the button visible and stores the listener that
 * clickLisetner forwards to.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.TrailerListener;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.nomal_empty_layout)
public class ShopEmptyVH extends LinearLayout {
    @ViewById(R.id.relaEmpty)
    RelativeLayout relaEmpty;
    /**
     * Filled in by the constructors and used by bind as the container size. The setters affect
     * only later bind calls, not the size already applied.
     */
    int screeWidth = 0;
    int screeHeight = 0;
    @ViewById(R.id.imageView50)
    ImageView imageView;
    @ViewById(R.id.textView191)
    TextView tv_emptycontent;
    @ViewById(R.id.txtGoshopping)
    TextView txtGoshopping;
    /**
     * Null until setEmptyListener is called. While it is null, button clicks do nothing.
     */
    TrailerListener trailerListener;

    public ShopEmptyVH(Context context) {
        super(context);
        this.screeWidth = Tool.getScreenWidth(context);
        screeHeight = Tool.getScreenHeight(context);
    }

    public ShopEmptyVH(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.screeWidth = Tool.getScreenWidth(context);
        screeHeight = Tool.getScreenHeight(context);
    }

    /**
     * Runs after the child views are assigned, so bind can use relaEmpty and tv_emptycontent here.
     * The fixed placeholder text stays until a caller binds its own content.
     */
    @AfterViews
    void afterView(){
        bind("暂无数据");
    }

    @Click(R.id.txtGoshopping)
    public void clickLisetner() {
      if (trailerListener != null) {
          trailerListener.refreshListData();
      }
    }

    /**
     * The null check covers a call made before the views are found. In that case only the listener
     * is stored, and the button keeps the visibility the layout gives it.
     */
    public void setEmptyListener(TrailerListener listener){
        if (txtGoshopping != null) {
            txtGoshopping.setVisibility(View.VISIBLE);
        }
        this.trailerListener = listener;
    }

    public void setSubmitText(String content){
        if (txtGoshopping != null) {
            txtGoshopping.setText(content);
        }
    }

    /**
     * relaEmpty and tv_emptycontent must already be assigned, or this throws a
     * NullPointerException. Changing width and height on the existing params object is not enough
     * by itself; setLayoutParams is the step that makes the container lay out again at the new
     * size.
     */
    public void bind(String content) {

        ViewGroup.LayoutParams params = relaEmpty.getLayoutParams();
        params.width = screeWidth;
        params.height = screeHeight;
        relaEmpty.setLayoutParams(params);
        tv_emptycontent.setText(content);
    }

    public RelativeLayout getRelaEmpty() {
        return relaEmpty;
    }

    /**
     * Swapping the reference moves no view. bind then resizes whichever container is stored here.
     */
    public void setRelaEmpty(RelativeLayout relaEmpty) {
        this.relaEmpty = relaEmpty;
    }

    public int getScreeWidth() {
        return screeWidth;
    }

    public void setScreeWidth(int screeWidth) {
        this.screeWidth = screeWidth;
    }

    public int getScreeHeight() {
        return screeHeight;
    }

    public void setScreeHeight(int screeHeight) {
        this.screeHeight = screeHeight;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public TextView getTxtGoshopping() {
        return txtGoshopping;
    }

    public void setTxtGoshopping(TextView txtGoshopping) {
        this.txtGoshopping = txtGoshopping;
    }
}
