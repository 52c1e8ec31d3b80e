/*
 * Unit of work that RxTasks runs once on an I/O thread.
 */
package com.melvitra.kcwc.me.honorroll.base;

/**
 * 交由RxJava调度执行的任务
 */

public interface ExecutableTask<T> {
    void execute();
}
