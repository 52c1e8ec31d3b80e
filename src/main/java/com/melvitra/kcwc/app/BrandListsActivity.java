/*
 * Shows an alphabetically indexed brand list that either hands the chosen brand back, opens a
 * follow-up screen, or lets several brands be ticked and returned together, depending on the
 * "type" extra. onCreate reads the launch extras, setUpViews attaches a BrandListPresenter and
 * requests the brands, and the presenter later calls showData, which builds the adapters, the
 * sticky letter headers and the side index bar. Taps go through onItemClick to handleItemClick,
 * which reads the type, isJump, showTitle and index values saved in onCreate. The brands list
 * built in showData is the same list that the adapter draws and that the function button returns.
 */
package com.melvitra.kcwc.app;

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
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.presenter.BrandListPresenter;
import com.melvitra.kcwc.mvp.view.BrandDataView;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.LoadView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandListsActivity extends BaseActivity implements
		ItemEventListener, BrandDataView {

	private static final String TAG = BrandListsActivity.class.getSimpleName();

	private RecyclerView recyclerView;
	private ImageView backButton;
	private boolean isJump, showTitle;
	/**
	 * Filled by showData; null until the presenter delivers data, so clicks and the function
	 * button depend on showData having run first.
	 */
	private ArrayList<Brand> brands;
	// 是否是独立品牌
	private boolean isSepBrand;
	/**
	 * Index bar source list; showData appends every brand to it after sorting.
	 */
	private List<BaseIndexPinyinBean> indexBeans = new ArrayList<BaseIndexPinyinBean>();

	/**
	 * Created in showData and wrapped by headerAdapter; both are refreshed after each tap.
	 */
	CommonAdapter<Brand> adapter = null;

	private IndexBar indexBar;

	private TextView sideBarHint;

	private SuspensionDecoration suspensionDecoration;

	private LinearLayoutManager layoutManager;
	private HeaderRecyclerAndFooterWrapperAdapter headerAdapter;
	private LoadView loadView;
	/**
	 * 区别事件的标识
	 */
	private int eventId = -1;
	/**
	 * Passed unchanged to SelectFactorySeriesActivity under the key "index".
	 */
	private int index = -1;

	private int type = -1; // 1.跳转，2.选择回传状态
	private TextView functionButton;
	private String selectCountText;
	private BrandListPresenter presenter;

	@Override
	public void onItemClick(ViewGroup parent, View view, Object object,
			int position) {
		handleItemClick(parent, view, (Brand) object, position);
	}

	@Override
	public boolean onItemLongClick(ViewGroup parent, View view, Object object,
			int position) {
		return handleItemLongClick(parent, view, (Brand) object, position);
	}

	@Override
	protected void titleBarCallback(ImageButton backbtn, FunctionView rtBtn,
			TextView title) {

	}

	@Override
	protected void setUpViews() {
		recyclerView = (RecyclerView) findViewById(R.id.rv);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		loadView = (LoadView) findViewById(R.id.loadView);

		backButton = (ImageView) findViewById(R.id.backBtn);
		backButton.setOnClickListener(this);

		functionButton = (TextView) findViewById(R.id.title_function_btn);

		selectCountText = getString(R.string.select_count_text);

		// The view is attached before the request so the presenter can call back into showData and
		// the loading methods.
		presenter = new BrandListPresenter();
		presenter.attachView(this);
		presenter.getBrandsDatas(UserUtil.getToken(mContext), "0");
	}

	private void countSelectedBrands() {
		int size = brands.size();
		for (int i = 0; i < size; i++) {
			Brand b = brands.get(i);
			if (b.isSelected) {

			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.isTitleBar = false;

		// 获取传入的数据
		Intent intent = getIntent();
		isSepBrand = intent.getBooleanExtra("is_sep_brand", false);
		eventId = intent.getIntExtra("event_id", -1);

		type = intent.getIntExtra("type", -1);

		isJump = intent.getBooleanExtra("is_jump", false);
		showTitle = intent.getBooleanExtra("title", false);
		index = intent.getIntExtra("index", -1);
		// functionButton is only assigned in setUpViews, so it must already be set when the type
		// checks below run.
		setContentView(R.layout.activity_brand_list);

		// Any type other than 1 or 2 leaves the button at its layout visibility.
		if (2 == type) {
			functionButton.setVisibility(View.VISIBLE);
			functionButton.setOnClickListener(this);
		} else if (1 == type) {
			functionButton.setVisibility(View.GONE);
		}
	}

	public void handleItemClick(ViewGroup parent, View view, Brand brand,
			int position) {

		// In select mode a tap only flips the flag; the tick image changes once the adapters below
		// are refreshed.
		if (2 == type) {
			if (brand.isSelected) {
				brand.isSelected = false;
			} else {
				brand.isSelected = true;
			}
		} else if (1 == type) {

			// 是否直接跳转
			if (isJump) {
				// Launch extras for SelectFactorySeriesActivity: the brand id, its name as "data",
				// and the title and index values received in onCreate.
				Map<String, Serializable> map = new HashMap<>();
				map.put("id", brand.brandId);
				map.put("data", brand.brandName);
				map.put("title", showTitle);
				map.put("index", index);
				ToastUtil.startActivity(BrandListsActivity.this, map,
						SelectFactorySeriesActivity.class);
			} else {
				// Reuses the launching intent so the caller gets its own extras back, plus the
				// picked brand under "data".
				Intent intent = getIntent();
				intent.putExtra("data", brand);
				setResult(RESULT_OK, intent);
				finish();
			}
		}

		// Runs for every type, including after finish, so the drawn tick state always follows the
		// isSelected flags.
		adapter.notifyDataSetChanged();
		headerAdapter.notifyDataSetChanged();
	}

	public boolean handleItemLongClick(ViewGroup parent, View view,
			Brand brand, int position) {
		return false;
	}

	@Override
	public void showData(List<Brand> data) {
		List<Brand> brandsList = new ArrayList<Brand>();
		brandsList.clear();
		brandsList.addAll(data);
		brands = new ArrayList<Brand>();
		// When this stored value names either of the two screens below, brands whose id is 0 are
		// left out of the list.
		String vs = (String) KPlayCarApp.getValue("SponsorPlease");
		if (TextUtil.isValidText(vs)) {
			if (vs.equals("SponsorPleasePlayActivity")
					|| vs.equals("CompilePleasePlayActivity")) {
				for (int i = 0; i < brandsList.size(); i++) {
					if (brandsList.get(i).brandId == 0) {
						brandsList.remove(i);
						// Steps back after a removal so the element that moved into slot i is also
						// checked; for ids [0, 0, 5], i stays at 0 for two removals, then 5 is
						// kept.
						i--;
					}
				}
			}
		}
		for (int i = 0, n = brandsList.size(); i < n; i++) {
			Brand brand = brandsList.get(i);

			// The brand's letter becomes the tag the sticky headers and the index bar group by.
			brand.setBaseIndexTag(brand.letter);
			brands.add(brand);
		}

		adapter = new CommonAdapter<Brand>(mContext, R.layout.brand_list_item,
				brands) {

			@Override
			public void convert(ViewHolder holder, Brand brand) {
				holder.setText2(R.id.brandName, brand.brandName);
				SimpleDraweeView imageView = (SimpleDraweeView) holder.findView(R.id.img);
				imageView.setImageURI(Uri.parse(ImageUrlUtil.buildSizedUrl(brand.brandLogo, 144, 144)));
				ImageView v = (ImageView) holder.findView(R.id.select_status_img);
				if (brand.isSelected) {
					v.setVisibility(View.VISIBLE);
				} else {
					v.setVisibility(View.GONE);
				}
			}
		};

		adapter.setItemListener(this);
		headerAdapter = new HeaderRecyclerAndFooterWrapperAdapter(adapter) {
			@Override
			protected void bindHeaderHolder(ViewHolder holder, int headerPos,
					int layoutId, Object headerView) {
				// Header rows reuse the brandName view to show the header object as text.
				holder.setText2(R.id.brandName, (String) headerView);
			}
		};

		recyclerView.setAdapter(headerAdapter);

		// 1.设置头部和索引条
		// 设置索引条的各种属性

		suspensionDecoration = new SuspensionDecoration(this, brands);
		suspensionDecoration.setColorTitleFont(mRes
				.getColor(R.color.text_color15));
		suspensionDecoration.setColorTitleBg(
				mRes.getColor(R.color.text_content_color));
		// Gives the decoration the header count so it can offset its header positions past the
		// header rows.
		suspensionDecoration.setHeaderViewCount(headerAdapter.getHeaderCount());
		recyclerView.addItemDecoration(suspensionDecoration);
		// 如果add两个，那么按照先后顺序，依次渲染。
		recyclerView.addItemDecoration(new DividerItemDecoration(
				BrandListsActivity.this, 1));
		sideBarHint = (TextView) findViewById(R.id.tvSideBarHint);// 这个是在列表中间出现的HintTextView，字体很大的那个
		indexBar = (IndexBar) findViewById(R.id.indexBar);

		indexBar.setmPressedShowTextView(
				sideBarHint)
				.setNeedRealIndex(true)
				.setmLayoutManager((LinearLayoutManager) (recyclerView.getLayoutManager())); // 设置RecyclerView的LayoutManager

		// Sorting runs before the brands are copied into indexBeans, so the index bar gets them in
		// sorted order.
		indexBar.getDataHelper().sortSourceDatas(
				brands);
		indexBeans.addAll(brands);
		indexBar.setmSourceDatas(
				indexBeans)
				.invalidate();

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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBtn:
			finish();
			break;
		case R.id.title_function_btn:
			Intent i = getIntent();
			// Returns the whole list, selected or not, so the caller reads each brand's isSelected
			// flag; this needs Brand to be Parcelable.
			i.putParcelableArrayListExtra("data", brands);
			setResult(RESULT_OK, i);
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (presenter != null) {
			// Detached before super.onDestroy so later presenter callbacks are not delivered to a
			// destroyed screen.
			presenter.detachView();
		}
		super.onDestroy();
	}
}
