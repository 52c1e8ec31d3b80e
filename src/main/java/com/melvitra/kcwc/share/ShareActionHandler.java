/*
 * Turns a tapped share-board action into its effect. The label given to the constructor picks one
 * branch of the switch in share2. Each branch either runs app code directly (navigation, clipboard
 * copy, scanner, image save) or hands the work to a callback object the caller put among the
 * extras. Several branches first require UserUtil.checkLogin to pass and return when it fails.
 * Image saving reads the picture from the shared media object and, for URL or resource images,
 * finishes asynchronously.
 */
package com.melvitra.kcwc.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.setting.FanKuiActivity;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.see.shop.ShopActivity;
import com.melvitra.kcwc.share.event.CancelActivityListener;
import com.melvitra.kcwc.share.event.DeleteListener;
import com.melvitra.kcwc.share.event.EditListener;
import com.melvitra.kcwc.share.event.FavoriteListener;
import com.melvitra.kcwc.share.event.QrCodeListener;
import com.melvitra.kcwc.share.event.ReportListener;
import com.melvitra.kcwc.share.event.SendToFriendsListener;
import com.melvitra.kcwc.share.event.TopicManageListener;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.VisibleLabelUtil;
import com.umeng.socialize.media.UMImage;

public class ShareActionHandler implements ShareDispatcher {
    String actionName;

    public ShareActionHandler(String actionName) {
        this.actionName = actionName;
    }

