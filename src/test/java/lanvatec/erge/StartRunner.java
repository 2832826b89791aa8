/*
 * Turns the start property into an Activity class under lanvatec.erge and runs it through the full
 * Robolectric lifecycle with a launcher intent. It then waits, walks the decor view for its texts
 * and draws the view into a bitmap for the PNG. The Config fixes a 400 by 780 dp xhdpi screen, and
 * native graphics mode lets the canvas produce real pixels. RealTabHost is registered so that the
 * tab bar is drawn.
 */
package lanvatec.erge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts one launcher activity as the host would (run by the README's start command, not by the
 * test suite): -Dstart=KLLFirstImplementionsActivity, KSTabActivity, KLLWebActivity or
 * recyclenestdemo.KMainActivity. It waits for the stand-in server's first answers, prints the
 * texts on screen and writes target/<name>.png.
 */
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class}, qualifiers = "w400dp-h780dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner extends AppTestBase {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start", "KLLFirstImplementionsActivity");
        // forName fails with ClassNotFoundException for an unknown name, and asSubclass throws
        // ClassCastException for a class that is not an Activity, so a misspelt property fails the
        // run at once.
        Class<? extends Activity> type = Class.forName("lanvatec.erge." + name).asSubclass(Activity.class);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), type);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // The web tab screen asks the server nothing; the others wait for its first answer.
        long start = System.currentTimeMillis();
        // Without the 5000 ms cap, the wait would never end for a screen that calls the server
        // zero times.
        waitUntil(() -> server.answered() > 0 || System.currentTimeMillis() > start + 5000);
        long settle = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > settle);

        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + name + " shows:" + texts);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Only the text after the last dot names the file, so recyclenestdemo.KMainActivity gives
        // KMainActivity.png. With no dot, lastIndexOf returns -1 and the whole name is used.
        File png = new File("target", name.substring(name.lastIndexOf('.') + 1) + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    // Walks the tree depth-first, parents before children. isShown is false when the view or any
    // ancestor is not visible, so a hidden subtree is skipped whole, and empty texts are left out.
    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
