/*
 * Extends MechatInfoFragment with AndroidAnnotations view wiring. It inflates the
 * fragment_mechat_info layout when the parent supplies no view. Once the view exists, it looks up
 * the parent's view fields and attaches click handlers. During onCreate it makes its own
 * OnViewChangedNotifier the library's current notifier, registers itself with it, and then
 * restores the previous one, so that onViewCreated later notifies only this fragment.
 * onViewChanged binds the fields through internalFindViewById and ends by calling afterView.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MechatInfoFragment_ extends MechatInfoFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root view that every id lookup searches under; it is null before onCreateView and after
     * onDestroyView.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MechatInfoFragment_() {
        super();
    }

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of failing when no view exists, so lookups made outside the view's
        // lifetime just yield null fields.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // A view from the parent takes precedence. The layout is inflated only when the parent
        // returns null, with attachToRoot false because the fragment manager adds it to the
        // container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_mechat_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets the destroyed hierarchy be released while the fragment
        // instance lives on; onViewChanged assigns them again for the next view.
        contentView_ = null;
        tv_openmechat_time = null;
        tv_mechat_address = null;
        tv_mechat_companyname = null;
        rlMechtName = null;
        tv_info_servername = null;
        tv_logist = null;
        pb_logist = null;
        tv_sever = null;
        pb_sever = null;
        tv_miaoshupf = null;
        pb_miaoshu = null;
        tv_mechat_product_commit = null;
        tv_savemechat = null;
        tv_mechat_name = null;
        imglogo = null;
        tv_mechat_type = null;
        mNavbar = null;
        relaBusinessCertificate = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so binding and afterView happen with the view
        // already attached to the fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never put; putBean replaces an earlier bean of the
        // same class.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_openmechat_time = hasViews.internalFindViewById(R.id.tv_openmechat_time);
        tv_mechat_address = hasViews.internalFindViewById(R.id.tv_mechat_address);
        tv_mechat_companyname = hasViews.internalFindViewById(R.id.tv_mechat_companyname);
        rlMechtName = hasViews.internalFindViewById(R.id.rlMechtName);
        tv_info_servername = hasViews.internalFindViewById(R.id.tv_info_servername);
        tv_logist = hasViews.internalFindViewById(R.id.tv_logist);
        pb_logist = hasViews.internalFindViewById(R.id.pb_logist);
        tv_sever = hasViews.internalFindViewById(R.id.tv_sever);
        pb_sever = hasViews.internalFindViewById(R.id.pb_sever);
        tv_miaoshupf = hasViews.internalFindViewById(R.id.tv_miaoshupf);
        pb_miaoshu = hasViews.internalFindViewById(R.id.pb_miaoshu);
        tv_mechat_product_commit = hasViews.internalFindViewById(R.id.tv_mechat_product_commit);
        tv_savemechat = hasViews.internalFindViewById(R.id.tv_savemechat);
        tv_mechat_name = hasViews.internalFindViewById(R.id.tv_mechat_name);
        imglogo = hasViews.internalFindViewById(R.id.imglogo);
        tv_mechat_type = hasViews.internalFindViewById(R.id.tv_mechat_type);
        mNavbar = hasViews.internalFindViewById(R.id.mNavbar);
        relaBusinessCertificate = hasViews.internalFindViewById(R.id.relaBusinessCertificate);
        // These two views are held only as locals because they are needed just to attach click
        // handlers.
        View view_rela_server = hasViews.internalFindViewById(R.id.rela_server);
        View view_relaMechatLicence = hasViews.internalFindViewById(R.id.relaMechatLicence);
        // Each handler is attached only if its id exists in the layout. All four forward to
        // clickListener, which must tell them apart by the view it receives.
        if (tv_savemechat != null) {
            tv_savemechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MechatInfoFragment_.this.clickListener(view);
                }
            });
        }
        if (view_rela_server != null) {
            view_rela_server.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MechatInfoFragment_.this.clickListener(view);
                }
            });
        }
        if (view_relaMechatLicence != null) {
            view_relaMechatLicence.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MechatInfoFragment_.this.clickListener(view);
                }
            });
        }
        if (relaBusinessCertificate != null) {
            relaBusinessCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MechatInfoFragment_.this.clickListener(view);
                }
            });
        }
        // Called last so that every field above is bound before the parent's setup runs.
        afterView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MechatInfoFragment> {

        @Override
        public MechatInfoFragment build() {
            // Builds this subclass rather than the parent so that the binding above happens,
            // passing the arguments the builder collected.
            MechatInfoFragment_ fragment_ = new MechatInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
