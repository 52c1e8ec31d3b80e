/*
 * Shows up to nine image URLs as a grid of square cells. setImagesData or setImagesDataWithWidthDp
 * picks rows and columns from the URL count, adds or removes CustomImageView children to match,
 * and stores the list. It then calls layoutChildren, which sets this view's height from the row
 * count, loads each URL through Glide at cell size and places each child. onLayout is empty, so
 * children are placed only when data is set. A tap reports the child's id, which equals its index,
 * to the listener.
 */
package com.melvitra.kcwc.view.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.DensityUtil2;

import java.util.List;

public class NineGridlayout extends ViewGroup {
    /**
     * Pixel gap between cells, both across and down; setGap takes effect only at the next data
     * call.
     */
    private int gap       = 5;
    /**
     * Total grid width in pixels. It is screen width minus 46dp, or minus widthDp for three-row
     * grids.
     */
    private int itemWidth;
    private Context                 context;
    /**
     * Null until the first non-empty list arrives, which decides whether children are built from
     * scratch or adjusted by the count difference.
     */
    private List<String>            imageUrls;
    private OnItemClickListener      itemClickListener;
    private int                      columns;
    private int                      rows;

    public NineGridlayout(Context context) {
        super(context);
        this.context=context;
        itemWidth= (DensityUtil2.getScreenWidth(this.context) - DensityUtil2.dp2px(this.context,46.0F));
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        itemWidth= (DensityUtil2.getScreenWidth(this.context) - DensityUtil2.dp2px(this.context,46.0F));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Left empty on purpose: placement happens in layoutChildren, so a normal layout pass does not
     * move children.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    /**
     * 设置子控件布局
     */
    private void layoutChildren(){
        int childCount = imageUrls.size();
        // Always splits the width into three cells and two gaps, even for one or two columns; e.g.
        // itemWidth 942 gives (942 - 10) / 3 = 310.
        int itemSize = (itemWidth - gap * 2) / 3;

        // getLayoutParams returns null if the view has no params yet, and the next line then
        // throws, so data must be set after the view has layout params.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // For example, 2 rows, itemSize 310 and gap 5 give a height of 625.
        layoutParams.height = rows * itemSize + (rows - 1) * gap;
        setLayoutParams(layoutParams);


        for (int i = 0; i < childCount; i++) {
            // Relies on every child being a CustomImageView, with at least as many children as
            // URLs, which the data setters ensure.
            CustomImageView childView = ((CustomImageView) getChildAt(i));


            childView.setImageUrl(imageUrls.get(i));
            Glide.with(context).load(ImageUrlUtil.formatImageUrl(imageUrls.get(i))).override(itemSize,itemSize).into(childView);

            int []position=getGridPosition(i);

            // Index 4 with 3 columns maps to row 1, column 1, giving left = top = 315 when
            // itemSize is 310.
            int childLeft = (itemSize + gap) * (position[1]);
            int childTop = (itemSize + gap) * (position[0]);
            int childRight = childLeft + itemSize;
            int childBottom = childTop + itemSize;
            childView.layout(childLeft, childTop, childRight, childBottom);
        }
    }

    /**
     * 获取当前格子的位置
     * @return [0]:row; [1]columns
     */
    private int []getGridPosition(int i){
        // The break leaves only the inner loop, but no other cell can match; an index at or beyond
        // rows × columns keeps {0, 0}.
        int []position={0,0};
         for (int j = 0; j <rows ; j++) {
             for (int k = 0; k <columns ; k++) {
                 if((j*columns+k)==i){
                     position[0]=j;
                     position[1]=k;
                     break;
                 }
             }
         }
        return position;
    }

    /**
     * 获取格子间隔
     */
    public int getGap() {
        return gap;
    }

    /**
     * 设置格子间隔
     */
    public void setGap(int gap) {
        this.gap = gap;
    }

    /**
     * 填充图片数据
     */
    public void setImagesData(List<String> imageUrls){
        // A null or empty list leaves the existing children and the stored list untouched.
        if (imageUrls==null||imageUrls.isEmpty()){
            return;
        }
        int length=imageUrls.size();
        updateGridSize(length);

        if (this.imageUrls ==null){
            // On the first call, child ids are set to their index so the click handler can report
            // the position.
            for (int i = 0 ; i<imageUrls.size() ;i++){
                CustomImageView imageView=createImageView();
                imageView.setId(i);

                addView(imageView,generateDefaultLayoutParams());
            }
        }else{
            int oldLength = this.imageUrls.size();
            int newLength= imageUrls.size();
            // Existing children are reused and reloaded; only the trailing surplus is removed, or
            // the shortfall appended.
            if (oldLength>newLength){
                removeViews(newLength,oldLength-newLength);
            }else if(oldLength<newLength){
                    for (int i = 0; i < newLength - oldLength; i++) {
                        CustomImageView iv = createImageView();
                        iv.setId(oldLength + i);
                        addView(iv, generateDefaultLayoutParams());
                    }
                }
            }
        this.imageUrls=imageUrls;
        layoutChildren();
    }

    /**
     * 填充图片数据
     *   @param widthDp 三行时从屏幕宽度中减去的dp值
     */
    public void setImagesDataWithWidthDp(List<String> imageUrls,int widthDp){
        if (imageUrls==null||imageUrls.isEmpty()){
            return;
        }
        int length=imageUrls.size();
        updateGridSize(length);

        // Only grids of seven or more items (three rows) use widthDp. The new itemWidth stays in
        // place for later setImagesData calls.
        if(rows<3){
            itemWidth= (DensityUtil2.getScreenWidth(context)-DensityUtil2.dp2px(context,46.0F));
        }else {
            itemWidth= (DensityUtil2.getScreenWidth(context)-DensityUtil2.dp2px(context,widthDp));
        }

        if (this.imageUrls ==null){
            for (int i = 0 ; i<imageUrls.size() ;i++){
                CustomImageView imageView=createImageView();
                imageView.setId(i);

                addView(imageView,generateDefaultLayoutParams());
            }
        }else{
            int oldLength = this.imageUrls.size();
            int newLength= imageUrls.size();
            if (oldLength>newLength){
                removeViews(newLength,oldLength-newLength);
            }else if(oldLength<newLength){
                for (int i = 0; i < newLength - oldLength; i++) {
                    CustomImageView iv = createImageView();
                    iv.setId(oldLength + i);
                    addView(iv, generateDefaultLayoutParams());
                }
            }
        }
        this.imageUrls=imageUrls;
        layoutChildren();
    }


    /**
     * 根据条目数设置布局方式
     */
    private void updateGridSize(int length) {
        // 1–3 items give one row of that many columns; 4 gives 2×2; 5–6 give 2×3; 7 or more give
        // 3×3.
        if (length<=3){
            rows=1;
            columns=length;
        }else if(length<=6){
            rows=2;
            columns=3;
            if(length==4){
                columns=2;
            }

        }else{
            columns=3;
            rows=3;
        }
    }

    /**
     * 创建ImageView对象
     */
    private CustomImageView createImageView() {
        CustomImageView iv = new CustomImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The id was set to the child's index at creation, so it is the grid position.
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(v.getId());
                }

            }
        });
        // A fixed background fills the cell until Glide delivers the image.
        iv.setBackgroundColor(Color.parseColor("#f5f5f5"));
        return iv;
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener; passing null stops click reporting.
     */
    public void setOnItemClickListerer(OnItemClickListener clickListener){
        itemClickListener=clickListener;
    }
}
