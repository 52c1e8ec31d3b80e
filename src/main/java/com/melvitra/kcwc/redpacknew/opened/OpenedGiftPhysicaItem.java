/*
 * Shows one physical gift from an opened red packet. The row shows a price, a title and an image,
 * plus one of two icons chosen by whether the gift has been received. bindGift keeps the bound
 * gift. A tap on the row then opens QRCodeDialog with that gift's qrcode string and a message
 * asking the merchant to scan it.
 */
package com.melvitra.kcwc.redpacknew.opened;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class OpenedGiftPhysicaItem extends LinearLayout implements BaseRVAdapter.ItemBinder {
    protected ImageView icon;
    private TextView priceView;
    private SimpleDraweeView image;
    private ImageView hasGetIcon, qrIcon;
    private TextView titleView;
    /**
     * Saved for building the dialog later, when the row is tapped.
     */
    private Context context;
    /**
     * Set on each bind. The click handler reads it, so a row must be bound before it is tapped.
     */
    private RedpackOpenedBean.Gift gift;

    @Override
    public void bind(Object data, int position, Object... objects) {
        bindGift((RedpackOpenedBean.Gift) data, position, objects);
    }

    public OpenedGiftPhysicaItem(Context context) {
        super(context);
        init(context);
    }

    public OpenedGiftPhysicaItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OpenedGiftPhysicaItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View.inflate(getContext(), R.layout.listitem__redpack_openedphysica, this);
        priceView = (TextView) findViewById(R.id.price);
        titleView = (TextView) findViewById(R.id.title);
        image = (SimpleDraweeView) findViewById(R.id.img);
        hasGetIcon = (ImageView) findViewById(R.id.hasget);
        qrIcon = (ImageView) findViewById(R.id.redpack_qr);

        // The listener is set once, but it reads the gift field when tapped, so it always uses the
        // gift bound most recently.
        this.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                showQrDialog();
            }
        });
    }

    private void showQrDialog() {
        // Builds a new dialog on every tap. The dialog turns the qrcode string into a bitmap when
        // it is shown.
        QRCodeDialog.create(context).setMessage("请商家扫描以上二维码核销").setContent(gift.qrcode)
                .build().show();
    }

    public void bindGift(RedpackOpenedBean.Gift gift, int position, Object... objects) {
        this.gift = gift;
        // Shows the price with only the unit character at 16 dp, for example "30元".
        ViewUtil.setTextShow(priceView, ViewUtil.getSpannableString(gift.price + "元", "元", new AbsoluteSizeSpan(16, true)));
        titleView.setText(gift.title);
        image.setImageURI(ImageUrlUtil.getSizedUrl(gift.img, 140, 140));
        // Only the value 1 counts as received, and the received icon replaces the QR icon. Any
        // other value, such as 0, shows the QR icon instead. A tap opens the dialog in both cases.
        if (gift.isReceive == 1) {
            hasGetIcon.setVisibility(VISIBLE);
            qrIcon.setVisibility(GONE);
        } else {
            hasGetIcon.setVisibility(GONE);
            qrIcon.setVisibility(VISIBLE);
        }
    }
}
