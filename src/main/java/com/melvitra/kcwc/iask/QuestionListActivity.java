/*
 * Shows a paged question list that can be filtered by category and by brand, series or car, and
 * sorted by time or popularity. A filter change or a pull-to-refresh resets the page index to 1,
 * sets needRefresh and asks QuesListPresenter for that page. Load-more advances the page index and
 * leaves needRefresh false. The presenter answers through showQuesList, which clears the list
 * first when needRefresh is set, appends the page, and then shows either the empty text or the
 * end-of-data footer. Tapping a row opens the ordinary or the expert detail screen, depending on
 * whether the question names a target expert.
 */
package com.melvitra.kcwc.iask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.hyphenate.easeui.utils.MyDateUtils;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.CreateUserBean;
import com.melvitra.kcwc.mvp.model.IaskHomeModel;
import com.melvitra.kcwc.mvp.presenter.QuesListPresenter;
import com.melvitra.kcwc.mvp.view.QuesListPresenterView;
import com.melvitra.kcwc.see.BigPhotoPageActivity;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewTextUtil;
import com.melvitra.kcwc.util.VisibilityUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionListActivity extends BaseActivity implements QuesListPresenterView {
    /**
     * Backing list shared by the row adapter and the item-click handler; showQuesList is the only
     * place that fills or clears it.
     */
    public ArrayList<IaskHomeModel.IaskHomeModelItem> items = new ArrayList<>();
    /**
     * Category filter sent with every request; it stays 0 until a category is picked.
     */
    private int cateId;
    private ListView listView;
    private LinearLayout cateLayout;
    private LinearLayout brandLayout; // 选择的品牌
    private CommonListAdapter adapter;
    private TextView emptyView;
    private TextView countView;
    /**
     * brandId, seriesId and carId together form the vehicle filter. The branch for an unlimited
     * pick sets all three to 0.
     */
    private int brandId;
    private int seriesId;
    private QuesListPresenter presenter;
    /**
     * 1 sorts by time and 2 by popularity, matching the labels set when the sort view is tapped.
     */
    private int orderType = 1; // 排序类型
    private View noMoreView; // 没有更多的数据
    private TextView timeOrderView; // 展示顺序方式
    private int carId = 0; // 车型ID；摩托车时等于 seriesId
    /**
     * Request code for the category picker, checked in onActivityResult alongside the brand
     * picker's 3499.
     */
    private final int cateRequestCode = 102;
    private int userId;
    private boolean needRefresh; // 为 true 时下次返回的数据替换现有列表
    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            // 刷新，加载第一页
            mPageIndex = 1;
            // Marks the coming page as a replacement, so the old rows are cleared when it arrives.
            needRefresh = true;
            loadQuestions();

        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            needRefresh = false;
            // The index is advanced before the request is sent; showLoadingTasksError steps it
            // back if that page fails.
            mPageIndex += 1;
            loadQuestions();
            return false;
        }
    };

    private void loadQuestions() {
        // Every request carries all current filters, so later pages keep the same filter as page
        // 1.
        presenter.getQuesList(brandId, cateId, seriesId, carId, orderType, mPageIndex, mPageSize);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, QuestionListActivity.class);
        // With CLEAR_TOP, an instance already in the task is brought forward and the screens above
        // it are closed, instead of stacking a second list.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionlist);
    }

    @Override
    protected void setUpViews() {
        // The cached user id is compared with each question's author to decide whether a hidden
        // post is shown unmasked.
        userId = UserUtil.getUserId(getContext());
        mPageIndex = 1;
        cateLayout = (LinearLayout) findViewById(R.id.queslist_cate);
        brandLayout = (LinearLayout) findViewById(R.id.queslist_brand);
        ViewTextUtil.setText(cateLayout, "分类");
        ViewTextUtil.setText(brandLayout, "品牌/车系");
        timeOrderView = (TextView) findViewById(R.id.queslist_timeOrdertv);
        timeOrderView.setOnClickListener(this);
        cateLayout.setOnClickListener(this);
        brandLayout.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.queslist_lv);
        presenter = new QuesListPresenter();
        presenter.attachView(this);
        // The first page is requested while needRefresh is still false, so it is appended to the
        // empty list.
        presenter.getQuesList(brandId, cateId, seriesId, carId, orderType, mPageIndex, mPageSize);

        adapter = new CommonListAdapter<IaskHomeModel.IaskHomeModelItem>(getContext(),
                R.layout.listitem_myask_ques, items) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 helper, IaskHomeModel.IaskHomeModelItem item) {

                CreateUserBean create_user = item.create_user;
                AvatarBadgeView avatarBadgeView = (AvatarBadgeView) helper.findView(R.id.iask_homeAvatarIv);
                avatarBadgeView.setAvatarUrlWithDefault(create_user.avatar, create_user.sex);
                // Verified authors get the orange badge; for everyone else the gender mark is
                // hidden.
                if (create_user.is_verify == 1) {
                    avatarBadgeView.showVipOrange();
                } else {
                    avatarBadgeView.hideGender();
                }

                // When the viewer lacks permission and is not the author, the author's name and
                // avatar are overwritten on the model object itself, so the masked values stay in
                // items for later binds.
                if (!VisibilityUtil.canView(userId, item.visible, item.visible_friends)) { // 不够权限

                    // create_user.id must be nonzero, so an unset author id never counts as the
                    // viewer.
                    if (create_user.id != 0 && create_user.id == userId) { // 是本人

                    } else { // 非本人，匿名显示
                        create_user.nickname = "匿名用户";
                        create_user.avatar = "https://img.example/avatar/anonymous.jpg";
                    }
                }

                helper.setText3(R.id.iask_homeNickNameTv, create_user.nickname);
                helper.setText3(R.id.iask_homeTimeTv, MyDateUtils.getTimestampMinString(item.create_time));
                TextView answerTv = (TextView) helper.findView(R.id.iask_homeAnswerv);
                TextView viewCountTv = (TextView) helper.findView(R.id.iask_homeViewCountv);

                IaskHomeModel.ToUser toUser = item.to_user;

                // The answer text is hidden for unanswered questions. For expert questions the
                // branch below still sets its text, and the expert block further down may replace
                // it.
                if (item.answer_count == 0) {
                    answerTv.setVisibility(View.GONE);
                } else {
                    answerTv.setVisibility(View.VISIBLE);
                }
                View expertLayout = helper.findView(R.id.myask_expertLayout);
                TextView expertNameTv = (TextView) helper.findView(R.id.myask_expertNameTv);
                // Expert-directed questions show the expert's name and title, a solved or waiting
                // status taken from is_adopt, and the onlooker count in the answer text.
                if (toUser != null) { // 有附带的专家显示专家信息
                    expertLayout.setVisibility(View.VISIBLE);
                    expertNameTv.setText(toUser.real_name + " | " + toUser.authenticate);
                    viewCountTv.setVisibility(View.VISIBLE);

                    if (item.is_adopt == 1) {
                        viewCountTv.setText("已解答");
                        viewCountTv.setTextColor(getResources().getColor(R.color.text_color10));
                    } else {
                        viewCountTv.setText("待解答");
                        viewCountTv.setTextColor(getResources().getColor(R.color.text_color68));
                    }
                    answerTv.setText(item.onlookers + "围观");

                } else { // 没有专家指定
                    // Questions without a target expert reuse viewCountTv to show the last reply
                    // time and the answer count, ending for example in "3个回答", and hide it when
                    // there are no answers.
                    viewCountTv.setTextColor(getResources().getColor(R.color.text_color17));
                    expertLayout.setVisibility(View.GONE);
                    if (item.answer_count == 0) {
                        viewCountTv.setVisibility(View.GONE);
                    } else {
                        viewCountTv.setVisibility(View.VISIBLE);
                        viewCountTv.setText(MyDateUtils.getTimestampMinString(item.last_reply_time) + "更新  "
                                + item.answer_count + "个回答");
                    }
                }

                // Answering experts override answerTv: one expert gives "A专家抢答" and three give
                // "A...等3名专家抢答". Only the first expert's nickname is colored.
                if (item.expert != null && item.expert.size() != 0) {
                    IaskHomeModel.Expert ex = item.expert.get(0);
                    int count = item.expert.size();
                    if (count == 1) { // 只有一个专家回答
                        String fullstring = ex.nickname + "专家抢答";
                        String greenstring = ex.nickname;
                        answerTv.setText(SpanUtils.applyForegroundColorToken(mRes
                                .getColor(R.color.text_color10), fullstring, greenstring));
                    } else {
                        String fullstring = ex.nickname + "...等" + count + "名专家抢答";
                        String greenstring = ex.nickname;
                        answerTv.setText(SpanUtils.applyForegroundColorToken(mRes
                                .getColor(R.color.text_color10), fullstring, greenstring));
                    }
                }

                helper.setText3(R.id.iask_homeContentv, item.content);

                GridView noScrollView = (GridView) helper.findView(R.id.iask_homePicsGv);
                // images is a comma-separated URL string. A blank string hides the grid; otherwise
                // each piece becomes one cell.
                if (HtmlFontUtil.isBlankText(item.images)) {
                    noScrollView.setVisibility(View.GONE);
                } else {
                    noScrollView.setVisibility(View.VISIBLE);
                    List<String> imgs = Arrays.asList(item.images.split(","));
                    showImages(imgs, noScrollView);
                }
            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (items.size() == 0) {
                    return;
                }

                // Positions at or past items.size() belong to the end-of-data footer and are
                // ignored.
                if (position < items.size()) {
                    // Whether to_user is present decides the detail screen, matching the expert
                    // layout shown in the row.
                    if (items.get(position).to_user == null) { // 普通问题
                        Intent intent = new Intent(getContext(), ComAskdetailActivity.class);
                        intent.putExtra("id", items.get(position).id);
                        startActivity(intent);
                    } else {// 专家问题
                        Intent intent = new Intent(getContext(), ExpertAskDetailActivity.class);
                        intent.putExtra("id", items.get(position).id);
                        startActivity(intent);
                    }
                }

            }
        });

        initRefreshLayout(refreshListener);
        emptyView = (TextView) findViewById(R.id.queslist_emptytv);
        countView = (TextView) findViewById(R.id.queslist_counttv);

        // The footer is inflated once; showQuesList adds or removes it as the paging state
        // changes.
        noMoreView = View.inflate(getContext(), R.layout.no_more_data_layout, null);
    }

    @Override
    protected void titleBarCallback(ImageButton leftView, FunctionView rightView, TextView titleView) {
        backEvent(leftView);
        titleView.setText("问题库");
        rightView.setImageResource(R.drawable.nav_search_s);
        // The search button is wired up but hidden.
        rightView.setVisibility(View.GONE);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), IaskSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.queslist_brand: // 品牌
                // The brand picker's result comes back under request code 3499 and is handled in
                // onActivityResult.
                new GlobalSelectBrandActivity.SelectBrandIntentBuilder(this).setRequestCode(3499)
                        .setLevel(536870915)
                        .setSelectedBrands(brands).start();

                break;
            case R.id.queslist_timeOrdertv: // 排序
                // Toggles between 1 and 2; the label names the order now in force.
                if (orderType == 1) {
                    orderType = 2;
                    timeOrderView.setText("按热度↓");
                } else {
                    orderType = 1;
                    timeOrderView.setText("按时间↓");
                }
                // A new order restarts from page 1 and replaces the list.
                needRefresh = true;
                mPageIndex = 1;
                presenter.getQuesList(brandId, cateId, seriesId, carId, orderType, mPageIndex, mPageSize);
                break;
            case R.id.queslist_cate: // 分类
                Intent iask = new Intent(getContext(), IaskCreateTypeActivity.class);
                iask.putExtra("id", cateId);
                iask.putExtra("has_infinite", 1);
                startActivityForResult(iask, cateRequestCode);

                break;
            default:
                break;

        }
    }

    @Override
    public void showQuesList(IaskHomeModel models) {

        if (models != null && models.pagination != null) {
            // Shows the server's total count, or 0 when no pagination came back.
            countView.setText("共" + models.pagination.count + "条数据");
        } else {
            countView.setText("共0条数据");
        }

        // The flag is cleared as it is consumed, so later load-more pages append. The footer is
        // dropped because the new list may have more pages.
        if (needRefresh) {
            needRefresh = false;
            items.clear();
            listView.removeFooterView(noMoreView);
        }

        if (models != null && models.list != null && models.list.size() != 0) {
            items.addAll(models.list);
        }

        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);

            // The footer appears once the loaded rows equal the server total, for example 20 rows
            // of a count of 20. Removing it first keeps a second copy from being added.
            if (models != null && models.pagination != null && items.size() == models.pagination.count) {
                listView.removeFooterView(noMoreView);
                listView.addFooterView(noMoreView);
            }
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public void setLoadingIndicator(boolean active) {

        if (active) {
            showLoadingIndicator(true);
        } else {
            stopRefreshAll();
            showLoadingIndicator(false);
        }

    }

    @Override
    public void showLoadingTasksError() {
        // A failed load-more steps the page index back so the same page is requested again.
        if (!needRefresh && mPageIndex > 1) {
            mPageIndex -= 1;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks are handled; a cancelled picker leaves every filter as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cateRequestCode) { // 分类返回

                if (data == null) {
                    return;
                }
                // The label is updated even when the same category is picked again, but a request
                // only goes out when the id changed.
                int id = data.getIntExtra("id", 0);
                String name = data.getStringExtra("name");
                ViewTextUtil.setText(cateLayout, name);

                if (id != cateId) {
                    cateId = id;
                    needRefresh = true;
                    mPageIndex = 1;
                    presenter.getQuesList(brandId, cateId, seriesId, carId, orderType, mPageIndex, mPageSize);
                }

            } else if (3499 == requestCode) { // 品牌返回
                // Series and car are cleared first, so each branch below starts from a brand-only
                // filter. Because of this reset, the "differs" checks below pass for any nonzero
                // id.
                seriesId = carId = 0;
                CarBean carBean = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedSeries(
                        GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data));

                if (carBean == null) { // 是null 意味者不限
                    brandId = seriesId = carId = 0;
                    needRefresh = true;
                    mPageIndex = 1;
                    ViewTextUtil.setText(brandLayout, "不限");
                    presenter.getQuesList(brandId, cateId, seriesId, carId, orderType, mPageIndex, mPageSize);
                    return;
                }
                // 是摩托车
                if (carBean.isMoto()) {
                    // Motorcycles have no separate car level, so the series id doubles as the car
                    // id and the car branch handles them.
                    carBean.carId = carBean.seriesId;
                }
                // 你选择了具体的车型 或者 摩托车型

                if (carBean.carId != 0 && carId != carBean.carId) {
                    // seriesId stays 0 when a car is chosen, so the car id alone narrows the
                    // query.
                    seriesId = 0;
                    carId = carBean.carId;
                    brandId = carBean.brandId;
                    needRefresh = true;

                    ViewTextUtil.setText(brandLayout, carBean.seriesName);
                    mPageIndex = 1;
                    presenter.getQuesList(brandId, cateId, seriesId, carId, orderType, mPageIndex, mPageSize);
                    return;
                }

                // 你选择的是车系
                if (carBean.seriesId != 0 && seriesId != carBean.seriesId) {
                    // Series branch; carId remains 0 from the reset above.
                    seriesId = carBean.seriesId;
                    brandId = carBean.brandId;

                    needRefresh = true;
                    ViewTextUtil.setText(brandLayout, carBean.seriesName);
                    mPageIndex = 1;
                    presenter
                            .getQuesList(brandId, cateId, seriesId, carId, orderType, mPageIndex, mPageSize);
                    return;
                }
                // 你选择的是品牌
                if (carBean.brandId != 0) {
                    // Reached only when both carBean.carId and carBean.seriesId are 0, so seriesId
                    // becomes 0 here. If brandId is also 0, nothing is reloaded.
                    brandId = carBean.brandId;
                    seriesId = carBean.seriesId;
                    needRefresh = true;
                    ViewTextUtil.setText(brandLayout, carBean.brandName);
                    mPageIndex = 1;
                    presenter.getQuesList(brandId, cateId, seriesId, carId, orderType, mPageIndex, mPageSize);
                    return;
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private ArrayList<Brand> brands = new ArrayList<>();

    @NonNull
    private void showImages(final List<String> imgUrl, GridView mGridView) {

        // Each row gets its own image adapter, and each cell loads a 540×270 sized version of its
        // URL.
        CommonListAdapter adapter = new CommonListAdapter<String>(getContext(), imgUrl,
                R.layout.griditem_iask_image) {
            @Override
            public void convert(ViewHolder2 helper, String item) {
                helper.loadImage(R.id.iask_griditemIv, ImageUrlUtil.getSizedUrl(item, 540, 270));
            }
        };
        mGridView.setAdapter(adapter);
        bindImageClick(mGridView, imgUrl);
    }

    private void bindImageClick(GridView gridView, final List<String> imgUrl) {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The URLs are copied into an ArrayList because putStringArrayListExtra requires
                // one, and Arrays.asList returns a fixed-size list of a different class.
                ArrayList<String> list = new ArrayList<String>();
                for (String item : imgUrl) {
                    list.add(item);
                }
                Intent startIntent = new Intent(mContext, BigPhotoPageActivity.class);
                startIntent.putStringArrayListExtra("key_imgs", list);
                // index tells the viewer which image was tapped, counting from 0.
                startIntent.putExtra("index", i);
                mContext.startActivity(startIntent);
            }
        });
    }

}
