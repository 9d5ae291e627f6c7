package com.telnoto.fu700.message.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.telnoto.fu700.R;

/**
 * Shows the image from the "touxiang" URL extra. A fallback picture is shown if loading fails.
 */
public class TouXiangActivity extends Activity {

    @BindView(R.id.touxiang)
    ImageView touxiang;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touxiang);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("touxiang");
        Glide.with(this)
                .load(url)
                .error(R.mipmap.pic_fuwutujiazaishibai)
                .into(touxiang);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide throws for a destroyed activity, so requests are paused only on the main thread
        // and only while this one isn't destroyed.
        if (Util.isOnMainThread() && !isDestroyed()) {
            Glide.with(this).pauseRequests();
        }

    }
}
