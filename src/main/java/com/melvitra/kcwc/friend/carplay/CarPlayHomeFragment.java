/*
 * Inflates the friend play-car layout through data binding and registers this fragment as the
 * click listener on five entrance views. Its onClick switch has only a default case that returns,
 * so those taps have no effect.
 */
package com.melvitra.kcwc.friend.carplay;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.FragmentFriendPlayCarBinding;

public class CarPlayHomeFragment extends DbBaseFragment<FragmentFriendPlayCarBinding> implements View.OnClickListener{
	public static CarPlayHomeFragment newInstance() {
		return new CarPlayHomeFragment();
	}

	@Nullable
	@Override
	public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Stores the binding in the field inherited from DbBaseFragment; initViews reads the
		// entrance views from it.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_play_car, container, false);
		return binding.getRoot();
	}

	@Override
	protected void initViews() {
		binding.entranceActivity.setOnClickListener(this);
		binding.entranceCoupon.setOnClickListener(this);
		binding.entranceQa.setOnClickListener(this);
		binding.entranceRoadBook.setOnClickListener(this);
		binding.entranceService.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		default:
			return;
		}
	}
}
