/*
 * Wraps a link or an image into a Umeng media object and passes it to the subclass's share2, which
 * decides how the user picks a platform. Each shareLink method sets the title, uses
 * DEFAULT_DESCRIPTION when the description is empty, and picks a thumbnail from an icon, resource,
 * bitmap, file or image URL. The shareImage methods use one source for both the image and its
 * thumbnail. Subclasses call doShare once a platform is chosen. The fluent setters store the
 * action titles, platform titles, enabled flag, anchor view and result listener that share2 reads.
 */
package com.melvitra.kcwc.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public abstract class BaseShare implements ShareTargetsHolder, ShareDispatcher, SubShareTargetsHolder, ShareEnabledHolder {

	/**
	 * Titles read through getShareTargets; CommonBoardShare shows them in the lower action grid.
	 */
	private String[] targets;
	/**
	 * Titles read through getSubShareTargets; CommonBoardShare shows them in the upper platform
	 * grid and uses a resource default when they are empty.
	 */
	private String[] subTargets;

	/**
	 * Starts as a ShareResultListener; replacing it with null or another listener type stops
	 * onShareResult from passing the activity along.
	 */
	protected UMShareListener shareListener = new ShareResultListener();

	public static final String DEFAULT_DESCRIPTION = "看车玩车，您身边的超级汽车社区。超越平凡生活，共建美好场景！";

	/**
	 * Package-visible so that subclasses can anchor the board; when it is null, CommonBoardShare
	 * shows the board from the activity instead.
	 */
	View anchorView;

	public BaseShare setShareListener(UMShareListener listener) {
		shareListener = listener;
		return this;
	}

	/**
	 * When false, CommonBoardShare passes no platform titles, so only the action grid appears.
	 */
	private boolean shareEnabled = true;

	// hands the payload to the default result listener; custom listeners are left alone
	private void onShareResult(Object payload) {
		if (shareListener == null || !(shareListener instanceof ShareResultListener)) {
			return;
		}
		ShareResultListener _shareListener = ShareResultListener.class.cast(shareListener);
		// Every caller passes its activity here, so each new share replaces the previous payload.
		_shareListener.setPayload(payload);
	}

	public void shareLinkWithIcon(Activity activity, String url, String title, String desc, int iconResId, Object... params) {
		// Sets the payload before share2 runs, so the listener holds this activity before any
		// picker is shown.
		onShareResult(activity);
		com.umeng.socialize.media.UMWeb link = new com.umeng.socialize.media.UMWeb(url);
		link.setTitle(title);
		link.setDescription(TextUtils.isEmpty(desc) ? DEFAULT_DESCRIPTION : desc);
		// Unlike shareLinkWithResource, this method has no fallback: iconResId is used as given,
		// even when it is 0.
		UMImage image = new UMImage(activity, iconResId);
		link.setThumb(image);
		share2(activity, link, params);
	}

	public void shareLinkWithResource(Activity activity, String url, String title, String desc, int resId, Object... params) {
		onShareResult(activity);
		com.umeng.socialize.media.UMWeb link = new com.umeng.socialize.media.UMWeb(url);
		link.setTitle(title);
		link.setDescription(TextUtils.isEmpty(desc) ? DEFAULT_DESCRIPTION : desc);

		// A resId of 0 means no icon was given, so the app's share logo is used instead.
		UMImage image = resId == 0 ? new UMImage(activity, R.drawable.logo_for_share) : new UMImage(activity, resId);
		link.setThumb(image);
		share2(activity, link, params);
	}

	public void shareLinkWithBitmap(Activity activity, String url, String title, String desc, Bitmap bitmap, Object... params) {
		onShareResult(activity);
		com.umeng.socialize.media.UMWeb link = new com.umeng.socialize.media.UMWeb(url);
		link.setTitle(title);
		link.setDescription(TextUtils.isEmpty(desc) ? DEFAULT_DESCRIPTION : desc);

		UMImage image = new UMImage(activity, bitmap);
		// Logs the image style Umeng assigned to the bitmap, at error level, on every call.
		Log.e("--Ishare-type-", "" + image.getImageStyle());
		link.setThumb(image);
		share2(activity, link, params);
	}

	public void shareLinkWithFile(Activity activity, String url, String title, String desc, File file, Object... params) {
		onShareResult(activity);
		com.umeng.socialize.media.UMWeb link = new com.umeng.socialize.media.UMWeb(url);
		link.setTitle(title);
		link.setDescription(TextUtils.isEmpty(desc) ? DEFAULT_DESCRIPTION : desc);
		// A null file falls back to the share logo.
		UMImage image = file == null ? new UMImage(activity, R.drawable.logo_for_share) : new UMImage(activity, file);
		link.setThumb(image);
		share2(activity, link, params);
	}

	public void shareLinkWithImageUrl(Activity activity, String url, String title, String desc, String imageUrl,
			Object... params) {
		onShareResult(activity);
		com.umeng.socialize.media.UMWeb link = new com.umeng.socialize.media.UMWeb(url);
		link.setTitle(title);
		link.setDescription(TextUtils.isEmpty(desc) ? DEFAULT_DESCRIPTION : desc);
		// An empty or null imageUrl falls back to the logo; any other value first goes through
		// ImageUrlUtil.getImageUrl.
		UMImage image = TextUtils.isEmpty(imageUrl) ? new UMImage(activity, R.drawable.logo_for_share) : new UMImage(activity,
				ImageUrlUtil.getImageUrl(imageUrl));
		link.setThumb(image);
		share2(activity, link, params);
	}

	/**
	 * Subclasses call this after a platform is chosen. It sets the payload again, so image shares,
	 * whose helpers skip onShareResult, still reach the listener with the activity.
	 */
	protected void doShare(Activity activity, SHARE_MEDIA platform, com.umeng.socialize.media.BaseMediaObject share) {
		onShareResult(activity);
		// If the platform's app is not installed, only a toast is shown and the listener is never
		// called.
		if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
			ToastUtil.show(activity, "您未安装该应用");
			return;
		}
		// Branches on the runtime type because withMedia is overloaded; a media object that is not
		// a UMWeb, UMImage or UMVideo is not shared.
		if (share instanceof com.umeng.socialize.media.UMWeb) {
			new ShareAction(activity).setPlatform(platform).withMedia((com.umeng.socialize.media.UMWeb) share).setCallback(shareListener)
					.share();
		} else if (share instanceof UMImage) {
			new ShareAction(activity).setPlatform(platform).withMedia((UMImage) share).setCallback(shareListener).share();
		} else if (share instanceof com.umeng.socialize.media.UMVideo) {
			new ShareAction(activity).setPlatform(platform).withMedia((com.umeng.socialize.media.UMVideo) share).setCallback(shareListener)
					.share();
		}
	}

	public void shareImageWithUrl(Activity activity, String desc, String url, Object... params) {
		UMImage image = new UMImage(activity, url);
		// Image shares get no default description; desc is set exactly as given.
		image.setDescription(desc);
		UMImage imageThumb = new UMImage(activity, url);
		image.setThumb(imageThumb);
		share2(activity, image, params);
	}

	public void shareImageWithResource(Activity activity, String desc, int resId, Object... params) {
		UMImage image = new UMImage(activity, resId);
		image.setDescription(desc);
		UMImage imageThumb = new UMImage(activity, resId);
		image.setThumb(imageThumb);
		share2(activity, image, params);
	}

	public void shareImageWithBitmap(Activity activity, String desc, Bitmap bitmap, Object... params) {
		UMImage image = new UMImage(activity, bitmap);
		image.setDescription(desc);
		UMImage imageThumb = new UMImage(activity, bitmap);
		image.setThumb(imageThumb);
		share2(activity, image, params);
	}

	public void shareImageWithFile(Activity activity, String desc, File file, Object... params) {
		UMImage image = new UMImage(activity, file);
		image.setDescription(desc);
		UMImage imageThumb = new UMImage(activity, file);
		image.setThumb(imageThumb);
		share2(activity, image, params);
	}

	@Override
	public BaseShare setShareTargets(String[] targets) {
		this.targets = targets;
		return this;
	}

	@Override
	public String[] getShareTargets() {
		return targets;
	}

	@Override
	public BaseShare setSubShareTargets(String[] subTargets) {
		this.subTargets = subTargets;
		return this;
	}

	@Override
	public String[] getSubShareTargets() {
		return subTargets;
	}

	@Override
	public BaseShare setShareEnabled(boolean shareEnabled) {
		this.shareEnabled = shareEnabled;
		return this;
	}

	@Override
	public boolean isShareEnabled() {
		return shareEnabled;
	}

	/**
	 * Read only when share2 runs, so set it before starting a share.
	 */
	public BaseShare setAnchorView(View anchorView) {
		this.anchorView = anchorView;
		return this;
	}

	// Callers name the same setters and share helpers in several ways; these forward to the
	// methods above.

	public BaseShare setActions(String[] actions) {
		return setShareTargets(actions);
	}

	public BaseShare setItems(String[] items) {
		return setShareTargets(items);
	}

	public BaseShare setMoreItems(String[] items) {
		return setShareTargets(items);
	}

	public BaseShare setMenuItems(String[] items) {
		return setShareTargets(items);
	}

	public BaseShare setExtraItems(String[] items) {
		return setShareTargets(items);
	}

	/**
	 * These two setters feed the platform titles, not the action titles.
	 */
	public BaseShare setShareTypes(String[] types) {
		return setSubShareTargets(types);
	}

	public BaseShare setBoardTypes(String[] types) {
		return setSubShareTargets(types);
	}

	public BaseShare setListener(UMShareListener listener) {
		return setShareListener(listener);
	}

	/**
	 * show, showWithImageUrl and the five-argument share all build a link whose thumbnail comes
	 * from an image URL.
	 */
	public void show(Activity activity, String url, String title, String desc, String imageUrl, Object... params) {
		shareLinkWithImageUrl(activity, url, title, desc, imageUrl, params);
	}

	public void showWithImageUrl(Activity activity, String url, String title, String desc, String imageUrl,
			Object... params) {
		shareLinkWithImageUrl(activity, url, title, desc, imageUrl, params);
	}

	public void share(Activity activity, String url, String title, String desc, String imageUrl, Object... params) {
		shareLinkWithImageUrl(activity, url, title, desc, imageUrl, params);
	}

	/**
	 * Both icon variants go through shareLinkWithResource, so an id of 0 gets the logo, unlike
	 * shareLinkWithIcon.
	 */
	public void showWithIcon(Activity activity, String url, String title, String desc, int iconResId, Object... params) {
		shareLinkWithResource(activity, url, title, desc, iconResId, params);
	}

	public void showWithIconRes(Activity activity, String url, String title, String desc, int iconResId,
			Object... params) {
		shareLinkWithResource(activity, url, title, desc, iconResId, params);
	}

	/**
	 * This overload shares the bitmap as an image, not as a link.
	 */
	public void share(Activity activity, String desc, Bitmap bitmap, Object... params) {
		shareImageWithBitmap(activity, desc, bitmap, params);
	}

}
