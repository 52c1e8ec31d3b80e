package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.pageloader.ViewPageLoader;

/**
 * ProjectName:个人中心 申请过的商品领取页面
 */
public abstract class PersonalSaleGoodsView<T, B> extends ViewPageLoader<T, B>{

}
