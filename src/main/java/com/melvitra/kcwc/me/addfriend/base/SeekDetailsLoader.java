/*
 * Abstract page loader fixed to SeekDetailsBean.DataList and SeekDetailsBean.Data, with prepare
 * overridden to do nothing so subclasses need not.
 */
package com.melvitra.kcwc.me.addfriend.base;

import com.melvitra.kcwc.mvp.model.SeekDetailsBean;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

public abstract class SeekDetailsLoader extends ViewPageLoader<SeekDetailsBean.DataList,SeekDetailsBean.Data>{

    @Override
    public void prepare() {

    }
}
