// Stand-in for the page-turn library's PageFactory: supplies the pages a CoverPageView shows.
// The view asks getBitmapByIndex for a page first; when that gives null it hands the factory a
// blank bitmap of its own size to draw the page into: the current page, the next one while
// turning forward, the previous one while turning back.
package com.anlia.pageturn.factory;

import android.graphics.Bitmap;

public abstract class PageFactory {

    public abstract void drawCurrentBitmap(Bitmap bitmap, int pageNum);

    public abstract void drawNextBitmap(Bitmap bitmap, int pageNum);

    public abstract void drawPreviousBitmap(Bitmap bitmap, int pageNum);

    public abstract Bitmap getBitmapByIndex(int index);
}
