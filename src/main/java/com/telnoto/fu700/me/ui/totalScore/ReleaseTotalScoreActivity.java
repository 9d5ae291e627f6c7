/*
 * Shows the release total score screen, made of a large text view and a list, and binds both
 * through ButterKnife.
 */
package com.telnoto.fu700.me.ui.totalScore;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoto.fu700.R;

public class ReleaseTotalScoreActivity extends Activity {

    @BindView(R.id.text_big)
    TextView mTextBig;
    @BindView(R.id.recyclerview_release)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_total_score);
        ButterKnife.bind(this);
        // A RecyclerView lays out no items until it has a layout manager; this one stacks them
        // vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
