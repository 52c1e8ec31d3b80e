/*
 * Contract for sharing a prepared Umeng media object with extra params.
 */
package com.melvitra.kcwc.share;

import android.app.Activity;

public interface ShareDispatcher {

	public void share2(Activity activity, com.umeng.socialize.media.BaseMediaObject share_media, Object... params);

}
