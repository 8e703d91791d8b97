/*
 * Runs spoken-English scoring of one sentence through the iFlytek SpeechEvaluator and shows the
 * result as coloured words in a TextView. setText stores the view and the reference text in static
 * fields, and it must come before start. start records where punctuation and spaces sit in that
 * text, configures the evaluator and begins a session. When the final result chunk arrives, the
 * listener parses the XML into a Result, doubles and rounds the total score, and sets it to 0 if
 * the reading was rejected. Otherwise spannableString rebuilds the text word by word in colour and
 * puts the recorded symbols back at their original positions. The outcome then goes to the
 * OnEvaluateListener passed to start.
 */
package com.elsavan;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import com.elsavan.ise.result.Result;
import com.elsavan.ise.result.entity.Sentence;
import com.elsavan.ise.result.entity.Word;
import com.elsavan.ise.result.util.ResultTranslateUtil;
import com.elsavan.ise.result.xml.XmlResultParser;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.zalrevo.mr.utils.LogUtil;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.MyToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class XFSpeechEvaluatorHelper {
    private Context mContext;
    private final static String TAG = "XFSpeechEvaluatorHelper";
    /**
     * Static, so all instances share one evaluator, and every constructor call replaces it with a
     * new one.
     */
    private static SpeechEvaluator mIse;
    public static XFSpeechEvaluatorHelper instance;
    //特殊标点符号的正则匹配
    private static String regixt1 = "[ ,.?:!$%￥]|(-{2})|(\\.{3})|(\\(\\))|(\\[\\])|(\\{\\})";//空格,逗号,句号,问号,冒号,感叹号,美元符号,百分号,人民币符号,破折号,省略号,成对括号
    //特殊标点双引号的正则匹配
    private static String regixt2 = "[\"]";
    /**
     * Symbol positions taken from mText in start, one single-entry map per symbol in ascending
     * index order, and read back in onResult.
     */
    private List<HashMap<String, Integer>> hashMapList;
    private String mLastResult;
    private OnEvaluateListener mOnEvaluateListener;
    /**
     * Static together with mTextView, so the latest setText call applies to whichever instance
     * starts next.
     */
    private static String mText;
    private static TextView mTextView;

    /**
     * Only the first caller's context is kept, because later calls return the existing object and
     * ignore their argument.
     */
    public static synchronized XFSpeechEvaluatorHelper getInstance(Context context){
        if (instance==null){
            instance=new XFSpeechEvaluatorHelper(context);
        }
        return instance;
    }

    public XFSpeechEvaluatorHelper(Context context){
        mIse=SpeechEvaluator.createEvaluator(context,null);
        mContext=context;
    }

    /**
     * Called on every start, so each session uses these settings: English sentence reading,
     * complete-level results and audio saved to one fixed wav path on external storage.
     */
    private void initXF(){
        mIse.setParameter("language", "en_us");
        mIse.setParameter("category", "read_sentence");
        mIse.setParameter("text_encoding", "utf-8");
        mIse.setParameter("vad_bos", "5000");
        mIse.setParameter("vad_eos", "1800");
        mIse.setParameter("speech_timeout", "-1");
        mIse.setParameter("result_level", "complete");
        mIse.setParameter("audio_format","wav");
        mIse.setParameter("ise_audio_path",
                Environment.getExternalStorageDirectory() + "/com.zalrevo.mr/msc/ise.wav");
    }

    /**
     * endEvaluate receives the rounded, doubled score and the rejection flag; a rejected or empty
     * evaluation reports 0.
     */
    public interface OnEvaluateListener{
        void error(SpeechError error);
        void endEvaluate(int result,boolean rejected);
    }

    /**
     * Returns this so start can be chained, as in getInstance(ctx).setText(tv,
     * text).start(listener).
     */
    public XFSpeechEvaluatorHelper setText(TextView tv,String text) {
        mTextView = tv;
        mText = text;
        return this;
    }

    private EvaluatorListener mEvaluatorListener = new EvaluatorListener(){
        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            Log.d(TAG,"evaluator result :"+isLast);
            // Chunks before the last one are only logged; scoring uses the final chunk alone.
            if (isLast){
                StringBuilder grade = new StringBuilder();
                grade.append(result.getResultString());
                mLastResult=grade.toString();
                if (TextUtils.isEmpty(mLastResult)){
                    return;
                }else {
                    String resultString = grade.toString();
                    Result parse = new XmlResultParser().parse(resultString);
                    if (result!=null){
                        boolean is_rejected=parse.is_rejected;
                        // The parser's total score is doubled before rounding, so 3.7 becomes 7.4.
                        float total_score=parse.total_score*2;

                        LogUtil.e("TAG",result.getResultString());
                        LogUtil.e("TAG",parse.toString());
                        LogUtil.e(TAG,"讯飞打分"+total_score);
                        BigDecimal bigDecimal=new BigDecimal(total_score);
                        // Rounds half up to a whole number: 7.4 gives 7 and 7.5 gives 8.
                        int score=bigDecimal.setScale(0,BigDecimal.ROUND_HALF_UP).intValue();
                        if (is_rejected){
                            //被拒绝的评测记为0分
                            score = 0;
                        }else {
                            //按得分给单词着色
                            spannableString(parse.sentences,hashMapList,is_rejected);
                        }
                        LogUtil.e("TAG","计算后的结果"+score);
                        if (mOnEvaluateListener!=null){
                            mOnEvaluateListener.endEvaluate(score,is_rejected);
                        }
                    }else {
                        //评分结果为空
                        if (mOnEvaluateListener!=null){
                            // Here the listener is told 0 with rejected set to true.
                            mOnEvaluateListener.endEvaluate(0,true);
                        }
                    }
                }
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // The listener hears of the error before the toast is shown, and it is called even
            // when speechError is null.
            if (mOnEvaluateListener!=null){
                mOnEvaluateListener.error(speechError);
            }
            if (speechError != null){
                MessageUtils.showToast(mContext, "识别错误，请重新读");
            } else {
                Log.d(TAG,"evaluator over");
            }
        }

        @Override
        public void onBeginOfSpeech() {
            Log.d(TAG,"evaluator begin");
        }

        @Override
        public void onEndOfSpeech() {
            Log.d(TAG,"evaluator stoped");
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            if(volume > 0){
                MyToast.getmToast().ToastShow(mContext,null);
            }
            Log.d(TAG,"返回音频数据："+data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * 按评测得分给单词着色并显示，再插回原文中的特殊符号
     */
    public static void spannableString(ArrayList<Sentence> sentences , List<HashMap<String,Integer>> list_SPForbiddenwords ,boolean is_rejected){
        // The view is cleared first, so an empty or null sentence list leaves it blank.
        String str;
        SpannableString ss;
        if (mTextView!=null){
            mTextView.setText("");
        }
        if (sentences == null||sentences.size()<=0){
            return;
        }else {
            for (int i = 0;i<sentences.size();i++){
                Sentence sentence = sentences.get(i);
                //噪音或静音跳过
                if ("噪音".equals(ResultTranslateUtil.getContent(sentence.content)) || "静音".equals(ResultTranslateUtil.getContent(sentence.content)))
                    continue;
                if (sentence.words == null)
                    continue;
                for (Word word:sentence.words){
                    if ("噪音".equals(ResultTranslateUtil.getContent(word.content)) || "静音".equals(ResultTranslateUtil.getContent(word.content)))
                        continue;
                    // Only words whose dp_message maps to 正常 or 漏读 are shown. Any other word is
                    // dropped from the view, although its symbols are still reinserted later.
                    if (!"正常".equals(ResultTranslateUtil.getDpMessageInfo(word.dp_message))&&!"漏读".equals(ResultTranslateUtil.getDpMessageInfo(word.dp_message)))
                        continue;
                    // Word scores are doubled like the total. A word at 2.4 gives 4.8 and is
                    // painted red, while one at 2.5 gives 5.0 and is painted teal.
                    float wordScore = word.total_score*2;
                    str = word.content;
                    ss = new SpannableString(str);
                    // With is_rejected true, every kept word is red whatever its score. onResult
                    // only calls this with false.
                    if (is_rejected) {
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#fd7a7a")), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (wordScore<5){
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#fd7a7a")), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }else {
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#6ad3d6")), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    if (mTextView!=null){
                        // Words are appended with no separators between them, so the spaces come
                        // back only through the symbol insertion below.
                        mTextView.append(ss);
                    }
                }
            }
            if (mTextView!=null){
                Editable editableText = mTextView.getEditableText();
                if (list_SPForbiddenwords!=null && list_SPForbiddenwords.size()>0){
                    //插入特殊符号
                    try {
                        // Positions are indices in the original text, and each insertion shifts
                        // the later text right. For "Hi, you." the words give "Hiyou". Inserting
                        // "," at 2 gives "Hi,you", " " at 3 gives "Hi, you", and "." at 7 gives
                        // "Hi, you.".
                        for (HashMap<String,Integer> hashMap : list_SPForbiddenwords){
                            for (String key : hashMap.keySet()){
                                editableText.insert(hashMap.get(key),key);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * 拆分特殊符号
     */
    public static List<HashMap<String,Integer>> splitMyContent(String content){
        // Scans one character at a time. "Hi, you." yields [{",":2}, {" ":3}, {".":7}].
        List<HashMap<String,Integer>> list = new ArrayList<HashMap<String, Integer>>();
        for (int i=0;i<content.length();i++){
            String s = content.charAt(i) +"";
            Pattern pattern = Pattern.compile(regixt1);
            Pattern pattern2 = Pattern.compile(regixt2);
            HashMap<String, Integer> hashMap = new HashMap<>();
            if (pattern.matcher(s).matches()){
                hashMap.put(s,i);
                list.add(hashMap);
            }
            // The double quote uses its own pattern, but it is stored the same way, as a separate
            // single-entry map in scan order.
            if(pattern2.matcher(s).matches()){
                HashMap<String, Integer> hashMap2 = new HashMap<>();
                hashMap2.put(s,i);
                list.add(hashMap2);
            }
        }
        return list;
    }

    public void start(OnEvaluateListener onEvaluateListener) {
        // Runs before the null check and needs a non-null mText, so setText must be called first.
        hashMapList = splitMyContent(mText);
        mOnEvaluateListener=onEvaluateListener;
        if( null == mIse ){
            return;
        } else {
            initXF();
            // A session still running is cancelled, so only the new one reports to
            // mEvaluatorListener.
            if(mIse.isEvaluating()){
                mIse.cancel();
            }
            mIse.startEvaluating(mText, null, mEvaluatorListener);
        }
    }

    public void cancelEvaluate() {
        // Both methods assume the constructor's createEvaluator returned a non-null evaluator;
        // unlike start, they do not check.
        if (mIse.isEvaluating()){
            mIse.cancel();
        }
    }

    public void stopRecordVoice() {
        if (mIse.isEvaluating()){
            mIse.stopEvaluating();
        }
    }

}
