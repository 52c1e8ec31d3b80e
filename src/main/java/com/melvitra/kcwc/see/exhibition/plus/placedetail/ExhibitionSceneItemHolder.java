/*
 * Renders one HomeListItem as an exhibition-scene card in a MultiTypeAdapter list and opens its
 * post detail when asked. register ties the card layout to this holder; bind casts the adapter's
 * object and hands it to bindItem, which stores it through super.bind and then fills the cover and
 * text views from bindData. The constructor puts the holder itself into the data binding, so the
 * layout can reach openDetail.
 */
package com.melvitra.kcwc.see.exhibition.plus.placedetail;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.ExhibitionSceneExhibitplaceItemBinding;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class ExhibitionSceneItemHolder extends BaseBindMultiTypeViewHolder {

    @Override
    public void bind(Object o) {
        // Any object other than a HomeListItem makes this cast throw ClassCastException.
        bindItem((HomeListItem) o);
    }
    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.exhibition_scene_exhibitplace_item,
                ExhibitionSceneItemHolder.class);
    }
    public ExhibitionSceneItemHolder(View itemView) {
        super(itemView);

        ((ExhibitionSceneExhibitplaceItemBinding) binding).setItem(this);
    }
    public void bindItem(HomeListItem item) {
        // super.bind stores the item as bindData, which every line below reads, so it has to run
        // first.
        super.bind(item);

        ((ExhibitionSceneExhibitplaceItemBinding) binding).cover.setImageURI(
                ImageUrlUtil.resize(((HomeListItem) bindData).cover, 360, 270, true));
        ViewUtil.setTextShow(((ExhibitionSceneExhibitplaceItemBinding) binding).titleTv, ((HomeListItem) bindData).content);
        // Counts are joined to an empty string to turn them into text.
        ViewUtil.setTextShow(((ExhibitionSceneExhibitplaceItemBinding) binding).lookTv, "" + ((HomeListItem) bindData).visit_count);
        ViewUtil.setTextShow(((ExhibitionSceneExhibitplaceItemBinding) binding).likeTv, "" + ((HomeListItem) bindData).favior_count);
        ViewUtil.setTextShow(((ExhibitionSceneExhibitplaceItemBinding) binding).commitTv, "" + ((HomeListItem) bindData).comment_count);
        ViewUtil.setTextShow(((ExhibitionSceneExhibitplaceItemBinding) binding).timeTv, "" + ((HomeListItem) bindData).time_human);
    }

    @Override
    public void clearViewState() {

    }

    public void openDetail(){
        // Nothing opens before an item is bound or when its id is 0 or negative.
        if (bindData != null && ((HomeListItem) bindData).id > 0) {
            DynamicDetailActivity.startWithExtras(getContext(),
                    ((HomeListItem) bindData).id);
        }
    }
}
