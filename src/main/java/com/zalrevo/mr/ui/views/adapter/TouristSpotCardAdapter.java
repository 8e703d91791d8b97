/*
 * Supplies one study card per content item, showing its text, translation, page number and last
 * score, and links each card to audio playback and speech evaluation. getView records a listener
 * per position that captures that card's views. The public follow, cancel and stop calls look that
 * listener up by position and forward to the shared evaluator helper. A successful evaluation
 * stores the card's resulting text in titleContent, updates the score views and notifies the
 * optional result listener. Playback keeps a single isPlaying flag for all cards.
 */
package com.zalrevo.mr.ui.views.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elsavan.XFSpeechEvaluatorHelper;
import com.iflytek.cloud.SpeechError;
import com.zalrevo.mr.R;
import com.zalrevo.mr.constant.GlobalParam;
import com.zalrevo.mr.http.Bean.PrepBean;
import com.zalrevo.mr.utils.LogUtil;
import com.zalrevo.mr.utils.MediaUtils;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.HashMap;
import java.util.Map;

public class TouristSpotCardAdapter extends ArrayAdapter<PrepBean.ResultBean.ContentBean> {

    private XFSpeechEvaluatorHelper speechEvaluatorHelper;
    private OnSpeechResultListener onSpeechResultListener;
    /**
     * Filled only by getView, so follow, cancel and stop do nothing for a position never bound.
     */
    private Map<Integer,OnSpeechListener> onSpeechListenerMap = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private Map<Integer,CharSequence> titleContent = new HashMap<>();
    /**
     * Shown after the slash on every card; it comes from the constructor, not from the item count.
     */
    private int totalPage = 0;
    /**
     * Shared by all cards: pressing any replay button while audio plays stops it rather than
     * starting that card's audio.
     */
    private boolean isPlaying=false;


