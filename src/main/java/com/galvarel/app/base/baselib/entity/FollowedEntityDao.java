/*
 * Stores followed matches through greenDAO. createTable defines nine columns. bindValues writes an
 * entity's fields into an insert or update statement by slot number. readEntity rebuilds an entity
 * from a cursor row, starting at a given column offset. After an insert, the row id is copied back
 * into the entity, so later updates and deletes reach the same row.
 */
package com.galvarel.app.base.baselib.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;
import unnamed.FollowedEntity;

/**
 * Maps FOLLOWED_ENTITY rows to FollowedEntity, keyed by _id. The columns keep one order in
 * createTable, both bindValues, both readEntity and Properties.
 */
public class FollowedEntityDao extends AbstractDao<FollowedEntity, Long>
{
    /**
     * Must equal the quoted name that createTable and dropTable repeat as a literal.
     */
    public static final String TABLENAME = "FOLLOWED_ENTITY";

    public FollowedEntityDao(DaoConfig daoConfig)
    {
        super(daoConfig);
    }

    public FollowedEntityDao(DaoConfig daoConfig, DaoSession daoSession)
    {
        super(daoConfig, daoSession);
    }

    /**
     * When executeSQL is true, IF NOT EXISTS turns a repeat call on an existing table into a
     * no-op. When it is false, the statement fails if the table is already there.
     */
    public static void createTable(Database database, boolean executeSQL)
    {
        StringBuilder createSQL = new StringBuilder();
        createSQL.append("CREATE TABLE ");
        if (executeSQL)
        {
            createSQL.append("IF NOT EXISTS ");
        }
        createSQL.append("\"FOLLOWED_ENTITY\" (");
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row. An insert that leaves
        // _id unbound gets a new id.
        createSQL.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        createSQL.append("\"USER_ID\" TEXT,");
        createSQL.append("\"DEVICE_ID\" TEXT,");
        createSQL.append("\"MATCH_ID\" TEXT,");
        createSQL.append("\"SPORT_TYPE\" TEXT,");
        createSQL.append("\"LEAGUE_ID\" TEXT,");
        createSQL.append("\"MATCH_JSON\" TEXT,");
        // COUNT and FOLLOWED_TIME are NOT NULL because the entity holds them as primitives, and
        // bindValues binds them on every call.
        createSQL.append("\"COUNT\" INTEGER NOT NULL ,");
        createSQL.append("\"FOLLOWED_TIME\" INTEGER NOT NULL ");
        createSQL.append(");");

        database.execSQL(createSQL.toString());
    }

    public static void dropTable(Database database, boolean executeSQL)
    {
        StringBuilder dropSQL = new StringBuilder();
        dropSQL.append("DROP TABLE ");
        if (executeSQL)
        {
            dropSQL.append("IF EXISTS ");
        }
        dropSQL.append("\"FOLLOWED_ENTITY\"");

        database.execSQL(dropSQL.toString());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FollowedEntity paramT)
    {
        // Clearing comes first because statements are reused. A field skipped below as null must
        // leave its slot unbound, which SQLite reads as NULL rather than as the previous row's
        // value.
        stmt.clearBindings();
        Long id = paramT.getId();
        // A null id leaves slot 1 unbound, so the primary key gets a fresh value on insert.
        if (id != null)
        {
            stmt.bindLong(1, id);
        }

        String userId = paramT.getUserId();
        if (userId != null)
        {
            stmt.bindString(2, userId);
        }

        String deviceId = paramT.getDeviceId();
        if (deviceId != null)
        {
            stmt.bindString(3, deviceId);
        }

        String matchId = paramT.getMatchId();
        if (matchId != null)
        {
            stmt.bindString(4, matchId);
        }

        String sportType = paramT.getSportType();
        if (sportType != null)
        {
            stmt.bindString(5, sportType);
        }

        String leagueId = paramT.getLeagueId();
        if (leagueId != null)
        {
            stmt.bindString(6, leagueId);
        }

        String matchJson = paramT.getMatchJson();
        if (matchJson != null)
        {
            stmt.bindString(7, matchJson);
        }

        // Slots 8 and 9 are bound with no null check because their getters return primitives. Each
        // slot number is the column's index plus one.
        stmt.bindLong(8, paramT.getCount());

        stmt.bindLong(9, paramT.getFollowedTime());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FollowedEntity paramT)
    {
        // Same slot-by-slot binding as the SQLiteStatement form, here for greenDAO's
        // database-neutral statement.
        stmt.clearBindings();
        Long id = paramT.getId();
        if (id != null)
        {
            stmt.bindLong(1, id);
        }

        String userId = paramT.getUserId();
        if (userId != null)
        {
            stmt.bindString(2, userId);
        }

        String deviceId = paramT.getDeviceId();
        if (deviceId != null)
        {
            stmt.bindString(3, deviceId);
        }

        String matchId = paramT.getMatchId();
        if (matchId != null)
        {
            stmt.bindString(4, matchId);
        }

        String sportType = paramT.getSportType();
        if (sportType != null)
        {
            stmt.bindString(5, sportType);
        }

        String leagueId = paramT.getLeagueId();
        if (leagueId != null)
        {
            stmt.bindString(6, leagueId);
        }

        String matchJson = paramT.getMatchJson();
        if (matchJson != null)
        {
            stmt.bindString(7, matchJson);
        }

        stmt.bindLong(8, paramT.getCount());

        stmt.bindLong(9, paramT.getFollowedTime());
    }

