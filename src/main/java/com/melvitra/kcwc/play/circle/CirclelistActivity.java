/*
 * Shows the activity_circlelist layout as an activity, with no view setup or title-bar handling of
 * its own.
 */
package com.melvitra.kcwc.play.circle;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.view.FunctionView;

public class CirclelistActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set once here; setUpViews adds nothing to it.
        setContentView(R.layout.activity_circlelist);
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton btnBack, FunctionView functionView, TextView txtTitle) {

    }
}
