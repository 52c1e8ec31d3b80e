/*
 * Renders one participant row in a recycler list: avatar, nickname, date, rank, inviter, forward
 * count and bonus, and opens the participant's detail screen on click. The list adapter calls
 * bind, which casts the data and hands it to bindData; views and rank colors are injected once
 * when the view is built. Position decides the rank color, so the same model looks different at
 * another position.
 */
package com.melvitra.kcwc.me.prizeforward.participant.itemview;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.prizeforward.participant.ParticipantDetailActivity;
import com.melvitra.kcwc.me.prizeforward.participant.model.ParticipantModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.text.NumberTextBuilder;
import com.melvitra.kcwc.util.text.SpanTextBuilder;

public class ParticipantItemView extends RelativeLayout implements BaseRVAdapter.ItemBinder, BaseRVAdapter.EventCallbackHost {
	@BindView(R.id.iv_avatar)
	SimpleDraweeView ivAvatar;
	@BindView(R.id.tv_nickname)
	TextView tvNickname;
	@BindView(R.id.tv_date)
	TextView tvDate;
	@BindView(R.id.tv_ranking)
	TextView tvRanking;
	@BindView(R.id.tv_inviter)
	TextView tvInviter;
	@BindView(R.id.tv_foward_count)
	TextView tvFowardCount;
	@BindView(R.id.tv_bonus)
	TextView tvBonus;

	/**
	 * Rank colors for position 0, 1, 2 and every later position, in that order; bindData picks
	 * among them.
	 */
	@BindColor(R.color.bg_14)
	int c_ranking_red;
	@BindColor(R.color.bg_11)
	int c_ranking_orange;
	@BindColor(R.color.bg_19)
	int c_ranking_yellow;
	@BindColor(R.color.textash)
	int c_ranking_gray;
	@BindDimen(R.dimen.dp18)
	int d_ranking;

	ParticipantModel model;
	/**
	 * Stored when the host supplies it; SwipeWraperItemView passes its own callback down here.
	 */
	BaseRVAdapter.EventCallback eventCallback;

	@Override
	public void bind(final Object data, final int position, final Object[] payloads) {
		// data must be a ParticipantModel, otherwise the cast throws ClassCastException.
		bindData((ParticipantModel) data, position, payloads);
	}

	public ParticipantItemView(final Context context) {
		super(context);
		initView();
	}

	public ParticipantItemView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ParticipantItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		setBackgroundColor(Color.TRANSPARENT);
		// Inflation must come before ButterKnife.bind, which can only find views that already
		// exist.
		LayoutInflater.from(getContext()).inflate(R.layout.item_panticipant, this);
		ButterKnife.bind(this);
	}

	public void bindData(final ParticipantModel model, final int position, final Object... payloads) {
		this.model = model;
		// An empty or null money value shows a dash placeholder instead.
		tvBonus.setText("奖金：" + (TextUtils.isEmpty(this.model.money) ? "--" : this.model.money) + "元");
		tvDate.setText(this.model.create_time);
		tvFowardCount.setText(new NumberTextBuilder("转发量：")
				.addCompactInt(this.model.forward_am_num, 0, 0)
				.toBuilder());
		tvInviter.setText("邀请人：" + (TextUtils.isEmpty(this.model.p_nickname) ? "--" : this.model.p_nickname));
		tvNickname.setText(this.model.nickname);
		// Requests an 80 by 80 sized image URL for the avatar.
		ivAvatar.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(this.model.avatar, 80, 80)));
		final int cRank;
		// Position 0 is red, 1 orange, 2 yellow; e.g. position 5 falls through to gray.
		if (position == 0) {
			cRank = c_ranking_red;
		} else if (position == 1) {
			cRank = c_ranking_orange;
		} else if (position == 2) {
			cRank = c_ranking_yellow;
		} else {
			cRank = c_ranking_gray;
		}
		tvRanking.setText(new SpanTextBuilder("NO.").appendFullStyle(model.rank, cRank, 3, d_ranking, null).appendText(" ").toBuilder());

		// The listener reads the model field when clicked, so a recycled view opens the detail of
		// the model it was last bound to; the user id is passed as a string.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				ParticipantDetailActivity.start(getContext(), ParticipantItemView.this.model.activity_id, "" + ParticipantItemView.this.model.user_id);
			}
		});
	}

	@Override
	public void setOnEventCallback(final BaseRVAdapter.EventCallback listener) {
		this.eventCallback = listener;
	}
}
