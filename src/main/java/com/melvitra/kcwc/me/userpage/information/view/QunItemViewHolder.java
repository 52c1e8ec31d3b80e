/*
 * A multi-type list cell that shows a cover image and a name for any QunItem, such as community,
 * group or activity entries from UserInfo. toWrappers turns a typed item list into the QunWrapper
 * objects this holder binds. register ties the cell layout to this class in a MultiTypeAdapter.
 */
package com.melvitra.kcwc.me.userpage.information.view;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.QunItemBinding;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class QunItemViewHolder extends BaseBindMultiTypeViewHolder {
    public static class QunWrapper {
        QunItem item;

        public QunWrapper(QunItem item) {
            this.item = item;
        }
    }

    public static interface QunItem {
        CharSequence getName();

        String getCover();
    }

    public static ArrayList<QunWrapper> toWrappers(List<? extends QunItem> items) {
        ArrayList<QunWrapper> result = new ArrayList<>();
        // When ListUtils.isEmpty reports the source as empty, the result is an empty list, never
        // null, so it can be handed straight to an adapter.
        if (ListUtils.isEmpty(items)) return result;
        for (QunItem item : items) {
            result.add(new QunWrapper(item));
        }
        return result;
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_user_info_new_qun_item, QunItemViewHolder.class);
    }

    public QunItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bindWrapper(QunWrapper item) {
        // The cover address goes through ImageUrlUtil.getSizedUrl with a size of 120 by 120 before
        // it is set on the image view.
        super.bind(item);
        ((QunItemBinding) binding).coverView.setImageURI(ImageUrlUtil.getSizedUrl(((QunWrapper) bindData).item.getCover(), 120, 120));
        ViewUtil.setTextShow(((QunItemBinding) binding).nameView, ((QunWrapper) bindData).item.getName());
    }

    @Override
    public void bind(Object item) {
        // Adapter items for this cell must be QunWrapper instances, since the cast happens before
        // delegating.
        bindWrapper((QunWrapper) item);
    }

    @Override
    public void clearViewState() {
    }
}
