/*
 * Shows a full-screen brand picker as a drop-down popup and reports the one brand the user taps.
 * The constructor inflates the layout and hands it to a BrandSelector set for single choice with
 * no index bar. When a brand is tapped, the selector calls brandListener, which fills pendingItem,
 * stores it as the selected item and dismisses the popup, after which callers read
 * getSelectedItem.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.see.BrandPickerView;
import com.melvitra.kcwc.see.BrandSelector;

import java.util.List;

/**
 * 品牌筛选 popup
 */
public class BrandFilterPopupWindow extends PopupWindow {


    private Context context;
    private Resources resources;
    private View contentView;


    private BrandPickerView brandFilterView;

    private CommonListAdapter<DataItem> adapter;
    private DataItem selectedItem;
    private int selectedIndex;

    private DataItem pendingItem = new DataItem();

    private View rootView;

    public BrandFilterPopupWindow(Context context, int categoryType, String checkedid, int setUnlimt) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        resources = this.context.getResources();
        setupContent(categoryType, checkedid, setUnlimt);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public DataItem getSelectedItem() {
        return selectedItem;
    }


    private void setupContent(int categoryType, String checkedid, int setUnlimt) {
        contentView = View.inflate(context, R.layout.popwin_filterbrand_list, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        // A non-null background, together with outside-touchable and focusable, lets a touch
        // outside or the back key dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);

        BrandSelector brandSelector = new BrandSelector(context, contentView);
        brandSelector.setSingleSelect(true);
        brandSelector.setIndexBarVisible(false);
        brandSelector.setOnBrandSelectedListener(this.brandListener);
        // The category, checked id and unlimited flag pass to the selector unchanged, and the
        // selector builds the brand list inside contentView.
        brandSelector.setupContent(categoryType, checkedid, setUnlimt);
    }

    /**
     * Every tap fills the same pendingItem object, so a reference returned by an earlier
     * getSelectedItem call changes when another brand is picked. selectedItem is null until the
     * first tap.
     */
    private BrandSelector.OnBrandSelectedListener brandListener = new BrandSelector.OnBrandSelectedListener() {

        @Override
        public void onBrandClick(ViewGroup parent, View view, Brand brand, int position) {
            pendingItem.id = brand.brandId;
            pendingItem.name = brand.brandName;
            pendingItem.isSelected = true;
            selectedItem = pendingItem;
            dismiss();
        }
    };

    private void clearSelectionExcept(List<DataItem> items, DataItem selectedItem) {
        for (DataItem b : items) {
            if (b.id != selectedItem.id) {
                b.isSelected = false;
            }
        }
    }

    public void showBelow(View anchor) {
        // Android 7.0 起高度设为锚点下方的剩余屏幕高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            Resources resources = anchor.getResources();
            int screenHeight = resources.getDisplayMetrics().heightPixels;
            // Example: a display 1920 pixels high with the anchor's visible bottom at 400 gives a
            // popup height of 1520. Below API 24 the popup keeps the MATCH_PARENT height from the
            // constructor.
            int height = screenHeight - visibleFrame.bottom;
            setHeight(height);
        }
        // Drops straight below the anchor with no offset.
        super.showAsDropDown(anchor, 0, 0);
    }
}
