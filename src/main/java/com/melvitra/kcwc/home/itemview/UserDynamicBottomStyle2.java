/*
 * Renders the bottom strip of one dynamic-feed entry and sends its taps to detail, profile,
 * photo-viewer and comment screens. The strip holds share, comment and like counters, a row of
 * praise avatars and up to two comment previews. bind and bindData store the item and its adapter
 * position in fields. bindPraise and bindComments then rebuild fresh adapters from that item, so
 * every click handler reads the most recently bound item. Like and share taps go to the callback
 * given by setOnEventCallback, tagged with the view id and position. Opening a comment or reply
 * editor subscribes to a named RxBus channel, and a comment arriving there is prepended to the
 * item and re-rendered.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.comment.CommentMoreActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.text.MentionTextBuilder;
import com.melvitra.kcwc.view.MyListView;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 : 个人主页动态列表底部状态栏
 */

public class UserDynamicBottomStyle2 extends LinearLayout implements BaseRVAdapter.Bindable, BaseRVAdapter.EventSource {

    @BindView(R.id.rv_praise)       RecyclerView rvPraise;
    @BindView(R.id.homecom_shareNumTv)       TextView homecomShareNumTv;
    @BindView(R.id.homecom_liketv)           TextView homecomLiketv;
    @BindView(R.id.homecom_commentv)         TextView homecomCommentv;
    @BindView(R.id.lv_comment)               MyListView lvComment;
    @BindView(R.id.tv_comment_count) TextView tvCommentCount;
    @BindView(R.id.iv_prase_state)   ImageView ivPraiseState;

    /**
     * Last bound item and adapter position. The anonymous adapters, click listeners and the RxBus
     * consumer read these fields when they run, not when they were created, so they follow
     * whatever was bound last.
     */
    HomeListItem listItem;
    int          position;
    /**
     * Gap in whole pixels that the item decoration puts to the right of every praise avatar.
     */
    @BindDimen(R.dimen.dp4) int praiseUserSpace;
    /**
     * At most this many praise users get real avatars; when digg_count is larger, one extra "more"
     * slot is appended.
     */
    int maxPraiseShown = 3;
    /**
     * At most this many comments are previewed under the counters.
     */
    int maxCommentShown = 2;
    private BaseRVAdapter.EventCallback eventCallback;

    /**
     * Unchecked cast: a dataholder that is not an IDynamic throws ClassCastException here.
     */
    @Override public void bind(Object dataholder, int position, Object[] customView) {
        bindData((IDynamic) dataholder, position, customView);

    }

    public UserDynamicBottomStyle2(Context context) {
        super(context);
        init();
    }

