/*
 * A home-feed row that shows nearby users as horizontally scrolling cards, built from a
 * ComprehensiveModel. Construction inflates the layout, binds the label, list and more button with
 * ButterKnife, and sets up a horizontal LinearLayoutManager. Each bind builds a fresh
 * CommonAdapter over model.near_man.list. Tapping a card opens that user's page. The follow button
 * and the more button are forwarded to the EventCallback that the host installs through
 * setOnEventCallback, so that callback must be set before either button is tapped.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.HorizontalSpaceDecoration;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

//附近的人
public class HomeNearbyUsersView extends RelativeLayout
        implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder<ComprehensiveModel> {
    /**
     * Both views are assigned by ButterKnife.bind in initView, so they can only be used after the
     * constructor returns.
     */
    @BindView(R.id.rv_user) RecyclerView rvUser;
    @BindView(R.id.label) TextView label;

    ComprehensiveModel model;
    /**
     * Read when the follow button or the more button is clicked, so it must be installed before
     * those clicks happen.
     */
    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void bind(ComprehensiveModel mdl, int position, Object[] args) {
        // Entry point of the ItemBinder interface; the Object[] is passed straight through as the
        // varargs of bindData.
        bindData(mdl, position, args);
    }

    public HomeNearbyUsersView(Context context) {
        super(context);
        initView();
    }

    public HomeNearbyUsersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeNearbyUsersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All three constructors call this, so the row looks the same whether it is built in code or
     * from XML.
     */
    private void initView() {
        setBackgroundColor(Color.WHITE);
        int hPadding = getResources().getDimensionPixelSize(R.dimen.dp15);
        int vPadding = getResources().getDimensionPixelSize(R.dimen.dp30);

        // Inflating with this as the root attaches the layout's children to this view. This has to
        // happen before ButterKnife.bind, or the ids cannot be found.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_recommend_users, this);

        ButterKnife.bind(this);

        // The top padding uses the dp15 value and the bottom uses dp30. Left and right are zero,
        // so the list runs edge to edge.
        setPadding(0, hPadding, 0, vPadding);

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getContext(),
                OrientationHelper.HORIZONTAL, false);
        rvUser.setLayoutManager(linearLayoutManager);

        // The gap between cards uses the same dp15 size as the top padding.
        rvUser.addItemDecoration(new HorizontalSpaceDecoration(hPadding));
        label.setText("附近的人");
    }

    /**
     * Every call builds a new adapter and replaces the old one, so nothing carries over between
     * binds. model.near_man and its list must be non-null.
     */
    public void bindData(ComprehensiveModel model, final int position, Object... args) {
        this.model = model;

        CommonAdapter<ComprehensiveModel.NearMan> adapter = new CommonAdapter<ComprehensiveModel.NearMan>(getContext(),
                R.layout.item_home_recommend_user, model.near_man.list) {
            @Override
            public void convert(ViewHolder holder, final ComprehensiveModel.NearMan man) {
                // Requests a 240x240 variant of the avatar URL, which is then loaded at 100x100.
                String mUrl = ImageUrlUtil.getSizedImageUrl(man.avatar, 240, 240);
                SimpleDraweeView imageView = (SimpleDraweeView) holder.findView(R.id.homefellow_logoiv);

                TextView btnAttention = (TextView) holder.findView(R.id.btn_attention);
                // Sets the gender-based default image before the load starts; the gender argument
                // here is always 1.
                ViewUtil.setDefaultImgParamsByGender(imageView, 1);

                ImageLoadUtil.loadImage(imageView, mUrl, 100, 100);
                holder.setText2(R.id.homefellow_userNameTv, man.nickname);
                holder.setText2(R.id.tv_reason, "粉丝" + man.fans_num + " 动态" + man.twitter_num);

                // A null or empty relation is treated like "not_concern": the button is unselected
                // and shows the follow text. Any other value selects it and shows the followed
                // text. For example, relation "" gives an unselected button.
                if (TextUtils.isEmpty(man.relation) || "not_concern".equals(man.relation)) {
                    btnAttention.setSelected(false);
                    btnAttention.setText("+ 关注");
                } else {
                    btnAttention.setSelected(true);
                    btnAttention.setText("已关注");
                }
                btnAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the position given to bindData, which is the row's place in the
                        // outer list, not this card's index, together with the tapped user.
                        eventCallback.onEvent(303, position, man);
                    }
                });
            }
        };


        // Only plain taps do anything. Long presses return false, so they are not consumed.
        adapter.setItemListener(new ItemEventListener<ComprehensiveModel.NearMan>() {
            @Override public void onItemClick(ViewGroup parent, View view, ComprehensiveModel.NearMan nearMan, int position) {
                handleItemClick(parent, view, nearMan, position);
            }

            @Override public boolean onItemLongClick(ViewGroup parent, View view, ComprehensiveModel.NearMan nearMan, int position) {
                return handleItemLongClick(parent, view, nearMan, position);
            }

            public boolean handleItemLongClick(ViewGroup parent, View view, ComprehensiveModel.NearMan item, int position) {
                return false;
            }

            public void handleItemClick(ViewGroup parent, View view, ComprehensiveModel.NearMan item, int position) {
                UserPageActivity.start(getContext(), item.id);
            }
        });
        rvUser.setAdapter(adapter);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

    /**
     * The more button reports -1 as the position because it acts on the whole row, not on one
     * user.
     */
    @OnClick(R.id.btn_more) public void onViewClicked() {
        eventCallback.onEvent(302, -1);
    }
}
