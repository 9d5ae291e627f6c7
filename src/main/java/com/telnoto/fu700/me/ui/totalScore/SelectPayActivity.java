/*
 * Lets the user pick one of four payment ways, accept the protocol checkbox and send the payment.
 * The amount and the item arrive as the payMoney and payWhat intent extras and are shown
 * unchanged. Tapping a check image stores its way number in payWay and redraws all four images, so
 * only that one looks checked. The pay button first requires the protocol box and then a chosen
 * way, and only then calls NetworkDao.pay, whose result appears as a toast.
 */
package com.telnoto.fu700.me.ui.totalScore;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoto.fu700.R;
import com.telnoto.fu700.common.impl.onConnectionFinishLinstener;
import com.telnoto.fu700.dao.NetworkDao;
import com.telnoto.fu700.utils.ToastUtils;

public class SelectPayActivity extends Activity {

    @BindView(R.id.iv_check1)
    ImageView mIvCheck1;
    @BindView(R.id.iv_check2)
    ImageView mIvCheck2;
    @BindView(R.id.iv_check3)
    ImageView mIvCheck3;
    @BindView(R.id.iv_check4)
    ImageView mIvCheck4;
    @BindView(R.id.tv_payMoney)
    TextView mPayMoney;
    @BindView(R.id.ll_protocol)
    LinearLayout ll_protocol;
    @BindView(R.id.cb_protocol)
    CheckBox cb_protocol;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.payWhat)
    TextView mPayWhatName;
    @BindView(R.id.rl_selectcity_container)
    RelativeLayout mSelectCityContainer;
    @BindView(R.id.selectCity)
    TextView mSelectCity;

    /**
     * Sent exactly as read from the intent, and null if the extra was absent.
     */
    private String payMoney;
    private String payWhat;
    private int payWay;//0 未选择，1-4 对应四种支付方式

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay);
        ButterKnife.bind(this);
        payMoney = getIntent().getStringExtra("payMoney");
        payWhat = getIntent().getStringExtra("payWhat");
        mPayMoney.setText(payMoney);
        mPayWhatName.setText(payWhat);
    }

    @OnClick({R.id.iv_check1, R.id.iv_check2, R.id.iv_check3, R.id.iv_check4, R.id.tv_protocol, R.id.bt_ImmediatePay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_check1:
                selectPayWay(1);
                break;
            case R.id.iv_check2:
                selectPayWay(2);
                break;
            case R.id.iv_check3:
                selectPayWay(3);
                break;
            case R.id.iv_check4:
                selectPayWay(4);
                break;
            case R.id.tv_protocol:
                // Tapping the protocol text flips the checkbox as well, so the box itself need not
                // be hit.
                cb_protocol.setChecked(!cb_protocol.isChecked());
                break;
            case R.id.bt_ImmediatePay:
                // Order matters: the protocol message wins when both checks fail, and nothing is
                // sent until both pass.
                if (!cb_protocol.isChecked()) {
                    ToastUtils.showShortToast("请先阅读并同意支付协议");
                    return;
                }
                if (payWay == 0) {
                    ToastUtils.showShortToast("请选择支付方式");
                    return;
                }
                // payWay is 1 to 4 here, matching the image last tapped; the listener runs on the
                // main thread, so it can show toasts directly.
                NetworkDao.pay(payMoney, payWhat, payWay, new onConnectionFinishLinstener() {
                    @Override
                    public void onSuccess(int code, Object result) {
                        ToastUtils.showShortToast("支付成功");
                    }

                    @Override
                    public void onFail(int code, String result) {
                        // result is the server's msg, or the exception message with code -1 when
                        // no response arrived.
                        ToastUtils.showShortToast(result);
                    }
                });
                break;
        }
    }

    /**
     * Setting all four images on every call leaves exactly one checked; for example way 3 shows
     * iv_check3 on and the other three off.
     */
    private void selectPayWay(int way) {
        payWay = way;
        mIvCheck1.setImageResource(way == 1 ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        mIvCheck2.setImageResource(way == 2 ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        mIvCheck3.setImageResource(way == 3 ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        mIvCheck4.setImageResource(way == 4 ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }
}
