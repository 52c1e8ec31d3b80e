/*
 * Shows a link card built from a map of plain values carried in the intent, with no fetch by id.
 * applyLinkFromIntent reads a HashMap under key_link_result, and showLinkFromData copies its
 * route_key, title, desc and cover entries into a DynamicLinkObj. The card's callback hides the
 * link on any event.
 */
package com.melvitra.kcwc.posting.insertlink;

import android.content.Intent;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.posting.insertlink.model.DynamicLinkObj;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class MapLinkInserter extends BaseLinkInserter {

    /**
     * Replaced on each apply, with null when the extra is missing.
     */
    HashMap linkData;

    @Override
    public void fetchLinkData(int resultId, String source) {

    }

    @Override
    public void applyLinkWithSource(Intent data, String source) {
        applyLinkFromIntent(data);
    }

    @Override
    public void applyLinkFromIntent(Intent intent) {
        linkData = (HashMap) intent.getSerializableExtra("key_link_result");
        if (null == linkData) {
            return;
        }
        showLinkFromData();
    }

    public HashMap getLinkData() {
        return linkData;
    }

    @Override
    public String getSourceModel() {
        return null;
    }

    private <T> T readMapValue(LinkedHashMap map, String key) {
        if (null == map) {
            return null;
        }
        return (T) map.get(key);
    }

    /**
     * Unchecked cast: the caller's target type decides, so a value of another type fails with
     * ClassCastException where it is assigned.
     */
    private <T> T readLinkValue(String key) {
        if (null == linkData) {
            return null;
        }
        return (T) linkData.get(key);
    }

    public void showLinkFromData() {

        // Returns quietly when no container is attached.
        if (null == container) {
            return;
        }

        String sourceType = readLinkValue("route_key");
        DynamicLinkObj linkObj = new DynamicLinkObj();
        linkObj.sourceModel = sourceType;
        linkObj.title = readLinkValue("title");
        linkObj.desc1 = readLinkValue("desc");
        linkObj.cover = readLinkValue("cover");
        // Any event type from the card hides the link and resets the base-class state.
        showLinkWithListener(linkObj, new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int eventType, Object... params) {
                hideLink();
            }
        });
    }
}
