/*
 * Holds a share link sent by the server as JSON. The route name is in route_map and its parameters
 * are in route_param_map.
 */
package com.melvitra.kcwc.posting.insertlink.model;

import android.content.Context;
import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.app.extras.LinkRouteLauncher;
import com.melvitra.kcwc.app.extras.ModuleNavigator;

import java.io.Serializable;

/**
 * FILE NAME: GlobalLinkObj
 * DESC     : 服务端下发的分享链接对象
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class GlobalLinkObj  implements Serializable{


    public String route_key;
    public String title;
    public String desc;
    public String cover;
    public String share_content;
    public String web_url_path;
    public LinkRoute route_map;
    public LinkRouteParams route_param_map;

    /**
     * The route and its parameters are passed on as they are, together with any extra arguments,
     * to LinkRouteLauncher.dispatchRoute, which decides what opens.
     */
    public void onClick(Context cx, ModuleNavigator.ExtraArg... args) {

        LinkRouteLauncher.dispatchRoute(cx,route_map,route_param_map,args);

    }




}
