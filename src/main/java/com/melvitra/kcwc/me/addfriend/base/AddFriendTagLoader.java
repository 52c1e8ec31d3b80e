/*
 * Abstract page loader base whose subclasses must load results either from a list of tags or from
 * a typed keyword.
 */
package com.melvitra.kcwc.me.addfriend.base;

import com.melvitra.kcwc.mvp.model.Tag;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

public abstract class AddFriendTagLoader<T,B> extends ViewPageLoader<T,B> {

    public abstract void loadByTags(List<Tag> tags);

    public abstract void loadByKeyword(String keyword);

}
