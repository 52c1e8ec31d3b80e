/*
 * Reports like or dislike actions with their action code, a follow model when a like succeeds, and
 * separate success and failure callbacks for a reset.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.AddFollowModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import java.util.List;

public interface FriendLikeOrNotView extends WrapView {
    void showDislikeSuccess(int action);

    void showFail(Object errors);

    void showResetFail(ResponseMessage<List<Object>> errors);

    void showResetSuccess();

    void showSuccess(AddFollowModel data, int action);
}
