package mrserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static mrserver.Server.route;
import static mrserver.Server.store;

/**
 * The server stand-in's endpoints for teachers, timetable, lessons and bookings.
 * Tables: teachers (t1..), lessons (slots l1.. with teacher_id, course_id, series_id, booked_by and
 * their time given relative to when the table is first read: "day" from today and "hour"/"minute",
 * or "start_in_minutes" from now, or "start_in_seconds"/"end_in_seconds" from now; "minutes" long, 30 by default), points (per student: the lessons
 * left to book and their records) and the parents' comments on teachers in comments (by "parent").
 */
class TeacherEndpoints {

    /** A booking can be cancelled until this long before the lesson starts. */
    static final long CANCEL_BEFORE_SECONDS = 2 * 3600;
    static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    static void register() {
        route("GET", "/teacher/v1.0/s/teacher/%s", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                req.uid();
                return teacher(req.args[0]);
            }
        });
        route("GET", "/teacher/v1.0/s/teacher/%s/comments", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                req.uid();
                List<JSONObject> comments = new ArrayList<>();
                for (JSONObject c : rows(store.table("comments"))) {
                    if ("parent".equals(c.getString("by")) && req.args[0].equals(c.getString("teacher_id"))) {
                        comments.add(c);
                    }
                }
                Collections.sort(comments, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        return b.getString("comment_time").compareTo(a.getString("comment_time"));
                    }
                });
                JSONObject result = data(page(comments, req));
                result.put("total", comments.size());
                return result;
            }
        });
        route("GET", "/point/v1.0/student/history", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                JSONObject points = points(req.uid());
                JSONObject result = new JSONObject();
                result.put("points", points.getIntValue("points"));
                result.put("records", page(points.getJSONArray("records"), req));
                return result;
            }
        });
        route("GET", "/scheduler/v1.0/teachers", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = requireOrg(req.uid());
                JSONArray rows = new JSONArray();
                for (JSONObject t : rows(store.table("teachers"))) {
                    String id = t.getString("teacher_id");
                    int status = teacherStatus(id, uid);
                    if (("1".equals(req.query.get("only")) && status != 1)
                            || ("2".equals(req.query.get("only")) && !hadLessonWith(uid, id))
                            || !within(t.getIntValue("teaching_age"), req.query.get("teaching_age_min"), req.query.get("teaching_age_max"))
                            || !within(t.getIntValue("age"), req.query.get("age_min"), req.query.get("age_max"))
                            || (!empty(req.query.get("sex")) && !req.query.get("sex").equals(t.getString("sex")))
                            || (!empty(req.query.get("name")) && !t.getString("name").toLowerCase().contains(req.query.get("name").toLowerCase()))) {
                        continue;
                    }
                    JSONObject row = new JSONObject();
                    row.put("teacher_id", id);
                    row.put("teacher_name", t.getString("name"));
                    row.put("teacher_age", t.getIntValue("age"));
                    row.put("star", t.get("star"));
                    row.put("recommend_index", t.getIntValue("recommend_index"));
                    row.put("status", status);
                    rows.add(row);
                }
                return data(page(rows, req));
            }
        });
        route("GET", "/scheduler/v1.0/timetable/title", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = requireCredit(requireOrg(req.uid()));
                String teacherId = req.query.get("teacher_id");
                JSONArray days = new JSONArray();
                Calendar day = midnight(0);
                for (int i = 0; i < 7; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
                    long from = day.getTimeInMillis() / 1000;
                    boolean already = false;
                    boolean teaching = false;
                    for (JSONObject l : lessons()) {
                        if (on(l, from)) {
                            already |= uid.equals(l.getString("booked_by"));
                            teaching |= l.getString("teacher_id").equals(teacherId) && l.getLongValue("start_time") > now();
                        }
                    }
                    if (teacherId == null || teaching) {
                        JSONObject title = new JSONObject();
                        title.put("timestamp", from);
                        title.put("weekday", WEEKS[day.get(Calendar.DAY_OF_WEEK) - 1]);
                        title.put("day", day.get(Calendar.DAY_OF_MONTH));
                        title.put("already", already);
                        days.add(title);
                    }
                }
                return data(days);
            }
        });
        route("GET", "/scheduler/v1.0/timetable", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = requireOrg(req.uid());
                long from = Long.parseLong(req.query.get("start_timestamp"));
                String teacherId = req.query.get("teacher_id");
                List<JSONObject> lessons = new ArrayList<>();
                for (JSONObject l : lessons()) {
                    if (on(l, from) && (teacherId == null || teacherId.equals(l.getString("teacher_id")))) {
                        lessons.add(l);
                    }
                }
                sortByStart(lessons, false);
                JSONArray slots = new JSONArray();
                JSONObject slot = null;
                for (JSONObject l : lessons) {
                    long start = l.getLongValue("start_time");
                    if (slot == null || slot.getLongValue("start_time_ts") != start) {
                        slot = new JSONObject();
                        slot.put("lesson_id", l.getString("lesson_id"));
                        slot.put("start_time_ts", start);
                        slot.put("start_time_str", format(start, "HH:mm"));
                        slot.put("status", start <= now() ? -1 : 3);
                        slots.add(slot);
                    }
                    int status = lessonStatus(l, uid);
                    // The student's own booking shows first, then a free lesson to book.
                    if (status == 2 || (status == 1 && slot.getIntValue("status") == 3)) {
                        slot.put("status", status);
                        slot.put("lesson_id", l.getString("lesson_id"));
                    }
                }
                return data(slots);
            }
        });
        route("GET", "/scheduler/v1.0/lessons", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = requireOrg(req.uid());
                long start = Long.parseLong(req.query.get("start_time"));
                Set<String> chose = new LinkedHashSet<>();
                JSONArray rows = new JSONArray();
                for (JSONObject l : lessons()) {
                    if (uid.equals(l.getString("booked_by"))) {
                        chose.add(l.getString("teacher_id"));
                    }
                    if (l.getLongValue("start_time") == start) {
                        JSONObject t = teacher(l.getString("teacher_id"));
                        JSONObject row = new JSONObject();
                        row.put("lesson_id", l.getString("lesson_id"));
                        row.put("start_time", start);
                        row.put("teacher_id", t.getString("teacher_id"));
                        row.put("teacher_name", t.getString("name"));
                        row.put("teacher_age", t.getIntValue("age"));
                        row.put("teacher_sex", t.getIntValue("sex"));
                        row.put("star", t.get("star"));
                        row.put("status", lessonStatus(l, uid));
                        rows.add(row);
                    }
                }
                JSONObject result = data(page(rows, req));
                result.put("chose_teacher", new ArrayList<>(chose));
                return result;
            }
        });
        route("GET", "/scheduler/v1.0/my_lesson", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = req.uid();
                // is_all=false: only the lessons still to come (or going on), soonest first;
                // otherwise the whole timeline, latest first.
                boolean coming = "false".equals(req.query.get("is_all"));
                List<JSONObject> mine = new ArrayList<>();
                for (JSONObject l : lessons()) {
                    if (uid.equals(l.getString("booked_by")) && (!coming || l.getLongValue("end_time") > now())) {
                        mine.add(l);
                    }
                }
                sortByStart(mine, !coming);
                JSONArray result = new JSONArray();
                for (JSONObject l : page(mine, req)) {
                    JSONObject series = Store.find(store.table("series"), "series_id", l.getString("series_id"));
                    JSONObject course = Store.find(store.table("courses"), "course_id", l.getString("course_id"));
                    JSONObject row = new JSONObject();
                    row.put("lesson_id", l.getString("lesson_id"));
                    row.put("series_id", l.getString("series_id"));
                    row.put("series_name", series == null ? null : series.getString("name"));
                    row.put("series_level", series == null ? 0 : series.getIntValue("level"));
                    row.put("course_id", l.getString("course_id"));
                    row.put("course_name", course == null ? null : course.getString("name"));
                    row.put("course_img", course == null ? null : course.getString("img"));
                    row.put("teacher_id", l.getString("teacher_id"));
                    row.put("teacher_name", teacher(l.getString("teacher_id")).getString("name"));
                    row.put("start_time", l.getLongValue("start_time"));
                    row.put("end_time", l.getLongValue("end_time"));
                    row.put("status", myStatus(l));
                    result.add(row);
                }
                return result;
            }
        });
        route("PUT", "/scheduler/v1.0/lesson/%s/join", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = requireCredit(requireOrg(req.uid()));
                JSONObject lesson = free(lesson(req.args[0]));
                lesson.put("booked_by", uid);
                record(uid, "reduce", "预约课程");
                return null;
            }
        });
        route("PUT", "/scheduler/v1.0/lesson/%s/change_to/%s", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = req.uid();
                JSONObject old = mine(lesson(req.args[0]), uid);
                JSONObject lesson = free(lesson(req.args[1]));
                old.put("booked_by", null);
                lesson.put("booked_by", uid);
                lesson.put("change_reason", req.body.getString("reason"));
                return null;
            }
        });
        route("PUT", "/scheduler/v1.0/lesson/%s/cancel", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = req.uid();
                JSONObject lesson = mine(lesson(req.args[0]), uid);
                if (lesson.getLongValue("start_time") - now() < CANCEL_BEFORE_SECONDS) {
                    throw new Server.ApiError(4035, "距离上课不足2小时，无法取消");
                }
                lesson.put("booked_by", null);
                record(uid, "add", "取消预约");
                return null;
            }
        });
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Local midnight, the given number of days from today. */
    static Calendar midnight(int days) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    static List<JSONObject> rows(JSONArray table) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < table.size(); i++) {
            rows.add(table.getJSONObject(i));
        }
        return rows;
    }

    /** The lesson slots, their start_time/end_time (seconds) set from their relative times on first read. */
    static List<JSONObject> lessons() {
        List<JSONObject> lessons = rows(store.table("lessons"));
        for (JSONObject l : lessons) {
            if (!l.containsKey("start_time")) {
                long start;
                if (l.containsKey("start_in_seconds")) {
                    start = now() + l.getIntValue("start_in_seconds");
                    l.put("minutes", (l.getIntValue("end_in_seconds") - l.getIntValue("start_in_seconds")) / 60.0);
                } else if (l.containsKey("start_in_minutes")) {
                    start = now() + l.getIntValue("start_in_minutes") * 60L;
                } else {
                    Calendar day = midnight(l.getIntValue("day"));
                    day.set(Calendar.HOUR_OF_DAY, l.getIntValue("hour"));
                    day.set(Calendar.MINUTE, l.getIntValue("minute"));
                    start = day.getTimeInMillis() / 1000;
                }
                l.put("start_time", start);
                l.put("end_time", start + (long) ((l.containsKey("minutes") ? l.getDoubleValue("minutes") : 30) * 60));
            }
        }
        return lessons;
    }

    static boolean on(JSONObject lesson, long dayStart) {
        long start = lesson.getLongValue("start_time");
        return start >= dayStart && start < dayStart + 24 * 3600;
    }

    static void sortByStart(List<JSONObject> lessons, final boolean latestFirst) {
        Collections.sort(lessons, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int order = Long.compare(a.getLongValue("start_time"), b.getLongValue("start_time"));
                return latestFirst ? -order : order;
            }
        });
    }

    /** A lesson slot as the student sees it: -1 past, 1 free, 2 booked by the student, 3 booked by another. */
    static int lessonStatus(JSONObject lesson, String uid) {
        if (lesson.getLongValue("start_time") <= now()) {
            return -1;
        }
        String bookedBy = lesson.getString("booked_by");
        return bookedBy == null ? 1 : bookedBy.equals(uid) ? 2 : 3;
    }

    /** A booked lesson's state: its recorded status (2 leave, 16.. exceptions), else 1 to come, 4 going on, 3 over. */
    static int myStatus(JSONObject lesson) {
        if (lesson.containsKey("status")) {
            return lesson.getIntValue("status");
        }
        return now() < lesson.getLongValue("start_time") ? 1 : now() < lesson.getLongValue("end_time") ? 4 : 3;
    }

    static JSONObject lesson(String id) {
        JSONObject lesson = Store.find(store.table("lessons"), "lesson_id", id);
        if (lesson == null) {
            throw new Server.ApiError(4040, "课程不存在");
        }
        lessons();
        return lesson;
    }

    static JSONObject free(JSONObject lesson) {
        if (lesson.getLongValue("start_time") <= now()) {
            throw new Server.ApiError(4036, "该课程已开始，无法预约");
        }
        if (lesson.getString("booked_by") != null) {
            throw new Server.ApiError(4034, "该时间已被预约");
        }
        return lesson;
    }

    static JSONObject mine(JSONObject lesson, String uid) {
        if (!uid.equals(lesson.getString("booked_by")) || lesson.getLongValue("start_time") <= now()) {
            throw new Server.ApiError(4038, "没有可更改的预约");
        }
        return lesson;
    }

    static JSONObject teacher(String id) {
        JSONObject teacher = Store.find(store.table("teachers"), "teacher_id", id);
        if (teacher == null) {
            throw new Server.ApiError(4041, "老师不存在");
        }
        return teacher;
    }

    /** A teacher as the list shows it, from the coming lessons: 1 one free, else 2 one the student's, else 3 all taken; -1 none. */
    static int teacherStatus(String teacherId, String uid) {
        boolean mine = false;
        boolean taken = false;
        for (JSONObject l : lessons()) {
            if (teacherId.equals(l.getString("teacher_id"))) {
                int status = lessonStatus(l, uid);
                if (status == 1) {
                    return 1;
                }
                mine |= status == 2;
                taken |= status == 3;
            }
        }
        return mine ? 2 : taken ? 3 : -1;
    }

    static boolean hadLessonWith(String uid, String teacherId) {
        for (JSONObject l : lessons()) {
            if (teacherId.equals(l.getString("teacher_id")) && uid.equals(l.getString("booked_by"))) {
                return true;
            }
        }
        return false;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static boolean within(int value, String min, String max) {
        return (empty(min) || value >= Integer.parseInt(min)) && (empty(max) || value <= Integer.parseInt(max));
    }

    /** 4032 for a student in no school; returns the uid. */
    static String requireOrg(String uid) {
        JSONObject student = store.student(uid);
        if (student == null || empty(student.getString("org"))) {
            throw new Server.ApiError(4032, store.object("global").getString("not_joined_org_tips"));
        }
        return uid;
    }

    /** 4033 when the student has no lessons left to book; returns the uid. */
    static String requireCredit(String uid) {
        if (points(uid).getIntValue("points") <= 0) {
            throw new Server.ApiError(4033, "剩余课时不足，请先购买课程");
        }
        return uid;
    }

    /** The student's row of points: the lessons left to book and the records, latest first. */
    static JSONObject points(String uid) {
        JSONArray table = store.table("points");
        JSONObject points = Store.find(table, "uid", uid);
        if (points == null) {
            points = new JSONObject();
            points.put("uid", uid);
            points.put("points", 0);
            points.put("records", new JSONArray());
            table.add(points);
        }
        return points;
    }

    /** Takes ("reduce") or gives back ("add") one lesson's point, with its record. */
    static void record(String uid, String type, String reason) {
        JSONObject points = points(uid);
        points.put("points", points.getIntValue("points") + ("add".equals(type) ? 1 : -1));
        JSONObject record = new JSONObject();
        record.put("date", format(now(), "yyyy-MM-dd HH:mm:ss"));
        record.put("type", type);
        record.put("points", 1);
        record.put("reason", reason);
        points.getJSONArray("records").add(0, record);
    }

    static <T> List<T> page(List<T> rows, Server.Req req) {
        int skip = Math.min(req.intQuery("skip", 0), rows.size());
        int limit = req.intQuery("limit", rows.size());
        return new ArrayList<>(rows.subList(skip, Math.min(rows.size(), skip + limit)));
    }

    static JSONObject data(Object rows) {
        JSONObject result = new JSONObject();
        result.put("data", rows);
        return result;
    }
}
