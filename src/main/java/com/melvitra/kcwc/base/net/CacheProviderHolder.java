/*
 * Lazily builds one shared RxCache-backed ApiCacheProviders and keeps it, persisted with Jackson
 * in a cache directory. initCache fixes the directory up front. Otherwise getCacheProviders builds
 * the cache from the app's external cache directory on first use.
 */
package com.melvitra.kcwc.base.net;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.model.ApiCacheProviders;

import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.JacksonSpeaker;

import java.io.File;

/**
 * Rx2Cache支持记录缓存
 */
public class CacheProviderHolder {
  private CacheProviderHolder() {

  }
  
  private static volatile ApiCacheProviders cacheProviders;

  public static synchronized void initCache(File cacheDir) {
    // Only the first build counts. A later initCache with another directory is ignored.
    if (cacheProviders == null) {
      synchronized (CacheProviderHolder.class) {
        buildCache(cacheDir);
      }
    }
  }

  private static void buildCache(File cacheDir) {
    // With this option, RxCache returns expired cached data when the loader fails, instead of an
    // error.
    cacheProviders = new RxCache.Builder()
            .useExpiredDataIfLoaderNotAvailable(true)
            .persistence(cacheDir, new JacksonSpeaker())
            .using(ApiCacheProviders.class);
  }

  public static synchronized ApiCacheProviders getCacheProviders() {
    if (cacheProviders == null) {
      synchronized (CacheProviderHolder.class) {
        // Falls back to the app's external cache directory when initCache was never called.
        buildCache(KPlayCarApp.instance.getExternalCacheDir());
      }
    }
    return cacheProviders;
  }
}
