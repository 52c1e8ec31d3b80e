/*
 * Shows a red packet group: a header with title, welcome text and an ad, then a list of red
 * packets that ends in a footer row. The data arrives either ready-made in the launching Intent or
 * from the presenter, which the anonymous page loader drives. The loader's getPageItems stores the
 * response in listBean and binds the header, and onSuccess, onFailed and onPageEmpty pass the
 * items to setListData. listBean is shared state read by the header, the rule dialog and the item
 * click handlers. A loginSuccess event on the RxBus makes the loader refresh, and onDestroy
 * removes that subscription and the presenter.
 */
package com.melvitra.kcwc.redpacknew.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.SpaceItemDecoration;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.RedPacketListBinding;
import com.melvitra.kcwc.redpacknew.list.loader.RedPacketListDataAdapter;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketItemModel;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketListBean;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketListFooterConfig;
import com.melvitra.kcwc.redpacknew.list.presenter.RedPacketListPresenter;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RedPacketListActivity extends DbBaseActivity<RedPacketListBinding> {

    /**
     * Passed to the request as its first argument; replaced by the bean's redpack_group_id when
     * the Intent carries a bean.
     */
    String groupId;
    String distributeId;
    RedPacketListAdapter adapter;
    RedPacketListPresenter presenter;
    RedPacketListBean listBean;

    /**
     * One footer instance, reused by every setListData call and always the last entry of the
     * adapter's list.
     */
    RedPacketListFooterConfig footerConfig = new RedPacketListFooterConfig();

    /**
     * Kept so unsubscribeLogin can hand the same Observable back to RxBus.removeSubject; null once
     * removed.
     */
    Observable<Object> loginSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the ids and any passed bean are already set when the
        // superclass's setup starts; refreshData, reached from initViews, reads listBean.
        readIntent();
        super.onCreate(savedInstanceState);

        subscribeLogin();
    }

    private void subscribeLogin() {
        loginSubscription =
                RxBus.getInstance().observe("loginSuccess");
        loginSubscription.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Every loginSuccess event reloads the list through the page loader.
                pageLoader.refresh();
            }
        });
    }

    private void unsubscribeLogin() {
        if (loginSubscription != null) {
            RxBus.getInstance()
                    .removeSubject("loginSuccess",
                            loginSubscription);
            // Cleared so a second call does nothing.
            loginSubscription = null;
        }
    }

    @Override
    protected int getLayoutId(Bundle b) {
        return R.layout.activity_redpacket_list;
    }

    @Override
    protected void initViews(Bundle b) {
        presenter = new RedPacketListPresenter();
        // The presenter gets the page loader as its view, not the activity, and reports results
        // and loading state back through it.
        presenter.bindView(pageLoader);

        adapter = new RedPacketListAdapter();

        binding.rvContent.setFocusable(false);
        // A one-column grid, which lays the rows out as a vertical list.
        binding.rvContent.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        binding.rvContent.addItemDecoration(
                new SpaceItemDecoration(
                        getResources().getDimensionPixelOffset(R.dimen.dp15)
                )
        );
        binding.rvContent.setAdapter(adapter);

        // args[0] is the item and args[1] its position, as RedPacketItemView sends them. Both
        // branches open the same launch screen with the trigger id and listBean's distribute_id,
        // so listBean must be set before any row can be clicked.
        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int what, Object... args) {
                // 2: open button of an item, 1: click on the item itself
                if (what == 2) {
                    openRedPacket(((RedPacketItemModel) args[0]), (int) args[1]);
                }else if (what == 1) {
                    RedPacketItemModel item = (RedPacketItemModel) args[0];
                    ModuleNavigator.openRedPacketLaunch(getContext(), item.redpack_trigger_id, listBean.distribute_id, true);
                }
            }
        });

        binding.btnRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRuleDialog();
            }
        });

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        refreshData();
    }

    /**
     * With a bean from the Intent, the header and list are bound at once and no request is made.
     * Otherwise the page loader refreshes, and its onRequst override asks the presenter to load.
     */
    private void refreshData() {
        if (listBean != null) {
            bindHeader();
            setListData(listBean.redpack_lists);
        }else {
            pageLoader.refresh();
        }
    }

    private void showRuleDialog() {
        // Nothing to show until a bean has arrived, either from the Intent or from the first
        // response.
        if (listBean == null) {
            return;
        }
        NotifyDialog.newBuilder(this)
                .setTitle("活动规则")
                .setMessage(listBean.regular)
                .setContent("知道了")
                .useAlternateLayout()
                .build2().show();
    }

    private void readIntent() {
        Intent it = getIntent();
        groupId = it.getStringExtra("id");
        distributeId = it.getStringExtra("id2");
        // A passed bean wins over the id extras. startWithBean sets only "data", so both ids come
        // from the bean; start sets "id" and "id2" and leaves listBean null.
        if (it.hasExtra("data")) {
            listBean = (RedPacketListBean) it.getSerializableExtra("data");
            groupId = listBean.redpack_group_id;
            distributeId = listBean.distribute_id;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed and the RxBus subscription dropped before the superclass
        // tears down.
        destoryPresenter(presenter);
        unsubscribeLogin();
        super.onDestroy();
    }

    /**
     * position is not used; the item alone decides what opens.
     */
    private void openRedPacket(RedPacketItemModel model, int position) {
        ModuleNavigator.openRedPacketLaunch(getContext(), model.redpack_trigger_id, listBean.distribute_id, true);
    }


    @Override
    protected void initMorePointActiondata() {

    }

    @Override
    protected void deleteAction(int objectId) {

    }


    private void bindHeader() {
        binding.tvTitle.setText(listBean.title);
        binding.tvWelcome.setText(listBean.welcome_screen);
        binding.tvAdDesc.setText(listBean.ad_screen);
        // ad_logo is made into a full URL and loaded centre-cropped as a bitmap, with the default
        // cover shown until it arrives.
        Glide.with(mContext).load(ImageUrlUtil.getFullUrl(listBean.ad_logo)).asBitmap().placeholder(R.drawable.img_default_cover).centerCrop().into(binding.ivAd);

        // The listener reads listBean when it is clicked, so it opens the ad_url of the latest
        // bean.
        binding.ivAd.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                CommonWebActivity.startWebPageAutoTitle(mContext, "", listBean.ad_url, true);
            }
        });
    }

    /**
     * Rebuilds the whole list from one page: the items, if any, then the footer. For example,
     * three items give four entries with the footer last and empty false. Null or an empty list
     * gives only the footer with empty true, which makes it show its empty view.
     */
    private void setListData(List<RedPacketItemModel> data) {
        List dataList = new ArrayList();
        // The footer's statement line shows listBean.org_name, or null while no bean is loaded.
        footerConfig.setInterpretationProprietorship(listBean != null ? listBean.org_name : null);
        if (ListUtils.isEmpty(data)) {
            footerConfig.setEmpty(true);
        }else {
            footerConfig.setEmpty(false);
            dataList.addAll(data);
        }
        dataList.add(footerConfig);
        adapter.setList(dataList);
        // The list is replaced wholesale, so a full redraw is signalled rather than per-item
        // changes.
        adapter.notifyDataSetChanged();
    }

    /**
     * Created as a field initializer, before onCreate, so subscribeLogin and initViews can already
     * use it.
     */
    private RedPacketListDataAdapter pageLoader = new RedPacketListDataAdapter() {
        @Override
        public List adaptData(Object data) {
            // The raw response is cast to the bean; getPageItems below stores it and binds the
            // header on page 1.
            return getPageItems((RedPacketListBean) data);
        }

        @Override
        public void setLoadingIndicator(boolean loading) {
            showLoadingIndicator(loading);
        }

        @Override
        public void showLoadingTasksError() {
            ToastUtil.show(mContext, "网络加载失败");
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void onRequst(int p) {
            // The page number p is not sent: every request asks for the whole group by groupId and
            // distributeId.
            presenter.loadList(groupId, distributeId);
        }

        @Override
        public void onSuccess(List<RedPacketItemModel> replace, List<RedPacketItemModel> pageItems) {
            // Shows this page's items in place of the current list.
            setListData(pageItems);
        }

        @Override
        public void onFailed(String code, String message) {
            ToastUtil.show(mContext, message);
            // A failed first page clears the list to just the empty footer; a failure on a later
            // page leaves the list as it is.
            if (curPage == 1) {
                setListData(null);
            }
        }

        @Override
        public List<RedPacketItemModel> getPageItems(RedPacketListBean data) {
            // Stored before the items are returned, so the click handlers and the rule dialog read
            // this response.
            listBean = data;
            if (getCurPage() == 1) {
                bindHeader();
            }
            return super.getPageItems(data);
        }

        @Override
        public void prepare() {

        }

        // An empty first page shows the empty footer; on a later page, a toast only says there is
        // no more data.
        @Override
        public void onPageEmpty(int curPage, List<RedPacketItemModel> pageItems) {
            if (curPage == 1) {
                setListData(null);
            }else {
                ToastUtil.show(mContext, "没有更多数据~");
            }
        }
    };

    public static void start(Context context, String id1, String id2) {
        Intent it = new Intent(context, RedPacketListActivity.class);
        it.putExtra("id", id1);
        it.putExtra("id2", id2);
        context.startActivity(it);
    }

    /**
     * Starts the screen with the bean already loaded, so refreshData binds it without a request.
     */
    public static void startWithBean(Context context, RedPacketListBean bean) {
        Intent it = new Intent(context, RedPacketListActivity.class);
        it.putExtra("data", bean);
        context.startActivity(it);
    }
}
