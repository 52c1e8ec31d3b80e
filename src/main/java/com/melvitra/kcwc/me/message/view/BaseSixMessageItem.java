/*
 * Renders a like or comment notification row: the sender's avatar with a VIP badge, nickname,
 * gender and age tag, model and master markers, a brand logo and a time text, plus a middle area
 * that previews the liked content. initViews inflates listitem_msgcenter_six into this view and
 * lets ButterKnife fill the @BindView fields, so those fields can be used only after the
 * constructor returns. bind forwards to fillData, which sets the sender fields, wires avatar and
 * nickname clicks, then calls setupMiddleView and binds the model into the middle view it just
 * created.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.iask.ComAskdetailActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.message.JpushMessageRouter;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;

/**
 * 点赞 评价 brand master
 *
 */
public abstract class BaseSixMessageItem extends MsgDelItemRow  implements BaseRVAdapter.ItemBinder {
    @BindView(R.id.dianzan_avatarIv)
    AvatarBadgeView mDianzanAvatarIv;
    @BindView(R.id.dianzan_nickNameTV)
    TextView        mDianzanNickNameTV;
    @BindView(R.id.com_sexIv)
    ImageView       mComSexIv;
    @BindView(R.id.com_ageTv)
    TextView        mComAgeTv;
    @BindView(R.id.com_sexLayout)
    LinearLayout    mComSexLayout;
    @BindView(R.id.dianzan_modelIv)
    ImageView       mDianzanModelIv;
    @BindView(R.id.dianzan_masterIv)
    ImageView       mDianzanMasterIv;
    @BindView(R.id.dianzan_brandlogoTv)
    SimpleDraweeView    mDianzanBrandlogoIv;
    @BindView(R.id.dianzan_timeTv)
    TextView        mDianzanTimeTv;
    @BindView(R.id.dianzan_avatarLayout)
    LinearLayout    mDianzanAvatarLayout;
    @BindView(R.id.dianzan_middleFl)
    FrameLayout     mDianzanMiddleFl;
    
    
    private BaseRVAdapter.EventCallback eventCallback;
    
    /**
     * Holds the child built by the latest setupMiddleView; fillData binds the model into it right
     * after it is created.
     */
    protected BaseRVAdapter.ItemBinder<MessageAllModel> middleView;

    private int position;

    @Override
    public void bind(Object item, int position, Object[] payload) {
        fillData((MessageAllModel) item, position, payload);
    }

