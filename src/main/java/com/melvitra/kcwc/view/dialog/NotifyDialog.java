/*
 * Shows a centred, full-width notice dialog whose title, message, up to four buttons and optional
 * cover image all come from a Builder the caller fills in. The private constructor inflates the
 * layout, gives this dialog to the data binding and calls bindContent once. Texts and image are
 * therefore read a single time, but the listeners are read from the kept Builder only when a
 * button is pressed. Each button handler runs its listener if one is set and then dismisses the
 * dialog.
 */
package com.melvitra.kcwc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.DialogCustomNoticeDialogBinding;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class NotifyDialog extends Dialog {

    /**
     * Kept after construction because the click handlers read its listeners at click time.
     */
    Builder builder;
    DialogCustomNoticeDialogBinding binding;

    private NotifyDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Window window = getWindow();
        // Window features must be requested before setContentView, or Android throws; this removes
        // the title bar so the inflated layout is the only content.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View addressView = LayoutInflater.from(builder.context).inflate(R.layout.dialog_custom_notice_dialog, null);
        setContentView(addressView);
        binding = DataBindingUtil.bind(addressView);
        // Gives the binding a reference to this dialog for use by the layout's expressions.
        binding.setNotifyDialog(this);
        // Outside taps close the dialog unless the caller turned cancelable off; the Builder
        // defaults it to true.
        setCanceledOnTouchOutside(builder.cancelable);
        bindContent();
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are changed after super.show(): the full-width, wrap-height params
        // replace the default dialog size, and the decor view's padding is cleared so the layout
        // reaches the screen edges.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        // Alpha 0 makes the decor background fully transparent, so only the layout's own drawing
        // shows.
        getWindow().getDecorView().setBackgroundColor(0x00FFFFFF);
    }

    private void bindContent() {
        ViewUtil.setTextShow(binding.titleText, builder.title);
        ViewUtil.setTextShow(binding.contentText, builder.message);


        // Style 1, set by useAlternateLayout, shows only the fourth button with the content text;
        // any other style puts content on the third button and secondaryText on the second, and
        // hides the fourth.
        if (builder.style == 1) {
            ViewUtil.setTextShow(binding.fourthButton, builder.content);
            ViewUtil.setGone(binding.thirdButton, binding.secondButton);
        } else {
            ViewUtil.setTextShow(binding.thirdButton, builder.content);
            ViewUtil.setTextShow(binding.secondButton, builder.secondaryText);
            ViewUtil.setGone(binding.fourthButton);
        }

        // When the second button ends up not visible, the third button gets a different background
        // drawable so it can stand alone.
        if (binding.secondButton.getVisibility() != View.VISIBLE) {
            binding.thirdButton.setBackgroundResource(R.drawable.shape_b_1fb497_5);
        }

        ViewUtil.setTextShow(binding.firstButton, builder.footer);
        // A resource id wins over a path: the default of -1 fails this test, so imagePath is used
        // only when no positive id was set. With neither, the image view keeps the visibility the
        // layout gives it.
        if (builder.imageResId > 0) {
            ViewUtil.setVisible(binding.coverImage);
            // The URI uses the res scheme with the numeric id as its path.
            binding.coverImage.setImageURI(new Uri.Builder().scheme("res").path(String.valueOf(builder.imageResId)).build());

        } else if (!HtmlFontUtil.isBlankText(builder.imagePath)) {
            ViewUtil.setVisible(binding.coverImage);
            // Requests a 270 by 270 sized variant of the image path.
            binding.coverImage.setImageURI(ImageUrlUtil.getSizedUrl(builder.imagePath, 270, 270));
        }
    }


    /**
     * Passes the third button view to the primary listener, then dismisses whether or not a
     * listener is set.
     */
    public void onPrimaryClick() {
        if (builder.primaryListener != null) {
            builder.primaryListener.onClick(binding.thirdButton);
        }
        dismiss();
    }

    /**
     * Closes without calling any listener.
     */
    public void onCancelClick() {
        dismiss();
    }

    /**
     * Passes the second button view to the secondary listener, then dismisses.
     */
    public void onSecondaryClick() {
        if (builder.secondaryListener != null) {
            builder.secondaryListener.onClick(binding.secondButton);
        }
        dismiss();
    }

    /**
     * The third listener receives the first button view, not the third, and the dialog dismisses
     * afterwards.
     */
    public void onThirdClick() {
        if (builder.thirdListener != null) {
            builder.thirdListener.onClick(binding.firstButton);
        }
        dismiss();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Collects texts, listeners and options; every setter returns the same Builder for chaining,
     * and build2 wraps it in a new dialog.
     */
    public static final class Builder {

        private Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence secondaryText;
        private CharSequence content;

        private View.OnClickListener primaryListener;
        private View.OnClickListener secondaryListener;
        private View.OnClickListener thirdListener;
        private CharSequence footer;

        /**
         * 0 is the standard button arrangement; only useAlternateLayout changes it.
         */
        private int style = 0;
        /**
         * -1 means no resource image; bindContent treats any value of 0 or less the same way.
         */
        private int imageResId = -1;
        private String imagePath;
        private boolean cancelable = true;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setPrimaryListener(View.OnClickListener primaryListener) {
            this.primaryListener = primaryListener;
            return this;
        }

        public Builder setSecondaryText(CharSequence secondaryText) {
            this.secondaryText = secondaryText;
            return this;
        }

        public Builder setSecondaryListener(View.OnClickListener secondaryListener) {
            this.secondaryListener = secondaryListener;
            return this;
        }


        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setThirdListener(View.OnClickListener thirdListener) {
            this.thirdListener = thirdListener;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder useAlternateLayout() {
            this.style = 1;
            return this;
        }

        public Builder setFooter(CharSequence footer) {
            this.footer = footer;
            return this;
        }

        public Builder setImageResId(int imageResId) {
            this.imageResId = imageResId;
            return this;
        }

        public Builder setImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }


        public NotifyDialog build2() {
            return new NotifyDialog(this);
        }


        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }
}
