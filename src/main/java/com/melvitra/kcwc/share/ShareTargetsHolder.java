/*
 * Fluent setter and getter for the main array of target titles.
 */
package com.melvitra.kcwc.share;

public interface ShareTargetsHolder {

	public BaseShare setShareTargets(String[] targets);

	public String[] getShareTargets();

}
