package mrserver;

/**
 * The server stand-in's endpoints for log in, register, password, profile, feedback.
 */
class AccountEndpoints {

    static void register() {
    }
}
