/*
 * Shows a roadbook imprint screen. A start method packs coordinates and an address into a "data"
 * bundle and adds an "id" extra. setUpViews hands that bundle to a RoadbookImprintFrag as its
 * arguments, then builds the share model from the same bundle and id. The title-bar button shares
 * the page, using the fragment's current countText as the description and one fixed image. The
 * fragment is created in setUpViews, and the click handler reads imprintFrag, so setUpViews must
 * run before the button can work.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.home.RoadbookImprintFrag;
import com.melvitra.kcwc.iask.BaseMorePointActivity;
import com.melvitra.kcwc.mvp.model.MorePointModel;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

public class RoadImprintActivity extends BaseMorePointActivity {
    /**
     * Assigned in setUpViews and null before that, so the share model cannot be built any earlier.
     */
    private Bundle dataBundle;
    private ArrayList<MorePopupwindowBean> morePopupItems = new ArrayList<>();
    private RoadbookImprintFrag imprintFrag;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_roadimprint);

    }

    @Override
    protected void setUpViews() {
        super.setUpViews();
        // Both start methods always put a "data" bundle. The same bundle becomes the fragment's
        // arguments and is the source of the share-URL fields other than the id.
        dataBundle = getIntent().getBundleExtra("data");
        imprintFrag = new RoadbookImprintFrag();
        imprintFrag.setArguments(dataBundle);
        // replace, not add, so the container holds only this one fragment instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.roadimprint_contFl, imprintFrag).commit();
        // This must run after dataBundle is assigned, because initMorePointActiondata reads lat,
        // lng and title from it.
        initMorePointActiondata();
    }

    @Override
    protected void initMorePointActiondata() {
        // The more-point menu actions come from a string array resource, and model.actions takes
        // that array as is.
        String[] othersValues = mRes.getStringArray(R.array.global_navother_values7);
        MorePointModel model = new MorePointModel();
        model.threadModule = "discount";
        model.actions = othersValues;
        model.threadTitle = "路书印记";
        model.desc = "路书印记";
        // The URL is built once, from the intent's "id" and whatever the bundle held at setup.
        model.shareUrl = ShareUrls.roadBookImprintUrl(getContext(), getIntent().getStringExtra("id"), dataBundle.getString("title"), dataBundle.getString("lat"), dataBundle.getString("lng"));
        setMorePointdata(model);
        initAwardForwardBuz();
    }

    @Override
    protected void deleteAction(int id) {

    }

    @Override
    protected void titleBarCallback(ImageButton navigateBackIB, FunctionView functionButton, TextView titleTV) {
        backEvent(navigateBackIB);
        titleTV.setText("印记");
        functionButton.setImageResource(R.drawable.icon_right_black);
        functionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // threadImges and desc are inherited fields that share() reads. The list is
                // created lazily and cleared so that each press shares exactly one image rather
                // than adding to the images from earlier presses.
                if (threadImges == null) {
                    threadImges = new ArrayList<>();
                }
                // countText is read at click time, so the shared description matches whatever the
                // fragment holds at that moment.
                desc = imprintFrag.countText;
                threadImges.clear();
                threadImges.add("http://static.example/car/static/roadbook_imprint.png");
                share();
            }
        });
    }

    /**
     * The int passed as title is stored as the "id" extra string, so 12 becomes "12". The id
     * argument goes into the bundle under "key_road_book_id". Only this variant adds that key to
     * the fragment's arguments.
     */
    public static void startWithBookId(Context context, String latitude, String
            longitude, String address, int title, int id) {
        Intent intent = new Intent(context, RoadImprintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("lng", longitude);
        bundle.putString("lat", latitude);
        bundle.putString("title", address);
        bundle.putString("key_road_book_id", id + "");
        intent.putExtra("data", bundle);
        intent.putExtra("id", title + "");
        context.startActivity(intent);
    }

    /**
     * Works like startWithBookId but leaves out key_road_book_id, so the fragment's arguments hold
     * only lng, lat and title.
     */
    public static void start(Context context, String latitude, String
            longitude, String address, int title) {
        Intent intent = new Intent(context, RoadImprintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("lng", longitude);
        bundle.putString("lat", latitude);
        bundle.putString("title", address);
        intent.putExtra("data", bundle);
        intent.putExtra("id", title + "");
        context.startActivity(intent);
    }

}
