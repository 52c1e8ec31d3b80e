/*
 * Binds personal activity entries to list rows: createBinding inflates the row, and onBindItem
 * fills in the cover, title, time, address, status badge and signup count. onBindItem then
 * rebuilds the row's action buttons from the item's status_button list. Taps on the action area go
 * to ItemClickListener with the item and its position. The generated action buttons and the title
 * view go to ActionListener with an action label. Diffing treats rows with equal id as the same
 * entry and compares their contents with the bean's equals.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.PersonalActivityActionBinding;
import com.melvitra.kcwc.databinding.PersonalActivityBinding;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.PersonalActivityModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class PersonalActivityAdapter extends PositionDataBoundListAdapter<PersonalActivityModel.ListBean, PersonalActivityBinding> {

  private final DataBindingComponent bindingComponent;

  private final ItemClickListener itemClickListener;

  private final ActionListener actionListener;

  public PersonalActivityAdapter(DataBindingComponent bindingComponent,
                                 ItemClickListener itemClickListener,
                                 ActionListener actionListener) {

    this.bindingComponent = bindingComponent;
    this.itemClickListener = itemClickListener;
    this.actionListener = actionListener;
  }

  @Override
  protected PersonalActivityBinding createBinding(ViewGroup parent) {
    // When bindingComponent is null, the plain inflate overload is used. Either way the row is not
    // attached to parent here; the list attaches it.
    if (bindingComponent != null) {
      PersonalActivityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_personal_activity, parent, false, bindingComponent);
      return binding;
    }
    PersonalActivityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_personal_activity, parent, false);
    return binding;
  }

  @Override
  protected void onBindItem(PersonalActivityBinding binding, PersonalActivityModel.ListBean item, int position) {
    binding.setItem(item);

    binding.mActionContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (itemClickListener != null) {
          // position is the value captured at bind time, so it is only as current as the row's
          // last bind.
          itemClickListener.onItemClick(item, position);
        }
      }
    });

    binding.mCoverView.setImageURI(ImageUrlUtil.getSizedUrl(item.cover, 360, 360));
    // A null or empty scene gives the bare title. Scene "A" with title "B" gives "[A]B".
    String title = TextUtils.isEmpty(item.scene) ? item.title : ("[" + item.scene + "]" + item.title);
    binding.mStatusView.setText(title);
    binding.mTimeView.setText(item.begin_time + " - " + item.end_time);
    binding.mAddressView.setText(item.hold);
    // Status 1 hides the badge but keeps its space (INVISIBLE). Status 2 shows the fixed draft
    // label. Any other status shows the server-supplied activity_status_button text.
    if (1 == item.status) {
      binding.mDeleteView.setVisibility(View.INVISIBLE);
    } else {
      if (2 == item.status) {
        binding.mDeleteView.setText("草稿");
      } else {
        binding.mDeleteView.setText(item.activity_status_button);
      }
      binding.mDeleteView.setVisibility(View.VISIBLE);
    }
    // A limit_max of 0 reads as unlimited: 12 signups with no limit show "12/不限", and with a limit
    // of 50 they show "12/50".
    binding.mApplyInfoView.setText(item.apply_num + "/" + (item.limit_max == 0 ? "不限" : item.limit_max));

    // Rows are reused, so buttons left from the previous bind are removed before this item's
    // actions are added.
    binding.mTimeContainer.removeAllViews();
    boolean isDeleteActive = false;
    if (null != item.status_button && !item.status_button.isEmpty() && item.status_button.size() > 0) {
      for (String action : item.status_button) {
        // Delete is offered through the swipe menu, not as an action button
        if (TextUtils.equals(action, "删除")) {
          isDeleteActive = true;
        } else {
          addActionButton(binding.getRoot().getContext(), binding.mTimeContainer, action, getActionIcon(action), item, position);
        }
      }
    }
    // Swiping is enabled only when status_button contains the delete label. A null or empty list
    // leaves swiping disabled.
    binding.mSwipeMenu.setSwipeEnable(isDeleteActive);

    // Tapping the title view sends the delete label to ActionListener, the same label the swipe
    // check looks for.
    binding.mTitleView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (actionListener != null) {
          actionListener.onAction(item, position, "删除");
        }
      }
    });

    Logger.log("---getItems2().size()+1---" + (getItems2().size() - 1) + "---position-" + position);
    // Only the last row hides its gap view, keeping the space; every other row shows it. Because
    // this depends on position, a row that stops being last after an insert updates only when it
    // is rebound.
    if (getItems2().size() - 1 == position) {
      binding.mGapView.setVisibility(View.INVISIBLE);
    } else {
      binding.mGapView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected boolean areItemsTheSame2(PersonalActivityModel.ListBean oldItem, PersonalActivityModel.ListBean newItem) {
    // Rows with the same id count as one entry, so other field changes are left to the equals
    // check below.
    return oldItem.id == newItem.id;
  }

  @Override
  protected boolean areContentsTheSame2(PersonalActivityModel.ListBean oldItem, PersonalActivityModel.ListBean newItem) {
    return oldItem.equals(newItem);
  }

  public interface ItemClickListener {
    void onItemClick(PersonalActivityModel.ListBean data, int position);
  }

  public interface ActionListener {
    void onAction(PersonalActivityModel.ListBean data, int position, String action);
  }

  /**
   * Inflates one action button, sets its text and icon, and sends taps to ActionListener with the
   * button title as the action string. The button is then appended to container, after any buttons
   * already added in this bind.
   */
  private void addActionButton(Context context, LinearLayout container, final String title, int res, final PersonalActivityModel.ListBean item, final int position){
    PersonalActivityActionBinding actionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.body_personal_activity_action, null, false, bindingComponent);
    actionBinding.titleView.setText(title);
    actionBinding.iconView.setImageResource(res);
    actionBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(actionListener != null){
          actionListener.onAction(item, position, title);
        }
      }
    });
    container.addView(actionBinding.getRoot());
  }

  /**
   * Maps an action label to its icon. Unlisted labels fall back to icon_edit, as do delete and
   * live. Two labels share the check icon, and two share the ticket icon.
   */
  private int getActionIcon(String title){
    int icon = R.drawable.icon_edit;
    switch (title) {
      case "删除":
        icon = R.drawable.icon_edit;
        break;
      case "编辑":
        icon = R.drawable.icon_activity_action_edit;
        break;
      case "群聊":
        icon = R.drawable.icon_activity_action_chat;
        break;
      case "直播":
        icon = R.drawable.icon_edit;
        break;
      case "审核":
      case "报名人审核":
        icon = R.drawable.icon_activity_action_check;
        break;
      case "取消活动":
        icon = R.drawable.icon_activity_action_quit;
        break;
      case "买票":
      case "领票":
        icon = R.drawable.icon_activity_action_ticket;
        break;
      case "证":
        icon = R.drawable.icon_activity_action_id;
        break;
      default:
    }

    return icon;
  }

}
