/*
 * Lets the user pick one circle category from a grid and returns it to the caller. launchForResult
 * passes the category list and a preselected index as the "data" and "index" extras. setUpViews
 * reads them back and highlights the cell at that index. On a tap it puts the chosen Category into
 * a result intent under "data", sets RESULT_OK and finishes.
 */
package com.melvitra.kcwc.play.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.CarfriendCircleModel.Category;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

public class SelectCircleCateActivity extends BaseActivity {

    private GridView categoryGrid;
    private Intent intent;
    /**
     * Position to highlight, read from the "index" extra; it is 0 when the extra is absent.
     */
    private int selectedIndex;
    ArrayList<Category> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectcirclecate);
    }

    @Override
    protected void setUpViews()
    {
        intent = getIntent();
        categories = intent.getParcelableArrayListExtra("data");
        selectedIndex = intent.getIntExtra("index", 0);


        categoryGrid = (GridView) findViewById(R.id.selectcate_circlegv);

        // With an empty list neither the adapter nor the click listener is set, so the grid stays
        // blank and no result is ever returned.
        if (categories.size() != 0) {
            categoryGrid.setAdapter(
                    new CommonListAdapter<Category>(this, categories,
                            R.layout.listitem_selectread_cate) {

                        @Override
                        public void convert(final ViewHolder2 holder, Category obj)
                        {

                            int pos = holder.getPosition();

                            CustomTextView nametv =
                                    (CustomTextView) holder.findView(R.id.customtv_nametv);
                            // Highlighting compares the cell's position with selectedIndex; for
                            // example, index 2 gives only the third cell the text_color73 fill and
                            // white text.
                            if (selectedIndex == pos) {
                                nametv.setSolidColor(mRes.getColor(R.color.text_color73));
                                nametv.setTextColor(mRes.getColor(R.color.white));
                            } else {
                                nametv.setSolidColor(mRes.getColor(R.color.app_layout_bg_color));
                                nametv.setTextColor(mRes.getColor(R.color.text_color9));
                            }

                            nametv.setText(obj.name);
                            holder.setText3(R.id.customtv_nametv, obj.name);
                        }
                    });


            categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The tapped position indexes the same categories list that the adapter was
                    // built from.
                    Category category = categories.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("data", category);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

        }
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView right, TextView titleTV)
    {
        // Uses the layout's own title views instead of the shared title bar: it hides the
        // subtitle, sets the title and wires up the back button.
        isTitleBar = false;
        findViewById(R.id.title_bar_subtv).setVisibility(View.GONE);
        TextView tv = (TextView) findViewById(R.id.title_bar_text);
        tv.setText("全部分类");

        backEvent(findViewById(R.id.title_bar_back));
    }



    /**
     * @param index 默认选中项
     */
    public static void launchForResult(Activity activity, ArrayList<Category> category, int index,
            int requestCode)
    {
        // The picked Category reaches the caller's onActivityResult under requestCode, in the
        // "data" extra.
        Intent intent = new Intent(activity, SelectCircleCateActivity.class);
        intent.putParcelableArrayListExtra("data", category);
        intent.putExtra("index", index);
        activity.startActivityForResult(intent, requestCode);
    }
}
