/*
 * Binds one MySingleTicket (a single ticket item together with its parent list entry) into the
 * item_my_ticket row, filling colours, venue and type names, price, logo, background, serial
 * number and validity period. Three tap targets branch from the row: the title opens the rule
 * dialog, the ticket image opens a QR dialog for status 0 items, and the appointment label opens
 * either a real-name dialog or the hot-pot list. The QR dialog takes its code from the
 * ImageLoader2 cache, rendering it on a worker thread and posting back through a Handler on a
 * miss, and runs a TicketAnimaHandler that its dismiss listener stops. Every listener reads
 * bindData when it fires, so it always acts on the item bound at that moment.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.MyTicketBinding;
import com.melvitra.kcwc.me.hotpot.HotPotListActivity;
import com.melvitra.kcwc.mvp.model.MyTicketListModel;
import com.melvitra.kcwc.mvp.model.Ticket;
import com.melvitra.kcwc.ticket.TicketForwardActivity;
import com.melvitra.kcwc.ticket.anim.TicketAnimaHandler;
import com.melvitra.kcwc.ticket.model.MySingleTicket;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ImageLoader2;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.QrCodeUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.text.SpanTextBuilder;

import me.drakeet.multitype.MultiTypeAdapter;

public class MyTicketItemNewHolder extends BaseBindMultiTypeViewHolder {

    /**
     * Passed to onClickItem when the picture inside the QR dialog is tapped, so whoever handles
     * item clicks can match on this action.
     */
    public static final String ONE_TICKET_ITEM_CLICK_ACTION = "ON_CLICK_ONE_TICKET_ITEM";

    /**
     * Replaced by a new animation each time a QR dialog opens; the dismiss listener stops
     * whichever one the field holds at that time.
     */
    TicketAnimaHandler animationHelper;

    @Override
    public void bind(Object data) {
        // The cast means only MySingleTicket items may be bound to this holder.
        bindTicket((MySingleTicket) data);
    }

    public static void register(MultiTypeAdapter adapter) {
        // Ties the item_my_ticket layout to this holder class in the given adapter through the
        // base inject helper.
        BaseMultiTypeViewHolder.inject(adapter, R.layout.item_my_ticket, MyTicketItemNewHolder.class);
    }

    public MyTicketItemNewHolder(View itemView) {
        super(itemView);
    }

    public void bindTicket(MySingleTicket ticket) {
        // super.bind stores the item as bindData, which the rest of this method and every click
        // listener read.
        super.bind(ticket);
        // Fills in an empty Ticket when ticketInfo is missing, so the field reads below do not hit
        // null; this changes the shared model object itself.
        if (((MySingleTicket) bindData).parent.ticketInfo == null) {
            ((MySingleTicket) bindData).parent.ticketInfo = new Ticket();
        }
        // Appending "" turns a null name into the text "null", so the contains checks below never
        // throw.
        final String name = ((MySingleTicket) bindData).parent.ticketInfo.name + "";

        // Tickets whose name contains one of these four fixed names get a 10px red bar with no
        // text instead of an appointment label. Other tickets show the first label when
        // value.reserved is 1 and the second for any other value.
        if (name.contains("50元茶歇券") ||
                name.contains("500元购车现金红包") ||
                name.contains("1000元购车现金红包") ||
                name.contains("2000元购车现金红包")) {
            ((MyTicketBinding) binding).text1.setBackgroundResource(R.drawable.bg_ticket_appointment_red);
            ((MyTicketBinding) binding).text1.setText("");
            ((MyTicketBinding) binding).text1.setHeight(10);
        } else {
            ((MyTicketBinding) binding).text1.setText(ticket.value.reserved == 1 ? "已预约" : "去预约");
            ((MyTicketBinding) binding).text1.setBackgroundResource(R.drawable.bg_ticket_appointment);
        }


        // With an empty colour the two rectangles keep whatever colour they already had.
        if (!TextUtils.isEmpty(((MySingleTicket) bindData).parent.ticketInfo.color)) {
            ((MyTicketBinding) binding).specRectTop.setBGColor(((MySingleTicket) bindData).parent.ticketInfo.color);
            ((MyTicketBinding) binding).specRectBottom.setBGColor(((MySingleTicket) bindData).parent.ticketInfo.color);
        }

        // A missing senseInfo passes null to setTextShow.
        ViewUtil.setTextShow(((MyTicketBinding) binding).text3, ((MySingleTicket) bindData).parent.senseInfo == null ? null :
                ((MySingleTicket) bindData).parent.senseInfo.name);
        ViewUtil.setTextShow(((MyTicketBinding) binding).text7, ((MySingleTicket) bindData).parent.typeName);
        if (((MySingleTicket) bindData).parent.ticketInfo == null) {
            ((MySingleTicket) bindData).parent.ticketInfo = new Ticket();
        }
        // The currency sign is sized to 12dp converted to pixels, then the price text follows at
        // the view's normal size.
        new SpanTextBuilder()
                .appendSize("￥", BitmapUtils.dip2px(getContext(), 12f))
                .appendText(((MySingleTicket) bindData).parent.ticketInfo.price)
                .applyTo(((MyTicketBinding) binding).text4);

        loadLogoImage(((MySingleTicket) bindData).parent.ticketInfo.logo_img);

        ((MyTicketBinding) binding).titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRuleDialog();
            }
        });

        ((MyTicketBinding) binding).ticketImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 0 opens the QR dialog; taps on items with any other status are
                // ignored.
                if (((MySingleTicket) bindData).value.status != 0) {
                    return;
                }

                // The QR content is "ticket_sn=" plus the ticket SN; -1 is passed as the position
                // and reaches the forward screen as its "data2" extra.
                showQrDialog("ticket_sn=" + ((MySingleTicket) bindData).value.ticketSN, ((MySingleTicket) bindData).parent, -1,
                        ((MySingleTicket) bindData).value.serialSN);
            }
        });

        ((MyTicketBinding) binding).text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same four names checked during binding make this label inert.
                if (name.contains("50元茶歇券") ||
                        name.contains("500元购车现金红包") ||
                        name.contains("1000元购车现金红包") ||
                        name.contains("2000元购车现金红包"))
                    return;

                int verified = ((MySingleTicket) bindData).value.verified;
                Log.e("是否实名认证", "verified>>" + verified + "<<");
                // verified 0 opens the real-name dialog with the parent entry and this item's id.
                // Any other value opens the hot-pot list with the ticket info id as a string, the
                // order id and the item id.
                if (verified == 0) {
                    showRealNameDialog(((MySingleTicket) bindData).parent, ((MySingleTicket) bindData).value.id);
                } else {
                    HotPotListActivity.start(getContext(), "" + ((MySingleTicket) bindData).parent.ticketInfo.id,
                            ((MySingleTicket) bindData).parent.orderInfo.orderId, ((MySingleTicket) bindData).value.id);
                }
            }
        });

        if (TextUtils.isEmpty(((MySingleTicket) bindData).parent.ticketInfo.bg_img)) {
            // Clearing first cancels a pending background load for this view, so an older request
            // cannot replace the default drawable after rebinding.
            Glide.clear(((MyTicketBinding) binding).ticketImage1);
            ((MyTicketBinding) binding).ticketImage1.setImageResource(R.drawable.bg_my_ticket_default);
        } else {
            // The placeholder shows until the image arrives, and dontAnimate skips the fade
            // between them.
            Glide.with(getContext())
                    .load(ImageUrlUtil.toImageUrl(((MySingleTicket) bindData).parent.ticketInfo.bg_img))
                    .placeholder(R.drawable.bg_my_ticket_default)
                    .dontAnimate()
                    .into(((MyTicketBinding) binding).ticketImage1);
        }

        ((MyTicketBinding) binding).ticketImage3.setVisibility(((MySingleTicket) bindData).parent.is_preview_buy == 1 ? View.VISIBLE : View.GONE);
        ((MyTicketBinding) binding).text1.setTextColor(getContext().getResources().getColor(ticket.value.reserved == 1 ? R.color.text_color9 :
                R.color.text_green2));
        ((MyTicketBinding) binding).text5.setText("NO." + ((MySingleTicket) bindData).value.serialSN);
        ((MyTicketBinding) binding).text6.setText(((MySingleTicket) bindData).parent.ticketInfo.name);
        ((MyTicketBinding) binding).text2.setText(((MySingleTicket) bindData).parent.ticketInfo.beginTime + "-"
                + ((MySingleTicket) bindData).parent.ticketInfo.endTime);
    }

    private void showRealNameDialog(final MyTicketListModel.MyTicket ticketItms, final int ticketId) {
        new RealNameDialog(getContext())
                .setTicket(ticketItms)
                .setTicketId(ticketId)
                .show();
    }

    @Override
    public void clearViewState() {

    }

    /**
     * An empty logo shows the default icon at a fixed 0.147 ratio. Otherwise the layout stays
     * hidden until the bitmap arrives, and its ratio comes from the size in the file name.
     */
    private void loadLogoImage(String logoImage) {
        if (TextUtils.isEmpty(logoImage)) {
            ((MyTicketBinding) binding).widthLayout.setRatio(0.147f);
            ((MyTicketBinding) binding).widthLayout.setVisibility(View.VISIBLE);
            ((MyTicketBinding) binding).ticketImage2.setImageResource(R.drawable.icon_my_ticket_default);
            return;
        }
        ((MyTicketBinding) binding).widthLayout.setVisibility(View.GONE);
        // the image size is encoded in the file name as "_s<width>x<height>."
        String size = logoImage.substring(logoImage.indexOf("_s") + 2, logoImage.indexOf("."));
        // For "logo_s200x100.png" the substring gives "200x100", which splits into ["200", "100"].
        String sizes[] = size.split("x");

        ((MyTicketBinding) binding).widthLayout.setRatio(Float.valueOf(sizes[1]) / Integer.valueOf(sizes[0]));
        // Holds the item this load was started for, so the callback can tell whether the holder
        // has been rebound since then.
        final Object boundData = bindData;
        Glide.with(getContext())
                .load(ImageUrlUtil.toImageUrl(((MySingleTicket) bindData).parent.ticketInfo.logo_img))
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap arg0, GlideAnimation<? super Bitmap> arg1) {
                        // A holder rebound before the download finished drops the bitmap, so one
                        // ticket's logo never shows on another ticket.
                        if (bindData != boundData) {
                            return;
                        }
                        setLogoBitmap(arg0, arg1);
                    }

                    private void setLogoBitmap(Bitmap logoBitmap, GlideAnimation<? super Bitmap> arg1) {
                        ((MyTicketBinding) binding).widthLayout.setVisibility(View.VISIBLE);
                        ((MyTicketBinding) binding).ticketImage2.setImageBitmap(logoBitmap);
                    }
                });
    }


    /**
     * Builds the QR dialog from show_qr_dialog: the serial number, the ticket header from
     * fillTicketInfo, the QR image, an optional forward row and the animation. The window is sized
     * after show().
     */
    private void showQrDialog(final String qrContent, final MyTicketListModel.MyTicket ticket, final int position, String serialNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.show_qr_dialog, null);
        builder.setView(view);
        ((TextView) (view.findViewById(R.id.ticket))).setText(serialNo);
        final TextView forward = (TextView) view.findViewById(R.id.forwardTv);
        RelativeLayout forwardLayout = (RelativeLayout) view.findViewById(R.id.forwardLayout);
        final AlertDialog dialog = builder.create();
        // The forward row is shown only for tickets of type 1.
        if (ticket.type == 1) {
            forwardLayout.setVisibility(View.VISIBLE);
        } else {
            forwardLayout.setVisibility(View.GONE);
        }
        forwardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the parent entry as "data" and the position as "data2" to
                // TicketForwardActivity, then closes the dialog.
                Intent intent = new Intent();
                intent.putExtra("data", ticket);
                intent.putExtra("data2", position);
                intent.setClass(getContext(), TicketForwardActivity.class);
                getContext().startActivity(intent);
                dialog.dismiss();
            }
        });

        final ImageView image = (ImageView) view.findViewById(R.id.img);
        final ImageView qrImg = (ImageView) view.findViewById(R.id.qrImg);
        fillTicketInfo(view, ticket);

        // the QR code is generated off the main thread when it is not cached yet
        if (ImageLoader2.getCachedBitmap(qrContent) == null) {

            // The Handler is created on the thread that opens the dialog, so handleMessage updates
            // the view there after the worker has filled the cache.
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    qrImg.setImageBitmap(ImageLoader2.getCachedBitmap(qrContent));
                }
            };
            // Renders a QR code of 400dp converted to pixels and stores it under the QR content
            // before signalling the handler.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    ImageLoader2.cacheBitmap(qrContent, QrCodeUtil.createSizedQrCode(qrContent, BitmapUtils.dip2px(
                            getContext(), 400f)));
                    handler.sendEmptyMessage(0);
                }
            }).start();
        }
        // On a cache hit this shows the code at once; on a miss it runs before the worker
        // finishes, and the handler sets the image later.
        qrImg.setImageBitmap(ImageLoader2.getCachedBitmap(qrContent));

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the picture closes the dialog and reports ONE_TICKET_ITEM_CLICK_ACTION
                // through onClickItem.
                dialog.dismiss();
                onClickItem(ONE_TICKET_ITEM_CLICK_ACTION);
            }
        });
        dialog.show();
        // The animation starts only once the dialog is showing, on the view with id
        // activity_ticket_anima.
        animationHelper = new TicketAnimaHandler(view.findViewById(R.id.activity_ticket_anima));
        animationHelper.start();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (animationHelper != null) {
                    animationHelper.stop();
                }
            }
        });
        // The 350dp by 450dp size is applied after show(), once the dialog window has been
        // created.
        dialog.getWindow().setLayout(BitmapUtils.dip2px(getContext(), 350f),
                BitmapUtils.dip2px(getContext(), 450f));

    }

    private void fillTicketInfo(View container, MyTicketListModel.MyTicket ticket) {
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        if (!TextUtils.isEmpty(ticket.ticketInfo.color)) {
            container.findViewById(R.id.ticketBaseInfo).setBackgroundColor(Color.parseColor(ticket.ticketInfo.color));
        }
        ((TextView) (container.findViewById(R.id.title))).setText(ticket.senseInfo == null ? "" : ticket.senseInfo.name + "");
        ((TextView) (container.findViewById(R.id.type2))).setText(ticket.typeName);
        ((TextView) (container.findViewById(R.id.type))).setText(ticket.ticketInfo.name + "");
        ((TextView) (container.findViewById(R.id.expire))).setText(DateUtil.formatPeriod(ticket.ticketInfo.beginTime,
                ticket.ticketInfo.endTime));
        TextView priceV = (TextView) (container.findViewById(R.id.price));
        priceV.setText(ticket.ticketInfo.price + "");
        // setFlags replaces every paint flag. Type 1 prices get only the subpixel flag, and every
        // other type gets only the strike-through flag.
        if (ticket.type == 1) {
            priceV.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);
        } else {
            priceV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        ((TextView) (container.findViewById(R.id.remarkTv))).setText(ticket.ticketInfo.remarks);

    }

    private void showRuleDialog() {
        // An empty rule shows a fixed fallback text in place of the rule.
        new TicketRuleDialog(getContext()).setTitle(((MySingleTicket) bindData).parent.ticketInfo.name)
                .setContent(TextUtils.isEmpty(((MySingleTicket) bindData).parent.ticketInfo.rule) ? "暂无公告"
                        : ((MySingleTicket) bindData).parent.ticketInfo.rule)
                .setCancelable(true)
                .show();

    }
}
