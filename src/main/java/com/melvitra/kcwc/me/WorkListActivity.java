/*
 * Shows a profession list to pick from. setUpViews attaches a WorkPresenter and requests the list
 * using the Intent's "module_type" and "data" extras. The presenter answers through showWorkList,
 * which refills the list backing the adapter. Tapping a row returns that profession's name as the
 * "data" extra with RESULT_OK and closes the screen.
 */
package com.melvitra.kcwc.me;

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
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * 选择职业-职业列表
 */
public class WorkListActivity extends BaseActivity implements WorkPresenterView {
    private ListView listView;
    private CommonListAdapter<ProfessionListModel> adapter;

    private WorkPresenter presenter;
    private Intent intent;
    /**
     * Shared with the adapter as its backing list; showWorkList changes it in place, so it must
     * not be replaced by a new list.
     */
    private ArrayList<ProfessionListModel> workList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worklist);
    }

    @Override
    protected void setUpViews() {
        listView = (ListView)findViewById(R.id.selectWork_listView);
        intent = getIntent();
        presenter = new WorkPresenter();
        presenter.attachView(this);

        String module_type = intent.getStringExtra("module_type");


        String data = intent.getStringExtra("data");
        presenter.getWorklist(module_type, data,1);

        adapter = new CommonListAdapter<ProfessionListModel>(getContext(), R.layout.listitem_selecttag_cont, workList) {

            @Override
            public void convert(ViewHolder2 holder, ProfessionListModel item) {

                holder.setText3(R.id.selecttag_nameTv, item.name);
                ImageView imgView = (ImageView)holder.findView(R.id.selecttag_statusIv);
                // Selected rows show the check icon; INVISIBLE keeps the icon's space, so the
                // layout of selected and unselected rows matches.
                if (item.isSelected) {
                    imgView.setVisibility(View.VISIBLE);
                    imgView.setImageResource(R.drawable.selecticon_select);
                } else {
                    imgView.setVisibility(View.INVISIBLE);
                }
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent in = new Intent();
                // position indexes workList directly, which works because the adapter shows that
                // same list.
                in.putExtra("data", workList.get(position).name);
                setResult(RESULT_OK, in);
                finish();
            }
        });

    }

    @Override
    protected void titleBarCallback(ImageButton btnBack, FunctionView functionView, TextView subTv) {
        // Sets the flag to false, hides the subtitle view and hooks up the back button.
        isTitleBar = false;
        findViewById(R.id.title_bar_subtv).setVisibility(View.GONE);
        backEvent(findViewById(R.id.title_bar_back));
    }

    @Override
    public void showWorkList(ArrayList<ProfessionListModel> professionListModels) {
        // A null or empty result returns early and leaves the current rows on screen.
        if (professionListModels == null || professionListModels.size() == 0)
            return;
        workList.clear();
        workList.addAll(professionListModels);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
