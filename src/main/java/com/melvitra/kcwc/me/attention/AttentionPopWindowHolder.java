/*
 * Drives the follow-related UI for one target user from a hosting activity, using the relation and
 * follow data in a UserTopInfo. bindState derives the shared state (followed or not, special flag,
 * group id, remark), and showPopup uses it to open either the anchored menu for a followed user or
 * a remark input that follows them. The menu actions (special toggle, group chooser, remark edit,
 * unfollow) call AttentionDataPresenter and report results to the Callback, mostly through the
 * AttentionView created in initPresenter. The constructor must bind state before building the
 * popup, because the popup label reads that state.
 */
package com.melvitra.kcwc.me.attention;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.TextHolder;
import com.melvitra.kcwc.me.attention.bean.AttentionUserBean;
import com.melvitra.kcwc.me.userpage.head.UserTopInfo;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.EditTextPopWindow;
import com.melvitra.kcwc.view.dialog.CustomChooseDialog;
import com.melvitra.kcwc.view.dialog.CustomInputDialog;
import com.melvitra.kcwc.view.dialog.NotifyDialog;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * describe: 关注
 */
public class AttentionPopWindowHolder {

    /**
     * 关注状态
     */
    public static class AttentionStates {
        /**
         * Compared against UserTopInfo.relation in bindState: ALREADY_CONCERN and MUTUAL_CONCERN
         * count as followed, while NOT_CONCERN, MYSELF and any other value count as not followed.
         */
        public static final String NOT_CONCERN = "not_concern";
        public static final String ALREADY_CONCERN = "already_concern";
        public static final String MUTUAL_CONCERN = "mutual_concern";
        public static final String MYSELF = "myself";
    }

    //用户关系类型,not_concern:未关注,already_concern:已关注,mutual_concern:互相关注,myself:自己
    private String concernState;
    /**
     * Created in initPresenter and attached to attentionView; every network action in this class
     * goes through it.
     */
    AttentionDataPresenter presenter;
    private AttentionView attentionView;
    private String targetUserId;
    private String currentUserId;
    private String remark;
    /**
     * -1 means no known group; showGroupChooser only looks for a preselected group when this is
     * greater than 0.
     */
    int groupId=-1;//分组id
    private boolean specialAttention;//是否是特别关注
    /**
     * Chooses the branch in showPopup: true opens the menu, false opens the follow input.
     */
    private  boolean concerned;
    private Activity activity;
    /**
     * Created once by initPopup and reused; its content view is where ButterKnife finds the four
     * bound TextViews.
     */
    private EasyPopup popup;

    @BindView(R.id.popwindow_attention_tebie)
    TextView popwindowAttentionTebie;
    @BindView(R.id.popwindow_attention_fenzu)
    TextView popwindowAttentionFenzu;
    @BindView(R.id.popwindow_attention_beizu)
    TextView popwindowAttentionBeizu;
    @BindView(R.id.popwindow_attention_quxiao)
    TextView popwindowAttentionQuxiao;
    private Callback callback;

    /**
     * The order matters: bindState sets specialAttention, which initPopup uses for the label, and
     * the popup must exist before the lifecycle listener can dismiss it.
     */
    public AttentionPopWindowHolder(Activity activity, UserTopInfo userTopInfo, Callback callback) {
        this.activity = activity;
        this.currentUserId = UserUtil.getUserIdString(activity);
        this.callback = callback;
        bindState(userTopInfo);
        initPopup();
        initPresenter();
        // Registered on the Application, so it sees every activity; it dismisses the popup
        // whenever the host activity resumes, and removes itself when that activity is destroyed.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity1, Bundle bundle) {}

            @Override
            public void onActivityStarted(Activity activity1) {}

            @Override
            public void onActivityResumed(Activity activity1) {
                // Identity check, since callbacks arrive for all activities in the app.
                if (activity1 == AttentionPopWindowHolder.this.activity) {
                    AttentionPopWindowHolder.this.popup.dismiss();
                }
            }

            @Override
            public void onActivityPaused(Activity activity1) {}

            @Override
            public void onActivityStopped(Activity activity1) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity1, Bundle bundle) {}

