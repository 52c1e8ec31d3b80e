/*
 * Kinds of connection: none, Wi-Fi, mobile by generation, or other. NETWORK_NO makes
 * NetworkBoundResource read the local store before the network.
 */
package com.melvitra.kcwc.base.net;

public enum NetEnum {
    NETWORK_NO,
    NETWORK_WIFI,
    NETWORK_4G,
    NETWORK_3G,
    NETWORK_2G,
    OTHER,
}
