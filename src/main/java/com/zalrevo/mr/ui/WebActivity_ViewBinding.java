/*
 * Binds the WebActivity's web view, progress bar, title text and favicon image by resource id
 * under the window decor view, or under a root it is given, and nulls them in unbind. Each lookup
 * is required and typed, so a layout that lacks one of these ids or holds a different view class
 * fails during construction. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class WebActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to check whether the binding is already gone.
   */
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.displayProgress = Utils.findRequiredViewAsType(source, R.id.display_progress, "field 'displayProgress'", ContentLoadingProgressBar.class);
    target.displayTitle = Utils.findRequiredViewAsType(source, R.id.display_title, "field 'displayTitle'", TextView.class);
    target.displayTitleImg = Utils.findRequiredViewAsType(source, R.id.display_title_img, "field 'displayTitleImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.displayProgress = null;
    target.displayTitle = null;
    target.displayTitleImg = null;
  }
}
