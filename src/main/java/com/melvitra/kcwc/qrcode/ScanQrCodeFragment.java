/*
 * Shows a full-screen dialog, adds a text field and a confirm button built in code to its bound
 * layout, and passes the text to a ResultListener. A non-empty text goes to onValue and the dialog
 * closes; an empty one sends a failure message to onText and the dialog stays open. show is the
 * entry point that sets the listener and style. A non-empty scan_text argument is delivered during
 * view creation.
 */
package com.melvitra.kcwc.qrcode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.ScanQrCodeBinding;

/**
 * Full-screen scan dialog that returns the scanned text to its listener instead of routing it.
 * Device stand-in: without a camera the text is typed into the field of the content frame (or
 * comes from the "scan_text" argument) and confirmed; the back button closes the dialog.
 */
public class ScanQrCodeFragment extends DialogFragment {

    private static final String TAG = "ScanQrCodeFragment";

    /**
     * Set only by show. A fragment rebuilt by the system through its no-argument constructor has
     * it null, so deliver then tells no one but still dismisses on a non-empty text.
     */
    private ResultListener<String> listener;
    private ScanQrCodeBinding binding;

    public static ScanQrCodeFragment show(FragmentManager manager, ResultListener<String> listener, String tag) {
        ScanQrCodeFragment fragment = new ScanQrCodeFragment();
        fragment.listener = listener;
        // The style is set before show so it applies when the dialog is created.
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        fragment.show(manager, tag);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScanQrCodeBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        binding.titleText.setText("扫一扫");

        LinearLayout form = new LinearLayout(getContext());
        form.setOrientation(LinearLayout.VERTICAL);
        form.setGravity(Gravity.CENTER);
        // Final so the confirm listener can read it when tapped.
        final EditText input = new EditText(getContext());
        input.setHint("二维码内容");
        TextView confirm = new TextView(getContext());
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp.
        confirm.setPadding(0, 24, 0, 24);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input that is only whitespace count as empty, which reports
                // failure.
                deliver(input.getText().toString().trim());
            }
        });
        form.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        form.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.container.addView(form, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // show sets no arguments, so getArguments is often null here.
        String scanned = getArguments() == null ? null : getArguments().getString(ScannerCodeActivity.EXTRA_SCAN_TEXT);
        if (!TextUtils.isEmpty(scanned)) {
            // Delivery happens before the view is returned. On success the dialog is dismissed
            // while it is still being built.
            deliver(scanned);
        }
        return binding.getRoot();
    }

    private void deliver(String text) {
        // Empty text reports the failure message and returns without dismissing, so the user can
        // type again.
        if (TextUtils.isEmpty(text)) {
            if (listener != null) {
                listener.onText("扫码失败");
            }
            return;
        }
        if (listener != null) {
            listener.onValue(text);
        }
        // Unlike dismiss, this does not throw if the state has already been saved.
        dismissAllowingStateLoss();
    }

    /** The title bar's back button. */
    public void onBackClick() {
        dismissAllowingStateLoss();
    }
}
