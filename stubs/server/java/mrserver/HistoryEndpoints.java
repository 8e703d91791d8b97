package mrserver;

/**
 * The server stand-in's endpoints for comments, ratings, points, learned courses and avatars.
 */
class HistoryEndpoints {

    static void register() {
    }
}