    @Override
    public Long getKey(FollowedEntity paramT)
    {
        // A null entity yields a null key instead of throwing.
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
    public boolean hasKey(FollowedEntity paramT)
    {
        // A null id means the entity has no row key yet.
        return paramT.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable()
    {
        return true;
    }

    @Override
    public FollowedEntity readEntity(Cursor cursor, int paramInt)
    {
        // paramInt is the cursor column where this entity's columns begin, so they can follow
        // other columns in a wider row. For example, with paramInt 3, MATCH_ID is read from column
        // 6. The id and text columns are checked with isNull, so SQL NULL becomes Java null.
        return new FollowedEntity(
        cursor.isNull(paramInt + 0) ? null : cursor.getLong(paramInt + 0),
        cursor.isNull(paramInt + 1) ? null : cursor.getString(paramInt + 1),
        cursor.isNull(paramInt + 2) ? null : cursor.getString(paramInt + 2),
        cursor.isNull(paramInt + 3) ? null : cursor.getString(paramInt + 3),
        cursor.isNull(paramInt + 4) ? null : cursor.getString(paramInt + 4),
        cursor.isNull(paramInt + 5) ? null : cursor.getString(paramInt + 5),
        cursor.isNull(paramInt + 6) ? null : cursor.getString(paramInt + 6),
        cursor.getInt(paramInt + 7),
        cursor.getLong(paramInt + 8)
        );
    }

    /**
     * Fills an existing object instead of making a new one. It overwrites every field, including
     * the id, using the same column order and offset as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, FollowedEntity paramT, int paramInt)
    {
        paramT.setId(cursor.isNull(paramInt + 0) ? null : cursor.getLong(paramInt + 0));
        paramT.setUserId(cursor.isNull(paramInt + 1) ? null : cursor.getString(paramInt + 1));
        paramT.setDeviceId(cursor.isNull(paramInt + 2) ? null : cursor.getString(paramInt + 2));
        paramT.setMatchId(cursor.isNull(paramInt + 3) ? null : cursor.getString(paramInt + 3));
        paramT.setSportType(cursor.isNull(paramInt + 4) ? null : cursor.getString(paramInt + 4));
        paramT.setLeagueId(cursor.isNull(paramInt + 5) ? null : cursor.getString(paramInt + 5));
        paramT.setMatchJson(cursor.isNull(paramInt + 6) ? null : cursor.getString(paramInt + 6));
        paramT.setCount(cursor.getInt(paramInt + 7));
        paramT.setFollowedTime(cursor.getLong(paramInt + 8));
    }

    @Override
    public Long readKey(Cursor cursor, int paramInt)
    {
        // Reads only the key column at the offset, giving null when the row's _id is NULL.
        return cursor.isNull(paramInt + 0) ? null : cursor.getLong(paramInt + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FollowedEntity paramT, long rowId)
    {
        // Storing the new row id makes the entity keyed, so hasKey turns true and later updates or
        // deletes target this row.
        paramT.setId(rowId);
        return rowId;
    }

    /**
     * Properties of entity FollowedEntity.<br/> Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        /**
         * Each Property's first argument is its column index. That index matches readEntity's
         * offsets and is one less than its bindValues slot. The true flag marks Id as the primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");

        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");

        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "DEVICE_ID");

        public final static Property MatchId = new Property(3, String.class, "matchId", false, "MATCH_ID");

        public final static Property SportType = new Property(4, String.class, "sportType", false, "SPORT_TYPE");

        public final static Property LeagueId = new Property(5, String.class, "leagueId", false, "LEAGUE_ID");

        public final static Property MatchJson = new Property(6, String.class, "matchJson", false, "MATCH_JSON");

        public final static Property Count = new Property(7, int.class, "count", false, "COUNT");

        public final static Property FollowedTime = new Property(8, long.class, "followedTime", false, "FOLLOWED_TIME");
    }

}
