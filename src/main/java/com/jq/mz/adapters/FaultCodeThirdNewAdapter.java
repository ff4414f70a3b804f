/*
 * Lists size options under a fixed header row. Position 0 shows the size title and every later
 * position shows one SizeListBean, so the list index is position - 1 and the count is list.size()
 * + 1. Tapping an option toggles a single remembered selection and tells the FaultCodeListener the
 * list index and whether it is now selected. Text colour and background follow each bean's
 * isSelect flag, which this adapter only reads.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.interfaces.FaultCodeListener;
import com.jq.mz.network.models.responses.SizeListBean;

import java.util.List;

public class FaultCodeThirdNewAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    private List<SizeListBean> list;
    private FaultCodeListener faultCodeListener;
    /**
     * Index into list of the last option switched on, or -1 when none is; only one index is
     * remembered at a time.
     */
    private int selectPosition = -1;


    /**
     * Replaces the list reference and rebinds all rows; the header row stays at position 0
     * whatever the new list holds.
     */
    public void setData(List<SizeListBean> list){
        this.list =list;
        notifyDataSetChanged();
    }

    public FaultCodeThirdNewAdapter(Context context, List<SizeListBean> list, FaultCodeListener faultCodeListener){

        this.context =context;
        this.list = list;
        this.faultCodeListener =faultCodeListener;
    }



    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the header and type 1 every option row; both types inflate the same layout.
        if (position==0){
            return 0;
        }else {
            return 1;
        }

    }

    //创建两个不同的ViewHolder的关键，需要我们自己去写
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0){
            return new ViewHoldFirst(LayoutInflater.from(context).inflate(R.layout.item_faultcode_thrid,parent,false));
        }else {
            return new ViewHoldSecond(LayoutInflater.from(context).inflate(R.layout.item_faultcode_thrid,parent,false));
        }
    }

    //绑定数据的关键，同样需要我们自己写
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (position==0){

            ViewHoldFirst viewHoldFirst = (ViewHoldFirst)holder;
            viewHoldFirst.homeTitle.setText("尺码");
        } else {
            ViewHoldSecond viewHoldSecond =(ViewHoldSecond) holder;
            viewHoldSecond.homeTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Example: tapping position 3 sets selectPosition to 2 and reports (2, true).
                    // Tapping it again resets it to -1 and reports (2, false). Tapping another row
                    // moves the selection with no separate deselect call for the old one.
                    if (selectPosition==position-1){
                        selectPosition=-1;
                        faultCodeListener.tabClickListener(position-1,false);

                    }else {
                        selectPosition= position-1;
                        faultCodeListener.tabClickListener(position-1,true);
                    }

                }
            });
            viewHoldSecond.homeTitle.setText(list.get(position-1).getPropValue());
            viewHoldSecond.homeTitle.setTextColor(list.get(position-1).isSelect()?
                    Color.WHITE:
                    context.getResources().getColor(R.color.color_333333));
            viewHoldSecond.homeTitle.setBackgroundResource(list.get(position-1).isSelect()?
                    R.drawable.shape_tabflowlayout_select4:
                    R.drawable.bg_fault_code_second_unselect);

        }


    }

    @Override
    public int getItemCount() {
        // One extra slot for the header; list must be non-null here.
        return list.size()+ 1 ;
    }

    class ViewHoldSecond extends RecyclerView.ViewHolder{

        public TextView homeTitle;

        public ViewHoldSecond(@NonNull View itemView) {
            super(itemView);

            homeTitle =itemView.findViewById(R.id.homeTitle);

        }
    }

    class ViewHoldFirst extends RecyclerView.ViewHolder{

        public TextView homeTitle;

        public ViewHoldFirst(@NonNull View itemView) {
            super(itemView);
            homeTitle =itemView.findViewById(R.id.homeTitle);

        }
    }
}
