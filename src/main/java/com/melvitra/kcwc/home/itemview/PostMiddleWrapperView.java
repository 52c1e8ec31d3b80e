/*
 * A feed item for a post that quotes another post. tvContent shows the quoted author's linked
 * nickname and text, plus an icon link chosen by the attachment's source_model, and a child item
 * view built by HomeItemViewFactory is nested below it. bindDynamic stores listItem, which
 * bindContent and every click callback read. It then fills the text, creates the child, attaches
 * it through refresh, and only then binds the child with the same position and extras. Taps on the
 * wrapper or on the text first go to ItemActionHelper.handleItemClick and open
 * DynamicDetailActivity only when that returns false.
 */
package com.melvitra.kcwc.home.itemview;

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
import com.melvitra.kcwc.cardiscovery.praise.detail.PraiseDetailActivity;
import com.melvitra.kcwc.common.FeedTypes;
import com.melvitra.kcwc.friend.carplay.nodeevalution.NodeEvaluationDetailActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.text.MentionTextBuilder;

import java.util.ArrayList;

public class PostMiddleWrapperView extends LinearLayout
    implements DynamicItemView {
    // 接收总的bind方法
    @Override
    public void bind(Object obj, int position, Object... extras)
    {
        bindDynamic((IDynamic<HomeListItem>) obj, position, extras);
    }

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindDimen(R.dimen.dp10)
    int margins;
    @BindDimen(R.dimen.dp15)
    int paddings;

    HomeListItem listItem;

    DynamicItemView<HomeListItem> childView;

    public PostMiddleWrapperView(Context context)
    {
        super(context);
        initView();

    }

    public PostMiddleWrapperView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public PostMiddleWrapperView(Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView()
    {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // inflater Content View
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_wrapper, this);
        setBackgroundColor(getResources().getColor(R.color.devider));
        ButterKnife.bind(this);
        // paddings is set only by ButterKnife.bind, so this call must come after it or the bottom
        // padding would be 0.
        setPadding(0, 0, 0, paddings);
    }

    private void bindContent(int position)
    {
        // Null or empty quoted content hides the text view and returns early, so no mentions or
        // icon links are built for this item.
        if (TextUtils.isEmpty(listItem.media.reference_info.content))
        {// 无内容 隐藏
            tvContent.setVisibility(GONE);
            return;
        }
        else
        {
            tvContent.setVisibility(VISIBLE);
        }

        MentionTextBuilder contentBuilder = new MentionTextBuilder();

        // The text reads "nickname：content", so the quoted author's nickname opens the string.
        contentBuilder.mention(listItem.media.reference_info.nickname).addText("：").addText(listItem.media.reference_info.content);

        // Only position 0 shows the full text; every later position is ellipsized at 140.
        if (position > 0)
            contentBuilder.ellipsize(140);

        // 配置@
        ArrayList<HomeListItem.AtUser> at = new ArrayList<>();
        HomeListItem.AtUser refUser = new HomeListItem.AtUser();
        if (!ListUtils.isListEmpty(listItem.at))
        {
            at.addAll(listItem.at);
        }

        // The quoted author is appended after any existing @ users so that the leading nickname
        // also becomes a link. The fields are set afterwards, which works because the list holds
        // this same object.
        at.add(refUser);
        refUser.nickname = listItem.media.reference_info.nickname;
        refUser.user_id = listItem.media.reference_info.user_id;

        contentBuilder.linkMentions(at, new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int position, Object... objects)
            {
                // The callback treats objects[0] as the tapped AtUser and opens that user's page.
                HomeListItem.AtUser clickedUser = (HomeListItem.AtUser) objects[0];

                UserPageActivity.start(getContext(), clickedUser.user_id);

            }
        });

        // attache is final so the anonymous callbacks below can capture it.
        final HomeListItem.Attache attache = listItem.media.reference_info.attache;

        // Special categories are checked first and win over the literal source_model names below.
        // A source_model that matches none of the branches gets no icon item.
        if (FeedTypes.isSpecialCategory(attache.source_model))
        {

            contentBuilder.appendIconItem(attache.source_info.title,
                                          attache.source_model, new BaseRVAdapter.EventCallback() {
                        @Override
                        public void onEvent(int position, Object... objects)
                        {
                            ItemActionHelper.openSourceDetail(getContext(), listItem);
                        }
                    });
        }
        else if ("node_comment".equals(attache.source_model))
        {// 点评
            contentBuilder.appendIconItem("查看点评", attache.source_model, new BaseRVAdapter.EventCallback() {
                @Override
                public void onEvent(int position, Object... objects)
                {
                    NodeEvaluationDetailActivity.start(getContext(), listItem.getSourceIdInt());
                }
            });

        }
        else if ("koubei".equals(attache.source_model))
        {// 口碑
            contentBuilder.appendIconItem("查看口碑", attache.source_model, new BaseRVAdapter.EventCallback() {
                @Override
                public void onEvent(int position, Object... objects)
                {
                    PraiseDetailActivity.start(getContext(),
                                               listItem.getSourceIdInt());
                }
            });
        }
        else if ("awardForward".equals(attache.source_model))
        {
            contentBuilder.appendIconItem(attache.source_info.title,
                                          attache.source_model,
                                          new BaseRVAdapter.EventCallback() {
                                              @Override
                                              public void onEvent(int position,
                                                                  Object... objects)
                                              {

                                                  // For awardForward, the click is handed to the
                                                  // attachment's sub_info with a URL parameter taken
                                                  // from listItem.
                                                  attache.source_info.sub_info.onClick(getContext(),listItem.getAFUrlParam());
                                              }
                                          });
            // The activity time is added only when both start and end are non-empty, for example "
            // 活动时间：s_time-e_time".
            if(!TextUtils.isEmpty(attache.source_info.s_time) && !TextUtils.isEmpty(attache.source_info.e_time)){
                contentBuilder.addText("  活动时间：").addText(attache.source_info.s_time).addText("-").addText(attache.source_info.e_time);
            }
        }

        // applyTo runs last so the view receives every mention, icon and time piece built above.
        contentBuilder.applyTo(tvContent);
    }

    public void bindDynamic(IDynamic<HomeListItem> dynamic, int position, Object... extras)
    {
        listItem = dynamic.getDynamic();

        bindContent(position);

        // A new child is created on every bind; it may be null, which refresh and the bind below
        // both allow for.
        childView = HomeItemViewFactory.createItemView(getContext(), listItem, 1);

        // refresh runs before the child is bound, so the child is already in the hierarchy when it
        // receives its data.
        refresh();

        if (childView != null)
            childView.bind(listItem, position, extras);

        // The listeners read the listItem field when clicked, so after a rebind they act on the
        // newest item.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {

                if (!ItemActionHelper.handleItemClick(getContext(), listItem))
                {
                    DynamicDetailActivity.startWithId(getContext(),listItem, listItem.getDynamicId());
                }

            }
        });

        // The text view gets the same click handling as the whole item.
        tvContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (!ItemActionHelper.handleItemClick(getContext(), listItem))
                {
                    DynamicDetailActivity.startWithId(getContext(),listItem, listItem.getDynamicId());
                }
            }
        });

    }

    @Override
    public void refresh()
    {
        // Children after the inflated content (index 0) go first, so a second bind or refresh
        // replaces the child instead of stacking another one or adding it twice.
        removeViews(1, getChildCount() - 1);

        // A child is added only if it is a View. A LayoutParamsProvider may supply its own params;
        // otherwise, or if it returns null, the child is match_parent with side margins of
        // paddings and a top margin of margins.
        if (childView instanceof View)
        {
            LayoutParams lp = null;
            if (childView instanceof LayoutParamsProvider)
            {
                lp = ((LayoutParamsProvider) childView).getLinearLayoutParams();
            }
            if (lp == null)
            {
                lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(paddings, margins, paddings, 0);
            }
            addView((View) childView, lp);
        }
    }

    @Override
    public int getLevel()
    {
        // This returns 1, the outer level whose child is created and nested by bindDynamic.
        return 1;
    }
}
