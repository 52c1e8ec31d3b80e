package com.melvitra.kcwc.share;

/**
 * Creates share objects. Each call gives a new instance, so settings never carry over from one
 * share to the next; the default share is the common board with the forward hooks.
 */
public class ShareFactory {

    private ShareFactory() {
    }

    /** A new instance of the given share class, which needs a public no-argument constructor. */
    public static <T extends BaseShare> T createShare(Class<T> shareClass) {
        try {
            return shareClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot create share " + shareClass.getName(), e);
        }
    }

    public static <T extends BaseShare> T create(Class<T> shareClass) {
        return createShare(shareClass);
    }

    public static CommonBoardShare2 createDefaultShare() {
        return new CommonBoardShare2();
    }

    public static CommonBoardShare2 getInstance() {
        return createDefaultShare();
    }
}
