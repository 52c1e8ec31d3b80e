package com.melvitra.kcwc.util;

import com.melvitra.kcwc.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Icons of the "more" popup menus, keyed by the entry's title. A title without an icon maps to 0,
 * which the popups show as a row without an icon.
 */
public class IconMapUtil {

    private static class IconMap extends HashMap<String, Integer> {
        @Override
        public Integer get(Object key) {
            Integer icon = super.get(key);
            return icon == null ? Integer.valueOf(0) : icon;
        }
    }

    /** Icons of the navigation entries (home, messages, scan, report, ...). */
    public static Map<String, Integer> getIconMap() {
        IconMap map = new IconMap();
        map.put("首页", R.drawable.icon_app_action_home);
        map.put("返回首页", R.drawable.icon_app_action_home);
        map.put("消息", R.drawable.icon_app_action_msg);
        map.put("扫一扫", R.drawable.icon_app_action_scan);
        map.put("二维码", R.drawable.icon_app_action_qrcode);
        map.put("反馈", R.drawable.icon_app_action_pic_fankui);
        map.put("举报", R.drawable.icon_app_action_jubao);
        map.put("投诉", R.drawable.icon_app_action_pic_tou_su);
        map.put("复制链接", R.drawable.icon_app_action_copy_url);
        map.put("收藏", R.drawable.icon_app_action_cancel_act);
        map.put("删除", R.drawable.icon_app_action_delete);
        map.put("保存图片", R.drawable.icon_app_action_pic_save);
        map.put("搜索", R.drawable.icon_app_action_search);
        map.put("车友", R.drawable.icon_app_action_add_friend);
        map.put("加好友", R.drawable.icon_app_action_add_friend);
        return map;
    }

    /** The navigation icons plus those of a detail page's own actions (share, edit, cancel, ...). */
    public static Map<String, Integer> getMoreMenuIcons() {
        Map<String, Integer> map = getIconMap();
        map.put("分享", R.drawable.icon_activity_item_share);
        map.put("编辑", R.drawable.icon_app_action_edit);
        map.put("取消活动", R.drawable.icon_app_action_cancel_act);
        map.put("取消收藏", R.drawable.icon_app_action_cancel_collocte);
        return map;
    }
}
