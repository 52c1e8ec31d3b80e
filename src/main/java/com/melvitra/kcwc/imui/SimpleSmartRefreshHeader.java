/*
 * Provides a pull-to-refresh header built on the library's classic header base, whose progress
 * indicator is replaced with a grey drawable.
 */
package com.melvitra.kcwc.imui;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class SimpleSmartRefreshHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    public SimpleSmartRefreshHeader(Context context) {
        this(context, null);
    }

    public SimpleSmartRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass a null attribute set and a zero style to this one. The new
     * drawable replaces the default one and is tinted 0xff666666 before the progress view shows
     * it.
     */
    public SimpleSmartRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgressDrawable = new com.scwang.smartrefresh.layout.internal.ProgressDrawable();
        mProgressDrawable.setColor(0xff666666);
        mProgressView.setImageDrawable(mProgressDrawable);
    }
}
