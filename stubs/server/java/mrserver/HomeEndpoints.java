package mrserver;

/**
 * The server stand-in's endpoints for home tab, series, courses, messages, school.
 */
class HomeEndpoints {

    static void register() {
    }
}
