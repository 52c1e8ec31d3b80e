/*
 * Builds a two-level filter bar: a grid of tab titles read from a string array, where tapping a
 * tab opens a dialog showing one of two panels, a hall list (child 0) or a brand picker (child 1).
 * Halls arrive through an exhibition presenter and are appended to the list the hall adapter
 * shares, while brands load into the picker. Choosing a hall renames tab 0, filters the picker by
 * that hall, resets tab 1 and reports through FilterCallback. Choosing a brand renames tab 1,
 * marks the brand's hall and reports too. The grid items, hall items and the one reused popup
 * fragment are shared state that each handler updates before closing the panel.
 */
package com.melvitra.kcwc.common;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.Hall;
import com.melvitra.kcwc.mvp.presenter.ExhibitionDataPresenter;
import com.melvitra.kcwc.mvp.view.ExhibitionDataView;
import com.melvitra.kcwc.see.BrandPickerView;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter条意图通用配置
 */

public class NavFilterViewBuilder {
	private Context          context;
	private LayoutInflater   inflater;
	private Resources        resources;
	private GridView         filterGridView;
	private RelativeLayout   filterContent;
	private View             sortView;
	private ListView         sortListView;
	private View             vehicleView;
	private BrandPickerView  vehicleFilter;
	private View             emptyView;
	private int              titleArrayRes;
	private String           defaultName;
	private FilterCallback   callback;
	private int              columnCount         = 2;
	private List<DataItem>   gridItems           = null;
	private CommonListAdapter<DataItem> gridAdapter = null;
	private CommonListAdapter<DataItem> listAdapter = null;
	/**
	 * Created up front because the hall adapter wraps this same list object; halls are appended to
	 * it later and the adapter is only notified.
	 */
	private List<DataItem>   listItems           = new ArrayList<>();
	private int              exhibitionId;
	private View             parentView;
	private ExhibitionDataPresenter presenter;

	public interface FilterCallback {
		void onItemSelected(DataItem item);

		void onBrandSelected(Brand brand);
	}

	/**
	 * All view wiring happens in the constructor. parentView must already contain filterGridView,
	 * while filterContent is inflated from its own layout when parentView lacks it.
	 */
	public NavFilterViewBuilder(Context context, View parentView, int arrayRes, int exhibitionId,
								FilterCallback callback, String defaultBrandName) {
		this.context = context;
		this.parentView = parentView;
		this.titleArrayRes = arrayRes;
		this.exhibitionId = exhibitionId;
		this.callback = callback;
		this.defaultName = defaultBrandName;
		setUp();
	}

	private void setUp() {
		inflater = LayoutInflater.from(context);
		resources = context.getResources();
		filterGridView = (GridView) parentView.findViewById(R.id.filterGridView);
		filterGridView.setNumColumns(columnCount);
		filterContent = (RelativeLayout) parentView.findViewById(R.id.filterContent);

		if (filterContent == null) {
			filterContent = (RelativeLayout) inflater.inflate(R.layout.filter_root, null, false);
		}

		initGrid();
		// The sort layout has to be inflated before initList, which sets the adapter and click
		// listener on its list.
		sortView = inflater.inflate(R.layout.filter_sort_list, null, false);
		sortListView = (ListView) sortView.findViewById(R.id.list);

		initList();

		vehicleView = inflater.inflate(R.layout.filter_vehicle_list2, null, false);
		vehicleFilter = new BrandPickerView();
		vehicleFilter.bindViews(context, vehicleView);
		vehicleFilter.loadSeparatedBrands(exhibitionId + "", defaultName);
		vehicleFilter.setSingleSelect(true);
		// brandListener and hallView are field initializers, so Java has already set them when the
		// constructor body runs setUp.
		vehicleFilter.setItemListener(brandListener);

		// Child order defines the panel indexes: child 0 is the hall list and child 1 the brand
		// picker, matching grid positions 0 and 1 in togglePanel.
		filterContent.removeAllViews();
		filterContent.addView(sortView);
		filterContent.addView(vehicleView);

		presenter = new ExhibitionDataPresenter();
		presenter.attachView(hallView);
		// Halls are requested only after the list adapter exists, because showData notifies it.
		presenter.getHallLists(exhibitionId + "");

	}

