/*
 * Subclass of the filter fragment that connects it to the annotation library's view lifecycle.
 * onCreate registers this object on a private notifier. onCreateView inflates
 * fragment_shoppingmall_select when the parent returns no view, and onViewCreated fires the
 * notifier. onViewChanged then assigns the price, category, brand, sex, people and season view
 * fields and wires five clickable views to methodClick before calling afterView. onDestroyView
 * nulls every one of those fields, and builder() produces instances that carry the builder's
 * arguments.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingmallSelectFragment_ extends com.jq.mz.fragments.ShoppingmallSelectFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Holds the inflated root; internalFindViewById searches only this view, so it yields null
     * outside the onCreateView to onDestroyView window.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed bean store; putBean for an existing class overwrites the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily makes this fragment's notifier the current one so init_ registers against
        // it, then restores whatever was current before, leaving outer notifiers untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A null root gives null for every id, so fields assigned from it stay null instead of
        // throwing.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container.
            contentView_ = inflater.inflate(R.layout.fragment_shoppingmall_select, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every view field is dropped here so the destroyed hierarchy is not kept alive; they are
        // repopulated when the view is recreated and onViewChanged runs again.
        contentView_ = null;
        relaPriceBetween = null;
        edtLowPrice = null;
        edtHighPrice = null;
        txtPriceBetweenTitle = null;
        relaTotalCategory = null;
        txtTotalCatoryDes = null;
        imgArrow = null;
        textView227 = null;
        recyCatory = null;
        relaBrand = null;
        txtBrandDes = null;
        imgBrandArrow = null;
        recyBrand = null;
        textView228 = null;
        relaSex = null;
        textView229 = null;
        recySex = null;
        txtSexDes = null;
        relaPeople = null;
        textView230 = null;
        recyPeople = null;
        txtPeopleDes = null;
        relaSenson = null;
        textView231 = null;
        recySenson = null;
        txtSensonDes = null;
    }

    /**
     * Registration must happen while this fragment's notifier is current, which onCreate arranges
     * before calling this.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated guarantees contentView_ exists when onViewChanged
        // resolves ids.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShoppingmallSelectFragment_.FragmentBuilder_ builder() {
        return new ShoppingmallSelectFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout declares that id with the matching widget type; a missing
        // id yields null rather than an error.
        relaPriceBetween = (RelativeLayout) hasViews.internalFindViewById(R.id.relaPriceBetween);
        edtLowPrice = (EditText) hasViews.internalFindViewById(R.id.edtLowPrice);
        edtHighPrice = (EditText) hasViews.internalFindViewById(R.id.edtHighPrice);
        txtPriceBetweenTitle = (TextView) hasViews.internalFindViewById(R.id.txtPriceBetweenTitle);
        relaTotalCategory = (RelativeLayout) hasViews.internalFindViewById(R.id.relaTotalCategory);
        txtTotalCatoryDes = (TextView) hasViews.internalFindViewById(R.id.txtTotalCatoryDes);
        imgArrow = (ImageView) hasViews.internalFindViewById(R.id.imgArrow);
        textView227 = (TextView) hasViews.internalFindViewById(R.id.textView227);
        recyCatory = (RecyclerView) hasViews.internalFindViewById(R.id.recyCatory);
        relaBrand = (RelativeLayout) hasViews.internalFindViewById(R.id.relaBrand);
        txtBrandDes = (TextView) hasViews.internalFindViewById(R.id.txtBrandDes);
        imgBrandArrow = (ImageView) hasViews.internalFindViewById(R.id.imgBrandArrow);
        recyBrand = (RecyclerView) hasViews.internalFindViewById(R.id.recyBrand);
        textView228 = (TextView) hasViews.internalFindViewById(R.id.textView228);
        relaSex = (RelativeLayout) hasViews.internalFindViewById(R.id.relaSex);
        textView229 = (TextView) hasViews.internalFindViewById(R.id.textView229);
        recySex = (RecyclerView) hasViews.internalFindViewById(R.id.recySex);
        txtSexDes = (TextView) hasViews.internalFindViewById(R.id.txtSexDes);
        relaPeople = (RelativeLayout) hasViews.internalFindViewById(R.id.relaPeople);
        textView230 = (TextView) hasViews.internalFindViewById(R.id.textView230);
        recyPeople = (RecyclerView) hasViews.internalFindViewById(R.id.recyPeople);
        txtPeopleDes = (TextView) hasViews.internalFindViewById(R.id.txtPeopleDes);
        relaSenson = (RelativeLayout) hasViews.internalFindViewById(R.id.relaSenson);
        textView231 = (TextView) hasViews.internalFindViewById(R.id.textView231);
        recySenson = (RecyclerView) hasViews.internalFindViewById(R.id.recySenson);
        txtSensonDes = (TextView) hasViews.internalFindViewById(R.id.txtSensonDes);
        // These five views are looked up only to attach click handlers and are not kept in fields.
        View view_relaTotalCategoryTitle = hasViews.internalFindViewById(R.id.relaTotalCategoryTitle);
        View view_relaBrandTitle = hasViews.internalFindViewById(R.id.relaBrandTitle);
        View view_txtReset = hasViews.internalFindViewById(R.id.txtReset);
        View view_txtSubmit = hasViews.internalFindViewById(R.id.txtSubmit);
        View view_txtLeftTranslucent = hasViews.internalFindViewById(R.id.txtLeftTranslucent);
        // The null check skips wiring when the id is absent from the layout, so a removed button
        // silently has no handler.
        if (view_relaTotalCategoryTitle != null) {
            view_relaTotalCategoryTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every wired view funnels into the single methodClick, which receives the
                    // clicked view and can branch on its id.
                    ShoppingmallSelectFragment_.this.methodClick(view);
                }
            });
        }
        if (view_relaBrandTitle != null) {
            view_relaBrandTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShoppingmallSelectFragment_.this.methodClick(view);
                }
            });
        }
        if (view_txtReset != null) {
            view_txtReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShoppingmallSelectFragment_.this.methodClick(view);
                }
            });
        }
        if (view_txtSubmit != null) {
            view_txtSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShoppingmallSelectFragment_.this.methodClick(view);
                }
            });
        }
        if (view_txtLeftTranslucent != null) {
            view_txtLeftTranslucent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShoppingmallSelectFragment_.this.methodClick(view);
                }
            });
        }
        // afterView runs last, after both the fields and the click listeners are in place.
        afterView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ShoppingmallSelectFragment> {

        @Override
        public ShoppingmallSelectFragment build() {
            ShoppingmallSelectFragment_ fragment_ = new ShoppingmallSelectFragment_();
            // Copies the builder's accumulated argument bundle onto the new instance before
            // returning it.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
