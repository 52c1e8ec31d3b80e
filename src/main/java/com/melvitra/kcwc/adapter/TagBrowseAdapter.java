/*
 * Supplies tag-cloud entries, one per browse record, each a newly inflated label showing the
 * record's key. Popularity cycles with position, and each view's opacity follows the alpha channel
 * of the color passed to onThemeColorChanged.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.moxun.tagcloudlib.view.TagsAdapter;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.CustomerInfoModel;

import java.util.List;

public class TagBrowseAdapter extends TagsAdapter {
    private List<CustomerInfoModel.BrowseLoveBean> beans;
    private float alpha = 0.0f;

    public TagBrowseAdapter() {
    }

    public TagBrowseAdapter(List<CustomerInfoModel.BrowseLoveBean> beans) {
        this.beans = beans;
    }

    public void setBeans(List<CustomerInfoModel.BrowseLoveBean> beans) {
        this.beans = beans;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getBean and getView are never asked for a position while
        // the list is null.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        CustomerInfoModel.BrowseLoveBean bean = getBean(position);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.tag_brower_record, parent,false);
        TextView textView = (TextView) view.findViewById(R.id.tag_name);
        textView.setText(bean.key);
        return view;
    }

    public CustomerInfoModel.BrowseLoveBean getBean(int position) {
        if (beans != null) {
            return beans.get(position);
        }
        return null;
    }

    @Override
    public int getPopularity(int position) {
        // Cycles from 0 to 6 as position grows, e.g. position 9 gives 2.
        return position % 7;
    }

    @Override
    public void onThemeColorChanged(View convertView, int alpha) {
        // The int is read as a color, and its alpha channel is scaled to the range 0 to 1. Above
        // 0.8 the view is made fully opaque; otherwise its opacity is at least 0.4. For example,
        // channel 51 gives 0.2, which is raised to 0.4, while 230 gives about 0.9, which becomes
        // 1.0.
        float f = Color.alpha(alpha) * 1.0f / 255;
        if (f > 0.8) {
            convertView.setAlpha(1.0f);
        } else {
            convertView.setAlpha(Math.max(f, 0.4f));
        }
    }

}
