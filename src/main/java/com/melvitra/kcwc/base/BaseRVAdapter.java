/*
 * Generic RecyclerView adapter that holds an untyped item list and lets row views bind themselves.
 * onBindViewHolder passes the item at a position to any item view that implements ItemBinder, and
 * passes the stored EventCallback objects to views that implement EventCallbackHost.
 * getItemViewType maps a LastPageModel item to the last-page footer type and the adapter's
 * EmptyModel instance to the empty-view type, and onCreateViewHolder builds those two rows, the
 * empty one by reflection from the class set with setTypeEmptyView. The empty row is a sentinel
 * item added to or removed from the list itself, so setList must be called before the empty-view
 * methods, and CommonHolder caches the child views it looks up for its chained setters.
 */
package com.melvitra.kcwc.base;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.view.EmojiTextView;

import java.util.Arrays;
import java.util.List;

/**
 * 通用RecyclerView.Adapter
 */

public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<BaseRVAdapter.CommonHolder> {
	/**
	 * onBindViewHolder compares the holder's view type with TYPE_NORMAL and TYPE_ORG to choose
	 * between the common and group callbacks, and getItemViewType returns the other two for
	 * sentinel items.
	 */
	public final static int TYPE_NORMAL = 0;
	public final static int TYPE_ORG = 1;
	public static final int TYPE_FOOTER_LAST_PAGE = 9999;
	public static final int TYPE_EMPTY_VIEW = 9998;

	/**
	 * Per-type callbacks are applied in onBindViewHolder after mOnEventCallback, so on a row of
	 * the matching type they replace it.
	 */
	EventCallback mGroupCallback;
	EventCallback mCommonCallback;

	EventCallback mOnEventCallback;


	/**
	 * This view class is built through its (Context) constructor for the empty row, and while it
	 * is null addEmptyView and removeEmptyView do nothing.
	 */
	private Class<? extends View> classEmptyView;

	/**
	 * Each adapter has one sentinel, and getItemViewType matches it by identity, so only this
	 * instance yields TYPE_EMPTY_VIEW.
	 */
	private EmptyModel EMPTY_MODEL = new EmptyModel();

	public void onAttentionSuccess() {
	}

	public void onCancelAttentionSuccess() {
	}


	/**
	 * Implemented by row views: onBindViewHolder calls bind with the list item and its position
	 * and passes no extra data.
	 */
	public interface ItemBinder<T> {
		void bind(final T t, final int position, Object... data);
	}

	public static class CommonHolder extends RecyclerView.ViewHolder {

		/**
		 * Cache of child views by id, filled lazily by findView so that each id is normally
		 * searched in the row only once per holder.
		 */
		SparseArray<View> views = new SparseArray<>();

		public CommonHolder(ViewGroup parent, @LayoutRes int resId) {
			this(LayoutInflater.from(parent.getContext())
					.inflate(resId, parent, false));
		}

		public CommonHolder(View itemView) {
			super(itemView);
		}


		/**
		 * The result is cast unchecked to the caller's expected type, so a wrong target type fails
		 * with ClassCastException where it is assigned, and a null lookup is stored but looked up
		 * again next time because get returns null for it.
		 */
		public <V extends View> V findView(int viewId) {
			View view = views.get(viewId);
			if (view == null) {
				view = itemView.findViewById(viewId);
				views.put(viewId, view);
			}
			return (V) view;
		}


		public CommonHolder setText5(int id, CharSequence charSequence) {
			TextView view = findView(id);
			view.setText(charSequence);
			return this;
		}

		/**
		 * colorId is a color resource id resolved through the view's resources, not a color value.
		 */
		public CommonHolder setTextColor(int id, int colorId) {
			TextView view = findView(id);
			view.setTextColor(view.getContext().getResources().getColor(colorId));
			return this;
		}

		public CommonHolder setTextSize2(int id, float textSize) {
			TextView view = findView(id);
			view.setTextSize(textSize);
			return this;
		}

		/**
		 * Hidden views use GONE, so they give up their layout space instead of leaving a blank
		 * gap.
		 */
		public CommonHolder setVisible(int id, boolean visible) {
			View view = findView(id);
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
			return this;
		}

		public CommonHolder setEmojiText(int id, String str) {
			EmojiTextView view = findView(id);
			view.setEmojiToTextView(str);
			return this;
		}

		/**
		 * url is parsed with Uri.parse, which throws NullPointerException for a null url.
		 */
		public CommonHolder setImageUri(int id, String url) {
			SimpleDraweeView view = findView(id);
			view.setImageURI(Uri.parse(url));
			return this;
		}


	}

	private List mList;

	/**
	 * Keeps the caller's list reference, so later changes to that list show in the adapter, and
	 * the empty-view methods change it directly.
	 */
	public void setList(List list) {
		mList = list;
	}

	/**
	 * Arrays.asList gives a list backed by the array, and a null array leaves the current list in
	 * place.
	 */
	public void setList(Object[] objects) {
		if (objects != null)
			mList = Arrays.asList(objects);
	}

	@SuppressWarnings("unchecked")
	public T getItem(int position) {
		// Returns null when the list is null or empty; otherwise position must be within the list.
		return getItemCount() == 0 ? null : (T) mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so an item's id changes whenever items shift.
		return position;
	}

	public List getList() {
		return mList;
	}

	@Override
	public int getItemCount() {
		return mList == null ? 0 : mList.size();
	}


	public BaseRVAdapter() {
	}

	@Override
	public void onBindViewHolder(CommonHolder holder, final int position) {
		// The general callback is set first, and for TYPE_NORMAL or TYPE_ORG rows the common or
		// group callback then replaces it if that one is set.
		EventCallback eventCallback = getOnEventCallback();
		if (holder.itemView instanceof EventCallbackHost && eventCallback != null) {
			((EventCallbackHost) holder.itemView).setOnEventCallback(eventCallback);
		}
		EventCallback groupCallback =getGroupCallback();
		EventCallback commonCallback = getCommonCallback();
		if (holder.getItemViewType() == TYPE_NORMAL && commonCallback != null) {
			((EventCallbackHost) holder.itemView).setOnEventCallback(commonCallback);
		} else if (holder.getItemViewType() ==TYPE_ORG
				&& groupCallback != null) {
			((EventCallbackHost) holder.itemView).setOnEventCallback(groupCallback);
		}
		// The row binds itself from getList(); a holder whose view is not an ItemBinder gets no
		// data here.
		if (holder.itemView instanceof ItemBinder) {
			((ItemBinder) holder.itemView).bind(getList().get(position), position);
		}
	}

	public void setGroupCallback(EventCallback groupCallback) {
		mGroupCallback = groupCallback;
	}

	public EventCallback getGroupCallback() {
		return mGroupCallback;
	}

	public void setCommonCallback(EventCallback commonCallback) {
		mCommonCallback = commonCallback;
	}

	public EventCallback getCommonCallback() {
		return mCommonCallback;
	}

	@Override
	public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		if (viewType == TYPE_FOOTER_LAST_PAGE) {
			return new CommonHolder(new LastPageFooterView(parent.getContext()));
		} else if (viewType == TYPE_EMPTY_VIEW) {

			try {
				// Needs classEmptyView to have a public constructor that takes a Context.
				View view = classEmptyView.getConstructor(Context.class).newInstance(parent.getContext());
				return new CommonHolder(view);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return null;
	}

	@Override
	public int getItemViewType(int position) {
		// Sentinel items decide the type: a LastPageModel instance maps to the footer, the
		// EmptyModel instance maps to the empty row, and every other item gives -1.
		Object item = getItem(position);
		if (item instanceof LastPageModel) {
			return TYPE_FOOTER_LAST_PAGE;
		} else if (item == EMPTY_MODEL) {
			return TYPE_EMPTY_VIEW;
		}
		return -1;
	}

	public static class LastPageModel {

		public String text = "没有更多了";

	}

	public static class EmptyModel{

	}

	/**
	 * Row views that implement this receive the adapter's callbacks in onBindViewHolder.
	 */
	public interface EventCallbackHost {
		void setOnEventCallback(EventCallback eventCallback);
	}

	/** Row views that bind their item: the same contract as ItemBinder. */
	public interface Bindable extends ItemBinder<Object> {
	}

	public interface BindableView extends ItemBinder<Object> {
	}

	/** Row views that report events: the same contract as EventCallbackHost. */
	public interface CallbackReceiver extends EventCallbackHost {
	}

	public interface EventCallbackHolder extends EventCallbackHost {
	}

	public interface EventSource extends EventCallbackHost {
	}

	/**
	 * Row views report user actions through onEvent, with one of these codes and any extra data.
	 */
	public interface EventCallback {
		int EVENT_TYPE_1 = 1;
		int EVENT_TYPE_2 = 2;
		int EVENT_TYPE_3 = 3;
		int EVENT_TYPE_4 = 4;
		int EVENT_TYPE_5 = 5;
		int EVENT_TYPE_6 = 6;

		void onEvent(int eventType, Object... data);
	}


	/**
	 * This callback is set on every EventCallbackHost row at bind time unless a type-specific one
	 * replaces it.
	 */
	public void setEventCallback(EventCallback eventCallback) {
		mOnEventCallback = eventCallback;
	}

	public EventCallback getOnEventCallback() {
		return mOnEventCallback;
	}

	/**
	 * Needs a list set by setList, and contains keeps a second empty row from being added; call
	 * notifyDataSetChanged afterwards, or use showEmptyView.
	 */
	public void addEmptyView(){
		if(classEmptyView==null) return;
		if(!getList().contains(EMPTY_MODEL)){
			getList().add(EMPTY_MODEL);
		}
	}

	public void removeEmptyView(){
		if(classEmptyView==null) return;
		// EmptyModel does not override equals, so remove matches only this adapter's own instance.
		getList().remove(EMPTY_MODEL);
	}

	public void showEmptyView(){
		addEmptyView();
		notifyDataSetChanged();
	}

	public void hideEmptyView(){
		removeEmptyView();
		notifyDataSetChanged();
	}

	/**
	 * Set this before showEmptyView; until then the empty-view methods do nothing.
	 */
	public void setTypeEmptyView(Class<? extends View> classEmptyView) {
		this.classEmptyView = classEmptyView;
	}
}
