/*
 * Fills text views with "外观"/"内饰" labels followed by the values wrapped in a coloured font tag and
 * rendered through Html.fromHtml, and hides a view when there is nothing to show. bindColorImage
 * splits a comma-separated colour string into a 15×15 gradient swatch.
 */
package com.melvitra.kcwc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

/**
 *  概   述：
 */
public class ViewBindUtil {
    public static void bindAppearanceAndInterior(View relParams, TextView contentTv, String appearance, String interior) {
        StringBuilder sb =  new StringBuilder("");
        // The container is hidden only when both values are blank; if just one is present, only
        // that part is appended.
        if(HtmlFontUtil.isBlankText(appearance) && HtmlFontUtil.isBlankText(interior)){
            relParams.setVisibility(View.GONE);
        }else{
            relParams.setVisibility(View.VISIBLE);
        }

        if (!HtmlFontUtil.isBlankText(appearance)) {
            sb.append("外观: "+"<font color=\"#323539\">" + appearance + "</font>\t\t");
        }

        if (!HtmlFontUtil.isBlankText(interior)) {
            sb.append(" 内饰: "+"<font color=\"#323539\">" + interior + "</font>");
        }
        // The text is set even when the container is hidden; an empty builder gives empty text.
        contentTv.setText(Html.fromHtml(sb.toString()));
    }

    public static void bindAppearance(TextView contentTv, String appearance) {
        StringBuilder sb =  new StringBuilder("");
        if(HtmlFontUtil.isBlankText(appearance)){
            contentTv.setVisibility(View.GONE);
        }else{
            contentTv.setVisibility(View.VISIBLE);
        }

        if (!HtmlFontUtil.isBlankText(appearance)) {
            sb.append("外观: "+"<font color=\"#323539\">" + appearance + "</font>");
        }
        contentTv.setText(Html.fromHtml(sb.toString()));
    }

    public static void bindColorImage(Context context,ImageView colorImage, String color){
        if(HtmlFontUtil.isBlankText(color)){
            // INVISIBLE, not GONE, so the image keeps its space in the layout.
            colorImage.setVisibility(View.INVISIBLE);
            return;
        }
        colorImage.setVisibility(View.VISIBLE);

        // For example, "a,b" gives two entries. The swatch size, fallback colour resource and last
        // argument are passed to BitmapUtils as they are.
        String[] colors = color.split(",");
        int w = 15;
        int h = 15;

        Bitmap bitmap = BitmapUtils.createGradientBitmapOrDefault(context,colors,w,h,R.color.style_bg4,1);
        colorImage.setImageBitmap(bitmap);
    }

}
