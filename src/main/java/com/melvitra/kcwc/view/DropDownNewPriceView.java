/*
 * Shows a full-width popup with a grid and buttons below an anchor view. The constructor inflates
 * the layout and attaches the click handlers, and both the confirm button and the bottom area
 * close the popup. getSelectedItem returns the single DataItem created with the popup.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.entity.DataItem;

public class DropDownNewPriceView extends PopupWindow {

    private View contentView;
    private GridView gridView;
    private CommonListAdapter<DataItem> adapter;
    private DataItem selectedItem = new DataItem();
    private Context context;
    private Resources resources;

    public DataItem getSelectedItem() {
        return selectedItem;
    }

    public DropDownNewPriceView(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.resources = this.context.getResources();
        initView();
    }


    private void initView() {
        contentView = View.inflate(context, R.layout.common_newprice_layout, null);
        setContentView(contentView);

        // 设置弹出窗体可点击
        setOutsideTouchable(true);
        // An empty background drawable, together with outside-touchable and focusable, lets a
        // touch outside the popup close it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        gridView = (GridView) contentView.findViewById(R.id.gridview);
        contentView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

          }
        });

      contentView.findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dismiss();
        }
      });

        // A view keeps only its last click listener, so this one, which closes the popup, replaces
        // the empty one set above.
        contentView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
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
      // For example, a 1920-pixel screen with the anchor's visible bottom at 400 gives a height of
      // 1520. The popup then sits 2 pixels below the anchor.
      super.showAsDropDown(anchor, 0, 2);
    }
}
