/*
 * A popup menu dialog that lists titles with left icons just below an anchor view. showAt or
 * showAtOffset computes the anchor's bottom-center position into anchorX and anchorY and then
 * shows the dialog. initViews uses those values as the list's margins and fills the list through
 * MenuAdapter. The chained setters and addTitles/addIcons belong before showing. Picking an item
 * calls the item listener and dismisses, tapping the root dismisses too, and every dismiss also
 * reaches the optional dismiss listener.
 */
package com.melvitra.kcwc.view.window;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.util.ScreenUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.MyListView;

import java.util.ArrayList;

/**
 * 通用菜单窗
 *
 * 目前支持 中文和图标
 */
public class CommonMenuDialogFrag extends BaseDialogFragment {
    /**
     * Bottom-center of the anchor, written by showAtOffset and read by initViews.
     */
    int anchorX;
    int anchorY;

    /**
     * Matched to titles by index: getView reads an icon at each title's position, so the icons
     * must cover every title. Repeated add calls append and keep duplicates.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Integer> iconResIds = new ArrayList<>();

    /**
     * Whatever theme is passed, dialogTransFullBg is used; only the style is passed through.
     */
    @Override
    public void setStyle(int style, int theme) {
        super.setStyle(style, R.style.dialogTransFullBg);
    }

    @Override
    protected boolean isButterKnifeEnabled() {
        return true;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_common_menu;
    }

    @BindView(R.id.listView)
    MyListView mListView;

    @BindView(R.id.layout_root)
    FrameLayout layoutRoot;

    @Override
    protected void initViews() {
        int width = getResources().getDimensionPixelOffset(R.dimen.dp140);
        // 需要 -箭头的 宽度
        int leftMargin = width - getResources().getDimensionPixelOffset(R.dimen.dp9);
        // Existing params keep the width from the layout and only get new margins; otherwise a
        // list 140dp wide with wrap-content height is set up.
        if (mListView.getLayoutParams() != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mListView.getLayoutParams();
            layoutParams.topMargin = anchorY;
            layoutParams.leftMargin = anchorX - leftMargin;
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = anchorY;
            layoutParams.leftMargin = anchorX - leftMargin;
            mListView.setLayoutParams(layoutParams);
        }

        mListView.setAdapter(new MenuAdapter());
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item listener is called without a null check, so it has to be set before the
                // user can pick an item.
                itemClickListener.onItemClick(parent, view, position, id);
                dismissAllowingStateLoss();
            }
        });
    }


    private AdapterView.OnItemClickListener itemClickListener;
    private OnDismissListener dismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The extra listener runs before the fragment's own dismiss handling.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    public CommonMenuDialogFrag setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public CommonMenuDialogFrag addTitles(String[] titles) {
        for (String item : titles) {
            this.titles.add(item);
        }
        return this;
    }

    public CommonMenuDialogFrag addIcons(Integer[] ids) {
        for (Integer item : ids) {
            iconResIds.add(item);
        }
        return this;
    }


    private static class ItemViewHolder2 {
        TextView itemText;
    }

    private final class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Object getItem(int position) {
            return titles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled through the holder kept in the view's tag, so the text and icon are
         * set again on every call.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHolder2 holder;
            if (convertView == null) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_common_pop_menu, parent, false);
                holder = new ItemViewHolder2();
                holder.itemText = textView;
                convertView = textView;
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder2) convertView.getTag();
            }
            holder.itemText.setText(titles.get(position));

            Drawable drawable = context.getResources().getDrawable(iconResIds.get(position));
            holder.itemText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            return convertView;
        }
    }

    /**
     * Same lookup as the adapter's getItem, so the item listener can read the picked title.
     */
    public Object getItem3(int position) {
        return titles.get(position);
    }

    public void showAt(View view) {
        int translateX = 0;
        int translateY = 0;
        showAtOffset(view, translateX, translateY);
    }
    /**
     * For example, an anchor at window position (300, 200), 100 wide and 40 high, with a 60 pixel
     * status bar and no offsets, gives anchorX 350 and anchorY 180. The anchor's activity has to
     * be an AppCompatActivity for the cast.
     */
    public void showAtOffset(View view,int translateX,int translateY) {
        Activity activity = ViewUtil.castToActivity(view);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        anchorX = location[0] + view.getWidth() / 2 + translateX ;
        anchorY = location[1] - ScreenUtil.getStatusBarHeight(activity) + view.getHeight() + translateY;
        show(((AppCompatActivity) activity).getSupportFragmentManager(), CommonMenuDialogFrag.class.getSimpleName());
    }


    /**
     * A tap on the root outside the list closes the menu without picking an item.
     */
    @OnClick(R.id.layout_root)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }

    public CommonMenuDialogFrag setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }
}
