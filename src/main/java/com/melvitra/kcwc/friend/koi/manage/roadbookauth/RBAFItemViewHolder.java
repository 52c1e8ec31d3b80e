/*
 * Renders one road-book authorisation row and handles taps on it. bindItem stores the item in a
 * field, because the row click listener and the public open methods read it later. The layout
 * receives the holder itself through setItem, so those methods can be called from the layout. Each
 * bind first fills the cover, title and initiator, then hides four status views and shows or
 * labels only the ones that match item.status. In mock mode, placeholder content and an unguarded
 * click are used instead.
 */
package com.melvitra.kcwc.friend.koi.manage.roadbookauth;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.RoadBookAuthItemBinding;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.authbook.AuthBookFragment;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail.RoadBookDetailFragment;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class RBAFItemViewHolder extends BaseMultiTypeViewHolder {
    RoadBookAuthItemBinding binding;
    /**
     * The most recently bound item; views are recycled, so this always refers to the row's current
     * data.
     */
    RoadBookAuthItem item;

    @Override
    public void bind(Object obj) {
        bindItem((RoadBookAuthItem)obj);
    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.fragment_koi_manage_auth_road_item, RBAFItemViewHolder.class);
    }

    public RBAFItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        // Passing the holder into the binding lets layout expressions call openRoadbook,
        // openAuthBook and openDetail.
        binding.setItem(this);
    }

    public void bindItem(RoadBookAuthItem item) {
        this.item = item;

        if (bindMockData()) return;

        // initiatorView receives the title, and nameView receives the nickname after a fixed
        // prefix.
        binding.coverView.setImageURI(ImageUrlUtil.getImageUrl(this.item.cover));
        ViewUtil.setTextShow(binding.initiatorView, this.item.title);
        ViewUtil.setTextShow(binding.nameView, "发起人：", this.item.nickname);

        // All four status views are hidden first because holders are reused; without this, a row
        // could keep views that a previous item's status had made visible.
        ViewUtil.setGone(binding.titleView, binding.actionView, binding.contentView, binding.statusView);

        /**
         * 状态：2已拒绝，3已退出，4已删除
         */
        switch (this.item.status) {
            // Status 0 shows only titleView, and status 1 shows contentView and statusView;
            // statuses 2–4 write a label into actionView. Any other value leaves all four hidden.
            case 0:
                ViewUtil.setVisible(binding.titleView);
                break;

            case 1:
                ViewUtil.setVisible(binding.contentView, binding.statusView);
                break;

            case 2:
                ViewUtil.setTextShow(binding.actionView, "已拒绝");
                break;

            case 3:
                ViewUtil.setTextShow(binding.actionView, "已退出");
                break;
            case 4:
                ViewUtil.setTextShow(binding.actionView, "已删除");
                break;
        }

        // The listener is replaced on every bind and reads the item field when clicked, so it
        // always acts on the current row.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with status 4 ignore taps.
                if (RBAFItemViewHolder.this.item.status == 4) return;
                openRoadbook();
            }
        });
    }

    public void openRoadbook() {
        // A bookId of 0 passes this check and only negative ids are rejected, unlike openAuthBook,
        // which also rejects 0.
        if (item == null || item.bookId < 0) return;
        GotoModuleUtils.openContentModule(getContext(), "roadbook", item.bookId);
    }

    private boolean bindMockData() {
        if (!AppConfig.isMockMode()) return false;
        binding.coverView.setImageURI(AppConfig.mockImageUrl());
        ViewUtil.setTextShow(binding.initiatorView, AppConfig.mockText());
        ViewUtil.setTextShow(binding.nameView, "发起人：" + AppConfig.mockText());
        // Increments a shared counter on each mock bind.
        AppConfig.mockCount++;

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoModuleUtils.openContentModule(getContext(), "roadbook", item.bookId);

            }
        });

        return true;
    }

    public void openAuthBook() {
        // Both a missing item and an id of 0 or below stop the dialog from opening; the id is
        // passed as a string.
        if (item == null || item.id <= 0) return;
        AuthBookFragment.show16(ViewUtil.getFragmentManager(getContext()), String.valueOf(item.id));
    }

    public void openDetail() {
        ToastUtil.debug(getContext(), "onClickTakePartIn");
        // The book id is passed as a string together with the fixed value 1.
        RoadBookDetailFragment.start(ViewUtil.getFragmentManager(getContext()), String.valueOf(item.bookId),
            1);
    }

    @Override
    public void clearViewState() {
    }

    /**
     * Unknown JSON fields are ignored; id identifies the authorisation record, and book_id
     * identifies the road book that is opened.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoadBookAuthItem {
        @JsonProperty("id")
        public int id;
        @JsonProperty("title")

        public String title;
        @JsonProperty("cover")

        public String cover;
        @JsonProperty("status")

        public int status;

        @JsonProperty("book_id")
        public int bookId;
        @JsonProperty("create_by")
        public int createBy;
        @JsonProperty("nickname")
        public String nickname;
    }
}
