// Stand-in for SmartRefreshLayout 1.x's header.ClassicsHeader: the default refresh header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Shows no last-update time line, unlike the library's ClassicsHeader.
 */
public class ClassicsHeader extends InternalClassics<ClassicsHeader> {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
