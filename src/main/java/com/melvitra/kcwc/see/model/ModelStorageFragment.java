/*
 * Loads a model's uploaded images one page at a time and shows them in a grid. updateData passes
 * the model id, token and paging fields to a BeautyDetailPresenter, and the anonymous view then
 * ends the refresh and hands the image list to setData. Each ImgItem is drawn as a thumbnail that
 * opens a gallery when tapped. initPresenter must run before updateData, because updateData calls
 * straight into mPresenter.
 */
package com.melvitra.kcwc.see.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.BeautyDetailModel;
import com.melvitra.kcwc.mvp.model.ImgItem;
import com.melvitra.kcwc.mvp.presenter.BeautyDetailPresenter;
import com.melvitra.kcwc.mvp.view.BeautyDetailView;
import com.melvitra.kcwc.see.BeatutyPhotoGalleryActivity;
import com.melvitra.kcwc.see.basefragment.GridRvFragment;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewBinder;

public class ModelStorageFragment extends GridRvFragment {

	private BeautyDetailPresenter mPresenter;
	private String                mToken;
	/**
	 * Stays -1 until setModelId is called, and updateData passes it on unchanged.
	 */
	int                           mModelId = -1;

	@Override
	protected boolean isButterKnifeEnable() {
		return true;
	}

	@Override
	protected CharSequence getTitle() {
		return "图库";
	}

	@Override
	protected void initEmptyLayout(CustomTextView mCustomTextView, TextView mEmptyTextView) {
		mEmptyTextView.setText("还木有用户上传图片！");
		// The empty state shows only the message, with the custom text view hidden.
		mCustomTextView.setVisibility(View.GONE);
	}

	@Override
	protected void updateData() {
		mPresenter.getBeautyDetail(mModelId, mToken, mPageSize, mPageIndex);
	}

	/**
	 * Returns this so it can be chained after construction. If the fragment is already attached it
	 * reloads at once; otherwise the id is only stored for the next updateData.
	 */
	public ModelStorageFragment setModelId(int id) {
		this.mModelId = id;
		if (isAdded()) {
			updateData();
		}
		return this;
	}

	@Override
	public void initPresenter() {
		// Read once, so mToken keeps this value until initPresenter runs again.
		mToken = UserUtil.getToken(getActivity());
		mPresenter = new BeautyDetailPresenter();
		mPresenter.attachView(new BeautyDetailView() {
			@Override
			public void showHead(BeautyDetailModel result) {
				// Success and error both call stopRefreshAll first.
				stopRefreshAll();
				setData(getListData(result));
			}

			@Override
			public void setLoadingIndicator(boolean active) {
			}

			@Override
			public void showLoadingTasksError() {
				stopRefreshAll();
			}

			@Override
			public Context getContext() {
				return mContext;
			}
		});
	}

	@Override
	protected void injectAdapter(MultiTypeAdapter adapter) {
		adapter.register(ImgItem.class, new ItemViewBinder() {
			@Override
			protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
				bindImageItem(holder, (ImgItem) item);
			}

			@NonNull
			@Override
			protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
				final View root = inflater.inflate(R.layout.map_storage_grid_item2, parent, false);
				return new RecyclerView.ViewHolder(root) {
				};
			}

			protected void bindImageItem(final @NonNull RecyclerView.ViewHolder holder, final @NonNull ImgItem item) {
				SimpleDraweeView mImg = ((SimpleDraweeView) holder.itemView.findViewById(R.id.map_storage_img_icon));
				// Asks for a 224 by 224 resized URL rather than the full linkUrl.
				mImg.setImageURI(ImageUrlUtil.getResizedUrl(item.linkUrl, 224, 224));

				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The position is found with indexOf on the current mItems at click time,
						// so an item equal to an earlier one opens at the first match.
						BeatutyPhotoGalleryActivity.start(getActivity(), mItems.indexOf(item), mItems);
					}
				});
			}
		});

	}

	/**
	 * Null result, store or list, or an empty list, gives a new empty list; otherwise the model's
	 * own list is returned, not a copy.
	 */
	private List getListData(BeautyDetailModel result) {
		if (null == result || null == result.imgStore || null == result.imgStore.imgList || result.imgStore.imgList.size() == 0)
			return new ArrayList();
		else
			return result.imgStore.imgList;
	}
}
