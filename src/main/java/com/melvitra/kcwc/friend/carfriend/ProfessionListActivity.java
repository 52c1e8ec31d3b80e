/*
 * Shows a selectable list of professions fetched through WorkPresenter and returns the tapped name
 * to the filter dialog over RxBus. setUpViews reads the module type and id from the launching
 * intent, attaches the presenter and requests the list. It then binds the shared models list to a
 * CommonListAdapter. showWorkList later refills that same list and notifies the adapter. A tap
 * dispatches the item's name under FriendFilterDialogFragment's simple class name and finishes the
 * activity, and onDestroy detaches the presenter.
 */
package com.melvitra.kcwc.friend.carfriend;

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
import com.melvitra.kcwc.mvp.model.ProfessionListModel;
import com.melvitra.kcwc.mvp.presenter.WorkPresenter;
import com.melvitra.kcwc.mvp.view.WorkPresenterView;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

public class ProfessionListActivity extends BaseActivity implements WorkPresenterView {
    private ListView listView;

    private Intent intent;
    private CommonListAdapter<ProfessionListModel> adapter;
    private WorkPresenter presenter;

    /**
     * Backing list handed to the adapter; it is changed in place rather than replaced, so the
     * adapter keeps reading the same instance.
     */
    private ArrayList<ProfessionListModel> models = new ArrayList<ProfessionListModel>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profession_list);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 为视图对象设置数据
     */
    @Override
    protected void setUpViews() {
        listView = (ListView) findViewById(R.id.selectWork_listView);
        intent = getIntent();

        /**
         * 数据请求
         */
        presenter = new WorkPresenter();
        presenter.attachView(this);
        // The "module_type" and "data" extras are passed straight through as type and id, and
        // either one is null if the starter did not put it.
        String modelType = intent.getStringExtra("module_type");
        String modelId = intent.getStringExtra("data");
        presenter.getWorklist(modelType, modelId,0);
        /**
         * 加载列表数据
         */
        adapter = new CommonListAdapter<ProfessionListModel>(getContext(), R.layout.profession_list_item, models) {
            @Override
            public void convert(ViewHolder2 holder, ProfessionListModel model) {
                TextView tvName = (TextView) holder.findView(R.id.selecttag_nameTv);
                tvName.setText(model.name);
                ImageView statusIv = (ImageView) holder.findView(R.id.selecttag_statusIv);

                // Selected rows get the style_bg6 text colour and a visible check icon. Other rows
                // use style_bg11 and hide the icon with INVISIBLE, which keeps its space so the
                // names stay aligned.
                if (model.isSelected) {
                    tvName.setTextColor(mRes.getColor(R.color.style_bg6));
                    statusIv.setVisibility(View.VISIBLE);
                    statusIv.setImageResource(R.drawable.icon_affirm_selected);
                } else {
                    tvName.setTextColor(mRes.getColor(R.color.style_bg11));
                    statusIv.setVisibility(View.INVISIBLE);
                }

            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes models directly, which matches the row because the adapter
                // shows that list in the same order.
                RxBus.getInstance().dispatchEvent(FriendFilterDialogFragment.class.getSimpleName(), models.get(position).name);
                finish();
            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton backView, FunctionView funcView, TextView subTextView) {
        // Turns off the base title bar handling, hides the subtitle view and wires only the back
        // button.
        isTitleBar = false;
        findViewById(R.id.title_bar_subtv).setVisibility(View.GONE);

        backEvent(findViewById(R.id.title_bar_back));
    }


    @Override
    public void showWorkList(ArrayList<ProfessionListModel> list) {

        // A null or empty result leaves the previous rows in place instead of clearing the list.
        if (null != list && list.size() != 0) {
            models.clear();
            models.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return ProfessionListActivity.this;
    }
}
