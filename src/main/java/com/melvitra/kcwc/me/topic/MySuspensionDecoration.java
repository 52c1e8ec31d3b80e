/*
 * Draws group header bars for a vertical RecyclerView. getItemOffsets reserves a band of
 * suspensionHeight above each item that starts a group, onDraw paints a bar into that band, and
 * onDrawOver paints a bar pinned to the top of the list for the first visible item's group. All
 * three callbacks turn a layout position into an index by subtracting offset, then read
 * suspensionList and userList at that same index. A group starts at index 0, or where an item's
 * tag differs from the previous item's tag. Only items whose isShowSuspension() returns true get a
 * bar, and onDrawOver requires a LinearLayoutManager.
 */
package com.melvitra.kcwc.me.topic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.melvitra.kcwc.mvp.model.User;

import java.util.List;

public class MySuspensionDecoration extends RecyclerView.ItemDecoration {

    private int bgColor = Color.parseColor("#FFDFDFDF");           //悬浮栏 背景色
    private int textColor = Color.parseColor("#FF999999");         //悬浮栏字体颜色
    /**
     * Group data read by index, one entry per data row; each entry's tag and show flag decide
     * where bars go and what text they carry.
     */
    private List<? extends com.mcxtzhang.indexlib.suspension.ISuspensionInterface> suspensionList;
    /**
     * Bar height in pixels, 30dp from the constructor unless setSuspensionHeight replaces it.
     */
    private int suspensionHeight;
    /**
     * Static, so it is shared by all instances; each constructor overwrites it with 16sp converted
     * to pixels.
     */
    private static int textSize;
    private Paint paint;
    /**
     * Scratch rectangle reused by getTextBounds so the text can be centred vertically without
     * allocating during drawing.
     */
    private Rect textRect;
    /**
     * Count of leading adapter positions with no entry in suspensionList; with offset 1, layout
     * position 1 maps to index 0.
     */
    private int offset = 0;

    /**
     * Read at the same index as suspensionList; the categroyNum at that index is drawn in
     * parentheses after the tag.
     */
    private List<User> userList;

    private LayoutInflater inflater;

    // 控制分类标题 动态
    public MySuspensionDecoration setSuspensionList(List<? extends com.mcxtzhang.indexlib.suspension.ISuspensionInterface> suspensionList) {
        // Only swaps the reference; nothing here triggers a redraw, so the new list takes effect
        // on the next layout and draw pass.
        this.suspensionList = suspensionList;
        return this;
    }


    public int getOffset() {
        return offset;
    }

    public MySuspensionDecoration setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public MySuspensionDecoration(Context context, List<? extends com.mcxtzhang.indexlib.suspension.ISuspensionInterface> suspensionList,List<User> users) {
        this.suspensionList = suspensionList;
        this.userList = users;  // 数据源
        paint = new Paint();
        textRect = new Rect();
        // Converts 30dp to pixels for the display density, e.g. 90px at density 3.0.
        suspensionHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        // Sp units also follow the user's font scale, not just density.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        inflater=LayoutInflater.from(context);
    }


    /**
     * 设置 悬浮栏 高度
     *
     * @param suspensionHeight
     */
    public MySuspensionDecoration setSuspensionHeight(int suspensionHeight) {
        this.suspensionHeight = suspensionHeight;
        return this;
    }

