/*
 * Single-line marquee TextView that always reports itself as focused so its text keeps scrolling.
 * It pads strings with spaces, measured against the marquee width, so the scroll runs
 * continuously. Both setTextView overloads build their text with measureTextString and set the
 * result on the view.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.List;

public class MyBannerTextView extends AppCompatTextView {
    Paint textPaint;//画笔
    Context mContext;
    public MyBannerTextView(Context context) {
        super(context);
        mContext = context;
        //获取焦点
        setFocusable(true);
        initView(context);
    }

    public MyBannerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        //获取焦点
        setFocusable(true);
        initView(context);
    }

    public MyBannerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        //获取焦点
        setFocusable(true);
        initView(context);
    }



    /**
     * Returning true makes the TextView treat itself as focused at all times, which keeps the
     * marquee running while another view holds the real focus.
     */
    @Override
    public boolean isFocused() {
        //重写  用于获取焦点
        return true;
    }

    /**
     * The method is empty and has no super call, so focus changes never reach the TextView's own
     * focus handling.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    private void initView(Context context) {
        textPaint = getPaint();//画笔
        setSingleLine();//控制textview为单行
        setEllipsize(TextUtils.TruncateAt.MARQUEE);//控制文本一直移动
        // Selection, together with single line and MARQUEE ellipsize, is what lets TextView start
        // the marquee.
        setSelected(true);
    }

    /**
     * 这个方法用以字符串的拼接,以到达无间隙连续滚动
     */
    public void setTextView(List<String> mList, Context context, int size) {
        StringBuilder sb = new StringBuilder();

        // Every item except the last is padded by measureTextString, which also puts four spaces
        // in front of it. The last item is appended bare. An empty list sets empty text.
        for (int i=0; i<mList.size(); i++){
            String text = mList.get(i);
            if (i == mList.size()-1){
                sb.append(text);
            }else {
                sb.append(measureTextString(text, context, size));
            }
        }
        setText(sb.toString());
    }

    public void setTextView(String text, Context context, int size){
        // The result holds the text twice, first padded and then bare, so a second copy follows
        // the first one across the view.
        String measureString = measureTextString(text, context, size);
        StringBuilder sb = new StringBuilder();
        sb.append(measureString);
        sb.append(text);
        setText(sb.toString());
    }

    /**
     * 拼接空格
     *
     * @param originalText 想要显示的原始文本
     * @return 解决后的文本
     */
    private String measureTextString(String originalText, Context context, int size) {
        // Measurement uses the view's own paint, with size given in sp and converted by
        // Utils.sp2px.
        textPaint.setTextSize(Utils.sp2px(mContext, size));
        //滚动区域宽度 = 屏幕宽度减去140dp
        float masqueeWidth = Tool.getScreenWidth(context) - SmartUtil.dp2px(140);
        //分配间隔 为宽度的三分之一
        float allucate = masqueeWidth / 3;
        //文本的长度
        float textOriginLenght = textPaint.measureText(originalText);

        //保留原字符串
        StringBuilder sb = new StringBuilder("    "+originalText);

        //一个空格的长度
        float spaceLen = textPaint.measureText(" ");
        //需要添加多少个空格
        int needSpaceNumber;
        // Example with masqueeWidth 600, allucate 200 and spaceLen 10: a 700-wide text gets
        // 200/10+1 = 21 spaces. A 500-wide text gives haxiwo 100, which is below allucate and
        // becomes 300, so it gets 31 spaces. The +1 always adds at least one space.
        if (textOriginLenght >= masqueeWidth) {
            //超出滚动区域 只补充间隔宽度的空格
            needSpaceNumber = (int)(allucate/spaceLen)+1;
            for (int i = 0; i < needSpaceNumber; i++) {
                sb.append(" ");
            }
        } else {
            //文本长度没有超出滚动区域 用剩余宽度补空格,不足间隔时再加一个间隔
            float haxiwo = masqueeWidth-textOriginLenght;
            if (haxiwo < allucate){
                haxiwo += allucate;
            }
            needSpaceNumber = (int)(haxiwo/spaceLen)+1;
            for (int i = 0; i < needSpaceNumber; i++) {
                sb.append(" ");
            }
        }

        return sb.toString();
    }
}
