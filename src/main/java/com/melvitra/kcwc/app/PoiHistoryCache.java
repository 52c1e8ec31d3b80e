/*
 * Keeps a history of chosen map places (PoiItem) as one JSON map from save-time stamp to item,
 * read and written as a single string through PrefUtils. saveItem loads the whole map, removes any
 * entry with the same POI id, adds the new item under the current stamp and writes the full map
 * back. getRecentItems reloads the map and returns up to limit items, newest first, by sorting the
 * stamp keys. clear writes an empty string, which loadItems then reads back as an empty map.
 */
package com.melvitra.kcwc.app;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.melvitra.kcwc.util.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 高德地图历史选择的地址
 */

public class PoiHistoryCache {

    private static PoiHistoryCache instance;
    /**
     * The most significant field comes first and every field is zero-padded, so sorting the
     * strings as text puts them in time order. Two saves in the same second get the same key, and
     * the later one replaces the earlier.
     */
    private static SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    private Context appContext;
    private Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
    private int limit;

    private PoiHistoryCache(Context context, int limit) {
        this.appContext = context.getApplicationContext();
        this.limit = limit;
    }

    /**
     * Only the first call builds the instance, so the limit passed on any later call is ignored.
     */
    public synchronized static PoiHistoryCache getInstance(Context context, int limit) {
        if (instance == null) {
            synchronized (PoiHistoryCache.class) {
                if (instance == null) {
                    instance = new PoiHistoryCache(context, limit);
                }
            }
        }
        return instance;
    }

    public String currentTimestamp() {
        return timestampFormat.format(new Date());
    }

    /**
     * load the recently stored items, newest first, at most {@code limit} of them
     */
    public ArrayList<PoiItem> getRecentItems() {
        ArrayList<PoiItem> list = new ArrayList<PoiItem>();
        Map<String, ?> items = loadItems();
        if (items == null || items.size() == 0) {
            return list;
        }
        Object[] keys = items.keySet().toArray();
        // Sorting the stamp strings orders them oldest to newest.
        Arrays.sort(keys);
        // start is the number of items to return: the key count, capped at limit.
        int start = keys.length;
        if (start > limit) {
            start = limit;
        }
        // Walks back from the last (newest) key. For example, with 5 keys and limit 3, start is 3
        // and i runs 4, 3, 2, which gives the three newest items.
        for (int i = keys.length - 1; i >= keys.length - start; i--) {
            PoiItem item = (PoiItem) items.get(keys[i]);
            list.add(item);
        }
        return list;
    }

    /**
     * load all stored items, keyed by the time they were saved
     */
    public Map<String, ?> loadItems() {
        Map<String, ?> defaultValues = new HashMap<String, Object>();
        String text = PrefUtils.getPoiHistory(appContext);
        // Gson returns null for empty text, such as the text left by clear, so the empty HashMap
        // above is returned in that case.
        Map<String, ?> pois = gson.fromJson(text, new TypeToken<Map<String, PoiItem>>() {}.getType());
        if (pois != null) {
            for (String key : pois.keySet()) {
                System.out.println("key:" + key + " values:" + ((PoiItem)pois.get(key)).getAdName());
            }
            defaultValues = pois;
        }
        return defaultValues;
    }

    /**
     * stores the item keyed by the current time, replacing any item with the same POI id.
     */
    public void saveItem(PoiItem item) {
        // The loaded map is changed in place and then written back whole.
        Map<String, Object> pois = (Map<String, Object>)loadItems();

        //避免重复
        if (pois.size() >= 1) {
            Iterator<Map.Entry<String, Object>> iter = pois.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Object> entry = iter.next();
                String defaultV = ((PoiItem)(entry.getValue())).getPoiId();
                String sendV = item.getPoiId();

                // Matching is by POI id and not by stamp, so choosing the same place again moves
                // it to the newest position instead of adding a second entry.
                if (sendV.equals(defaultV)) {
                    //已存在则删除
                    iter.remove();
                }
            }
        }
        // Keyed by the current second, so this item sorts last in getRecentItems.
        pois.put(currentTimestamp(), item);
        String result = gson.toJson(pois);
        PrefUtils.setPoiHistory(appContext, result);
        for (String key : pois.keySet()) {
            System.out.println("key:" + key + " values:" + ((PoiItem)pois.get(key)).getAdName());
        }
    }

    public void clear() {
        // An empty string makes the next loadItems return an empty map.
        PrefUtils.setPoiHistory(appContext, "");
    }

}
