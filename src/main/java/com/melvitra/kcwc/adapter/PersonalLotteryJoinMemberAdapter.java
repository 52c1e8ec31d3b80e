/*
 * Binds lottery participants to list rows. Each row shows the nickname with an optional phone
 * number, the join time followed by how the person joined, an avatar and a VIP badge.
 * createBinding sets one root click handler that fetches the currently bound item and sends it to
 * ItemClickListener. getJoinTypeLabel turns act_type into the label appended to the time. Diffing
 * keys on uid and compares contents with equals.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.LotteryJoinMemberItemBinding;
import com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class PersonalLotteryJoinMemberAdapter extends PositionDataBoundListAdapter<LotteryJoinMembersModel.ListBean, LotteryJoinMemberItemBinding> {

  private final DataBindingComponent bindingComponent;

  private final ItemClickListener itemClickListener;

  public PersonalLotteryJoinMemberAdapter(DataBindingComponent bindingComponent,
                                    ItemClickListener itemClickListener) {

    this.bindingComponent = bindingComponent;
    this.itemClickListener = itemClickListener;
  }

  @Override
  protected LotteryJoinMemberItemBinding createBinding(ViewGroup parent) {
    LotteryJoinMemberItemBinding binding;
    if (bindingComponent != null) {
      binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_lottery_join_data, parent, false, bindingComponent);
    } else {
      binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_lottery_join_data, parent, false);
    }

    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The item is read when tapped, not captured at creation, because the row may have been
        // rebound to another participant.
        LotteryJoinMembersModel.ListBean item = binding.getItem();

        if(itemClickListener != null){
          itemClickListener.onItemClick(item);
        }
      }
    });

    return binding;
  }

  @Override
  protected void onBindItem(final LotteryJoinMemberItemBinding binding, final LotteryJoinMembersModel.ListBean item, int position) {
    binding.setItem(item);
    // A null or empty tel omits the brackets: nickname "A" with tel "123" gives "A(123)", and with
    // no tel it gives "A".
    binding.mNicknameView.setText( item.nickname + ( TextUtils.isEmpty(item.tel) ? "" : "(" + item.tel + ")" ) );
    // The label is appended with no separator, so create_time "T" with act_type 2 gives "T点赞参与".
    binding.mCreateTimeView.setText(item.create_time + getJoinTypeLabel(item.act_type));
    // ImageUrlUtil is asked for a 76×76 sized URL, which is then parsed into a Uri for the avatar
    // view.
    binding.mAvatarView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.avatar, 76, 76)));

    // Only is_vip 1 shows the badge. Any other value hides it while keeping its space, so the row
    // layout does not shift.
    if( item.is_vip == 1 ) {
      binding.mVipView.setBackgroundResource(R.drawable.icon_vip);
      binding.mVipView.setVisibility(View.VISIBLE);
    } else {
      binding.mVipView.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  protected boolean areItemsTheSame2(LotteryJoinMembersModel.ListBean oldItem, LotteryJoinMembersModel.ListBean newItem) {
    // Participants are identified by uid, so two rows with the same uid are treated as one entry
    // by the diff.
    return oldItem.uid == newItem.uid;
  }

  @Override
  protected boolean areContentsTheSame2(LotteryJoinMembersModel.ListBean oldItem, LotteryJoinMembersModel.ListBean newItem) {
    return oldItem.equals(newItem);
  }

  public interface ItemClickListener {
    void onItemClick(LotteryJoinMembersModel.ListBean data);
  }

  /**
   * act_type values 1 to 6 map to the comment, like, forward, share, check-in and purchase labels.
   * Any other value, including 0, gives the click-to-join default.
   */
  public String getJoinTypeLabel(int type) {
    String result = "点击参与";
    switch (type) {
      case 1:
        result = "评论参与";
        break;
      case 2:
        result = "点赞参与";
        break;
      case 3:
        result = "转发参与";
        break;
      case 4:
        result = "分享参与";
        break;
      case 5:
        result = "签到参与";
        break;
      case 6:
        result = "消费参与";
        break;
    }

    return result;
  }
}