	/**
	 * A blank key does nothing. A key containing "--" puts its second segment into tab 0; for
	 * example, "A--B--C" gives "B". Any other key acts only if it equals the literal below. In
	 * that case it renames tab 0 and marks only the first hall entry, if any, as selected.
	 */
	private void applySelection(String key) {
		if (HtmlFontUtil.isBlankText(key)) {
			return;
		}

		if (key.contains("--")) {
			try {
				String arr[] = key.split("--");

				// split drops trailing empty strings, so a key like "A--" yields one element and
				// returns here without touching tab 0.
				if (arr == null || arr.length < 2) {
					return;
				}

				setGridItemName(0, arr[1]);

			} catch (Throwable e) {
				e.printStackTrace();
			}
		} else {
			if ("\u4e0d\u9650".equals(key)) {
				setGridItemName(0, key);
				for (DataItem item : listItems) {
					item.isSelected = false;
				}
				if (!listItems.isEmpty()) {
					listItems.get(0).isSelected = true;
				}
			}
		}

	}

	private void initGrid() {
		gridItems = new ArrayList<>();

		// Ids are the array positions 0, 1, 2 and so on, so a grid item's id equals its grid index
		// and deselectOthers can compare by id.
		String filterTitles[] = context.getResources().getStringArray(titleArrayRes);
		int i = 0;
		for (String title : filterTitles) {
			DataItem item = new DataItem();
			item.name = title;
			item.id = i++;
			gridItems.add(item);
		}
		int rows = filterTitles.length;

		gridAdapter = new CommonListAdapter<DataItem>(context, R.layout.common_filter_layout3, gridItems) {
			@Override
			public void convert(CommonListAdapter.ViewHolder2 holder, DataItem item) {
				TextView title = (TextView) holder.findView(R.id.filterTitle);
				ImageView img = (ImageView) holder.findView(R.id.filterImg);
				if (item.isSelected) {
					img.setImageResource(R.drawable.filter_drop_down_r);
					title.setSelected(true);
				} else {
					img.setImageResource(R.drawable.fitler_drop_down_n);
					title.setSelected(false);
				}
				title.setText(item.name);
			}
		};
		filterGridView.setAdapter(gridAdapter);
		filterGridView.setOnItemClickListener(gridClickListener);
	}

