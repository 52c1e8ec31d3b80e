/*
 * Abstract base for screens that pick group members from a list grouped by letter, with a search
 * box and a side index bar. setUpViews builds the presenter and the list decorations, then asks
 * the subclass to load. The presenter answers through showMember, which stores the full list, lets
 * the subclass preselect and renders it. Taps go to the subclass's toggleMember and then redraw
 * the list, and the title-bar finish button hands the shared selectedIds set to
 * onSelectionConfirmed. Search filters the stored list locally by nickname without asking the
 * server again.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.groupchat.BaseGroupSettingActivity;
import com.melvitra.kcwc.groupchat.model.GroupMember;
import com.melvitra.kcwc.groupchat.model.GroupMemberBean;
import com.melvitra.kcwc.groupchat.presenter.GroupMemberPresenter;
import com.melvitra.kcwc.groupchat.view.GroupMemberView;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SelectGroupMembersActivity extends BaseGroupSettingActivity
        implements ItemEventListener, GroupMemberView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_content)
    FrameLayout layoutContent;

    private GroupMemberPresenter presenter;
    private SuspensionDecoration suspensionDecoration;

    private LinearLayoutManager layoutManager;
    /**
     * The full list from the last load, which search always filters against. It starts empty, so
     * typing before the load finishes shows an empty list.
     */
    private List<GroupMember> allMembers = new ArrayList<>();

    /**
     * A new adapter is built on every showMembers call, both for a load and for each search
     * change.
     */
    CommonAdapter<GroupMember> adapter = null;

    /**
     * Ids of the selected members, shared with subclasses. Because it holds ids rather than
     * positions, the selection survives filtering and re-rendering.
     */
    HashSet<Integer> selectedIds = new HashSet<>();

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    private TextView finishButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntent only calls getIntent and reads no extras.
        readIntent();
        setContentView(R.layout.activity_select_group_members);
    }

    private void readIntent() {
        getIntent();
    }

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed, so a keyword made only of spaces brings back the full list.
            filterMembers(s.toString().trim());
        }
    };

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView functionView,
            TextView titleView) {
        // findViewById must find a view with id split in this layout, otherwise this call fails on
        // null.
        findViewById(R.id.split).setVisibility(View.GONE);
        backEvent(backButton);
        titleView.setText(getTitleText());
        // The finish button is added in code, not bound, so its listener is set here.
        finishButton = functionView.addTextViewWithColor("完成", R.color.bg_10, 14);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishClicked();
            }
        });
    }

    private void onFinishClicked() {
        onSelectionConfirmed(selectedIds);
    }

    protected abstract String getTitleText();

    @Override
    protected void setUpViews() {
        presenter = new GroupMemberPresenter();
        presenter.setView(this);

        etSearch.addTextChangedListener(searchWatcher);

        // 使用indexBar
        suspensionDecoration =
                new SuspensionDecoration(mContext, null);
        // Sets the colors for the letter section headers that the decoration draws above each
        // group.
        suspensionDecoration.setColorTitleBg(getContext().getResources().getColor(R.color.style_bg4));
        suspensionDecoration.setColorTitleFont(getContext().getResources().getColor(R.color.text_color15));
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(suspensionDecoration);
        //如果add两个，那么按照先后顺序，依次渲染。
        rv.addItemDecoration(new DividerItemDecoration(mContext, 1));
        // The first load passes no search key; later filtering happens locally in filterMembers.
        loadMembers(null, presenter);
    }

    protected abstract void loadMembers(String key, GroupMemberPresenter presenter);

    /**
     * Matching is a case-sensitive substring test on nickname, so "An" matches "Anna" but not
     * "anna".
     */
    private void filterMembers(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            showMembers(allMembers);
        } else {
            List<GroupMember> items = new ArrayList<>();
            for (GroupMember member : allMembers) {
                if (member.nickname.contains(keyword)) {
                    items.add(member);
                }
            }
            showMembers(items);
        }
    }

    /**
     * The parameter hides the field, so this renders whatever list it is given, either the full
     * list or a filtered one.
     */
    private void showMembers(List<GroupMember> allMembers) {
        Set<String> letters = new HashSet<>();
        for (int i = 0; i < allMembers.size(); i++) {
            GroupMember member = allMembers.get(i);
            // Members with no letter fall under "#", so every member gets a section tag.
            String tag = "#";
            if (!TextUtils.isEmpty(member.letter)) {
                tag = member.letter;
            }
            member.setBaseIndexTag(tag);
            // Collecting the tags in a set counts each distinct section once for the index bar
            // height.
            letters.add(tag);
        }
        adapter = new CommonAdapter<GroupMember>(mContext,
                R.layout.item_group_manager_select,
                allMembers) {

            @Override
            public void convert(ViewHolder holder, GroupMember member) {
                TextView tvName = (TextView) holder.findView(R.id.tv_name);
                ImageView ivAvatar = (ImageView) holder.findView(R.id.iv_avatar);
                ImageView imgView = (ImageView) holder.findView(R.id.select_status_img);
                tvName.setText(member.nickname);

                Glide.with(context)
                        .load(ImageUrlUtil.getThumbnailUrl(member.avatar, 100, 100))
                        .error(R.drawable.boy)
                        .placeholder(R.drawable.boy)
                        .into(ivAvatar);
                // Selection is read each time a row binds, which is why a toggle followed by
                // notifyDataSetChanged updates the check marks.
                if (selectedIds.contains(member.id)) {
                    imgView.setVisibility(View.VISIBLE);
                    tvName.setTextColor(context.getResources().getColor(R.color.bg_10));
                } else {
                    imgView.setVisibility(View.GONE);
                    tvName.setTextColor(context.getResources().getColor(R.color.text_color12));
                }
            }
        };
        suspensionDecoration.setmDatas(allMembers);
        rv.setAdapter(adapter);
        mIndexBar.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams indexBarParams =
                (FrameLayout.LayoutParams) mIndexBar.getLayoutParams();
        // The bar gets 21dp per distinct section, so tags A, B and # give 63dp, converted to
        // pixels.
        int indexBarHeight = BitmapUtils.dip2px(mContext, 21.0F) * letters.size();
        indexBarParams.height = indexBarHeight;
        mIndexBar.setLayoutParams(indexBarParams);
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(layoutManager);
        // The list goes through the bar's data helper to be sorted before it is set as the bar's
        // source.
        mIndexBar.getDataHelper().sortSourceDatas(allMembers);
        mIndexBar.setmSourceDatas(
                allMembers);
        mIndexBar.invalidate();

        adapter.setItemListener(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the activity's own teardown.
        destoryPresenter(presenter);
        super.onDestroy();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object object, int pos) {
        onMemberClick(parent, view, (GroupMember) object, pos);
    }

    public void onMemberClick(ViewGroup parent, View view, GroupMember member, int pos) {
        toggleMember(member);
        // The whole list is redrawn because the tapped row's check mark and name color depend on
        // selectedIds.
        adapter.notifyDataSetChanged();
    }

    protected abstract void toggleMember(GroupMember member);

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object object, int pos) {
        return onMemberLongClick(parent, view, (GroupMember) object, pos);
    }

    public boolean onMemberLongClick(ViewGroup parent, View view, GroupMember member, int pos) {
        // Long clicks are not consumed unless a subclass overrides this.
        return false;
    }

    protected abstract void onSelectionConfirmed(HashSet<Integer> selectedIdList);

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showMember(GroupMemberBean bean) {
        // Stores the new list so later searches filter it. Preselection runs before rendering, so
        // the first draw already shows the preset check marks.
        allMembers = bean.list;
        preselectMembers(allMembers, selectedIds);
        showMembers(bean.list);
    }

    protected abstract void preselectMembers(
            List<GroupMember> allMembers, HashSet<Integer> mSelectedIdList);

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // A failed load only shows a toast, and the list keeps whatever it showed before.
        ToastUtil.showToast(mContext, "网络不给力~");
    }

    @Override
    public Context getContext() {
        return mContext;
    }
}
