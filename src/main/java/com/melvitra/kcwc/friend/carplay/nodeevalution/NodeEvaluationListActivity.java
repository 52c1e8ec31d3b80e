/*
 * Shows one node's evaluations as a paged list, with a header built from a root model and category
 * tags that filter the list. Entry is through the static starters, which put the two ids into the
 * intent; onCreate reads them before any page is requested. pageCallback is the view the presenter
 * reports to: onRequst forwards the ids, the selected category and the page to the presenter, and
 * the callbacks append results, show the empty state or bind the header. Changing the category and
 * returning from the publish screen both call refresh, and requesting page 1 first clears the
 * list.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carplay.nodeevalution.contract.NodeEvaluationPageAdapter;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationModel;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationRootModel;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationRootModel.EvaluateCate;
import com.melvitra.kcwc.friend.carplay.nodeevalution.presenter.NodeEvaluationListPresenter;
import com.melvitra.kcwc.pageloader.trigger.PageChangeInRecyclerView;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class NodeEvaluationListActivity extends BaseActivity {

	/**
	 * The colour that marks the rank number inside tvRanking.
	 */
	@BindColor(R.color.text_color68)
	int c_orange;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_total_star)
	TextView tvTotalStar;
	@BindView(R.id.tv_ranking)
	TextView tvRanking;
	@BindView(R.id.tv_evaluation_rate)
	TextView tvEvaluationRate;
	@BindView(R.id.rv_content)
	RecyclerView rvContent;
	@BindView(R.id.layout_empty)
	View layoutEmpty;
	@BindView(R.id.gv_evaluation_subitems)
	MyGridView gvEvaluationSubitems;
	@BindView(R.id.layout_evaluation_tags)
	FlowLayout layoutEvaluationTags;

	/**
	 * Attached to the list and started when the user praises an item that was not yet praised.
	 */
	PraiseOverlay exposureHelper = new PraiseOverlay();

	NodeEvaluationAdapter adapter;

	NodeEvaluationOperateHelper operateHelper;

	/**
	 * The category id sent with every page request; since it starts at 0, a tag whose id is 0
	 * shows as selected before any tag is clicked.
	 */
	private int selectedCateId = 0;

	/**
	 * 评论入口 评论牵引评论列表
	 * 
	 * @param context
	 */
	public static void startWithName(Context context, int mainId, int oneId, String name) {
		// "id" carries oneId and "id2" carries mainId; readIntentExtras reads them back as itemId
		// and parentId, so the pairing here decides which value each field gets.
		Intent intent = new Intent(context, NodeEvaluationListActivity.class);
		intent.putExtra("id", oneId);
		intent.putExtra("id2", mainId);
		if (!TextUtils.isEmpty(name)) {
			intent.putExtra("name", name);
		}
		context.startActivity(intent);
	}
	
	/**
	 * 评论入口 评论牵引评论列表
	 * 
	 * @param context
	 */
	public static void start(Context context, int mainId, int oneId) {
		// A null name adds no "name" extra, so the title stays unset until the root model arrives.
		startWithName(context, mainId, oneId, null);
	}

	@Override
	protected boolean isButterKnifeEnable() {
		return true;
	}

	@Override
	protected void setUpViews() {
		// The passed name shows at once, and bindRootModel later replaces it with the model's
		// name.
		if (getIntent().hasExtra("name")) {
			tvTitle.setText(getIntent().getStringExtra("name"));
		}
		// The presenter must exist before refresh, because onRequst calls
		// presenter.loadEvaluationList; pageCallback is already set by its field initializer.
		presenter = new NodeEvaluationListPresenter();
		presenter.setView(pageCallback);
		operateHelper = new NodeEvaluationOperateHelper(this);
		operateHelper.attachPresenter();
		setUpRecycler();
		pageCallback.refresh();
	}

	@Override
	protected void onDestroy() {
		operateHelper.detachPresenter();
		destoryPresenter(presenter);
		super.onDestroy();
	}

	private void setUpRecycler() {
		adapter = new NodeEvaluationAdapter();
		adapter.setList(new ArrayList<NodeEvaluationModel>());
		// Span count 1 with orientation 1 (vertical), not reversed, lays the items out as a
		// single-column list.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(NodeEvaluationListActivity.this, 1, 1, false);
		rvContent.setLayoutManager(gridLayoutManager);
		rvContent.setAdapter(adapter);
		new PageChangeInRecyclerView(rvContent, pageCallback);

		adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
			@Override
			public void onEvent(int eventID, Object... params) {
				// A user who is not logged in gets the login check's handling, and the praise
				// event is dropped.
				if (!UserUtil.checkLogin(mContext)) {
					return;
				}
				int p = 0;
				// The adapter must send the model first and an Integer position second; any other
				// order throws ClassCastException here.
				NodeEvaluationModel model = (NodeEvaluationModel) params[0];
				p = (Integer) params[1];

				operateHelper.praiseNode(model, adapter.getList(), p, adapter);
				// is_digg is read after praiseNode returns, and the overlay plays only when it is
				// 0.
				if (model.is_digg == 0) {
					exposureHelper.attach(rvContent);
					exposureHelper.start();
				}
			}
		});
	}

	@Override
	protected void titleBarCallback(ImageButton btnLeft, FunctionView btnRight, TextView tvTitle) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The extras are read before super.onCreate, so itemId and parentId are set before any
		// base-class creation code runs.
		readIntentExtras();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_node_evaluation_list);

	}

	/**
	 * mainWork stays 0 until a root model has been bound, and that value is what gets passed to
	 * the publish screen.
	 */
	private int itemId, parentId, mainWork;

	private void readIntentExtras() {
		Intent intent = getIntent();
		itemId = intent.getIntExtra("id", 0);
		parentId = intent.getIntExtra("id2", 0);
	}

	/**
	 * Sent with the publish screen and matched again in onActivityResult.
	 */
	public final int requestCode = 33;

	private void bindRootModel(NodeEvaluationRootModel model) {
		mainWork = model.main_work;
		tvTitle.setText(model.name);
		// Appending "" turns score into text; an int passed straight to setText would be taken as
		// a string resource id.
		tvTotalStar.setText(model.score + "");
		if (!ListUtils.isListEmpty(model.detail_list)) {
			gvEvaluationSubitems.setVisibility(View.VISIBLE);
		} else {
			gvEvaluationSubitems.setVisibility(View.GONE);
		}
		// The adapter is set even when the grid is hidden, so the grid always reflects the latest
		// model.
		gvEvaluationSubitems.setAdapter(new NodeEvaluationItemAdapter(NodeEvaluationListActivity.this, model.detail_list));
		bindCateTags(model.minutia_list);
		if (model != null && !TextUtils.isEmpty(model.rank.text)) {
			// The order is appended to the text and then highlighted in c_orange; for example,
			// text "Rank " and order "3" display "Rank 3" with only "3" coloured.
			tvRanking.setText(TextUtil.highlightKeywordColor(model.rank.text + model.rank.order, model.rank.order, c_orange));
			tvRanking.setVisibility(View.VISIBLE);
		} else {
			tvRanking.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(model.praise_rate)) {
			tvEvaluationRate.setText("好评率" + model.praise_rate);
			tvEvaluationRate.setVisibility(View.VISIBLE);
		} else {
			tvEvaluationRate.setVisibility(View.GONE);
		}

	}

	private void bindCateTags(List<EvaluateCate> lists) {
		final List<EvaluateCate> cates = lists;
		// Clearing first makes each rebuild replace the tags instead of adding a second set.
		layoutEvaluationTags.removeAllViews();
		if (ListUtils.isListEmpty(cates)) {
			layoutEvaluationTags.setVisibility(View.GONE);
			return;
		} else {
			layoutEvaluationTags.setVisibility(View.VISIBLE);
		}
		int size = cates.size();
		for (int i = 0; i < size; i++) {
			final EvaluateCate cate = cates.get(i);
			View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_cate, null, false);
			View tagLayout = view.findViewById(R.id.tagLayout);
			TextView tvName = (TextView) view.findViewById(R.id.tv_name);
			TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
			tvName.setText(cate.title);
			tvCount.setText(cate.count + "");

			// Every call inflates fresh views, so only the matching tag needs its selected state
			// set and nothing has to be unset.
			if (this.selectedCateId == cate.id) {
				tvCount.setSelected(true);
				tvName.setSelected(true);
				tvName.setTypeface(Typeface.DEFAULT_BOLD);
				tagLayout.setSelected(true);
			}

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Clicking the current tag does nothing; any other tag becomes selected, the
					// row is rebuilt to move the highlight, and the list reloads from page 1 with
					// the new id.
					if (NodeEvaluationListActivity.this.selectedCateId == cate.id) {
						return;
					}
					NodeEvaluationListActivity.this.selectedCateId = cate.id;
					bindCateTags(cates);
					pageCallback.refresh();
				}
			});
			layoutEvaluationTags.addView(view);
		}
	}

	NodeEvaluationListPresenter presenter;
	private NodeEvaluationPageAdapter pageCallback = new NodeEvaluationPageAdapter() {
		@Override
		public Context getContext() {
			return mContext;
		}

		@Override
		public void onPageEmpty(int curPage, List<NodeEvaluationModel> emptyList) {
			// An empty first page clears the list and shows the empty layout; an empty later page
			// keeps the rows and only reports there is no more.
			if (getCurPage() == 1) {
				adapter.getList().clear();
				adapter.notifyDataSetChanged();
				layoutEmpty.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.show(getApplicationContext(), "没有更多了~");
			}
		};

		@Override
		public void onSuccess(List<NodeEvaluationModel> listData, List<NodeEvaluationModel> totalList) {
			// Results are appended, and the first page starts empty only because onRequst cleared
			// the list when page 1 was requested.
			layoutEmpty.setVisibility(View.GONE);
			adapter.getList().addAll(listData);
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onFailed(String errorCode, String msg) {
			// A failure on page 1 also shows the empty layout, while any message from the
			// presenter is always shown as a toast.
			if (getCurPage() == 1) {
				layoutEmpty.setVisibility(View.VISIBLE);
			}
			ToastUtil.show(getApplicationContext(), msg);
		};

		@Override
		public void setLoadingIndicator(boolean active) {
			showLoadingIndicator(active);
		}

		@Override
		public void showLoadingTasksError() {
			ToastUtil.show(getApplicationContext(), "网络不给力...");
		}

		@Override
		public void onRootLoaded(NodeEvaluationRootModel root) {
			bindRootModel(root);
		}

		@Override
		public void onRequst(int targetPage) {
			// Page 1 clears the list before loading, so a refresh or a tag change never mixes old
			// rows with new ones.
			if(targetPage==1) {
				adapter.getList().clear();
				adapter.notifyDataSetChanged();
			}
			presenter.loadEvaluationList(itemId, parentId, selectedCateId, targetPage);
		}
	};

	@OnClick({ R.id.btn_back, R.id.btn_posting })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_posting:
			if (!UserUtil.checkLogin(this)) {
				return;
			}
			// Passes the node ids, the current title text and mainWork, with requestCode so the
			// result comes back to onActivityResult.
			PublishNodeEvaluationActivity.startForNode(this, parentId, itemId, tvTitle.getText().toString(), mainWork, requestCode);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK result for requestCode 33 reloads the list; cancelled or other results
		// leave it unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == this.requestCode) {// 点评页
				pageCallback.refresh();
			}
		}
	}
}
