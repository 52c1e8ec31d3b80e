/*
 * A ViewPager whose height follows each page's scale (height per unit of width), blending the
 * current and next page's scale during a swipe. The page-change listener stores the scroll
 * position and fraction and requests layout on every scroll step. onMeasure turns these into a
 * height and measures each non-decor child to that size. setPreView must supply the items before
 * the first measure, and setScrollable can switch touch handling off.
 */
package com.melvitra.kcwc.view.bannerview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * ViewPager 自适应高度(ImageView)
 */

public class AutoScaleViewPager extends ViewPager{
  /**
   * Swipe fraction toward the next page, from 0 up to but not including 1.
   */
  private float positionOffset;
  private int   currentPosition;
  private List<? extends ScalableItem> items;
  private int scaledHeight;
  private boolean scrollable = true;

  public AutoScaleViewPager(Context context) {
    super(context);
    initListeners();
  }

  public AutoScaleViewPager(Context context,AttributeSet attrs) {
    super(context,attrs);
    initListeners();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    // The last page has no next item, so only its own scale applies.
    if(currentPosition+1>=items.size()){
      scaledHeight = (int)(getMeasuredWidth() * items.get(currentPosition).getScale());      //计算缩放高度
    }else {
      float scale = items.get(currentPosition).getScale();
      float nextScale = items.get(currentPosition + 1).getScale();

      // This is a linear blend, e.g. width 1000, scale 0.5, next scale 0.75 and offset 0.4 give
      // 1000 × (0.5 + 0.25 × 0.4) = 600.
      scaledHeight = (int) (getMeasuredWidth()*(scale + (nextScale - scale)* positionOffset));
    }

    setMeasuredDimension(getMeasuredWidth(),scaledHeight);
    final int count = getChildCount();
    int measuredWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    for (int i = 0; i < count; ++i) {
      final View child = getChildAt(i);
      if (child.getVisibility() != GONE) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // Decor children keep the sizes from super.onMeasure.
        if (lp == null || !lp.isDecor) {
          final int widthSpec = MeasureSpec.makeMeasureSpec((measuredWidth *1),MeasureSpec.EXACTLY);
          final int heightSpec = MeasureSpec.makeMeasureSpec((scaledHeight *1),MeasureSpec.EXACTLY);
          child.measure(widthSpec, heightSpec);
        }
      }
    }

  }
  ViewPager.OnPageChangeListener pageChangeListener = new OnPageChangeListener(){

    @Override
    public void onPageScrolled(int i, float v, int i2) {
      positionOffset = v;
      currentPosition = i;
      // Triggers onMeasure again with the new offset, so the height changes smoothly during the
      // swipe.
      requestLayout();     // request measurement
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
  };


  private void initListeners() {
    addOnPageChangeListener(pageChangeListener);
  }

  public void setPreView(List<? extends ScalableItem> items) {
    this.items = items;

  }


  @Override
  public boolean onTouchEvent(MotionEvent ev){
    // With scrolling off, both touch methods return false, so the pager neither intercepts nor
    // consumes touches.
    return scrollable && super.onTouchEvent(ev);
  }
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev){
    return scrollable && super.onInterceptTouchEvent(ev);
  }
  /**
   * 是否允许滚动
   *
   * @param enabled  允许滚动(默认允许)
   */
  public void setScrollable(boolean enabled) {
    scrollable=enabled;
  }


  public interface ScalableItem{
    String getUrl();

    float getScale();
    int getWidth();
    int getHeight();
  }
}
