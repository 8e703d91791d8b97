/*
 * Runs English dictation through the iFlytek SpeechRecognizer and hands the recognised words to an
 * OnRecognizeListener. start sets the listener, replaces the word list, configures the recognizer
 * and starts listening. Each JSON result chunk is parsed by parseVoice into trimmed words, which
 * are appended to heard. On the final chunk the listener receives the whole list. stopRecordVoice
 * and cancelEvaluate act only while the recognizer is listening.
 */
package com.elsavan;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用后请记得cancelEvaluate
 */
public class XFSpeechRecognizeHelper {
    private OnRecognizeListener onRecognizeListener;
    /**
     * Collects words across every chunk of one session and is replaced by start, so a list already
     * handed to a listener is not extended by the next session.
     */
    private List<String> heard = new ArrayList<>();

    private Context mContext;
    private final static String TAG = "XFSpeechRecognizeHelper";
    /**
     * Static, so all instances share one recognizer, and each constructor call replaces it.
     */
    private static SpeechRecognizer mIat;
    public static XFSpeechRecognizeHelper instance;

    public static synchronized XFSpeechRecognizeHelper getInstance(Context context){
        if (instance==null){
            instance=new XFSpeechRecognizeHelper(context);
        }
        return instance;
    }

    public XFSpeechRecognizeHelper(Context context){
        mIat=SpeechRecognizer.createRecognizer(context,null);
        mContext=context;
    }

    /**
     * Re-applied on every start: English language, JSON results and a fixed wav path for the
     * recorded audio.
     */
    private void initXF(){
        //语言
        mIat.setParameter("language", "en_us");
        //结果类型JSON格式
        mIat.setParameter("result_type","json");
        //设置普通话
        mIat.setParameter("accent","mandarin");
        //设置音频格式
        mIat.setParameter("audio_format","wav");
        //设置音频路径
        mIat.setParameter("asr_audio_path",
                Environment.getExternalStorageDirectory() + "/com.zalrevo.mr/msc/asr.wav");
    }

    private RecognizerListener recognizerListener = new RecognizerListener(){

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            if(volume > 0){
                MyToast.getmToast().ToastShow(mContext,null);
            }
            Log.d(TAG,"返回音频数据："+data.length);
        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {

        }

        /**
         * 获取识别结果
         */
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            // Every chunk's words are gathered; the final chunk delivers them all, once a session.
            heard.addAll(parseVoice(recognizerResult.getResultString()));
            // Without a listener, the words still accumulate in heard but are never delivered.
            if (isLast && onRecognizeListener!=null) {
                onRecognizeListener.endRecognize(heard);
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // The listener is notified before the toast and also receives a null error.
            if (onRecognizeListener!=null){
                onRecognizeListener.error(speechError);
            }
            if (speechError != null){
                MessageUtils.showToast(mContext, "识别错误，请重新读");
            } else {
                Log.d(TAG,"evaluator over");
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    public void start(OnRecognizeListener onRecognizeListener) {
        this.onRecognizeListener=onRecognizeListener;
        // The new list is created before the null check, so even an aborted start clears the
        // previous words.
        heard = new ArrayList<>();
        if( null == mIat ){
            return;
        } else {
            initXF();
            // A session still listening is cancelled first, so only the new one feeds heard.
            if(mIat.isListening()){
                mIat.cancel();
            }
            mIat.startListening(recognizerListener);
        }
    }


    public void cancelEvaluate() {
        if (mIat.isListening()){
            mIat.cancel();
        }
    }

    public void stopRecordVoice(){
        if (mIat.isListening()){
            mIat.stopListening();
        }
    }

    /**
     * Expects JSON shaped like {"ws":[{"cw":[{"w":" hello"}]},{"cw":[{"w":"world"}]}]}, which
     * gives ["hello","world"]. Both ws and each cw must be present and non-empty.
     */
    public List<String> parseVoice(String resultString){

        Gson gson = new Gson();
        Voice voiceBean = gson.fromJson(resultString, Voice.class);

        List<String> text=new ArrayList<>();
        ArrayList<Voice.WSBean> ws = voiceBean.ws;
        for(Voice.WSBean wsBean:ws){
            // Only the first candidate of each segment is used, and any alternatives after it are
            // ignored.
            String word = wsBean.cw.get(0).w;//单个词语的识别结果
            text.add(word.trim());
        }
        return text;
    }

    /**
     * Gson fills these fields from the JSON names ws, cw and w.
     */
    public class Voice {


        public ArrayList<WSBean> ws;

        public class WSBean{
            public ArrayList<CWBean> cw;
        }

        public class CWBean{
            public String w;
        }
    }

    public interface OnRecognizeListener{
        void error(SpeechError error);
        void endRecognize(List<String> result);
    }



}
