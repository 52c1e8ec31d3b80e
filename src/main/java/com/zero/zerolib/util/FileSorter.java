/*
 * Sorts an array of files in place by last-modified time, newest first, using a top-down merge
 * sort. sort allocates one scratch array the size of the input and passes it to every recursive
 * call, and merge builds each merged range in it before copying the range back.
 */
package com.zero.zerolib.util;

import java.io.File;

/**
 * 文件排序工具类
 */
public class FileSorter {

    public static void sort(File[] files) {
        if(files == null || files.length == 0) {
            return;
        }
        File[] temp = new File[files.length];
        mergeSort(files, temp, 0, files.length - 1);
    }

    //归并排序(递归)
    private static  void mergeSort(File[] files, File[] temp, int left, int right) {
        if(files == null || files.length == 0) {
            return;
        }
        if(left < right) {
            int middle = (left + right) / 2;
            mergeSort(files, temp, left, middle);
            mergeSort(files, temp, middle + 1, right);
            //合并
            merge(files, temp, left, middle, right);
        }
    }

    //合并部分，按修改时间从新到旧
    private static void merge(File[] files, File[] temp, int left, int middle, int right) {
        int t = left;
        int m = middle + 1;
        int l = left;
        while(l <= middle && m <= right) {
            // Ties take the left element first, so files with equal times keep their input order;
            // e.g. times [5, 9, 7] end as [9, 7, 5].
            if(files[l].lastModified() >= files[m].lastModified()) {
                temp[t++] = files[l++];
            } else {
                temp[t++] = files[m++];
            }
        }
        while(m <= right) {
            temp[t++] = files[m++];
        }
        while(l <= middle) {
            temp[t++] = files[l++];
        }
        for(int i = left; i <= right; i++) {
            files[i] = temp[i];
        }
    }
}
