/*
 * Draws an avatar image with a red count badge in its top-right corner, both built in code in the
 * constructor. The avatar is pulled 6dp away from the top and right edges so the 16dp badge
 * overlaps its corner. The caller sets the image URL and the count, and toggles a translucent
 * white overlay for online or offline.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;

/**
 * A square avatar with a message-count badge at its top right corner; an offline person's avatar
 * is greyed.
 */
public class AvatarRectBadgeMsgView extends FrameLayout {

    /**
     * Public so callers can reach the drawee directly; showOnline and showOffline change its
     * hierarchy's overlay.
     */
    public SimpleDraweeView avatarImage;
    private TextView msgNumView;

    public AvatarRectBadgeMsgView(Context context) {
        this(context, null);
    }

    public AvatarRectBadgeMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        avatarImage = new SimpleDraweeView(context);
        LayoutParams avatarLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // With density 2 this is 12px, so the avatar starts 12px below the top and ends 12px
        // before the right edge.
        int inset = (int) (6 * density);
        avatarLp.setMargins(0, inset, inset, 0);
        addView(avatarImage, avatarLp);
        msgNumView = new TextView(context);
        msgNumView.setTextColor(0xFFFFFFFF);
        msgNumView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        msgNumView.setGravity(Gravity.CENTER);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(0xFFF04848);
        // The radius is half the 16dp badge height, so a single digit makes a circle and longer
        // counts make a pill.
        badge.setCornerRadius(8 * density);
        msgNumView.setBackground(badge);
        msgNumView.setMinWidth((int) (16 * density));
        // The badge stays gone until setMsgNumTv is called with a non-zero count.
        msgNumView.setVisibility(View.GONE);
        addView(msgNumView, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.TOP | Gravity.END));
    }

    /** Zero hides the badge. */
    public void setMsgNumTv(int msgNum) {
        // Only zero hides it, and it keeps its space as INVISIBLE. Any other value, negatives
        // included, is shown as its decimal text.
        if (msgNum == 0) {
            msgNumView.setVisibility(View.INVISIBLE);
        } else {
            msgNumView.setVisibility(View.VISIBLE);
            msgNumView.setText(String.valueOf(msgNum));
        }
    }

    public void setAvatarUrl(String url) {
        ImageLoadUtil.loadImage(avatarImage, ImageUrlUtil.getResizedUrl(url, 144, 144), 72, 72);
    }

    public void showOnline() {
        avatarImage.getHierarchy().setOverlayImage(null);
    }

    public void showOffline() {
        // A semi-transparent white layer over the image fades it. showOnline removes this layer by
        // setting the overlay to null.
        avatarImage.getHierarchy().setOverlayImage(new ColorDrawable(0x99FFFFFF));
    }
}
