/*
 * Binds one MyTicket into a card: order number, an invitation line for type 2, a colored spec
 * block, titles, remarks, and a price struck through unless the type is 1. A nested list shows the
 * ticket's items through TicketInfoItemHolder. Tapping an item whose status is 0 stores it on the
 * ticket as onClickOne and opens a QR dialog. The QR bitmap comes from ImageLoader2's cache, keyed
 * by its content, and is generated on a background thread on a miss. A TicketAnimaHandler runs
 * while the dialog is open and is stopped on dismiss. onDetailClick opens an order detail screen
 * chosen by ticket type.
 */
package com.melvitra.kcwc.ticket.myticket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.databinding.MyTicketItemBinding;
import com.melvitra.kcwc.me.hotpot.HotPotListActivity;
import com.melvitra.kcwc.mvp.model.MyTicketListModel;
import com.melvitra.kcwc.mvp.model.Ticket;
import com.melvitra.kcwc.mvp.model.TicketItem;
import com.melvitra.kcwc.ticket.BuyTicketOrderDetailActivity;
import com.melvitra.kcwc.ticket.FreeTicketOrderDetailActivity;
import com.melvitra.kcwc.ticket.TicketForwardActivity;
import com.melvitra.kcwc.ticket.anim.TicketAnimaHandler;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageLoader2;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.QrCodeUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class MyTicketItemHolder extends BaseBindMultiTypeViewHolder {

    /**
     * Passed to onClickItem when the image in the QR dialog is tapped.
     */
    public static final String CLICK_ONE_TICKET_ACTION = "ON_CLICK_ONE_TICKET_ITEM";

    @Override
    public void bind(Object data) {
        // Throws ClassCastException for any item that is not a MyTicket.
        bindTicket((MyTicketListModel.MyTicket) data);
    }

    public MyTicketItemHolder(View itemView) {
        super(itemView);
    }

    public void bindTicket(MyTicketListModel.MyTicket myTicket) {
        // Stores bindData, which every later read in this class goes through.
        super.bind(myTicket);
        ((MyTicketItemBinding) binding).setItem(this);
        // Null when the ticket has no orderInfo.
        String batchsn = ((MyTicketListModel.MyTicket) bindData).orderInfo == null ? null : ((MyTicketListModel.MyTicket) bindData).orderInfo.orderSN;

        ViewUtil.setTextShow(((MyTicketItemBinding) binding).orderTitleTv,
                batchsn,
                ((MyTicketItemBinding) binding).topDiv,
                ((MyTicketItemBinding) binding).clickArea,
                ((MyTicketItemBinding) binding).topGoIcon);

        // Only type 2 gets the line: the org name, two spaces, then the invitation phrase in gray
        // 0xff999999. Org "X" gives "X  诚邀您参加". A blank name leaves orgDescTv untouched.
        if (((MyTicketListModel.MyTicket) bindData).type == 2) {
            String orgName = ((MyTicketListModel.MyTicket) bindData).orgInfo == null ? null : ((MyTicketListModel.MyTicket) bindData).orgInfo.name;
            if (!HtmlFontUtil.isBlankText(orgName)) {
                ViewUtil.setTextShow(((MyTicketItemBinding) binding).orgDescTv, ViewUtil.getSpannableString(orgName + "  诚邀您参加", "诚邀您参加", new ForegroundColorSpan(0xff999999)));
            }


        }
        // The color is applied only when ticketInfo exists and its color is non-empty. Otherwise
        // the spec block's background is left as it was.
        if (((MyTicketListModel.MyTicket) bindData).ticketInfo != null && !TextUtils.isEmpty(((MyTicketListModel.MyTicket) bindData).ticketInfo.color)) {
            ((MyTicketItemBinding) binding).specRectView.setBGColor(((MyTicketListModel.MyTicket) bindData).ticketInfo.color);
        }

        ViewUtil.setTextShow(((MyTicketItemBinding) binding).titleTv, ((MyTicketListModel.MyTicket) bindData).senseInfo == null ? null : ((MyTicketListModel.MyTicket) bindData).senseInfo.name);
        ViewUtil.setTextShow(((MyTicketItemBinding) binding).type2Tv, ((MyTicketListModel.MyTicket) bindData).typeName);

        // Replaces a missing ticketInfo with an empty Ticket on the model object itself, so later
        // reads here, in fillQrDialog and in the spec-block click do not hit null.
        if (((MyTicketListModel.MyTicket) bindData).ticketInfo==null){
            ((MyTicketListModel.MyTicket) bindData).ticketInfo = new Ticket();
        }

        ViewUtil.setTextShow(((MyTicketItemBinding) binding).expireTv, ((MyTicketListModel.MyTicket) bindData).ticketInfo.remarks);
        ViewUtil.setTextShow(((MyTicketItemBinding) binding).priceTv, ((MyTicketListModel.MyTicket) bindData).ticketInfo.price);
        ViewUtil.setTextShow(((MyTicketItemBinding) binding).typeTv, ((MyTicketListModel.MyTicket) bindData).ticketInfo.name);

        // Only bought tickets show the price without a strikethrough
        StrikethroughSpan span = ((MyTicketListModel.MyTicket) bindData).type == 1 ? null : new StrikethroughSpan();

        // Prefixes "¥ ", sizes the price part to 30dp and strikes it through for every type except
        // 1. A price of "80" shows as "¥ 80" with "80" enlarged.
        ViewUtil.setTextShow(((MyTicketItemBinding) binding).priceTv, ViewUtil.getSpannableString("¥ " + ((MyTicketListModel.MyTicket) bindData).ticketInfo.price, ((MyTicketListModel.MyTicket) bindData).ticketInfo.price, new AbsoluteSizeSpan(30, true), span));

        // Flags the first item as first and shows the nested list and its background only when
        // items exist. The flag is written onto the shared item object.
        if (!ListUtils.isListEmpty(((MyTicketListModel.MyTicket) bindData).ticketItems)) {
            ((MyTicketListModel.MyTicket) bindData).ticketItems.get(0).isFirst = true;
            ViewUtil.setVisible(((MyTicketItemBinding) binding).ticketInfoRv, ((MyTicketItemBinding) binding).ticketInfoBg);
        }
        // A fresh adapter is built on every bind, over the ticket's own item list.
        HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter(((MyTicketListModel.MyTicket) bindData).ticketItems);
        TicketInfoItemHolder.registerViewType(adapter);
        adapter.setItemClickListener("ON_CLICK_ITEM", new HeaderAndFooterAdapter.ItemClickListener() {
            @Override
            public void onClick(Object onClickOne) {
                handleClick((TicketItem) onClickOne);
            }

            public void handleClick(TicketItem onClickOne) {
                // Only items with status 0 open the QR dialog. Any other status ignores the tap.
                if (onClickOne.status != 0) {
                    return;
                }
                ((MyTicketListModel.MyTicket) bindData).onClickOne = onClickOne;
                // The QR content is "ticket_sn=" plus the item's ticketSN. The position is the
                // item's index found by indexOf, and serialSN is shown as the dialog's caption.
                showQrDialog("ticket_sn=" + onClickOne.ticketSN, (MyTicketListModel.MyTicket) bindData, ((MyTicketListModel.MyTicket) bindData).ticketItems.indexOf(onClickOne), onClickOne.serialSN);
            }
        });
        ((MyTicketItemBinding) binding).ticketInfoRv.setAdapter(adapter);
        // With reserve_type 1, the spec block opens HotPotListActivity with the ticket id as a
        // string and the order id. Otherwise the listener is cleared, so a reused view does not
        // keep the previous ticket's handler.
        if (myTicket.orderInfo != null && myTicket.orderInfo.reserve_type == 1) {
            ((MyTicketItemBinding) binding).specRectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HotPotListActivity.start(getContext(),
                            ((MyTicketListModel.MyTicket) bindData).ticketInfo.id + "",
                            ((MyTicketListModel.MyTicket) bindData).orderInfo.orderId);
                }
            });
        } else {
            ((MyTicketItemBinding) binding).specRectView.setOnClickListener(null);
        }

        ((MyTicketItemBinding) binding).appointmentLabel.setVisibility(myTicket.orderInfo != null && myTicket.orderInfo.reserved == 1
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearViewState() {
        // Hides the order title, the nested list with its background, the invitation line and the
        // remark and type texts.
        ViewUtil.setGone(((MyTicketItemBinding) binding).orderTitleTv,
                ((MyTicketItemBinding) binding).ticketInfoRv,
                ((MyTicketItemBinding) binding).ticketInfoBg,
                ((MyTicketItemBinding) binding).orgDescTv,
                ((MyTicketItemBinding) binding).expireTv,
                ((MyTicketItemBinding) binding).typeTv,
                ((MyTicketItemBinding) binding).expireTv
        );
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_my_ticket_item, MyTicketItemHolder.class);
    }

    public void onDetailClick() {
        // Does nothing when no ticket is bound or the ticket has no orderInfo.
        if (bindData == null || ((MyTicketListModel.MyTicket) bindData).orderInfo == null) {
            return;
        }

        // Maps the ticket type to a detail type: 2 to 2, 3/4/6/7/8 to 1 through fall-through, 5 to
        // 3, and type 1 or any unlisted type to -1.
        int type = -1;
        switch (((MyTicketListModel.MyTicket) bindData).type) {
            case 1:
                break;
            case 2:
                type = 2;
                break;
            case 3:

            case 4:

            case 6:

            case 7:

            case 8:
                type = 1;
                break;
            case 5:
                type = 3;
                break;
        }
        // Type 1 opens the bought-ticket detail with only the order id. Every other type opens the
        // free-ticket detail with the mapped type, so type 5 gives (3, orderId) and type 9 gives
        // (-1, orderId).
        if (((MyTicketListModel.MyTicket) bindData).type == 1) {
            BuyTicketOrderDetailActivity.start(getContext(), ((MyTicketListModel.MyTicket) bindData).orderInfo.orderId);
        } else {
            FreeTicketOrderDetailActivity.start(getContext(), type, ((MyTicketListModel.MyTicket) bindData).orderInfo.orderId);
        }

    }

    /**
     * Holds the animator of the most recently opened QR dialog. Each showQrDialog call replaces
     * it, and the dismiss listener stops whatever the field holds at that moment.
     */
    TicketAnimaHandler ticketAnimator;

    /**
     * position is passed on to the forward screen, and ticketText is shown as the caption above
     * the code.
     */
    private void showQrDialog(final String qrContent, final MyTicketListModel.MyTicket ticket, final int position, String ticketText) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View qrView = inflater.inflate(R.layout.show_qr_dialog, null);
        builder.setView(qrView);
        ((TextView) qrView.findViewById(R.id.ticket)).setText(ticketText);

        final TextView forwardTv = (TextView) qrView.findViewById(R.id.forwardTv);
        RelativeLayout forwardLayout = (RelativeLayout) qrView.findViewById(R.id.forwardLayout);

        // The dialog is created before the forward listener is set, so that listener can dismiss
        // it.
        final AlertDialog dialog = builder.create();

        // The forward entry is shown only for type 1 tickets.
        if (ticket.type == 1) {
            forwardLayout.setVisibility(View.VISIBLE);
        } else {
            forwardLayout.setVisibility(View.GONE);
        }
        forwardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the whole ticket as "data" and the item's index as "data2" to
                // TicketForwardActivity, then closes the dialog.
                Intent intent = new Intent();
                intent.putExtra("data",ticket);
                intent.putExtra("data2",position);
                intent.setClass(getContext(), TicketForwardActivity.class);
                getContext().startActivity(intent);
                dialog.dismiss();
            }
        });
        final ImageView imgView = (ImageView) qrView.findViewById(R.id.img);
        final ImageView qrImg = (ImageView) qrView.findViewById(R.id.qrImg);
        fillQrDialog(qrView, ticket);
        // The cache is keyed by the full QR content string.
        Bitmap bitmap = ImageLoader2.getCachedBitmap(qrContent);

        // Generate the QR code off the main thread when it is not cached yet
        if (bitmap == null) {
            // The Handler is created on the calling thread, the one running the item click, so
            // handleMessage runs there and may set the image.
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    qrImg.setImageBitmap(ImageLoader2.getCachedBitmap(qrContent));
                }
            };
            // Builds a QR code 400dp square, stores it in the cache, then signals the handler to
            // show it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ImageLoader2.cacheBitmap(qrContent, QrCodeUtil.createSizedQrCode(qrContent, BitmapUtils.dip2px(getContext(), 400.0F)));
                    handler.sendEmptyMessage(0);
                }
            }).start();
        }
        // Runs on both the hit and miss paths. On a miss the handler sets the image again once the
        // background thread has cached it.
        qrImg.setImageBitmap(ImageLoader2.getCachedBitmap(qrContent));
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onClickItem(MyTicketItemHolder.CLICK_ONE_TICKET_ACTION);
            }
        });
        // The dialog is shown before the animator starts and before the window is sized.
        dialog.show();
        // The animator drives the view with id activity_ticket_anima inside the dialog layout.
        ticketAnimator = new TicketAnimaHandler(qrView.findViewById(R.id.activity_ticket_anima));
        ticketAnimator.start();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (ticketAnimator != null) {
                    ticketAnimator.stop();
                }
            }
        });
        // The dialog window is sized to 350 x 450 dp after show(), because AlertDialog sets up its
        // window during show and a size set earlier may not hold.
        dialog.getWindow().setLayout(BitmapUtils.dip2px(getContext(), 350.0F), BitmapUtils.dip2px(getContext(), 450.0F));

    }

    /**
     * Needs a non-null ticketInfo, which bindTicket guarantees for the bound ticket.
     * Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
     */
    private void fillQrDialog(View view, MyTicketListModel.MyTicket ticket) {
        if (!TextUtils.isEmpty(ticket.ticketInfo.color)) {
            view.findViewById(R.id.ticketBaseInfo).setBackgroundColor(Color.parseColor(ticket.ticketInfo.color));
        }
        ((TextView) view.findViewById(R.id.title)).setText(ticket.senseInfo == null ? "" : ticket.senseInfo.name + "");
        ((TextView) view.findViewById(R.id.type2)).setText(ticket.typeName);
        ((TextView) view.findViewById(R.id.type)).setText(ticket.ticketInfo.name + "");
        ((TextView) view.findViewById(R.id.expire)).setText(DateUtil.formatRange(ticket.ticketInfo.beginTime, ticket.ticketInfo.endTime));
        TextView price = (TextView) view.findViewById(R.id.price);
        price.setText(ticket.ticketInfo.price + "");
        // setFlags replaces the paint's whole flag set. Type 1 keeps only SUBPIXEL_TEXT_FLAG, with
        // no strikethrough, and every other type keeps only STRIKE_THRU_TEXT_FLAG.
        if (ticket.type == 1) {
            price.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);
        } else {
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        ((TextView) view.findViewById(R.id.remarkTv)).setText(ticket.ticketInfo.remarks);
    }
}
