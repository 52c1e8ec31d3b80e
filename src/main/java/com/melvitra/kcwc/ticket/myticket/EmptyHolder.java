/*
 * Renders the empty-list placeholder: a message and up to two actions, configured by its own
 * ButtonOptions, a class separate from BottomViewHolder's but with the same fields. Binding fills
 * three TextViews, and the two click methods forward to the options' listeners with the matching
 * view. Three factories cover three cases: no used records (message only), no tickets (buy, plus
 * used/refund records) and no gift tickets (buy, plus failure records).
 */
package com.melvitra.kcwc.ticket.myticket;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.TicketEmptyBinding;
import com.melvitra.kcwc.see.exhibition.ExhibitionListActivity;
import com.melvitra.kcwc.ticket.FialureRecordActivity;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class EmptyHolder extends BaseBindMultiTypeViewHolder {
    /**
     * The holder is handed to its binding once, at construction, while BottomViewHolder does this
     * on every bind.
     */
    public EmptyHolder(View itemView) {
        super(itemView);
        ((TicketEmptyBinding) binding).setEmptyHolder(this);

    }

    @Override
    public void bind(Object data) {
        // Throws ClassCastException for any item that is not this class's ButtonOptions.
        bindButtons((ButtonOptions) data);
    }

    @Override
    public void clearViewState() {

    }

    public void bindButtons(ButtonOptions buttonOptions) {
        // Calls the base bind, since this class's bind calls bindButtons and would recurse. The
        // base call stores bindData.
        super.bind(buttonOptions);
        // Title goes to messageText, subtitle to retryText and secondText to actionText.
        ViewUtil.setTextShow(((TicketEmptyBinding) binding).messageText, ((ButtonOptions) bindData).titleText);
        ViewUtil.setTextShow(((TicketEmptyBinding) binding).retryText, ((ButtonOptions) bindData).subtitleText);
        ViewUtil.setTextShow(((TicketEmptyBinding) binding).actionText, ((ButtonOptions) bindData).secondText);
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_my_ticket_empty, EmptyHolder.class);
    }

    public void onFirstButtonClick() {
        // Guards against an unbound holder or a missing listener. Options from buildNoUsedOptions
        // set no listeners, so both taps do nothing for them.
        if (bindData == null || ((ButtonOptions) bindData).firstClickListener == null) {
            return;
        }
        ((ButtonOptions) bindData).firstClickListener.onClick(((TicketEmptyBinding) binding).retryText);
    }

    public void onSecondButtonClick() {
        // The second listener receives actionText as its view.
        if (bindData == null || ((ButtonOptions) bindData).secondClickListener == null) {
            return;
        }
        ((ButtonOptions) bindData).secondClickListener.onClick(((TicketEmptyBinding) binding).actionText);
    }

    /**
     * Message only: no subtitle, no second text and no listeners.
     */
    public static ButtonOptions buildNoUsedOptions() {
        return new ButtonOptions()
                .setTitle("您还没有票务的使用记录哦！");
    }

    /**
     * MyTicketFragment shows these options as the footer when there are no tickets to list.
     */
    public static ButtonOptions buildNoTicketOptions() {
        return new ButtonOptions()
                .setTitle("您还没有购票/领取门票哦！")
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
                });
    }

    /**
     * The second action opens FialureRecordActivity and not the used/refund records.
     */
    public static ButtonOptions buildNoGiftOptions() {
        return new ButtonOptions()
                .setTitle("暂无可领的赠票")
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
     * All fields are optional, and setters return this for chaining. The holder reads the fields
     * directly.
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
