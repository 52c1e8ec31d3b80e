/*
 * Shows a bottom sheet of share targets and routes the user's pick to a share call. Targets come
 * from getSubShareTargets(), or from the open_share_type_dynamic string array when that is empty.
 * A label that matches one of the listed names is shared through doShare with the matching
 * SHARE_MEDIA platform. Any other label is handed to a new ShareActionHandler built from that
 * label, together with the same arguments. The caller must pass a FragmentManager as args[0] and
 * an Integer container id as args[1], where the sheet is attached.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.share.BaseShare;
import com.melvitra.kcwc.share.ShareActionHandler;
import com.melvitra.kcwc.util.ArrayUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class CarFriendShareHandler extends BaseShare {

    @Override
    public void share2(Activity act,BaseMediaObject shareContent, Object... args) {

        String[] targets = getSubShareTargets();
        final BottomShareFragment f = BottomShareFragment.newInstance(ArrayUtils.isEmpty(targets) ?
                act.getResources().getStringArray(R.array.open_share_type_dynamic) : targets
        );
        f.setListener(new BottomShareFragment.ShareSelectionListener() {
            @Override
            public void onShareSelected(String name, int position) {

                // Two labels each lead to WEIXIN_CIRCLE and two to QQ, so either spelling reaches
                // the same platform.
                switch (name) {
                    case "微信朋友圈":
                    case "朋友圈":
                        doShare(act, SHARE_MEDIA.WEIXIN_CIRCLE, shareContent);
                        break;
                    case "微信好友":
                        doShare(act, SHARE_MEDIA.WEIXIN, shareContent);
                        break;
                    case "新浪微博":
                        doShare(act, SHARE_MEDIA.SINA, shareContent);
                        break;
                    case "QQ空间":
                        doShare(act, SHARE_MEDIA.QZONE, shareContent);
                        break;
                    case "QQ":
                    case "QQ好友":
                        doShare(act, SHARE_MEDIA.QQ, shareContent);
                        break;
                    default:
                        ShareActionHandler shareActionHandler = new ShareActionHandler(name);
                        shareActionHandler.share2(act, shareContent, args);
                        break;
                }
            }
        });

        // These casts are the precondition on args: with fewer than two entries, or entries of
        // other types, they throw before the sheet is shown.
        FragmentManager manager = (FragmentManager) args[0];
        int resid = (Integer) args[1];
        if (!f.isAdded()) {
            // The listener is set before this transaction, so the sheet can report a selection as
            // soon as it is visible.
            manager.beginTransaction().add(resid, f).commit();
        } else {
            manager.beginTransaction().replace(resid, f).commit();
        }
    }
}
