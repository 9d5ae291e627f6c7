/*
 * Lets the user pick a transfer voucher image from the gallery, previews it and uploads its raw
 * bytes. The pick intent returns a content URI to onActivityResult, which copies the file's bytes
 * into picture. The send button refuses to upload while picture is null and closes the screen once
 * NetworkDao.sendVoucher reports success.
 */
package com.telnoto.fu700.me.ui.totalScore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoto.fu700.R;
import com.telnoto.fu700.common.impl.onConnectionFinishLinstener;
import com.telnoto.fu700.dao.NetworkDao;
import com.telnoto.fu700.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TransferVoucherActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @BindView(R.id.iv_selectIcon)
    ImageView mImageView;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.tv_middle)
    TextView mTvMiddle;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    @BindView(R.id.iv_icon)
    ImageView mIcon;

    /**
     * The picked file's bytes exactly as stored; null until a pick succeeds, and replaced by each
     * later pick.
     */
    private byte[] picture;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_voucher);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_selectIcon, R.id.bt_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_selectIcon:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK);
                break;
            case R.id.bt_send:
                if (picture == null) {
                    ToastUtils.showShortToast("请先选择转账凭证图片");
                    return;
                }
                NetworkDao.sendVoucher(picture, new onConnectionFinishLinstener() {
                    @Override
                    public void onSuccess(int code, Object result) {
                        ToastUtils.showShortToast("发送成功");
                        // The screen closes only on success; after a failure it stays open so the
                        // user can send again.
                        finish();
                    }

                    @Override
                    public void onFail(int code, String result) {
                        ToastUtils.showShortToast(result);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves picture and the preview unchanged.
        if (resultCode != RESULT_OK) return;
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            picture = out.toByteArray();
        } catch (IOException e) {
            // On a read error the earlier picture, if any, is kept and the preview is not touched.
            return;
        }
        // The preview is decoded from the same bytes that will be uploaded.
        mImageView.setImageBitmap(BitmapFactory.decodeByteArray(picture, 0, picture.length));
    }
}
