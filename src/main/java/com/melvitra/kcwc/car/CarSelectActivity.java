/*
 * Shows the car filter screen by inflating its layout, with no other behaviour set up.
 */
package com.melvitra.kcwc.car;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvitra.kcwc.R;

/**
* 汽车筛选页
*/

public class CarSelectActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_select);
    }
}
