package com.melvitra.kcwc.mvp.model;

/**
 * 搜素页面的车系车型车辆选择，更改返回类型事件
 */
public class CarLimitChangeEvent {
    /**
     * Package-private and without an accessor. Only code in this package can read or set it.
     */
    boolean isChange; // 是否改变了限制 isChange
}
