/*
 * Shows the message center as a pull-to-refresh, paged list of message rows in a RecyclerView.
 * Pages are requested through MessageCenterListPresenter, and the results come back into a
 * MessageStorePresenterView that fills the shared messages list behind the adapter. Tapping a row
 * opens a screen chosen by its type code. Swiping a row lets it be deleted through
 * MsgCenterBuilder. A popup anchored on the add-friend icon offers adding a friend or marking
 * everything read, and a successful mark-read restarts the refresh through the same page trigger.
 * initView must attach the list presenter and call prepare before the first request, so that
 * pageTrigger exists for later reloads.
 */
package com.melvitra.kcwc.fragments;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.fragments.tabcar.MsgCenterBuilder;
import com.melvitra.kcwc.groupchat.GroupChatActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.me.addfriend.AddFriendActivity;
import com.melvitra.kcwc.me.message.activity.AtMeMessageActivity;
import com.melvitra.kcwc.me.message.activity.MessageAskActivity;
import com.melvitra.kcwc.me.message.activity.MessageCouponActivity;
import com.melvitra.kcwc.me.message.activity.MessageCustomeManageActivity;
import com.melvitra.kcwc.me.message.activity.MessageExhibitActivity;
import com.melvitra.kcwc.me.message.activity.MessageNodeletActivity;
import com.melvitra.kcwc.me.message.setting.MsgsethomeActivity;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.MessageListBean;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.mvp.presenter.MessageAsReadPresenter;
import com.melvitra.kcwc.mvp.presenter.MessageCenterListPresenter;
import com.melvitra.kcwc.mvp.presenter.MessageCenterPresenter;
import com.melvitra.kcwc.mvp.view.MessageAsReadPresenterView;
import com.melvitra.kcwc.mvp.view.MessageCenterPresenterView;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.HomeMorePopupWindow;
import com.melvitra.kcwc.view.MySwipeMenuLayout;
import com.melvitra.kcwc.view.TipView;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

