/*
 * Shows who has applied to one activity in two lists, one for the current user's own or pending
 * applications and one for successful applicants, and lets the user follow applicants, approve or
 * reject applications, and apply again. onResume asks ApplyListPlusPresenter for the list, and
 * applyListSuccess copies the reply into the two lists that the adapters were built over. The rows
 * read the last reply, stored in applyListData, to tell whether the viewer created the activity.
 * Follow and approval actions go back through the same presenter and return by row position.
 * Applying again goes through a popup window and a separate SignUpSelfDrivePresenter, whose
 * success reloads the list.
 */
package com.melvitra.kcwc.friend.carplay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.ApplyListModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.ApplyListPlusPresenter;
import com.melvitra.kcwc.mvp.presenter.SignUpSelfDrivePresenter;
import com.melvitra.kcwc.mvp.view.ApplyListPlusView;
import com.melvitra.kcwc.mvp.view.SignUpSelfDriveView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyListView;
import com.melvitra.kcwc.view.MyScrollView;
import com.melvitra.kcwc.view.window.SignUpPopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 报名列表
 */
public class ApplyListActivity extends BaseActivity implements ApplyListPlusView {


    /**
     * Shown instead of the content when the reply is null or both the successful and pending
     * counts are zero.
     */
    private TextView emptyTextView;
    private MyScrollView scrollView;
    private TextView myTitleView;
    private MyListView myListView;
    private TextView otherTitleView;
    private ListView otherListView;

    /**
     * Each adapter is built over one of the two list fields below and shows whatever that list
     * holds when notifyDataSetChanged is called.
     */
    private CommonListAdapter<ApplyListModel.ApplyList> myAdapter;
    private CommonListAdapter<ApplyListModel.ApplyList> otherAdapter;
    /**
     * The adapter keeps this same list instance, so new data must go in through clear and addAll;
     * giving the field a new list would leave the adapter showing the old one.
     */
    private List<ApplyListModel.ApplyList> myApplyList = new ArrayList<>();
    /**
     * Holds the successful applicants; follow replies index into this list by position.
     */
    List<ApplyListModel.ApplyList> otherApplyList = new ArrayList<>();

    /**
     * Set by applyListSuccess before any row exists; the my-list rows read createBy and userId
     * from it to pick creator or applicant controls.
     */
    ApplyListModel applyListData;

    /**
     * activityId comes from the "id" extra and keys both the list request and a sign-up;
     * secondaryId comes from "id2" and is only passed to sign-up.
     */
    private String activityId,secondaryId;
    ApplyListPlusPresenter presenter;//数据层对象

    SignUpPopupWindow signUpPopup;
    /**
     * Created on each confirm in the sign-up popup, not in onCreate, so it stays null until then.
     */
    private SignUpSelfDrivePresenter signUpPresenter;//报名数据层对象


    /**
     * The first string goes in "id" and is read back in onCreate as activityId; the second goes in
     * "id2" and becomes secondaryId.
     */
    public static void start(Context context, String memberId, String activityID) {
        Intent starter = new Intent(context, ApplyListActivity.class);
        starter.putExtra("id", memberId);
        starter.putExtra("id2", activityID);
        context.startActivity(starter);
    }

    /**
     * Puts no "id2" extra, so getSerializableExtra returns null and secondaryId stays null.
     */
    public static void start(Context context, String memberId) {
        Intent starter = new Intent(context, ApplyListActivity.class);
        starter.putExtra("id", memberId);
        context.startActivity(starter);
    }


    @Override
    protected void setUpViews() {

    }


    /**
     * Wires the title bar's back button through backEvent and sets the title text.
     */
    @Override
    protected void titleBarCallback(ImageButton ib, FunctionView fv, TextView tv) {
        backEvent(ib);
        tv.setText(R.string.apply);
    }


