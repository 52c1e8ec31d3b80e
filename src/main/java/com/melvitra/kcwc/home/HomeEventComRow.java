/*
 * Builds one list row for an event-style post from a HomeListItem. It inflates
 * listitem_home_eventcom, caches its child views, then fills them with the post text and the
 * author's avatar, VIP badge, nickname, sex, age, model flag and car brand logo. Tapping the row
 * opens DynamicDetailActivity for the same item, and for negative positions the follow label is
 * set from the relation field.
 */
package com.melvitra.kcwc.home;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.HomeUserInfo;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.CustomTextView;

public class HomeEventComRow extends HomeBaseRow {
    private TextView contentText;
    private AvatarBadgeView avatarView;
    private TextView nicknameText;
    private ImageView sexIcon;
    private TextView ageText;
    private ImageView modelIcon;
    private SimpleDraweeView brandLogo;
    private TextView timeText;
    private CustomTextView addFellowText;
    private ImageView moreIcon;

    public HomeEventComRow(Context context, HomeListItem data, BaseAdapter baseAdapter, int pos) {
        super(context, data, baseAdapter, pos);
    }

    @Override
    protected void initChildViews() {
        inflater.inflate(R.layout.listitem_home_eventcom, this);
    }

    @Override
    protected void bindListeners() {
        // These lookups find views only after initChildViews has inflated the layout into this
        // row.
        contentText = (TextView) findViewById(R.id.com_contTv);
        avatarView = (AvatarBadgeView) findViewById(R.id.com_avatarIv);
        nicknameText = (TextView) findViewById(R.id.com_nicknameTv);
        sexIcon = (ImageView) findViewById(R.id.com_sexIv);
        ageText = (TextView) findViewById(R.id.com_ageTv);
        modelIcon = (ImageView) findViewById(R.id.com_modelIv);
        brandLogo = (SimpleDraweeView) findViewById(R.id.com_brandLogoIv);
        timeText = (TextView) findViewById(R.id.com_timeTv);
        addFellowText = (CustomTextView) findViewById(R.id.com_addfellowTv);
        moreIcon = (ImageView) findViewById(R.id.com_moreIv);

    }

    @Override
    protected void updateViews() {
        // Every field below is read from user_info, so the item must carry one.
        HomeUserInfo userInfo = data.user_info;
        contentText.setText(data.content);
        avatarView.setAvatarUrl(userInfo.avatar);
        // A vip_type of 0 calls hideGender, and 1 to 3 pick orange, blue and red. Any other value
        // makes no call, so the badge keeps whatever state it already had.
        if (userInfo.vip_type == 0) {
            avatarView.hideGender();
        } else if (userInfo.vip_type == 1) {
            avatarView.showVipOrange();
        } else if (userInfo.vip_type == 2) {
            avatarView.showVipBlue();
        } else if (userInfo.vip_type == 3) {
            avatarView.showVipRed();
        }
        nicknameText.setText(userInfo.nickname);
        // Only sex 1 gets the male icon; 0, 2 or any other value shows the female one.
        if (userInfo.sex == 1) {
            sexIcon.setImageResource(R.drawable.icon_friend_man);
        } else {
            sexIcon.setImageResource(R.drawable.icon_friend_woman);
        }
        // Appending an empty string turns a numeric age into text, so setText shows it rather than
        // taking it through the setText(int) overload, which expects a string resource id.
        ageText.setText(userInfo.age + "");
        if (userInfo.is_model == 1) {
            modelIcon.setVisibility(View.VISIBLE);
        } else {
            modelIcon.setVisibility(View.GONE);
        }

        // The brand logo URL is requested resized to 144 by 144 before being parsed into a Uri for
        // the Fresco SimpleDraweeView.
        String carLogoUrl = ImageUrlUtil.getResizedUrl(userInfo.owner_car_brand_logo, 144, 144);
        brandLogo.setImageURI(Uri.parse(carLogoUrl));


        // Set on every bind, replacing the earlier listener, so a click opens the detail screen
        // for the item bound last.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicDetailActivity.start(getContext(),data);
            }
        });

        // Only negative positions hide the more icon and configure the follow label; at zero and
        // above both keep their current state.
        if (position < 0) {
            moreIcon.setVisibility(View.INVISIBLE);
            setup();
        }


    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {

    }

    /**
     * The relation "not_concern" shows the label with its existing text. "already_concern" and
     * "mutual_concern" show 已关注 with a 1dp divider4 stroke. Any other value, including null, hides
     * the label.
     */
    private void setup() {
        if ("not_concern".equals(data.relation)) {
            addFellowText.setVisibility(View.VISIBLE);
        } else if ("already_concern".equals(data.relation) || "mutual_concern".equals(data.relation)) {
            addFellowText.setVisibility(View.VISIBLE);
            addFellowText.setText("已关注");
            addFellowText.setStrokeColor(getResources().getDimensionPixelSize(R.dimen.dp1), R.color.divider4);
        } else {
            addFellowText.setVisibility(View.GONE);
        }
    }
}
