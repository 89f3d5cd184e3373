/*
 * Lets a host report whether immersion bar is enabled and initialize it.
 */
package unnamed;

public interface ImmersionBarHost {
    boolean immersionBarEnabled();

    void initImmersionBar();
}
