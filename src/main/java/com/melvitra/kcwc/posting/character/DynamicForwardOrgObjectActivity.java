/*
 * Forward screen for link data given as any Serializable. start() stores it with putLinkResult,
 * and a MapLinkInserter handles it. When publishing, the inserter's link data is written as JSON
 * into the link_info parameter, alongside the base parameters.
 */
package com.melvitra.kcwc.posting.character;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardBuz;
import com.melvitra.kcwc.posting.insertlink.BaseLinkInserter;
import com.melvitra.kcwc.posting.insertlink.MapLinkInserter;

import java.io.Serializable;
import java.util.Map;

public class DynamicForwardOrgObjectActivity extends AbsDynamicForwardActivity{

    @Override
    public void configureTitleBar() {
        Intent intent = getIntent();
    }

    @Override
    protected BaseLinkInserter createInsertLinkController() {
        return new MapLinkInserter();
    }

    @Override
    public MapLinkInserter getInsertLinkController(){
        // The cast holds only while the controller is the one returned by
        // createInsertLinkController below.
        return (MapLinkInserter)super.getInsertLinkController();
    }

    @Override
    public int getReferenceId() {
        // Always 0; the forwarded object travels as link_info instead.
        return 0;
    }

    @Override
    public String getFromSource() {
        return "twitter";
    }

    @Override
    public CharSequence getHintText()
    {
        return new SpannableString("");
    }

    public static void start(Context context, Serializable linkInfo){
        Intent intent = new Intent(context,DynamicForwardOrgObjectActivity.class);
        BaseLinkInserter.putLinkResult(intent,linkInfo);

        AwardForwardBuz.prepareIntent(intent,context);
        context.startActivity(intent);
    }

    @Override
    protected Map<String, String> buildPublishParams() {
        Map<String, String> params = super.buildPublishParams();

        ObjectMapper mapper = new ObjectMapper();
        try {
            // The link data of the map inserter is serialized to JSON with Jackson and sent as
            // link_info.
            String json =  mapper.writeValueAsString(getInsertLinkController().getLinkData());
            params.put("link_info",json  );
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        return params;
    }

}
