/*
 * Screen that lists the tracking history of one ticket. onCreate reads the ticket id, mobile and
 * user type from the intent into the presenter, wires the button-bar holder and loads the data.
 * The same load runs again after a successful resend. showFellows rebuilds the button bar and the
 * list from each response. It adds footer strings for the lost and expired counts and tags every
 * entry with the ticket's user and the signed-in user before the list is redrawn.
 */
package com.melvitra.kcwc.ticket.manage.track;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.databinding.TicketFellowBinding;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.ticket.manage.track.TicketFellowResponse.TicketFellowItem;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.List;

/**
 * 门票伴随信息
 */
public class TicketFellowActivity extends BaseActivity {
    private static final String TAG = "TicketFellowActivity";
    TicketFellowBinding binding;

    /**
     * Intent extra keys: the caller puts the ticket id and user type as ints and the mobile as a
     * string.
     */
    private final String ticketIdKey = "ticketid";
    private final String mobileKey = "mobile";
    private final String userTypeKey = "user_type";


    private TicketFellowPresenter presenter;

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView menu,
                                    TextView titleText) {
        titleText.setText("门票跟踪");
        backEvent(backButton);
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ticketfellow);
        // Both row types are registered on the adapter before the adapter is attached to the
        // RecyclerView.
        TFItemViewHolder.register(adapter);
        OneTextViewHolder.register(adapter);
        binding.recyclerView.setAdapter(adapter);
        presenter = new TicketFellowPresenter(this);
        presenter.mobile = getIntent().getStringExtra(mobileKey);
        // A missing id or user-type extra falls back to 1; a missing mobile stays null.
        presenter.id = getIntent().getIntExtra(ticketIdKey, 1);
        presenter.userType = getIntent().getIntExtra(userTypeKey, 1);

        // The action holder gets the presenter for resends, and its success callback reloads the
        // list.
        binding.buttons.setTicketInfo(new TicketFellowActionHolder(binding.buttons)
                .setPresenter(presenter).setSuccessCallback(new SuccessCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                refresh(aBoolean);
            }

            private void refresh(Boolean ret) {
                loadFellows();
            }
        }));

        loadFellows();
    }

    public void loadFellows() {
        presenter.getTicketFellow(new ResultListener<TicketFellowResponse>() {
            @Override
            public void onText(String s) {
                ToastUtil.show(TicketFellowActivity.this, s);
                // An error shows its text and then clears the screen through the null path of
                // showFellows.
                showFellows(null);
            }

            @Override
            public void onValue(TicketFellowResponse data) {
                showFellows(data);
            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    /**
     * Created together with the activity, so onCreate can register holders on it and attach it.
     */
    HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter();

    public void showFellows(TicketFellowResponse tfresp) {
        dismissLoadingDialog();

        binding.buttons.getTicketInfo().setData(tfresp);
        // Footers and rows are cleared on every call, so a reload replaces the list instead of
        // appending to it.
        adapter.footers.clear();
        adapter.getDataList().clear();
        if (tfresp == null) {
            adapter.notifyDataSetChanged();
            return;
        }

        // Example: loseCount 2 and expireCount 0 give one footer string stating that 2 tickets
        // lost their claim right.
        if (tfresp.loseCount > 0) {
            adapter.footers.add("有" + tfresp.loseCount + "张票领取权限失效");
        }
        if (tfresp.expireCount > 0) {
            adapter.footers.add("有" + tfresp.expireCount + "张票过期");
        }
        // Footers are kept even when there are no entries.
        if (ListUtils.isListEmpty(tfresp.items)) {
            adapter.notifyDataSetChanged();
            return;
        }
        List<TicketFellowItem> fellowItems = tfresp.items;
        Account.UserInfo userInfo= UserUtil.getUserInfo(this);
        // Each entry gets the response's user and the signed-in user's info, which
        // TFItemViewHolder reads for avatars and names.
        for (TicketFellowItem item : fellowItems) {
            item.fellowUser = tfresp.user;
            item.userInfo = userInfo;
        }
        adapter.getDataList().addAll(fellowItems);
        adapter.notifyDataSetChanged();
    }
}
