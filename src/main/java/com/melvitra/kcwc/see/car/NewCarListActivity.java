/*
 * Shows the paged list of new-car launches for one event, with a filter bar on top and a share
 * menu in the title bar. The event id arrives as the "id" intent extra and is copied into an
 * ENCModel before the base class's onCreate runs. Filter callbacks write hall and factory fields
 * on that same model and call refresh(), and updateData() stamps the page number and asks the
 * model to load. Each result comes back through setLaunchData. That method feeds the list, fills
 * in the event name once and keeps one picture URL for sharing, which share() later reads together
 * with the last loaded CarLaunchModel.
 */
package com.melvitra.kcwc.see.car;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARefreshActivity;
import com.melvitra.kcwc.common.NavFilterViewBuilder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.viewholder.ListBottomViewHolder;
import com.melvitra.kcwc.databinding.NewCarLaunchBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.imui.ImRecordSender;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarLaunchModel;
import com.melvitra.kcwc.see.car.view.NewCarItemViewHolder;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.share.channel.ForwardFactory;
import com.melvitra.kcwc.share.event.SendToFriendsListener;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;

import me.drakeet.multitype.MultiTypeAdapter;

public class NewCarListActivity extends BaseBGARefreshActivity {
    NewCarLaunchBinding binding;
    ENCModel encModel;
    CarLaunchModel launchModel;

    private TextView eventNameView;

