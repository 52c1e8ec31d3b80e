/*
 * Composite avatar view that inflates a layout holding a Fresco image, a message-count label and a
 * badge icon, with the label and icon hidden at first. Callers load the avatar through
 * ImageUrlUtil and ImageLoadUtil, or fall back to a gender-based default. They can also set a
 * numeric badge, pick one of three VIP icons, and toggle an offline overlay drawn over the avatar
 * through its drawee hierarchy.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class AvatarBadgeMsgView extends RelativeLayout {

    public SimpleDraweeView avatarView;
    private TextView msgNumView;
    private ImageView genderView;
    private Resources resources;
    /**
     * Cached in initView so the overlay methods can change the avatar's overlay image without
     * fetching the hierarchy each time.
     */
    private GenericDraweeHierarchy hierarchy;

    /**
     * Every constructor inflates the layout; this one passes no attributes.
     */
    public AvatarBadgeMsgView(Context context) {
        super(context);
        initView(context, null);
    }

    public AvatarBadgeMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    public AvatarBadgeMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_avatar_badgemsg, this);
        avatarView = ((SimpleDraweeView) findViewById(R.id.avatarBage_avatarIv));
        msgNumView = ((TextView) findViewById(R.id.avatarBage_msgnum));
        msgNumView.setVisibility(View.GONE);
        genderView = ((ImageView) findViewById(R.id.avatarBage_gender));
        // The gender view holds the VIP marks and stays hidden until a showVip method runs.
        genderView.setVisibility(View.GONE);
        resources = context.getResources();
        hierarchy = avatarView.getHierarchy();

    }

    public void clearOverlay(){
        hierarchy.setOverlayImage(null);
    }

    public void setOfflineOverlay(){
        // The overlay sits above the loaded image, so it stays across avatar reloads until
        // clearOverlay removes it.
        hierarchy.setOverlayImage(resources.getDrawable(R.drawable.saler_offline));
    }

    public void setMsgNumTv(int msgNum) {
        // Zero uses INVISIBLE rather than GONE, so the label keeps its space in the layout. Any
        // other value, including a negative one, is shown as plain text.
        if (msgNum == 0) {
            msgNumView.setVisibility(View.INVISIBLE);
        } else {
            msgNumView.setVisibility(VISIBLE);
            msgNumView.setText(msgNum + "");
        }
    }

    public void showVipOrange() {
        genderView.setVisibility(View.VISIBLE);
        genderView.setImageResource(R.drawable.icon_vip_orange);
    }

    public void showVipBlue() {
        genderView.setVisibility(View.VISIBLE);
        genderView.setImageResource(R.drawable.icon_vip_blue);
    }

    public void showVipRed() {
        genderView.setVisibility(View.VISIBLE);
        genderView.setImageResource(R.drawable.icon_vip_red);
    }

    public void hideGender() {
        genderView.setVisibility(GONE);
    }

    public void setAvatarUrl(String url) {
        // The URL asks for 144 by 144 while the loader gets 72 by 72, which is twice the size in
        // each dimension.
        String newCurl = ImageUrlUtil.getResizedUrl(url, 144, 144);
        ImageLoadUtil.loadImage(avatarView, newCurl, 72, 72);
    }

    public void setDefaultAvatar(int gender) {
        ViewUtil.setDefaultImgParamsByGender(avatarView, gender);
    }

}
