/*
 * Binds one TicketItem row: it shows the serial number, a divider except on the first row, and
 * either a status label or an arrow. The binding's item variable is set to this holder, and
 * clickItem reports clickItemAction through onClickItem.
 */
package com.melvitra.kcwc.ticket.myticket;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.FragmentMyTicketOneTicketInfoBinding;
import com.melvitra.kcwc.mvp.model.TicketItem;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class TicketInfoItemHolder extends BaseBindMultiTypeViewHolder{

    public static final String clickItemAction = "ON_CLICK_ITEM";

    @Override
    public void bind(Object data) {
        bindItem((TicketItem) data);
    }

    public static void registerViewType(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_my_ticket_one_ticket_info, TicketInfoItemHolder.class);
    }

    public TicketInfoItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void clearViewState() {

    }

    public void clickItem() {
        onClickItem(clickItemAction);
    }

    public void bindItem(TicketItem data) {
        super.bind(data);

        ((FragmentMyTicketOneTicketInfoBinding) binding).setItem(this);

        // The divider is hidden on the first row only.
        ViewUtil.setVisible(!data.isFirst, ((FragmentMyTicketOneTicketInfoBinding) binding).split);
        ViewUtil.setTextShow(((FragmentMyTicketOneTicketInfoBinding) binding).ticketIdTv,
                "No.", ((TicketItem) bindData).serialSN);

        String status = "";
        // Status 1 verified, 2 or 3 expired, 4 cancelled, 5 or 7 refunding, 6 refunded; 0 and any
        // other value leave the label empty.
        switch (((TicketItem) bindData).status) {
            case 1:
                status = "已核销";
                break;
            case 2:
            case 3:
                status = "已过期";
                break;
            case 4:
                status = "已取消";
                break;
            case 5:
            case 7:
                status = "退款中";
                break;
            case 6:
                status = "已退款";
                break;
        }
        ViewUtil.setTextShow(((FragmentMyTicketOneTicketInfoBinding) binding).statusTv, status);

        // Status 0 shows the arrow and hides the label; e.g. status 6 shows the refunded label
        // with no arrow.
        boolean visibility = ((TicketItem) bindData).status == 0;
        ViewUtil.setVisible(visibility, ((FragmentMyTicketOneTicketInfoBinding) binding).arrowIcon);
        ViewUtil.setVisible(!visibility, ((FragmentMyTicketOneTicketInfoBinding) binding).statusTv);
    }
}
