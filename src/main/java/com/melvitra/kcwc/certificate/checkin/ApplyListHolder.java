/*
 * Shows how many people have applied for an event and a list of recent applicants that scrolls on
 * its own. setActivity has to run before loadApplyList because it creates the CIModel that does
 * the fetch, and setEventId supplies the id passed to it. A successful fetch goes to setData,
 * which rebuilds the rows, starts a 200 ms timer that scrolls the list 10 px per tick, and
 * registers application-wide lifecycle callbacks. The subscription and lifecycleCallbacks fields
 * are shared by scheduleScroll, setData and those callbacks, so the timer stops on pause, restarts
 * on resume and is torn down on destroy.
 */
package com.melvitra.kcwc.certificate.checkin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Interpolator;

import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.rv.VerticallyLooperLayoutManager;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.ActivityCertificateCheckinApplyListBinding;
import com.melvitra.kcwc.friend.koi.manage.buyticket.order.JustOneTextHolder;
import com.melvitra.kcwc.mvp.model.ApplyTicketModel;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ApplyListHolder extends AbstractBindingHolder<ActivityCertificateCheckinApplyListBinding, ApplyTicketModel> {
    /**
     * Lists shorter than this are padded with blank users so the view always has at least five
     * rows. For example, two applicants become five rows: two filled and three empty.
     */
    private static final int MIN_ITEM_COUNT = 5;
    Activity activity;
    String eventId;

    CIModel model;

    /**
     * The running scroll timer; scheduleScroll starts a new one only when this is null or already
     * disposed.
     */
    Disposable subscription;
    /**
     * At most one set of callbacks stays registered, because setData unregisters the previous set
     * before it registers a new one.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private static final String SUFFIX_WITH_FOLLOW = " 刚刚预约观展,关注 ";
    private static final String SUFFIX_PLAIN = " 刚刚预约观展 ";

    public ApplyListHolder(ActivityCertificateCheckinApplyListBinding binding) {
        super(binding);
        adapter = new HeaderAndFooterAdapter<JustOneTextHolder.TextItem>();
        JustOneTextHolder.register(adapter);
        // The layout manager and adapter are installed once here; setData only replaces the
        // adapter's list contents.
        binding.checkinList.setLayoutManager(new VerticallyLooperLayoutManager());
        binding.checkinList.setAdapter(adapter);
    }

    /**
     * Also creates the CIModel, so it must be called before loadApplyList.
     */
    public ApplyListHolder setActivity(Activity activity) {
        this.activity = activity;
        model = new CIModel(this.activity);
        return this;
    }

    public ApplyListHolder setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    /**
     * Only onValue changes the view; text and failure messages are ignored, so the previous
     * contents stay as they were.
     */
    public ApplyListHolder loadApplyList() {
        model.getApplyList(eventId, new ResultListener<ApplyTicketModel>() {
            @Override
            public void onText(String message) {

            }

            @Override
            public void onValue(ApplyTicketModel data) {
                setData(data);
            }

            @Override
            public void onFailure(String message) {

            }
        });
        return this;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setData(ApplyTicketModel data) {
        super.setData(data);
        // Null data hides the whole section and returns before the timer or the callbacks are set
        // up.
        if (this.data == null) {
            ViewUtil.setGone(binding.getRoot());
            return;
        }
        ViewUtil.setVisible(binding.getRoot());
        adapter.getList().clear();
        adapter.getList().addAll(buildItems(data.list));
        adapter.notifyDataSetChanged();

        ViewUtil.setTextShow(binding.emptyText, "已报名: " + data.count + "人");

        ToastUtil.log("ApplyListShowHolder Observable");
        // This does nothing while a timer is still live, so calling setData again does not stack a
        // second scroller.
        scheduleScroll();
        // Clears the registration left by an earlier setData so the callbacks are not registered
        // twice.
        if (lifecycleCallbacks != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Application callbacks fire for every activity in the app, so only events for the
                // holder's own activity are handled.
                if (activity != ApplyListHolder.this.activity) return;
                scheduleScroll();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity != ApplyListHolder.this.activity) return;
                // Pausing disposes the timer, which lets the scheduleScroll call in
                // onActivityResumed start a fresh one.
                subscription.dispose();
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity != ApplyListHolder.this.activity) return;
                subscription.dispose();
                // Unregisters itself and clears the field so a later setData does not try to
                // unregister it again.
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                lifecycleCallbacks = null;
            }
        };
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private void scheduleScroll() {
        if (subscription != null && !subscription.isDisposed()) return;
        // interval emits 0, 1, 2 and so on every 200 ms, timed on the io scheduler. Each tick is
        // delivered on the main thread because smoothScrollBy touches the view. 10 px per 200 ms
        // gives about 50 px per second.
        subscription = Observable.interval(200L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        onTick(aLong);

                    }

                    void onTick(Long aLong) {
                        ToastUtil.log("ApplyListShowHolder", aLong);
                        // The interpolator returns its input unchanged, so each 10 px step moves
                        // at a constant speed.
                        binding.checkinList.smoothScrollBy(0, 10, new Interpolator() {
                            @Override
                            public float getInterpolation(float input) {
                                return input;
                            }
                        });
                    }
                });
    }

    /**
     * A null or empty list hides the RecyclerView and returns no rows. Otherwise padding users are
     * appended to the passed list itself before the rows are built.
     */
    private ArrayList<JustOneTextHolder.TextItem> buildItems(List<ApplyTicketModel.User> list) {
        ArrayList<JustOneTextHolder.TextItem> items = new ArrayList<>();

        if (ListUtils.isListEmpty(list)) {
            ViewUtil.setGone(binding.checkinList);
            return items;
        }

        ViewUtil.setVisible(binding.checkinList);

        int size = list.size();

        // 不足时补空项
        if (size < MIN_ITEM_COUNT) {
            // With size 2, this runs 5 − 2 = 3 times.
            for (int i = 0; i < MIN_ITEM_COUNT - size; i++) {
                list.add(new ApplyTicketModel.User());
            }
        }
        for (ApplyTicketModel.User user : list) {
            // A user with a blank nickname, including every padding user, keeps this empty text
            // and shows as a blank row.
            SpannableString text = new SpannableString("");
            if (!HtmlFontUtil.isBlankText(user.nickname)) {
                String suffix = SUFFIX_WITH_FOLLOW;
                // The plain suffix is used only when both brand and series are blank; if either
                // one is present, the follow suffix is used.
                if (HtmlFontUtil.isBlankText(user.brand) && HtmlFontUtil.isBlankText(user.series)) {
                    suffix = SUFFIX_PLAIN;
                }
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffe12c0e);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
                // The whole line gets the first color and a 14 dip size (the true argument makes
                // the size dip). It starts with two spaces, and a null brand or series becomes an
                // empty string.
                SpannableString prefix = ViewUtil.getSpannableString("  " + user.nickname + suffix + (user.brand == null ? "" : user.brand) + (user.series == null ? "" : user.series), colorSpan, sizeSpan);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(0xff1e2124);
                // The suffix and a second color span are handed to ViewUtil together with the
                // styled line, and the result becomes this row's text.
                text = ViewUtil.getSpannableString(prefix, suffix, colorSpan2);
            }
            items.add(new JustOneTextHolder.TextItem(text));
        }
        return items;
    }

}
