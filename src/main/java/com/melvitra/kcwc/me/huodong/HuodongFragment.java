/*
 * Shows one user's activities in one of two tabs, posted (tabType 0) or joined (tabType 1), and
 * fetches 10 items per page from UserHuoDongPersenter. The profile id, nickname and tab are set
 * through withParams before the view is built, and setupViews then requests page 1. Results come
 * back in showHData and are posted to a main-looper Handler. Message 1 appends or replaces the
 * adapter items, and message 2 redraws after a like. Item clicks index huoDongModel's list by
 * position, and the loading flag blocks further scroll-triggered requests until a result or an
 * error arrives.
 */
package com.melvitra.kcwc.me.huodong;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.huodong.HuodongAdapter;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.databinding.FragmentHuodongBinding;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.mvp.model.HomeUserInfo;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.model.huodong.HuoDongModel;
import com.melvitra.kcwc.mvp.model.huodong.HuoDongMsgModel;
import com.melvitra.kcwc.mvp.model.huodong.UerHuoDongView;
import com.melvitra.kcwc.mvp.model.huodong.UserHuoDongPersenter;
import com.melvitra.kcwc.mvp.presenter.PraisePresenter;
import com.melvitra.kcwc.mvp.view.PraisePresenterView;
import com.melvitra.kcwc.posting.character.DynamicForwardActivity;
import com.melvitra.kcwc.seek.DynamicOperateHelper;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.List;


/**
 * Function: 活动
 */
public class HuodongFragment extends BaseFragment implements View.OnClickListener, UerHuoDongView, PraisePresenterView {


    private FragmentHuodongBinding binding;
    private HuodongAdapter adapter;
    private UserHuoDongPersenter huoDongPresenter;
    /**
     * This empty list is given to the adapter when it is built. Later items reach the adapter only
     * through updateItems and resetItems.
     */
    private List<HuoDongMsgModel> msgList = new ArrayList<>();
    private int tabType = 0; // 0:他发布的，1：他参与的
    /**
     * Id of the profile being shown, not the signed-in user's. It is sent as the second request
     * argument and parsed as an int when sharing from the posted tab.
     */
    String userId = "";
    String nickname = "";
    /**
     * Null until the first page arrives. It is replaced by first-page loads and used as the
     * position index for every item click.
     */
    HuoDongModel huoDongModel;
    PraisePresenter praisePresenter;
    DynamicOperateHelper operateHelper;


    /**
     * Must run before initView, because setupViews requests data using tabType and userId. Returns
     * this so it can be chained after the constructor.
     */
    public HuodongFragment withParams(String userId, String nickname, int tabType) {
        this.userId = userId;
        this.nickname = nickname;
        this.tabType = tabType;

        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huodong;
    }

    @Override
    protected void initView() {

        setupViews();
    }

    @Override
    protected void updateData() {

    }

    @Override
    public CharSequence getFragmentTitle() {
        return tabType == 0 ? "Ta发布的" : "Ta参与的";
    }


    @Override
    public void onActivityCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Relies on binding having been set by setupViews already. Otherwise the setSelected calls
        // below would have no view to act on.
        super.onActivityCreated(savedInstanceState);

