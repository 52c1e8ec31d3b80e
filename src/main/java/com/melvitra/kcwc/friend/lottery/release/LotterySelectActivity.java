/*
 * Hosts one picker fragment for a lottery release, built from the TYPE passed in the launching
 * Intent: a coupon list, a road-book list, or the coupon list with its mode flag set. Every static
 * launcher calls startActivityForResult with the caller's request code. Each launcher puts the
 * TYPE under "id", and some also put a list under "data" and a position under "index". getLayoutId
 * reads type and index. initViews then reads the list, builds the fragment and adds it to the
 * container unless a restored one is already there.
 */
package com.melvitra.kcwc.friend.lottery.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.databinding.ActivityLotteryReleaseSelectCouponBinding;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;
import com.melvitra.kcwc.mvp.model.LotteryRoadBookModel;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

public class LotterySelectActivity extends DbActivity<ActivityLotteryReleaseSelectCouponBinding> {


    /**
     * The fragment shown in R.id.fragment_container. After recreation it is replaced by the
     * instance the fragment manager restored.
     */
    Fragment currentFragment;
    FragmentManager fragmentManager;
    TYPE type;
    ArrayList<LotteryRoadBookModel.ListBean> roadBooks;
    ArrayList<LotteryCouponModel.ListBean> coupons;
    /**
     * Preselected position from the "index" extra. It stays -1 for start, startFromFragment,
     * startWithRoadBooks, startWithCoupons and startWithCouponsFromActivity, which pass no
     * position.
     */
    int index = -1;



   /**
    * Chooses the fragment in initViews and the title in setupTitleBar. COUPON_NEW builds the
    * coupon fragment with its mode flag true and gets the generic title.
    */
   public enum TYPE{
        COUPON,
        ROAD_BOOK,
       COUPON_NEW
    }

    /**
     * Launchers without a "data" extra leave the list null, so the fragment is built with a null
     * list.
     */
    public static void start(Activity activity,TYPE type, int requestCode){
        Intent intent = new Intent(activity,LotterySelectActivity.class);
        intent.putExtra("id",type);
        activity.startActivityForResult(intent,requestCode);
    }
    public static void startFromFragment(Fragment activity,TYPE type, int requestCode){
        Intent intent = new Intent(activity.getContext(),LotterySelectActivity.class);
        intent.putExtra("id",type);
        activity.startActivityForResult(intent,requestCode);
    }

    public static void startWithRoadBooks(Fragment activity,ArrayList<LotteryRoadBookModel.ListBean> data,TYPE type ,int requestCode){
        Intent intent = new Intent(activity.getContext(),LotterySelectActivity.class);
        intent.putExtra("data",data);
        intent.putExtra("id",type);
        activity.startActivityForResult(intent,requestCode);
    }
    /**
     * pos travels as "index" and reaches the fragment as its preselected position.
     */
    public static void startWithRoadBooksAt(Fragment activity,ArrayList<LotteryRoadBookModel.ListBean> data,TYPE type ,int pos,int requestCode){
        Intent intent = new Intent(activity.getContext(),LotterySelectActivity.class);
        intent.putExtra("data",data);
        intent.putExtra("id",type);
        intent.putExtra("index",pos);
        activity.startActivityForResult(intent,requestCode);
    }
    public static void startWithCoupons(Fragment activity,ArrayList<LotteryCouponModel.ListBean> data,TYPE type ,int requestCode){
        Intent intent = new Intent(activity.getContext(),LotterySelectActivity.class);
        intent.putExtra("data",data);
        intent.putExtra("id",type);
        activity.startActivityForResult(intent,requestCode);
    }
    public static void startWithCouponsAt(Fragment activity,ArrayList<LotteryCouponModel.ListBean> data,TYPE type,int pos ,int requestCode){
        Intent intent = new Intent(activity.getContext(),LotterySelectActivity.class);
        intent.putExtra("data",data);
        intent.putExtra("id",type);
        intent.putExtra("index",pos);
        activity.startActivityForResult(intent,requestCode);
    }
    public static void startWithCouponsFromActivity(Activity activity,ArrayList<LotteryCouponModel.ListBean> data,TYPE type ,int requestCode){
        Intent intent = new Intent(activity,LotterySelectActivity.class);
        intent.putExtra("data",data);
        intent.putExtra("id",type);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        // Read here because initViews and setupTitleBar both switch on type. If "id" is absent,
        // type is null and the switch in initViews throws a NullPointerException.
        type = (TYPE) getIntent().getSerializableExtra("id");
        index = getIntent().getIntExtra("index",-1);
        return R.layout.activity_lottery_release_select_coupon;
    }


    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        switch (type){
            case COUPON:
                // Unchecked cast: the "data" extra must be the list type that the launcher for
                // this TYPE put in.
                coupons = (ArrayList<LotteryCouponModel.ListBean>) getIntent().getSerializableExtra("data");
                currentFragment = SelectCouponFragment.newInstance(coupons,index);
                break;
            case ROAD_BOOK:
                roadBooks = (ArrayList<LotteryRoadBookModel.ListBean>) getIntent().getSerializableExtra("data");
                currentFragment = SelectRoabBoookFragment.newInstance(roadBooks,index);
                break;
            case COUPON_NEW:
                coupons = (ArrayList<LotteryCouponModel.ListBean>) getIntent().getSerializableExtra("data");
                currentFragment = SelectCouponFragment.newInstanceWithMode(coupons,index,true);
                break;
        }

        // On recreation the manager has already put the old fragment back into the container, so
        // that instance is kept and the one built above is dropped. Adding the new one would stack
        // a second copy.
        Fragment restored = savedInstanceState == null ? null
                : getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (restored != null) {
            currentFragment = restored;
        } else {
            switchFragment(null,currentFragment);
        }


    }



    @Override
    protected void setupTitleBar(ImageButton backButton,final FunctionView functionView,TextView titleTv) {
        setBackClickListener(backButton);
        // COUPON and ROAD_BOOK get their own select titles; COUPON_NEW falls to the generic
        // "please select".
        titleTv.setText( type == TYPE.COUPON ? "选择代金券" : type == TYPE.ROAD_BOOK ? "选择路书" : "请选择");


    }


    /**
     * 切换fragment
     */
    private void switchFragment(Fragment from, Fragment to) {
        // Fetched once and cached for later transactions.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        if (from != null) {
            transaction.hide(from);

        }
        // Showing an already-added fragment avoids adding it twice to the container. The only
        // caller passes from as null, so nothing is hidden.
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(R.id.fragment_container, to);
        }
        transaction.commit();
    }
}
