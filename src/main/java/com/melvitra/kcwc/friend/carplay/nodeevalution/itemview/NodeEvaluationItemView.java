/*
 * Renders one evaluation as a list row: author avatar and badges, star rating, content, date,
 * praise and comment counts, and a picture block in the middle. bindModel fills the views, builds
 * a new middle picture view through MiddlePicViewFactory, places it in layoutMiddle with refresh,
 * and then binds the albums to it. The event callback from the adapter is stored here and passed
 * on to the picture view when it can host callbacks, both when the callback is set and after each
 * rebind. A tap on the row opens the detail screen, a tap on the avatar or name opens the user
 * page, and a tap on praise reports event 1 to the callback.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carplay.nodeevalution.NodeEvaluationDetailActivity;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.IImageModel;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationModel;
import com.melvitra.kcwc.home.itemview.DynamicItemView;
import com.melvitra.kcwc.home.itemview.LayoutParamsProvider;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.UserInfoModel;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.ClickSpanTextView;
import com.melvitra.kcwc.view.ratingbar.MyRatingBarNoclick;

import java.util.List;

public class NodeEvaluationItemView extends LinearLayout implements
        BaseRVAdapter.EventCallbackHost,
        DynamicItemView<NodeEvaluationModel> {

    /**
     * Holds the model bound last. The click handlers read it at click time, so they always act on
     * the current row data.
     */
    NodeEvaluationModel model;
    private int position;
    private BaseRVAdapter.EventCallback eventCallback;
    /**
     * The middle picture view for the current model, replaced on every bind. When it is null the
     * middle frame stays empty.
     */
    private DynamicItemView<List<? extends IImageModel>> albumView;
    /**
     * Holds dp15 in pixels. It is the top margin of the picture view and also its side margins
     * when the picture view is level 2.
     */
    @BindDimen(R.dimen.dp15)
    int margins;

    @BindView(R.id.iv_avatar)
    AvatarBadgeView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.layout_sex)
    LinearLayout layoutSex;
    @BindView(R.id.iv_model)
    ImageView ivModel;
    @BindView(R.id.iv_master)
    ImageView ivMaster;
    @BindView(R.id.iv_brand_logo)
    SimpleDraweeView ivBrandLogo;
    @BindView(R.id.ratingbar)
    MyRatingBarNoclick ratingbar;
    @BindView(R.id.tv_content)
    ClickSpanTextView tvContent;
    @BindView(R.id.layout_middle)
    FrameLayout layoutMiddle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.btn_praise)
    TextView btnPraise;
    @BindView(R.id.btn_comment)
    TextView btnComment;
    @BindView(R.id.label_golden)
    ImageView labelGolden;

    public NodeEvaluationItemView(Context context) {
        super(context);
        initView();
    }

    public NodeEvaluationItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeEvaluationItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs in every constructor. It inflates the row layout into this LinearLayout and binds the
     * fields, which bindModel then needs to be non-null.
     */
    private void initView(){
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_node_evaluation_root, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(NodeEvaluationModel t, int position, Object[] payloads) {
        bindModel(t, position, payloads);
    }

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Empties the middle frame and then attaches the picture view. Its layout params come from the
     * view itself when it provides them; otherwise defaults are used. Example with margins of
     * 45px: a level 2 view gets margins (45, 45, 45, 0), and any other level gets (0, 45, 0, 0).
     */
    @Override
    public void refresh() {
        layoutMiddle.removeAllViews();
        // A null albumView fails this check, so the frame is left cleared.
        if (albumView instanceof View) {
            FrameLayout.LayoutParams lp = null;
            if(albumView instanceof LayoutParamsProvider){
                lp = ((LayoutParamsProvider) albumView).getFrameLayoutParams();
            }
            if(lp == null){
                lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                int left = 0, right = 0;
                // the double picture view gets side margins
                if(albumView.getLevel() == 2){
                    left = margins;
                    right = margins;
                }
                lp.setMargins(left, margins, right, 0);
            }
            ((View)albumView).setLayoutParams(lp);
            layoutMiddle.addView((View) albumView);
        }
    }

    /**
     * Stores the callback that praise clicks use and passes it on to the current picture view.
     * bindModel passes it again to each new picture view.
     */
    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
        if(albumView != null && albumView instanceof BaseRVAdapter.EventCallbackHost){
            ((BaseRVAdapter.EventCallbackHost) albumView).setOnEventCallback(eventCallback);
        }
    }

    /**
     * Precondition: the model and its user_info are non-null; otherwise this throws
     * NullPointerException.
     */
    public void bindModel(NodeEvaluationModel model, int position, Object... payloads) {
        this.model = model;
        this.position = position;
        UserInfoModel userInfoModel = this.model.user_info;

        tvContent.setText(this.model.content);
        ivAvatar.setAvatarUrl(userInfoModel.avatar);

        if(userInfoModel.isVip == 1){
            ivAvatar.showVipOrange();
        }else{
            ivAvatar.hideGender();
        }

        ratingbar.setStar(this.model.star);
        if (this.model.is_recommend == 1) {
            labelGolden.setVisibility(VISIBLE);
        } else {
            labelGolden.setVisibility(GONE);
        }

        tvName.setText(userInfoModel.nickname);
        // sex 1 and sex 2 each get their own icon and background. Any other value, 0 included,
        // gets the unknown icon and the gray background.
        if (userInfoModel.sex == 1) {
            ivSex.setImageResource(R.drawable.icon_friend_man);
            layoutSex.setBackgroundResource(R.drawable.shape_bg50);
        } else if (userInfoModel.sex == 2) {
            ivSex.setImageResource(R.drawable.icon_friend_woman);
            layoutSex.setBackgroundResource(R.drawable.shape_bg10);
        } else {
            ivSex.setImageResource(R.drawable.icon_sex_unknown);
            layoutSex.setBackgroundResource(R.drawable.bg_rect_half_circle_solid_gray);
        }
        // An age of 0 hides the age text instead of showing "0".
        if(userInfoModel.age == 0){
            tvAge.setVisibility(GONE);
        }else{
            tvAge.setText(userInfoModel.age+"");
            tvAge.setVisibility(VISIBLE);
        }

        if (userInfoModel.isModel == 1) {
            ivModel.setVisibility(VISIBLE);
        } else {
            ivModel.setVisibility(GONE);
        }

        if (userInfoModel.isDoyen == 1) {
            ivMaster.setVisibility(VISIBLE);
        } else {
            ivMaster.setVisibility(GONE);
        }

        tvDate.setText(this.model.create_time);
        // A count of zero or less shows an empty label. A positive count is formatted by
        // TextUtil.formatLargeNumber.
        btnComment.setText(this.model.reply_count > 0 ? TextUtil.formatLargeNumber(this.model.reply_count) : "");
        btnPraise.setText(this.model.like_count > 0 ? TextUtil.formatLargeNumber(this.model.like_count) : "");

        // is_digg 0 shows the unpraised icon, and any other value shows the selected icon. The
        // bounds are set first because setCompoundDrawables does not draw drawables whose bounds
        // were never set.
        if (model.is_digg == 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_home_dianzan2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            btnPraise.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable2 = getResources().getDrawable(R.drawable.icon_home_dianzan2_xuanzhong);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
                    drawable2.getMinimumHeight());
            btnPraise.setCompoundDrawables(drawable2, null, null, null);
        }

        // A new picture view is built on every bind. refresh needs it assigned first, and
        // binding data comes after it is attached.
        albumView = MiddlePicViewFactory.create(getContext(), this.model.albums);
        refresh();
        if(albumView != null){
            albumView.bind(this.model.albums, position, payloads);
        }
        // Passes the stored callback to the new picture view. The callback may still be null if
        // the adapter has not set one yet.
        if(albumView != null && albumView instanceof BaseRVAdapter.EventCallbackHost){
            ((BaseRVAdapter.EventCallbackHost) albumView).setOnEventCallback(eventCallback);
        }

        // The listener reads this.model when it is clicked, so it opens the detail page for the id
        // bound last.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NodeEvaluationDetailActivity.start(getContext(), NodeEvaluationItemView.this.model.id);
            }
        });
    }

    /**
     * Avatar and name both open the author's page. Praise only reports event code 1 with the model
     * and position, and does nothing while no callback is set.
     */
    @OnClick({R.id.iv_avatar, R.id.tv_name, R.id.btn_praise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.tv_name:
                UserPageActivity.start(getContext(), model.user_info.id);
                break;
            case R.id.btn_praise:
                if(eventCallback != null){
                    eventCallback.onEvent(1, NodeEvaluationItemView.this.model, position);
                }
                break;
        }
    }

}
