/*
 * Renames a group. onCreate turns the "group" JSON extra into a GroupBean that supplies the
 * current name and id. Tapping tv_detail checks the trimmed input and calls
 * NetworkDao.updateGroup. On success the new name is returned to the caller under result code 3
 * and the screen finishes. Tapping the toolbar finishes without setting a result.
 */
package com.telnoto.fu700.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoto.fu700.R;
import com.telnoto.fu700.common.impl.onConnectionFinishLinstener;
import com.telnoto.fu700.dao.NetworkDao;
import com.telnoto.fu700.message.model.GroupBean;
import com.telnoto.fu700.utils.ToastUtils;
import com.google.gson.Gson;

public class UpdateQunActivity extends Activity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ed_update)
    EditText edUpdate;

    private GroupBean groupBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        String group = getIntent().getStringExtra("group");
        Gson gson = new Gson();
        // groupBean is read later by the click checks, for the old name, and by the request, for
        // the group id.
        groupBean = gson.fromJson(group, GroupBean.class);

    }

    @OnClick({R.id.toolbar, R.id.tv_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar:
                finish();
                break;
            case R.id.tv_detail:
                if (edUpdate.getText().toString().trim() != null) {
                    // Length is measured after trimming, so " a " becomes "a" (length 1) and is
                    // rejected, while "ab" passes.
                    if (edUpdate.getText().toString().trim().length() < 2) {
                        ToastUtils.showShortToast("请输入两位以上的群名称");
                    } else if (edUpdate.getText().toString().trim().equals(groupBean.getGroupName())) {
                        ToastUtils.showShortToast("请输入不同的用户名");
                    } else {
                        // The group id is turned into its decimal text with + "" before it is
                        // sent.
                        NetworkDao.updateGroup(edUpdate.getText().toString().trim(), groupBean.getGroupId() + "", new onConnectionFinishLinstener() {
                            @Override
                            public void onSuccess(int type, Object message) {
                                ToastUtils.showShortToast("修改成功");
                                Intent intent = new Intent();
                                // The name put in the result is read from the field again when the
                                // success callback runs.
                                intent.putExtra("name", edUpdate.getText().toString().trim());
                                // Callers must test for result code 3, not RESULT_OK, to pick up
                                // the "name" extra.
                                setResult(3, intent);
                                finish();
                            }

                            @Override
                            public void onFail(int type, String message) {
                                // Failure shows a fixed toast and ignores the server message. The
                                // screen stays open.
                                ToastUtils.showShortToast("修改失败");
                            }
                        });
                    }
                }
                break;
        }
    }
}
