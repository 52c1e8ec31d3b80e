package com.melvitra.kcwc;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadows keep tabs in lists of their own and look the TabWidget up in
 * the Activity, so a FragmentTabHost inside a fragment (the main screen's five tabs) finds no
 * TabWidget and draws no tabs. These shadows replace them and let TabHost run its real code.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    /** The tab spec's real code (indicators and contents) runs too. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
