package mrserver;

/**
 * The server stand-in's endpoints for live and recorded streams.
 */
class LiveEndpoints {

    static void register() {
    }
}
