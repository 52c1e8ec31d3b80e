/*
 * Static shortcuts to the package-private builder constructors, plus a helper that returns a null
 * payload.
 */
package com.melvitra.kcwc.share.channel;

public class ForwardFactory {

    public static OrgForwardBuilder newOrgForward() {
        return new OrgForwardBuilder();
    }

    public static EssayForwardBuilder newEssayForward(){
        return new EssayForwardBuilder();
    }

    public static Object emptyPayload() {
        return null;
    }
}
