/*
 * Lets the user pick friends from an alphabetically indexed list with a search box and a
 * horizontal strip of picked avatars. setUpViews asks the presenter for friends, and showData
 * hands them to setupContacts. setupContacts builds the list, letter headers and index bar, and
 * pre-marks any friends passed in the intent. Taps in the main list and in search results both
 * flip the shared User.isSelected flag and then call refreshSelection. refreshSelection rebuilds
 * selectedUsers from allUsers and resizes the avatar strip and confirm button. Search results hold
 * the same User objects as allUsers, so a pick made in either list shows in the other.
 */
package com.melvitra.kcwc.me.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.PrivacyDataPresenter;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.mvp.view.PrivacyDataView;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SendMessageSelectFriendActivity extends BaseActivity
    implements ItemEventListener, PrivacyDataView{

    /**
     * Above this many picked users the avatar strip is capped at two thirds of the screen width;
     * at or below it the strip wraps its content.
     */
    private static final int MAX_VISIBLE_AVATARS = 5;
    protected RecyclerView gridRv;
    protected EditText searchEdit;
    protected RelativeLayout contactListLayout;
    protected RelativeLayout prevContactsLayout;
    protected RecyclerView contactRv;
    protected IndexBar indexBarView;
    protected TextView sideBarHint;
    protected FrameLayout contentLayout;
    protected RelativeLayout topTitleLayout;
    protected ListView searchList;
    protected RelativeLayout searchResultLayout;

    private CommonAdapter<User> gridAdapter;
    private IndexBar indexBar;
    private LinearLayoutManager layoutManager;
    private TextView confirmButton;

    /**
     * Master friend list. The contact adapter, letter headers, index bar, search filter and
     * selection rebuild all read this one instance.
     */
    private ArrayList<User> allUsers = new ArrayList<>();

    CommonAdapter<User> contactAdapter = null;
    private SuspensionDecoration suspensionDecoration;
    private PrivacyDataPresenter presenter;
    private int privacyType;
    /**
     * Users the caller wants pre-selected, from the friends_data extra; null when the extra is
     * absent, in which case nothing is pre-marked.
     */
    private List<User> friendsData = null;

    /**
     * Empty text brings the indexed contact list back. Any other text hides it and shows matches
     * for the whole current text, recomputed on every change.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                searchResultLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);

            } else {
                searchResultLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                filterFriends(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Picked users, in allUsers order. initViews replaces this list before the avatar adapter
     * wraps it, and afterwards it is only cleared and refilled in place.
     */
    private ArrayList<User> selectedUsers = new ArrayList<>();
    private List<User> searchResults = new ArrayList<User>();
    private CommonListAdapter<User> searchAdapter = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults to -1 when the caller sent no privacy_type.
        privacyType = intent.getIntExtra("privacy_type", -1);
        friendsData = intent.getParcelableArrayListExtra("friends_data");

        super.setContentView(R.layout.activity_selectcarfriend);
    }

    protected void initTitleBar() {

        ImageButton ibtn = (ImageButton) findViewById(R.id.contanctBackIv);
        ibtn.setImageResource(R.drawable.nav_back_selector2);
        findViewById(R.id.split).setVisibility(View.VISIBLE);
        findViewById(R.id.titleBar).setBackgroundColor(mRes.getColor(R.color.white));
        backEvent(ibtn);

        TextView  title = (TextView) findViewById(R.id.contanctTitleTv);
        title.setText("选择联系人");
        title.setTextColor(mRes.getColor(R.color.text_color12));
        title.setTextSize(16);

        confirmButton = (TextView) findViewById(R.id.conttacnSumTv);

        // setUpViews calls this before any friends load, so nothing is picked yet and the button
        // starts disabled with the plain label.
        if(selectedUsers.size() == 0){
            confirmButton.setTextColor(mRes.getColor(R.color.text_color17));
            confirmButton.setText("确定");
            confirmButton.setEnabled(false);
        }else {
            confirmButton.setTextColor(mRes.getColor(R.color.bg_10));
            confirmButton.setText("确定(" + selectedUsers.size() + ")");
            confirmButton.setEnabled(true);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirmClick();
            }
        });
    }

    private void onConfirmClick() {
        onConfirm();
    }

    @Override
    protected void setUpViews() {
        isTitleBar = false;

        // Order matters here. initViews replaces selectedUsers before initAvatarAdapter wraps it,
        // and all views must exist before friends reach setupContacts.
        initTitleBar();

        initViews();
        initAvatarAdapter();
        initSearchList();

        presenter = new PrivacyDataPresenter();
        presenter.attachView(this);
        // The friend list comes back through showData, which feeds setupContacts.
        presenter.getFriends(UserUtil.getToken(mContext));

    }

    @Override
    protected void titleBarCallback(ImageButton imgbtn_left, FunctionView tv_right, TextView title) {

    }

    private void initSearchList() {

        // Both branches set the icon and text color because rows are recycled. A row reused from a
        // selected user would otherwise keep its highlight.
        searchAdapter = new CommonListAdapter<User>(mContext,R.layout.privacy_user_list_item,searchResults) {
            @Override
            public void convert(ViewHolder2 holder, User data) {
                TextView titleTv = (TextView) holder.findView(R.id.title);
                titleTv.setText(data.nickname);
                SimpleDraweeView headImgSdv = (com.facebook.drawee.view.SimpleDraweeView) holder.findView(R.id.img);

                headImgSdv.setImageURI(ImageUrlUtil.getSizedUrl(data.avatar, 144, 144));
                ImageView statusIv = (ImageView) holder.findView(R.id.select_status_img);

                if (data.isSelected) {
                    statusIv.setVisibility(View.VISIBLE);
                    titleTv.setTextColor(context.getResources().getColor(R.color.bg_10));
                } else {
                    statusIv.setVisibility(View.GONE);
                    titleTv.setTextColor(context.getResources().getColor(R.color.text_color12));
                }
            }
        };


        searchList.setAdapter(searchAdapter);
    }

    private void setupContacts(List<User> data) {
        // Refilling rather than replacing keeps allUsers the same instance that filterFriends and
        // refreshSelection read.
        allUsers.clear();
        allUsers.addAll(data);

        // Distinct letters decide only the index bar height; for example, friends under A, B and D
        // give three rows.
        Set<String> letters = new HashSet<>();
        for (int i = 0; i < allUsers.size(); i++) {
            User p=allUsers.get(i);
            // Each user's letter becomes its section tag, which the sticky headers read.
            p.setBaseIndexTag(p.letter);
            letters.add(p.letter);
        }

        // Pre-selection runs before the adapter is built, so the first render already shows the
        // marks. It also calls refreshSelection, which fills the avatar strip and the button
        // count.
        if(friendsData != null){
            syncSelectedState();
        }

        // Row binding matches the search list: picked users show the status icon in the highlight
        // color, others hide it.
        contactAdapter = new CommonAdapter<User>(mContext,R.layout.privacy_user_list_item,allUsers) {
            @Override
            public void convert(ViewHolder holder, User data) {
                TextView titleTv = (TextView) holder.findView(R.id.title);
                titleTv.setText(data.nickname);
                SimpleDraweeView headImgSdv = (com.facebook.drawee.view.SimpleDraweeView)holder.findView(R.id.img);

                headImgSdv.setImageURI(ImageUrlUtil.getSizedUrl(data.avatar, 144, 144));
                ImageView statusIv =(ImageView)holder.findView(R.id.select_status_img);

                if (data.isSelected) {
                    statusIv.setVisibility(View.VISIBLE);
                    titleTv.setTextColor(context.getResources().getColor(R.color.bg_10));
                } else {
                    statusIv.setVisibility(View.GONE);
                    titleTv.setTextColor(context.getResources().getColor(R.color.text_color12));
                }
            }
        };


        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
        contactRv.setLayoutManager(layoutManager);
        contactRv.setAdapter(contactAdapter);

        // The sticky letter headers read the tags set above from the same allUsers list.
        suspensionDecoration = new SuspensionDecoration(mContext, allUsers);
        suspensionDecoration.setColorTitleBg(this.getContext().getResources().getColor(R.color.style_bg4));
        suspensionDecoration.setColorTitleFont(this.getContext().getResources().getColor(R.color.text_color15));
        contactRv.addItemDecoration(suspensionDecoration);
        contactRv.addItemDecoration(new DividerItemDecoration(mContext, 1));

        indexBar.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) indexBar.getLayoutParams();
        // Bar height is the letter count times 21 dp converted to pixels; three letters give three
        // times that pixel size.
        int size = letters.size();
        // one row of the index bar per distinct letter
        lp.height = BitmapUtils.dip2px(mContext,21.0f) * size;

        indexBar.setLayoutParams(lp);

        indexBar.setmPressedShowTextView(sideBarHint)//绑定HintTextView
                .setNeedRealIndex(true)
                .setmLayoutManager(layoutManager);//绑定使用的RecyclerView的LayoutManager

        // The index bar's helper sorts allUsers before it becomes the bar's source; the adapter
        // and header decoration were given this same list.
        indexBar.getDataHelper().sortSourceDatas(allUsers);
        indexBar.setmSourceDatas(allUsers);

        indexBar.invalidate();

        // Contact row taps arrive at onItemClick, which forwards to toggleSelect.
        contactAdapter.setItemListener(this);
    }

    /**
     * 同步已选择状态
     */
    private void syncSelectedState() {

        // Each user whose id matches a passed-in friend has its flag toggled rather than set. An
        // id listed twice in friendsData therefore ends up unselected again.
        for (User user : allUsers) {
            for(User u:friendsData){
                if(user.id == u.id){
                    user.isSelected = !user.isSelected;
                }
            }
        }

        refreshSelection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        gridRv = (RecyclerView) findViewById(R.id.grid);

        // Horizontal layout for the picked-avatars strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gridRv.setLayoutManager(linearLayoutManager);

        searchEdit = (EditText) findViewById(R.id.searchET);
        contactListLayout = (RelativeLayout) findViewById(R.id.contactListLayout);
        prevContactsLayout = (RelativeLayout) findViewById(R.id.prevContactsLayout);
        contactRv = (RecyclerView) findViewById(R.id.rv);
        indexBar = (IndexBar) findViewById(R.id.indexBar);
        sideBarHint = (TextView) findViewById(R.id.tvSideBarHint);

        // A fresh list replaces the one from the field initializer; initAvatarAdapter, which runs
        // next, wraps this instance.
        selectedUsers = new ArrayList<>();

        contentLayout = (FrameLayout) findViewById(R.id.contentLayout);

        topTitleLayout = (RelativeLayout) findViewById(R.id.topTitleLayout);
        searchList = (ListView) findViewById(R.id.searchList);
        searchList.setOnItemClickListener(searchItemClickListener);
        searchResultLayout = (RelativeLayout) findViewById( R.id.searchResultLayout);
        searchEdit.addTextChangedListener(searchWatcher);
    }

    /**
     * The tapped item comes from searchResults, which holds the same User objects as allUsers.
     * Flipping it here therefore changes the main list too, which is why both adapters are
     * refreshed before the selection is rebuilt.
     */
    private AdapterView.OnItemClickListener searchItemClickListener = new AdapterView.OnItemClickListener(){

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Object item = adapterView.getAdapter().getItem(i);
            User u = (User)item;
            u.isSelected = !u.isSelected;
            searchAdapter.notifyDataSetChanged();
            contactAdapter.notifyDataSetChanged();

            refreshSelection();
        }
    };




    /**
     * Case-sensitive substring match on nickname, keeping allUsers order; for example, keyword
     * "an" matches "Dan" but not "ANNA". searchResults is refilled in place so the search adapter
     * sees the new matches.
     */
    private void filterFriends(String keyword) {

        searchResults.clear();
        Iterator<User> iterator = allUsers.iterator();
        while (iterator.hasNext()){
            User next = iterator.next();
            if(next.nickname.contains(keyword)){
                searchResults.add(next);
            }
        }

        searchAdapter.notifyDataSetChanged();

    }

    public void showFriends(List<User> data){
        setupContacts(data);
    }
    private void initAvatarAdapter() {
        gridAdapter = new CommonAdapter<User>(mContext,R.layout.img_avatar_item,
                selectedUsers) {
            @Override
            public void convert(ViewHolder holder, User data) {
                SimpleDraweeView img = (SimpleDraweeView) holder.findView(R.id.img);

                // Strip avatars load from the full image URL, while list rows request a 144 by 144
                // size.
                img.setImageURI(Uri.parse(ImageUrlUtil.getFullUrl(data.avatar)));
            }
        };
        gridRv.setAdapter(gridAdapter);
    }


    /**
     * Launches with neither privacy_type nor friends_data, so privacyType stays -1 and no friends
     * are pre-marked.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, SendMessageSelectFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        dismissLoadingDialog();
    }

    @Override
    public void showData(Object object) {
        // The presenter's result is cast unchecked to a raw list and used as users.
        showFriends((List)object);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
        toggleSelect(parent, view, (User)o, position);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        return onItemLongSelect(parent, view, (User)o, position);
    }

    /**
     * Flips the flag, redraws the contact list, then rebuilds the derived selection; the search
     * adapter is not refreshed on this path.
     */
    public void toggleSelect(ViewGroup parent, View view, User user, int position) {
        user.isSelected = !user.isSelected;
        contactAdapter.notifyDataSetChanged();
        refreshSelection();
    }

    private void refreshSelection() {

        // Selection is derived from the isSelected flags instead of tracking adds and removes, so
        // it stays consistent whichever list changed a flag.
        selectedUsers.clear();
        Iterator<User> iterator = allUsers.iterator();
        while (iterator.hasNext()){
            User next = iterator.next();
            if(next.isSelected){
                selectedUsers.add(next);
            }
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)gridRv.getLayoutParams();
        float width = BitmapUtils.getScreenWidth(mContext);

        // limit the avatar strip to two thirds of the screen once it gets long
        if(selectedUsers.size() > MAX_VISIBLE_AVATARS){
            // For example, on a 1080-pixel-wide screen, six picked users cap the strip at 720
            // pixels.
            params.width = (int) (width * 2.0f / 3.0f);

        }else{
            // At five or fewer, new params let the strip wrap its content horizontally and match
            // the parent's height.
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        gridRv.setLayoutParams(params);


        // Same rule as initTitleBar: disabled with the plain label when nothing is picked,
        // otherwise enabled with the count in brackets, for example (3) for three picks.
        if(selectedUsers.size() == 0){
            confirmButton.setTextColor(mRes.getColor(R.color.text_color17));
            confirmButton.setEnabled(false);
            confirmButton.setText("确定");
        }else {
            confirmButton.setTextColor(mRes.getColor(R.color.bg_10));
            confirmButton.setText("确定(" + selectedUsers.size() + ")");
            confirmButton.setEnabled(true);
        }

        gridAdapter.notifyDataSetChanged();
    }

    public boolean onItemLongSelect(ViewGroup parent, View view, User user, int position) {
             // Long presses are not consumed, so the click path handles the row.
             return false;
    }

    private void onConfirm() {
    }
}
