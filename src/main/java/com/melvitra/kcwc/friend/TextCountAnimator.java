/*
 * Counts a TextView's text up from 0 to a target value, shown with two decimals. animateTo cancels
 * the task already posted for that view, builds a rising value sequence with buildSteps and posts
 * a CountTask. That task shows one value per tick and reposts itself until the sequence ends.
 */
package com.melvitra.kcwc.friend;

import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * 逐渐从0加到指定数字的计数动画效果
 */
public class TextCountAnimator {
    private static final int DEFAULT_STEPS = 100;//1秒100帧

    /**
     * Holds one task per view, so a new animateTo can cancel the old one; both the view and the
     * task are held weakly.
     */
    private static final Map<TextView, WeakReference<CountTask>> RUNNING = new WeakHashMap<>();

    public static void animateTo(TextView textView, double value) {
        animateTo(textView, value, 500);
    }

    public static void animateTo(TextView textView, double value, long duration) {
        WeakReference<CountTask> oldRef = RUNNING.remove(textView);
        CountTask old = oldRef == null ? null : oldRef.get();
        if (old != null) {
            textView.removeCallbacks(old);
        }
        if (value == 0) {
            textView.setText(formatDecimal(value, 2));
            return;
        }
        // About 100 frames per second: the default 500 ms gives (int)(0.5 * 100) = 50 steps.
        int steps = (int) (duration / 1000f * DEFAULT_STEPS);//帧数
        Double[] vs = buildSteps(value, steps);
        CountTask task = new CountTask(textView, vs, duration);
        textView.removeCallbacks(task);
        RUNNING.put(textView, new WeakReference<>(task));
        textView.post(task);
    }

    //随机步长从0递增累加，生成不超过max的序列，最后补上max
    private static Double[] buildSteps(double max, int steps) {
        Random r = new Random();
        double remaining = max;
        double result = 0;
        LinkedList list = new LinkedList<Double>();
        list.add(0d);
        double next;
        // 保留两位小数后步长恒为0时不再逐步累加，避免死循环
        boolean canStep = max * 2 / steps > 0.005;
        while (canStep) {
            next = roundTo(r.nextDouble() * max * 2 / steps, 2);
            System.out.println("next:" + next);
            remaining = remaining - next;
            // The step that would overshoot is dropped and max is appended afterwards, so the last
            // value shown is exactly max.
            if (remaining >= 0) {
                result = roundTo(result + next, 2);
                list.add(result);
            } else {
                break;
            }
        }
        list.add(max);
        return (Double[]) list.toArray(new Double[0]);
    }

    //类型转换(小数位数)
    private static String formatDecimal(double num, int decimal) {
        String format = "%." + decimal + "f";
        return String.format(format, num);
    }

    //小数点位数截取
    private static double roundTo(double num, int decimal) {
        // Locale.ROOT keeps a dot as the decimal point so that parseDouble can read the text back.
        return Double.parseDouble(String.format(Locale.ROOT, "%." + decimal + "f", num));
    }

    static class CountTask implements Runnable {
        private final TextView view;
        private Double[] values;
        private int position = 0;
        private long intervalMs;

        CountTask(TextView view, Double[] values, long duration) {
            this.view = view;
            this.values = values;
            // Integer division spreads the duration over all values: 500 ms over 52 values gives 9
            // ms per tick.
            intervalMs = duration / values.length;
        }

        @Override
        public void run() {
            if (position > values.length - 1) {
                view.removeCallbacks(this);
            } else {
                view.setText(formatDecimal(values[position++], 2));
                view.removeCallbacks(this);
                view.postDelayed(this, intervalMs);
            }
        }
    }
}
