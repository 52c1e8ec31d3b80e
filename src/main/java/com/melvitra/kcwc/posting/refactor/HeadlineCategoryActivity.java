/*
 * Lets the user pick one headline category from a list and returns it to the calling activity.
 * Callers start it with startForResult or startForResultWithHeadline, which put the current
 * selection and a headline-only flag into the intent. onCreate reads them back, setUpViews asks
 * HeadlineCategoryPresenter for categories, and the presenter's showData callback fills the list
 * through showCategories. Tapping a row stores it as selectedCategory, and returnSelection sends
 * it back under key_category with RESULT_OK.
 */
package com.melvitra.kcwc.posting.refactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.HeadlineCategoryModel;
import com.melvitra.kcwc.mvp.presenter.HeadlineCategoryPresenter;
import com.melvitra.kcwc.mvp.view.HeadlineCategoryView;
import com.melvitra.kcwc.view.FunctionView;

import java.util.List;

public class HeadlineCategoryActivity extends BaseActivity {

    protected HeadlineCategoryPresenter presenter;
    protected ListView listView;
    private CommonListAdapter<HeadlineCategoryModel> adapter;
    private HeadlineCategoryModel selectedCategory;// 选中的类型
    /**
     * 是否只选择头条的分类
     */
    boolean justHeadline = false;
    /**
     * Presenter callbacks; only showData does any work, so loading and error states produce
     * nothing on screen.
     */
    private HeadlineCategoryView headlineView =new HeadlineCategoryView() {
        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return null;
        }

        @Override
        public void showData(List<HeadlineCategoryModel> modelList) {
            showCategories(modelList);
        }
    };

    @Override
    protected void setUpViews() {
        initListView();

        presenter = new HeadlineCategoryPresenter();
        presenter.attachView(headlineView);
        // A request filtered by category id is made only when the headline-only flag is set and a
        // selection was passed in. With the flag set but no selection, it falls back to the full
        // list.
        if (justHeadline && selectedCategory != null) {
            presenter.getCategories(selectedCategory.id);
        } else {
            presenter.getCategories();
        }

    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightView, TextView centerTv) {
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



    }

    /**
     * 回传栏目参数, 并退出当前界面
     */
    private void returnSelection() {
        // With no selection nothing is returned and the screen stays open.
        if (selectedCategory == null)
            return;

        Intent intent = new Intent();
        // The model travels as a Serializable extra under the same key that onCreate reads.
        intent.putExtra("key_category", selectedCategory);

        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // hasExtra guards the cast, leaving selectedCategory null when the caller passed no
        // selection; setUpViews depends on both fields read here.
        if (intent.hasExtra("key_category")) {
            selectedCategory = (HeadlineCategoryModel) intent.getSerializableExtra("key_category");
        }
        justHeadline = intent.getBooleanExtra("key_just_headline", false);
        super.setContentView(R.layout.activity_headline_category);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();

    }

    private void initListView() {
        listView = (ListView) findViewById(R.id.list);
        bindItemClick();
    }


    /**
     * listview点击处理
     */
    private void bindItemClick() {
        listView.setOnItemClickListener(itemClickListener);
    }
    private ListView.OnItemClickListener itemClickListener = new ListView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The item comes from the adapter, so it is one of the models given to showCategories.
            // Because returnSelection finishes right away, the new check mark is never drawn.
            HeadlineCategoryModel o = (HeadlineCategoryModel) parent.getAdapter().getItem(position);
            o.n_isSelected = true;
            selectedCategory = o;// 记录选中的项目
            returnSelection();// 回传参数

        }

    };

    private void showCategories(List<HeadlineCategoryModel> mCategoryModels) {
        // Checks the rows whose id equals the incoming selection. For example, a selection with id
        // 5 against ids 3, 5 and 7 checks only the second row. Flags are only ever set to true
        // here, never cleared.
        if (selectedCategory != null) {
            for (HeadlineCategoryModel model : mCategoryModels) {
                if (model.id == selectedCategory.id) {
                    model.n_isSelected = true;
                }
            }
        }

        adapter = new CommonListAdapter<HeadlineCategoryModel>(mContext, mCategoryModels, R.layout.item_headline_category) {
            protected TextView titleTv;
            protected TextView contentTv;//intro
            protected ImageView checkIv;
            @Override
            public void convert(ViewHolder2 holder, final HeadlineCategoryModel model) {
                titleTv = (TextView) holder.findView(R.id.title);
                contentTv = (TextView) holder.findView(R.id.content);
                checkIv = (ImageView) holder.findView(R.id.checkIv);
                titleTv.setText(model.title);
                // The intro is set as hint, not text, so it shows in hint styling because the text
                // stays empty.
                contentTv.setHint(model.intro);

                // INVISIBLE keeps the check mark's space in unchecked rows, unlike GONE, so every
                // row lays out the same way.
                if (model.n_isSelected) {
                    checkIv.setVisibility(View.VISIBLE);
                } else {
                    checkIv.setVisibility(View.INVISIBLE);
                }
            }
        };

        listView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * @param selected 选中项
     */
    public static void startForResult(Activity activity, HeadlineCategoryModel selected, int requestCode) {
        Intent intent = new Intent();
        // A null selection simply omits the extra, so the list opens with no row checked.
        if (selected != null) {
            intent.putExtra("key_category", selected);// 添加默认选项
        }

        intent.setClass(activity, HeadlineCategoryActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * @param selected       选中项
     * @param justShowReview 是否只显示头条的栏目
     */
    public static void startForResultWithHeadline(Activity activity, HeadlineCategoryModel selected, boolean justShowReview, int requestCode) {
        Intent intent = new Intent();
        if (selected != null) {
            intent.putExtra("key_category", selected);// 添加默认选项
        }
        // When justShowReview is false, this behaves like startForResult.
        intent.putExtra("key_just_headline", justShowReview);
        intent.setClass(activity, HeadlineCategoryActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

}
