package zzscratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class RuntimeScratchTest {
    static int effects;
    static int disposed;

    static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View f = find(((ViewGroup) v).getChildAt(i), text); if (f != null) return f; }
        return null;
    }

    static void click(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.isClickable()) v = (View) v.getParent();
        assertNotNull("clickable " + text, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void counterScreen() {
        System.out.println("PROP start.action=" + System.getProperty("start.action"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        Function2 screen = (c0, ch) -> {
            Composer c = (Composer) c0;
            Object s = c.rememberedValue();
            if (s == ComposeSentinels.EMPTY) { s = AppHelpers.stateOf(0); c.updateRememberedValue(s); }
            ParcelableMutableState count = (ParcelableMutableState) s;
            Object t = c.rememberedValue();
            if (t == ComposeSentinels.EMPTY) { t = AppHelpers.stateOf("abc"); c.updateRememberedValue(t); }
            ParcelableMutableState text = (ParcelableMutableState) t;
            c.startNode();
            if (c.inserting) c.createNode(UiNodeSetters.CONSTRUCTOR); else c.useNode();
            Updaters.set(UiNodeSetters.SET_MEASURE_POLICY, c, ColumnLayouts.policy(null, null, c, 0));
            TextCompose.text("Count " + count.getValue(), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, c, 0, 0, 0);
            EntryMapper.textButton((Function0) () -> { count.setValue((Integer) count.getValue() + 1); return Unit.INSTANCE; }, null, true, null, null, null,
                new Config(5, false, (Function3) (sc, c2, ch2) -> { TextCompose.text("Add", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, (Composer) c2, 0, 0, 0); return Unit.INSTANCE; }), c, 0, 0);
            if ((Integer) count.getValue() % 2 == 1) {
                c.startReplaceGroup(10);
                boolean ch3 = c.changedValue(count.getValue());
                Object r = c.rememberedValue();
                if (ch3 || r == ComposeSentinels.EMPTY) { c.updateRememberedValue(new LaunchEffectHolder(c.effectContext, (Function2) (scope, cont) -> { effects++; return Unit.INSTANCE; })); }
                TextCompose.text("odd", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, c, 0, 0, 0);
            } else {
                c.startReplaceGroup(11);
            }
            c.end(false);
            TextMeasureUtils.textField((String) text.getValue(), (Function1) v -> { text.setValue(v); return Unit.INSTANCE; }, null, false, null, null, null, null, true, null, null, null, true, 0, 0, null, null, c, 0, 0, 0);
            TextCompose.text("typed " + text.getValue(), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, c, 0, 0, 0);
            if ((Integer) count.getValue() >= 2) {
                DialogComponents.alertDialog((Function0) () -> { count.setValue(0); return Unit.INSTANCE; },
                    new Config(6, false, (Function2) (c2, ch2) -> { EntryMapper.textButton((Function0) () -> { count.setValue(0); return Unit.INSTANCE; }, null, true, null, null, null, new Config(7, false, (Function3) (sc, c3, ch3) -> { TextCompose.text("OK", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, (Composer) c3, 0, 0, 0); return Unit.INSTANCE; }), (Composer) c2, 0, 0); return Unit.INSTANCE; }),
                    null, null, null, new Config(8, false, (Function2) (c2, ch2) -> { TextCompose.text("Dialog text", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, (Composer) c2, 0, 0, 0); return Unit.INSTANCE; }),
                    null, 0, 0, 0, 0, null, c, 0, 0);
            }
            c.end(true);
            return Unit.INSTANCE;
        };
        host.setContent(new Config(1, true, screen));
        activity.setContentView(host);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> t = new ArrayList<>(); texts(host, t);
        assertEquals("[Count 0, Add, abc, typed abc]", t.toString());
        click(host, "Add");
        t.clear(); texts(host, t);
        assertEquals("[Count 1, Add, odd, abc, typed abc]", t.toString());
        assertEquals(1, effects);
        EditText edit = (EditText) find(host, "abc");
        edit.setText("xyz");
        shadowOf(Looper.getMainLooper()).idle();
        t.clear(); texts(host, t);
        assertEquals("[Count 1, Add, odd, xyz, typed xyz]", t.toString());
        click(host, "Add");
        t.clear(); texts(host, t);
        assertEquals("[Count 2, Add, xyz, typed xyz, Dialog text, OK]", t.toString());
        assertSame(edit, find(host, "xyz"));
        click(host, "OK");
        t.clear(); texts(host, t);
        assertEquals("[Count 0, Add, xyz, typed xyz]", t.toString());
        click(host, "Add"); click(host, "Add");
        View root = activity.getWindow().getDecorView();
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bmp));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("/tmp/rt/scratch.png")) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) { throw new RuntimeException(e); }
    }
}