    /**
     * 控件初始化
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_list);
        // The extras are put as Strings by start, so the casts hold for intents built there.
        activityId = (String) getIntent().getSerializableExtra("id");
        secondaryId = (String) getIntent().getSerializableExtra("id2");

        emptyTextView = findViewById(R.id.emptyTv);
        scrollView = findViewById(R.id.observableScrollView);
        myTitleView = findViewById(R.id.myTv);
        myListView = findViewById(R.id.myListView);
        otherTitleView = findViewById(R.id.otherTv);
        otherListView = findViewById(R.id.otherListView);


        // 数据层对象初始化绑定接口
        presenter = new ApplyListPlusPresenter();
        // The presenter has to be attached before onResume, which sends the first request.
        presenter.attachView(this);

        // Both adapters are set while their lists are still empty; rows appear only after
        // applyListSuccess fills the lists.
        setupMyList();
        setupOtherList();
    }

    /**
     * The list is requested again on every resume, so it also refreshes after the user comes back
     * from a user page or another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //请求数据
        presenter.getApplyList(UserUtil.getToken(mContext), activityId);
    }

    /*
     * 他人Adapter初始化
     * */
    private void setupOtherList() {
        // Rows of successful applicants: avatar, VIP badge, nickname, applicant count and a follow
        // button whose look and action depend on the relation string.
        otherAdapter = new CommonListAdapter<ApplyListModel.ApplyList>(
                mContext, R.layout.item_apply_list_other,
                otherApplyList) {


            @Override
            public void convert(ViewHolder2 helper, final ApplyListModel.ApplyList list) {

                // The row position is captured so that a follow reply can find this row again in
                // otherApplyList.
                final int position = helper.getPosition();
                LinearLayout titleLay = (LinearLayout) helper.findView(R.id.titleLl);
                RelativeLayout imagLay = (RelativeLayout) helper.findView(R.id.headerImgLayout);
                //头像
                SimpleDraweeView imageViewIcon = (SimpleDraweeView) helper.findView(R.id.motodetail_avatar_iv);
                //VIP 标识
                SimpleDraweeView simpleGenderImg = (SimpleDraweeView) helper.findView(R.id.genderImg);
                //昵称
                TextView nameTv = (TextView) helper.findView(R.id.nametv);
                // 内容
                TextView contetTv = (TextView) helper.findView(R.id.contentTv);
                //关注 文本
                CustomTextView customTextView = (CustomTextView) helper.findView(R.id.attentionStatusImg);

                // Tapping the header sends an analytics event and opens UserPageActivity with the
                // applicant's id under the key "id".
                titleLay.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {

                        AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailApplySingleClick");
                        HashMap<String, Serializable> params = new HashMap<>();
                        params.put("id", list.applicantId);
                        ToastUtil.startActivity(context, params, UserPageActivity.class);
                    }
                });

                // With an avatar the request asks for 144 by 144, twice the 72 base size; without
                // one, the image is set by the sex field.
                if (TextUtil.isValidText(list.avatar)) {

                    int width = 72;
                    int height = 72;
                    imageViewIcon.setImageURI(ImageUrlUtil.getImageUrl(list.avatar,
                            (width * 2), (height * 2)));
                } else {
                    ViewUtil.setDefaultImgParamsByGender(imageViewIcon,
                            list.sex);
                }
                if (list.isVip == 1) {
                    simpleGenderImg.setVisibility(View.VISIBLE);
                } else {
                    simpleGenderImg.setVisibility(View.GONE);
                }
                nameTv.setText(list.nickname);
                // The 0 and 5 match the length of the five-character prefix "报名人数：" that comes
                // before the number.
                TextUtil.setColoredText(context.getResources(), contetTv,
                        "报名人数：" + list.num + "人",
                        R.color.text_color2, 0, 5);
                // One dip in pixels, used as the stroke width of the follow button's border.
                int width = BitmapUtils.dip2px(context, 1.0F);

                // The relation is read once here; both the button's look and its click action use
                // this bound value until the row is bound again.
                final String relation = list.relation;
                customTextView.setVisibility(View.VISIBLE);
                // "not_concern" draws the follow style, "already_concern" and "mutual_concern"
                // draw the followed styles, and "myself" hides the button.
                if (relation.equals("not_concern")) {
                    customTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_follow, 0, 0, 0);
                    customTextView.setStrokeColor(width, R.color.text_color68);
                    customTextView.setText("关注");
                    customTextView.setTextColor(getResources().getColor(R.color.text_color68));
                    // 已关注
                } else if (relation.equals("already_concern")) {
                    customTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_single_follow, 0, 0, 0);
                    customTextView.setStrokeColor(width, R.color.divider4);
                    customTextView.setText("已关注");
                    customTextView.setTextColor(getResources().getColor(R.color.text_color));
                    //互相关注
                } else if (relation.equals("mutual_concern")) {
                    customTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_each_follow, 0, 0, 0);
                    customTextView.setStrokeColor(width, R.color.divider4);
                    customTextView.setText("互相关注");
                    customTextView.setTextColor(getResources().getColor(R.color.text_color));
                    //自己
                } else if (relation.equals("myself")) {
                    customTextView.setVisibility(View.GONE);
                }

                // Only the three follow states send a request, and "myself" sends nothing; the
                // reply comes back through dataFollowSucceed with the same position.
                customTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The login check comes first, so a user who is not logged in triggers no
                        // request.
                        if (UserUtil.checkLogin(context)) {
                            if (relation.equals("not_concern")) {
                                presenter.getFollow(UserUtil.getToken(context), list.applicantId + "", position);
                            } else if (relation.equals("already_concern")) {
                                presenter.getCancel(UserUtil.getToken(context), list.applicantId + "", position);
                            } else if (relation.equals("mutual_concern")) {
                                presenter.getCancel(UserUtil.getToken(context), list.applicantId + "", position);
                            }

                        }
                    }
                });

                View lineView = helper.findView(R.id.lineView);
                // The divider is hidden on the last row only, by comparing the row position with
                // the list size.
                if (helper.getPosition() == otherApplyList.size() - 1) {
                    lineView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                }
            }
        };

        otherListView.setAdapter(otherAdapter);
        // Sizes the list from its current children, which here means an empty list;
        // applyListSuccess sizes it again once rows exist.
        ViewUtil.setListViewHeightBasedOnChildren(otherListView);
    }

    /**
     * Builds the popup on first use and reuses it afterwards, so its callbacks are set up only
     * once.
     */
    final void showSignUpPopup(int msgId) {
        if (signUpPopup == null) {
            signUpPopup = new SignUpPopupWindow(mContext, new SignUpPopupWindow
                    .Callback() {

                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm(String phoneNumber, String number) {
                    // The application object supplies the location sent with the sign-up.
                    KPlayCarApp app = (KPlayCarApp) getApplication();
                    signUpPresenter = new SignUpSelfDrivePresenter();
                    signUpPresenter.attachView(signUpView);
                    // Sends activityId, secondaryId, the entered number, location and phone, plus
                    // getAwardForwardActId() and -1; the result comes back to signUpView.
                    signUpPresenter.signUpNew(UserUtil.getToken(mContext),
                            activityId + "", secondaryId + "", number,app
                                    .getLocation(),
                            phoneNumber
                            , getAwardForwardActId(), -1);
                }
            });
            // The soft keyboard is hidden when the popup closes, whether it closes by cancel or by
            // confirm.
            signUpPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    ToastUtil.hideSoftInput(mContext);
                }
            });
        }
        signUpPopup.showAtBottom(this);
    }

    /**
     * Callbacks for the sign-up presenter, kept apart from this activity's own ApplyListPlusView
     * methods.
     */
    private SignUpSelfDriveView signUpView = new SignUpSelfDriveView() {

        @Override
        public Context getContext() {
            return mContext;
        }

        // After a successful sign-up the list is requested again, so the row's new check status
        // shows.
        @Override
        public void signUpSuccess(int msgId) {
            ToastUtil.showToast(mContext,"报名成功");
            presenter.getApplyList(UserUtil.getToken(mContext), activityId);
        }

        @Override
        public void signUpFail(ResponseMessage<Object> msg) {
            ToastUtil.showToast(mContext,msg.statusMessage);
        }

        @Override
        public void setLoadingIndicator(final boolean active) {
            // Shares the activity's loading indicator.
            ApplyListActivity.this.showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            // 请求数据异常
        }
    };

    /*
     * 自己Adapter初始化
     * */
    private void setupMyList() {
        // Rows for the current user's own applications, or for pending applications when the
        // viewer created the activity.
        myAdapter = new CommonListAdapter<ApplyListModel.ApplyList>(mContext,
                R.layout.item_apply_list, myApplyList) {
                @Override
                public void convert(ViewHolder2 helper,
                                    final ApplyListModel.ApplyList list) {

                    // The position is passed to getNewCheck so that dataCheckSucceed can update
                    // this row in myApplyList.
                    final int position = helper.getPosition();
                    LinearLayout lay = (LinearLayout) helper
                            .findView(R.id.unfoldlay);
                    LinearLayout titleLay = (LinearLayout) helper
                            .findView(R.id.titleLl);
                    RelativeLayout imagLay = (RelativeLayout) helper
                            .findView(R.id.headerImgLayout);
                    //头像
                    SimpleDraweeView imageViewIcon = (SimpleDraweeView) helper
                            .findView(R.id.motodetail_avatar_iv);
                    //VIP 标识
                    SimpleDraweeView simpleGenderImg = (SimpleDraweeView) helper
                            .findView(R.id.genderImg);
                    SimpleDraweeView brandLogo = (SimpleDraweeView) helper
                            .findView(R.id.brandLogo);
                    //昵称
                    TextView nameTv = (TextView) helper.findView(R.id.nametv);
                    // 状态
                    TextView stateTv = (TextView) helper
                            .findView(R.id.stateTv);
                     // 内容
                    TextView contetTv = (TextView) helper
                            .findView(R.id.contentTv);
                      // 时间
                    TextView timeTv = (TextView) helper.findView(R.id.time);
                      // 备注
                    TextView remarkTv = (TextView) helper
                            .findView(R.id.remarkTv);
                     // 地址
                    TextView addressTv = (TextView) helper
                            .findView(R.id.addressTv);

                     // 同意
                    TextView consentTv = (TextView) helper
                            .findView(R.id.consent);
                     // 不同意
                    TextView notConsentTv = (TextView) helper
                            .findView(R.id.notconsent);

                    ImageView comment_model_img = (ImageView) helper
                            .findView(R.id.comment_model_tv);
                    ImageView comment_popman_img = (ImageView) helper
                            .findView(R.id.comment_popman_tv);
                    // 同意/拒绝操作布局
                    LinearLayout seLay = (LinearLayout) helper
                            .findView(R.id.selectlay);
                    LinearLayout clickLay = (LinearLayout) helper
                            .findView(R.id.click);
                    // 重新报名提示
                    TextView hintTv = (TextView) helper
                            .findView(R.id.hintTv);

                    if (TextUtil.isValidText(list.avatar)) {
                        int width = 72;
                        int height = 72;
                        imageViewIcon.setImageURI(ImageUrlUtil.getImageUrl(
                                list.avatar, (width * 2), (height * 2)));
                    } else {
                        ViewUtil.setDefaultImgParamsByGender(
                                imageViewIcon, list.sex);
                    }
                    if (list.isVip == 1) {
                        simpleGenderImg.setVisibility(View.VISIBLE);
                    } else {
                        simpleGenderImg.setVisibility(View.GONE);
                    }


                    // checkStatus chooses the controls: the creator branch shows approve and
                    // reject for 0, while the applicant branch turns it into a status label.
                    final int checkStatus = list.checkStatus;
                    titleLay.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View v) {

                            AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailApplySingleClick");
                            HashMap<String, Serializable> params = new HashMap<>();
                            params.put("id", list.applicantId);
                            ToastUtil.startActivity(context, params, UserPageActivity.class);
                        }
                    });


                    // The same test as isCreator in applyListSuccess, read from the stored reply
                    // so that every row agrees with the title above it.
                    if (applyListData.createBy == applyListData.userId) {//自己是创建人

                        stateTv.setVisibility(View.GONE);

                        // Only status 0 shows the approve/reject layout; statuses 1, 2 and 3 hide
                        // it, so once dataCheckSucceed sets 1 or 2 the buttons go away when the
                        // row is bound again.
                        switch (checkStatus) {
                            case 0:
                                seLay.setVisibility(View.VISIBLE);

                                // Approve sends status 1 with the application id and the row
                                // position; the empty string is passed as the last argument.
                                consentTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (UserUtil.checkLogin(context)) {
                                            presenter.getNewCheck(UserUtil
                                                    .getToken(context), list.id + "",
                                                    1, position,"");
                                        }

                                    }

                                });

                                // Reject sends status 2 in the same form as approve.
                                notConsentTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (UserUtil.checkLogin(context)) {
                                            presenter.getNewCheck(UserUtil
                                                            .getToken(context), list.id + "",
                                                    2, position,"");
                                        }

                                    }

                                });

                                break;
                            case 1:
                                seLay.setVisibility(View.GONE);
                                break;
                            case 2:
                                seLay.setVisibility(View.GONE);
                                break;
                            case 3:
                                seLay.setVisibility(View.GONE);
                                break;

                        }
                    } else {
                        // In the applicant view the creator controls are hidden and the status
                        // label is shown instead.
                        hintTv.setVisibility(View.GONE);
                        seLay.setVisibility(View.GONE);
                        stateTv.setVisibility(View.VISIBLE);
                        String text = "";
                        // For example, checkStatus 2 gives "重新报名" with the hint shown and a click
                        // that opens the sign-up popup, while an unknown value such as 5 falls to
                        // default and reads "待审核".
                        switch (checkStatus) {
                            case 0:
                                text = "待审核";
                                break;
                            case 1:
                                text = "审核通过";
                                break;
                            case 2:
                                hintTv.setVisibility(View.VISIBLE);
                                text = "重新报名";
                                stateTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showSignUpPopup(list.threadId);
                                    }
                                });
                                break;
                            // Status 3 offers to apply again like status 2, but leaves the hint
                            // hidden.
                            case 3:
                                text = "重新报名";
                                stateTv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showSignUpPopup(list.threadId);

                                            }
                                        }
                                );
                                break;
                            default:
                                text = "待审核";
                                break;
                        }
                            // Every applicant-side status gets the same background.
                            stateTv.setText(text);
                            stateTv.setBackgroundResource(R.drawable.shape_bg58);
                    }

                    nameTv.setText(list.nickname);

                    contetTv.setText("报名人数：" + list.num + "人");

                    // The remark and address lines are shown only when their text is valid, and
                    // are hidden otherwise.
                    if (TextUtil.isValidText(list.remark)) {
                        remarkTv.setVisibility(View.VISIBLE);
                        remarkTv.setText("技能/备注：" + list.remark);
                    } else {
                        remarkTv.setVisibility(View.GONE);
                    }
                    if (TextUtil.isValidText(list.localAddress)) {
                        addressTv.setVisibility(View.VISIBLE);
                        addressTv.setText("所在区域：" + list.localAddress);
                    } else {
                        addressTv.setVisibility(View.GONE);
                    }


                    // The creation time is shown as it comes from the model.
                    timeTv.setText("报名时间：" + list.createTime);

                }
            };

            // MyListView is not sized again in applyListSuccess, unlike otherListView.
            myListView.setAdapter(myAdapter);
            ViewUtil.setListViewHeightBasedOnChildren(myListView);
        }


    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // 请求数据异常
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Takes the reply from getApplyList, which is sent on resume and after a sign-up succeeds.
     */
    @Override
    public void applyListSuccess(ApplyListModel data) {
        // A null reply hides the scroll view and shows the empty text, and leaves applyListData
        // and both lists as they were.
        if (data == null) {  //数据异常
            scrollView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
            return;
        }

        // Stored before any adapter is notified, because the my-list rows read it while they are
        // bound.
        applyListData = data;
        scrollView.setVisibility(View.VISIBLE);
        //1:自己是创建人 否则不是
        boolean isCreator = (data.createBy == data.userId) ? true : false;
        if (isCreator) {    //当前用户是创建人
            if (data.checkList.size() > 0) {
                myListView.setVisibility(View.VISIBLE);
                // Clearing first stops rows from doubling when the list is reloaded on every
                // resume; for example, a creator with a checkList of 2 and checkNum 2 gets two
                // rows and the title "待审核 (2)".
                myApplyList.clear();
                myApplyList.addAll(data.checkList);
                myAdapter.notifyDataSetChanged();
                myTitleView.setVisibility(View.VISIBLE);
                myTitleView.setText("待审核" + " (" + data.checkNum + ")");
            } else {
                myTitleView.setVisibility(View.GONE);
                myListView.setVisibility(View.GONE);
            }
        } else {
            // If the list is empty, only visibility changes and myApplyList keeps its old rows,
            // but they stay hidden.
            if (data.myList.size() > 0) {
                myListView.setVisibility(View.VISIBLE);
                myApplyList.clear();
                myApplyList.addAll(data.myList);
                myAdapter.notifyDataSetChanged();
                myTitleView.setVisibility(View.VISIBLE);
                myTitleView.setText("我的报名");
            } else {
                myTitleView.setVisibility(View.GONE);
                myListView.setVisibility(View.GONE);
            }
        }


        // The successful applicants fill the other list, titled with sucNum, for both creator and
        // non-creator views.
        if (data.sucList.size() > 0) {
            otherListView.setVisibility(View.VISIBLE);
            otherApplyList.clear();
            otherApplyList.addAll(data.sucList);
            otherAdapter.notifyDataSetChanged();
            // The list was sized in onCreate while empty (0 high): size it again for its rows.
            ViewUtil.setListViewHeightBasedOnChildren(otherListView);
            otherTitleView.setVisibility(View.VISIBLE);
            otherTitleView.setText("报名成功" + " (" + data.sucNum + ")");
        } else {
            otherTitleView.setVisibility(View.GONE);
            otherListView.setVisibility(View.GONE);
        }

        // The empty text depends only on the counts sucNum and checkNum, not on how many rows
        // either list got.
        if (data.sucNum == 0 && data.checkNum == 0) {
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            emptyTextView.setVisibility(View.GONE);
        }

    }

    /**
     * Turns the loading indicator off here, because the success path does not touch it.
     */
    @Override
    public void applyListFail(String msg) {
        ToastUtil.showToast(mContext, msg);
        setLoadingIndicator(false);
    }

    /**
     * After follow or unfollow, the relation is fetched again for the same id and position instead
     * of being worked out locally; the indicator stays on until dataFollowRelationSucceed.
     */
    @Override
    public void dataFollowSucceed(int position, String id, String str) {
        ToastUtil.showToast(mContext, str);

        //再次获取关注状态
        presenter.getFollowRelation(UserUtil.getToken(mContext), id, position);
        setLoadingIndicator(true);
    }

    /**
     * The position indexes otherApplyList, the only list that has follow buttons.
     */
    @Override
    public void dataFollowRelationSucceed(int position, String str) {

        // The new relation is written into the model, so the next bind picks the matching style
        // and the matching click action.
        otherApplyList.get(position).relation = str;
        otherAdapter.notifyDataSetChanged();
        setLoadingIndicator(false);
    }

    /**
     * The position indexes myApplyList, the list whose rows carry the approve and reject buttons.
     */
    @Override
    public void dataCheckSucceed(int position, int status) {

        ApplyListModel.ApplyList list = myApplyList.get(position);
        // Status 1 marks the row approved; any other status is stored as 2, meaning rejected, and
        // both values hide the approve/reject layout.
        if (status == 1) {
            ToastUtil.showToast(mContext, "同意成功");
            list.checkStatus = 1;
        } else {
            ToastUtil.showToast(mContext, "拒绝成功");
            list.checkStatus = 2;
        }
        myAdapter.notifyDataSetChanged();
        setLoadingIndicator(false);
    }


    /**
     * Detaches each presenter that exists; signUpPresenter exists only after a confirm in the
     * popup, hence the null check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (signUpPresenter != null) {
            signUpPresenter.detachView();
        }
    }


}
