/*
 * Hosts a RecmdReadFragment in the recmact_frag container and sets the title bar text. start opens
 * it with no extras. startWithEssayType adds an essay type plus an IntentData carrying a type
 * string, and startWithCategory adds an essay type and a category id. onCreate reads
 * key_essay_type and key_category into fields, and each is 0 when absent.
 */
package com.melvitra.kcwc.posting.refactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.IntentData;
import com.melvitra.kcwc.view.FunctionView;

public class RecmdReadActivity extends BaseActivity {

    boolean isStandalone = true;
    private FragmentManager fragmentManager;
    private int essayType;
    private int categoryId;
    /**
     * Essay types accepted by startWithEssayType; it maps 2 to the type string evaluate and 3 to
     * mastersay.
     */
    public static final int TYPE_EVALUATE = 2;
    public static final int TYPE_MASTER_SAY = 3;//大师说

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // These extras are read before super.onCreate, so the fields are already set when the base
        // class runs its setup.
        this.essayType= getIntent().getIntExtra("key_essay_type",0);
        this.categoryId= getIntent().getIntExtra("key_category",0);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recmdread);

    }

    @Override
    protected void setUpViews() {
        fragmentManager = getSupportFragmentManager();

        FragmentTransaction ft = fragmentManager.beginTransaction();

        RecmdReadFragment fragment = new RecmdReadFragment();
        Bundle args = new Bundle();
        // Index 0 is passed to the fragment as its tab index argument.
        args.putInt("index", 0);
        fragment.setArguments(args);
        ft.add(R.id.recmact_frag,fragment);
        ft.commit();
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightView, TextView centerTv) {

        backEvent(leftBtn);
        centerTv.setText("推荐阅读");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RecmdReadActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到文章列表
     * @param essayType TYPE_EVALUATE = 2;评测；
     *                  TYPE_MASTER_SAY = 3;大师说；
     */
    public static void startWithEssayType(Context context,int essayType) {
        Intent intent = new Intent(context, RecmdReadActivity.class);
        IntentData data = new IntentData();

        intent.putExtra("key_essay_type",essayType);

        // Any other essay type leaves typeStr unset but still stores the type number.
        if(essayType == TYPE_EVALUATE){
            data.typeStr = "evaluate";
        }else if(essayType == TYPE_MASTER_SAY){
            data.typeStr = "mastersay";
        }

        intent.putExtra("key_essay_category",data);


        context.startActivity(intent);
    }

    /**直接跳转到分类*/
    public static void startWithCategory(Context context,int categoryId,int essayType) {
        // categoryId goes under key_category, which onCreate reads as an int.
        Intent intent = new Intent(context, RecmdReadActivity.class);

        intent.putExtra("key_essay_type",essayType);
        intent.putExtra("key_category",categoryId);

        context.startActivity(intent);
    }
}
