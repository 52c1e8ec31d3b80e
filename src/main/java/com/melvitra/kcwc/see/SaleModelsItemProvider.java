/*
 * Binds one ApplyDataModel.List record to the sale_data_item layout for a multitype list. It fills
 * in the brand, car name, purchase date, mileage and price text, and shows the hall/park position
 * and park time only when they are valid text. It then loads three sized images. A status badge is
 * chosen from eventStatus.status, and cancelReason 1 overrides it. Some states make the row
 * unclickable. Row clicks go to the listener registered through setOnItemClickListener, if one is
 * set.
 */
package com.melvitra.kcwc.see;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.mvp.model.ApplyDataModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;

public class SaleModelsItemProvider extends me.drakeet.multitype.ItemViewBinder<ApplyDataModel.List, ViewHolder> {
	private Context mContext;
	private ViewGroup                 mParent;
	private OnSaleItemClickListener mOnItemClickListener;

	@NonNull
	@Override
	protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		mContext = parent.getContext();
		mParent = parent;
		ViewHolder holder = ViewHolder.get(mContext, null, parent, R.layout.sale_data_item, -1); // no adapter position before binding
		return holder;
	}

	@Override
	protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ApplyDataModel.List data) {
		final LinearLayout saleLl = (LinearLayout) holder.findView(R.id.saleLl);
		holder.setText2(R.id.brandName, (CharSequence) data.factoryName);
		// The car name is appended to the series name only when it is valid text.
		holder.setText2(R.id.carNameTv, TextUtil.isValidText(data.carName) ? (CharSequence) (data.carSeriesName + " " + data.carName) : (CharSequence) data.carSeriesName);
		holder.setText2(R.id.yearKmTv, (CharSequence) ("购买年月：" + data.buyYear + "年" + data.buyMonth + "月 " + "行驶里程：" + data.roadHaul + "万公里"));
		// A price that is not positive, or that cannot be parsed (toFloat returns the default -1),
		// shows the negotiable text. Otherwise a price of 12.5 with goodsType 4 shows as ￥12.5万元.
		if (ToastUtil.toFloat(data.price, -1) <= 0f) {
			holder.setText2(R.id.priceTv, (CharSequence) "面议");
		} else {
			String priceSp = data.goodsType == 4 ? "万元" : "元";
			holder.setText2(R.id.priceTv, (CharSequence) ("￥" + data.price + priceSp));//		当goods_type为4时执：万元。其他执行：元
		}

		TextView halPositionTv = (TextView) holder.findView(R.id.hallPositionTv);
		TextView timeTv = (TextView) holder.findView(R.id.timeTv);
		if (TextUtil.isValidText(data.hallName)) {
			halPositionTv.setVisibility(View.VISIBLE);
			holder.setText2(R.id.hallPositionTv, (CharSequence) (data.hallName + "/" + data.parkName));
		} else {
			halPositionTv.setVisibility(View.GONE);
		}
		if (TextUtil.isValidText(data.parkTime)) {
			timeTv.setVisibility(View.VISIBLE);
			holder.setText2(R.id.timeTv, (CharSequence) data.parkTime);
		} else {
			timeTv.setVisibility(View.GONE);
		}

		((SimpleDraweeView) holder.findView(R.id.brandImgSdv)).setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(data.brandLogo, 144, 144)));
		((SimpleDraweeView) holder.findView(R.id.brandOutSdv)).setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(data.carImageOut, 360, 270)));
		((SimpleDraweeView) holder.findView(R.id.brandInSdv)).setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(data.carImageIn, 360, 270)));

		// Recycled holders may have been disabled for an earlier item, so clicking is turned back
		// on before the status switch.
		saleLl.setClickable(true);
		saleLl.setEnabled(true);
		// This default badge is kept only for status 0 with item status 9 and for status 7, the
		// cases that disable the row without choosing a badge.
		int resId = R.drawable.icon_sale_cancel;
		ImageView statusImgIv = (ImageView) holder.findView(R.id.statusImgIv);
		switch (data.eventStatus.status) {
			case 0:
				if (data.status == 9) {
					saleLl.setClickable(false);
					saleLl.setEnabled(false);
					break;
				}
				// A resId of 0 clears the badge background.
				resId = 0;
				break;
			case 1:
			case 9:
				resId = R.drawable.icon_sale_not_enter;
				break;
			case 2:
				resId = R.drawable.icon_sale_enter_into;
				break;
			case 3:
				resId = R.drawable.icon_sale_showwing;
				break;
			case 4:
			case 5:
			case 6:
				resId = R.drawable.icon_sale_leave_done;
				break;
			case 7:
				saleLl.setClickable(false);
				saleLl.setEnabled(false);
				break;
			case 10:
				resId = R.drawable.icon_sale_show_over;
				break;
			default:
				resId = 0;
				break;
		}
		int  cancelReason = data.cancelReason;
		// cancelReason 1 replaces whatever badge the status chose and disables the row.
		if (cancelReason == 1) {
			resId = R.drawable.icon_yijiaoyi;
			saleLl.setClickable(false);
			saleLl.setEnabled(false);
		}


		statusImgIv.setBackgroundResource(resId);

		saleLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != mOnItemClickListener) {
					// The third argument is threadStatus, although the interface parameter is
					// named eventStatus.
					mOnItemClickListener.onItemClick(data.threadId, data.id, data.threadStatus);
				}
			}
		});

	}



	public void setOnItemClickListener(OnSaleItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	public interface OnSaleItemClickListener {
		void onItemClick(int threadId, int id, int eventStatus);
	}
}
