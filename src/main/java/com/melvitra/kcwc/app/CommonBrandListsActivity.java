/*
 * Hosts a BrandPickerView inside the brandsLayout container with no title bar. onCreate turns off
 * the title bar before setting the layout, and setUpViews binds the picker to the container and
 * starts loading brands. initAnimations prepares a pair of horizontal slide animations for this
 * screen.
 */
package com.melvitra.kcwc.app;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.see.BrandPickerView;
import com.melvitra.kcwc.view.FunctionView;

public class CommonBrandListsActivity extends BaseActivity {

    protected RelativeLayout brandsLayout;
    TranslateAnimation showAnimation, hideAnimation;
    private BrandPickerView panel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so no title bar is shown.
        this.isTitleBar = false;

        setContentView(R.layout.activity_common_brands);

    }

    @Override
    protected void titleBarCallback(ImageButton backbtn, FunctionView rtBtn,
            TextView title) {

    }

    @Override
    protected void setUpViews() {
        brandsLayout = (RelativeLayout) findViewById(R.id.brandsLayout);
        panel = new BrandPickerView();
        // The picker has to be bound to the container before loadBrands so that it has views to
        // fill.
        panel.bindViews(this.mContext, brandsLayout);
        panel.loadBrands();
    }
    
    private void initAnimations(){
        // Slides in from the right, starting one full view width to the right and ending in place,
        // over 500 ms.
        showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,1,
                Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,0
                );
        showAnimation.setDuration(500);
        
        // The reverse move, sliding out to the right by one view width over 500 ms.
        hideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,1,
                Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,0
                );
        hideAnimation.setDuration(500);
    }
}
