/*
 * Receives a list of hot tag strings; this interface does not extend WrapView.
 */
package com.melvitra.kcwc.mvp.view;

import java.util.List;

public interface FriendHotTagView {
    void getHotTags(List<String> tags);
}
