/*
 * Top section of an unopened red packet: bindBean inflates either the password layout or the
 * open-button layout into this view, then fills in the issuer name, welcome text and logo. A tap
 * on the open logo is passed on as event R.id.openlogo to the callback set through
 * setOnEventCallback, which is how the hosting fragment learns that the user wants to open the
 * packet.
 */
package com.melvitra.kcwc.redpacknew.open;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class RedpackOneTopView extends LinearLayout
        implements View.OnClickListener, BaseRVAdapter.EventCallbackHost {
    
    private BaseRVAdapter.EventCallback eventCallback;
    
    private Context context;
    private Resources resources;
    private SimpleDraweeView logoView;
    private TextView orgNameView;
    private TextView welcomeView;
    
    public RedpackOneTopView(Context context) {
        super(context);
        init(context);
    }
    
    public RedpackOneTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public RedpackOneTopView(Context context, @Nullable AttributeSet attrs,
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
    public void bindBean(RedpackUnopenBean bean) {
        if (bean.isNeedPwd == 1) {// 顶部口令输入
            LayoutInflater.from(getContext()).inflate(
                    R.layout.fragment_redpackone_pwdtop, this);
        }
        else {// 顶部开启按钮
            LayoutInflater.from(getContext()).inflate(
                    R.layout.fragment_redpackone_open, this);
            // Only the open-button layout gets a click listener, so the callback can fire only in
            // that mode.
            findViewById(R.id.openlogo).setOnClickListener(this);
            
        }
        /**
         * 找到相应的view：orgNameView,welcomeView,logoView，并设置值
         */
        orgNameView = (TextView) findViewById(R.id.org_name);
        // Like the org_name lookup above, these run after either branch, so both layouts must
        // contain org_name, welcome_screen and logo views.
        welcomeView = (TextView) findViewById(R.id.welcome_screen);
        // For orgName ABC the text reads 恭喜您获得"ABC"发放的红包.
        orgNameView.setText("恭喜您获得\"" + bean.orgName + "\"发放的红包");
        welcomeView.setText(bean.welcomeScreen);
        
        logoView = (SimpleDraweeView) findViewById(R.id.logo);
        // The logo URL goes through ImageUrlUtil.getResizedUrl with 120 by 120 before loading.
        logoView.setImageURI(ImageUrlUtil.getResizedUrl(bean.logo, 120, 120));
    }
    
    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback c) {
        this.eventCallback = c;
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.openlogo) {
            // eventCallback is not checked for null, so setOnEventCallback must be called before
            // the logo can be tapped.
            eventCallback.onEvent(R.id.openlogo);
            return;
        }
        
    }
}
