/*
 * Settles a new text-and-picture post from its launch intent. configureTitleBar copies the place
 * extras into fields that buildPublishParams reads later. onCreate applies a topic passed as
 * "key_topic" and then either takes pictures handed in or opens the picker. buildPublishParams
 * adds the place and release type to the base class's parameters. Builder writes the intent extras
 * and caches the starting topic tag before the screen starts.
 */
package com.melvitra.kcwc.posting.character;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.TopicTagDataModel;
import com.melvitra.kcwc.posting.insertlink.BaseLinkInserter;
import com.melvitra.kcwc.posting.insertlink.ShareLinkInserter;

import java.util.Map;

/**
 * 发布图文: an original post of text and pictures, with topics, a place, who may see it and,
 * when opened from a content page, a link to that content (BaseLinkInserter.putLinkExtras).
 * Pictures handed in under "extra_result_items" are uploaded at once; in picture mode
 * ("is_picture_first") the picker opens first.
 */
public class ReleaseCharacterActivity extends AbsDynamicForwardActivity {

    /**
     * The extra keys written by Builder.build and read by this activity; they must match on both
     * sides.
     */
    private static final String KEY_PICTURE_FIRST = "is_picture_first";
    private static final String KEY_RELEASE_TYPE = "release_type";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_LAT = "lat";
    private static final String KEY_LNG = "lng";

    /**
     * Filled only in configureTitleBar, so buildPublishParams sees a handed-in place only after
     * that has run.
     */
    private String address;
    private String lat;
    private String lng;

    @Override
    public void configureTitleBar() {
        Intent intent = getIntent();
        address = intent.getStringExtra(KEY_ADDRESS);
        lat = intent.getStringExtra(KEY_LAT);
        lng = intent.getStringExtra(KEY_LNG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Reads the extra untyped so the instanceof check below can skip a missing value or a
        // value that is not a Topic.
        Object keyTopic = intent.getExtras() == null ? null : intent.getExtras().get("key_topic");
        if (keyTopic instanceof Topic) {
            // PostSelectWindow (the show screens' post window) hands its topic over as "key_topic".
            new Builder().setTopic((Topic) keyTopic).build(this);
        }
        // Pictures handed in take precedence; the picture-first flag is then ignored.
        if (intent.hasExtra("extra_result_items")) {
            // The same path as pictures coming back from the picker (request 1001, result 1004).
            onActivityResult(1001, 1004, intent);
        } else if (savedInstanceState == null && intent.getBooleanExtra(KEY_PICTURE_FIRST, false)) {
            // Skipped when savedInstanceState is set, so a recreated screen does not open the
            // picker again.
            openImagePicker();
        }
    }

    @Override
    protected BaseLinkInserter createInsertLinkController() {
        return new ShareLinkInserter();
    }

    @Override
    public CharSequence getHintText() {
        return "";
    }

    @Override
    public String getFromSource() {
        return "twitter";
    }

    @Override
    public int getReferenceId() {
        return 0;
    }

    @Override
    protected Map<String, String> buildPublishParams() {
        // Starts from the base parameters and overrides only what this screen supplies.
        Map<String, String> params = super.buildPublishParams();
        // A place handed in by the road book (imprint) replaces the current location.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            params.put("latitude", lat);
            params.put("longitude", lng);
            params.put("local_address", address == null ? "" : address);
        }
        int releaseType = getIntent().getIntExtra(KEY_RELEASE_TYPE, 0);
        // 0, the default when the extra is missing, sends no release_type. A value of 3 is sent as
        // "3".
        if (releaseType > 0) {
            params.put("release_type", "" + releaseType);
        }
        return params;
    }

    /** Opens the screen with the extras of intent (pictures, link), for a result when requestCode > 0. */
    public static void start(Activity activity, Intent intent, int requestCode) {
        // A given intent is retargeted in place and reused, so its extras (pictures, link) reach
        // the screen.
        Intent target = intent == null ? new Intent() : intent;
        target.setClass(activity, ReleaseCharacterActivity.class);
        // A requestCode of 0 or less starts the screen with no result.
        if (requestCode > 0) {
            activity.startActivityForResult(target, requestCode);
        } else {
            activity.startActivity(target);
        }
    }

    public static void startForResult(Fragment fragment, Intent intent, int requestCode) {
        Intent target = intent == null ? new Intent() : intent;
        target.setClass(fragment.getActivity(), ReleaseCharacterActivity.class);
        // The result comes back to the fragment, not to its activity.
        fragment.startActivityForResult(target, requestCode);
    }

    public static class Builder {
        private boolean pictureFirst;
        private int releaseType;
        /**
         * -1 makes start open the screen without asking for a result.
         */
        private int requestCode = -1;
        private Topic topic;
        private String address;
        private String lat;
        private String lng;

        public Builder setPicMode(boolean pictureFirst) {
            this.pictureFirst = pictureFirst;
            return this;
        }

        /**
         * Same as setPicMode.
         */
        public Builder setPhotoMode(boolean pictureFirst) {
            return setPicMode(pictureFirst);
        }

        public Builder setReleaseType(int releaseType) {
            this.releaseType = releaseType;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /** The post starts tagged with topic. */
        public Builder setTopic(Topic topic) {
            this.topic = topic;
            return this;
        }

        public Builder setAddress(String address, String lat, String lng) {
            this.address = address;
            this.lat = lat;
            this.lng = lng;
            return this;
        }

        /**
         * Same as setAddress; name goes in as the address.
         */
        public Builder setLocation(String name, String lat, String lng) {
            return setAddress(name, lat, lng);
        }

        /**
         * Every extra is written, even null strings, which read back as null, and the defaults
         * false and 0.
         */
        private Intent build(Context context) {
            Intent intent = new Intent(context, ReleaseCharacterActivity.class);
            intent.putExtra(KEY_PICTURE_FIRST, pictureFirst);
            intent.putExtra(KEY_RELEASE_TYPE, releaseType);
            intent.putExtra(KEY_ADDRESS, address);
            intent.putExtra(KEY_LAT, lat);
            intent.putExtra(KEY_LNG, lng);
            if (topic != null) {
                // Read back in onResume like any tag handed over by another screen.
                TopicTagDataModel tag = new TopicTagDataModel();
                // Only the id and title of the topic go into the cached tag.
                tag.id = topic.id;
                tag.title = topic.title;
                KPlayCarApp.putCacheValue("sys_tag_model_value", tag);
            }
            return intent;
        }

        public void start(Context context) {
            // A context that is not an Activity, or a requestCode of 0 or less, falls back to a
            // plain start.
            if (context instanceof Activity && requestCode > 0) {
                ((Activity) context).startActivityForResult(build(context), requestCode);
            } else {
                context.startActivity(build(context));
            }
        }

        public void start(Activity activity) {
            start((Context) activity);
        }
    }
}
