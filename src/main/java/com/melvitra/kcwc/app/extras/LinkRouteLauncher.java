/*
 * Opens a screen described by a backend route, falling back to a web page when no usable route
 * exists. Callers pass a route with its parameters, or a raw cell Map that openFromMap unpacks.
 * dispatchRoute tries two fixed discount-detail screens, then a DialogFragment for routes ending
 * in "#fragment", then an Activity, and stops at the first that handles the route. Route
 * parameters go to fragments and activities as ints when they are plain digits, otherwise as
 * strings.
 */
package com.melvitra.kcwc.app.extras;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.posting.insertlink.model.LinkRoute;
import com.melvitra.kcwc.posting.insertlink.model.LinkRouteParams;
import com.melvitra.kcwc.share.ShareBean;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 按后台下发的路由打开页面，无路由时打开网页
 */
public class LinkRouteLauncher
{
    public static final String TITLE_KEY = "title";

    public static final String MODEL_KEY = "model";

    public static final String WEB_URL_KEY = "web_url";

    public static final String ROUTE_MAP_KEY = "route_map";

    public static final String ROUTE_PARAM_MAP_KEY = "route_param_map";

    /**
     * Both lookups use the key "android": PLATFORM_KEY reads the route string from the route map,
     * and ANDROID_KEY reads the parameter map from the parameter map.
     */
    public static final String PLATFORM_KEY = "android";

    public static final String ANDROID_KEY = "android";

    /**
     * The route wins only when route, parameters and a non-empty model are all present; otherwise
     * a non-empty webUrl opens with an empty title, and with neither nothing opens.
     */
    public static void routeOrWebPage(Context context, LinkRoute route, LinkRouteParams routeParams,
            String model, String webUrl, ModuleNavigator.ExtraArg... extraArg)
    {
        if (route != null && routeParams != null && !TextUtils.isEmpty(model))
        {
            dispatchRoute(context, route, routeParams, extraArg);
        } else if (!TextUtils.isEmpty(webUrl))
        {
            ShareBean shareBean = new ShareBean();
            shareBean.imageUrl = webUrl;
            CommonWebActivity.startWebPageWithShare(context, "", webUrl, shareBean, true, extraArg);
        }
    }

    public static void dispatchRoute(Context context, LinkRoute route, LinkRouteParams routeParams,
            ModuleNavigator.ExtraArg... extraArg)
    {
        // The discount check must run first, since those class paths have no "#fragment" suffix
        // and would otherwise open as plain activities. route.android must be non-null, because
        // openFragment calls endsWith on it.
        if (openDiscountDetail(context, route, routeParams, extraArg))
        {
            // do nothing
        } else if (openFragment(context, route, routeParams, extraArg))
        {
            // do nothing
        } else
            openActivity(context, route, routeParams, extraArg);
    }

