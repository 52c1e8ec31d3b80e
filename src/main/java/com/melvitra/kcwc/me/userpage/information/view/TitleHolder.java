/*
 * A multi-type list row holding a single section title string. register maps its layout to this
 * class in a MultiTypeAdapter.
 */
package com.melvitra.kcwc.me.userpage.information.view;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.TitleBinding;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class TitleHolder extends BaseBindMultiTypeViewHolder {
    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_user_info_new_item_title, TitleHolder.class);
    }

    public TitleHolder(View itemView) {
        super(itemView);
    }

    public void bindTitle(String title) {
        super.bind(title);
        ViewUtil.setTextShow(((TitleBinding) binding).titleView, title);
    }

    @Override
    public void bind(Object title) {
        // Adapter items for this row must be Strings. bind casts before delegating to bindTitle.
        bindTitle((String) title);
    }

    @Override
    public void clearViewState() {
    }
}
