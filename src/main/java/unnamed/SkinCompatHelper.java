package unnamed;

/**
 * Base of the helpers that apply the current skin's resources to a view.
 */
public abstract class SkinCompatHelper {

    /**
     * A framework resource (package 0x01) is the same in every skin, so it reads as 0: nothing to
     * apply.
     */
    protected static int resolveResourceId(int resId) {
        return (resId >>> 24) == 0x01 ? 0 : resId;
    }
}
