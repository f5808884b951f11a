package com.welterel.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BackendRoutes;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric as Android would, the host's part and no more. Not a test
 * (no assertions; the default test run skips it). Run it with
 * {@code mvn -q test -Dtest=StartApp -Dsteps="tap btn_ok; wait 12000; tap id_tab_electric; back"};
 * the stand-in backend's settings may be given as {@code -Dconfig="vip_upgrade=1,ad_switch=2"}, and
 * {@code -Dlaunch=CLASS} launches that activity of the manifest instead of the launcher.
 * Steps, separated by ';': {@code tap ID [N]} (N: the N-th child from 0, or of a text the N-th link),
 * {@code type ID TEXT}, {@code seek ID VALUE}, {@code menu ID}, {@code back}, {@code wait MS},
 * {@code allow} (the user grants drawing over other apps), {@code open CLASS [KEY=VALUE ...]} (the
 * activity in front starts that activity, with string extras), {@code relaunch} (the user taps the
 * launcher icon again, in the same process). After each step it prints the views of every shown
 * window (with a plain colour background, that colour and the size), and the latest toast.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    private android.widget.Toast toast;
    private Intent start;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the user touches the screen: windows are in touch mode
        ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
        System.out.println("stand-in server at " + LocalHosts.point().url());
        for (String setting : System.getProperty("config", "").split(",")) {
            if (setting.contains("=")) BackendRoutes.config.put(setting.split("=")[0].trim(), setting.split("=", 2)[1].trim());
        }
        // the Alipay app, installed: a handler of alipays: links
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.AlipayLogin");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("alipays");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(alipay, filter);
        start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (!System.getProperty("launch", "").isEmpty()) start = new Intent().setClassName(app, System.getProperty("launch"));
        step("launch", () -> launch(new Intent(start)));
        String steps = System.getProperty("steps", "");
        for (String s : steps.split(";")) {
            String[] w = s.trim().split("\\s+", 3);
            if (w[0].isEmpty()) continue;
            step(s.trim(), () -> play(w));
            if (stack.isEmpty()) System.out.println("== the app has closed");
        }
    }

    private interface Step {
        void run() throws Exception;
    }

    private void step(String name, Step step) {
        System.out.println("\n== " + name);
        try {
            step.run();
            settle(300);
        } catch (Throwable e) {
            System.out.println("!! step failed: " + e);
            Throwable c = e;
            while (c.getCause() != null) c = c.getCause();
            for (StackTraceElement el : c.getStackTrace()) {
                if (el.getClassName().startsWith("com.")) System.out.println("!!   at " + el);
            }
        }
        print();
    }

    private void play(String[] w) throws Exception {
        switch (w[0]) {
            case "tap":
                if (w.length > 2) tap(find(w[1]), Integer.parseInt(w[2]));
                else find(w[1]).performClick();
                break;
            case "type":
                ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "seek":
                // as a user's drag: the listener hears fromUser
                Method move = android.widget.ProgressBar.class.getDeclaredMethod("setProgressInternal", int.class, boolean.class, boolean.class);
                move.setAccessible(true);
                move.invoke(find(w[1]), Integer.parseInt(w[2]), true, false);
                break;
            case "allow":
                // the user allows drawing over other apps
                ShadowSettings.setCanDrawOverlays(true);
                break;
            case "menu":
                menu(id(w[1]));
                break;
            case "back":
                // the key goes to the focusable window in front: a popup or dialog, else the activity
                View front = null;
                for (View root : shownWindows()) {
                    if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) front = root;
                }
                front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                // a popup or dialog that it closed gives the window focus back to the activity
                if (!stack.isEmpty() && !roots().contains(front)) top().windowFocusChanged(true);
                break;
            case "open":
                Intent open = new Intent().setClassName(app, w[1]);
                for (String extra : w.length > 2 ? w[2].split("\\s+") : new String[0]) {
                    open.putExtra(extra.split("=", 2)[0], extra.split("=", 2)[1]);
                }
                top().get().startActivity(open);
                break;
            case "relaunch":
                launch(new Intent(start));
                break;
            case "wait":
                settle(Long.parseLong(w[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + w[0]);
        }
    }

    /** Taps the N-th child of v (a single strip that holds the items, as in a tab bar, stands for them), or of a text its N-th link. */
    private static void tap(View v, int n) {
        if (!(v instanceof ViewGroup)) {
            CharSequence text = ((TextView) v).getText();
            ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class)[n].onClick(v);
            return;
        }
        ViewGroup group = (ViewGroup) v;
        while (n >= group.getChildCount() && group.getChildCount() == 1 && group.getChildAt(0) instanceof ViewGroup) {
            group = (ViewGroup) group.getChildAt(0);
        }
        group.getChildAt(n).performClick();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent);
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : top();
        if (previous != null) previous.pause();
        stack.add(next);
        next.setup();
        next.windowFocusChanged(true);
        if (previous != null) previous.stop();
    }

    /** Lets ms pass, on the main looper's clock and for real threads (network, workers) alike. */
    private void settle(long ms) throws Exception {
        for (long t = 0; t <= ms; t += 100) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            follow();
        }
    }

    /** Starts what the app asked to start, and closes what it finished, as Android would. */
    private void follow() throws Exception {
        while (!stack.isEmpty()) {
            Intent next = shadowOf(top().get()).getNextStartedActivity();
            if (next == null) next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() == null) next.setComponent(next.resolveActivity(app.getPackageManager()));
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    launch(next);
                } else {
                    System.out.println("-- started outside the app: " + next);
                }
                continue;
            }
            ActivityController<? extends Activity> done = null;
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get().isFinishing()) done = c;
            }
            if (done == null) return;
            boolean wasTop = done == top();
            stack.remove(done);
            if (wasTop) done.pause().stop();
            done.destroy();
            View decor = done.get().getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) done.get().getWindowManager().removeViewImmediate(decor);
            if (wasTop && !stack.isEmpty()) top().restart().resume().windowFocusChanged(true);
        }
    }

    private void menu(int id) {
        for (View root : roots()) {
            for (View v : all(root)) {
                if (v instanceof Toolbar && ((Toolbar) v).getMenu().findItem(id) != null) {
                    ((Toolbar) v).getMenu().performIdentifierAction(id, 0);
                    return;
                }
            }
        }
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && popup.getMenu().findItem(id) != null) {
            popup.getMenu().performIdentifierAction(id, 0);
            return;
        }
        shadowOf(top().get()).clickMenuItem(id);
    }

    private int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(name, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no id named " + name);
        return id;
    }

    private View find(String name) {
        int id = id(name);
        List<View> roots = shownWindows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        throw new IllegalArgumentException("no shown view with id " + name);
    }

    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<View> all(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private void print() {
        if (!stack.isEmpty()) System.out.println("activity: " + top().get().getClass().getName());
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (View root : shownWindows()) {
            System.out.println("window: " + root.getClass().getSimpleName());
            print(root, "  ");
        }
    }

    /** The windows shown: the top activity's and those in front of it (dialogs, popups). */
    private List<View> shownWindows() {
        List<View> below = new ArrayList<>();
        for (int i = 0; i < stack.size() - 1; i++) below.add(stack.get(i).get().getWindow().peekDecorView());
        List<View> shown = new ArrayList<>();
        for (View root : roots()) {
            if (root.isShown() && !below.contains(root)) shown.add(root);
        }
        return shown;
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
                // an id made at run time has no name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText().toString().replace("\n", "\\n")).append('"');
        }
        if (v.getBackground() instanceof ColorDrawable) {
            line.append(String.format(" #%08X %dx%d", ((ColorDrawable) v.getBackground()).getColor(), v.getWidth(), v.getHeight()));
        }
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            line.append(" image ").append(((ImageView) v).getDrawable().getIntrinsicWidth()).append('x').append(((ImageView) v).getDrawable().getIntrinsicHeight());
        }
        if (v instanceof WebView && ((WebView) v).getUrl() != null) line.append(' ').append(((WebView) v).getUrl());
        if (v instanceof Checkable) line.append(((Checkable) v).isChecked() ? " checked" : " unchecked");
        if (v instanceof SeekBar) line.append(" progress=").append(((SeekBar) v).getProgress());
        if (v.isSelected()) line.append(" selected");
        if (!v.isEnabled()) line.append(" disabled");
        System.out.println(line);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
