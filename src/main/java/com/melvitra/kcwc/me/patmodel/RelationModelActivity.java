/*
 * Shows one of two panels chosen by the "from_type" extra: 1 shows leftLl and hides rightLl, 2
 * does the reverse, and any other value leaves both as the layout declares them.
 * PublishModelActivity opens it with from_type 1 from its codeIv button. The title text comes from
 * the relation_model string resource.
 */
package com.melvitra.kcwc.me.patmodel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.view.FunctionView;

public class RelationModelActivity extends BaseActivity {

    private LinearLayout leftLl, rightLl;

    private TextView brandTv, nameTv, phoneTv;

    private SimpleDraweeView codeSdv;

    private int fromType;


    @Override
    protected void setUpViews() {
        // Defaults to -1 when the extra is missing, which matches neither branch below.
        fromType = getIntent().getIntExtra("from_type", -1);
        leftLl = (LinearLayout) findViewById(R.id.leftLl);
        rightLl = (LinearLayout) findViewById(R.id.rightLl);
        brandTv = (TextView) findViewById(R.id.brandTv);
        nameTv = (TextView) findViewById(R.id.nameTv);
        phoneTv = (TextView) findViewById(R.id.phoneTv);
        codeSdv = (SimpleDraweeView) findViewById(R.id.codeSdv);

        if (fromType == 1) {
            leftLl.setVisibility(View.VISIBLE);
            rightLl.setVisibility(View.GONE);
        } else if (fromType == 2) {
            leftLl.setVisibility(View.GONE);
            rightLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView title) {
        backEvent(backBtn);
        title.setText(R.string.relation_model);
    }

    @Override
    public void onCreate(Bundle savedInsanceState) {
        super.onCreate(savedInsanceState);
        setContentView(R.layout.activity_relation_model);
    }

}
