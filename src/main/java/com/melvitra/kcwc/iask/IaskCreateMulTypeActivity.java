/*
 * Lets the user choose one to three question categories and returns them to the caller. Ids chosen
 * earlier arrive as a comma-separated "id" string, which is parsed into selectedIds. When the
 * presenter delivers the full category list, the matching models are flagged and collected into
 * selectedTypes. A tap toggles a model's isSelected flag together with its place in selectedTypes,
 * and the title bar button sends back the chosen ids and names.
 */
package com.melvitra.kcwc.iask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.IaskTypeModel;
import com.melvitra.kcwc.mvp.presenter.IasktypePresenter;
import com.melvitra.kcwc.mvp.view.IasktypePresenterView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * iask 标签分类界面
 */
public class IaskCreateMulTypeActivity extends BaseActivity implements IasktypePresenterView {

    private IasktypePresenter presenter;
    private ListView          listView;
    private ArrayList<IaskTypeModel> typeList;
    /**
     * Ids preselected by the caller; they are used only when the category list arrives.
     */
    private ArrayList<Integer> selectedIds      = new ArrayList<>();
    /**
     * Models currently selected, kept in step with each model's isSelected flag; its size enforces
     * the limit of three.
     */
    private ArrayList<IaskTypeModel> selectedTypes = new ArrayList<>();
    private String           selectedIdsText;
    private CommonListAdapter<IaskTypeModel> typeAdapter;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_iask_createtype);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // The presenter is detached only if setUpViews created it.
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected void setUpViews() {
        listView = (ListView) findViewById(R.id.iaskcreate_typelv);
        selectedIdsText = getIntent().getStringExtra("id");
        presenter = new IasktypePresenter();
        presenter.attachView(this);
        // The user's token is passed to fetch the categories, and the result comes back through
        // showIaskCate.
        presenter.getIaskType(UserUtil.getToken(getContext()));
        TextView rightTitleTv = (TextView) findViewById(R.id.titlebar_selectBtn);
        rightTitleTv.setVisibility(View.VISIBLE);
        // The select button is handled in onClick below.
        rightTitleTv.setOnClickListener(this);
        if (!HtmlFontUtil.isEmpty(selectedIdsText)) {
            String [] items = selectedIdsText.split(",");
            for (String str:items
                    ) {
                // Each comma-separated piece must be an integer, since Integer.parseInt throws
                // otherwise; "3,7" gives [3, 7].
                selectedIds.add(Integer.parseInt(str));
            }
        }
    }

    @Override
    protected void titleBarCallback(ImageButton leftTitleBtn, FunctionView rightIconBtn, TextView rightTitleBtn) {
        backEvent(leftTitleBtn);
    }

    @Override
    public void showIaskCate(ArrayList<IaskTypeModel> list) {

        typeList = list;
        // Preselection runs on each delivered list and matches models by id.
        if (selectedIds.size() != 0 && typeList != null) {
            for (IaskTypeModel typeModel : typeList) {
                for (int selectId:selectedIds) {
                    if (typeModel.id == selectId) {
                        typeModel.isSelected = true;
                        selectedTypes.add(typeModel);
                    }
                }
            }
        }

        // The adapter and the click listener are created only on the first delivery.
        if (typeAdapter == null) {
            typeAdapter = new CommonListAdapter<IaskTypeModel>(getContext(), R.layout.listitem_iasktype, list) {
                @Override
                public void convert(CommonListAdapter.ViewHolder2 holder, IaskTypeModel iaskTypeModel) {
                    // Icons are requested at 360 by 360 through ImageUrlUtil.
                    holder.setImageUrl(R.id.com_askdetail_adaptAvatarIv, ImageUrlUtil.buildImageUrl(iaskTypeModel.icon,
                                    360,
                                    360));
                    holder.setText(R.id.com_askdetail_adaptNickTv, iaskTypeModel.name);
                    holder.setText(R.id.com_askdetail_adaptDescTv, iaskTypeModel.description);
                    // INVISIBLE rather than GONE keeps the row layout the same whether or not the
                    // row is selected.
                    if (iaskTypeModel.isSelected) {
                        holder.getView(R.id.iasktype_isselectiv).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iasktype_isselectiv).setVisibility(View.INVISIBLE);
                    }
                }
            };
            listView.setAdapter(typeAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    IaskTypeModel model = typeList.get(position);
                    // Adding a fourth category is refused with a toast, while deselecting is
                    // always allowed. With three selected, tapping a selected row removes it, but
                    // tapping an unselected row adds nothing.
                    if (!model.isSelected && selectedTypes.size() >= 3) {
                        ToastUtil.show(getContext(), "最多只能选3个");
                        return;
                    }
                    if (model.isSelected) {
                        model.isSelected = false;
                        selectedTypes.remove(model);
                    } else {
                        model.isSelected = true;
                        selectedTypes.add(model);
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            });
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
        return this;
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, and then only the select button is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.titlebar_selectBtn:
                // At least one category must be chosen before returning.
                if (selectedTypes.size() < 1) {
                    ToastUtil.show(getContext(), "至少选择一个");
                    return;
                }
                StringBuilder builder = new StringBuilder();
                StringBuilder nameBuilder = new StringBuilder();
                for (IaskTypeModel model : selectedTypes) {
                    builder.append(model.id + ",");
                    nameBuilder.append(model.name + "、");
                }
                Intent intent = new Intent();
                // The trailing separator is cut from both strings, so ids 3 and 7 named A and B
                // return id "3,7" and name "A、B".
                intent.putExtra("id", builder.toString().substring(0, builder.toString().length() - 1));
                intent.putExtra("name", nameBuilder.toString().substring(0, nameBuilder.toString().length() - 1));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
