// Stands in for ultra-ptr's PtrClassicDefaultHeader: text header showing pull/release/refreshing/done and the last update time.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrClassicDefaultHeader extends LinearLayout implements PtrUIHandler {
    private static final String PREFS = "ptr_classic_last_update";
    private static final String[] HEADER_WORDS = {"下拉刷新", "释放立即刷新", "正在刷新...", "刷新完成"};

    protected TextView mTitleTextView;
    private final TextView mLastUpdateTextView;
    /** Pull, release, loading, done. */
    private final String[] mWords;
    private String mLastUpdateTimeKey;

    public PtrClassicDefaultHeader(Context context) {
        this(context, null, HEADER_WORDS);
    }

    /**
     * No arrow or progress views here; the library's header also shows a rotating arrow and a
     * progress bar.
     */
    PtrClassicDefaultHeader(Context context, AttributeSet attrs, String[] words) {
        super(context, attrs);
        mWords = words;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextSize(14);
        mTitleTextView.setTextColor(0xff666666);
        mTitleTextView.setText(words[0]);
        mLastUpdateTextView = new TextView(context);
        mLastUpdateTextView.setTextSize(12);
        mLastUpdateTextView.setTextColor(0xff999999);
        mLastUpdateTextView.setVisibility(GONE);
        addView(mTitleTextView);
        addView(mLastUpdateTextView);
    }

    /** Key under which the time of the last completed refresh is kept. */
    public void setLastUpdateTimeKey(String key) {
        // Any key, even an empty one, is taken here; the library ignores an empty key.
        mLastUpdateTimeKey = key;
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        setLastUpdateTimeKey(object.getClass().getName());
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void showLastUpdate() {
        long time = mLastUpdateTimeKey == null ? 0 : prefs().getLong(mLastUpdateTimeKey, 0);
        if (time <= 0) {
            mLastUpdateTextView.setVisibility(GONE);
            return;
        }
        // Always an absolute time here; the library shows seconds, minutes or hours ago for recent
        // updates.
        mLastUpdateTextView.setText("上次更新: " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time)));
        mLastUpdateTextView.setVisibility(VISIBLE);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mTitleTextView.setText(mWords[0]);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mTitleTextView.setText(mWords[0]);
        showLastUpdate();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mTitleTextView.setText(mWords[2]);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        mTitleTextView.setText(mWords[3]);
        if (mLastUpdateTimeKey != null) {
            prefs().edit().putLong(mLastUpdateTimeKey, System.currentTimeMillis()).apply();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if (isUnderTouch && status == 2 && !frame.isPullToRefresh()) {
            mTitleTextView.setText(ptrIndicator.isOverOffsetToRefresh() ? mWords[1] : mWords[0]);
        }
    }
}
