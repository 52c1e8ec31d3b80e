/*
 * Shows a titled block of text tags in a FlowLayout, with an add icon and a delete icon on each
 * tag. The attribute constructors inflate the layout, read the title and title icon, and look up
 * the child views; the one-argument constructor does none of this, so the other methods need one
 * of the attribute constructors. setTags and addTags fill the shared tags list from a
 * comma-separated string, and both end in refreshTags, which rebuilds every tag view from that
 * list. getTagStr turns the list back into a comma-separated string, while the content and delete
 * listeners report clicks and removals made through the tag views.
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

public class EditInfoLocLayoutView extends RelativeLayout {

    private Resources   resources;
    // 标题
    private TextView    nameTv;
    //  添加 button
    public ImageView    addIv;
    // 标签容器
    private FlowLayout  flowLayout;
    private Context     context;
    private ImageView   titleIconIv;
    // 删除接口回调
    private DeleteItemListener deleteItemListener;
    // 标签item点击事件回调
    private ContentItemListener contentItemListener;
    /**
     * The list every tag view is built from; refreshTags rebuilds flowLayout from it on each
     * change.
     */
    private ArrayList<String> tags = new ArrayList<String>();
    /**
     * Only hides the add icon in refreshTags once the list reaches this size; setTags and addTags
     * do not cap the list.
     */
    public int maxCount = 10;
    /**
     * Read only inside refreshTags: true hides every tag's delete icon, and false, the default,
     * shows it.
     */
    public boolean deleteEnable;
    // 标题图标
    private int iconRes  = R.drawable.editmyinfo_aiche;

    public EditInfoLocLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context, attrs);
    }

    public EditInfoLocLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public EditInfoLocLayoutView(Context context) {
        super(context);
        this.context = context;

    }

    private void initView(Context context, AttributeSet attrs) {
        resources = context.getResources();

        View.inflate(this.context, R.layout.layout_edittag_myinfo, this);

        // Index 0 holds the title and index 1 the title icon resource, which falls back to
        // editmyinfo_aiche when the attribute is absent.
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
/*
* 设置tags
*
 */
    public void setTags(String tagstring) {
        // A blank string returns early and leaves the current tags and views as they are instead
        // of clearing them.
        if(HtmlFontUtil.isBlankText(tagstring)) return;
        // Replaces the whole list without removing duplicates; String.split drops trailing empty
        // pieces, so "a,b," gives [a, b] while "a,,b" keeps an empty tag in the middle.
        tags = ArrayUtils.toArrayList(tagstring.split(","));
        refreshTags();
    }
    /*
* 添加tags
*/
    public void addTags(String tagstring){
        if(HtmlFontUtil.isBlankText(tagstring)) return;
        String[] arr = tagstring.split(",");
        if (tags == null) {
            tags = new ArrayList<>();
        }
        // With an empty list every piece is added as is, so "b,b" gives [b, b]; the other branch
        // checks each piece against the growing list, so tags [a] plus "b,a,b" gives [a, b].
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
        // Drops the comma the loop appends after the last tag; [a, b] builds "a,b," and returns
        // "a,b".
        return s.substring(0,s.length()-1);
    }

    public void refreshTags() {
        final int size = tags.size();
        if (size > 0) {
            flowLayout.setVisibility(View.VISIBLE);
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        // With the default maxCount of 10, ten or more tags hide the add icon and nine still show
        // it.
        if (size >= maxCount) {
            addIv.setVisibility(GONE);
        }else{
            addIv.setVisibility(View.VISIBLE);
        }
        // Every call discards and re-inflates all tag views, so the position captured by each
        // click listener matches the list as of the latest refresh.
        flowLayout.removeAllViews();
        flowLayout.setHorizontalSpacing(8);
        flowLayout.setVerticalSpacing(8);
        for (int i = 0; i < size; i++) {

            final int  position = i;
            // Inflated without a parent, so the item's root layout params from XML are not applied
            // and flowLayout supplies its own when the view is added.
            View item = LayoutInflater.from(context).inflate(R.layout.editifno_tag_loc, null, false);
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
                    // ArrayList.remove(Object) removes only the first equal tag; the views are
                    // rebuilt before the listener runs, so a listener calling getTagStr already
                    // sees the tag gone.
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
     * Does not refresh the views; the new setting appears at the next refreshTags call.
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
