/*
 * Keeps one process-wide holder that opens the app's writable database under the name
 * AppConstants.appSchemeName and creates a single DaoSession from it. getInstance builds it lazily
 * with double-checked locking, and the volatile field makes a fully built holder visible to other
 * threads. Only the first call's Context is used; later calls ignore theirs.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.galvarel.app.base.baselib.entity.FollowedEntityDao;

public class DatabaseSessionHolder {
    private static volatile DatabaseSessionHolder instance;
    private DaoSession daoSession;
    private DaoMaster daoMaster;

    private DatabaseSessionHolder(Context context) {
        if (instance == null) {
            SQLiteOpenHelper helper = new DaoMaster.DevOpenHelper(context, AppConstants.appSchemeName, null);
            //获取Dao对象管理者
            daoMaster = new DaoMaster(helper.getWritableDatabase());
            daoSession = daoMaster.newSession();
        }
    }

    /**
     * Returns null until getInstance has run once.
     */
    public static DatabaseSessionHolder peekInstance(){
        return instance;
    }

    public static DatabaseSessionHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseSessionHolder.class) {
                if (instance == null) {
                    instance = new DatabaseSessionHolder(context);
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * The followed matches' DAO of the app's session, opened on the application context.
     */
    public static FollowedEntityDao getFollowedEntityDao() {
        return getInstance(AppUtils.getContext()).getDaoSession().getFollowedEntityDao();
    }

}
