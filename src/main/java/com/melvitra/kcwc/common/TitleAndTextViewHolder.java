/*
 * Binds one form row: a title, an optional star, either a read-only content text or an edit box,
 * and an icon with a word beside it. The row's data and callbacks live in a TitleAndTextBean.
 * bindData copies them into the views, installs a listener on the bean so that setText redraws the
 * row, and attaches one TextWatcher that writes typed text back into the bean. Taps come in
 * through onItemClick and onIconClick, which pass the bean to its listeners, and an icon tap with
 * no icon listener counts as a row tap.
 */
package com.melvitra.kcwc.common;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.databinding.TitleAndTextItemBinding;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 左侧标题 右侧带箭头的内容
 */
public class TitleAndTextViewHolder extends BaseMultiTypeViewHolder {

    TitleAndTextItemBinding binding;

    TitleAndTextBean bean;

    private TextWatcher editWatcher;

    /**
     * True only while showText writes into the edit box, so the watcher can tell that change from
     * typing and does not copy a placeholder into bean.text.
     */
    private boolean settingText;

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.title_and_text_item, TitleAndTextViewHolder.class);
    }

    public TitleAndTextViewHolder(@NonNull View itemView) {
        super(itemView);

        this.binding = (TitleAndTextItemBinding) android.databinding.DataBindingUtil.bind(itemView);

    }

    @Override
    public void bind(@NonNull Object item) {
        this.bindData((TitleAndTextBean) item);
    }

    public void bindData(TitleAndTextBean bean) {
        ToastUtil.log("bind", hashCode(), bean);
        binding.setHolder(this);

        this.bean = bean;
        if(this.bean == null) return;
        ViewUtil.setTextShow(binding.title, this.bean.title);
        binding.content.setGravity(this.bean.gravity);
        showText(this.bean.text);
        // Any positive iconRes replaces the default gray arrow; 0, the field's default, keeps the
        // arrow.
        if(this.bean.iconRes > 0) {
            binding.icon.setImageResource(this.bean.iconRes);
        }else{
            binding.icon.setImageResource(R.drawable.icon_right_gray);
        }
        // The icon's word, shown with it: 清除 on the clear icon, › on the arrow (a tap on it taps the row).
        final TextView iconWord = (TextView) binding.getRoot().findViewById(R.id.title_and_text_iconword);
        iconWord.setText(this.bean.iconRes == R.drawable.icon_close ? "清除" : "›");

        ViewUtil.setVisible(this.bean.showStar, binding.star);

        ViewUtil.setVisible(this.bean.editable, binding.edit);
        // editListener receives the EditText on every bind of an editable row, so whatever setup
        // it applies is redone each time the holder is reused.
        if(this.bean.editable) {
            if (this.bean.editListener != null) {
                this.bean.editListener.accept(binding.edit);
            }
        }
        // Content and edit box are never visible together: editable rows show only the edit box.
        ViewUtil.setVisible(!this.bean.editable, binding.content);

        // Each bind replaces the bean's listener, so a later setText redraws the holder that bound
        // this bean most recently.
        this.bean.textListener = new ValueCallback2<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) {
                showText(charSequence);
            }
        };

        // Dropping the previous watcher keeps a recycled holder from stacking one watcher per
        // bind.
        if (editWatcher != null) {
            binding.edit.removeTextChangedListener(editWatcher);
        }
        editWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher reads the holder's current bean, not necessarily the one from this
                // bind.
                if (!settingText) {
                    TitleAndTextViewHolder.this.bean.text = s;
                }
                // Icon and word are hidden while the edit text counts as blank and shown once it
                // has content.
                ViewUtil.setVisible(!HtmlFontUtil.isBlankText(s.toString()), binding.icon, iconWord);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        binding.edit.addTextChangedListener(editWatcher);

    }

    /**
     * Null or empty text falls back to the bean's placeholder, and the same text goes to both the
     * content view and the edit box. For example, a non-editable bean with no text shows "请选择",
     * while an editable one shows nothing, because setEditable(true) cleared the placeholder.
     */
    private void showText(CharSequence text){
        if(text == null || TextUtils.isEmpty(text.toString())){
            text = this.bean.placeholder;
        }
        ViewUtil.setTextShow(binding.content, text);
        // EditText.setText notifies its TextWatchers during the call, so the flag has to be set
        // before it and cleared after it.
        settingText = true;
        binding.edit.setText(text);
        settingText = false;
    }

    public void onItemClick(){
        ToastUtil.log("onClickItem", hashCode(), bean);
        if(bean != null && bean.itemClickListener != null){
            bean.itemClickListener.accept(bean);
        }
    }

    /**
     * Falls back to onItemClick when the bean has no icon listener, so the icon then behaves like
     * the rest of the row.
     */
    public void onIconClick() {

        ToastUtil.log("onClickIcon");

        if(bean != null && bean.iconClickListener != null){
            bean.iconClickListener.accept(bean);
        }else{
            onItemClick();
        }

    }

    @Override
    public void clearViewState() {

    }

    public static class TitleAndTextBean extends BaseModel.BaseBean2 {
        public CharSequence title;
        public CharSequence text;
        public CharSequence placeholder = "请选择";
        public boolean showStar = false;
        public boolean editable = false;
        public int iconRes;
        /**
         * Applied to the content view on each bind.
         */
        public int gravity = Gravity.START|Gravity.LEFT;
        public ValueCallback2<TitleAndTextBean> itemClickListener;
        public ValueCallback2<TitleAndTextBean> iconClickListener;
        public ValueCallback2<EditText> editListener;
        private ValueCallback2<CharSequence> textListener;


        public TitleAndTextBean setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Turning editing on clears the placeholder, and turning it off later does not restore it.
         */
        public TitleAndTextBean setEditable(boolean editable) {
            this.editable = editable;
            if(this.editable){
                placeholder = "";
            }
            return this;
        }

        public TitleAndTextBean setEditListener(ValueCallback2<EditText> editListener) {
            this.editListener = editListener;
            return this;
        }

        public TitleAndTextBean setIconClickListener(ValueCallback2<TitleAndTextBean> iconClickListener) {
            this.iconClickListener = iconClickListener;
            return this;
        }

        public TitleAndTextBean setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public TitleAndTextBean setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Also redraws the bound row, if any, through the listener bindData installed; before the
         * first bind it only stores the value.
         */
        public TitleAndTextBean setText(CharSequence text) {
            this.text = text;
            if(textListener!=null){
                textListener.accept(text);
            }
            return this;
        }


        public TitleAndTextBean setShowStar(boolean showStar) {
            this.showStar = showStar;
            return this;
        }

        public TitleAndTextBean setItemClickListener(ValueCallback2<TitleAndTextBean> itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        @Override
        public String toString() {
            return "Bean{" +
                    "title=" + title +
                    '}';
        }
    }
}
