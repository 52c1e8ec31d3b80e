/*
 * Shows the detail of a resale car listing that has been removed: brand, owner avatar, a two-image
 * banner, year and mileage, price and a contact phone. onCreate reads the listing id ("id") and
 * the detail id ("id2") from the intent, and setUpViews finds the views and attaches five
 * presenters. Every onResume reloads the detail, which returns through showData into bindDetail.
 * Share-board actions (delete, report, collect) become presenter requests whose results arrive in
 * the anonymous view objects: a favorite change reloads the detail, and a successful delete closes
 * the screen. onDestroy detaches every presenter that was created.
 */
package com.melvitra.kcwc.see.sale.release;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.DeleteSaleDetailModel;
import com.melvitra.kcwc.mvp.model.MiddleCallModel;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.MiddleCallPresenter;
import com.melvitra.kcwc.mvp.presenter.OwnerSalePresenter;
import com.melvitra.kcwc.mvp.presenter.TopicDataPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicOperatorPresenter;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.MiddleCallView;
import com.melvitra.kcwc.mvp.view.OwnerSaleDataView;
import com.melvitra.kcwc.mvp.view.TopicDataView;
import com.melvitra.kcwc.mvp.view.TopicOperatorView;
import com.melvitra.kcwc.posting.PublishEssayActivity;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.share.event.NoOpActionListener;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.channel.ForwardFactory;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.bannerview.Banner;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;
import com.melvitra.kcwc.view.bannerview.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *  车卖界面_转卖_已削除
 * */
public class SaleDetailDeleteActivity extends BaseActivity implements MiddleCallView, OwnerSaleDataView {

    /**
     * Title-bar action view, stored in titleBarCallback and hidden there; bindDetail sets its
     * visibility again on each load.
     */
    private FunctionView shareView;

    private SimpleDraweeView brandLogoView;
    private SimpleDraweeView avatarView;
    private TextView brandNameView;

    private Banner banner;
    private TextView carNameView;
    private TextView yearKmView;
    private TextView priceView;

    private TextView nameView;   //联系人姓名

    private TextView detailCallView;   //详情电话
    private LinearLayout bottomLayout;

    private OwnerSalePresenter ownerSalePresenter;

    private FavorPresenter favorPresenter;

    /**
     * Listing id from the "id" extra, -1 when absent; it keys the report check, the delete request
     * and the forward source.
     */
    private int saleId;
    /**
     * Detail id from the "id2" extra, -1 when absent; it is sent as text to loadDeleteDetail, so a
     * missing extra requests "-1".
     */
    private int deleteDetailId;
    private TopicOperatorPresenter topicOperatorPresenter;

    /**
     * Null until the first bindDetail; share() checks for this, but reportView and toggleFavorite
     * read it directly, so they depend on a detail having loaded.
     */
    private DeleteSaleDetailModel saleDetail;
    /**
     * Copied from the loaded detail in bindDetail and read by the bottom bar's click handler.
     */
    private String applyPhone;
    private TopicDataPresenter topicDataPresenter;

    /**
     * The share board's forward: the listing is sent as a "goods" source.
     */
    private CommonBoardShare2.BoardAction forwardAction = new CommonBoardShare2.BoardAction() {
        @Override
        public void run() {
            // Forwards the listing as an essay, with saleId as the source under type "goods".
            ForwardFactory.newEssayForward().setSource(saleId, "goods").forward(mContext);
        }
    };

    /**
     * Collect and uncollect both call toggleFavorite, which chooses add or cancel from
     * favoriteState rather than from the action that was tapped.
     */
    private NoOpActionListener shareListener = new NoOpActionListener() {
        @Override
        public void delete() {
            deleteThread();
        }

        @Override
        public void report() {
            checkReport();
        }

        @Override
        public void collect() {
            toggleFavorite();
        }

        @Override
        public void uncollect() {
            toggleFavorite();
        }
    };

