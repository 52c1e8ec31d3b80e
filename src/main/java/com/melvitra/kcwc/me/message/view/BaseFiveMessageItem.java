/*
 * Displays one message-center row: the sender's avatar with a VIP badge, nickname, sex and age
 * chip, model and doyen marks, brand logo, time and message text, above a middle area that shows
 * the referenced content. Each constructor inflates listitem_msgcenter_five and binds the view
 * fields, so they are set before any bind call. The adapter calls bind, which casts the item and
 * runs bindData. bindData fills the header, then calls the subclass's bindExtra, then
 * bindMiddleView, and finally passes the same model to the middle view that bindMiddleView just
 * created. Tapping the header or the middle area opens a page chosen from fields of the model.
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
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;

/**
 * Describe: 5.文章类型
 */
public abstract class BaseFiveMessageItem extends MsgDelItemRow
        implements BaseRVAdapter.ItemBinder {

    /**
     * BaseFiveMessageItem_ViewBinding assigns each of these fields by name and id, so renaming a
     * field or changing its id means changing that class too.
     */
    @BindView(R.id.dianzan_avatarIv)
    AvatarBadgeView mDianzanAvatarIv;
    @BindView(R.id.dianzan_nickNameTV)
    TextView mDianzanNickNameTV;
    @BindView(R.id.com_sexIv)
    ImageView mComSexIv;
    @BindView(R.id.com_ageTv)
    TextView mComAgeTv;
    @BindView(R.id.com_sexLayout)
    LinearLayout mComSexLayout;
    @BindView(R.id.dianzan_modelIv)
    ImageView mDianzanModelIv;
    @BindView(R.id.dianzan_masterIv)
    ImageView mDianzanMasterIv;
    @BindView(R.id.dianzan_brandlogoTv)
    SimpleDraweeView mDianzanBrandlogoIv;
    @BindView(R.id.dianzan_timeTv)
    TextView mDianzanTimeTv;
    @BindView(R.id.commentmsg_textTv)
    TextView commentmsgTv;
    @BindView(R.id.commentmsg_commentTv)
    TextView commentTv;
    @BindView(R.id.dianzan_avatarLayout)
    LinearLayout mDianzanAvatarLayout;
    @BindView(R.id.dianzan_middleFl)
    FrameLayout mDianzanMiddleFl;
    @BindView(R.id.comment_replyTv)
    TextView replyTv;
    /**
     * The middle-area view for the current bind. It is null until the first bind and is replaced
     * on every bindMiddleView call.
     */
    protected BaseRVAdapter.ItemBinder<MessageAllModel> innerAdapter;
    private int position;
    private BaseRVAdapter.EventCallback           eventCallback;

    /**
     * Casts the adapter item to MessageAllModel, so an item of any other type throws
     * ClassCastException here.
     */
    @Override
    public void bind(Object o, int position, Object[] payloads) {
        bindData((MessageAllModel) o,position,payloads);
    }

    public BaseFiveMessageItem(Context context) {
        super(context);
        initView();
    }

    public BaseFiveMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseFiveMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout with this view as its root and only then binds the annotated fields,
     * because the ids must already be in the hierarchy when they are looked up.
     */
    private void initView() {
        inflate(getContext(), R.layout.listitem_msgcenter_five, this);
        ButterKnife.bind(this);
    }

    /**
     * Order matters here: the header is filled first, bindExtra runs before bindMiddleView, and
     * innerAdapter is bound last because bindMiddleView replaces it.
     */
    public  void bindData(final MessageAllModel model, final int position, Object... payloads){
        this.position = position;
        //头像
        mDianzanAvatarIv.setAvatarUrl(model.send_user_avatar);
        mDianzanNickNameTV.setText(model.send_user_nickname);
        commentmsgTv.setText(model.text);
        // Viptype 0 calls hideGender, and 1 to 3 pick the orange, blue and red badges. Any other
        // value makes no call, so the badge keeps whatever state it already had.
        if (model.send_user_viptype == 0) {
            mDianzanAvatarIv.hideGender();
        } else if (model.send_user_viptype == 1) {
            mDianzanAvatarIv.showVipOrange();
        } else if (model.send_user_viptype == 2) {
            mDianzanAvatarIv.showVipBlue();
        } else if (model.send_user_viptype == 3) {
            mDianzanAvatarIv.showVipRed();
        }

        // The avatar and the nickname share this listener. With no avatarurl it opens the sender's
        // user page by send_user_id; otherwise it hands avatarurl to JpushMessageRouter to open
        // that source page.
        View.OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.avatarurl == null) {
                    UserPageActivity.start(getContext(), model.send_user_id);
                } else {
                    JpushMessageRouter.openSourcePage(getContext(), model.avatarurl);
                }
            }
        };
        mDianzanAvatarIv.setOnClickListener(clickListener);
        mDianzanNickNameTV.setOnClickListener(clickListener);

        //性别，年龄
        if (model.send_user_sex == 1){
            //男
            mComSexIv.setImageResource(R.drawable.icon_friend_man);
            mComSexLayout.setBackgroundResource(R.drawable.shape_bg50);
        }else if(model.send_user_sex == 2){
            //女
            mComSexIv.setImageResource(R.drawable.icon_friend_woman);
            mComSexLayout.setBackgroundResource(R.drawable.shape_bg10);
        }else{
            //未知
            mComSexIv.setImageResource(R.drawable.icon_sex_unknown);
            // Any sex value other than 1 or 2, including 0, gets the unknown icon and a gray
            // background.
            mComSexLayout.setBackgroundResource(R.drawable.bg_rect_half_circle_solid_gray);
        }
        // An age of 0 hides the label. Any other value is shown as its decimal text, so 25 shows
        // "25".
        if (model.send_user_age == 0){
            mComAgeTv.setVisibility(View.GONE);
        }else{
            mComAgeTv.setText(model.send_user_age+"");
            mComAgeTv.setVisibility(View.VISIBLE);
        }
        // The model and doyen marks show only for the value 1; any other value hides them.
        if (model.send_user_ismodel == 1){
            mDianzanModelIv.setVisibility(View.VISIBLE);
        }else{
            mDianzanModelIv.setVisibility(View.GONE);
        }
        if (model.send_user_isdoyen == 1){
            mDianzanMasterIv.setVisibility(View.VISIBLE);
        }else{
            mDianzanMasterIv.setVisibility(View.GONE);
        }
        //品牌logo
        String logoUrl = ImageUrlUtil.getResizedUrl(model.send_user_masterlogo, 72 * 2, 72 * 2);
        // The logo URL is requested resized to 144 by 144 before it is parsed into a Uri for the
        // drawee view.
        mDianzanBrandlogoIv.setImageURI(Uri.parse(logoUrl));
        mDianzanTimeTv.setText(model.create_time);

        // bindExtra runs before the middle area is rebuilt, so at that point innerAdapter still
        // holds the previous bind's view, or null on the first bind.
        bindExtra(model);
        bindMiddleView(model);
        // The guard covers an overriding bindMiddleView that never sets innerAdapter. The base
        // version always sets it, and the new view then receives the same model, position and
        // payloads.
        if (innerAdapter != null) {
            innerAdapter.bind(model, position, payloads);
        }
    }

    protected void bindMiddleView(final MessageAllModel model) {
        // Clearing the frame first keeps a recycled row from stacking middle views, since a new
        // MessageZanArticleView is created on every bind.
        mDianzanMiddleFl.removeAllViews();
        innerAdapter = new MessageZanArticleView(getContext());
        ((MessageZanArticleView) innerAdapter).setBackgroundColor(getResources().getColor(R.color.devider));
        if (innerAdapter instanceof View)
            mDianzanMiddleFl.addView((View) innerAdapter);
        // The click reads model.mComment.url when tapped. "expert_ask" opens the praise detail and
        // "ask" opens the ask detail by source_id; any other source_type goes to GotoModuleUtils
        // with its type and id.
        mDianzanMiddleFl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageAllModel.Extra url = model.mComment.url;
                if ("expert_ask".equals(url.source_type)) {
                    ModuleNavigator.openPraiseDetail(getContext(), url.source_id);
                } else if ("ask".equals(url.source_type)) {
                    ComAskdetailActivity.start(getContext(), url.source_id);
                }else{
                    GotoModuleUtils.openContentModuleById(getContext(), url.source_type, url.source_id);
                }
            }
        });
    }

    /**
     * A subclass hook called on each bind, after the header is filled and before the middle area
     * is rebuilt. commentTv, replyTv and mDianzanAvatarLayout are not set anywhere in this class.
     */
    protected abstract void bindExtra(MessageAllModel model);
}
