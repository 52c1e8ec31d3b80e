/*
 * Shows a fixed-width drop-down list of text labels with left-side icons in a PopupWindow below an
 * anchor view. While the menu is open it dims the host activity's window to 0.7 alpha, and it
 * restores full alpha when the menu closes. Callers append labels and icons with the chained add
 * methods, may attach item-click and dismiss listeners, then call one of the show methods. The
 * adapter pairs labels and icons by index. Picking an item forwards the click and then dismisses
 * the menu, and the dismiss callback restores the window before it notifies the caller.
 */
package com.melvitra.kcwc.view.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

/**
 * 通用的下拉菜单
 */
public class CommonPopupMenu {
    /**
     * Built once in initView and reused for every show; its dismiss callback is the one place the
     * window dimming is undone.
     */
    private PopupWindow popupWindow;
    private Context context;
    private ArrayList<String> labels;
    private OnItemClickListener itemClickListener;
    private ListView listView;
    private OnDismissListener dismissListener;
    private ArrayList<Integer> iconIds;
    /**
     * Set by setListBackground so applyClipping keeps a caller-chosen list background instead of
     * replacing it with the default on each show.
     */
    private boolean customListBackground;

    public CommonPopupMenu(Context context) {
        initView(context, 0);
    }



    /**
     * The inflated root has no parent because it becomes the PopupWindow's content view. The width
     * comes from the dp140 dimension and the height wraps the list, so the menu grows with the
     * number of labels.
     */
    @SuppressLint("InflateParams")
    private void initView(Context context, int tag) {
        this.context = context;
        final View popView = LayoutInflater.from(context).inflate(R.layout.pop_common_menu, null);
        listView = (ListView) popView.findViewById(R.id.listView);
        labels = new ArrayList<>();
        iconIds = new ArrayList<>();

        listView.setAdapter(new MenuAdapter());

        int width = this.context.getResources().getDimensionPixelSize(R.dimen.dp140);
        int popHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(popView, width, popHeight);

        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_green_dialog_bg));
        popupWindow.setOutsideTouchable(true);

        // Runs on every dismissal, whether from an item click, dismiss() or a touch outside. So
        // the 0.7 alpha set by the show methods is reset to 1 before the caller's listener is
        // told.
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                Activity activity = ViewUtil.castToActivity(CommonPopupMenu.this.context);

                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);


                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }


            }
        });

    }

    /**
     * 设置item background
     */
    public void setListBackground(@DrawableRes int resId) {
        // The flag must be set, or the next show would overwrite this background with the default
        // one.
        customListBackground = true;
        listView.setBackgroundResource(resId);
    }

    /**
     * 设置popupWindow宽度
     */
    public void setWidth(int width) {
        this.popupWindow.setWidth(width);
    }

    public CommonPopupMenu setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;


        // The wrapper calls the caller's listener first and only then closes the menu; the
        // listener must be non-null by the time an item is clicked.
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CommonPopupMenu.this.itemClickListener.onItemClick(adapterView, view, i, l);
                dismiss();
            }
        });

        return this;
    }

    /**
     * Labels are appended, so calling this twice adds both sets. Each label needs an icon at the
     * same index in iconIds, or getView fails for that row.
     */
    public CommonPopupMenu addLabels(String[] titles) {
        for (String title : titles) labels.add(title);
        return this;
    }

    public CommonPopupMenu addIcons(Integer[] iconIdsArray) {
        for (Integer iconId : iconIdsArray) {
            iconIds.add(iconId);
        }
        return this;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the labels added so far.
     */
    public Object getLabel(int position) {
        return labels.get(position);
    }

    /**
     * Dimming happens before the popup is shown. Focusable is set after showing, and update()
     * pushes that change to the window that is already visible.
     */
    public void showAsDropDown(View anchor) {
        Activity activity = ViewUtil.castToActivity(anchor);

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);

        popupWindow.showAsDropDown(anchor);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // Runs after showAsDropDown because the content view only gets its window parents once the
        // popup is showing.
        applyClipping(true);

        popupWindow.update();

    }

    /**
     * Same sequence as showAsDropDown, with xoff and yoff in pixels passed to the PopupWindow to
     * shift the menu from the anchor's bottom-left corner.
     */
    public void showAsDropDownWithOffset(View anchor, int xoff, int yoff) {
        Activity activity = ViewUtil.castToActivity(anchor);

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);

        popupWindow.showAsDropDown(anchor, xoff, yoff);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        applyClipping(true);

        popupWindow.update();

    }

    private int position;

    /**
     * Stores the position, then shows the menu exactly as showAsDropDown does.
     */
    public void showAtPosition(View anchor, int position) {
        this.position = position;
        this.showAsDropDown(anchor);
    }

    /**
     * Walks up from the content view: with no background it uses the direct parent, otherwise it
     * goes one level higher if that grandparent exists. Passing true turns on both padding
     * clipping and child clipping on that ViewGroup.
     */
    private void applyClipping(boolean clippingEnabled) {
        View popupView = popupWindow.getContentView();

        // 设置了背景时，内容视图外还有一层背景容器
        ViewParent tmp = popupView.getParent();
        if (popupWindow.getBackground() != null && tmp.getParent() != null) {
            tmp = tmp.getParent();
        }

        if (tmp instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) tmp;
            parent.setClipToPadding(clippingEnabled);
            parent.setClipChildren(clippingEnabled);
        }

        // Reapplied on every show, so the default list background comes back each time unless
        // setListBackground was called.
        if (!customListBackground) {
            listView.setBackgroundResource(R.drawable.bg_pop_home_menu);
        }

    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public CommonPopupMenu setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * Keeps the row's TextView in the view tag so recycled rows skip the lookup.
     */
    private static class ViewHolder2 {
        TextView labelView;
    }

    private final class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return labels.size();
        }

        @Override
        public Object getItem(int position) {
            return labels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder2;
            if (null == convertView) {
                // The item layout's root is itself the TextView, so the inflated view is cast
                // directly rather than searched.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_common_pop_menu, parent, false);
                TextView labelView = (TextView) convertView;

                holder2 = new ViewHolder2();
                holder2.labelView = labelView;
                convertView.setTag(holder2);

            } else {
                holder2 = (ViewHolder2) convertView.getTag();
            }

            // Text and icon are set on every call because a recycled row still carries the
            // previous row's content. The icon sits on the left side of the label.
            holder2.labelView.setText(labels.get(position));
            Drawable drawable= context.getResources().getDrawable(iconIds.get(position));
            holder2.labelView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            return convertView;
        }


    }
}
