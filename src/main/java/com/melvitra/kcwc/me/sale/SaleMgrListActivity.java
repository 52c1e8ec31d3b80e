/*
 * Lists the user's owner-sale posts page by page and loads page 1 again on every resume and after
 * each successful action. The screen serves as the view of several presenters: of cancel, shelf,
 * exhibition-apply and post-delete results itself, and of remaining-booth answers through three
 * RemainView objects. Each RemainView opens a different screen once booths are left. Those three
 * read applyId, eventId, listId, needPay, orderSn and applyName when the answer arrives, so the
 * fields must hold the chosen row's values by then. page is the paging cursor shared by refresh,
 * load-more and the loader's callbacks.
 */
package com.melvitra.kcwc.me.sale;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BtnDataBean;
import com.melvitra.kcwc.mvp.model.ExhibitionApplyModel;
import com.melvitra.kcwc.mvp.model.GetRemainModel;
import com.melvitra.kcwc.mvp.model.PersonalSaleCarsApplyModel;
import com.melvitra.kcwc.mvp.model.SaleApplySatusCheckModel;
import com.melvitra.kcwc.mvp.model.SaleMgrModel;
import com.melvitra.kcwc.mvp.presenter.PersonalSaleActionPresenter;
import com.melvitra.kcwc.mvp.view.CancelApplyView;
import com.melvitra.kcwc.mvp.view.ExhibitionApplyView;
import com.melvitra.kcwc.mvp.view.GetRemainView;
import com.melvitra.kcwc.mvp.view.PersonalSaleActionView;
import com.melvitra.kcwc.mvp.view.TopicDataView;
import com.melvitra.kcwc.see.sale.release.ExhibitionApplyActivity;
import com.melvitra.kcwc.see.sale.release.OrderPayActivity;
import com.melvitra.kcwc.see.sale.release.SelectExhibitionPosActivity;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.LoadingObserver;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.NotitleContentOneBtnDialog;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * My owner-sale posts with their exhibition applications ("我的自售"). Each row shows the post, its
 * application and the action buttons the server sends for it; the row listeners
 * (ApplyButtonClickListener and the others in this package) read the adapter's context and
 * activity and write the chosen application's ids into the fields below.
 */
