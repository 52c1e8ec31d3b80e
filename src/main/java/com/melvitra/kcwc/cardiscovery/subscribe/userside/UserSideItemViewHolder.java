/*
 * Binds one booking order into a list row and turns the row's taps into actions on that order.
 * register ties this holder to the row layout in a MultiTypeAdapter. bind casts the adapter's
 * object and hands it to bindItem, which keeps it in item for the click handlers. The int status
 * decides which status views appear, while the orderStatus string is shown for other statuses and
 * guards the detail tap. Deletion is not done here; it goes through the listener the fragment set
 * on the order.
 */
package com.melvitra.kcwc.cardiscovery.subscribe.userside;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.SubscribeUserSideItemBinding;
import com.melvitra.kcwc.cardiscovery.subscribe.SubscribeQrCodeDialog;
import com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.SubscribeOrderDetailsFragment;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.imui.activity.ServiceEvlActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ToastUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class UserSideItemViewHolder extends BaseMultiTypeViewHolder {
    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_subscribe_user_side_item,
                UserSideItemViewHolder.class);
    }

    UserSideListResult.UserSideOrder item;
    SubscribeUserSideItemBinding binding;

    public UserSideItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        // The nested head layout gets its own view holder once, and bindItem fetches it back to
        // set the avatar and user id for each row.
        binding.mHeadBinding.setViewHolder(new UserHeadViewHolder(binding.mHeadBinding.getRoot()));
    }

    @Override
    public void bind(Object data) {
        UserSideListResult.UserSideOrder item = (UserSideListResult.UserSideOrder) data;
        bindItem(item);
    }

    public void bindItem(UserSideListResult.UserSideOrder obj) {
        this.item = obj;
        // For null data, item is left null, so every click handler returns early.
        if(this.item==null){
            return;
        }
        binding.setViewHolder(this);

        // Missing nested objects are replaced with empty ones. The reads below and in
        // onClickQrCode then see null fields instead of failing on a null parent.
        if(this.item.salerInfo==null){
            this.item.salerInfo = new UserSideListResult.UserSideOrder.SalerInfo();
        }
        if(this.item.orgInfo==null){
            this.item.orgInfo = new UserSideListResult.UserSideOrder.OrgInfo();
        }

        ViewUtil.setTextShow(binding.mTitleClassText, item.managementType);
        ViewUtil.setTextShow(binding.mUserNameText, item.salerInfo.nickname);
        ViewUtil.setTextShow(binding.mGradeText, item.orgInfo.star + "分");
        // The grade shows only for a positive star score: "4.5" shows "4.5分" and "0" hides it.
        boolean isVisible = ToastUtil.parseFloat(item.orgInfo.star, (float)0) > 0f; // 有分数才显示
        ViewUtil.setVisible(isVisible, binding.mGradeText);

        ViewUtil.setTextShow(binding.mDistanceText, item.orgInfo.name);
        ViewUtil.setTextShow(binding.mTimeText, "预约" + item.bekTime + "到店");
        ViewUtil.setVisible(item.bekTime, binding.mTimeText);
        ViewUtil.setTextShow(binding.mServiceCodeText, "服务码：", item.orderSn);
        binding.mHeadBinding.getViewHolder().setData(
                new UserHeadViewHolder.UserHeadViewBean().setAvatarUrl(this.item.salerInfo.avatar)
                        .setUserId(this.item.salerInfo.userId).setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The avatar tap opens a chat using the order's salerId, not
                        // salerInfo.userId.
                        PrivateMsgActivity.startChatWithSaler(itemView.getContext(), "" + item.salerId);
                    }
                }));
        // Status 0 shows a 待确认 tag, 1 shows the icon view, and 2 shows the title view and strikes
        // out the service code. Any other value strikes out the code and shows the server's
        // orderStatus text.
        switch (item.status) {
            case 0: // 待确认
                ViewUtil.setTextShow(binding.mClosedText, "待确认");
                break;
            case 1:
                ViewUtil.setVisible(binding.mIconView);
                break;
            case 2:
                ViewUtil.setVisible(binding.mTitleView);
                Spannable spannable = new SpannableString("服务码：" + item.orderSn);
                // The strike starts after the 4-character prefix. For orderSn "A123" the text is
                // "服务码：A123" and the span covers indices 4 to 8, so only the code is struck.
                spannable.setSpan(new StrikethroughSpan(), "服务码：".length(), spannable.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.mServiceCodeText.setText(spannable);
                break;
            default:
                Spannable spannable1 = new SpannableString("服务码：" + item.orderSn);
                spannable1.setSpan(new StrikethroughSpan(), "服务码：".length(), spannable1.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.mServiceCodeText.setText(spannable1);
                ViewUtil.setTextShow(binding.mClosedText, item.orderStatus);
                break;
        }
        // Runs after the switch, so it overrides case 1: placeholder orders with the default id of
        // 0 never show the icon.
        if (item.orderId <= 0) { // fake item 若没有订单ID 就隐藏
            ViewUtil.setGone(binding.mIconView);
        }
    } // end func

    public void onClickQrCode() {
        ToastUtil.log("onClickQrCode");
        if(item==null){
            return;
        }
        // The row's context is cast to Activity, so the list must sit in an Activity context.
        new SubscribeQrCodeDialog(item.salerInfo.nickname, item.orgInfo.name, item.orderSn, "" + item.orderId)
                .setContext((Activity) itemView.getContext()).show();
    } // end func

    public void onClickDelete() {
        ToastUtil.log("onClickDelete");
        if (item != null && item.itemListener != null) {
            item.itemListener.onItemAction(item);
        }
    }

    public void onClickDetail() {
        ToastUtil.log("onClickDetail");
        if(item==null ){
            return;
        }
        // This check reads the orderStatus string; the int status is not consulted here.
        if("待确认".equals(item.orderStatus)){
            return;
        }
        // Uses the fragment the list set on the order, and the detail screen gets the id as a
        // string.
        SubscribeOrderDetailsFragment.showByFragment(item.fragment, ""+item.orderId);
    }

    public void onClickUser() {
        if(item==null){
            return;
        }
        UserPageActivity.start(itemView.getContext(),item.salerId);
    }

    public void onClickComment() {
        ToastUtil.log("onClickComment");
        // Evaluation is offered only for status 2, the struck-out-code case, and an id that is not
        // negative.
        if (item == null || item.orderId < 0 || item.status != 2) {
            return;
        }
        ServiceEvlActivity.startEvaluate(itemView.getContext(), item.orderId);
    } // end fun

    @Override
    public void clearViewState() {
        // Hides the three views the status switch can turn on, so a recycled row does not keep
        // another order's tag, icon or title.
        ViewUtil.setGone(binding.mClosedText, binding.mIconView, binding.mTitleView);
    }

    /**
     * Implemented by the list fragment; onClickDelete passes the bound order to it.
     */
    public interface ItemActionListener {
        void onItemAction(UserSideListResult.UserSideOrder item);
    }

}//end class
