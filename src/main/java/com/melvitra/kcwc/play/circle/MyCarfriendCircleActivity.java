/*
 * Shows the user's car-friend circles as a paged pull-to-refresh list. An anonymous presenter view
 * receives each page of results and fills the shared circleItems list: page 1 replaces the list
 * and later pages are appended. A second presenter sends the cancel-attention request, and its
 * success callback removes the matching rows from that same list. Each of those changes ends by
 * notifying circleAdapter and switching between the empty view and the refresh layout. Each row
 * shows a cover, title, counts, a compere tag, up to three member avatars plus a "more" entry, and
 * the latest message with the sender's nickname.
 */
package com.melvitra.kcwc.play.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.topic.CreateTopicActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.MyCarfriendCircleModel;
import com.melvitra.kcwc.mvp.model.MyCarfriendCircleModel.MyCarfriendCircleItem;
import com.melvitra.kcwc.mvp.model.MyCarfriendCircleModel.Person;
import com.melvitra.kcwc.mvp.presenter.CircelAttentionPresenter;
import com.melvitra.kcwc.mvp.presenter.MyCarfirendCirclePresenter;
import com.melvitra.kcwc.mvp.view.CircelAttentionPresenterView;
import com.melvitra.kcwc.mvp.view.MyCarfirendCirclePresenterView;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.DensityUtil;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.EmptylayoutBtnView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 我的车友圈
 */
public class MyCarfriendCircleActivity extends BaseActivity implements CircelAttentionPresenterView {

    /**
     * List of circle rows; assigned in setUpViews, and initAdapter dereferences it, so it must
     * already be set when initAdapter runs.
     */
    private RecyclerView circleList;
    private CommonAdapter<MyCarfriendCircleItem> circleAdapter;
    /**
     * Backing list handed to circleAdapter; the page callbacks and cancelAttentionSuccess change
     * it and then call notifyDataSetChanged.
     */
    private ArrayList<MyCarfriendCircleItem> circleItems = new ArrayList<>();

    private MyCarfirendCirclePresenter circlePresenter;
    private CircelAttentionPresenter attentionPresenter;
    /**
     * Current user's id as a string, read in setUpViews and sent with the first request and with
     * every request made from onRequst.
     */
    private String userId;
    private EmptylayoutBtnView emptyView;

    private RecyclerView.ItemDecoration itemDecoration;
    int itemSpacing;
    // at most this many avatars are shown before the "more" entry
    int maxPreviewPersons = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Twenty rows per request, used both for the first load and for the page requests made
        // from onRequst.
        mPageSize = 20;

        setContentView(R.layout.activity_mycarfirend_circle);

