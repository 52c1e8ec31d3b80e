/*
 * Reuses the quarterly screen for the yearly prize. Returning YEAR switches the subtitle text, the
 * lottery id is looked up from the app's coordinates and not from a city, and the year action goes
 * back to the quarterly screen.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.content.Intent;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.friend.lottery.presenter.EventLotteryIdPresenter;

public class JInliYearInfoActivity extends JInliQuarterInfoActivity {
    @Override
    public Type getDateType() {
        return Type.YEAR;
    }

    @Override
    public void attachPresenter(EventLotteryIdPresenter presenter) {
        // Looks up by eventId plus KPlayCarApp.lat and lng, instead of the city choice made in the
        // parent.
        presenter.loadNearbyLotteryId(threadId, eventId, KPlayCarApp.lat, KPlayCarApp.lng);
    }

    @Override
    protected void onChangeYearClick() {
        JInliQuarterInfoActivity.start(this, threadId);
        // Finishing keeps only one of the two prize screens open.
        finish();
    }

    public static void start(Context context, int threadId, String id) {
        Intent intent = new Intent(context, JInliYearInfoActivity.class);
        intent.putExtra("thread_id", threadId);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
