// Stands in for the load-more ultra-ptr's PtrClassicDefaultFooter: the classic text view worded for pulling up to load more.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicDefaultFooter extends PtrClassicDefaultHeader {
    private static final String[] FOOTER_WORDS = {"上拉加载更多", "释放立即加载", "正在加载...", "加载完成"};

    public PtrClassicDefaultFooter(Context context) {
        this(context, null);
    }

    public PtrClassicDefaultFooter(Context context, AttributeSet attrs) {
        super(context, attrs, FOOTER_WORDS);
    }
}
