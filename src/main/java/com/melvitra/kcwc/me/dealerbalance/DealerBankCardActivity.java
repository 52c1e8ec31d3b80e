/*
 * Lists the account's bank cards and lets a tap make another card the selected one. onResume asks
 * MyWalletPresenter for the cards, so the list is read again whenever the screen returns. showData
 * tells answers apart by type: a List is drawn by showCards, and a ResponseMessage is the reply to
 * setBankCardSelected, which triggers a reload whose List then moves the mark.
 */
package com.melvitra.kcwc.me.dealerbalance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.WrapViewActivity;
import com.melvitra.kcwc.mvp.model.BankCardModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.MyWalletPresenter;
import com.melvitra.kcwc.mvp.view.MyWalletView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My bank cards: the cards of the account, the selected one (where withdrawals go) marked; a tap
 * selects another. Extra "data": the pay password state of DealerBalanceActivity (1 = set).
 */
public class DealerBankCardActivity extends WrapViewActivity<MyWalletPresenter> implements MyWalletView {

    private LinearLayout listLayout;
    private View emptyView;

    public DealerBankCardActivity() {
        super(new MyWalletPresenter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_bank_card);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("我的银行卡");
        }
    }

    @Override
    protected void setUpViews() {
        listLayout = (LinearLayout) findViewById(R.id.bank_card_list);
        emptyView = findViewById(R.id.bank_card_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate means each return to the screen shows the
        // server's current list.
        presenter.getBankCards(UserUtil.getUid(this));
    }

    @Override
    public void showData(Object obj) {
        // The cast assumes the List holds BankCardModel items.
        if (obj instanceof List) {
            showCards((List<BankCardModel>) obj);
        } else if (obj instanceof ResponseMessage) {
            ResponseMessage msg = (ResponseMessage) obj;
            // A non-zero status is shown as a toast; the list is reloaded either way so the mark
            // matches what the server holds.
            if (msg.statusCode != 0) {
                ToastUtil.show(mContext, msg.statusMessage);
            }
            presenter.getBankCards(UserUtil.getUid(mContext));
        }
    }

    private void showCards(List<BankCardModel> cards) {
        // Old rows go first, as every answer is the full list.
        listLayout.removeAllViews();
        emptyView.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
        LayoutInflater inflater = LayoutInflater.from(this);
        // card is final so each row's listener keeps its own card.
        for (final BankCardModel card : cards) {
            View row = inflater.inflate(R.layout.item_dealer_bank_card, listLayout, false);
            ((TextView) row.findViewById(R.id.bank_card_bank)).setText(card.cardBank);
            ((TextView) row.findViewById(R.id.bank_card_code)).setText(card.cardCode);
            ((TextView) row.findViewById(R.id.bank_card_name)).setText(card.name);
            // Only isSelected == 1 shows the mark; INVISIBLE rather than GONE keeps its space, so
            // marked and unmarked rows line up.
            row.findViewById(R.id.bank_card_selected).setVisibility(card.isSelected == 1 ? View.VISIBLE : View.INVISIBLE);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the card that is already selected sends nothing.
                    if (card.isSelected == 1) {
                        return;
                    }
                    // The card is named by its id; the reply comes back to showData as a
                    // ResponseMessage.
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", UserUtil.getUid(mContext));
                    params.put("id", String.valueOf(card.id));
                    params.put("token", UserUtil.getToken(mContext));
                    presenter.setBankCardSelected(params);
                }
            });
            listLayout.addView(row);
        }
    }
}
