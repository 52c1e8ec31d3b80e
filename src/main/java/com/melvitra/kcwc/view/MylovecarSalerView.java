package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.MylovercarSalerModel;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * Avatar tile for a saler: an unread-message badge, name, distance and an overlay when the saler
 * is offline.
 */
public class MylovecarSalerView extends RelativeLayout {

    private Context                 context;
    private FrameLayout             frameLayout;
    private SimpleDraweeView        avatarView;
    private TextView                msgNumTv;
    private TextView                nameTv;
    private TextView                distanceTv;
    private GenericDraweeHierarchy  hierarchy;
    private Resources               resources;
    /**
     * compactSize and avatarSize start in dip and are turned into pixels in init; normalHeight and
     * bottomOffset stay in dip.
     */
    private int                     compactSize = 37;
    private int                     normalHeight = 56;
    private int                     avatarSize = 31;
    private int                     bottomOffset = 37;


    public MylovecarSalerView(Context context) {
        super(context);
        init(context);
    }

    public MylovecarSalerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MylovecarSalerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // These are converted in place, so after construction compactSize and avatarSize hold
        // pixels, not dip.
        compactSize = DensityUtil2.dip2px(context, compactSize);
        avatarSize = DensityUtil2.dip2px(context, avatarSize);
        inflate(context, R.layout.layout_mylovercar_saler, this);
        this.context = context;
        frameLayout = (FrameLayout) findViewById(R.id.mylovecar_fl);
        avatarView = (SimpleDraweeView) findViewById(R.id.mylovecar_avatar);
        msgNumTv = (TextView) findViewById(R.id.mylovecar_msgnum);
        nameTv = (TextView) findViewById(R.id.mylovecar_nameTv);
        distanceTv = (TextView) findViewById(R.id.mylovecar_distanceTv);
        hierarchy  = avatarView.getHierarchy();
        resources = getResources();
    }

    public void clearOverlay(){
        hierarchy.setOverlayImage(null);
    }

    public void showOfflineOverlay(){
        hierarchy.setOverlayImage(resources.getDrawable(R.drawable.saler_offline));
    }

    /**
     * Set only by setCompact and never reset, so once compact, the view stays compact.
     */
    boolean compact = false;

    /**
     * The layout must put frameLayout inside a LinearLayout and avatarView inside a FrameLayout,
     * or these casts throw ClassCastException.
     */
    public void setCompact() {
        compact = true;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
        params.width = compactSize;
        params.height = compactSize;
        frameLayout.setLayoutParams(params);

        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) avatarView.getLayoutParams();
        params1.width = avatarSize;
        params1.height = avatarSize;
        avatarView.setLayoutParams(params1);
    }

    /**
     * Adds bottomOffset (37) to the base height before converting; when not compact that is 56 +
     * 37 = 93 dip.
     */
    public int getMyHeight(){
        if (compact){
            return DensityUtil2.dip2px(context,compactSize + bottomOffset);
        } else {
            return DensityUtil2.dip2px(context,normalHeight + bottomOffset);
        }
    }

    /**
     * The width is 70 dip whether or not the view is compact.
     */
    public int getMyWidth(){
        return DensityUtil2.dip2px(context,70f);
    }

    public void bind(final MylovercarSalerModel model) {

        ViewUtil.setDefaultImgParamsByGender(avatarView, model.sex);
        // The image is requested and decoded at 144 x 144.
        String postfix = ImageUrlUtil.getSizedUrl(model.avatar, 144, 144);
        ImageLoadUtil.loadImage(avatarView, postfix, 144, 144);

        // The badge is hidden at zero; the count is turned into a String because setText(int)
        // would treat it as a resource id.
        if (model.msg_num == 0){
            msgNumTv.setVisibility(GONE);
        } else {
            msgNumTv.setVisibility(VISIBLE);
            msgNumTv.setText(model.msg_num+"");
        }

        // Any status other than 1 counts as offline.
        if (model.online_status == 1) {
            clearOverlay();
        } else {
            showOfflineOverlay();
        }
        nameTv.setText(model.nickname);

        // A distance that parses to 0 shows a single space, and one that does not parse shows the
        // raw string; a non-zero number sets no text here.
        try {
            if (Integer.parseInt(model.distance) == 0){
                distanceTv.setText(" ");
            }
        }catch (Exception e){
            distanceTv.setText(model.distance);
        }

        // The listener is replaced on every bind, so a click opens the page of the model bound
        // last.
        frameLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(context,"TGF_MyLoveCarListToUserInfoClick");
                UserPageActivity.start(context, model.saler_id);
            }
        });
    }
}
