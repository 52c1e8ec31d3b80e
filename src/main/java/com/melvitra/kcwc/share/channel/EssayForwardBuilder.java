/*
 * Holds a target id and a content string and opens DynamicForwardEssayActivity with them, either
 * plainly or for a result with a request code from an Activity or a Fragment. setParams,
 * setSource, setThread and withTarget all delegate to setTarget. start and forward call launch,
 * and both startForResult overloads call the matching launch overload. The no-argument constructor
 * is package-private, so outside code gets an empty builder from ForwardFactory. Set the target
 * before launching; otherwise targetId stays 0 and content stays null.
 */
package com.melvitra.kcwc.share.channel;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.me.prizeforward.base.AwardForwardCallback;
import com.melvitra.kcwc.posting.character.DynamicForwardEssayActivity;

public class EssayForwardBuilder implements ShareLauncher<Context> {
    public int targetId;
    public String content;

    private String awardUrl;
    private String awardActId;

    EssayForwardBuilder() {
    }

    public EssayForwardBuilder(int targetId, String content) {
        this.targetId = targetId;
        this.content = content;
    }

    public EssayForwardBuilder setTarget(int id, String content) {
        this.targetId = id;
        this.content = content;
        return this;
    }

    public EssayForwardBuilder setTarget(String id, String content) {
        // Integer.valueOf turns "15" into 15 but throws NumberFormatException for text that is not
        // a whole number, such as "12a".
        this.targetId = Integer.valueOf(id);
        this.content = content;
        return this;
    }

    /** id is the shared object's id, urlMode its kind (the link's source, e.g. "goods"). */
    public EssayForwardBuilder setParams(String id, String urlMode) {
        // The link kind is stored in the content field, so it reaches the activity as the content
        // argument.
        return setTarget(id, urlMode);
    }

    public EssayForwardBuilder setSource(int id, String content) {
        return setTarget(id, content);
    }

    public EssayForwardBuilder setThread(int id, String content) {
        return setTarget(id, content);
    }

    public EssayForwardBuilder withTarget(int id, String content) {
        return setTarget(id, content);
    }

    public void start(Context context) {
        launch(context);
    }

    public void forward(Context context) {
        launch(context);
    }

    public void startForResult(Activity activity, int reqCode) {
        launch(activity, reqCode);
    }

    public void startForResult(Fragment fragment, int reqCode) {
        launch(fragment, reqCode);
    }

    @Override
    public void launch(Context context) {
        DynamicForwardEssayActivity.start(context, targetId, content);
    }

    public void launch(Activity activity,int reqCode){
        DynamicForwardEssayActivity.startForResult(activity,targetId,content,reqCode);
    }

    public void  launch(Fragment fragment,int  reqCode) {
        DynamicForwardEssayActivity.startForResult(fragment,targetId,content,reqCode);
    }

    public void launch(Fragment fragment) {
        // Uses -1 as the request code for callers that do not supply one.
        launch(fragment, -1);
    }
    
    public EssayForwardBuilder setAwardActId(String awardActId) {
        this.awardActId = awardActId;
        return this;
    }

    public EssayForwardBuilder setAwardUrl(String awardUrl) {
        this.awardUrl = awardUrl;
        return this;
    }

    public EssayForwardBuilder setAward(AwardForwardCallback award) {
        setAwardUrl(award.getAwardForwardUrl());
        setAwardActId(award.getAwardForwardActId());
        return this;
    }
}
