/*
 * Shows the child settings of one parent settings entry as a list of toggle rows and lets the user
 * flip each child's status. start packs the parent model, a title and a description into the
 * intent. setUpViews copies the parent's children into models, gives the parent to a
 * SetPostBuilder and wires every row to one toggle handler. A tap flips the child's mStatus
 * locally, sets that child on the builder and posts. A value result redraws the list, while a text
 * result flips the status back and shows the text.
 */
package com.melvitra.kcwc.me.message.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.message.mvp.SetHomeModel;
import com.melvitra.kcwc.me.message.mvp.SetHomeView;
import com.melvitra.kcwc.me.message.mvp.SetPostBuilder;
import com.melvitra.kcwc.me.message.setting.view.SethomeBtnView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 互动消息设置界面
 */
public class MsgsetChildMultActivity extends BaseActivity implements SetHomeView {

    /**
     * Rows are drawn from this list, and tapped positions index into it. It is changed in place
     * with clear and addAll rather than replaced, and it is the list handed to the adapter.
     */
    public ArrayList<SetHomeModel> models = new ArrayList<>();
    private BaseRVAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is shared with MsgsetChildSingleActivity.
        setContentView(R.layout.activity_msgset_single);
    }

    @Override
    protected void setUpViews() {
        RecyclerView sethomeRV = (RecyclerView) findViewById(R.id.sethomeRV);
        TextView set_descTv = (TextView) findViewById(R.id.set_descTv);
        intent = getIntent();
        postBuilder = new SetPostBuilder(this);
        // The launcher passes the parent model here, and datas.children is read without a null
        // check. The parent must therefore carry a non-null children list.
        SetHomeModel datas = (SetHomeModel) intent.getSerializableExtra("data");
        String data2 = intent.getStringExtra("data2");
        set_descTv.setText(data2);
        // Clearing first means a repeated setUpViews call does not append the same children twice.
        models.clear();
        models.addAll(datas.children);
        // The parent stays on the builder for the life of the screen, and each later post only
        // swaps in the tapped child.
        postBuilder.setParent(datas);
        sethomeRV.setLayoutManager(new LinearLayoutManager(getContext()));
        eventListener = new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int type, Object... values) {
                // Only event type -1 is handled, and values[0] is taken as the row's position in
                // models.
                if (type == -1) {
                    Logger.log("MsgsetChildActivity + onEvent");
                    Integer position = (Integer) values[0];
                    final SetHomeModel model = models.get(position);
                    // The change is applied before the request. 1 becomes 0, and 0 or any other
                    // value becomes 1.
                    model.mStatus = (model.mStatus == 1) ? 0 : 1;

                    postBuilder.setChild(model);
                    postBuilder.postParam(new ResultListener() {

                        @Override
                        public void onText(String s) {
                            // A text result undoes the earlier flip. For example, a 1 turned into
                            // 0 on the tap goes back to 1. The list is not redrawn here.
                            model.mStatus = (model.mStatus == 1) ? 0 : 1;
                            dismissLoadingDialog();
                            ToastUtil.show(getContext(), s);
                        }

                        @Override
                        public void onValue(Object o) {
                            dismissLoadingDialog();
                            // A value result keeps the new status and redraws every row.
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String s) {
                            showLoadingDialog();
                        }
                    });
                }
            }
        };
        // Each row is a SethomeBtnView whatever the viewType, and each shares eventListener. That
        // field is assigned just above, before any holder is created.
        adapter = new BaseRVAdapter() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                SethomeBtnView sethomeAtmeView = new SethomeBtnView(getContext());
                sethomeAtmeView.setCallback(eventListener);

                return new CommonHolder(sethomeAtmeView);
            }
        };
        adapter.setList(models);
        sethomeRV.setAdapter(adapter);
    }

    private BaseRVAdapter.EventCallback eventListener;
    private SetPostBuilder postBuilder;

    private Intent intent;

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView
            tvTitle) {
        backEvent(leftBtn);
        // The title bar is set up before setUpViews reads the intent into the field.
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void showSetHomeList(ArrayList<SetHomeModel> list) {
        // Items are appended, not swapped in. A null or empty list adds nothing but still triggers
        // a redraw.
        if (list != null && list.size() != 0) {
            models.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadingIndicator(boolean show) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void start(Context context, String title, String title2, SetHomeModel
            datas) {
        Intent intent = new Intent(context, MsgsetChildMultActivity.class);
        // The cast needs SetHomeModel to be Serializable, otherwise a ClassCastException is thrown
        // here.
        intent.putExtra("data", (Serializable) datas);
        intent.putExtra("title", title);
        intent.putExtra("data2", title2);
        context.startActivity(intent);
    }

    /**
     * The activity itself serves as the context for the layout manager, the rows and the toasts.
     */
    @Override
    public Context getContext() {
        return this;
    }

}
