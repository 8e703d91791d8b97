/*
 * Serves as the shared base for the app's screens: onCreate fixes portrait orientation, inflates
 * and binds the subclass layout, styles the status bar, then calls the subclass hooks initView and
 * initListener, and registers with EventBus and MyActivityManager. The status-bar text colour is
 * chosen by trying MIUISetStatusBarLightMode, then FlymeSetStatusBarLightMode, then the API 23
 * light-status-bar flag, in that order; setStatusTextMode repeats the same chain later. Touches
 * outside a focused EditText hide the keyboard, and EventBus events are filtered by target class
 * name into onEventMessage.
 */
package com.zalrevo.mr.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.andsync.xpermission.XPermissionUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.zalrevo.mr.R;
import com.zalrevo.mr.dialog.LoadingDialog;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.MyActivityManager;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Assigned first thing in onCreate from getLocalClassName, so it is null until then.
     */
    public String TAG;


    /**
     * Returning 0 skips both setContentView and ButterKnife binding, so a subclass can build its
     * content some other way.
     */
    protected abstract int getLayoutResourceId();

    /**
     * Runs after the layout is set and bound and after the status bar is styled, so bound views
     * are usable, but changing statusBarDarkMode or statusBarColor here no longer affects the
     * initial styling.
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Empty hook called right after initView.
     */
    protected void initListener() {

    }

    public LoadingDialog mLoadingDialog;

    public Toolbar mToolbar;

    public SystemBarTintManager tintManager;

    public String mSharedElementString;
    public View mSharedElementView;

    /**
     * Read once in onCreate after super.onCreate; to affect the initial styling a subclass must
     * assign it in a field initializer or constructor. true asks for dark status-bar text.
     */
    public boolean statusBarDarkMode=true;
    /**
     * Colour given to tintManager for the status bar in onCreate; defaults to fully transparent.
     */
    public int statusBarColor=Color.TRANSPARENT;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAG = this.getLocalClassName();
        // Any exception during setup, including one from the subclass's initView or initListener,
        // is shown as a toast and ends the activity.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Content transitions must be requested before any content is added, which is why this
            // precedes super.onCreate and setContentView.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                this.getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            }
            super.onCreate(savedInstanceState);
            if (getLayoutResourceId() != 0) {
                setContentView(getLayoutResourceId());
                ButterKnife.bind(this);
            }


            // Short-circuit order matters: the Flyme helper runs only if the MIUI helper returned
            // false, and the standard flag is set only when both fail on API 23 or later.
            if(!MIUISetStatusBarLightMode(this,statusBarDarkMode)&& !FlymeSetStatusBarLightMode(this.getWindow(),statusBarDarkMode)){
                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
                    if(statusBarDarkMode){
                        // LIGHT_STATUS_BAR draws dark status-bar icons and text; LAYOUT_FULLSCREEN
                        // lets the content draw under the status bar.
                        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }else{
                        // 0 clears every system UI flag, including the layout-fullscreen one set
                        // in the dark branch.
                        this.getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }
            }



            // The translucent flag comes first so the tint view created next has a status-bar area
            // to colour.
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true);
            // 激活导航栏
            tintManager.setNavigationBarTintEnabled(true);
            // 设置一个状态栏颜色
            tintManager.setStatusBarTintColor(statusBarColor);
            initView(savedInstanceState);
            initListener();


            // Any layout that includes a view with id tv_back gets a back action; layouts without
            // it are left alone.
            if(findViewById(R.id.tv_back)!=null){
                findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        onBackPressed();
                    }
                });
            }



            // Registration is the last step inside the try, so if an earlier step throws, the
            // activity is never registered with EventBus.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtils.showToast(getApplicationContext(),e.getMessage());
            finish();
        }
        // Placed after the catch, so the activity is added to MyActivityManager even when setup
        // failed and finish was called.
        MyActivityManager.getInstance().addActivity(this);

    }

    /**
     *  设置状态栏TextMode
     * @param darkMode
     */
    public void setStatusTextMode(boolean darkMode){
        // Same fallback chain as onCreate, for changing the text colour after the activity exists.
        if(!MIUISetStatusBarLightMode(this,darkMode)&& !FlymeSetStatusBarLightMode(this.getWindow(),darkMode)){
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
                if(darkMode){
                    this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }else{
                    this.getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        }
    }






    /**
     * 设置透明状态栏
     *
     * @param on
     */
    public void setTranslucentStatus(boolean on) {
        // Sets or clears only FLAG_TRANSLUCENT_STATUS in the window's attribute flags; other bits
        // keep their values.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The home (up) button finishes the activity, but the item is still passed to super and
        // super's result is returned.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        boolean result = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(result));
        return result;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy: detaches every child of the decor view, then unregisters
        // from EventBus to match the register in onCreate.
        ViewGroup view = (ViewGroup) this.getWindow().getDecorView();
        view.removeAllViews();
        EventBus.getDefault().unregister(this);
    }



    /**
     * With no threadMode given, EventBus calls this on the posting thread. Subscribing to Object
     * means every posted event arrives; anything that is not a BaseEvent fails the cast and is
     * only logged.
     */
    @Subscribe
    public void onEventMainThread(Object eventObj) {
        try{
            BaseEvent baseEvent = (BaseEvent) eventObj;
            // Only events naming this exact runtime class go on; a subclass is matched by its own
            // fully qualified name, not by BaseActivity's.
            if(this.getClass().getName().equals(baseEvent.getClassName())){
                onEventMessage(baseEvent);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }










    /**
     * Override to handle events addressed to this activity; does nothing by default.
     */
    public void onEventMessage(BaseEvent event){

    }




    /**
     * 拦截 touch事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check is made only on ACTION_DOWN; the down event then takes the normal
        // Activity dispatch path.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns false for a null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        boolean flag;
        // Other actions skip Activity.dispatchTouchEvent and go straight to the window; an
        // exception there counts as unhandled, so onTouchEvent gets the event.
        try {
            flag = getWindow().superDispatchTouchEvent(ev);
        } catch (Exception e) {
            flag = false;
        }
        if (flag) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * Example: an EditText at window position (40, 200) sized 300x60 spans x 40..340, y 200..260;
     * a tap at (100, 230) is inside and returns false, a tap at (100, 300) returns true. A null or
     * non-EditText view always returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Comparisons are strict, so a touch exactly on an edge, such as x = 40, counts as
            // outside and hides the keyboard.
            boolean isInEt = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;
            return !isInEt;
        }
        return false;
    }

    /**
     * 设置MIUI的状态栏title的颜色（文字颜色）
     *
     * @param isFontColorDark true 深色，false 白色
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean isFontColorDark) {
        boolean result = false;
        Window window = activity.getWindow();
        // A null window leaves result false.
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // On builds without this class, Class.forName throws and the method returns false
                // at once, so the caller moves on to the next helper.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if(isFontColorDark){
                    // setExtraFlags takes (value, mask): dark passes the flag as both, setting it;
                    // light passes 0 with the same mask, clearing only that bit.
                    extraFlagField.invoke(window,darkModeFlag,darkModeFlag);//状态栏透明且黑色字体
                }else{
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result=true;
            }catch (Exception e){
                return false;
            }

            // Reached only after the reflection call succeeded; on API 23+ the standard flag is
            // set too, and a failure here leaves result true.
            try{
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    //同时用系统API设置状态栏文字颜色
                    if(isFontColorDark){
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }else{
                        activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }
            }catch (Exception e){

            }

        }
        return result;
    }



    /**
     * 设置金属魅族的状态栏 title 的颜色
     *
     * @param window          当前的Activity窗口
     * @param dark 是否把状态栏字体及图标颜色设置为黑色
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are looked up on WindowManager.LayoutParams by reflection; where
                // either is not declared, getDeclaredField throws and false is returned.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // darkFlag is static, hence getInt(null); meizuFlags is per instance, so it is
                // read from this window's params.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Example: value 0b0100 with bit 0b0001 becomes 0b0101 when dark; when light,
                // 0b0101 & ~0b0001 gives back 0b0100.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed params take effect only once written back to the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // XPermissionUtils receives the result before super does.
        XPermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
