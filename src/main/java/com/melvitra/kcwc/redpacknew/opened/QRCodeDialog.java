/*
 * Shows a QR code for a string, with a line of text under it. Callers go through a builder:
 * create, then setMessage and setContent, then build and show. build sets the message text right
 * away. The QR bitmap is made only when show runs, and it is cached by content string so the same
 * content is encoded once. The dialog closes when the user touches outside it.
 */
package com.melvitra.kcwc.redpacknew.opened;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.DialogCrCodeBinding;
import com.melvitra.kcwc.util.ImageLoader2;
import com.melvitra.kcwc.util.QrCodeUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class QRCodeDialog extends Dialog {

    /**
     * Public so code outside the class can reach the dialog's views.
     */
    public DialogCrCodeBinding binding;
    /**
     * Set only by the builder-based constructor. show reads content from it, so a dialog made
     * another way would have no builder.
     */
    QRCodeBuilder builder;

    private QRCodeDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested after
        // content is added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_cr_code, null);
        this.setContentView(view);
        binding = DataBindingUtil.bind(view);
        // Gives the layout a reference to this dialog, for example so a button can call close.
        binding.setQrCodeDialog(this);
        this.setCanceledOnTouchOutside(true);
    }

    private QRCodeDialog(QRCodeBuilder builder) {
        // Delegates to the constructor that inflates the layout, so the binding exists before
        // bindText uses it.
        this(builder.context);
        this.builder = builder;
        bindText();
    }

    @Override
    public void show() {
        super.show();
        // These window changes run after super.show so they apply to the window that is now
        // showing. The dialog fills the width, takes its content's height and sits in the center.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        // An alpha of zero makes the window background fully transparent, so only the layout's own
        // background shows.
        getWindow().getDecorView().setBackgroundColor(0x00FFFFFF);
        // generate the QR bitmap once and reuse it from the cache
        if (ImageLoader2.getCachedBitmap(builder.content) == null)
            ImageLoader2.cacheBitmap(
                    builder.content, QrCodeUtil.createQrCode(builder.content));
        // The bitmap is read back from the cache, whether it was just made or made earlier.
        binding.qrImage.setImageBitmap(ImageLoader2.getCachedBitmap(builder.content));
    }

    private void bindText() {
        // Uses the message as given, so a message that was never set shows whatever
        // ViewUtil.setTextShow does with null.
        ViewUtil.setTextShow(binding.descText, builder.message);
    }

    public void close() {
        dismiss();
    }

    /**
     * The only way in from outside, since both constructors are private.
     */
    public static QRCodeBuilder create(Context context) {
        return new QRCodeBuilder(context);
    }

    public static final class QRCodeBuilder {
        private Context context;
        private CharSequence message;
        private String content;

        public QRCodeBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        private QRCodeBuilder(Context context) {
            this.context = context;
        }

        public QRCodeDialog build() {
            return new QRCodeDialog(this);
        }

        /**
         * This content string is also the cache key for its bitmap, so two dialogs with the same
         * content share one bitmap.
         */
        public QRCodeBuilder setContent(String content) {
            this.content = content;
            return this;
        }
    }
}
