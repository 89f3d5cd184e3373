package com.galvarel.app.base.baselib.data.live.data.entity;

import com.galvarel.app.base.anchor.AnchorInfo;

/**
 * The anchor the live service recommends now: the hottest one on air.
 */
public class Anchor extends AnchorInfo {
}
