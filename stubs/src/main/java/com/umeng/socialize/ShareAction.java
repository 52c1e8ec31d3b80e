// Stand-in for Umeng share's ShareAction. Nothing is sent to any platform: share() shows a sheet with what would
// be shared and reports onStart, then onResult when the user confirms or onCancel when they cancel.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) listener.onStart(platform);
        StringBuilder text = new StringBuilder();
        if (media != null) {
            if (media.getTitle() != null) text.append(media.getTitle()).append('\n');
            if (media.getDescription() != null) text.append(media.getDescription()).append('\n');
            if (media.toUrl() != null) text.append(media.toUrl());
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到" + (platform == null ? "" : platform.getShowWord()))
                .setMessage(text.toString())
                .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onResult(platform);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onCancel(platform);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
