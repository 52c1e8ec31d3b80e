/*
 * Views implementing this accept an Interceptor that can cancel their picture taps.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.itemview;

public interface Interceptable {
    public void setInterceptor(Interceptor interceptor);
}