    @Override
    public void share2(Activity activity, com.umeng.socialize.media.BaseMediaObject share, Object... extras) {
        // Java's string switch compares with equals, so the label must match a case text exactly.
        // A label that matches no case makes share2 do nothing.
        switch (actionName
                ) {
            // Requires login, then runs the first CommonBoardShare2.BoardAction found in extras.
            // If there is none, the branch does nothing.
            case "看车玩车":
                if (!UserUtil.checkLogin(activity)) return;

                // This pattern repeats in the branches below: extras are scanned in order and the
                // method stops at the first instance of the wanted type. If two candidates are
                // passed, only the earlier one runs, and one object implementing several
                // interfaces can serve several labels.
                if (!ArrayUtils.isEmpty(extras)) {
                    for (Object o : extras) {
                        if (o instanceof CommonBoardShare2.BoardAction) {
                            ((CommonBoardShare2.BoardAction) o).run();

                            return;
                        }
                    }
                }


                break;
            case "消息":
                if (!UserUtil.checkLogin(activity)) return;

                MainActivity.start(activity, "action_to_main_msg");

                break;
            case "首页":
            case "返回首页":
                ToastUtil.backToHome(activity, 0);

                break;
            case "反馈":
                if (!UserUtil.checkLogin(activity)) return;

                ToastUtil.startActivity(activity, FanKuiActivity.class);
                break;
            // Unlike the branches above, there is no login check here, so the callback runs for
            // any user.
            case "删除":
                if (!ArrayUtils.isEmpty(extras)) {
                    for (Object o : extras) {
                        if (o instanceof DeleteListener) {
                            ((DeleteListener) o).delete();
                            return;
                        }
                    }
                }
                break;
            case "举报":
                if (!ArrayUtils.isEmpty(extras)) {
                    for (Object o : extras) {
                        if (o instanceof ReportListener) {
                            ((ReportListener) o).report();
                            return;
                        }
                    }
                }
                break;
            case "收藏":
                if (!ArrayUtils.isEmpty(extras)) {
                    for (Object o : extras) {
                        if (o instanceof FavoriteListener) {
                            ((FavoriteListener) o).collect();
                            return;
                        }
                    }
                }
                break;
            // Looks for the same FavoriteListener type as the branch above but calls uncollect, so
            // one listener object serves both labels.
            case "取消收藏":
                if (!ArrayUtils.isEmpty(extras)) {
                    for (Object o : extras) {
                        if (o instanceof FavoriteListener) {
                            ((FavoriteListener) o).uncollect();
                            return;
                        }
                    }
                }
                break;
            case "编辑":
                if (!ArrayUtils.isEmpty(extras)) {
                    for (Object o : extras) {
                        if (o instanceof EditListener) {
                            ((EditListener) o).edit();
                            return;
                        }
                    }
                }
                break;
            case "取消活动":
                if (!ArrayUtils.isEmpty(extras)) {
                    for (Object o : extras) {
                        if (o instanceof CancelActivityListener) {
                            ((CancelActivityListener) o).cancelActivity();
                            return;
                        }
                    }
                }
                break;
            // Written as a positive check instead of an early return, with the same effect: the
            // scanner opens only for a logged-in user.
            case "扫一扫":
                if (UserUtil.checkLogin(activity)) {
                    activity.startActivity(new Intent(activity, ScannerCodeActivity.class));
                }
                break;
            case "二维码":
                if (!ArrayUtils.isEmpty(extras)) {
                    for (Object o : extras) {
                        if (o instanceof QrCodeListener) {
                            ((QrCodeListener) o).showQrCode();
                            return;
                        }
                    }
                }
                break;
            // Calls share.toUrl() directly and reads no extras, so this label needs a non-null
            // share object.
            case "复制链接":
                VisibleLabelUtil.copyToClipboard(activity, share.toUrl());
                ToastUtil.showToast(activity, "已复制到剪切板");
                break;
            case "投诉":
                if (!UserUtil.checkLogin(activity)) return;
                // After the login check, the branch acts only when the hosting activity is a
                // ShopActivity; from any other screen nothing happens.
                if (activity instanceof ShopActivity) {
                    ((ShopActivity) activity).openReport();
                }
                break;
            case "保存图片":
                saveImage(activity, share);
                break;
            // Login-gated like the board action; the Logger line runs only after a
            // SendToFriendsListener was found and called.
            case "车友":                                     //发送给车友
                if (!UserUtil.checkLogin(activity)) return;
                if (!ArrayUtils.isEmpty(extras)) {
                    for (Object o : extras)  {
                        if (o instanceof SendToFriendsListener) {
                            ((SendToFriendsListener) o).sendToFriends();
                            Logger.log("alex--- ActionSendToFriendsCallback");
                            return;
                        }
                    }
                }
                break;
            case "话题管理":   //话题管理
                if (!ArrayUtils.isEmpty(extras)) {
                    for (Object o : extras)  {
                        if (o instanceof TopicManageListener) {
                            ((TopicManageListener) o).manageTopics();
                            return;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Saves the picture behind a shared media object to the device pictures through BitmapUtils
     * and reports the outcome with a toast. The style from UMImage.getImageStyle chooses the
     * route: a file image is copied, a bitmap or binary image is written, and a URL or resource
     * image is first loaded through Glide. On the Glide route the toast appears later, after this
     * method has returned. Any other media type or style ends in a failure toast.
     */
    public void saveImage(Context context, com.umeng.socialize.media.BaseMediaObject mUMWeb) {
        int type = 0;
        UMImage image = null;
        // For a web link, the image to save is its thumbnail. A link without one leaves image null
        // and type 0, which the null check below rejects.
        if (mUMWeb instanceof com.umeng.socialize.media.UMWeb) {
            image = mUMWeb.getThumbImage();
            if (image != null) {
                //thumb是缩略图类
                type = image.getImageStyle();
            }
        } else if (mUMWeb instanceof UMImage) {
            //自定义UMinage的情况
            image = (UMImage) mUMWeb;
            type = image.getImageStyle();
        }
        Log.e("--type-", type + "");
        // Reached both by links without a thumbnail and by media that is neither UMWeb nor
        // UMImage.
        if (image == null) {
            ToastUtil.showToast(context, "保存失败：无法识别的图片");
            return;
        }
        // File images are tested first, so they always take the copy route even if a later check
        // would also match. Success means copyFileToPictures returned a non-empty path.
        if (type == UMImage.FILE_IMAGE) {
            boolean isSuccess = TextUtils.isEmpty(BitmapUtils.copyFileToPictures(context,
                    image.asFileImage())) ? false : true;
            if (isSuccess) {
                ToastUtil.showToast(context, "保存成功");
            } else {
                ToastUtil.showToast(context, "保存失败");
            }
        } else if (image.isBitmapImage()
                || type == UMImage.BINARY_IMAGE || type == UMImage.BITMAP_IMAGE) {
            // A null bitmap skips saving and shows the failure toast, and so does an empty path
            // returned by saveToPictures.
            Bitmap bitmap = image.asBitmap();
            String directory_pic = bitmap == null ? null : BitmapUtils.saveToPictures
                    (context, bitmap);
            if (!TextUtils.isEmpty(directory_pic)) {
                ToastUtil.showToast(context, "保存成功");
            } else {
                ToastUtil.showToast(context, "保存失败");
            }
        } else if (type == UMImage.URL_IMAGE || type == UMImage.RES_IMAGE) {
            com.bumptech.glide.request.target.SimpleTarget bitmapTarget = new com.bumptech.glide.request.target.SimpleTarget() {

                @Override
                public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                    // The raw SimpleTarget receives an untyped Object. The asBitmap() calls in the
                    // requests below make Glide deliver a Bitmap, so this cast holds.
                    saveBitmap((Bitmap) resource, glideAnimation);
                }

                public void saveBitmap(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                    String directory_pic = null;
                    directory_pic = resource == null ? null : BitmapUtils.saveToPictures(context,
                            resource);
                    if (resource != null && !TextUtils.isEmpty(directory_pic)) {
                        ToastUtil.showToast(context, "保存成功");
                    } else {
                        ToastUtil.showToast(context, "保存失败");
                    }
                }
            };
            if (type == UMImage.URL_IMAGE) {

                com.bumptech.glide.Glide.with(context)
                        .load(image.asUrlImage())
                        .asBitmap()
                        .into(bitmapTarget);
            } else if (type == UMImage.RES_IMAGE) {
                com.bumptech.glide.Glide.with(context)
                        .load(image.asResImage())
                        .asBitmap()
                        .into(bitmapTarget);
            }
        } else {
            ToastUtil.showToast(context, "保存失败：无法识别的图片");
        }
    }
}
