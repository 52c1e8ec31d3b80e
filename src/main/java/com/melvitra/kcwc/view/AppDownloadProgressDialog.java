/*
 * Shows a dialog with no title bar that follows a DownloadUtils download. bindDownloader installs
 * a listener that updates the title text and progress bar, and that dismisses the dialog on
 * success or failure. Any dismissal clears that listener and the downloader reference, so
 * bindDownloader must be called before the dialog can be dismissed. The cancel button dismisses
 * the dialog and then notifies an optional CancelListener. When the dialog is built as
 * non-cancelable, that button is hidden and the back key does nothing.
 */
package com.melvitra.kcwc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.download.DownloadUtils;

/**
 * 应用下载进度条
 */
public class AppDownloadProgressDialog extends Dialog implements View.OnClickListener {

    private TextView cancelButton;
    private TextView titleView;
    /**
     * Public, so callers can reach the message view directly as well as through the chained
     * setContent.
     */
    public final TextView contentView;
    private ProgressBar progressBar;
    private CancelListener cancelListener;
    DownloadUtils downloader;

    public AppDownloadProgressDialog(@NonNull Context context, boolean cancelAble) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_download_progress);
        cancelButton = ((TextView) findViewById(R.id.loginout_cancletv));
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.diloag_contenttv);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        cancelButton.setOnClickListener(this);
        // Outside touches never close the dialog. When cancelAble is false, only a download result
        // or code calling dismiss can close it.
        setCanceledOnTouchOutside(false);
        setCancelable(cancelAble);
        if (!cancelAble) {
            cancelButton.setVisibility(View.GONE);
        }

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Unregistering here stops later download callbacks from updating views of a
                // dialog that is already closed.
                downloader.setListener(null);
                downloader = null;
            }
        });

    }

    public AppDownloadProgressDialog bindDownloader(DownloadUtils downloader) {
        this.downloader = downloader;
        downloader.setListener(new DownloadUtils.DownloadListener() {

            @Override
            public void onPaused() {
                titleView.setText("下载暂停");
            }

            @Override
            public void onPending() {
                titleView.setText("下载准备中");
            }

            @Override
            public void onProgress(long progress, long max) {
                titleView.setText("下载中...");
                // The multiply happens in long before the int cast, so large counts do not
                // overflow. For example, 512 of 2048 gives 51200 / 2048 = 25 percent.
                int pro = (int) (progress * 100 / max);
                progressBar.setProgress(pro);
            }

            @Override
            public void onSuccess(Uri path) {
                dismiss();
            }

            @Override
            public void onFailed() {
                dismiss();
            }
        });

        return this;
    }

    public AppDownloadProgressDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public AppDownloadProgressDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    public AppDownloadProgressDialog setCancelListener(CancelListener cancelInterface) {
        this.cancelListener = cancelInterface;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginout_cancletv:
                // dismiss is requested before the listener is told, so onCancel runs with the
                // dialog already closing.
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                break;

            default:
                break;
        }
    }

    public interface CancelListener {
        void onCancel();
    }
}
