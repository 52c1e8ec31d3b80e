/*
 * Shows a range bar in a popup below an anchor view so the user can choose a minimum and maximum
 * price. Range changes are only stored in fields as the bar reports them. Pressing confirm writes
 * them into the DataItem returned by getSelectedItem, assigns a random id and dismisses, so the
 * caller reads the result from that object afterwards.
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
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.view.rangeseekbar.RangeBar;

import java.util.Random;

public class DropDownPriceView extends PopupWindow {

    private View contentView;
    /**
     * Reports from the bar reach minValue and maxValue only through the listener set in initView;
     * until it runs, both are 0.
     */
    private RangeBar rangeBar;
    private int minValue;
    private int maxValue;

    private DataItem selectedItem = new DataItem();
    private Context context;
    private Resources resources;

    public DataItem getSelectedItem() {
        return selectedItem;
    }

    public DropDownPriceView(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.resources = this.context.getResources();
        initView();
    }


    private void initView() {
        contentView = View.inflate(context, R.layout.common_price_layout, null);
        setContentView(contentView);

        // 设置弹出窗体可点击
        setOutsideTouchable(true);
        // An empty background drawable, together with outside-touchable and focusable, lets a
        // touch outside the popup close it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        rangeBar = (RangeBar) contentView.findViewById(R.id.rangebar);
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChanged(RangeBar rangeBar, int min, int max) {
                minValue = min;
                maxValue = max;

            }
        });
        rangeBar.setTickCount(200);
        rangeBar.setBarColor(resources.getColor(R.color.app_main_color1));


        // This listener is empty and no other is set on the bottom area, so a tap there neither
        // closes the popup nor changes the range.
        contentView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

          }
        });

      contentView.findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          selectedItem.priceMax=maxValue;
          selectedItem.priceMin=minValue;
          // The same DataItem is updated on every confirm, and its id becomes a random number from
          // 1 to 10000.
          selectedItem.id = new Random().nextInt(10000) + 1;
          dismiss();
        }
      });

    }

    public void showAsDropDown(View anchor) {
      // 7.0 及以上版本按锚点下方的剩余高度设置弹窗高度
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);

        // 计算 PopWindow 的高度
        int availableHeight = anchor.getResources().getDisplayMetrics().heightPixels
            - visibleFrame.bottom;

        setHeight(availableHeight);
      }
      // On 7.0 and up, an anchor whose visible bottom is 400 on a 1920-pixel screen leaves a
      // height of 1520. The popup is shown 2 pixels below the anchor.
      super.showAsDropDown(anchor, 0, 2);
    }
}
