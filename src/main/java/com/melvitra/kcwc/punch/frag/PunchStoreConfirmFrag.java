/*
 * Lets the user confirm a punch-in spend. It loads a cost summary and its list of books for a
 * serial number, lets one book be picked, and submits it to obtain a lottery ticket. confirmParams
 * fetches the summary into itemList, summary first and then the books, each time the screen
 * resumes. Row taps set selectedBook. The OK button runs submitPunch, which checks the ticket
 * counts in costBean and either opens the buy-ticket popup or sends the book and its lottery
 * through commitParams. itemList, costBean and selectedBook are the state these paths share.
 */
package com.melvitra.kcwc.punch.frag;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.PunchStoreConfirmBinding;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.friend.koi.manage.buyticket.BuyTicketFragment;
import com.melvitra.kcwc.punch.model.BuyQuanPopup;
import com.melvitra.kcwc.punch.mvp.PunchStoreCommitParamBuilder;
import com.melvitra.kcwc.punch.mvp.PunchStoreConfirmParamBuilder;
import com.melvitra.kcwc.punch.mvp.PunchcostBean;
import com.melvitra.kcwc.punch.view.PunchCostHeadViewProvider;
import com.melvitra.kcwc.punch.view.PunchCostItemViewProvider;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;

public class PunchStoreConfirmFrag extends DbBaseFragment<PunchStoreConfirmBinding> implements View.OnClickListener {

    private HeaderAndFooterAdapter adapter;
    /**
     * Backing list for the adapter: index 0 holds the PunchcostBean summary and the rest are its
     * BookItemBean rows.
     */
    final ArrayList itemList = new ArrayList();
    private Intent intent;
    private String snNum;
    private PunchStoreCommitParamBuilder commitParams;
    private PunchcostBean.BookItemBean selectedBook;
    private BuyQuanPopup buyQuanPopup;
    private PunchcostBean costBean;
    private PunchStoreConfirmParamBuilder confirmParams;
    private int mode;

    private ResultListener confirmCallback;
    @Override public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_punch_storecost, container, false);

        return binding.getRoot();
    }

    /**
     * Each resume clears the rows, redraws and refetches. confirmParams is null until initViews
     * has run, so a resume before setup skips the fetch.
     */
    @Override public void onResume() {
        super.onResume();
        if (confirmParams != null) {
            itemList.clear();
            adapter.notifyDataSetChanged();
            confirmParams.punchConfirmStore(confirmCallback);
        }
    }

    @Override
    protected void initViews() {

        commitParams = new PunchStoreCommitParamBuilder(getActivity());

        intent = getActivity().getIntent();
        // Serial number from the intent extra snnum, used for the confirm query.
        snNum = intent.getStringExtra("snnum");

        rootView.findViewById(R.id.title_bar_back).setOnClickListener(this);
        rootView.findViewById(R.id.split).setVisibility(View.GONE);
        buyQuanPopup = new BuyQuanPopup();
        buyQuanPopup.setListener(new BuyQuanPopup.BuyQuanListener() {

            @Override public void onConfirm() {

            }

            @Override public void onCancel() {
                // Cancelling the popup opens BuyTicketFragment on this fragment's manager.
                BuyTicketFragment.open(getFragmentManager());
            }
        });

        binding.btnOk.setOnClickListener(new ThrottledClickListener() {

            @Override
            protected void onThrottledClick(View v) {
                // Submission is routed through ThrottledClickListener's onThrottledClick rather
                // than a plain click listener.
                submitPunch();
            }
        });

        ((TextView) rootView.findViewById(R.id.title_bar_text)).setText("打卡消费确认");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        itemList.clear();
        adapter = new HeaderAndFooterAdapter(itemList);
        PunchCostHeadViewProvider.registerHeadViewProvider(adapter);
        PunchCostItemViewProvider.registerItemViewProvider(adapter);

        adapter.setOnItemClickListener(PunchcostBean.BookItemBean.class, new HeaderAndFooterAdapter.ItemClickListener() {
            @Override
            public void onClick(Object bean) {
                selectBook((PunchcostBean.BookItemBean) bean);
            }

            // The tapped book, and any other row with the same id, is marked selected and all
            // others are cleared. selectedBook ends as the last matching row, and the whole list
            // is redrawn.
            public void selectBook(PunchcostBean.BookItemBean selectItem) {
                for (Object object : itemList) {
                    if (object instanceof PunchcostBean.BookItemBean) {
                        PunchcostBean.BookItemBean bean = (PunchcostBean.BookItemBean) object;
                        if (bean.id == selectItem.id) {
                            bean.isSelect = true;
                            selectedBook = bean;
                        } else {
                            bean.isSelect = false;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        binding.recyclerView.setAdapter(adapter);

        confirmParams = new PunchStoreConfirmParamBuilder(getActivity());
        confirmParams.setNumber(snNum);
        confirmCallback = new ResultListener<PunchcostBean>() {
            @Override
            public void onText(String text) {
                dismissLoadingDialog2();
                ToastUtil.show(getContext(), text);
            }

            @Override
            public void onValue(PunchcostBean data) {
                dismissLoadingDialog2();
                // Each successful response replaces the whole list, summary first and then the
                // books, and keeps the summary in costBean for submitPunch.
                itemList.clear();
                costBean = data;
                itemList.add(data);
                if (data.book_lists != null) {
                    itemList.addAll(data.book_lists);
                }
                // With exactly one book, that book sits at index 1 right after the summary. It is
                // preselected so submit works without a tap.
                if (data.book_lists != null && data.book_lists.size() == 1) {
                    //如果路书只有一本，默认选中
                    PunchcostBean.BookItemBean book = (PunchcostBean.BookItemBean) itemList.get(1);
                    book.isSelect = true;
                    selectedBook = book;
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error) {
                showLoadingDialog2();
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.title_bar_back:
                getActivity().finish();
                break;
        }
    }

    private void submitPunch() {
        // Without a selection the user is prompted and nothing is sent.
        if (selectedBook == null) {
            ToastUtil.show(getContext(), "请选择一个路书");
        } else {
            // Both counts are strings parsed with fallback 0, so a missing or non-numeric value
            // counts as 0. For example, org_code_num 3 and lottery_num 5 gives 5 > 3 and opens the
            // popup, while 5 and 3 goes on to commit.
            int lotteryTicket = ToastUtil.parseInt(costBean.org_code_num, 0);
            int lotteryNeed = ToastUtil.parseInt(costBean.lottery_num, 0);
            // A ticket count of 0 always opens the buy popup, even when lottery_num is also 0.
            if (ToastUtil.parseInt(costBean.org_code_num, 0) == 0 || lotteryNeed > lotteryTicket) {
                buyQuanPopup.create(getActivity()).show();
            } else {
                // selectedBook must carry a lottery, whose id and name are sent with the commit.
                // The number sent is costBean's, not the intent's snnum.
                commitParams.setBookId(selectedBook.id + "");
                commitParams.setNumber(costBean.number);
                commitParams.setLottery_id("" + selectedBook.lottery.lottery_id);
                commitParams.setLottery_name(selectedBook.lottery.name);

                commitParams.punchConfirmStore(new ResultListener() {
                    @Override
                    public void onText(String text) {
                        ToastUtil.show(getContext(), text);
                    }

                    @Override
                    public void onValue(Object data) {
                        ToastUtil.show(getContext(), "确认成功，抽奖券已发送");
                        getActivity().finish();

                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
            }

        }


    }

}
