/*
 * Decides which punch screen to show after locating the user. initViews reads an optional
 * preselected store and a result-mode flag from the intent, records the store in PunchHolder, and
 * starts a location request. Each fix that carries a city triggers a nearby-store lookup built
 * from its coordinates. The returned list goes into PunchHolder and is compared by id with the
 * selected store. The outcome calls one PunchCallback method: onSuccess moves on to quick posting,
 * onFailure shows ManyDestpunchFrag, and onFinish shows DestPunchFrag in the container.
 */
package com.melvitra.kcwc.punch.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.PunchBinding;
import com.melvitra.kcwc.punch.PunchHolder;
import com.melvitra.kcwc.punch.frag.DestPunchFrag;
import com.melvitra.kcwc.punch.frag.ManyDestpunchFrag;
import com.melvitra.kcwc.punch.frag.PunchCallback;
import com.melvitra.kcwc.punch.mvp.PunchStoreBean;
import com.melvitra.kcwc.punch.mvp.PunchStoreParamBuilder;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;

public class PunchActivity extends DbBaseActivity<PunchBinding> implements PunchCallback {
    protected final int requestCode = 0x11;

    @Override protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_punch;
    }

    /**
     * Store passed by the caller under "data". It is null when the activity is launched through
     * startPunch or startPunchForResult.
     */
    private PunchStoreBean selectedStore;
    private Intent intent;
    private PunchStoreParamBuilder paramBuilder;
    private AMapLocationClient aMapLocationClient;

    /**
     * Read from the "is_result" extra. It is true only for the startPunchForResult variants and
     * decides which screen a matching store leads to.
     */
    private boolean showResult = false;

    @Override protected void initViews(Bundle savedInstanceState) {
        // The dialog is dismissed only in the lookup's onText and onValue callbacks.
        showLoadingDialog();
        intent = getIntent();
        showResult = intent.getBooleanExtra("is_result", false);
        selectedStore = (PunchStoreBean) intent.getSerializableExtra("data");
        // Recorded in PunchHolder before any lookup runs, even when it is null.
        PunchHolder.setFirstStore(selectedStore);

        paramBuilder = new PunchStoreParamBuilder(this);
        aMapLocationClient = GeocodeUtil.createLocationClient(getContext());
        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override public void onLocationChanged(AMapLocation aMapLocation) {
                // Fixes with an empty city are ignored. Location is stopped only in onDestroy, so
                // every later qualifying fix starts a new lookup.
                if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                    // Coordinates are sent as decimal strings produced by concatenating with "".
                    paramBuilder.setLat(aMapLocation.getLatitude() + "").setLng(aMapLocation.getLongitude() + "");
                    paramBuilder.getPunchStoreList(new ResultListener<ArrayList<PunchStoreBean>>() {
                        // On a server message the toast shows and the dialog closes, but no
                        // fragment is placed.
                        @Override public void onText(String s) {
                            ToastUtil.show(getContext(), s);
                            dismissLoadingDialog();
                        }

                        @Override public void onValue(ArrayList<PunchStoreBean> items) {
                            dismissLoadingDialog();
                            // A null or empty result ends the activity after a toast, so no
                            // fragment is ever shown.
                            if (items == null || items.size() == 0) {
                                ToastUtil.show(getContext(), "附近没有可打卡商家");
                                finish();
                                return;
                            }

                            // The whole nearby list is stored in PunchHolder before either branch
                            // runs.
                            PunchHolder.setStoreList(items);
                            // In result mode, a store whose id matches goes to onFailure
                            // (ManyDestpunchFrag) and no match goes to onFinish (DestPunchFrag). A
                            // null selection also reaches onFailure.
                            if (showResult) {
                                if (selectedStore == null) {
                                    PunchActivity.this.onFailure();
                                } else {
                                    // storeList is cleared before it is refilled, so repeated
                                    // location fixes do not pile up entries.
                                    storeList.clear();
                                    storeList.addAll(items);
                                    for (PunchStoreBean punchStoreBean : storeList) {
                                        if (selectedStore.id == punchStoreBean.id) {
                                            PunchActivity.this.onFailure();
                                            return;
                                        }
                                    }

                                    PunchActivity.this.onFinish();
                                    return;

                                }
                                PunchActivity.this.onFailure();

                            } else {
                                // Outside result mode, a matching store is saved as the second
                                // store and onSuccess opens quick posting. Example: selected id 7
                                // with nearby ids 3 and 7 succeeds on the second entry, while
                                // nearby ids 3 and 5 fall through to onFinish.
                                if (selectedStore == null) {
                                    PunchActivity.this.onFailure();
                                } else {
                                    storeList.clear();
                                    storeList.addAll(items);
                                    for (PunchStoreBean punchStoreBean : storeList) {
                                        if (selectedStore.id == punchStoreBean.id) {
                                            PunchHolder.setSecondStore(punchStoreBean);
                                            PunchActivity.this.onSuccess();
                                            return;
                                        }
                                    }

                                    PunchActivity.this.onFinish();
                                }
                            }
                        }

                        @Override public void onFailure(String s) {

                        }
                    });

                }
            }
        });
        aMapLocationClient.startLocation();


    }

    /**
     * Refilled from each lookup result and cleared in onDestroy.
     */
    private ArrayList<PunchStoreBean> storeList = new ArrayList<PunchStoreBean>();

    @Override protected void initMorePointActiondata() {

    }



    @Override protected void deleteAction(int opId) {

    }

    /**
     * 多店铺打卡
     * @param context
     */
    public static void startPunch(Context context) {
        Intent starter = new Intent(context, PunchActivity.class);
        context.startActivity(starter);

    }

    /**
     * 单店铺
     * @param context
     * @param storeBean
     */
    public static void startPunchWithStore(Context context, PunchStoreBean storeBean) {
        Intent starter = new Intent(context, PunchActivity.class);
        starter.putExtra("data", storeBean);
        context.startActivity(starter);

    }

    /**
     * Launches in result mode with no preselected store and reports back under
     * PunchHolder.REQUEST_CODE_PUNCH_STORE.
     */
    public static void startPunchForResult(Activity activity) {
        Intent starter = new Intent(activity, PunchActivity.class);
        starter.putExtra("is_result", true);
        activity.startActivityForResult(starter, PunchHolder.REQUEST_CODE_PUNCH_STORE);

    }

    /**
     * Same as startPunchForResult, but also passes the store to match against the nearby results.
     */
    public static void startPunchForResultWithStore(Activity activity, PunchStoreBean selectedStore) {
        Intent starter = new Intent(activity, PunchActivity.class);
        starter.putExtra("data", selectedStore);
        starter.putExtra("is_result", true);
        activity.startActivityForResult(starter, PunchHolder.REQUEST_CODE_PUNCH_STORE);

    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override public void onPunchStart() {
    }

    @Override public void onSuccess() {
        // Finishes this activity, then opens quick posting with the store saved as the second
        // store in PunchHolder.
        finish();
        PunchQuickPostActivity.start(getContext(),PunchHolder.getSecondStore());
    }

    @Override public void onFailure() {
        // replace swaps out whatever fragment the container holds and adds nothing to the back
        // stack, so repeated callbacks leave a single fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.puncheFL, new ManyDestpunchFrag()).commit();
    }

    @Override public void onFinish() {
        getSupportFragmentManager().beginTransaction().replace(R.id.puncheFL, new DestPunchFrag()).commit();
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 0x11 with RESULT_OK, by showing a toast.
        if (resultCode == RESULT_OK && requestCode == 0x11) {
            ToastUtil.show(getContext(), "成功回调");
        }
    }

    @Override protected void onDestroy() {
        // Stops updates and releases the client before the base teardown. The null check covers
        // destruction that happens before initViews created the client.
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
        }
        storeList.clear();
        super.onDestroy();
    }
}
