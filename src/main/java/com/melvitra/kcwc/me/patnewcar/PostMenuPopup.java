/*
 * Full-screen popup that offers three kinds of post tied to a topic built from an id and a name.
 * The constructor builds the topic, then inflates the menu and binds its buttons with ButterKnife
 * so that every click reaches onViewClicked. Each posting option first checks login, then launches
 * its posting screen with the topic and closes the popup. Cancel only closes it.
 */
package com.melvitra.kcwc.me.patnewcar;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.posting.PublishEssayActivity;
import com.melvitra.kcwc.posting.character.ReleaseCharacterActivity;
import com.melvitra.kcwc.util.UserUtil;

public class PostMenuPopup extends PopupWindow {

    private Topic topic;
    private Context context;

    public static void show(Context context, int id, String name, View anchor) {
        // Because the window matches the parent in both directions, placing it at 0,0 with no
        // gravity covers the anchor's whole window.
        new PostMenuPopup(context, id, name).showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
    }

    public PostMenuPopup(Context context, int id, String name) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        // The topic has to exist before any click can pass it on, so it is built before the view
        // is bound.
        setTopic(id, name);
        initView();
    }

    private void initView() {
        View root = View.inflate(context, R.layout.pop_pat_post_menu, null);
        ButterKnife.bind(this, root);
        setContentView(root);

        setOutsideTouchable(true);
        // A background drawable together with focusability lets touches outside the content and
        // the back key dismiss the popup on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());

        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);
    }

    /**
     * Copies the title into both title and name, and returns this so calls can be chained.
     */
    public PostMenuPopup setTopic(int id, String title) {
        topic = new Topic();
        topic.id = id;
        topic.title = title;
        topic.name = title;
        return this;
    }


    @OnClick({R.id.btn_letter, R.id.btn_photo, R.id.btn_toutiao, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_photo:
                // If checkLogin returns false, nothing is launched and the popup stays open.
                if (UserUtil.checkLogin(context)) {
                    // Same screen as the letter option, but opened in photo mode.
                    new ReleaseCharacterActivity.Builder()
                            .setPhotoMode(true)
                            .setTopic(topic)
                            .start(context);
                    dismiss();
                }
                break;
            case R.id.btn_letter:
                if (UserUtil.checkLogin(context)) {
                    new ReleaseCharacterActivity.Builder()
                            .setTopic(topic)
                            .start(context);
                    dismiss();
                }
                break;
            case R.id.btn_toutiao:
                if (UserUtil.checkLogin(context)) {
                    new PublishEssayActivity.LaunchBuilder().setTopic(topic).start(context);
                    dismiss();
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
