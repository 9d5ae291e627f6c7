/*
 * Robolectric tests, with native graphics, for the sign-in calendar screen and the avatar screen.
 * The calendar test taps a day other than today and then today twice, and checks that only one
 * sign-in is counted and that today's cell changes background. The avatar test draws the
 * ImageView's drawable into a bitmap and compares its centre pixel. It first uses an image served
 * by the Backend, then an address nothing answers and a null extra, and both of those must give
 * the grey fallback.
 */
package com.telnoto.fu700.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.telnoto.fu700.Launch;
import com.telnoto.fu700.R;
import com.telnoto.fu700.me.ui.SignActivity1;
import com.telnoto.fu700.message.activity.TouXiangActivity;
import com.telnoto.fu700.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignAndAvatarTest {

    private TextView text(SignActivity1 a, int id) {
        return (TextView) a.findViewById(id);
    }

    @Test
    public void tappingTodaysCellSignsInOnceAndOtherDaysDoNothing() {
        SignActivity1 a = Robolectric.setupActivity(SignActivity1.class);
        Launch.settle();
        // Cells run from index 0 for day 1, so on the 15th today's cell is child 14.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        android.widget.GridView grid = a.findViewById(R.id.gv_sign_rili);
        // The grid must hold 31 cells whatever the length of the current month.
        assertEquals(31, grid.getChildCount());
        View today = grid.getChildAt(day - 1);
        // Native graphics lays the cells out, so today's cell must have a real size before it is
        // tapped.
        assertTrue(today.getWidth() > 0 && today.getHeight() > 0);
        // Taps another day first: child 1 (day 2) when today is the 1st, otherwise child 0 (day
        // 1). This must leave the count at 0 and the sign icon hidden.
        grid.getChildAt(day == 1 ? 1 : 0).performClick();
        assertEquals("0", text(a, R.id.tv_sign_jifen).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.iv_sign).getVisibility());
        // Two taps on today's cell must count once, so a repeat sign-in on the same day is
        // ignored.
        today.performClick();
        today.performClick();
        assertEquals("1", text(a, R.id.tv_sign_jifen).getText().toString());
        assertEquals("1", text(a, R.id.tv_sign_day).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_sign).getVisibility());
        assertEquals(R.drawable.qdyuan, shadowOf(today.getBackground()).getCreatedFromResId());
        assertTrue(text(a, R.id.tv_sign_date).getText().toString().endsWith("月" + day + "日"));
    }

    /**
     * ButterKnife refuses a second unbind of the same Unbinder with an IllegalStateException
     * carrying this message.
     */
    @Test
    public void secondUnbindThrows() {
        SignActivity1 a = Robolectric.setupActivity(SignActivity1.class);
        Unbinder unbinder = ButterKnife.bind(a);
        unbinder.unbind();
        try {
            unbinder.unbind();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Bindings already cleared.", e.getMessage());
        }
    }

    /**
     * Opens the avatar screen with the URL in the "touxiang" extra and returns the colour at the
     * centre of the drawable the ImageView ends up with. The drawable is drawn into a bitmap of
     * its intrinsic size, so for a 40x40 drawable the pixel read is (20, 20).
     */
    private int centre(String url) {
        Intent intent = new Intent().putExtra("touxiang", url);
        TouXiangActivity a = Robolectric.buildActivity(TouXiangActivity.class, intent).setup().get();
        Launch.settle();
        Drawable d = ((android.widget.ImageView) a.findViewById(R.id.touxiang)).getDrawable();
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void avatarShowsThePictureOrTheFallback() {
        // Port 0 takes a free port. stop() sits in finally so that a failed assertion doesn't
        // leave the server listening.
        Backend backend = Backend.start(0);
        try {
            // The Backend serves avatar/3.png from its folder, and the centre of that picture must
            // be this blue.
            assertEquals(Color.rgb(60, 90, 220), centre(backend.url() + "avatar/3.png"));
        } finally {
            backend.stop();
        }
        int fallback = Color.rgb(150, 150, 150);
        // Both a URL where nothing answers and a missing extra must end on the same grey.
        assertEquals(fallback, centre("http://127.0.0.1:1/none.png"));
        assertEquals(fallback, centre(null));
        // Only checks that recreating the screen with no extras doesn't throw.
        Robolectric.buildActivity(TouXiangActivity.class).setup().recreate();
    }
}
