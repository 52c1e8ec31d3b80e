/*
 * Shows a full-screen animated popup menu from one shared instance. show() builds a fresh window
 * and views, slides six items up and rotates the icon. Each tap is routed by an action code to a
 * login-checked launch, and most taps then call collapseMenu(). collapseMenu() plays the reverse
 * animation and dismisses the window after 300 ms; dismiss() clears the type and topic. Callers
 * set type and topic before show(), because only dismiss() resets them.
 */
package com.melvitra.kcwc.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.driving.please.SponsorPleasePlayActivity;
import com.melvitra.kcwc.friend.carplay.activity.ReleaseActEventActivity;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.posting.PublishEssayActivity;
import com.melvitra.kcwc.see.sale.release.ReleaseSaleActivity;

/***
 * 动画弹出菜单
 */
public class PopupMenuUtil {

    private static final String TAG = "PopupMenuUtil";
    /**
     * The holder class makes the instance on the first getInstance() call, relying on Java class
     * initialisation.
     */
    private static class InstanceHolder {
        public static PopupMenuUtil instance = new PopupMenuUtil();
    }

    public static PopupMenuUtil getInstance() {
        return InstanceHolder.instance ;
    }

    private PopupWindow popupWindow ;
    private View menuView ;

    /** Where the menu is opened from (1: a user's page); the items are the same for every type. */
    private int type ;
    /** The topic a new post goes to, when the menu is opened from a topic; cleared on dismiss. */
    private Topic topic ;

    public PopupMenuUtil setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Builds a new Topic on each call and uses the title as both title and name; item 1 passes it
     * to the post screen.
     */
    public PopupMenuUtil setTopic(int id, String title) {
        topic = new Topic();
        topic.id = id;
        topic.title = title;
        topic.name = title;
        return this;
    }

    private RelativeLayout clickArea ;

    private ImageView icon ;

    private LinearLayout menuItem1 ;
    private LinearLayout menuItem2 ;
    private LinearLayout menuItem3 ;
    private LinearLayout menuItem4 ;
    private LinearLayout menuItem5 ;
    private LinearLayout menuItem6 ;

    /**
     * These offsets are computed once, from the density of the first context given to setupPopup,
     * and reused afterwards. When collapsing, longOffset moves items 1-4 and shortOffset moves
     * items 5-6.
     */
    float[] menuOffsets = null ;
    int longOffset = 0 ;
    int shortOffset = 0 ;

    /**
     * Inflates a new view and a new PopupWindow on every call and replaces the fields, so show()
     * dismisses a window still showing first.
     */
    private void setupPopup(Context context){
        menuView = LayoutInflater.from(context).inflate(R.layout.popup_menu,null) ;

        popupWindow = new PopupWindow(menuView ,ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT) ;

        popupWindow.setFocusable(false);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOutsideTouchable(false);

        // translationY keyframes: items start shortOffset below, rise to 60, overshoot to -30 and
        // settle at 0. Only the first entry is scaled by density; the rest are raw pixels. At
        // density 3, shortOffset is 630 and longOffset is 930.
        if(menuOffsets == null){
            longOffset = dpToPx(context,310) ;
            shortOffset = dpToPx(context,210) ;
            menuOffsets = new float[] { shortOffset ,  60 , -30  , -30 ,  0 } ;
        }

        initViews(context);
    }


    public static int dpToPx(Context context,float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 210 dp at
        // density 2.75 is 577.5, which gives 578.
        return (int) (dp * scale + 0.5f);
    }


    private void initViews(Context context)
    {
        clickArea = (RelativeLayout) menuView.findViewById(R.id.pop_rl_click) ;

        icon = (ImageView) menuView.findViewById(R.id.pop_iv_img) ;

        menuItem1 = (LinearLayout) menuView.findViewById(R.id.menuItem1) ;
        menuItem2 = (LinearLayout) menuView.findViewById(R.id.menuItem2) ;
        menuItem3 = (LinearLayout) menuView.findViewById(R.id.menuItem3) ;
        menuItem4 = (LinearLayout) menuView.findViewById(R.id.menuItem4) ;
        menuItem5 = (LinearLayout) menuView.findViewById(R.id.menuItem5) ;
        menuItem6 = (LinearLayout) menuView.findViewById(R.id.menuItem6) ;

        // Action codes map each view to a case in MenuItemClickListener.onClick. Code 0 is the
        // background area, which only collapses the menu.
        clickArea.setOnClickListener(new MenuItemClickListener(0,context));
        menuItem1.setOnClickListener(new MenuItemClickListener(1,context));
        menuItem2.setOnClickListener(new MenuItemClickListener(2,context));
        menuItem3.setOnClickListener(new MenuItemClickListener(3,context));
        menuItem4.setOnClickListener(new MenuItemClickListener(4,context));
        menuItem5.setOnClickListener(new MenuItemClickListener(5,context));
        menuItem6.setOnClickListener(new MenuItemClickListener(6,context));
    }

    Toast toast = null ;

