/*
 * Stores ChatBlackBean objects as rows of the CHAT_BLACK_BEAN SQLite table for greenDAO, keyed by
 * an auto-incremented long id and holding three text columns. createTable and dropTable run the
 * table DDL. The greenDAO base class then calls bindValues to fill insert and update statements,
 * readEntity and readKey to turn cursor rows back into objects, and updateKeyAfterInsert to copy
 * the new row id into the saved object. The DDL column order, the 1-based bind indexes, the
 * 0-based cursor offsets and the Properties ordinals all follow one order, so they must change
 * together.
 */
package com.galvarel.app.base.baselib.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.ChatBlackBean;
import unnamed.DaoSession;

public class ChatBlackBeanDao extends AbstractDao<ChatBlackBean, Long>
{
    /**
     * Must stay equal to the quoted table name written into the create and drop statements, which
     * use the literal rather than this constant.
     */
    public static final String TABLENAME = "CHAT_BLACK_BEAN";

    public ChatBlackBeanDao(DaoConfig daoConfig)
    {
        super(daoConfig);
    }

    public ChatBlackBeanDao(DaoConfig daoConfig, DaoSession daoSession)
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
        // With the flag false, running this against a database that already has the table raises
        // an SQL error.
        if (executeSQL)
        {
            createSQL.append("IF NOT EXISTS ");
        }
        createSQL.append("\"CHAT_BLACK_BEAN\" (");
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, and AUTOINCREMENT keeps the ids of
        // deleted rows from being handed out again.
        createSQL.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        createSQL.append("\"USER_ID\" TEXT,");
        createSQL.append("\"OTHER_ID\" TEXT,");
        createSQL.append("\"ROOM_ID\" TEXT");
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
        dropSQL.append("\"CHAT_BLACK_BEAN\"");

        database.execSQL(dropSQL.toString());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatBlackBean paramT)
    {
        // The statement is reused and a null field is simply not bound, so clearing first makes
        // that parameter NULL instead of leaving the previous entity's value.
        stmt.clearBindings();

        Long id = paramT.getId();
        if (id != null)
        {
            // A null id leaves parameter 1 NULL, so SQLite assigns the next rowid on insert.
            stmt.bindLong(1, id);
        }

        String user_id = paramT.getUserId();
        if (user_id != null)
        {
            stmt.bindString(2, user_id);
        }

        String other_id = paramT.getOtherId();
        if (other_id != null)
        {
            stmt.bindString(3, other_id);
        }

        String roomId = paramT.getRoomId();
        if (roomId != null)
        {
            stmt.bindString(4, roomId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatBlackBean paramT)
    {
        stmt.clearBindings();

        Long id = paramT.getId();
        if (id != null)
        {
            stmt.bindLong(1, id);
        }

        String user_id = paramT.getUserId();
        if (user_id != null)
        {
            stmt.bindString(2, user_id);
        }

        String other_id = paramT.getOtherId();
        if (other_id != null)
        {
            stmt.bindString(3, other_id);
        }

        String roomId = paramT.getRoomId();
        if (roomId != null)
        {
            stmt.bindString(4, roomId);
        }
    }

    @Override
    public Long getKey(ChatBlackBean paramT)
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
    public boolean hasKey(ChatBlackBean paramT)
    {
        // Unlike getKey, this has no null check, so the entity passed in must not be null.
        return paramT.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable()
    {
        return true;
    }

    @Override
    public ChatBlackBean readEntity(Cursor cursor, int paramInt)
    {
        // paramInt is the cursor column where this entity's columns begin; with offset 4 the id is
        // read from column 4 and the room id from column 7. Each trailing label names the value on
        // the following line.
        ChatBlackBean ChatBlackBean = new ChatBlackBean(
        // id
        cursor.isNull(paramInt + 0) ? null : cursor.getLong(paramInt + 0), // user_id
        cursor.isNull(paramInt + 1) ? null : cursor.getString(paramInt + 1), // other_id
        cursor.isNull(paramInt + 2) ? null : cursor.getString(paramInt + 2), // room_id
        cursor.isNull(paramInt + 3) ? null : cursor.getString(paramInt + 3)
        );
        return ChatBlackBean;
    }

    @Override
    public void readEntity(Cursor cursor, ChatBlackBean paramT, int paramInt)
    {
        // id
        paramT.setId(cursor.isNull(paramInt + 0) ? null : cursor.getLong(paramInt + 0)); // user_id
        paramT.setUserId(cursor.isNull(paramInt + 1) ? null : cursor.getString(paramInt + 1)); // other_id
        paramT.setOtherId(cursor.isNull(paramInt + 2) ? null : cursor.getString(paramInt + 2)); // room_id
        paramT.setRoomId(cursor.isNull(paramInt + 3) ? null : cursor.getString(paramInt + 3));
    }

    @Override
    public Long readKey(Cursor cursor, int paramInt)
    {
        return cursor.isNull(paramInt + 0) ? null : cursor.getLong(paramInt + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatBlackBean paramT, long rowId)
    {
        // Because _id aliases the rowid, the rowid returned by the insert is the new primary key;
        // writing it back lets the same object be updated or deleted later.
        paramT.setId(rowId);
        return rowId;
    }

    /**
     * Properties of entity ChatBlackBean.<br/> Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        /**
         * The first argument is the ordinal and equals the cursor offset used in readEntity; true
         * marks the primary key, and the last argument is the column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");

        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");

        public final static Property OtherId = new Property(2, String.class, "otherId", false, "OTHER_ID");

        public final static Property RoomId = new Property(3, String.class, "roomId", false, "ROOM_ID");
    }

}
