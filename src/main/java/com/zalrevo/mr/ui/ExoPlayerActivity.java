/*
 * Holds a SimpleExoPlayerView bound from the activity_exo_player layout. When its view is
 * initialised, it stores the String at index 0 of the launching intent's data in videoUrl.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;

import butterknife.BindView;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;

public class ExoPlayerActivity extends BaseNetActivity {

    @BindView(R.id.exo_player_view)
    SimpleExoPlayerView exoPlayerView;
    private String videoUrl;


    @Override
    protected void initView(Bundle savedInstanceState) {
        videoUrl = getIntentData(0, String.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_exo_player;
    }

    private void play() {
    }
}
