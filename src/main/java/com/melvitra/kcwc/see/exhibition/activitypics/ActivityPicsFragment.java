/*
 * Dialog fragment showing an event's photo album in a three-column grid. showDialog passes the
 * event id through arguments and onCreate reads it. initViews wires the binding, the grid and an
 * APFBuilder carrying that id, and initData loads the first page and feeds it to showPics. The
 * first successful response also fills the title and time header and keeps the topic that
 * publishTopic later opens in the essay editor. An error or a missing page shows the full-width
 * empty placeholder instead.
 */
package com.melvitra.kcwc.see.exhibition.activitypics;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.base.BaseBGARDialogFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.GirdItemDecoration;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.ExhibitEventPicsBinding;
import com.melvitra.kcwc.mvp.model.ExhibitionEventPicsModel;
import com.melvitra.kcwc.posting.PublishEssayActivity;
import com.melvitra.kcwc.see.basefragment.AlbumItemViewHolder;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 活动影像
 */

public class ActivityPicsFragment extends BaseBGARDialogFragment {


    public static void showDialog(FragmentManager fm, int param) {

        ActivityPicsFragment fragment = new ActivityPicsFragment();

        Bundle args = new Bundle();
        // Read back in onCreate under the same key; without arguments eventId stays 0.
        args.putInt("eventId", param);
        fragment.setArguments(args);

        fragment.show(fm, "ActivityPicsFragment");
    }

    APFBuilder picsBuilder;

    /**
     * Footer item shown by showEmpty; built once and reused.
     */
    EmptyViewHolder.EmptyViewData emptyBuilder = new EmptyViewHolder.EmptyViewData().setVisible(true).setActionText("没有图片咯");

    ExhibitEventPicsBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Returning early leaves eventId at its default of 0, which is then sent with the request.
        if (null == args) {
            return;
        }

        eventId = args.getInt("eventId", 0);
    }

    int eventId;

    ExhibitionEventPicsModel picsModel;

    @Override
    protected void initViews() {
        super.initViews();

        binding = (ExhibitEventPicsBinding) DataBindingUtil.bind(rootView);
        binding.setActivityPicsFragment(this);
        binding.recyclerView.setAdapter(adapter);

        int itemSpacing = ToastUtil.dip2px(context, 6.0F);
        binding.recyclerView.addItemDecoration(new GirdItemDecoration.Builder()
                .setBottomSpacing(itemSpacing)
                .setSpacing(itemSpacing)
                .setEdgeSpacing(itemSpacing)
                .build());

        // Three columns; the span lookup gives the empty placeholder all three so it fills the
        // row, while each image takes one.
        layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object item = adapter.getItem(position);
                if (item instanceof EmptyViewHolder.EmptyViewData) {
                    return 3;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);


        // Built here because it needs eventId from onCreate; page starts at defaultPage with 20
        // items per request.
        picsBuilder = new APFBuilder(this);
        picsBuilder.eventId = eventId;
        picsBuilder.page = defaultPage;
        picsBuilder.pageSize = 20;
    }

    GridLayoutManager layoutManager;

    @Override
    public MultiTypeAdapter createAdapter(MultiTypeAdapter adapter) {
        AlbumItemViewHolder.registerWith(this.adapter);
        EmptyViewHolder.register(this.adapter);

        this.adapter.setItemClickListener(AlbumItemViewHolder.AlbumItemWrapper.class, new HeaderAndFooterAdapter.ItemClickListener<AlbumItemViewHolder.AlbumItemWrapper>() {
            @Override
            public void onClick(AlbumItemViewHolder.AlbumItemWrapper item) {
                //打开查看原图界面
                ArrayList<String> urls = new ArrayList<String>();
                // Builds the viewer list from every album item in adapter order, skipping any
                // non-album entries.
                for (Object o : items) {
                    if (!(o instanceof AlbumItemViewHolder.AlbumItemWrapper)) {
                        continue;
                    }
                    AlbumItemViewHolder.AlbumItemWrapper item2 = (AlbumItemViewHolder.AlbumItemWrapper) o;
                    urls.add(item2.getItemUrl2());
                }

                // The start index is looked up in that list by the clicked item's getItemUrl
                // value.
                PhotoViewerActivity.startViewerAt(getActivity(), urls, urls.indexOf(item.item.getItemUrl()));
            }
        });
        return null;
    }

    @Override
    protected void initData() {
        // Reset to defaultPage each time, so a reload requests that page rather than a later one.
        picsBuilder.page = defaultPage;
        picsBuilder.getActivityPhotoStore(new ResultListener<ExhibitionEventPicsModel>() {

            @Override
            public void onValue(ExhibitionEventPicsModel value) {
                showPics(value);
            }

            @Override
            public void onText(String text) {
                // Errors of any kind are shown as an empty album; the message itself is not
                // displayed.
                showPics(null);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @Override
    public void onResume() {
        // Set before super.onResume(), so anything the base class runs during resume already sees
        // page 1.
        defaultPage = 1;
        super.onResume();
    }

    private void showPics(ExhibitionEventPicsModel value) {
        // The loading dialog and the refresh indicator are closed first, whatever the result.
        dismissLoadingDialog3();
        endRefreshing();

        if (null == value) {
            showData((List) null);
            return;
        }

        // Header fields are set only from the first non-null response; later responses leave them
        // and picsModel unchanged.
        if (null == picsModel) {
            picsModel = value;

            ViewUtil.setTextShow(binding.exhibitionTitle, picsModel.title);
            ViewUtil.setTextShow(binding.exhibitionTime, picsModel.startTime, " ~ ", value.endTime);
        }

        if (null == value.imgPage) {
            showData((List) null);
            return;
        }

        // Debug builds pad the list by appending the first image nine more times, e.g. 2 images
        // become 11.
        if(AppConfig.isDebug()){
            for (int i = 0; i < 9; i++) {
                value.imgPage.imglist.add(value.imgPage.imglist.get(0));
            }
        }

        showData(AlbumItemViewHolder.AlbumItemWrapper.wrapList(value.imgPage.imglist));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exhibit_event_pics;
    }

    @Override
    public void showEmpty() {
        // Clears loaded items and puts the placeholder in the footer, where getSpanSize gives it
        // the full row.
        items.clear();
        adapter.footerItems.clear();
        adapter.footerItems.add(emptyBuilder);
    }

    @Override
    public void showContent() {
        // Only removes the placeholder footer; items are left as they are.
        adapter.footerItems.clear();
    }


    public void closeDialog() {
        dismiss();
    }

    /**
     * 发布话题
     */
    public void publishTopic() {

        // Does nothing until a response with a topic has been stored in picsModel.
        if (null == picsModel || null == picsModel.topic) {
            return;
        }

        new PublishEssayActivity.LaunchBuilder()
                .setTopic(picsModel.topic)
                .start(context);
    }

}
