/*
 * Shows an exhibition's venues in a RecyclerView and adds advertisement titles to the first venue.
 * setRecyclerView must run first: it attaches the layout manager and the adapter, and setPlaces
 * and loadAds then use that view and its context. setPlaces fills the shared adapter, then starts
 * an ad request whose result changes the first venue and refreshes the list.
 */
package com.melvitra.kcwc.see.exhibition.detail.views;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.melvitra.kcwc.cardiscovery.view.adbanner.Model;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.mvp.model.ExhibitPlace;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ExhibitVenueListHolder {
    ArrayList<ExhibitPlace> places;
    /**
     * One adapter per holder, registered for the venue item layout in setRecyclerView.
     */
    HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter();
    RecyclerView recyclerView;

    /**
     * 设定进入的 RecyclerView
     *
     * @param recyclerView
     */
    public ExhibitVenueListHolder setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Registers the venue item type before the adapter is attached, so rows can be bound.
        EDAVenueItemHolder.register(adapter);
        recyclerView.setAdapter(adapter);
        return this;
    }


    public ExhibitVenueListHolder setPlaces(ArrayList<ExhibitPlace> places) {
        this.places = places;

        // A null or empty list hides the view and skips the ad request, so loadAds always finds at
        // least one place.
        if (ListUtils.isListEmpty(this.places)) {
            ViewUtil.setGone(recyclerView);
            return this;
        }

        // Appends to the adapter's list without clearing it, so each call adds these places after
        // any added before.
        adapter.getList().addAll(this.places);
        adapter.notifyDataSetChanged();

        // Logs the hash of the first adapter item, to compare with the place changed in loadAds.
        ToastUtil.log("EDAVenueListHolder", adapter.getList().get(0).hashCode());

        loadAds();

        return this;
    }

    private void loadAds() {
        // The context of the view is cast to Activity, so the RecyclerView must sit in an
        // Activity.
        new Model((Activity) recyclerView.getContext()).mark("CAR_EVENT_BRAND_SEARCH_FORM").getAdDate(new ResultListener<BannerNewModel>() {
                              @Override
                              public void onText(String s) {
                              }

                              @Override
                              public void onValue(BannerNewModel bannerNewModel) {
                                  List<String> adTitles = extractTitles(bannerNewModel);
                                  // With no usable titles one default question is used, so the
                                  // first venue always gets at least one ad line.
                                  if (adTitles.size() == 0) {
                                      adTitles.add("大众在哪里?");
                                  }
                                  // Only the first venue carries ads, and notifyDataSetChanged
                                  // then rebinds the rows to show them.
                                  places.get(0).ads = adTitles;
                                  ToastUtil.log("EDAVenueListHolder", places.get(0).hashCode());

                                  adapter.notifyDataSetChanged();
                              }

                              @Override
                              public void onFailure(String s) {

                              }
                          }

        );
    }

    /**
     * Keeps the non-blank titles in their order, and returns an empty list for a null model or
     * empty data; for entries titled "A", blank and null it gives ["A"].
     */
    private List<String> extractTitles(BannerNewModel bannerNewModel) {
        ArrayList<String> titles = new ArrayList<>();
        if (bannerNewModel == null) {
            return titles;
        }

        if (bannerNewModel.data == null || bannerNewModel.data.size() == 0) {
            return titles;
        }

        for (BannerNewModel.Data data : bannerNewModel.data) {
            if (data != null && !HtmlFontUtil.isBlankText(data.title)) {
                titles.add(data.title);
            }
        }

        return titles;
    }

}