        initAdapter();
        itemSpacing = DensityUtil.dp2px(getContext(), 4f);
        itemDecoration = new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                    RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                outRect.right = itemSpacing;
            }
        };

        circlePresenter = new MyCarfirendCirclePresenter();
        attentionPresenter = new CircelAttentionPresenter();
        // Only the attention presenter is bound to the activity itself, so its results come back
        // through cancelAttentionSuccess and cancelAttentionFailed below.
        attentionPresenter.attachView(this);

        emptyView = (EmptylayoutBtnView) findViewById(R.id.mycircle_emptylayout);
        // The empty view is shown only when circleItems is empty, and tapping it opens the general
        // circle list.
        emptyView.setButtonText("探索更多车友圈", 18);
        emptyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CarfriendCircleActivity.start(getContext());
            }
        });
        // Anonymous view that receives page results for the circle list; it works on the
        // activity's circleItems, circleAdapter, emptyView and mRefreshLayout.
        MyCarfirendCirclePresenterView myCarfirendCirclePresenterView =
                new MyCarfirendCirclePresenterView() {
                    @Override
                    public void setLoadingIndicator(boolean active) {

                    }

                    @Override
                    public void showLoadingTasksError() {

                    }

                    @Override
                    public Context getContext() {
                        return MyCarfriendCircleActivity.this;
                    }

                    @Override
                    public List adaptData(Object data) {
                        // Casts the raw response to MyCarfriendCircleModel and returns its list
                        // field as the rows of the page.
                        return extractList((MyCarfriendCircleModel) data);
                    }

                    @Override
                    public void onRequst(int page) {
                        // Requests the given page with the same user id and page size as the first
                        // load.
                        circlePresenter.getMyCircle(userId, page, mPageSize);
                    }

                    public List<MyCarfriendCircleItem> extractList(MyCarfriendCircleModel data) {
                        return data.list;
                    }

                    @Override
                    public void onSuccess(List data, List mergeData) {
                        stopRefreshAll();
                        // Page 1 replaces the rows, whether it is the first load or a refresh; any
                        // later page is appended to the rows already shown.
                        if (getCurPage() == 1) {
                            circleItems.clear();
                        }
                        circleItems.addAll(data);
                        circleAdapter.notifyDataSetChanged();
                        // With no rows the refresh layout is hidden and the empty view takes its
                        // place; otherwise the reverse.
                        if (circleItems.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        stopRefreshAll();
                        ToastUtil.show(getContext(), msg);
                    }

                    @Override
                    public void onPageEmpty(int page, List mergeData) {
                        stopRefreshAll();
                        // An empty later page leaves the current rows untouched; only an empty
                        // first page clears them and shows the empty view.
                        if (page == 1) {
                            circleItems.clear();
                            circleAdapter.notifyDataSetChanged();
                            if (circleItems.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                mRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void prepare() {
                        // Builds a RefreshLayoutTrigger over mRefreshLayout and this view;
                        // onCreate calls prepare once, before the first request.
                        new RefreshLayoutTrigger(mRefreshLayout, this);
                    }
                };
        circlePresenter.attachView(myCarfirendCirclePresenterView);
        myCarfirendCirclePresenterView.prepare();
        // Initial load of the first page; it sends userId, so setUpViews must already have
        // assigned it.
        circlePresenter.getMyCircle(userId, mPageIndex, mPageSize);
    }

    private void initAdapter() {

        // circleList must already be assigned here, otherwise this call throws a
        // NullPointerException.
        circleList.setLayoutManager(new LinearLayoutManager(getContext()));
        circleAdapter = new CommonAdapter<MyCarfriendCircleItem>(getContext(),
                R.layout.listitem_mycircle, circleItems) {

            @Override
            public void convert(ViewHolder holder, MyCarfriendCircleItem data) {
                // Tapping the content area opens the topic detail for this circle, the same target
                // as the row click listener set below.
                holder.findView(R.id.mycircle_contentLayout).setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                TopicCommonDetailActivity.launch(MyCarfriendCircleActivity.this.getContext(), data.id);
                            }
                        });
                SimpleDraweeView coverIv = (SimpleDraweeView) holder.findView(R.id.mycircle_coverIv);
                RecyclerView personRv = (RecyclerView) holder.findView(R.id.mycircle_personRv);

                TextView msgNumtv = (TextView) holder.findView(R.id.mycircle_msgNumtv);
                View msgIv = holder.findView(R.id.mycircle_msgIv);
                // A zero message count hides the badge icon; any other count shows the icon and
                // sets the count text.
                if (data.msgNum == 0) {
                    msgIv.setVisibility(View.INVISIBLE);
                } else {
                    msgIv.setVisibility(View.VISIBLE);
                    msgNumtv.setText("" + data.msgNum);
                }
                CustomTextView cittv =
                        (CustomTextView) holder.findView(R.id.mycircle_iscompereTV);
                // The compere tag appears only when isCompere equals 1; any other value removes it
                // from the layout.
                if (data.isCompere == 1) {
                    cittv.setVisibility(View.VISIBLE);
                } else {
                    cittv.setVisibility(View.GONE);
                }

                // With no members the avatar strip is made INVISIBLE, so it still takes up its
                // space in the row.
                if (data.personList == null || data.personList.size() == 0) {
                    personRv.setVisibility(View.INVISIBLE);
                } else {
                    personRv.setVisibility(View.VISIBLE);

                    bindPersonAvatars(data, personRv);
                }
                holder.setImageUri(R.id.mycircle_coverIv,
                        ImageUrlUtil.getThumbnailUrl(data.cover, 124, 124));
                holder.setText2(R.id.mycircle_titleTv, (CharSequence) data.title);
                holder.setText2(R.id.mycircle_onlineNumtv,
                        (CharSequence) (data.onlineNum + "人在线/" + data.fansNum + "人"));

                ImageLoadUtil.loadThumbnail(coverIv, data.cover, 62, 62);
                holder.findView(R.id.mycircle_deltv).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Sends the user's token and the circle id as a string; on success,
                        // cancelAttentionSuccess removes every row with that id.
                        attentionPresenter.postTopicCancelAttention(UserUtil.getToken(getContext()), data.id + "");

                    }
                });

                TextView msgDivideTv = (TextView) holder.findView(R.id.mycircle_msgDivideTv);
                View msgLayout = holder.findView(R.id.mycircle_msgLayout);
                // The message block is shown only when the latest message has a datetime; a null
                // or empty datetime hides both the divider and the block.
                if (TextUtils.isEmpty(data.msg.datetime)) {
                    msgDivideTv.setVisibility(View.GONE);
                    msgLayout.setVisibility(View.GONE);

                } else {
                    msgDivideTv.setVisibility(View.VISIBLE);
                    msgLayout.setVisibility(View.VISIBLE);

                    // The nickname is put in front of the content, e.g. "Tom" and ": hi" give
                    // "Tom: hi". SpanUtils then gets that text, the nickname and the colour
                    // text_color20_1.
                    String content = data.msg.nickname + data.msg.content;
                    SpannableString spanStr =
                            SpanUtils.applyForegroundColorToken(
                                    mRes.getColor(R.color.text_color20_1), content,
                                    data.msg.nickname);
                    ((TextView) holder.findView(R.id.mycircle_msgContentTv)).setText(spanStr);
                    holder.setText2(R.id.mycircle_msgTimeTv, (CharSequence) data.msg.datetime);
                }



            }

            // Builds the horizontal avatar strip. It holds the first maxPreviewPersons members,
            // plus one blank Person as a "more" entry when there are more members than that. With
            // the limit at 3, five members give four items, three members give three, and two give
            // two. The caller only gets here with a non-empty personList.
            private void bindPersonAvatars(final MyCarfriendCircleItem data,
                    RecyclerView personRv) {
                ArrayList<Person> items = new ArrayList<>();
                for (int i = 0; i < Math.min(maxPreviewPersons, data.personList.size()); i++) {
                    items.add(data.personList.get(i));
                }
                if (data.personList.size() > maxPreviewPersons) {
                    // The inner adapter recognises this blank entry by its userId being 0.
                    items.add(new Person());
                }

                // A new layout manager and adapter are set on every bind, so a recycled row does
                // not keep the previous circle's avatars.
                personRv.setLayoutManager(new LinearLayoutManager(MyCarfriendCircleActivity.this.getContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                personRv.setAdapter(new CommonAdapter<Person>(MyCarfriendCircleActivity.this.getContext(),
                        R.layout.listitem_circleonline_friends, items) {

                    @Override
                    public void convert(ViewHolder holder, final Person obj) {
                        SimpleDraweeView view = (SimpleDraweeView) holder.findView(R.id.iv_avatar);
                        ViewUtil.setDefaultImgParamsByGender(view, obj.sex);

                        // userId 0 marks the "more" entry: it shows the more icon instead of an
                        // avatar, and the click handler below returns without opening a user page.
                        if (obj.userId == 0) {
                            ImageLoadUtil.loadDrawable(MyCarfriendCircleActivity.this.getContext(), view,
                                    R.drawable.icon_praise_user_more);
                        } else {
                            view.setImageURI(Uri.parse(ImageUrlUtil.getThumbnailUrl(obj.avatar, 100, 100)));
                        }

                        holder.itemView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                if (obj.userId == 0) {
                                    return;
                                }
                                UserPageActivity.start(MyCarfriendCircleActivity.this.getContext(), obj.userId);
                            }
                        });

                    }

                });

            }
        };
        // A row click looks the circle up by position in circleItems, not through the data
        // argument, and opens its topic detail.
        circleAdapter.setItemListener(new ItemEventListener() {

            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int pos) {
                TopicCommonDetailActivity.launch(getContext(),
                        circleItems.get(pos).id);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data,
                    int pos) {
                return false;
            }
        });
        circleList.setAdapter(circleAdapter);


    }

    @Override
    protected void setUpViews()
    {
        circleList = (RecyclerView) findViewById(R.id.mycarfriend_circleRv);

        userId = UserUtil.getUserIdString(getContext());


        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.layout_refresh);

        LoadMoreFooterView footerView = new LoadMoreFooterView(mContext, true);

        mRefreshLayout.setRefreshViewHolder(footerView);
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView right, TextView titleTV) {

        findViewById(R.id.split).setVisibility(View.GONE);
        backEvent(leftBtn);

        titleTV.setText("我的车友圈");
        // The create button is shown only when permissionMap maps "topic" to 1; a missing entry or
        // any other value hides it.
        Integer permission = KPlayCarApp.getInstance().permissionMap.get("topic");
        if (permission == null) {
            right.setVisibility(View.GONE);
        } else {
            if (permission == 1) {
                right.setVisibility(View.VISIBLE);
            } else {
                right.setVisibility(View.GONE);
            }
        }
        // The label and click handler are set even when the button is hidden.
        right.addColoredText("创建", R.color.text_color10);
        right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CreateTopicActivity.class);
                startActivity(intent);
            }
        });

    }


    /**
     * Starts the screen with no extras; setUpViews reads the user id from UserUtil.
     */
    public static void launch(Context ctx)
    {
        Intent intent = new Intent(ctx, MyCarfriendCircleActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public void setLoadingIndicator(boolean active)
    {

    }

    @Override
    public void showLoadingTasksError()
    {

    }

    @Override
    public Context getContext()
    {
        return this;
    }

    @Override
    protected void onDestroy()
    {
        // Detaches the attention presenter before the base class tears the activity down.
        attentionPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void attentionSuccess(String string)
    {

    }

    @Override
    public void attentionFailed(String msg)
    {

    }

    @Override
    public void cancelAttentionFailed(String msg)
    {
        // On failure the rows stay as they are and the returned message is shown as a toast.
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void cancelAttentionSuccess(String id)
    {
        // Removing through the iterator drops every row whose id, converted to a string, equals
        // the returned id, without a ConcurrentModificationException.
        for (Iterator<MyCarfriendCircleItem> itr = circleItems.iterator(); itr.hasNext();) {
            if (("" + itr.next().id).equals(id)) {
                itr.remove();
            }
        }
        circleAdapter.notifyDataSetChanged();
        // Leaving the last circle switches the screen to the empty view.
        if (circleItems.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);

        }
    }

}
