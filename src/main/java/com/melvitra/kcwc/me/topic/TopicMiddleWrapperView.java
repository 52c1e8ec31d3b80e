/*
 * Shows a quoted post inside a feed item: a text line with the referenced author and the
 * referenced content, and below it a nested child item view that HomeItemViewFactory picks for the
 * same item. setupView inflates the header and binds fields once per instance. Each bindItem call
 * stores the item, rebuilds the text, gets a new child, swaps it in through refresh and then binds
 * it with the same position and extras.
 */
package com.melvitra.kcwc.me.topic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.common.FeedTypes;
import com.melvitra.kcwc.home.itemview.DynamicItemView;
import com.melvitra.kcwc.home.itemview.HomeItemViewFactory;
import com.melvitra.kcwc.home.itemview.ItemActionHelper;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.text.MentionTextBuilder;

import java.util.ArrayList;

public class TopicMiddleWrapperView extends LinearLayout implements DynamicItemView {

    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Set first in bindItem because bindReferenceContent reads it, and so does the source-icon
     * callback when it is tapped.
     */
    HomeListItem item;

    DynamicItemView<HomeListItem> childView;

    @BindDimen(R.dimen.dp10)
    int margins;

    public TopicMiddleWrapperView(Context context) {
        super(context);
        setupView();
    }

    public TopicMiddleWrapperView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public TopicMiddleWrapperView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_wrapper_old, this);

        setBackgroundColor(getResources().getColor(R.color.app_layout_bg_color2));
        // margins is filled only by ButterKnife.bind at the end, so the padding reads the same
        // dp10 dimension directly.
        int p = getResources().getDimensionPixelSize(R.dimen.dp10);
        setPadding(p, p, p, p);

        // Must follow the inflate, because tv_content exists only in the inflated layout and a
        // missing required view makes the binding throw.
        ButterKnife.bind(this);
    }

    /**
     * type receives bindItem's list position, so the 140 passed to ellipsize applies at any
     * position above 0 (for example pos 3) but not at pos 0 or below.
     */
    private void bindReferenceContent(int type) {

        // With no referenced content the whole line is hidden and no mention or source-icon links
        // are built.
        if (TextUtils.isEmpty(item.media.reference_info.content)) {
            tvContent.setVisibility(GONE);
            return;
        }
        tvContent.setVisibility(VISIBLE);

        MentionTextBuilder ptb = new MentionTextBuilder();
        ptb.mention(item.media.reference_info.nickname).addText("：").addText(item.media.reference_info.content);
        if(type > 0){
            ptb.ellipsize(140);
        }
        // mentions
        ArrayList<HomeListItem.AtUser> atUsers = new ArrayList<>();
        // The referenced author goes after the item's own @ users as one extra AtUser; its fields
        // are filled after add, which works because the list holds that same object.
        HomeListItem.AtUser atUser = new HomeListItem.AtUser();
        if (!ListUtils.isListEmpty(item.at)) {
            atUsers.addAll(item.at);
        }
        atUsers.add(atUser);
        atUser.nickname = item.media.reference_info.nickname;
        atUser.user_id = item.media.reference_info.user_id;

        ptb.linkMentions(atUsers, new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int event, Object... objects) {
                UserPageActivity.start(getContext(), ((HomeListItem.AtUser) objects[0]).user_id);
            }
        });

        // For special source categories an icon with the source title is appended, and tapping it
        // opens the source detail for the whole item.
        if (FeedTypes.isSpecialCategory(item.media.reference_info.attache.source_model)) {
            ptb.appendIconItem(item.media.reference_info.attache.source_info.title, item.media.reference_info.attache.source_model, new BaseRVAdapter.EventCallback() {
                @Override
                public void onEvent(int event, Object... objects) {
                    ItemActionHelper.openSourceDetail(getContext(), item);
                }
            });
        }

        ptb.applyTo(tvContent);
    }


    @Override
    public void bind(Object data, int pos, Object[] objects) {
        bindItem((HomeListItem) data, pos, objects);
    }

    public void bindItem(final HomeListItem item, int pos, Object... extras) {
        this.item = item;

        bindReferenceContent(pos);

        // A new child is made on every bind, and refresh attaches it before it is bound, so it
        // gets its data while already in this layout.
        childView = HomeItemViewFactory.create(getContext(), item, 1);
        refresh();
        if (childView != null) {
            childView.bind(item, pos, extras);
        }

        // The listener captures this call's item; handleItemClick gets the first chance, and the
        // detail page opens by dynamic id only when that returns false.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ItemActionHelper.handleItemClick(getContext(), item)){
                    DynamicDetailActivity.startWithId(getContext(), item,item.getDynamicId());
                }
            }
        });

    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public void refresh() {
        // Children after the inflated content (index 0) go first, so a second bind or refresh
        // replaces the child instead of stacking another one or adding it twice.
        removeViews(1, getChildCount() - 1);
        if (childView instanceof View) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, margins, 0, 0);
            addView((View) childView, layoutParams);
        }
    }
}
