/*
 * A dialog fragment shown after a ticket pre-registration succeeds. It sets the title, the status
 * and a tip line with a highlighted menu path. It then asks the ticket service for success info
 * for one event id. If banners come back, it lists them in a RecyclerView whose items open their
 * jump URL in a web page. show35 passes the event id through the arguments Bundle, onCreate reads
 * it back, and initViews binds the layout, fills in the text and starts the request through the
 * inner Model, whose results reach the fragment only through the ResultListener callbacks.
 */
package com.melvitra.kcwc.ticket;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.databinding.ApplyTicketSuccessBinding;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.viewholder.OnPicWithWHHolder;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Banner;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.ticket.model.TicketSuccessInfo;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 报名成功
 */
public class ApplyTicketSuccessFragment extends BaseDialogFragment {

    private final int layoutId = R.layout.activity_apply_ticket_success;
    int eventId;

    /**
     * Stores the event id under "event_id" and shows the dialog under a fixed tag; onCreate reads
     * the same key back before initViews uses it.
     */
    public static void show35(FragmentManager fm,int eventid){
        ApplyTicketSuccessFragment fragment = new ApplyTicketSuccessFragment();
        Bundle args = new Bundle();
        args.putInt("event_id",eventid);
        fragment.setArguments(args);

        fragment.show(fm, "ApplyTicketSuccessFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, eventId keeps its default of 0, and that 0 is what initViews later
        // sends in the request.
        if(args == null){
            return;
        }
        eventId = args.getInt("event_id");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return layoutId;
    }

    @Override
    protected void initViews() {
        // binding must be assigned before setTipsText and the later showBanners, because both read
        // views from it.
        binding = DataBindingUtil.bind(rootView);
        binding.setFragment(this);
        setTipsText();

        model = new Model(this);
        // Only onValue acts here. Messages sent to onText are dropped, so the banner list is
        // simply not filled. These include an empty response, a non-zero status and a network
        // error.
        model.applyTicketSuccessInfo(eventId, new ResultListener<TicketSuccessInfo>() {
            @Override
            public void onText(String result) {

            }

            @Override
            public void onValue(TicketSuccessInfo value) {

                showBanners(value);
            }

            @Override
            public void onFailure(String error) {

            }

        });
    }

    private void showBanners(TicketSuccessInfo value) {
        if(value == null){
            return;
        }

        // An empty banner list returns early and never calls setVisible on bannerList.
        if(ListUtils.isListEmpty(value.banner)){
            return;
        }

        // Test images are added only after the emptiness check, so they never show alone. The same
        // Banner object is appended twice, giving two extra items.
        if(AppConfig.isTestEnvironment()){
            Banner cover = new Banner();
            cover.image = AppConfig.getTestImageUrl();

            value.banner.add(cover);
            value.banner.add(cover);
        }

        // 内容部分
        itemOffset = ToastUtil.dpToPx(getActivity(),10.0f);

        ViewUtil.setVisible(binding.bannerList);

        HeaderAndFooterAdapter pictureAdapter = new HeaderAndFooterAdapter();
        // 注册holder
        OnPicWithWHHolder.register(pictureAdapter);

        pictureAdapter.setItemClickListener(OnPicWithWHHolder.PicItem.class, new HeaderAndFooterAdapter.ItemClickListener() {
            @Override
            public void onClick(Object item) {
                onPicClicked((OnPicWithWHHolder.PicItem)item);
            }
            private void onPicClicked(OnPicWithWHHolder.PicItem item) {
                // Casts each clicked item back to the Banner it was built from. A blank jumpUrl
                // means the click does nothing, and the banner name becomes the page title.
                Banner ad = (Banner) item.source;
                if (ad != null) {
                    if (HtmlFontUtil.isBlankText(ad.jumpUrl)) {
                        return;
                    }
                    CommonWebActivity.startWebPageAutoTitle(getActivity(),
                            ad.name,
                            ad.jumpUrl, true);
                }

            }

        });

        pictureAdapter.getItems().addAll(OnPicWithWHHolder.toPicItems(value.banner));

        binding.bannerList.setAdapter(pictureAdapter);

        // Gives every item, the first one included, a top gap of itemOffset. Each call to
        // showBanners adds another decoration to the same list.
        binding.bannerList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, itemOffset, 0, 0);
            }
        });
    }

    int itemOffset;
    ApplyTicketSuccessBinding binding;

    // 设置提示文字
    private void setTipsText() {
        // The highlight works only if keyword appears literally inside text, so the two strings
        // must change together.
        String text = "可到“我的>门票>我的”中查看申请进度";
        String keyword = "我的>门票>我的";
        binding.tipsText.setText(TextUtil.highlightKeywordColor(text, keyword, getResources().getColor(R.color.bg_10)));
        ViewUtil.setTextShow(binding.titleText, "恭喜你！预报名成功");
        ViewUtil.setTextShow(binding.statusText, "预报名成功");
        binding.extraView.setVisibility(View.GONE);
    }

    /**
     * Opens the ticket list, then finishes the host activity, which closes this dialog along with
     * it.
     */
    public void goToTicketList(){
        ToastUtil.startActivity(context,TicketActivity.class);
        getActivity().finish();
    }

    public void close() {
        getActivity().finish();
    }

    Model model;

    public class Model extends BaseModel {

        public Model(Fragment fragment) {
            super(fragment);
        }

        /**
         * The token is read once, when Model is constructed from the fragment.
         */
        public String token = UserUtil.getToken(mActivity);
        public String event_id;

        public void applyTicketSuccessInfo(int eventId, final ResultListener<TicketSuccessInfo> callback) {
            // event_id is set here as a string before buildParamsMap runs on the next line.
            this.event_id=String.valueOf(eventId);
            HttpClientUtil.subscribe(ServiceFactory.getTicketService().applyTicketSuccessInfo(buildParamsMap()), new Observer<ResponseMessage<TicketSuccessInfo>>() {

                private void handleResponse(ResponseMessage<TicketSuccessInfo> response) {
                    // Success needs both statusCode 0 and non-null data. Otherwise a text message
                    // goes to onText, and onValue is never called.
                    if (response.statusCode == 0) {
                        if (response.data == null) {
                            callback.onText("网络错误，数据为空");
                            return;
                        }
                        callback.onValue(response.data);
                    } else {
                        callback.onText(response.statusMessage);
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Keeps the subscription in the base model's mSubscriptions collection.
                    mSubscriptions.add(d);
                }

                @Override
                public void onError(Throwable e) {
                    // The exception message goes to onText as it is and may be null.
                    e.printStackTrace();
                    callback.onText(e.getMessage());
                }

                @Override
                public void onNext(ResponseMessage<TicketSuccessInfo> response) {
                    handleResponse(response);
                }
            });

        }

    }
}
