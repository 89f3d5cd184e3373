/*
 * Stand-in for DanmakuFlameMaster's comment factory (not served).
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku(type);
    }
}
