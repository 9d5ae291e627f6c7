/*
 * Starts one app screen in Robolectric against a local backend, prints its visible texts and saves
 * a PNG of it. run reads the screen, user, extras and uri system properties, starts the backend on
 * the port of Constant.HOST, builds an intent and brings the activity up. settle then lets queued
 * main-thread work and backend replies finish before the texts are read. texts walks the view tree
 * and orders text views by their screen position; other tests reuse settle and texts.
 */
package com.telnoto.fu700;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnoto.fu700.common.Constant;
import com.telnoto.fu700.server.Backend;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: mvn -q test -Dtest=Launch -Dscreen=me.ui.SignActivity1 [-Duser=1] [-Dextras="k=v;k=v"] [-Duri=...]
 * Opens one screen as the host would, prints its texts top to bottom and writes target/<Activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /** Runs posted work, and waits up to two seconds more while the backend's replies come in. */
    public static void settle() {
        // Each round drains the main looper, then sleeps so work on other threads can post its
        // result; all 20 rounds always run, about two seconds in total.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt ends the wait at once, without the final drain.
                return;
            }
        }
        // Runs whatever was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of a view tree, top to bottom, then left to right. */
    public static List<String> texts(View root) {
        // keys and out are filled in step, so index i of each belongs to the same text view.
        List<long[]> keys = new ArrayList<>();
        List<String> out = new ArrayList<>();
        collect(root, keys, out);
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < out.size(); i++) order.add(i);
        // Sorting indexes keeps each text with its key; Collections.sort is stable, so texts at
        // the same spot keep their tree order.
        Collections.sort(order, (a, b) -> Long.compare(keys.get(a)[0], keys.get(b)[0]));
        List<String> sorted = new ArrayList<>();
        for (int i : order) sorted.add(out.get(i));
        return sorted;
    }

    private static void collect(View v, List<long[]> keys, List<String> out) {
        // A view that is not shown is skipped with its whole subtree.
        if (!v.isShown()) return;
        // Empty text views are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            // The key is y times 100000 plus x, so (x 40, y 300) gives 30000040: rows come first
            // and x breaks ties while x stays below 100000.
            keys.add(new long[]{at[1] * 100000L + at[0]});
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), keys, out);
        }
    }

    @Test
    public void run() throws Exception {
        // The user id defaults to the empty string when no user property is given.
        Constant.LOGIN_USERID = System.getProperty("user", "");
        // The backend listens on the port of Constant.HOST, so the app's requests reach it.
        Backend backend = Backend.start(URI.create(Constant.HOST).getPort());
        RongIM.connect(Constant.RONGYUN_TOKEN, null);
        // The screen name is relative to com.telnoto.fu700, for example me.ui.SignActivity1.
        Class<?> screen = Class.forName("com.telnoto.fu700." + System.getProperty("screen", "me.ui.SignActivity1"));
        Intent intent = new Intent();
        // For example "a=1;b=true" adds the string "1" and the boolean true; pairs without '=' are
        // skipped.
        for (String pair : System.getProperty("extras", "").split(";")) {
            if (!pair.contains("=")) continue;
            // The split is at the first '=', so "k=a=b" stores "a=b" under k.
            String k = pair.substring(0, pair.indexOf('=')), v = pair.substring(pair.indexOf('=') + 1);
            if (v.equals("true") || v.equals("false")) intent.putExtra(k, Boolean.parseBoolean(v));
            else intent.putExtra(k, v);
        }
        if (System.getProperty("uri") != null) intent.setData(Uri.parse(System.getProperty("uri")));
        // setup takes the activity through create, start, resume and makes it visible before it is
        // read.
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen, intent).setup().get();
        settle();
        View decor = activity.getWindow().getDecorView();
        for (String text : texts(decor)) System.out.println(text);
        // The bitmap matches the decor size after layout, so the PNG shows the whole window.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must exist there.
        try (FileOutputStream png = new FileOutputStream("target/" + screen.getSimpleName() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // Reached only when everything above succeeds; an earlier exception leaves the backend
        // running.
        backend.stop();
    }
}
