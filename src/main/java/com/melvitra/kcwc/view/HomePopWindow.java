/*
 * Shows a popup menu with edit, share and delete entries beside an anchor view and reports which
 * entry was tapped. The constructor inflates and wires the layout. showNearView opens the popup
 * below the anchor, or above it when the anchor is near the bottom of the screen. Each tap passes
 * 0, 1 or 2 to the listener from setActionListener, which must be set before a button is tapped,
 * and then dismisses the popup.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.DensityUtil2;

/**
 * popwindow for home_item show
 */
public class HomePopWindow extends PopupWindow implements View.OnClickListener {

   /**
    * Reused buffer that getLocationOnScreen fills with the anchor's screen x and y.
    */
   private int[] anchorLocation = new int[2];
   private Context context;
   private View contentView;
   /**
    * Space kept free at the bottom of the screen; together with 40 dp more it decides when the
    * popup opens upward.
    */
   private int reserveHeight;
   private int popWidth;
   /**
    * Leftward shift from the anchor's x, used for both the upward and the downward placement.
    */
   private int xOffset;
   public TextView editButton;
   public View editLayout;
   public TextView shareButton;
   public TextView deleteButton;
   private OnActionListener actionListener;

   /**
    * 传递一个上下文对象就可以了
    * @param context the context
    */
   public HomePopWindow(Context context)
   {
       this.context = context;
       initView();
   }

   /**
    * 初始化布局
    */
   private void initView()
   {

       contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
               .inflate(R.layout.popwindow_home_dome, null);
       setContentView(contentView);

       reserveHeight = DensityUtil2.dp(context, 70);
       popWidth = DensityUtil2.dp(context, 100);
       xOffset = DensityUtil2.dp(context, 74);
       setWidth(popWidth);
       setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
       // These two settings let a touch outside the popup dismiss it, together with the background
       // drawable set below.
       setFocusable(true);
       setOutsideTouchable(true);
       this.update();

       // The literal is the integer 0, a fully transparent colour, so only the layout's own
       // background shows.
       ColorDrawable dw = new ColorDrawable(0000000000);
       this.setBackgroundDrawable(dw);
       editButton = (TextView) contentView.findViewById(R.id.home_editebtn);// 编辑
       editLayout = contentView.findViewById(R.id.home_editeLayout);

       shareButton = (TextView) contentView.findViewById(R.id.home_shareBtn);// 分享
       deleteButton = (TextView) contentView.findViewById(R.id.home_deleteBtn);// 删除



       editButton.setOnClickListener(this);
       shareButton.setOnClickListener(this);
       deleteButton.setOnClickListener(this);
   }



    /**
     * 显示在控件的近旁，必须是需要当前视图依附
     * 方向朝下或者是朝上
     */
    public void showNearView(View anchorView)
    {

        anchorView.getLocationOnScreen(anchorLocation);
         // Measuring with no size limit gives a measured height before the popup is shown, and the
         // upward branch needs that height to place it.
         contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // Opens upward when the anchor's top lies below the line reserveHeight plus 40 dp above
        // the screen bottom. If those two values come to 330 px on a 1920 px screen, an anchor at
        // y 1600 opens upward and one at y 1500 opens downward.
        if (anchorLocation[1] >
                DensityUtil2.getScreenHeight(context) - reserveHeight - DensityUtil2.dp(context, 40))
        {
            contentView.setBackgroundResource(R.drawable.home_domeup);

            // Puts the popup's bottom 15 dp above the anchor's top.
            showAtLocation(anchorView, Gravity.NO_GRAVITY, anchorLocation[0] - xOffset,
                    anchorLocation[1] - contentView.getMeasuredHeight() - DensityUtil2.dp(context, 15));


        }
        else
        {
            contentView.setBackgroundResource(R.drawable.home_domedown);

            showAsDropDown(anchorView, -xOffset, 0);

        }
    }

    @Override
    public void onClick(View v) {
        // The action codes are 0 for edit, 1 for share and 2 for delete; the popup is dismissed
        // after the listener returns.
        switch (v.getId()){
            case R.id.home_editebtn:
                actionListener.onAction(0);
                break;
            case R.id.home_shareBtn:
                actionListener.onAction(1);
                break;
            case R.id.home_deleteBtn:
                actionListener.onAction(2);
                break;
        }
        dismiss();
    }

    public interface OnActionListener {
        void onAction(int action);
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
