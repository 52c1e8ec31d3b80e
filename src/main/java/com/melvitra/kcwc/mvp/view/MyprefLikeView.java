/*
 * Screen callbacks: show HobbyTag choices, then report whether creating the selection succeeded or
 * failed.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.HobbyTag;
import java.util.List;

public interface MyprefLikeView extends WrapView {
    void showCreateFailed(String msg);

    void showCreateSuccess();

    void showHobbyTags(List<HobbyTag> tags);
}