public class SaleMgrListActivity extends BaseActivity implements CancelApplyView, PersonalSaleActionView,
        ExhibitionApplyView, TopicDataView<Object> {

    int applyId;
    int eventId;
    int listId;
    /**
     * 1 sends continue-apply to payment with orderSn; any other value falls through to applyName.
     */
    int needPay;
    String orderSn;
    /**
     * A valid text here sends continue-apply to booth selection, otherwise to the apply form.
     */
    String applyName;

    /**
     * Created and attached in setUpViews, with this screen as its view.
     */
    PersonalSaleActionPresenter shelfPresenter;

    private RecyclerView listView;
    private SaleMgrAdapter adapter;
    private List<SaleMgrModel.ListBean> items = new ArrayList<>();
    /**
     * 1-based; onData replaces the list when it is 1 and appends otherwise.
     */
    private int page = 1;

    /** 变更展位: with booths left, opens booth selection for applyId. */
    GetRemainView remainView = new RemainView() {
        @Override
        void onRemain() {
            // SelectExhibitionPosActivity gets the application under "id".
            Intent intent = new Intent(mContext, SelectExhibitionPosActivity.class);
            intent.putExtra("id", applyId);
            startActivity(intent);
        }
    };

    /** 重新申请: with booths left, opens the apply form in mode 3 for the post and event. */
    GetRemainView reapplyView = new RemainView() {
        @Override
        void onRemain() {
            Intent intent = new Intent(mContext, ExhibitionApplyActivity.class);
            // listId goes under "name", eventId under "id4" and the mode under "id", as
            // ExhibitionApplyActivity reads them; all the values come from the fields last written
            // by a row listener.
            intent.putExtra("name", listId);
            intent.putExtra("id4", eventId);
            intent.putExtra("id", 3);
            startActivity(intent);
        }
    };

    /** 继续申请: pays a pending order first, else picks a booth or fills in the form (mode 1). */
    GetRemainView continueApplyView = new RemainView() {
        @Override
        void onRemain() {
            Intent intent;
            // The order counts: needPay 1 goes to payment even when applyName is set, and only
            // then is applyName checked.
            if (needPay == 1) {
                intent = new Intent(mContext, OrderPayActivity.class);
                intent.putExtra("id", orderSn);
                intent.putExtra("id2", 1);
            } else if (TextUtil.isValidText(applyName)) {
                intent = new Intent(mContext, SelectExhibitionPosActivity.class);
                intent.putExtra("id", applyId);
                // -1 is passed under "name", where the reapply path puts a list id.
                intent.putExtra("name", -1);
            } else {
                // Without a pending payment or an applicant name, the form is opened with the
                // application id under "id3".
                intent = new Intent(mContext, ExhibitionApplyActivity.class);
                intent.putExtra("id3", applyId);
                intent.putExtra("id", 1);
            }
            startActivity(intent);
        }
    };

    /** 申请参展 result: this screen. */
    ExhibitionApplyView applyView = this;

    /** 帖子删除 result: this screen. */
    TopicDataView deleteView = this;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_mgr_list);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        titleTv.setText("我的自售");
    }

    @Override
    protected void setUpViews() {
        // The presenter exists before any row can be tapped; no list load starts here, because
        // onResume, which runs after onCreate, brings the first page.
        shelfPresenter = new PersonalSaleActionPresenter();
        shelfPresenter.attachView(this);
        initRefreshLayout(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // onError lowers page again if this load fails, so the next load-more retries the
                // same page.
                page++;
                loadPage();
                return true;
            }
        });
        // Sets up the empty view that onData shows or hides once each page has been merged.
        initEmptyView();
        listView = (RecyclerView) findViewById(R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SaleMgrAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Actions open other screens (apply, pay, edit); coming back shows their outcome.
        refresh();
    }

    /**
     * Setting page to 1 makes onData clear the list before adding, so every refresh starts clean.
     */
    private void refresh() {
        page = 1;
        loadPage();
    }

    /**
     * onData reads page when the answer arrives, not when the request is sent.
     */
    private void loadPage() {
        HttpClientUtil.subscribe(ServiceFactory.getSaleApplyService().getSaleMgrList(UserUtil.getToken(mContext), page),
                new LoadingObserver<SaleMgrModel>(this) {
                    @Override
                    protected void onData(SaleMgrModel data) {
                        if (page == 1) {
                            items.clear();
                        }
                        if (data.list != null) {
                            items.addAll(data.list);
                        }
                        adapter.notifyDataSetChanged();
                        // The empty layout is shown only when no rows are left after the merge.
                        if (mEmptyLayout != null) {
                            mEmptyLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed later page rolls page back; page 1 stays as it is, and the
                        // refresh animation stops before the base observer handles the error.
                        if (page > 1) {
                            page--;
                        }
                        stopRefreshAll();
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // The refresh animation is stopped here and in onError, not in onData.
                        super.onComplete();
                        stopRefreshAll();
                    }
                });
    }

    /**
     * A successful cancel reloads page 1 so the row shows its new state; a failure only shows the
     * server's message.
     */
    @Override
    public void cancelSuccess(String data) {
        ToastUtil.showToast(mContext, "取消成功");
        refresh();
    }

    @Override
    public void cancelFail(String error) {
        ToastUtil.showToast(mContext, error);
    }

    @Override
    public void getActionDeleteThread(Object object) {
        refresh();
    }

    @Override
    public void getActionOffShift(List<String> statuss, Object object) {
        ToastUtil.showToast(mContext, "下架成功");
        refresh();
    }

    /**
     * The screen shows nothing for this result.
     */
    @Override
    public void getApplyListSuccess(Object object) {
    }

    /**
     * The screen shows nothing for this result; only a failed check shows its message.
     */
    @Override
    public void getStatusSuccess(SaleApplySatusCheckModel data) {
    }

    @Override
    public void getStatusFail(int statusCode, String statusMessage) {
        ToastUtil.showToast(mContext, statusMessage);
    }

    @Override
    public void commitApplySuccess(ExhibitionApplyModel data) {
        ToastUtil.showToast(mContext, "申请成功");
        refresh();
    }

    @Override
    public void commitApplyFail(ExhibitionApplyModel data) {
        ToastUtil.showToast(mContext, data == null ? "申请失败" : data.statusMessage);
    }

    /**
     * Runs when a post is deleted: it confirms with a toast and loads page 1 again without the
     * deleted row.
     */
    @Override
    public void showData(Object data) {
        ToastUtil.showToast(mContext, "删除成功");
        refresh();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
    }

    /**
     * Asks for the remaining booths of the chosen event; onRemain runs only while booths are left.
     */
    abstract class RemainView implements GetRemainView {
        abstract void onRemain();

        @Override
        public void showGetRemain(GetRemainModel getRemain) {
            // data is the number of booths left: 2 runs onRemain; 0 or less shows a notice whose
            // OK button only closes it.
            if (getRemain.data > 0) {
                onRemain();
            } else {
                final NotitleContentOneBtnDialog dialog = new NotitleContentOneBtnDialog(mContext);
                dialog.setContent("该展会当前无剩余展位,\n请持续关注后续情况, \n有空余展位后可继续申请。");
                dialog.setListener(new NotitleContentOneBtnDialog.OkListener() {
                    @Override
                    public void onOk() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }

        @Override
        public void showGetRemain(GetRemainModel model, PersonalSaleCarsApplyModel.ListBean bean) {
            // The list bean is ignored; the answer is handled as in the single-argument form.
            showGetRemain(model);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
        }

        @Override
        public Context getContext() {
            // Presenters get the screen's context through this view.
            return mContext;
        }
    }

    /**
     * The rows. Its context and activity are what the row listeners of this package reach through
     * their parent field.
     */
    static class SaleMgrAdapter extends RecyclerView.Adapter<SaleMgrAdapter.Holder> {
        /**
         * Both fields hold the same screen; the row listeners use context to open screens and
         * activity to reach its fields and items.
         */
        final Context context;
        final SaleMgrListActivity activity;

        SaleMgrAdapter(SaleMgrListActivity activity) {
            this.activity = activity;
            this.context = activity;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_sale_mgr_list, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Reads the screen's items directly, so the row count and the rows always match the
            // list onData last merged.
            SaleMgrModel.ListBean bean = activity.items.get(position);
            holder.title.setText(bean.title);
            holder.itemView.setOnClickListener(new OpenDetailClickListener(this, bean));
            if (bean.apply != null) {
                holder.apply.setVisibility(View.VISIBLE);
                // With no event time only hall and park are shown: hall H, park P, date D, start S
                // and end E give "H/P  D S-E".
                String time = bean.apply.eventTime == null ? ""
                        : "  " + bean.apply.eventTime.date + " " + bean.apply.eventTime.start + "-" + bean.apply.eventTime.end;
                holder.apply.setText(bean.apply.hallName + "/" + bean.apply.parkName + time);
                holder.apply.setOnClickListener(new ExhibitionInfoClickListener(this, bean.apply));
            } else {
                holder.apply.setVisibility(View.GONE);
            }
            // Each button's id is its index in the list: ApplyButtonClickListener reads it back.
            holder.buttons.removeAllViews();
            // The old buttons were removed first because holders are reused; a row with no button
            // list gets no buttons.
            ArrayList<BtnDataBean> buttons = bean.buttons == null ? new ArrayList<BtnDataBean>() : bean.buttons;
            // One listener serves every button of the row and tells them apart by view id.
            ApplyButtonClickListener listener = new ApplyButtonClickListener(this, buttons, bean);
            for (int i = 0; i < buttons.size(); i++) {
                TextView button = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.item_sale_mgr_button, holder.buttons, false);
                button.setId(i);
                button.setText(buttons.get(i).nameBtn);
                button.setOnClickListener(listener);
                holder.buttons.addView(button);
            }
        }

        @Override
        public int getItemCount() {
            return activity.items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView apply;
            final LinearLayout buttons;

            /**
             * The three views are looked up once per holder and reused on every bind.
             */
            Holder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.sale_mgr_title);
                apply = (TextView) itemView.findViewById(R.id.sale_mgr_apply);
                buttons = (LinearLayout) itemView.findViewById(R.id.sale_mgr_buttons);
            }
        }
    }
}
