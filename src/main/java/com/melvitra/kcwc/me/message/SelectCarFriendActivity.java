/*
 * Lets the user pick car friends from a paged list of groups, each CarFirendTitle holding a
 * userList, loaded through SelectcarfriendPresenter. In single-select mode, tapping a user opens
 * SendMsgPreviewDialogFragment for that user. In multi-select mode, taps toggle isSelected and add
 * or remove the user in the shared CarFriendSelection. selectedItems is re-read from
 * CarFriendSelection, drives the horizontal avatar strip and turns the action text into "发送(n)".
 * Typing a keyword restarts at page 1 and hides the list header. The header opens
 * SelectCarcontanctActivity, and on RESULT_OK the selection is re-read and the preview dialog
 * opens after a short delay.
 */
package com.melvitra.kcwc.me.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.commonWrapper.HeaderAndFooterWrapper;
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardBuz;
import com.melvitra.kcwc.mvp.model.CarFirendSelectModel.CarFirendSelectItem;
import com.melvitra.kcwc.mvp.model.CarFirendSelectModel.CarFirendTitle;
import com.melvitra.kcwc.mvp.presenter.SelectcarfriendPresenter;
import com.melvitra.kcwc.mvp.view.SelectcarfriendPresenterView;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @类描述：选择车友
 */
public class SelectCarFriendActivity extends BaseActivity implements SelectcarfriendPresenterView {

    /**
     * 单选 和多选的 状态
     */
    private boolean multiSelectMode = false;

    /**
     * Empty while the keyword is blank and "user_group" otherwise; it is sent with every presenter
     * request.
     */
    private String searchType = "";// 搜索类型
    private String searchKeyword = "";//关键字查询

    /**
     * For example, with 6 avatars on a 1080-pixel-wide screen, the strip is limited to 720 pixels.
     */
    private static final int MAX_SHOWN_AVATARS = 5; // 已选头像超过此数量时限制列表宽度

    private HeaderAndFooterWrapper headerWrapper;

    private EditText searchEt;
    /**
     * The CarFriendSelection instance comes from getInstance and is cleared in setUpViews, so each
     * opening of this screen starts with an empty selection.
     */
    private CarFriendSelection selectManager;
    private TextView headerTitleTv; // 更多联系人 或者 创建聊天

    private SelectcarfriendPresenter presenter;
    private String currentUserId;

    /**
     * The same list instance is handed to contactAdapter, so showUserContact fills it in place
     * rather than replacing it.
     */
    private ArrayList<CarFirendTitle> titleList = new ArrayList<>();
    private RecyclerView recyclerView;
    private RecyclerView selectedRecyclerView;
    private BaseRVAdapter contactAdapter;
    private CommonAdapter selectedAdapter;

    /**
     * This field is reassigned from selectManager after every change, which is why
     * refreshSelectedView passes it to selectedAdapter through setData each time.
     */
    private ArrayList<CarFirendSelectItem> selectedItems = new ArrayList<>(); // 选中的Item 列表

