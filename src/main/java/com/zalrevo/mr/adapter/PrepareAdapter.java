/*
 * Lists word and sentence practice items, each with a play control for a sample recording and a
 * follow control that records the learner and scores the reading through XFSpeechEvaluatorHelper.
 * play and follow are small state machines over the per-position playStatus. setStatus first
 * resets every other item through refreshStatus, so a tap leaves only the tapped item active. A
 * successful evaluation stores its score in playScore and the shown title in titleContent, both of
 * which win over the bean on later binds, and it notifies the optional OnScoreListener. Every tap
 * first posts a TypeEvent on the default EventBus.
 */
package com.zalrevo.mr.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elsavan.XFSpeechEvaluatorHelper;
import com.iflytek.cloud.SpeechError;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.constant.GlobalParam;
import com.zalrevo.mr.event.TypeEvent;
import com.zalrevo.mr.http.Bean.PrepBean;
import com.zalrevo.mr.ui.AutonomyPrepareActivity;
import com.zalrevo.mr.utils.LogUtil;
import com.zalrevo.mr.utils.MediaUtils;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PrepareAdapter extends BaseListAdapter<PrepBean.ResultBean.ContentBean,
        PrepareAdapter.ViewHolder> {
    // Per item: 0 = idle, 1 = playing the sample, 2 = recording
    private List<Integer> playStatus = new ArrayList<>();
    /**
     * Score from this session's evaluation, per position; it takes precedence over bean.getScore()
     * when binding.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Integer> playScore = new HashMap<>();
    /**
     * Title as the view showed it after evaluation, kept as a CharSequence so any spans on it are
     * kept too.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, CharSequence> titleContent = new HashMap<>();
    private OnScoreListener onScoreListener;
    /**
     * Passed unchanged in every TypeEvent this adapter posts.
     */
    private int messageType;
    private XFSpeechEvaluatorHelper speechEvaluatorHelper;

    public PrepareAdapter(Context context, List<PrepBean.ResultBean.ContentBean> lists,
                          XFSpeechEvaluatorHelper speechEvaluatorHelper,int type) {
        super(context, lists);
        this.speechEvaluatorHelper = speechEvaluatorHelper;
        this.messageType = type;
        // Gives every initial item an idle entry; each playStatus.get(position) relies on this
        // size matching the list, so rows added later need matching entries before they bind.
        for (int i = 0; i < lists.size(); i++) {
            playStatus.add(0);
        }
    }

    public void setOnScoreListener(OnScoreListener onScoreListener) {
        this.onScoreListener = onScoreListener;
    }

    @Override
    protected ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void initView(final PrepBean.ResultBean.ContentBean bean, final ViewHolder viewHolder,
                         final int position) {
        // A title saved after evaluation replaces the plain content; for example, once row 2 is
        // scored, its rebind shows the text kept in titleContent.
        if (titleContent.containsKey(position)) {
            viewHolder.itemTitle.setText(titleContent.get(position));
        } else {
            viewHolder.itemTitle.setText(bean.getContent());
        }
        // Only the type "sentence" gets the 翻译： prefix; any other type, including null, shows the
        // translation bare.
        if ("sentence".equals(bean.getType())) {
            viewHolder.itemContent.setText("翻译：" + bean.getTranslation());
        } else {
            viewHolder.itemContent.setText(bean.getTranslation());
        }
        // A session score shows even when it is 0, but a bean score shows only when above 0;
        // otherwise the box is hidden.
        if (playScore.containsKey(position)) {
            viewHolder.itemScoreLayout.setVisibility(View.VISIBLE);
            viewHolder.itemScore.setText(playScore.get(position) + "");
        } else if (bean.getScore() > 0) {
            viewHolder.itemScoreLayout.setVisibility(View.VISIBLE);
            viewHolder.itemScore.setText(bean.getScore() + "");
        } else {
            viewHolder.itemScoreLayout.setVisibility(View.GONE);
        }
        int status = playStatus.get(position);
        // The icons follow the state: 1 turns play into pause, and 2 turns the mic into the
        // playing icon. A value outside 0 to 2 leaves the recycled view's previous icons.
        switch (status) {
            case 0:
                viewHolder.itemDisplayPlay.setImageResource(R.drawable.play);
                viewHolder.itemDisplayFollow.setImageResource(R.drawable.mic);
                break;
            case 1:
                viewHolder.itemDisplayPlay.setImageResource(R.drawable.pause);
                viewHolder.itemDisplayFollow.setImageResource(R.drawable.mic);
                break;
            case 2:
                viewHolder.itemDisplayPlay.setImageResource(R.drawable.play);
                viewHolder.itemDisplayFollow.setImageResource(R.drawable.playing);
                break;
        }
        // The play icon itself takes taps, while follow uses its surrounding layout.
        viewHolder.itemDisplayPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EventBus.getDefault().post(new TypeEvent(AutonomyPrepareActivity.class.getName(),
                        messageType));
                play(position);
            }
        });
        viewHolder.itemClickFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EventBus.getDefault().post(new TypeEvent(AutonomyPrepareActivity.class.getName(),
                        messageType));
                follow(position, viewHolder.itemTitle, bean.getContent());
            }
        });
    }

    private void play(int position) {
        // From idle this starts playback, from playing it stops, and from recording it cancels the
        // take, with no score, and plays instead. Case 2 must cancel the recording itself because
        // refreshStatus skips the tapped position.
        int status = playStatus.get(position);
        switch (status) {
            case 0:
                // setStatus runs before startPlay so that refreshStatus, which may call stopPlay
                // for another playing item, cannot cut off the new playback.
                setStatus(position, 1);
                startPlay(position);
                break;
            case 1:
                stopPlay();
                setStatus(position, 0);
                break;
            case 2:
                cancelRecord();
                startPlay(position);
                setStatus(position, 1);
                break;
        }
        notifyDataSetChanged();
    }

    private void follow(int position, TextView tvTitle, String rawText) {
        // Idle or playing starts recording; playback is stopped here because refreshStatus ignores
        // this position. Recording stops the capture and goes idle, and any result is then handled
        // in endEvaluate.
        int status = playStatus.get(position);
        switch (status) {
            case 0:
                setStatus(position, 2);
                startRecord(position, tvTitle, rawText);
                break;
            case 1:
                stopPlay();
                setStatus(position, 2);
                startRecord(position, tvTitle, rawText);
                break;
            case 2:
                stopRecord();
                setStatus(position, 0);
                break;
        }
    }

    /**
     * Returns every item except nowPosition to idle, stopping playback or cancelling a recording
     * as needed; a position outside the list, such as -1, resets all of them. It does not notify
     * the adapter, so callers other than setStatus must redraw.
     */
    public void refreshStatus(int nowPosition) {
        for (int i = 0; i < playStatus.size(); i++) {
            if (nowPosition != i) {
                int status = playStatus.get(i);
                switch (status) {
                    case 0:
                        break;
                    case 1:
                        stopPlay();
                        playStatus.set(i, 0);
                        break;
                    case 2:
                        cancelRecord();
                        playStatus.set(i, 0);
                        break;
                }
            }
        }
    }

    private void setStatus(int position, int status) {
        refreshStatus(position);
        playStatus.set(position, status);
        // Redraws the whole list because refreshStatus may have changed any row.
        notifyDataSetChanged();
    }

    private int getOtherItemStatus(int currentPosition) {
        for (int i = 0; i < mList.size(); i++) {
            if (playStatus.get(i) > 0 && currentPosition != i) {
                return playStatus.get(i);
            }
        }
        return 0;
    }

    private void startPlay(int position) {
        String url;
        String domain = GlobalParam.endpoint.replaceFirst("http://", "");
        url = urlJoin("http://" + GlobalParam.bucket + "." + domain, "mr/prep_voice/" + mList.get(position)
                .getHash() + ".mp3");

        LogUtil.e("TAG", url);
        MediaUtils.getInstance(mContext).playVoice(url, new MediaUtils.CallBack() {
            @Override
            public void onStateChanged(boolean playWhenReady, int playbackState) {
                // Only state 4 and onError return the item to idle and redraw; states 1 to 3 leave
                // it marked as playing.
                switch (playbackState) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        setStatus(position, 0);
                        notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onError() {
                setStatus(position, 0);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Joins the parts with exactly one slash between them: "a/"+"b", "a"+"/b", "a/"+"/b" and
     * "a"+"b" all give "a/b". A null or empty url gives an empty string.
     */
    private static String urlJoin(String domain, String url) {
        if (url == null || url.length() == 0) {
            return "";
        }
        String returnUrl;
        if ('/' == domain.charAt(domain.length() - 1) && '/' != url.charAt(0)) {
            returnUrl = domain + url;
        } else if ('/' != domain.charAt(domain.length() - 1) && '/' == url.charAt(0)) {
            returnUrl = domain + url;
        } else if ('/' == domain.charAt(domain.length() - 1) && '/' == url.charAt(0)) {
            returnUrl = domain + url.replaceFirst("/", "");
        } else {
            returnUrl = domain + "/" + url;
        }
        return returnUrl;
    }

    private void stopPlay() {
        MediaUtils.getInstance(mContext).stop();
    }

    private void startRecord(final int position, final TextView tvContent, final String content) {
        // The helper receives the title view and the reference text, then start records; the
        // outcome comes back through endEvaluate.
        speechEvaluatorHelper.setText(tvContent, content).start(new
                XFSpeechEvaluatorHelper.OnEvaluateListener() {
            @Override
            public void endEvaluate(int score, boolean isError) {
                // Every result, error or not, returns the item to idle first. Only this item: another
                // one may have started playing since the recording was stopped.
                playStatus.set(position, 0);
                if (isError) {
                    MessageUtils.showToast(mContext, "测试失败,请重新跟读.");
                } else {
                    // A new score replaces any earlier one for this position. The title is
                    // captured after evaluation so later binds show it, and the listener receives
                    // the position and score.
                    if (playScore.containsKey(position)) {
                        playScore.remove(position);
                        playScore.put(position, score);
                    } else {
                        playScore.put(position, score);
                    }
                    titleContent.put(position, tvContent.getText());

                    if (onScoreListener != null) {
                        onScoreListener.onScore(position, score);
                    }
                }
                notifyDataSetChanged();
            }

            @Override
            public void error(SpeechError err) {

            }
        });
    }

    private void cancelRecord() {
        speechEvaluatorHelper.cancelEvaluate();
    }

    private void stopRecord() {
        speechEvaluatorHelper.stopRecordVoice();
    }

    /**
     * Receives each successful evaluation's position and score; failed evaluations only show a
     * toast and are not reported here.
     */
    public interface OnScoreListener {
        void onScore(int position, int score);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_prepare;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_display_play)
        ImageView itemDisplayPlay;
        @BindView(R.id.item_click_play)
        LinearLayout itemClickPlay;
        @BindView(R.id.item_display_follow)
        ImageView itemDisplayFollow;
        @BindView(R.id.item_click_follow)
        LinearLayout itemClickFollow;
        @BindView(R.id.item_score_layout)
        FrameLayout itemScoreLayout;
        @BindView(R.id.item_score)
        TextView itemScore;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
