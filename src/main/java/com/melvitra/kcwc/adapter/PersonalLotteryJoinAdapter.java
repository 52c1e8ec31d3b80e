/*
 * Binds the lotteries a user has joined to list rows. createBinding inflates the row and sets a
 * root click handler that fetches the bound item at click time and passes it to ItemClickListener.
 * onBindItem writes the open-time text and a prize summary. From status, is_open and is_lucky it
 * also sets the waiting or ended text and the win/lose badge. For a won lottery it enables a
 * separate view that calls JinliLotteryListActivity.start3 directly instead of going through the
 * listener. Diffing keys on lottery_id and compares contents with equals.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.PersonalLotteryJoinBinding;
import com.melvitra.kcwc.friend.lottery.JinliLotteryListActivity;
import com.melvitra.kcwc.mvp.model.PersonalLottteryModel;

public class PersonalLotteryJoinAdapter extends PositionDataBoundListAdapter<PersonalLottteryModel.ListBean, PersonalLotteryJoinBinding> {

  private final DataBindingComponent bindingComponent;

  private final ItemClickListener itemClickListener;

  public PersonalLotteryJoinAdapter(DataBindingComponent bindingComponent,
                                    ItemClickListener itemClickListener) {

    this.bindingComponent = bindingComponent;
    this.itemClickListener = itemClickListener;
  }

  @Override
  protected PersonalLotteryJoinBinding createBinding(ViewGroup parent) {
    PersonalLotteryJoinBinding binding;
    if (bindingComponent != null) {
      binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_person_lottery_join, parent, false, bindingComponent);
    } else {
      binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_person_lottery_join, parent, false);
    }

    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        PersonalLottteryModel.ListBean item = binding.getItem();

        if(itemClickListener != null){
          itemClickListener.onItemClick(item);
        }
      }
    });

    return binding;
  }

  @Override
  protected void onBindItem(PersonalLotteryJoinBinding binding, final PersonalLottteryModel.ListBean item, int position) {
    binding.setItem(item);
    // open_type 2 is the manual-open case. Every other value shows open_time.
    if( item.open_type == 2 ) {
      binding.mDateView.setText("开奖：由发起者手动开奖");
    } else {
      binding.mDateView.setText("开奖：" + item.open_time);
    }
    // This uses money_coupon, not the money field the created-lottery list uses. With 50 and
    // coupons A and B the text is "奖品：价值￥50元，A; B". One coupon gives "奖品：价值￥50元，A", because only
    // the last title drops the separator.
    if (item.coupon_lists != null && !item.coupon_lists.isEmpty()) {
      int couponCount = item.coupon_lists.size();
      StringBuilder coupon = new StringBuilder();
      for (int i = 0; i < couponCount; i++) {
        // Both branches write the same prefix, so it appears exactly once whether there is one
        // coupon or several.
        if (i == 0 && i == (couponCount - 1)) {
          coupon.append("奖品：");
          coupon.append("价值￥").append(item.money_coupon).append("元，");
        } else if (i == 0) {
          coupon.append("奖品：");
          coupon.append("价值￥").append(item.money_coupon).append("元，");
        }

        if (i == (couponCount - 1)) {
          coupon.append(item.coupon_lists.get(i).title);
        } else {
          coupon.append(item.coupon_lists.get(i).title).append("; ");
        }
      }
      binding.mEditView.setText(coupon.toString());
    } else {
      binding.mEditView.setText("");
    }

    // Status 1 and unopened shows "waiting"; opened, no status, as a new row does. Status 3 has
    // ended, and the win/lose badge follows is_lucky.
    if (item.status == 1) {
      if (item.is_open == 0) {
        binding.mValuesView.setVisibility(View.INVISIBLE);
        binding.mMembersView.setText("等待开奖");
        binding.mMembersView.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.tv_ff7f2c));
        binding.mStatusView.setVisibility(View.INVISIBLE);
      } else {
        // Opened but still status 1 clears the members text. Its colour is left as an earlier bind
        // set it.
        binding.mValuesView.setVisibility(View.INVISIBLE);
        binding.mMembersView.setText("");
        binding.mStatusView.setVisibility(View.INVISIBLE);
      }
    } else if (item.status == 3) {
      if (item.is_lucky == 1) {
        binding.mValuesView.setBackgroundResource(R.drawable.bg_lottery_join_yes);
        binding.mValuesView.setText("已中奖");
        binding.mValuesView.setVisibility(View.VISIBLE);
        binding.mMembersView.setText("已结束");
        binding.mMembersView.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.tv_999999));
        binding.mStatusView.setVisibility(View.VISIBLE);
        // The listener is attached only in the won case. It passes id and money_coupon as strings,
        // plus name, taken from the item captured at this bind.
        binding.mStatusView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            JinliLotteryListActivity.start3(binding.getRoot().getContext(), item.id+"", item.money_coupon+"", item.name);
          }
        });
      } else {
        binding.mValuesView.setBackgroundResource(R.drawable.bg_lottery_join_no);
        binding.mValuesView.setText("未中奖");
        binding.mValuesView.setVisibility(View.VISIBLE);
        binding.mMembersView.setText("已结束");
        binding.mMembersView.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.tv_999999));
        binding.mStatusView.setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override
  protected boolean areItemsTheSame2(PersonalLottteryModel.ListBean oldItem, PersonalLottteryModel.ListBean newItem) {
    // Rows with the same lottery_id count as one entry; other field changes are left to equals.
    return oldItem.lottery_id == newItem.lottery_id;
  }

  @Override
  protected boolean areContentsTheSame2(PersonalLottteryModel.ListBean oldItem, PersonalLottteryModel.ListBean newItem) {
    return oldItem.equals(newItem);
  }

  public interface ItemClickListener {
    void onItemClick(PersonalLottteryModel.ListBean data);
  }

}
