package com.zero.zerolib.util;

/**
 * Counts the bytes of a download and logs its progress each time it grows by at least notifyInterval percent.
 */
public class DownloadProgressNotifier {
    private long downloaded;
    private final long total;
    private final int notifyInterval;
    private int lastPercent = -1;

    public DownloadProgressNotifier(long alreadyDownloaded, long total, int notifyInterval) {
        this.downloaded = alreadyDownloaded;
        this.total = total;
        this.notifyInterval = Math.max(1, notifyInterval);
    }

    public void updateProgress(int bytes) {
        downloaded += bytes;
        if (total <= 0) return;
        int percent = (int) (downloaded * 100 / total);
        if (lastPercent < 0 || percent - lastPercent >= notifyInterval || percent >= 100 && lastPercent < 100) {
            lastPercent = percent;
            LogUtil.debug("Download", "progress " + Math.min(100, percent) + "% (" + downloaded + "/" + total + ")");
        }
    }
}
