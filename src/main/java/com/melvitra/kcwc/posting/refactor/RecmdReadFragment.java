/*
 * Shows recommended-reading categories as tabbed pages. initView asks RecomdPresenter for the
 * category list, and showRecmReadCate builds one PingceFrag per category, wires them into the
 * ViewPager and tab strip, and picks the first page shown. Tapping the icon opens
 * SelectReadCateActivity with the model's cate and bd lists. The chosen category comes back over
 * RxBus under that activity's simple name, and the subscriber moves the pager to the category with
 * the same type and id. cateModel stays null until the presenter delivers, and both the click
 * handler and the subscriber return early until then.
 */
package com.melvitra.kcwc.posting.refactor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.entity.IntentData;
import com.melvitra.kcwc.mvp.model.RecmdReadCateModel;
import com.melvitra.kcwc.mvp.presenter.RecomdPresenter;
import com.melvitra.kcwc.mvp.view.RecomdPresenterView;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐阅读分类
 */

public class RecmdReadFragment extends BaseFragment implements RecomdPresenterView {


    private List<BaseFragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private String[] titles;
    private MyPagerAdapter pagerAdapter;
    private int currentIndex;
    private RecomdPresenter presenter;
    private ImageView entryIcon;
    /**
     * Passed to the host activity's startActivityForResult; the category picked on that screen
     * reaches this fragment through the RxBus subscriber, not a result callback.
     */
    private final int requestCode = 201;
    private RecmdReadCateModel cateModel;
    /**
     * Replaced in showRecmReadCate by the model's full category list, in the same order as the
     * pager pages.
     */
    public ArrayList<RecmdReadCateModel.CateItem> cateItems = new ArrayList<>();
    private IntentData intentData;

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recmdread;
    }

    @Override
    protected void initView() {
        // The view is attached before the request starts so that the presenter's showRecmReadCate
        // callback can reach this fragment.
        presenter = new RecomdPresenter();
        presenter.attachView(this);
        presenter.getRecmReadCateList();
        entryIcon = (ImageView) findView(R.id.recmdread_iv);
        entryIcon.setOnClickListener(this);
        // Optional category from the host activity's intent; once categories load, it picks the
        // starting tab instead of the "index" argument.
        intentData = getActivity().getIntent().getParcelableExtra("key_essay_category");
        RxBus.getInstance().observe(SelectReadCateActivity.class.getSimpleName()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (cateModel == null) {
                    return;
                }
                // Position i in getAllCate is also the pager position, because showRecmReadCate
                // builds one page per item in this same order.
                ArrayList<RecmdReadCateModel.CateItem> cateItems = cateModel.getAllCate();
                if (o instanceof IntentData) {
                    IntentData value = (IntentData) o;
                    for (int i = 0; i < cateItems.size(); i++) {
                        RecmdReadCateModel.CateItem cate = cateItems.get(i);
                        // Both type and id must match, and the first match wins; a category at
                        // position 3 scrolls the pager to page 3 with animation.
                        if (value.typeStr.equals(cate.type) && cate.id == value.id) {
                            viewPager.setCurrentItem(i, true);
                            break;
                        }
                    }
                }

            }
        });
    }

    /**
     * Called after setViewPager. Selected text and the indicator use text_color73, other tab text
     * uses text_color15, and an underline height of 0 hides the underline.
     */
    private void setupTabStrip() {
        tabStrip.setShouldExpand(false);
        tabStrip.setDividerPaddingTopBottom(12);
        tabStrip.setUnderlineHeight(0);
        tabStrip.setUnderlineColor(getResources().getColor(R.color.text_color73));
        tabStrip.setIndicatorHeight(2);
        tabStrip.setTabPaddingLeftRight(10);
        tabStrip.setIndicatorColorResource(R.color.text_color73);
        tabStrip.setTextSize(16);
        tabStrip.setSelectedTextColorResource(R.color.text_color73);
        tabStrip.setTextColorResource(R.color.text_color15);
        tabStrip.setIndicatorMode(2);
    }


    @Override
    public void showRecmReadCate(RecmdReadCateModel model) {
        cateModel = model;
        // titles and fragments are sized and filled from this list, so tab i, title i and page i
        // all describe cateItems[i].
        cateItems = cateModel.getAllCate();
        titles = new String[cateItems.size()];
        for (int i = 0; i < model.getAllCate().size(); i++) {
            RecmdReadCateModel.CateItem cate = cateItems.get(i);
            titles[i] = cate.title;
            PingceFrag pingceFrag = new PingceFrag();
            pingceFrag.channel = cate.type;
            pingceFrag.readType = cate.id;
            // tabIndex is 1-based: the page at position 0 gets 1.
            pingceFrag.tabIndex = i + 1;
            pingceFrag.activity = getActivity();
            fragments.add(pingceFrag);
        }
        viewPager = (ViewPager) findView(R.id.pager);
        tabStrip = (PagerSlidingTabStrip) findView(R.id.tabs);
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments, titles);
        // Keeps only one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        // Bundle.getInt returns 0 when "index" is absent, which selects the first page.
        currentIndex = getArguments().getInt("index");
        Bundle bundle = new Bundle();
        // The passed index is shifted by one to match tabIndex; an argument index of 2 becomes 3.
        bundle.putInt("index", currentIndex + 1);
        setupTabStrip();
        // If intentData matches no category, the loop ends without changing the page and no bundle
        // is handed to any page; on a match, the return skips the bundle too.
        if (intentData != null) {
            for (int i = 0; i < cateItems.size(); i++) {
                RecmdReadCateModel.CateItem cate = cateItems.get(i);
                if (TextUtils.equals(intentData.typeStr, cate.type) && cate.id == intentData.id) {
                    viewPager.setCurrentItem(i, true);
                    return;
                }
            }
        } else {
            // Both branches hand the bundle to the page at currentIndex; the else branch is the
            // currentIndex 0 case.
            if (currentIndex != 0) {
                viewPager.setCurrentItem(currentIndex);
                fragments.get(currentIndex).setArguments(bundle); // 传值
            } else {
                viewPager.setCurrentItem(0);
                fragments.get(currentIndex).setArguments(bundle); // 传值
            }
        }


    }


    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }


    @Override
    public void onClick(View v) {
        // Before the model arrives there is nothing to list, so the tap is ignored.
        if (v.getId() == R.id.recmdread_iv) {
            if (cateModel == null) {
                return;
            }
            Intent intent = new Intent(getContext(), SelectReadCateActivity.class);
            // Empty or null lists are left out, so the selection screen reads a null extra and
            // hides that section.
            if (cateModel.cate != null && cateModel.cate.size() != 0) {
                intent.putParcelableArrayListExtra("data", cateModel.cate);
            }
            if (cateModel.bd != null && cateModel.bd.size() != 0) {
                intent.putParcelableArrayListExtra("data2", cateModel.bd);
            }
            intent.putExtra("index", viewPager.getCurrentItem());
            getActivity().startActivityForResult(intent, requestCode);
        }

    }


    @Override
    public void onDetach() {
        RxBus.getInstance().unregister(SelectReadCateActivity.class.getSimpleName());
        presenter.detachView();
        super.onDetach();
    }
}
