package com.pritador.project.sm;

/**
 * The hook that AppWebView (and LotteryActivity) call when their screen closes. It does nothing: the
 * screens it was told about keep no navigation state here.
 */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    public static void onScreenClosed() {
    }
}
