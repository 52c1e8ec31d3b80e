package com.zero.zerolib.util;

/**
 * Holds the Last-Modified value of a downloaded file: FileUtil sends it as If-Modified-Since and stores the
 * server's new value after a download.
 */
public interface LastModifiedCallback {
    String getLastModified();

    void setLastModified(String lastModified);
}
