package mrserver;

/**
 * The server stand-in's endpoints for the level test.
 */
class TestPaperEndpoints {

    static void register() {
    }
}
