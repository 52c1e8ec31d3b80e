/*
 * Shows one ticket gift from an opened red packet. Each constructor inflates the ticket layout,
 * looks up its views and sets a fixed notice that the ticket has arrived. bindGift fills the
 * title, note, name, price and image. It also sets the row's click listener, which opens
 * TicketActivity.
 */
package com.melvitra.kcwc.redpacknew.opened;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.ticket.TicketActivity;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class OpenedGiftTicketItem extends LinearLayout implements BaseRVAdapter.ItemBinder {
    protected ImageView icon;
    private TextView addressView;
    private TextView titleView, priceView, noteView, nameView;
    private Resources resources;
    private SimpleDraweeView image;

    @Override
    public void bind(Object data, int position, Object... objects) {
        bindGift((RedpackOpenedBean.Gift) data, position, objects);
    }

    public OpenedGiftTicketItem(Context context) {
        super(context);
        init(context);
    }

    public OpenedGiftTicketItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OpenedGiftTicketItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // Kept so the highlight color can be read while the notice is built.
        resources = context.getResources();
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View.inflate(getContext(), R.layout.listitem__redpack_openedticket, this);
        addressView = (TextView) findViewById(R.id.address);
        titleView = (TextView) findViewById(R.id.title);
        priceView = (TextView) findViewById(R.id.price);
        noteView = (TextView) findViewById(R.id.note);
        nameView = (TextView) findViewById(R.id.name);
        image = (SimpleDraweeView) findViewById(R.id.img);
        // Set once, because the notice does not depend on the gift. Only the quoted menu path is
        // colored with tv_d74634.
        ViewUtil.setTextShow(addressView, ViewUtil.getSpannableString("门票已到账，请进入“看车玩车>我的>门票”查看>>", "看车玩车>我的>门票", new ForegroundColorSpan(resources.getColor(R.color.tv_d74634))));
    }

    /**
     * Each call replaces the row's previous click listener, so a recycled row never keeps two
     * listeners.
     */
    public void bindGift(RedpackOpenedBean.Gift gift, int position, Object... objects) {
        titleView.setText(gift.title);
        // A blank note or name clears that view's text.
        noteView.setText(HtmlFontUtil.isBlankText(gift.note) ? "" : gift.note);
        nameView.setText(HtmlFontUtil.isBlankText(gift.name) ? "" : gift.name);
        // The price gets the unit character, and only that character is set to 16 dp. For example,
        // "20" shows as "20元".
        ViewUtil.setTextShow(priceView, ViewUtil.getSpannableString(gift.price + "元", "元", new AbsoluteSizeSpan(16, true)));
        image.setImageURI(ImageUrlUtil.getSizedUrl(gift.img, 140, 140));

        // This listener does not read the gift, so every ticket row opens the same screen.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes 1 to TicketActivity.start for every ticket.
                TicketActivity.start(getContext(),1);
            }
        });
    }
}
