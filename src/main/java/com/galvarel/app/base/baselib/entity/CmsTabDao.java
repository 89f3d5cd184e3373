/*
 * Stores CmsTab objects in the CMS_TAB SQLite table for greenDAO: a long primary key, a name, a
 * URL and a nullable display flag kept as an integer. createTable and dropTable run the DDL. The
 * greenDAO base class calls bindValues when writing rows, readEntity and readKey when reading them
 * back from a cursor, and updateKeyAfterInsert to store the new id on the object. The DDL column
 * order, the 1-based bind indexes, the cursor offsets and the Properties ordinals must stay in the
 * same order.
 */
package com.galvarel.app.base.baselib.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvarel.app.base.baselib.data.CmsTab;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * 本地保存表
 */
public class CmsTabDao extends AbstractDao<CmsTab, Long>
{
    /**
     * Must match the quoted table name in the create and drop statements, which repeat it as a
     * literal.
     */
    public static final String TABLENAME = "CMS_TAB";

    public CmsTabDao(DaoConfig daoConfig)
    {
        super(daoConfig);
    }

    public CmsTabDao(DaoConfig daoConfig, DaoSession daoSession)
    {
        super(daoConfig, daoSession);
    }

    /**
     * 创建表
     *
     * @param executeSQL，boolean型参数, true, SQL语句加入IF NOT EXISTS ； false，不加
     */
    public static void createTable(Database database, boolean executeSQL)
    {
        StringBuilder createSQL = new StringBuilder();
        createSQL.append("CREATE TABLE ");
        if (executeSQL)
        {
            createSQL.append("IF NOT EXISTS ");
        }
        createSQL.append("\"CMS_TAB\" (");
        // Without AUTOINCREMENT, SQLite may reuse ids: after the row with the highest id is
        // deleted, the next insert without an id can receive that same id again.
        createSQL.append("\"_id\" INTEGER PRIMARY KEY ,");
        createSQL.append("\"NAME\" TEXT,");
        createSQL.append("\"URL\" TEXT,");
        // A nullable integer, so the flag has three states: 1, 0 or NULL for an unset Boolean.
        createSQL.append("\"DISPLAY\" INTEGER");
        createSQL.append(");");

        database.execSQL(createSQL.toString());

    }

    /**
     * 删除表
     *
     * @param executeSQL，boolean型参数, true, SQL语句加入IF EXISTS; false，不加
     */
    public static void dropTable(Database database, boolean executeSQL)
    {
        StringBuilder dropSQL = new StringBuilder();
        dropSQL.append("DROP TABLE ");
        if (executeSQL)
        {
            dropSQL.append("IF EXISTS ");
        }
        dropSQL.append("\"CMS_TAB\"");

        database.execSQL(dropSQL.toString());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CmsTab paramT)
    {
        // Clears leftover values from the reused statement so that null fields, which are skipped,
        // are written as NULL.
        stmt.clearBindings();

        Long id = paramT.getId();
        if (id != null)
        {
            stmt.bindLong(1, id);
        }

        String name = paramT.getName();
        if (name != null)
        {
            stmt.bindString(2, name);
        }

        String url = paramT.getUrl();
        if (url != null)
        {
            stmt.bindString(3, url);
        }

        Boolean display = paramT.getDisplay();
        if (display != null)
        {
            // Stores true as 1 and false as 0; a null Boolean leaves the parameter unbound and
            // therefore NULL.
            stmt.bindLong(4, display ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CmsTab paramT)
    {
        stmt.clearBindings();

        Long id = paramT.getId();
        if (id != null)
        {
            stmt.bindLong(1, id);
        }

        String name = paramT.getName();
        if (name != null)
        {
            stmt.bindString(2, name);
        }

        String url = paramT.getUrl();
        if (url != null)
        {
            stmt.bindString(3, url);
        }

        Boolean display = paramT.getDisplay();
        if (display != null)
        {
            stmt.bindLong(4, display ? 1L : 0L);
        }
    }

    @Override
    public Long getKey(CmsTab paramT)
    {
        if (paramT != null)
        {
            return paramT.getId();
        }
        else
        {
            return null;
        }
    }

    @Override
    public boolean hasKey(CmsTab paramT)
    {
        // This has no null guard, unlike getKey, so the argument must be non-null.
        return paramT.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable()
    {
        return true;
    }

    @Override
    public CmsTab readEntity(Cursor cursor, int paramInt)
    {
        // Columns are read starting at paramInt; with offset 2 the id comes from column 2 and the
        // display flag from column 5. Each trailing label names the value on the next line.
        CmsTab cmsTab = new CmsTab(
        // id
        cursor.isNull(paramInt + 0) ? null : cursor.getLong(paramInt + 0), // name
        cursor.isNull(paramInt + 1) ? null : cursor.getString(paramInt + 1), // url
        cursor.isNull(paramInt + 2) ? null : cursor.getString(paramInt + 2), // display
        cursor.isNull(paramInt + 3) ? null : cursor.getShort(paramInt + 3) != 0
        );
        return cmsTab;
    }

    @Override
    public void readEntity(Cursor cursor, CmsTab paramT, int paramInt)
    {
        // id
        paramT.setId(cursor.isNull(paramInt + 0) ? null : cursor.getLong(paramInt + 0)); // name
        paramT.setName(cursor.isNull(paramInt + 1) ? null : cursor.getString(paramInt + 1)); // url
        paramT.setUrl(cursor.isNull(paramInt + 2) ? null : cursor.getString(paramInt + 2)); // display
        // Any nonzero stored value becomes true, so a 2 written by other SQL reads as true, while
        // NULL stays null rather than false.
        paramT.setDisplay(cursor.isNull(paramInt + 3) ? null : cursor.getShort(paramInt + 3) != 0);
    }

    @Override
    public Long readKey(Cursor cursor, int paramInt)
    {
        return cursor.isNull(paramInt + 0) ? null : cursor.getLong(paramInt + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(CmsTab paramT, long rowId)
    {
        // Because _id aliases the rowid, the inserted rowid becomes the entity's id, so the object
        // can be updated or deleted afterwards.
        paramT.setId(rowId);
        return rowId;
    }

    /**
     * Properties of entity CmsTab.<br/> Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");

        public final static Property Name = new Property(1, String.class, "name", false, "NAME");

        public final static Property Url = new Property(2, String.class, "url", false, "URL");

        /**
         * Boolean.class rather than boolean.class matches the nullable DISPLAY column and the
         * three-state handling in bindValues and readEntity.
         */
        public final static Property Display = new Property(3, Boolean.class, "display", false, "DISPLAY");
    }

}
