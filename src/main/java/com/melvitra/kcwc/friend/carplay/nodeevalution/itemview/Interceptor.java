/*
 * A veto hook: in the views shown, returning true consumes the tap before the viewer opens.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.itemview;

public interface Interceptor {
    boolean intercept();
}
