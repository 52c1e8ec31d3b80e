/*
 * Custom LinearLayout that fills the top of an unopened red packet with one of two layouts, chosen
 * by whether the packet needs a password. Every constructor runs init, which makes the view full
 * width and as tall as its content; inflateLayout then adds the chosen layout as a child.
 */
package com.melvitra.kcwc.redpacknew.open;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public class RedpackOnePwdView extends LinearLayout {
    
    private Context          context;
    private Resources        resources;
    
    public RedpackOnePwdView(Context context) {
        super(context);
        init(context);
    }
    
    public RedpackOnePwdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public RedpackOnePwdView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    public void init(Context context) {
        this.context = context;
        resources = context.getResources();
        LayoutParams params = new LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }
    
    /**
     * 1、判断：是否需要输入口令<br/>
     * 2、如果是，则：加载顶部带数字密码输入框的红包top view <br/>
     * 3、如果否，则：加载顶部只带开启按钮的 红包top view <br/>
     * 
     * @param bean
     */
    public void inflateLayout(RedpackUnopenBean bean) {
        // Only the value 1 selects the password layout; any other value falls to the open-button
        // layout. Inflating with this view as root attaches the layout, so a second call adds a
        // second copy rather than replacing the first.
        if (bean.isNeedPwd == 1) {//顶部口令输入
            LayoutInflater.from(getContext()).inflate(
                    R.layout.fragment_redpackone_pwdtop, this);
        }
        else {//顶部开启按钮
            LayoutInflater.from(getContext()).inflate(
                    R.layout.fragment_redpackone_open, this);
        }
    }
}