    public UserDynamicBottomStyle2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserDynamicBottomStyle2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors end here, so inflation and ButterKnife binding are done before any
     * bindData call. ButterKnife.bind must come after inflate because it looks up the children
     * that inflate adds.
     */
    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.layout_dynamic_bottom_style2, this);
        ButterKnife.bind(this);
        // A one-row horizontal grid places the praise avatars side by side.
        rvPraise.setLayoutManager(new GridLayoutManager(getContext(),1,GridLayoutManager.HORIZONTAL,false));
        // Added once at construction rather than in bindPraise, so rebinding does not stack extra
        // spacing.
        rvPraise.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = praiseUserSpace;
            }
        });
    }

    public void bindData(IDynamic<HomeListItem> data, int position, Object... custom) {
        this.position = position;
        listItem = data.getDynamic();
        // Zero counts show a single space instead of "0". For example, comment_count 0 shows " "
        // and comment_count 5 shows "5".
        homecomShareNumTv.setText(listItem.forward_count > 0 ? listItem.forward_count + "" : " ");
        homecomCommentv.setText(listItem.comment_count > 0 ? listItem.comment_count + "" : " ");
        homecomLiketv.setText(listItem.digg_count > 0 ? listItem.digg_count + "" : " ");

        // setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws a drawable with empty bounds as nothing. is_praise 0 gets the plain icon;
        // any other value gets the selected icon.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_home_dianzan3);
        if (listItem.is_praise == 0){
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            homecomLiketv.setCompoundDrawables(drawable,null,null,null);
        } else {
            Drawable nowDrawable = getResources().getDrawable(R.drawable.icon_home_dianzan2_xuanzhong);
           nowDrawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            homecomLiketv.setCompoundDrawables(nowDrawable,null,null,null);
        }

        // Only visible == 1 shows the share counter; any other value uses GONE, which also frees
        // its space.
        if (listItem.visible ==1){
            homecomShareNumTv.setVisibility(VISIBLE);
        }else{
            homecomShareNumTv.setVisibility(GONE);
        }

        // Both helpers read the listItem field, so they must run after it is assigned above.
        bindPraise();
        bindComments();

    }


    /**
     * An empty or null praise list hides the row with INVISIBLE, which keeps its space, and greys
     * the state icon. Otherwise the first maxPraiseShown users are copied into a new list.
     */
    private void bindPraise() {
        if (ListUtils.isListEmpty(listItem.praise_list)){
            rvPraise.setVisibility(INVISIBLE);
            ivPraiseState.setImageResource(R.drawable.icon_home_dianzan_fill_gray);
            return;
        }else{
            ivPraiseState.setImageResource(R.drawable.icon_home_dianzan2_xuanzhong);
        }

        List<HomeListItem.PraiseUser> comments = new ArrayList<>();
        for (int i = 0; i < Math.min(maxPraiseShown, listItem.praise_list.size()); i++) {
            comments.add(listItem.praise_list.get(i));
        }

        // placeholder entry for the trailing "more" avatar
        if(listItem.digg_count > maxPraiseShown){
            // The test uses digg_count, not the list size. For example, a praise_list of 5 with
            // digg_count 10 gives 3 avatars plus this placeholder, 4 items in all; a praise_list
            // of 2 with digg_count 2 gives 2 items.
            comments.add(new HomeListItem.PraiseUser());
        }

        // A new adapter is built on every bind; its inner code reaches listItem through the
        // enclosing view.
        BaseRVAdapter adapter = new BaseRVAdapter() {
            @Override public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CommonHolder(LayoutInflater.from(UserDynamicBottomStyle2.this.getContext()).inflate(R.layout.item_dynamic_bottom_praise_user, parent, false));
            }

            @Override public void onBindViewHolder(CommonHolder holder, int position) {
                SimpleDraweeView iv = (SimpleDraweeView) holder.itemView.findViewById(R.id.iv_avatar);
                // The last slot counts as "more" only under the same digg_count test that appended
                // the placeholder, so the two tests must stay in step. The placeholder's avatar
                // and id are never read. With 4 items and digg_count 10, position 3 shows the more
                // icon and opens the detail screen.
                if(position == getItemCount() - 1 && listItem.digg_count > maxPraiseShown){
                    iv.setImageResource(R.drawable.icon_praise_user_more);
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override public void onClick(View v) {
                            DynamicDetailActivity.start(UserDynamicBottomStyle2.this.getContext(), listItem);

                        }
                    });
                } else {
                    final HomeListItem.PraiseUser item = (HomeListItem.PraiseUser) getItem(position);
                    // Avatars are requested at 100x100 through ImageUrlUtil, and a tap opens that
                    // user's page by id.
                    iv.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.avater, 100,100)));
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override public void onClick(View v) {
                            UserPageActivity.start(UserDynamicBottomStyle2.this.getContext(), item.id);
                        }
                    });
                }
            }
        };
        adapter.setList(comments);

        rvPraise.setAdapter(adapter);
        // The view is reused across items, so this undoes an INVISIBLE left by an earlier bind
        // that had no praises.
        rvPraise.setVisibility(VISIBLE);
    }

    /**
     * Also called by the RxBus consumer after a new comment is prepended. An empty or null list
     * hides both the previews and the count line. The count label uses comment_count, not the list
     * size, so comment_count 12 with 2 previews shows 全部12条评论.
     */
    private void bindComments() {
        if (ListUtils.isListEmpty(listItem.comment_list)){
            lvComment.setVisibility(GONE);
            tvCommentCount.setVisibility(GONE);
            return;
        }else{
            tvCommentCount.setVisibility(VISIBLE);
            tvCommentCount.setText("全部"+listItem.comment_count+"条评论");
        }

        // Copies at most maxCommentShown entries from the front; comments prepended by the
        // observer therefore show first.
        List<HomeListItem.Comment> comments = new ArrayList<>();
        for (int i = 0; i < Math.min(maxCommentShown, listItem.comment_list.size()); i++) {
            comments.add(listItem.comment_list.get(i));
        }

        // Each row is one styled text: a bold clickable nickname, then, when receiver_nickname is
        // non-empty, a grey "回复" and the bold receiver nickname. After that come "：", the comment
        // text with mentions and image tags linked, and a picture icon when imgs is non-empty.
        CommonListAdapter<HomeListItem.Comment> adapter = new CommonListAdapter<HomeListItem.Comment>(getContext(), comments, R.layout.item_dynamic_bottom_comment) {
            @Override public void convert(CommonListAdapter.ViewHolder2 holder, final HomeListItem.Comment comment) {
                final TextView tvDesc = (TextView) holder.findView(R.id.tv_comment);
                int color = UserDynamicBottomStyle2.this.getResources().getColor(R.color.text_color_new);
                MentionTextBuilder builder = new MentionTextBuilder();
                builder.addStyledClickable(comment.nickname, color, Typeface.BOLD, new BaseRVAdapter.EventCallback() {
                    @Override public void onEvent(int position, Object... obj) {
                        // The builder must pass a String as the first event argument; it goes to
                        // UserPageActivity with both numeric arguments 0.
                        UserPageActivity.start(UserDynamicBottomStyle2.this.getContext(), 0, 0, (String) obj[0]);
                    }
                });
                if (!TextUtils.isEmpty(comment.receiver_nickname)) {
                    builder.addClickable("回复", UserDynamicBottomStyle2.this.getResources().getColor(R.color.textash), null)
                            .addStyledClickable(comment.receiver_nickname, color, Typeface.BOLD, new BaseRVAdapter.EventCallback() {
                        @Override public void onEvent(int position, Object... obj) {
                            UserPageActivity.start(UserDynamicBottomStyle2.this.getContext(), 0, 0, (String) obj[0]);
                        }
                    });
                }
                builder.addText("：").addText(comment.text).linkAtMentions(null).linkImageTags(new BaseRVAdapter.EventCallback() {
                    @Override
                    public void onEvent(int position, Object... obj) {
                        // The tapped tag's String argument is resolved to images through
                        // comment.getForwardChainImg before opening the viewer.
                        PhotoViewerActivity.startViewer(UserDynamicBottomStyle2.this.getContext(),comment.getForwardChainImg((String) obj[0]));
                    }
                });

                if (!ArrayUtils.isEmpty(comment.imgs)){
                    // All of the comment's images sit behind one icon, and a tap opens the viewer
                    // with the whole imgs array.
                    builder.setDefaultIconRes(R.drawable.icon_pic_label_gray)
                            .appendImageLink(new BaseRVAdapter.EventCallback() {
                        @Override public void onEvent(int position, Object... obj) {
                            PhotoViewerActivity.startViewer(UserDynamicBottomStyle2.this.getContext(),comment.imgs);
                        }
                    });
                }
                // Applied last, so every part added above ends up in the text view.
                builder.applyTo(tvDesc);

                tvDesc.setOnClickListener(new OnClickListener() {
                    @Override public void onClick(View view) {
                        // With no login, checkLogin returns false and the tap does nothing
                        // further.
                        if (!UserUtil.checkLogin(UserDynamicBottomStyle2.this.getContext())){
                            return;
                        }
                        ItemActionHelper.openReplyEditor(UserDynamicBottomStyle2.this.getContext(),listItem,comment,UserDynamicBottomStyle2.this.position);
                        // Subscribes so the reply posted from the editor is prepended to this
                        // item's comments.
                        registerCommentObserver();
                    }
                });
            }
        };
        lvComment.setAdapter(adapter);
        // Undoes a GONE left by an earlier bind whose comment list was empty.
        lvComment.setVisibility(VISIBLE);
    }

    /**
     * Like and share taps call this callback with no null check, so it must be set before those
     * views can be tapped.
     */
    @Override public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }


    /**
     * ButterKnife sends all four ids here. Like and share pass their own view id, so the callback
     * tells them apart by id.
     */
    @OnClick({R.id.et_comment, R.id.homecom_liketv, R.id.homecom_shareNumTv, R.id.homecom_commentv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_comment:
                if (!UserUtil.checkLogin(getContext())){
                    return;
                }
                // Subscribes before opening the editor, so a comment posted there is picked up.
                registerCommentObserver();
                ItemActionHelper.openCommentEditor(getContext(),listItem,position);
                break;
            case R.id.homecom_liketv:
                eventCallback.onEvent(view.getId(),position);
                break;
            case R.id.homecom_shareNumTv:
                eventCallback.onEvent(view.getId(),position);
                break;
            case R.id.homecom_commentv:
                // Defaults to title "thread" with media.attache.source_id as id. For the five
                // listed source_model values it switches to "twitter" with the item's own id; for
                // example, "ask" gives twitter and listItem.id. media and attache are read without
                // null checks, so both must be present.
                Map<String, Serializable> param = new HashMap<String, Serializable>();
                param.put("title", "thread");
                String source_model = listItem.media.attache.source_model;
                if("twitter".equals(source_model)||"link".equals(source_model)||"answer".equals(source_model)||
                        "followQuestion".equals(source_model)||"ask".equals(source_model)){
                    param.put("title", "twitter");
                    param.put("id", listItem.id);
                }else{
                    param.put("id", listItem.media.attache.source_id);
                }
                // The thread owner is the item's user_id in both branches.
                param.put("thread_owner_id", listItem.user_id);
                ToastUtil.startActivity(getContext(), param, CommentMoreActivity.class);
                break;
        }
    }

    // Listens once for a newly posted comment and prepends it to the list
    private void registerCommentObserver(){
        // Only HomeListItem.Comment events change data. Such an event goes to index 0, with the
        // list created when null, and raises comment_count by one, so the re-render shows it first
        // with the new total.
        RxBus.getInstance().observe("obsever_comment_event").subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(o instanceof HomeListItem.Comment){
                    if(listItem.comment_list == null)
                        listItem.comment_list = new ArrayList<HomeListItem.Comment>();

                    listItem.comment_list.add(0,(HomeListItem.Comment) o);
                    listItem.comment_count++;
                    bindComments();
                }

                // Runs after every event, Comment or not, so a single event of any type ends the
                // listening.
                unregisterCommentObserver();
            }
        });
    }


    /**
     * Unregisters by channel name, not through the subscription returned above.
     */
    private void unregisterCommentObserver(){

        RxBus.getInstance().unregister("obsever_comment_event");
    }


}
