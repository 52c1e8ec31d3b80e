/*
 * Contract for a named message listener that is started and stopped and reports whether it
 * consumed each Message given to it.
 */
package com.melvitra.kcwc.app.callback;

import android.os.Message;

/**
 * 消息接收回调接口
 */
public interface MessageCallback
{
    /**
     * 是或否启用
     */
    boolean ENABLED  = true;
    boolean DISABLED = false;

    /**
     * 获取监听方名称
     */
    String getName();

    void start();

    void stop();

    /**
     * 接收并处理消息
     *
     * @return 消息是否已被处理
     */
    boolean handleMessage(Message message);

}
