/*
 * Binds one ticket type into a row of the choose-ticket-class list and handles the row's notice
 * dialog and tap. bindTicket fills the row from a PreTicketModel.TicketTypeBean: a perforated
 * background in the ticket colour, the selection state, the name, the remarks, a whole-number
 * price, and a notice link that shows only when ex_notice has text. A row tap goes out through
 * onClickItem under the CLICK_ITEM key. The notice link opens a dialog that renders ex_notice as
 * HTML.
 */
package com.melvitra.kcwc.ticket.chooseticketclass;

import android.graphics.Color;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.ButtonWebBinding;
import com.melvitra.kcwc.databinding.ChooseTicketClassItemBinding;
import com.melvitra.kcwc.mvp.model.PreTicketModel;
import com.melvitra.kcwc.ticket.PRoundDialog;
import com.melvitra.kcwc.ticket.stub.PerforationDrawable;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.HtmlUtil;

import java.math.BigDecimal;
import java.math.BigInteger;

import me.drakeet.multitype.MultiTypeAdapter;

public class CTCViewHolder extends BaseBindMultiTypeViewHolder {
    /**
     * ChooseTicketClassFragment registers its item listener under this same string, so renaming
     * only one side breaks the link.
     */
    public static final String CLICK_ITEM = "onClickItem";

    public CTCViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void clearViewState() {

    }

    public void bindTicket(PreTicketModel.TicketTypeBean ticket) {
        super.bind(ticket);
        ((ChooseTicketClassItemBinding)binding).setViewHolder(this);
        // A missing info is replaced with an empty TicketInfoBean before the reads of info below.
        if (((PreTicketModel.TicketTypeBean) bindData).info == null) {
            ((PreTicketModel.TicketTypeBean) bindData).info = new PreTicketModel.TicketTypeBean.TicketInfoBean();
        }
        // This grey is the fallback. Color.parseColor throws on a null or unparsable colour
        // string, and the empty catch keeps the grey.
        int bg = 0xFFCDCDCD;
        try {
            bg = Color.parseColor(ticket.info.color);
        } catch (Exception e) {
        }
        PerforationDrawable perforationDrawable = new PerforationDrawable(bg);
        ((ChooseTicketClassItemBinding)binding).itemLayout.setBackground(perforationDrawable);


        ((ChooseTicketClassItemBinding)binding).radioButton.setSelected(ticket.info.isSelected);

        ViewUtil.setTextShow(((ChooseTicketClassItemBinding)binding).typeView, ticket.ticketName);
        ViewUtil.setTextShow(((ChooseTicketClassItemBinding)binding).remarkView, ticket.info.remarks);
        // The price string goes through BigDecimal to BigInteger, which drops the fraction toward
        // zero, so "99.90" shows as 99.
        BigInteger b = new BigDecimal(ticket.info.price).toBigInteger();
        ViewUtil.setTextShow(((ChooseTicketClassItemBinding)binding).priceView, b.intValue()+"");

        // The notice link is hidden when ex_notice is null or empty, so a click can reach
        // showNotice only when there is notice text.
        if (ticket.info.ex_notice == null || ticket.info.ex_notice.isEmpty()) {
            ((ChooseTicketClassItemBinding)binding).xuzhiView.setVisibility(View.GONE);
        } else {
            ((ChooseTicketClassItemBinding)binding).xuzhiView.setVisibility(View.VISIBLE);
        }

        ((ChooseTicketClassItemBinding)binding).xuzhiView.setOnClickListener(view -> {
            showNotice(ticket, view);
        });

    }

    /**
     * Builds a one-off PRoundDialog. Its WebView shows the ticket's ex_notice after
     * HtmlUtil.toHtml, read as UTF-8, and its button dismisses the dialog.
     */
    private void showNotice(PreTicketModel.TicketTypeBean info, View view) {

        PRoundDialog<ButtonWebBinding> dialog = new PRoundDialog<ButtonWebBinding>(getContext()) {
            @Override
            protected int getLayoutId() {
                return R.layout.abcdefg;
            }

            @Override
            protected void bindBinding(ButtonWebBinding binding) {
                binding.textView.setText("领票须知");
                binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
                binding.webView.loadDataWithBaseURL("", HtmlUtil.toHtml(info.info.ex_notice), "text/html", "UTF-8", "");

                binding.button.setOnClickListener(view -> {
                    onCloseClicked(view);
                });
            }

            private void onCloseClicked(View view) {
                dismiss();
            }
        };
        dialog.show();

    }


    public static void inject(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_choose_ticket_class_item, CTCViewHolder.class);
    }


    @Override
    public void bind(Object data) {
        bindTicket((PreTicketModel.TicketTypeBean)data);
    }

    /**
     * Passes a row tap to the adapter under CLICK_ITEM, where ChooseTicketClassFragment's
     * selection handler receives it.
     */
    public void clickItem() {
        onClickItem(CLICK_ITEM);
    }
}
