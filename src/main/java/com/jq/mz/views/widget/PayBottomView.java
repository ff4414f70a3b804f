/*
 * Checkout bar with a select-all toggle, a description label, a total amount, a freight note and
 * an action button. The toggle state lives in isSelectAll. User taps flip it and report the new
 * value to SelectallListener, while selectAllView and unSelectAllView set it from code without
 * calling back. setTotalMoney also shows or hides the freight note based on the amount in the
 * text.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_pay_bottom)
public class PayBottomView extends LinearLayout {

    @ViewById(R.id.relaSelectAll)
    RelativeLayout relaSelectAll;

    @ViewById(R.id.chechBoxItem)
    ImageView chechBoxItem;

    @ViewById(R.id.txtLeft)
    TextView txtLeft;

    /**
     * btnJiesuan and txtButton are bound to the same id, so setRightText and setJiesuanTextView
     * both write to one TextView.
     */
    @ViewById(R.id.textView32)
    TextView btnJiesuan;

    @ViewById(R.id.textView32)
    TextView txtButton;

    @ViewById(R.id.textView31)
    TextView txtTotalMoney;

    @ViewById(R.id.txtDesFreight)
    TextView txtDesFreight;

    private boolean isSelectAll = false;

    private SelectallListener selectallListener;

    public PayBottomView(Context context) {
        super(context);
    }

    public PayBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    void afterView() {
        // The select-all row starts hidden, and setSelectAllVisiable brings it back.
        relaSelectAll.setVisibility(GONE);
    }


    @Click(2131297553)
    void selectAll() {

        setSelectAll();
    }

    public void setRightText(String msg) {

        txtButton.setText(msg);
    }

    public void setTotalMoney(String msg) {
        // The freight check runs only when a space appears after index 0, and the text after ¥ is
        // parsed as a number. For "Total ¥0" the tail "0" gives 0, so freight is hidden; for
        // "Total ¥8.5" it is shown. Without a ¥, indexOf gives -1, so the whole string is parsed,
        // and any tail that is not a number makes Double.valueOf throw NumberFormatException.
        if (msg.indexOf(" ") > 0) {
            if (Double.valueOf(msg.substring(msg.indexOf("¥") + 1)) <= 0)
                setFreightVisiable(INVISIBLE);
            else
                setFreightVisiable(VISIBLE);
        }
        txtTotalMoney.setText(msg);
    }

    public void setTextTotalDes(String msg) {

        txtLeft.setText(msg);
    }

    public void setJiesuanTextView(String msg) {

        btnJiesuan.setText(msg);
    }

    public void setOnJieSuanLisetener(OnClickListener listener) {
        btnJiesuan.setOnClickListener(listener);
    }

    public void setFreightVisiable(int visibluty) {

        txtDesFreight.setVisibility(visibluty);
    }

    /**
     * Setting freight text always makes the note visible, even if setTotalMoney hid it earlier.
     */
    public void setFreightTextView(String msg) {
        setFreightVisiable(VISIBLE);
        txtDesFreight.setText(msg);
    }

    public void setOnclickSelectallListener(SelectallListener listener) {
        this.selectallListener = listener;
    }

    public void setSelectAllVisiable(int visible) {
        relaSelectAll.setVisibility(visible);
    }

    private void setSelectAll() {
        if (isSelectAll) {
            chechBoxItem.setImageResource(R.drawable.ic_unselected_roundnew);
            isSelectAll = false;
        } else {
            chechBoxItem.setImageResource(R.drawable.ic_check_roundnew);

            isSelectAll = true;
        }
        // A listener must be registered before the first tap, because it is called here without a
        // null check.
        selectallListener.selectAll(isSelectAll);
    }

    public void selectAllView() {
        chechBoxItem.setImageResource(R.drawable.ic_check_roundnew);
        isSelectAll = true;
    }

    public void unSelectAllView() {
        chechBoxItem.setImageResource(R.drawable.ic_unselected_roundnew);
        isSelectAll = false;
    }

    public void setSelectAllUnable() {
        chechBoxItem.setImageResource(R.drawable.ic_unselected_roundnew);
        isSelectAll = false;
    }


    public interface SelectallListener {
        void selectAll(boolean isSelectAll);
    }

}
