/*
 * Jackson target for one red packet's full settings and status; every field maps to the JSON key
 * of the same name, and unknown keys are skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 红包详情模型
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RedpackeDetail
{


    public int id;


    public int event_id;

    public String name;

    public int type;

    public int redpack_count;

    public int send_type;

    /**
     * total_money and warning_money are strings, while total_money_all is a double, so compare
     * them only after converting.
     */
    public String total_money;

    public int is_on;

    public int is_send_msg;

    public String warning_mobile;

    public String warning_money;

    public int area_type;

    /**
     * area_ids is a single string rather than a list.
     */
    public String area_ids;

    public String welcome_word;

    public String rules;

    public int qrcode_type;

    public String logo;

    public int diameter;

    public int is_need_sign;

    public String sign_question;

    public String copyright;

    public String redpack_tips;

    public String end_time_max;

    public int create_by;

    public String create_name;

    public int record_id;

    public String from_name;

    public double total_money_all;

    public String vehicle_type;

    public int times;

    public int create_oid;

    public int update_by;

    public int is_del;

    public String update_time;

    public String create_time;

    public int status;

    //参数：0 未知状态 1 微信灰色 2微信绿色 3微信白色 4微信蓝色 5支付宝提示语
    public int act_type;

    /**
     * check_status and check_fail_reason also appear on RedpackManageListModel.RedpackItem.
     */
    public int check_status;

    public String check_fail_reason;

    public int can_del;

    public int is_follow;                 //是否关注当前用户 1关注 0 不关注

}
