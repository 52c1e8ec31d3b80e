/*
 * Shows a paged list of model photos for one exhibition, with an exhibition header, a filter tag
 * bar and per-item publish actions. updateData requests the list page and also the exhibition
 * list; a loaded list then triggers loading of the filter options, which rebuilds the tags.
 * Choosing an exhibition or a tag writes into the shared PMModel fields (event_id, factory_id,
 * hall_id, create_by, update_by, status, page) and calls refresh(). changeEvent carries an
 * exhibition switch from the selection popup to the next tag rebuild, where the tags are recreated
 * with cleared filters.
 */
package com.melvitra.kcwc.me.patmodel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.selectbrand.BrandSelectPop;
import com.melvitra.kcwc.me.patcommon.BasePatActivity;
import com.melvitra.kcwc.me.patcommon.PatHeadViewHolder;
import com.melvitra.kcwc.me.patcommon.PatTitleViewHolder;
import com.melvitra.kcwc.me.patcommon.TagRVHolder;
import com.melvitra.kcwc.me.patnewcar.Bean;
import com.melvitra.kcwc.me.patnewcar.SelectBrandModel;
import com.melvitra.kcwc.me.patnewcar.SelectDataBean;
import com.melvitra.kcwc.me.patnewcar.SelectExhibitionFragment;
import com.melvitra.kcwc.mvp.model.CancelPublishModel;
import com.melvitra.kcwc.mvp.model.ExhibitionModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 拍模特
 */
public class PatModel2Activity extends BasePatActivity {

	/**
	 * Last list response; the add button reads its event and auth from here.
	 */
	ResponseMessage<Bean> response;
	PMModel pncModel;

	// 展会选择
	ArrayList<ExhibitionModel> mExhibitionDataList = new ArrayList<ExhibitionModel>();

	SelectExhibitionFragment mSelectExhibitionFragment;
	// 其他筛选数据
	SelectDataBean mOtherSelectData;

	// tag筛选
	// 品牌
	TagRVHolder.TagItem tagBrand;
	// 上传者
	TagRVHolder.TagItem tagUp;
	// 发布者
	TagRVHolder.TagItem tagPoster;
	// 状态
	TagRVHolder.TagItem tagStatus;

	/**
	 * Set by the exhibition popup and cleared only at the end of initSelectTags when filter data
	 * is present.
	 */
	boolean changeEvent = false;// 判断展会是否改变

	@Override
	public MultiTypeAdapter injectAdapter(MultiTypeAdapter adapter) {

		// Reset and push both go to doAction, which sends the same operate request for the item
		// id; post goes to setTopic.
		PatModelItemViewHolder.inject(adapter, new PatModelItemViewHolder.OnClickBack() {
			@Override
			public void onReset(Bean.ListBean bean) {
				doAction(bean);

			}

			@Override
			public void onPush(Bean.ListBean bean) {
				doAction(bean);
			}

			@Override
			public void onPost(Bean.ListBean bean) {
				setTopic(bean);
			}

		});
		return null;
	}

	/**
	 * Stays null until a header is built; showData builds one only while it is null, so a header
	 * chosen from the popup is not replaced by later responses.
	 */
	PatHeadViewHolder.HeadBuilder bean;

