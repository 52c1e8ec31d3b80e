/*
 * Shows a titled block of text tags in a FlowLayout, with an add icon and a delete icon on each
 * tag built from the editifno_tag item layout. The attribute constructors inflate the layout, read
 * the title and title icon, and find the children; the one-argument constructor does not, so the
 * other methods need an attribute constructor. setTags replaces and addTags merges into the shared
 * tags list, and both finish with refreshTags, which rebuilds all tag views from it. getTagStr
 * joins the list back into a comma-separated string, and the listeners report tag clicks by
 * position and deletions by tag text.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class EditInfoTagLayoutView extends RelativeLayout {

    private Resources    resources;
    // 标题
    private TextView     nameTv;
    //  添加 button
    public ImageView     addIv;
    // 标签容器
    private FlowLayout   flowLayout;
    private Context      context;
    private ImageView    titleIconIv;
    // 删除接口回调
    private DeleteItemListener deleteItemListener;
    // 标签item点击事件回调
    private ContentItemListener contentItemListener;
    /**
     * Every tag view shown in flowLayout is rebuilt from this list by refreshTags.
     */
    private ArrayList<String> tags = new ArrayList<String>();
    /**
     * Limit checked only by refreshTags to hide the add icon; nothing here stops the list from
     * growing past it.
     */
    public int maxCount = 10;
    /**
     * Consulted only while refreshTags builds views: true hides each delete icon, false (the
     * default) shows it.
     */
    public boolean deleteEnable;
    // 标题图标
    private int iconRes  = R.drawable.editmyinfo_aiche;

    public EditInfoTagLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context, attrs);
    }

    public EditInfoTagLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public EditInfoTagLayoutView(Context context) {
        super(context);
        this.context = context;

    }

    private void initView(Context context, AttributeSet attrs) {
        resources = context.getResources();

        View.inflate(this.context, R.layout.layout_edittag_myinfo, this);

        // Index 0 gives the title; index 1 gives the title icon, defaulting to editmyinfo_aiche
        // when not set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditInfoTagLayoutView);

        String title = typedArray.getString(0);
        iconRes = typedArray.getResourceId(1, R.drawable.editmyinfo_aiche);
        typedArray.recycle();
        nameTv = (TextView) findViewById(R.id.editeTag_nameTv);
        addIv = (ImageView) findViewById(R.id.editeTag_addiv);
        titleIconIv = (ImageView) findViewById(R.id.editeTag_titleIconIv);
        nameTv.setText(title);
        flowLayout = (FlowLayout) findViewById(R.id.editetag_flowl);
        titleIconIv.setImageResource(iconRes);
    }

    public void setTags(String tagstring) {
        // Blank input keeps the current tags and views rather than clearing them.
        if(HtmlFontUtil.isBlankText(tagstring)){
            return ;
        }
        String[] arr = tagstring.split(",");
        // Duplicates are kept; String.split discards trailing empty pieces, so "x,y," becomes [x,
        // y] but "x,,y" keeps an empty middle tag.
        tags = ArrayUtils.toArrayList(arr);
        refreshTags();
    }

    public void addTags(String tagstring){
        if(HtmlFontUtil.isBlankText(tagstring)) return;
        String[] arr = tagstring.split(",");
        if (tags == null) {
            tags = new ArrayList<>();
        }
        // An empty list takes all pieces unchanged, so "c,c" gives [c, c]; otherwise each piece is
        // compared with the list as it grows, so tags [x] plus "y,x,y" gives [x, y].
        if(tags.size() == 0){
            tags.addAll(ArrayUtils.toArrayList(arr));
        }else{
            for (int i = 0; i < arr.length; i++) {
                boolean isAdd = true;
                for (String tag : tags) {
                    if(arr[i].equals(tag)){
                        isAdd = false;
                        break;
                    }
                }
                if(isAdd){
                    tags.add(arr[i]);
                }
            }
        }
        refreshTags();
    }

    public String getTagStr(){
        StringBuilder sb = new StringBuilder();
        Iterator<String> iterator = tags.iterator();
        while (iterator.hasNext()){
            sb.append(iterator.next() + ",");
        }
        String s = sb.toString();
        if(HtmlFontUtil.isBlankText(s)) return "";
        // Removes the comma left after the last tag; [x, y] builds "x,y," and returns "x,y".
        return s.substring(0,s.length()-1);
    }

    public void refreshTags() {
        final int size = tags.size();
        if (size > 0) {
            flowLayout.setVisibility(View.VISIBLE);
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        // With the default maxCount of 10, a tenth tag hides the add icon and removing one shows
        // it again.
        if (size >= maxCount) {
            addIv.setVisibility(GONE);
        }else{
            addIv.setVisibility(View.VISIBLE);
        }
        // All tag views are thrown away and inflated again on every call, which keeps each
        // captured position in step with the list.
        flowLayout.removeAllViews();
        flowLayout.setHorizontalSpacing(8);
        flowLayout.setVerticalSpacing(8);
        for (int i = 0; i < size; i++) {

            final int  position = i;
            // No parent is passed, so the item's XML root layout params are ignored and flowLayout
            // gives it its own on addView.
            View item = LayoutInflater.from(context).inflate(R.layout.editifno_tag, null, false);
            TextView content = (TextView) item.findViewById(R.id.contentTagTv);
            ImageView delete = (ImageView) item.findViewById(R.id.contentTagDeleteIv);

            if (deleteEnable) {
                delete.setVisibility(GONE);
            }else{
                delete.setVisibility(View.VISIBLE);
            }
            final String tag = tags.get(i);
            content.setText(tag);

            content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contentItemListener != null) {
                        contentItemListener.onContentItemClick(position);
                    }
                }
            });
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first equal tag is removed; the views are rebuilt before the delete
                    // listener runs, so the listener already sees the updated list.
                    tags.remove(tag);
                    refreshTags();
                    if (deleteItemListener != null) {
                        deleteItemListener.onDeleteItem(tag);
                    }
                }
            });
            flowLayout.addView(item);
        }
    }

    public void setDeletItemListener(DeleteItemListener listener) {
        this.deleteItemListener = listener;
    }

    /**
     * Takes effect only when refreshTags next runs; existing tag views keep their delete icon
     * state.
     */
    public void setDeleteEnable(boolean deleteEnable) {
        this.deleteEnable = deleteEnable;
    }

    public interface DeleteItemListener {
        void onDeleteItem(String str);
    }

    public void setContentItemListener(ContentItemListener contentItemListener) {
        this.contentItemListener = contentItemListener;
    }

    public interface ContentItemListener {
        void onContentItemClick(int pos);
    }
}
