/*
 * Checks host reachability by running the system ping command and reading its exit status, where 0
 * counts as reachable. isHostReachable wraps pingHost and turns every exception into false, while
 * the fixed-host check also logs ping's output and outcome through LogUtil.debug.
 */
package com.zero.zerolib.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 网络工具类
 */
public class NetUtil {

    public final static int UNREACHABLE = 0;
    public final static int REACHABLE = 1;

    public static int pingHost(String host) throws IOException, InterruptedException {
        // Sends one packet; the literals 1 and 0 below equal REACHABLE and UNREACHABLE, and the
        // process is destroyed even if waitFor is interrupted.
        Process process = Runtime.getRuntime().exec("ping -c 1 " + host);
        try {
            if (process.waitFor() == 0) {
                return 1;
            }
            return 0;
        } finally {
            process.destroy();
        }
    }

    public static boolean isHostReachable(String host) {
        try {
            int netReachableCode = pingHost(host);
            if (NetUtil.REACHABLE == netReachableCode) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            // Restores the interrupt flag cleared by throwing InterruptedException, so callers can
            // still see the interruption.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
        return false;
    }

    public static final boolean isBaiduReachable() {
        boolean ping = true;
        String result = null;
        Process p = null;
        try {
            String ip = "www.baidu.com";// ping 的地址，可以换成任何一种可靠的外网
            // Three packets with an overall deadline of 100 seconds set by ping's -w flag.
            p = Runtime.getRuntime().exec("ping -c 3 -w 100 " + ip);// ping网址3次
            // 读取ping的内容，可以不加
            InputStream input = p.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            StringBuffer buffer = new StringBuffer();
            String line = "";
            // Output is read to the end before waitFor, so the process cannot block writing into a
            // full pipe.
            while ((line = in.readLine()) != null) {
                buffer.append(line);
            }
            LogUtil.debug("------ping-----", "result content : " + buffer.toString());
            // ping的状态
            int status = p.waitFor();
            // result only labels the outcome for the debug log in finally; the return value comes
            // from ping.
            if (status == 0) {
                result = "success";
                ping = true;
            } else {
                result = "failed";
                ping = false;
            }
        } catch (IOException e) {
            result = "IOException";
            ping = false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            result = "InterruptedException";
            ping = false;
        } finally {
            if (p != null) {
                p.destroy();
            }
            LogUtil.debug("----result---", "result = " + result);
        }
        return ping;
    }

}
