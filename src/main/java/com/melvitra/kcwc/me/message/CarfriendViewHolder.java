/*
 * Shows a single car friend as a BaseRVAdapter item. bind casts the data to a CarFirendSelectItem
 * and passes it to bindItem, which loads the thumbnail at 34x34 and sets the nickname. It inflates
 * the same row layout used for the nested rows in CarfriendTitleViewHolder.
 */
package com.melvitra.kcwc.me.message;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.CarFirendSelectModel;
import com.melvitra.kcwc.util.ImageLoadUtil;

public class CarfriendViewHolder extends LinearLayout implements BaseRVAdapter.ItemBinder {
	private Context context;
	private SimpleDraweeView avatarView;
	private TextView nickNameView;
	private ImageView statusView;

	public CarfriendViewHolder(Context context) {
		super(context);
		initViews(context);
	}

	public CarfriendViewHolder(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public CarfriendViewHolder(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	private void initViews(Context context){
		this.context = context;
		inflate(this.context, R.layout.listitem_send_carfriend, this);
		avatarView = findViewById(R.id.select_carfriend_avatarIv);
		nickNameView = findViewById(R.id.select_carfriend_nickNametv);
		statusView = findViewById(R.id.select_carfriend_statusIv);
	}

	/**
	 * Unlike the nested rows in CarfriendTitleViewHolder, this sets no gender-based default image
	 * and does not change the status icon's visibility.
	 */
	public void bindItem(CarFirendSelectModel.CarFirendSelectItem item, int position, Object... params){
		ImageLoadUtil.loadImage(avatarView, item.thumb, 34,34);
		nickNameView.setText(item.name);
	}

	@Override
	public void bind(Object data, int pos, Object[] extraData) {
		bindItem((CarFirendSelectModel.CarFirendSelectItem) data, pos, extraData);
	}
}
