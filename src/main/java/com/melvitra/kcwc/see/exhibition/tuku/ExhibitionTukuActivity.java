/*
 * Shows a paged grid of one exhibition's photos with type tabs and hall and brand filters, plus
 * share and post actions. Tabs and the filter bar write query fields into the shared TukuModel and
 * call refresh. updateData requests the page in mPageIndex, and results come back through a
 * ResultListener to showData, which fills the grid via setData. exhibitionInfo keeps the first
 * non-null detail and feeds share, showPostWindow and the close button's visibility.
 */
package com.melvitra.kcwc.see.exhibition.tuku;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARefreshActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.NavFilterViewBuilder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.viewholder.OnPicWithWHHolder;
import com.melvitra.kcwc.common.viewholder.TabViewHolder;
import com.melvitra.kcwc.databinding.ExhibitionTukuBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.Image;
import com.melvitra.kcwc.mvp.model.ImgItem;
import com.melvitra.kcwc.see.BeatutyPhotoGalleryActivity;
import com.melvitra.kcwc.see.basefragment.AlbumItemViewHolder;
import com.melvitra.kcwc.see.basefragment.PostSelectWindow;
import com.melvitra.kcwc.share.channel.ForwardFactory;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import me.drakeet.multitype.MultiTypeAdapter;

public class ExhibitionTukuActivity extends BaseBGARefreshActivity {
    /**
     * Read from the "id" extra, 0 when it is missing; sent as event_id and used in the share URL.
     */
    int exhibitionId;
    /**
     * Set from the first non-null response only; later pages do not replace it.
     */
    ExhibitionDetail exhibitionInfo;
    ExhibitionTukuBinding binding;
    TukuModel model;
    GridLayoutManager layoutManager;
    int itemSpace;
    /**
     * Maps each tab label to its is_type code; insertion order gives the tab order.
     */
    LinkedHashMap<String, String> tabTypeCodes;
    /**
     * Placeholder that setIsEmpty puts in the header list when no images come back.
     */
    EmptyViewHolder.EmptyViewData emptyItem = new EmptyViewHolder.EmptyViewData()
            .setActionText("暂无相关图片")
            .setVisible(true);

