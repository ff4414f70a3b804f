/*
 * Shows a list of RegionInfo entries in a full-width dialog anchored to the bottom of the screen,
 * reusing the coupon layout under the title "配送至", with the list height capped by MaxHeightView.
 * Tapping an entry passes it to the GetProvinceListener and then dismisses the dialog; the close
 * icon only dismisses. The constructor and setList each keep a private copy of the regions.
 * setList also refills the adapter, so it needs onCreate to have run first.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.ProvinceSelectAdapter;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.interfaces.GetProvinceListener;
import com.jq.mz.models.RegionInfo;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.MaxHeightView;

import java.util.ArrayList;
import java.util.List;

public class ProvinceSelectDialog extends Dialog {


    private Context mContext;
    /**
     * Private copy; the constructor and setList clear it before adding, so repeated calls replace
     * entries rather than stacking them.
     */
    private List<RegionInfo>  listRegion = new ArrayList<>();
    private ProvinceSelectAdapter adapter;
    private GetProvinceListener mListener;
    public ProvinceSelectDialog(Context context, List<RegionInfo> list, GetProvinceListener listener) {
        super(context, R.style.MyDialogTheme);
        listRegion.clear();
        listRegion.addAll(list);
        mContext = context;
        mListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        setViewLocation();
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        RecyclerView recycler =  findViewById(R.id.mRecycleView);
        ImageView cancel = findViewById(R.id.imageView7);

        MaxHeightView mMaxHeightView=findViewById(R.id.mMaxHeightView);
        TextView couponTitle = findViewById(R.id.couponTitle);
        // Caps the scrolling area at 350 dp converted to pixels; shorter lists wrap their content.
        mMaxHeightView.setmMaxHeight(Utils.dip2px(mContext,350));
        adapter = new ProvinceSelectAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        // Clears first so the adapter holds exactly the current listRegion entries.
        adapter.clear();
        adapter.addAll(listRegion);
        couponTitle.setText("配送至");

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProvinceSelectDialog.this.dismiss();
            }

        });

        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RegionInfo>() {
            @Override
            public void onItemClick(View view, RegionInfo regionInfo, int position) {
                // The listener is called before dismissing and must be non-null, as no check is
                // made.
                mListener.getProvince(regionInfo);;
                ProvinceSelectDialog.this.dismiss();
            }
        });
    }


    //设置Dialog的位置
    private void setViewLocation() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }


    /**
     * Touches the adapter built in initView, so calling it before the dialog is created fails.
     */
    public void setList(List<RegionInfo> lists)
    {
        listRegion.clear();
        listRegion.addAll(lists);
        adapter.clear();
        adapter.addAll(listRegion);
    };
}
