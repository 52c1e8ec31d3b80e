/*
 * Shows two lists of experts, hot and recommended, filtered by a brand and a category that the
 * user can change. Both filters start at 0 and are passed together to the presenter's
 * getExpertList. The presenter answers through showHotlist and showRecomdlist, and each of those
 * makes its section visible and binds the rows. A new brand arrives as a CarBean on the RxBus
 * "select_brand" channel, while a new category comes back through onActivityResult. Either change
 * resets the inherited mPageIndex to 1 and refetches with both current filters, and a tap on a row
 * opens that expert's user page.
 */
package com.melvitra.kcwc.iask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectBrandIaskActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.IaskSearchExpertModel;
import com.melvitra.kcwc.mvp.presenter.FindExpertPresenter;
import com.melvitra.kcwc.mvp.view.FindExpertPresenterView;
import com.melvitra.kcwc.util.ViewTextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FindExpertActivity extends BaseActivity implements FindExpertPresenterView {
    private FindExpertPresenter presenter;
    private LinearLayout       cateLayout, brandLayout;
    /**
     * Category filter sent to getExpertList; it stays 0 until the category screen returns a
     * different id.
     */
    private int                cateId;
    /**
     * Brand filter; it stays 0 until a CarBean with another brandId arrives on the bus.
     */
    private int                brandId;
    /**
     * Kept so that onDestroy can end the bus subscription.
     */
    private Disposable         brandSubscription;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_findexpert);
        // The listener compares the incoming brand with the stored brandId, so choosing the
        // current brand again does nothing. For example, a CarBean with brandId 0 while brandId is
        // still 0 leaves the default label and sends no request. The listener also calls the
        // presenter that setUpViews creates.
        brandSubscription = RxBus.getInstance().observe("select_brand").subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o != null && o instanceof CarBean) {
                    CarBean item = (CarBean) o;
                    if (brandId != item.brandId) {
                        brandId = item.brandId;
                        ViewTextUtil.setText(brandLayout, item.brandName);
                        // The inherited page index goes back to 1 before the refetch, as it does
                        // on the category path.
                        mPageIndex = 1;
                        presenter.getExpertList(brandId, cateId);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so no later select_brand event reaches this finished
        // activity or its presenter.
        if (brandSubscription != null && !brandSubscription.isDisposed()) {
            brandSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void setUpViews() {
        cateLayout = (LinearLayout) findViewById(R.id.findexpert_cate);
        brandLayout = (LinearLayout) findViewById(R.id.findexpert_brand);
        // Default labels, shown until a category or a brand is picked.
        ViewTextUtil.setText(cateLayout, "分类");
        ViewTextUtil.setText(brandLayout, "品牌");
        cateLayout.setOnClickListener(this);
        brandLayout.setOnClickListener(this);
        presenter = new FindExpertPresenter();
        presenter.attachView(this);
        // The first load passes a literal 0 for the brand, which equals brandId's starting value,
        // along with the current cateId.
        presenter.getExpertList(0, cateId);
        // showHotlist and showRecomdlist use these four views directly, so they must be assigned
        // before those callbacks run.
        recomList = (NestFullListView) findViewById(R.id.findexpert_recomLv);
        hotLayout = findViewById(R.id.findexpert_hotLayout);
        recomLayout = findViewById(R.id.findexpert_recomLayout);
        hotList = (NestFullListView) findViewById(R.id.findexpert_hotLv);
    }

    @Override
    protected void titleBarCallback(ImageButton leftTitleBtn, FunctionView rightIconBtn, TextView rightTitleBtn) {
        backEvent(leftTitleBtn);
        rightTitleBtn.setText("找专家");
        rightIconBtn.setImageResource(R.drawable.nav_search_s);

        // The search icon opens IaskSearchActivity without passing either filter.
        rightIconBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), IaskSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Left empty, so loading, error and empty states reported by the presenter change nothing on
     * this screen.
     */
    @Override
    public void setLoadingIndicator(boolean show) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void showEmptyLayout() {

    }

    private NestFullListView recomList;
    private View             hotLayout, recomLayout;
    private NestFullListView hotList;

    @Override
    public void showHotlist(final ArrayList<IaskSearchExpertModel.IaskSearchExpertItem> items) {
        // The section becomes visible only once data arrives, and nothing in this class hides it
        // again.
        hotLayout.setVisibility(View.VISIBLE);
        // Rows are bound from items, which is final so that the item click listener below can read
        // the same list by index.
        hotList.setAdapter(new NestListAdapter<IaskSearchExpertModel.IaskSearchExpertItem>(R.layout.listitem_find_expert,
                items) {

            @Override
            public void onBind(int i, IaskSearchExpertModel.IaskSearchExpertItem item, NestViewHolder holder) {
                AvatarBadgeView avatarBadgeView = (AvatarBadgeView) holder.getView(R.id.iaskexpert_homeAvatarIv);
                avatarBadgeView.setAvatarUrl(item.avatar);
                // An is_verify of 1 shows the orange badge, and any other value calls hideGender
                // instead.
                if (item.is_verify == 1) {
                    avatarBadgeView.showVipOrange();
                } else {
                    avatarBadgeView.hideGender();
                }
                holder.setText(R.id.iaskexpert_homeNickNameTv, item.nickname);
                holder.setText(R.id.iaskexpert_homeTimeTv, item.authenticate);
                // Zero answers shows the waiting label; any other count gets the suffix, so 4
                // becomes "4条回答".
                if (item.answerCount == 0) {
                    holder.setText(R.id.iaskexpert_answerCountTv, "待回答");
                } else {
                    holder.setText(R.id.iaskexpert_answerCountTv, item.answerCount + "条回答");
                }
                ImageView viewById = (ImageView) holder.getView(R.id.iaskexpert_homeFellowIv);
                // An is_follow of 1 shows the followed image, and any other value shows the follow
                // image.
                if (item.is_follow == 1) {
                    viewById.setImageResource(R.drawable.btn_yiguanzhu);
                } else {
                    viewById.setImageResource(R.drawable.btn_guanzbu);
                }
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on follow only runs the login check; the follow state is not
                        // changed here.
                        UserUtil.checkLogin(getContext());
                    }
                });
            }
        });
        hotList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView nestFullListView, View view, int i) {
                Intent intent = new Intent(mContext, UserPageActivity.class);
                // Passes the expert id from the same list the adapter bound, taken at the tapped
                // index i.
                intent.putExtra("id", items.get(i).id);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void showRecomdlist(final ArrayList<IaskSearchExpertModel.IaskSearchExpertItem> items) {
        // Same row binding and click handling as showHotlist, applied to the recommended section.
        recomLayout.setVisibility(View.VISIBLE);
        recomList.setAdapter(new NestListAdapter<IaskSearchExpertModel.IaskSearchExpertItem>(
                R.layout.listitem_find_expert, items) {

            @Override
            public void onBind(int i, IaskSearchExpertModel.IaskSearchExpertItem item, NestViewHolder holder) {
                AvatarBadgeView avatarBadgeView = (AvatarBadgeView) holder.getView(R.id.iaskexpert_homeAvatarIv);
                avatarBadgeView.setAvatarUrl(item.avatar);
                if (item.is_verify == 1) {
                    avatarBadgeView.showVipOrange();
                } else {
                    avatarBadgeView.hideGender();
                }
                holder.setText(R.id.iaskexpert_homeNickNameTv, item.nickname);
                holder.setText(R.id.iaskexpert_homeTimeTv, item.authenticate);
                if (item.answerCount == 0) {
                    holder.setText(R.id.iaskexpert_answerCountTv, "待回答");
                } else {
                    holder.setText(R.id.iaskexpert_answerCountTv, item.answerCount + "条回答");
                }
                ImageView viewById = (ImageView) holder.getView(R.id.iaskexpert_homeFellowIv);
                if (item.is_follow == 1) {
                    viewById.setImageResource(R.drawable.btn_yiguanzhu);
                } else {
                    viewById.setImageResource(R.drawable.btn_guanzbu);
                }
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserUtil.checkLogin(getContext());
                    }
                });
            }
        });
        recomList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView nestFullListView, View view, int i) {
                Intent intent = new Intent(mContext, UserPageActivity.class);
                intent.putExtra("id", items.get(i).id);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // params is filled and used only in the brand branch.
        Map<String, Serializable> params = new HashMap<>();
        switch (v.getId()) {
            case R.id.findexpert_brand:
                // has_infinite and module_type go to SelectBrandIaskActivity through
                // ToastUtil.startActivity, and a shared value marks the selection mode as brand.
                // No result is read back for this launch; the chosen brand is handled only by the
                // select_brand subscription.
                params.put("has_infinite", 1);
                params.put("module_type", "iask");
                KPlayCarApp.putValue("pre_reg_select_model", "brand");
                ToastUtil.startActivity(this, params, SelectBrandIaskActivity.class);
                break;
            case R.id.findexpert_cate:
                // The category screen receives the current cateId and has_infinite 1. It is
                // started for a result with this.requestCode (102), which onActivityResult checks.
                Intent intent = new Intent(getContext(), IaskCreateTypeActivity.class);
                intent.putExtra("id", cateId);
                intent.putExtra("has_infinite", 1);
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    /**
     * onActivityResult's parameter shadows this field, so it reads it as this.requestCode.
     */
    private final int requestCode = 102;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 102 that carries data is handled.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == this.requestCode && data != null) {
                // A missing id reads as 0.
                int cid = data.getIntExtra("id", 0);
                // The label is updated even when the id has not changed, but only a different id
                // refetches. For example, with cateId 0 a returned id of 5 sets cateId to 5 and
                // calls getExpertList(brandId, 5); returning 5 a second time only refreshes the
                // label.
                ViewTextUtil.setText(cateLayout, data.getStringExtra("name"));
                if (cid != cateId) {
                    cateId = cid;
                    mPageIndex = 1;
                    presenter.getExpertList(brandId, cateId);
                }
            }
        }
    }
}
