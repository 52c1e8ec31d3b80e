/*
 * Shows a list of question categories fetched by a presenter and lets the user pick one. The
 * current choice comes in through the "id" extra, and a "不限" entry with id 0 is put first when
 * "has_infinite" is 1. The presenter hands back the categories through showIaskCate, which fills
 * the list and wires up clicks. Tapping a row returns that row's id and name as the result and
 * closes the screen.
 */
package com.melvitra.kcwc.iask;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.IaskTypeModel;
import com.melvitra.kcwc.mvp.presenter.IasktypePresenter;
import com.melvitra.kcwc.mvp.view.IasktypePresenterView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * 提问时选择问题分类Activity
 */
public class IaskCreateTypeActivity extends BaseActivity implements IasktypePresenterView {

    private ListView typeListView;

    /** 选中的分类id */
    private int      selectedId      = 1;

    /** 判断是否加“不限”按钮 */
    private int      hasInfinite     = 0;

    private IasktypePresenter   presenter;
    private ArrayList<IaskTypeModel> iaskTypes;


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iask_createtype);

    }

    @Override protected void setUpViews() {
        typeListView = (ListView) findViewById(R.id.iaskcreate_typelv);
        // A missing "id" extra falls back to 1, so category 1 is ticked by default.
        selectedId = getIntent().getIntExtra("id", 1);
        // Only the value 1 adds the "不限" entry; any other value leaves the list as fetched.
        hasInfinite = getIntent().getIntExtra("has_infinite", 0);

        presenter = new IasktypePresenter();
        presenter.attachView(this);
        // The categories arrive later through showIaskCate, which needs typeListView and
        // hasInfinite to be set above first.
        presenter.getIaskType(UserUtil.getToken(getContext()));
    }

    @Override protected void titleBarCallback(ImageButton leftImg, FunctionView functionView, TextView titleTv) {
        backEvent(leftImg);
    }

    @Override public void showIaskCate(ArrayList<IaskTypeModel> types) {
        // iaskTypes and types are the same list, so the entry inserted at index 0 also shows up in
        // the adapter. Click positions therefore match the rows on screen.
        iaskTypes = types;
        if (hasInfinite == 1) {
            IaskTypeModel iaskType = new IaskTypeModel();
            iaskType.id = 0;
            iaskType.name = "不限";
            iaskTypes.add(0, iaskType);
        }

        typeListView.setAdapter(new CommonListAdapter<IaskTypeModel>(getContext(), R.layout.listitem_iasktype, types) {
            @Override public void convert(ViewHolder2 holder, IaskTypeModel item) {

                SimpleDraweeView sdv = (SimpleDraweeView) holder.findView(R.id.com_askdetail_adaptAvatarIv);
                // Id 0 marks the "不限" entry, which has no remote icon.
                if(item.id != 0){
                    sdv.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.icon, 360, 360)));
                }else{
                    // 不限的按钮有自己单独的图标
                    sdv.setImageURI(Uri.parse("res:///" + R.drawable.icon_iaskinfinite));
                }
                holder.setText3(R.id.com_askdetail_adaptNickTv, item.name);
                holder.setText3(R.id.com_askdetail_adaptDescTv, item.description);
                // Rows are reused, so the tick must be reset on every bind; INVISIBLE keeps the
                // row layout from shifting.
                if(selectedId == item.id){
                    holder.findView(R.id.iasktype_isselectiv).setVisibility(View.VISIBLE);
                }else{
                    holder.findView(R.id.iasktype_isselectiv).setVisibility(View.INVISIBLE);
                }
            }
        });
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // With "has_infinite" set to 1, tapping the first row returns id 0 and name "不限".
                intent.putExtra("id",iaskTypes.get(position).id);
                intent.putExtra("name",iaskTypes.get(position).name);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    @Override public void setLoadingIndicator(boolean active) {

    }

    @Override public void showLoadingTasksError() {

    }

    /**
     * The activity itself serves as the context for the token lookup and the adapter.
     */
    @Override public Context getContext() {
        return this;
    }
}
