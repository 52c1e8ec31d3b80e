/*
 * Draws one tab of the roadbook detail's top navigation bar and reports taps on it. init inflates
 * listitem_road_menu into this layout and binds titileNameTv through ButterKnife. The adapter then
 * calls bind with a MenuItemData, which applies the selected or unselected style and installs a
 * click handler. Taps go to the EventCallback supplied through setOnEventCallback, carrying the
 * tab's title.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.detail.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;

/**
 * Description:用于路书详情顶部导航条,一个item实例为一个导航按钮
 * 功能: 1,相应点击事件
 * 2,切换导航按钮样式
 */
public class DetailMenuItem extends LinearLayout implements BaseRVAdapter.EventCallbackHost,BaseRVAdapter.ItemBinder {


    /**
     * Supplied by the hosting adapter; while it is null, taps on the tab do nothing.
     */
    public BaseRVAdapter.EventCallback eventCallback;

    /**
     *itemView组件信息:
     * 1,小标题
     */
    @BindView(R.id.titileNameTv)
    TextView titileNameTv;
    /**
     * Cached from the constructing context and used to resolve the title colors.
     */
    private Resources resources;

    @Override
    public void bind(Object data,int position,Object... objects){
          // The cast requires data to be a MenuItemData; any other type throws ClassCastException.
          bindData((MenuItemData) data,position,objects);
    }


    /**
     * 导航数据类
     */
    public static class MenuItemData {

        public MenuItemData(String title, boolean selected) {
            this.title = title;
            this.selected = selected;
        }

        /**
         * 导航标题
         */
        public String title;

        /**
         * 是否选中
         */
        boolean selected;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public DetailMenuItem(Context context) {
        super(context);
        init(context);
    }

    public DetailMenuItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailMenuItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    private void init(Context context) {
        resources = context.getResources();
        // Fills the parent in both directions, stacking children vertically and centering them
        // horizontally.
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(param);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.listitem_road_menu, this);
        // Must follow the inflate so the title view exists when ButterKnife looks it up.
        ButterKnife.bind(this);
    }


    public void bindData(final MenuItemData data,int position,Object... payload) {
        // Selected tabs get a bold title in text_color9 with a drawable under the text; unselected
        // tabs use normal weight and pass the transparent color id as the bottom drawable.
        if (data.selected) {
            titileNameTv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.bg_shape_radius3_black);
            titileNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titileNameTv.setTextColor(resources.getColor(R.color.text_color9));
        } else {
            titileNameTv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.color.transparent);

             titileNameTv.setTextColor(resources.getColor(R.color.text_color11));
             titileNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // Set after text_color11 two lines above, so unselected titles end up in text_color15.
            titileNameTv.setTextColor(resources.getColor(R.color.text_color15));
        }

        titileNameTv.setText(data.title);
        // A new listener replaces the old one on each bind and captures this call's data, so a
        // reused item reports its latest title; the event code sent is always -1.
        this.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (eventCallback != null) {
                    eventCallback.onEvent(-1,data.title);
                }
            }
        });
    }
}
