/*
 * Builds the top-level message settings list and sends each tap either to a child screen, the
 * system app settings, or an in-place toggle. onCreate creates the SetPostBuilder and setUpViews
 * creates the presenter and the adapter. onResume then asks the presenter to load the list with
 * the user's token, and the result arrives in showSetHomeList. onResume uses the presenter made in
 * setUpViews, so that method must already have run. The choice of child screen or system settings
 * comes from mEnName. Any other entry flips its mStatus and posts it as a parent through the
 * builder.
 */
package com.melvitra.kcwc.me.message.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import com.melvitra.kcwc.me.message.mvp.SetHomeModel;
import com.melvitra.kcwc.me.message.mvp.SetHomePresenter;
import com.melvitra.kcwc.me.message.mvp.SetHomeView;
import com.melvitra.kcwc.me.message.mvp.SetPostBuilder;
import com.melvitra.kcwc.me.message.setting.view.SethomeAtmeView;
import com.melvitra.kcwc.me.message.setting.view.SethomeBtnView;
import com.melvitra.kcwc.me.message.setting.view.SethomeMoreView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

public class MsgsethomeActivity extends BaseActivity implements SetHomeView {

    /**
     * This list is shared by the adapter and the tap handler, and a tap's position is looked up
     * here. showSetHomeList refills it in place.
     */
    public ArrayList<SetHomeModel> models = new ArrayList<>();
    private BaseRVAdapter adapter;
    private SetHomePresenter presenter;

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msgsethome);
        // The builder is created here so it exists before any tap reaches the handler.
        postBuilder = new SetPostBuilder(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again on every resume, including return from a child screen or from
        // system settings. This is how changes made there appear here.
        presenter.loadSetHome(UserUtil.getToken(getActivity()));
    }

    @Override
    protected void setUpViews() {
        presenter = new SetHomePresenter();
        presenter.setView(this);
        eventListener = new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int type, Object... values) {
                // No event type is checked here, so every event from any row is routed by the
                // tapped entry's mEnName.
                Integer position = (Integer) values[0];
                final SetHomeModel model = models.get(position);

                if ("atme".equals(model.mEnName)) {
                    // The atme, comment and praise entries all open the single-select screen, each
                    // with its own title and description. The whole model is passed so that screen
                    // can list its children.
                    MsgsetChildSingleActivity.start(getActivity(), "@设置", "我将收到这些人的@通知，并将在应用外推送", model);
                } else if ("comment".equals(model.mEnName)) {
                    MsgsetChildSingleActivity.start(getActivity(), "评论设置", "我将收到这些人的评论通知，并将在应用外推送", model);
                } else if ("praise".equals(model.mEnName)) {
                    MsgsetChildSingleActivity.start(getActivity(), "赞我的", "我将收到这些人的点赞通知，并将在应用外推送", model);
                } else if ("interact".equals(model.mEnName)) {
                    MsgsetChildMultActivity.start(getActivity(), "互动消息设置", "我将收到以下通知", model);
                } else if ("push_vibration_and_sound".equals(model.mEnName)) {
                    // This entry does not post anything and hands the user to the system details
                    // page for this app.
                    openAppSettings();
                } else {
                    // Any other entry is toggled directly. 1 becomes 0 and anything else becomes
                    // 1, and the model is set as the builder's parent with no child.
                    model.mStatus = (model.mStatus == 1) ? 0 : 1;
                    postBuilder.setParent(model);

                    postBuilder.postParam(new ResultListener() {

                        @Override
                        public void onText(String s) {
                            ToastUtil.show(getActivity(), s);
                            // A text result restores the previous status and leaves the rows as
                            // drawn.
                            model.mStatus = (model.mStatus == 1) ? 0 : 1;
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onValue(Object o) {
                            dismissLoadingDialog();
                            // A value result keeps the flipped status and redraws the list.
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
        RecyclerView sethomeRV = (RecyclerView) findViewById(R.id.sethomeRV);
        sethomeRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseRVAdapter() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The view type picks the row class. 0 gives SethomeAtmeView, 1 gives
                // SethomeMoreView, and any other value gives SethomeBtnView. All of them report to
                // the same eventListener.
                switch (viewType) {
                    case 0:
                        SethomeAtmeView sethomeAtmeView = new SethomeAtmeView(getActivity());
                        sethomeAtmeView.setCallback(eventListener);
                        return new CommonHolder(sethomeAtmeView);
                    case 1:
                        SethomeMoreView sethomeMoreView = new SethomeMoreView(getActivity());
                        sethomeMoreView.setCallback(eventListener);
                        return new CommonHolder(sethomeMoreView);
                    default:
                        SethomeBtnView sethomeBtnView = new SethomeBtnView(getActivity());
                        sethomeBtnView.setCallback(eventListener);
                        return new CommonHolder(sethomeBtnView);
                }
            }

            @Override
            public int getItemViewType(int position) {
                // The atme entry is type 0 even if it has children. Other entries with a non-empty
                // children list are type 1, and the rest are type 2. For example, comment with
                // three children gives 1, while an entry with null children gives 2.
                SetHomeModel model = models.get(position);
                if ("atme".equals(model.mEnName)) {
                    return 0;
                } else if (model.children != null && model.children.size() != 0) {
                    return 1;
                }
                return 2;
            }
        };
        adapter.setList(models);
        sethomeRV.setAdapter(adapter);
    }

    private BaseRVAdapter.EventCallback eventListener;
    private SetPostBuilder postBuilder;

    /**
     * 打开APP的详情设置
     */
    private void openAppSettings() {
        Intent localIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On GINGERBREAD and later, the app details action is used with a package: Uri for this
        // app. On FROYO and earlier, the InstalledAppDetails class is targeted directly with the
        // package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView
            tvTitle) {
        backEvent(leftBtn);
        tvTitle.setText("消息设置");
    }

    @Override
    public void showSetHomeList(ArrayList<SetHomeModel> list) {
        // A non-empty list replaces the current rows. A null or empty one leaves them in place,
        // and the adapter is still refreshed.
        if (list != null && list.size() != 0) {
            models.clear();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the child screens need no handling here, because onResume reloads the list
        // afterwards.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * getActivity and getContext both return this activity.
     */
    public Activity getActivity() {
        return this;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MsgsethomeActivity.class);
        context.startActivity(intent);
    }
}
