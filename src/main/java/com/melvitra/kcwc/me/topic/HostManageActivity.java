/*
 * Shows the host-management screen for one host id: a main host card, a list of approved small
 * hosts and a list of pending applicants. Each onResume asks HostManagePresenter for the data, and
 * showHostManage fills the header views, then refills the two backing lists and notifies their
 * adapters. Pending rows send agree or disagree review calls through the same presenter. The
 * approved list has a selection mode driven by the right title text, and the apply ids of selected
 * rows go to a confirmation dialog that requests removal. Review and removal success callbacks
 * reload the data from the presenter.
 */
package com.melvitra.kcwc.me.topic;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.HostManageModel;
import com.melvitra.kcwc.mvp.presenter.HostManagePresenter;
import com.melvitra.kcwc.mvp.view.HostManageView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CommonDialog;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * HOST管理
 */
public class HostManageActivity extends BaseActivity implements HostManageView {
    /**
     * Its text doubles as the mode flag: "编辑" is the normal state, and "移除" turns row taps into
     * selection toggles and the next tap on this view into a removal request.
     */
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;

    @BindView(R.id.main_host_tv)
    TextView mainHostTv;
    @BindView(R.id.avatar_sdv)
    SimpleDraweeView avatarSdv;
    @BindView(R.id.gender_img)
    SimpleDraweeView genderImg;
    @BindView(R.id.header_img_layout)
    RelativeLayout headerImgLayout;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.sex_age_ctv)
    CustomTextView sexAgeCtv;
    @BindView(R.id.level_ctv)
    CustomTextView levelCtv;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.small_host_tv)
    TextView smallHostTv;
    @BindView(R.id.pass_small_host_list_view)
    MyListView passSmallHostListView;
    @BindView(R.id.add_small_host)
    TextView addSmallHost;
    @BindView(R.id.add_small_rl)
    RelativeLayout addSmallRl;
    @BindView(R.id.divider_view)
    View dividerView;
    @BindView(R.id.no_pass_small_host_tv)
    TextView noPassSmallHostTv;
    @BindView(R.id.no_pass_small_host_list_view)
    MyListView noPassSmallHostListView;

    /**
     * Created in onCreate after both adapters; row listeners read this field only when tapped, by
     * which time onCreate has assigned it.
     */
    HostManagePresenter presenter;

    private CommonListAdapter<HostManageModel.PassCompereModel> passAdapter;

    /**
     * Backing list for the approved adapter; showHostManage clears and refills this same instance,
     * and convert and the item click handler index into it by position.
     */
    ArrayList<HostManageModel.PassCompereModel>    passCompereList = new ArrayList<>();
    private CommonListAdapter<HostManageModel.NPassCompereModel> noPassAdapter;
    /**
     * Backing list for the pending adapter, refilled in place by showHostManage the same way.
     */
    ArrayList<HostManageModel.NPassCompereModel> noPassCompereList = new
            ArrayList<>();

    /**
     * Taken from the "id" intent extra, so it is null when the extra is absent; it is sent with
     * every list request and forwarded to SmallHostListActivity.
     */
    private String hostId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostId = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_host_manage);
        // Binding has to come before the init methods, which call setAdapter on the bound list
        // views.
        ButterKnife.bind(this);
        initPassList();
        initNoPassList();
        presenter = new HostManagePresenter();
        presenter.attachView(this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate makes returning from SmallHostListActivity or a
        // user page refresh both lists.
        presenter.getHostManageList(UserUtil.getToken(mContext), hostId);
    }


    @Override
    protected void setUpViews() {

    }

    /**
     * Builds the pending-applicant adapter; each row shows avatar, badge, name, sex/age and level
     * like the approved rows, and adds agree and disagree buttons.
     */
    private void initNoPassList() {
        noPassAdapter = new CommonListAdapter<HostManageModel.NPassCompereModel
                >(mContext, R.layout
                .host_manage_no_pass_item, noPassCompereList) {
            @Override
            public void convert(ViewHolder2 holder, final HostManageModel.NPassCompereModel model) {
                SimpleDraweeView imageView = (SimpleDraweeView) holder.findView(R.id.avatarSdv);
                SimpleDraweeView userGenderView = (SimpleDraweeView) holder.findView(R.id.genderImg);

                imageView.setImageURI(Uri.parse(ImageUrlUtil.buildImageUrl(model.getAvatar())));
                // Tapping the avatar opens UserPageActivity with this model's id under the "id"
                // key.
                imageView.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View view) {
                        Map<String, Serializable> map = new HashMap<String, Serializable>();
                        map.put("id", model.getId());
                        ToastUtil.startActivity(context, map, UserPageActivity.class);
                    }
                });
                // Only 1 and 0 are handled; any other value leaves the view's visibility
                // unchanged.
                if (model.getIsVip() == 1) {
                    userGenderView.setVisibility(View.VISIBLE);
                } else if (model.getIsVip() == 0) {
                    userGenderView.setVisibility(View.GONE);
                }

                holder.setText3(R.id.nameTv, model.getNickname
                        ());
                CustomTextView sexAgeCtv = (CustomTextView) holder.findView(R.id
                        .sexAgeCtv);
                // Any sex value other than 1, including 0, gets the woman icon and the bg_9
                // stroke.
                if (model.getSex() == 1) {
                    sexAgeCtv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_man, 0, 0, 0);
                    sexAgeCtv.setStrokeColorAndWidth(R.color.btn_bg20);
                } else {
                    sexAgeCtv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_woman,
                            0, 0, 0);
                    sexAgeCtv.setStrokeColorAndWidth(R.color.bg_9);
                }

                // An age of 0 or less clears the text.
                if (model.getAge() > 0) {
                    sexAgeCtv.setText(model.getAge() + "");
                } else {
                    sexAgeCtv.setText("");
                }
                CustomTextView levelCtv = (CustomTextView) holder.findView(R.id.levelCtv);
                // A level of 3 shows "LV3"; a level of 0 or less hides the badge.
                if (model.getLevel() > 0) {
                    levelCtv.setVisibility(View.VISIBLE);
                    levelCtv.setText("LV" + model.getLevel());
                } else {
                    levelCtv.setVisibility(View.GONE);
                }

                CustomTextView agreeCtv = (CustomTextView) holder.findView(R.id.agreeCtv);
                CustomTextView disagreeCtv = (CustomTextView) holder.findView(R.id.disagreeCtv);
                disagreeCtv.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        // Disagree sends status "3" with this row's apply id turned into a string;
                        // the outcome arrives in reviewHostSuccess or reviewHostFail.
                        presenter.reviewHost(UserUtil.getToken(context), model.getApplyId() + "", "3");
                    }
                });
                agreeCtv.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        // Agree sends status "2"; on success reviewHostSuccess reloads both lists.
                        presenter.reviewHost(UserUtil.getToken(context), model.getApplyId() + "", "2");
                    }
                });
                View divider = holder.findView(R.id.dividerView);
                // Hides the divider under the last row: with 3 rows, position 2 equals size - 1
                // and gets no divider. Both branches set visibility, so the result does not depend
                // on the row view's earlier state.
                if(holder.getPosition() == noPassCompereList.size() -1){
                    divider.setVisibility(View.GONE);
                }else{
                    divider.setVisibility(View.VISIBLE);
                }
            }
        };
        noPassSmallHostListView.setAdapter(noPassAdapter);
    }

    /**
     * Builds the approved-host adapter and an item click handler that toggles a row's selection,
     * but only while the title text reads "移除".
     */
    private void initPassList() {

        passAdapter = new CommonListAdapter<HostManageModel.PassCompereModel>(mContext, R.layout
                .host_manage_item, passCompereList) {
            @Override
            public void convert(ViewHolder2 holder, final HostManageModel.PassCompereModel model) {
                SimpleDraweeView imageView = (SimpleDraweeView) holder.findView(R.id.avatarSdv);
                SimpleDraweeView userGenderView = (SimpleDraweeView) holder.findView(R.id.genderImg);

                imageView.setImageURI(Uri.parse(ImageUrlUtil.buildImageUrl(model.getAvatar())));
                imageView.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View view) {
                        Map<String, Serializable> map = new HashMap<String, Serializable>();
                        map.put("id", model.getId());
                        ToastUtil.startActivity(context, map, UserPageActivity.class);
                    }
                });
                if (model.getIsVip() == 1) {
                    userGenderView.setVisibility(View.VISIBLE);
                } else if (model.getIsVip() == 0) {
                    userGenderView.setVisibility(View.GONE);
                }

                holder.setText3(R.id.nameTv, model.getNickname
                        ());
                CustomTextView sexAgeCtv = (CustomTextView) holder.findView(R.id
                        .sexAgeCtv);
                if (model.getSex() == 1) {
                    sexAgeCtv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_man, 0, 0, 0);
                    sexAgeCtv.setStrokeColorAndWidth(R.color.btn_bg20);
                } else {
                    sexAgeCtv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_woman,
                            0, 0, 0);
                    sexAgeCtv.setStrokeColorAndWidth(R.color.bg_9);
                }

                if (model.getAge() > 0) {
                    sexAgeCtv.setText(model.getAge() + "");
                } else {
                    sexAgeCtv.setText("");
                }
                CustomTextView levelCtv = (CustomTextView) holder.findView(R.id.levelCtv);
                if (model.getLevel() > 0) {
                    levelCtv.setVisibility(View.VISIBLE);
                    levelCtv.setText("LV" + model.getLevel());
                } else {
                    levelCtv.setVisibility(View.GONE);
                }

                // The check mark follows the model's select flag, which the item click handler
                // flips; it redraws only when notifyDataSetChanged runs.
                ImageView selectIv = (ImageView) holder.findView(R.id.selectIv);
                if (model.isSelect()) {
                    selectIv.setVisibility(View.VISIBLE);
                } else {
                    selectIv.setVisibility(View.GONE);
                }

                View divider = holder.findView(R.id.dividerView);
                if(holder.getPosition() == passCompereList.size() -1){
                    divider.setVisibility(View.GONE);
                }else{
                    divider.setVisibility(View.VISIBLE);
                }

            }
        };
        passSmallHostListView.setAdapter(passAdapter);
        passSmallHostListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Outside selection mode, row taps do nothing.
                if(titleRightTv.getText().toString().equals("移除")){
                    HostManageModel.PassCompereModel model = passCompereList.get(position);
                    // Flips the flag on the model itself, so the choice stays with the model and
                    // onViewClicked reads it from passCompereList.
                    if(model.isSelect()){
                        model.setSelect(false);
                    }else{
                        model.setSelect(true);
                    }
                    passAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView
            titleTextView) {
        // Wires the left button to the base class back handling before setting the screen title.
        this.backEvent(leftBtn);
        titleTextView.setText("主持人管理");
    }

    @Override
    public void showHostManage(HostManageModel bean) {
        // A null result is ignored and the previous content stays on screen.
        if (bean == null) {
            return;
        }

        HostManageModel.MainCompereModel mainCompere = bean.getMainCompere();
        // Without a main host, the whole header block and its label are hidden.
        if (mainCompere != null) {
            titleLl.setVisibility(View.VISIBLE);
            mainHostTv.setVisibility(View.VISIBLE);

            avatarSdv.setImageURI(Uri.parse(ImageUrlUtil.buildImageUrl(mainCompere.getAvatar())));
            if (mainCompere.getIsVip() == 1) {
                genderImg.setVisibility(View.VISIBLE);
            } else if (mainCompere.getIsVip() == 0) {
                genderImg.setVisibility(View.GONE);
            }

            nameTv.setText(mainCompere.getNickname());
            if (mainCompere.getSex() == 1) {
                sexAgeCtv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_man, 0, 0, 0);
                sexAgeCtv.setStrokeColorAndWidth(R.color.btn_bg20);
            } else {
                sexAgeCtv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_woman,
                        0, 0, 0);
                sexAgeCtv.setStrokeColorAndWidth(R.color.bg_9);
            }
            if (mainCompere.getAge() > 0) {
                sexAgeCtv.setText(mainCompere.getAge() + "");
            }

            if (mainCompere.getLevel() > 0) {
                levelCtv.setVisibility(View.VISIBLE);
                levelCtv.setText("LV" + mainCompere.getLevel());
            } else {
                levelCtv.setVisibility(View.GONE);
            }
        } else {
            titleLl.setVisibility(View.GONE);
            mainHostTv.setVisibility(View.GONE);
        }

        // Calls size() on getPassCompere and getNPassCompere, so both are expected to be non-null
        // lists.
        passCompereList.clear();
        if (bean.getPassCompere().size() > 0) {
            smallHostTv.setVisibility(View.VISIBLE);
            addSmallRl.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            // Resets the mode to "编辑" only when approved hosts exist; with none, the add-host row
            // is hidden and the right text keeps its current value.
            titleRightTv.setText("编辑");
        } else {
            smallHostTv.setVisibility(View.GONE);
            addSmallRl.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        passCompereList.addAll(bean.getPassCompere());
        passAdapter.notifyDataSetChanged();

        noPassCompereList.clear();
        if (bean.getNPassCompere().size() > 0) {
            noPassSmallHostTv.setVisibility(View.VISIBLE);
        } else {
            noPassSmallHostTv.setVisibility(View.GONE);
        }
        noPassCompereList.addAll(bean.getNPassCompere());
        noPassAdapter.notifyDataSetChanged();
    }

    @Override
    public void reviewHostSuccess() {
        ToastUtil.showToast(mContext,"操作成功");
        presenter.getHostManageList(UserUtil.getToken(mContext), hostId);
    }

    @Override
    public void reviewHostFail(String msg) {
        ToastUtil.showToast(mContext,msg);
    }

    @Override
    public void removeHostSuccess() {
        ToastUtil.showToast(mContext,"操作成功");
        titleRightTv.setText("编辑");
        presenter.getHostManageList(UserUtil.getToken(mContext), hostId);
    }

    @Override
    public void removeHostFail(String msg) {
        ToastUtil.showToast(mContext,msg);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    /**
     * Returns the activity's context to the presenter.
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    @OnClick({R.id.title_right_tv, R.id.add_small_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right_tv:
                String s = titleRightTv.getText().toString();
                if (s.equals("编辑")) {
                    titleRightTv.setText("移除");
                } else if (s.equals("移除")) {
                    StringBuffer sb = new StringBuffer();
                    for (HostManageModel.PassCompereModel model : passCompereList) {
                        if (model.isSelect()) {
                            sb.append(model.getApplyId());
                            sb.append(",");
                        }
                    }
                    if(sb.length() > 0){
                        showRemoveDialog(sb.toString());
                    }else{
                        titleRightTv.setText("编辑");
                    }
                }
                break;
            // Opens SmallHostListActivity for the same host id; onResume reloads the lists when
            // the user comes back.
            case R.id.add_small_rl:
                Map<String, Serializable> map = new HashMap<String, Serializable>();
                map.put("id", hostId);
                ToastUtil.startActivity(mContext, map, SmallHostListActivity.class);
                break;
        }
    }

    // 移除HOST
    private void showRemoveDialog(final String ids) {
        // Only the "确定" button gets a listener and calls removeHost with the joined ids; the title
        // text stays "移除" until removeHostSuccess resets it.
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setMessageText("确认移除当前小主持人？");
        commonDialog.setTopButtonText("确定")
                .setBottomButtonText("我再想想")
                .setTopClickListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onClick() {
                        presenter.removeHost(UserUtil.getToken(mContext), ids);
                    }
                });
        commonDialog.show();
    }
}
