/*
 * Builds one DAO per entity for a session from the config map a DaoMaster holds. Each DAO works on
 * a clone of its table config with a fresh identity scope of the requested type, so entities
 * cached by one session are not seen by another. The DAOs are registered by entity class so the
 * session's generic entity methods can find them.
 */
package unnamed;

import com.galvarel.app.base.baselib.data.CmsTab;
import com.galvarel.app.base.baselib.data.live.ChatMsgBody;
import com.galvarel.app.base.baselib.entity.ChatBlackBeanDao;
import com.galvarel.app.base.baselib.entity.ChatMsgBodyDao;
import com.galvarel.app.base.baselib.entity.CmsTabDao;
import com.galvarel.app.base.baselib.entity.FollowedEntityDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity, each with its own copy of the DaoMaster's table config and an
 * identity scope of the given type.
 */
public class DaoSession extends AbstractDaoSession {

    private final ChatBlackBeanDao chatBlackBeanDao;
    private final ChatMsgBodyDao chatMsgBodyDao;
    private final CmsTabDao cmsTabDao;
    private final FollowedEntityDao followedEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        chatBlackBeanDao = new ChatBlackBeanDao(config(daoConfigMap, ChatBlackBeanDao.class, type), this);
        chatMsgBodyDao = new ChatMsgBodyDao(config(daoConfigMap, ChatMsgBodyDao.class, type), this);
        cmsTabDao = new CmsTabDao(config(daoConfigMap, CmsTabDao.class, type), this);
        followedEntityDao = new FollowedEntityDao(config(daoConfigMap, FollowedEntityDao.class, type), this);

        // Registering by entity class lets the base session's generic calls, such as
        // insert(entity), pick the matching DAO.
        registerDao(ChatBlackBean.class, chatBlackBeanDao);
        registerDao(ChatMsgBody.class, chatMsgBodyDao);
        registerDao(CmsTab.class, cmsTabDao);
        registerDao(FollowedEntity.class, followedEntityDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map, Class<?> daoClass,
            IdentityScopeType type) {
        // Cloned because every session the master opens shares the master's configs. If a class is
        // absent from the map, get returns null and the clone throws NullPointerException.
        DaoConfig config = map.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public ChatBlackBeanDao getChatBlackBeanDao() {
        return chatBlackBeanDao;
    }

    public ChatMsgBodyDao getChatMsgBodyDao() {
        return chatMsgBodyDao;
    }

    public CmsTabDao getCmsTabDao() {
        return cmsTabDao;
    }

    public FollowedEntityDao getFollowedEntityDao() {
        return followedEntityDao;
    }
}
