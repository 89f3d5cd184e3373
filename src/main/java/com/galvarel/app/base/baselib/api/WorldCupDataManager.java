package com.galvarel.app.base.baselib.api;

import com.galvarel.app.base.baselib.api.data.WorldCupBean;

import java.util.List;

/**
 * The match labels and their materials as the start fetched them; null when there are none.
 */
public final class WorldCupDataManager {
    private static final WorldCupDataManager INSTANCE = new WorldCupDataManager();
    private volatile List<WorldCupBean> worldCupBeans;
    private volatile List<WorldCupBean> worldCupBeanMaterials;

    public static WorldCupDataManager getInstance() {
        return INSTANCE;
    }

    public void setWorldCupBeans(List<WorldCupBean> beans) {
        worldCupBeans = beans;
    }

    public void setWorldCupBeanMaterials(List<WorldCupBean> materials) {
        worldCupBeanMaterials = materials;
    }
}
