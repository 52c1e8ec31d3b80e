/*
 * Callback that share2 runs for the "话题管理" label when it is among the extras.
 */
package com.melvitra.kcwc.share.event;

/**
 * Function: 话题管理接口
 */
public interface TopicManageListener {
    void manageTopics();
}
