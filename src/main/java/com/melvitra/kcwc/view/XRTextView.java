/*
 * Subclasses AppCompatTextView without adding behaviour, so it can serve as a separate type in
 * layouts. The three constructors only forward to the matching superclass ones.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The text of a prize forward row.
 */
public class XRTextView extends AppCompatTextView {

    public XRTextView(Context context) {
        super(context);
    }

    public XRTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
