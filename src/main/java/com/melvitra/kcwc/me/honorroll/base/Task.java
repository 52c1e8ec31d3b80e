/*
 * Unit of work that RxTasks' runTask methods execute on the main thread.
 */
package com.melvitra.kcwc.me.honorroll.base;

/**
 * 交由主线程调度器执行的任务
 */

public interface Task<T> {
    void execute();
}
