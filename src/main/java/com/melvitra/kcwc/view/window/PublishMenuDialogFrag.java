/*
 * Shows a one-column grid of items, each an icon above its label, in a full-screen transparent
 * dialog fragment, placed at fixed margins inside the root layout. Callers add labels and icons by
 * index, set an item-click listener, then call showAt or showAsDropDown with an anchor view. The
 * anchor's window position is recorded, and the fragment is shown through the activity's support
 * fragment manager. Clicking an item or the root layout dismisses the dialog while allowing state
 * loss, and onDismiss forwards to an optional listener.
 */
package com.melvitra.kcwc.view.window;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.util.ScreenUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.MyGridView;

import java.util.ArrayList;

public class PublishMenuDialogFrag extends BaseDialogFragment {

    @BindView(R.id.layout_root)
    FrameLayout layoutRoot;
    @BindView(R.id.listView)
    MyGridView mListView;
    private ArrayList<String> labels;
    private ArrayList<Integer> iconIds;
    private DialogInterface.OnDismissListener dismissListener;
    private OnItemClickListener itemClickListener;
    /**
     * Horizontal centre of the anchor plus xoff, in window pixels, recorded by showAt.
     */
    int anchorX;
    /**
     * Top edge of the anchor minus the status bar height plus yoff, recorded by showAt.
     */
    int anchorY;

    /**
     * The lists are created here rather than in initViews, so labels and icons can be added before
     * the fragment is shown.
     */
    public PublishMenuDialogFrag() {
        labels = new ArrayList<>();
        iconIds = new ArrayList<>();
    }

    /**
     * Whatever theme is passed in is ignored: the requested style value is kept, but the theme is
     * always dialogTransFullBg.
     */
    @Override public void setStyle(int style, int theme) {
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
        return R.layout.pop_publish_menu;
    }

    @Override
    protected void initViews() {
        // Sizes the grid from the item dimensions. With 3 labels at 1 px per dp, width is 60 +
        // 17*2 = 94 and height is 110*3 + 34 = 364.
        int itemW = getResources().getDimensionPixelOffset(R.dimen.dp60);
        int itemH = getResources().getDimensionPixelOffset(R.dimen.dp110);
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp17) * 2;
        int width = itemW + padding;
        int height = itemH * labels.size() + padding;
        int spacing = getResources().getDimensionPixelOffset(R.dimen.dp9);
        mListView.setNumColumns(1);
        // When the grid already has layout params, only the width, margins and gravity change and
        // the layout's own height is kept. The computed height is used only when new params are
        // created.
        if (mListView.getLayoutParams() != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mListView.getLayoutParams();
            params.width = width;
            params.topMargin=getResources().getDimensionPixelOffset(R.dimen.dp50);
            params.gravity= Gravity.CENTER_VERTICAL;
            params.leftMargin=getResources().getDimensionPixelOffset(R.dimen.dp200);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,height);
            params.topMargin=getResources().getDimensionPixelOffset(R.dimen.dp50);
            params.gravity= Gravity.CENTER_VERTICAL;
            params.leftMargin=getResources().getDimensionPixelOffset(R.dimen.dp200);
            mListView.setLayoutParams(params);
        }
        mListView.setAdapter(new MenuAdapter());
        // Forwards the click first, then dismisses; setOnItemClickListener must have been called
        // before any item is tapped.
        mListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                itemClickListener.onItemClick(adapterView, view, i, l);
                dismissAllowingStateLoss();
            }
        });

    }


    /**
     * The caller's listener runs before the base class handles the dismissal.
     */
    @Override public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) dismissListener.onDismiss(dialog);
        super.onDismiss(dialog);
    }

    public PublishMenuDialogFrag setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * Appends; each label needs an icon at the same index or getView fails on that row.
     */
    public PublishMenuDialogFrag addLabels(String[] titles) {
        for (String title : titles) labels.add(title);
        return this;
    }

    public PublishMenuDialogFrag addIcons(Integer[] iconIdsArray) {
        for (Integer iconId : iconIdsArray) {
            iconIds.add(iconId);
        }
        return this;
    }

    public Object getLabel(int position) {
        return labels.get(position);
    }

    public void showAsDropDown(View anchor) {
        showAt(anchor, 0, 0);
    }

    /**
     * The activity reached from the anchor must be an AppCompatActivity for the cast, and the
     * simple class name is the fragment tag. Example: an anchor at x=100, y=300 with width 40, a
     * 50 px status bar and zero offsets gives anchorX 120 and anchorY 250.
     */
    public void showAt(View anchor, int xoff, int yoff) {
        Activity activity = ViewUtil.castToActivity(anchor);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        anchorX = location[0] + anchor.getWidth() / 2 + xoff;
        anchorY = location[1] - ScreenUtil.getStatusBarHeight(activity) + yoff;
        show(((AppCompatActivity) activity).getSupportFragmentManager(), PublishMenuDialogFrag.class.getSimpleName());
    }

    /**
     * A tap outside the grid lands on the root layout and closes the dialog.
     */
    @OnClick(R.id.layout_root)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }

    public PublishMenuDialogFrag setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    private static class ViewHolder2 {
        TextView labelView;
    }

    private final class MenuAdapter extends BaseAdapter {

        @Override public int getCount() {
            return labels.size();
        }

        @Override public Object getItem(int position) {
            return labels.get(position);
        }

        @Override public long getItemId(int position) {
            return position;
        }

        /**
         * The label TextView is found by id inside the row, and the icon is drawn above the text.
         */
        @Override public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder2;
            if (null == convertView) {
                convertView =
                    LayoutInflater.from(context).inflate(R.layout.item_publish_pop_menu, parent, false);
                TextView labelView = (TextView) convertView.findViewById(R.id.tv_name);

                holder2 = new ViewHolder2();
                holder2.labelView = labelView;
                convertView.setTag(holder2);
            } else {
                holder2 = (ViewHolder2) convertView.getTag();
            }

            holder2.labelView.setText(labels.get(position));
            Drawable drawable = context.getResources().getDrawable(iconIds.get(position));

            holder2.labelView.setCompoundDrawablesWithIntrinsicBounds(null,drawable, null, null);
            return convertView;
        }
    }
}
