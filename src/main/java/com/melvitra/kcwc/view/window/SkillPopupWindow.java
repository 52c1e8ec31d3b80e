/*
 * Bottom popup for entering a recruited skill name and an optional count. createContentView
 * inflates and binds the views that the show methods use. Confirm requires a name that is not
 * blank and is at least two characters. On success it clears both fields before passing the
 * captured texts to the Callback, so reopening the same instance starts empty. Cancel reports
 * onCancel, and the bottom area only closes. Showing at the bottom focuses the name field and
 * raises the keyboard.
 */
package com.melvitra.kcwc.view.window;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.BottomPushPopupWindow;

/**
 * 招募技能弹框
 */

public class SkillPopupWindow extends BottomPushPopupWindow<Void>
{

    private View      rootView;
    private EditText  contentInput;
    private EditText  countInput;
    public TextView   titleView;
    private Resources resources;
    Callback          listener;
    /**
     * Stored by the three-argument constructor; unlike the sign-up windows, it is never written
     * into the name field.
     */
    String            text;

    public interface Callback
    {

        /**
         * content is a name of two or more non-blank characters; count is passed through unchecked
         * and may be empty.
         */
        void onConfirm( String content,String count );


        void onCancel();
    }

    public SkillPopupWindow(Context c ,String text, Callback listener )
    {
        super( c, null );
        this.listener = listener;
        this.text = text;
    }

    public SkillPopupWindow( Context c , Callback listener )
    {
        super( c, null );
        this.listener = listener;
    }

    @Override
    protected View createContentView( Void data )
    {
        resources = context.getResources();
        rootView = View.inflate( context, R.layout.window_skill, null );

        setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED );
        setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
        setContentView( rootView );
        setOutsideTouchable( true );
        // The background lets outside touches close the focusable window.
        setBackgroundDrawable( new BitmapDrawable() );
        setFocusable( true );
        setAnimationStyle( R.style.popwin_anim_style );

        contentInput = (EditText) rootView.findViewById( R.id.edtext );
        countInput = (EditText) rootView.findViewById( R.id.numTv );
        titleView = (TextView) rootView.findViewById( R.id.title );
        // Closes without any callback.
        rootView.findViewById( R.id.popwin_supplier_list_bottom ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                dismiss();
            }
        } );
        rootView.findViewById( R.id.cancel ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // Requires a non-null listener.
                listener.onCancel();
                dismiss();
            }
        } );
        rootView.findViewById( R.id.confirm ).setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                String countStr = countInput.getText().toString();
                String contentStr = contentInput.getText().toString();
                // The blank check runs first, so "   " gets the empty-name toast rather than the
                // length toast. A single character such as "a" gets the 2–10 character toast, and
                // the window stays open in both cases.
                if (HtmlFontUtil.isBlankText( contentStr )) {
                    ToastUtil.showToast(context,"招募技能名称不能为空");
                } else if (contentStr.length() < 2) {
                    ToastUtil.showToast(context,"请2-10字");
                } else {
                    // Clearing happens after contentStr and countStr were read, so the listener
                    // still receives what the user typed.
                    contentInput.setText( "" );
                    countInput.setText( "" );
                    listener.onConfirm( contentStr, countStr );
                    dismiss();
                }
            }
        } );
        return rootView;

    }

    @Override
    public void showAtBottom( Activity mContext )
    {
        showAtLocation( mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0 );
        // The name field gets focus here, whereas the sign-up windows focus the count.
        contentInput.requestFocus();
        ToastUtil.showSoftKeyboard( context );
    }

    /**
     * For example, a 1920 px screen with an anchor whose visible bottom is at 600 px gives a
     * height of 1320 on API 24 and later.
     */
    public void showAsDropDownFitScreen( View anchor )
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect( visibleFrame );
            final int visibleHeight = visibleFrame.bottom;
            final int contentHeight = anchor.getResources().getDisplayMetrics().heightPixels - visibleHeight;
            setHeight( contentHeight );
        }
        // The window drops 2 px below the anchor.
        super.showAsDropDown( anchor, 0, 2 );

    }
}
