/*
 * Shows a titleless dialog whose two text labels are animated shortly after it appears. onStart
 * posts message 1 to a main-looper Handler after 1000 ms. Message 1 runs startZanAnimation on both
 * labels, and each of those calls posts message 2 after 100 ms to make both labels visible. The
 * close icon, save and no-save controls report to a RefreshListener, and only the close icon
 * dismisses the dialog.
 */
package com.melvitra.kcwc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.logger.Logger;

public class CarfriendZanDialog extends Dialog implements View.OnClickListener{

    private TextView saveButton;
    private TextView noSaveButton;
    private ImageView closeButton;
    private TextView personalSetText;
    private TextView friendSetText;
    /**
     * May be null; clicks then do nothing except the close icon dismissing the dialog.
     */
    private RefreshListener listener;


    /**
     * Bound to the main looper, so the animation and visibility changes run on the UI thread.
     * Returning false still lets Handler.handleMessage run, which does nothing in the base class.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Logger.d("------handleMessage----");
            if(msg.what==1){
                startZanAnimation(personalSetText,100);
                startZanAnimation(friendSetText,100);
                Logger.d("------handleMessage--2--");
            }else if(msg.what==2){
                personalSetText.setVisibility(View.VISIBLE);
                friendSetText.setVisibility(View.VISIBLE);
            }
            return false;
        }
    });


    public CarfriendZanDialog(@NonNull Context context,RefreshListener listener) {
        super(context);

        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_carfriend_zan);


        closeButton = (ImageView)this.findViewById(R.id.dialog_close);

        personalSetText = (TextView)this.findViewById(R.id.personal_set_tv);

        friendSetText = (TextView)this.findViewById(R.id.friend_set_tv);

        saveButton = (TextView)this.findViewById(R.id.saveTv);

        noSaveButton = (TextView)this.findViewById(R.id.noSaveTv);

        closeButton.setOnClickListener(this);

        saveButton.setOnClickListener(this);

        noSaveButton.setOnClickListener(this);

        setCanceledOnTouchOutside(false);


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dialog_close:
                // The close icon sends the same onLoadMore callback as the no-save button, and
                // then dismisses.
                if(listener!=null){
                    listener.onLoadMore();
                }
                dismiss();
                break;
            case R.id.saveTv:
                if(listener!=null){
                    // Save and no-save leave the dialog open after their callback.
                    listener.onRefresh();

                }
                break;
            case R.id.noSaveTv:
                if(listener!=null) {
                    listener.onLoadMore();
                }
                break;

            default:
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();

        Logger.d("------sendEmptyMessageDelayed----");
        // onStart runs on every show, so each showing schedules the animation again 1000 ms later.
        handler.sendEmptyMessageDelayed(1,1000);
    }

    private void startZanAnimation(TextView textView,long delayMillis){

        int x = textView.getLeft();
        int y = textView.getBottom();

        // Moves the label up by its own height (Y goes to -1.0 of itself) over 2000 ms.
        TranslateAnimation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        translateAnim.setDuration(2000);


        // Doubles the width and height. This constructor pivots at the view's top-left corner, so
        // the label grows right and down while it rises.
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 2.0f,1.0f,2.0f);
        scaleAnim.setDuration(2000);

        // Fades the label from full to half opacity over the same 2000 ms.
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.5f);
        alphaAnim.setDuration(2000);
        alphaAnim.setFillAfter(true);


        // false keeps each child's own interpolator; all three animations start together.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnim);
        animationSet.addAnimation(scaleAnim);
        animationSet.addAnimation(alphaAnim);
        textView.startAnimation(animationSet);


        // Posted with a 100 ms delay, so the labels become visible while their 2000 ms animation
        // is still running.
        handler.sendEmptyMessageDelayed(2,delayMillis);

        Logger.d("------startAnimation----");

    }
}
