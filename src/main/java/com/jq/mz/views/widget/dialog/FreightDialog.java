/*
 * Shows a bottom sheet with the freight for an order: the products in a RecyclerView, the total
 * fee, and the freight template name. initView creates the adapter empty and binds the two labels,
 * and setFreightData fills them in. Because of the null checks, data passed before onCreate is
 * dropped silently instead of causing a crash, so setFreightData should be called after show().
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.FreightAdapter;
import com.jq.mz.models.FreightCustom;
import com.jq.mz.models.ProductMapList;
import com.jq.mz.utils.Tool;

import java.util.List;

public class FreightDialog extends Dialog {

    private Context mContext;
    /**
     * Created in initView and null before that, which is what the null check in setFreightData
     * relies on.
     */
    private FreightAdapter adapter_dialog;
    private TextView txtFreightMoney;
    private TextView txtFreightDes;

    public FreightDialog(Context context) {
        super(context, R.style.MyDialogTheme);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.dialog_freight);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        RecyclerView mRecycleView = (RecyclerView) findViewById(R.id.mRecycleView);
        ImageView cancleButtom = (ImageView) findViewById(R.id.imageView7);
        // This label shows the formatted total fee, and txtFreightDes shows the template name.
        txtFreightMoney = (TextView)findViewById(R.id.textView232);
        txtFreightDes = (TextView)findViewById(R.id.txtFreightDes);

        adapter_dialog = new FreightAdapter();
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(adapter_dialog);
        // The list starts empty until setFreightData supplies the products.
        adapter_dialog.clear();

        cancleButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setViewLocation() {
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        p.x = 0;
        p.gravity = Gravity.BOTTOM;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(p);
    }

    /**
     * 设置弹框初始化数据
     */
    public void setFreightData(FreightCustom freightCustom, List<ProductMapList> productMapLists) {
        // Replaces the product rows. This step is skipped when the dialog has not been created
        // yet.
        if (null != adapter_dialog) {
            adapter_dialog.clear();
            adapter_dialog.addAll(productMapLists);
        }
        // freightCustom is read without a null check, so a null value throws here. If
        // Tool.formatPrice returns "12.50", the label reads 运费：¥12.50, and a template name
        // "Standard" becomes "(Standard)".
        if (null != txtFreightMoney && null != txtFreightDes) {
            txtFreightMoney.setText(String.format("运费：¥%s",
                    Tool.formatPrice(freightCustom.getFreightTemplateTotalFreight(), 2)));
            txtFreightDes.setText(String.format("(%s)", freightCustom.getFreightTemplateName()));
        }
    }
}
