/*
 * Hosts one of four customer-data editing screens in a single activity, picking the fragment,
 * title and confirm button from the TYPE passed in the "type" extra. The static start methods pack
 * the extras that each branch of initViews reads back. setupTitleBar stores contentType, and
 * initViews switches on it, so setupTitleBar has to run first. For the three edit types, the save
 * button calls the attached fragment through ActionListener. For BUY_PURPOSE, the activity keeps
 * the selected list and returns it as the result.
 */
package com.melvitra.kcwc.businessconcerns;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.databinding.FragmentContainerBinding;
import com.melvitra.kcwc.mvp.model.BuyCarPurposeModel;
import com.melvitra.kcwc.mvp.model.IntentBuyModel;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * 根据 TYPE 承载客户资料相关的编辑页面
 */

public class FragmentContainerActivity extends DbActivity<FragmentContainerBinding> {

    /**
     * Fragment last shown by switchFragment; it is null at first, so the first switch only adds a
     * fragment and hides nothing.
     */
    Fragment currentFragment;

    FragmentManager fragmentManager;

    /**
     * Set from the "type" extra in setupTitleBar; every switch in this class reads it, and a
     * switch on a null value throws NullPointerException.
     */
    TYPE contentType;

    /**
     * Kept so the BUY_PURPOSE select callback can rebuild the confirm button after the title bar
     * has been set up.
     */
    FunctionView functionView;

    /**
     * Sent as a Serializable extra; each value decides which fragment, title and click behaviour
     * is used.
     */
    public enum TYPE {
        BUY_PURPOSE,
        EDIT_CUSTOMER_FILE,
        EDIT_BUY_INTENT,
        EDIT_CAR_FILE
    }

