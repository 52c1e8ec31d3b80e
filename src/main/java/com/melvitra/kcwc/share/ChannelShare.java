package com.melvitra.kcwc.share;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares straight to one platform, chosen by setChannelByMedia, without showing a board.
 */
public class ChannelShare extends BaseShare {

    private SHARE_MEDIA media;

    public ChannelShare setChannelByMedia(SHARE_MEDIA media) {
        this.media = media;
        return this;
    }

    @Override
    public void share2(Activity activity, com.umeng.socialize.media.BaseMediaObject share, Object... params) {
        if (media == null) {
            return;
        }
        doShare(activity, media, share);
    }
}
