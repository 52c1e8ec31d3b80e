// Stand-in for the zero libgdx library's AsyncTaskCommon: the shared serial executor for background tasks.
package com.zero.libgdx.common.async;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncTaskCommon {
    /** Runs tasks one at a time, in submission order, on a background thread. */
    public static final Executor SERIAL_EXECUTOR = new Executor() {
        private final Executor worker = Executors.newSingleThreadExecutor();
        private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
        private Runnable active;

        @Override
        public synchronized void execute(final Runnable r) {
            queue.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        r.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            if (active == null) scheduleNext();
        }

        private synchronized void scheduleNext() {
            active = queue.poll();
            if (active != null) worker.execute(active);
        }
    };
}
