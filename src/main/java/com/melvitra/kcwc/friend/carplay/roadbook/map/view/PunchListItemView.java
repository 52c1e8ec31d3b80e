/*
 * Shows up to five punch records of a road book as a ranked list, with an empty-state text when
 * there are none. setData fills the adapter from data.punchLists and binds this holder to the
 * layout. Each row is a PunchListItemHolder that draws the user's avatar and nickname, a count or
 * custom texts, and a rank badge taken from its adapter position. onClickMore opens
 * DakaDialogFragment with the book and road book ids.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.view;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.RoadMapDakaListBinding;
import com.melvitra.kcwc.databinding.RoadMapDakaListItemBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.daka.DakaDialogFragment;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class PunchListItemView extends AbstractBindingHolder<RoadMapDakaListBinding, RoadbookDetail> {

    public PunchListItemView(RoadMapDakaListBinding binding) {
        super(binding);
        adapter = new HeaderAndFooterAdapter();
        // Registers the row holder on the adapter before the adapter is attached to the recycler
        // view.
        PunchListItemHolder.register(adapter);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row except the last gets dp20 below it, so the spacing sits only between
                // rows.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    //vertical
                    outRect.bottom =0;
                } else {

                    outRect.bottom =(int) context.getResources().getDimension(R.dimen.dp20);
                }
            }
        });
    }

    /**
     * Cap on rows copied from punchLists; the more button checks punchCount against the literal 5
     * on its own.
     */
    public static final  int MAX_SHOWN = 5;
    @Override
    public void setData(RoadbookDetail item) {
        super.setData(item);
        ViewUtil.setVisible(binding.getRoot());
        // The empty state keeps the root visible, shows nullText and hides the list instead of
        // hiding the whole section.
        if (data == null || ListUtils.isListEmpty(data.punchLists)) {
            ViewUtil.setVisible(binding.getRoot());
            ViewUtil.setVisible(binding.nullText);
            ViewUtil.setGone(binding.recyclerView);
            return;
        }

        ViewUtil.setGone(binding.nullText);
        ViewUtil.setVisible(binding.recyclerView);

        binding.setPunchListItem(this);
        // The adapter's list is refilled in place, then notifyDataSetChanged redraws the rows.
        adapter.getDataList().clear();
        adapter.getDataList().addAll(takeFirst(data.punchLists, MAX_SHOWN));
        adapter.notifyDataSetChanged();

        // The more button shows only when the total punchCount is above 5; for example 6 punches
        // show five rows plus the button, while exactly 5 leaves it hidden.
        ViewUtil.setVisible(data.punchCount > 5, binding.dakaButton);
    }

    public static class PunchListItemHolder extends BaseMultiTypeViewHolder {
        RoadMapDakaListItemBinding binding;

        /**
         * Icons for the first three ranks, indexed directly by adapter positions 0 to 2.
         */
        final int[] badgeIcons = new int[]{R.drawable.icon_honer_gold, R.drawable.icon_honer_silver,
                R.drawable.icon_honer_bronze};

        @Override
        public void bind(Object item) {
            bindItem((RoadbookDetail.PunchItem) item);
        }

        public static void register(MultiTypeAdapter adapter) {
            inject(adapter, R.layout.fragment_road_map_daka_list_item, PunchListItemHolder.class);
        }

        public PunchListItemHolder(View rootView) {
            super(rootView);
            binding = DataBindingUtil.bind(rootView);
            // Attaches one UserHeadViewHolder per row view, so bindItem can reuse it through
            // getViewHolder on every bind.
            binding.userHeadIcon.setViewHolder(new UserHeadViewHolder(binding.userHeadIcon.getRoot()));
        }

        public void bindItem(RoadbookDetail.PunchItem item) {
            // Rows without an item or user info are hidden; the visibility is set back to VISIBLE
            // on the next valid bind, because row views are recycled.
            if (item == null || item.userInfo == null) {
                itemView.setVisibility(View.GONE);
                return;
            }

            itemView.setVisibility(View.VISIBLE);
            UserHeadViewHolder.UserHeadViewBean userHeadViewBean = new UserHeadViewHolder.UserHeadViewBean()
                .setUserId(item.userInfo.userId).setAvatarUrl(item.userInfo.avatar);
            binding.userHeadIcon.getViewHolder().render(userHeadViewBean);

            ViewUtil.setTextShow(binding.userName, item.userInfo.nickname);

            // Checked items show the upperText and belowText from the item; others show the count,
            // for example punchCount 4 gives "4次打卡".
            if (item.checked) {
                ViewUtil.setTextShow(binding.dakaTimes, item.upperText);
                ViewUtil.setTextShow(binding.lowerText, item.belowText);
            } else {
                ViewUtil.setTextShow(binding.dakaTimes, item.punchCount+"次打卡");
            }

            updateRankBadge();
        }

        private void updateRankBadge() {
            // Positions 0–2 get a badge icon; from 3 on, the rank (position + 1) is shown as
            // text.
            int position = getAdapterPosition();

            // Exactly one of the icon and the number is visible for a given position; for example
            // position 1 shows the second icon and position 3 shows the text "4".
            binding.orderIcon.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
            binding.orderNum.setVisibility(position >= 3 ? View.VISIBLE : View.GONE);

            if (position < 3) {
                binding.orderIcon.setImageResource(badgeIcons[position]);
            } else {
                binding.orderNum.setText("" + (position + 1));
            }
        }

        @Override
        public void clearViewState() {

        }

    }

    /**
     * Reads data without a null check, so setData must already have set data; the ids are passed
     * to the dialog as strings.
     */
    public void onClickMore() {
        ToastUtil.debug("onClickMore", data.bookId);

        DakaDialogFragment.showWithIds(ViewUtil.getFragmentManager(binding.getRoot().getContext())
            , String.valueOf(data.bookId), String.valueOf(data.roadbookId)
        );
    }
}
