/*
 * Shows one page of a shared product list in a grid. pageIndex and pageSize map each local grid
 * position to an index in the full list. getItem, getItemId and getView all apply that same
 * offset. Tapping a cell hands the matching product to an OnProductSelectListener.
 */
package com.melvitra.kcwc.app.plussign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

import java.util.List;

public class ProductGridAdapter extends BaseAdapter {

	private Context context;
	private List<ProductListBean> items; // 所有的数据源
	private int pageIndex; // 当前页，从0开始计数
	private int pageSize; // 每一页显示的大小
	private LayoutInflater inflater;
	private OnProductSelectListener listener;

	public ProductGridAdapter(Context context, List<ProductListBean> items,
			int pageIndex, int pageSize,
			OnProductSelectListener onProductSelectListener) {
		super();
		this.context = context;
		this.items = items;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.listener = onProductSelectListener;
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * 先判断数据集的大小是否足够显示满本页，如果够，则显示每一页的大小，否则显示本页能显示的数据的大小<br>
	 * 例如每页6个，第二页只能显示2个
	 */
	@Override
	public int getCount() {
		// With 10 items and pageSize 4: on page 0, 10 > 4 gives 4; on page 2, 10 > 12 is false, so
		// the count is 10 - 8 = 2. With exactly 8 items, page 1 gives 8 - 4 = 4.
		return (items.size() > (pageIndex + 1) * pageSize ? pageSize : (items
				.size() - pageIndex * pageSize));
	}

	/**
	 * 因为每次传进来的总是数据源，所以数据的位置要在confPostion的基础上，加上,前几页的大小总和
	 */
	@Override
	public Object getItem(int confPostion) {
		return items.get(confPostion + pageIndex * pageSize);
	}

	/**
	 * 同理
	 */
	@Override
	public long getItemId(int position) {
		// The id is the item's index in the full list, so ids stay distinct across pages.
		return position + pageIndex * pageSize;
	}

	@Override
	public View getView(int confPostion, View view, ViewGroup viewGroup) {
		final ViewHolder2 holder;
		// For example, on page 1 with pageSize 6, position 2 maps to index 8.
		final int index = confPostion + pageIndex * pageSize; // 计算在总数据源中的位置
		if (view == null) {
			view = inflater.inflate(R.layout.plussign_item_gridview, viewGroup,
					false);
			holder = new ViewHolder2();
			holder.titleView = (TextView) view.findViewById(R.id.proName) ;
			holder.imageView = (ImageView) view.findViewById(R.id.imgUrl) ;
			// The holder is stored on the view so recycled views skip findViewById on later binds.
			view.setTag(holder);
		} else {
			holder = (ViewHolder2) view.getTag();
		}

		ProductListBean item = items.get(index);
		holder.titleView.setText(item.getName());
		// imageRes is passed straight to setImageResource, so it must be a valid drawable resource
		// id.
		holder.imageView.setImageResource(item.getImageRes());

		// 添加点击事件
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				listener.onProductSelected(items.get(index));
			}
		});
		return view;
	}

	/**
	 * 点击条目的回调
	 */
	public interface OnProductSelectListener {
		public void onProductSelected(ProductListBean bean);
	}


	/**
	 * view holder
	 */
	class ViewHolder2 {
		private TextView titleView;
		private ImageView imageView;

	}

}
