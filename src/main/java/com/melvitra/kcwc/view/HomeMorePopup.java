/*
 * Builds a small drop-down menu popup holding a fixed two-row list, where each row shows a title
 * and an optional icon looked up by that title in the shared icon map. The constructor inflates
 * the layout, fills the item list, binds the adapter with a per-row converter and sets the window
 * size. toggleDropDown then shows the window below an anchor view or hides it if it is already
 * showing.
 */
package com.melvitra.kcwc.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.IconMapUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeMorePopup extends PopupWindow {

    private final View                    contentView;

    private ListView          listView;

    /**
     * Backing list for the adapter; the row converter reads its size to find the last row, so
     * adding rows here changes which divider gets hidden.
     */
    private List<MorePopupwindowBean> items = new ArrayList<MorePopupwindowBean>();

    public HomeMorePopup(Activity ctx) {
        super(ctx);
        LayoutInflater inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.view_homepopup_window,
                null, false);

        contentView.setFocusable(true);

        Map<String,Integer> imgMap = IconMapUtil.getIconMap();
        // Each row's icon is looked up in the icon map under the same string as its title, and the
        // number gives each row a distinct id.
        MorePopupwindowBean indexBean  =  new MorePopupwindowBean("首页",1, imgMap.get("首页"));
        MorePopupwindowBean scanBean  =  new MorePopupwindowBean("扫一扫",2, imgMap.get("扫一扫"));

        items.add(indexBean);
        items.add(scanBean);

        listView = (ListView)contentView. findViewById(R.id.listview);
        listView.setAdapter(new CommonListAdapter<MorePopupwindowBean>(ctx,R.layout.view_popup_window_item, items) {

            @Override
            public void convert(ViewHolder2 holder, MorePopupwindowBean item) {
                int pos  = holder.getPosition();
                TextView tv_item = (TextView) holder.findView(R.id.btn_change_parent);
                LinearLayout layout_parent  = (LinearLayout) holder.findView(R.id.select) ;
                ImageView iv_icon = (ImageView) holder.findView(R.id.icon);
                TextView line = (TextView) holder.findView(R.id.view);
                tv_item.setText(item.title);
                // Only the last row hides its divider: with two items, position 1 gives 1 + 1 == 2
                // and hides it, while position 0 keeps it. Both branches set visibility because a
                // recycled row view may carry the other state.
                if(pos + 1 == HomeMorePopup.this.items.size()){
                    line.setVisibility(View.GONE);
                }else{
                    line.setVisibility(View.VISIBLE);
                }

                // An icon id of 0 means no icon, so the image view is collapsed rather than left
                // showing an image from a recycled row.
                if(item.icon !=0){
                    iv_icon.setVisibility(View.VISIBLE);
                    iv_icon.setImageResource(item.icon);
                }else{
                    iv_icon.setVisibility(View.GONE);
                }


            }
        });

        // A fully transparent background, so only the inflated layout's own drawing is visible
        // around the list.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        setContentView(contentView);
        // As HomeMorePopupWindow, which shows the same layout: 124 dp wide, as high as its rows.
        setWidth(DensityUtil2.dip2px(ctx, 124));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
    }


    public void toggleDropDown(View parent){
        if(!isShowing()){
            // Shifts the popup left by half its own width, which is 62 dp for the 124 dp window,
            // so its left edge sits that far left of the anchor's left edge.
            showAsDropDown(parent, -getWidth() /2, 0);
        }else{
            dismiss();
        }
    }
}
