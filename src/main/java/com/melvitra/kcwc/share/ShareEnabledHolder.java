/*
 * Fluent flag that says whether platform sharing is offered at all.
 */
package com.melvitra.kcwc.share;

public interface ShareEnabledHolder {

	public BaseShare setShareEnabled(boolean shareEnabled);

	public boolean isShareEnabled();

}
