package com.pelrezo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvarel.app.base.common.baseapp.BaseApplication;
import com.galvarel.app.xmsport.ui.main.MainNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiServer;
import apiserver.ReportEndpoints;
import unnamed.AppInitializer;
import unnamed.CacheUtil;
import unnamed.DomainConfig;
import unnamed.DomainManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as a device would: the manifest's Application, then the
 * launcher activity, with the API server's stand-in started on this machine and the app's domain
 * setting pointed at it. Prints the shown screen's views and writes a PNG of it. With -Droute=PATH it
 * opens that route from the running app and shows that screen instead. The Application is created
 * before the server runs, so the app then starts again as a later start would, with the setting in
 * place and, given -Dconsent=true, the user's consent to the third-party SDKs; -Dchannel=KEY builds
 * it for an ad platform's channel (KEY the platform's channel list, e.g. youdao_channel). Prints the
 * attribution reports the server received.
 * Run: mvn test -Dtest=AppLauncher [-Droute=/INFORMATION/PublishArticleActivity] [-Dconsent=true]
 *      [-Dchannel=youdao_channel] [-Dpng=FILE] [-Ddata=server data file]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        ApiServer server = ApiServer.start(new File(System.getProperty("data", "stubs/apiserver/data.json")));
        DomainManager.getInstance().setDomainConfig(new DomainConfig(server.url(), "local"));
        BaseApplication app = BaseApplication.getInstance();
        if (!System.getProperty("channel", "").isEmpty()) {
            CacheUtil.putString("COMMON_CHANNEL_CODE", "launcher");
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .applicationInfo.metaData.putString(System.getProperty("channel"), "launcher");
        }
        AppInitializer.setInitFlag(Boolean.getBoolean("consent"));
        app.initApp();
        Activity shown = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        idle();
        String route = System.getProperty("route", "");
        if (!route.isEmpty()) {
            Object target = ARouter.getInstance().build(android.net.Uri.parse(route)).navigation(shown);
            idle();
            Intent started = shadowOf(shown).getNextStartedActivity();
            if (started != null) {
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                shown = Robolectric.buildActivity(type, started).setup().get();
            } else if (target instanceof Fragment) {
                ((FragmentActivity) shown).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container, (Fragment) target).commitNow();
            } else {
                System.out.println("Route " + route + " gives " + target);
            }
            idle();
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getName());
        print(root, "");
        File png = new File(System.getProperty("png", "target/screen.png")).getAbsoluteFile();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png);
        idle();
        System.out.println("Consent given: " + Boolean.getBoolean("consent") + "; reports received: " + ReportEndpoints.received(server));
    }

    /**
     * Runs the main thread's tasks, giving the app's requests half a second to answer.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
