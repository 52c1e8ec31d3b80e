/*
 * Hosts a customer's profile in three tabs and turns the title-bar action into an edit or add
 * button for the current tab. A tap opens FragmentContainerActivity for that tab with its own
 * request code. When that activity returns RESULT_OK, onActivityResult tells the affected
 * fragments to reload through onEdited. The customer and org ids come from the intent that start
 * builds.
 */
package com.melvitra.kcwc.businessconcerns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

public class CustomerFileActivity extends
        CommonScorollTabActivity {

    /**
     * Stores the ids under the same keys that getFragments reads back.
     */
    public static void start(Context context, String customerId,String orgId) {
        Intent intent = new Intent(context, CustomerFileActivity.class);
        intent.putExtra("id", customerId);
        intent.putExtra("id2", orgId);
        context.startActivity(intent);
    }

    List<Fragment> fragments = new ArrayList<>();
    CustomerFileFragment fileFragment;
    CustomerIntentFragment intentFragment;
    CustomerCarsFragment carsFragment;
    String customerId;
    String orgId;
    @Override
    public List<Fragment> getFragments() {
        // The list is rebuilt on each call, but each fragment is created only once and then
        // reused. The order here must match the tab titles and the tab indices used in
        // onTabChanged and setActionText.
        fragments.clear();
        customerId = getIntent().getStringExtra("id");
        orgId = getIntent().getStringExtra("id2");
        if (null == fileFragment) {
            fileFragment = CustomerFileFragment.newInstance(customerId, false);
        }
        if (null == intentFragment) {
            intentFragment = CustomerIntentFragment.newInstance(customerId, false);
        }
        if (null == carsFragment) {
            carsFragment = CustomerCarsFragment.newInstance(customerId, false);
        }

        fragments.add(fileFragment);
        fragments.add(intentFragment);
        fragments.add(carsFragment);
        return fragments;
    }

    @Override
    public String[] getTabTitles() {
        return resources.getStringArray(R.array.tab_customer_file);
    }

    @Override
    public void setupTitleBar(ImageButton backButton, FunctionView actionView, TextView titleView) {
        titleView.setText("客户档案");
        this.actionView = actionView;
        setActionText("编辑");
    }

    @Override
    public void onTabChanged(int position) {
        currentTab = position;
        // Index 2 is the third fragment, the cars one, whose action reads as adding rather than
        // editing.
        if (position == 2) {
            setActionText("添加");
        } else {
            setActionText("编辑");
        }
    }

    int currentTab = 0;
    FunctionView actionView;
    /**
     * Replaces the action's content and click handler on every call. It does nothing until
     * setupTitleBar has supplied the view.
     */
    public void setActionText(String name) {
        if (null == actionView) return;
        actionView.removeAllViews();
        actionView.addTextViewWithColor(name, R.color.tv_1fb497, 15);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab == 0) {
                    FragmentContainerActivity.startWithDataFromActivity(CustomerFileActivity.this, customerId,
                            FragmentContainerActivity.TYPE.EDIT_CUSTOMER_FILE, REQUEST_EDIT_FILE);
                } else if (currentTab == 1) {
                    FragmentContainerActivity.startWithDataFromActivity(CustomerFileActivity.this, customerId,
                            FragmentContainerActivity.TYPE.EDIT_BUY_INTENT, REQUEST_EDIT_INTENT);
                } else if (currentTab == 2) {
                    // The third tab opens the car editor in editing mode with no model, so the
                    // form starts empty.
                    FragmentContainerActivity.startFromActivity(CustomerFileActivity.this, null, customerId,orgId,
                            FragmentContainerActivity.TYPE.EDIT_CAR_FILE, true, REQUEST_EDIT_CAR);
                }
            }
        });
    }

    EditResultListener listener;
    @Override
    public void onAttachFragment(Fragment fragment) {
        try {
            listener = (EditResultListener) fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onAttachFragment(fragment);
    }

    public static final int REQUEST_EDIT_FILE = 2002;
    public static final int REQUEST_EDIT_INTENT = 2003;
    public static final int REQUEST_EDIT_CAR = 2004;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("-SS--", "onActivityResult");
        if (resultCode == Activity.RESULT_OK) {
            Log.e("-SS0--", "onActivityResult");
            switch (requestCode) {
                // The file and intent fragments are also told directly, in addition to the
                // listener. The cars fragment is reached only when it is the current listener.
                case REQUEST_EDIT_FILE:
                    if (null != listener)
                        listener.onEdited(FragmentContainerActivity.TYPE.EDIT_CUSTOMER_FILE);
                    fileFragment.onEdited(FragmentContainerActivity.TYPE.EDIT_CUSTOMER_FILE);
                    break;
                case REQUEST_EDIT_INTENT:
                    Log.e("-SS-1-", "onActivityResult");
                    if (null != listener) {
                        Log.e("-SS2--", "onActivityResult");
                        listener.onEdited(FragmentContainerActivity.TYPE.EDIT_BUY_INTENT);
                    }
                    intentFragment.onEdited(FragmentContainerActivity.TYPE.EDIT_BUY_INTENT);
                    break;
                case REQUEST_EDIT_CAR:
                    if (null != listener)
                        listener.onEdited(FragmentContainerActivity.TYPE.EDIT_CAR_FILE);
                    break;
            }
        }
    }

    public interface EditResultListener {
        void onEdited(Object key);
    }
}
