/*
 * Lays out a list of image URLs as a grid of rounded, center-cropped drawee views, built from
 * horizontal row layouts stacked vertically. Four images use two columns and any other count uses
 * three. Cell size comes from containerWidth, which the constructors take from screen width minus
 * 68dp, or which onMeasure fills from an exact width before rerunning setList. setList computes
 * sizes and layout params, then rebuilds all children, and each cell reports its index to the item
 * click listener.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.DensityUtil2;

import java.util.List;

public class MultiImageView extends LinearLayout {
	// 图片点击监听事件
	private ItemClickListener itemClickListener;
	
	private ImageLoadListener imageLoadListener;
	
	// 宫格图片的url集合
	private List<String> imageUrls;

	// 多图展示的容器宽度
	private int containerWidth;

	// 根据容器的实际尺寸来 变化的
	private int viewHeight;

	// 图片的size
	private int imageSize = 0;

	// 宫格之间的间隔
	private int spacing = DensityUtil2.dpToPx(getContext(), 3.0F);

	// 宫格列数
	private int columnCount = 3;

	// 一排图片
	private LinearLayout.LayoutParams rowParams;
	// 上下布局图片
	private LinearLayout.LayoutParams wrapParams;

	// 每行第一张图片
	private LinearLayout.LayoutParams leftParams;
	// 每行其余图片，左侧带间隔
	private LinearLayout.LayoutParams spacedParams;


	 private Context context;
	public MultiImageView(Context context) {
		super(context);
		this.context=context;
		// The onMeasure fallback runs only when this value is exactly zero.
		containerWidth=DensityUtil2.getScreenWidth(getContext())-DensityUtil2.dpToPx(context,68.0F);
	}

	public MultiImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context=context;
		containerWidth=DensityUtil2.getScreenWidth(getContext())-DensityUtil2.dpToPx(context,68.0F);
	}

	/**
	 * 设置图像点击事件
	 * 
	 * @param itemClickListener
	 */
	public void setOnItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}


	public void setList(List<String> urls) throws IllegalArgumentException {
		// A null list is rejected, while an empty list simply leaves the view with no children.
		if (urls == null) {
			throw new IllegalArgumentException("imageList is null...");
		}
		imageUrls = urls;
		// 进行容器尺寸的计算
		if (containerWidth > 0) {
			// Uses the column count for these urls, matching layoutImages. With 876px and 9px
			// spacing in three columns: (876 - 18) / 3 = 286.
			columnCount = urls.size() == 4 ? 2 : 3;
			imageSize = (containerWidth - spacing * (columnCount - 1)) / columnCount;
			viewHeight = (containerWidth * 2) / 3;
			// The cell params capture imageSize, so they must be rebuilt after it changes and
			// before layoutImages uses them.
			initLayoutParams();
		}
		layoutImages();
	}

	/**
	 * 容器宽度未知时，按测量结果重新布局
	 * @param widthMeasureSpec
	 * @param heightMeasureSpec
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width stays unknown only if the constructor result was zero; after one exact
		// measurement the field is nonzero, so this rerun happens at most once.
		if (containerWidth == 0) {
			int width = resolveMeasureSize(widthMeasureSpec);
			if (width > 0) {
				containerWidth = width;
				if (imageUrls != null && imageUrls.size() > 0) {
					setList(imageUrls);
				}
			}
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 从测量规格中解析尺寸，仅EXACTLY时返回实际大小
	 * @param spec
	 * @return
	 */
	private int resolveMeasureSize(int spec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(spec);
		int specSize = MeasureSpec.getSize(spec);
		// Measure spec sizes are never negative, so AT_MOST yields 0 just like UNSPECIFIED, and
		// only EXACTLY supplies a width.
		switch (specMode) {
		case MeasureSpec.AT_MOST:
			result = Math.min(0, specSize);
			break;
		case MeasureSpec.UNSPECIFIED:
			result = 0;
			break;
		case MeasureSpec.EXACTLY:
			result = specSize;
			break;
		}
		return result;
	}

	/**
	 * 初始化LayoutParams
	 */
	private void initLayoutParams() {
		wrapParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// Cells have a 16:9 shape; a 286px cell becomes 286*9/16 = 160px tall after integer
		// division.
		leftParams = new LinearLayout.LayoutParams(imageSize, imageSize*9/16);

		spacedParams = new LinearLayout.LayoutParams(imageSize, imageSize*9/16);
		// Every cell except the first in a row gets a left margin of one spacing, giving the gaps
		// that the imageSize formula subtracts.
		spacedParams.setMargins(spacing, 0, 0, 0);

		rowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 对图片进行布局
	 * 
	 * 根据imageUrls的数量进行不同的布局
	 */
	private void layoutImages() {
		setOrientation(VERTICAL);
		// Clearing first stops repeated setList calls from stacking old rows under the new ones.
		removeAllViews();

		if (imageUrls == null || imageUrls.size() == 0) {
			return;
		}
		// A single image is added directly without a row, and with three columns it takes the
		// first-cell params, one third of the width.
		if (imageUrls.size() == 1) { // 单图
			columnCount = 3;
			addView(createImageView(0, true));

		} else { // 多图
			int imageCount = imageUrls.size();
			if (imageCount == 4) {
				columnCount = 2;
			} else {
				columnCount = 3;
			}
			// 计算行数
			int rowCount = imageCount / columnCount
					+ (imageCount % columnCount > 0 ? 1 : 0);
			// The row count is a ceiling division; 7 images in three columns gives 7/3 + 1 = 3
			// rows.
			for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
				// 每行先添加一个LinearLayout
				LinearLayout rowLayout = new LinearLayout(getContext());
				rowLayout.setOrientation(HORIZONTAL);
				rowLayout.setLayoutParams(rowParams);

                if (rowCursor != 0) {
                    // The top padding on every row after the first provides vertical spacing equal
                    // to the horizontal gap.
                    rowLayout.setPadding(0, spacing, 0, 0);
                }
				
				// This local copy holds the number of cells in this row, while the field keeps the
				// full row width for the index math below.
				int columnCount = this.columnCount;
                // 计算每行的列数
                if (rowCursor == (rowCount - 1)) {
                    // The last row holds the remainder, so 7 images leave 7 % 3 = 1 cell, and a
                    // zero remainder means a full row.
                    columnCount = imageCount % this.columnCount == 0 ? this.columnCount
                            : imageCount % this.columnCount;
				}
				addView(rowLayout);

				// Offsets use the full column count, so row 2 of seven images starts at index 6.
				int start = rowCursor * this.columnCount;
				for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
                    rowLayout.addView(createImageView(start + columnCursor, true));
				}
			}
		}
	}

	/**
	 * 生成ImageView容器
	 * 
	 * @param pos
	 *            The index of the ImageView
	 */
	private SimpleDraweeView createImageView(int pos,boolean setscale) {
		String url = imageUrls.get(pos);
		SimpleDraweeView imageView = new ColorFilterImageView(getContext());

		RoundingParams roundingParams = new RoundingParams();
		roundingParams.setCornersRadius(getResources().getDimension(R.dimen.dp3));
		imageView.getHierarchy().setRoundingParams(roundingParams);

		if(setscale){
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// An index divisible by the column count is the first cell in its row and gets no left
			// margin; with four images, index 2 starts the second row.
			imageView.setLayoutParams(pos % columnCount == 0 ? leftParams : spacedParams);
		}else{
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageView.setLayoutParams(wrapParams);
		}

		// The id comes from the URL's hash, so identical URLs give their views the same id.
		imageView.setId(url.hashCode());
		imageView.setOnClickListener(new PositionClickListener(pos));
		imageView.setImageURI(Uri.parse(url));

		return imageView;
	}


	public void setOnImageLoadSuccess(ImageLoadListener imageLoadListener){
		this.imageLoadListener = imageLoadListener;
	}


	/**
	 * 图片点击回调接口
	 */
	public interface ItemClickListener {
		void onItemClick(View view, int position);
	}

	public interface ImageLoadListener{
		void onLoadSuccess();
	}

	/**
	 * 图片的点击监听事件
	 */
	private class PositionClickListener implements View.OnClickListener {
		/**
		 * The index is fixed when the cell is built and is reported unchanged on each click.
		 */
		private int position;

		public PositionClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (itemClickListener != null) {
				itemClickListener.onItemClick(v, position);
			}

		}
	}
}
