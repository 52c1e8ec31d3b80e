// Stand-in for the ShareInstall SDK's wake-up callback (install attribution, plain stand-in).
package com.sh.sdk.shareinstall.listener;

public interface AppGetWakeUpListener {
    void onGetWakeUpFinish(String info);
}