        // The tab matching the tabType set by withParams is marked selected here.
        binding.joinTagBtn.setSelected(tabType == 1);
        binding.postedTagBtn.setSelected(tabType == 0);
        praisePresenter = new PraisePresenter();
        praisePresenter.attachView(this);
    }

    private void setupViews() {

        operateHelper=new DynamicOperateHelper(getActivity());
        operateHelper.attachPresenters();
        // convertView must already be inflated from the layout returned by getLayoutId, or the
        // binding will be null.
        binding = DataBindingUtil.bind(convertView);
        adapter = new HuodongAdapter(getActivity(), msgList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.huoDongRecycler.setLayoutManager(linearLayoutManager);
        binding.huoDongRecycler.setAdapter(adapter);

        binding.joinTagBtn.setOnClickListener(this);
        binding.postedTagBtn.setOnClickListener(this);

        huoDongPresenter = new UserHuoDongPersenter();
        huoDongPresenter.attachView(this);
        // page is still 1 here, so the first request always fetches the first page of the current
        // tab.
        requestData(tabType, page);

        bindListeners();
    }

    /**
     * Last page that loaded with content during load-more. It only changes in showHData and when a
     * tab is clicked.
     */
    private int page = 1;
    /**
     * Stays true after the first load-more until a tab is clicked, so it decides whether message 1
     * appends to or replaces the list.
     */
    private boolean loadingMore = false;
    /**
     * Guards the scroll listener: it is set before a request and cleared in showHData or
     * showLoadingTasksError.
     */
    private boolean loading = false;

    private void bindListeners() {

        adapter.setOnActionListener(new HuodongAdapter.OnHuodongActionListener() {
            @Override
            public void onItemAction(int pos, View v) {

                switch (v.getId()) {
                    case R.id.huo_dong_enter_btn:
                    case R.id.huo_dong_icon://活动报名或查看

                        // pos indexes huoDongModel's list, so it must match the rows the adapter
                        // currently shows.
                        CommonWebActivity.startWebPage(getActivity(), "报名", "http://events.example/#/funly/show/"+ huoDongModel.getList().get(pos).getId());
                        break;
                    case R.id.huodong_comment_btn://评论

                        CommonWebActivity.startWebPage(getActivity(), "报名", "http://events.example/#/funly/show/"+ huoDongModel.getList().get(pos).getId());
                        break;
                    case R.id.huodong_like_btn://点赞

                        // The local userId holds the signed-in token and hides the profile-id
                        // field within this case.
                        String userId= UserUtil.getToken(mContext);
                        // The event id becomes a String through concatenation. pos is passed back
                        // to doPraseSuccess so the right row gets updated.
                        praisePresenter.executePraise(huoDongModel.getList().get(pos).getEvent_id()+"",userId,pos);
                        Toast.makeText(getActivity(), "like: " + pos, Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.more_btn://更多

                        prepareShare(pos);
                        // prepareShare starts from a new item, so this value does not carry over
                        // to later shares.
                        shareItem.relation  = "already_concern";
                        Logger.log("pos ===" + pos);

                        break;
                    case R.id.huodong_share_btn://分享

                        // Builds a fresh shareItem for this row and hands it to the forward
                        // screen.
                        prepareShare(pos);
                        DynamicForwardActivity.start(getActivity(),shareItem);
                        break;
                    default:

                        break;
                }
            }
        });

        // RecyclerView's scroll listener works on every API level.
        binding.huoDongRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 滑到底部时加载下一页
                if (!loading && !recyclerView.canScrollVertically(0)) {
                    // onScrolled fires many times per gesture, so setting the flag before the
                    // request stops duplicate next-page requests.
                    loading = true;
                    loadNextPage();
                }
            }
        });


    }

    private void loadNextPage() {
        // page is not advanced here. showHData raises it only when the page has content, so if
        // page 3 is loaded and page 4 comes back empty, page stays 3 and the next scroll asks for
        // page 4 again.
        int nextPage = page + 1;
        loadingMore = true;
        // The progress bar is hidden again in showHData or showLoadingTasksError.
        binding.progress.setVisibility(View.VISIBLE);
        requestData(tabType, nextPage);
    }

    /**
     * Replaced with a new instance by every share.
     */
    HomeListItem shareItem = new HomeListItem();

    /**
     * Copies the event id, title and author of the row at pos into a new HomeListItem. On the
     * posted tab the author is this profile, and on the joined tab it is the row's own userinfo.
     * When tabType is 0, userId must be a decimal int, because Integer.parseInt throws
     * NumberFormatException otherwise.
     */
    public void prepareShare(int pos) {
        shareItem = new HomeListItem();
        shareItem.id = huoDongModel.getList().get(pos).getEvent_id();
        shareItem.user_info = new HomeUserInfo();
        if (tabType == 0) {
            shareItem.user_info.id = Integer.parseInt(userId);
            shareItem.user_info.nickname = nickname;
        } else {
            shareItem.user_info.id = huoDongModel.getList().get(pos).getUserinfo().getId();
            shareItem.user_info.nickname = huoDongModel.getList().get(pos).getUserinfo().getNickname();
        }

        HomeListItem.Attache attache = new HomeListItem.Attache();
        attache.source_model = "twitter";
        HomeListItem.Media media = new HomeListItem.Media();
        media.attache = attache;

        shareItem.media = media;

        // An empty at-user list is set rather than leaving the field unset.
        ArrayList<HomeListItem.AtUser> atUserList = new ArrayList<>();
        shareItem.at = atUserList;

        shareItem.content = huoDongModel.getList().get(pos).getTitle();

    }

    @Override
    public void onClick(View v) {
        // Each tab click resets page to 1 and loadingMore to false, so the next result replaces
        // the list. Clicking the selected tab again reloads its first page.
        switch (v.getId()) {
            case R.id.join_tag_btn: //他参与
                binding.joinTagBtn.setSelected(true);
                binding.postedTagBtn.setSelected(false);
                tabType = 1;
                page = 1;
                loadingMore = false;
                requestData(tabType, page);
                break;
            case R.id.posted_tag_btn: //他发布
                binding.joinTagBtn.setSelected(false);
                binding.postedTagBtn.setSelected(true);
                tabType = 0;
                page = 1;
                loadingMore = false;
                requestData(tabType, page);
                break;
        }

    }

    private void requestData(int tabType, int page) {
        // The signed-in token and the viewed profile id travel together. Page, page size ("10")
        // and tab are all sent as strings.
        String userId= UserUtil.getToken(getActivity());
        huoDongPresenter.getData(userId, this.userId, page + "", "10", tabType + "");
    }

    /**
     * Bound to the main looper so adapter updates run on the UI thread, whichever thread calls
     * showHData or doPraseSuccess.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    // 1 is a fetched page: it is appended or replaces the list, depending on
                    // loadingMore. A later page goes into the adapter's list, which is
                    // huoDongModel's list, so positions index every page loaded.
                    HuoDongModel fetched = (HuoDongModel) msg.getData().getSerializable("huodong");
                    if (!loadingMore || huoDongModel == null) {
                        huoDongModel = fetched;
                    }
                    adapter.updateItems(fetched.getList(), tabType, loadingMore);
                    break;
                case 2:
                    // After a like, message 2 carries huoDongModel, and resetItems redraws the
                    // whole list with the new praise state.
                    huoDongModel = (HuoDongModel) msg.getData().getSerializable("huodong");
                    adapter.resetItems(huoDongModel.getList(), tabType);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void showHData(HomePageBean theResult) {

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {
        // Clearing loading lets the next scroll to the bottom retry. page is unchanged, so the
        // same next page is requested again.
        binding.progress.setVisibility(View.GONE);
        loading = false;
    }

    @Override
    public void showHData(HuoDongModel theResult) {
        loading = false;
        Log.i("aaaa", "--->model： " + theResult.toString());
        binding.progress.setVisibility(View.GONE);
        // Only a non-empty load-more result advances page. For example, from page 2, a fetch of
        // page 3 with 10 items sets page to 3, while first-page loads leave page at 1.
        if (loadingMore && theResult.getList() != null && theResult.getList().size() != 0) {
            page++;
        }

        // The result is wrapped under the key "huodong" so the Handler can read it back on the
        // main thread.
        Message msg = new Message();
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putSerializable("huodong", theResult);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are created after construction, in setupViews and onActivityCreated, so
        // each one is null-checked before it is detached.
        if (huoDongPresenter != null) {
            huoDongPresenter.detachView();
        }
        if (praisePresenter != null) {
            praisePresenter.detachView();
        }
    }

    @Override
    public void doPraseSuccess(LikeBean likeBean,int pos) {

        // pos must still point to the row that was liked. is_praise is changed on the shared model
        // before message 2 redraws the list.
        huoDongModel.getList().get(pos).setIs_praise(likeBean.isPraise);
        Message msg = new Message();
        msg.what = 2;
        Bundle bundle = new Bundle();
        bundle.putSerializable("huodong", huoDongModel);
        msg.setData(bundle);
        handler.sendMessage(msg);
        
    }
}
