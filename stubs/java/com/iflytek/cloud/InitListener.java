package com.iflytek.cloud;

/**
 * Stand-in for the speech SDK's creation callback: told the result code (0 for success) once an
 * evaluator or recognizer is ready.
 */
public interface InitListener {

    void onInit(int code);
}
