/*
 * Shows a two-column grid of car colours passed in by the caller, lets the user pick one, and
 * returns the chosen index. onCreate reads the colour list and starting index from the intent,
 * builds the grid and its adapter from them, then wires the close and confirm buttons. The
 * selection lives in selectedPosition, which the adapter's listener updates on each tap.
 * Confirming sets result code 9001 with that index under "position", while closing finishes
 * without setting a result.
 */
package com.melvitra.kcwc.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.cartype.CarSelectBrandAdapter;
import com.melvitra.kcwc.adapter.cartype.ColorSelectAdapter;
import com.melvitra.kcwc.adapter.search.ItemDecoration;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.mvp.model.serch.CarColorModel;

import java.util.ArrayList;

public class CarColorSelectActivity extends AppCompatActivity {

    ImageView closeButton;
    TextView confirmButton;
    RecyclerView colorRecycler;


    CarSeriesDetailModel seriesDetail;
    ColorSelectAdapter colorAdapter;
    /**
     * Index into colorList that confirm hands back; it is seeded from the "cur" extra, so a caller
     * that omits it starts at 0.
     */
    int selectedPosition = 0;
    ArrayList<CarColorModel> colorList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_color_select);
        // Intent data must load first, because initViews gives colorList and selectedPosition to
        // the adapter; bindListeners needs the buttons that initViews looks up.
        loadIntentData();
        initViews();
        bindListeners();
    }

    private void loadIntentData() {

        Intent intent = getIntent();
        // The list sits inside a Bundle extra named "mBundle" under "colorList", while the
        // starting index is a plain extra on the intent itself.
        colorList = getIntent().getBundleExtra("mBundle").getParcelableArrayList("colorList");
        selectedPosition = intent.getIntExtra("cur", 0);
        if (!colorList.isEmpty()) {
            Log.i("11","-->颜色："+colorList.get(0).getColorName());
        }


    }

    private void initViews() {

        colorRecycler = (RecyclerView) findViewById(R.id.color_recycler);
        closeButton = (ImageView) findViewById(R.id.select_color_close);
        confirmButton = (TextView) findViewById(R.id.confirm_select_color_btn);


        if (!colorList.isEmpty()) {
            Log.i("11","-->222颜色："+colorList.get(0).getColorName());
        }
        colorAdapter = new ColorSelectAdapter(this, colorList);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        colorRecycler.setLayoutManager(manager);
        colorRecycler.addItemDecoration(new ItemDecoration(30));
        colorRecycler.setAdapter(colorAdapter);
        // Marks the caller's starting colour in the grid before any tap happens.
        colorAdapter.setSelectedPosition(selectedPosition);

        colorAdapter.setOnColorSelectListener(new CarSelectBrandAdapter.OnBrandSelectListener() {
            @Override
            public void onBrandSelected(final int pos) {

                // Stores the tapped index for the confirm button, then redraws every cell of the
                // grid.
                selectedPosition = pos;
                colorAdapter.notifyDataSetChanged();
            }

        });
    }

    private void bindListeners() {

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.putExtra("position", selectedPosition);
                CarColorSelectActivity.this.setResult(9001,intent);
                finish();
            }
        });


    }
}
