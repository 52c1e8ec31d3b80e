package com.melvitra.kcwc.share;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The share board of CommonBoardShare with the in-app forward hooks: a BoardAction, an
 * OnForwardListener or an AwardForwardListener among the params runs when the forward title
 * ("看车玩车") is tapped; the other params reach ShareActionHandler unchanged.
 */
public class CommonBoardShare2 extends CommonBoardShare {

    /** The in-app forward. */
    public interface BoardAction {
        void run();
    }

    /** A forward that reports itself (e.g. a road book forward). */
    public interface OnForwardListener {
        void onForward();
    }

    /** A forward that takes part in a prize-forward activity. */
    public interface AwardForwardListener {
        void onAwardForward();
    }

    @Override
    public CommonBoardShare2 setAnchorView(View anchorView) {
        super.setAnchorView(anchorView);
        return this;
    }

    @Override
    public void share2(Activity activity, com.umeng.socialize.media.BaseMediaObject share, Object... params) {
        super.share2(activity, share, toBoardActions(params));
    }

    private static Object[] toBoardActions(Object[] params) {
        if (params == null) {
            return null;
        }
        List<Object> list = new ArrayList<>(params.length);
        for (final Object o : params) {
            if (o instanceof OnForwardListener) {
                list.add(new BoardAction() {
                    @Override
                    public void run() {
                        ((OnForwardListener) o).onForward();
                    }
                });
            } else if (o instanceof AwardForwardListener) {
                list.add(new BoardAction() {
                    @Override
                    public void run() {
                        ((AwardForwardListener) o).onAwardForward();
                    }
                });
            } else {
                list.add(o);
            }
        }
        return list.toArray();
    }
}
