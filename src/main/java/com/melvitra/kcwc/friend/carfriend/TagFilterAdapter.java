/*
 * Feeds the tag cloud one view per user model, showing an avatar (sized 100 by 100, or a gender
 * default), a nickname and a distance label tinted by gender. The list is held by reference, so
 * the owner changes it and then notifies the adapter. getPopularity cycles positions through 0 to
 * 6. onThemeColorChanged maps a colour's alpha to a view opacity between 0.4 and 1.
 */
package com.melvitra.kcwc.friend.carfriend;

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
import com.melvitra.kcwc.mvp.model.TagFilterListModel;
import com.melvitra.kcwc.util.DistanceUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.List;

/**
 * 标签对应车友列表
 */
public class TagFilterAdapter extends TagsAdapter {

    private List<TagFilterListModel> tags;
    private float lastAlpha = 0f;

    @Override
    public Object getItem(int position) {
        return getModel(position);
    }

    public TagFilterAdapter() {
    }

    public TagFilterAdapter(List<TagFilterListModel> tags) {
        this.tags = tags;
    }

    public void setTags(List<TagFilterListModel> tags) {
        this.tags = tags;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no views are requested before tags are set.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        TagFilterListModel model = getModel(position);
        View view = LayoutInflater.from(context).inflate(R.layout.tag_filter_list_item, parent, false);
        SimpleDraweeView avatarView = (SimpleDraweeView) view.findViewById(R.id.avatarSdv);
        TextView tv_distance = (TextView) view.findViewById(R.id.tv_distance);
        if (TextUtil.isValidText(model.avatar)) {
            avatarView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(model.avatar, 100, 100)));
        } else {
            ViewUtil.setDefaultImgParamsByGender(avatarView, model.sex);
        }

        // Sex values other than 1 or 2 keep the layout's default background.
        if (model.sex == 1) {      //1=男
            tv_distance.setBackgroundResource(R.drawable.shape_bg50);
        } else if (model.sex == 2) { //2=女
            tv_distance.setBackgroundResource(R.drawable.shape_bg10);
        }

        TextView tv = (TextView) view.findViewById(R.id.nameTv);
        tv.setText(model.nickname);
        // A zero or negative distance is treated as unknown and shows an empty label.
        if( model.distance > 0){
            tv_distance.setText(DistanceUtils.formatDistance(model.distance));
        }else
            tv_distance.setText("");

        return view;
    }

    public TagFilterListModel getModel(int position) {
        // Returns null when there is no list; with a list, an out-of-range position throws from
        // List.get.
        return tags != null ? tags.get(position) : null;
    }

    @Override
    public int getPopularity(int position) {
        // Popularity repeats every seven items; for example, positions 3 and 10 both give 3.
        return position % 7;
    }

    @Override
    public void onThemeColorChanged(View view, int position) {
        // The int passed as position is read as an ARGB colour. An alpha of 230 gives about 0.90,
        // which is above 0.8 and becomes 1. An alpha of 51 gives 0.2, which is raised to the 0.4
        // floor.
        float realAlpha = Color.alpha(position) * 1.0f / 255;
        if (realAlpha > 0.8) {
            realAlpha = 1;
        } else {
            realAlpha = Math.max(realAlpha, 0.4f);
        }
        view.setAlpha(realAlpha);
    }
}
