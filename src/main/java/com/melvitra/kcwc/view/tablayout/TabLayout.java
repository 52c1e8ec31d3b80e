package com.melvitra.kcwc.view.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app's tab strip: the support library's TabLayout (tabs, selection, ViewPager sync), plus the
 * short-named calls some screens use: a(ViewPager, boolean) = setupWithViewPager, c() =
 * removeAllTabs, b() = newTab, a(f) = addTab, a(int) = getTabAt, a(c_2) =
 * addOnTabSelectedListener, with f wrapping a Tab and c_2 a selection listener.
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void a(ViewPager viewPager, boolean autoRefresh) {
        setupWithViewPager(viewPager, autoRefresh);
    }

    public void c() {
        removeAllTabs();
    }

    public f b() {
        return new f(newTab());
    }

    public void a(f tab) {
        addTab(tab.tab);
    }

    public f a(int index) {
        Tab tab = getTabAt(index);
        return tab == null ? null : new f(tab);
    }

    public void a(final c_2 listener) {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                listener.a(new f(tab));
            }

            @Override
            public void onTabUnselected(Tab tab) {
                listener.b(new f(tab));
            }

            @Override
            public void onTabReselected(Tab tab) {
                listener.c(new f(tab));
            }
        });
    }

    /** A tab: a(View) sets its custom view, b() returns it. */
    public static class f {
        final Tab tab;

        f(Tab tab) {
            this.tab = tab;
        }

        public f a(View view) {
            tab.setCustomView(view);
            return this;
        }

        public View b() {
            return tab.getCustomView();
        }
    }

    /** Selection listener: a = selected, b = unselected, c = reselected. */
    public interface c_2 {
        void a(f tab);

        void b(f tab);

        void c(f tab);
    }
}
