/*
 * Loads the URL passed as the first intent extra into a WebView with JavaScript, DOM storage, zoom
 * and wide viewport enabled, and shows the page's progress, title and favicon in a header. HTML5
 * video goes full screen by placing the page's custom view in a black FullscreenHolder over the
 * window decor, forcing landscape and hiding the status bar. hideCustomView reverses these steps.
 * customView works as the state flag: it is non-null exactly while a full-screen view is shown.
 * The back key first leaves full screen, then goes back in WebView history, and finally closes the
 * activity.
 */
package com.zalrevo.mr.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.utils.LogUtil;

public class WebActivity extends BaseNetActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.display_progress)
    ContentLoadingProgressBar displayProgress;
    @BindView(R.id.display_title)
    TextView displayTitle;
    @BindView(R.id.display_title_img)
    ImageView displayTitleImg;

    private View customView;
    private FrameLayout fullscreenContainer;
    /**
     * Held from showCustomView until hideCustomView, which must notify it so the WebView knows its
     * custom view is gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;


    /**
     * Used both for the holder inside the decor and for the video view inside the holder, so each
     * one fills its parent.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        // The URL must already be in the intent when initView runs. It is logged here and loaded
        // at the end of this method.
        webUrl = getIntentData(0, String.class);
        LogUtil.e(TAG, webUrl);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);//启用或禁用在WebView使用DOM存储API
        webSettings.setDatabaseEnabled(true);//启用或禁用数据库，此设置不提供任何持久性存储机制，默认情况下是禁用的
        webSettings.setUseWideViewPort(true);//指定了WebView是否支持由META标签指定viewport或者宽屏
        webSettings.setAllowFileAccess(true);//启用或禁止WebView访问文件数据
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);//加载页面为总览模式
        webSettings.setPluginState(WebSettings.PluginState.ON);//WebView内部实现的方式提供了播放视频组件
        // Every load goes to the network instead of using the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Autoplay without a tap is configured only from API 17 upward, because this setting does
        // not exist below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                displayTitleImg.setVisibility(View.GONE);
                if (url.startsWith("intent")) {
                    return true;
                } else if (url.startsWith("youku")) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }

            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any lower value shows the bar again and sets its progress,
                // so a reload brings it back. The VdsAgent calls bracket this handling.
                VdsAgent.onProgressChangedStart(view, newProgress);
                if (newProgress == 100) {
                    displayProgress.hide();
                } else {
                    displayProgress.show();
                    displayProgress.setProgress(newProgress);
                }
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
                displayTitleImg.setVisibility(View.VISIBLE);
                displayTitleImg.setImageBitmap(icon);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                displayTitle.setText(title);
            }

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(WebActivity.this);
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        };
        webView.setWebChromeClient(webChromeClient);
        VdsAgent.setWebChromeClient(webView, webChromeClient);
        webView.loadUrl(webUrl);
        VdsAgent.loadUrl(webView, webUrl);
    }

    //设置，并隐藏状态栏，自定义全屏
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);    //设置为横屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView();

        // Casting the decor view to FrameLayout lets the holder be stacked over the whole window,
        // above the page.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(WebActivity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    // 隐藏之前设置的
    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //设置为竖屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The callback is told last, after the holder has been removed and the state cleared.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // Passing FLAG_FULLSCREEN with the same mask hides the status bar. Passing 0 with that
        // mask clears only that flag.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The page is reloaded on pause and again on stop, so coming back to the activity shows a
        // fresh load of the current page.
        webView.reload();
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        webView.reload();
    }

    @Override
    protected void onDestroy() {
        // After the superclass call, the WebView is stopped, its cache and history are cleared,
        // and it is destroyed, so no use of webView may follow.
        super.onDestroy();
        webView.stopLoading();
        webView.clearCache(true);
        webView.clearHistory();
        webView.destroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the back key is taken over. It is always consumed here, and the code tries leaving
        // full screen, going back in history and closing the activity, in that order.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(keyCode, event);
        } else if (customView != null) {
            hideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            onBackPressed();
        }

        return true;
    }

    private String webUrl;

    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            // The black background fills any area the video view does not cover.
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }
}
