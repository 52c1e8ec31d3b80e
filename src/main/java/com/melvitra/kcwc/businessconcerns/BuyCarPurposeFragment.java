/*
 * Reads the previously chosen purposes from the arguments, loads all purposes from the server and
 * ticks each loaded one whose id matches a chosen one. An inline adapter shows the purposes field.
 * A tap toggles that model's select flag, redraws the list and sends a fresh list of every ticked
 * purpose to the listener. The request is registered through addDisposable at subscribe time.
 */
package com.melvitra.kcwc.businessconcerns;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.cardiscovery.detail.CarDetailApi;
import com.melvitra.kcwc.databinding.ItemBuyCarPurposeBinding;
import com.melvitra.kcwc.mvp.model.BuyCarPurposeModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import android.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Picks the buying purposes of a customer's purchase intent (FragmentContainerActivity
 * BUY_PURPOSE). The purposes come from the server; those passed in are shown ticked. Every tap
 * reports the whole selection to the listener.
 */
public class BuyCarPurposeFragment extends DbBaseFragment<ViewDataBinding> {

    public interface OnPurposeSelectListener {
        void onSelect(ArrayList<BuyCarPurposeModel> selectDatas);
    }

    private final List<BuyCarPurposeModel> purposes = new ArrayList<>();
    /**
     * Holds only what was passed in. Taps change the flags on purposes, not this list.
     */
    private ArrayList<BuyCarPurposeModel> selected;
    private OnPurposeSelectListener listener;
    private TextView emptyText;

    /** "data": the purposes chosen before (may be null). */
    public static BuyCarPurposeFragment newInstance(ArrayList<BuyCarPurposeModel> selected) {
        // The list travels in the arguments, so initViews can read it back, also after the system
        // recreates the fragment.
        BuyCarPurposeFragment fragment = new BuyCarPurposeFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", selected);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnPurposeSelectListener(OnPurposeSelectListener listener) {
        // The listener is a plain field and is not kept in the arguments, so it is lost when the
        // fragment is recreated and must be set again.
        this.listener = listener;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buy_car_purpose, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initViews() {
        // Without arguments, selected stays null and isChosen ticks nothing.
        if (getArguments() != null) {
            selected = (ArrayList<BuyCarPurposeModel>) getArguments().getSerializable("data");
        }
        RecyclerView list = (RecyclerView) rootView.findViewById(R.id.purpose_list);
        emptyText = (TextView) rootView.findViewById(R.id.purpose_empty);
        list.setLayoutManager(new LinearLayoutManager(context));
        // adapter is set by a field initializer, so it already exists when initViews runs.
        list.setAdapter(adapter);
        loadPurposes();
    }

    private void loadPurposes() {
        CarDetailApi.getService().fetchPurposes(UserUtil.getToken(context))
                .compose(RxSchedulers.<ResponseMessage<List<BuyCarPurposeModel>>>applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).subscribe(new Consumer<ResponseMessage<List<BuyCarPurposeModel>>>() {
            @Override
            public void accept(ResponseMessage<List<BuyCarPurposeModel>> response) throws Exception {
                // A non-zero code keeps the current list and only shows the server's message.
                if (response.statusCode != 0) {
                    ToastUtil.show(context, response.statusMessage);
                    return;
                }
                // The list is rebuilt from the reply, so a reload adds no duplicate rows. Each
                // select flag is set again from selected, not carried over from an earlier load.
                purposes.clear();
                if (response.data != null) {
                    for (BuyCarPurposeModel model : response.data) {
                        model.select = isChosen(model);
                        purposes.add(model);
                    }
                }
                adapter.notifyDataSetChanged();
                // The empty text shows when the server returns no purposes or a null list.
                emptyText.setVisibility(purposes.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.show(context, "网络错误");
            }
        });
    }

    /**
     * Matching is by id only. With selected ids 2 and 5, a loaded purpose with id 5 is ticked even
     * though it is a different object.
     */
    private boolean isChosen(BuyCarPurposeModel model) {
        if (selected != null) {
            for (BuyCarPurposeModel s : selected) {
                if (s.id == model.id) {
                    return true;
                }
            }
        }
        return false;
    }

    private void reportSelection() {
        // Rebuilt from the flags on every tap, in server order, so the listener gets the full
        // current choice, possibly empty, and not just the change.
        ArrayList<BuyCarPurposeModel> chosen = new ArrayList<>();
        for (BuyCarPurposeModel model : purposes) {
            if (model.select) {
                chosen.add(model);
            }
        }
        if (listener != null) {
            listener.onSelect(chosen);
        }
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemBuyCarPurposeBinding item = ItemBuyCarPurposeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The binding is stored as a tag on the row's root, keyed by the purpose_list id, and
            // read back in onBindViewHolder in place of a custom holder class.
            item.getRoot().setTag(R.id.purpose_list, item);
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final BuyCarPurposeModel model = purposes.get(position);
            ItemBuyCarPurposeBinding item = (ItemBuyCarPurposeBinding) holder.itemView.getTag(R.id.purpose_list);
            item.titleText.setText(model.name);
            // INVISIBLE keeps the tick's space, so rows do not shift when they are toggled.
            item.selectImage.setVisibility(model.select ? View.VISIBLE : View.INVISIBLE);
            // The click listener is replaced on every bind, so it always refers to the model now
            // shown in this row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    model.select = !model.select;
                    // Redraws every row rather than only this one, then reports the new selection.
                    notifyDataSetChanged();
                    reportSelection();
                }
            });
        }

        @Override
        public int getItemCount() {
            return purposes.size();
        }
    };
}
