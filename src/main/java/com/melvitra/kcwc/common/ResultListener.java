/*
 * Receives an outcome as a typed value, plain text or a failure message.
 */
package com.melvitra.kcwc.common;

public interface ResultListener<T> {
	public void onValue(T responseData);

	public void onText(String responseData);

	public void onFailure(String message);
}
