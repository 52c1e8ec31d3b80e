package com.melvitra.kcwc.mvp.model;

/***
 * type_show:
 "appearance_color_name": "白色",
 "appearance_color_value": "",
 "appearance_img": "",
 "car_id": 54,
 "factory_id": 1,
 "id": 0,
 "interior_color_name": "白色",
 "interior_color_value": "",
 "interior_img": "",
 "is_modify_config": "",
 "series_id": 150,
 "vehicle_type": "",
 "type_show": [
 {
 "create_time": "1713-10-10",
 "id": 54,
 "name": "16款 VOLT标准型",
 "price_level": "29.98-30.58万",
 "series_id": 150,
 "status": 0
 }
 ],
 "type_exist": []
 */
public class StoreBelowUpBean {
    /**
     * Every field is a String, even ids that are numbers in the sample above, such as car_id 54
     * and series_id 150.
     */
    public String factoryId;
    public String seriesId;
    public String carId;
    public String id;
    public String carName;
    public String appearanceColorName;
    public String appearanceColorValue;
    public String appearanceImg;
    public String interiorColorName;
    public String interiorColorValue;
    public String interiorImg;
    public String typeShow;
    public String typeExist;
    /**
     * vehicle_type keeps the snake_case key name, unlike the camelCase fields above it.
     */
    public String vehicle_type;//车辆类型
    public String series_name;//车系名称

    //以下是较是车展下架的实体类

    public String hallId;//展会ID
    public String status;//车展状态
    public String boothId;//展位ID
    public String diffConf; //个性化配置: type diff_conf
    public String product_id;//车型ID
    public String eventId;//车展ID
    public String latitude;//纬度
    public String longitude;//经度
    public String address;//地址
}
