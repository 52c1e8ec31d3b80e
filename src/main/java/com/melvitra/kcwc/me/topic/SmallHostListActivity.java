/*
 * Lets the user pick small hosts for a topic from a letter-grouped contact list and submit them.
 * setUpViews finds the views, builds the avatar strip and search adapters, then asks
 * SmallHostListPresenter for candidates. showSmallHostList feeds updateUserList, which groups
 * users by letter and wires the RecyclerView, the floating-header decoration and the IndexBar.
 * Selection lives in each User's isSelected flag, which can be toggled from the main list or the
 * search results; refreshSelection rebuilds selectedUsers from allUsers after every toggle. The
 * confirm button sends the selected ids to the presenter, and a success callback finishes the
 * activity.
 */
package com.melvitra.kcwc.me.topic;

import android.content.Context;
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
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.SmallHostListPresenter;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.mvp.view.SmallHostListView;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SmallHostListActivity extends BaseActivity implements ItemEventListener, SmallHostListView {
    /**
     * Above this many selected users, the avatar strip is capped at two thirds of the screen width
     * instead of wrapping its content.
     */
    private static final int MAX_ROW_SELECTION = 5;
    private String topicId;
    private String extraId;
    /**
     * Master list shown in the RecyclerView and the IndexBar. The search results and the selection
     * are both built from these same User objects, so a flag set through one view is seen by the
     * others.
     */
    private ArrayList<User> allUsers = new ArrayList<>();
    /**
     * Created in initViews and shared with selectedAdapter, so it is refilled in place rather than
     * replaced. titleBarCallback and refreshSelection read its size for the confirm button.
     */
    private ArrayList<User> selectedUsers;

    @Override
    public void onItemClick(ViewGroup parent, View view, Object item, int position) {
        // Clicks from userAdapter arrive as Object; the cast relies on that adapter holding only
        // User items.
        onItemSelected(parent, view, (User) item, position);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
        return handleItemLongClick(parent, view, (User) item, position);
    }


    private LinearLayoutManager layoutManager;
    private IndexBar indexBar;//IndexBar
    private TextView hintView;//HintTextView
    private MySuspensionDecoration suspensionDecoration;
    private CommonAdapter<User> selectedAdapter;
    private TextView confirmButton;
    private int unusedCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The topic id is sent with both the list request and the submit call.
        topicId = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_privacy_contacts_list);
    }

    protected RecyclerView selectedRv;
    protected EditText searchEt;

    protected RelativeLayout contactListLayout;
    protected RelativeLayout prevContactsLayout;
    protected RecyclerView recyclerView;
    protected IndexBar sideIndexBar;
    protected TextView sideBarHint;
    /**
     * Null until the first presenter result reaches updateUserList. onItemSelected calls
     * notifyDataSetChanged on it, which needs that adapter to exist.
     */
    CommonAdapter<User> userAdapter = null;
    /**
     * When non-null, updateUserList flips isSelected on every user whose id matches an entry here.
     */
    private List<User> initialSelected = null;

    protected FrameLayout contentLayout;
    protected RelativeLayout topTitleLayout;
    protected ListView searchList;
    protected RelativeLayout searchResultLayout;


    private SmallHostListPresenter presenter;

    @Override
    protected void setUpViews() {
        // Order matters: initViews must run first, because both adapters attach to views it finds
        // and selectedAdapter wraps the selectedUsers list it creates.
        initViews();

        initSelectedAdapter();
        initSearchAdapter();

        presenter = new SmallHostListPresenter();
        presenter.attachView(this);
        // Results arrive through the view callbacks, such as showSmallHostList. extraId is passed
        // as whatever the field holds.
        presenter.getSmallHostList(UserUtil.getToken(mContext), topicId, extraId);
    }


    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView funcView, TextView titleTv) {
        backBtn.setImageResource(R.drawable.nav_back_selector2);
        findViewById(R.id.split).setVisibility(View.VISIBLE);
        findViewById(R.id.titleBar).setBackgroundColor(mRes.getColor(R.color.white));
        backEvent(backBtn);
        titleTv.setText("添加小主持人");
        titleTv.setTextColor(mRes.getColor(R.color.text_color11));
        titleTv.setTextSize(18.0f);
        confirmButton = funcView.addTextViewWithColor("确定", R.color.text_color34, 15);
        // Reads selectedUsers, so initViews must already have created the list. An empty selection
        // shows a plain, disabled label; otherwise the label carries the count, so three picks
        // give "确定(3)".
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
            public void onClick(View v) {
                submitHosts();
            }
        });
    }

    /**
     * Joins the selected ids with a comma after each one, so ids 3 and 7 become "3,7,". With no
     * selection the buffer stays empty and no request is sent.
     */
    private void submitHosts() {
        StringBuffer stringBuffer = new StringBuffer();
        for (User user : selectedUsers) {
            stringBuffer.append(user.id);
            stringBuffer.append(",");
        }
        if (stringBuffer.length() > 0) {
            presenter.addSmoallHost(UserUtil.getToken(mContext), topicId, stringBuffer.toString());
        }
    }

    @Override
    public void addSmallHostSuccess() {

        ToastUtil.show(mContext, "操作成功");
        // Closes the screen once the presenter reports success.
        finish();
    }

    @Override
    public void addSmallHostFail(String msg) {
        ToastUtil.show(mContext, msg);

    }

    @Override
    public void showSmallHostList(List<User> userss) {
        updateUserList(userss);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    private CommonListAdapter<User> searchAdapter = null;
    private List<User> filteredUsers = new ArrayList<>();

    /**
     * Search rows hold the same User objects as allUsers, so a toggle here changes the main list's
     * state too. refreshSelection then rebuilds the avatar strip and the confirm button.
     */
    private AdapterView.OnItemClickListener searchItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            User user = (User) parent.getAdapter().getItem(position);
            user.isSelected = !user.isSelected;
            searchAdapter.notifyDataSetChanged();
            refreshSelection();
        }
    };

    /**
     * Binds filteredUsers, which filterUsers clears and refills in place, so the adapter keeps
     * seeing the same list instance.
     */
    private void initSearchAdapter() {
        searchAdapter = new CommonListAdapter<User>(mContext, R.layout.host_manage_item,
                filteredUsers) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, User user) {
                User curUser = user;
                SimpleDraweeView avatarSdv = holder.findView(R.id.avatarSdv);
                final SimpleDraweeView genderImg = (SimpleDraweeView) holder.findView(R.id.genderImg);
                avatarSdv.setImageURI(Uri.parse(ImageUrlUtil.getFullUrl(curUser.avatar)));
                // An isVip value other than 0 or 1 leaves the badge visibility as the recycled row
                // last had it.
                if (curUser.isVip == 1) {
                    genderImg.setVisibility(View.VISIBLE);
                } else if (curUser.isVip == 0) {
                    genderImg.setVisibility(View.GONE);
                }
                holder.setText3(R.id.nameTv, curUser.nickname);
                CustomTextView sexAgeCtv = holder.findView(R.id.sexAgeCtv);
                if (curUser.sex == 1) {
                    sexAgeCtv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_man, 0, 0, 0);
                    sexAgeCtv.setStrokeColorAndWidth(R.color.btn_bg20);
                } else {
                    sexAgeCtv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_woman, 0, 0, 0);
                    sexAgeCtv.setStrokeColorAndWidth(R.color.bg_9);
                }
                if (curUser.age > 0) {
                    sexAgeCtv.setText(curUser.age + "");
                }

                CustomTextView levelCtv = holder.findView(R.id.levelCtv);
                if (curUser.level > 0) {
                    levelCtv.setVisibility(View.VISIBLE);
                    levelCtv.setText("LV" + curUser.level);
                } else {
                    levelCtv.setVisibility(View.GONE);
                }

                ImageView selectIv = holder.findView(R.id.selectIv);
                if (curUser.isSelected) {
                    selectIv.setVisibility(View.VISIBLE);
                } else {
                    selectIv.setVisibility(View.GONE);
                }

                View dividerView = holder.findView(R.id.dividerView);
                // Only the last search result hides its divider.
                if (holder.getPosition() == filteredUsers.size() - 1) {
                    dividerView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                }

            }
        };
        searchList.setAdapter(searchAdapter);
    }

    /**
     * Rebuilds allUsers from the presenter result in three steps: collect the distinct letters in
     * order of first appearance, count the users per letter, then tag each user with its letter
     * and count. For letters A, B, A, the cache holds A→2 and B→1, each A user gets categroyNum 2,
     * and cachedPrefixes has two entries.
     */
    private void updateUserList(List<User> userss) {
        allUsers.clear();
        List<String> tempGroupArray = new ArrayList<>();
        Map<String, Object> categoryCache = new HashMap<>();
        for (int i = 0; i < userss.size(); i++) {
            if (!tempGroupArray.contains(userss.get(i).letter)) {
                tempGroupArray.add(userss.get(i).letter);
            }
        }
        for (int i = 0; i < tempGroupArray.size(); i++) {
            List<String> contactNames = new ArrayList<String>();
            for (int j = 0; j < userss.size(); j++) {
                if (tempGroupArray.get(i).equals(userss.get(j).letter)) {
                    contactNames.add(userss.get(j).letter);
                }
            }
            // Only the size of the list is kept; the list itself exists just to count the matches.
            categoryCache.put(tempGroupArray.get(i), contactNames.size());
        }
        Set<String> cachedPrefixes = new HashSet<>();
        for (int i = 0; i < userss.size(); i++) {
            User prefix = userss.get(i);
            // The loops above put every user's letter into categoryCache, so this lookup finds a
            // count for each user.
            int num = ((Integer) categoryCache.get(prefix.letter));
            prefix.categroyNum = num;
            prefix.setBaseIndexTag(prefix.letter);
            cachedPrefixes.add(prefix.letter);

            allUsers.add(prefix);
        }
        // Runs after allUsers is filled, so the matching sees the new User objects.
        if (initialSelected != null) {
            applyInitialSelection();
        }

        // A new adapter is built for each result and bound to allUsers. Its row binding mirrors
        // the search adapter's.
        userAdapter = new CommonAdapter<User>(mContext, R.layout.host_manage_item, allUsers) {
            @Override
            public void convert(ViewHolder holder, User user) {
                User curUser = user;
                SimpleDraweeView avatarSdv = holder.findView(R.id.avatarSdv);
                final SimpleDraweeView genderImg = (SimpleDraweeView) holder.findView(R.id.genderImg);
                avatarSdv.setImageURI(Uri.parse(ImageUrlUtil.getFullUrl(curUser.avatar)));
                if (curUser.isVip == 1) {
                    genderImg.setVisibility(View.VISIBLE);
                } else if (curUser.isVip == 0) {
                    genderImg.setVisibility(View.GONE);
                }
                holder.setText(R.id.nameTv, curUser.nickname);
                CustomTextView sexAgeCtv = holder.findView(R.id.sexAgeCtv);
                if (curUser.sex == 1) {
                    sexAgeCtv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_man, 0, 0, 0);
                    sexAgeCtv.setStrokeColorAndWidth(R.color.btn_bg20);
                } else {
                    sexAgeCtv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_woman, 0, 0, 0);
                    sexAgeCtv.setStrokeColorAndWidth(R.color.bg_9);
                }
                if (curUser.age > 0) {
                    sexAgeCtv.setText(curUser.age + "");
                }
                CustomTextView levelCtv = holder.findView(R.id.levelCtv);

                if (curUser.level > 0) {
                    levelCtv.setVisibility(View.VISIBLE);
                    levelCtv.setText("LV" + curUser.level);
                } else {
                    levelCtv.setVisibility(View.GONE);
                }

                ImageView selectIv = holder.findView(R.id.selectIv);
                if (curUser.isSelected) {
                    selectIv.setVisibility(View.VISIBLE);
                } else {
                    selectIv.setVisibility(View.GONE);
                }

                View dividerView = holder.findView(R.id.dividerView);
                // data is the adapter's list, here allUsers, so only the final row loses its
                // divider.
                if (holder.getPosition() == data.size() - 1) {
                    dividerView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                }
            }
        };
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);//RecyclerView滚动插件类
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(userAdapter);
        // Built over allUsers, the same list the adapter shows, and added before the divider
        // decoration.
        suspensionDecoration = new MySuspensionDecoration(mContext, allUsers, allUsers);
        suspensionDecoration.setBgColor(getContext().getResources().getColor(R.color.style_bg8));
        suspensionDecoration.setTextColor(getContext().getResources().getColor(R.color.text_color11));
        recyclerView.addItemDecoration(suspensionDecoration);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        indexBar.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams indexBarLayoutParams = (FrameLayout.LayoutParams) indexBar.getLayoutParams();
        int itemHeight = 21;
        // Gives the bar one 21dp slot per distinct letter, so five letters make it 5 × dip2px(21)
        // pixels tall.
        int indexBarHeight = cachedPrefixes.size() * BitmapUtils.dip2px(mContext, itemHeight);
        indexBarLayoutParams.height = indexBarHeight;
        indexBar.setLayoutParams(indexBarLayoutParams);

        indexBar.setmPressedShowTextView(sideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(layoutManager);
        // The IndexBar gets allUsers itself, the same list userAdapter holds. Together with the
        // layout manager set above, this lets letter presses move the RecyclerView.
        indexBar.getDataHelper().sortSourceDatas(allUsers);
        indexBar.setmSourceDatas(allUsers);
        indexBar.invalidate();

        // Set last, so item clicks reach onItemClick only after the list is fully wired.
        userAdapter.setItemListener(this);
    }

    /**
     * A match flips isSelected rather than setting it. A user who is already selected ends up
     * deselected, and two matching entries cancel each other out. Ids are compared with ==.
     */
    private void applyInitialSelection() {
        for (User user : allUsers) {
            for (User selectedUser : initialSelected) {
                if (user.id == selectedUser.id) {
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

    /**
     * Creates selectedUsers here, before initSelectedAdapter wraps it. The strip of chosen avatars
     * scrolls horizontally.
     */
    private void initViews() {
        selectedRv = findViewById(R.id.grid);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRv.setLayoutManager(manager);
        searchEt = findViewById(R.id.searchET);
        contactListLayout = findViewById(R.id.contactListLayout);
        prevContactsLayout = findViewById(R.id.prevContactsLayout);
        recyclerView = findViewById(R.id.rv);
        indexBar = (IndexBar) findViewById(R.id.indexBar);
        sideBarHint = findViewById(R.id.tvSideBarHint);
        selectedUsers = new ArrayList<>();
        contentLayout = findViewById(R.id.contentLayout);
        topTitleLayout = findViewById(R.id.topTitleLayout);
        searchList = findViewById(R.id.searchList);
        searchList.setOnItemClickListener(searchItemClickListener);

        searchResultLayout = findViewById(R.id.searchResultLayout);
        // searchWatcher is a field initializer, so it already exists when initViews runs.
        searchEt.addTextChangedListener(searchWatcher);
    }


    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text brings back the full list. Any other text hides the full list and shows
            // the substring matches.
            if (TextUtils.isEmpty(s)) {
                searchResultLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            } else {
                searchResultLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                filterUsers(s.toString());
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Keeps users whose nickname contains the text as a case-sensitive substring, in allUsers
     * order. For example, "an" matches "Dan" but not "Anna".
     */
    private void filterUsers(String txt) {
        filteredUsers.clear();
        for (User user : allUsers) {
            if (user.nickname.contains(txt)) {
                filteredUsers.add(user);
            }
        }

        searchAdapter.notifyDataSetChanged();
    }

    private void initSelectedAdapter() {
        // Shows one avatar per selected user; refreshSelection notifies it after rebuilding
        // selectedUsers.
        selectedAdapter = new CommonAdapter<User>(mContext, R.layout.img_avatar_item, selectedUsers) {
            @Override
            public void convert(ViewHolder holder, User s) {
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.findView(R.id.img);
                simpleDraweeView.setImageURI(Uri.parse(ImageUrlUtil.getFullUrl(s.avatar)));
            }
        };

        selectedRv.setAdapter(selectedAdapter);

    }


    public void onItemSelected(ViewGroup parent, View view, User item, int pos) {
        User user = item;
        // Toggles the shared flag and redraws the main list, which needs the userAdapter built in
        // updateUserList.
        user.isSelected = !user.isSelected;
        userAdapter.notifyDataSetChanged();
        refreshSelection();
    }

    /**
     * Derives the selection from the flags on allUsers instead of tracking clicks. The order
     * therefore follows allUsers, and a user toggled from either list is counted once.
     */
    private void refreshSelection() {
        selectedUsers.clear();
        for (User user : allUsers) {
            if (user.isSelected) {
                selectedUsers.add(user);
            }
        }

        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) (selectedRv.getLayoutParams());

        float screenWidth = BitmapUtils.getScreenWidth(mContext);
        if (selectedUsers.size() > MAX_ROW_SELECTION) {
            // With six or more picks, the strip is fixed at two thirds of the screen, e.g. 720px
            // on a 1080px screen. With five or fewer, it wraps its content.
            rlp.width = (int) (screenWidth * 2 / 3.0f);
        } else {
            rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        selectedRv.setLayoutParams(rlp);
        // Uses confirmButton, which titleBarCallback creates, so the title bar must be set up
        // before any selection change.
        if (selectedUsers.size() == 0) {
            confirmButton.setTextColor(mRes.getColor(R.color.text_color17));
            confirmButton.setEnabled(false);
            confirmButton.setText("确定");
        } else {
            confirmButton.setTextColor(mRes.getColor(R.color.bg_10));
            confirmButton.setText("确定(" + selectedUsers.size() + ")");
            confirmButton.setEnabled(true);
        }
        // The strip is notified last, after its backing list and size are final.
        selectedAdapter.notifyDataSetChanged();
    }


    /**
     * Long presses are never consumed.
     */
    public boolean handleItemLongClick(ViewGroup parent, View view, User item, int pos) {
        return false;
    }

}
