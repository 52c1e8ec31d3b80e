package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.pageloader.ViewPageLoader;

/**
 * ProjectName:个人中心活动报名页面
 */
public abstract class PersonalActivityView<T, B> extends ViewPageLoader<T, B>{

}
