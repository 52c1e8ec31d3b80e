/*
 * Fluent setter and getter for the secondary array of target titles.
 */
package com.melvitra.kcwc.share;

public interface SubShareTargetsHolder {

	public BaseShare setSubShareTargets(String[] subTargets);

	public String[] getSubShareTargets();

}
