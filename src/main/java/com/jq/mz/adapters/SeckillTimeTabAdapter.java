/*
 * Shows time slots as a row of tabs. The first and last positions use a wider layout showing only
 * the begin-time text. Every position in between shows the time plus a status line and is coloured
 * by whether the slot has begun. setData and replaceData both swap in the caller's list and
 * refresh everything, while removePosition removes one entry with a removal notification. Holders
 * size themselves from the screen width in their constructors, using the context captured in
 * onCreateViewHolder. Taps on middle tabs report the adapter position to the listener.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.interfaces.SeckillListener;
import com.jq.mz.models.SeckillTimeTab;
import com.jq.mz.utils.Tool;

import java.util.List;

public class SeckillTimeTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setData or replaceData is called, and getItemCount reads it directly, so a
     * list must be set before the adapter is attached.
     */
    private List<SeckillTimeTab> mList;
    private Context mContext;
    private int ViewTypeOne = 1;
    private int ViewTypeSecond = 2;
    private SeckillListener adapterListener;

    public SeckillTimeTabAdapter(SeckillListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public void setData(List<SeckillTimeTab> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void replaceData(List<SeckillTimeTab> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured before the holder constructors run, because they read mContext to size their
        // views.
        mContext = parent.getContext();
        if (viewType == ViewTypeOne) {
            return new FirstTabViewHold(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_seckilltabfirst, parent, false));
        } else if (viewType == ViewTypeSecond) {
            return new SecondTabViewHold(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_seckilltabsecond, parent, false));
        }

        // Not reached in practice, since getItemViewType returns only ViewTypeOne or
        // ViewTypeSecond.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // These position tests must match getItemViewType so the casts below hit the right holder
        // class. With five slots, positions 0 and 4 use the first layout and 1–3 use the second;
        // with a single slot, position 0 uses the first.
        if (position == 0) {
            ((FirstTabViewHold) holder).txtDes.setText(mList.get(position).getBeginTimeStr());
        } else if (position == mList.size() - 1) {
            //最后一个
            ((FirstTabViewHold) holder).txtDes.setText(mList.get(position).getBeginTimeStr());
        } else {
            SecondTabViewHold secondTabViewHold = ((SecondTabViewHold) holder);
            ((SecondTabViewHold) holder).txtTime.setText(mList.get(position).getBeginTimeStr());
            // The status text is computed by Tool.getDescriber from the slot's begin, current and
            // end times.
            String contentStr = Tool.getDescriber(mList.get(position).getBeginTime(), mList.get(position).getCurrentTime(), mList.get(position).getEndTime());
            ((SecondTabViewHold) holder).txtDes.setText(contentStr);

            // A slot that has begun (begin time not after current time) is drawn in white; a later
            // slot is drawn in grey.
            if (mList.get(position).getBeginTime() <= mList.get(position).getCurrentTime()) {
                secondTabViewHold.txtTime.setTextColor(mContext.getResources().getColor(R.color.white));
                secondTabViewHold.txtDes.setTextColor(mContext.getResources().getColor(R.color.white));
            }else{
                secondTabViewHold.txtTime.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                secondTabViewHold.txtDes.setTextColor(mContext.getResources().getColor(R.color.color_999999));

            }

            secondTabViewHold.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the row's current position, which a removal before it changes.
                    adapterListener.tabClickListener(secondTabViewHold.getAdapterPosition());
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // First and last positions share ViewTypeOne, so they share a layout and can recycle each
        // other's holders.
        if (position == 0) {
            return ViewTypeOne;
        } else if (position == (mList.size() - 1)) {
            return ViewTypeOne;
        } else {
            return ViewTypeSecond;
        }

    }

    public void removePosition(int index) {
        // Removes from whatever list was last passed to setData or replaceData, because that list
        // is kept by reference.
        mList.remove(index);
        notifyItemRemoved(index);
    }

    class FirstTabViewHold extends RecyclerView.ViewHolder {
        public TextView txtDes;


        public FirstTabViewHold(View itemView) {
            super(itemView);
            txtDes = itemView.findViewById(R.id.txtDes);
            ViewGroup.LayoutParams layoutParams = txtDes.getLayoutParams();
            // The division happens before the multiplication, giving two fifths of the width. For
            // example, a 1080 px screen gives 1080/5 = 216, times 2 = 432 px.
            layoutParams.width = (Tool.getScreenWidth(mContext) / 5) * 2;
            layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.dp_52);

            txtDes.setLayoutParams(layoutParams);
        }
    }

    class SecondTabViewHold extends RecyclerView.ViewHolder {

        public TextView txtTime;
        public TextView txtDes;
        public RelativeLayout rl_backrcound;

        public SecondTabViewHold(View itemView) {
            super(itemView);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtDes = itemView.findViewById(R.id.txtDes);
            rl_backrcound = itemView.findViewById(R.id.rl_backrcound);

            ViewGroup.LayoutParams layoutParams = rl_backrcound.getLayoutParams();

            // Middle tabs take one fifth of the screen width, for example 216 px on a 1080 px
            // screen.
            layoutParams.width = Tool.getScreenWidth(mContext) / 5;
            layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.dp_52);
            rl_backrcound.setLayoutParams(layoutParams);


        }
    }
}
