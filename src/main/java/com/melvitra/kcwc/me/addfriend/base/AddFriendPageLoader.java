/*
 * Abstract ViewPageLoader base, keeping both type parameters open, that the add-friend page
 * loaders extend.
 */
package com.melvitra.kcwc.me.addfriend.base;

import com.melvitra.kcwc.pageloader.ViewPageLoader;

public abstract class AddFriendPageLoader<T,B> extends ViewPageLoader<T,B>{

}
