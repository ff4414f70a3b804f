/*
 * A sort-menu header with a title and an icon that shows one of three states. Each click moves
 * status to the next state, swaps the icon to match and reports the new status to a listener.
 * isDAsc picks the order in which the states are visited. isClickToNoSelect decides whether the
 * cycle goes back through the unselected state. The setter methods set a state directly and can
 * also recolour the title. The views are bound by a subclass after inflation, so they are null
 * before that.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.menu_break_code_preferential_selsect)
public class BreakCodePreferentialSelectMenu extends LinearLayout {
    @ViewById(R.id.textView65)
    TextView textView65;
    @ViewById(R.id.imageView23)
    ImageView imageView23;

    private int status = 0;// 0: none selected, 1: down icon, 2: up icon
    /**
     * Changing this affects only later clicks. The current status is not reset.
     */
    private boolean isDAsc;// true: 0 -> 1 -> 2, false: 0 -> 2 -> 1
    /**
     * When false, a click after the last state skips 0 and restarts at the first selected state.
     * For isDAsc true the states then cycle 1 -> 2 -> 1.
     */
    private boolean isClickToNoSelect = true;

    public BreakCodePreferentialSelectMenu(Context context) {
        super(context);
    }

    public BreakCodePreferentialSelectMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setMenuTitle(String title) {
        textView65.setText(title);
    }

    /**
     * Each call replaces the view's click listener, so only the last listener passed receives
     * updates.
     */
    public void setMenuIcon(BreakCodePreferentialSelectMenuListener listener) {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDAsc) {
                    if (status == 0) {
                        //未选中
                        status = 1;
                        imageView23.setImageResource(R.drawable.ic_sorting_under);
                    } else if (status == 1) {
                        status = 2;
                        imageView23.setImageResource(R.drawable.ic_sorting_on);
                    } else {
                        // The else branch also catches any value outside 0 to 2 set through
                        // setStatus. With status 5, a click goes to 0, or to 1 when
                        // isClickToNoSelect is false.
                        if (isClickToNoSelect) {
                            status = 0;
                            imageView23.setImageResource(R.drawable.ic_sorting);
                        } else {
                            status = 1;
                            imageView23.setImageResource(R.drawable.ic_sorting_under);
                        }
                    }
                } else {
                    if (status == 0) {
                        //未选中
                        status = 2;
                        imageView23.setImageResource(R.drawable.ic_sorting_on);
                    } else if (status == 2) {
                        status = 1;
                        imageView23.setImageResource(R.drawable.ic_sorting_under);
                    } else {
                        // With isDAsc false, this branch handles status 1 and any other value
                        // except 0 and 2.
                        if (isClickToNoSelect) {
                            status = 0;
                            imageView23.setImageResource(R.drawable.ic_sorting);
                        } else {
                            status = 2;
                            imageView23.setImageResource(R.drawable.ic_sorting_on);
                        }
                    }
                }
                // Called after the icon is updated, with the new status.
                listener.menuListener(status);
            }
        });
    }

    public void setupIcon() {
        status = 2;
        imageView23.setImageResource(R.drawable.ic_sorting_on);
    }

    public void setDownIcon() {
        status = 1;
        imageView23.setImageResource(R.drawable.ic_sorting_under);
    }

    public void resertIcon() {
        status = 0;
        imageView23.setImageResource(R.drawable.ic_sorting);
    }

    /**
     * The title colour changes only when isSelect is true. Passing false keeps whatever colour the
     * title had.
     */
    public void setupIcon(boolean isSelect) {
        status = 2;
        if (isSelect) {
            textView65.setTextColor(getResources().getColor(R.color.color_ff5050));
        }
        imageView23.setImageResource(R.drawable.ic_sorting_on);
    }

    public void setDownIcon(boolean isSelect) {
        status = 1;
        if (isSelect) {
            textView65.setTextColor(getResources().getColor(R.color.color_ff5050));
        }
        imageView23.setImageResource(R.drawable.ic_sorting_under);
    }

    /**
     * Passing true restores the color_333333 title colour that the other overloads may have
     * replaced.
     */
    public void resertIcon(boolean isSelect) {
        status = 0;
        if (isSelect) {
            textView65.setTextColor(getResources().getColor(R.color.color_333333));
        }
        imageView23.setImageResource(R.drawable.ic_sorting);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the value only, so the icon is not updated. The next click advances from this value.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isDAsc() {
        return isDAsc;
    }

    public void setDAsc(boolean DAsc) {
        isDAsc = DAsc;
    }

    public boolean isClickToNoSelect() {
        return isClickToNoSelect;
    }

    public void setClickToNoSelect(boolean clickToNoSelect) {
        isClickToNoSelect = clickToNoSelect;
    }

    public ImageView getImageView23() {
        return imageView23;
    }

    /**
     * Replacing the reference redirects later icon updates. It does not add the view to the
     * layout.
     */
    public void setImageView23(ImageView imageView23) {
        this.imageView23 = imageView23;
    }

    public TextView getTextView65() {
        return textView65;
    }

    public void setTextView65(TextView textView65) {
        this.textView65 = textView65;
    }

    /**
     * Receives 0, 1 or 2 after each click.
     */
    public interface BreakCodePreferentialSelectMenuListener {
        void menuListener(int type);
    }

}
