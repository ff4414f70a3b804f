/*
 * Keeps the caller's text in fullText. On every measure, it replaces what is shown with a folded
 * copy when the text needs more than foldLine lines at the inner width. display builds that copy:
 * it cuts the text at the end of line foldLine, appends the ellipsis and unFoldText, then shortens
 * the cut one char at a time until the result fits. It colours the tail and records where the tail
 * starts, for onTouchEvent. showInner sets the shown text behind a flag, so fullText keeps the
 * caller's text.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text folded to foldLine lines, ending in "…" and a tappable tail (the unfold text) when it is
 * longer; folderOrExpandTextview(true) shows it whole.
 */
public class FolderTextView extends AppCompatTextView {
    private CharSequence fullText = "";
    private String unFoldText = "全文";
    private int tailColor = Color.BLUE;
    private int foldLine = 2;
    private boolean expand;
    /**
     * True only during showInner, so internal setText calls leave fullText unchanged.
     */
    private boolean inner;
    /**
     * Index in the shown text where unFoldText starts, or -1 when the text is not folded.
     */
    private int tailStart = -1;
    private FolderTextViewClickListener listener;

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!inner) {
            fullText = text == null ? "" : text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence shown = display(getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight());
        // Measures a second time only when the shown text changed, so the height fits the folded
        // or full text. When the text already matches, nothing is set and no loop starts.
        if (!TextUtils.equals(shown, getText())) {
            showInner(shown);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void showInner(CharSequence text) {
        inner = true;
        setText(text);
        inner = false;
    }

    private StaticLayout layoutOf(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private boolean isMoreLine(int width) {
        // A width of 0 or less, as before the first layout, counts as fitting, so the text shows
        // whole.
        return width > 0 && layoutOf(fullText, width).getLineCount() > foldLine;
    }

    /** Whether the whole text needs more than foldLine lines at the current width. */
    public boolean isMoreLine() {
        return isMoreLine(getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight());
    }

    private CharSequence display(int width) {
        tailStart = -1;
        if (expand || !isMoreLine(width)) {
            return fullText;
        }
        String tail = "…" + unFoldText;
        // Offset where the last allowed line ends in the full text. With foldLine 2, this is the
        // end of line index 1.
        int end = layoutOf(fullText, width).getLineEnd(foldLine - 1);
        SpannableStringBuilder sb;
        do {
            // Starts with the first foldLine lines plus the tail and drops one char per pass. If
            // those lines end at 40 and the tail spills onto another line, the cut tries 39, 38
            // and so on, until the result fits or end reaches 0.
            sb = new SpannableStringBuilder(fullText.subSequence(0, end)).append(tail);
            end--;
        } while (end > 0 && layoutOf(sb, width).getLineCount() > foldLine);
        // The ellipsis stays outside the coloured, tappable range, which covers only unFoldText.
        tailStart = sb.length() - unFoldText.length();
        sb.setSpan(new ForegroundColorSpan(tailColor), tailStart, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /** A tap on the tail goes to the listener; other touches are left to the row. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Offsets at or past tailStart fall on the tail. The test uses the shown layout, so
        // tailStart must match the text display built last.
        if (tailStart >= 0 && getLayout() != null && getOffsetForPosition(event.getX(), event.getY()) >= tailStart) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                listener.onUnFoldTextClick();
            }
            // Claims every event on the tail, including ACTION_DOWN, so this view also receives
            // the ACTION_UP.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** true shows the whole text, false folds it again. */
    public void folderOrExpandTextview(boolean expand) {
        this.expand = expand;
        // Uses the current width. Before layout that width is 0 or less, so the text is shown
        // whole until the next measure folds it.
        showInner(display(getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight()));
    }

    public void setFoldLine(int foldLine) {
        this.foldLine = foldLine;
        // requestLayout reruns onMeasure, which folds the text again with the new value. The next
        // two setters work the same way.
        requestLayout();
    }

    public void setUnFoldText(String unFoldText) {
        this.unFoldText = unFoldText;
        requestLayout();
    }

    public void setTailColor(int tailColor) {
        this.tailColor = tailColor;
        requestLayout();
    }

    public void setFolderTextViewClickListener(FolderTextViewClickListener listener) {
        this.listener = listener;
    }

    public interface FolderTextViewClickListener {
        void onUnFoldTextClick();
    }
}
