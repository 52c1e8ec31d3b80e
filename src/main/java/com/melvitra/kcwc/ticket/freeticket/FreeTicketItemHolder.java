/*
 * Binds one free-ticket invitation row: the issuing organisation, the event name, the ticket name
 * and colour, the stock, a struck-through price, the issuing worker's nickname and a time-limit
 * countdown. bindItem first replaces missing ticket, sense and orgInfo objects with empty ones. It
 * then picks either the countdown views or the buy-button view from receiveTimeLimit and the gap
 * between loseTime and nowTime. openUserPage and openObtainTicket use the bound item to open the
 * worker's page or the ticket-collection screen, and they return quietly when the data they need
 * is absent.
 */
package com.melvitra.kcwc.ticket.freeticket;

import android.graphics.Paint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.FragmentFreeTicketItemBinding;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.FreeTicketListModel;
import com.melvitra.kcwc.mvp.model.OrgModel;
import com.melvitra.kcwc.mvp.model.Sense;
import com.melvitra.kcwc.mvp.model.Ticket;
import com.melvitra.kcwc.ticket.ObtainTicketActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.DateUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class FreeTicketItemHolder extends BaseBindMultiTypeViewHolder {
    public FreeTicketItemHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void clearViewState() {

    }

    public void bindItem(FreeTicketListModel.FreeTicketItem freeTicketItem) {
        super.bind(freeTicketItem);
        ((FragmentFreeTicketItemBinding)binding).setFreeTicketItemHolder(this);

        // Missing ticket, sense or orgInfo parts are replaced with empty objects, so the field
        // reads below need no null checks.
        if (((FreeTicketListModel.FreeTicketItem) bindData).ticket == null) {
            ((FreeTicketListModel.FreeTicketItem) bindData).ticket = new Ticket();
        }
        if (((FreeTicketListModel.FreeTicketItem) bindData).sense == null) {
            ((FreeTicketListModel.FreeTicketItem) bindData).sense = new Sense();
        }
        if (((FreeTicketListModel.FreeTicketItem) bindData).orgInfo == null) {
            ((FreeTicketListModel.FreeTicketItem) bindData).orgInfo = new OrgModel();
        }

        // The background colour changes only when the ticket has a colour string; otherwise the
        // view keeps whatever colour it already had.
        if (!TextUtils.isEmpty(((FreeTicketListModel.FreeTicketItem) bindData).ticket.color)) {
            ((FragmentFreeTicketItemBinding)binding).specRectView.setBGColor(((FreeTicketListModel.FreeTicketItem) bindData).ticket.color);
        }


        // The organisation line shows only when the name is not blank, and the invitation suffix
        // is styled grey.
        ViewUtil.setTextShow(((FragmentFreeTicketItemBinding)binding).timeText, !HtmlFontUtil.isBlankText(((FreeTicketListModel.FreeTicketItem) bindData).orgInfo.name),
                ViewUtil.getSpannableString(((FreeTicketListModel.FreeTicketItem) bindData).orgInfo.name + "  诚邀", "  诚邀",
                        new ForegroundColorSpan(0xFF999999)));
        ViewUtil.setTextShow(((FragmentFreeTicketItemBinding)binding).tipText, ((FreeTicketListModel.FreeTicketItem) bindData).sense.name);

        ViewUtil.setTextShow(((FragmentFreeTicketItemBinding)binding).leftText, ((FreeTicketListModel.FreeTicketItem) bindData).ticket.name);
        //限时
        if (((FreeTicketListModel.FreeTicketItem) bindData).receiveTimeLimit > 0) {
            // The remaining time is loseTime minus nowTime, both converted by DateUtil.toMillis.
            // If loseTime is five minutes after nowTime, the gap is 300000 ms: the countdown, buy
            // button, bottom text and ticket image show, and the countdown starts at 300000. A
            // zero or negative gap hides those views and shows countdownLabel instead.
            long millis = DateUtil.toMillis(((FreeTicketListModel.FreeTicketItem) bindData).loseTime) - DateUtil.toMillis(((FreeTicketListModel.FreeTicketItem) bindData).nowTime);
            boolean timeMode = millis > 0;
            ViewUtil.setVisible(timeMode, ((FragmentFreeTicketItemBinding)binding).countdownView, ((FragmentFreeTicketItemBinding)binding).buyButton,
                    ((FragmentFreeTicketItemBinding)binding).bottomText, ((FragmentFreeTicketItemBinding)binding).ticketImage);
            ViewUtil.setVisible(!timeMode, ((FragmentFreeTicketItemBinding)binding).countdownLabel);
            if (timeMode) {
                ((FragmentFreeTicketItemBinding)binding).countdownView.start(millis);
            }
        } else {//不限时
            // With no time limit, the buy button is the only timed view left visible; the
            // countdown and its label are both hidden.
            ViewUtil.setGone(((FragmentFreeTicketItemBinding)binding).countdownLabel, ((FragmentFreeTicketItemBinding)binding).countdownView, ((FragmentFreeTicketItemBinding)binding).bottomText, ((FragmentFreeTicketItemBinding)binding).ticketImage);
            ViewUtil.setVisible(((FragmentFreeTicketItemBinding)binding).buyButton);
        }
        ViewUtil.setTextShow(((FragmentFreeTicketItemBinding)binding).stockText, ((FreeTicketListModel.FreeTicketItem) bindData).nums + "", ((FragmentFreeTicketItemBinding)binding).rightText);
        ViewUtil.setTextShow(((FragmentFreeTicketItemBinding)binding).originalPriceText, ((FreeTicketListModel.FreeTicketItem) bindData).ticket.remarks);
        // The price gets strikethrough and 18 dp size spans. The paint flag set right after this
        // is OR-ed onto the existing flags, so it also strikes through the whole price view, not
        // only the spanned text.
        ViewUtil.setTextShow(((FragmentFreeTicketItemBinding)binding).priceText, !HtmlFontUtil.isBlankText(((FreeTicketListModel.FreeTicketItem) bindData).ticket.price),
                ViewUtil.getSpannableString("¥" + ((FreeTicketListModel.FreeTicketItem) bindData).ticket.price, ((FreeTicketListModel.FreeTicketItem) bindData).ticket.price,
                        new StrikethroughSpan(), new AbsoluteSizeSpan(18, true)));
        ((FragmentFreeTicketItemBinding)binding).priceText.getPaint().setFlags(((FragmentFreeTicketItemBinding)binding).priceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // workerInfo is filled in here, after the earlier null fills and before its nickname is
        // read.
        if (((FreeTicketListModel.FreeTicketItem) bindData).workerInfo == null) {
            ((FreeTicketListModel.FreeTicketItem) bindData).workerInfo = new FreeTicketListModel.FreeTicketItem.OrgWorkerInfo();
        }
        ViewUtil.setTextShow(((FragmentFreeTicketItemBinding)binding).nameText, !HtmlFontUtil.isBlankText(((FreeTicketListModel.FreeTicketItem) bindData).workerInfo.nickname),
                ViewUtil.getSpannableString(((FreeTicketListModel.FreeTicketItem) bindData).workerInfo.nickname + " 发放", "发放",
                        new ForegroundColorSpan(0xFF323539)));
    }


    public static void inject(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_free_ticket_item, FreeTicketItemHolder.class);
    }


    @Override
    public void bind(Object data) {
        bindItem((FreeTicketListModel.FreeTicketItem)data);
    }

    /**
     * Opens the worker's user page only when an item is bound, workerInfo exists and its id is
     * positive; otherwise it does nothing.
     */
    public void openUserPage() {

        if (bindData==null){
            return;
        }
        if (((FreeTicketListModel.FreeTicketItem) bindData).workerInfo == null){
            return;
        }

        if (((FreeTicketListModel.FreeTicketItem) bindData).workerInfo.id<=0){
            return;
        }


        UserPageActivity.start(getContext(),((FreeTicketListModel.FreeTicketItem) bindData).workerInfo.id);
    }



    /**
     * Opens the collection screen for the bound item's id, and does nothing before any item is
     * bound.
     */
    public void openObtainTicket() {
        if (bindData==null){
            return;
        }
        ObtainTicketActivity.start(getContext(),((FreeTicketListModel.FreeTicketItem) bindData).id);
    }
}
