/*
 * Background writer that drains RideDataStore.pendingRides, turning each queued RideData into a
 * JSON line through appendRecord. Its static writing flag tells enqueue whether a writer is
 * active.
 */
package com.melvitra.kcwc.driving.track;

import com.google.gson.Gson;

public class RideDataWriterThread extends Thread {
    public static volatile boolean writing = false;
    private String fileName;

    public RideDataWriterThread(String name) {
        fileName = name;
        this.writing = true;
    }

    public void run() {
        this.writing = true;
        Gson gson = new Gson();

        while (true) {
            while (!RideDataStore.pendingRides.isEmpty()) {
                try {

                    RideDataStore.appendRecord(gson.toJson(RideDataStore.pendingRides.poll()), fileName);
                } catch (Exception e) {

                    e.printStackTrace();
                }


            }

            this.writing = false;
            // Records queued after the last check but before the flag was cleared must still be written.
            if (RideDataStore.pendingRides.isEmpty() || this.writing) {
                // The loop ends when the queue is empty, or when enqueue saw the cleared flag and
                // started a new writer that will drain the rest.
                break;
            }
            this.writing = true;
        }
    }
}
