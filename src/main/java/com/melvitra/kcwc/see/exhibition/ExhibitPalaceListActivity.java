/*
 * Lists the halls of one exhibition. onCreate reads the exhibition id, sets the layout and calls
 * loadPlaces, which fetches the whole exhibition detail through a Model. Only the place list of
 * that detail is shown, through an ExhibitVenueListHolder bound to the RecyclerView. The empty
 * view appears when the detail has no places, when the reply carries only a text, or when the
 * request fails. The search button opens ExhibitPlaceSearchActivity for the same exhibition with
 * an empty query, and onDestroy closes the Model.
 */
package com.melvitra.kcwc.see.exhibition;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ExhibitionDetailModel;
import com.melvitra.kcwc.see.exhibition.detail.Model;
import com.melvitra.kcwc.see.exhibition.detail.views.ExhibitVenueListHolder;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 展馆位置: the halls and areas of one exhibition ("id"), from the exhibition detail. A hall opens
 * its detail (brands, show cars, models); the search box looks up a brand or booth.
 */
public class ExhibitPalaceListActivity extends BaseActivity {
    private int exhibitionId;
    private RecyclerView placeList;
    private TextView emptyView;
    private Model model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Becomes -1 when the extra is absent or not a number. That value is still used in the
        // request and passed to the search screen.
        exhibitionId = ExhibitIntents.readInt(getIntent(), "id", -1);
        // This must come before loadPlaces, because its callbacks write to emptyView and
        // placeList, which only exist once this layout is set.
        setContentView(R.layout.activity_exhibit_palace_list);
        loadPlaces();
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            String name = getIntent().getStringExtra("key_name");
            // Without a key_name extra the title is 展馆位置; a name such as "X" gives "X · 展馆".
            titleTv.setText(TextUtils.isEmpty(name) ? "展馆位置" : name + " · 展馆");
        }
    }

    @Override
    protected void setUpViews() {
        placeList = (RecyclerView) findViewById(R.id.palace_list);
        emptyView = (TextView) findViewById(R.id.palace_empty);
        findViewById(R.id.palace_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExhibitPlaceSearchActivity.start(ExhibitPalaceListActivity.this, exhibitionId, "");
            }
        });
    }

    private void loadPlaces() {
        // Kept in a field so that onDestroy can close it.
        model = new Model(this);
        showLoadingDialog();
        model.getExhibitionDetail(exhibitionId, new ResultListener<ExhibitionDetailModel>() {
            @Override
            public void onValue(ExhibitionDetailModel detail) {
                dismissLoadingDialog();
                // A null detail and an empty place list are treated the same way: both show the
                // empty view.
                boolean empty = detail == null || ListUtils.isListEmpty(detail.exhibitPlacelist);
                emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                if (!empty) {
                    // A new holder is built for each reply that has places and is not kept. It
                    // receives the list view and the places in one chain.
                    new ExhibitVenueListHolder().setRecyclerView(placeList).setPlaces(detail.exhibitPlacelist);
                }
            }

            @Override
            public void onText(String text) {
                // A reply with only a text shows that text as a toast and marks the list empty.
                dismissLoadingDialog();
                emptyView.setVisibility(View.VISIBLE);
                ToastUtil.show(ExhibitPalaceListActivity.this, text);
            }

            @Override
            public void onFailure(String message) {
                dismissLoadingDialog();
                emptyView.setVisibility(View.VISIBLE);
                ToastUtil.show(ExhibitPalaceListActivity.this, "网络错误");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check guards the case where loadPlaces never ran.
        if (model != null) {
            model.close();
        }
        super.onDestroy();
    }
}
