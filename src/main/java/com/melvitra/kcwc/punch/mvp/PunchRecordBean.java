/*
 * Jackson model of a punch record page, holding totals, record items that each embed a user, and
 * related organisations. Unknown JSON keys are ignored, and @Keep preserves member names for
 * reflection-based mapping.
 */
package com.melvitra.kcwc.punch.mvp;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class PunchRecordBean {

    public int org_id;
    /**
     * PunchRecordParamBuilder overwrites bookId after parsing with the book id it sent.
     */
    public String punch_num,total_amount,time,bookId;
    public ArrayList<RecordItem> record_lists;

    public ArrayList<PunchcostBean.OrgBean> org_lists;


    @Keep @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RecordItem {
        public int id,merchant_id,org_id,user_id,lottery_id,lottery_num;
        public UserInfoBean user_info;
        public String amount,lottery_name,title,nickName;
        /**
         * Read from the JSON key create_time.
         */
        @JsonProperty("create_time")
        public String time;

    }

    @Keep @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserInfoBean {
        public int id,sex,age,is_vip,is_master,is_model,is_doyen;
        public String username,nickname,avatar,tel;
    }

}
