/*
 * Subclass of OrderHandleFragment that supplies its layout, binds its views, attaches click
 * handlers and creates instances through a builder. During onCreate it makes its own
 * OnViewChangedNotifier the current one, so init_ registers this fragment on it. After
 * onViewCreated that notifier calls onViewChanged, which looks up each view field in the content
 * view, sets the listeners and then calls initView. onDestroyView clears the content view and each
 * bound view field, so lookups return null until the view is created again.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderHandleFragment_
    extends OrderHandleFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while this instance's onCreate runs; it fires them once from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view set in onCreateView; it is null before that and after onDestroyView, which makes
     * internalFindViewById return null.
     */
    private View contentView_;
    /**
     * Per-instance store keyed by class: putBean replaces any earlier bean for the same class, and
     * getBean returns null for a class never stored.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public OrderHandleFragment_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, which is put back once
        // super.onCreate finishes. Only registrations made between these two calls, including the
        // one in init_, land on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast is unchecked, so a view whose class differs from the type the caller casts to fails
     * with ClassCastException at the caller's cast, not here.
     */
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T)(T) contentView_.findViewById(id));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view; fragment_orderhandle is inflated only when it
        // returns null, with attachToRoot false because the fragment manager attaches the view to
        // the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_orderhandle, container, false);
        }
        return contentView_;
    }

    public void onDestroyView() {
        // The view fields are cleared after the superclass call, so they stay usable during the
        // superclass teardown; they hold null until the next onViewChanged.
        super.onDestroyView();
        contentView_ = null;
        mNavbar = null;
        tv_order_statu = null;
        textView170 = null;
        textView172 = null;
        relaDetail = null;
        textView174 = null;
        textView176 = null;
        textView178 = null;
        textView180 = null;
        textView182 = null;
        relaMiddle = null;
        textView183 = null;
        txtDetail = null;
        textView185 = null;
        textView187 = null;
        tvPhone = null;
        tvRemark = null;
        ll_Logistics = null;
        tv_Logistics_company = null;
        tv_Logistics_order = null;
        textView184 = null;
        button = null;
        tv_refund_other = null;
        tv_other_centent = null;
        lineButton = null;
        tv_cancle_apply = null;
        tv_edit_apply = null;
        tv_replay_apply = null;
        tv_intervene = null;
        tv_intervene_detial = null;
        tv_edit_logist = null;
        tv_change_logist = null;
        tv_complaints = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which during onCreate is the one installed
        // just before this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already set contentView_ at this point, so the lookups in onViewChanged
        // search the new view tree.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Builder whose build() returns a new instance carrying the arguments collected by the
     * builder.
     */
    public static OrderHandleFragment_ .FragmentBuilder_ builder() {
        return new OrderHandleFragment_ .FragmentBuilder_();
    }

    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for the class; the cast is unchecked.
        return ((T)(T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Runs once per created view and rebinds every field, so the fields always refer to the
     * current view tree. A view missing from the layout leaves its field null, because casting
     * null succeeds.
     */
    public void onViewChanged(HasViews hasViews) {
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        // The field tv_order_statu is bound to the id textView168, so its name does not match its
        // id.
        tv_order_statu = ((TextView) hasViews.internalFindViewById(R.id.textView168));
        textView170 = ((TextView) hasViews.internalFindViewById(R.id.textView170));
        textView172 = ((TextView) hasViews.internalFindViewById(R.id.textView172));
        relaDetail = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaDetail));
        textView174 = ((TextView) hasViews.internalFindViewById(R.id.textView174));
        textView176 = ((TextView) hasViews.internalFindViewById(R.id.textView176));
        textView178 = ((TextView) hasViews.internalFindViewById(R.id.textView178));
        textView180 = ((TextView) hasViews.internalFindViewById(R.id.textView180));
        textView182 = ((TextView) hasViews.internalFindViewById(R.id.textView182));
        relaMiddle = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaMiddle));
        textView183 = ((TextView) hasViews.internalFindViewById(R.id.textView183));
        txtDetail = ((TextView) hasViews.internalFindViewById(R.id.txtDetail));
        textView185 = ((TextView) hasViews.internalFindViewById(R.id.textView185));
        textView187 = ((TextView) hasViews.internalFindViewById(R.id.textView187));
        tvPhone = ((TextView) hasViews.internalFindViewById(R.id.tvPhone));
        tvRemark = ((TextView) hasViews.internalFindViewById(R.id.tvRemark));
        ll_Logistics = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_Logistics));
        tv_Logistics_company = ((TextView) hasViews.internalFindViewById(R.id.tv_Logistics_company));
        tv_Logistics_order = ((TextView) hasViews.internalFindViewById(R.id.tv_Logistics_order));
        // textView184 is bound as an EditText, unlike the other text fields, which are TextView.
        textView184 = ((EditText) hasViews.internalFindViewById(R.id.textView184));
        button = ((TextView) hasViews.internalFindViewById(R.id.button));
        tv_refund_other = ((TextView) hasViews.internalFindViewById(R.id.tv_refund_other));
        tv_other_centent = ((TextView) hasViews.internalFindViewById(R.id.tv_other_centent));
        lineButton = ((LinearLayout) hasViews.internalFindViewById(R.id.lineButton));
        tv_cancle_apply = ((TextView) hasViews.internalFindViewById(R.id.tv_cancle_apply));
        tv_edit_apply = ((TextView) hasViews.internalFindViewById(R.id.tv_edit_apply));
        tv_replay_apply = ((TextView) hasViews.internalFindViewById(R.id.tv_replay_apply));
        tv_intervene = ((TextView) hasViews.internalFindViewById(R.id.tv_intervene));
        tv_intervene_detial = ((TextView) hasViews.internalFindViewById(R.id.tv_intervene_detial));
        tv_edit_logist = ((TextView) hasViews.internalFindViewById(R.id.tv_edit_logist));
        tv_change_logist = ((TextView) hasViews.internalFindViewById(R.id.tv_change_logist));
        tv_complaints = ((TextView) hasViews.internalFindViewById(R.id.tv_complaints));
        {
            // Each listener is attached only when its view was found, so a layout without that
            // view skips it instead of throwing. All of these handlers pass the tapped view to
            // clickListener, so the view is its only way to tell which one was tapped.
            if (tv_cancle_apply!= null) {
                tv_cancle_apply.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        OrderHandleFragment_.this.clickListener(view);
                    }

                }
                );
            }
        }
        {
            if (tv_edit_apply!= null) {
                tv_edit_apply.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        OrderHandleFragment_.this.clickListener(view);
                    }

                }
                );
            }
        }
        {
            if (tv_replay_apply!= null) {
                tv_replay_apply.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        OrderHandleFragment_.this.clickListener(view);
                    }

                }
                );
            }
        }
        {
            if (tv_intervene!= null) {
                tv_intervene.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        OrderHandleFragment_.this.clickListener(view);
                    }

                }
                );
            }
        }
        {
            if (tv_intervene_detial!= null) {
                tv_intervene_detial.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        OrderHandleFragment_.this.clickListener(view);
                    }

                }
                );
            }
        }
        {
            if (tv_edit_logist!= null) {
                tv_edit_logist.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        OrderHandleFragment_.this.clickListener(view);
                    }

                }
                );
            }
        }
        {
            if (tv_change_logist!= null) {
                tv_change_logist.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        OrderHandleFragment_.this.clickListener(view);
                    }

                }
                );
            }
        }
        {
            if (tv_complaints!= null) {
                tv_complaints.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        OrderHandleFragment_.this.clickListener(view);
                    }

                }
                );
            }
        }
        {
            if (txtDetail!= null) {
                txtDetail.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        OrderHandleFragment_.this.clickListener(view);
                    }

                }
                );
            }
        }
        {
            if (button!= null) {
                button.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        // This view calls toCopy instead of the shared clickListener.
                        OrderHandleFragment_.this.toCopy();
                    }

                }
                );
            }
        }
        // initView runs last, after every field is bound and every listener is set, so it can use
        // all of them.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OrderHandleFragment_ .FragmentBuilder_, OrderHandleFragment>
    {


        /**
         * The return type is the base class; the arguments Bundle accumulated by the builder
         * becomes the fragment's arguments.
         */
        public OrderHandleFragment build() {
            OrderHandleFragment_ fragment_ = new OrderHandleFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
