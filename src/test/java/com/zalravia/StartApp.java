/*
 * Launches YQTourActivity under Robolectric and waits until the server has been asked for the
 * event token on host h1. It then prints each visible TextView's id name and text and saves the
 * drawn window as a PNG.
 */
package com.zalravia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalravia.login.moduleSplash.YQTourActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: opens the launcher screen in Robolectric against the API stand-in,
 * prints the text its views show and saves a screenshot to target/launcher-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void openLauncherScreen() throws Exception {
        YQTourActivity activity = Robolectric.buildActivity(YQTourActivity.class).setup().get();
        // Returns once the server log holds this exact path; waitFor fails after ten seconds if
        // the path never appears.
        waitFor(() -> server.requests.contains("/h1/config/event_token"));
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // NATIVE graphics mode lets draw() render real pixels into a bitmap sized to the laid-out
        // decor view.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File file = new File("target/launcher-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view, whether INVISIBLE or GONE, is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in brackets, so a blank field hinted "Phone"
            // prints "[Phone]" and one with no hint prints "[null]".
            String label = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            // Views without an id print an empty name, giving a line that starts with ": ".
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(name + ": " + label);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
