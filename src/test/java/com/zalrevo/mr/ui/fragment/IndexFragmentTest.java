/*
 * Robolectric tests for the home tab, run against the test server reset before each test, using
 * the HomeTabs helpers. The first test waits for the teacher, series and lesson lists and the
 * unread badge. It then taps banners, rows and buttons through open(), checking each started
 * screen's class and its JSON-encoded extras. The other tests cover banner URLs with an empty
 * query or empty value, joining a school from a scanned code fed through a system property, and a
 * push broadcast that raises the badge.
 */
package com.zalrevo.mr.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.zxing.activity.CaptureActivity;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.ui.CourseInfoActivity;
import com.zalrevo.mr.ui.CourseListActivity;
import com.zalrevo.mr.ui.FeedbackActivity;
import com.zalrevo.mr.ui.MessageActivity;
import com.zalrevo.mr.ui.PrepareActivity;
import com.zalrevo.mr.ui.Rows;
import com.zalrevo.mr.ui.SeriesActivity;
import com.zalrevo.mr.ui.TeacherActivity;
import com.zalrevo.mr.ui.TeacherInfoActivity;
import com.zalrevo.mr.ui.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import mrserver.Server;

import static com.zalrevo.mr.ui.fragment.HomeTabs.awaitBadge;
import static com.zalrevo.mr.ui.fragment.HomeTabs.awaitRows;
import static com.zalrevo.mr.ui.fragment.HomeTabs.extra;
import static com.zalrevo.mr.ui.fragment.HomeTabs.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    static {
        TestServer.start();
    }

    @Before
    public void reseed() {
        // bannersWithAnEmpty... replaces the banners and pushNotification... adds a message, so
        // the store is reset before each test to keep counts such as the badge's 4 stable.
        Server.reset();
    }

    @Test
    public void homeShowsBannersTeachersSeriesLessonsAndBadge() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        View home = Rows.fragment(main, IndexFragment.class).getView();
        RecyclerView teachers = home.findViewById(R.id.display_teacher_list_view);
        RecyclerView series = home.findViewById(R.id.display_my_course_list_view);
        RecyclerView lessons = home.findViewById(R.id.display_my_lesson_list_view);
        // The expected count comes from the seeded teachers rows with is_hot "1", so it follows
        // the seed data instead of a fixed number.
        awaitRows(teachers, Rows.inTable("teachers", "is_hot", "1"));
        awaitRows(series, 3);
        // the live lesson, Jack's within the hour and tomorrow's
        awaitRows(lessons, 3);
        // awaitBadge compares the visible text; "" would mean the badge is hidden.
        awaitBadge(main, "4");

        // The newest series first; the coming lesson with its countdown.
        assertEquals("My Day", ((TextView) series.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        // The lesson is found by its id l8, not by its position, so the ordering of the three
        // lessons does not matter here.
        View lesson = Rows.lesson(lessons, "l8");
        assertEquals("Getting Up", ((TextView) lesson.findViewById(R.id.item_course_name)).getText().toString());
        // The countdown is a prefix, a newline and then the remaining time. Only its first digit 5
        // is checked, so minutes passing during the test do not break it.
        assertTrue(((TextView) lesson.findViewById(R.id.item_status_text)).getText().toString().startsWith("距离开课还有\n5"));

        // The banner container's first child is the ViewPager that holds one page per banner.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.display_banner)).getChildAt(0);
        // open clears earlier started intents, idles the main looper around the tap and returns
        // the intent without creating the screen.
        Intent web = open(banner.getChildAt(0), WebActivity.class);
        assertEquals(Server.address + "/pages/spring.html", extra(web, 0));
        // setup runs the screen through create, start and resume, which is when the WebView gets
        // its URL.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        // The loaded URL is the same as the one passed in the extra.
        assertEquals(Server.address + "/pages/spring.html", shadowOf(webView).getLastLoadedUrl());
        // a link out of the page to an app is not followed
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "intent://scan#Intent;end"));

        assertEquals("t1", extra(open(teachers.getChildAt(0), TeacherInfoActivity.class), 0));
        assertEquals("se2", extra(open(series.getChildAt(0), CourseListActivity.class), 0));
        // Course info gets two extras: the series id at 0 and the course id at 1.
        Intent info = open(lesson.findViewById(R.id.item_card_view), CourseInfoActivity.class);
        assertEquals("se2", extra(info, 0));
        assertEquals("c3", extra(info, 1));
        assertEquals("c3", extra(open(lesson.findViewById(R.id.item_click_prepare), PrepareActivity.class), 0));

        // For these four buttons only the class of the started screen is checked.
        open(home.findViewById(R.id.click_check_all_teacher), TeacherActivity.class);
        open(home.findViewById(R.id.click_check_all_course), SeriesActivity.class);
        open(home.findViewById(R.id.click_feedback), FeedbackActivity.class);
        open(home.findViewById(R.id.click_message), MessageActivity.class);
    }

    @Test
    public void bannersWithAnEmptyQueryOrAnEmptyValueOpenTheirPages() throws Exception {
        // Clearing first leaves exactly the two banners below, which the wait on two pages relies
        // on.
        Server.store().table("banners").clear();
        // This URL ends in "?" with nothing after it, and the page must open without the "?".
        Server.store().table("banners").add(JSON.parseObject("{\"banner_id\": \"b3\", \"img\": \"\", \"url\": \"" + Server.address + "/pages/spring.html?\"}"));
        // This query has an empty from value and target=0, and the expected URL drops the whole
        // query.
        Server.store().table("banners").add(JSON.parseObject("{\"banner_id\": \"b4\", \"img\": \"\", \"url\": \"" + Server.address + "/pages/se1.html?from=&target=0\"}"));
        Activity main = TestServer.logIn("13800000001", "abc123");
        final ViewPager banner = (ViewPager) ((ViewGroup) Rows.fragment(main, IndexFragment.class).getView().findViewById(R.id.display_banner)).getChildAt(0);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The pager has one child per banner, so 2 means both banner pages exist.
                return banner.getChildCount() == 2;
            }
        });
        assertEquals(Server.address + "/pages/spring.html", extra(open(banner.getChildAt(0), WebActivity.class), 0));
        assertEquals(Server.address + "/pages/se1.html", extra(open(banner.getChildAt(1), WebActivity.class), 0));
    }

    @Test
    public void joinSchoolByScanningItsCode() throws Exception {
        // Logs in as the second seeded account, not the account used by the other tests.
        Activity main = TestServer.logIn("13800000002", "abc123");
        View home = Rows.fragment(main, IndexFragment.class).getView();

        // A bad code is scanned first and must give the invalid-code toast. The good code is then
        // scanned on the same screen.
        scan(main, home, "qcode:NOPE00");
        TestServer.await(toast("无效的学校邀请码"));

        scan(main, home, "qcode:K7Q2M9");
        // The school shows up on the mine tab's org field once the join has gone through.
        final TextView school = Rows.fragment(main, MineFragment.class).getView().findViewById(R.id.display_org);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "阳光英语学校".equals(school.getText().toString());
            }
        });
        // Once the student belongs to a school, the join button is removed with GONE.
        assertEquals(View.GONE, home.findViewById(R.id.click_join_org).getVisibility());
    }

    @Test
    public void pushNotificationRefreshesTheBadge() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        awaitBadge(main, "4");
        // A new message on the server, and the push service announces it.
        Server.store().table("messages").add(JSON.parseObject("{\"xid\": \"m99\", \"uid\": \"s1\", \"notice_type\": 2, "
                + "\"title\": \"课程提醒\", \"content\": \"明天的课换了老师。\", \"hours_ago\": 0, \"is_read\": false}"));
        // setPackage limits the broadcast to the app's own receivers, which handle the JPush
        // notification action.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(main.getPackageName());
        push.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        push.putExtra("cn.jpush.android.ALERT", "明天的课换了老师。");
        main.getApplicationContext().sendBroadcast(push);
        // The one new unread message raises the badge from 4 to 5.
        awaitBadge(main, "5");
    }

    /** Taps the join button; the scanner sees the text (Base64, as the school's code is printed) and returns. */
    private static void scan(Activity main, View home, String text) throws Exception {
        // NO_WRAP keeps the Base64 text on one line, with no line breaks or trailing newline.
        System.setProperty("mr.scan.text", Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP));
        // The finally block clears the property even if a step fails, so a later scan or test
        // never reads an old code.
        try {
            Intent scanner = open(home.findViewById(R.id.click_join_org), CaptureActivity.class);
            // The scanner screen is created with the intent main sent. Its result code and intent
            // are then handed to main, as the system would after the scanner finished.
            Activity capture = Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get();
            shadowOf(main).receiveResult(scanner, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        } finally {
            System.clearProperty("mr.scan.text");
        }
    }

    /**
     * Before any toast the latest text may be null; equals(null) is false, so the condition keeps
     * failing until the toast appears.
     */
    private static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }
}
