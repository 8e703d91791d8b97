package mrserver;

/**
 * The server stand-in's endpoints for course preparation and its scores.
 */
class PrepareEndpoints {

    static void register() {
    }
}
