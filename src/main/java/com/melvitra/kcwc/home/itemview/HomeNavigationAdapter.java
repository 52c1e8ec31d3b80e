/*
 * Binds a list of navigation keys to icon-and-title cells and opens a destination screen when a
 * cell is tapped. During convert, each key looks up its icon in ICON_RES and its title in
 * TITLE_MAP. A NavigationClickListener holding that key and the adapter's context then dispatches
 * on it. The maps know five keys: roadbook, coupon, lottery, redpack and activity.
 */
package com.melvitra.kcwc.home.itemview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.common.LocationSettingsPopup;
import com.melvitra.kcwc.coupon.CouponOnlineActivity;
import com.melvitra.kcwc.friend.RoadBookSearchActivity;
import com.melvitra.kcwc.friend.carplay.activity.ActivityFilterActivity;
import com.melvitra.kcwc.friend.lottery.JInliYearInfoActivity;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 首页推荐分类导航
 */
public class HomeNavigationAdapter extends CommonListAdapter<String> {

    /**
     * Cell layout used by the public constructor.
     */
    public static final int LAYOUT_ID = R.layout.item_home_recommend_navigation;

    /**
     * Icon per key. For a key not in this map, get returns null and unboxing it for
     * setImageResource throws, so every list entry must be one of these keys.
     */
    private static final HashMap<String, Integer> ICON_RES = new HashMap<String, Integer>();

    static {
        ICON_RES.put("roadbook", R.drawable.icon_navigation_roadbook);
        ICON_RES.put("coupon", R.drawable.icon_navigation_coupon);
        ICON_RES.put("lottery", R.drawable.icon_navigation_jinli);
        ICON_RES.put("redpack", R.drawable.icon_navigation_redpack);
        ICON_RES.put("activity", R.drawable.icon_navigation_activity);
    }

    /**
     * Title per key, looked up alongside the icon for the same entry.
     */
    private static final HashMap<String, String> TITLE_MAP = new HashMap<String, String>();

    static {
        TITLE_MAP.put("roadbook", "");
        TITLE_MAP.put("coupon", "");
        TITLE_MAP.put("lottery", "");
        TITLE_MAP.put("redpack", "");
        TITLE_MAP.put("activity", "");
    }

    public HomeNavigationAdapter(Context context, List<String> items) {
        super(context, items, LAYOUT_ID);
    }

    private HomeNavigationAdapter(Context context, List<String> items, int layoutId) {
        super(context, items, layoutId);
    }

    private HomeNavigationAdapter(Context context, int layoutId, List<String> items) {
        super(context, layoutId, items);
    }

    @Override
    public void convert(CommonListAdapter.ViewHolder2 holder, String s) {
        ImageView iv = (ImageView) holder.getView(R.id.iv_pic);
        iv.setImageResource(ICON_RES.get(s));
        holder.setText(R.id.tv_title, TITLE_MAP.get(s));
        // A fresh listener per bind captures the current key, so a recycled cell opens the
        // destination of the item it now shows.
        holder.getConvertView().setOnClickListener(new NavigationClickListener(s, context));
    }

    private static class NavigationClickListener implements View.OnClickListener {

        String type;
        Context context;

        NavigationClickListener(String type, Context context) {
            this.type = type;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            // Keys matching no branch do nothing on tap.
            if ("activity".equals(type)) {
                ActivityFilterActivity.startWithCalendarOpen(context, false);
            } else if ("roadbook".equals(type)) {
                RoadBookSearchActivity.initScreenSize(context);
            } else if ("lottery".equals(type)) {
                // The year argument is the app's currentYear converted to text by string
                // concatenation.
                JInliYearInfoActivity.start(context, 0, KPlayCarApp.getInstance().currentYear + "");
            } else if ("redpack".equals(type)) {
                // Red packets need a logged-in check to pass. When location is off, a settings
                // popup replaces the map, and the context is then cast to Activity, so it must be
                // one.
                if (UserUtil.checkLogin(context)) {
                    if (GeocodeUtil.isLocationEnabled(context)) {
                        ModuleNavigator.openRedpackMap(context);
                    } else {
                        new LocationSettingsPopup().create((Activity) context).show();
                    }
                }
            } else if ("coupon".equals(type)) {
                CouponOnlineActivity.start(context);
            }
        }
    }
}
