// Stand-in for the page-turn library's ScreenUtils: the screen's size in pixels.
package com.anlia.pageturn.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
