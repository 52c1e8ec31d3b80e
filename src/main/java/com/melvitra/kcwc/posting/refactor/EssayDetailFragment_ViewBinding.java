/*
 * Connects an EssayDetailFragment to the views of its inflated layout with Butterknife, and later
 * disconnects it. The constructor looks up each view by resource id inside the source view and
 * stores typed references in the fragment's fields. It also attaches debounced click listeners
 * that forward to the fragment's onViewClicked or onShareClicked. Every clickable view is also
 * kept in a private field here so that unbind can remove its listener. The constructor runs on the
 * UI thread once the layout exists, and unbind may be called only once, after which neither the
 * fragment nor this object holds any of these views.
 */
package com.melvitra.kcwc.posting.refactor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.ObservableNestedScrollView;
import com.melvitra.kcwc.view.posts.NestedWebView;

public class EssayDetailFragment_ViewBinding implements Unbinder
{
    /**
     * Fragment whose fields are filled in; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private EssayDetailFragment target;

    /**
     * Clickable views are kept only so unbind can clear their listeners; the first eight also back
     * fragment fields.
     */
    private View tvAddressView;

    private View tvAnswerCountView;

    private View layoutProfessorView;

    private View ivAvatarView;

    private View tvFollow2View;

    private View tvNickname2View;

    private View btnQuestionView;

    private View btnCommendReadView;

    /**
     * askRl has a click handler but no fragment field, so this reference is the only one kept for
     * it.
     */
    private View askRlView;

    /**
     * The six share buttons all route to onShareClicked, which must tell them apart by the view it
     * receives.
     */
    private View btnShareWxView;

    private View btnShareWxCircleView;

    private View btnShareWeiboView;

    private View btnShareQqCircleView;

    private View btnShareQqView;

    private View btnShareSaveView;

