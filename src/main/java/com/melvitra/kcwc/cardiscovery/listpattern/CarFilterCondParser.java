/*
 * Holds two built-in JSON documents of filter options and turns them into maps from a condition
 * name to a list of CarFilterCond. parseFilterJson does the Jackson parsing, and
 * parseMainFilterJson and parseCcFilterJson feed it MAIN_FILTER_JSON or SECONDARY_FILTER_JSON.
 * getFilterConds and getCcFilterConds look up one name in a map the caller passes in. Only when
 * that map is null do they fall back to parsing their own JSON, and that parsing runs again on
 * every such call because nothing is cached. No state is kept between calls beyond the two
 * constant strings.
 */
package com.melvitra.kcwc.cardiscovery.listpattern;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.mvp.model.CarFilterCond;
import com.melvitra.kcwc.util.HtmlFontUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Built-in filter conditions, parsed from JSON and looked up by condition name.
 */
public class CarFilterCondParser {
    /**
     * Parsed into a map whose keys are tag, seat, price and hot, each holding an array of objects
     * bound to CarFilterCond. Tag entries have id and tag_name, and the ids are not in order. Seat
     * and price entries have min, max, desc and key, with key counting from 0, and an open-ended
     * last entry omits max. Adjacent ranges share endpoints, for example price key 2 is 3..5 and
     * key 3 is 5..8. Hot price entries give min and max as JSON strings rather than numbers, and
     * hot tag entries give a value equal to a tag id (1, 3, 26, 2).
     */
    public static final String MAIN_FILTER_JSON = "{\n" +
            "    \"tag\": [\n" +
            "      {\n" +
            "        \"id\": 44,\n" +
            "        \"tag_name\": \"测试标签\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 46,\n" +
            "        \"tag_name\": \"三个字\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 45,\n" +
            "        \"tag_name\": \"思铂睿汽车\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 1,\n" +
            "        \"tag_name\": \"舒适型\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 2,\n" +
            "        \"tag_name\": \"豪华型\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 3,\n" +
            "        \"tag_name\": \"居家型\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 26,\n" +
            "        \"tag_name\": \"山地越野\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 5,\n" +
            "        \"tag_name\": \"我是谁我在\"\n" +
            "      }\n" +
            "    ],\n" +
            "    \"seat\": [\n" +
            "      {\n" +
            "        \"max\": 0,\n" +
            "        \"desc\": \"不限\",\n" +
            "        \"key\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"max\": 2,\n" +
            "        \"desc\": \"2座\",\n" +
            "        \"key\": 1\n" +
            "      },\n" +
            "      {\n" +
            "        \"max\": 3,\n" +
            "        \"desc\": \"3座\",\n" +
            "        \"key\": 2\n" +
            "      },\n" +
            "      {\n" +
            "        \"max\": 4,\n" +
            "        \"desc\": \"4座\",\n" +
            "        \"key\": 3\n" +
            "      },\n" +
            "      {\n" +
            "        \"max\": 5,\n" +
            "        \"desc\": \"5座\",\n" +
            "        \"key\": 4\n" +
            "      },\n" +
            "      {\n" +
            "        \"max\": 6,\n" +
            "        \"desc\": \"6座\",\n" +
            "        \"key\": 5\n" +
            "      },\n" +
            "      {\n" +
            "        \"max\": 7,\n" +
            "        \"desc\": \"7座\",\n" +
            "        \"key\": 6\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 7,\n" +
            "        \"desc\": \"7座以上\",\n" +
            "        \"key\": 7\n" +
            "      }\n" +
            "    ],\n" +
            "    \"price\": [\n" +
            "      {\n" +
            "        \"min\": 0,\n" +
            "        \"max\": 0,\n" +
            "        \"key\": 0,\n" +
            "        \"desc\": \"不限\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 0,\n" +
            "        \"max\": 3,\n" +
            "        \"desc\": \"3万以下\",\n" +
            "        \"key\": 1\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 3,\n" +
            "        \"max\": 5,\n" +
            "        \"desc\": \"3-5万\",\n" +
            "        \"key\": 2\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 5,\n" +
            "        \"max\": 8,\n" +
            "        \"desc\": \"5-8万\",\n" +
            "        \"key\": 3\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 8,\n" +
            "        \"max\": 10,\n" +
            "        \"desc\": \"8-10万\",\n" +
            "        \"key\": 4\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 10,\n" +
            "        \"max\": 15,\n" +
            "        \"desc\": \"10-15万\",\n" +
            "        \"key\": 5\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 15,\n" +
            "        \"max\": 20,\n" +
            "        \"desc\": \"15-20万\",\n" +
            "        \"key\": 6\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 20,\n" +
            "        \"max\": 30,\n" +
            "        \"desc\": \"20-30万\",\n" +
            "        \"key\": 7\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 30,\n" +
            "        \"max\": 50,\n" +
            "        \"desc\": \"30-50万\",\n" +
            "        \"key\": 8\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 50,\n" +
            "        \"max\": 100,\n" +
            "        \"desc\": \"50-100万\",\n" +
            "        \"key\": 9\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 100,\n" +
            "        \"desc\": \"100万以上\",\n" +
            "        \"key\": 10\n" +
            "      }\n" +
            "    ],\n" +
            "    \"hot\": [\n" +
            "      {\n" +
            "        \"text\": \"0-10万\",\n" +
            "        \"type\": \"price\",\n" +
            "        \"min\": \"0\",\n" +
            "        \"max\": \"10\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"text\": \"10-20万\",\n" +
            "        \"type\": \"price\",\n" +
            "        \"min\": \"10\",\n" +
            "        \"max\": \"20\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"text\": \"20-30万\",\n" +
            "        \"type\": \"price\",\n" +
            "        \"min\": \"20\",\n" +
            "        \"max\": \"30\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"text\": \"30-50万\",\n" +
            "        \"type\": \"price\",\n" +
            "        \"min\": \"30\",\n" +
            "        \"max\": \"50\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"text\": \"舒适型\",\n" +
            "        \"type\": \"tag\",\n" +
            "        \"value\": 1\n" +
            "      },\n" +
            "      {\n" +
            "        \"text\": \"居家型\",\n" +
            "        \"type\": \"tag\",\n" +
            "        \"value\": 3\n" +
            "      },\n" +
            "      {\n" +
            "        \"text\": \"山地越野\",\n" +
            "        \"type\": \"tag\",\n" +
            "        \"value\": 26\n" +
            "      },\n" +
            "      {\n" +
            "        \"text\": \"豪华型\",\n" +
            "        \"type\": \"tag\",\n" +
            "        \"value\": 2\n" +
            "      }\n" +
            "    ]\n" +
            "  }";

