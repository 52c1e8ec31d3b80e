/*
 * Binds a list card for a ticket whose status icon marks it used or expired, reading order-level
 * details from the bound MySingleTicket's parent and per-copy details (status, serial number,
 * ticket SN, checkout time) from its value. bindTicket fills the text and the background image,
 * and loads the logo with a width/height ratio taken from the logo URL. It also attaches click
 * handlers for the rule dialog, the QR dialog and the hot-pot list. The QR dialog shares a bitmap
 * cache keyed by the QR content: on a miss it builds the code on a worker thread and posts back
 * through a Handler. The dialog's ticket animation is kept in a field, started after show and
 * stopped on dismiss.
 */
package com.melvitra.kcwc.ticket.myticket;

import android.annotation.SuppressLint;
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

public class MyUsedTicketItemHolder extends BaseBindMultiTypeViewHolder {
    /**
     * Action sent through onClickItem when the QR dialog's img view is tapped; the dialog is
     * dismissed before it is sent.
     */
    public static final String clickOneTicketAction = "ON_CLICK_ONE_TICKET_ITEM";
    /**
     * Holds the animation of the most recently opened QR dialog; each showQrDialog call replaces
     * it, and a dialog's dismiss listener stops whatever instance the field holds at that moment.
     */
    TicketAnimaHandler ticketAnima;
    /**
     * Pending Glide logo request, kept so the next loadLogoImage on this recycled holder can clear
     * it before an older load lands on the new row.
     */
    private SimpleTarget<Bitmap> logoTarget;

    @Override
    @SuppressLint("SetTextI18n")
    public void bind(Object data) {
        // The adapter must hand this holder a MySingleTicket, or the cast throws
        // ClassCastException.
        bindTicket((MySingleTicket) data);
    }

    public static void registerViewType(MultiTypeAdapter adapter) {
        // Maps layout item_my_ticket to this holder class in the adapter.
        BaseMultiTypeViewHolder.inject(adapter, R.layout.item_my_ticket , MyUsedTicketItemHolder.class);
    }

