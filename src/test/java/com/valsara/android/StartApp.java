package com.valsara.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts MainActivity in Robolectric, prints the screen's visible texts and clickable labels and
 * saves a PNG of the window. Run with {@code mvn -o -q test -Dtest=StartApp}; optional
 * -Dstart.action, -Dstart.data (a URI), -Dstart.type, -Dstart.extras (key=value pairs separated
 * by ';', as string extras), -Dstart.png (output file, default start.png in the build directory, target/).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app finds the JNI launcher and the worker stand-in in its native library dir.
        if (System.getProperty("native.dir") != null) {
            app.getApplicationInfo().nativeLibraryDir = System.getProperty("native.dir");
        }
        Intent intent = new Intent(app, MainActivity.class);
        if (System.getProperty("start.action") != null) {
            intent.setAction(System.getProperty("start.action"));
        }
        String data = System.getProperty("start.data");
        String type = System.getProperty("start.type");
        if (data != null && type != null) {
            intent.setDataAndType(Uri.parse(data), type);
        } else if (data != null) {
            intent.setData(Uri.parse(data));
        } else if (type != null) {
            intent.setType(type);
        }
        String extras = System.getProperty("start.extras");
        if (extras != null && !extras.isEmpty()) {
            for (String pair : extras.split(";")) {
                int eq = pair.indexOf('=');
                intent.putExtra(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Texts:");
        printTexts(root);
        System.out.println("Clickable:");
        printClickable(root);

        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // By default next to the native folder, in the build directory (target/start.png).
        String nativeDir = System.getProperty("native.dir");
        File buildDir = nativeDir != null ? new File(nativeDir).getAbsoluteFile().getParentFile() : new File("target");
        File png = new File(System.getProperty("start.png", new File(buildDir, "start.png").getPath())).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof CompoundButton) {
            System.out.println(((CompoundButton) view).isChecked() ? "  [x]" : "  [ ]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void printClickable(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view.isClickable() && view.hasOnClickListeners()) {
            StringBuilder label = new StringBuilder();
            label(view, label);
            if (label.length() == 0 && view.getContentDescription() != null) {
                label.append(view.getContentDescription());
            }
            System.out.println("  [" + label + "]" + (view.isEnabled() ? "" : " (disabled)"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printClickable(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void label(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                label(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
