/*
 * Shows one linked-content card inside a host container and keeps the id and source model of the
 * picked link. A caller attaches a container, then feeds picker results through
 * onLinkActivityResult or applyLinkFromIntent. Both store a positive id and a non-empty source and
 * pass them to the subclass's fetchLinkData, which later shows the card through showLink or
 * showLinkWithListener. Those methods replace whatever the container held with one view from
 * createLinkView and bind the model to it, while hideLink empties the container and clears the
 * stored pair. Static helpers write the same intent extras that the apply methods read.
 */
package com.melvitra.kcwc.posting.insertlink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.posting.character.ReleaseCharacterActivity;
import com.melvitra.kcwc.posting.insertlink.itemview.LinkCommonItemView;
import com.melvitra.kcwc.posting.insertlink.model.DynamicLinkObj;

import java.io.Serializable;

/**
 * 插入分享数据 助手基类
 * 
 */

public abstract   class BaseLinkInserter {

	/**
	 * Set by setContext or attachTo and cleared by detach; createLinkView builds its view from it.
	 */
	protected Context context;
	/**
	 * The show and hide methods use it without a null check, so attachTo must come before them.
	 */
	protected ViewGroup container;

	/**
	 * Id of the picked content; 0 means no link, matching the intent default and the value
	 * resetLink restores.
	 */
	private int linkResult;
	/**
	 * Source model paired with linkResult; null while no link is held.
	 */
	private String sourceModel;

	/**
	 * 设置上下文
	 * 
	 * @param context
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * 附加到视图
	 * 
	 * @param container	视图容器
	 * @param context		上下文
	 */
	public void attachTo(ViewGroup container, Context context) {
		this.context = context;
		this.container = container;
	}

	/**
	 * 解除容器绑定
	 */
	public void detach() {
		// After detach the show and hide methods can't be used until attachTo is called again.
		context = null;
		container = null;
	}

	public int getLinkResult() {
		return linkResult;
	}

	public String getSourceModel() {
		return sourceModel;
	}
	
	public String getSourceModelName(){
		return sourceModel ;
	}

	private void resetLink() {
		linkResult = 0;
		sourceModel = null;
	}

	public void showLink(DynamicLinkObj linkModel) {
		// Clearing first keeps the container to a single link view when a link is shown again.
		container.removeAllViews();
		container.setVisibility(View.VISIBLE);
		View linkView = createLinkView();
		container.addView(linkView);
		bindView(linkView, linkModel, null);
	}

	protected void bindView(View itemView, DynamicLinkObj linkModel, BaseRVAdapter.EventCallback callback) {
		// Only ItemBinder views are bound; the position is -1 and the enabled flag comes from
		// isBindingEnabled, so subclasses can change it without overriding this method.
		if (itemView instanceof BaseRVAdapter.ItemBinder) {
			((BaseRVAdapter.ItemBinder) itemView).bind(linkModel, -1, isBindingEnabled());
		}
		if (itemView instanceof BaseRVAdapter.EventCallbackHost) {
			// A null callback leaves the view's existing handler as it was.
			if (callback != null) {
				((BaseRVAdapter.EventCallbackHost) itemView).setOnEventCallback(callback);
			}
		}
	}

	/**
	 * 创建 关联内容的 itemView
	 */
	protected View createLinkView() {
		return new LinkCommonItemView(context);
	}

	/**
	 * 获取对应的 view是否支持绑定数据
	 * 
	 * @return	true: 支持绑定，false: 不支持
	 */
	protected boolean isBindingEnabled() {
		// This default of false reaches every bind call unless a subclass overrides it.
		return false;
	}

	public void showLinkWithListener(DynamicLinkObj linkModel, BaseRVAdapter.EventCallback callback) {
		container.removeAllViews();
		container.setVisibility(View.VISIBLE);
		View linkView = createLinkView();
		container.addView(linkView);
		bindView(linkView, linkModel, callback);

	}

	/**
	 * 隐藏集锦信息
	 */
	public void hideLink() {
		container.setVisibility(View.GONE);
		container.removeAllViews();
		// Clearing the stored pair means getLinkResult returns 0 and getSourceModel returns null
		// after hiding.
		resetLink();
	}

