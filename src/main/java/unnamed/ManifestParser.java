/*
 * Builds each GlideModule listed in the app's manifest meta-data, creating it through its
 * no-argument constructor.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the GlideModules the manifest names: application meta-data whose key is the module's class
 * and whose value is "GlideModule".
 */
public class ManifestParser {
    private final Context context;

    public ManifestParser(Context context) {
        this.context = context;
    }

    public List<GlideModule> parse() {
        List<GlideModule> modules = new ArrayList<>();
        try {
            // The meta-data bundle is filled only when GET_META_DATA is requested.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    // Calling equals on the constant skips keys whose values are not strings
                    // without failing.
                    if ("GlideModule".equals(info.metaData.get(key))) {
                        // The modules come in the bundle's key order, which is not fixed. A class
                        // without an accessible no-argument constructor throws here.
                        modules.add((GlideModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            // Any missing package, missing class or failed construction stops the whole parse.
            throw new RuntimeException("Unable to find GlideModules", e);
        }
        return modules;
    }
}
