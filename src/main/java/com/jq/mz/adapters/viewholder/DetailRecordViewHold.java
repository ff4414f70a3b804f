/*
 * Fills one row of a balance or withdrawal record list from a MemberBalanceDtlModel. bind sets the
 * title, time, amount, bank card and remarks. The type argument ("1" or "2", as the method comment
 * says) chooses the title prefix and the amount color. Empty fields give empty text or GONE views,
 * so a reused row does not keep the previous record's content.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.MemberBalanceDtlModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_detail_record_list)
public class DetailRecordViewHold extends LinearLayout {

    public DetailRecordViewHold(Context context) {
        super(context);
    }

    public DetailRecordViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById(R.id.tv_title)
    TextView tvTitle;
    @ViewById(R.id.tv_time)
    TextView tvTime;
    @ViewById(R.id.tv_money)
    TextView tvMoney;
    @ViewById(R.id.tv_reson)
    TextView tvReson;
    @ViewById(R.id.tv_bankCard)
    TextView tvBankCard;
    @ViewById(R.id.tv_money_detail)
    TextView tvMoneyDetail;

    //type :1 余额明细  2提现明细
    public void bind(MemberBalanceDtlModel item,int postion,String type) {

        // Title rules are checked in order: status "5" wins for any type and gets the
        // two-character prefix with a colored tail. Otherwise type "1" shows the bare title, and
        // every other type shows the title with the prefix.
        if(!TextUtils.isEmpty(item.getTitle())){

            if(!TextUtils.isEmpty(item.getStatus())&&"5".equals(item.getStatus())){
                // For a title "100" the string becomes the prefix plus "100", and characters 2 to
                // 4 are colored.
                Spannable  spann =getCashwithFaltFrom("提现"+item.getTitle());
                tvTitle.setText(spann);

            }else if("1".equals(type)){
                tvTitle.setText(item.getTitle());
            }else{
                tvTitle.setText("提现"+item.getTitle());
            }
        }else{
            // With no title, type "1" shows nothing, and any other type shows just the prefix.
            if("1".equals(type)){
                tvTitle.setText("");
            }else{
                tvTitle.setText("提现");
            }


        }

        if(!TextUtils.isEmpty(item.getCreateDateStr())){
            tvTime.setText(item.getCreateDateStr());
        }else{
            tvTime.setText("");
        }


        if(!TextUtils.isEmpty(item.getAmount())){
            // For type "1" only tallyModel "1" (red) and "2" (dark grey) set a color. Any other or
            // empty tallyModel leaves the text color as it was.
            if("1".equals(type)){
                if(!TextUtils.isEmpty(item.getTallyModel())){
                    if("1".equals(item.getTallyModel())){

                        tvMoney.setTextColor(getResources().getColor(R.color.color_ff5050));

                    }else if("2".equals(item.getTallyModel())){

                        tvMoney.setTextColor(getResources().getColor(R.color.color_333333));

                    }

                }
            }else{
                // Types other than "1" and "2" leave the amount color untouched.
                if("2".equals(type)){
                    tvMoney.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }
            tvMoney.setText(item.getAmount());
        }else{
            tvMoney.setText("");
        }
        // The bank card line is shown with a label prefix only when a card value exists, and is
        // hidden otherwise.
        if(!TextUtils.isEmpty(item.getBankCard())){
            tvBankCard.setVisibility(VISIBLE);

            tvBankCard.setText("支付宝号: "+item.getBankCard());
        }else{
            tvBankCard.setVisibility(GONE);
        }

        if(!TextUtils.isEmpty(item.getRemarks())){
            tvMoneyDetail.setVisibility(VISIBLE);
            tvMoneyDetail.setText(item.getRemarks());
        }else{
            tvMoneyDetail.setVisibility(GONE);
        }

    }



    /**
     * Colors every character from index 2 to the end, the part after the two-character prefix,
     * with the same red used for tallyModel "1". SPAN_EXCLUSIVE_INCLUSIVE means text later
     * appended at the end would take the color too.
     */
    Spannable getCashwithFaltFrom(String str) {
        Spannable spannable = new SpannableString(str);
        // bind always passes the prefix plus a non-empty title, so that string is at least 3
        // chars. Shorter input is returned without a span.
        if(str.length()<3)return spannable;
        int end = str.length();
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5050")), 2, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannable;

    }


    /**
     * These accessors cover four of the six bound fields. The setters replace references that the
     * subclass assigns during inflation.
     */
    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public void setTvTime(TextView tvTime) {
        this.tvTime = tvTime;
    }

    public TextView getTvMoney() {
        return tvMoney;
    }

    public void setTvMoney(TextView tvMoney) {
        this.tvMoney = tvMoney;
    }

    public TextView getTvReson() {
        return tvReson;
    }

    public void setTvReson(TextView tvReson) {
        this.tvReson = tvReson;
    }
}
