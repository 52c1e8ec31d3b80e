/*
 * Keeps search terms in preferences, through PrefUtils, as a JSON map from timestamp keys to
 * terms. Each change loads the whole map, edits it and writes it back. addItem drops any earlier
 * copies of a term and stores it under the current time. getRecentItems sorts the keys and returns
 * the newest maxSize terms, newest first. Only one instance is ever created, so the size given on
 * the first getInstance call is the one that applies.
 */
package com.melvitra.kcwc.iask;

import android.content.Context;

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

public class SearchHistoryManager {
    private static SearchHistoryManager instance;
    /**
     * Fixed-width digits make string order match time order, which getRecentItems relies on. Two
     * entries added within the same second share a key, so the later put replaces the earlier
     * term.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private Context context;
    private int maxSize;
    private Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();

    private SearchHistoryManager(Context context, int historySize) {
        // Holds the application context, so the singleton does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.maxSize = historySize;
    }

    /**
     * Later calls return the first instance and ignore their arguments, including historySize.
     */
    public static synchronized SearchHistoryManager getInstance(Context context, int historySize) {
        if (instance == null) {
            synchronized (SearchHistoryManager.class) {
                if (instance == null) {
                    instance = new SearchHistoryManager(context, historySize);
                }
            }
        }
        return instance;
    }

    public String timeKey() {
        return timeFormat.format(new Date());
    }

    public ArrayList<String> getRecentItems() {
        ArrayList<String> items = new ArrayList<>();

        Map<String, ?> allEntries = loadHistory();
        if (allEntries == null || allEntries.size() == 0) {
            return items;
        }
        // 按时间键排序，从最新的开始取
        Object[] keys = allEntries.keySet().toArray();
        // Example: five keys and maxSize 3 give indexes 4, 3 and 2, which are the three newest
        // terms.
        Arrays.sort(keys);
        int size = keys.length;
        if (size > maxSize) {
            size = maxSize;
        }
        for (int i = keys.length - 1; i >= keys.length - size; i--) {
            items.add((String) allEntries.get(keys[i]));
        }
        return items;
    }

    public Map<String, ?> loadHistory() {
        String json = PrefUtils.getSearchHistory(context);
        Map<String, String> map = new HashMap<String, String>();
        // A null parse result falls back to a new empty map, so callers can always iterate over it
        // and put into it.
        Map<String, String> map1 = gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        if (map1 != null) {
            Set<String> keys1 = map1.keySet();
            Iterator ait = keys1.iterator();
            while (ait.hasNext()) {
                String s = (String) ait.next();
                System.out.println("key:" + s + " values:" + map1.get(s));
            }
            return map1;
        } else {
            return map;
        }
    }

    public void addItem(String item) {
        Map allEntries = loadHistory();
        if (allEntries.size() >= 1) {
            Iterator it = allEntries.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry m = (Map.Entry) it.next();
                // Removing every earlier copy keeps each term only once and moves a repeated
                // search to the newest key.
                if (item.equals(m.getValue())) {
                    it.remove();
                }
            }
        }
        // The stored map is not trimmed; maxSize only limits what getRecentItems returns.
        allEntries.put(timeKey(), item);
        String json = gson.toJson(allEntries);
        PrefUtils.saveSearchHistory(context, json);

        Set<String> keys = allEntries.keySet();
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            String s = (String) it.next();
            System.out.println("key:" + s + " values:" + allEntries.get(s));
        }

    }

    public void removeItem(String item) {
        Map<String, ?> allEntries = loadHistory();
        if (allEntries.size() >= 1) {
            Iterator it = allEntries.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry m = (Map.Entry) it.next();
                if (item.equals(m.getValue())) {
                    it.remove();
                }
            }
        }

        // Writes the map back even when nothing matched.
        String json = gson.toJson(allEntries);
        PrefUtils.saveSearchHistory(context, json);

    }

    public void clearHistory() {
        // Overwrites the stored text rather than deleting the preference.
        PrefUtils.saveSearchHistory(context, "");
    }

    public String getRawJson() {
        return PrefUtils.getSearchHistory(context);
    }
}
