/*
 * Runs the account flows end to end in Robolectric, against the in-process test server started
 * once per class load and reseeded before each test. Each test drives real activities through
 * taps, typed text and dialogs. It then checks three things together: the screens that
 * `TestServer.next()` reports, the toasts, and the server's `Store` tables, tokens and
 * verification codes. It also checks local login state through `DaoUtil`. Server replies arrive
 * asynchronously, so results that depend on a request are waited for with `await` conditions
 * rather than asserted straight after a tap. The private helpers at the end turn taps, typing and
 * dialog handling into single calls.
 */
package com.zalrevo.mr.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TPApplication;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.dialog.InputDialog;
import com.zalrevo.mr.dialog.SelectDialog;
import com.zalrevo.mr.http.HttpUtils;
import com.zalrevo.mr.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import mrserver.AccountEndpoints;
import mrserver.Server;
import mrserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: log in, a saved login, register, forgotten password, personal data, settings, feedback. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    static {
        // Runs once when the class loads, before any test, so every test talks to the same running
        // server.
        TestServer.start();
    }

    @Before
    public void reseed() {
        // Restores the seeded students, tokens and tables, so changes made by one test (a new
        // password, a booking, a cleared token) never reach the next.
        Server.reset();
    }

    @Test
    public void logIn() throws Exception {
        // Forces the logged-out state so that `startApp` lands on the login screen instead of the
        // main screen.
        DaoUtil.setLogin(false);
        Activity login = TestServer.startApp();
        EditText password = login.findViewById(R.id.input_password);
        // Validation is checked in order: an empty phone gives the first toast, and only once a
        // phone is typed does the missing password give the second.
        type(login, R.id.input_phone, "");
        click(login.findViewById(R.id.click_login));
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(login, R.id.input_phone, "13800000001");
        click(login.findViewById(R.id.click_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.switch_password)).setChecked(true);
        // Checking the switch shows the password as plain text; unchecking it masks it again.
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        ((CheckBox) login.findViewById(R.id.switch_password)).setChecked(false);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(login, R.id.input_password, "wrong1");
        click(login.findViewById(R.id.click_login));
        // A wrong password is only rejected by the server, so the toast is awaited rather than
        // read at once.
        awaitToast("用户名或密码错误");

        type(login, R.id.input_password, "abc123");
        click(login.findViewById(R.id.click_login));
        Activity main = TestServer.next();
        assertTrue(main instanceof MainActivity);
        // The main screen's pager holds five pages.
        assertEquals(5, ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertTrue(DaoUtil.isLogin());
        assertEquals("s1", DaoUtil.getLoginData().getUid());
        // the token is kept, the password is not
        assertEquals("", DaoUtil.getLoginData().getPassword());
        // The token the app now holds maps to the same uid on the server side, so later requests
        // are made as this student.
        assertEquals("s1", Server.store().tokens.get(HttpUtils.token));
        // The push alias is set to the uid in the "jpush" preferences; the settings test checks
        // that logging out removes it.
        assertEquals("s1", login.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
    }

    @Test
    public void startWithASavedLogin() throws Exception {
        TestServer.logIn("13800000001", "abc123");
        // the process ends and starts again: only what DaoUtil saved is left
        HttpUtils.token = null;
        // Re-running `onCreate` with the token cleared makes the app rebuild its state only from
        // what `DaoUtil` persisted.
        RuntimeEnvironment.getApplication().onCreate();
        Activity main = TestServer.startApp();
        assertTrue(main instanceof MainActivity);
        final TextView name = Rows.fragment(main, MineFragment.class).getView().findViewById(R.id.display_name);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The display name is built from the English name followed by the Chinese name in
                // brackets, and appears only after the profile request returns.
                return "Tom (李明)".equals(name.getText().toString());
            }
        });

        // the server no longer knows the token: the next request sends the student back to log in
        Server.store().tokens.clear();
        click(Rows.fragment(main, MineFragment.class).getView().findViewById(R.id.click_my_profile));
        // The profile screen opens first, and its refused request then opens the login screen on
        // top of it.
        assertTrue(TestServer.next() instanceof PersonalActivity);
        assertTrue(TestServer.next() instanceof LoginActivity);
        // each refused request opens it: one login screen stays all the same
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(new ComponentName(main, LoginActivity.class), 0).launchMode);
        assertFalse(DaoUtil.isLogin());
        // Besides the login screen, a refused token also clears the saved login and shows the
        // expired-login toast.
        assertEquals("登录信息已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void register() throws Exception {
        DaoUtil.setLogin(false);
        Activity login = TestServer.startApp();
        // The terms pages opened from registration load their text asynchronously; `termText`
        // waits for it before checking the heading.
        click(login.findViewById(R.id.click_register));
        final Activity register = TestServer.next();
        assertTrue(register instanceof RegisterActivity);

        click(register.findViewById(R.id.click_user_term));
        assertTrue(termText(TestServer.next()).startsWith("用户使用条款\n"));
        click(register.findViewById(R.id.click_private_term));
        assertTrue(termText(TestServer.next()).startsWith("隐私条款\n"));

        final String phone = "13900000009";
        type(register, R.id.input_phone, phone);
        click(register.findViewById(R.id.click_get_code));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The code exists on the server only after the request arrives, so the test waits
                // for it before reading it.
                return AccountEndpoints.codes.containsKey(phone);
            }
        });
        TextView getCode = register.findViewById(R.id.click_get_code);
        assertFalse(getCode.isEnabled());
        // While the countdown runs, the button is disabled and its text is a number followed by
        // "S", e.g. "59S".
        assertTrue(getCode.getText().toString().matches("\\d+S"));

        String code = AccountEndpoints.codes.get(phone);
        // Picks a code that is certain to be wrong: if the server sent "000000" it types "111111",
        // otherwise "000000".
        type(register, R.id.input_code, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.input_password, "pass99");
        type(register, R.id.input_confirm_password, "pass99");
        click(register.findViewById(R.id.click_register));
        awaitToast("验证码错误");

        type(register, R.id.input_code, code);
        click(register.findViewById(R.id.click_register));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // On a correct code, registration logs in and closes the screen; the new student's
                // uid is then read back by mobile number.
                return register.isFinishing();
            }
        });
        String uid = Store.find(Server.store().table("students"), "mobile", phone).getString("uid");
        assertTrue(DaoUtil.isLogin());
        assertEquals(uid, DaoUtil.getLoginData().getUid());
        // The registered student is logged in at once, both locally and through a token the server
        // accepts.
        assertEquals(uid, Server.store().tokens.get(HttpUtils.token));
    }

    @Test
    public void forgottenPassword() throws Exception {
        DaoUtil.setLogin(false);
        final Activity login = TestServer.startApp();
        click(login.findViewById(R.id.click_forget_password));
        Activity forget = TestServer.next();
        final String phone = "13800000002";
        type(forget, R.id.input_phone, phone);
        click(forget.findViewById(R.id.click_get_code));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AccountEndpoints.codes.containsKey(phone);
            }
        });
        type(forget, R.id.input_code, AccountEndpoints.codes.get(phone));
        // The code is accepted before the new password is asked for, on a separate reset screen.
        click(forget.findViewById(R.id.click_next));
        Activity reset = TestServer.next();
        assertTrue(reset instanceof ResetPasswordActivity);
        type(reset, R.id.input_password, "newpass1");
        type(reset, R.id.input_confirm_password, "newpass1");
        click(reset.findViewById(R.id.click_reset));
        final EditText loginPhone = login.findViewById(R.id.input_phone);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // After a successful reset, the login screen's phone field is filled with the
                // phone that was reset; the test waits for this as the signal that the reset
                // finished.
                return phone.equals(loginPhone.getText().toString());
            }
        });
        assertTrue(reset.isFinishing());

        type(login, R.id.input_password, "abc123");
        click(login.findViewById(R.id.click_login));
        // The old password no longer works and the new one does, which shows the reset reached the
        // server store.
        awaitToast("用户名或密码错误");
        type(login, R.id.input_password, "newpass1");
        click(login.findViewById(R.id.click_login));
        assertTrue(TestServer.next() instanceof MainActivity);
    }

    @Test
    public void personalData() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        final TextView name = Rows.fragment(main, MineFragment.class).getView().findViewById(R.id.display_name);
        click(Rows.fragment(main, MineFragment.class).getView().findViewById(R.id.click_my_profile));
        final Activity personal = TestServer.next();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "李明".equals(((TextView) personal.findViewById(R.id.name)).getText().toString());
            }
        });
        assertEquals("男", ((TextView) personal.findViewById(R.id.sex)).getText().toString());
        // Month 6 counts from 0, so 2011, 6, 15 is stored as "2011-07-15"; sex 0 is stored as 0.
        fillProfile(personal, "王芳", "Amy", 0, 2011, 6, 15);
        click(personal.findViewById(R.id.click_save));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Saving closes the profile screen and refreshes the name shown on the Mine tab to
                // "Amy (王芳)".
                return personal.isFinishing() && "Amy (王芳)".equals(name.getText().toString());
            }
        });
        assertEquals(0, Server.store().student("s1").getIntValue("sex"));
        assertEquals("2011-07-15", Server.store().student("s1").getString("birthday"));
    }

    @Test
    public void anUnknownSexStaysWhenOnlyTheNameChanges() throws Exception {
        // The seeded sex is set to 2, a value with no choice in the form, before the profile
        // loads.
        Server.store().student("s1").put("sex", 2);
        Activity main = TestServer.logIn("13800000001", "abc123");
        click(Rows.fragment(main, MineFragment.class).getView().findViewById(R.id.click_my_profile));
        final Activity personal = TestServer.next();
        final TextView sex = personal.findViewById(R.id.sex);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The sex label is empty until the profile request returns.
                return sex.getText().length() > 0;
            }
        });
        assertEquals("未知", sex.getText().toString());
        click(personal.findViewById(R.id.click_name));
        confirmInput("王芳");
        click(personal.findViewById(R.id.click_save));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "王芳".equals(Server.store().student("s1").getString("name"));
            }
        });
        // Saving after changing only the name sends the unknown sex back unchanged, as 2.
        assertEquals(2, Server.store().student("s1").getIntValue("sex"));
    }

    @Test
    public void aProfileThatDidNotLoadIsNotSaved() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        // Deleting the student's row makes the profile request fail, so the form has no loaded
        // profile.
        Server.store().table("students").remove(Server.store().student("s1"));
        click(Rows.fragment(main, MineFragment.class).getView().findViewById(R.id.click_my_profile));
        final PersonalActivity personal = (PersonalActivity) TestServer.next();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An empty `httpCalls` list is taken as the point where the failed load has
                // finished.
                return personal.httpCalls.size() == 0;
            }
        });
        // the birthday picker opens on today, the form fills, and saving sends nothing
        fillProfile(personal, "王芳", "Amy", 0, 2011, 6, 15);
        click(personal.findViewById(R.id.click_save));
        assertFalse(personal.isFinishing());
        assertEquals(0, personal.httpCalls.size());
    }

    @Test
    public void theProfileDialogsMadeWithOnlyAThemeOpenAndClose() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        // Both dialogs are built with only a theme, the way the profile screen uses them, and must
        // still show and close.
        InputDialog input = new InputDialog(main, R.style.dialog);
        input.show();
        ((EditText) input.findViewById(R.id.input_title)).setText("Amy");
        click(input.findViewById(R.id.click_confirm));
        assertFalse(input.isShowing());

        SelectDialog select = new SelectDialog(main, R.style.dialog);
        select.show();
        RecyclerView list = select.findViewById(R.id.recycler_view);
        // The list gets an explicit 1000×1000 measure and layout so that it creates child views
        // under Robolectric; with no items set it has none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        assertEquals(0, list.getChildCount());
        click(select.findViewById(R.id.click_cancel));
        assertFalse(select.isShowing());
    }

    @Test
    public void anEmptyProfileAsksForItsData() throws Exception {
        Activity main = TestServer.logIn("13800000002", "abc123");
        // An empty profile opens the create-info screen right after login, on top of the main
        // screen.
        final Activity create = TestServer.next();
        assertTrue(create instanceof CreateInfoActivity);
        click(create.findViewById(R.id.click_save));
        // Saving an empty form stops at the first check, for the English name.
        assertEquals("请输入英文名", ShadowToast.getTextOfLatestToast());
        fillProfile(create, "张伟", "Jack", 1, 2012, 0, 3);
        click(create.findViewById(R.id.click_save));
        final TextView name = Rows.fragment(main, MineFragment.class).getView().findViewById(R.id.display_name);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return create.isFinishing() && "Jack (张伟)".equals(name.getText().toString());
            }
        });
        // Month 0 is January, so 2012, 0, 3 is stored as "2012-01-03".
        assertEquals("2012-01-03", Server.store().student("s2").getString("birthday"));
    }

    @Test
    public void settings() throws Exception {
        // The settings screen reports the size of Glide's photo cache, so a file of known size is
        // put there first.
        File cache = Glide.getPhotoCacheDir(TPApplication.context);
        cache.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(cache, "picture"));
        out.write(new byte[2048]);
        out.close();
        Activity main = TestServer.logIn("13800000001", "abc123");
        click(Rows.fragment(main, MineFragment.class).getView().findViewById(R.id.click_settings));
        Activity settings = TestServer.next();
        assertEquals("当前版本 V1.0", ((TextView) settings.findViewById(R.id.display_version)).getText().toString());
        TextView size = settings.findViewById(R.id.display_cache);
        // 2048 bytes / 1024 = 2, shown with two decimals as "2.00KB"; after clearing, the cache is
        // empty and shows "0B".
        assertEquals("2.00KB", size.getText().toString());
        click(settings.findViewById(R.id.click_clear));
        assertEquals("0B", size.getText().toString());

        click(settings.findViewById(R.id.click_about));
        assertTrue(TestServer.next() instanceof AboutActivity);

        click(settings.findViewById(R.id.click_push_message));
        Activity push = TestServer.next();
        assertTrue(((CheckBox) push.findViewById(R.id.switch_notice)).isChecked());
        // Turning off the notice and live reminders reports tag operations to the push service,
        // checked below by sequence number.
        click(push.findViewById(R.id.click_notice));
        click(push.findViewById(R.id.click_live_remind));
        // Exactly one tag report each carries sequences 4 and 5, and none carries 6.
        assertEquals(1, tagOperations(4));
        assertEquals(1, tagOperations(5));
        assertEquals(0, tagOperations(6));
        click(settings.findViewById(R.id.click_push_message));
        // Reopening the push screen reads the saved switches: the two tapped are off and the class
        // reminder is still on.
        Activity again = TestServer.next();
        assertFalse(((CheckBox) again.findViewById(R.id.switch_notice)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.switch_live_remind)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.switch_class_remind)).isChecked());

        click(settings.findViewById(R.id.click_exit));
        // Exiting asks for confirmation; the positive button logs out, opens login, finishes the
        // main screen and removes the push alias.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestServer.next() instanceof LoginActivity);
        assertFalse(DaoUtil.isLogin());
        assertTrue(main.isFinishing());
        assertNull(settings.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
    }

    @Test
    public void feedback() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        click(Rows.fragment(main, MineFragment.class).getView().findViewById(R.id.click_settings));
        click(TestServer.next().findViewById(R.id.click_feedback));
        final Activity feedback = TestServer.next();
        View submit = feedback.findViewById(R.id.click_submit);
        // Submit stays unclickable until both title and content hold text.
        assertFalse(submit.isClickable());
        // the fields take no more than their counters allow
        type(feedback, R.id.input_title, "The app stops when I open the calendar tab.");
        // The 44-character title is cut to the 30-character limit, and 120 'a's to 100, so each
        // counter shows its maximum.
        assertEquals("30/30", ((TextView) feedback.findViewById(R.id.display_title_count)).getText().toString());
        type(feedback, R.id.input_content, new String(new char[120]).replace('\0', 'a'));
        assertEquals("100/100", ((TextView) feedback.findViewById(R.id.display_content_count)).getText().toString());
        type(feedback, R.id.input_content, "");
        type(feedback, R.id.input_title, "Bug");
        // Clearing the content and typing "Bug" gives 3/30, but submit stays off with the content
        // empty.
        assertEquals("3/30", ((TextView) feedback.findViewById(R.id.display_title_count)).getText().toString());
        assertFalse(submit.isClickable());
        type(feedback, R.id.input_content, "The app stops");
        // "The app stops" is 13 characters, and with both fields filled submit becomes clickable.
        assertEquals("13/100", ((TextView) feedback.findViewById(R.id.display_content_count)).getText().toString());
        assertTrue(submit.isClickable());
        click(submit);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return feedback.isFinishing();
            }
        });
        // The stored row holds the uid and the two texts; `create_time` is removed before
        // comparing because its value changes from run to run.
        assertEquals("{\"uid\":\"s1\",\"title\":\"Bug\",\"content\":\"The app stops\"}",
                Server.store().table("feedbacks").getJSONObject(0).fluentRemove("create_time").toJSONString());
    }

    // ---- helpers ----

    /** A tap, with the main looper run before and after it as between a person's taps. */
    private static void click(View view) throws Exception {
        Rows.tap(view);
        // Running the posted work makes the tap's effects on views, toasts and new activities
        // visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * `setText` fires the field's text watchers the same way typing does, which is what drives the
     * feedback counters and the submit state.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Used wherever the checked state depends on a server reply rather than following at once
        // from a tap.
        TestServer.await(condition);
    }

    /**
     * Only the latest toast is compared, so an earlier toast with the same text before the tap
     * could satisfy it at once.
     */
    private static void awaitToast(final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static String termText(final Activity term) throws Exception {
        final TextView content = term.findViewById(R.id.display_content);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The term text loads asynchronously; an empty view means it has not arrived yet.
                return content.getText().length() > 0;
            }
        });
        return content.getText().toString();
    }

    /** Fills the profile form through its dialogs: the two names, sex (0 女, 1 男) and birthday (month from 0). */
    private static void fillProfile(Activity activity, String name, String enName, int sex, int year, int month, int day)
            throws Exception {
        click(activity.findViewById(R.id.click_name));
        // The name dialog must be the latest dialog shown when `confirmInput` runs, so each tap is
        // followed by its own confirm.
        confirmInput(name);
        click(activity.findViewById(R.id.click_nick_name));
        confirmInput(enName);
        click(activity.findViewById(R.id.click_sex));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The sex list is laid out by hand so that `findViewHolderForAdapterPosition` returns a
        // row; without this it returns null and the tap fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        click(list.findViewHolderForAdapterPosition(sex).itemView);
        click(activity.findViewById(R.id.click_birth_day));
        // The birthday tap adds the picker as a fragment transaction; running pending transactions
        // makes it findable by its tag.
        activity.getFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Setting the day on the picker directly skips tapping its calendar; OK then hands the
        // date to the form.
        picker.onDayOfMonthSelected(year, month, day);
        click(picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    private static void confirmInput(String text) throws Exception {
        // Takes the most recently shown dialog, so it must run right after the tap that opened an
        // input dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_title)).setText(text);
        click(dialog.findViewById(R.id.click_confirm));
    }

    /** How many tag operations with this sequence the push service reported. */
    private static int tagOperations(int sequence) {
        int n = 0;
        // Scans every broadcast the app has sent, not only those since the last call, so counts
        // add up over the whole test.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("tags".equals(intent.getStringExtra("cn.jpush.android.OPERATION"))
                    && intent.getIntExtra("cn.jpush.android.SEQUENCE", -1) == sequence) {
                n++;
            }
        }
        return n;
    }
}
