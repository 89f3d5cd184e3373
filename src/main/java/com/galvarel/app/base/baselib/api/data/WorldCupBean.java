package com.galvarel.app.base.baselib.api.data;

/**
 * A match label (type 1) or label material (type 2) of the label list, as the server sends it.
 */
public class WorldCupBean {
}
