/*
 * Hosts a MyCitySelectView without the standard title bar and returns the picked city to the
 * caller. When the view reports a pick, the name, the Brand object and its id as a string go back
 * on the starting intent with RESULT_OK and the screen closes; the back button closes it with no
 * result.
 */
package com.melvitra.kcwc.me.storemanager;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyCitySelectView;

public class StoreSelectCityActivity extends BaseActivity
{
    MyCitySelectView cityTrackView;

    private ImageButton backButton;

    private Intent             intent;
    private KPlayCarApp app;
    @Override
    protected void titleBarCallback(ImageButton leftIBtn, FunctionView function, TextView title)
    {

    }

    @Override
    protected void setUpViews()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Set before super.onCreate so the flag already holds while the base class's onCreate
        // runs.
        isTitleBar = false;
        intent = getIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_store_select_city);
        app = (KPlayCarApp) this.getApplication();
        backButton = (ImageButton) findViewById(R.id.title_bar_back);
        cityTrackView = (MyCitySelectView) findViewById(R.id.MyCitySelectView);

        cityTrackView.setOnCitySelect(new MyCitySelectView.OnCitySelectListener()
        {
            @Override
            public void onCitySelect(String cityName, Brand brand) {
                intent.putExtra("data", cityName);
                intent.putExtra("data2", brand);
                // The id is sent a second time as text, e.g. id 12 becomes "12".
                intent.putExtra("data3", brand.id+"");
                Log.e("TAG", "name: "+cityName+"brand.id:"+brand.id);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Finishing without setResult returns RESULT_CANCELED.
                finish();
            }
        });

    }


}
