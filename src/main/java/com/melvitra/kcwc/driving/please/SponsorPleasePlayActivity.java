package com.melvitra.kcwc.driving.please;

/**
 * 我要赞助: publishes a new "please play" outing. It is the outing form of
 * CompilePleasePlayActivity opened without an id, so nothing is loaded and submitting creates
 * the outing; a car picked in the brand/series pickers comes back to this screen by its name.
 */
public class SponsorPleasePlayActivity extends CompilePleasePlayActivity {
}
