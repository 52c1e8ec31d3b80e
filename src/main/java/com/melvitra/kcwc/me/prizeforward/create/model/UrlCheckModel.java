/*
 * Result of a link check: url_MD5 plus source data. Since source_data_sub is typed Object, Jackson
 * fills it with a Map, and getTitle casts it and reads the title key. The nested SourceDataSubBean
 * gives the typed shape of that data, with route maps and route parameters split by platform.
 */
package com.melvitra.kcwc.me.prizeforward.create.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class UrlCheckModel {
    public String url_MD5;
    public Object source_data_sub;

    /**
     * Throws if source_data_sub is null or not a JSON object.
     */
    public String getTitle() {
        return (String) ((Map)source_data_sub).get("title");
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SourceDataSubBean {

        public String id;
        public String cover;
        public String model;
        public String web_url;
        public String title;
        public String desc;
        public RouteMapBean route_map;
        public RouteParamMapBean route_param_map;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RouteMapBean {

            public String ios;
            public String android;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RouteParamMapBean {

            public IosBean ios;
            public AndroidBean android;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class IosBean {

                public String topic_id;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AndroidBean {

                public String id;
            }
        }
    }
}
