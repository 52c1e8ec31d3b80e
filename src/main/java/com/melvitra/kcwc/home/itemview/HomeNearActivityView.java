/*
 * Shows a white card with a nearby-activities carousel under a fixed label and an all-activities
 * button. It reuses the hot-topic layout but has a larger bottom padding. Each bindModel call
 * builds a new adapter over model.near_activity.list. Every row shows a cover, title, address,
 * tag, date range and an optional apply button. A tapped row opens exhibit detail by source_id for
 * exhibitions, and self-drive detail by id for everything else. The button opens the main screen
 * with the given action string.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.HorizontalSpaceDecoration;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.OvalImageView;

public class HomeNearActivityView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder<ComprehensiveModel> {

    ComprehensiveModel model;

    /**
     * Radius in pixels for the top cover corners, filled from R.dimen.dp3 at binding time.
     */
    @BindDimen(R.dimen.dp3)
    int          dp1;

    BaseRVAdapter.EventCallback eventCallback;

    @BindView(R.id.rv_community)
    RecyclerView rv;
    @BindView(R.id.label)
    TextView        label;
    @BindView(R.id.btn_more)
    TextView        btnMore;

    @Override
    public void bind(ComprehensiveModel data, int position, Object... params) {
     bindModel(data,position,params);
    }

    public HomeNearActivityView(Context context) {
        super(context);
        initView();
    }

    public HomeNearActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeNearActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Top padding and item spacing both use R.dimen.dp15, and the bottom padding uses
     * R.dimen.dp30. The label and button texts are set once here because bindModel never changes
     * them.
     */
    private void initView() {
        setBackgroundColor(Color.WHITE);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        int paddingBottom = getResources().getDimensionPixelSize(R.dimen.dp30);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_recommend_community, this);
        ButterKnife.bind(this);
        this.setPadding(0, padding, 0, paddingBottom);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new HorizontalSpaceDecoration(padding));
        label.setText("附近的活动");
        btnMore.setText("全部活动");

    }

    /**
     * data.near_activity must be non-null, because the adapter reads its list. Each bind replaces
     * the previous adapter with a new one.
     */
    public void bindModel(final ComprehensiveModel data, int position, Object... params) {
        model = data;

        final CommonAdapter<ComprehensiveModel.Activity>  adapter = new CommonAdapter<ComprehensiveModel.Activity> (getContext(),R.layout.item_home_recommend_activity,model.near_activity.list) {
            @Override
            public void convert(ViewHolder h, ComprehensiveModel.Activity data) {


                OvalImageView ivCover     = h.findView(R.id.iv_cover);
                TextView btnApply    =     h.findView(R.id.btn_apply);
                // Round only the top corners
                ivCover.setCornerRadii(dp1, dp1, 0, 0);
                // Requests a 750x500 variant of the cover, with the default cover shown while it
                // loads.
                Glide.with(HomeNearActivityView.this.getContext()).load(ImageUrlUtil.getImageUrlH(data.cover, 750, 500)).asBitmap().placeholder(R.drawable.img_default_cover).centerCrop().into(ivCover);

                h.setText2(R.id.tv_title,data.title);
                h.setText2(R.id.tv_address,data.address);
                h.setText2(R.id.tv_tag,data.tag_name);
                // The start and end values are joined with "至" exactly as received, with no
                // formatting.
                h.setText2(R.id.tv_date,data.start_time + "至" + data.end_time);
                // Rows are recycled, so both branches set visibility explicitly. Otherwise a
                // button hidden for one item would stay hidden when the row is reused for an item
                // that has button text.
                if (TextUtils.isEmpty(data.button)){
                    btnApply.setVisibility(GONE);
                }else{
                    btnApply.setText(data.button);
                    btnApply.setVisibility(VISIBLE);
                }

            }
        };


        adapter.setItemListener(new ItemEventListener<ComprehensiveModel.Activity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ComprehensiveModel.Activity item, int position) {
                handleItemClick(parent,view,item,position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ComprehensiveModel.Activity item, int position) {
                return handleItemLongClick(parent,view,item,position);
            }

            public void handleItemClick(ViewGroup parent, View view, final ComprehensiveModel.Activity item, int position) {

                // Exhibitions are opened by source_id, not id. Other activities use id and pass an
                // empty ExtraArg array.
                if (item.isExhibition()){
                    ExhibitDetailActivity.start(getContext(),item.source_id);
                }else{
                    SelfDriveDetailActivity.startWithIdAndOptions(getContext(),item.id,new  ModuleNavigator.ExtraArg[0]);
                }

            }

            // Returning false leaves long presses unconsumed.
            public boolean handleItemLongClick(ViewGroup parent, View view, ComprehensiveModel.Activity item, int position) {
                return false;
            }
        });
        rv.setAdapter(adapter);

    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCb) {
        this.eventCallback = eventCb;
    }

    /**
     * Uses the same action string as the hot-activity branch of the follow header.
     */
    @OnClick(R.id.btn_more)
    public void onViewClicked() {
        MainActivity.startWithAction(getContext(), "kcwc_action_to_main_friend_playcar");
    }
}
