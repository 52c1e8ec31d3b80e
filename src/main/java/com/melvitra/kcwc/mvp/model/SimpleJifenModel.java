/*
 * Points reply: a list of rules with their points plus several int counters.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SimpleJifenModel {

    /**
     * points : [{"rule_name":"注册","points":"20"}]
     * continued_time : 0
     * koi_id : 8
     * diff : 2800
     * id : 58
     */

    public int continued_time;
    /**
     * Default 0 if the key is missing.
     */
    public int koi_id;
    public int diff;
    public int id;
    public ArrayList<Point> points;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Point {
        /**
         * rule_name : 注册
         * points : 20
         */

        public String rule_name;
        public String points;

        /**
         * Parses points as an int and returns 0 when it cannot be read, as for null, "abc", " 20"
         * or a value past the int range; "20" gives 20.
         */
        public int getPoints() {
            int val = 0;
            try {
                val = Integer.parseInt(points);
            } catch (Exception er) {

            }
            return val;
        }
    }
}