    private TextView actionTv;
    private View headerView;   // 头布局

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_carfriend);
    }

    /**
     * With a null item the dialog is shown with no arguments. Otherwise the tapped user is passed
     * under the key "data5".
     */
    private void showPreviewDialog(CarFirendSelectItem item) {
        if (item == null) {
            SendMsgPreviewDialogFragment chataddedDialogFragment = SendMsgPreviewDialogFragment.newInstance();
            chataddedDialogFragment.show(SelectCarFriendActivity.this.getSupportFragmentManager(), SendMsgPreviewDialogFragment.class
                    .getSimpleName());
        } else {
            SendMsgPreviewDialogFragment chataddedDialogFragment = SendMsgPreviewDialogFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data5", item);
            chataddedDialogFragment.setArguments(bundle);
            chataddedDialogFragment.show(SelectCarFriendActivity.this.getSupportFragmentManager(), SendMsgPreviewDialogFragment.class
                    .getSimpleName());
        }

    }


    @Override
    protected void setUpViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv);

        searchEt = (EditText) findViewById(R.id.searchET);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Resetting to page 1 makes showUserContact replace titleList instead of appending
                // to it.
                mPageIndex = 1;
                searchKeyword = s.toString();
                if (HtmlFontUtil.isBlankText(searchKeyword)) {
                    searchType = "";
                    headerWrapper.addHeaderView(headerView);
                } else {
                    searchType = "user_group";
                    headerWrapper.clearHeaderViews();
                }
                // A request is sent on every text change, including when the text is cleared back
                // to blank.
                presenter.getSelectCargriend(currentUserId, mPageIndex, searchKeyword, searchType);

            }
        });


        selectManager = CarFriendSelection.getInstance();
        selectManager.clearItems(getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Every row, whatever its view type, is a CarfriendTitleViewHolder cell wired to
        // itemEventListener, so user taps reach onEvent.
        contactAdapter = new BaseRVAdapter() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                CarfriendTitleViewHolder cell = new CarfriendTitleViewHolder(SelectCarFriendActivity.this.getContext());
                cell.setOnEventCallback(itemEventListener);
                return new CommonHolder(cell);
            }
        };


        headerView = View.inflate(getContext(), R.layout.listitem_header_createchat, null);
        headerTitleTv = (TextView) headerView.findViewById(R.id.selectfriend_titleTv);
        headerView.setOnClickListener(new View.OnClickListener() { // 头布局 点击事件
            @Override
            public void onClick(View v) {
                // The two branches differ only in the request code, 1 or 2. onActivityResult
                // switches on resultCode alone, so both are handled the same way.
                if (multiSelectMode) {
                    ToastUtil.show(getContext(), "更多联系人");
                    Intent intent = new Intent(getContext(), SelectCarcontanctActivity.class);
                    startActivityForResult(intent, 1);

                } else {
                    ToastUtil.show(getContext(), "更多联系人");
                    Intent intent = new Intent(getContext(), SelectCarcontanctActivity.class);
                    startActivityForResult(intent, 2);
                }
            }
        });

        // The header is added through the wrapper, and the wrapper is the adapter set on the
        // RecyclerView, so refreshes are sent through headerWrapper.
        headerWrapper = new HeaderAndFooterWrapper(contactAdapter);
        headerWrapper.addHeaderView(headerView);

        currentUserId = UserUtil.getUserIdString(getContext());
        presenter = new SelectcarfriendPresenter();
        presenter.attachView(this);
        presenter.getSelectCargriend(currentUserId, mPageIndex, searchKeyword, searchType);

        contactAdapter.setList(titleList);
        recyclerView.setAdapter(headerWrapper);

        initRefreshLayout(refreshListener);
        // Pull-down refresh is turned off, so the refresh layout is used only for loading more,
        // through refreshListener and loadMore.
        mRefreshLayout.setPullDownRefreshEnable(false);


        selectedRecyclerView = (RecyclerView) findViewById(R.id.grid);

        initSelectedList();
    }

    /****
     * 选择联系人页面的返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; any other result leaves the list and the selection as they
        // are.
        switch (resultCode) {
            case Activity.RESULT_OK:
                selectedItems = selectManager.getItemsFor(getContext());
                refreshSelectedView();
                // Every loaded user is marked again, with isSelected true only when a selected
                // item has both the same id and the same type. For example, a selection holding id
                // 7 of type 1 marks that user, but not a user with id 7 of type 2.
                for (CarFirendTitle title : titleList) {
                    for (CarFirendSelectItem item : title.userList) {
                        item.isSelected = false;
                        for (CarFirendSelectItem selectedItem : selectedItems) {
                            if (item.id == selectedItem.id && item.type == selectedItem.type) {
                                item.isSelected = true;
                                break;
                            } else {
                                item.isSelected = false;
                            }
                        }
                    }
                }
                // A Handler created with no arguments on the UI thread posts to the main looper.
                // The preview dialog opens 400 ms later, after this result has been processed.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        showPreviewDialog(null);

                    }
                };
                handler.sendEmptyMessageDelayed(0, 400);

                headerWrapper.notifyDataSetChanged();
                break;
        }
    }

    /**
     * With more than MAX_SHOWN_AVATARS avatars, the strip width is set to two thirds of the
     * screen. Otherwise it gets new WRAP_CONTENT × MATCH_PARENT params, which carry no
     * RelativeLayout rules. The action and header labels then follow the selection count and the
     * mode.
     */
    private void refreshSelectedView() {

        RelativeLayout.LayoutParams glp = (RelativeLayout.LayoutParams) selectedRecyclerView.getLayoutParams();
        float screenWidth = BitmapUtils.getScreenWidth(mContext);
        if (selectedItems.size() > MAX_SHOWN_AVATARS) {
            glp.width = (int) (screenWidth * 2 / 3);
        } else {
            glp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        selectedRecyclerView.setLayoutParams(glp);


        if (selectedItems.size() == 0) { // 联动变换标题
            if (multiSelectMode) {
                actionTv.setText("单选");
                headerTitleTv.setText("更多联系人");
            } else {
                actionTv.setText("多选");
                headerTitleTv.setText("创建聊天");
            }

        } else {
            // For example, three selected users show "发送(3)". The header text keeps its last value
            // while the selection is not empty.
            actionTv.setText("发送" + "(" + selectedItems.size() + ")");
        }

        selectedAdapter.setData(selectedItems);
        selectedAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Sets up the horizontal strip of selected avatars. Tapping an avatar removes that user from
     * selectManager, reloads selectedItems, redraws the strip and clears isSelected on the
     * matching user in titleList.
     */
    private void initSelectedList() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        selectedAdapter = new CommonAdapter<CarFirendSelectItem>(mContext, R.layout.img_avatar_item, selectedItems) {
            @Override
            public void convert(ViewHolder holder, final CarFirendSelectItem item) {
                SimpleDraweeView avatarDraweeView = (SimpleDraweeView) holder.getView(R.id.img);
                avatarDraweeView.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(item.thumb, 144, 144)));
                avatarDraweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectManager.removeItem(item);
                        selectedItems = selectManager.getItems();
                        refreshSelectedView();

                        for (CarFirendTitle title : titleList) {
                            for (CarFirendSelectItem boyItem : title.userList) {
                                // Within a group, the scan stops at the first user whose type
                                // differs from the tapped item and moves on to the next group. The
                                // method returns after the first match that has the same id.
                                if (item.type == boyItem.type) {
                                    if (boyItem.id == item.id) {
                                        boyItem.isSelected = false;
                                        headerWrapper.notifyDataSetChanged();
                                        return;

                                    }
                                } else {
                                    break;
                                }
                            }
                        }

                    }
                });
            }
        };
        selectedRecyclerView.setLayoutManager(linearLayoutManager);
        selectedRecyclerView.setAdapter(selectedAdapter);
    }

    private void loadMore() {
        // More pages are requested only while the keyword is blank, so search results are never
        // paged.
        if (HtmlFontUtil.isBlankText(searchKeyword)) {
            mPageIndex++;
            presenter.getSelectCargriend(currentUserId, mPageIndex, searchKeyword, searchType);
        }
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView titleTv) {
        titleTv.setText("选择车友");
        backBtn.setImageResource(R.drawable.nav_back_selector2);
        findViewById(R.id.split).setVisibility(View.VISIBLE);
        findViewById(R.id.split).setVisibility(View.VISIBLE);
        findViewById(R.id.titleBar).setBackgroundColor(mRes.getColor(R.color.white));
        backEvent(backBtn);
        titleTv.setTextColor(mRes.getColor(R.color.text_color12));
        titleTv.setTextSize(16);

        // The action text starts as "多选" and is changed by both this click handler and
        // refreshSelectedView.
        actionTv = functionView.addTextViewWithColor("多选", R.color.bg_10, 14);
        actionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping with nothing selected switches between single and multi-select modes.
                // Tapping with a selection opens the preview dialog without an item.
                if (selectedItems.size() == 0) {
                    multiSelectMode = !multiSelectMode;
                    if (multiSelectMode) {
                        actionTv.setText("单选");
                        headerTitleTv.setText("更多联系人");
                    } else {
                        actionTv.setText("多选");
                        headerTitleTv.setText("创建聊天");
                    }
                } else {
                    showPreviewDialog(null);
                }
            }
        });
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


    /**
     * 点击事件
     */
    BaseRVAdapter.EventCallback itemEventListener = new BaseRVAdapter.EventCallback() {
        @Override
        public void onEvent(int type, Object... args) {
            // Only events whose first argument is a CarFirendSelectItem are handled. The event
            // type is not used, and events without arguments would throw.
            if (args[0] instanceof CarFirendSelectItem) {
                CarFirendSelectItem carFirendSelectItem = (CarFirendSelectItem) args[0];
                if (!multiSelectMode) { // 单选 模式
                    showPreviewDialog(carFirendSelectItem);
                } else {
                    // 多选 模式
                    for (CarFirendTitle title : titleList) {
                        for (CarFirendSelectItem boyItem : title.userList) {
                            // As in the avatar strip, the scan of a group stops at the first user
                            // of a different type. Here every match with the same id is toggled,
                            // so the scan does not stop at the first one.
                            if (carFirendSelectItem.type == boyItem.type) { // 当前点击的类型
                                if (boyItem.id == carFirendSelectItem.id) {
                                    if (boyItem.isSelected) { // 要改变的条目
                                        boyItem.isSelected = false;
                                        selectManager.removeItem(boyItem);
                                        selectedItems = selectManager.getItems();
                                    } else {
                                        boyItem.isSelected = true;
                                        selectManager.addItem(boyItem);
                                        selectedItems = selectManager.getItems();
                                    }
                                }
                            } else {
                                break;
                            }

                        }
                    }
                    // Both the strip and the contact list are refreshed once, after all groups
                    // have been scanned.
                    refreshSelectedView();
                    headerWrapper.notifyDataSetChanged();
                }
            }
        }
    };


    /****
     * 车友列表 回来
     */
    @Override
    public void showUserContact(ArrayList<CarFirendTitle> items) {
        // Page 1 replaces the groups. Later pages are merged by position, so the response's group
        // i is appended to titleList group i. For example, if page 2's second group has 3 users,
        // they are added to titleList.get(1).
        if (mPageIndex == 1) {
            titleList.clear();
            titleList.addAll(items); // 首页
        } else {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).userList == null || items.get(i).userList.size() == 0) { // 无数据
                } else { //有数据
                    titleList.get(i).userList.addAll(items.get(i).userList);
                }
            }
        }

        if (items == null && items.size() == 0) {
        } else {
            //有数据
            for (CarFirendTitle title : titleList) {
                // Selection marks are applied again to every loaded user, including the newly
                // appended ones, so users already in selectedItems stay checked across pages.
                for (CarFirendSelectItem item : title.userList) {
                    item.isSelected = false;
                    for (CarFirendSelectItem selectedItem : selectedItems) {
                        if (item.id == selectedItem.id && item.type == selectedItem.type) {
                            item.isSelected = true;
                            break;
                        } else {
                            item.isSelected = false;
                        }
                    }
                }
            }
        }
        headerWrapper.notifyDataSetChanged();
    }

    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            loadMore();
            return false;
        }
    };


    @Override
    public void showUserContactFailure(String code, String msg) {
        // The failure message from the presenter is shown as a toast; the list is left unchanged.
        ToastUtil.show(getContext(), msg);
    }

    /**
     * postData is stored under "postData" inside a Bundle placed under the extra "data", next to
     * the extras that AwardForwardBuz.attachExtras adds.
     */
    public static void start(Context context, HashMap<String, String> postData) {
        Intent intent = new Intent(context, SelectCarFriendActivity.class);
        AwardForwardBuz.attachExtras(intent, context);
        Bundle bundle = new Bundle();
        bundle.putSerializable("postData", postData);
        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }


    /**
     * Same extras as the Context variant, but the result goes back to the calling activity under
     * requestCode.
     */
    public static void start(Activity context, HashMap<String, String> postData, int requestCode) {
        Intent intent = new Intent(context, SelectCarFriendActivity.class);
        AwardForwardBuz.attachExtras(intent, context);
        Bundle bundle = new Bundle();
        bundle.putSerializable("postData", postData);
        intent.putExtra("data", bundle);
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * Extras are attached using the fragment's activity, and the result is delivered to the
     * fragment itself under requestCode.
     */
    public static void start(Fragment context, HashMap<String, String> postData, int requestCode) {
        Intent intent = new Intent(context.getContext(), SelectCarFriendActivity.class);
        AwardForwardBuz.attachExtras(intent, context.getActivity());
        Bundle bundle = new Bundle();
        bundle.putSerializable("postData", postData);
        intent.putExtra("data", bundle);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy, so later presenter results do not
        // reach this destroyed activity.
        presenter.detachView();
        super.onDestroy();
    }
}
