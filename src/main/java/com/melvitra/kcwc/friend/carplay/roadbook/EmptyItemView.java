/*
 * Builds a white, full-width placeholder row for a list adapter from the item_empty layout, with
 * an icon, a title and a description. When XML attributes are given, the styleable array can
 * replace the icon, the title, the description and the background colour, and absent or empty
 * values keep the layout's own content. Binding through the adapter interface only stores the
 * search label model, and the adapter hands the view an event callback to hold.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.seek.model.SearchLabelModel;

public class EmptyItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost,BaseRVAdapter.ItemBinder{
    @Override
    public void bind(Object item, int position, Object[] payloads) {
     // The cast throws ClassCastException if the adapter passes an item that is not a
     // SearchLabelModel.
     bindModel((SearchLabelModel)item, position, payloads);
    }



    SearchLabelModel model;
    private TextView descView;
    public TextView titleView;
    BaseRVAdapter.EventCallback eventCallback ;

    public EmptyItemView(Context context) {
        super(context, null);
        initView(context,null);
    }

    public EmptyItemView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public EmptyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private void initView(Context context,AttributeSet attrs){
        // Inflating with this as the root attaches the layout's children here, which is why the
        // findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_empty,this);

        ImageView iconIv = (ImageView) findViewById(R.id.emptypIv);
        titleView = (TextView) findViewById(R.id.emptyTitleTv);
        descView = (TextView) findViewById(R.id.emptyDescTv);

        // Set first so the code-only constructor, which passes null attrs, still gets a white
        // background; with attrs this is overwritten below.
        setBackgroundColor(Color.WHITE);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.emptylayoutBtnView);
            // attribute indices within R.styleable.emptylayoutBtnView
            Drawable icon = a.getDrawable(2);
            String title = a.getString(4);
            String desc = a.getString(1);

            // Index 3 falls back to white when that attribute is absent.
            int bgColor = a.getColor(3, Color.WHITE);
            a.recycle();
            setBackgroundColor(bgColor);

            // A missing or empty string keeps whatever text the layout defines.
            if (!TextUtils.isEmpty(desc)) {
                descView.setText(desc);
            }

            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);;
            }

            if (icon != null)
                iconIv.setImageDrawable(icon);
        }

        // Replaces any earlier params so the row spans its parent's width and wraps its height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    public void bindModel(SearchLabelModel model, int rowPos, Object... payload){
        this.model = model;
    }


    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }
}
