/*
 * Runs a one-to-one chat screen with the user whose id arrives as "mToSalerid" in the launch
 * bundle under "data". setUpViews reads that bundle and asks MsgIsSalerPresenter about both users;
 * showIsSaler then builds and attaches a PrivateMsgChatFrag, fills the header and picks which
 * booking shortcuts to show. A drop-down menu follows or unfollows, blocks or unblocks, and clears
 * the chat through three more presenters, and their success callbacks update isFollow, isBlack and
 * the fragment. Booking and car-share screens return through onActivityResult, which reloads the
 * fragment on RESULT_OK. onDestroy detaches every presenter and starts LeaveChatSevice with the
 * peer id.
 */
package com.melvitra.kcwc.imui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.friend.carfriend.CarFriendDetailActivity;
import com.melvitra.kcwc.imui.activity.CostomerYuyueSeecarOrderActivity;
import com.melvitra.kcwc.imui.activity.NotsureOrderActivity;
import com.melvitra.kcwc.imui.activity.SelectseriesActivity;
import com.melvitra.kcwc.imui.activity.YuyueNotcarOrderActivity;
import com.melvitra.kcwc.imui.activity.YuyueUsecarOrderActivity;
import com.melvitra.kcwc.imui.bean.PostChatCarBuilder;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.MessageIsSalerModel;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.mvp.model.MyLovecarSalerModel;
import com.melvitra.kcwc.mvp.model.MyloverCarModel;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.ClearChatRecordPresenter;
import com.melvitra.kcwc.mvp.presenter.MsgIsSalerPresenter;
import com.melvitra.kcwc.mvp.presenter.PostSetBlackPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.ClearChatRecordView;
import com.melvitra.kcwc.mvp.view.MsgIsSalerPresenterView;
import com.melvitra.kcwc.mvp.view.PostSetBlackPresenterView;
import com.melvitra.kcwc.seecar.MsgLoveCarlistActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.PhoneUtil;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.NotitleContentDialog;
import com.melvitra.kcwc.view.dialog.ClearChatRecordDialog;
import com.melvitra.kcwc.view.window.SortPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊聊天
 */
