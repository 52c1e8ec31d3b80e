/*
 * Runs a task once, asynchronously, through RxJava. Each method wraps the task in a one-item
 * Observable, may delay it, moves it to a scheduler, and calls execute in the success consumer.
 * ExecutableTask variants run on the I/O scheduler; Task variants run on the Android main thread.
 * An exception thrown by execute reaches the error consumer, which prints the stack trace. Every
 * method returns at once and keeps no Disposable, so a scheduled run has no handle for cancelling
 * it.
 */
package com.melvitra.kcwc.me.honorroll.base;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * RxTask工具类
 * 将任务加入到RxJava中调度执行，出错时打印异常
 */
public class RxTasks {

    /**
     * 执行一次性的Task
     * @param task
     * @param <T>
     */
    public static <T> void runAsync(ExecutableTask<T>task){
        // just emits on the calling thread during subscribe, and observeOn moves delivery to an
        // I/O pool thread, so execute runs there and this method returns without waiting. RxJava's
        // lambda observer turns an exception from the success consumer into onError, so a failing
        // execute ends in the printStackTrace below instead of escaping.
        Observable.just(task)
                  .observeOn(io.reactivex.schedulers.Schedulers.io())
                  .subscribe(new Consumer<ExecutableTask<T>>() {
                      @Override
                      public void accept(ExecutableTask<T> tTask) throws Exception {
                          executeTask(tTask);
                      }

                      public void executeTask(ExecutableTask<T>task) throws Exception{
                            task.execute();
                      };
                  }, new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable throwable) throws Exception {
                          onError(throwable);
                      }

                      // Only prints the error; the caller is never told the task failed.
                      public void onError(Throwable throwable) throws Exception{
                        throwable.printStackTrace();
                      }
                  });
    }

    /**
     * 延迟指定秒数后执行Task
     * @param task
     * @param delayTimeInSeconds
     * @param <T>
     */
    public static <T> void runAsyncDelayed(ExecutableTask<T> task,long delayTimeInSeconds){
        // delay waits on RxJava's computation scheduler, then observeOn hands the task to an I/O
        // thread. For example, 3 runs execute about three seconds after this call. The countdown
        // starts at subscribe, which happens inside this call.
        Observable.just(task)
                .delay(delayTimeInSeconds,TimeUnit.SECONDS)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer<ExecutableTask<T>>() {
                    @Override
                    public void accept(ExecutableTask<T> tTask) throws Exception {
                        executeTask(tTask);
                    }

                    public void executeTask(ExecutableTask<T>task) throws Exception{
                        task.execute();
                    };
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) throws Exception{
                        // A delayed failure is reported only here, long after the caller has
                        // returned.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 通过主线程调度器执行一次性的Task
     * @param task
     * @param <T>
     */
    public static <T> void runTask(Task<T>task){
        // Delivery is posted to the main thread even when the caller is already on it. So execute
        // runs on a later pass of the main loop, not inside this call, which suits tasks that
        // touch views.
        Observable.just(task)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Task<T>>() {
                    @Override
                    public void accept(Task<T> tTask) throws Exception {
                        executeTask(tTask);
                    }

                    public void executeTask(Task<T>task) throws Exception{
                        task.execute();
                    };
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) throws Exception{
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 通过主线程调度器延迟指定秒数后执行Task
     * @param task
     * @param delayTimeInSeconds
     * @param <T>
     */

    public static <T> void runTaskDelayed(Task<T>task,long delayTimeInSeconds){
        // Waits on the computation scheduler, then runs execute on the main thread. For example, 2
        // updates the UI about two seconds later.
        Observable.just(task)
                .delay(delayTimeInSeconds, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Task<T>>() {
                    @Override
                    public void accept(Task<T> tTask) throws Exception {
                        executeTask(tTask);
                    }

                    public void executeTask(Task<T>task) throws Exception{
                        task.execute();
                    };
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) throws Exception{
                        throwable.printStackTrace();
                    }
                });
    }

    public static <T> void runTaskDelayedWithUnit(Task<T>task,long delayTimeInSeconds,TimeUnit timeUnit){
        // delayTimeInSeconds is counted in timeUnit. For example, 500 with TimeUnit.MILLISECONDS
        // runs execute on the main thread about half a second later.
        Observable.just(task)
                .delay(delayTimeInSeconds, timeUnit)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Task<T>>() {
                    @Override
                    public void accept(Task<T> tTask) throws Exception {
                        executeTask(tTask);
                    }

                    public void executeTask(Task<T>task) throws Exception{
                        task.execute();
                    };
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) throws Exception{
                        throwable.printStackTrace();
                    }
                });
    }

}
