/*
 * Stand-in for DanmakuFlameMaster's bullet comment collection (not served).
 */
package master.flame.danmaku.danmaku.model;

public interface IDanmakus extends Iterable<BaseDanmaku> {
    BaseDanmaku last();

    int size();
}
