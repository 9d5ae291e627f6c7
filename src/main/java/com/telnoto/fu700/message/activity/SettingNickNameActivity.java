/*
 * Screen for entering a nickname within a group. onCreate reads the group id once. Each click on
 * the confirm view re-validates the text and issues a fresh NetworkDao.updateReName call. The back
 * view finishes and dele clears the input. The screen closes only on a successful server reply; on
 * failure it shows the returned message and stays open for another try.
 */
package com.telnoto.fu700.message.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoto.fu700.R;
import com.telnoto.fu700.common.impl.onConnectionFinishLinstener;
import com.telnoto.fu700.dao.NetworkDao;
import com.telnoto.fu700.utils.ToastUtils;

/**
 * Sets my nickname in the group identified by the "GroudId" extra through NetworkDao.updateReName.
 */
public class SettingNickNameActivity extends Activity {

    @BindView(R.id.btn_left)
    ImageView btnLeft;

    @BindView(R.id.tv_yaoqing)
    TextView tvYaoqing;

    @BindView(R.id.dele)
    ImageView dele;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ed_setname)
    EditText edSetname;
    private String groudId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_setting);
        ButterKnife.bind(this);
        // Stored once; it is read only when the confirm view is tapped.
        groudId = getIntent().getStringExtra("GroudId");

    }

    @OnClick({R.id.btn_left, R.id.dele, R.id.tv_yaoqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.dele:
                edSetname.setText("");
                break;
            case R.id.tv_yaoqing:
                // Trimming makes whitespace-only input count as empty, so "   " shows the prompt
                // toast and sends nothing.
                if (edSetname.getText().toString().trim().equals("")) {
                    ToastUtils.showShortToast("请输入群昵称");
                } else {
                    // With an empty group id no request is made and no message is shown.
                    if (!groudId.equals("")) {
                        // The trimmed text is sent, so leading and trailing spaces never reach the
                        // server.
                        NetworkDao.updateReName(edSetname.getText().toString().trim(), groudId, new onConnectionFinishLinstener() {
                            @Override
                            public void onSuccess(int type, Object message) {
                                ToastUtils.showShortToast("修改成功");
                                // Finishing happens only here. The failure branch leaves the
                                // activity open with the typed text intact.
                                finish();
                            }

                            @Override
                            public void onFail(int type, String message) {
                                ToastUtils.showShortToast(message);
                            }
                        });
                    }
                }
                break;
        }
    }

}
