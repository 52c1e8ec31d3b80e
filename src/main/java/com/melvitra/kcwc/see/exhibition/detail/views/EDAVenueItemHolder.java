/*
 * Binds one exhibition place row in a multi-type list: its name, description and cover image, plus
 * an ad text carousel when the place has ads. The holder sets itself as the layout's view model,
 * and openPlace and openPhoto read the stored bindData to start the place list, place detail or
 * full-size photo screens.
 */
package com.melvitra.kcwc.see.exhibition.detail.views;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.ListviewItemExhibitpalceBinding;
import com.melvitra.kcwc.mvp.model.ExhibitPlace;
import com.melvitra.kcwc.see.BigPhotoPageActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitPalaceListActivity;
import com.melvitra.kcwc.see.exhibition.plus.ExhibitPlaceDetailActivity;
import com.melvitra.kcwc.common.viewholder.TextSwitcherCarousel;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * desc   :  展会/区 条目
 */

public class EDAVenueItemHolder extends BaseBindMultiTypeViewHolder {

    /**
     * Maps the row layout to this holder class in the adapter.
     */
    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.listview_item_exhibitpalce, EDAVenueItemHolder.class);
    }

    public EDAVenueItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object data) {
        // Any data that is not an ExhibitPlace fails here with a ClassCastException.
        bindPlace((ExhibitPlace) data);
    }

    public void bindPlace(ExhibitPlace data) {
        // super.bind stores the item as bindData, which every later cast and the click handlers
        // read.
        super.bind(data);
        ((ListviewItemExhibitpalceBinding) binding).setViewModel(this);

        ViewUtil.setTextShow(((ListviewItemExhibitpalceBinding) binding).nameText, ((ExhibitPlace) bindData).name);
        ViewUtil.setTextShow(((ListviewItemExhibitpalceBinding) binding).descriptionText, ((ExhibitPlace) bindData).description);

        // data and bindData are the same object here; the URL goes through ImageUrlUtil's list
        // sizing before Glide loads it.
        Glide.with(getContext()).load(ImageUrlUtil.getListImageUrl(data.imageurl)).into(((ListviewItemExhibitpalceBinding) binding).coverImage);

        // A null or empty ads list hides the carousel container.
        if (ListUtils.isListEmpty(((ExhibitPlace) bindData).ads)) {
            ViewUtil.setGone(((ListviewItemExhibitpalceBinding) binding).adContainer);
        } else {
            ViewUtil.setVisible(((ListviewItemExhibitpalceBinding) binding).adContainer);
            // A new carousel is created on each bind, using the place's eventId as its search id.
            new TextSwitcherCarousel(((ListviewItemExhibitpalceBinding) binding).adContainer,
                    ((ExhibitPlace) bindData).ads)
                            .setSearchId(((ExhibitPlace) bindData).eventId)
                            .begin();
        }
    }

    public void openPlace() {
        // 区内详情
        if (((ExhibitPlace) bindData).id == 0) {
            // An id of 0 opens the place list for the whole event rather than the detail of a
            // single place.
            Intent intent = new Intent(getContext(), ExhibitPalaceListActivity.class);
            intent.putExtra("id", ((ExhibitPlace) bindData).eventId);
            getContext().startActivity(intent);
        } else {
            // 展馆详情
            ExhibitPlaceDetailActivity.launch(getContext(), ((ExhibitPlace) bindData).eventId,
                    ((ExhibitPlace) bindData).id);
        }
    }

    public void openPhoto() {
        // Opens the full-size photo viewer with the cover URL converted by getBigPhotoUrl.
        Intent intent = new Intent(getContext(), BigPhotoPageActivity.class);
        intent.putExtra("key_img",
                ImageUrlUtil.getBigPhotoUrl(((ExhibitPlace) bindData).imageurl));
        getContext().startActivity(intent);
    }

    @Override
    public void clearViewState() {
        // Resets the texts and hides the ad container; the cover image is left as it was.
        ViewUtil.setTextShow(((ListviewItemExhibitpalceBinding) binding).nameText, "");
        ViewUtil.setGone(((ListviewItemExhibitpalceBinding) binding).adContainer);
        ViewUtil.setTextShow(((ListviewItemExhibitpalceBinding) binding).descriptionText, "");
    }
}