    private final int layoutId = R.layout.activity_new_car_launch;
    ListBottomViewHolder.BottomData loadMoreState = new ListBottomViewHolder.BottomData();
    private String goodsLinkUrl = "";
    private String eventName = "";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context; id is the event id,
     * which onCreate reads back with -1 when the extra is absent.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, NewCarListActivity.class);
        intent.putExtra("id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Builds the same intent as start() but leaves launching it to the caller.
     */
    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, NewCarListActivity.class);
        intent.putExtra("id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The model gets the event id and page size before super.onCreate runs; mPageSize is
        // turned into a string because the model keeps its paging fields as strings.
        encModel = new ENCModel(this);
        encModel.event_id = getIntent().getIntExtra("id",-1);
        encModel.pageSize = ""+mPageSize;
        super.onCreate(savedInstanceState);


        isTitleBar = true;
        binding = DataBindingUtil.setContentView(this, layoutId);

        // The bottom-state item is added as a footer only here; later it is shown or hidden by
        // flipping loadMoreState.visible rather than by adding or removing it.
        binding.recyclerView.setAdapter(multiTypeAdapter);
        multiTypeAdapter.footers.add(loadMoreState);

        new NavFilterViewBuilder(this, binding.navMenuLayout, R.array.nav_filter_values,
                encModel.event_id, new NavFilterViewBuilder.FilterCallback() {
            @Override
            public void onBrandSelected(Brand brand) {
                // A brand sets both the factory and its hall, replacing any hall chosen earlier,
                // before reloading.
                encModel.real_factory_id = "" + brand.factoryId;
                encModel.hall_id = brand.hallId;
                refresh();
            }

            @Override
            public void onItemSelected(DataItem item) {
                encModel.hall_id = "" + item.id;

                // An item id of 0 or below also clears the factory, so id 0 queries hall "0" with
                // no factory; a positive id keeps any factory chosen earlier.
                if (item.id <= 0) {
                    encModel.real_factory_id = "";
                }
                refresh();
            }
        }, "1");
        refresh();
    }

    @Override
    protected void titleBarCallback(ImageButton titleInto, FunctionView intoRight, TextView title) {
        backEvent(titleInto);
        title.setText(R.string.new_car_launch);
        intoRight.setImageResource(R.drawable.icon_more);

        // eventName may still be blank here; setEventName fills this view once the first result
        // arrives.
        eventNameView= (TextView) findViewById(R.id.eventName);
        ViewUtil.setTextShow(eventNameView,eventName);
        intoRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    @Override
    public MultiTypeAdapter injectAdapter(MultiTypeAdapter adapter) {
        NewCarItemViewHolder.register(adapter);
        ListBottomViewHolder.register(adapter);
        return null;
    }

    @Override
    public void updateData() {
        // The page index goes to the model as a string. On page 1 the footer is hidden again, so a
        // noMore() from an earlier pass does not linger after a refresh. A plain text reply is
        // handled like an empty result.
        showLoadingDialog();
        encModel.page = "" + mPageIndex;
        if (mPageIndex == 1) {
            loadMoreState.visible = false;
        }
        encModel.loadNewCarsDatas(new ResultListener<CarLaunchModel>() {
            @Override
            public void onText(String value) {
                setLaunchData(null);
            }

            @Override
            public void onValue(CarLaunchModel data) {
                setLaunchData(data);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Stores the result for the share action, closes the loading state, then fills the list,
     * passing null to setData when there is no result. The event name and the share picture are
     * each set only while still blank, so both keep the first values found. For example, once page
     * 1 supplies a picture, later pages do not replace it.
     */
    private void setLaunchData(final CarLaunchModel launch) {
        launchModel = launch;

        dismissLoadingDialog();
        stopRefreshAll();
        if (launch == null) {
            setData(null);
            return;
        }
        if (HtmlFontUtil.isBlankText(eventName)) {
            setEventName(launch.eventName);
        }
        setData(launch.lists);
        if (!HtmlFontUtil.isBlankText(goodsLinkUrl)) {
            return;
        }

        // Returns when the first item is missing or has no pictures; goodsLinkUrl then stays blank
        // and the next loaded page gets another chance.
        if(launch.lists == null || launch.lists.size()<=0 || launch.lists.get(0) == null || ListUtils.isEmpty(launch.lists.get(0).imgs)){
            return;
        }
        // Share image comes from the first picture of the first item
        goodsLinkUrl = launch.lists.get(0).imgs.get(0).linkUrl;

    }

    private void setEventName(String eventName) {
        this.eventName = eventName;
        ViewUtil.setTextShow(eventNameView,eventName);

    }

    @Override
    public void setIsEmpty() {
        // Swaps the list for the empty layout; setHasData reverses the swap.
        ViewUtil.setGone(binding.refreshLayout);
        ViewUtil.setVisible(binding.emptyLayout);

    }


    @Override
    public void setHasData() {
        ViewUtil.setVisible(binding.refreshLayout);
        ViewUtil.setGone(binding.emptyLayout);
    }


    @Override
    public void noMore() {
        // Only the footer's flag changes, not the adapter's items, so the whole adapter is redrawn
        // to show it.
        loadMoreState.visible = true;
        multiTypeAdapter.notifyDataSetChanged();
    }

    private void share() {
        // The title is the event name plus a fixed suffix, and the image comes from goodsLinkUrl,
        // which stays blank until a page with pictures has loaded.
        String shareTitle=eventName+"-新车发布";
        ShareFactory.createShare(CommonBoardShare2.class)
                .setShareTargets(mRes.getStringArray(R.array.global_nav_values5))
        .shareLinkWithImageUrl(this,getAwardForwardUrl(),shareTitle + "|看车玩车","更多新车发布，尽在看车玩车！",ImageUrlUtil.shareImageUrl(goodsLinkUrl),
                new CommonBoardShare2.BoardAction() {
                    @Override
                    public void run() {
                        // Before the first load there is no share_data, so forwarding does
                        // nothing.
                        if (launchModel == null) {
                            return;
                        }
                        ForwardFactory.newOrgForward().setShareData(launchModel.share_data).forward(mContext);
                    }
                },new SendToFriendsListener() {
                    @Override
                    public void sendToFriends() {
                        // Sending to friends passes the event id with link type "newcar_list".
                        new ImRecordSender().setDetailIdInt(encModel.event_id).setDetailLinkType("newcar_list")
                                .start(mContext);
                    }
                });

    }


    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }


    @Override
    public String defaultShareUrl() {
        // The event's new-car URL, built from the same event id that drives the list.
        return ShareUrls.newCarsUrl(mContext,encModel.event_id);
    }


}
