package com.zero.zerolib.util;

import java.util.UUID;

/** An id for this run of the process, so that log lines of one run can be told apart. */
public class IdUtil {
    private static final String ID = UUID.randomUUID().toString().substring(0, 8);

    public static String getId() {
        return ID;
    }
}