public class PrivateMsgActivity extends BaseActivity implements AttentionView, MsgIsSalerPresenterView,
        PostSetBlackPresenterView {
    /**
     * Null until showIsSaler runs with a response whose self is non-null; reload, setBlocked and
     * the clear callback all call it, so they rely on that response having arrived.
     */
    private PrivateMsgChatFrag chatFrag;
    private TextView nicknameTv;
    private AvatarBadgeView avatarView;
    private TextView nameTv;
    private ImageView blackIv, buyCarIv, yuyueOrderIv;
    private ImageView phoneIv;

    /**
     * Sent to every presenter and passed through Integer.parseInt when a profile is opened, so
     * those clicks need a numeric id.
     */
    private String salerId;// 被关注人的id-》即IM聊天对象ID
    private String token;
    private Bundle intentBundle;
    private String defaultMessage;
    /**
     * Taken from the "type" extra; startChatWithSaler always uses "2". It is forwarded to the
     * fragment, which sends it as the "cate" request parameter.
     */
    private String chatType;
    /**
     * Set only when chatType is "1"; otherwise it stays null.
     */
    private String cateCode;
    private KPlayCarApp app;
    /**
     * The peer's user_info from the presenter response; its im_user_name is the name used for the
     * IM blacklist calls.
     */
    private MyLovecarSalerModel.Saler saler;
    private PostChatCarBuilder carBuilder;// 分享车型
    private MessageIsSalerModel salerInfo;
    private MessageIsSalerModel.MsgOrg org;
    private List<MorePopupwindowBean> morePopupItems;
    private int isBlack;
    private NotitleContentDialog blackConfirmDialog;
    private MsgIsSalerPresenter msgIsSalerPresenter; // 获取是否是本人和商家信息
    private AttentionDataPresenter attentionPresenter;
    private SortPopupWindow morePopupWindow;
    private PostSetBlackPresenter blackPresenter;
    private int isFollow;
    /**
     * Assigned only when is_show_tel is 1 and the number is non-empty; the phone click dials it.
     */
    private String telephone;
    private ClearChatRecordPresenter clearRecordPresenter;
    private ClearChatRecordDialog clearRecordDialog;
    private int stateFlag;
    private int chatMode = 1;
    /**
     * Used for NotsureOrderActivity; like REQUEST_CODE_YUYUE_CUSTORDER, an OK result for it
     * reloads the chat.
     */
    public static final int REQUEST_CODE_YUYUE_SALEORDER = 0x67;//
    public static final int REQUEST_CODE_YUYUE_CUSTORDER = 0x68;//客户向商家预约订单，试驾，看现车

    /**
     * Reads the launch bundle and starts the relationship query. chatType.equals throws if the
     * bundle has no "type" value; each start helper below puts a "type" key.
     */
    @Override
    protected void setUpViews() {
        isTitleBar = false;
        app = (KPlayCarApp) getApplication();
        token = UserUtil.getToken(getContext());
        // The start helpers store their extras in a Bundle under "data"; a launch without it
        // leaves intentBundle null, and the next line then fails.
        intentBundle = this.getIntent().getBundleExtra("data");
        salerId = intentBundle.getString("mToSalerid");
        defaultMessage = intentBundle.getString("defaultMsg");
        chatType = intentBundle.getString("type");
        if (chatType.equals("1")) {
            cateCode = "10";
        }
        msgIsSalerPresenter = new MsgIsSalerPresenter();
        msgIsSalerPresenter.attachView(this);
        blackPresenter = new PostSetBlackPresenter();
        blackPresenter.attachView(this);
        // The answer is handled in showIsSaler, which builds the chat fragment and fills the views
        // looked up below.
        msgIsSalerPresenter.getIsSaler(UserUtil.getToken(getContext()), salerId);

        backEvent(findViewById(R.id.title_bar_back));

        nicknameTv = (TextView) findViewById(R.id.privatemsg_nikanmetv);

        avatarView = (AvatarBadgeView) findViewById(R.id.privatemsg_avatarIv);
        nameTv = (TextView) findViewById(R.id.privatemsg_nikanmetv);
        blackIv = (ImageView) findViewById(R.id.privatemsg_isBlackiv);
        phoneIv = (ImageView) findViewById(R.id.privatemsg_phone);
        buyCarIv = (ImageView) findViewById(R.id.privatemsg_buyCarIv);
        yuyueOrderIv = (ImageView) findViewById(R.id.privatemsg_yuyueOrderIv);
        // These listeners route to onClick. updateOrderEntries later replaces buyCarIv's listener
        // for management type 1 and yuyueOrderIv's for types 2 and 3, so the matching onClick
        // cases apply only while no replacement has been set.
        buyCarIv.setOnClickListener(this);
        yuyueOrderIv.setOnClickListener(this);
        blackIv.setOnClickListener(this);
        phoneIv.setOnClickListener(this);
        findViewById(R.id.privatemsg_naviIv).setOnClickListener(this);

        // Dlg
        blackConfirmDialog = new NotitleContentDialog(getContext());
        blackConfirmDialog.setContent("确定屏蔽对话?");
        // OK first sends the server block request, then adds the peer to the local IM blacklist;
        // an IM failure is only printed and does not undo the server request.
        blackConfirmDialog.setListener(new NotitleContentDialog.OkCancelListener() {
            @Override
            public void onOk() {
                // The same call serves both block and unblock; setBlackSuccess flips the local
                // state when the server answers.
                blackPresenter.setMessageBlack(token, salerId);
                blackConfirmDialog.dismiss();
                try {
                    // saler must already be set by showIsSaler, since its im_user_name is read
                    // here.
                    EMClient.getInstance().contactManager().addUserToBlackList(saler.im_user_name, true);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                blackConfirmDialog.dismiss();
            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton backImgBtn, FunctionView functionView, TextView forwardTxt) {
        backEvent(backImgBtn);
    }

    /**
     * Instance fields such as clearRecordView are initialised when the object is constructed,
     * before onCreate runs, so the clear presenter can be attached to that view here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privatemsg);
        carBuilder = new PostChatCarBuilder(this);
        // 关注
        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(this);

        clearRecordPresenter = new ClearChatRecordPresenter();
        // Attached to the clearRecordView field rather than to the activity, which does not
        // implement ClearChatRecordView.
        clearRecordPresenter.attachView(clearRecordView);
    }

    /**
     * Fixes the type to "2" and sends no default message or thread, so cateCode stays null and the
     * fragment gets neither extra.
     */
    public static void startChatWithSaler(Context context, String salerId) {
        Bundle chatData = new Bundle();
        chatData.putString("mToSalerid", salerId);
        chatData.putString("type", "2");
        Intent intent = new Intent(context, PrivateMsgActivity.class);
        intent.putExtra("data", chatData);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param salerId：被关注人id
     * @param type
     */
    public static void startChatWithType(Context context, String salerId, String type) {
        Bundle chatData = new Bundle();
        chatData.putString("mToSalerid", salerId);
        chatData.putString("type", type);
        Intent intent = new Intent(context, PrivateMsgActivity.class);
        intent.putExtra("data", chatData);
        context.startActivity(intent);
    }

    /**
     * A non-empty thread_id is copied into the fragment arguments by showIsSaler, and the fragment
     * adds it to every message it sends.
     */
    public static void startChatWithThread(Context context, String salerId, String type, String thread_id) {
        Bundle chatData = new Bundle();
        chatData.putString("mToSalerid", salerId);
        chatData.putString("type", type);
        chatData.putString("thread_id", thread_id);
        Intent intent = new Intent(context, PrivateMsgActivity.class);
        intent.putExtra("data", chatData);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param salerId：被关注人id
     * @param defaultMessage：默认发送的消息
     * @param type
     */
    public static void startChatWithDefaultMsg(Context context, String salerId, String defaultMessage, String type) {
        // showIsSaler forwards defaultMsg to the fragment only when it is non-empty.
        Bundle chatData = new Bundle();
        chatData.putString("mToSalerid", salerId);
        chatData.putString("defaultMsg", defaultMessage);
        chatData.putString("type", type);
        Intent intent = new Intent(context, PrivateMsgActivity.class);
        intent.putExtra("data", chatData);
        context.startActivity(intent);
    }

    // 查询是否是顾问之后的回调处理（可以在里面初始化IM fragment）
    @Override
    public void showIsSaler(MessageIsSalerModel data) {
        salerInfo = data;
        isBlack = salerInfo.is_black_my;
        if (salerInfo.self != null) {
            saler = salerInfo.user_info;
            isFollow = saler.is_follow;
            chatFrag = new PrivateMsgChatFrag();
            Bundle bundle = new Bundle();
            bundle.putString("toImUserName", saler.im_user_name);
            bundle.putString("mToSalerid", salerId);
            bundle.putString("avatar", saler.avatar);
            bundle.putString("title", saler.nickname);
            bundle.putString("type", chatType);
            // These argument keys are spelled exactly as written here, and any reader must use the
            // same spellings.
            bundle.putInt("isBalck", salerInfo.is_black_my);// 是否已将对方拉黑
            bundle.putInt("isBalckOthier", salerInfo.is_black_other);// 对方是否已将你拉黑

            if (!TextUtils.isEmpty(defaultMessage)) {
                bundle.putString("defaultMsg", defaultMessage);// 默认的问候语
            }
            String threadId = intentBundle.getString("thread_id");
            if (!HtmlFontUtil.isEmpty(threadId)) {
                bundle.putString("thread_id", threadId);
            }
            // Clearing saler.tel unless is_show_tel is 1 means neither the phone icon nor the
            // "tel" argument is set; when tel is empty the icon keeps the visibility the layout
            // gave it.
            if (this.salerInfo.is_show_tel != 1) {
                saler.tel = null;
            }
            if (!HtmlFontUtil.isEmpty(saler.tel)) {
                telephone = saler.tel;
                // A number that is not a mobile number still goes into the "tel" argument; only
                // the dial icon is hidden.
                if (PhoneUtil.isMobileNumber(telephone)) {
                    phoneIv.setVisibility(View.VISIBLE);
                } else {
                    phoneIv.setVisibility(View.GONE);
                }
                bundle.putString("tel", saler.tel);
            }

            chatFrag.setArguments(bundle);
            // replace swaps out any fragment already in the container instead of stacking a second
            // one if this callback runs again.
            getSupportFragmentManager().beginTransaction().replace(R.id.privatemsg_chatfrag, chatFrag).commit();
            bindUserProfile();

        }
        updateOrderEntries();// 更新快捷的预约入口列
        // The org is kept only when present with a non-zero id; the navigation click does nothing
        // while org is null.
        if (salerInfo.org != null && salerInfo.org.id != 0) {
            saveOrg(salerInfo);
        }
    }

    private void updateOrderEntries() {

        if (salerInfo.self != null && salerInfo.self.is_saler == 0 && salerInfo.user_info.is_saler == 1) {
            if (salerInfo.user_info.org_management_type == 1) {
                buyCarIv.setVisibility(View.VISIBLE);
                buyCarIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CostomerYuyueSeecarOrderActivity.launchForResult(PrivateMsgActivity.this,
                                salerId + "",
                                salerInfo.user_info.org_id + "", REQUEST_CODE_YUYUE_CUSTORDER);
                    }
                });

            } else if (salerInfo.user_info.org_management_type == 2) {
                if (salerInfo.org != null && salerInfo.org.id != 0) {
                    yuyueOrderIv.setVisibility(View.VISIBLE);
                }
                yuyueOrderIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YuyueUsecarOrderActivity.startForResult(PrivateMsgActivity.this
                                , salerId + "", salerInfo.user_info.org_id + "", REQUEST_CODE_YUYUE_CUSTORDER);
                    }
                });
            } else if (salerInfo.user_info.org_management_type == 3) {
                if (salerInfo.org != null && salerInfo.org.id != 0) {
                    yuyueOrderIv.setVisibility(View.VISIBLE);
                }
                yuyueOrderIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YuyueNotcarOrderActivity.startForResult(PrivateMsgActivity.this
                                , salerId + "", salerInfo.user_info.org_id + "", REQUEST_CODE_YUYUE_CUSTORDER);
                    }
                });
            }

        } else {
            yuyueOrderIv.setVisibility(View.GONE);
            buyCarIv.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header from saler. vip_type 0 hides the badge, 1 to 3 show the orange, blue or red
     * VIP mark, and any other value leaves the badge unchanged; tapping the name or avatar opens
     * the peer's profile.
     */
    private void bindUserProfile() {
        nicknameTv.setText(saler.nickname);
        ViewUtil.setDefaultImgParamsByGender(avatarView.avatarView, saler.sex);
        avatarView.setAvatarUrl(saler.avatar);
        if (saler.vip_type == 0) {
            avatarView.hideGender();
        } else if (saler.vip_type == 1) {
            avatarView.showVipOrange();
        } else if (saler.vip_type == 2) {
            avatarView.showVipBlue();
        } else if (saler.vip_type == 3) {
            avatarView.showVipRed();
        }
        nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarFriendDetailActivity.launch(mContext, Integer.parseInt(salerId),
                        PrivateMsgActivity.class.getSimpleName());
            }
        });
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarFriendDetailActivity.launch(mContext, Integer.parseInt(salerId),
                        PrivateMsgActivity.class.getSimpleName());
            }
        });
    }

    // 绑定选定的车型信息
    private void bindCarInfo(MessageIsSalerModel data) {
        // Shows the first car in my_car, so the list must be non-empty; tapping the row opens the
        // whole list titled with the nickname plus "的爱车".
        MyloverCarModel.Car car = data.my_car.get(0).car;
        RelativeLayout carsLl = (RelativeLayout) findViewById(R.id.privatemsg_carsLayout);
        carsLl.setVisibility(View.VISIBLE);
        carsLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgLoveCarlistActivity.launch(PrivateMsgActivity.this.getContext(), data.my_car, saler.nickname + "的爱车");
            }
        });
        SimpleDraweeView carCoverIv = (SimpleDraweeView) findViewById(R.id.privatemsg_carsCoverIv);
        TextView carsNameTv = (TextView) findViewById(R.id.privatemsg_carsNametv);
        ImageView carsOutColorIv = (ImageView) findViewById(R.id.privatemsg_outColoriv);
        ImageView carsInColorIv = (ImageView) findViewById(R.id.privatemsg_inColoriv);
        // The cover is requested and displayed at 144 by 144.
        ImageLoadUtil.display(carCoverIv, ImageUrlUtil.buildSizedUrl(car.car_series_cover, 144, 144), 144, 144);
        carsNameTv.setText(car.title);
        MyloverCarModel.Color outColor = car.color_out;
        MyloverCarModel.Color inColor = car.color_in;
        // A null or empty colour array shows the all-colours icon; otherwise a 12 by 12 gradient
        // bitmap is drawn from the colours, with style_bg4 as the fallback colour.
        if (outColor.color == null || outColor.color.length == 0) {
            carsOutColorIv.setImageResource(R.drawable.icon_allcolor);
        } else {
            carsOutColorIv.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(getContext(), outColor.color, 12, 12,
                    R.color.style_bg4, 1));
        }
        if (inColor.color == null || inColor.color.length == 0) {
            carsInColorIv.setImageResource(R.drawable.icon_allcolor);
        } else {
            carsInColorIv.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(getContext(), inColor.color, 12, 12,
                    R.color.style_bg4, 1));
        }
    }

    private void saveOrg(MessageIsSalerModel data) {
        org = data.org;
    }

    // 点击控件的回调处理
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.privatemsg_orginfll:
                // Reads org.id, so it relies on saveOrg having stored a non-null org.
                GotoModuleUtils.openShop(mContext, org.id);
                break;
            case R.id.privatemsg_yuyueOrderIv:
                // 跳转预约订单
                NotsureOrderActivity.startForResult(this, salerId, REQUEST_CODE_YUYUE_SALEORDER);
                break;
            case R.id.privatemsg_buyCarIv:
                // 跳转选车预约订单
                SelectseriesActivity.start(this, salerInfo.org.id);
                break;
            case R.id.privatemsg_isBlackiv:
                // 更多操作
                showMoreMenu();
                break;
            case R.id.privatemsg_naviIv:
                if (org == null) {
                    break;
                }
                Intent naintent = new Intent(mContext, LocationPreviewActivity.class);
                naintent.putExtra("lat", org.latitude);
                naintent.putExtra("lng", org.longitude);
                naintent.putExtra("data", org.full_name);
                naintent.putExtra("data2", org.address);
                startActivity(naintent);
                break;
            case R.id.privatemsg_phone:
                // telephone is set only when showIsSaler found a visible number; the icon is shown
                // only for a mobile number.
                PhoneUtil2.dial(mContext, telephone);
                break;
            default:
                break;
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
    public void showAddAttention(Object data) {
        ToastUtil.show(mContext, "关注成功");
        // The flag changes only after the server confirms, so the next menu shows the matching
        // label.
        isFollow = 1;
    }

    @Override
    public void showCancelAttention(Object data) {
        ToastUtil.show(mContext, "取消关注成功");
        isFollow = 0;
    }

    @Override
    protected void onDestroy() {
        attentionPresenter.detachView();
        msgIsSalerPresenter.detachView();
        blackPresenter.detachView();
        clearRecordPresenter.detachView();

        if (clearRecordDialog != null) {
            clearRecordDialog.dismiss();
            clearRecordDialog = null;
        }

        // 启动服务-清除消息等离开此聊天的状态
        Intent st = new Intent(getContext(), LeaveChatSevice.class);
        st.putExtra("user_id", salerId);
        startService(st);

        super.onDestroy();
    }

    @Override
    public void setBlackFailed(String info) {

    }

    /**
     * Toggles the local state instead of reading it back from the server: for example, is_black_my
     * 0 becomes 1, the fragment gets setBlocked(1), isBlack becomes 1, and refreshBlackState shows
     * "屏蔽成功".
     */
    @Override
    public void setBlackSuccess() {
        if (salerInfo.is_black_my == 1) {
            salerInfo.is_black_my = 0;
            chatFrag.setBlocked(0);
        } else {
            salerInfo.is_black_my = 1;
            chatFrag.setBlocked(1);
        }
        isBlack = salerInfo.is_black_my;

        refreshBlackState();
    }

    // 刷新黑名单状态
    private void refreshBlackState() {
        // Both branches reload the chat, which picks up what was dropped while blocked; only the toast text differs.
        if (salerInfo.is_black_my == 1) {
            chatFrag.reload();
            ToastUtil.show(getContext(), "屏蔽成功");
        } else {
            chatFrag.reload();
            ToastUtil.show(getContext(), "已恢复与该用户对话");
        }
        // Closes the confirmation dialog in case it is still showing.
        blackConfirmDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0x67 is 103 and 0x68 is 104, distinct from the car pick's 101
        // (SelectseriesActivity.REQUEST_CODE_SELECT_CAR) below.
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled screen, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SelectseriesActivity.REQUEST_CODE_SELECT_CAR) {
                Logger.debug("onActivityResult REQUESTCODE_CAR");
                handleCarResult(data);
            } else if (requestCode == REQUEST_CODE_YUYUE_SALEORDER) {
                Logger.debug("onActivityResult REQUESTCODE_YUYUE_SALEORDER");
                //重置加载更新界面
                chatFrag.reload();
            } else if (requestCode == REQUEST_CODE_YUYUE_CUSTORDER) {
                Logger.debug("onActivityResult REQUESTCODE_YUYUE_CUSTORDER");
                //重置加载更新界面
                chatFrag.reload();
            }
        }
    }

    /**
     * Expects a CarBean parcelable under "data". The builder gets the car id, series id and peer
     * id, and a loading dialog stays up until the listener answers: onText shows the returned text
     * and hides the dialog, while onValue hides it and reloads the chat so the shared car appears.
     */
    private void handleCarResult(Intent data) {
        CarBean mShareItem = data.getParcelableExtra("data");

        carBuilder.setCarId(mShareItem.id);
        carBuilder.setCar_series_id(mShareItem.carSeriesId);
        carBuilder.setSaler_id(salerId);
        showLoadingDialog();
        carBuilder.sendPublicPraise(new ResultListener() {
            @Override
            public void onText(String text) {
                ToastUtil.show(PrivateMsgActivity.this, text);
                dismissLoadingDialog();
            }

            @Override
            public void onValue(Object o) {
                dismissLoadingDialog();
                //重置加载更新界面
                chatFrag.reload();
            }

            @Override
            public void onFailure(String errorCode) {

            }
        });
    }

    /**
     * 显示更多操作菜单
     */
    private void showMoreMenu() {
        // The menu is rebuilt on every open from the current isFollow and isBlack, so its labels
        // match the latest state. Each item's id equals its position 0 to 2, which the switch
        // below relies on.
        List<String> item = new ArrayList<>();
        item.clear();
        item.add(isFollow == 1 ? "取消关注" : "+ 关注");
        item.add(isBlack == 1 ? "解除屏蔽" : "屏蔽消息");
        item.add("清空消息");
        int itemsize = item.size();
        morePopupItems = new ArrayList<>();
        morePopupItems.clear();
        for (int i = 0; i < itemsize; i++) {
            MorePopupwindowBean morePopupwindowBean = new MorePopupwindowBean();
            morePopupwindowBean.title = item.get(i);
            morePopupwindowBean.id = i;
            morePopupItems.add(morePopupwindowBean);
        }

        morePopupWindow = new SortPopupWindow(this, 30, morePopupItems,
                new SortPopupWindow.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position, MorePopupwindowBean morePopupwindowBean) {
                        switch (position) {
                            case 0:
                                if (isFollow == 1) {
                                    attentionPresenter.cancelAttention(salerId, token);
                                } else {
                                    attentionPresenter.execAttention(salerId, token);
                                }
                                break;
                            case 1:
                                // Blocking asks for confirmation first; unblocking runs at once,
                                // removing the peer from the IM blacklist and then sending the
                                // server toggle.
                                if (isBlack == 0) {
                                    blackConfirmDialog.show();
                                } else {
                                    try {
                                        EMClient.getInstance().contactManager().removeUserFromBlackList(saler.im_user_name);
                                    } catch (HyphenateException e) {
                                        e.printStackTrace();
                                    }
                                    blackPresenter.setMessageBlack(token, salerId);
                                }
                                break;
                            case 2:
                                // A new dialog is created on each use and kept in the field so
                                // dialogListener and onDestroy can dismiss it.
                                clearRecordDialog = new ClearChatRecordDialog(mContext, dialogListener);
                                clearRecordDialog.show();
                                break;
                        }
                    }
                });
        // The menu drops down from blackIv, the icon that opens it.
        morePopupWindow.toggleDropDown(blackIv);
    }

    /**
     * Callbacks for the clear presenter: success shows a toast and reloads the chat from page 1,
     * and failure shows the server's message.
     */
    public ClearChatRecordView clearRecordView = new ClearChatRecordView() {
        @Override
        public void clearSuccess() {
            ToastUtil.show(mContext, "清除消息记录成功");
            chatFrag.reload();
        }

        @Override
        public void clearFail(String info) {
            ToastUtil.show(mContext, info);
        }


        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };


    /**
     * Listener for the clear dialog: onRefresh acts as confirm and sends the clear request, and
     * onLoadMore acts as cancel; both dismiss the dialog.
     */
    RefreshListener dialogListener = new RefreshListener() {
        @Override
        public void onRefresh() {
            clearRecordPresenter.clearChatRecord(UserUtil.getToken(mContext), "1", salerId, "14");
            clearRecordDialog.dismiss();
        }

        @Override
        public void onLoadMore() {
            clearRecordDialog.dismiss();
        }
    };
}
