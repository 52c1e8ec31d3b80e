/*
 * Throttles a transfer to at most maxSpeed units per millisecond: throttle adds each chunk to a
 * running count and sleeps for the delay computeDelay returns.
 */
package com.zero.zerolib.util;

/**
 * 限速器
 */
public class SpeedLimiter {

    private long startTime = 0;
    private long baseCount = 0;
    private long count = 0;
    private int total = 0;
    private int maxSpeed = 0;

    public SpeedLimiter(long count, int total, int maxSpeed) {
        this.startTime = System.currentTimeMillis();
        this.baseCount = count;
        this.count = count;
        this.total = total;
        this.maxSpeed = maxSpeed;
    }

    /**
     * 计算延迟时间
     */
    public long computeDelay(int readCount) {
        long delay = 0L;
        int speed = 0;
        count += readCount;
        long now = System.currentTimeMillis();
        long d = now - startTime;
        if (d > 0)
            speed = (int) ((count - baseCount) / (now - startTime));
        // No delay when maxSpeed is 0 or less, when maxSpeed or fewer units remain, or when
        // measured speed is within the limit.
        if (maxSpeed > 0 && total - count > maxSpeed && speed > maxSpeed) {//剩余大于最大速度，且实时速度比最大速度还大
            // Time the counted amount should take at maxSpeed minus time already spent; e.g. 1000
            // units, maxSpeed 10 and 50 ms elapsed give 100 - 50 = 50 ms.
            delay = (int) ((count - baseCount) / maxSpeed + startTime - now);//延迟
            return delay > 0 ? delay : 0;
        }
        return 0;
    }

    /**
     * 线程睡眠等待
     *
     * @throws InterruptedException
     */
    public void throttle(int len) throws InterruptedException {
        long delay = computeDelay(len);
        if(delay > 0L) Thread.sleep(delay);
    }
}
