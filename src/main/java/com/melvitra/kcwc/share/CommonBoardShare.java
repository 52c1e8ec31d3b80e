/*
 * Shows a CommonShareBoard for an already-built media object. The tapped title is turned into a
 * Umeng platform or, for any other title, passed to a ShareActionHandler. Platform titles come
 * from the sub targets or a resource default; action titles come from the targets.
 */
package com.melvitra.kcwc.share;

import android.app.Activity;
import android.view.Gravity;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.ArrayUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CommonBoardShare extends BaseShare {
    @Override
    public void share2(final Activity activity, final com.umeng.socialize.media.BaseMediaObject share, final Object... params) {
        String[] sharekeys = getSubShareTargets();
        // Disabled sharing clears the platform titles, so the board hides its share grid; an empty
        // or null list falls back to R.array.open_share_type.
        if (!isShareEnabled()) {
            sharekeys = null;
        } else if (ArrayUtils.isEmpty(sharekeys)) {
            sharekeys = activity.getResources().getStringArray(R.array.open_share_type);
        }
        final CommonShareBoard board = new CommonShareBoard(activity, sharekeys, getShareTargets());
        board.setItemClickListener(new CommonShareBoard.OnShareItemClickListener() {
            @Override
            public void onShareItemClick(String name, int position) {
                // Titles are matched as exact strings, so they must equal the board labels; "QQ好友"
                // and "QQ" both go to SHARE_MEDIA.QQ.
                switch (name) {
                    case "QQ空间":
                        doShare(activity, SHARE_MEDIA.QZONE, share);
                        break;
                    case "QQ好友":
                    case "QQ":
                        doShare(activity, SHARE_MEDIA.QQ, share);
                        break;
                    case "新浪微博":
                        doShare(activity, SHARE_MEDIA.SINA, share);
                        break;
                    case "微信好友":
                        doShare(activity, SHARE_MEDIA.WEIXIN, share);
                        break;
                    case "微信朋友圈":
                        doShare(activity, SHARE_MEDIA.WEIXIN_CIRCLE, share);
                        break;
                    default:
                        ShareActionHandler handler = new ShareActionHandler(name);
                        handler.share2(activity, share, params);
                }
                // Runs after every tap, whatever the title, so the board closes once the share is
                // dispatched.
                board.dismiss();
            }
        });
        if (anchorView != null) {
            board.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            board.show(activity);
        }
    }
}
