/*
 * Renders one ticket-tracking entry in a list, using one of two chat-like layouts. bindItem writes
 * the entry time, then picks the layout from the entry type. bindOtherItem shows the other user's
 * group with the fellow user's avatar and name. bindSelfItem shows the current user's group with a
 * fixed name and the signed-in user's avatar. Both branches fill the same title, content and
 * ticket-number views with their own colours, and they rely on TicketFellowActivity attaching
 * fellowUser and userInfo to the item before binding.
 */
package com.melvitra.kcwc.ticket.manage.track;

import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.TicketFellowItemBinding;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.ticket.manage.track.TicketFellowResponse.TicketFellowItem;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class TFItemViewHolder extends BaseBindMultiTypeViewHolder {

    @Override
    public void clearViewState() {

    }

    @Override
    public void bind(Object data) {
        // An item of any other type fails this cast with a ClassCastException.
        TicketFellowItem item = (TicketFellowItem) data;
        bindItem(item);
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.activity_ticketfellow_item,
                TFItemViewHolder.class);
    }

    public TFItemViewHolder(View itemView) {
        super(itemView);
    }


    public void bindItem(TicketFellowItem item) {
        // This runs before any read of bindData below; the branches take every field from
        // bindData.
        super.bind(item);
        ViewUtil.setTextShow(((TicketFellowItemBinding) binding).tip, ((TicketFellowItem) bindData).time);
        // reg/receive entries come from the other user, everything else from the current user
        boolean isOther = "reg".equals(((TicketFellowItem) bindData).type)
                || "receive".equals(((TicketFellowItem) bindData).type);
        // Example: type "reg" or "receive" takes the other-user branch. Any other value, including
        // null, takes the self branch, because the literal-first equals calls return false for
        // null.
        if (isOther) {
            bindOtherItem();
        } else {
            bindSelfItem();
        }
    }

    private void bindSelfItem() {
        // A recycled row may have shown the other layout, so both groups have their visibility set
        // here.
        ViewUtil.setGone(((TicketFellowItemBinding) binding).userGroup);
        ViewUtil.setVisible(((TicketFellowItemBinding) binding).myGroup);
        ViewUtil.setTextShow(((TicketFellowItemBinding) binding).myName, "我");
        ((TicketFellowItemBinding) binding).titleDiv.setBackgroundColor(0xffa5e1d5);
        ViewUtil.setTextShow(((TicketFellowItemBinding) binding).msgTitle,
                ViewUtil.getSpannableString(((TicketFellowItem) bindData).title,
                        new ForegroundColorSpan(0xffffffff)));
        ViewUtil.setTextShow(((TicketFellowItemBinding) binding).msgContent,
                ViewUtil.getSpannableString(((TicketFellowItem) bindData).content,
                        new ForegroundColorSpan(0xffa5e1d5)));

        // The ticket-number line is shown only when ticketNo is not blank; the label is prefixed
        // to the number and the whole span gets one colour.
        ViewUtil.setTextShow(((TicketFellowItemBinding) binding).number,
                !HtmlFontUtil.isBlankText(((TicketFellowItem) bindData).ticketNo),
                ViewUtil.getSpannableString("门票编号：" + ((TicketFellowItem) bindData).ticketNo,
                        new ForegroundColorSpan(0xffffffff)));

        // The activity attaches userInfo; when it is null the avatar render is skipped.
        if (((TicketFellowItem) bindData).userInfo != null) {
            ((TicketFellowItemBinding) binding).myHeadIcon.render(new UserHeadViewHolder.UserHeadViewBean()
                    .setAvatarUrl(((TicketFellowItem) bindData).userInfo.avatar)
                    .setUserId(((TicketFellowItem) bindData).userInfo.userId));
        }
    }

    private void bindOtherItem() {
        // This mirrors bindSelfItem: the own group is hidden and the other user's group is shown.
        ViewUtil.setGone(((TicketFellowItemBinding) binding).myGroup);
        ViewUtil.setVisible(((TicketFellowItemBinding) binding).userGroup);
        // fellowUser comes from the response's user; when it is null, the avatar and name are not
        // set.
        if (((TicketFellowItem) bindData).fellowUser != null) {
            ((TicketFellowItemBinding) binding).userHeadIcon.render(new UserHeadViewHolder.UserHeadViewBean()
                    .setAvatarUrl(((TicketFellowItem) bindData).fellowUser.avatar)
                    .setUserId(((TicketFellowItem) bindData).fellowUser.id));
            ViewUtil.setTextShow(((TicketFellowItemBinding) binding).userName,
                    ((TicketFellowItem) bindData).fellowUser.nickname);
        }
        ((TicketFellowItemBinding) binding).msgTitle.setTextColor(0xff333333);
        ViewUtil.setTextShow(((TicketFellowItemBinding) binding).msgTitle,
                ViewUtil.getSpannableString(((TicketFellowItem) bindData).title,
                        new ForegroundColorSpan(0xff333333)));

        ((TicketFellowItemBinding) binding).titleDiv.setBackgroundColor(0xffdddddd);

        ViewUtil.setTextShow(((TicketFellowItemBinding) binding).msgContent,
                ViewUtil.getSpannableString(((TicketFellowItem) bindData).content,
                        new ForegroundColorSpan(0xff999999)));

        ((TicketFellowItemBinding) binding).number.setTextColor(0xff999999);
        // This uses the same blank check as the self branch, but builds the span with the overload
        // that also receives the bare ticket number.
        ViewUtil.setTextShow(((TicketFellowItemBinding) binding).number,
                !HtmlFontUtil.isBlankText(((TicketFellowItem) bindData).ticketNo),
                ViewUtil.getSpannableString("门票编号：" + ((TicketFellowItem) bindData).ticketNo,
                        ((TicketFellowItem) bindData).ticketNo, new ForegroundColorSpan(0xff333333)));
    }

}
