// Stand-in for SuspensionIndexBar's suspension.ISuspensionInterface: an item that belongs to a titled group.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
