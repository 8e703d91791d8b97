// Stand-in for the banner library's ImageLoader: the app's subclass puts one banner image (a
// path, URL or resource, as the app gave it to setImages) into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