    public static void openFromMap(Context context, Map cellMap, ModuleNavigator.ExtraArg... extraArg)
    {
        try
        {
            LinkRoute route = new LinkRoute();
            LinkRouteParams routeParams = new LinkRouteParams();
            String model = (String) cellMap.get(MODEL_KEY);
            String webUrl = (String) cellMap.get(WEB_URL_KEY);
            Map paramsMap = (Map) cellMap.get(ROUTE_PARAM_MAP_KEY);
            Map routeMap = (Map) cellMap.get(ROUTE_MAP_KEY);
            // Without both maps the route is set to null, so routeOrWebPage can only use webUrl. A
            // value of the wrong type throws ClassCastException, which the catch below prints, and
            // nothing opens.
            if (routeMap != null && paramsMap != null)
            {
                route.android = (String) (routeMap.get(PLATFORM_KEY));
                routeParams.android = (HashMap) paramsMap.get(ANDROID_KEY);
            } else
            {
                route = null;
            }
            routeOrWebPage(context, route, routeParams, model, webUrl, extraArg);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void openFromObject(Context context, Object cell, ModuleNavigator.ExtraArg... extraArg)
    {
        if (cell instanceof Map)
        {
            openFromMap(context, (Map) cell, extraArg);
        }
    }

    /**
     * 折扣详情页跳转
     *
     * @return 是否已处理
     */
    private static boolean openDiscountDetail(Context context, LinkRoute route, LinkRouteParams routeParams,
            ModuleNavigator.ExtraArg... extraArg)
    {
        try
        {
            // A null or missing "id" makes Integer.valueOf throw; the exception is logged and
            // false is returned, so dispatch moves on to the fragment and activity checks.
            if (".finddiscount.LimitDiscountNewDetailsOddsActivity".equals(route.android))
            {
                int expoId = Integer.valueOf(routeParams.android.get("id"));
                ModuleNavigator.openExhibitionDiscountDetail(context, expoId, extraArg);
                return true;
            } else if (".finddiscount.LimitDiscountNewDetailsActivity".equals(route.android))
            {
                int discountId = Integer.valueOf(routeParams.android.get("id"));
                ModuleNavigator.openLimitDiscountDetail(context, discountId, extraArg);
                return true;
            }
        } catch (Exception e)
        {
            Logger.log(e);
        }
        return false;
    }

    /**
     * 开启DialogFragment
     *
     * @return 是否按fragment处理
     */
    private static boolean openFragment(Context context, LinkRoute route, LinkRouteParams routeParams,
            ModuleNavigator.ExtraArg... extraArg)
    {
        // 当android路由以 #fragment 结尾则当成fragment处理，# 前部分是类路径
        if (route.android.endsWith("#fragment"))
        {
            try
            {
                // For example ".foo.BarDialog#fragment" becomes "com.melvitra.kcwc.foo.BarDialog";
                // the class needs a public no-argument constructor and must be a DialogFragment.
                String className = "com.melvitra.kcwc" + route.android.split("#")[0];
                Class cls = Class.forName(className);
                DialogFragment fragment = (DialogFragment) cls.getConstructor().newInstance();
                Bundle arg = new Bundle();
                for (Map.Entry<String, String> entry : routeParams.android.entrySet())
                {
                    // "42" goes in as int 42, while "-3", "1.5" or an empty value stay strings, so
                    // the fragment must read each key with the matching type.
                    Integer intValue = parseIntOrNull(entry.getValue());
                    if (intValue != null)
                    {
                        arg.putInt(entry.getKey(), intValue);
                    } else
                    {
                        arg.putString(entry.getKey(), entry.getValue());
                    }
                }
                ModuleNavigator.applyExtras(arg, extraArg);
                fragment.setArguments(arg);
                fragment.show(ViewUtil.getFragmentManager(context), "invoke_by_backend");
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // True is returned even when reflection or show failed, so a "#fragment" route never
            // falls through to openActivity.
            return true;
        } else
            return false;
    }

    /**
     * 开启Activity
     */
    private static void openActivity(Context context, LinkRoute route, LinkRouteParams routeParams,
            ModuleNavigator.ExtraArg... extraArg)
    {
        Intent realIntent = new Intent();
        // For example ".foo.BarActivity" gives "com.melvitra.kcwc.foo.BarActivity" in the app's
        // own package; unlike the other steps, nothing here catches a failed launch.
        realIntent.setComponent(new ComponentName("com.melvitra.kcwc", "com.melvitra.kcwc" + route.android));
        for (Map.Entry<String, String> entry : routeParams.android.entrySet())
        {
            Integer intValue = parseIntOrNull(entry.getValue());
            if (intValue != null)
            {
                realIntent.putExtra(entry.getKey(), intValue);
            } else
            {
                realIntent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        ModuleNavigator.applyExtras(realIntent, extraArg);
        context.startActivity(realIntent);
    }

    private static Integer parseIntOrNull(String value)
    {
        // isDigitsOnly rejects signs and decimals, and a digit string beyond int range such as
        // "3000000000" throws NumberFormatException, so each yields null and the caller keeps the
        // text.
        if (TextUtils.isEmpty(value) || !TextUtils.isDigitsOnly(value))
            return null;
        try
        {
            return Integer.valueOf(value);
        } catch (NumberFormatException e)
        {
            return null;
        }
    }

}
