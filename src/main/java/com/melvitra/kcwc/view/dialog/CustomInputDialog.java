/*
 * Builds a no-title modal dialog with a title, up to two labelled text fields and up to two
 * buttons. Callers fill a Builder through create and its setters, then call build. The private
 * constructor inflates the layout and binds the views with ButterKnife, and applyBuilder then
 * shows or hides each part from the builder's fields. Both buttons hand the current contents of
 * both fields to their own listener. A click never dismisses the dialog, so the listener decides
 * when to close it.
 */
package com.melvitra.kcwc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * 通用input类型的dialog
 */
public class CustomInputDialog extends Dialog
{


    /**
     * Filled by ButterKnife.bind in the constructor; public, unlike the other bound fields, so
     * code outside the package can also reach the title view.
     */
    @BindView(R.id.custom_dialog_title)
    public TextView customDialogTitle;
    @BindView(R.id.input_1_name)
    TextView input1Name;

    @BindView(R.id.input_1_edit)
    EditText input1Edit;
    @BindView(R.id.input_2_name)
    TextView input2Name;

    @BindView(R.id.input_2_edit)
    EditText input2Edit;

    @BindView(R.id.left_button)
    Button leftButton;
    @BindView(R.id.right_button)
    Button rightButton;

    @BindView(R.id.custom_dialog_div0)
    View customDialogDiv0;

    @BindView(R.id.custom_dialog_div1)
    View customDialogDiv1;

    //参数集合
    Builder builder;

    private CustomInputDialog(Builder builder)
    {
        this(builder.context);
        this.builder = builder;
        applyBuilder();
    }

    private CustomInputDialog(Context context)
    {
        super(context);
        // The no-title feature must be requested before setContentView, because the window rejects
        // feature requests once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_input_dialog);
        // Binding needs the layout already set so that every bound id can be found in the window.
        ButterKnife.bind(this);

        // dialog 外部点击无效
        setCanceledOnTouchOutside(false);
    }

    /**
     * 清空输入框中的内容
     */
    public void clearInputs()
    {
        // Clears both fields whether or not they are visible; once the text is empty, the hints
        // set from the builder show again.
        input1Edit.setText("");
        input2Edit.setText("");
    }

    /**
     * 利用构造器模式设置属性
     */
    private void applyBuilder()
    {
        ViewUtil.setTextShow(customDialogTitle, builder.title);
        ViewUtil.setTextShow(input1Name, builder.message);
        // The first field stays visible if either its hint or its label text was set; only when
        // both are null is it GONE.
        if (builder.input1Hint == null && builder.message == null)
            input1Edit.setVisibility(View.GONE);
        else
        {
            input1Edit.setVisibility(View.VISIBLE);
            input1Edit.setHint(builder.input1Hint);
            // input1Type defaults to TYPE_CLASS_TEXT, so the field takes plain text unless the
            // caller passed another type such as TYPE_CLASS_NUMBER.
            input1Edit.setInputType(builder.input1Type);
        }

        //input2设置
        ViewUtil.setTextShow(input2Name, builder.input2Name);
        // Same rule for the second field, keyed on input2Hint and input2Name instead of the
        // message.
        if (builder.input2Hint == null && builder.input2Name == null)
            input2Edit.setVisibility(View.GONE);
        else
        {
            input2Edit.setVisibility(View.VISIBLE);
            input2Edit.setHint(builder.input2Hint);
            input2Edit.setInputType(builder.input2Type);
        }

        // A button is shown only when both its text and its listener are set; text without a
        // listener, or a listener without text, hides it.
        if (builder.leftText == null || builder.leftListener == null)
        {
            leftButton.setVisibility(View.GONE);
        } else
        {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(builder.leftText);
            leftButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // builder.leftListener is read at click time, not at build time, so a listener
                    // set on the builder after build is the one called; the arguments are the
                    // EditTexts' live Editable buffers, so call toString() to keep a snapshot.
                    builder.leftListener.onInputConfirm(input1Edit.getText(), input2Edit.getText());
                }
            });
        }

        // Hiding the right button also hides customDialogDiv1; the left branch never changes
        // customDialogDiv0.
        if (builder.rightText == null || builder.rightListener == null)
        {
            rightButton.setVisibility(View.GONE);
            customDialogDiv1.setVisibility(View.GONE);
        } else
        {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(builder.rightText);
            rightButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    builder.rightListener.onInputConfirm(input1Edit.getText(), input2Edit.getText());
                }
            });
        }

    }

    /**
     * 左右侧button监听接口
     */
    public interface OnLeftClickListener
    {
        /**
         * Receives the Editable contents of both fields when the left button is tapped.
         */
        void onInputConfirm(Editable input1, Editable input2);
    }

    public interface OnRightClickListener
    {
        /**
         * Same call for the right button, with the same two arguments.
         */
        void onInputConfirm(Editable input1, Editable input2);
    }


    /**
     * 构造器模式类
     */
    public static final class Builder
    {

        //输入对话框的标题
        private CharSequence title;
        //第一个输入框前的文本
        private CharSequence message;
        //第一个输入框的提示文本
        private CharSequence input1Hint;

        //第二个输入框的前的文本
        private CharSequence input2Name;
        //第二个输入框的提示文本
        private CharSequence input2Hint;

        //左侧按钮的文本
        private CharSequence leftText;
        //右侧按钮的文本
        private CharSequence rightText;

        //左侧按钮的监听器
        private OnLeftClickListener leftListener;
        //右侧按钮的监听
        private OnRightClickListener rightListener;

        //输入框的文件内容的输入类型
        private int input1Type = InputType.TYPE_CLASS_TEXT;
        private int input2Type = InputType.TYPE_CLASS_TEXT;

        //上下文引用
        private Context context;

        /**
         * Private, so a Builder can only come from create.
         */
        private Builder(Context context)
        {
            this.context = context;
        }

        public static Builder create(Context context)
        {
            return new Builder(context);
        }

        public Builder setTitle(CharSequence title)
        {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message)
        {
            this.message = message;
            return this;
        }

        public Builder setInput1Hint(CharSequence input1Hint)
        {
            this.input1Hint = input1Hint;
            return this;
        }

        public Builder setInput1Type(int input1Type)
        {
            this.input1Type = input1Type;
            return this;
        }

        public Builder setInput2Name(CharSequence input2Name)
        {
            this.input2Name = input2Name;
            return this;
        }

        public Builder setInput2Hint(CharSequence input2Hint)
        {
            this.input2Hint = input2Hint;
            return this;
        }

        public Builder setInput2Type(int input2Type)
        {
            this.input2Type = input2Type;
            return this;
        }

        public Builder setLeftText(CharSequence leftText)
        {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(CharSequence rightText)
        {
            this.rightText = rightText;
            return this;
        }

        public Builder setLeftListener(OnLeftClickListener leftListener)
        {
            this.leftListener = leftListener;
            return this;
        }

        public Builder setRightListener(OnRightClickListener rightListener)
        {
            this.rightListener = rightListener;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current values; that dialog keeps this
         * builder and reads its listeners on every click.
         */
        public CustomInputDialog build()
        {
            return new CustomInputDialog(this);
        }
    }

}