    /**
     * Parsed into a map with keys cc, price and battery, so tag, seat and hot are not available
     * from it. Unlike the main JSON, keys start at 1 and there is no key 0 entry. The open-ended
     * last entry of each list writes max as 0 instead of omitting it, e.g. cc key 10 is min 1200,
     * max 0. Its price bounds use a different scale from the main price list (5000..10000 here
     * against 3..5 there), so the two price lists are not interchangeable even though both use the
     * map key price.
     */
    public static final String SECONDARY_FILTER_JSON = "{\n" +
            "    \"cc\": [\n" +
            "      {\n" +
            "        \"min\": 0,\n" +
            "        \"max\": 50,\n" +
            "        \"desc\": \"50\",\n" +
            "        \"key\": 1\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 50,\n" +
            "        \"max\": 100,\n" +
            "        \"desc\": \"100\",\n" +
            "        \"key\": 2\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 100,\n" +
            "        \"max\": 125,\n" +
            "        \"desc\": \"125\",\n" +
            "        \"key\": 3\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 125,\n" +
            "        \"max\": 150,\n" +
            "        \"desc\": \"150\",\n" +
            "        \"key\": 4\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 150,\n" +
            "        \"max\": 250,\n" +
            "        \"desc\": \"250\",\n" +
            "        \"key\": 5\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 250,\n" +
            "        \"max\": 400,\n" +
            "        \"desc\": \"400\",\n" +
            "        \"key\": 6\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 400,\n" +
            "        \"max\": 800,\n" +
            "        \"desc\": \"800\",\n" +
            "        \"key\": 7\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 800,\n" +
            "        \"max\": 1000,\n" +
            "        \"desc\": \"1000\",\n" +
            "        \"key\": 8\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 1000,\n" +
            "        \"max\": 1200,\n" +
            "        \"desc\": \"1200\",\n" +
            "        \"key\": 9\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 1200,\n" +
            "        \"max\": 0,\n" +
            "        \"desc\": \"1200以上\",\n" +
            "        \"key\": 10\n" +
            "      }\n" +
            "    ],\n" +
            "    \"price\": [\n" +
            "      {\n" +
            "        \"min\": 0,\n" +
            "        \"max\": 5000,\n" +
            "        \"desc\": \"5000以下\",\n" +
            "        \"key\": 1\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 5000,\n" +
            "        \"max\": 10000,\n" +
            "        \"desc\": \"5000~1万\",\n" +
            "        \"key\": 2\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 10000,\n" +
            "        \"max\": 20000,\n" +
            "        \"desc\": \"1~2万\",\n" +
            "        \"key\": 3\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 20000,\n" +
            "        \"max\": 40000,\n" +
            "        \"desc\": \"2~4万\",\n" +
            "        \"key\": 4\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 40000,\n" +
            "        \"max\": 60000,\n" +
            "        \"desc\": \"4~6万\",\n" +
            "        \"key\": 5\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 60000,\n" +
            "        \"max\": 100000,\n" +
            "        \"desc\": \"6~10万\",\n" +
            "        \"key\": 6\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 100000,\n" +
            "        \"max\": 200000,\n" +
            "        \"desc\": \"10~20万\",\n" +
            "        \"key\": 7\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 200000,\n" +
            "        \"max\": 0,\n" +
            "        \"desc\": \"20万以上\",\n" +
            "        \"key\": 8\n" +
            "      }\n" +
            "    ],\n" +
            "    \"battery\": [\n" +
            "      {\n" +
            "        \"min\": 0,\n" +
            "        \"max\": 15,\n" +
            "        \"desc\": \"15以下\",\n" +
            "        \"key\": 1\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 15,\n" +
            "        \"max\": 25,\n" +
            "        \"desc\": \"15~25\",\n" +
            "        \"key\": 2\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 25,\n" +
            "        \"max\": 35,\n" +
            "        \"desc\": \"25~35\",\n" +
            "        \"key\": 3\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 35,\n" +
            "        \"max\": 45,\n" +
            "        \"desc\": \"35~45\",\n" +
            "        \"key\": 4\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 45,\n" +
            "        \"max\": 55,\n" +
            "        \"desc\": \"45~55\",\n" +
            "        \"key\": 5\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 55,\n" +
            "        \"max\": 65,\n" +
            "        \"desc\": \"55~65\",\n" +
            "        \"key\": 6\n" +
            "      },\n" +
            "      {\n" +
            "        \"min\": 65,\n" +
            "        \"max\": 0,\n" +
            "        \"desc\": \"65以上\",\n" +
            "        \"key\": 7\n" +
            "      }\n" +
            "    ]\n" +
            "  }";


