/*
 * Lets the user pick friends from a list grouped by letter, with a side index and an optional
 * nickname search, and returns the picked users to the caller. onCreate reads the privacy type and
 * any earlier picks from the starting intent. setUpViews wires the views and asks
 * PrivacyDataPresenter for the friend list, which comes back through showData into
 * buildContactList. Selection lives in each User's isSelected flag: the main list, the search list
 * and markPreselected all toggle that flag on the same objects. refreshSelection then rebuilds
 * selectedUsers, the avatar strip and the confirm button from allUsers.
 */
package com.melvitra.kcwc.setting.privacy;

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
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactsListActivity extends BaseActivity implements ItemEventListener, PrivacyDataView {
    protected RecyclerView           selectedAvatarList;
    protected EditText               searchEdit;
    protected RelativeLayout         contactListLayout;
    protected RelativeLayout         prevContactsLayout;
    protected RecyclerView           contactsRecycler;
    protected IndexBar               sideIndexBar;
    protected TextView               sideBarHint;
    private IndexBar                 indexBar;
    private TextView                 indexHintView;
    private LinearLayoutManager      layoutManager;
    private SuspensionDecoration     suspensionDecoration;
    private CommonAdapter<User>      selectedAvatarAdapter;
    private ArrayList<User>          selectedUsers;
    private TextView                 confirmButton;
    private int                      privacyType;
    /**
     * Above this many picked users the avatar strip is fixed at two thirds of the screen width
     * instead of wrapping its content.
     */
    static final private int MAX_SHOWN_AVATARS = 5;
    protected FrameLayout            contentLayout;

    /**
     * Backing list for the main adapter, the index bar and the search filter; buildContactList
     * refills it in place, so those references keep pointing at current data.
     */
    private ArrayList<User>          allUsers                   = new ArrayList<>();
    protected RelativeLayout         topTitleLayout;
    private TextWatcher              searchWatcher              = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Clearing the query returns to the full list and redraws it, because taps in the
            // search list may have changed isSelected on the same User objects.
            if (TextUtils.isEmpty(charSequence)) {
                searchResultLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                if (contactsAdapter != null) {
                    contactsAdapter.notifyDataSetChanged();
                }
            } else {
                searchResultLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                filterContacts(charSequence.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Holds the very objects from allUsers, so toggling a search hit also selects it in the main
     * list.
     */
    private List<User>               searchResults              = new ArrayList<>();
    /**
     * 搜索结果
     */
    protected ListView               searchList;
    private CommonListAdapter<User>  searchResultAdapter        = null;
    private AdapterView.OnItemClickListener searchItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            User user = (User) adapterView.getAdapter()
                                          .getItem(i);
            // Flips the selection on an object shared with allUsers, so refreshSelection picks up
            // the change.
            user.isSelected ^= true;
            searchResultAdapter.notifyDataSetChanged();
            refreshSelection();
        }
    };
    protected RelativeLayout         searchResultLayout;

    @Override
    public void onItemClick(ViewGroup parent, View view, Object t, int position) {
        onContactClick(parent, view, (User) t, position);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object t, int position) {
        return onContactLongClick(parent, view, (User) t, position);
    }

    /**
     * The presenter delivers the friend list as an untyped result; it is cast to a list of User.
     */
    @Override
    public void showData(Object result) {
        showContacts((List<User>) result);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // -1 when the caller supplies no type; the value is only handed back unchanged in the
        // result.
        privacyType = intent.getIntExtra("privacy_type", -1);
        // Users picked on an earlier visit; may be null, in which case buildContactList skips
        // markPreselected.
        preselectedUsers = intent.getParcelableArrayListExtra("friends_data");
        super.setContentView(R.layout.activity_privacy_contacts_list);
    }

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView funcView, TextView titleText) {
        backButton.setImageResource(R.drawable.nav_back_selector2);
        findViewById(R.id.split).setVisibility(View.VISIBLE);
        findViewById(R.id.titleBar).setBackgroundColor(mRes.getColor(R.color.white));
        backEvent(backButton);

        titleText.setText("选择联系人");
        titleText.setTextColor(mRes.getColor(R.color.text_color12));
        titleText.setTextSize(16f);

        confirmButton = funcView.addTextViewWithColor("确定", R.color.text_color17, 14);
        // Reads selectedUsers, which findViews creates, so the views must already be set up; the
        // button starts disabled when nothing is picked.
        if (selectedUsers.size() == 0) {
            confirmButton.setTextColor(mRes.getColor(R.color.text_color17));
            confirmButton.setText("确定");
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setTextColor(mRes.getColor(R.color.bg_10));
            confirmButton.setText("确定(" + selectedUsers.size() + ")");
            confirmButton.setEnabled(true);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithSelection();
            }
        });
    }

    /**
     * Returns the privacy type that came in, together with the current picks.
     */
    private void finishWithSelection() {
        Intent intent = new Intent();
        intent.putExtra("privacy_type", privacyType);
        intent.putParcelableArrayListExtra("friends_data", selectedUsers);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void setUpViews() {
        // findViews must run first: it creates the views and selectedUsers that the two init
        // methods and later callbacks use.
        findViews();
        initSelectedAvatars();
        initSearchList();
        presenter = new PrivacyDataPresenter();
        presenter.attachView(this);
        // The friend list is delivered back through showData, which builds the main list.
        presenter.getFriends(UserUtil.getToken(mContext));
    }

    private void initSearchList() {
        // Uses the same row layout and drawing rules as the main list, so a user looks the same in
        // both, tick and highlight colour included.
        searchResultAdapter = new CommonListAdapter<User>(mContext, R.layout.privacy_user_list_item, searchResults) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, User user) {
                TextView title = (TextView)holder.findView(R.id.title);
                title.setText(user.nickname);
                SimpleDraweeView img = (SimpleDraweeView)holder.findView(R.id.img);
                img.setImageURI(ImageUrlUtil.getResizedImageUrl(user.avatar, 144, 144));
                ImageView statusImg = (ImageView)holder.findView(R.id.select_status_img);
                if (user.isSelected) {
                    statusImg.setVisibility(View.VISIBLE);
                    title.setTextColor(context.getResources().getColor(R.color.bg_10));
                } else {
                    statusImg.setVisibility(View.GONE);
                    title.setTextColor(context.getResources().getColor(R.color.text_color12));
                }
            }
        };
        searchList.setAdapter(searchResultAdapter);
    }

    /**
     * Builds the main list on each call: it copies the fetched users, tags each one by its letter
     * and applies earlier picks. It then sets up the adapter, section headers, divider and side
     * index bar.
     */
    private void buildContactList(List<User> list) {
        allUsers.clear();
        allUsers.addAll(list);
        // Counts distinct letters so the index bar can be sized to one 21dp slot per letter; for
        // example, users under A, B and Z give 3 slots, or 63dp.
        Set<String> tags = new HashSet<>();
        for (int i = 0; i<allUsers.size(); i++) {
            User user = allUsers.get(i);
            // The letter becomes the tag the index library groups rows by.
            user.setBaseIndexTag(user.letter);
            tags.add(user.letter);
        }

        // Earlier picks are applied before the adapter is created, so its first bind already shows
        // their ticks.
        if (null != preselectedUsers) {
            markPreselected();
        }

        contactsAdapter = new CommonAdapter<User>(mContext, R.layout.privacy_user_list_item, allUsers) {
            @Override
            public void convert(ViewHolder holder, User user) {
                TextView title = (TextView) holder.findView(R.id.title);
                title.setText(user.nickname);
                SimpleDraweeView img = (SimpleDraweeView) holder.findView(R.id.img);
                img.setImageURI(ImageUrlUtil.getResizedImageUrl(user.avatar, 144, 144));
                ImageView statusImg = (ImageView)holder.findView(R.id.select_status_img);
                if (user.isSelected) {
                    statusImg.setVisibility(View.VISIBLE);
                    title.setTextColor(context.getResources().getColor(R.color.bg_10));
                } else {
                    statusImg.setVisibility(View.GONE);
                    title.setTextColor(context.getResources().getColor(R.color.text_color12));
                }
            }
        };

        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        contactsRecycler.setLayoutManager(layoutManager);
        contactsRecycler.setAdapter(contactsAdapter);

        suspensionDecoration = new SuspensionDecoration(mContext, allUsers);
        suspensionDecoration.setColorTitleBg(getContext().getResources().getColor(R.color.style_bg4));
        suspensionDecoration.setColorTitleFont(getContext().getResources().getColor(R.color.text_color15));
        contactsRecycler.addItemDecoration(suspensionDecoration);
        contactsRecycler.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));

        indexBar.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indexBar.getLayoutParams();
        int tagsSize = tags.size();
        params.height = tagsSize * BitmapUtils.dip2px(mContext, 21);
        indexBar.setLayoutParams(params);
        //数据更新 索引更新
        indexBar.setmPressedShowTextView(indexHintView)
                .setNeedRealIndex(true)
                .setmLayoutManager(layoutManager);

        // Sorting allUsers in place reorders the list the adapter and decoration already hold, so
        // rows and headers follow the sorted order.
        indexBar.getDataHelper().sortSourceDatas(allUsers);
        indexBar.setmSourceDatas(allUsers);
        indexBar.invalidate();

        contactsAdapter.setItemListener(this);
    }

    /**
     * Toggles isSelected on each user in allUsers whose id matches a preselected id. A user listed
     * twice in preselectedUsers is toggled twice and ends up unselected.
     */
    private void markPreselected() {
        for (User u : allUsers) {
            for (User p : preselectedUsers) {
                if (u.id == p.id) {
                    u.isSelected ^= true;
                }
            }
        }
        refreshSelection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void findViews() {
        selectedAvatarList = (RecyclerView)findViewById(R.id.grid);
        // The strip of picked avatars is laid out horizontally.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedAvatarList.setLayoutManager(manager);
        searchEdit = (EditText)findViewById(R.id.searchET);
        contactListLayout = (RelativeLayout)findViewById(R.id.contactListLayout);
        prevContactsLayout = (RelativeLayout)findViewById(R.id.prevContactsLayout);
        contactsRecycler = (RecyclerView)findViewById(R.id.rv);
        indexBar = (IndexBar)findViewById(R.id.indexBar);
        sideBarHint = (TextView)findViewById(R.id.tvSideBarHint);
        // The same hint view is handed to the index bar, which shows the pressed letter in it.
        indexHintView = sideBarHint;
        // Created here rather than at declaration, so anything that touches selectedUsers needs
        // findViews to have run.
        selectedUsers = new ArrayList<>();

        contentLayout = (FrameLayout)findViewById(R.id.contentLayout);
        topTitleLayout = (RelativeLayout)findViewById(R.id.topTitleLayout);
        searchList = (ListView)findViewById(R.id.searchList);
        searchList.setOnItemClickListener(searchItemClickListener);
        searchResultLayout = (RelativeLayout)findViewById(R.id.searchResultLayout);
        searchEdit.addTextChangedListener(searchWatcher);
    }

    /**
     * Matches by case-sensitive substring of nickname and keeps allUsers order; for example, the
     * query "am" matches "Sam" but not "SAM".
     */
    private void filterContacts(String query) {
        searchResults.clear();
        for (User user : allUsers) {
            if (user.nickname.contains(query)) {
                searchResults.add(user);
            }
        }
        searchResultAdapter.notifyDataSetChanged();
    }

    public void showContacts(List<User> list) {
        buildContactList(list);
    }

    private void initSelectedAvatars() {
        // Binds to the selectedUsers list itself, which refreshSelection clears and refills, so
        // notifying this adapter is enough to update the strip.
        selectedAvatarAdapter = new CommonAdapter<User>(mContext, R.layout.img_avatar_item, selectedUsers) {
            @Override
            public void convert(ViewHolder holder, User user) {
                SimpleDraweeView img = (SimpleDraweeView)holder.findView(R.id.img);
                img.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(user.avatar)));
            }
        };
        selectedAvatarList.setAdapter(selectedAvatarAdapter);
    }

    @Override
    public void setLoadingIndicator(boolean pullToRefresh) {
        showLoadingIndicator(pullToRefresh);
    }

    private PrivacyDataPresenter  presenter;
    CommonAdapter<User>           contactsAdapter      = null;
    private List<User>            preselectedUsers     = null;

    @Override
    public void showLoadingTasksError() {
        dismissLoadingDialog();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Tapping a row flips its pick, redraws the rows and recomputes the picks, avatars and confirm
     * button.
     */
    public void onContactClick(ViewGroup parent, View view, User user, int position) {
        user.isSelected ^= true;
        contactsAdapter.notifyDataSetChanged();
        refreshSelection();
    }

    /**
     * Recomputes everything derived from the isSelected flags. It needs confirmButton and
     * selectedAvatarAdapter to exist, so it can only run after the title bar and views are set up.
     */
    private void refreshSelection() {
        selectedUsers.clear();
        for (User u : allUsers) {
            if (u.isSelected) {
                selectedUsers.add(u);
            }
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selectedAvatarList.getLayoutParams();
        float widthPixels = BitmapUtils.getScreenWidth(mContext);
        // Over five picks the strip gets a fixed width of two thirds of the screen; for example, a
        // 1080px screen gives 720px. At five or fewer it wraps its avatars and fills the parent's
        // height.
        if (selectedUsers.size() > MAX_SHOWN_AVATARS) {
            params.width = (int) (2.0f * widthPixels / 3.0f);
        } else {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        selectedAvatarList.setLayoutParams(params);

        // With no picks, confirm is disabled; otherwise its label carries the count, so three
        // picks show 确定(3).
        if (selectedUsers.size() == 0) {
            confirmButton.setTextColor(mRes.getColor(R.color.text_color17));
            confirmButton.setEnabled(false);
            confirmButton.setText("确定");
        } else {
            confirmButton.setTextColor(mRes.getColor(R.color.bg_10));
            confirmButton.setText("确定(" + selectedUsers.size() + ")");
            confirmButton.setEnabled(true);
        }
        selectedAvatarAdapter.notifyDataSetChanged();
    }

    /**
     * Long presses are not consumed.
     */
    public boolean onContactLongClick(ViewGroup parent, View view, User user, int position) {
        return false;
    }

}