            @Override
            public void onActivityDestroyed(Activity activity1) {
                if (activity1 == AttentionPopWindowHolder.this.activity) {
                    activity1.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    /**
     * Re-reads state and relabels the existing popup; no new popup or presenter is created.
     */
    public void refresh(UserTopInfo userTopInfo) {
        bindState(userTopInfo);
        initPopup();
    }

    /**
     * relation must not be null, because a switch on a null String throws NullPointerException.
     */
    private void bindState(UserTopInfo userTopInfo) {
        concernState = userTopInfo.relation;
        targetUserId=String.valueOf(userTopInfo.userId);
        // remark starts as the nickname and is replaced only by a non-blank followData.remark,
        // e.g. nickname "A" and remark "B" give "B", while a blank remark leaves "A".
        remark=userTopInfo.nickname;
        switch (concernState) {
            case AttentionStates.ALREADY_CONCERN:
            case AttentionStates.MUTUAL_CONCERN:
                concerned = true;
                break;
            case AttentionStates.NOT_CONCERN:
            default:
                concerned = false;
                break;
        }
        if(userTopInfo.followData==null){
            specialAttention=false;
        }else {
            if(!HtmlFontUtil.isBlankText(userTopInfo.followData.remark)){
                remark=userTopInfo.followData.remark;
            }
            // Only special == 1 marks a special follow; 0 or any other value gives false.
            specialAttention=(userTopInfo.followData.special==1?true:false);
            groupId=userTopInfo.followData.groupId;
        }
    }

    private void initPopup () {
        // Only the first call inflates and binds; later calls only update the special-follow
        // label.
        if( popup == null ) {
            popup = EasyPopup.create().setContentView(activity, R.layout.popwindow_attention).setFocusAndOutsideEnable(true).apply();
            ButterKnife.bind(this, popup.getContentView());
        }
        // The label names the action a tap will perform, so it flips with specialAttention.
        String tebieText = specialAttention ? "取消特别关注" : "设为特别关注";
        popwindowAttentionTebie.setText(tebieText);
    }

    private void initPresenter() {
        presenter = new AttentionDataPresenter();
        // Successful follow and unfollow results close the menu and go to the callback; a loading
        // error reaches callback.showError with an empty message.
        attentionView = new AttentionView() {

            @Override
            public void showAddAttention(Object o) {
                popup.dismiss();
                callback.onAttentionAdded(o);
            }

            @Override
            public void showCancelAttention(Object o) {
                popup.dismiss();
                callback.onAttentionCancelled(o);
            }
            @Override
            public void setLoadingIndicator(boolean active) {}

            @Override
            public void showLoadingTasksError() {
                callback.showError("");
            }

            @Override
            public Context getContext() {
                return activity;
            }
        };
        presenter.attachView(attentionView);
    }

    /**
     * Entry point from the host's anchor view: a followed user gets the menu, anyone else goes
     * straight to the follow input.
     */
    public void showPopup(View view){
        if( concerned ) {//已关注
            popup.showAtAnchorView(view, 1, 0, 0, 0);
            return;
        }
        showExecDialog();//未关注
    }

    /**
     * 取消关注
     */
    @OnClick(R.id.popwindow_attention_quxiao)
    public void showCancelAttention() {
        // Confirmation dialog for unfollowing; the presenter's result comes back through
        // attentionView.showCancelAttention, which dismisses the menu.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.attention_dialog, null);
        builder.setView(contentView);
        final AlertDialog dialog = builder.create();
        TextView enddiary = (TextView) contentView.findViewById(R.id.appltlist_item_enddiary);
        TextView endgroup = (TextView) contentView.findViewById(R.id.appltlist_item_endgroup);
        enddiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        endgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button sends the unfollow request; the other button just closes the
                // dialog.
                presenter.cancelAttention(targetUserId, currentUserId);
                dialog.dismiss();
            }
        });
        dialog.show();
        // The window is sized after show(), to 300 x 250 dp converted to pixels for this device.
        dialog.getWindow().setLayout(BitmapUtils.dip2px(activity, 300.0F), BitmapUtils.dip2px(activity, 250.0F));
    }

    /**
     * 备注点击，弹窗
     */
    @OnClick(R.id.popwindow_attention_beizu)
    public void onBeiZhuClick(){
        // The input is prefilled with the current remark; confirming sends updateRemark, but this
        // class keeps its remark field unchanged and reports nothing to the callback.
        new EditTextPopWindow(activity, remark, new EditTextPopWindow.OnEditListener() {
            @Override public void onConfirm(String text) {
                presenter.updateRemark(targetUserId, currentUserId,text);
            }
            @Override public void onCancel() {
            }
        }).showAtBottom(activity);
    }

    /**
     * 弹出输入执行关注框
     */
    private void showExecDialog() {
        // Both outcomes follow the user: confirm sends the typed remark, and cancel still follows,
        // without a remark.
        EditTextPopWindow view = new EditTextPopWindow(activity, remark, new EditTextPopWindow.OnEditListener() {
            @Override public void onConfirm(String text) {
                presenter.execAttention(targetUserId, currentUserId, text);
            }
            @Override public void onCancel() {
                presenter.execAttention(targetUserId, currentUserId);
            }
        });
        view.showAtBottom(activity);
    }

    /**
     * 分组
     */
    @OnClick(R.id.popwindow_attention_fenzu)
    public void onFenZuClick(){
        // Groups are fetched again each time the chooser opens. A text result or a failure shows a
        // network error toast.
        presenter.getGroup(currentUserId, new ResultListener<List<AttentionUserBean>>() {
            @Override
            public void onText(String text) {
                ToastUtil.show(activity, "网络错误，添加失败");
            }

            @Override
            public void onValue(List<AttentionUserBean> o) {
                showGroupChooser(o);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.show(activity, "网络错误，添加失败");
            }
        });
    }

    /**
     * Built on the first chooser opening and reused afterwards.
     */
    CustomChooseDialog chooseDialog;
    private MultiTypeAdapter adapter;
    private AttentionUserBean selectedGroup;
    /**
     * The same list instance is handed to the adapter, so clearing and refilling it here changes
     * what the dialog shows.
     */
    private ArrayList<Object> groupItems=new ArrayList<>();
    /**
     * A null list is treated as empty, and a "+ 新建分组" row is always appended, so three groups give
     * four rows.
     */
    private void showGroupChooser(List<AttentionUserBean> list) {
        if(list==null){
            list=new ArrayList<>();
        }

        // The group whose userId equals groupId becomes the selection, and the last match wins;
        // with no match the earlier selectedGroup stays.
        if(groupId>0){
            for(AttentionUserBean group :list){
                if(group.userId==groupId){
                    selectedGroup=group;
                }
            }
        }

        groupItems.clear();
        groupItems.addAll(list);
        groupItems.add(new TextHolder.Text(" + 新建分组"));

        if( chooseDialog != null ) {
            // createAdapter returns the cached adapter here, which already holds groupItems, so
            // only a refresh is needed.
            createAdapter(groupItems).notifyDataSetChanged();
        } else {
            chooseDialog=new CustomChooseDialog.Builder(activity)
                    .setShowClose(true)
                    .setShowYes(true).setShowClose(false).setShowNo(true)
                    .setResId(4)
                    .setTitle("选择分组").setListener(new CustomChooseDialog.ChooseListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming without a selection only shows a toast and keeps the
                            // dialog flow open.
                            if (selectedGroup ==null) {
                                ToastUtil.show(activity, "请选择一个分组");
                                return;
                            }
                            // The bean's userId field carries the group id sent to the server.
                            setGroup(String.valueOf(selectedGroup.userId));
                            popup.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            popup.dismiss();
                        }
                    }).setAdapter(createAdapter(groupItems))
                    .build();
        }
        chooseDialog.show();
    }

    /**
     * Builds one adapter lazily with two row types, group rows and the text row; later calls
     * ignore the list argument and return the cached adapter.
     */
    @NonNull private RecyclerView.Adapter createAdapter(List list) {
        if( adapter != null ) { return adapter; }
        adapter = new MultiTypeAdapter(list);
        adapter.register(AttentionUserBean.class, new ItemViewBinder<AttentionUserBean, RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                View root = inflater.inflate(R.layout.dialog_custom_choose_dialog_item0, parent, false);
                return new RecyclerView.ViewHolder(root) {
                };
            }

            @Override
            protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull final AttentionUserBean group) {

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Tapping a row changes the selection, and the full refresh redraws every
                        // row's icon state.
                        selectedGroup = group;
                        adapter.notifyDataSetChanged();
                    }
                });
                ((TextView) holder.itemView.findViewById(R.id.dialog_custom_choose_dialog_item0_text))
                        .setText(group.name);
                View icon   = holder.itemView.findViewById(R.id.dialog_custom_choose_dialog_item0_icon);
                // The selected state of the icon marks the row equal to selectedGroup.
                if (group.equals(selectedGroup)) {
                    icon.setSelected(true);
                } else {
                    icon.setSelected(false);
                }
            }
        });
        adapter.register(TextHolder.Text.class, new ItemViewBinder<TextHolder.Text, RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                // The text row is built in code with a fixed dp40 height and no XML layout.
                Context context = parent.getContext();
                TextView root = new TextView(context);
                root.setTextColor(context.getResources().getColor(R.color.text_color9));
                root.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewUtil.getPx(activity, R.dimen.dp40));
                root.setLayoutParams(layoutParams);
                return new RecyclerView.ViewHolder(root) {
                };
            }

            @Override
            protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull TextHolder.Text item) {
                TextView root = (TextView) holder.itemView;
                root.setText(item.text);
                root.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The "new group" row opens the name input instead of selecting anything.
                        showGroupInputDialog();
                    }
                });
            }
        });
        return adapter;
    }

    CustomInputDialog inputDialog;

    /**
     * Built once; its listeners refer back to this field to dismiss it.
     */
    private void showGroupInputDialog() {
        if( inputDialog == null ) {
            inputDialog = CustomInputDialog.Builder.create(activity)
                    //设置提示框标题
                    .setTitle("新建分组")
                    //设置提示信息
                    .setMessage("")
                    //设置输入框的提示信息
                    .setInput1Hint("1-16个字符")
                    //设置取消按钮
                    .setLeftText("取消")
                    //取消按钮的点击事件
                    .setLeftListener(new CustomInputDialog.OnLeftClickListener() {
                        @Override
                        public void onInputConfirm(Editable input1, Editable input2) {
                            inputDialog.dismiss();
                        }
                    })
                    //设置确定按钮
                    .setRightText("确定")
                    //确定按钮的点击事件
                    .setRightListener(new CustomInputDialog.OnRightClickListener() {
                        @Override
                        public void onInputConfirm(Editable input1, Editable input2) {
                            // Blank names are rejected with a toast and the dialog stays open.
                            if (HtmlFontUtil.isBlankText(input1.toString())) {
                                ToastUtil.show(activity, "请输入分组名称");
                                return;
                            }
                            addGroup(input1.toString());
                            inputDialog.dismiss();
                        }
                    })
                    .build();
        }
        inputDialog.show();
    }

    /**
     * On success the groups are fetched again through onFenZuClick, which reshows the chooser with
     * the new group; onFailure does nothing.
     */
    private void addGroup(String group){
        presenter.addGroup(currentUserId, group, new ResultListener<Object>() {
            @Override
            public void onText(String text) {
                ToastUtil.show(activity, "网络错误，添加分组失败");
            }

            @Override
            public void onValue(Object o) {
                ToastUtil.show(activity, "添加分组成功");
                onFenZuClick();
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     *
     * @param group  分组id
     */
    private void setGroup(String group){
        // Errors show a toast; only a successful move is reported to the caller.
        presenter.setGroup(targetUserId,currentUserId, group,new ResultListener() {
            @Override
            public void onText(String text) {
                ToastUtil.show(activity, "网络错误，设置分组失败");
            }

            @Override
            public void onValue(Object o) {
                // Only a successful move reaches the callback; the popup was already dismissed by
                // the chooser's confirm.
                callback.onGroupUpdated(o);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.show(activity, "网络错误，设置分组失败");
            }
        });
    }

    /**
     * 特别关注状态更新
     */
    @OnClick(R.id.popwindow_attention_tebie)
    public void onTieBieClick(){
        //特别关注
        presenter.especiallyAttention(targetUserId, currentUserId, !specialAttention, new ResultListener() {
            @Override
            public void onText(String text) {
                ToastUtil.show(activity, "网络错误，添加失败");
            }

            @Override
            public void onValue(Object o) {
                // specialAttention is not reassigned in this method, so the callback and the
                // relabel in initPopup get the value held before the request, until refresh
                // supplies new data.
                callback.onSpecialChanged(specialAttention);
                initPopup();//重置
                // False here means the request just turned special follow on, so the push-notice
                // dialog is shown.
                if(!specialAttention){
                    NotifyDialog.newBuilder(activity).setTitle("特别关注")
                            .setMessage("Ta发布的动态将有APP推送")
                            .setContent("我知道了")
                            .build2()
                            .show();
                }
                // The menu closes after success; failures only show a toast and leave it open.
                popup.dismiss();
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.show(activity, "网络错误，添加失败");
            }
        });
    }

    /**
     * The host receives outcomes through this interface: follow, unfollow, special change and
     * group change get the server result, and showError gets the message.
     */
    public interface Callback{
       void showError(String msg);

        void onAttentionAdded(Object obj);
        void onAttentionCancelled(Object obj);
        void onSpecialChanged(boolean already);

        void onGroupUpdated(Object obj);
    }
}
