/*
 * A RelativeLayout that gathers text and icon children created by its methods, placed by the right
 * and vertical-centre gravity set in init, because no RelativeLayout rules are set. Each add or
 * set call creates a new child and appends it without removing earlier ones, so calling setText
 * twice shows two labels. Icons all share one 20 dp square LayoutParams object made in init.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.BitmapUtils;

public class FunctionView extends RelativeLayout {

    RelativeLayout.LayoutParams iconParams;

    public FunctionView(Context context) {
        super( context );
        init();
    }

    public FunctionView(Context context, AttributeSet attrs) {
        super( context, attrs );
        init();
    }

    public FunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr );
        init();
    }

    private void init() {

        // Every constructor runs init, so the icon params exist before any image is added.
        iconParams = new RelativeLayout.LayoutParams( BitmapUtils.dip2px( getContext(), 20 ), BitmapUtils.dip2px( getContext(), 20 ) );
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    public void setTextResource(int textResource) {
        // Resolves the string resource and delegates, so the text gets the same styling as
        // setText(String).
        setText( getResources().getText( textResource ).toString() );
    }

    public void setText(String text) {
        TextView textView = new TextView( getContext() );
        textView.setText( text );
        // getColor takes a color resource id here; the size 14 is in scaled pixels and the padding
        // of 30 and 8 is in raw pixels.
        textView.setTextColor( getContext().getResources().getColor( R.color.text_color3 ) );
        textView.setTextSize( 14 );
        textView.setPadding( 30, 8, 30, 8 );
        addView( textView );
    }

    /**
     * Same styling as setText(String), but the color argument must be a color resource id, not a
     * packed color value.
     */
    public void addColoredText(String text, int color) {
        TextView textView = new TextView( getContext() );
        textView.setText( text );
        textView.setTextColor( getContext().getResources().getColor( color ) );
        textView.setTextSize( 14 );
        textView.setPadding( 30, 8, 30, 8 );
        addView( textView );
    }
    /**
     * Takes a string resource id and keeps the default text color.
     */
    public void setText(int text) {
        TextView textView = new TextView( getContext() );
        textView.setText( text );
        textView.setTextSize( 14 );
        textView.setPadding( 30, 8, 30, 8 );
        addView( textView );
    }

    /**
     * Returns the new view so the caller can restyle it; unlike the other helpers it has no bottom
     * padding.
     */
    public TextView addTextViewFromRes(int text, int color, int textSize) {
        TextView textView = new TextView( getContext() );
        textView.setText( text );
        textView.setTextSize( textSize );
       textView.setPadding( 30, 8, 30, 0 );
        textView.setTextColor(getResources().getColor(color));
        addView( textView );
        return textView;
    }


    /**
     * Sets no padding, unlike the other text helpers.
     */
    public TextView addTextViewWithColor(String text, int color, int textSize) {
        TextView textView = new TextView( getContext() );
        textView.setText( text );
        textView.setTextSize( textSize );
        textView.setTextColor(getResources().getColor(color));
        addView( textView );
        return textView;
    }


    public void setImageResource(int resId) {
        addImage( resId, ImageView.ScaleType.FIT_CENTER );
    }

    public void addImage(int resId, ImageView.ScaleType scaleType) {
        ImageView imageView = new ImageView( getContext() );
        imageView.setImageResource( resId );
        imageView.setScaleType( scaleType );
        addView( imageView, iconParams );
    }

    public void addImageWithTint(int resId, int filterColor) {
        addImageWithScaleAndTint( resId, ImageView.ScaleType.FIT_CENTER, filterColor );
    }

    public void addImageWithScaleAndTint(int resId, ImageView.ScaleType scaleType, int filterColor) {
        ImageView imageView = new ImageView( getContext() );
        imageView.setImageResource( resId );
        imageView.setScaleType( scaleType );
        // filterColor is a color value applied as a color filter, unlike the text helpers, which
        // take a color resource id.
        imageView.setColorFilter( filterColor );
        addView( imageView, iconParams );
    }
}
