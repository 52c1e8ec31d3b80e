/*
 * Shows users who match a tag in a tag cloud and lets the viewer load a new set or narrow it by
 * gender. setUpViews reads the "name" and "from_type" extras, wires the buttons, builds the cloud
 * and presenter, and makes the first request. Each request sends the token, the source type, the
 * tag name, the ids already shown and the current gender value. showTagFilterList replaces tags in
 * place and switches between the cloud and the empty layout. Tapping a user opens that user's
 * detail screen.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.moxun.tagcloudlib.view.TagCloudView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.TagFilterListModel;
import com.melvitra.kcwc.mvp.presenter.TagFilterListPresenter;
import com.melvitra.kcwc.mvp.view.TagFilterListView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

public class TagFilterListActivity extends BaseActivity implements TagFilterListView {

    private TagCloudView tagCloudView;
    private TagFilterAdapter adapter;
    private TagFilterListPresenter presenter;

    /**
     * Shared with TagFilterAdapter by reference, and cleared and refilled in place so the adapter
     * and the click handler see the current rows.
     */
    private List<TagFilterListModel> tags = new ArrayList<>();

    private RelativeLayout emptyLayout;
    private TextView refreshView;
    private TextView changeView;
    private TextView sexView;

    private String fromType;
    private String name;
    /**
     * Ids of the users now shown, each followed by a comma; for example, ids 5 and 9 give "5,9,".
     * It is null before the first button press and empty after a gender switch.
     */
    private String selectedIds;

    /**
     * Counts gender toggles and is only read modulo the array lengths. Values 0, 3 and 6 select
     * all genders, 1 selects "2" and 2 selects "1".
     */
    private int sexIndex;
    /**
     * Parallel arrays indexed by the same sexIndex: all genders, then women as "2", then men as
     * "1", matching the adapter's sex codes.
     */
    private String[] sexValues = {"", "2", "1"};
    private String[] sexLabels = {
            "全部性别", "只看女生", "只看男生"
    };
    private int[] sexIcons = {
            R.drawable.icon_sex_all, R.drawable.icon_sex_woman, R.drawable.icon_sex_man
    };
    private TextView contentView;
    private ImageView addressView;
    private TextView plusView;
    private ImageButton backButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_filter_list);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected void setUpViews() {
        name = getIntent().getStringExtra("name");
        fromType = getIntent().getStringExtra("from_type");
        refreshView = (TextView) findViewById(R.id.refreshTv);
        emptyLayout = (RelativeLayout) findViewById(R.id.emptyRl);
        backButton = (ImageButton) findViewById(R.id.backIb);
        plusView = (TextView) findViewById(R.id.plusTv);
        addressView = (ImageView) findViewById(R.id.addressIv);
        contentView = (TextView) findViewById(R.id.contentTv);
        changeView = (TextView) findViewById(R.id.changeTv);
        sexView = (TextView) findViewById(R.id.btn_sex);
        contentView.setText(name);
        // Travel and local sources show the address icon, and every other source shows the plus
        // label instead.
        if ("travel".equals(fromType) || "local".equals(fromType)) {
            addressView.setVisibility(View.VISIBLE);
        } else {
            plusView.setVisibility(View.VISIBLE);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        changeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids now on screen into selectedIds before requesting a new set, and
                // sends an empty string when no rows are shown.
                StringBuffer stringBuffer = new StringBuffer();

                for (int i = 0; i < tags.size(); i++) {
                    TagFilterListModel item = tags.get(i);
                    stringBuffer.append(item.id).append(",");
                }
                if (stringBuffer.length() > 0) {
                    selectedIds = stringBuffer.toString();
                } else {
                    selectedIds = "";
                }

                loadTagFilterList();
            }
        });

            // Order matters here: the adapter and presenter must exist before the first load,
            // because loadTagFilterList calls the presenter and the response fills the adapter's
            // list.
            initTagCloud();
            presenter = new TagFilterListPresenter();
            presenter.attachView(this);

        loadTagFilterList();

        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same id collection as the change button, so both buttons send identical
                // requests.
                StringBuffer stringBuffer = new StringBuffer();

                for (int i = 0; i < tags.size(); i++) {
                    TagFilterListModel item = tags.get(i);
                    stringBuffer.append(item.id).append(",");
                }
                if (stringBuffer.length() > 0) {
                    selectedIds = stringBuffer.toString();
                } else {
                    selectedIds = "";
                }

                loadTagFilterList();
            }
        });

        sexView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSex();
            }
        });
    }

    private void loadTagFilterList() {
        presenter.getTagFilterList(UserUtil.getToken(mContext),
                fromType, name, selectedIds, sexValues[sexIndex % sexValues.length]);
    }

    private void toggleSex() {
        // Steps through all, women and men, and takes the label and icon from the same index.
        sexIndex++;
        sexView.setText(sexLabels[sexIndex % sexLabels.length]);
        sexView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                sexIcons[sexIndex % sexIcons.length], 0, 0, 0);
        // Clearing the shown ids means the new request carries no ids from the previous gender's
        // results.
        selectedIds = "";
        loadTagFilterList();
    }

    private void initTagCloud() {
        tagCloudView = (TagCloudView) findViewById(R.id.recyclerView);
        adapter = new TagFilterAdapter(tags);
        tagCloudView.setAdapter(adapter);
        tagCloudView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // The tap position indexes tags directly, which holds because the adapter renders
                // that same list in order.
                TagFilterListModel model = tags.get(position);
                CarFriendDetailActivity.launch(mContext, model.id, TagFilterListActivity.class.getSimpleName());
            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton backView, FunctionView funcView, TextView subTextView) {

    }

    @Override
    public void showTagFilterList(List<TagFilterListModel> list) {
        // The rows are cleared before the visibility switch and refilled after it, so an empty
        // response leaves the cloud with no rows behind the empty layout. The list argument must
        // not be null.
        tags.clear();


        if (list.size() > 0) {
            tagCloudView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            changeView.setVisibility(View.VISIBLE);
            tagCloudView.setAutoScrollMode(2);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            changeView.setVisibility(View.GONE);
            tagCloudView.setVisibility(View.GONE);
        }
        tags.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    public static void start(Context context,String fromType,String name){
        Intent intent = new Intent(context,TagFilterListActivity.class);
        intent.putExtra("from_type",fromType);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }
}
