package com.melvitra.kcwc.mvp.view;

/**
 * ProjectName:创建易拉宝管理
 */
public interface RedpackPositionView extends WrapView {


}
