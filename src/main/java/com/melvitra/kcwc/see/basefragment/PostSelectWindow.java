/*
 * A bottom popup that lists four posting choices for one topic and opens the matching editor. The
 * constructor builds a Topic from the given id and title. initView then inflates the layout, binds
 * rv, fills the item list and sets up a MultiTypeAdapter. Its String binder shows each label and,
 * on click, starts ReleaseCharacterActivity (plain or picture-first) or PublishEssayActivity with
 * the topic. Every row click and any click on the content backdrop dismisses the window.
 * showAtLocation shows the window only after a login check; showBelowAnchor sizes it to the space
 * under an anchor.
 */
package com.melvitra.kcwc.see.basefragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.posting.PublishEssayActivity;
import com.melvitra.kcwc.posting.character.ReleaseCharacterActivity;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewBinder;

public class PostSelectWindow extends PopupWindow {
    private final static int LAYOUT_ID = R.layout.popup_bottom_select;
    /**
     * Each label is also the key the click handler switches on, so a label renamed here without
     * changing its case in registerTextItemBinder only dismisses the window.
     */
    ArrayList<Object> items;
    View             contentView;
    @BindView(R.id.rv) RecyclerView rv;
    Context context;
    /**
     * Built in the constructor and handed unchanged to whichever editor a row opens.
     */
    Topic    topic;

    public PostSelectWindow(Context context, int topic, String title) {
        super(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        items = new ArrayList<>();
        this.context = context;
        // The title fills both title and name of the Topic, so an editor that reads either sees
        // the same text.
        this.topic = new Topic();
        this.topic.id = topic;
        this.topic.title = title;
        this.topic.name = title;
        // Must run after context is set, because inflation, the item list and the decoration's
        // dimension lookups all use it.
        initView();
    }

    @Override public void showAtLocation(View parent, int gravity, int x, int y) {
        // When UserUtil.checkLogin returns false, the window is not shown and nothing else
        // happens.
        if (!UserUtil.checkLogin(context)) {
            return;
        }
        super.showAtLocation(parent, gravity, x, y);
        // After showing, rv is animated on translationY from 0 down by the height it reports at
        // this moment, over 5000 ms.
        int                 h        = rv.getHeight();
        ObjectAnimator      animator = ObjectAnimator.ofFloat(rv, "translationY", 0, h);
        animator.setDuration(5000);
        animator.start();
    }

    private void initView() {
        contentView = View.inflate(context, LAYOUT_ID, null);
        // Binding fills rv; it must come before setupRecyclerView, which calls methods on rv.
        ButterKnife.bind(this, contentView);
        // A click on the content view itself, the area around the rows, closes the window; rows
        // handle their own clicks.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(contentView);
        setOutsideTouchable(true);
        // 设置弹出窗体的背景
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style); // 设置动画
        // Items are added before the adapter is created, so the list holds all four rows from the
        // start.
        addItems();
        setupRecyclerView();
    }

    private void addItems() {
        items.add("文字");
        items.add("图片");
        items.add("头条");
        items.add("取消");
    }

    private void setupRecyclerView() {
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                    RecyclerView.State state) {
                outRect.top = 0;
                outRect.left = 0;
                outRect.right = 0;
                // Every row gets a gap of dp1 below it.
                outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.dp1);
                // 最后一个
                if (parent.indexOfChild(view) == items.size() - 1) {
                    // The row at child index items.size() - 1 (index 3 with four items, the cancel
                    // row) gets a dp5 gap above it and none below, which sets it apart from the
                    // choices.
                    outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.dp5);
                    outRect.bottom = 0;
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        // The String binder turns every item into a row, so it has to be registered before the
        // list lays out its rows.
        registerTextItemBinder(adapter);
    }

    public void showBelowAnchor(View anchor){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height is the screen height minus the anchor's visible bottom edge, e.g. 1920 −
            // 400 = 1520 px, so the window covers only the space below the anchor; below API 24
            // the constructor's MATCH_PARENT stays.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
         // Shown right under the anchor with no offset; this path skips the login check in
         // showAtLocation.
         showAsDropDown(anchor, 0, 0);
    }

    private void registerTextItemBinder(MultiTypeAdapter adapter) {
        adapter.register(String.class, new ItemViewBinder() {
            @NonNull @Override
            protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                    @NonNull ViewGroup parent) {
                View view = inflater.inflate(R.layout.popup_bottom_select_item, parent, false);
                return new RecyclerView.ViewHolder(view) {};
            }

            @Override
            protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                    @NonNull Object item) {
                ((TextView) holder.itemView).setText(item.toString());
                // The label is stored as the tag so the click listener can tell which row was
                // tapped.
                holder.itemView.setTag(item);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        HashMap<String, Serializable> data = new HashMap<>();
                        // Every launch through the data map carries the topic under key_topic.
                        data.put("key_topic", topic);
                        switch (view.getTag().toString()) {
                        case "文字":
                            ToastUtil.startActivity(context, data, ReleaseCharacterActivity.class);
                            break;
                        case "图片":
                            // Opens the same editor as the text row, with a flag so that it opens
                            // picture-first.
                            data.put("is_picture_first", true);
                            ToastUtil.startActivity(context, data, ReleaseCharacterActivity.class);
                            break;
                        case "头条":
                            // The essay editor gets the topic through its own builder instead of
                            // the data map.
                            new PublishEssayActivity.LaunchBuilder().setTopic(topic).start(context);
                            break;
                        // Any other label, here only the cancel row, launches nothing.
                        default:
                            break;
                        }
                        // The window closes after every row click, including after a launch.
                        dismiss();
                    }
                });
            }
        });
    }
}
