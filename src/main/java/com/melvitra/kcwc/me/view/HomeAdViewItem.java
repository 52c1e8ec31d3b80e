/*
 * A list card that shows a home-feed ad: the poster's avatar and VIP badge, organisation name,
 * titles, optional description and a cropped cover image. bindAd stores the position, the ad and
 * its inner data in fields; the click handlers read those fields later, so bindAd must run before
 * any click. A click on the card opens a web page for type-2 ads with a URL and otherwise hands
 * off to the ad's app extra. A click on the close area reports its view id and position through
 * the event callback. Avatar and nickname clicks open the organisation's shop.
 */
package com.melvitra.kcwc.me.view;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.driving.HeaderBannerWebActivity;
import com.melvitra.kcwc.mvp.model.BannerExtraModel;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.mvp.model.HomeAdmodel;
import com.melvitra.kcwc.mvp.model.HomeUserInfo;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class HomeAdViewItem extends LinearLayout implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    @BindView(R.id.homeevent_avatarIv)
    AvatarBadgeView homeeventAvatarIv;
    @BindView(R.id.homeevent_nicknameTv)
    TextView homeeventNicknameTv;
    @BindView(R.id.homeevent_titletv)
    TextView homeeventTitletv;
    @BindView(R.id.homeevent_coverIv)
    SimpleDraweeView homeeventCoverIv;
    @BindView(R.id.homeevent_timeTv)
    TextView homeeventTimeTv;
    @BindView(R.id.homeevent_btn2)
    TextView homeeventBtn2;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    @BindView(R.id.layout_org_content)
    LinearLayout layoutOrgContent;
    @BindView(R.id.homeevent_subtitletv)
    TextView subtitletv;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.adclose_ll)
    RelativeLayout adCloseLl;
    private BaseRVAdapter.EventCallback eventCallback;

    /**
     * Saved by bindAd so onClick can report which list entry was acted on.
     */
    private int position;

    public HomeAdViewItem(Context context) {
        super(context);
        initView();
    }

    public HomeAdViewItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeAdViewItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated into this view, so the bound ids are found among its children.
        inflate(getContext(), R.layout.listitem_home_ad,this);
        ButterKnife.bind(this);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void onClick(View v) {
        // Sends the clicked view's id, which is the close area's id, plus the stored position;
        // eventCallback must be set first or this fails.
        eventCallback.onEvent(v.getId(), position);
    }

    @OnClick(R.id.layout_top)
    public void onViewClicked() {
        ToastUtil.showToast(getContext(),"参与");
    }

    /**
     * Kept in fields so the click handlers can use the last bound data.
     */
    private ComprehensiveModel.Ad ad;
    private HomeAdmodel adData;

    @Override
    public void bind(Object data, int position, Object[] datas) {
        // data must be a ComprehensiveModel or the cast throws.
        bindAd((ComprehensiveModel) data, position, datas);
    }


    public void bindAd(ComprehensiveModel model, int position, Object... datas) {
        this.position = position;
        ad = model.ad;
        // ad, ad.list and its user_info must all be non-null, as they are read without checks.
        HomeUserInfo userInfo = ad.list.user_info;
        adData = ad.list;
        homeeventAvatarIv.setAvatarUrl(userInfo.avatar);
        // vip_type 0 hides the badge and 1 to 3 pick orange, blue or red; for any other value none
        // of these calls is made.
        if (userInfo.vip_type == 0) {
            homeeventAvatarIv.hideGender();
        } else if (userInfo.vip_type == 1) {
            homeeventAvatarIv.showVipOrange();
        } else if (userInfo.vip_type == 2) {
            homeeventAvatarIv.showVipBlue();
        } else if (userInfo.vip_type == 3) {
            homeeventAvatarIv.showVipRed();
        }
        // The image URL is passed to cropUrl with 750×422 before loading.
        String cover = ImageUrlUtil.cropUrl(adData.image, 750, 422);
        homeeventCoverIv.setImageURI(Uri.parse(cover));
        // A null or empty description hides the view and a non-empty one shows it, so a recycled
        // row never keeps the previous ad's visibility.
        if (TextUtils.isEmpty(adData.desc)) {
            tvDesc.setVisibility(GONE);
        } else {
            tvDesc.setText(adData.desc);
            tvDesc.setVisibility(VISIBLE);
        }
        subtitletv.setText(adData.title_sub);
        homeeventTitletv.setText(adData.title);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 2 with a non-empty URL opens the web screen, passing the URL as "id"
                // and the title as "id2"; a type-2 ad without a URL does nothing.
                if (adData.type == 2) {
                    if (!TextUtils.isEmpty(adData.url)) {
                        Map<String, Serializable> datas = new HashMap<>();
                        datas.put("id", adData.url);
                        datas.put("id2", adData.title);
                        ToastUtil.startActivityWithExtras(getContext(), datas, HeaderBannerWebActivity.class);
                    }
                } else {
                    // For every other type the app extra handles the click with the ad's id and
                    // URL; a missing extra makes the click do nothing.
                    BannerExtraModel extra = adData.app_extra;
                    if (extra != null) {
                        extra.onClick(getContext(), adData.id, adData.url);
                    }
                }


            }
        });
        homeeventNicknameTv.setText(userInfo.org_name);
        // Routes close-area clicks to this view's onClick and from there to the event callback.
        adCloseLl.setOnClickListener(this);
    }

    @OnClick({R.id.homeevent_avatarIv, R.id.homeevent_nicknameTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeevent_avatarIv:
            case R.id.homeevent_nicknameTv:
                // Reads the stored ad, so it relies on bindAd having set it.
                GotoModuleUtils.openShop(getContext(),ad.list.user_info.org_id);
                break;
        }
    }
}