    public static void start(Context context, int exhibitionId) {
        Intent intent = new Intent(context, ExhibitionTukuActivity.class);
        intent.putExtra("id", exhibitionId);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, int exhibitionId) {
        Intent intent = new Intent(context, ExhibitionTukuActivity.class);
        intent.putExtra("id", exhibitionId);
        return intent;
    }

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView functionView, TextView titleTV) {
        backEvent(backButton);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so the id is already set while the base class sets up.
        exhibitionId = getIntent().getIntExtra("id", 0);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_exhibiton_tuku);
        // initViews needs the layout set above, because it binds the view with id root.
        initViews();
        refresh();
    }

    Activity getActivity() {
        return this;
    }

    @Override
    public void updateData() {
        // The page index goes out as text, e.g. page 2 becomes "2".
        model.page = "" + mPageIndex;
        // The first page blocks with a dialog; later pages show the load-more indicator instead.
        if (mPageIndex == 1) {
            showLoadingDialog();
        } else {
            showLoadingMore(binding.getRoot());
        }

        model.getEventimg(new ResultListener<ExhibitionDetail>() {
            @Override
            public void onText(String text) {
                dismissLoadingDialog();
                stopRefreshAll();
                // A failed first page closes the screen half a second later and shows the message;
                // a failed later page only stops the refresh indicators.
                if (mPageIndex == 1) {
                    binding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            ToastUtil.show(getActivity(), text);
                        }
                    }, 500L);
                }
            }

            @Override
            public void onValue(ExhibitionDetail data) {
                showData(data);
            }

            @Override
            public void onFailure(String message) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void showData(ExhibitionDetail data) {
        // Only the first non-null response is kept, so share and the post window use the detail
        // from the first successful page.
        if (exhibitionInfo == null) {
            exhibitionInfo = data;
        }
        // The close button appears only when a topic exists, the same condition showPostWindow
        // checks.
        ViewUtil.setVisible((exhibitionInfo != null && exhibitionInfo.topic != null), binding.closeButton);

        dismissLoadingDialog();
        stopRefreshAll();
        ViewUtil.setVisible(binding.getRoot());

        // A null page clears the grid and leaves the event name and cover as they were.
        if (data == null) {
            setData(null);
            return;
        }

        setData(AlbumItemViewHolder.AlbumItemWrapper.wrapList(data.images));

        ViewUtil.setTextShow(binding.eventName, data.eventName);

        binding.onePicHwView.getOnPicWithWHHolder().bindPic(new OnPicWithWHHolder.PicItem(data));
    }


    @Override
    public void setIsEmpty() {
        // Leaves the empty placeholder as the only header; setHasData clears it again.
        multiTypeAdapter.headers.clear();
        multiTypeAdapter.headers.add(emptyItem);
    }

    @Override
    public void setHasData() {
        multiTypeAdapter.headers.clear();
    }

    public void initViews() {
        binding = DataBindingUtil.bind(getWindow().getDecorView().getRootView().findViewById(R.id.root));
        binding.onePicHwView.setOnPicWithWHHolder(new OnPicWithWHHolder(binding.onePicHwView.getRoot()));
        model = new TukuModel(this);
        // Filtering starts with this exhibition and 30 images per page.
        model.event_id = exhibitionId + "";
        model.pageSize = "30";

        binding.setActivity(this);
        binding.recyclerView.setAdapter(multiTypeAdapter);

        itemSpace = ToastUtil.dpToPx(getActivity(), 3.0f);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets 3 dp on all four sides, so neighbours sit 6 dp apart.
                outRect.set(itemSpace, itemSpace, itemSpace, itemSpace);
            }
        });


        binding.refreshLayout.setIsShowLoadingMoreView(true);
        // Pull-down refresh is off; besides load-more, reloads come from refresh calls made in
        // code.
        binding.refreshLayout.setPullDownRefreshEnable(false);
        // The cast assumes the layout gives the RecyclerView a GridLayoutManager.
        layoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // While the empty placeholder header is present, every position takes the full
                // row; otherwise each image takes one span.
                return multiTypeAdapter.headers.isEmpty() ? 1 : layoutManager.getSpanCount();
            }
        });


        new NavFilterViewBuilder(getActivity(), binding.getRoot(),
                R.array.nav_filter_values,
                exhibitionId, new NavFilterViewBuilder.FilterCallback() {
            @Override
            public void onBrandSelected(Brand brand) {
                model.hall_id = brand.hallId;
                model.brand_id = String.valueOf(brand.brandId);
                refresh();
            }

            @Override
            public void onItemSelected(DataItem dataItem) {
                model.hall_id = "" + dataItem.id;
                // An id of 0 or below also drops the brand filter, e.g. id 0 sends hall_id "0"
                // with an empty brand_id.
                if (dataItem.id <= 0) {
                    model.brand_id = "";
                }
                refresh();
            }
        }, "1");


        initTabs();
        if (checkLogin()) {
            return;
        }
    }

    @Override
    public MultiTypeAdapter injectAdapter(MultiTypeAdapter adapter) {
        EmptyViewHolder.register(multiTypeAdapter);
        AlbumItemViewHolder.registerWith(multiTypeAdapter);

        multiTypeAdapter.setItemClickListener(AlbumItemViewHolder.AlbumItemWrapper.class, new HeaderAndFooterAdapter.ItemClickListener() {
            @Override
            public void onClick(Object object) {
                openGallery((AlbumItemViewHolder.AlbumItemWrapper) object);
            }

            public void openGallery(AlbumItemViewHolder.AlbumItemWrapper photoItem) {
                try {
                    ArrayList<ImgItem> imageList = new ArrayList<>();
                    // Only wrappers that hold an Image give a URL; other items are left out of the
                    // gallery list.
                    for (Object photoItemTmp : mItems) {
                        if (photoItemTmp instanceof AlbumItemViewHolder.AlbumItemWrapper) {
                            AlbumItemViewHolder.AlbumItemWrapper tmp = (AlbumItemViewHolder.AlbumItemWrapper) photoItemTmp;

                            if (tmp.item instanceof Image) {
                                ImgItem imgItem = new ImgItem();
                                imgItem.linkUrl = ((Image) tmp.item).getItemUrl();
                                imageList.add(imgItem);
                            }

                        }
                    }

                    // The start position is the clicked wrapper's index in mItems.
                    BeatutyPhotoGalleryActivity.start(getActivity(), mItems.indexOf(photoItem), imageList);

                } catch (Throwable e) {
                    // Any error while building the list is printed, and the click does nothing
                    // more.
                    e.printStackTrace();
                }
            }

        });
        return null;
    }

    private boolean checkLogin() {
        if (!AppConfig.isLogin()) {
            return false;
        }
        return true;
    }


    public void close() {
        finish();
    }

    public void share() {
        // Share needs the detail from a successful load; until then it shows a toast and returns.
        if (exhibitionInfo == null) {
            ToastUtil.show(mContext, "数据加载失败！");
            return;
        }
        String title = exhibitionInfo.eventName + "展会图库";
        String forwardUrl = getAwardForwardUrl();
        String content = "更多新车发布，尽在看车玩车！";
        String imageUrl = ImageUrlUtil.buildCoverUrl(exhibitionInfo.coverUrl);

        String[] subTargets = mRes.getStringArray(R.array.global_navme_values8);

        new CommonBoardShare2()
                .setAnchorView(binding.getRoot())
                .setSubShareTargets(mRes.getStringArray(R.array.open_share_type_dynamic2))
                .setShareTargets(subTargets)
                .shareLinkWithImageUrl(getActivity(), forwardUrl, title, content, imageUrl,
                        new CommonBoardShare2.BoardAction() {
                            @Override
                            public void run() {
                                // The board's extra action forwards the raw shareData from the
                                // response.
                                ForwardFactory.newOrgForward()
                                        .setPayload(exhibitionInfo.shareData)
                                        .share(getActivity());
                            }
                        });

    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }

    @Override
    public String defaultShareUrl() {
        // E.g. exhibition 12 shares the path /watch/event/pic/12 through ShareUrls.urlWithSpm.
        return ShareUrls.urlWithSpm(getActivity(), "/watch/event/pic/" + exhibitionId);
    }

    private void initTabs() {
        // LinkedHashMap keeps the order below, so tab 0 is 全部, with code "0".
        tabTypeCodes = new LinkedHashMap<>();
        tabTypeCodes.put("全部", "0");
        tabTypeCodes.put("新车", "2");
        tabTypeCodes.put("模特", "6");
        tabTypeCodes.put("展车", "1");
        tabTypeCodes.put("现场", "4");

        ViewUtil.setVisible(binding.tabLayout);

        for (String tag : tabTypeCodes.keySet()) {
            ToastUtil.log("showTag", tag);
            binding.tabLayout.addTab(binding.tabLayout.newTab()
                    .setCustomView(TabViewHolder.create(getActivity(), tag)).setTag(tag));
        }
        // The listener below is attached only after the tabs are added, so tab 0's custom view is
        // marked selected here.
        TabViewHolder tabViewHolder = (TabViewHolder) TabViewHolder.getViewHolder(binding.tabLayout.getTabAt(0).getCustomView());
        tabViewHolder.setSelectedState(true);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String tag = (String) tab.getTag();
                // The tag is the tab's label, which maps to the is_type code sent with the next
                // request.
                model.is_type = tabTypeCodes.get(tag);
                refresh();
                TabViewHolder tabViewHolder = (TabViewHolder) TabViewHolder.getViewHolder(tab.getCustomView());
                tabViewHolder.setSelectedState(true);
                ToastUtil.log("showTag onTabSelected", tag);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ToastUtil.log("showTag onTabUnselected", tab.getTag());
                TabViewHolder tabViewHolder = (TabViewHolder) TabViewHolder.getViewHolder(tab.getCustomView());
                tabViewHolder.setSelectedState(false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void showPostWindow() {
        // Opens the post picker only once the loaded detail has a topic.
        if (exhibitionInfo != null && exhibitionInfo.topic != null) {
            new PostSelectWindow(this, exhibitionInfo.topic.idX, exhibitionInfo.topic.title)
                    .showAtLocation(binding.layoutRoot, Gravity.BOTTOM, 0, 0);
        }
    }

}