	private void initList() {
		listAdapter = new CommonListAdapter<DataItem>(context, R.layout.common_list_item, listItems) {
			@Override
			public void convert(CommonListAdapter.ViewHolder2 holder, DataItem item) {
				TextView textView = (TextView) holder.findView(R.id.title);
				ImageView imageView = (ImageView) holder.findView(R.id.select_status_img);
				if (item.isSelected) {
					imageView.setVisibility(View.VISIBLE);
					textView.setTextColor(resources.getColor(R.color.tab_text_s_color));
				} else {
					imageView.setVisibility(View.GONE);
					textView.setTextColor(resources.getColor(R.color.text_color12));
				}

				textView.setText(item.name);
			}
		};
		sortListView.setAdapter(listAdapter);

		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				DataItem item = (DataItem) parent.getAdapter().getItem(position);
				// The tapped hall is marked first, so deselectOthers, which skips items with the
				// same id, keeps it and clears every other hall.
				item.isSelected = true;

				setGridItemName(0, item.name);
				callback.onItemSelected(item);

				deselectOthers(listItems, item);
				listAdapter.notifyDataSetChanged();
				// Clearing tab 0's flag before togglePanel puts its arrow back in the closed
				// state, since togglePanel refreshes the grid.
				gridItems.get(0).isSelected = false;
				togglePanel(0, false);

				if ("\u5168\u90E8".equals(item.name)) { // 全部：不按展馆筛选
					vehicleFilter.filterByHallId("");
				} else {
					// Other rows filter the picker by the hall id as text; for example, id 12
					// becomes "12".
					vehicleFilter.filterByHallId(item.id + "");
				}
				// Tab 1's title is reset to the same literal that applySelection checks for.
				setGridItemName(1, "\u4E0D\u9650"); // 不限
			}
		});
	}

	/**
	 * The index must exist in gridItems; callers pass only 0 or 1, so the title array needs at
	 * least two entries.
	 */
	private void setGridItemName(int index, String name) {
		gridItems.get(index).name = name;
		gridAdapter.notifyDataSetChanged();
	}

	private BrandPickerView.OnBrandClickListener brandListener = new BrandPickerView.OnBrandClickListener() {
		@Override
		public void onBrandClick(ViewGroup parent, View view, Brand brand, int position) {
			callback.onBrandSelected(brand);
			// applySelection receives the brand name, so tab 0 changes only when that name
			// contains "--" or equals its literal.
			setGridItemName(1, brand.brandName);
			applySelection(brand.brandName);

			for (DataItem item : listItems) {
				// Marks each hall whose id as text equals brand.hallId. For example, a brand with
				// hallId "7" selects the hall with id 7 and clears the rest; when nothing matches,
				// no row stays marked.
				item.isSelected = (item.id + "").equals(brand.hallId);
			}

			listAdapter.notifyDataSetChanged();
			gridItems.get(1).isSelected = false;
			togglePanel(1, false);
		}
	};

	private AdapterView.OnItemClickListener gridClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			DataItem item = (DataItem) parent.getAdapter().getItem(position);
			// Tapping the open tab flips it to false, and togglePanel dismisses. Tapping another
			// tab flips that one on, and deselectOthers clears the rest. For example, with tab 1
			// closed, a tap sets it true and the dialog shows only the brand picker.
			item.isSelected = !item.isSelected;
			deselectOthers(gridItems, item);
			togglePanel(position, item.isSelected);
			listAdapter.notifyDataSetChanged();
		}
	};

	protected void deselectOthers(List<DataItem> itemList, DataItem selectedItem) {
		for (DataItem item : itemList) {
			if (item.id != selectedItem.id) {
				item.isSelected = false;
			}
		}
	}

	PopFragment popFragment;

	/**
	 * showViewIndex picks the child of filterContent to keep visible, and any index with no child
	 * hides them all. One PopFragment is created lazily and reused, with filterContent as its
	 * content.
	 */
	private void togglePanel(int showViewIndex, boolean isShow) {

		if (popFragment == null) {
			popFragment = new PopFragment();
			popFragment.contentView = filterContent;
		}
		if (isShow) {
			popFragment.show(ViewUtil.getFragmentManager(context), "popFragment");
			filterContent.setVisibility(View.VISIBLE);
			int childCount = filterContent.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View child = filterContent.getChildAt(i);
				if (i == showViewIndex) {
					child.setVisibility(View.VISIBLE);
				} else {
					child.setVisibility(View.GONE);
				}
			}
		} else {
			filterContent.setVisibility(View.GONE);
			popFragment.dismiss();
		}
		// Refreshed in both branches so the tab arrows follow the isSelected flags the caller set.
		gridAdapter.notifyDataSetChanged();
	}

	/**
	 * 填入HallId与Name
	 * @param list
	 */
	private void addHalls(List<Hall> list) {
		// Each hall becomes an item with the hall's id and name; items already in the list are
		// kept.
		int len = list.size();
		for (int i = 0; i < len; i++) {
			DataItem item = new DataItem();
			Hall hall = list.get(i);
			item.name = hall.name;
			item.id = hall.id;
			listItems.add(item);
		}
	}

	/**
	 * 展会展馆相关
	 */
	private ExhibitionDataView<List<Hall>> hallView = new ExhibitionDataView<List<Hall>>() {
		@Override
		public void setLoadingIndicator(boolean active) {

		}

		@Override
		public void showLoadingTasksError() {

		}

		// Halls reach the builder only through this method; the loading and error callbacks above
		// do nothing.
		@Override
		public void showData(List<Hall> data) {
			showHalls(data);
		}

		@Override
		public Context getContext() {
			return context;
		}

		public void showHalls(List<Hall> data) {
			addHalls(data);
			listAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * Shows a given view as a dialog. contentView must be set before show, because onCreateView
	 * returns it as is.
	 */
	public static class PopFragment extends AppCompatDialogFragment {

		View contentView;

		/**
		 * @param manager 管理器
		 * @param view    必传
		 */
		public static void showFragment(FragmentManager manager, View view) {
			PopFragment pay = new PopFragment();
			pay.contentView = view;
			pay.show(manager, "PopFragment");
		}

		@Override
		public void onCreate(@Nullable Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// STYLE_NO_FRAME removes the dialog's default frame and title, so only the content
			// view is drawn.
			setStyle(STYLE_NO_FRAME, R.style.AppTheme_NoActionBar);
		}

		@Nullable
		@Override
		public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
								 @Nullable Bundle savedInstanceState) {
			// 先从原父布局中移除，才能作为对话框内容
			if (contentView.getParent() != null) {
				ViewGroup parent = (ViewGroup) contentView.getParent();
				if (parent != null) {
					parent.removeView(contentView);
				}
			}

			return contentView;
		}
	}
}
