/*
 * Lets the user pick one brand from an alphabetically indexed list and returns it to the caller as
 * the activity result. onCreate reads the launch extras before setContentView. setUpViews attaches
 * a PatModelPresenter to this activity and, only when is_sep_brand is true, asks it for the filter
 * brands of event_id. The answer arrives in showFilterBrand, which builds the list, the
 * header-wrapping adapter, the floating letter titles and the side index bar. A tap on a row ends
 * the activity with that Brand under the "data" extra.
 */
package com.melvitra.kcwc.me.patmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.ExhibitionModel;
import com.melvitra.kcwc.mvp.model.FilterBrandModel;
import com.melvitra.kcwc.mvp.model.PatModelBean;
import com.melvitra.kcwc.mvp.model.StoreExhibitionFilterModel;
import com.melvitra.kcwc.mvp.presenter.PatModelPresenter;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.mvp.view.PatModelView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.LoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the row click listener for the brand adapter and as the PatModelView the
 * presenter calls back. Of the view callbacks, only showFilterBrand and the loading-indicator
 * methods do any work.
 */
public class ModelBrandListsActivity extends BaseActivity implements ItemEventListener<Brand>, PatModelView {
    private static final String TAG = ModelBrandListsActivity.class.getSimpleName();
    private SuspensionDecoration mDecoration;
    private LinearLayoutManager mManager;
    private RecyclerView mRv;
    private IndexBar mIndexBar; // letter index bar
    private TextView mTvSideBarHint; // floating hint for the touched letter
    private ImageView mBackBtn;
    private TextView mConfirmBtn;
    private String mSelectTextValue;
    /**
     * Brands kept by showFilterBrand. It stays null until the presenter answers, and it is also
     * the list handed back by the confirm button.
     */
    private ArrayList<Brand> mDatas;
    /**
     * Copy of mDatas in the bean type the index bar takes as its source. It is filled only after
     * mDatas is sorted, so the bar's letters follow the sorted order.
     */
    private List<BaseIndexPinyinBean> mSourceDatas = new ArrayList<>();
    CommonAdapter<Brand> mAdapter = null;
    /**
     * Set from the is_sep_brand extra. When it is false, setUpViews makes no request and the list
     * is never built.
     */
    private boolean isSepBrand = false;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private LoadView mLoadView;
    private boolean isUnlimited ;
    private String mEveId = "";

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView functionView, TextView title) {

    }

    @Override
    protected void setUpViews() {
        mRv = (RecyclerView) findViewById(R.id.rv);
        mManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(mManager);
        mLoadView = (LoadView) findViewById(R.id.loadView);
        mBackBtn = (ImageView) findViewById(R.id.backBtn);
        mBackBtn.setOnClickListener(this);
        mConfirmBtn = (TextView) findViewById(R.id.title_function_btn);
        mSelectTextValue = getString(R.string.select_count_text);
        PatModelPresenter presenter = new PatModelPresenter();
        presenter.attachView(this);
        // Depends on isSepBrand and mEveId having been read from the intent, which onCreate does
        // before calling setContentView.
        if (isSepBrand) {
            presenter.getFilterBrand(UserUtil.getToken(mContext),mEveId);
        }
    }

    private void showSelectValue() {
        for (int i = 0, c = mDatas.size(); i < c; i++) {
            if (mDatas.get(i).isSelected) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView. The layout's own backBtn and title_function_btn are used
        // instead of the views passed to titleBarCallback.
        isTitleBar = false;
        Intent intent = getIntent();
        // Extras must be read before setContentView because setUpViews uses isSepBrand and mEveId.
        isSepBrand = intent.getBooleanExtra("is_sep_brand", false);
        isUnlimited = intent.getBooleanExtra("isUnlimited", false);
        mEveId=intent.getStringExtra("event_id");
        setContentView(R.layout.activity_brand_list);
        // mConfirmBtn is assigned only in setUpViews, so this line relies on that method having
        // run during setContentView. With the button hidden, a row tap is the way a result gets
        // returned.
        mConfirmBtn.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, Brand data, int position) {

        // Shared app value naming the screen that opened this picker. For the two store exhibition
        // screens, the chosen brand's hall and booth ids are also stored app-wide before
        // returning.
        String classname = (String) KPlayCarApp.getValue("SponsorPlease");
        if (classname.equals("SponsorStoreExhibitionActivity") || classname.equals("CompileStoreExhibitionActivity")) {
            KPlayCarApp.putValue("hallId", data.hallId);
            KPlayCarApp.putValue("boothId", data.boothId);
        }
        // The picked Brand travels back under the "data" extra with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("data", data);
        setResult(RESULT_OK, intent);
        finish();
        mAdapter.notifyDataSetChanged();
        mHeaderAdapter.notifyDataSetChanged();

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View itemView, Brand data, int position) {
        return false;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }



    @Override
    public void showLoadingTasksError() {
        showLoadingIndicator(false);
    }

    @Override
    public Context getContext() {
        return mContext;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.title_function_btn:
                Intent intent = getIntent();
                // Unlike a row tap, this returns every kept brand by putting all of mDatas into
                // the launching intent.
                intent.putParcelableArrayListExtra("data", mDatas);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void showPatModelList(PatModelBean res) {

    }

    @Override
    public void showFilterBrand(FilterBrandModel res) {
        // Rebuilds the list from res.factory and drops entries with a brandId of zero or less. For
        // ids 0, 5 and 7, only brands 5 and 7 are kept.
        mDatas = new ArrayList<Brand>();
        for (int i = 0, c = res.factory.size(); i < c; i++) {
            Brand bean = res.factory.get(i);
            if (bean.brandId > 0) {
                // The letter field becomes the index tag that both the floating section titles and
                // the index bar group by.
                bean.setBaseIndexTag(bean.letter);
                mDatas.add(bean);

            }
        }

        mAdapter = new CommonAdapter<Brand>(mContext, R.layout.brand_list_item, mDatas) {
            @Override
            public void convert(ViewHolder viewHolder, Brand item) {
                viewHolder.setText2(R.id.brandName, item.brandName);
                SimpleDraweeView img = (SimpleDraweeView) viewHolder.findView(R.id.img);
                img.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(
                        item.brandLogo,
                        144, 144)));

                ImageView isSelected = (ImageView) viewHolder.findView(R.id.select_status_img);
                if (item.isSelected) {
                    isSelected.setVisibility(View.VISIBLE);
                } else {
                    isSelected.setVisibility(View.GONE);
                }
            }
        };

        mAdapter.setItemListener(this);
        // Wraps the brand adapter so header rows can be added. A header's data is cast to String
        // and shown in the brandName view.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {

            @Override
            protected void bindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object data) {
                holder.setText2(R.id.brandName, (String) data);
            }
        };
        mRv.setAdapter(mHeaderAdapter);

        // floating letter section titles
        mDecoration = new SuspensionDecoration(this, mDatas);
        mDecoration.setColorTitleFont(mRes.getColor(R.color.text_color15));
        mDecoration.setColorTitleBg(mRes.getColor(R.color.text_content_color));

        // Tells the decoration how many header rows come before the brands, so section titles line
        // up with the right adapter positions.
        mDecoration.setHeaderViewCount(mHeaderAdapter.getHeaderCount());
        mRv.addItemDecoration(mDecoration);

        mRv.addItemDecoration(new DividerItemDecoration(this, 1));

        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);

        // The layout manager lets the bar scroll the list to a touched letter, and the hint view
        // shows that letter while it is pressed.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint).setNeedRealIndex(true)
               .setmLayoutManager(mManager);
        // mDatas is sorted by its index tags before being copied, so mSourceDatas and the
        // decoration, which reads mDatas, see the same order.
        mIndexBar.getDataHelper().sortSourceDatas(mDatas);
        mSourceDatas.addAll(mDatas);
        mIndexBar.setmSourceDatas(mSourceDatas).invalidate();

    }

    @Override
    public void showFilterData(StoreExhibitionFilterModel shopidmodel) {

    }

    @Override
    public void showExhibitionList(List<ExhibitionModel> modeldata) {

    }

    @Override
    public void cancelPublishSuccess(boolean success, int position) {

    }
}
