package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The skin inflaters and hooks the app registers for skin-aware layout inflation.
 */
public final class SkinManager {
    private static final SkinManager INSTANCE = new SkinManager();
    private final List<SkinViewInflater> inflaters = new CopyOnWriteArrayList<>();
    private final List<SkinHook> skinHooks = new CopyOnWriteArrayList<>();

    private SkinManager() {
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public SkinManager addInflater(SkinViewInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    public SkinManager addHook(SkinHook hook) {
        skinHooks.add(hook);
        return this;
    }

    public List<SkinViewInflater> getInflaters() {
        return inflaters;
    }

    public List<SkinHook> getSkinHooks() {
        return skinHooks;
    }

    /**
     * Whether the app shows its night skin: AppCompat's night mode is set to night.
     */
    public boolean isNightMode() {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }
}
