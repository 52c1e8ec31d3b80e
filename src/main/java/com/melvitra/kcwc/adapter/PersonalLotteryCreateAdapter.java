/*
 * Binds the lotteries a user has created to list rows. createBinding inflates the row and attaches
 * one root click handler. That handler reads the item bound at click time, so a reused row reports
 * its latest item. onBindItem fills the open-time and prize text and shows whichever of the edit,
 * open-now and view-members buttons status, is_open and open_type allow. Every tap reaches a
 * single ActionListener with an action string: empty for the row itself, or the edit, open-now or
 * view-members label.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.LotteryCreateItemBinding;
import com.melvitra.kcwc.mvp.model.PersonalLottteryModel;

public class PersonalLotteryCreateAdapter extends PositionDataBoundListAdapter<PersonalLottteryModel.ListBean, LotteryCreateItemBinding> {

  private final DataBindingComponent bindingComponent;

  private final ActionListener actionListener;

  public PersonalLotteryCreateAdapter(DataBindingComponent bindingComponent,
                                      ActionListener actionListener) {

    this.bindingComponent = bindingComponent;
    this.actionListener = actionListener;
  }

  @Override
  protected LotteryCreateItemBinding createBinding(ViewGroup parent) {
    LotteryCreateItemBinding binding;
    if (bindingComponent != null) {
      binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_person_lottery_create, parent, false, bindingComponent);
    } else {
      binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_person_lottery_create, parent, false);
    }

    // This handler is set once per inflated view, not per bind. The item is fetched when tapped
    // because the row may have been rebound since it was created.
    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        PersonalLottteryModel.ListBean item = binding.getItem();

        if (actionListener != null) {
          actionListener.onAction(item, "");
        }
      }
    });

    return binding;
  }

  @Override
  protected void onBindItem(final LotteryCreateItemBinding binding, final PersonalLottteryModel.ListBean item, int position) {
    binding.setItem(item);
    // open_type 1 shows the scheduled open_time. Any other value shows the initiator-opens text.
    String open = "开奖：" + (item.open_type == 1 ? item.open_time : "由发起人开奖");
    binding.mOpenTimeView.setText(open);
    // With money 100 and coupons A and B the text is "奖品：价值￥100元，A; B; ". Every title gets a
    // trailing separator. A null or empty coupon list clears the text.
    if (item.coupon_lists != null && !item.coupon_lists.isEmpty()) {
      int couponCount = item.coupon_lists.size();
      StringBuilder coupon = new StringBuilder();
      for (int i = 0; i < couponCount; i++) {
        if (i == 0) {
          coupon.append("奖品：");
          coupon.append("价值￥").append(item.money).append("元，");
        }

        coupon.append(item.coupon_lists.get(i).title).append("; ");

      }
      binding.mPrizeView.setText(coupon.toString());
    } else {
      binding.mPrizeView.setText("");
    }

    // Status 1 and unopened: view members, plus open-now only for open_type 2. Status 1 and
    // opened, or status 3: view members only. Status 2: edit only.
    if (item.status == 1) {
      if(item.is_open == 0){
        binding.mEditButton.setVisibility(View.GONE);
        binding.mViewMembersButton.setVisibility(View.VISIBLE);
        if(item.open_type == 2) {
          binding.mOpenNowButton.setVisibility(View.VISIBLE);
        } else {
          binding.mOpenNowButton.setVisibility(View.GONE);
        }
      } else {
        binding.mEditButton.setVisibility(View.GONE);
        binding.mOpenNowButton.setVisibility(View.GONE);
        binding.mViewMembersButton.setVisibility(View.VISIBLE);
      }
    } else if (item.status == 3) {
      binding.mEditButton.setVisibility(View.GONE);
      binding.mOpenNowButton.setVisibility(View.GONE);
      binding.mViewMembersButton.setVisibility(View.VISIBLE);
    } else if (item.status == 2) {
      binding.mViewMembersButton.setVisibility(View.GONE);
      binding.mOpenNowButton.setVisibility(View.GONE);
      binding.mEditButton.setVisibility(View.VISIBLE);
    }

    // All three listeners are replaced on every bind so each captures the current item. A GONE
    // button keeps its listener but cannot be tapped.
    binding.mEditButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (actionListener != null) {
          actionListener.onAction(item, "编辑");
        }
      }
    });

    binding.mOpenNowButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (actionListener != null) {
          actionListener.onAction(item, "我要开奖");
        }
      }
    });

    binding.mViewMembersButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (actionListener != null) {
          actionListener.onAction(item, "查看参与人");
        }
      }
    });
  }

  @Override
  protected boolean areItemsTheSame2(PersonalLottteryModel.ListBean oldItem, PersonalLottteryModel.ListBean newItem) {
    // Rows with the same lottery_id count as one entry; changes in other fields are caught by
    // equals in the contents check.
    return oldItem.lottery_id == newItem.lottery_id;
  }

  @Override
  protected boolean areContentsTheSame2(PersonalLottteryModel.ListBean oldItem, PersonalLottteryModel.ListBean newItem) {
    return oldItem.equals(newItem);
  }

  public interface ActionListener {
    /**
     * The action string tells callers which control was tapped. Callers must compare it against
     * these exact labels, with the empty string meaning the row itself.
     */
    void onAction(PersonalLottteryModel.ListBean data, String action);
  }

}
