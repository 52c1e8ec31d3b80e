/*
 * onCreate reads the extras, and setUpViews builds the list and the search box and attaches
 * ExhibitSearchPresenter. Every result arrives in showSearchList or showEmptyBox, and each of them
 * rebuilds the shown list from scratch. A search asks only for page 1, and the rows are then
 * filtered locally by the tag kind. Tapping a row sends that row's title and closes the screen.
 */
package com.melvitra.kcwc.posting;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.SearchBrandModel;
import com.melvitra.kcwc.mvp.presenter.ExhibitSearchPresenter;
import com.melvitra.kcwc.mvp.view.ExhibitSearchView;
import com.melvitra.kcwc.posting.refactor.TagListActivity;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * Sets a system tag of an exhibition (opened from TagListActivity). Extras: "tag_type" (showCar =
 * 展车, model = 车型, newCar = 新车, or empty), "id" the exhibition id and "data" its name. It lists
 * the brands of the exhibition that have cars of that kind (any brand for an empty type), with a
 * keyword search; the chosen brand's tag title ("brand" + kind) goes back to TagListActivity on
 * the RxBus key TagListActivity.class.getName(), and this screen closes.
 */
public class CommonTagSettingActivity extends BaseActivity implements ExhibitSearchView {

    /**
     * Each search asks for page 1 with this size and never for a later page, so brands beyond the
     * first page are not listed.
     */
    private static final int PAGE_SIZE = 100;

    /**
     * Null when the extra is absent; kindWord and fits then treat it like an empty type.
     */
    private String tagType;
    private String exhibitionId;
    private String exhibitionName;

    private EditText searchEdit;
    private ListView listView;
    private TextView emptyView;
    /**
     * Holds only the rows that passed fits. The adapter reads this list directly and click
     * positions index it, so it changes only in showSearchList and showEmptyBox, each followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<SearchBrandModel.SearchBrandModelItem> brands = new ArrayList<>();
    private CommonListAdapter<SearchBrandModel.SearchBrandModelItem> adapter;
    private ExhibitSearchPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagType = getIntent().getStringExtra("tag_type");
        exhibitionId = getIntent().getStringExtra("id");
        exhibitionName = getIntent().getStringExtra("data");
        setContentView(R.layout.activity_common_tag_setting);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            // An absent or empty name falls back to 选择标签.
            titleTv.setText(TextUtils.isEmpty(exhibitionName) ? "选择标签" : exhibitionName);
        }
    }

    @Override
    protected void setUpViews() {
        searchEdit = (EditText) findViewById(R.id.tag_setting_search);
        listView = (ListView) findViewById(R.id.tag_setting_list);
        emptyView = (TextView) findViewById(R.id.tag_setting_empty);
        adapter = new CommonListAdapter<SearchBrandModel.SearchBrandModelItem>(mContext, brands,
                R.layout.item_common_tag_setting) {
            @Override
            public void convert(ViewHolder2 viewHolder, SearchBrandModel.SearchBrandModelItem item) {
                viewHolder.setText3(R.id.tag_setting_title, tagTitle(item));
                // The second line is "hall booth": hall A1 and booth 12 give "A1 12". An empty
                // hall gives an empty line even when a booth is set, and an empty booth gives just
                // the hall.
                viewHolder.setText3(R.id.tag_setting_desc, TextUtils.isEmpty(item.hall_name) ? ""
                        : item.hall_name + (TextUtils.isEmpty(item.booth_name) ? "" : " " + item.booth_name));
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes brands, the same list the adapter shows. The title sent is
                // recomputed from the item, not read from the row's view.
                RxBus.getInstance().dispatchEvent(TagListActivity.class.getName(), tagTitle(brands.get(position)));
                // The screen closes as soon as the title is dispatched; nothing is passed back
                // through an activity result.
                finish();
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, starts a new request with the trimmed
                // text. An empty word sends the same request as the first load.
                search(s.toString().trim());
            }
        });
        presenter = new ExhibitSearchPresenter();
        // Attached before the first search, so the results have a view to arrive in.
        presenter.attachView(this);
        // First load, with an empty keyword.
        search("");
    }

    private void search(String keyword) {
        presenter.getBrandsearch(keyword, exhibitionId, 1, PAGE_SIZE);
    }

    /** The word of the tag kind: 展车, 车型, 新车, or none for an empty tag_type. */
    private String kindWord() {
        if ("showCar".equals(tagType)) {
            return "展车";
        } else if ("model".equals(tagType)) {
            return "车型";
        } else if ("newCar".equals(tagType)) {
            return "新车";
        }
        return "";
    }

    private String tagTitle(SearchBrandModel.SearchBrandModelItem item) {
        // A null factory_name leaves only the kind word, and an empty tag_type leaves only the
        // name. For example, a name of A with showCar gives A展车.
        return (item.factory_name == null ? "" : item.factory_name) + kindWord();
    }

    /** A brand fits the tag kind when it has cars of that kind at the exhibition. */
    private boolean fits(SearchBrandModel.SearchBrandModelItem item) {
        // Example: with tag_type model, a brand whose model_count is 0 is dropped, even if it has
        // show cars. Any other or absent type keeps every brand.
        if ("showCar".equals(tagType)) {
            return item.showcar_count > 0;
        } else if ("model".equals(tagType)) {
            return item.model_count > 0;
        } else if ("newCar".equals(tagType)) {
            return item.newcar_count > 0;
        }
        return true;
    }

    @Override
    public void showSearchList(ArrayList<SearchBrandModel.SearchBrandModelItem> list) {
        // Cleared first, so rows from an earlier keyword never mix with the new ones.
        brands.clear();
        for (SearchBrandModel.SearchBrandModelItem item : list) {
            if (fits(item)) {
                brands.add(item);
            }
        }
        adapter.notifyDataSetChanged();
        // The empty text also shows when rows came back but none fit the kind.
        emptyView.setVisibility(brands.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyBox() {
        // Clearing here as well keeps the list and the adapter in step, so brands from an earlier
        // search cannot be tapped.
        brands.clear();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.showToast(mContext, "获取品牌失败");
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is set only in setUpViews, hence the null check.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