	/**
	 * 读取集锦，并更新相关信息
	 * 
	 * @param intent	意图
	 * @param source		来源
	 */
	public void applyLinkWithSource(Intent intent, String source) {
		int result = intent.getIntExtra("key_link_result", 0);
		// Nothing changes unless both checks pass: a result of 0 or an empty source keeps the
		// previous link and fetches nothing, while result 12 with source "goods" stores both and
		// calls fetchLinkData(12, "goods").
		if ((result > 0) && !TextUtils.isEmpty(source)) {
			this.sourceModel = source;
			this.linkResult = result;
			fetchLinkData(result, source);
		}
	}

	/**
	 * 读取集锦，并更新相关信息
	 * 
	 * @param intent	意图
	 *                  
	 */
	public void applyLinkFromIntent(Intent intent) {
		int result = intent.getIntExtra("key_link_result", 0);
		// Unlike applyLinkWithSource, the source comes from the extra that putLinkExtras writes.
		String source = intent.getStringExtra("key_link_source_model");
		if ((result > 0) && !TextUtils.isEmpty(source)) {
			this.sourceModel = source;
			this.linkResult = result;
			fetchLinkData(result, source);
		}
	}

	/**
	 * Called only after the id and source are stored, so implementations can read them through the
	 * getters.
	 */
	public abstract void fetchLinkData(int resultId, String source);

	/**
	 * 分享信息回调
	 */
	public void onLinkActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored; otherwise each listed request code picks the
		// source string passed to applyLinkWithSource, and any other code does nothing.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
				case 2501:
					applyLinkWithSource(data, "words");
					break;
				case 2531:
					applyLinkWithSource(data, "activity");
					break;
				case 2521:
					applyLinkWithSource(data, "koubei");
					break;
				case 2511:
					applyLinkWithSource(data, "roadbook");
					break;
				case 2541:
					applyLinkWithSource(data, "goods");
					break;
				case 2551:
					applyLinkWithSource(data, "node_comment");
					break;
				case 2561:
					applyLinkWithSource(data, "ask");
					break;

			}
		}
	}

	public static void putLinkResult(Intent intent,Serializable result)
	{
		intent.putExtra("key_link_result", result);
	}
	
	/**
	 * Uses the same two keys that applyLinkFromIntent reads back.
	 */
	public static void putLinkExtras(Intent intent, int result, String source) {
		intent.putExtra("key_link_source_model", source);
		intent.putExtra("key_link_result", result);
	}

	/**
	 * 从指定的内容跳转到分享集锦
	 * 
	 * @param activity	Activity
	 * @param intent          意图
	 * @param id         	Id
	 * @param model       	 model数据
	 */
	public static void launchReleaseWithLink(Activity activity, Intent intent, int id, String model) {
		putLinkExtras(intent, id, model);
		// When the current activity's intent carries key_skip_publish_dynamic as true, the extras
		// are written but no activity is started.
		if (!activity.getIntent().getBooleanExtra("key_skip_publish_dynamic", false)) {
			ReleaseCharacterActivity.start(activity, intent, 0);
		}
	}

	/**
	 * 创建 分享集锦的意图
	 * 
	 * @param activity	Activity
	 * @param id             	Id
	 * @param model            	model数据
	 * @return	意图
	 */
	public static Intent createLinkIntent(Activity activity, int id, String model) {
		Intent intent = new Intent();
		putLinkExtras(intent, id, model);
		// The same skip check applies here; the returned intent holds the extras either way.
		if (!activity.getIntent().getBooleanExtra("key_skip_publish_dynamic", false)) {
			ReleaseCharacterActivity.start(activity, intent, 0);
		}
		return intent;
	}

	/**
	 * 把内容数据 存入关联内容中
	 * 
	 * @param intent		意图
	 * @param id               	ID
	 * @param model             model名称
	 * @param title            		标题
	 * @param desc            	 	描述
	 * @param desc2          	自定义文字
	 * @param cover           	封面图片
	 */
	public static void putLinkObject(Intent intent, int id, String model, String title, String desc, String desc2,
			String cover) {
		// Packs the display fields into one DynamicLinkObj so a receiver gets them in a single
		// extra.
		DynamicLinkObj linkObj = new DynamicLinkObj();
		linkObj.id = id;
		linkObj.title = title;
		linkObj.desc1 = desc;
		linkObj.desc2 = desc2;
		linkObj.cover = cover;
		linkObj.sourceModel = model;
		intent.putExtra("key_link_result", linkObj);
	}
}