    public MyUsedTicketItemHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindTicket(MySingleTicket ticket) {
        // Runs first because everything below reads through bindData and binding rather than the
        // ticket parameter.
        super.bind(ticket);

        showStatusIcon();
        // Any non-empty ticketInfo.color turns both spec rect pieces to a fixed grey; the color
        // value itself is only used by the QR dialog's fillTicketInfo.
        if (((MySingleTicket) bindData).parent.ticketInfo != null
                && !TextUtils.isEmpty(((MySingleTicket) bindData).parent.ticketInfo.color)) {
            ((MyTicketBinding) binding).specRectTop.setBGColor("#909996");
            ((MyTicketBinding) binding).specRectBottom.setBGColor("#909996");
        }
        ViewUtil.setTextShow(((MyTicketBinding) binding).text3,
                ((MySingleTicket) bindData).parent.senseInfo == null ? null
                        : ((MySingleTicket) bindData).parent.senseInfo.name);
        ViewUtil.setTextShow(((MyTicketBinding) binding).text7, ((MySingleTicket) bindData).parent.typeName);

        // Replaces a missing ticketInfo with an empty Ticket so the price, logo, image, name and
        // time reads below cannot throw; this writes into the shared model, so later dialogs see
        // the placeholder too.
        if (((MySingleTicket) bindData).parent.ticketInfo == null) {
            ((MySingleTicket) bindData).parent.ticketInfo = new Ticket();
        }
        // Price text is a yen sign at 12dp followed by the raw price value.
        new SpanTextBuilder().appendSize("￥", BitmapUtils.dip2px(getContext(), 12))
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
                // Only a copy with status 0 opens the QR dialog; any other status ignores the tap.
                if (((MySingleTicket) bindData).value.status != 0) {
                    return;
                }
                // The QR content "ticket_sn=<SN>" is also the cache key in showQrDialog; position
                // -1 is what the forward screen receives as "data2".
                showQrDialog("ticket_sn=" + ((MySingleTicket) bindData).value.ticketSN,
                        ((MySingleTicket) bindData).parent, -1, ((MySingleTicket) bindData).value.serialSN);
            }
        });
        ((MyTicketBinding) binding).text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs parent.orderInfo to be non-null at tap time; the ticket id goes as a
                // string, the copy id as the third argument.
                HotPotListActivity.start(getContext(), ((MySingleTicket) bindData).parent.ticketInfo.id + "",
                        ((MySingleTicket) bindData).parent.orderInfo.orderId, ((MySingleTicket) bindData).value.id);
            }
        });

        // With no background URL, any pending Glide request on ticketImage1 is cleared first so a
        // load started for a previous row cannot replace the default drawable.
        if (TextUtils.isEmpty(((MySingleTicket) bindData).parent.ticketInfo.bg_img)) {
            Glide.clear(((MyTicketBinding) binding).ticketImage1);
            ((MyTicketBinding) binding).ticketImage1.setImageResource(R.drawable.bg_my_ticket_default);
        }
        else {
            Glide.with(getContext())
                    .load(ImageUrlUtil.getImageUrl(((MySingleTicket) bindData).parent.ticketInfo.bg_img))
                    .placeholder(R.drawable.bg_my_ticket_default)
                    .dontAnimate()
                    .into(((MyTicketBinding) binding).ticketImage1);
        }
        ((MyTicketBinding) binding).ticketImage3.setVisibility(((MySingleTicket) bindData).parent.is_preview_buy == 1 ? View.VISIBLE : View.GONE);
        ((MyTicketBinding) binding).text1.setVisibility(View.GONE);

        ((MyTicketBinding) binding).text5.setText("NO." + ((MySingleTicket) bindData).value.serialSN);
        ((MyTicketBinding) binding).text6.setText(((MySingleTicket) bindData).parent.ticketInfo.name);
        // Logs begin and end times at error level on every bind.
        Log.e("MyUsedTicketItemHolder", "startTime>>" + ((MySingleTicket) bindData).parent.ticketInfo.beginTime + "<<endTime>>" + ((MySingleTicket) bindData).parent.ticketInfo.endTime + "<<");
        ((MyTicketBinding) binding).text2.setText(((MySingleTicket) bindData).parent.ticketInfo.beginTime + "-"
                + ((MySingleTicket) bindData).parent.ticketInfo.endTime);

        // Checkout time shows only for status 1; every other status hides text8.
        if (((MySingleTicket) bindData).value.status == 1) {
            ((MyTicketBinding) binding).text8.setVisibility(View.VISIBLE);
            ((MyTicketBinding) binding).text8.setText(((MySingleTicket) bindData).value.checkoutTime);
        }
        else {
            ((MyTicketBinding) binding).text8.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing to reset; every view this holder touches is set again on each bind.
     */
    @Override
    public void clearViewState() {

    }

    /**
     * Cancels the previous logo request. An empty URL shows the default icon at ratio 0.147 right
     * away; otherwise the layout stays hidden until the bitmap arrives.
     */
    private void loadLogoImage(String imgUrl) {
        if (logoTarget != null) {
            Glide.clear(logoTarget);
            logoTarget = null;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            ((MyTicketBinding) binding).widthLayout.setRatio(0.147f);
            ((MyTicketBinding) binding).widthLayout.setVisibility(View.VISIBLE);
            ((MyTicketBinding) binding).ticketImage2.setImageResource(R.drawable.icon_my_ticket_default);
            return;
        }
        ((MyTicketBinding) binding).widthLayout.setVisibility(View.GONE);
        // the logo url carries its size as "_s<width>x<height>" before the extension
        String sub = imgUrl.substring(imgUrl.indexOf("_s") + 2, imgUrl.indexOf("."));
        // Worked example: "logo_s200x100.png" gives sub "200x100", split ["200","100"], ratio
        // 100/200 = 0.5 (height over width); the URL needs "_s" and its first "." must come after
        // the size, or substring and parsing throw.
        String[] split = sub.split("x");
        ((MyTicketBinding) binding).widthLayout.setRatio(Float.valueOf(split[1]) / Integer.valueOf(split[0]));
        // Loads logo_img from bindData, the same value passed in as imgUrl; widthLayout becomes
        // visible only in onResourceReady.
        logoTarget = Glide.with(getContext()).load(ImageUrlUtil.getImageUrl(((MySingleTicket) bindData).parent.ticketInfo.logo_img)).asBitmap()
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                        ((MyTicketBinding) binding).widthLayout.setVisibility(View.VISIBLE);
                        ((MyTicketBinding) binding).ticketImage2.setImageBitmap(resource);
                    }
                });
    }


    /**
     * Builds the QR dialog: serial text, ticket details, QR bitmap and animation. The window is
     * fixed at 350x450 dp.
     */
    private void showQrDialog(final String content, final MyTicketListModel.MyTicket ticket, final int position, String serialSN) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.show_qr_dialog, null);
        builder.setView(view);

        final TextView ticketTv = (TextView) view.findViewById(R.id.ticket);
        ticketTv.setText(serialSN);

        TextView forwardTv = (TextView) view.findViewById(R.id.forwardTv);
        RelativeLayout forwardLayout = (RelativeLayout) view.findViewById(R.id.forwardLayout);
        final AlertDialog dialog = builder.create();
        if (ticket.type == 1) {
            forwardLayout.setVisibility(View.VISIBLE);
        }
        else {
            forwardLayout.setVisibility(View.GONE);
        }

        // Opens TicketForwardActivity with the ticket as "data" and position as "data2", then
        // dismisses the dialog.
        forwardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("data", ticket);
                intent.putExtra("data2", position);
                intent.setClass(getContext(), TicketForwardActivity.class);
                getContext().startActivity(intent);
                dialog.dismiss();
            }
        });
        final ImageView img = (ImageView) view.findViewById(R.id.img);
        final ImageView qrImg = (ImageView) view.findViewById(R.id.qrImg);

        fillTicketInfo(view, ticket);

        // generate and cache the QR code off the main thread when it is not cached yet
        if (ImageLoader2.getCachedBitmap(content) == null) {
            // Created on the calling UI thread, so handleMessage runs there and can set qrImg; it
            // re-reads the cache the worker just filled.
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    qrImg.setImageBitmap(ImageLoader2.getCachedBitmap(content));
                }
            };
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The QR bitmap is generated at 400dp square in pixels and stored under the
                    // content string.
                    ImageLoader2.cacheBitmap(content,
                            QrCodeUtil.createSizedQrCode(content, BitmapUtils.dip2px(getContext(), 400)));
                    handler.sendEmptyMessage(0);
                }
            }).start();
        }
        // On a cache hit this shows the code at once; on a miss it usually sets null until the
        // handler message arrives.
        qrImg.setImageBitmap(ImageLoader2.getCachedBitmap(content));
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // Dismisses before reporting, so the listener acts with the dialog already closed.
                onClickItem(clickOneTicketAction);

            }
        });

        dialog.show();

        // The animation targets the activity_ticket_anima view inside this dialog's layout and
        // overwrites any earlier instance in the field.
        ticketAnima = new TicketAnimaHandler(view.findViewById(R.id.activity_ticket_anima));
        ticketAnima.start();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (ticketAnima != null)
                    ticketAnima.stop();
            }
        });
        // Fixed 350x450 dp window, applied after show().
        dialog.getWindow().setLayout(BitmapUtils.dip2px(getContext(), 350), BitmapUtils.dip2px(getContext(), 450));
    }

    /**
     * An empty ticketInfo.color keeps the layout's background; otherwise it must be a color string
     * Color.parseColor accepts, or it throws. A null senseInfo leaves the title empty.
     */
    private void fillTicketInfo(View view, MyTicketListModel.MyTicket ticket) {
        if (!TextUtils.isEmpty(ticket.ticketInfo.color)) {
            view.findViewById(R.id.ticketBaseInfo).setBackgroundColor(Color
                    .parseColor(ticket.ticketInfo.color));
        }
        ((TextView) view.findViewById(R.id.title)).setText(ticket.senseInfo == null ? "" : ticket.senseInfo.name + "");
        ((TextView) view.findViewById(R.id.type2)).setText(ticket.typeName);
        ((TextView) view.findViewById(R.id.type))
                .setText(ticket.ticketInfo.name + "");
        ((TextView) view.findViewById(R.id.expire))
                .setText(DateUtil.formatDateRange(ticket.ticketInfo.beginTime, ticket.ticketInfo.endTime));
        TextView tv = (TextView) view.findViewById(R.id.price);
        tv.setText(ticket.ticketInfo.price + "");
        if (ticket.type == 1) {
            // setFlags replaces all paint flags: type 1 draws the price plainly, any other type
            // draws it struck through.
            tv.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);
        }
        else {
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        ((TextView) view.findViewById(R.id.remarkTv)).setText(ticket.ticketInfo.remarks);
        view.findViewById(R.id.forwardLayout).setVisibility(View.INVISIBLE);

    }

    private void showRuleDialog() {
        // An empty rule falls back to a fixed notice text; the title is the ticket name.
        new TicketRuleDialog(getContext())
                .setTitle(((MySingleTicket) bindData).parent.ticketInfo.name)
                .setContent(TextUtils.isEmpty(((MySingleTicket) bindData).parent.ticketInfo.rule) ? "暂无公告"
                        : ((MySingleTicket) bindData).parent.ticketInfo.rule)
                .setCancelable(true)
                .show();
    }

    /**
     * Status 1 shows the used icon; every other status shows the expired icon.
     */
    private void showStatusIcon() {
        ((MyTicketBinding) binding).ticketImage5.setVisibility(View.VISIBLE);
        ((MyTicketBinding) binding).ticketImage5.setImageResource(((MySingleTicket) bindData).value.status == 1 ? R.drawable.icon_ticket_used
                : R.drawable.icon_ticket_expired);
    }

}