    /**
     * 设置 悬浮栏 背景色
     *
     * @param bgColor
     */
    public MySuspensionDecoration setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    /**
     * 设置 悬浮栏文字颜色
     *
     * @param textColor
     */
    public MySuspensionDecoration setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }


    /**
     * 设置 悬浮栏文字大小
     *
     * @param textSize
     */
    public MySuspensionDecoration setTextSize(int textSize) {
        // Only the paint changes, and the value is used directly as pixels, not converted from sp.
        paint.setTextSize(textSize);
        return this;
    }



    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //这里我们可以获取当前RecyclerView的一些状态值，比如子view，适配器，left值，right值 等等

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        //对当前屏幕上的所有的item进行遍历
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Layout position minus offset gives the index into suspensionList for this child.
            final int position = params.getViewLayoutPosition() - getOffset();
            //这一步很关键，因为adpater的数据可能还没有返回，所以adpater的数据大小为空的时候 ，我们是不应该去对item去做处理的
            if (suspensionList == null || suspensionList.isEmpty() || position > suspensionList.size() - 1 || position < 0) {
                continue;
            }


            // Uses the same group-start test as getItemOffsets, so a bar is drawn only where a gap
            // was reserved; tags A, A, B give bars at indices 0 and 2.
            if (suspensionList.get(position).isShowSuspension() && position > -1) {
                if (position == 0) {
                    //获取view的top值（即当前项目 子view的顶部开始位置）,这个坐标是相对于RecyclerView这个view的
                    drawSuspension(c, left, right, child, params, position);
                } else {
                    if (suspensionList.get(position).getSuspensionTag() != null &&
                            !suspensionList.get(position).getSuspensionTag().equals(suspensionList.get(position - 1).getSuspensionTag())) {
                        drawSuspension(c, left, right, child, params, position);
                    }
                }
            }
        }
    }

    /**
     * Fills the suspensionHeight band directly above the child's top margin, which is the gap
     * getItemOffsets reserved, then draws the label inside it.
     */
    private void drawSuspension(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        paint.setColor(bgColor);
        //通过这个方法得到矩形，这个矩形就是 最上端悬浮栏的容器
        c.drawRect(left, child.getTop() - params.topMargin - suspensionHeight, right,
                child.getTop() - params.topMargin, paint);
        paint.setColor(textColor);
        // Only the tag is measured, not the count, and only its height is used, to centre the text
        // vertically.
        paint.getTextBounds(suspensionList.get(position).getSuspensionTag(),
                0, suspensionList.get(position).getSuspensionTag().length(), textRect);
        //绘制文字
        c.drawText(suspensionList.get(position).getSuspensionTag()+"("+userList.get(position).categroyNum+")",
                child.getPaddingLeft(),
                child.getTop() - params.topMargin - (suspensionHeight / 2 - textRect.height() / 2), paint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // The first visible item's index decides which group label is pinned at the top.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition() - getOffset();
        //这一步很关键，因为adpater的数据可能还没有返回，所以adpater的数据大小为空的时候 ，我们是不应该去对item去做处理的
        if (suspensionList == null || suspensionList.isEmpty() || pos > suspensionList.size() - 1 || pos < 0) {
            return;
        }

        //绘制 屏幕顶部悬浮栏

        if (suspensionList.get(pos).isShowSuspension()) {
            String tag = suspensionList.get(pos).getSuspensionTag();
            String count="("+userList.get(pos).categroyNum+")";

            // Adds offset back to get the layout position and fetch that row's view, whose top and
            // height drive the push-up effect.
            View child = parent.findViewHolderForLayoutPosition(pos + getOffset()).itemView;
            boolean flag = false;
            if ((pos + 1) < suspensionList.size() && tag != null && !tag.equals(suspensionList.get(pos + 1).getSuspensionTag())) {//当前第一个可见项 与第二可见项的组别 名字不同
                Log.d("SuspensionDecoration", "onDrawOver() called with: c = [" + child.getTop());

                // The first row's bottom has risen above suspensionHeight, so the next group's bar
                // is entering the pinned band.
                if ((child.getHeight() + child.getTop()) < suspensionHeight) {//当前第一可见项接近顶部
                    c.save();//保存画布
                    flag = true;
                    // Shifts by bottom minus bar height, which is negative; a row bottom at 60px
                    // with a 90px bar moves the pinned bar up 30px.
                    c.translate(0, child.getHeight() + child.getTop() - suspensionHeight);//偏移画布，把悬浮栏往上推
                }
            }
            paint.setColor(bgColor);
            //绘制会在recyclerview最顶层，类似于一种悬浮的效果
            c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getRight() - parent.getPaddingRight(),//必须减去PaddingRight 不然在向左滑动的情况下 会把Padding填充掉
                    parent.getPaddingTop() + suspensionHeight, paint);
            paint.setColor(textColor);
            paint.getTextBounds(tag, 0, tag.length(), textRect);
            //绘制文字
            c.drawText(tag + count,
                    child.getPaddingLeft(),
                    parent.getPaddingTop() + suspensionHeight - (suspensionHeight / 2 - textRect.height() / 2), paint);

            // The restore is paired with the save above, so the translation does not leak into
            // later drawing.
            if(flag){
                c.restore();//恢复画布到之前保存的状态
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the same index mapping as onDraw, so reserved gaps and painted bars line up.
        final int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - getOffset();
        //这一步很关键，因为adpater的数据可能还没有返回，所以adpater的数据大小为空的时候 ，我们是不应该去对item去做处理的
        if (suspensionList == null || suspensionList.isEmpty() || position > suspensionList.size() - 1 || position < 0) {
            return;
        }
        com.mcxtzhang.indexlib.suspension.ISuspensionInterface groupInfo = suspensionList.get(position);
        if (groupInfo.isShowSuspension()) {
            if (position == 0) {//第一项必须显示悬浮栏
                // Only a top inset is set; items that are not group starts keep the zero insets
                // set by the superclass.
                outRect.set(0, suspensionHeight, 0, 0);
            } else {
                if (groupInfo.getSuspensionTag() != null && !groupInfo.getSuspensionTag().equals(suspensionList.get(position - 1).getSuspensionTag())) {//组名不同，需要留出悬浮栏高度
                    outRect.set(0, suspensionHeight, 0, 0);
                }
            }
        }
    }
}
