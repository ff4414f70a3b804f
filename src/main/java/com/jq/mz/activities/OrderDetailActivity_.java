/*
 * Subclass of OrderDetailActivity that assembles its order-detail screen. onCreate sets
 * fragment_orderdetail, and the notify call in setContentView reaches onViewChanged. That method
 * looks up 41 views into the parent's fields and attaches one click listener to each of 12 views,
 * all calling onClickCopy with the tapped view. Only then does it call initView, so initView can
 * rely on the fields being assigned. The bean map and intent builders work like those of the other
 * activities in this package.
 */
package com.jq.mz.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDetailActivity_
    extends OrderDetailActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * init_ registers this activity on this notifier, so each notifyViewChanged call in the
     * setContentView overloads reaches onViewChanged below.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean; a HashMap with no locking, so access has to stay on one thread.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped only while init_ and super.onCreate run, so the listener
        // registration lands on this instance's notifier; restoring the old one keeps later
        // registrations out of this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after the registration, so this call triggers the full binding and initView below.
        setContentView(R.layout.fragment_orderdetail);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // findViewById returns null for an id absent from the current layout, and the cast then
        // passes null through. A missing view therefore shows up as a null field rather than an
        // error here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // All three overloads notify. A repeated setContentView therefore rebinds every field
        // against the new views, attaches fresh listeners and reruns initView.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OrderDetailActivity_ .IntentBuilder_ intent(Context context) {
        return new OrderDetailActivity_ .IntentBuilder_(context);
    }

    public static OrderDetailActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new OrderDetailActivity_ .IntentBuilder_(fragment);
    }

    public static OrderDetailActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new OrderDetailActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Unchecked lookup that returns null when nothing was put for the class.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        // Keyed by class, so there is one bean per type and the latest put wins.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Several fields are bound to ids named differently from the field: txtDelete to
        // textView134, txtMessage to textView117, txtTime to textView118 and txtAlertContent to
        // textView151. Renaming an id in the layout needs the matching change here.
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        productCode = ((TextView) hasViews.internalFindViewById(R.id.textView116));
        productStatu = ((TextView) hasViews.internalFindViewById(R.id.textView115));
        txtDeliveredTime = ((TextView) hasViews.internalFindViewById(R.id.textView128));
        relaAddress = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaAddress));
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView));
        txtName = ((EditText) hasViews.internalFindViewById(R.id.txtName));
        textView120 = ((TextView) hasViews.internalFindViewById(R.id.textView120));
        tvEditAddress = ((TextView) hasViews.internalFindViewById(R.id.tvEditAddress));
        textView122 = ((TextView) hasViews.internalFindViewById(R.id.textView122));
        textView124 = ((TextView) hasViews.internalFindViewById(R.id.textView124));
        textView130 = ((TextView) hasViews.internalFindViewById(R.id.textView130));
        textView132 = ((TextView) hasViews.internalFindViewById(R.id.textView132));
        textView133 = ((TextView) hasViews.internalFindViewById(R.id.textView133));
        txtDelete = ((TextView) hasViews.internalFindViewById(R.id.textView134));
        txtCancleOrder = ((TextView) hasViews.internalFindViewById(R.id.txtCancleOrder));
        txtLogistics = ((TextView) hasViews.internalFindViewById(R.id.txtLogistics));
        txtCommentLook = ((TextView) hasViews.internalFindViewById(R.id.txtCommentLook));
        txtComment = ((TextView) hasViews.internalFindViewById(R.id.txtComment));
        relaCreatDtae = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaCreatDtae));
        relaPaydate = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaPaydate));
        relaDelivered = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaDelivered));
        txtReceiveDate = ((TextView) hasViews.internalFindViewById(R.id.txtReceiveDate));
        txtCancleDate = ((TextView) hasViews.internalFindViewById(R.id.txtCancleDate));
        txtCloseDate = ((TextView) hasViews.internalFindViewById(R.id.txtCloseDate));
        txtCompleteDate = ((TextView) hasViews.internalFindViewById(R.id.txtCompleteDate));
        relaReceiveDate = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaReceiveDate));
        relaComplete = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaComplete));
        relaCancle = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaCancle));
        relaClose = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaClose));
        txtMessage = ((TextView) hasViews.internalFindViewById(R.id.textView117));
        txtSureGetgoods = ((TextView) hasViews.internalFindViewById(R.id.txtSureGetgoods));
        txtTime = ((TextView) hasViews.internalFindViewById(R.id.textView118));
        relaAlert = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaAlert));
        txtAlertContent = ((TextView) hasViews.internalFindViewById(R.id.textView151));
        txtRemark = ((TextView) hasViews.internalFindViewById(R.id.txtRemark));
        txtRemind = ((ImageView) hasViews.internalFindViewById(R.id.txtRemind));
        relaIntegral = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaIntegral));
        txtIntegral = ((TextView) hasViews.internalFindViewById(R.id.txtIntegral));
        tvAllert = ((TextView) hasViews.internalFindViewById(R.id.tvAllert));
        txtshopView = ((TextView) hasViews.internalFindViewById(R.id.txtshopView));
        // These two views are kept only as locals for their listeners; no field of the parent is
        // assigned from them.
        View view_button = hasViews.internalFindViewById(R.id.button);
        View view_txtContactCustomer = hasViews.internalFindViewById(R.id.txtContactCustomer);
        // A listener is attached only when the lookup found the view, so a layout without one of
        // these ids skips it instead of throwing.
        if (view_button!= null) {
            view_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The argument is the tapped view itself, and it is the only thing telling
                    // onClickCopy which of the 12 sources fired.
                    OrderDetailActivity_ .this.onClickCopy(view);
                }

            }
            );
        }
        if (textView133 != null) {
            textView133 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderDetailActivity_ .this.onClickCopy(view);
                }

            }
            );
        }
        // txtDelete holds the textView134 view, so taps on that id arrive here.
        if (txtDelete!= null) {
            txtDelete .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderDetailActivity_ .this.onClickCopy(view);
                }

            }
            );
        }
        if (txtCancleOrder!= null) {
            txtCancleOrder .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderDetailActivity_ .this.onClickCopy(view);
                }

            }
            );
        }
        if (txtLogistics!= null) {
            txtLogistics .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderDetailActivity_ .this.onClickCopy(view);
                }

            }
            );
        }
        // relaAddress is a RelativeLayout, so taps anywhere on that whole container reach the
        // handler, not just on a text view.
        if (relaAddress!= null) {
            relaAddress .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderDetailActivity_ .this.onClickCopy(view);
                }

            }
            );
        }
        if (txtSureGetgoods!= null) {
            txtSureGetgoods .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderDetailActivity_ .this.onClickCopy(view);
                }

            }
            );
        }
        if (txtCommentLook!= null) {
            txtCommentLook .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderDetailActivity_ .this.onClickCopy(view);
                }

            }
            );
        }
        if (txtComment!= null) {
            txtComment .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderDetailActivity_ .this.onClickCopy(view);
                }

            }
            );
        }
        if (txtshopView!= null) {
            txtshopView .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderDetailActivity_ .this.onClickCopy(view);
                }

            }
            );
        }
        // Uses the local lookup from above rather than a field, so this listener exists only if
        // the layout has txtContactCustomer.
        if (view_txtContactCustomer!= null) {
            view_txtContactCustomer .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderDetailActivity_ .this.onClickCopy(view);
                }

            }
            );
        }
        // The last listener; all 12 are attached before initView runs, so initView can replace or
        // adjust them.
        if (tvEditAddress!= null) {
            tvEditAddress .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderDetailActivity_ .this.onClickCopy(view);
                }

            }
            );
        }
        // Runs last, after all 41 fields and 12 listeners are set, so initView sees a fully bound
        // screen. It runs again on every later setContentView.
        initView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<OrderDetailActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            // The builder targets this subclass, so startup always goes through the binding above.
            super(context, OrderDetailActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // fragment.getActivity() supplies the context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), OrderDetailActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), OrderDetailActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context),intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the same launching context for any follow-up call after the start.
            return new PostActivityStarter(context);
        }

    }

}
