/*
 * A dialog that lists choices in a RecyclerView and is set up entirely through its Builder: the
 * title, whether the close, yes and no controls appear, the adapter and an optional layout
 * manager. The constructor chain inflates the layout and binds views with ButterKnife first, and
 * only then applies the Builder, because applyBuilder writes to those bound fields. Yes and no
 * call the optional ChoiceListener and then dismiss, while close only dismisses. Touches outside
 * the dialog do not close it.
 */
package com.melvitra.kcwc.view.dialog;

import android.app.Dialog;
import android.content.Context;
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
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewSpaceItemDecoration;
import com.melvitra.kcwc.util.DensityUtil2;

/**
 *  城市选择,展示多个城市可供选择地区
 */
public class LotteryCitySelectDialog extends Dialog {

    /**
     * Kept so the click handlers can reach the listener.
     */
    public Builder builder;

    @BindView(R.id.custom_choose_dialog_title)
    TextView customChooseDialogTitle;

    @BindView(R.id.custom_choose_dialog_close)
    ImageView customChooseDialogClose;

    @BindView(R.id.custom_choose_dialog_rv)
    RecyclerView customChooseDialogRv;

    @BindView(R.id.custom_choose_dialog_button_yes)
    TextView customChooseDialogButtonYes;
    @BindView(R.id.custom_choose_dialog_button_no)
    TextView customChooseDialogButtonNo;
    @BindView(R.id.custom_choose_dialog_msg)
    TextView custom_choose_dialog_msg;


    /**
     * Binding has to follow setContentView, since the bound views come from that layout.
     */
    private LotteryCitySelectDialog(Context context) {
        super(context);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_lottery_select_city);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    /**
     * this(...) runs first, so every view is bound before applyBuilder uses it.
     */
    private LotteryCitySelectDialog(Builder builder) {
        this(builder.context);
        this.builder = builder;
        applyBuilder();
    }

    private void applyBuilder(){
        customChooseDialogTitle.setText(builder.title);
        // The visibility flags default to false, so any control not switched on in the Builder is
        // hidden.
        customChooseDialogClose.setVisibility(builder.closeVisible ? View.VISIBLE : View.GONE);
        customChooseDialogButtonYes.setVisibility(builder.yesVisible ? View.VISIBLE : View.GONE);
        customChooseDialogButtonNo.setVisibility(builder.noVisible ? View.VISIBLE : View.GONE);
        customChooseDialogRv.setAdapter(builder.adapter);
        // Adds an 8 dp gap between items, converted to pixels for the device density.
        customChooseDialogRv.addItemDecoration(new RecyclerViewSpaceItemDecoration.Builder(getContext())
                .setSpace(DensityUtil2.dpToPx(getContext(), 8))
                .build());
        // Uses a vertical LinearLayoutManager when none was given.
        customChooseDialogRv.setLayoutManager(builder.layoutManager != null ? builder.layoutManager : new LinearLayoutManager(builder.context));
    }

    /**
     * 关闭按钮
     */
    @OnClick(R.id.custom_choose_dialog_close)
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.custom_choose_dialog_button_yes)
    public void onYesClick(){
        // The listener is optional; the dialog dismisses whether or not one is set.
        if(builder.listener != null){
            builder.listener.onYes();
        }
        dismiss();
    }

    @OnClick(R.id.custom_choose_dialog_button_no)
    public void onNoClick(){
        if(builder.listener != null){
            builder.listener.onNo();
        }
        dismiss();
    }

    /**
     * onYes and onNo are called by the yes and no buttons, before the dialog closes.
     */
    public interface ChoiceListener{
        void onYes();
        void onNo();
    }

    /**
     * Every field starts as null or false, and each setter returns the Builder for chaining.
     */
    public static final class Builder {
        private int resId;
        private CharSequence title;
        private boolean closeVisible;
        private boolean yesVisible;
        private boolean noVisible;
        private RecyclerView.Adapter adapter;
        private ChoiceListener listener;
        private Context context;
        private RecyclerView.LayoutManager layoutManager;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setResId(int val) {
            resId = val;
            return this;
        }

        public Builder setLayoutManager(RecyclerView.LayoutManager val) {
            layoutManager = val;
            return this;
        }

        public Builder setTitle(CharSequence val) {
            title = val;
            return this;
        }

        public Builder setCloseVisible(boolean val) {
            closeVisible = val;
            return this;
        }

        public Builder setYesVisible(boolean val) {
            yesVisible = val;
            return this;
        }

        public Builder setNoVisible(boolean val) {
            noVisible = val;
            return this;
        }

        public Builder setAdapter(RecyclerView.Adapter val) {
            adapter = val;
            return this;
        }

        public Builder setListener(ChoiceListener val) {
            listener = val;
            return this;
        }
        /**
         * Each call builds a new dialog that reads this Builder.
         */
        public LotteryCitySelectDialog build() {
            return new LotteryCitySelectDialog(this);
        }

    }

}
