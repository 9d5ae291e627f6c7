/*
 * Drives the score and payment screens in Robolectric against a local Backend on a free port, as
 * user 1. Each test starts a screen with start, taps views with click and reads back checkbox
 * icons, toasts, started intents and what the backend received. Backend replies come on the main
 * looper, so the tests call Launch.settle before checking a toast that depends on them. setPaid
 * switches the backend's payment answer, and vouchers records uploaded image bytes.
 */
package com.telnoto.fu700.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnoto.fu700.Launch;
import com.telnoto.fu700.R;
import com.telnoto.fu700.common.Constant;
import com.telnoto.fu700.me.ui.TotalScoreActivity;
import com.telnoto.fu700.me.ui.totalScore.ReleaseTotalScoreActivity;
import com.telnoto.fu700.me.ui.totalScore.SelectPayActivity;
import com.telnoto.fu700.me.ui.totalScore.TransferVoucherActivity;
import com.telnoto.fu700.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScoreAndPayTest {
    private Backend backend;
    /**
     * Replaced by each start call; click and icon act on the latest screen.
     */
    private Activity activity;

    @Before
    public void up() {
        backend = Backend.start(0);
        Constant.HOST = backend.url();
        Constant.LOGIN_USERID = "1";
    }

    @After
    public void down() {
        backend.stop();
    }

    private void start(Class<? extends Activity> screen, Intent intent) {
        activity = Robolectric.buildActivity(screen, intent).setup().get();
    }

    // idle() lets the debounced listener take the next click
    private void click(int id) {
        // performClick goes through the bound listener just like a tap.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int icon(int id) {
        // Gives the resource id the shown drawable was created from, which tells the on and off
        // checkbox images apart.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailOpensTheReleaseListWhichListsLinearly() {
        start(TotalScoreActivity.class, new Intent());
        click(R.id.tv_detail);
        // Reads the intent the detail click started, which must name the release list screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReleaseTotalScoreActivity.class.getName(), next.getComponent().getClassName());

        // Starts the next screen with the same intent, as the system would.
        start(ReleaseTotalScoreActivity.class, next);
        RecyclerView list = activity.findViewById(R.id.recyclerview_release);
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
    }

    @Test
    public void payShowsExtrasChoosesOneWayAndToastsTheBackendsAnswer() {
        // Price and item arrive only as the extras payMoney and payWhat.
        start(SelectPayActivity.class, new Intent().putExtra("payMoney", "99.00").putExtra("payWhat", "年费会员"));
        assertEquals("99.00", ((TextView) activity.findViewById(R.id.tv_payMoney)).getText().toString());
        assertEquals("年费会员", ((TextView) activity.findViewById(R.id.payWhat)).getText().toString());
        click(R.id.iv_check1);
        // Choosing a second way must clear the first, so only iv_check3 ends up on.
        click(R.id.iv_check3);
        int[] checks = {R.id.iv_check1, R.id.iv_check2, R.id.iv_check3, R.id.iv_check4};
        for (int id : checks) {
            assertEquals(id == R.id.iv_check3 ? android.R.drawable.checkbox_on_background
                    : android.R.drawable.checkbox_off_background, icon(id));
        }
        // The protocol text toggles the agreement box, which must be ticked before paying.
        click(R.id.tv_protocol);
        click(R.id.bt_ImmediatePay);
        Launch.settle();
        // While the backend reports unpaid, the toast is "支付未完成".
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // Once the backend reports paid, the same button shows "支付成功".
        backend.setPaid(true);
        click(R.id.bt_ImmediatePay);
        Launch.settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payAsksForTheProtocolFirstThenForAWay() {
        // The backend would accept, so any refusal below comes from the screen's own checks.
        backend.setPaid(true);
        start(SelectPayActivity.class, new Intent());
        CheckBox protocol = activity.findViewById(R.id.cb_protocol);
        click(R.id.bt_ImmediatePay);
        // The protocol check comes first and answers without waiting for the backend.
        assertEquals("请先阅读并同意支付协议", ShadowToast.getTextOfLatestToast());
        click(R.id.tv_protocol);
        assertTrue(protocol.isChecked());
        click(R.id.bt_ImmediatePay);
        Launch.settle();
        // With the protocol ticked but no way chosen, the next refusal asks for a way.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // A second tap on the text unticks the box again.
        click(R.id.tv_protocol);
        assertFalse(protocol.isChecked());
    }

    @Test
    public void voucherPickedFromTheGalleryIsShownSentAndTheScreenCloses() throws Exception {
        start(TransferVoucherActivity.class, new Intent());
        ImageView picture = activity.findViewById(R.id.iv_selectIcon);
        click(R.id.iv_selectIcon);
        // The pick request must be sent for a result so the chosen image comes back to this
        // screen.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Relative path, so the test must run from the module directory.
        byte[] bytes = Files.readAllBytes(Paths.get("src/main/res/drawable/trigle.png"));
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Lets the content resolver open the picked uri as this file's bytes.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // The screen must show the decoded image; the test expects the top-left pixel to be
        // rgb(255, 140, 0).
        assertEquals(Color.rgb(255, 140, 0), shown.getPixel(0, 0));

        click(R.id.bt_send);
        Launch.settle();
        // The upload must equal the file byte for byte, so the screen sends the picked bytes
        // without re-encoding them.
        assertArrayEquals(bytes, backend.vouchers.get(0));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // A successful send closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void voucherSendWithoutAPictureAsksForOne() {
        start(TransferVoucherActivity.class, new Intent());
        click(R.id.bt_send);
        Launch.settle();
        assertEquals("请先选择转账凭证图片", ShadowToast.getTextOfLatestToast());
        // Without a picture nothing is uploaded and the screen stays open.
        assertTrue(backend.vouchers.isEmpty());
        assertFalse(activity.isFinishing());
    }
}
