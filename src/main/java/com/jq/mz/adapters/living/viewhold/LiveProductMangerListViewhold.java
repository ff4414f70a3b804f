/*
 * A product row for the management list: picture, name, two prices, a selection icon and an
 * editable sequence-number field. A text watcher installed once reports field edits to the
 * listener. It compares them against the model and position stored by the latest bind. bind fills
 * the views, uses the model's set-data flag to decide whether to rewrite the field, switches
 * between edit and read-only looks, and routes selection clicks to the listener.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.adapters.living.listener.LiveProductManagerListAdapterListener;
import com.jq.mz.network.models.responses.living.GetProductManagerListItemResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;

public class LiveProductMangerListViewhold extends RelativeLayout {


    ImageView ivPic;
    TextView tvProductName;
    TextView saleMoney;
    MiddleLineTextView originalMoney;
    ImageView ivSelect;
    EditText etSeqno;

    /**
     * Replaced on every bind; the text watcher reads these, so it always reports for the row's
     * current product and position.
     */
    int position;
    private GetProductManagerListItemResponse model;
    LiveProductManagerListAdapterListener listener;

    Context context;

    public LiveProductMangerListViewhold(Context context) {
        super(context);
        this.context=context;
        initView(context);
    }

    public LiveProductMangerListViewhold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView(context);
    }

    public LiveProductMangerListViewhold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_adapter_product_manager_list, this);
        ivPic = findViewById(R.id.iv_pic);
        tvProductName = findViewById(R.id.tv_product_name);
        saleMoney = findViewById(R.id.saleMoney);
        originalMoney = findViewById(R.id.originalMoney);
        ivSelect=findViewById(R.id.iv_select);
        etSeqno=findViewById(R.id.et_seqno);

        // Added once per view rather than per bind, so reusing a row never stacks several watchers
        // on the field.
        TextWatcher seqChange=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Reports only text that differs from the model's current sequence number, so
                // writing the model's own value into the field on bind sends no update. A missing
                // sequence number counts as an empty one. bind must have set a model before any
                // text change.
                if(!(model.getSeqNo() == null ? "" : model.getSeqNo()).equals(etSeqno.getText().toString())) {
                    listener.onSeqNoUpdate(model, position, etSeqno.getText().toString());
                }

            }
        };
        etSeqno.addTextChangedListener(seqChange);

    }


    public void bind(GetProductManagerListItemResponse model, int position, LiveProductManagerListAdapterListener listener, boolean isEdit) {
        // True when the very same model object is bound again, for example after a payload redraw
        // of this row.
        boolean shownHere = this.model == model;
        this.model = model;
        this.position = position;
        this.listener=listener;

        //设置标题
        if(TextUtils.isEmpty(model.getProductName())){
            tvProductName.setText("");
        }else{
            tvProductName.setText(model.getProductName());
        }
        originalMoney.setText(Tool.formatPrice(model.getTagPrice(),2));
        saleMoney.setText(Tool.formatPrice(model.getSalePrice(),2));

        ImageLoader.loadImage(model.getProductPic(),ivPic,R.drawable.defaultmage);

        // The field is written from the model, and an empty sequence number shows as an empty
        // field. Only when the fragment has cleared the flag and this row already shows the
        // product is the field left as it is, once.
        if(model.isSetDataisSetData() || !shownHere){
            // The flag is set back to true on both paths, so a later bind rewrites the field again
            // unless the flag is cleared once more.
            model.setSetDataisSetData(true);
            if(!TextUtils.isEmpty(model.getSeqNo())){
                etSeqno.setText(model.getSeqNo());
            }else{
                etSeqno.setText("");
            }
        }else{
            model.setSetDataisSetData(true);
        }

        // In edit mode the field gets a bordered background and numeric input, and the selection
        // icon appears. Otherwise the field sits on white and cannot take focus or input.
        if(isEdit) {
            etSeqno.setBackgroundResource(R.drawable.live_shape_bg_strock_solid_grey);
            ivSelect.setVisibility(View.VISIBLE);

            editTextEnable(true,etSeqno);
        }else{
            etSeqno.setBackgroundColor(getResources().getColor(R.color.white));
            ivSelect.setVisibility(View.GONE);

            editTextEnable(false, etSeqno);
        }



        // Replaces any focus listener left by an earlier bind with one that does nothing.
        etSeqno.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        // The icon mirrors the model's selection flag; the click only reports to the listener and
        // does not change the flag here.
        if(model.isSelect()){
            ivSelect.setImageResource(R.drawable.live_icon_select_check);
        }else{
            ivSelect.setImageResource(R.drawable.live_icon_select_uncheck);
        }

        // Captures this bind's model and position, so a reused row reports the product it
        // currently shows.
        ivSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(model, position);
            }
        });

    }



    /**
     * 设置EditText是否可用
     *
     * @param enable
     * @param et
     */
    void editTextEnable(boolean enable, EditText et) {
        // TYPE_NULL together with non-focusable settings keeps the keyboard away in read-only
        // mode. TYPE_CLASS_NUMBER asks for a numeric keypad when editing.
        et.setFocusable(enable);
        et.setFocusableInTouchMode(enable);
        et.setLongClickable(enable);
        et.setInputType(enable?InputType.TYPE_CLASS_NUMBER:InputType.TYPE_NULL);
    }


}
