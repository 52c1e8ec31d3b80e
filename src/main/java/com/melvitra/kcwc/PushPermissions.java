package com.melvitra.kcwc;

/**
 * app 的组件访问权限
 *
 */
public final class PushPermissions {
    /**
     * 极光推送自定义权限
     */
    public static final class JPushPermission {

        /**
         * 用于接收极光推送广播的权限定义值
         */
        public static final String JPUSH_MESSAGE_PERMISSION = "com.melvitra.kcwc.permission.JPUSH_MESSAGE";
    }
}
