/*
 * Shows a white card with a horizontal strip of recommended users, plus a more button that opens
 * the add-friend screen. Each user row has an avatar, nickname, reason and follow button. A host
 * adapter passes a ComprehensiveModel to bind, which hands it to bindModel. bindModel stores the
 * model and builds a new CommonAdapter over the chosen user list. Follow taps are not handled
 * here: they go to the EventCallback that the host set through setOnEventCallback, so that
 * callback must be set before a user taps. Row taps open the user's page directly.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.addfriend.AddFriendActivity;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.List;

/**
 * Summary:每日推荐, 好友界面
 */

public class HomeRecommendUsersView extends RelativeLayout
        implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    /**
     * Set by the host through setOnEventCallback; it receives follow-button taps from every row.
     */
    BaseRVAdapter.EventCallback eventCallback;
    /**
     * Holds the most recently bound model and is overwritten on each bindModel call.
     */
    ComprehensiveModel model;

    @Override
    public void bind(Object bridge, int position, Object[] extras) {

        // The bridge must be a ComprehensiveModel; any other type fails the cast.
        ComprehensiveModel comprehensiveModel = (ComprehensiveModel) bridge;
        bindModel(comprehensiveModel, position, extras);
    }

    public HomeRecommendUsersView(Context context) {
        super(context);
        initView();
    }

    public HomeRecommendUsersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeRecommendUsersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(0xffffffff);
        int dp15 = getResources().getDimensionPixelSize(R.dimen.dp15);
        int dp30 = getResources().getDimensionPixelSize(R.dimen.dp30);
        // The layout is inflated before ButterKnife.bind so that rv_user and btn_more exist when
        // the bindings look them up.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_recommend_users, this);
        ButterKnife.bind(this);
        setPadding(0, dp15, 0, dp30);

        // The layout manager and spacing are set once here, while each bind only swaps the
        // adapter. This keeps item decorations from piling up when the card is bound again.
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvUser.setLayoutManager(linearLayoutManager);
        rvUser.addItemDecoration(new HorizontalSpaceDecoration(dp15));
    }


    public void bindModel(ComprehensiveModel comprehensiveModel, int position, Object... extras) {

        this.model = comprehensiveModel;

        // A plate_type of exactly "user" selects user.list; any other value falls back to
        // degree.list.
        List<ComprehensiveModel.User> datas = model.plate_type.equals("user") ? model.user.list : model.degree.list;

        CommonAdapter commonAdapter = new CommonAdapter<ComprehensiveModel.User>(getContext(),
                R.layout.item_home_recommend_user, datas) {
            @Override
            public void convert(ViewHolder holder, final ComprehensiveModel.User data) {
                // The avatar URL requests a 240x240 image, while the loader decodes it at 100x100.
                String url = ImageUrlUtil.getSizedUrl(data.avatar, 240, 240);
                SimpleDraweeView image = (SimpleDraweeView) holder.findView(R.id.homefellow_logoiv);
                TextView textView = holder.findView(R.id.btn_attention);
                // Default image parameters are set with the fixed gender value 1 before the image
                // loads.
                ViewUtil.setDefaultImgParamsByGender(image, 1);
                ImageLoadUtil.loadImage(image, url, 100, 100);

                holder.<TextView>setText2(R.id.homefellow_userNameTv, data.nickname);
                holder.<TextView>setText2(R.id.tv_reason, data.reason);

                // A missing or empty relation counts as not followed, the same as "not_concern";
                // any other value shows the selected, followed state.
                if (TextUtils.isEmpty(data.relation) || "not_concern".equals(data.relation)) {
                    // 未关注
                    textView.setSelected(false);
                    textView.setText("+ 关注");
                } else {
                    textView.setSelected(true);
                    textView.setText("已关注");
                }
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends code 303 to the host callback with the tapped user and the card's
                        // own position from bindModel, not the row index. The host does the actual
                        // follow work.
                        eventCallback.onEvent(303, position, data);

                    }
                });
            }
        };

        commonAdapter.setItemListener(new ItemEventListener() {

            public void openUserPage(ViewGroup parent, View view, ComprehensiveModel.User data,
                                     int position) {

                UserPageActivity.start(getContext(), data.id);
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                openUserPage(parent, view, (ComprehensiveModel.User) data, position);
            }

            public boolean onUserLongClick(ViewGroup parent, View view, ComprehensiveModel.User data,
                                           int position) {
                // Returning false leaves the long press unconsumed, so default handling continues.
                return false;
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return onUserLongClick(parent, view, (ComprehensiveModel.User) data, position);
            }
        });

        // A new adapter replaces the old one on each bind, so a recycled card shows the newly
        // bound list.
        rvUser.setAdapter(commonAdapter);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

    @OnClick(R.id.btn_more)
    public void onViewClicked() {
        // When checkLogin returns false, the add-friend screen is not opened.
        if (!UserUtil.checkLogin(getContext())) {
            return;
        }
        AddFriendActivity.start(getContext());
    }
}
