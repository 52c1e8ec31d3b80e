/*
 * Shows a small centered dialog with an optional icon and a line of text. Callers get a Builder
 * from create, set options and call build. The private constructor inflates and binds the layout,
 * and applyBuilder applies the resources and flags. show sizes the window according to showIcon,
 * and the showAndDismiss methods show the dialog and schedule dismiss through RxTasks after a
 * delay in seconds.
 */
package com.melvitra.kcwc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.DialogJustIconTextBinding;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.honorroll.base.Task;
import com.melvitra.kcwc.util.DensityUtil2;

/**
 * 仅仅icon和文本
 */
public class JustIconTextDialog extends Dialog
{
    DialogJustIconTextBinding binding;
    Builder builder;

    /**
     * Chains to the context constructor so the binding exists before applyBuilder uses it.
     */
    private JustIconTextDialog(Builder builder)
    {
        this(builder.context);

        //收集builder
        this.builder = builder;
        applyBuilder();
    }

    private JustIconTextDialog(Context context)
    {
        super(context);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent and then bound with DataBindingUtil.bind on that same view, so
        // binding refers to the views set as content.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_just_icon_text, null);

        setContentView(contentView);
        binding = DataBindingUtil.bind(contentView);


        // dialog 外部点击可取消
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show()
    {
        // The size is set after super.show(): with showIcon a 130 by 130 dp square, otherwise a
        // 300 by 70 dp strip, converted to pixels by dp2px; builder is always set, since build is
        // the only way to construct this dialog.
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;

        if (builder.showIcon)
        {
            lp.width = DensityUtil2.dp2px(getContext(), 130.0F);
            lp.height = DensityUtil2.dp2px(getContext(), 130.0F);
        } else
        {
            lp.width = DensityUtil2.dp2px(getContext(), 300.0F);
            lp.height = DensityUtil2.dp2px(getContext(), 70.0F);
        }

        getWindow().setAttributes(lp);
    }

    /**
     * 设置额外的效果
     */
    private void applyBuilder()
    {
        // Zero means unset for both resource ids, so the layout keeps its own background and
        // image.
        if (builder.backgroundRes != 0)
        {
            binding.mRoot.setBackgroundResource(builder.backgroundRes);
        }

        if (builder.iconRes != 0)
        {
            binding.dialogIconIv.setImageResource(builder.iconRes);

        }

        // Null or empty text keeps whatever text the layout already has.
        if (!TextUtils.isEmpty(builder.text))
        {
            binding.dialogTitleTv.setText(builder.text);
        }

        // Only ever hides the icon; nothing makes it visible again later.
        if (!builder.showIcon)
        {
            binding.dialogIconIv.setVisibility(View.GONE);
        }
        // dimBackground defaults to true; false removes the dimming behind the window.
        if (!builder.dimBackground)
        {
            getWindow().setDimAmount(0.0F);
        }
    }

    /**
     * 显示dialog,并延时之后dismiss
     */
    public void showAndDismiss()
    {
        // Shows the dialog, then schedules a dismiss two seconds later through dismissDelayed.
        show();
        dismissDelayed();
    }

    public void showAndDismissAfter(long seconds)
    {
        show();
        dismissAfter(seconds);
    }

    /**
     * 延时之后消失dialog
     */
    public void dismissDelayed()
    {
        dismissAfter(2L);
    }

    /**
     * Passes seconds unchanged to RxTasks.runTaskDelayed; each call schedules its own dismiss and
     * nothing cancels an earlier one.
     */
    public void dismissAfter(long seconds)
    {
        RxTasks.runTaskDelayed(new Task<Object>()
        {
            @Override
            public void execute()
            {
                // Dismissing a dialog that is no longer showing does nothing, so an extra
                // scheduled dismiss does no harm.
                JustIconTextDialog.this.dismiss();
            }
        }, seconds);
    }


    /**
     * 构造器模式类
     */
    public static final class Builder
    {

        //背景资源id
        private int backgroundRes = 0;
        //icon资源id
        private int iconRes = 0;
        //文本内容
        private String text;
        //是否显示背景色
        private boolean dimBackground = true;
        //是否显示icon
        private boolean showIcon = true;

        //上下文引用
        private Context context;

        /**
         * Private, so a Builder comes only from create.
         */
        private Builder(Context context)
        {
            this.context = context;
        }

        public Builder setShowIcon(boolean showIcon)
        {
            this.showIcon = showIcon;
            return this;
        }

        public Builder setDimBackground(boolean dimBackground)
        {
            this.dimBackground = dimBackground;
            return this;
        }

        public Builder setBackgroundRes(int backgroundRes)
        {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public Builder setIconRes(int iconRes)
        {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setText(String text)
        {
            this.text = text;
            return this;
        }

        public JustIconTextDialog build()
        {
            // Each call makes a new dialog that keeps this builder and reads showIcon again every
            // time show runs.
            return new JustIconTextDialog(this);
        }

    }

    public static Builder create(Context context)
    {
        return new Builder(context);
    }
}
