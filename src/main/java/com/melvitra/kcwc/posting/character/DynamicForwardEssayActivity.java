/*
 * Forward screen for a linked object given by an id and a source string, with no reference item
 * and an empty hint. Each start method writes the id and source with putLinkExtras and prepares
 * the intent through AwardForwardBuz. It then launches the screen either plainly or for a result,
 * from a Context, a Fragment or an Activity. Links are handled by a ShareLinkInserter.
 */
package com.melvitra.kcwc.posting.character;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.SpannableString;

import com.melvitra.kcwc.me.prizeforward.base.AwardForwardBuz;
import com.melvitra.kcwc.posting.insertlink.BaseLinkInserter;
import com.melvitra.kcwc.posting.insertlink.ShareLinkInserter;

public class DynamicForwardEssayActivity extends AbsDynamicForwardActivity {

    @Override
    public void configureTitleBar() {}

    @Override
    protected BaseLinkInserter createInsertLinkController() {
        return new ShareLinkInserter();
    }

    @Override
    public int getReferenceId() {
        // Always 0; the linked object is identified by the link extras, not by a reference id.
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

    public static void start(Context context,int id , String fromSource ){
        Intent intent = new Intent(context,DynamicForwardEssayActivity.class);
        BaseLinkInserter.putLinkExtras(intent,id,fromSource);
        AwardForwardBuz.prepareIntent(intent,context);
        context.startActivity(intent);
    }

    /**
     * The result is delivered to this fragment's onActivityResult under requestCode, not to its
     * host activity's.
     */
    public static void startForResult(Fragment fragment,int id , String fromSource , int requestCode){
        Intent intent = new Intent(fragment.getActivity(),DynamicForwardEssayActivity.class);
        BaseLinkInserter.putLinkExtras(intent,id,fromSource);
        AwardForwardBuz.prepareIntent(intent,fragment);
        fragment.startActivityForResult(intent,requestCode);
    }

    public static void startForResult(Activity activity,int id , String fromSource , int requestCode){
        Intent intent = new Intent(activity,DynamicForwardEssayActivity.class);
        BaseLinkInserter.putLinkExtras(intent,id,fromSource);
        AwardForwardBuz.prepareIntent(intent,activity);
        activity.startActivityForResult(intent,requestCode);
    }
}