    private TopicOperatorView<DataItem> reportView = new TopicOperatorView<DataItem>() {
        @Override
        public void showData(DataItem data) {
            // count is the number of reports this user already has on the listing; zero opens the
            // report screen with the id and a title of the form "@nickname: ", any other count
            // only shows a toast.
            if (data.count == 0) {
                Map<String, String> map = new HashMap<>();
                map.put("id", "" + saleId);
                map.put("title","@" + saleDetail.nickname + ": " );
                ToastUtil.startActivity(mContext, map, TopicReportActivity.class);
            } else {
                ToastUtil.showToast(mContext, "您已举报过该帖!");
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };
    /**
     * 0 means not favorited and 1 means favorited; only the favoriteView callbacks change it, and
     * because it starts at 0 the first toggle sends an add.
     */
    private int favoriteState = 0;
    private FavoriteView favoriteView = new FavoriteView() {


        @Override
        public void addFavoriteSuccess(Object data) {
            // Reloads the detail with the same id and token as onResume, so the screen reflects
            // the new favorite state.
            favoriteState = 1;
            ToastUtil.showToast(getContext(), "收藏成功");
            ownerSalePresenter.loadDeleteDetail("" + deleteDetailId, UserUtil.getToken(mContext));
        }

        @Override
        public void cancelFavorite(Object data) {
            favoriteState = 0;
            ToastUtil.showToast(getContext(), "取消收藏");
            ownerSalePresenter.loadDeleteDetail("" + deleteDetailId, UserUtil.getToken(mContext));
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            dismissLoadingDialog();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    private TopicDataView topicDataView = new TopicDataView() {
        @Override
        public void showData(Object data) {

            // The delete request succeeded, so this screen no longer has anything to show and
            // closes.
            ToastUtil.showToast(mContext, "删除成功!");
            finish();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {

            dismissLoadingDialog();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    @Override
    public void showData(Object data) {
        // Results from OwnerSalePresenter arrive here and are cast to the removed-listing detail
        // model.
        bindDetail((DeleteSaleDetailModel) data);
    }
    /**
     * Attached in setUpViews; its results come back through getMiddleCallSuccess and
     * getMiddleCallFail.
     */
    MiddleCallPresenter middleCallPresenter;
    @Override
    protected void setUpViews() {

        brandLogoView = (SimpleDraweeView) findViewById(R.id.brandLogoSdv);
        avatarView = (SimpleDraweeView) findViewById(R.id.avatarSdv);
        brandNameView = (TextView) findViewById(R.id.brandNameTv);
        banner = (Banner) findViewById(R.id.banner);
        carNameView = (TextView) findViewById(R.id.carNameTv);
        yearKmView = (TextView) findViewById(R.id.yearKmTv);
        priceView = (TextView) findViewById(R.id.priceTv);
        nameView = (TextView) findViewById(R.id.nameTv);
        detailCallView = (TextView) findViewById(R.id.detailCall);
        bottomLayout = (LinearLayout) findViewById(R.id.bottomLl);

        // Dials applyPhone only when it is valid text; bindDetail also hides this bar when there
        // is no valid phone.
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtil.isValidText(applyPhone)) {
                    PhoneUtil2.callPhone(SaleDetailDeleteActivity.this, applyPhone);
                }
            }
        });

        // onResume calls ownerSalePresenter, so these presenters must be created and attached
        // before the first onResume.
        ownerSalePresenter = new OwnerSalePresenter();
        ownerSalePresenter.attachView(this);
        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(favoriteView);

        topicDataPresenter = new TopicDataPresenter();
        topicDataPresenter.attachView(topicDataView);

        topicOperatorPresenter = new TopicOperatorPresenter();
        topicOperatorPresenter.attachView(reportView);
        middleCallPresenter =new MiddleCallPresenter();
        middleCallPresenter.attachView(this);
    }

    @Override
    public void getMiddleCallSuccess(MiddleCallModel.SecretBindDTOBean entity) {
        // Dials the SecretNo number returned by the presenter.
        PhoneUtil2.callPhone(mContext,entity.SecretNo);
    }

    @Override
    public void getMiddleCallFail(String code, String msg) {
        ToastUtil.showToast(mContext,msg);
    }

    @Override
    protected void titleBarCallback(ImageButton backView, FunctionView actionView, TextView titleView) {
        backEvent(backView);
        titleView.setText(R.string.sale_delete_detail);

        shareView = actionView;
        // Stays hidden until bindDetail decides what to do with it.
        shareView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        saleId = intent.getIntExtra("id", -1);
        deleteDetailId = intent.getIntExtra("id2", -1);
        // The extras are read before the layout is set, so both ids are ready when the views are
        // set up.
        setContentView(R.layout.activity_sale_detail_delete);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from the report screen, so the detail is
        // always refreshed.
        ownerSalePresenter.loadDeleteDetail("" + deleteDetailId, UserUtil.getToken(mContext));
    }

    private void checkReport() {
        Map<String, String> options = new HashMap<>();
        // The report check keys on saleId as a "thread" resource of vehicle type "car".
        options.put("resource_id", "" + saleId);
        options.put("resource_type", "thread");
        options.put("vehicle_type", "car");
        options.put("token", UserUtil.getToken(mContext));

        topicOperatorPresenter.isExistReport(options);
    }

    private void toggleFavorite() {
        Map<String, String> options = new HashMap();
        options.put("model", "goods");
        // The favorite uses the loaded detail's own id, not saleId, with model "goods" and type
        // "car".
        options.put("source_id", "" + saleDetail.id);
        options.put("title", "");
        options.put("type", "car");
        options.put("token", UserUtil.getToken(mContext));

        if (favoriteState == 1) {
            favorPresenter.cancelFavoriteData(options);
        } else {
            favorPresenter.addFavoriteData(options);
        }
    }

    private void deleteThread() {
        Map<String, String> options = new HashMap();
        // Deletes the thread identified by saleId; success is handled in topicDataView.
        options.put("thread_id", "" + saleId);
        options.put("token", UserUtil.getToken(mContext));
        topicDataPresenter.deleteTopic(options);
    }

    private void share() {
        // The share text needs the loaded detail, so before the first load only a loading toast is
        // shown.
        if (saleDetail == null) {
            ToastUtil.showToast(mContext, "数据正在加载中...");
            return;
        }

        String actionName = "";
        String title = actionName;
        List<AppConfig.FunctionItem> funcs = new ArrayList<>();
        AppConfig.FunctionItem func = null;

        String url = func.url;

        String imageUrl = AppConfig.UrlConfig.shareImageUrl;
        String desc = title;
        int descCount = desc.length();
        // descCount is measured before the swap, so an eventAddress that replaces an empty
        // description is not cut; a description of 80 characters is trimmed to its first 50.
        if (descCount == 0)   // 没有任何的描述 ,发送一个默认的内容
            desc = saleDetail.eventAddress;
        if (descCount >= 50)
            desc = desc.substring(0, 50);

        // The share board's action labels come from a string-array resource.
        String[] actionItems = mRes.getStringArray(R.array.app_actions_dynamic_other);

        ShareFactory.getInstance().setActions(actionItems).share(this, imageUrl, title, desc, url, forwardAction, shareListener);
    }

    public void bindDetail(DeleteSaleDetailModel data) {

        if (data == null) {
            return;
        }
        saleDetail = data;

        // Compares the listing owner's id, as text, with the current user's id. The view stays
        // hidden in both branches; only for another user's listing is it given the nav icon and a
        // click that opens share().
        if (("" + saleDetail.userId).equals(UserUtil.getUserIdString(getContext()))) {
            shareView.setVisibility(View.GONE);
        } else {
            shareView.setVisibility(View.GONE);
            shareView.setImageResource(R.drawable.global_nav_n);
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share();
                }
            });
        }

        // Brand logo and avatar are requested at 144 by 144 through getSizedImageUrl.
        int defW = 144, defH = 144;
        brandLogoView.setImageURI(Uri.parse(ImageUrlUtil.getSizedImageUrl(data.brandLogo, defW, defH)));
        avatarView.setImageURI(Uri.parse(ImageUrlUtil.getSizedImageUrl(data.avatar, defW, defH)));
        carNameView.setText(data.carName);
        brandNameView.setText(data.brandName);

        // The banner always has exactly two images: the exterior first, then the interior.
        List<String> images = new ArrayList<>();
        images.add(ImageUrlUtil.getImageUrl(data.carImageOut));
        images.add(ImageUrlUtil.getImageUrl(data.carImageIn));

        // The click handler is empty, so tapping the banner does nothing.
        banner.setImages(images).setImageLoader(new GlideImageLoader()).setOnBannerClickListener(new BannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        }).start();

