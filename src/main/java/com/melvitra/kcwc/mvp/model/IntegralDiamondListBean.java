/*
 * Jackson target for a whole response envelope: code, message, and a data block holding a list of
 * point offers and pagination. Models that IaskService returns inside ResponseMessage leave code
 * and msg to the wrapper, but this class carries them itself. point_type and sale_status are
 * mapped onto camel-case fields through JsonProperty, while the other keys bind by field name.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralDiamondListBean {

    /**
     * code : 0
     * msg : OK
     * data : {"list":[{"id":959,"uid":1618,"points":58000,"point_type":2,"price":348,"sale_status":0,"nickname":""},{"id":958,"uid":1994,"points":30000,"point_type":2,"price":180,"sale_status":0,"nickname":""},{"id":920,"uid":1994,"points":50000,"point_type":2,"price":300,"sale_status":0,"nickname":""},{"id":916,"uid":1618,"points":100000,"point_type":2,"price":600,"sale_status":0,"nickname":""},{"id":908,"uid":1508,"points":10000,"point_type":2,"price":60,"sale_status":1,"nickname":""},{"id":880,"uid":1581,"points":1000,"point_type":2,"price":6,"sale_status":1,"nickname":""},{"id":824,"uid":9,"points":1000,"point_type":2,"price":6,"sale_status":0,"nickname":""}],"pagination":{"page":1,"pagecount":10,"total":7}}
     */

    public int code;
    public String msg;
    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        /**
         * list : [{"id":959,"uid":1618,"points":58000,"point_type":2,"price":348,"sale_status":0,"nickname":""},{"id":958,"uid":1994,"points":30000,"point_type":2,"price":180,"sale_status":0,"nickname":""},{"id":920,"uid":1994,"points":50000,"point_type":2,"price":300,"sale_status":0,"nickname":""},{"id":916,"uid":1618,"points":100000,"point_type":2,"price":600,"sale_status":0,"nickname":""},{"id":908,"uid":1508,"points":10000,"point_type":2,"price":60,"sale_status":1,"nickname":""},{"id":880,"uid":1581,"points":1000,"point_type":2,"price":6,"sale_status":1,"nickname":""},{"id":824,"uid":9,"points":1000,"point_type":2,"price":6,"sale_status":0,"nickname":""}]
         * pagination : {"page":1,"pagecount":10,"total":7}
         */

        public List<DataList> list;
        /**
         * Pagination is a separate model; the sample shows page 1, pagecount 10 and total 7 for a
         * seven-entry list.
         */
        public Pagination pagination;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataList {
        /**
         * id : 959
         * uid : 1618
         * points : 58000
         * point_type : 2
         * price : 348
         * sale_status : 0
         * nickname :
         */

        public int id;
        public int uid;
        public int points;
        /**
         * Renamed from point_type; the sample shows 2 for every entry.
         */
        @JsonProperty("point_type")
        public int pointType;
        /**
         * A double, so an integer JSON price such as 348 binds as 348.0, and fractional prices are
         * accepted too.
         */
        public double price;
        @JsonProperty("sale_status")
        public int saleStatus;
        /**
         * The sample sends empty nicknames, so expect an empty string rather than null.
         */
        public String nickname;
    }
}
