/*
 * Base screen for deleting messages of one tag type. A popup on the title bar's right button
 * offers either delete mode or a full clear, and both paths pass through a confirmation dialog
 * before calling MessageSystemPresenter. Rows report selection changes on the RxBus key
 * "message_delclick", which recolors and tags deleteButton. The delete click reads that tag to
 * choose between a toast and deleteDialog. Subclasses supply the title bar through initTitleBar
 * and the content through initContent. The presenter and both dialogs exist only after setUpViews
 * has run, so the click handlers wired in titleBarCallback depend on it.
 */
package com.melvitra.kcwc.me.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.MessagePrivateListBean;
import com.melvitra.kcwc.mvp.model.MessageSystemListBean;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.mvp.presenter.MessageSystemPresenter;
import com.melvitra.kcwc.mvp.view.MessageSystemListView;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.LoginoutDialog;
import com.melvitra.kcwc.view.MorePopupWindow;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageBaseDelActivity extends BaseActivity implements MessageSystemListView {
    protected LoginoutDialog clearDialog;
    protected LoginoutDialog deleteDialog;
    protected MessageSystemPresenter presenter;
    /**
     * Read once in setUpViews and sent with every clear and delete request.
     */
    private String userId;
    protected View cancelButton;
    /**
     * The tag on deleteButton holds 1 when at least one row is marked and 0 otherwise; a null tag
     * is treated like 0.
     */
    protected View deleteButton;

    /**
     * normalBar and editBar are shown one at a time by setEditMode.
     */
    protected View normalBar;
    protected View editBar;
    protected MorePopupWindow morePopup;
    /**
     * Taken from the "tag_type" intent extra in setUpViews and passed unchanged to the presenter.
     */
    protected String tagType;

    protected abstract void initTitleBar(ImageButton leftBtn, FunctionView rightBtn, TextView title);

    @Override
    public void onCreate(Bundle intent) {
        super.onCreate(intent);
        // Refresh the delete button whenever a row's selection changes
        RxBus.getInstance().observe("message_delclick").subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                updateDeleteButton();
            }
        });

    }

    /**
     * Counts the rows among adapter.getSelectedItems() whose getIsDelSelect is true. With one or
     * more, the button gets the bg_13 color and tag 1; otherwise it gets btn_bg4 and tag 0. For
     * example, two marked rows out of five give flag 2 and tag 1, and an empty list gives tag 0.
     */
    private void updateDeleteButton() {
        int flag = 0;
        List<SelectableItem> list = adapter.getSelectedItems();
        for (SelectableItem listItem : list) {
            if (listItem.getIsDelSelect()) {
                flag++;
            }
        }
        if (flag > 0) {
            deleteButton.setBackgroundColor(mRes.getColor(R.color.bg_13));
            deleteButton.setTag(1);
        } else {
            deleteButton.setTag(0);
            deleteButton.setBackgroundColor(mRes.getColor(R.color.btn_bg4));
        }
    }


    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView title) {
        // initTitleBar runs first, and cancelButton and deleteButton must already be assigned when
        // the listeners below are attached, or these calls throw a NullPointerException.
        initTitleBar(leftBtn, rightBtn, title);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditMode(false);

            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tag of 0 or null means nothing is marked, so the toast replaces the
                // confirmation; otherwise deleteDialog asks before anything is sent.
                if (deleteButton.getTag() == null || ((Integer) deleteButton.getTag()) == 0) {
                    ToastUtil.show(mContext, "请选择删除对象");
                } else {
                    deleteDialog.show();
                }

            }
        });
        // Menu entry ids, not positions, pick the action below: id 1 enters delete mode and id 2
        // opens the clear confirmation.
        List<MorePopupwindowBean> list = new ArrayList<MorePopupwindowBean>();
        MorePopupwindowBean bean = new MorePopupwindowBean();
        bean.title = "删除消息";
        bean.id = 1;
        list.add(bean);
        MorePopupwindowBean bean2 = new MorePopupwindowBean();
        bean2.title = "清空消息";
        bean2.id = 2;
        list.add(bean2);

        rightBtn.setImageResource(R.drawable.icon_honer_more);
        morePopup = new MorePopupWindow(MessageBaseDelActivity.this, list, new MorePopupWindow.MoreClickListener() {
            @Override
            public void moreOnClickListener(final int postion, MorePopupwindowBean obj) {
                if (obj.id == 1) {
                    setEditMode(true);
                } else if (obj.id == 2) {
                    clearDialog.show();
                }

                // The popup closes after any choice, including an id it does not handle.
                morePopup.dismiss();
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopup.toggleDropDown(v);
            }
        });

    }

    @Override
    protected void setUpViews() {
        // tagType is read before initContent so the subclass can use it there; userId and the
        // presenter are set only afterwards, so initContent must not rely on them.
        tagType = getIntent().getStringExtra("tag_type");
        initContent();
        userId = UserUtil.getUserIdString(getContext());
        presenter = new MessageSystemPresenter();
        presenter.attachView(this);
        clearDialog = new LoginoutDialog(this.getContext());
        clearDialog.setCancelText("确定清空");
        clearDialog.setOkText("我再想想");
        clearDialog.setTitleText("清空消息");
        clearDialog.setContentText("确定清空消息吗？");
        // In both dialogs onCancel is the confirming branch, matching the cancel text set above,
        // while onOk only backs out.
        clearDialog.setListener(new LoginoutDialog.LoginoutListener() {
            @Override
            public void onOk() {
                clearDialog.dismiss();
            }

            @Override
            public void onCancel() {
                clearMessages();
                clearDialog.dismiss();
            }
        });
        deleteDialog = new LoginoutDialog(this.getContext());
        deleteDialog.setCancelText("确定删除");
        deleteDialog.setOkText("我再想想");
        deleteDialog.setTitleText("删除消息");
        deleteDialog.setContentText("确定删除选中的消息吗？");
        deleteDialog.setListener(new LoginoutDialog.LoginoutListener() {
            @Override
            public void onOk() {
                // Backing out of a delete also leaves delete mode.
                setEditMode(false);
                deleteDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // Delete mode ends even when deleteSelectedMessages stops at the empty-selection
                // toast.
                deleteSelectedMessages();
                setEditMode(false);
                deleteDialog.dismiss();
            }
        });
    }


    protected void clearMessages() {
        // Sends a clear request for the current user and tagType, with no per-row ids.
        presenter.getEmptymessage(userId, tagType);
    }

    /**
     * Sends the ids of all rows marked for deletion as a comma-separated list.
     */
    private void deleteSelectedMessages() {
        List<SelectableItem> list = adapter.getSelectedItems();
        List<String> ids = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (SelectableItem listItem : list) {
            if (listItem.getIsDelSelect()) {
                ids.add("" + listItem.getDelId());
                sb.append(listItem.getDelId() + ",");
            }
        }
        // The empty check has to come before the substring, which would otherwise be called with
        // an end index of -1 and throw.
        if (ids.size() == 0) {
            ToastUtil.show(mContext, "请选择删除对象");
            return;
        }
        // Drops the trailing comma: ids 12 and 34 build "12,34," and leave "12,34".
        String valueId = sb.toString().substring(0, sb.toString().length() - 1);
        presenter.getDelmessage(userId, valueId, tagType);
    }

    /**
     * Must be assigned before any selection event, delete or mode switch reaches it, since each of
     * these calls it without a null check.
     */
    protected SelectionController adapter;

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void StatisticsListSucceed(MessageSystemListBean data) {

    }

    @Override
    public void PrivateListSucceed(MessagePrivateListBean data) {

    }

    @Override
    public void DeleteSucceed(BaseArryBean data) {
        ToastUtil.show(getContext(), "删除成功");
        adapter.clearSelection();
    }

    @Override
    public void dataListDefeated(String s) {
        ToastUtil.show(getContext(), s);
    }


    @Override
    public Context getContext() {
        // The presenter and both dialogs use the activity itself as their context.
        return this;
    }

    /**
     * Called with true from the popup's delete entry, and with false from the cancel button and
     * from both outcomes of deleteDialog.
     */
    private void setEditMode(boolean editMode) {
        if (editMode) {
            normalBar.setVisibility(View.GONE);
            editBar.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            adapter.setAllSelected(true);
        } else {
            normalBar.setVisibility(View.VISIBLE);
            editBar.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            adapter.setAllSelected(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the "message_delclick" registration made in onCreate; the Disposable returned
        // by subscribe was not kept, so this key is the only handle to it.
        RxBus.getInstance().unregister("message_delclick");
        super.onDestroy();
    }

    protected abstract void initContent();
}
