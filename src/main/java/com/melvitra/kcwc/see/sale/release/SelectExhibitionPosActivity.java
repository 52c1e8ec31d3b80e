/*
 * Runs a three-level pick. loadTimeSlots fetches the application's booth id and days and selects
 * the first day. A day fills the slot grid and empties the park grid, a slot with room fetches
 * that slot's parks, and a park that can be taken becomes selectedPark, which commit sends. The
 * three lists are owned here and shared with their adapters, so each change is followed by
 * notifyDataSetChanged. All requests go through the Call observer, which collects the
 * subscriptions for onDestroy and, on errors, restores the indicator and the commit button.
 */
package com.melvitra.kcwc.see.sale.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.DateAdapter;
import com.melvitra.kcwc.adapter.ExhibitionPosAdapter;
import com.melvitra.kcwc.adapter.TimeAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.me.sale.MyExhibitionInfoActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionIntervalModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SelectExhibitionPosModel;
import com.melvitra.kcwc.mvp.model.SelectExhibitionPosService;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Picks the day, the time slot and the park where an application ("id": its id) shows its car.
 * The chosen park makes an order: one to pay goes to OrderPayActivity, otherwise the application
 * opens.
 */
public class SelectExhibitionPosActivity extends BaseActivity {

    /**
     * Read from the "id" extra, or 0 when it is absent. It is used both to load the slots and to
     * commit.
     */
    private int applyId;
    /**
     * Comes from the slot answer and is sent with a slot id to fetch parks. It stays 0 until the
     * slots have loaded.
     */
    private int boothId;
    private SelectExhibitionPosService service;
    /**
     * Days with their slots; the isSelect flag on each item marks the current day for the adapter.
     */
    private final ArrayList<ExhibitionIntervalModel.TimeSlots> dates = new ArrayList<>();
    private final ArrayList<ExhibitionIntervalModel.TimeSlots.Slots> slots = new ArrayList<>();
    private final ArrayList<SelectExhibitionPosModel.Data> parks = new ArrayList<>();
    private DateAdapter dateAdapter;
    private TimeAdapter timeAdapter;
    private ExhibitionPosAdapter parkAdapter;
    /**
     * The park that commit sends. It is reset to null whenever the day or slot changes, so a park
     * from an earlier slot is not sent after a new pick.
     */
    private SelectExhibitionPosModel.Data selectedPark;
    /**
     * Counter raised on every day or slot pick; a park answer carrying an older number is dropped.
     * Example: pick slot A (request 1), then slot B (request 2); if A's answer arrives last, it
     * sees 1 != 2 and leaves B's parks in place.
     */
    private int parkRequest;
    private Button commitBtn;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyId = getIntent().getIntExtra("id", 0);
        service = ServiceFactory.getSelectExhibitionPosService();
        setContentView(R.layout.activity_select_exhibition_pos);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("选择展位");
        }
    }

    @Override
    protected void setUpViews() {
        RecyclerView dateList = (RecyclerView) findViewById(R.id.pos_dates);
        dateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dateAdapter = new DateAdapter(this, dates);
        dateAdapter.setListener(new DateAdapter.OnDateClickListener() {
            @Override
            public void onDateClick(int position) {
                selectDate(position);
            }
        });
        dateList.setAdapter(dateAdapter);

        RecyclerView timeList = (RecyclerView) findViewById(R.id.pos_times);
        timeList.setLayoutManager(new GridLayoutManager(this, 3));
        timeAdapter = new TimeAdapter(this, slots);
        timeAdapter.setOnTimeSelectListener(new TimeAdapter.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(int position, String time, int slot) {
                selectSlot(position);
            }
        });
        timeList.setAdapter(timeAdapter);

        RecyclerView parkList = (RecyclerView) findViewById(R.id.pos_parks);
        parkList.setLayoutManager(new GridLayoutManager(this, 4));
        parkAdapter = new ExhibitionPosAdapter(this, parks);
        parkAdapter.setOnPosSelectListener(new ExhibitionPosAdapter.OnPosSelectListener() {
            @Override
            public void onPosSelected(int position) {
                selectPark(position);
            }
        });
        parkList.setAdapter(parkAdapter);

        commitBtn = (Button) findViewById(R.id.pos_commit);
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // Loading starts only after all three adapters exist, because the answer notifies them.
        loadTimeSlots();
    }

    private abstract class Call<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
            disposables.add(d);
        }

        @Override
        public void onError(Throwable e) {
            // Any failed request, including the commit, hides the indicator and makes the commit
            // button usable again.
            showLoadingIndicator(false);
            commitBtn.setEnabled(true);
            ToastUtil.show(mContext, "网络失败");
        }

        @Override
        public void onComplete() {
            // Successful paths rely on completion to hide the indicator, including the early
            // returns in onNext.
            showLoadingIndicator(false);
        }
    }

    private void loadTimeSlots() {
        showLoadingIndicator(true);
        HttpClientUtil.subscribe(service.getTimeSlots(UserUtil.getToken(mContext), applyId),
                new Call<ResponseMessage<ExhibitionIntervalModel>>() {
                    @Override
                    public void onNext(ResponseMessage<ExhibitionIntervalModel> value) {
                        // A refused answer shows the server's message and keeps the booth id and
                        // days already shown.
                        if (value.statusCode != 0 || value.data == null) {
                            ToastUtil.show(mContext, value.statusMessage);
                            return;
                        }
                        boothId = value.data.boothId;
                        dates.clear();
                        if (value.data.timeSlots != null) {
                            dates.addAll(value.data.timeSlots);
                        }
                        dateAdapter.notifyDataSetChanged();
                        // The first day is selected automatically. With no days nothing is
                        // selected, and the slot and park grids stay unchanged.
                        if (!dates.isEmpty()) {
                            selectDate(0);
                        }
                    }
                });
    }

    /**
     * Marks one day, replaces the slot list with that day's slots, all unselected, and empties the
     * parks. Raising the counter means a park request still running for the previous day cannot
     * fill the grid afterwards. position must be within dates.
     */
    private void selectDate(int position) {
        for (int i = 0; i < dates.size(); i++) {
            dates.get(i).isSelect = i == position;
        }
        dateAdapter.notifyDataSetChanged();
        slots.clear();
        if (dates.get(position).slots != null) {
            slots.addAll(dates.get(position).slots);
        }
        for (ExhibitionIntervalModel.TimeSlots.Slots slot : slots) {
            // Flags are cleared because the slot objects belong to the day model and keep their
            // flags from earlier visits to this day.
            slot.isSelect = false;
        }
        timeAdapter.notifyDataSetChanged();
        parkRequest++;
        parks.clear();
        selectedPark = null;
        parkAdapter.notifyDataSetChanged();
    }

    private void selectSlot(int position) {
        ExhibitionIntervalModel.TimeSlots.Slots slot = slots.get(position);
        // A full slot is rejected before anything changes, so the previous slot and its parks stay
        // selected.
        if (slot.isFull == 1) {
            ToastUtil.show(mContext, "该时段已满");
            return;
        }
        for (int i = 0; i < slots.size(); i++) {
            slots.get(i).isSelect = i == position;
        }
        timeAdapter.notifyDataSetChanged();
        // The chosen park is dropped at once. The grid itself is refilled only when the answer for
        // this request arrives.
        selectedPark = null;
        final int request = ++parkRequest;
        showLoadingIndicator(true);
        HttpClientUtil.subscribe(service.getSelectExhibitionPos(UserUtil.getToken(mContext), boothId, slot.id),
                new Call<SelectExhibitionPosModel>() {
                    @Override
                    public void onNext(SelectExhibitionPosModel value) {
                        if (request != parkRequest) {
                            return;
                        }
                        parks.clear();
                        // A success without data empties the grid silently; a refusal empties it
                        // and shows the server's message.
                        if (value.statusCode == 0 && value.data != null) {
                            parks.addAll(value.data);
                        } else if (value.statusCode != 0) {
                            ToastUtil.show(mContext, value.statusMessage);
                        }
                        parkAdapter.notifyDataSetChanged();
                    }
                });
    }

    /** Parks of status 1 and 3 can be taken; 0 and 2 cannot. */
    private void selectPark(int position) {
        SelectExhibitionPosModel.Data park = parks.get(position);
        if (park.status != 1 && park.status != 3) {
            return;
        }
        for (SelectExhibitionPosModel.Data item : parks) {
            // Compared by reference, so exactly one item carries the select flag.
            item.select = item == park;
        }
        selectedPark = park;
        parkAdapter.notifyDataSetChanged();
    }

    private void commit() {
        if (selectedPark == null) {
            ToastUtil.show(mContext, "请选择展位");
            return;
        }
        // Disabled until the commit answers; both onNext and the error path enable it again.
        commitBtn.setEnabled(false);
        showLoadingIndicator(true);
        HttpClientUtil.subscribe(service.selectPark(UserUtil.getToken(mContext), applyId, selectedPark.id),
                new Call<ResponseMessage<SelectExhibitionPosModel.Order>>() {
                    @Override
                    public void onNext(ResponseMessage<SelectExhibitionPosModel.Order> value) {
                        commitBtn.setEnabled(true);
                        if (value.statusCode != 0) {
                            ToastUtil.show(mContext, value.statusMessage);
                            return;
                        }
                        Intent intent;
                        // The pay screen opens only when needPay is 1 and an order sn is present.
                        // Any other success, including one with no data, opens the application
                        // instead.
                        if (value.data != null && value.data.needPay == 1 && !TextUtils.isEmpty(value.data.orderSn)) {
                            intent = new Intent(mContext, OrderPayActivity.class);
                            intent.putExtra("id", value.data.orderSn);
                            intent.putExtra("id2", 1);
                        } else {
                            intent = new Intent(mContext, MyExhibitionInfoActivity.class);
                            intent.putExtra("id", applyId);
                        }
                        startActivity(intent);
                        // The picker finishes so that going back does not reopen it after a park
                        // has been taken.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Drops every request still running, so no answer updates the lists after the screen is
        // gone.
        disposables.clear();
        super.onDestroy();
    }
}