    /**
     * Lookups run in layout order. If an id is missing from source, Butterknife's required lookups
     * throw an IllegalStateException whose message includes the quoted description, such as field
     * 'ivLabel', so the failure names the member that could not be bound. A view whose class does
     * not match the requested type also fails here, not at first use.
     */
    @UiThread
    public EssayDetailFragment_ViewBinding(final EssayDetailFragment target, View source)
    {
        this.target = target;

        // Reused for each view that gets both a field and a listener, since one object must be
        // cast, stored for unbind and given a listener.
        View view;
        target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'",ImageView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'",NestedWebView.class);
        // For views with a listener, the lookup and the cast are split so the untyped view can be
        // kept in tvAddressView while the typed one goes to the fragment.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'",TextView.class);
        tvAddressView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending in the same frame, so a double tap runs the handler once. The anonymous
        // class captures target, which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // onViewClicked is shared by nine views and receives the clicked view, so the
                // fragment must use that view to decide what was pressed.
                target.onViewClicked(v);
            }
        });
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'",TextView.class);
        target.layoutProfessorLabel = Utils.findRequiredViewAsType(source, R.id.layout_professor_label, "field 'layoutProfessorLabel'",LinearLayout.class);
        target.ivProfessorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_professor_avatar, "field 'ivProfessorAvatar'",SimpleDraweeView.class);
        target.vipSdv = Utils.findRequiredViewAsType(source, R.id.vipSdv, "field 'vipSdv'",SimpleDraweeView.class);
        target.tvProfessorName = Utils.findRequiredViewAsType(source, R.id.tv_professor_name, "field 'tvProfessorName'",TextView.class);
        target.sexIv = Utils.findRequiredViewAsType(source, R.id.sexIv, "field 'sexIv'",ImageView.class);
        target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'",TextView.class);
        target.tvProfessorDesc = Utils.findRequiredViewAsType(source, R.id.tv_professor_desc, "field 'tvProfessorDesc'",TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_answer_count, "field 'tvAnswerCount' and method 'onViewClicked'");
        target.tvAnswerCount = Utils.castView(view, R.id.tv_answer_count, "field 'tvAnswerCount'",TextView.class);
        tvAnswerCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_professor, "field 'layoutProfessor' and method 'onViewClicked'");
        target.layoutProfessor = Utils.castView(view, R.id.layout_professor, "field 'layoutProfessor'",RelativeLayout.class);
        layoutProfessorView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.rvHoner = Utils.findRequiredViewAsType(source, R.id.rv_honer, "field 'rvHoner'",RecyclerView.class);
        target.layoutHoner = Utils.findRequiredViewAsType(source, R.id.layout_honer, "field 'layoutHoner'",LinearLayout.class);
        target.commentRb = Utils.findRequiredViewAsType(source, R.id.commentRb, "field 'commentRb'",RadioButton.class);
        target.commentRg = Utils.findRequiredViewAsType(source, R.id.commentRg, "field 'commentRg'",RadioGroup.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'",ObservableNestedScrollView.class);
        // Bound as a plain View with no type check, so any view class under this id is accepted.
        target.layoutMainContent = Utils.findRequiredView(source, R.id.layout_main_content, "field 'layoutMainContent'");
        target.layoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layoutTags'",FlowLayout.class);
        target.layoutCarTags = Utils.findRequiredViewAsType(source, R.id.layout_car_tags, "field 'layoutCarTags'",FlowLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",TextView.class);
        // ivAvatar must be a SimpleDraweeView in the layout, otherwise the cast below fails at
        // bind time.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'",SimpleDraweeView.class);
        ivAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.ivVip2 = Utils.findRequiredViewAsType(source, R.id.iv_vip2, "field 'ivVip2'",ImageView.class);
        target.tvExpert = Utils.findRequiredViewAsType(source, R.id.tv_expert, "field 'tvExpert'",TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'",TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_follow2, "field 'tvFollow2' and method 'onViewClicked'");
        target.tvFollow2 = Utils.castView(view, R.id.tv_follow2, "field 'tvFollow2'",TextView.class);
        tvFollow2View = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nickname2, "field 'tvNickname2' and method 'onViewClicked'");
        target.tvNickname2 = Utils.castView(view, R.id.tv_nickname2, "field 'tvNickname2'",TextView.class);
        tvNickname2View = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.layoutUserInfo = Utils.findRequiredView(source, R.id.layout_user_info, "field 'layoutUserInfo'");
        target.tvPrivacyType = Utils.findRequiredViewAsType(source, R.id.tv_privacy_type, "field 'tvPrivacyType'",TextView.class);
        target.layoutProfessorContent = Utils.findRequiredViewAsType(source, R.id.layout_professor_content, "field 'layoutProfessorContent'",RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_question, "field 'btnQuestion' and method 'onViewClicked'");
        target.btnQuestion = Utils.castView(view, R.id.btn_question, "field 'btnQuestion'",TextView.class);
        btnQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commend_read, "field 'btnCommendRead' and method 'onViewClicked'");
        target.btnCommendRead = Utils.castView(view, R.id.btn_commend_read, "field 'btnCommendRead'",ImageView.class);
        btnCommendReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");

        // askRl is looked up only for its click handler, so the description names just the method,
        // because there is no field to report.
        view = Utils.findRequiredView(source, R.id.askRl, "method 'onViewClicked'");
        askRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // Share buttons follow the same pattern as askRl but call onShareClicked instead.
        view = Utils.findRequiredView(source, R.id.btn_share_wx, "method 'onShareClicked'");
        btnShareWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onShareClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_wx_circle, "method 'onShareClicked'");
        btnShareWxCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onShareClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_weibo, "method 'onShareClicked'");
        btnShareWeiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onShareClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_qq_circle, "method 'onShareClicked'");
        btnShareQqCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onShareClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_qq, "method 'onShareClicked'");
        btnShareQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onShareClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_save, "method 'onShareClicked'");
        btnShareSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onShareClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The local copy lets the field be cleared first, so this object already reads as unbound
        // while the fragment fields are being nulled.
        EssayDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the view tree, so a fragment that
        // outlives its view does not keep the old views alive. Fragment code must not use these
        // fields after unbind.
        target.ivLabel = null;
        target.webView = null;
        target.tvAddress = null;
        target.tvDistance = null;
        target.layoutProfessorLabel = null;
        target.ivProfessorAvatar = null;
        target.vipSdv = null;
        target.tvProfessorName = null;
        target.sexIv = null;
        target.ageTv = null;
        target.tvProfessorDesc = null;
        target.tvAnswerCount = null;
        target.layoutProfessor = null;
        target.rvHoner = null;
        target.layoutHoner = null;
        target.commentRb = null;
        target.commentRg = null;
        target.svContent = null;
        target.layoutMainContent = null;
        target.layoutTags = null;
        target.layoutCarTags = null;
        target.tvTitle = null;
        target.ivAvatar = null;
        target.ivVip2 = null;
        target.tvExpert = null;
        target.tvDate = null;
        target.tvFollow2 = null;
        target.tvNickname2 = null;
        target.layoutUserInfo = null;
        target.tvPrivacyType = null;
        target.layoutProfessorContent = null;
        target.btnQuestion = null;
        target.btnCommendRead = null;
        target.layoutLoading = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listeners capture the fragment and would otherwise tie it to views that may still be
        // alive.
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvAnswerCountView.setOnClickListener(null);
        tvAnswerCountView = null;
        layoutProfessorView.setOnClickListener(null);
        layoutProfessorView = null;
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        tvFollow2View.setOnClickListener(null);
        tvFollow2View = null;
        tvNickname2View.setOnClickListener(null);
        tvNickname2View = null;
        btnQuestionView.setOnClickListener(null);
        btnQuestionView = null;
        btnCommendReadView.setOnClickListener(null);
        btnCommendReadView = null;
        askRlView.setOnClickListener(null);
        askRlView = null;
        btnShareWxView.setOnClickListener(null);
        btnShareWxView = null;
        btnShareWxCircleView.setOnClickListener(null);
        btnShareWxCircleView = null;
        btnShareWeiboView.setOnClickListener(null);
        btnShareWeiboView = null;
        btnShareQqCircleView.setOnClickListener(null);
        btnShareQqCircleView = null;
        btnShareQqView.setOnClickListener(null);
        btnShareQqView = null;
        btnShareSaveView.setOnClickListener(null);
        btnShareSaveView = null;
    }
}
