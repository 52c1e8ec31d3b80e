/*
 * Lets a logged-in user pick other users as preferences, then saves the account and starts the
 * login service. setUpViews asks the presenter for candidates using the stored token.
 * showHobbyUsers fills the shared hobbies list, pre-selects every entry and records its id in
 * selectedIds. Grid taps and the select-all label then toggle entries, keeping each user's
 * isSelected flag, selectedIds, allSelected and the submit button in step. Submitting posts the
 * ids as one comma-joined string, and postSuccess persists the account and closes the screen.
 */
package com.melvitra.kcwc.login.mypref;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.login.BaseLoginActivity;
import com.melvitra.kcwc.login.LoginSevice;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.HobbyUser;
import com.melvitra.kcwc.mvp.presenter.MyPrefUserPresenter;
import com.melvitra.kcwc.mvp.view.MyPrefUserPresenterView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ThrottledClickListener;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Description :我的偏好 选择感兴趣的用户
 */
public class MyprefUserActivity extends BaseLoginActivity
	implements MyPrefUserPresenterView{

	private GridView brandGrid;
	private TextView submitButton;
	private CommonListAdapter<HobbyUser> hobbyAdapter;
	private TextView selectAllButton;
	/**
	 * True whenever selectedIds is non-empty, so it gates submitting rather than meaning that
	 * every user is selected.
	 */
	private boolean allSelected = true;
	private MyPrefUserPresenter presenter;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myprefuser);
	}

	@Override protected void setUpViews() {
		brandGrid = findViewById(R.id.mypref_brandgr);
		submitButton = findViewById(R.id.mypref_brandsumitTv);
		submitButton.setOnClickListener(new ThrottledClickListener() {
			@Override public void onThrottledClick(View v) {

				// Submit only while at least one id is selected; otherwise a toast asks the user
				// to choose one.
				if (allSelected) {

					submitHobbies();
				} else {
					ToastUtil.show(getContext(), "至少选择一个");
				}
			}
		});
		selectAllButton = findViewById(R.id.myprefuser_selectTv);
		selectAllButton.setOnClickListener(this);

		presenter = new MyPrefUserPresenter();
		presenter.attachView(this);
		// The token comes from the global account, and the candidates come back through
		// showHobbyUsers.
		presenter.gethobbyUsers(AppConfig.account.userInfo.token);
		brandGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

				// position indexes hobbies, the same list the adapter shows, so the tapped cell
				// maps to this entry.
				HobbyUser hobbyUser = hobbies.get(position);

				if (hobbyUser.isSelected) {
					hobbyUser.isSelected = false;
					// Integer.valueOf makes this call remove(Object), which removes the id value;
					// a bare int would call remove(int) and delete by index instead.
					selectedIds.remove(Integer.valueOf(hobbyUser.id));

				} else {

					hobbyUser.isSelected = true;
					selectedIds.add(Integer.valueOf(hobbyUser.id));
				}
				// Recomputed from the selection count: deselecting the last of two chosen users
				// leaves size 0, which switches the button to its prompt text and grey colour.
				if (selectedIds.size() > 0) {
					allSelected = true;
				} else {
					allSelected = false;
				}
				updateSubmitButton(allSelected);
				hobbyAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override protected void titleBarCallback(ImageButton leftButton, FunctionView rightView,
		TextView title) {
	}

	private void bindBrands(List<Brand> brands) {
	}

	@Override public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

			case R.id.myprefuser_selectTv:

				// The branch is chosen by the label's current text. If it reads the deselect-all
				// label, everything is cleared; otherwise every user is selected and the label
				// flips, so the label itself holds the toggle state.
				if (selectAllButton.getText().equals("取消全选")){
					selectedIds.clear();
					for (HobbyUser hobbyUser : hobbies) {

						hobbyUser.isSelected = false;
					}
					allSelected = false;
					selectAllButton.setText("全选");
				} else {
					// Clearing before re-adding keeps each id in selectedIds only once.
					selectedIds.clear();
					for (HobbyUser hobbyUser : hobbies) {

						hobbyUser.isSelected = true;
						selectedIds.add(Integer.valueOf(hobbyUser.id));
					}
					allSelected = true;
					selectAllButton.setText("取消全选");
				}

				updateSubmitButton(allSelected);
				hobbyAdapter.notifyDataSetChanged();
				break;

			default:
				break;
		}
	}

	/**
	 * Ids of the checked users in the order they were added; submitHobbies joins these for the
	 * post.
	 */
	ArrayList<Integer> selectedIds = new ArrayList<>();

	private void submitHobbies() {

		StringBuilder sb = new StringBuilder();
		// Each id gets a trailing comma, so [3, 7] builds "3,7," and the last character is cut off
		// to send "3,7".
		for (Integer do_id : selectedIds) {

			sb.append(do_id + ",");
		}
		String hobbys = sb.toString();
		// An empty selection gives an empty string, so nothing is posted; a single id such as "5,"
		// has length 2 and is sent as "5".
		if (hobbys.length() > 1) {

			presenter.postHobbyUsers(AppConfig.account.userInfo.token,hobbys.substring(0,hobbys.length() - 1));
		}

	}

	@Override public void setLoadingIndicator(boolean active) {

		showLoadingIndicator(active);
	}

	@Override public void showLoadingTasksError() {
	}

	@Override public Context getContext() {
		return this;
	}

	/**
	 * Only the text and colour change; the button stays clickable, and its click handler rechecks
	 * allSelected.
	 */
	private void updateSubmitButton(boolean enabled) {

		if (enabled) {

			submitButton.setText("完成");
			submitButton.setBackgroundColor(mRes.getColor(R.color.style_bg6));
		} else {

			submitButton.setText("至少选择一个");
			submitButton.setBackgroundColor(mRes.getColor(R.color.btn_bg4));
		}
	}

	// 屏蔽返回键
	@Override public void onBackPressed() {
	}
	/**
	 * Backing list shared with the adapter; it is refilled in place so the adapter's reference
	 * stays valid.
	 */
	private List<HobbyUser> hobbies = new ArrayList<>();

	@Override public void showHobbyUsers(List<HobbyUser> objectList) {
		hobbies.clear();
		hobbies.addAll(objectList);
		// Every received user starts out selected, and its id is appended to selectedIds.
		for (HobbyUser objectList1 : objectList) {
			objectList1.isSelected = true;
			selectedIds.add(Integer.valueOf(objectList1.id));
		}
		allSelected=true;
		// The adapter is built once over hobbies; later results only refresh it.
		if (hobbyAdapter == null){
			hobbyAdapter =
				new CommonListAdapter<HobbyUser>(getContext(), hobbies, R.layout.griditem_mypref_user) {
					@Override public void convert(ViewHolder2 vh, HobbyUser item) {

						// Avatars are requested resized to 360x360. The VIP badge shows when
						// is_vip is 1, and the frame switches between the blue and gray
						// backgrounds with the selection flag.
						String url0 = ImageUrlUtil.getResizedUrl(item.avatar, 360, 360);
						FrameLayout fl = (FrameLayout) vh.findView(R.id.myprefuser_fl);
						vh.setText3(R.id.myprefuser_nameTv,item.nickname);
						vh.loadImage(R.id.myprefuser_logoiv, url0);
						if (item.is_vip == 1) {
							vh.findView(R.id.myprefuser_uservip).setVisibility(View.VISIBLE);
						}else {
							vh.findView(R.id.myprefuser_uservip).setVisibility(View.INVISIBLE);

						}
						ImageView selectbg = (ImageView) vh.findView(R.id.myprefuser_isselectiv);
						if (item.isSelected) {
							selectbg.setVisibility(View.VISIBLE);
							fl.setBackgroundResource(R.drawable.circle_bg_blue);

						} else {
							selectbg.setVisibility(View.GONE);
							fl.setBackgroundResource(R.drawable.circle_bg_gray);

						}
					}
				};
			brandGrid.setAdapter(hobbyAdapter);
		}else {
			hobbyAdapter.notifyDataSetChanged();
		}
	}

	@Override public void postSuccess() {

		// Cleared before saving, so the stored account carries the updated flag.
		AppConfig.account.isOpenPage = 0;
		saveAccountAndLogin(AppConfig.account);
		finish();

	}

	private void saveAccountAndLogin(Account m) {

		ToastUtil.show(mContext, "登录成功");
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			// Serializes the account into the private app file "account"; the loginSuccess event
			// is dispatched only if the write finishes without an IOException.
			fos = openFileOutput("account", Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(m);
			oos.flush();
			RxBus.getInstance().dispatchEvent("loginSuccess", 1);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Both streams are closed in finally, whether or not the write failed.
			UserUtil.closeQuietly(oos);
			UserUtil.closeQuietly(fos);
		}

		// Runs after the try block, so the login service starts even when saving failed.
		Intent intent = new Intent(getContext(), LoginSevice.class);
		startService(intent);
	}
}
