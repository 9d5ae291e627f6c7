/*
 * Shows the total score screen from activity_total_score, binds its toolbar, pager, menu rows and
 * triangle icons through ButterKnife, and opens ReleaseTotalScoreActivity when tv_detail is
 * tapped.
 */
package com.telnoto.fu700.me.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoto.fu700.R;
import com.telnoto.fu700.me.ui.totalScore.ReleaseTotalScoreActivity;

public class TotalScoreActivity extends Activity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewpage)
    ViewPager mViewpage;
    @BindView(R.id.txt_money)
    RelativeLayout mTxtMoney;
    @BindView(R.id.txt_my_wallet)
    RelativeLayout mTxtMyWallet;
    @BindView(R.id.txt_my_hehuoren)
    RelativeLayout mTxtHehuoren;
    @BindView(R.id.txt_my_gongxiang)
    RelativeLayout mTxtGongxiang;
    @BindView(R.id.iv_trigleOne)
    ImageView iv_trigleOne;
    @BindView(R.id.iv_trigleTwo)
    ImageView iv_trigleTwo;
    @BindView(R.id.iv_trigleThree)
    ImageView iv_trigleThree;
    @BindView(R.id.iv_trigleFour)
    ImageView iv_trigleFour;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_score);
        // Must follow setContentView, because ButterKnife looks up each @BindView id among the
        // views that layout created, and a required id that is missing makes bind fail.
        ButterKnife.bind(this);
    }

    /**
     * Only tv_detail is routed here, so the switch has a single case.
     */
    @OnClick({R.id.tv_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                startActivity(new Intent(this, ReleaseTotalScoreActivity.class));
                break;
        }
    }
}
