package com.selvivex.videomate.fragment;

/**
 * Keys of the extras that open FullViewActivity.
 */
public final class ViewerExtras {

    public static final String KEY_VIEW_MODE = "view_mode";

    /**
     * Only constants; no instances.
     */
    private ViewerExtras() {
    }
}
