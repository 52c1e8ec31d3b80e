/*
 * Shows the editor's emoji picker. It loads emoji strings through EmojiLoader, cuts them into
 * pages of ROWS×COLUMNS, and builds each page as an eight-column RecyclerView grid.
 * EmojiPagerAdapter serves these prebuilt page views to the ViewPager. Each cell loads its string
 * as an image with Glide, and a tap passes the string to emojiListener. The listener is set
 * through setEmojiListener and cleared in onDestroy.
 */
package com.melvitra.kcwc.posting.refactor;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.util.EmojiLoader;

import java.util.ArrayList;

/**
 * 描述说明：编辑器 表情
 */
public class WebEmojiPaneFragment extends BaseFragment {

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    public interface EmojiListener {
        void onEmojiSelected(String emoji);
    }

    /**
     * ROWS times COLUMNS gives 24 emojis per page. COLUMNS is also the grid's span count.
     */
    public static final int ROWS = 3; // 行
    public static final int COLUMNS = 8; // 列
    @BindView(R.id.layout_emojis)  ViewPager layoutEmojis;

    /**
     * All page views are built once and kept here. The pager adds and removes these same
     * instances, by position.
     */
    ArrayList<View> pageViews = new ArrayList<View>();
    /**
     * Tap handlers call this without a null check, so it must be set before any emoji is tapped
     * and stays null after onDestroy.
     */
    EmojiListener emojiListener;

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_emoji_pane;
    }

    @Override
    protected void initView() {
        // Pages are built only when the loader calls back with the full emoji array.
        EmojiLoader.loadEmojis(getActivity(), new EmojiLoader.EmojiCallback() {
            @Override
            public void onLoaded(String[] emojis) {
                buildPages(emojis);
            }
        });

    }

    private void buildPages(String[] emojis) {
        // Pages hold ROWS*COLUMNS = 24 emojis each; the last page takes the remainder. For 50
        // emojis: (50+23)/24 = 3 pages holding 24, 24 and 2.
        int pageCount = (emojis.length + ROWS*COLUMNS - 1) / (ROWS*COLUMNS);
        // With an empty emoji array, pageCount is 0, so no page is built and the pager gets an
        // empty adapter.
        int lastPage = emojis.length - (pageCount-1)*(ROWS*COLUMNS);
        for (int i=0; i<pageCount; i++) {
            String[] pageEmojis = new String[i==pageCount-1?lastPage:(ROWS*COLUMNS)];
            for (int index=0; index<pageEmojis.length; index++) {
                // Page i starts at emoji i×24. For example, page 1 copies emojis 24 to 47.
                pageEmojis[index] = emojis[i*ROWS*COLUMNS+index];
            }
            pageViews.add(buildPageView(pageEmojis));
        }
        // The adapter is set after all pages exist, so getCount sees the final page list.
        layoutEmojis.setAdapter(new EmojiPagerAdapter());
    }

    private View buildPageView(String[] emojis) {
        // Falls back to the pager's context when the fragment has no activity.
        Context ctx = getActivity();
        if(null==ctx) {
            ctx = layoutEmojis.getContext();
        }
        RecyclerView emojiRV = new RecyclerView(ctx);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        emojiRV.setLayoutParams(params);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),COLUMNS,GridLayoutManager.VERTICAL,false);
        emojiRV.setLayoutManager(gridLayoutManager);
        EmojiPageAdapter emojiPageAdapter = new EmojiPageAdapter();
        emojiPageAdapter.setList(emojis);
        emojiRV.setAdapter(emojiPageAdapter);
        return emojiRV;
    }

    /**
     * Binds one page's emoji strings to grid cells.
     */
    class EmojiPageAdapter extends BaseRVAdapter{

        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_web_emoji, parent, false));
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            ImageView ivEmoji = (ImageView) holder.itemView.findViewById(R.id.iv_emoji);
            final String emoji = (String) getItem(position);
            // The emoji string is loaded as the image source, and the click listener is set again
            // on each bind so a reused cell sends its current emoji.
            Glide.with(getActivity()).load(emoji).into(ivEmoji);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emojiListener.onEmojiSelected(emoji);
                }
            });

        }
    }

    /**
     * Adds and removes the prebuilt page views instead of creating new ones. instantiateItem
     * returns the view itself, so isViewFromObject compares by identity.
     */
    class EmojiPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }
    }

    @Override
    public void onDestroy() {
        // The listener is cleared before super.onDestroy, so the fragment no longer holds its
        // host's callback.
        emojiListener = null;
        super.onDestroy();
    }

    public void setEmojiListener(EmojiListener emojiListener) {
        this.emojiListener = emojiListener;
    }
}