public class TabMsgCenterFragment extends BaseFragment implements MessageCenterPresenterView {
    private RecyclerView messageList;
    /**
     * Backing list handed to the adapter at construction, so page results and deletions change it
     * in place and then call notifyDataSetChanged instead of building a new adapter.
     */
    private List<MessageListBean.MessageItem> messages = new ArrayList<>();
    private CommonAdapter adapter;
    private ImageView defaultPageImage;
    /**
     * Holds the value from UserUtil.getToken; list requests are sent with it and skipped while it
     * is empty.
     */
    private String userId;
    private MessageCenterListPresenter listPresenter;
    private View addFriendView;
    private HomeMorePopupWindow moreWindow;
    private MessageCenterPresenter centerPresenter;
    private MsgCenterBuilder msgCenterBuilder;
    /**
     * Stays null until prepare() runs, which is why asReadSuccess checks it before restarting the
     * refresh.
     */
    private RefreshLayoutTrigger pageTrigger;
    private MessageAsReadPresenter asReadPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tabmsg_center;
    }

    @Override
    protected void initView() {
        msgCenterBuilder = new MsgCenterBuilder(getActivity());
        userId = UserUtil.getToken(getContext());
        defaultPageImage = (ImageView) findView(R.id.default_pageiv);
        messageList = (RecyclerView) findView(R.id.messagecenter_Rv);
        addFriendView = findView(R.id.messagecenter_addFriendIV);
        addFriendView.setOnClickListener(this);
        findView(R.id.btn_back).setOnClickListener(this);
        findView(R.id.messagecenter_sethomeIv).setOnClickListener(this);

        initPopupMenu();

        centerPresenter = new MessageCenterPresenter();
        centerPresenter.attachView(this);
        // The refresh layout must be looked up here, before prepare() wraps it in the
        // RefreshLayoutTrigger.
        mRefreshLayout = (BGARefreshLayout) findView(R.id.rl_modulename_refresh);
        LoadMoreFooterView loadMoreFooter = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(loadMoreFooter);

        listPresenter = new MessageCenterListPresenter();
        asReadPresenter = new MessageAsReadPresenter();
        // When mark-all-read succeeds, the view starts a refresh through the trigger just as a
        // user pull would, so the list reloads with the new counts.
        asReadPresenter.attachView(new MessageAsReadPresenterView() {
            @Override
            public void asReadSuccess(BaseBean baseBean) {
                if (pageTrigger != null) {
                    pageTrigger.onBGARefreshLayoutBeginRefreshing(mRefreshLayout);
                }
            }

            @Override
            public void asReadFailed(String errMsg) {
                ToastUtil.show(getContext(), errMsg);
            }

            @Override
            public void setLoadingIndicator(boolean active) {
                if (active) {
                    showLoadingDialog();
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void showLoadingTasksError() {
                dismissLoadingDialog();
            }

            @Override
            public Context getContext() {
                return getActivity();
            }
        });
        // Binds one MessageItem to activity_message_item; because holders are reused, every
        // visibility and swipe setting is set in both branches so a recycled row never keeps the
        // previous item's state.
        adapter = new CommonAdapter<MessageListBean.MessageItem>(getContext(), R.layout.activity_message_item, messages) {
            @Override
            public void convert(ViewHolder holder, final MessageListBean.MessageItem item) {
                SimpleDraweeView avatar = (SimpleDraweeView) holder.findView(R.id.avatar);
                ImageView moreIcon = (ImageView) holder.findView(R.id.moreIcon);
                final TipView tipView = (TipView) holder.findView(R.id.number);
                TextView name = (TextView) holder.findView(R.id.name);
                TextView title = (TextView) holder.findView(R.id.title);
                TextView time = (TextView) holder.findView(R.id.time);
                final MySwipeMenuLayout layout = (MySwipeMenuLayout) holder.findView(R.id.swipeitem_layout);
                // A can_del of 0 turns swiping off, so the delete button cannot be reached; any
                // other value turns it on.
                if (item.can_del == 0) {
                    layout.setSwipeEnable(false);
                } else {
                    layout.setSwipeEnable(true);
                }

                // Asks for a 100 by 100 resized version of the icon URL.
                avatar.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(item.iconUrl, 100, 100)));
                // A badge appears only for a positive count; a count of 0 or less hides it.
                if (item.number > 0) {
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setText(item.number);
                } else {
                    tipView.setVisibility(View.GONE);
                }

                // Only the value 1 shows the more arrow in place of the time; any other value
                // shows the time and hides the arrow.
                if (item.hasMoreIcon == 1) {
                    moreIcon.setVisibility(View.VISIBLE);
                    time.setVisibility(View.GONE);
                } else {
                    moreIcon.setVisibility(View.GONE);
                    time.setVisibility(View.VISIBLE);
                }
                // The title is parsed as HTML; a null or empty title hides the view entirely.
                if (TextUtils.isEmpty(item.title)) {
                    title.setVisibility(View.GONE);
                } else {
                    title.setVisibility(View.VISIBLE);
                    Spanned ss = Html.fromHtml(item.title);
                    title.setText(ss);
                }

                name.setText(item.name);
                time.setText(item.time);
                // Clears the badge count on the local item before opening the screen and then
                // redraws, so the row loses its badge at once. Nothing here sends the read state
                // to the server.
                holder.findView(R.id.swipeitem_contentlayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.number = 0;
                        openMessageByType(item);
                        adapter.notifyDataSetChanged();
                    }
                });

                // Closes the swipe menu first, then posts the delete with the item's enname,
                // source_id and type. Only onValue removes the row, using the same item reference
                // taken from messages; onText and onFailure just dismiss the dialog and leave the
                // row in place.
                holder.findView(R.id.swipe_deletetv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layout.quickClose();
                        msgCenterBuilder.setEnname(item.enname)
                                .setSourceId(item.source_id)
                                .setMessage_type_id(item.type)
                                .postDelChatItem(new ResultListener() {
                                    @Override
                                    public void onText(String text) {
                                        dismissLoadingDialog();
                                    }

                                    @Override
                                    public void onValue(Object value) {
                                        dismissLoadingDialog();
                                        messages.remove(item);
                                        adapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFailure(String text) {
                                        dismissLoadingDialog();
                                    }
                                });
                    }
                });
            }
        };
        messageList.setAdapter(adapter);

        // Bridges the paging trigger and the list presenter: the trigger calls onRequst with a
        // page number, and the presenter reports back through onSuccess, onFailed or onPageEmpty.
        MessageStorePresenterView presenterView = new MessageStorePresenterView() {

            @Override
            public List adaptData(Object data) {
                // Passes the list through unchanged, because toMessageItems returns its argument.
                return toMessageItems((List) data);
            }

            @Override
            public void onRequst(int page) {
                // The token is read again on page 1, so a refresh after logging in uses the new
                // token; later pages reuse the stored one.
                if (page == 1) {
                    userId = UserUtil.getToken(mContext);
                }

                if (!TextUtils.isEmpty(userId)) {
                    listPresenter.getAppStatistics(userId, page);
                }
            }

            public List<MessageListBean.MessageItem> toMessageItems(List<MessageListBean.MessageItem> list) {
                return list;
            }

            // A page-1 result replaces the rows, while later pages append to them. For example,
            // page 1 with 10 items followed by page 2 with 10 items leaves 20 rows.
            @Override
            public void onSuccess(List models, List list) {
                dismissLoadingDialog();
                stopRefreshAll();
                if (getCurPage() == 1) {
                    TabMsgCenterFragment.this.messages.clear();
                }
                TabMsgCenterFragment.this.messages.addAll(models);
                adapter.notifyDataSetChanged();
                // Hides the placeholder image whenever any page succeeds.
                defaultPageImage.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(String code, String errMsg) {
                dismissLoadingDialog();
                stopRefreshAll();
                ToastUtil.show(mContext, errMsg);
            }

            @Override
            public void prepare() {
                // Passes this view to the trigger, so pulls and next-page loads call back into
                // onRequst.
                pageTrigger = new RefreshLayoutTrigger(mRefreshLayout, this);
            }

            @Override
            public void onPageEmpty(int curPage, List list) {
                // Runs the inherited handling first, then stops the refresh animation; the rows
                // already shown stay as they are.
                super.onPageEmpty(curPage, list);
                stopRefreshAll();
            }

            @Override
            public Context getContext() {
                return TabMsgCenterFragment.this.getContext();
            }

            @Override
            public void setLoadingIndicator(boolean active) {

            }

            @Override
            public void showLoadingTasksError() {
                dismissLoadingDialog();
            }
        };

        // Reads the token again right before the first request, because that request bypasses
        // onRequst.
        userId = UserUtil.getToken(getContext());
        // A grid with a span count of 1 in the vertical direction lays rows out as a single column
        // list.
        messageList.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false));

        listPresenter.attachView(presenterView);
        // Makes the trigger that the pull, the next page and 全标为已读's reload go through.
        presenterView.prepare();
        // Page 1 is requested directly rather than through the trigger; it must come after
        // attachView so the result reaches presenterView.
        listPresenter.getAppStatistics(userId, 1);
    }

    @Override
    protected void updateData() {
    }

    /**
     * Builds the two popup entries, which are told apart by their id fields (2 and 3), not by
     * their position in the list.
     */
    private void initPopupMenu() {
        List<MorePopupwindowBean> moreMenuBeans = new ArrayList<MorePopupwindowBean>();
        MorePopupwindowBean b2 = new MorePopupwindowBean();
        b2.title = "添加好友";
        b2.id = 2;

        moreMenuBeans.add(b2);
        MorePopupwindowBean b3 = new MorePopupwindowBean();
        b3.title = "全标为已读";
        b3.id = 3;
        moreMenuBeans.add(b3);

        moreWindow = new HomeMorePopupWindow(getActivity(), moreMenuBeans, new HomeMorePopupWindow.MoreItemListener() {
            @Override
            public void onMoreItemClick(int position, MorePopupwindowBean item) {
                if (item.id == 3) {
                    // Sends the current token; the result arrives in the as-read view set up in
                    // initView.
                    asReadPresenter.getRead(UserUtil.getToken(getContext()));
                } else if (item.id == 2) {
                    // Opens the add-friend screen only when checkLogin returns true.
                    if (UserUtil.checkLogin(mContext)) {
                        AddFriendActivity.start(getActivity());
                    }
                }
            }
        });
    }

    /**
     * Maps the numeric type to a screen and passes the type as a string where the target needs it.
     * A type with no matching case does nothing, although the click handler has already cleared
     * the badge.
     */
    public void openMessageByType(MessageListBean.MessageItem item) {
        String model_type = item.type + "";
        switch (item.type) {//根据消息类型进入相应的界面
            case 1:
            case 4:
            case 8:
            case 11:
            case 21:
            case 23:
            case 19:
            case 25:
                MessageCouponActivity.start(getContext(), item.name, model_type);
                break;

            case 5:
            case 6:
            case 24:
                MessageNodeletActivity.start(mContext, item.name, model_type);
                break;

            case 7:
            case 12:
            case 17:
            case 18:
                MessageExhibitActivity.start(getContext(), item.name, model_type, item.source_id);
                break;

            case 15:
                MessageAskActivity.start(mContext, model_type, item.name);
                break;
            case 16:
                AtMeMessageActivity.start(getContext());
                break;
            case 20:
                MessageCustomeManageActivity.start(mContext, model_type, item.name);
                break;
            case 22:
                GroupChatActivity.start(getContext(), item.source_id);
                break;
            case 14:
                // The chat partner is the item's userId, turned into a string.
                PrivateMsgActivity.startChatWithSaler(getContext(), item.userId + "");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.messagecenter_sethomeIv:
                MsgsethomeActivity.start(getContext());
                break;
            case R.id.messagecenter_addFriendIV:
                if (moreWindow != null){
                    moreWindow.toggleDropDown(addFriendView);
                }
                break;
            case R.id.btn_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if (listPresenter != null) {
            listPresenter.detachView();
        }
        asReadPresenter.detachView();
        super.onDestroyView();
    }

    /**
     * List data is delivered through the MessageStorePresenterView instead, so these
     * MessageCenterPresenterView callbacks do nothing.
     */
    @Override
    public void statisticsListSucceed(List<MessageListBean.MessageItem> messages) {
    }

    @Override
    public void statisticsListFailed(String errMsg) {
    }

    @Override
    public void privateletterListSucceed(List<MessageListBean.MessageItem> messages) {
    }

    @Override
    public void asReadSucceed() {
    }

    /**
     * The only MessageCenterPresenterView callback that acts, showing the error text as a toast.
     */
    @Override
    public void asReadFailed(String errMsg) {
        ToastUtil.show(getContext(), errMsg);
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }
}
