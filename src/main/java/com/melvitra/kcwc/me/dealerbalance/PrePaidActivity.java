package com.melvitra.kcwc.me.dealerbalance;

import com.melvitra.kcwc.me.mybalance.WXPrePaidActivity;

/**
 * Top up the dealer's wallet (小金库). The wallet of the signed-in account is topped up through the
 * WeChat top-up order of WXPrePaidActivity; it grows only when the server's pay result says paid.
 */
public class PrePaidActivity extends WXPrePaidActivity {
}
