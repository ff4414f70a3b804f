/*
 * Builds one ViewPager page per rights item, each with a title and a WebView that shows the item's
 * HTML content. instantiateItem inflates a page, tags it with its position and calls loadData.
 * loadData wraps the content in a small HTML shell and records the position in isLoadData.
 * destroyItem and setArrayList drop those records, so a page that is rebuilt, or a list that is
 * replaced, loads its content again.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.SvipRightsInfomationItemResponse;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pages of rights content, each rendering HTML in a WebView. Content for a given position is
 * loaded at most once per page instance.
 */
public class SvipRightContentAdapter extends PagerAdapter {
    /**
     * A private copy filled from the list given to the constructor, so later changes to the
     * caller's list do not reach the pager.
     */
    ArrayList<SvipRightsInfomationItemResponse> arrayList = new ArrayList<>();
    /**
     * Position to loaded flag; a missing key means the page has not loaded its content yet.
     */
    HashMap<Integer, Boolean> isLoadData = new HashMap<>();
    Context context;
    Handler handler;
    int firstSelect;

    public SvipRightContentAdapter(Context context, ArrayList<SvipRightsInfomationItemResponse> lists, Handler handler, int fistSelect) {
        this.context = context;
        this.arrayList.clear();
        this.arrayList.addAll(lists);
        this.handler = handler;
        this.firstSelect = fistSelect;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropping the flag makes a page that is instantiated again at this position reload its
        // WebView instead of showing nothing.
        isLoadData.remove(position);
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View inflate = View.inflate(context, R.layout.item_svip_right_content, null);
        // loadData reads the position back from this tag, so the tag must be set before it is
        // called.
        inflate.setTag(position);
        ImageView item_image = inflate.findViewById(R.id.item_image);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        // A position past the end of the list still gets an empty page added, so the pager's
        // bookkeeping stays consistent.
        if (arrayList.size() > position) {
            arrayList.get(position).isSelect();
            if (!TextUtils.isEmpty(arrayList.get(position).getTitle())) {
                tv_title.setText(arrayList.get(position).getTitle());
            } else {
                tv_title.setText("");
            }
            loadData(inflate);
        }
        container.addView(inflate);
        return inflate;
    }

    private String getHtmlData(String bodyHTML) {
        // Adds a non-zoomable device-width viewport and limits images to 100% width with automatic
        // height, so wide images scale down to the WebView instead of forcing sideways scrolling.
        String head = "<html>"
                + "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head>"

                + "<body>"
                + bodyHTML
                + "</body>"
                + "</html>";
        return head;
    }


    /**
     * Marks a position as loaded even when its content is empty, so later calls for that position
     * return early. The map is keyed by position; destroyItem and setArrayList clear it.
     */
    public synchronized void loadData(View view) {
        final int position = (int) view.getTag();
        // Both checks are needed because unboxing a missing (null) value would throw.
        if (isLoadData.get(position) != null && isLoadData.get(position)) {
            return;
        }
        WebView wb_detail = view.findViewById(R.id.wb_detail);
        wb_detail.getSettings().setSupportZoom(true);
        wb_detail.setHorizontalScrollBarEnabled(false);
        wb_detail.setVerticalScrollBarEnabled(false);
        // The extension calls are guarded because the code allows getX5WebViewExtension to return
        // null.
        if (wb_detail.getX5WebViewExtension() != null) {
            wb_detail.getX5WebViewExtension().setHorizontalScrollBarEnabled(false);
            wb_detail.getX5WebViewExtension().setVerticalScrollBarEnabled(false);
        }

        if (!TextUtils.isEmpty(arrayList.get(position).getContent())) {
            // Transparent, so the page layout's background shows behind the HTML.
            wb_detail.setBackgroundColor(Color.TRANSPARENT);
            String data = getHtmlData(arrayList.get(position).getContent());
            isLoadData.put(position, true);
            // about:blank serves as the base URL, so relative links and images in the content do
            // not resolve against any server.
            wb_detail.loadDataWithBaseURL("about:blank", data + "", "text/html", "utf-8", null);
        } else {
            isLoadData.put(position, true);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so a plain identity check is enough.
        return view == object;
    }

    /**
     * Removes one exact img style block and then every style="..." attribute. For example, <p
     * style="color:red">x</p> becomes <p >x</p>.
     */
    private String replaceImgStyle(String s) {
        String newStr = s.replace("<style>img {display: block;width: 100%;border: none;}</style>", "");
        Pattern p = Pattern.compile("style=\"([^\"]+)\"");
        Matcher m = p.matcher(newStr);
        return m.replaceAll("");

    }

    public void addAll() {

    }

    /**
     * Returns the internal list itself, so changes made through it bypass the loaded flags and
     * notifyDataSetChanged.
     */
    public ArrayList<SvipRightsInfomationItemResponse> getArrayList() {
        return arrayList;
    }

    /**
     * Clears every loaded flag, so each page shows the new content when it is rebuilt.
     */
    public void setArrayList(ArrayList<SvipRightsInfomationItemResponse> newLists) {
        this.arrayList.clear();
        this.arrayList.addAll(newLists);
        isLoadData.clear();
        notifyDataSetChanged();
    }
}