    public BaseSixMessageItem(Context context) {
        super(context);
        initViews();
    }
    public BaseSixMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    public BaseSixMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
    private void initViews() {
        inflate(getContext(), R.layout.listitem_msgcenter_six,this);
        // ButterKnife.bind(this) builds BaseSixMessageItem_ViewBinding with this view as both
        // target and source, and fails if any bound id is absent from the inflated layout.
        ButterKnife.bind(this);
    }
    public void fillData(final MessageAllModel model, int position, Object... payloads) {
        this.position = position;
        mDianzanAvatarIv.setAvatarUrl( model.send_user_avatar);
        mDianzanNickNameTV.setText(model.send_user_nickname);

        // Only viptype values 0 to 3 call the badge; any other value makes no call, leaving the
        // badge as it was.
        if (model.send_user_viptype == 0) {
            mDianzanAvatarIv.hideGender();
        } else if (model.send_user_viptype == 1) {
            mDianzanAvatarIv.showVipOrange();
        } else if (model.send_user_viptype == 2) {
            mDianzanAvatarIv.showVipBlue();
        } else if (model.send_user_viptype == 3) {
            mDianzanAvatarIv.showVipRed();
        }
        // One listener serves both avatar and nickname: with no avatarurl it opens the sender's
        // user page by send_user_id, otherwise JpushMessageRouter opens the page that avatarurl
        // names.
        OnClickListener  mOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(model.avatarurl==null){
                        UserPageActivity.start(getContext(), model.send_user_id);
                    }else {
                        JpushMessageRouter.openSourcePage(getContext(),model.avatarurl);
                    }
            }
        };
        mDianzanAvatarIv.setOnClickListener(mOnClickListener);
        mDianzanNickNameTV.setOnClickListener(mOnClickListener);
        // Sex 1 and 2 pick the male and female icon and background; every other value, 0 included,
        // uses the unknown icon on a gray background.
        if (model.send_user_sex == 1) {
            mComSexIv.setImageResource(R.drawable.icon_friend_man);
            mComSexLayout.setBackgroundResource(R.drawable.shape_bg50);
        } else if (model.send_user_sex == 2) {
            mComSexIv.setImageResource(R.drawable.icon_friend_woman);
            mComSexLayout.setBackgroundResource(R.drawable.shape_bg10);
        } else {
            mComSexIv.setImageResource(R.drawable.icon_sex_unknown);
            mComSexLayout.setBackgroundResource(R.drawable.bg_rect_half_circle_solid_gray);
        }
        // The master logo URL goes through ImageUrlUtil.buildSizedUrl with 144 by 144 before the
        // drawee view loads it.
        String url = ImageUrlUtil.buildSizedUrl(model.send_user_masterlogo, 144, 144);

        mDianzanBrandlogoIv.setImageURI(Uri.parse(url));
        // An age of 0 hides the tag; any other value is shown as its decimal string, for example
        // 25 as "25".
        if (model.send_user_age == 0) {
            mComAgeTv.setVisibility(View.GONE);
        } else {
            mComAgeTv.setText(""+model.send_user_age);
            mComAgeTv.setVisibility(View.VISIBLE);
        }

        // Only the value 1 shows each marker; any other value hides it.
        if (model.send_user_ismodel == 1) {
            mDianzanModelIv.setVisibility(View.VISIBLE);
        } else {
            mDianzanModelIv.setVisibility(View.GONE);
        }
        if (model.send_user_isdoyen == 1) {
            mDianzanMasterIv.setVisibility(View.VISIBLE);
        } else {
            mDianzanMasterIv.setVisibility(View.GONE);
        }
        mDianzanTimeTv.setText(model.update_msg);

        // setupMiddleView must run first, because it creates the middleView that the next lines
        // bind.
        setupMiddleView(model);

        if(middleView!=null){
            middleView.bind(model,position,payloads);
        }

    }
    protected abstract void bindContent(final MessageAllModel model) ;

    protected void setupMiddleView(final MessageAllModel model) {
        // Cleared first because a new middle view is created on each call, which keeps a single
        // child in the frame.
        mDianzanMiddleFl.removeAllViews();
        if (HtmlFontUtil.isBlankText(model.mComment.commentText)) {
            // 没有评论 走文章样式
            middleView = new MessageZanArticleView(getContext());
            ((MessageZanArticleView)middleView).setBackgroundColor(getResources().getColor(R.color.devider));
        } else {
            // A non-blank comment selects the wrapper view rather than the plain article view.
            middleView = new ZanArticleWrapperView(getContext());
        }
        // The frame's click handler reads mComment.url when clicked and routes by source_type:
        // "expert_ask" opens the praise detail, "ask" opens the ask detail, and any other type
        // goes to GotoModuleUtils with the type and id.
        if(middleView instanceof View){
            mDianzanMiddleFl.addView((View) middleView);
            mDianzanMiddleFl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    final MessageAllModel.Extra url = model.mComment.url;
                    if ("expert_ask".equals(url.source_type)) {
                        ModuleNavigator.openPraiseDetail(getContext(), url.source_id);
                    } else if ("ask".equals(url.source_type)) {
                        ComAskdetailActivity.start(getContext(), url.source_id);
                    } else {
                        GotoModuleUtils.openEventNewsModuleById(getContext(), url.source_type, url.source_id);
                    }
                }
            });
        
        }
       
    }


}
