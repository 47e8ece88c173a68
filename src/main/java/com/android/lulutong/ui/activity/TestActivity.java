package com.android.lulutong.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.android.lulutong.R;

/**
 * A screen that only plays one fixed video.
 */
public class TestActivity extends AppCompatActivity {
    JzvdStd videoplayer;
    String url = "https://apd-d690dc3769f26684d7fb419274066af3.v.smtcdns.com/mv.music.tc.qq.com/AITBycITpJ83u-Xtw8eXjK3LkORcsL1Ef4RhRepjYwTA/27206AF0C761A81B69D48C4576AFAFECF9B56E8D0B57407871F4CDC6C112F5B6BCD02D2C2BE19FC727ED5B5677E312E7ZZqqmusic_default/1049_M0126700002VdlCV3tRg0c1001936376.f9844.mp4?fname=1049_M0126700002VdlCV3tRg0c1001936376.f9844.mp4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        videoplayer = findViewById(R.id.videoplayer);
        // Sets up the player with the fixed url, an empty title and the normal screen mode.
        videoplayer.setUp(url, "", Jzvd.SCREEN_NORMAL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player and its media stop with the screen.
        Jzvd.releaseAllVideos();
    }
}