        // For example, a roadHaul of 3.5 shows as "行驶里程：3.5万公里".
        yearKmView
                .setText("购买年份：" + data.buyYear + "年 行驶里程：" + data.roadHaul + "万公里");
        nameView.setText(data.nickname);

        // price must be numeric text, because Double.parseDouble throws on any other value.
        double priceNum = Double.parseDouble(data.price);

        String simplePriceNum = ToastUtil.formatNumber("" + data.price);
        // A price of "0" shows "面议"; any other value shows "￥" followed by the text from
        // ToastUtil.formatNumber.
        String price = priceNum == 0L ? "面议" : "￥" + simplePriceNum;
        priceView.setText(price);

        // When the phone is not valid text, the call bar is hidden rather than left empty.
        applyPhone = data.applyPhone;

        if (TextUtil.isValidText(applyPhone)) {
            detailCallView.setText(applyPhone);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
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
        // The activity itself serves as the context for OwnerSalePresenter and
        // MiddleCallPresenter.
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is detached only if it was created, so a teardown before setUpViews does
        // not fail.
        if (ownerSalePresenter != null)
            ownerSalePresenter.detachView();
        if (favorPresenter != null)
            favorPresenter.detachView();
        if (topicDataPresenter != null)
            topicDataPresenter.detachView();
        if (topicOperatorPresenter != null)
            topicOperatorPresenter.detachView();
        if (middleCallPresenter != null)
            middleCallPresenter.detachView();
    }
}
