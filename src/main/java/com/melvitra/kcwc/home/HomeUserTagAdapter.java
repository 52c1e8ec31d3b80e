/*
 * Feeds a tag cloud from a list of HomeUserInfo. Each entry becomes an inflated view showing
 * avatar, nickname and distance. Gender chooses both the distance badge background and the
 * fallback avatar, and the theme color's alpha sets each tag's opacity.
 */
package com.melvitra.kcwc.home;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.moxun.tagcloudlib.view.TagsAdapter;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.HomeUserInfo;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.List;

/**
 * Tag cloud adapter for home users.
 */
public class HomeUserTagAdapter extends TagsAdapter {

    /**
     * A null list counts as empty: getCount returns 0 and getUser returns null.
     */
    private List<HomeUserInfo> users;

    public HomeUserTagAdapter() {
        super();
    }

    public HomeUserTagAdapter(List<HomeUserInfo> users) {
        super();
        this.users = users;
    }

    public void setUsers(List<HomeUserInfo> users) {
        this.users = users;
    }

    @Override
    public int getCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    @Override
    public int getPopularity(int position) {
        // Popularity cycles from 0 to 6 by position, so position 9 gets 2.
        return position % 7;
    }

    @Override
    public View getView(Context con, int position, ViewGroup parent) {
        View item = LayoutInflater.from(con).inflate(R.layout.tag_filter_list_item, parent, false);
        final HomeUserInfo data = getUser(position);

        SimpleDraweeView avatarSdv = (SimpleDraweeView) item.findViewById(R.id.avatarSdv);
        TextView distance = (TextView) item.findViewById(R.id.tv_distance);
        // Avatars are requested resized to 100 by 100. Without a valid URL, the gender-based
        // default image is used.
        if ( TextUtil.isValidText(data.avatar) ) {
            avatarSdv.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(data.avatar, 100, 100)));
        } else {
            ViewUtil.setDefaultImgParamsByGender(avatarSdv, data.sex);
        }

        // Only sex values 1 and 2 change the badge; any other value keeps the layout's own
        // background.
        if ( data.sex == 1 ) {
            distance.setBackgroundResource(R.drawable.shape_bg50);
        } else if ( data.sex == 2 ) {
            distance.setBackgroundResource(R.drawable.shape_bg10);
        }

        TextView nameTv = ((TextView) item.findViewById(R.id.nameTv));
        nameTv.setText(data.nickname);
        distance.setText(data.distance);

        return item;
    }

    @Override
    public void onThemeColorChanged(View view, int themeColor) {
        // Alpha is scaled to the 0..1 range and then mapped. An alpha of 230 gives about 0.9,
        // which is above 0.8, so the view becomes fully opaque. An alpha of 128 gives about 0.5,
        // which is used as is. An alpha of 51 gives 0.2, which is raised to the 0.4 floor.
        float alpha = Color.alpha(themeColor) * 1.0f / 255;
        if ( alpha > 0.8 ) {
            view.setAlpha(1);
        } else {
            view.setAlpha(Math.max(alpha, 0.4f));
        }

    }

    /**
     * A position outside the list makes List.get throw.
     */
    public HomeUserInfo getUser(int position) {
        if ( users != null ) {
            return users.get(position);
        }
        return null;
    }

}
