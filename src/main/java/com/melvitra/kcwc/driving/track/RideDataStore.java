/*
 * Persists ride points as one JSON line each in a text file under the ride data directory, and
 * reads them back. enqueue puts a point on the shared pendingRides queue and starts a
 * RideDataWriterThread when none is writing. That thread serialises each queued point and hands
 * the line to appendRecord. loadRides parses such a file and drops points whose latitude or
 * longitude is zero.
 */
package com.melvitra.kcwc.driving.track;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.RideData;
import com.melvitra.kcwc.util.UserUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Storage class for saving ride data into local file storage
 */
public final class RideDataStore {
    /**
     * Data storage location
     */
    public static String dataDir = AppConfig.RIDE_DATA_DIR;

    /**
     * Unsaved ride data queue for writing to file
     */
    public static ConcurrentLinkedQueue pendingRides = new ConcurrentLinkedQueue();


    // Prevent RideDataStore being instantiated
    private RideDataStore() {
    }

    /**
     * Asynchronous RideData saving to file method
     */
    public static synchronized void enqueue(RideData data, String fileName) {
        // The point is queued before the flag check, so a writer that is already draining will
        // pick it up. Records added while a writer runs go to that writer's file name, not to this
        // call's fileName.
        pendingRides.add(data);
        // The writer's constructor sets the flag to true before start, so the next enqueue call
        // sees it and starts no second thread.
        if (!RideDataWriterThread.writing) {
            RideDataWriterThread writerThread = new RideDataWriterThread(fileName);
            writerThread.start();
        }
    }


    /**
     * Appending the transforming data into local cache file
     */
    public static void appendRecord(String record, String fileName) {
        // The target file is dataDir plus fileName with a .txt suffix, so every record for one
        // ride name lands in one file.
        File ridePointFile = ImagePicker.createFile(new File(dataDir), fileName + ".txt");
        FileWriter fileWriter = null;
        BufferedWriter bufferedWriter = null;
        try {
            //创建文件操作的对象
            fileWriter = new FileWriter(ridePointFile, true);
            bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(record);
            bufferedWriter.newLine();
            Logger.debug("驾途行驶数据写入成功", record);
        } catch (IOException e) {
            // The record is only logged and is not requeued, so that point is lost.
            Logger.debug("驾途行驶数据写入失败", e.getMessage());
        } finally {
            // Closing the buffered writer first flushes the record into the file writer before
            // that writer is closed.
            UserUtil.closeQuietly(bufferedWriter);
            UserUtil.closeQuietly(fileWriter);
        }
    }

    /**
     * Load all ride points from file
     */

    public static ArrayList<RideData> loadRides(File ridePointFile) {
        final ArrayList<RideData> dataList = new ArrayList<RideData>();
        final ArrayList actualDataList = new ArrayList();

        InputStreamReader read = null;
        BufferedReader bufferedReader = null;
        String line;
        Gson gson = null;
        try {
            // Each line is decoded as UTF-8 and parsed as one RideData, which matches the
            // one-object-per-line format that appendRecord writes.
            read = new InputStreamReader(new FileInputStream(ridePointFile), "UTF-8");
            bufferedReader = new BufferedReader(read);
            gson = new Gson();
            while ((line = bufferedReader.readLine()) != null) {
                RideData data = gson.fromJson(line, RideData.class);
                dataList.add(data);
            }
        } catch (Exception e) {
            // Any failure, such as a missing file or a malformed line, ends reading; the points
            // parsed before it are still kept and filtered below.
            Logger.info("读取行驶点失败:" + e.getMessage());
        } finally {

            UserUtil.closeQuietly(bufferedReader);
            UserUtil.closeQuietly(read);
        }

        for (RideData rideData : dataList) {
            // A zero coordinate is treated as no position, so (39.9, 0) is dropped and (39.9,
            // 116.4) is kept.
            if (rideData.latitude != 0 && rideData.longitude != 0) {
                actualDataList.add(rideData);
            }
        }

        Logger.info("Total points:" + dataList.size()
                + ",Actual points:" + actualDataList.size());

        // Only the filtered points are returned, and a file that cannot be read gives an empty
        // list, not null.
        return actualDataList;
    }
}
