/*
 * Shows a room's prize list in a RecyclerView inside its binding. The constructor attaches a
 * HeaderAndFooterAdapter with PrizeItemViewHolder registered. setData copies RoomInfo.getPrizeList
 * into that adapter and hides the whole root when there is nothing to show. In test mode, setData
 * first replaces the prize group with twenty generated items.
 */
package com.melvitra.kcwc.me.yaoyiyao.takepartin;

import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.ActivityPrizeListBinding;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ScreenUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

/**
 * Describe: 房间信息
 */

public class RoomInfoViewHolder
    extends AbstractBindingHolder<ActivityPrizeListBinding,
    RoomInfoModel.RoomInfo> {

  /**
   * Created once with the holder. Its items are replaced on each setData call that has prizes.
   */
  HeaderAndFooterAdapter adapter5 = new HeaderAndFooterAdapter();

  public RoomInfoViewHolder(ActivityPrizeListBinding binding) {
    super(binding);
    binding.recyclerView.setAdapter(adapter5);
    ScreenUtil.getInstance(context);
    binding.recyclerView.setNestedScrollingEnabled(true);
    ToastUtil.log(binding.recyclerView.getLayoutParams().height);
    binding.recyclerView.invalidate();
    PrizeItemViewHolder.register(adapter5);
  }

  @Override public void setData(RoomInfoModel.RoomInfo data) {
    super.setData(data);
    if (AppConfig.isTestMode()) {
      // Overwrites prizeGroup on the passed RoomInfo itself, so the caller's object is changed
      // too.
      data.prizeGroup = new ArrayList<>();
      for (int i = 0; i < 20; i++) {
        PrizeItemViewHolder.PrizeItem item = new PrizeItemViewHolder.PrizeItem();
        item.pic = AppConfig.getTestImageUrl();
        item.rankName = AppConfig.getTestText();
        item.prizeNumber = "1";
        item.material = AppConfig.getTestText();
        data.prizeGroup.add(item);
      }
    }
    // Also catches the null that getPrizeList returns once the wheel status exceeds 3, hiding the
    // whole section.
    if (this.data != null && !ListUtils.isListEmpty(this.data.getPrizeList())) {
      // Clearing before addAll keeps repeated setData calls from piling up duplicate rows.
      adapter5.getItems().clear();
      adapter5.getItems().addAll(this.data.getPrizeList());
      adapter5.notifyDataSetChanged();
      ViewUtil.setVisible(binding.getRoot());
      return;
    }
    ViewUtil.setGone(binding.getRoot());
  }
}
