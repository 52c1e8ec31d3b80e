package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderFellowDetailModel {

    public int offer_id; //: int 竞价id
    public int offer; //: int 报价 金额
    public String car_name; //: string 车名
    public int status; //: int 订单状态
    /**
     * An array here, unlike the single String to_id in NewMsgBean.
     */
    public String[] to_id; //: 举报和拉黑使用好友Id
    public int is_disturb; //: int 是否免打扰
    public int is_comment; //: int 是否评论
    /**
     * Uses the nested Saler from MyLovecarSalerModel, a separate class from MylovercarSalerModel.
     */
    public MyLovecarSalerModel.Saler sale; //销售顾问信息
    public String org_name; //:string 机构名称
    public String org_logo; //:string 机构图标
    public String org_adds; //:string 机构地址
    public int org_star; // int 机构评分
    public String brand_name; //:string 品牌名称
    public int org_id; //:int 机构id
    public String end_time; //选择的车的报价截止日期
    public int user_id; // int 商城顾问id
}
