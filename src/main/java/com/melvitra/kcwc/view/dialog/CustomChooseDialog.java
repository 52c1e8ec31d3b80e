/*
 * Presents a titled list with optional close, yes and no buttons, configured through a Builder.
 * The Builder setters store values, and build() passes the builder to the private constructor.
 * That constructor inflates the layout, binds the views with ButterKnife, and then copies the
 * title, visibility flags and adapter onto them. Yes and no call the builder's ChooseListener
 * before dismissing; close only dismisses.
 */
package com.melvitra.kcwc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kcwc.R;

public class CustomChooseDialog extends Dialog {
    @BindView(R.id.custom_choose_dialog_close)
    ImageView customChooseDialogClose;
    @BindView(R.id.custom_choose_dialog_title)
    TextView customChooseDialogTitle;
    @BindView(R.id.custom_choose_dialog_rv)
    RecyclerView customChooseDialogRv;
    @BindView(R.id.custom_choose_dialog_button_yes)
    TextView customChooseDialogButtonYes;
    @BindView(R.id.custom_choose_dialog_button_no)
    TextView customChooseDialogButtonNo;
    /**
     * Kept after construction so the click handlers can reach the listener.
     */
    public Builder builder;

    private CustomChooseDialog(Context context) {
        super(context);
        // Requested before setContentView, as window features must be.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_choose_dialog);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    private CustomChooseDialog(Builder builder) {
        // Delegates first so the views are bound before bindData reads them.
        this(builder.context);
        this.builder = builder;
        bindData();
    }

    private void bindData() {
        customChooseDialogTitle.setText(builder.title);
        // Each flag defaults to false in the Builder, so a control stays hidden unless its setter
        // was called with true.
        customChooseDialogClose.setVisibility(builder.showClose ? View.VISIBLE : View.GONE);
        customChooseDialogButtonYes.setVisibility(builder.showYes ? View.VISIBLE : View.GONE);
        customChooseDialogButtonNo.setVisibility(builder.showNo ? View.VISIBLE : View.GONE);
        customChooseDialogRv.setAdapter(builder.adapter);
        // bindData runs once per dialog, so exactly one divider decoration is added.
        customChooseDialogRv.addItemDecoration(new DividerItemDecoration(builder.context, DividerItemDecoration.VERTICAL));
        customChooseDialogRv.setLayoutManager(new LinearLayoutManager(builder.context));
    }

    @OnClick(R.id.custom_choose_dialog_close)
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.custom_choose_dialog_button_yes)
    public void onYesClick() {
        // No null check here: setListener must have been called before yes or no is pressed,
        // otherwise this throws a NullPointerException.
        builder.listener.onConfirm();
        dismiss();
    }

    @OnClick(R.id.custom_choose_dialog_button_no)
    public void onNoClick() {
        builder.listener.onCancel();
        dismiss();
    }

    public static final class Builder {
        private Context context;
        private int resId;
        private CharSequence title;
        private boolean showClose;
        private boolean showYes;
        private boolean showNo;
        private RecyclerView.Adapter adapter;
        private ChooseListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setResId(int resId) {
            this.resId = resId;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        public Builder setShowYes(boolean showYes) {
            this.showYes = showYes;
            return this;
        }

        public Builder setShowNo(boolean showNo) {
            this.showNo = showNo;
            return this;
        }

        public Builder setAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setListener(ChooseListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog that shares this builder, along with its adapter and
         * listener.
         */
        public CustomChooseDialog build() {
            return new CustomChooseDialog(this);
        }
    }

    /**
     * Yes triggers onConfirm and no triggers onCancel; the close icon calls neither.
     */
    public interface ChooseListener {
        void onConfirm();

        void onCancel();
    }
}
