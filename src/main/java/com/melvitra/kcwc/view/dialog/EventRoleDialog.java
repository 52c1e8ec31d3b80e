/*
 * Shows a no-title dialog with a title, an optional close icon, a RecyclerView list and optional
 * yes and no buttons, all configured through a Builder. When the builder asks for roles,
 * setupRoles replaces the builder's adapter with one listing the roles_event string array. The yes
 * and no handlers call the optional ChoiceListener and then always dismiss, while the close icon
 * dismisses without calling it. ButterKnife wires these click handlers, and builder stays public,
 * so callers can read its settings after build.
 */
package com.melvitra.kcwc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.lottery.EventRoleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 玩法介绍对话框
 */
public class EventRoleDialog extends Dialog
{

    @BindView(R.id.serve_choose_icon)
    ImageView mServeChooseIcon;
    @BindView(R.id.dialog_custom_notice_dialog_title)
    TextView mDialogCustomNoticeDialogTitle;
    @BindView(R.id.custom_choose_dialog_rv)
    RecyclerView mCustomChooseDialogRv;
    @BindView(R.id.custom_choose_dialog_button_yes)
    TextView mCustomChooseDialogButtonYes;
    @BindView(R.id.custom_choose_dialog_button_no)
    TextView mCustomChooseDialogButtonNo;
    public EventRoleDialog.Builder builder;
    /**
     * Backing list for the role adapter, refilled by setupRoles.
     */
    private List<RoleItem> roles = new ArrayList<>();
    private BaseRVAdapter roleAdapter;

    /**
     * One list row: display text plus a color resource id. As a non-static inner class, each
     * instance also holds a reference to its dialog.
     */
    public class RoleItem
    {
        public String text;
        public int colorRes;

        public RoleItem(String text, int colorRes)
        {
            this.text = text;
            this.colorRes = colorRes;
        }
    }

    /**
     * 选择响应事件
     */
    public interface ChoiceListener
    {
        /**
         * Called when yes is tapped, just before the dialog dismisses.
         */
        void onConfirm();

        /**
         * Called when no is tapped, just before the dialog dismisses.
         */
        void onCancel();
    }


    /**
     * Same setup as the other dialogs here: no title, bound views, and touches outside the dialog
     * do not cancel it.
     */
    private EventRoleDialog(Context context)
    {
        super(context);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_event_role_dialog);
        ButterKnife.bind(this);

        // dialog 外部点击无效
        setCanceledOnTouchOutside(false);
    }

    /**
     * Every boolean defaults to false, so the icon, both buttons and the roles list stay off
     * unless set; without an adapter the list shows nothing.
     */
    public static final class Builder
    {
        private CharSequence title;
        private boolean showIcon;
        private boolean showYes;
        private boolean showNo;
        private RecyclerView.Adapter adapter;
        private ChoiceListener listener;
        private Context context;
        private boolean showRoles;
        private int iconRes;

        public Builder(Context context)
        {
            this.context = context;
        }

        public Builder setShowRoles(boolean showRoles)
        {
            this.showRoles = showRoles;
            return this;
        }

        public Builder setIconRes(int iconRes)
        {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setTitle(CharSequence title)
        {
            this.title = title;
            return this;
        }

        public Builder setShowIcon(boolean showIcon)
        {
            this.showIcon = showIcon;
            return this;
        }

        public Builder setShowYes(boolean showYes)
        {
            this.showYes = showYes;
            return this;
        }

        public Builder setShowNo(boolean showNo)
        {
            this.showNo = showNo;
            return this;
        }

        public Builder setAdapter(RecyclerView.Adapter adapter)
        {
            this.adapter = adapter;
            return this;
        }

        public Builder setListener(ChoiceListener listener)
        {
            this.listener = listener;
            return this;
        }

        public EventRoleDialog build()
        {
            return new EventRoleDialog(this);
        }

    }

    /**
     * Binds the views through the context constructor first, so applyBuilder finds them filled.
     */
    private EventRoleDialog(Builder builder)
    {
        this(builder.context);

        this.builder = builder;
        applyBuilder();

    }

    /**
     * builder配置
     */
    private void applyBuilder()
    {
        // Roles must be set up before the adapter is attached, because setupRoles swaps
        // builder.adapter for the role adapter; running it later would attach the caller's adapter
        // instead.
        if (builder.showRoles)
        {
            setupRoles(builder);
        }

        // A null title leaves the title view empty.
        mDialogCustomNoticeDialogTitle.setText(builder.title);
        mServeChooseIcon.setVisibility(builder.showIcon ? View.VISIBLE : View.GONE);
        mCustomChooseDialogButtonYes.setVisibility(builder.showYes ? View.VISIBLE : View.GONE);
        mCustomChooseDialogButtonNo.setVisibility(builder.showNo ? View.VISIBLE : View.GONE);


        // Attaches whichever adapter the builder now holds, laid out as a vertical list.
        mCustomChooseDialogRv.setAdapter(builder.adapter);
        mCustomChooseDialogRv.setLayoutManager(new LinearLayoutManager(builder.context));
        // Refreshes the role adapter, whose list was filled before it was attached.
        if (builder.showRoles)
        {
            builder.adapter.notifyDataSetChanged();
        }

    }

    private void setupRoles(Builder builder)
    {
        roleAdapter = new BaseRVAdapter()
        {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType)
            {
                EventRoleView view = new EventRoleView(parent.getContext());
                return new CommonHolder(view);
            }
        };

        // Role texts come from resources, in the order the string array gives them.
        String[] eventRole = getContext().getResources().getStringArray(R.array.roles_event);
        if (roles == null)
        {
            roles = new ArrayList<>();
        }

        roles.clear();
        for (String role : eventRole)
        {
            RoleItem item;
            // The color is chosen by comparing text with the last entry: for [A, B, C] only C gets
            // bg_14 and A and B get tv_666666, and any earlier entry whose text equals the last
            // one also gets bg_14.
            if (TextUtils.equals(role, eventRole[eventRole.length - 1]))
            {
                item = new RoleItem(role, R.color.bg_14);
            } else
            {
                item = new RoleItem(role, R.color.tv_666666);
            }

            roles.add(item);
        }
        roleAdapter.setList(roles);

        // Overwrites any adapter the caller set, so with showRoles true setAdapter has no effect.
        builder.adapter = roleAdapter;
    }

    @OnClick(R.id.serve_choose_icon)
    public void onCloseClick()
    {
        // Closes without notifying the listener.
        this.dismiss();
    }

    @OnClick(R.id.custom_choose_dialog_button_yes)
    public void onYesClick()
    {
        // The listener is optional; dismiss runs even without one, and only after the callback, so
        // the listener runs while the dialog is still showing.
        if (builder.listener != null)
        {
            builder.listener.onConfirm();
        }

        dismiss();
    }

    @OnClick(R.id.custom_choose_dialog_button_no)
    public void onNoClick()
    {
        // Same order as the yes handler: onCancel, then dismiss.
        if (builder.listener != null)
        {
            builder.listener.onCancel();
        }

        dismiss();
    }

}
