/*
 * Renders the footer row of the ticket list from a bound ButtonOptions: a left action, a right
 * text action and a title line. bind casts the item and fills the three TextViews, and the click
 * methods forward to the options' listeners, passing the matching view so a listener can take a
 * Context from it. Two factories prebuild option sets that open the exhibition list and then
 * either MyUsedTicketActivity.initScreenSize or FialureRecordActivity. register ties the holder to
 * the fragment_my_ticket_bottom layout in a MultiTypeAdapter.
 */
package com.melvitra.kcwc.ticket.myticket;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.TicketBottomBinding;
import com.melvitra.kcwc.see.exhibition.ExhibitionListActivity;
import com.melvitra.kcwc.ticket.FialureRecordActivity;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class BottomViewHolder extends BaseBindMultiTypeViewHolder {

    public BottomViewHolder(View itemView) {
        super(itemView);
    }

    public void bindButtons(ButtonOptions buttonOptions) {
        // Calls the base bind and not this class's override, because the override calls back into
        // bindButtons and would recurse without end. The base call stores bindData, which the
        // lines below read.
        super.bind(buttonOptions);
        ((TicketBottomBinding) binding).setBottomViewHolder(this);
        // Subtitle goes to leftButton, secondText to rightText and title to moreText.
        ViewUtil.setTextShow(((TicketBottomBinding) binding).leftButton, ((ButtonOptions) bindData).subtitleText);
        ViewUtil.setTextShow(((TicketBottomBinding) binding).rightText, ((ButtonOptions) bindData).secondText);
        ViewUtil.setTextShow(((TicketBottomBinding) binding).moreText, ((ButtonOptions) bindData).titleText);
    }

    @Override
    public void bind(Object data) {
        // Throws ClassCastException if the adapter hands in anything other than a ButtonOptions.
        bindButtons((ButtonOptions) data);
    }

    @Override
    public void clearViewState() {

    }

    public void onFirstButtonClick() {
        // With no data bound yet, or no listener set, the tap does nothing.
        if (bindData == null || ((ButtonOptions) bindData).firstClickListener == null) {
            return;
        }
        ((ButtonOptions) bindData).firstClickListener.onClick(((TicketBottomBinding) binding).leftButton);
    }

    public void onSecondButtonClick() {
        // The second listener receives rightText as its view.
        if (bindData == null || ((ButtonOptions) bindData).secondClickListener == null) {
            return;
        }
        ((ButtonOptions) bindData).secondClickListener.onClick(((TicketBottomBinding) binding).rightText);
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_my_ticket_bottom, BottomViewHolder.class);
    }

    /**
     * Used as the footer when the list has tickets. All three texts and both listeners are set.
     */
    public static ButtonOptions buildBuyTicketOptions() {
        return new BottomViewHolder.ButtonOptions()
                .setSubtitle("现在购票")
                .setFirstClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExhibitionListActivity.start(v.getContext());
                    }
                })
                .setSecondText("查看使用/退款记录")
                .setSecondClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyUsedTicketActivity.initScreenSize(v.getContext());
                    }
                })
                .setTitle("没有更多");
    }

    /**
     * No title is set, so moreText receives a null text.
     */
    public static ButtonOptions buildFailureOptions() {
        return new BottomViewHolder.ButtonOptions()
                .setSubtitle("购买门票")
                .setFirstClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExhibitionListActivity.start(v.getContext());
                    }
                })
                .setSecondText("查看失效记录")
                .setSecondClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FialureRecordActivity.start(v.getContext());
                    }
                });
    }

    /**
     * Fields are package-private and read directly by the holder. Every field is optional, and
     * each setter returns this so calls can be chained.
     */
    public static class ButtonOptions {
        CharSequence titleText;
        CharSequence subtitleText;
        View.OnClickListener firstClickListener;
        CharSequence secondText;
        View.OnClickListener secondClickListener;

        public ButtonOptions setTitle(CharSequence text) {
            this.titleText = text;
            return this;
        }

        public ButtonOptions setSubtitle(CharSequence text) {
            this.subtitleText = text;
            return this;
        }

        public ButtonOptions setFirstClickListener(View.OnClickListener listener) {
            this.firstClickListener = listener;
            return this;
        }

        public ButtonOptions setSecondText(CharSequence secondText) {
            this.secondText = secondText;
            return this;
        }

        public ButtonOptions setSecondClickListener(View.OnClickListener listener) {
            this.secondClickListener = listener;
            return this;
        }
    }
}
