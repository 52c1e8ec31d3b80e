/*
 * Lets the user pick car friends from a lettered contact list and returns the picks to the caller.
 * A caller starts it through one of the start helpers, which put the limit, any preset ids and
 * whether those ids may be changed into the intent. setUpViews seeds the selection from the shared
 * CarFriendSelection store, wires the views and asks the presenter for contacts, whose reply
 * arrives in showUserContact. Taps in the full list, the search list or the avatar strip all edit
 * the one selectedItems list and keep each item's isSelected flag in step with it before the views
 * redraw. Confirming writes the selection back to the store and into the result intent.
 */
package com.melvitra.kcwc.me.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.CarFirendSelectModel;
import com.melvitra.kcwc.mvp.presenter.SelectcontactPresenter;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.mvp.view.SelectContanctPresenterView;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.EmptylayoutBtnView;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 爱车好友选择
 */
public class SelectCarcontanctActivity extends BaseActivity
        implements ItemEventListener, SelectContanctPresenterView {
    /**
     * With more selected avatars than this, the strip gets a fixed width of two thirds of the
     * screen so it can scroll; at or below it the strip wraps its content.
     */
    private static final int MAX_WIDTH_THRESHOLD = 5;

    /**
     * These view fields are filled by bindViews and stay null until setUpViews has run it.
     */
    protected RecyclerView gridRecyclerView;
    protected EditText searchEditText;
    protected RelativeLayout contactListLayout;
    protected RelativeLayout prevContactsLayout;
    protected RecyclerView contactRecyclerView;
    protected IndexBar indexBarView;
    protected TextView sideBarHintView;
    protected FrameLayout contentLayout;
    protected RelativeLayout topTitleLayout;
    protected ListView searchListView;
    protected RelativeLayout searchResultLayout;

    /**
     * Shown in place of the contact list when a loaded contact list is empty.
     */
    private EmptylayoutBtnView emptyLayoutView;
    /**
     * 已选择好友
     */
    private ArrayList<CarFirendSelectModel.CarFirendSelectItem> selectedItems =
            new ArrayList<CarFirendSelectModel.CarFirendSelectItem>();

    /**
     * Its height is set from the number of distinct letters once contacts arrive.
     */
    private IndexBar indexBar; // 索引
    /**
     * Built over selectedItems itself, so edits to that list appear after a notify.
     */
    private CommonAdapter<CarFirendSelectModel.CarFirendSelectItem> selectedAdapter; // 选择的数据显示的adapter
    private TextView indexHintView; // 选中的提示
    /**
     * Created in showContacts and also handed to the index bar.
     */
    private LinearLayoutManager linearLayoutManager; // 好友列表的layoutManager
    /**
     * Refilled on each showContacts; the list adapter, header decoration and index bar are all
     * built over this same list object.
     */
    private ArrayList<CarFirendSelectModel.CarFirendSelectItem> allItems =
            new ArrayList<CarFirendSelectModel.CarFirendSelectItem>(); // 所有数据源

    /**
     * Stays null until the first contact reply reaches showContacts, which builds a new adapter on
     * every reply.
     */
    CommonAdapter<CarFirendSelectModel.CarFirendSelectItem> contactAdapter =
            null; // 全部好友适配器

    /**
     * Draws the letter headers over the contact list and is built over allItems in showContacts.
     */
    private SuspensionDecoration suspensionDecoration;

    /**
     * Created and attached in setUpViews; its replies come back through the
     * SelectContanctPresenterView methods below.
     */
    private SelectcontactPresenter presenter;
    /**
     * Shows the selection count and is disabled while nothing is selected.
     */
    private TextView confirmButton;

    /**
     * item click listener
     */
    @Override
    public void onItemClick(ViewGroup viewGroup, View view, Object data, int position) {
        // The contact adapter registers this activity as its listener, so taps on rows of the full
        // list arrive here as friend items.
        toggleSelection(viewGroup, view, (CarFirendSelectModel.CarFirendSelectItem) data, position);
    }

    /**
     * item long click listener
     */
    @Override
    public boolean onItemLongClick(ViewGroup viewGroup, View view, Object data, int position) {
        // Long presses go to handleItemLongClick, which returns false.
        return handleItemLongClick(viewGroup, view, (CarFirendSelectModel.CarFirendSelectItem) data, position);
    }

    /**
     * Shortcut that passes no preset ids and allows them to be changed.
     */
    public static void startFromFragment(Fragment fragment, int maxSelectCount, int requestCode) {
        startFromFragment(fragment, maxSelectCount, null, true, requestCode);
    }

    /**
     * Shortcut that passes no preset ids and allows them to be changed.
     */
    public static void startFromActivity(Activity activity, int maxSelectCount, int requestCode) {
        startFromActivity(activity, maxSelectCount, null, true, requestCode);
    }

    /**
     * Puts the limit under data2, the preset ids only when the list is non-empty, and the lock
     * flag into the intent, then starts for a result that comes back to the fragment under
     * requestCode.
     */
    public static void startFromFragment(Fragment fragment, int maxSelectCount, ArrayList<Integer> selectedIds,
                                         boolean selectedMutable, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SelectCarcontanctActivity.class);
        intent.putExtra("data2", maxSelectCount);
        // A null or empty id list is left out, so readExtras gets null and isIdSelected reports
        // false for every id.
        if (!ListUtils.isListEmpty(selectedIds)) {
            intent.putIntegerArrayListExtra("key_selected_ids", selectedIds);
        }
        intent.putExtra("key_selected_mutable", selectedMutable);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Puts the same three extras as the fragment version, then starts for a result that comes back
     * to the calling activity.
     */
    public static void startFromActivity(Activity activity, int maxSelectCount, ArrayList<Integer> selectedIds,
                                         boolean selectedMutable, int requestCode) {
        Intent intent = new Intent(activity, SelectCarcontanctActivity.class);
        intent.putExtra("data2", maxSelectCount);
        if (!ListUtils.isListEmpty(selectedIds)) {
            intent.putExtra("key_selected_ids", selectedIds);
        }
        intent.putExtra("key_selected_mutable", selectedMutable);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills selectedMutable and selectedIds before the base class and layout are set up, so
        // both are ready before anything reads them.
        this.readExtras();
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_selectcarfriend);
    }

    /**
     * When false, items whose ids came in key_selected_ids can't be toggled from either list or
     * from the avatar strip.
     */
    private boolean selectedMutable;
    /**
     * Ids the caller wants preselected; null when none were passed.
     */
    private ArrayList<Integer> selectedIds;

    private void readExtras() {
        // A missing extra means the preset ids may be changed.
        selectedMutable = getIntent().getBooleanExtra("key_selected_mutable", true);
        selectedIds = getIntent().getIntegerArrayListExtra("key_selected_ids");
    }

    /**
     * Returns false on a null or empty preset list; otherwise contains boxes the id to an Integer
     * and compares by value.
     */
    private boolean isIdSelected(int id) {
        if (ListUtils.isListEmpty(selectedIds)) {
            return false;
        }
        return selectedIds.contains(id);
    }

    /**
     * Linear scan by id over the current selection, so an item restored from the store isn't added
     * a second time when its id is also preset.
     */
    private boolean isInSelection(int id) {
        for (CarFirendSelectModel.CarFirendSelectItem selectItem : selectedItems) {
            if (selectItem.id == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Left empty; initTitleBar sets up this screen's own title bar.
     */
    @Override
    protected void titleBarCallback(ImageButton mCloseBtn, FunctionView mShareBtn,
                                    TextView mCommitButton) {
    }

    /**
     * 选择组合
     */

    private CarFriendSelection friendStore;

    /**
     * Clears the store before adding, so the store ends up holding exactly the current selection;
     * the same list goes back under friends_data with RESULT_OK.
     */
    private void confirmSelection() {

        Intent data = new Intent();
        friendStore.clearItems(getContext());
        friendStore.addItems(selectedItems);
        // The raw cast lets the list go through putExtra as a serializable ArrayList.
        data.putExtra("friends_data", (ArrayList) selectedItems);
        setResult(Activity.RESULT_OK, data);
        this.finish();
    }

    @Override
    protected void setUpViews() {
        // -1 when the caller passed no limit; the checks treat any value of 0 or less as no limit.
        maxSelectCount = getIntent().getIntExtra("data2", -1);
        // The selection is seeded from the shared store so that picks confirmed earlier show as
        // selected; initTitleBar reads its size, so seeding must come first.
        friendStore = CarFriendSelection.getInstance();
        selectedItems.clear();
        selectedItems.addAll(friendStore.getItems());
        initTitleBar();
        // bindViews must run before the adapter setup, which attaches to gridRecyclerView and
        // searchListView.
        bindViews();
        initSelectedAdapter();
        initSearchList();
        // Contacts are requested last, after the views and adapters that the reply uses exist;
        // keyword is still empty at this point.
        presenter = new SelectcontactPresenter();
        presenter.attachView(this);
        presenter.getSelectContanct(UserUtil.getToken(mContext), keyword);
    }

    private void initTitleBar() {
        isTitleBar = false;
        ImageButton contanctBackIv = (ImageButton) findViewById(R.id.contanctBackIv);
        backEvent(contanctBackIv);
        TextView contanctTitleTv = (TextView) findViewById(R.id.contanctTitleTv);
        contanctTitleTv.setText("选择联系人");

        // The label reads 确定 when nothing is picked and 确定(n) otherwise, e.g. 确定(3) for three
        // picks; updateSelectionUi repeats this after each change.
        confirmButton = (TextView) findViewById(R.id.conttacnSumTv);
        if (selectedItems.size() == 0) {
            confirmButton.setTextColor(mRes.getColor(R.color.bg_10));
            confirmButton.setText("确定");
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setTextColor(mRes.getColor(R.color.bg_10));
            confirmButton.setText("确定(" + selectedItems.size() + ")");
            confirmButton.setEnabled(true);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmSelection();
            }
        });
    }

    private CommonListAdapter<CarFirendSelectModel.CarFirendSelectItem> searchResultAdapter = null;

    private void initSearchList() {
        // Lists searchResults, which filterContacts refills; its rows use the same three marker
        // states as the full list.
        searchResultAdapter =
                new CommonListAdapter<CarFirendSelectModel.CarFirendSelectItem>(mContext,
                        R.layout.privacy_user_list_item,
                        searchResults) {

                    @Override
                    public void convert(ViewHolder2 helper, CarFirendSelectModel.CarFirendSelectItem carFirendSelectItem) {
                        TextView view = (TextView) helper.findView(R.id.title);
                        view.setText(carFirendSelectItem.name);
                        SimpleDraweeView img = (SimpleDraweeView) helper.findView(R.id.img);
                        // Thumbnails request a 144 by 144 resized image.
                        img.setImageURI(ImageUrlUtil.getResizedImageUrl(carFirendSelectItem.thumb, 144,
                                144));
                        ImageView select_status_img =
                                (ImageView) helper.findView(R.id.select_status_img);
                        ImageView status_selected = (ImageView) helper.findView(R.id.status_selected_immutable);
                        // A row counts as picked when its flag is set or its id was preset.
                        if (carFirendSelectItem.isSelected
                                || isIdSelected(carFirendSelectItem.id)) {
                            // A preset id whose item isn't flagged, on a screen where presets are
                            // locked, gets grey text and the immutable marker instead of the
                            // check.
                            if (!carFirendSelectItem.isSelected
                                    && !selectedMutable) {
                                view.setTextColor(context.getResources().getColor(R.color.textash));
                                select_status_img.setVisibility(View.GONE);
                                status_selected.setVisibility(View.VISIBLE);
                            } else {
                                select_status_img.setVisibility(View.VISIBLE);
                                status_selected.setVisibility(View.GONE);
                                view.setTextColor(context.getResources().getColor(R.color.bg_10));
                            }
                        } else {
                            // Neither flagged nor preset: both markers are hidden and the text
                            // uses the normal colour.
                            select_status_img.setVisibility(View.GONE);
                            status_selected.setVisibility(View.GONE);
                            view.setTextColor(context.getResources().getColor(R.color.text_color12));
                        }
                    }
                };
        searchListView.setAdapter(searchResultAdapter);
    }

    /**
     * Runs on each contact reply. It copies the list, adds preset items to the selection,
     * recomputes the flags, then rebuilds the adapter, headers, divider and index bar.
     */
    private void showContacts(List<CarFirendSelectModel.CarFirendSelectItem> myContactItems) {
        allItems.clear();
        allItems.addAll(myContactItems);

        Set<String> indexBars = new HashSet<String>();
        for (int i = 0; i < allItems.size(); i++) {
            CarFirendSelectModel.CarFirendSelectItem carFriendItem = allItems.get(i);
            // The item's letter becomes its header tag, and the set keeps one entry per distinct
            // letter to size the index bar.
            carFriendItem.setBaseIndexTag(carFriendItem.letter);
            indexBars.add(carFriendItem.letter);
            // Preset ids join the selection once; isInSelection skips ids already restored from
            // the store.
            if (isIdSelected(carFriendItem.id) && !isInSelection(carFriendItem.id)) {
                selectedItems.add(carFriendItem);
            }
        }

        searchResultAdapter.notifyDataSetChanged();

        if (selectedItems != null) {
            // Sets each item's isSelected from selectedItems before the new adapter binds any row.
            refreshSelectionState();
        }
        contactAdapter =
                new CommonAdapter<CarFirendSelectModel.CarFirendSelectItem>(mContext, R.layout.privacy_user_list_item, allItems) {
                    @Override
                    public void convert(ViewHolder helper, final CarFirendSelectModel.CarFirendSelectItem carFirendItem) {
                        TextView view = (TextView) helper.findView(R.id.title);
                        view.setText(carFirendItem.name);
                        SimpleDraweeView img = (SimpleDraweeView) helper.findView(R.id.img);
                        img.setImageURI(ImageUrlUtil.getResizedImageUrl(carFirendItem.thumb, 144,
                                144));

                        ImageView select_status_img =
                                (ImageView) helper.findView(R.id.select_status_img);
                        ImageView status_selected = (ImageView) helper.findView(R.id.status_selected_immutable);
                        if (carFirendItem.isSelected
                                || isIdSelected(carFirendItem.id)) {
                            if (!carFirendItem.isSelected
                                    && !selectedMutable) {
                                view.setTextColor(context.getResources().getColor(R.color.textash));
                                select_status_img.setVisibility(View.GONE);
                                status_selected.setVisibility(View.VISIBLE);
                            } else {
                                select_status_img.setVisibility(View.VISIBLE);
                                status_selected.setVisibility(View.GONE);
                                view.setTextColor(context.getResources().getColor(R.color.bg_10));
                            }
                        } else {
                            select_status_img.setVisibility(View.GONE);
                            status_selected.setVisibility(View.GONE);
                            view.setTextColor(context.getResources().getColor(R.color.text_color12));
                        }
                    }
                };
        linearLayoutManager =
                new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        contactRecyclerView.setLayoutManager(linearLayoutManager);
        contactRecyclerView.setAdapter(contactAdapter);
        // The header bar is 25dp tall with 12dp text.
        suspensionDecoration = new SuspensionDecoration(mContext, allItems);
        suspensionDecoration.setColorTitleBg(getContext().getResources().getColor(R.color.style_bg8));
        suspensionDecoration.setmTitleHeight(DensityUtil2.dp2px(getContext(), 25.0F));
        suspensionDecoration.setColorTitleFont(getContext().getResources().getColor(R.color.text_color9));
        suspensionDecoration.setTitleFontSize(DensityUtil2.dp2px(getContext(), 12.0F));

        contactRecyclerView.addItemDecoration(suspensionDecoration);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(mContext,
                        LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setleftPadding(getContext(), 78);
        dividerItemDecoration.setDiverDrawable(mRes.getColor(R.color.style_bg8));
        contactRecyclerView.addItemDecoration(dividerItemDecoration);
        indexBar.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams indexBarViewLayoutParams =
                (FrameLayout.LayoutParams) indexBar.getLayoutParams();
        // One 21dp slot per distinct letter, e.g. 4 letters give 84dp converted to pixels.
        int indexHeight = indexBars.size() * BitmapUtils.dip2px(mContext, 21.0F);
        indexBarViewLayoutParams.height = indexHeight;
        indexBar.setLayoutParams(indexBarViewLayoutParams);
        // Pressed letters show in sideBarHintView, and the bar gets the list's layout manager.
        indexBar.setmPressedShowTextView(sideBarHintView)
                .setNeedRealIndex(true)
                .setmLayoutManager(linearLayoutManager);
        // allItems goes to the data helper for sorting before it becomes the bar's source data.
        indexBar.getDataHelper().sortSourceDatas(allItems);
        indexBar.setmSourceDatas(allItems);
        indexBar.invalidate();

        // Row taps then reach onItemClick and so toggleSelection.
        contactAdapter.setItemListener(this);
        // An empty reply shows the empty layout instead of the list.
        if (allItems.size() == 0) {
            emptyLayoutView.setVisibility(View.VISIBLE);
            prevContactsLayout.setVisibility(View.GONE);
        } else {
            prevContactsLayout.setVisibility(View.VISIBLE);
            emptyLayoutView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets each flag by id against selectedItems, so an item stays marked even when the selection
     * holds a different object with the same id. E.g. items 1, 2 and 3 with 2 selected: only item
     * 2 ends up true. Search results come from allItems, so they get the same flags.
     */
    private void refreshSelectionState() {
        // allItems refresh state
        for (CarFirendSelectModel.CarFirendSelectItem carFriendItem : allItems) {
            // Each flag starts false, and the inner loop stops at the first id match.
            carFriendItem.isSelected = false;
            for (CarFirendSelectModel.CarFirendSelectItem selectItem : selectedItems) {
                if (carFriendItem.id == selectItem.id) {
                    carFriendItem.isSelected = true;
                    break;
                } else {
                    carFriendItem.isSelected = false;
                }
            }
        }
        // Redraws the avatar strip and the confirm button from the new selection.
        this.updateSelectionUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindViews() {
        gridRecyclerView = (RecyclerView) this.findViewById(R.id.grid);
        // A horizontal layout puts the chosen avatars in one scrollable row.
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gridRecyclerView.setLayoutManager(linearLayoutManager);
        searchEditText = (EditText) this.findViewById(R.id.searchET);
        contactListLayout = (RelativeLayout) this.findViewById(R.id.contactListLayout);
        prevContactsLayout = (RelativeLayout) this.findViewById(R.id.prevContactsLayout);
        contactRecyclerView = (RecyclerView) this.findViewById(R.id.rv);
        indexBar = (IndexBar) this.findViewById(R.id.indexBar);
        sideBarHintView = (TextView) this.findViewById(R.id.tvSideBarHint);
        contentLayout = (FrameLayout) this.findViewById(R.id.contentLayout);
        topTitleLayout = (RelativeLayout) this.findViewById(R.id.topTitleLayout);
        searchListView = (ListView) this.findViewById(R.id.searchList);
        // Search taps and typing are wired before any contacts load; typing at that point filters
        // an empty allItems.
        searchListView.setOnItemClickListener(searchItemClickListener);
        searchResultLayout = (RelativeLayout) this.findViewById(R.id.searchResultLayout);
        searchEditText.addTextChangedListener(searchTextWatcher);
        emptyLayoutView = (EmptylayoutBtnView) findViewById(R.id.contact_emptyLayout);
    }

    /**
     * Switches between the full list and the search list based on whether the box is empty.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            String keyword = s.toString();
            // Clearing the box brings back the full list; searchResults are left as they were and
            // stay hidden.
            if (TextUtils.isEmpty(s.toString())) {
                searchResultLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            } else {
                searchResultLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                // Any non-empty text filters the list again on every change.
                filterContacts(keyword);
            }
        }
    };
    /**
     * Backs searchResultAdapter and holds the same item objects as allItems.
     */
    private List<CarFirendSelectModel.CarFirendSelectItem> searchResults =
            new ArrayList<CarFirendSelectModel.CarFirendSelectItem>();

    /**
     * Toggles like toggleSelection, but afterwards recomputes all flags and redraws both lists.
     */
    private AdapterView.OnItemClickListener searchItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

            CarFirendSelectModel.CarFirendSelectItem carFirendItem =
                    (CarFirendSelectModel.CarFirendSelectItem) (adapterView.getAdapter().getItem(position));
            // Same lock as in toggleSelection. A preselected id cannot be toggled from the search
            // results when selectedMutable is false. Adding also respects maxSelectCount.
            if (isIdSelected(carFirendItem.id) && !selectedMutable) {
                return;
            }
            if (carFirendItem.isSelected) {
                carFirendItem.isSelected = false;
                CarFriendSelection.removeItemFrom(selectedItems, carFirendItem);
            } else {
                // E.g. with a limit of 3 and three picks, a fourth add shows the toast and nothing
                // changes; removing is never limited.
                if (maxSelectCount > 0 && maxSelectCount <= selectedItems.size()) {
                    Toast.makeText(mContext, "最多选择" + maxSelectCount + "位", Toast.LENGTH_SHORT).show();
                    return;
                }
                carFirendItem.isSelected = true;
                selectedItems.add(carFirendItem);
            }

            searchResultAdapter.notifyDataSetChanged();
            // The flags and the strip are rebuilt from the edited list, then the full list is
            // redrawn too.
            refreshSelectionState();
            contactAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Keeps each loaded contact whose name contains the keyword as a case-sensitive substring, in
     * allItems order; e.g. keyword "ab" keeps "xaby" but not "xABy".
     */
    private void filterContacts(String keyword) {

        // 根据过滤添加到搜索结果中
        searchResults.clear();
        for (CarFirendSelectModel.CarFirendSelectItem item : allItems) {

            if (item.name.contains(keyword)) {
                searchResults.add(item);
            }
        }
        searchResultAdapter.notifyDataSetChanged();
    }

    /**
     * 显示联系人列表
     */

    @Override
    public void showUserContact(ArrayList<CarFirendSelectModel.CarFirendSelectItem> contactItems) {
        // The presenter delivers the loaded contacts here.
        showContacts(contactItems);
    }

    /**
     * Each avatar in the strip loads the full thumb URL through getImageUrl, not a resized one.
     */
    private void initSelectedAdapter() {
        selectedAdapter =
                new CommonAdapter<CarFirendSelectModel.CarFirendSelectItem>(mContext, R.layout.img_avatar_item, this.selectedItems) {
                    @Override
                    public void convert(ViewHolder helper,
                                        final CarFirendSelectModel.CarFirendSelectItem item) {

                        SimpleDraweeView img = (SimpleDraweeView) helper.findView(R.id.img);
                        Uri imgUri = Uri.parse(ImageUrlUtil.getImageUrl(item.thumb));
                        img.setImageURI(imgUri);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping an avatar removes that friend unless it is locked. The
                                // flags are then recomputed from the list, so the matching rows in
                                // both lists lose their check mark.
                                if (isIdSelected(item.id) && !selectedMutable) {
                                    return;
                                }
                                CarFriendSelection.removeItemFrom(selectedItems, item);
                                refreshSelectionState();
                                contactAdapter.notifyDataSetChanged();
                                searchResultAdapter.notifyDataSetChanged();
                                selectedAdapter.notifyDataSetChanged();
                                gridRecyclerView.scrollToPosition(selectedAdapter.getItemCount() - 1);
                            }
                        });
                    }
                };
        gridRecyclerView.setAdapter(selectedAdapter);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // The base activity shows or hides the loading indicator.
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // On a load error the loading dialog is dismissed and no message is shown.
        dismissLoadingDialog();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Sent as the query in the first contact request; the search box filters locally through its
     * own local keyword, so this field stays empty.
     */
    private String keyword = "";

    /**
     * With -1, or any value below 1, the selection can grow without limit.
     */
    private int maxSelectCount = -1; // 限制最大选择数量

    /**
     * 选择/取消选择好友状态
     */
    public void toggleSelection(ViewGroup viewGroup, View view, CarFirendSelectModel.CarFirendSelectItem item,
                                int position) {
        // Taps on locked preset ids are ignored.
        if (isIdSelected(item.id) && !selectedMutable) {
            return;
        }

        int currentCount = selectedItems.size();
        // Only adding is limited: e.g. with a limit of 2 and two picks a third add is blocked,
        // while tapping a picked friend still removes it.
        if (!item.isSelected && maxSelectCount != -1 && maxSelectCount > 0 && maxSelectCount <= currentCount) {
            Toast.makeText(mContext, "最多选择" + maxSelectCount + "位", Toast.LENGTH_SHORT).show();
            return;
        }

        if (item.isSelected) {
            item.isSelected = false;
            CarFriendSelection.removeItemFrom(selectedItems, item);
        } else {

            item.isSelected = true;
            selectedItems.add(item);
        }
        // Only the tapped item's flag changed, so the list and the strip are redrawn without a
        // full flag refresh.
        contactAdapter.notifyDataSetChanged();
        this.updateSelectionUi();
    }

    private void updateSelectionUi() {
        RelativeLayout.LayoutParams gridLayoutParams =
                (RelativeLayout.LayoutParams) gridRecyclerView.getLayoutParams();

        // E.g. on a 1080 px wide screen with six picks, the strip is 720 px wide.
        float maxWidth = (float) BitmapUtils.getScreenWidth(mContext);
        if (selectedItems.size() > MAX_WIDTH_THRESHOLD) {
            // show fix width, so it can use scroll
            gridLayoutParams.width = (int) (maxWidth * 2 / 3);
        } else {
            // show wrap content
            gridLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
        }

        // In the wrap case the strip gets fresh params with a wrap-content width and a
        // match-parent height.
        gridRecyclerView.setLayoutParams(gridLayoutParams);

        if (selectedItems.size() == 0) {
            confirmButton.setTextColor(mRes.getColor(R.color.bg_10));
            confirmButton.setEnabled(false);
            confirmButton.setText("确定");
        } else {
            confirmButton.setTextColor(mRes.getColor(R.color.bg_10));
            confirmButton.setText("确定(" + selectedItems.size() + ")");
            confirmButton.setEnabled(true);
        }

        // Rebinds the strip to selectedItems, then scrolls to the newest avatar.
        selectedAdapter.setData(selectedItems);
        selectedAdapter.notifyDataSetChanged();
        gridRecyclerView.scrollToPosition(selectedAdapter.getItemCount() - 1);
    }

    /**
     * 提供处理长按事件的能力
     */
    public boolean handleItemLongClick(ViewGroup viewGroup, View view, CarFirendSelectModel.CarFirendSelectItem item,
                                       int position) {
        // There is no long-press action, so false is returned for every item.
        return false;
    }

    @Override
    public void showUserContactFailure(String errorCode, String errorMsg) {
        // Shows the presenter's error message as a toast, and the list stays as it was.
        ToastUtil.showToast(getContext(), errorMsg);
    }

}
