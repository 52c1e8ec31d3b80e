/*
 * Avatar view with a badge icon that can show a gender or one of three VIP marks. The constructors
 * that take attributes inflate the layout. The avatar is loaded through ImageUrlUtil and
 * ImageLoadUtil, optionally after ViewUtil applies a gender-based default.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class AvatarBadgeView extends RelativeLayout {

    public SimpleDraweeView avatarView;
    private ImageView genderView;

    public AvatarBadgeView(Context context) {
        super(context);
    }

    public AvatarBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    public AvatarBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_avatar_badge, this);
        avatarView = ((SimpleDraweeView) findViewById(R.id.avatarBage_avatarIv));
        genderView = ((ImageView) findViewById(R.id.avatarBage_gender));
        // Hidden until a show method picks an icon; each show method makes it visible again after
        // hideGender.
        genderView.setVisibility(View.GONE);
    }

    public void showFemale() {
        genderView.setVisibility(View.VISIBLE);
        genderView.setImageResource(R.drawable.icon_famale);
    }

    public void showMale() {
        genderView.setVisibility(View.VISIBLE);
        genderView.setImageResource(R.drawable.icon_male);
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

    /**
     * Level 1 shows orange, 2 blue and 3 red. Zero, negative or higher levels hide the badge; for
     * example, level 4 hides it.
     */
    public void showVipLevel(int level) {
        if (level == 1) {
            showVipOrange();
        } else if (level == 2) {
            showVipBlue();
        } else if (level == 3) {
            showVipRed();
        } else {
            hideGender();
        }
    }

    public void hideGender() {
        genderView.setVisibility(GONE);
    }

    /**
     * Requests the image at twice the 72 by 72 load size.
     */
    public void setAvatarUrl(String url) {
        String newCurl = ImageUrlUtil.getResizedUrl(url, 144, 144);
        ImageLoadUtil.loadImage(avatarView, newCurl, 72, 72);
    }

    public void setAvatarUrlWithDefault(String url, int gender) {
        // ViewUtil applies its gender-based setup to the view before the load starts.
        ViewUtil.setDefaultImgParamsByGender(avatarView, gender);
        // This path requests 120 by 120 and loads at 60 by 60, smaller than the 144 and 72 used by
        // setAvatarUrl.
        String newCurl = ImageUrlUtil.getResizedUrl(url, 120, 120);
        ImageLoadUtil.loadImage(avatarView, newCurl, 60, 60);
    }

}
