/*
 * Declares the controls a custom player exposes, with seek positions in milliseconds.
 */
package com.zero.zerolib.common.callback;

/**
 * 自定义播放控制器
 */
public interface PlaybackController {
    void start();

    void seekTo(int millisecond);

    void pause();

    void stop();

    void setSpeed(int pos);
}
