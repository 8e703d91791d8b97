/*
 * Collects the server endpoint strings as static fields built once, when the class is initialized.
 * The three hosts are read from the mr.host system property at that moment, so setting the
 * property later has no effect on any endpoint. Endpoints containing %s are templates meant for
 * String.format, with the arguments filled in the order the placeholders appear. The endpoint
 * fields are public and not final, so any code can reassign one, and every later reader then sees
 * the new value.
 */
package com.zalrevo.mr.http;

public class URL {

    /**
     * 服务器. The system property mr.host, when set, points all three hosts at one server.
     */
    public static final String HOST = System.getProperty("mr.host", "https://api.learning.example");
    /**
     * Its default differs from HOST's, and only MONITOR is built on it.
     */
    public static final String HOST_MONITOR = System.getProperty("mr.host", "https://monitor.learning.example");
    /**
     * Only RECORD_STREAM is built on this host. The rest of the paths, except MONITOR, are built
     * on HOST.
     */
    public static final String HOST_RELEASE = System.getProperty("mr.host", "https://live.learning.example");

    /**
     * Concatenated with HOST's value at class initialization. Because HOST is final, the only way
     * to point this at another server at runtime is to assign a whole new string to this field.
     */
    public static String MESSAGES = HOST + "/message/v1.0/messages";
    public static String BANNER = HOST + "/activity/v1.0/s/banners";
    public static String INFO = HOST + "/organization/v1.0/my/info";
    /**
     * One placeholder. For example, String.format(JOIN_ORG, "42") gives HOST followed by
     * "/organization/v1.0/organization/42/join".
     */
    public static String JOIN_ORG = HOST + "/organization/v1.0/organization/%s/join";
    public static String TEACHER_COMMENTS = HOST + "/comment/v1.0/s/comments";
    public static String TEACHER_COMMENT_DETAIL = HOST + "/comment/v1.0/s/comment/%s";
    public static String GET_CODE = HOST + "/student/v1.0/verification";
    public static String FORGET_PASSWORD = HOST + "/account/v1.0/password";
    public static String EVALUATION = HOST + "/scheduler/v1.0/lesson/%s/evaluation";
    /**
     * Two placeholders, filled in order: the first argument goes after series/ and the second
     * after course/.
     */
    public static String COURSE_INFO = HOST + "/scheduler/v1.0/series/%s/course/%s";
    public static String PREP = HOST + "/scheduler/v1.0/s/course/%s/prep";
    public static String CHECK_MESSAGE = HOST + "/message/v1.0/message/%s";
    public static String REGISTER = HOST + "/student/v1.0/register/mobile";
    public static String LESSONS = HOST + "/scheduler/v1.0/lessons";
    /**
     * Built on HOST_RELEASE, so with mr.host unset it points at a different server from the
     * surrounding endpoints.
     */
    public static String RECORD_STREAM = HOST_RELEASE + "/api/live/v1.0/recordstream/%s";
    public static String S_TEACHER = HOST + "/teacher/v1.0/s/teacher/%s";
    public static String S_TEACHER_BE_COMMENTS = HOST + "/teacher/v1.0/s/teacher/%s/comments";
    public static String S_TEACHERS = HOST + "/teacher/v1.0/s/teachers";
    public static String FEEDBACK = HOST + "/feedback/v1.0/s/feedback";

    public static String COURSES = HOST + "/scheduler/v1.0/series/%s/courses";
    public static String CANCEL = HOST + "/scheduler/v1.0/lesson/%s/cancel";
    /**
     * Two placeholders: the first argument goes after lesson/ and the second after change_to/.
     */
    public static String CHANGETO = HOST + "/scheduler/v1.0/lesson/%s/change_to/%s";
    public static String SCHEDULER = HOST + "/scheduler/v1.0/s/timetable/%s/schedule"; //课表数据
    public static String POINT = HOST + "/point/v1.0/student/history";
    public static String TEST_PAPER = HOST + "/student/v1.0/test_paper";
    public static String TEST_RESULT = HOST + "/student/v1.0/test_paper/%s/result"; // %s 替换的是 test_id
    public static String EXAM_RESULT = HOST + "/student/v1.0/entrance_exam/result";
    /**
     * Two placeholders: the test id goes after test_paper/ and the second argument goes after
     * question/.
     */
    public static String TEST_UPDATE_QUESTION = HOST + "/student/v1.0/test_paper/%s/question/%s";
    public static String FILE_AVATAR = HOST + "/file/v1.0/token/student/avatar";
    public static String MY_LESSON = HOST + "/scheduler/v1.0/my_lesson";
    public static String JOIN = HOST + "/scheduler/v1.0/lesson/%s/join";
    @Deprecated
    public static String INDEX = HOST + "/scheduler/v1.0/index";
    @Deprecated
    public static String BOOKING = HOST + "/scheduler/v1.0/series/%s/booking";
    public static String EDIT_INFO = HOST + "/student/v1.0/info";
    public static String LOGIN = HOST + "/account/v1.0/login";
    /**
     * Holds the same string as TIMETABLE, so the two are interchangeable and equal by equals.
     */
    public static String TIME_TABLE = HOST + "/scheduler/v1.0/timetable";
    public static String TIME_TABLE_TITLE = HOST + "/scheduler/v1.0/timetable/title";
    public static String SERIES = HOST + "/scheduler/v1.0/series";
    @Deprecated
    public static String HISTORY = HOST + "/scheduler/v1.0/lessons/history";
    public static String TIMETABLE = HOST + "/scheduler/v1.0/timetable";
    public static String MY_COURSE = HOST + "/scheduler/v1.0/s/my_course";
    public static String TEACHERS = HOST + "/scheduler/v1.0/teachers";
    public static String LEARNED = HOST + "/scheduler/v1.0/s/course/learned";
    public static String PREP_SCORE = HOST + "/scheduler/v1.0/s/course/%s/prep/score";
    /**
     * Two placeholders, placed one after the other between /global/v1.0/ and /update.
     */
    public static String UPDATE = HOST + "/global/v1.0/%s/%s/update";
    public static String GET_GLOBAL = HOST + "/global/v1.0";
    /**
     * The only endpoint built on HOST_MONITOR.
     */
    public static String MONITOR = HOST_MONITOR + "/monitor/v1.0/monitor";
}
