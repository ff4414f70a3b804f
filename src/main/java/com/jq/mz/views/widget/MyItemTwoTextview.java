/*
 * Form row with a label, an editable value and a right-hand image, declared for AndroidAnnotations
 * with @EViewGroup. MyItemTwoTextview_ inflates view_myitem_twotext and fills the @ViewById
 * fields. The base constructors inflate nothing, so every setter here needs an instance of
 * MyItemTwoTextview_ whose onFinishInflate has already run; otherwise it reaches a null field.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.jq.mz.R;
import com.jq.mz.utils.EmojiFilter;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_myitem_twotext)
public class MyItemTwoTextview extends LinearLayout {
    @ViewById(R.id.textView5)
    TextView leftText;

    @ViewById(R.id.textView6)
    EditText editText;

    @ViewById(R.id.imageView4)
    ImageView imageRight;

    @ViewById(R.id.relaItem)
    RelativeLayout relaItem;

    public MyItemTwoTextview(Context context) {
        super(context);
    }

    public MyItemTwoTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftText(@StringRes int id){
        leftText.setText(id);
    }

    public void setRightVisiable(boolean visiable){
        if (visiable){
            imageRight.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the image's space in the layout, so the other views do not shift
            // when it is hidden.
            imageRight.setVisibility(View.INVISIBLE);
        }
    }

    public void setEditEnable(boolean enable){
        editText.setEnabled(enable);
    }

    public void setEditText(String text){
        editText.setText(text);
    }

    public String getEditText(){
        return editText.getText().toString();
    }

    public void setEditHint(@StringRes int id){
        // setFilters replaces the whole filter array, so any filter set earlier on the field, such
        // as a length limit from XML, is removed.
        editText.setFilters(new InputFilter[]{new EmojiFilter()});
        editText.setHint(id);
    }

    public void setOnClickItemListener(OnClickListener listener){
        editText.setClickable(false);
        relaItem.setOnClickListener(listener);
    }

    public void setNumberEnable(boolean enable){
        // Passing false leaves the current input type as it is and does not undo an earlier call
        // with true.
        if (enable) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    public void setRightShow(){
        editText.setGravity(Gravity.RIGHT);
    }


}