    /**
     * Returns the stored list for condName from map, or from a freshly parsed MAIN_FILTER_JSON
     * when map is null. The result is the map's own list, not a copy, so changes to it show in the
     * map. For example, (null, "seat") gives the 8 seat entries, while (null, "cc") gives null
     * because cc exists only in the secondary JSON.
     */
    public static ArrayList<CarFilterCond> getFilterConds(final HashMap<String, ArrayList<CarFilterCond>> map,String condName){
        HashMap<String, ArrayList<CarFilterCond>> filterMap = map;
        // The null check runs before the blank-name check, so a blank name with a null map still
        // triggers a full parse before returning null.
        if(filterMap==null){
            filterMap = parseMainFilterJson();
        }
        // Blankness is judged by HtmlFontUtil.isBlankText, and a blank name never reaches the map.
        if(HtmlFontUtil.isBlankText(condName)){
            return null;
        }
        // HashMap.get returns null for a name that is not a key, such as hot asked of a map built
        // from the secondary JSON.
        return filterMap.get(condName);

    }


    /**
     * Same lookup as getFilterConds, but with SECONDARY_FILTER_JSON as the fallback. When map is
     * non-null the two methods behave identically, so getCcFilterConds(mainMap, "cc") returns
     * null, while getCcFilterConds(null, "battery") returns 7 entries.
     */
    public static ArrayList<CarFilterCond> getCcFilterConds(final HashMap<String, ArrayList<CarFilterCond>> map,String condName){
        HashMap<String, ArrayList<CarFilterCond>> filterMap = map;
        // Parsing repeats on every call with a null map. Looking up several names can be done by
        // parsing once through parseCcFilterJson and passing that result in.
        if(filterMap==null){
            filterMap = parseCcFilterJson();
        }
        if(HtmlFontUtil.isBlankText(condName)){
            return null;
        }
        return filterMap.get(condName);

    }

    /**
     * Returns a new, independent map on each call, or null if parsing fails.
     */
    public static HashMap<String, ArrayList<CarFilterCond>> parseMainFilterJson(){
        return parseFilterJson(MAIN_FILTER_JSON);
    }

    /**
     * Builds the map from SECONDARY_FILTER_JSON, the source of the cc, price and battery lists.
     */
    public static HashMap<String, ArrayList<CarFilterCond>> parseCcFilterJson(){
        return parseFilterJson(SECONDARY_FILTER_JSON);
    }

    /**
     * Deserializes a JSON object whose values are arrays of CarFilterCond objects, creating a
     * fresh ObjectMapper per call. Any IOException from readValue, including Jackson's parse
     * exceptions for malformed JSON, is printed and swallowed, which leaves null as the result, so
     * callers get null rather than an exception.
     */
    public static HashMap<String, ArrayList<CarFilterCond>> parseFilterJson(String json){
        HashMap<String, ArrayList<CarFilterCond>> conds = null;
        try {
            ObjectMapper mapper =  new ObjectMapper();
            // The anonymous TypeReference keeps the full generic type at runtime, so values come
            // back as ArrayList of CarFilterCond instead of lists of plain maps. A property
            // CarFilterCond can't bind makes this throw unless the class is set to ignore unknown
            // properties.
            conds  = mapper.readValue(json, new TypeReference<HashMap<String, ArrayList<CarFilterCond>>>() {});
        } catch (IOException e) {
            e.printStackTrace();
        }
        return conds;
    }
}
