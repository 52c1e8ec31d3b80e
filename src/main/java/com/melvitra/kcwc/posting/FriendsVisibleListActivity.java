/*
 * Shows a read-only list of the friends passed in under "friends_data", with a title chosen by the
 * "privacy_type" extra, and opens a user's page when a row is tapped. onCreate reads both extras
 * and fills `friends` before setting the content view. The adapter built in setupAdapter wraps
 * that same list, and the activity itself handles item clicks.
 */
package com.melvitra.kcwc.posting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可见朋友列表
 */

public class FriendsVisibleListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    protected ListView listView;
    private List<User> friends = new ArrayList<>();
    /**
     * 2 gives the visible-to title and 3 the hidden-from title. Any other value, including the -1
     * used when the extra is missing, leaves the title empty.
     */
    private int privacyType;

    @Override
    protected void setUpViews() {
        initViews();
    }

    @Override
    protected void titleBarCallback(ImageButton modeIgBtn, FunctionView functionView,
            TextView modeTv) {
        backEvent(modeIgBtn);

        String titleStr = "";
        if (privacyType == 2) {
            titleStr = "该帖子可见朋友";
        } else if (privacyType == 3) {
            titleStr = "该帖子不可见朋友";

        }
        modeTv.setText(titleStr);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<User> data = intent.getParcelableArrayListExtra("friends_data");
        privacyType = intent.getIntExtra("privacy_type", -1);

        // A missing extra leaves `friends` empty, so the list shows no rows.
        if (data != null)
            friends.addAll(data);
        setContentView(R.layout.activity_visible_friends);
    }

    private void initViews() {
        listView = (ListView)findViewById(R.id.list);
        setupAdapter();

    }

    private void setupAdapter() {
        CommonListAdapter<User> adapter = new CommonListAdapter<User>(mContext,
                R.layout.privacy_user_list_item, friends) {
            @Override
            public void convert(ViewHolder2 helper, User item) {

                TextView title = (TextView)helper.findView(R.id.title);
                SimpleDraweeView avatarView = (SimpleDraweeView)helper.findView(R.id.img);
                ImageView selectImgView = (ImageView)helper.findView(R.id.select_status_img);

                title.setText(item.nickname);
                // The avatar is requested at 144 by 144 (48 * 3). The selection mark is hidden
                // because rows here can only be viewed, not picked.
                avatarView.setImageURI(ImageUrlUtil.getScaledUrl(item.avatar, 48 * 3, 48 * 3));
                selectImgView.setVisibility(View.GONE);

            }
        };

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Opens UserPageActivity with the user's id under the "id" extra.
        Object item = adapterView.getAdapter().getItem(position);
        User user = (User)item;
        Intent intent = new Intent(mContext, UserPageActivity.class);
        intent.putExtra("id", user.id);
        mContext.startActivity(intent);
    }
}