    /**
     * Puts the list under "data" as a Serializable; only the BUY_PURPOSE branch casts "data" to an
     * ArrayList, so pair this with that type.
     */
    public static void startWithPurposes(Fragment activity, ArrayList<BuyCarPurposeModel> models, TYPE type, int requestCode) {
        Intent intent = new Intent(activity.getActivity(), FragmentContainerActivity.class);
        intent.putExtra("data", models);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Puts a JSON string under "data", which the EDIT_BUY_INTENT and EDIT_CUSTOMER_FILE branches
     * read with getStringExtra.
     */
    public static void startWithData(Fragment activity, String json, TYPE type, int requestCode) {
        Intent intent = new Intent(activity.getActivity(), FragmentContainerActivity.class);
        intent.putExtra("data", json);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Adds "data2", "id2" and "tag_type", which only the EDIT_CAR_FILE branch reads; the result
     * goes back to the given fragment.
     */
    public static void startFromFragment(Fragment fragment,IntentBuyModel data2,String json,String customerId,TYPE type, boolean showNonIntentTab, int requestCode){
        Intent intent = new Intent(fragment.getActivity(), FragmentContainerActivity.class);
        intent.putExtra("data2", data2);
        intent.putExtra("data", json);
        intent.putExtra("id2", customerId);
        intent.putExtra("type", type);
        intent.putExtra("tag_type", showNonIntentTab);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as startFromFragment, but the result goes back to the given activity.
     */
    public static void startFromActivity(Activity activity,IntentBuyModel data2,String json,String customerId,TYPE type, boolean showNonIntentTab, int requestCode){
        Intent intent = new Intent(activity, FragmentContainerActivity.class);
        intent.putExtra("data2", data2);
        intent.putExtra("data", json);
        intent.putExtra("id2", customerId);
        intent.putExtra("type", type);
        intent.putExtra("tag_type",showNonIntentTab);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWithDataFromActivity(Activity activity, String json, TYPE type, int requestCode) {
        Intent intent = new Intent(activity, FragmentContainerActivity.class);
        intent.putExtra("data", json);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_fragment_container;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        CustomerFileFragment customerFileFragment;
        CustomerIntentFragment customerIntentFragment;
        BuyCarPurposeFragment buyCarPurposeFragment;
        CustomerEditCarFragment purchaseCarFileFragment;

        switch (contentType) {
            case EDIT_CAR_FILE:
                // Defaults to false when the caller did not set "tag_type".
                boolean fromAddNewCar = getIntent().getBooleanExtra("tag_type",false);
                String editCarJson = getIntent().getStringExtra("data");
                String customerId2 = getIntent().getStringExtra("id2");
                IntentBuyModel item = (IntentBuyModel) getIntent().getSerializableExtra("data2");
                purchaseCarFileFragment = CustomerEditCarFragment.newInstance(item,editCarJson,customerId2,fromAddNewCar);
                switchFragment(currentFragment, purchaseCarFileFragment);
                break;
            case EDIT_BUY_INTENT:
                String s = getIntent().getStringExtra("data");
                customerIntentFragment = CustomerIntentFragment.newInstance(s,true);
                switchFragment(currentFragment, customerIntentFragment);
                break;
            case EDIT_CUSTOMER_FILE:
                String s1 = getIntent().getStringExtra("data");
                customerFileFragment = CustomerFileFragment.newInstance(s1,true);
                switchFragment(currentFragment, customerFileFragment);
                break;
            case BUY_PURPOSE:
                ArrayList<BuyCarPurposeModel> data = (ArrayList<BuyCarPurposeModel>) getIntent().getSerializableExtra("data");
                buyCarPurposeFragment = BuyCarPurposeFragment.newInstance(data);
                // Each selection replaces selectedModels and rebuilds the button with a null title
                // view, so the title is kept and only the count text changes.
                buyCarPurposeFragment.setOnPurposeSelectListener(new BuyCarPurposeFragment.OnPurposeSelectListener(){
                    @Override
                    public void onSelect(ArrayList<BuyCarPurposeModel> selectDatas) {
                        selectedModels = selectDatas;
                        setupFunctionView(null,functionView);
                    }
                });
                switchFragment(currentFragment, buyCarPurposeFragment);
                break;
        }

    }

    /**
     * Raw list that stays null until the first onSelect; it is returned under "data" when the user
     * confirms.
     */
    ArrayList selectedModels;

    @Override
    protected void setupTitleBar(ImageButton backBtn, FunctionView funView, TextView titleView) {
        // Must come before initViews uses contentType.
        contentType = (TYPE) getIntent().getSerializableExtra("type");
        setBackClickListener(backBtn);
        this.functionView = funView;
        setupFunctionView(titleView, functionView);

    }

    /**
     * Filled in onAttachFragment for the edit types; while it is null, the save click does
     * nothing.
     */
    public ActionListener actionListener;

    /**
     * Clears funView before adding the single text button, so repeated calls do not stack buttons;
     * a null titleView skips setting the title.
     */
    private void setupFunctionView(final TextView titleView, FunctionView funView){
        funView.removeAllViews();
        switch (contentType) {
            case EDIT_CAR_FILE:
                if(titleView!=null)
                    titleView.setText("客户购车档案");
                funView.addTextViewWithColor("保存", R.color.tv_1fb497, 15);
                break;
            case EDIT_BUY_INTENT:
                if(titleView!=null)
                    titleView.setText("客户购车意向编辑");
                funView.addTextViewWithColor("保存", R.color.tv_1fb497, 15);
                break;
            case EDIT_CUSTOMER_FILE:
                if(titleView!=null)
                    titleView.setText("客户基本资料编辑");
                funView.addTextViewWithColor("保存", R.color.tv_1fb497, 15);
                break;
            case BUY_PURPOSE:
                if(titleView!=null)
                    titleView.setText("选择购车目的");
                // Null or empty selection shows the plain label; for example, three selected
                // models show the label followed by "(3)".
                funView.addTextViewWithColor(selectedModels == null
                        || selectedModels !=null && selectedModels.isEmpty()
                        ? "确定"
                        : "确定(" + selectedModels.size() + ")", R.color.tv_1fb497, 15);
                break;
        }

        // The listener is on the whole funView, so a click anywhere in it runs the type-specific
        // action.
        funView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (contentType) {
                    case EDIT_CAR_FILE:
                    case EDIT_BUY_INTENT:
                    case EDIT_CUSTOMER_FILE:
                        if (actionListener != null)
                            actionListener.onConfirm();

                        break;
                    case BUY_PURPOSE:
                        //不为空且选择的数量大于0个
                        if (selectedModels != null && selectedModels !=null && !selectedModels.isEmpty()
                                && !(selectedModels !=null && selectedModels.size() ==0 )) {
                            Intent result = new Intent();
                            result.putExtra("data", selectedModels);
                            setResult(RESULT_OK, result);
                            finish();
                        }
                        else{
                            ToastUtil.show(context,"至少选择一项");
                        }
                        break;
                }
            }
        });
    }

    public interface ActionListener {
        void onConfirm();
    }

    /**
     * Hides the old fragment and puts the transaction on the back stack under its tag, so Back can
     * undo the switch; it then shows the target if already added, or else adds it to the
     * container. Nothing is committed when the target is null.
     */
    private void switchFragment(Fragment from, Fragment to) {
        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (from != null) {
            transaction.hide(from);
            transaction.addToBackStack(from.getTag());
        }
        if (to != null) {
            if (to.isAdded())
                transaction.show(to);
            else
                transaction.add(R.id.fragment_container, to);
            transaction.commit();
            currentFragment = to;
        }
    }


    /**
     * In the edit types, each attached fragment is cast to ActionListener; a fragment that does
     * not implement it throws ClassCastException, which is caught and printed, and actionListener
     * keeps its previous value.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        if(contentType != TYPE.BUY_PURPOSE){
            try {
                actionListener = ((ActionListener) fragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onAttachFragment(fragment);
    }
}