    /**
     * Reuses the one Toast made on the first call and only updates its text, so that Toast keeps
     * the context of the first call.
     */
    private void showToast(Context context,String text){
        if(toast == null){
            toast = Toast.makeText(context,text,Toast.LENGTH_SHORT) ;
        }else
        {
            toast.setText(text);
        }
        toast.show();
    }

     /**
     * Item 的点击事件
     */
    private class MenuItemClickListener implements View.OnClickListener {
        public int action ;
        public Context context ;
        /**
         * Holds the context passed to show() when these views were built; it is used for the login
         * checks and for starting activities.
         */
        public MenuItemClickListener(int action,Context c)
        {
            this.action = action ;
            this.context = c ;
        }
        @Override
        public void onClick(View view) {
            switch (action)
            {
                case 0: // 主点击区域

                    collapseMenu();

                break ;
                case 1: // 发表帖子

                    // topic is null when setTopic was not called, or after dismiss() cleared it.
                    if(UserUtil.checkLogin(context)) {
                        new PublishEssayActivity.LaunchBuilder().setTopic(topic).start(context);
                    }

                    collapseMenu();

                    break ;
                case 2: // 活动

                    if(UserUtil.checkLogin(context)) {
                        ReleaseActEventActivity.launch(context, "0", -1, null);
                    }
                    collapseMenu();

                    break ;
                case 3:

                    if(UserUtil.checkLogin(context)) {

                    }

                    collapseMenu();

                    break ;
                case 4: // 二手
                    if(UserUtil.checkLogin(context)){
                        ToastUtil.startActivity(context, ReleaseSaleActivity.class);
                    }
                    collapseMenu();

                    break ;

                case 5: // 我要赞助
                    if(UserUtil.checkLogin(context)) {
                        ToastUtil.startActivity(context, SponsorPleasePlayActivity.class);
                    }

                    collapseMenu();

                    break ;
                case 6: // 评测

                    // Unlike the other items, this one does not collapse, so the menu stays open.
                    ToastUtil.show(context,"评测");

                    break ;
                default:
                    break;
            }
        }
    }

    public void collapseMenu(){
        // Returns early until show() has inflated the views once. After dismiss() the old views
        // are still held, so this still animates them, and the later dismiss() does nothing.
        if(icon ==null || clickArea == null)return ;

        ObjectAnimator animator = ObjectAnimator.ofFloat(icon, "rotation", 135, 0);
        animator.setDuration(300) ;
        animator.start() ;

        // Each item slides down from 0, not from its current position, to its offset. The longest
        // duration, 300 ms, matches the delayed dismiss, so the window closes as the last
        // animation ends.
        animateOffset(menuItem1,300,longOffset);
        animateOffset(menuItem2,200,longOffset);
        animateOffset(menuItem3,200,longOffset);
        animateOffset(menuItem4,300,longOffset);
        animateOffset(menuItem5,300,shortOffset);
        animateOffset(menuItem6,200,shortOffset);

        // The delayed dismiss acts on whatever window the field holds when it runs, so if show()
        // is called within those 300 ms, its new window is the one dismissed.
        clickArea.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },300);

    }



    private void startExpandAnimation(){
        ObjectAnimator animator = ObjectAnimator.ofFloat(icon, "rotation", 0, 135);
        animator.setDuration(200) ;
        animator.start() ;

        // Items 1, 4 and 5 take 500 ms and items 2, 3 and 6 take 430 ms through the same
        // keyframes, while the icon turns to 135 degrees in 200 ms.
        animateOffsets(menuItem1,500,menuOffsets);
        animateOffsets(menuItem2,430,menuOffsets);
        animateOffsets(menuItem3,430,menuOffsets);
        animateOffsets(menuItem4,500,menuOffsets);
        animateOffsets(menuItem5,500,menuOffsets);
        animateOffsets(menuItem6,430,menuOffsets);
    }


    /**
     * 显示菜单
     * @param context
     */
    public  void show(Context context,View parentView){
        // Calls the window's own dismiss rather than this.dismiss(), so the type and topic set
        // before show() are kept.
        if (isShowing()) popupWindow.dismiss();
        setupPopup(context);

        if (popupWindow != null && !popupWindow.isShowing()) {
            // Placed at 0,0 with no gravity in the window that parentView belongs to. Because the
            // popup is full screen, the menu covers that window.
            popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
            startExpandAnimation();
        }
    }

    public void dismiss(){
        if ((popupWindow != null) && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Because these are reset here, each show() needs setType and setTopic again if they
            // are wanted.
            topic = null;
            type = 0;
            popupWindow = null;
        }
    }

    public boolean isShowing(){
        if(popupWindow == null) return false ;
        return popupWindow.isShowing() ;
    }


    private void animateOffset(View target,int duration,int to){
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", 0, to);
        animator.setDuration(duration) ;
        animator.start() ;
    }

    private void animateOffsets(View target,int duration,float[] offsets)
    {
        // With several values, ofFloat moves through them as evenly spaced keyframes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", offsets);
        animator.setDuration(duration) ;
        animator.start() ;
    }

}