	private void doAction(Bean.ListBean bean) {
		showLoadingDialog();
		pncModel.getCancelPublish(UserUtil.getToken(mContext), bean.id + "", new ResultListener<ResponseMessage<CancelPublishModel>>() {
			@Override
			public void onText(String text) {
				ToastUtil.show(mContext, text);
				dismissLoadingDialog();
			}

			@Override
			public void onValue(ResponseMessage<CancelPublishModel> result) {
				ToastUtil.show(mContext, "操作成功");
				dismissLoadingDialog();
				// After a successful operation the list is refreshed so the item's new state
				// shows.
				refresh();
			}

			@Override
			public void onFailure(String reason) {

			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pncModel = new PMModel(this);
		// pageSize is set once here, while page is set before each list request in updateData.
		pncModel.pageSize = mPageSize + "";
		updateData();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads the list and the exhibitions whenever the activity comes back after being
		// stopped.
		updateData();
	}

	@Override
	protected void initView() {
		super.initView();
		setTitle(new PatTitleViewHolder.TitleBuilder().setTitle((CharSequence) "拍模特").setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onClickBack();
					}
				}));
		binding.actionAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Publishing needs a loaded response with an event; it passes the current
				// event_id, the response's auth and from_type 1 to PublishModelActivity.
				if (response != null && response.data != null && response.data.event != null) {
					Map<String, Serializable> map = new HashMap<>();
					map.put("id", pncModel.event_id);
					map.put("id3", response.data.auth);
					map.put("from_type", 1);
					ToastUtil.startActivity(mContext, map, PublishModelActivity.class);
				} else {
					ToastUtil.show(mContext, "系统异常");
				}

			}
		});
	}

	@Override
	public void updateData() {
		showLoadingDialog();
		pncModel.page = mPageIndex + "";
		pncModel.getModelList(new ResultListener<ResponseMessage<Bean>>() {
			@Override
			public void onText(String text) {
				// On failure only the refresh and loading indicators stop, and the list already
				// shown stays.
				stopRefreshAll();
				dismissLoadingDialog();
			}

			@Override
			public void onValue(ResponseMessage<Bean> result) {
				showData(result);
				// Filter options are fetched after every successful list load, keyed by that
				// response's event.
				getSelectData(result);
				dismissLoadingDialog();
			}

			@Override
			public void onFailure(String reason) {

			}
		});

		pncModel.getExhibitionList(1, new ResultListener<ResponseMessage<List<ExhibitionModel>>>() {
			@Override
			public void onText(String text) {

			}

			@Override
			public void onValue(ResponseMessage<List<ExhibitionModel>> result) {
				doWithMeetingData(result);
			}

			@Override
			public void onFailure(String reason) {

			}
		});
	}

	/**
	 * 处理展会数据
	 */
	private void doWithMeetingData(ResponseMessage<List<ExhibitionModel>> result) {
		if (result == null || result.data == null) {
			return;
		}
		mExhibitionDataList = (ArrayList<ExhibitionModel>) result.data;

		// The popup fragment is recreated each time the exhibition list loads, replacing the
		// earlier instance.
		initMeetingPop();
	}

	/**
	 * 会场弹出层
	 */
	private void initMeetingPop() {

		mSelectExhibitionFragment = SelectExhibitionFragment.newInstance(mExhibitionDataList);
		mSelectExhibitionFragment
				.setListener(new SelectExhibitionFragment.ExhibitionSelectListener() {
					@Override
					public void onExhibitionSelected(ExhibitionModel exhibitionModel) {

						// Example: with event_id "7", picking exhibition 12 sets changeEvent true,
						// and picking 7 again sets it false; either way all filters are cleared
						// and paging restarts at page 1.
						changeEvent = !TextUtils.equals(pncModel.event_id, exhibitionModel.id + "");
						pncModel.event_id = exhibitionModel.id + "";
						pncModel.factory_id = "";
						pncModel.hall_id = "";
						pncModel.create_by = "";
						pncModel.update_by = "";
						pncModel.status = "";

						bean = new PatHeadViewHolder.HeadBuilder().setTitle(
								(CharSequence) exhibitionModel.name).setCover(exhibitionModel.cover)
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										onClickMore();
									}
								});
						setHead(bean);

						pncModel.page = "1";
						refresh();
					}

				});
	}

	// 筛选条件获取
	private void getSelectData(ResponseMessage<Bean> response) {
		if (response == null || response.data == null || response.data.event == null) {
			return;
		}
		// The event id comes from the list response, not from pncModel.event_id.
		pncModel.getSelectDatas(response.data.event.id + "", "1", new ResultListener<SelectDataBean>() {
			@Override
			public void onText(String text) {

			}

			@Override
			public void onValue(SelectDataBean result) {
				mOtherSelectData = result;
				initSelectTags(mOtherSelectData);
				if (binding.tagLayout.getTagViewHolder() == null) {
					binding.tagLayout.setTagViewHolder(new TagRVHolder(binding.tagLayout, tagList));
				}
			}

			@Override
			public void onFailure(String reason) {

			}
		});
	}

	private void showData(ResponseMessage<Bean> response) {
		stopRefreshAll();
		this.response = response;

		// A missing list clears the shown data and leaves the tags and header as they were.
		if (this.response == null || this.response.data == null || this.response.data.list == null) {
			setData(null);
			return;
		}

		for (Bean.ListBean m : this.response.data.list) {
			// The page-level auth, event id and image auth are copied onto each item so every row
			// carries them.
			m.auth = this.response.data.auth;
			// A response without an event keeps the chosen event_id.
			m.eventId = this.response.data.event != null ? this.response.data.event.id + "" : pncModel.event_id;
			m.img_auth = this.response.data.imgAuth;
		}
		multiTypeAdapter.items.clear();

		binding.patBodyCount.countText.setText("共" + this.response.data.pagination.count + "条数据");
		setData(this.response.data.list);

		setSelectTags();

		if (this.response.data.event != null && bean == null) {

			// The first response with an event fixes event_id in the model, so later requests stay
			// on that event.
			pncModel.event_id = this.response.data.event.id + "";
			bean = new PatHeadViewHolder.HeadBuilder().setTitle((CharSequence) this.response.data.event.name)
					.setCover(this.response.data.event.cover).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							onClickMore();
						}
					});
			setHead(bean);
		}
	}

	/*----------切换展会----------*/
	// 返回
	private void onClickBack() {
		onBackPressed();
	}

	// 切换展会
	private void onClickMore() {
		// The fragment exists only once the exhibition list has loaded, so a tap before that does
		// nothing. If the fragment is already added it is re-shown by a transaction; otherwise it
		// is shown as a dialog under the tag "exhibition".
		if (mSelectExhibitionFragment != null) {
			if (mSelectExhibitionFragment.isAdded()) {
				getSupportFragmentManager().beginTransaction().show(mSelectExhibitionFragment).commit();
			} else {
				mSelectExhibitionFragment.show(getSupportFragmentManager(), "exhibition");
			}

		}
	}

	/*----------筛选（Tag）----------*/

	final ArrayList<TagRVHolder.TagItem> tagList = new ArrayList<TagRVHolder.TagItem>();

	/**
	 * The tag bar is visible only when the last response has an event whose id is 0 or more.
	 */
	private void setSelectTags() {
		// 有展会时显示筛选
		ViewUtil.setVisible((response != null && response.data != null && response.data.event != null && response.data.event.id >= 0), binding.tagLayout.getRoot());
	}

	/**
	 * 添加筛选的标签
	 *
	 *  本页: 品牌, 上传人, 发布人, 状态
	 */
	private void initSelectTags(final SelectDataBean bean) {
		// tagList is refilled from the four tag fields on every call and handed to a new
		// TagRVHolder at the end.
		tagList.clear();
		// With no filter data, the tags are placeholders with no-op
		// handlers. Otherwise each tag is rebuilt only when missing or after an exhibition change,
		// so an existing tag keeps its chosen text and filter.
		if (bean == null) {

			tagBrand = new TagRVHolder.TagItem().setText("品牌").setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new BrandSelectPop<SelectBrandModel.BrandBean>().
							setSelectListener(new BrandSelectPop.ItemSelectListener<SelectBrandModel.BrandBean>() {
								@Override
								public void onSelect(SelectBrandModel.BrandBean data, ArrayList<SelectBrandModel.BrandBean> list) {

								}
							}).create(PatModel2Activity.this).show();
				}
			});
			tagUp = new TagRVHolder.TagItem().setText("上传人").setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
			tagPoster = new TagRVHolder.TagItem().setText("发布人").setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
			tagStatus = new TagRVHolder.TagItem().setText("状态").setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});

			tagList.add(tagBrand);
			tagList.add(tagUp);
			tagList.add(tagPoster);
			tagList.add(tagStatus);
		} else {

			// 品牌
			if (tagBrand == null || changeEvent) {
				tagBrand = new TagRVHolder.TagItem().setText("品牌").setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						new BrandSelectPop<SelectBrandModel.BrandBean>()
								.setItems(bean.brand.factory_list)
								.setSelectListener(new BrandSelectPop.ItemSelectListener<SelectBrandModel.BrandBean>() {
									@Override
									public void onSelect(SelectBrandModel.BrandBean data, ArrayList<SelectBrandModel.BrandBean> list) {
										// A null selection restores the default text and clears
										// both factory_id and hall_id; otherwise the brand id and
										// hall id are both taken from the same chosen entry.
										tagBrand.text = data == null ? "品牌" : data.brand_name;
										pncModel.factory_id = (data == null ? "" : data.brand_id + "");
										pncModel.hall_id = data == null ? "" : data.hall_id + "";
										binding.tagLayout.tagRecyclerView.getAdapter().notifyDataSetChanged();
										refresh();
									}
								}).create(PatModel2Activity.this).show();
					}
				});
				// A newly built tag starts with its default text and its filter fields cleared, so
				// the next request carries no choice made for another exhibition.
				tagBrand.text = "品牌";
				pncModel.factory_id = "";
				pncModel.hall_id = "";
			}
			tagList.add(tagBrand);

			// 上传者
			if (tagUp == null || changeEvent) {
				// Uploader options come from post_user, and the chosen item's id becomes
				// create_by.
				tagUp = TagRVHolder.create("上传人", bean.post_user, new TagRVHolder.TagSelectListener<ChoosePopWindow.PopItem>() {
					@Override
					public void onSelect(ChoosePopWindow.PopItem item) {
						SelectDataBean.SelectItem data = (SelectDataBean.SelectItem) item;
						tagUp.text = data.name;
						pncModel.create_by = data.id + "";
						binding.tagLayout.tagRecyclerView.getAdapter().notifyDataSetChanged();
						refresh();
					}
				});
				tagUp.text = "上传人";
				pncModel.create_by = "";
			}
			tagList.add(tagUp);

			// 发布者
			if (tagPoster == null || changeEvent) {
				// Poster options come from review_user, and the chosen item's id becomes
				// update_by.
				tagPoster = TagRVHolder.create("发布人", bean.review_user, new TagRVHolder.TagSelectListener<ChoosePopWindow.PopItem>() {
					@Override
					public void onSelect(ChoosePopWindow.PopItem item) {
						SelectDataBean.SelectItem data = (SelectDataBean.SelectItem) item;
						tagPoster.text = data.name;
						binding.tagLayout.tagRecyclerView.getAdapter().notifyDataSetChanged();
						pncModel.update_by = data.id + "";
						refresh();
					}
				});
				tagPoster.text = "发布人";
				pncModel.update_by = "";
			}
			tagList.add(tagPoster);

			// 状态
			if (tagStatus == null || changeEvent) {
				// Status options come from bean.status, and the chosen item's id becomes the
				// status filter.
				tagStatus = TagRVHolder.create("状态", bean.status, new TagRVHolder.TagSelectListener<ChoosePopWindow.PopItem>() {
					@Override
					public void onSelect(ChoosePopWindow.PopItem item) {
						SelectDataBean.SelectItem data = (SelectDataBean.SelectItem) item;
						tagStatus.text = data.name;
						pncModel.status = data.id + "";
						binding.tagLayout.tagRecyclerView.getAdapter().notifyDataSetChanged();
						refresh();
					}
				});
				tagStatus.text = "状态";
				pncModel.status = "";
			}
			// Cleared only on this branch, so a switch made while filter data is null stays
			// pending until filter data arrives.
			changeEvent = false;
			tagList.add(tagStatus);

		}
		// A fresh holder is installed on every call so the rebuilt tag list is shown.
		binding.tagLayout.setTagViewHolder(new TagRVHolder(binding.tagLayout, tagList));
	}

	@Override
	public void setIsEmpty() {
		// The empty-state text and white background are set before the base class shows the empty
		// view.
		binding.emptyData.emptyText.setText("暂无相关模特，立即拍照上传！");
		binding.emptyData.rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
		super.setIsEmpty();
	}
}
