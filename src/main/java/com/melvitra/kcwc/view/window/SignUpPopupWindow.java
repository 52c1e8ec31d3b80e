/*
 * Bottom popup for signing up, with two editable fields for a name and a head count.
 * createContentView inflates the layout, binds the fields and wires the buttons, and the
 * constructors and show methods depend on those bindings. Confirm hands both texts to the Callback
 * once the count is non-empty. Cancel reports onCancel before closing, while the bottom area
 * closes silently. The window can be pinned to the bottom of an activity or dropped under an
 * anchor view, with its height fitted to the space left below the anchor.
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
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.BottomPushPopupWindow;

/**
 * 报名弹框
 */

public class SignUpPopupWindow extends BottomPushPopupWindow<Void>
{

    private View      rootView;
    private EditText  contentInput;
    private EditText  countInput;
    public TextView   titleView;
    private Resources resources;
    Callback          listener;
    /**
     * Initial name from the three-argument constructor, copied into contentInput when the window
     * is built.
     */
    String            text;

    public interface Callback
    {

        /**
         * content is the typed name and may be empty; count has passed TextUtil.isValidText.
         */
        void onConfirm( String content,String count );


        void onCancel();
    }

    /**
     * contentInput must be bound by the time the superclass constructor returns, since the initial
     * name is written into it right after.
     */
    public SignUpPopupWindow( Context c ,String text, Callback listener )
    {
        super( c, null );
        this.listener = listener;
        this.text = text;
        contentInput.setText( text );
    }

    public SignUpPopupWindow( Context c , Callback listener )
    {
        super( c, null );
        this.listener = listener;
    }

    @Override
    protected View createContentView( Void data )
    {
        resources = context.getResources();
        rootView = View.inflate( context, R.layout.window_sign_up, null );

        setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED );
        setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
        setContentView( rootView );
        setOutsideTouchable( true );
        // The background lets outside touches dismiss the window while it is focusable and
        // outside-touchable.
        setBackgroundDrawable( new BitmapDrawable() );
        setFocusable( true );
        setAnimationStyle( R.style.popwin_anim_style );

        contentInput = (EditText) rootView.findViewById( R.id.edtext );
        countInput = (EditText) rootView.findViewById( R.id.numTv );
        titleView = (TextView) rootView.findViewById( R.id.title );
        // Dismisses without notifying the listener.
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
                // The listener is called without a null check, so it must be set.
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
                // Only the count decides. An empty count keeps the window open and shows a toast
                // saying the number cannot be empty.
                if (TextUtil.isValidText( countStr )) {
                    listener.onConfirm( contentStr, countStr );
                    dismiss();
                } else {
                    ToastUtil.showToast( context, "报名人数不能为空" );
                }
                }
        } );
        return rootView;

    }

    @Override
    public void showAtBottom( Activity mContext )
    {
        showAtLocation( mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0 );
        // The count field gets focus before the keyboard is requested, so typing goes there first.
        countInput.requestFocus();
        ToastUtil.showSoftKeyboard( context );
    }

    /**
     * On API 24 and later, the height is the screen height minus the anchor's visible bottom. For
     * example, 1920 − 400 gives 1520 px.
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
        // Offsets the window 2 px downward from the anchor.
        super.showAsDropDown( anchor, 0, 2 );

    }
}
