/*
 * Custom view that draws a funnel chart of stacked trapezoids, one per item, with the first item
 * at the top. Each stage's height is solved so that its area is the item's share of the whole
 * funnel's area. setData turns the items into stages, sums the total and requests layout. The
 * layout-change listener records the view size and runs layoutStages, which solves the heights and
 * lets each stage build its paths, paints and label anchors. onDraw then paints the stages in list
 * order, with leader lines and labels alternating between the left and right sides.
 */
package com.melvitra.kcwc.me.prizeforward.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FunnelView extends View {

    public interface FunnelItem {
        int getColor();
        CharSequence getLabel();
        float getValue();
    }

    /**
     * Horizontal inset per unit of height on each side of the funnel. Leader-line start points
     * also sit on a diagonal with this slope.
     */
    public float tan = 0.35f;
    private List<FunnelStage> stages = new ArrayList<>();
    private float offsetX;
    private float height;
    /**
     * total is an int, so += narrows each float value. For values 2.5 and 2.5, the total goes 0 →
     * 2 → 4.
     */
    private int total;
    float accumulated = 0f;
    /**
     * Sizes are given in sp and converted to pixels. The funnel spans from stageWidth to width
     * minus stageWidth. labelOffset is the length of each horizontal leader segment and the width
     * over which its text is centred.
     */
    private float stageWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 90f, getResources().getDisplayMetrics());
    private float gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, getResources().getDisplayMetrics());
    private float valueOffset = gap;
    private float labelOffset = stageWidth -gap ;

    public FunnelView(Context context) {
        this(context, null);
    }

    public FunnelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunnelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stages are laid out only from this listener, so the geometry set up by setData depends
        // on a layout pass following requestLayout.
        addOnLayoutChangeListener((v,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom)->onLayoutChange(v,left,top,right,bottom,oldLeft,oldTop,oldRight,oldBottom));
    }

    private void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        height = getHeight();
        // Width of the first stage's top edge, leaving stageWidth free on each side.
        offsetX = getWidth()- stageWidth*2;
        layoutStages();
    }

    public void setData(List<? extends FunnelItem> list) {
        this.stages = new ArrayList<>();
        total=0;
        for(FunnelItem item :list){
            stages.add(new FunnelStage(item));
            total+=item.getValue();
        }
        // A zero total becomes 1 so the ratio division is defined. Every ratio is then 0.
        if(total==0)//防止除0错误
            total++;
        requestLayout();
    }

    private void layoutStages() {
        // Label rows use equal slices of the height, independent of how tall each stage is.
        float deltaHeight = height / stages.size();
        for(int i=0;i<stages.size();i++){
            FunnelStage stage = stages.get(i);
            float ratio = stage.ratio = stage.value/total;
            if(i==0){
                stage.topWidth = offsetX;
            }else {
                FunnelStage prev = stages.get(i-1);
                // Stages share edges: each top edge is the previous stage's bottom edge.
                stage.topWidth = prev.bottomWidth;
            }
            //解一元二次方程求本段高度
            float b =-stage.topWidth/tan;
            float c = offsetX*ratio*height/tan-ratio*height*height;
            double left = (-b+Math.sqrt(b*b-4*c))/2;
            double right= (-b-Math.sqrt(b*b-4*c))/2;
            float deltaHeight2 = (float) left;
            // The larger root is tried first. The smaller root is used when the larger one is
            // negative or would push the running height past the view height.
            if(left<0||(accumulated+left)>height){
                deltaHeight2 = (float) right;
            }
            accumulated+=deltaHeight2;
            // Each stage's top-left corner is the previous stage's bottom-left point. The first
            // stage starts at (stageWidth, 0).
            PointF prevPoint = (i==0?new PointF(stageWidth,0):stages.get(i-1).points[3]);
            stage.layout(deltaHeight2,tan,prevPoint,i,deltaHeight,this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    for(FunnelStage stage:stages){
        stage.draw(canvas);
    }
    }


    /**
     * One trapezoid of the funnel, holding the item's colour, label and value. layout must run
     * before draw, because the paths, paints and anchors are only created there.
     */
    public static class FunnelStage implements FunnelItem{
        int color;
        private float height;
        private float topWidth;
        private float bottomWidth;
        private float inset;

        int index;
        private Path fillPath;
        private Paint fillPaint;
        private Paint strokePaint;
        private Path strokePath;
        private Paint textPaint;
        private float tanValue;
        float value;
        private float ratio;
        CharSequence label;
        /**
         * Corner order is top-left, top-right, bottom-right, bottom-left. The fill path walks them
         * in this order and closes back to the start.
         */
        PointF points[] = new PointF[4];
        PointF anchors[];
        float width;
        FunnelItem item;

        public FunnelStage(FunnelItem item) {
            this.item = item;
            setColor(item.getColor())
                    .setLabel(item.getLabel())
                    .setValue(item.getValue());
        }
        public FunnelStage(){}
        public FunnelStage setColor(int color ){
            this.color = color;
            return this;
        }
        public FunnelStage setValue(float value){
            this.value = value;
            return this;
        }
        public FunnelStage setLabel(CharSequence label) {
            this.label = label;
            return this;
        }


        private void layout(float height, float tan,PointF leftTop, int index, float deltaHeight, FunnelView funnelView) {
            this.height = height;
            this.tanValue = tan;
            width = funnelView.labelOffset;
            this.index = index;
            // Example: top 200, height 50 and tan 0.35 give a bottom of 200 − 35 = 165 and an
            // inset of 17.5 on each side.
            bottomWidth = topWidth - 2 * height * tan;
            inset = (topWidth - bottomWidth) / 2;
            //注意路径
            points[0] = leftTop;
            points[1] = new PointF(leftTop.x + topWidth, leftTop.y);
            points[2] = new PointF(leftTop.x + topWidth - inset, leftTop.y + height);
            points[3] = new PointF(leftTop.x + inset, leftTop.y + height);
            fillPath = new Path();
            for (int i=0;i<points.length;i++){
                if(i==0){
                    fillPath.moveTo(points[0].x,points[0].y);
                }else {
                    fillPath.lineTo(points[i].x,points[i].y);
                }
            }
            fillPath.close();
            fillPaint = new Paint();
            fillPaint.setColor(color);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setDither(true);
            fillPaint.setAntiAlias(true);
            strokePaint =new Paint();
            strokePaint.setColor(0xffc0c0c0);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setDither(true);
            strokePaint.setAntiAlias(true);
            textPaint = new Paint();
            textPaint.setColor(color);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, funnelView.getResources().getDisplayMetrics()));
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The vertical centre of this stage's label slice. For example, index 1 with
            // deltaHeight 100 gives 150.
            float deltaY = (index + 0.5f) * deltaHeight;
            PointF startPoint;
            PointF anchorPoint;
            PointF labelPoint;
            // Even stages put their leader on the left: it starts at x = tan·deltaY, runs right by
            // labelOffset, then goes to the midpoint of the stage's left edge moved inward by
            // valueOffset. Odd stages mirror this from the right side.
            if(index%2 ==0) {
                startPoint = new PointF(tan * deltaY, deltaY);
                anchorPoint =  new PointF(startPoint.x + funnelView.labelOffset, deltaY);
                labelPoint = new PointF((points[0].x+points[3].x)/2+funnelView.valueOffset, (points[1].y+points[2].y)/2);
            }else {
                startPoint = new PointF(funnelView.getWidth()-tan *deltaY,deltaY);
                anchorPoint = new PointF(startPoint.x-funnelView.labelOffset,deltaY);
                labelPoint = new PointF((points[1].x+points[2].x)/2-funnelView.valueOffset,(points[1].y+points[2].y)/2);
            }
            strokePath = new Path();
            strokePath.moveTo(startPoint.x, startPoint.y);
            strokePath.lineTo(anchorPoint.x, anchorPoint.y);
            strokePath.lineTo(labelPoint.x,labelPoint.y);
            anchors= new PointF[]{startPoint, anchorPoint,labelPoint};
        }

        private void draw(Canvas canvas) {
            canvas.drawPath(fillPath,fillPaint);
            canvas.drawPath(strokePath,strokePaint);
            // The circle has a radius of 3 pixels and marks where the leader starts.
            canvas.drawCircle(anchors[0].x,anchors[0].y,3,strokePaint);
            PointF drawLabel = anchors[0];
            if(index%2!=0){
                drawLabel=anchors[1];
            }
            // Both sides centre the text over the horizontal leader segment: the label sits 20px
            // above it and the value one text size below. The value is cast to int, so 12.9 is
            // shown as 12.
            canvas.drawText(label.toString(),drawLabel.x+width/2,drawLabel.y-20,textPaint);
            canvas.drawText(""+(int)value,drawLabel.x+width/2,drawLabel.y+textPaint.getTextSize(),textPaint);
        }
        @Override
        public int getColor() {
            return color;
        }

        @Override
        public CharSequence getLabel() {
            return label;
        }

        @Override
        public float getValue() {
            return value;
        }
    }
    public void setTan(float tan) {
        this.tan = tan;
    }

}
