/*
 * Shows a group heading with a nested list of car friends beneath it, as one item driven by a
 * BaseRVAdapter. bind casts the data to a CarFirendTitle and passes it to bindTitle, which sets
 * the heading and builds a fresh NestListAdapter over the title's userList. Each nested row gets a
 * gender-based default avatar, a 34x34 image, the name, and a status icon shown only for selected
 * friends. Taps on a nested row are forwarded with that row's position and item to the callback
 * stored by setOnEventCallback.
 */
package com.melvitra.kcwc.me.message;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.CarFirendSelectModel;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

public class CarfriendTitleViewHolder extends LinearLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
	private Context context;
	private TextView titleView;
	private NestFullListView innerListView;
	private BaseRVAdapter.EventCallback eventCallback;

	public CarfriendTitleViewHolder(Context context) {
		super(context);
		initViews(context);
	}

	public CarfriendTitleViewHolder(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public CarfriendTitleViewHolder(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}
	private void initViews(Context context){
		this.context = context;
		// Width matches the parent and height wraps the heading plus nested rows, so each group
		// spans the full row width.
		this.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		inflate(this.context, R.layout.listitem_carfriend_title, this);
		titleView = findViewById(R.id.carfriend_titleTv);
		innerListView = findViewById(R.id.carfriend_innerLv);
	}

	public void bindTitle(CarFirendSelectModel.CarFirendTitle title, int position, Object... params){
		titleView.setText(title.title);

		// A new adapter is built on every bind, so the nested rows follow the current userList and
		// each item's isSelected flag at bind time.
		NestListAdapter adapter = new NestListAdapter<CarFirendSelectModel.CarFirendSelectItem>(R.layout.listitem_send_carfriend,
				title.userList) {
			@Override
			public void onBindItem(int pos, CarFirendSelectModel.CarFirendSelectItem item, NestViewHolder holder) {
				SimpleDraweeView ivAvatar= holder.getView(R.id.select_carfriend_avatarIv);
				TextView tvName = holder.getView(R.id.select_carfriend_nickNametv);
				ImageView ivStatus = holder.getView(R.id.select_carfriend_statusIv);
				ViewUtil.setDefaultImgParamsByGender(ivAvatar,item.sex);
				ImageLoadUtil.loadImage(ivAvatar, item.thumb, 34,34);
				tvName.setText(item.name);
				// The status icon is shown for a selected friend and hidden otherwise, so a reused
				// row never keeps an earlier friend's state.
				if(item.isSelected){
					ivStatus.setVisibility(VISIBLE);
				}else{
					ivStatus.setVisibility(GONE);
				}
			}
		};
		innerListView.setAdapter(adapter);
		// The position passed on is the index within userList, not the outer position given to
		// bindTitle; eventCallback is used directly, so setOnEventCallback must be called before
		// any tap.
		innerListView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
			@Override
			public void onItemClick(NestFullListView parent, View view, int position) {
				CarFirendSelectModel.CarFirendSelectItem item = title.userList.get(position);
				eventCallback.onEvent(position, item);
			}
		});
	}

	@Override
	public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
		this.eventCallback = eventCallback;

	}
	@Override
	public void bind(Object data, int pos, Object[] extraData) {
		bindTitle((CarFirendSelectModel.CarFirendTitle) data, pos, extraData);
	}

}