    public TouristSpotCardAdapter(Context context, XFSpeechEvaluatorHelper speech, int totalPage) {
        super(context, 0);
        speechEvaluatorHelper=speech;
        this.totalPage=totalPage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new view gets a holder stored as its tag and a recycled one reuses that tag, so every
        // convertView must come from this method.
        if (convertView==null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_tourist_spot_card, parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }



        PrepBean.ResultBean.ContentBean contentBean = getItem(position);

        // Positions are zero-based and pages one-based: position 0 shows page 1.
        viewHolder.pageIndex.setText(String.valueOf(position+1));
        viewHolder.pageNum.setText("/"+totalPage);

        if (titleContent.containsKey(position)){
            viewHolder.tvContent.setText(titleContent.get(position));
        }else {
            viewHolder.tvContent.setText(contentBean.getContent());
        }

        if ("sentence".equals(contentBean.getType())){
            // Only items of type sentence get a label before the translation.
            viewHolder.tvTrans.setText("翻译："+contentBean.getTranslation());
        }else{
            viewHolder.tvTrans.setText(contentBean.getTranslation());
        }



        if (contentBean.getScore()>0){
            viewHolder.masterScore.setText(contentBean.getScore()+"");
            // The score indexes degree directly, so here it must lie between 1 and 10; a score of
            // 8 shows B.
            viewHolder.masterDegree.setText(degree[contentBean.getScore()]);
        }else{
            viewHolder.masterScore.setText("无");
            viewHolder.masterDegree.setText("无");
        }


        ViewHolder finalViewHolder = viewHolder;
        viewHolder.replay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                play(position,finalViewHolder.replay);

            }
        });


        // Each bind stores the position's listener anew, with the holder now showing it, since a
        // recycled view may have shown another position before.
        onSpeechListenerMap.put(position, new OnSpeechListener() {
            // This position parameter shadows getView's, but follow passes the map key, so both
            // name the same item.
            @Override
            public void onSpeech(int position) {
                Log.e("TAG", "endEvaluate  bean.getContent():" + contentBean.getContent());
                Log.e("TAG", "endEvaluate  getItem(position).getContent():" + getItem(position).getContent());
                // Hands the card's text view and the item content to the helper, then starts
                // evaluation; the callbacks below run when it ends.
                speechEvaluatorHelper.setText(finalViewHolder.tvContent,
                        getItem(position).getContent())
                        .start(new XFSpeechEvaluatorHelper.OnEvaluateListener() {
                            @Override
                            public void error(SpeechError error) {

                            }

                            @Override
                            public void endEvaluate(int score, boolean error) {
                                if (error) {
                                    MessageUtils.showToast("测试失败,请重新跟读.");
                                } else {
                                    // Saves the text view's content as left after evaluation, so
                                    // rebinding this position shows it.
                                    titleContent.put(position,finalViewHolder.tvContent.getText());

                                    // The listener is looked up again, so the score reaches the
                                    // holder from the latest bind of this position.
                                    onSpeechListenerMap.get(position).onSpeechEnd(score);
                                    if (onSpeechResultListener!=null)
                                         onSpeechResultListener.onResult(position,score);
                                }
                            }
                        });
            }

            @Override
            public void onSpeechCancel(int position) {
                cancelRecord();
            }

            @Override
            public void onSpeechStop(int position) {
                stopRecord();
            }

            @Override
            public void onSpeechEnd(int score) {
                finalViewHolder.masterScore.setText(score+"");
                finalViewHolder.masterDegree.setText(degree[score]);
            }
        });


        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.replay)
        ImageView replay;
        @BindView(R.id.tv_trans)
        TextView tvTrans;
        @BindView(R.id.master_degree)
        TextView masterDegree;
        @BindView(R.id.master_score)
        TextView masterScore;
        @BindView(R.id.page_index)
        TextView pageIndex;
        @BindView(R.id.page_num)
        TextView pageNum;
        @BindView(R.id.click_previous)
        TextView clickPrevious;
        @BindView(R.id.click_next)
        TextView clickNext;

        /**
         * ButterKnife.bind fills the annotated fields through
         * TouristSpotCardAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Grade per score: 0 maps to the placeholder, 1 to 6 to C, 7 and 8 to B, and 9 and 10 to A.
     */
    private String[] degree={"无","C","C","C","C","C","C","B","B","A","A"};

    public void setOnSpeechResultListener(OnSpeechResultListener onSpeechResultListener){
        this.onSpeechResultListener=onSpeechResultListener;
    }

    /**
     * Per-position callbacks created in getView; onSpeechEnd writes the score and its grade to
     * that card.
     */
    public interface OnSpeechListener{
        void onSpeech(int position);
        void onSpeechCancel(int position);
        void onSpeechStop(int position);
        void onSpeechEnd(int score);
    }

    public interface OnSpeechResultListener{
        void onResult(int position,int score);
    }

    private void play(int position, ImageView imageView) {
        // A press during playback stops the audio and restores the icon at once. Otherwise only
        // the flag is set, and the player's states switch the icon later.
        if (isPlaying){
            isPlaying=false;
            stopPlay();
            imageView.setImageResource(R.drawable.play);
        }else{
            isPlaying=true;
            startPlay(position, imageView);
        }

    }

    public void follow(int position){
        if (onSpeechListenerMap.containsKey(position))
            onSpeechListenerMap.get(position).onSpeech(position);
    }

    public void cancel(int position){
        if (onSpeechListenerMap.containsKey(position))
            onSpeechListenerMap.get(position).onSpeechCancel(position);
    }

    public void stop(int position){
        if (onSpeechListenerMap.containsKey(position))
            onSpeechListenerMap.get(position).onSpeechStop(position);
    }

    private void startPlay(final int position, final ImageView imageView){
        // The scheme is stripped so the bucket name can go in front of the host as a subdomain,
        // then added back.
        String path = GlobalParam.endpoint.replaceFirst("http://", "");
        String endpoint = "http://" + GlobalParam.bucket + "." + path;
        String voiceUrl = "mr/prep_voice/" + getItem(position).getHash() + ".mp3";
        String url = urlJoin(endpoint, voiceUrl);
        LogUtil.e("TAG", url);
        MediaUtils.getInstance(getContext()).playVoice(url, new MediaUtils.CallBack() {
            @Override
            public void onStateChanged(boolean isPlay, int state) {
                // State 4 and onError clear isPlaying and restore the icon.
                switch (state) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        // Only state 3 shows the pause icon; states 1, 2 and any unlisted value
                        // leave the icon as it is.
                        imageView.setImageResource(R.drawable.pause);
                        break;
                    case 4:
                        isPlaying=false;
                        imageView.setImageResource(R.drawable.play);
                        break;
                }
            }

            @Override
            public void onError() {
                isPlaying=false;
                imageView.setImageResource(R.drawable.play);
            }
        });
    }

    /**
     * Joins with exactly one slash between the parts. A null or empty suffix yields an empty
     * string, and prefix must be non-empty because its last character is read.
     */
    private static String urlJoin(String prefix, String suffix) {
        if (suffix == null || suffix.length() == 0) {
            return "";
        }
        else if(('/' == prefix.charAt(prefix.length()-1)) && ('/' != suffix.charAt(0))) {
            return prefix + suffix;
        }
        else if (('/' != prefix.charAt(prefix.length()-1)) && ('/' == suffix.charAt(0))) {
            return prefix + suffix;
        }
        else if (('/' == prefix.charAt(prefix.length()-1) && ('/' == suffix.charAt(0)))) {
            // Both sides have a slash, so the suffix's first one is dropped: "a/" and "/b" give
            // "a/b".
            return prefix + suffix.replaceFirst("/", "");
        }
        else {
            // Neither side has a slash, so one is inserted: "a" and "b" give "a/b".
            return prefix + "/" + suffix;
        }
    }


    private void stopPlay(){
        MediaUtils.getInstance(getContext()).stop();
    }

    private void cancelRecord() {
        speechEvaluatorHelper.cancelEvaluate();
    }

    private void stopRecord() {
        speechEvaluatorHelper.stopRecordVoice();
    }
}
