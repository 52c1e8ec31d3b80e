/*
 * Loads one customer's purchase records into a list and opens a record for editing when it is
 * tapped. newInstance packs the customer id and the edit flag into the arguments. initViews
 * unpacks them, binds the list and the pull-to-refresh control, and makes the first request.
 * loadCars replaces the contents of cars on each successful reply, and the adapter reads that same
 * list. onEdited comes through CustomerFileActivity's listener interface and reloads only when the
 * edit was a car file.
 */
package com.melvitra.kcwc.businessconcerns;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.FragmentCustomerCarsBinding;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IntentBuyModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The customer's cars (purchase records): car, colour, count, pick-up and signing times and the
 * salesperson. Tapping one opens it for editing; the list reloads after an EDIT_CAR_FILE edit.
 */
public class CustomerCarsFragment extends DbBaseFragment<FragmentCustomerCarsBinding>
        implements CustomerFileActivity.EditResultListener {

    /**
     * Customer id from the "id" argument. It is sent as user_id and passed on to the edit screen.
     */
    String userId;
    boolean editMode = false;
    /**
     * Backs the adapter. Only loadCars changes it, replacing its contents in place so the adapter
     * keeps the same reference.
     */
    final List<IntentBuyModel> cars = new ArrayList<>();

    /** "id" is the customer user id, "type" the edit flag. */
    public static CustomerCarsFragment newInstance(String id, boolean edit) {
        CustomerCarsFragment fragment = new CustomerCarsFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putBoolean("type", edit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_cars, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // With no arguments, userId stays null and editMode stays false.
        if (null != bundle) {
            userId = bundle.getString("id");
            editMode = bundle.getBoolean("type", false);
        }
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh runs the same request as the first load, and that request is
                // also what ends the refresh animation.
                loadCars();
            }
        });
        loadCars();
    }

    @Override
    public void onEdited(Object data) {
        // This is an identity check. Any other data object, including another TYPE constant, is
        // ignored.
        if (data == FragmentContainerActivity.TYPE.EDIT_CAR_FILE) {
            loadCars();
        }
    }

    public void loadCars() {
        Map<String, String> options = new HashMap<>();
        options.put("token", UserUtil.getToken(context));
        options.put("user_id", userId);
        // The request carries the saved token and the customer id. RxSchedulers.applySchedulers
        // sets the threads the reply is handled on, and the subscription is handed to
        // addDisposable as soon as it starts.
        ServiceFactory.getApiService().getbuylist(options).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).subscribe(new Consumer<ResponseMessage<List<IntentBuyModel>>>() {
            @Override
            public void accept(ResponseMessage<List<IntentBuyModel>> response) throws Exception {
                // The refresh animation ends before the status is checked, so it stops both on
                // success and on a server-side error.
                binding.refreshLayout.finishRefresh();
                // Status 0 is success, and a null data field counts as no cars: the list is
                // emptied and the empty view is shown. Any other status keeps the old list and
                // only shows the server's message.
                if (response.statusCode == 0) {
                    cars.clear();
                    if (response.data != null) {
                        cars.addAll(response.data);
                    }
                    adapter.notifyDataSetChanged();
                    binding.emptyView.setVisibility(cars.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtil.show(context, response.statusMessage);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Passing false marks the refresh as failed; the current list stays as it was.
                binding.refreshLayout.finishRefresh(false);
                ToastUtil.show(context, "网络错误");
            }
        });
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_car, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final IntentBuyModel car = cars.get(position);
            // Each row shows the car name and the colour with its count (colour "Red" and nums 2
            // give "Red ×2"). It also shows pick-up and signing times, with null shown as blank.
            // The salesperson's name is used, falling back to the nickname when the name is null
            // or empty.
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.customer_car_name)).setText(car.car_name);
            ((TextView) view.findViewById(R.id.customer_car_color)).setText(car.out_color_name + " ×" + car.nums);
            ((TextView) view.findViewById(R.id.customer_car_time)).setText("提车：" + (car.take_time == null ? "" : car.take_time)
                    + "  签约：" + (car.sign_time == null ? "" : car.sign_time));
            ((TextView) view.findViewById(R.id.customer_car_saler)).setText(
                    car.saler_name != null && car.saler_name.length() > 0 ? car.saler_name : car.saler_nickname);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row can still be tapped after the fragment has left its activity, and
                    // then there is nothing to start from.
                    if (getActivity() == null) {
                        return;
                    }
                    // Opens the car for editing with the customer id and the car's org id as a
                    // string, and uses CustomerFileActivity.REQUEST_EDIT_CAR as the request code.
                    FragmentContainerActivity.startFromActivity(getActivity(), car, userId, String.valueOf(car.org_id),
                            FragmentContainerActivity.TYPE.EDIT_CAR_FILE, true, CustomerFileActivity.REQUEST_EDIT_CAR);
                }
            });
        }

        @Override
        public int getItemCount() {
            return cars.size();
        }
    };
}
