package mrserver;

/**
 * The server stand-in's endpoints for teachers, timetable, lessons and bookings.
 */
class TeacherEndpoints {

    static void register() {
    }
}
