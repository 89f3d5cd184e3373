/*
 * Stores ChatMsgBody chat messages in the CHAT_MSG_BODY SQLite table for greenDAO, using an
 * auto-incremented long id plus fifteen message columns. createTable and dropTable run the DDL.
 * The greenDAO base class calls bindValues to fill insert and update statements, readEntity and
 * readKey to rebuild objects from cursor rows, and updateKeyAfterInsert to copy the generated id
 * back into a saved message. Most columns are nullable text, but message type, status and creation
 * time are primitive NOT NULL integers, and bindValues and readEntity handle them differently. The
 * DDL column order, the 1-based bind indexes, the 0-based cursor offsets and the Properties
 * ordinals all follow one order, so adding or moving a column means editing all four.
 */
package com.galvarel.app.base.baselib.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvarel.app.base.baselib.data.live.ChatMsgBody;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

public class ChatMsgBodyDao extends AbstractDao<ChatMsgBody, Long>
{
    /**
     * Must stay equal to the quoted name in createTable and dropTable, which repeat the literal
     * instead of using this constant.
     */
    public static final String TABLENAME = "CHAT_MSG_BODY";

    public ChatMsgBodyDao(DaoConfig daoConfig)
    {
        super(daoConfig);
    }

    public ChatMsgBodyDao(DaoConfig daoConfig, DaoSession daoSession)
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
            // Without this clause the statement fails when the table already exists.
            createSQL.append("IF NOT EXISTS ");
        }
        createSQL.append("\"CHAT_MSG_BODY\" (");
        // INTEGER PRIMARY KEY makes _id the rowid, and AUTOINCREMENT stops SQLite from reusing the
        // ids of deleted messages.
        createSQL.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        createSQL.append("\"SESSION_ID\" TEXT,");
        createSQL.append("\"USER_ID\" TEXT,");
        createSQL.append("\"NICK_NAME\" TEXT,");
        createSQL.append("\"AVATAR\" TEXT,");
        // NOT NULL matches the primitive int on the entity: bindValues always binds this column
        // and readEntity never checks it for NULL.
        createSQL.append("\"MSG_TYPE\" INTEGER NOT NULL ,");
        createSQL.append("\"CONTENT\" TEXT,");
        createSQL.append("\"USER_TYPE\" TEXT,");
        createSQL.append("\"USER_LEVEL\" TEXT,");
        createSQL.append("\"FONT_COLOR\" TEXT,");
        createSQL.append("\"STATUS\" INTEGER NOT NULL ,");
        createSQL.append("\"FROM_ACCOUNT\" TEXT,");
        createSQL.append("\"COUNT\" TEXT,");
        // Holds the creation time as a 64-bit integer because the entity field is a primitive
        // long; it is NOT NULL for the same reason as MSG_TYPE.
        createSQL.append("\"CREAT_TIME\" INTEGER NOT NULL ,");
        createSQL.append("\"LINK_USER_ID\" TEXT,");
        createSQL.append("\"LINK_NICK_NAME\" TEXT");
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
        // Without IF EXISTS, dropping a missing table raises an error.
        if (executeSQL)
        {
            dropSQL.append("IF EXISTS ");
        }
        dropSQL.append("\"CHAT_MSG_BODY\"");

        database.execSQL(dropSQL.toString());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMsgBody paramT)
    {
        // The statement is reused between entities, and null strings are skipped below, so
        // clearing first leaves those parameters NULL instead of carrying over the last message's
        // values.
        stmt.clearBindings();

        Long id = paramT.getId();
        if (id != null)
        {
            // When the id is null, parameter 1 stays NULL and SQLite generates the next id on
            // insert.
            stmt.bindLong(1, id);
        }

        String session_id = paramT.getSessionId();
        if (session_id != null)
        {
            stmt.bindString(2, session_id);
        }

        String user_id = paramT.getUserId();
        if (user_id != null)
        {
            stmt.bindString(3, user_id);
        }

        String nick_name = paramT.getNickName();
        if (nick_name != null)
        {
            stmt.bindString(4, nick_name);
        }

        String avatar = paramT.getAvatar();
        if (avatar != null)
        {
            stmt.bindString(5, avatar);
        }

        // Primitive getters cannot return null, so this value is bound without a check. The same
        // holds for status at index 11 and creation time at index 14.
        stmt.bindLong(6, paramT.getMsgType());

        String content = paramT.getContent();
        if (content != null)
        {
            stmt.bindString(7, content);
        }

        String user_type = paramT.getUserType();
        if (user_type != null)
        {
            stmt.bindString(8, user_type);
        }

        String user_level = paramT.getUserLevel();
        if (user_level != null)
        {
            stmt.bindString(9, user_level);
        }

        String font_color = paramT.getFontColor();
        if (font_color != null)
        {
            stmt.bindString(10, font_color);
        }

        stmt.bindLong(11, paramT.getStatus());

        String from_account = paramT.getFromAccount();
        if (from_account != null)
        {
            stmt.bindString(12, from_account);
        }

        String count = paramT.getCount();
        if (count != null)
        {
            stmt.bindString(13, count);
        }

        // Creation time goes in through bindLong at index 14, matching CREAT_TIME as the
        // fourteenth column after _id.
        stmt.bindLong(14, paramT.getCreatTime());

        String link_user_id = paramT.getLinkUserId();
        if (link_user_id != null)
        {
            stmt.bindString(15, link_user_id);
        }

        String link_nick_name = paramT.getLinkNickName();
        if (link_nick_name != null)
        {
            stmt.bindString(16, link_nick_name);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMsgBody paramT)
    {
        // Clears the bindings for the same reason as the other overload, so skipped nulls end up
        // NULL.
        stmt.clearBindings();

        Long id = paramT.getId();
        if (id != null)
        {
            stmt.bindLong(1, id);
        }

        String session_id = paramT.getSessionId();
        if (session_id != null)
        {
            stmt.bindString(2, session_id);
        }

        String user_id = paramT.getUserId();
        if (user_id != null)
        {
            stmt.bindString(3, user_id);
        }

        String nick_name = paramT.getNickName();
        if (nick_name != null)
        {
            stmt.bindString(4, nick_name);
        }

        String avatar = paramT.getAvatar();
        if (avatar != null)
        {
            stmt.bindString(5, avatar);
        }

        stmt.bindLong(6, paramT.getMsgType());

        String content = paramT.getContent();
        if (content != null)
        {
            stmt.bindString(7, content);
        }

        String user_type = paramT.getUserType();
        if (user_type != null)
        {
            stmt.bindString(8, user_type);
        }

        String user_level = paramT.getUserLevel();
        if (user_level != null)
        {
            stmt.bindString(9, user_level);
        }

        String font_color = paramT.getFontColor();
        if (font_color != null)
        {
            stmt.bindString(10, font_color);
        }

        stmt.bindLong(11, paramT.getStatus());

        String from_account = paramT.getFromAccount();
        if (from_account != null)
        {
            stmt.bindString(12, from_account);
        }

        String count = paramT.getCount();
        if (count != null)
        {
            stmt.bindString(13, count);
        }

        stmt.bindLong(14, paramT.getCreatTime());

        String link_user_id = paramT.getLinkUserId();
        if (link_user_id != null)
        {
            stmt.bindString(15, link_user_id);
        }

        String link_nick_name = paramT.getLinkNickName();
        if (link_nick_name != null)
        {
            stmt.bindString(16, link_nick_name);
        }
    }

    @Override
    public Long getKey(ChatMsgBody paramT)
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
    public boolean hasKey(ChatMsgBody paramT)
    {
        // Unlike getKey, this dereferences the entity with no null check, so callers must pass a
        // real object.
        return paramT.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable()
    {
        return true;
    }

    @Override
    public ChatMsgBody readEntity(Cursor cursor, int paramInt)
    {
        // paramInt is the first cursor column of this entity; with offset 0 the message type is
        // read from column 5 and the link nickname from column 15. Each trailing label names the
        // value on the following line, not the value on its own line.
        ChatMsgBody ChatMsgBody = new ChatMsgBody(
        // id
        cursor.isNull(paramInt + 0) ? null : cursor.getLong(paramInt + 0), // session_id
        cursor.isNull(paramInt + 1) ? null : cursor.getString(paramInt + 1), // userid
        cursor.isNull(paramInt + 2) ? null : cursor.getString(paramInt + 2), // Nick name
        cursor.isNull(paramInt + 3) ? null : cursor.getString(paramInt + 3), // avatar
        cursor.isNull(paramInt + 4) ? null : cursor.getString(paramInt + 4), // msgtype
        cursor.getInt(paramInt + 5), // content
        cursor.isNull(paramInt + 6) ? null : cursor.getString(paramInt + 6), // usertype
        cursor.isNull(paramInt + 7) ? null : cursor.getString(paramInt + 7), // user level
        cursor.isNull(paramInt + 8) ? null : cursor.getString(paramInt + 8), // font_color
        cursor.isNull(paramInt + 9) ? null : cursor.getString(paramInt + 9), // status
        cursor.getInt(paramInt + 10), // from_account
        cursor.isNull(paramInt + 11) ? null : cursor.getString(paramInt + 11), // count
        cursor.isNull(paramInt + 12) ? null : cursor.getString(paramInt + 12), // creat_time
        cursor.getLong(paramInt + 13), // link_user_id
        cursor.isNull(paramInt + 14) ? null : cursor.getString(paramInt + 14), // link_nick_name
        cursor.isNull(paramInt + 15) ? null : cursor.getString(paramInt + 15)
        );

        return ChatMsgBody;
    }

    @Override
    public void readEntity(Cursor cursor, ChatMsgBody paramT, int paramInt)
    {
        // id
        paramT.setId(cursor.isNull(paramInt + 0) ? null : cursor.getLong(paramInt + 0)); // session_id
        paramT.setSessionId(cursor.isNull(paramInt + 1) ? null : cursor.getString(paramInt + 1)); // userid
        paramT.setUserId(cursor.isNull(paramInt + 2) ? null : cursor.getString(paramInt + 2)); // Nick name
        paramT.setNickName(cursor.isNull(paramInt + 3) ? null : cursor.getString(paramInt + 3)); // avatar
        paramT.setAvatar(cursor.isNull(paramInt + 4) ? null : cursor.getString(paramInt + 4)); // msgtype
        // Primitive setters receive the raw cursor value, matching the NOT NULL columns, just as
        // in the constructor-based read.
        paramT.setMsgType(cursor.getInt(paramInt + 5)); // content
        paramT.setContent(cursor.isNull(paramInt + 6) ? null : cursor.getString(paramInt + 6)); // usertype
        paramT.setUserType(cursor.isNull(paramInt + 7) ? null : cursor.getString(paramInt + 7)); // userlevel
        paramT.setUserLevel(cursor.isNull(paramInt + 8) ? null : cursor.getString(paramInt + 8)); // font_color
        paramT.setFontColor(cursor.isNull(paramInt + 9) ? null : cursor.getString(paramInt + 9)); // status
        paramT.setStatus(cursor.getInt(paramInt + 10)); // from_account
        paramT.setFromAccount(cursor.isNull(paramInt + 11) ? null : cursor.getString(paramInt + 11)); // count
        paramT.setCount(cursor.isNull(paramInt + 12) ? null : cursor.getString(paramInt + 12)); // creat_time
        paramT.setCreatTime(cursor.getLong(paramInt + 13)); // link_user_id
        paramT.setLinkUserId(cursor.isNull(paramInt + 14) ? null : cursor.getString(paramInt + 14)); // link_nick_name
        paramT.setLinkNickName(cursor.isNull(paramInt + 15) ? null : cursor.getString(paramInt + 15));
    }

    @Override
    public Long readKey(Cursor cursor, int paramInt)
    {
        // Reads only the id at the given offset, so the key can be looked up without building a
        // whole message.
        return cursor.isNull(paramInt + 0) ? null : cursor.getLong(paramInt + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatMsgBody paramT, long rowId)
    {
        // The rowid returned by the insert is the _id value because INTEGER PRIMARY KEY aliases
        // it; storing it on the entity lets later updates and deletes target this row.
        paramT.setId(rowId);
        return rowId;
    }

    /**
     * Properties of entity ChatMsgBody.<br/> Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        /**
         * Each Property pairs a cursor ordinal, Java type, field name, primary-key flag and column
         * name; ordinals here must equal the offsets used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");

        public final static Property SessionId = new Property(1, String.class, "sessionId", false, "SESSION_ID");

        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");

        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");

        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");

        /**
         * int.class, along with long.class for CreatTime, reflects the primitive NOT NULL columns;
         * the other properties use boxed types for nullable columns.
         */
        public final static Property MsgType = new Property(5, int.class, "msgType", false, "MSG_TYPE");

        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");

        public final static Property UserType = new Property(7, String.class, "userType", false, "USER_TYPE");

        public final static Property UserLevel = new Property(8, String.class, "userLevel", false, "USER_LEVEL");

        public final static Property FontColor = new Property(9, String.class, "fontColor", false, "FONT_COLOR");

        public final static Property Status = new Property(10, int.class, "status", false, "STATUS");

        public final static Property FromAccount = new Property(11, String.class, "fromAccount", false, "FROM_ACCOUNT");

        public final static Property Count = new Property(12, String.class, "count", false, "COUNT");

        public final static Property CreatTime = new Property(13, long.class, "creatTime", false, "CREAT_TIME");

        public final static Property LinkUserId = new Property(14, String.class, "linkUserId", false, "LINK_USER_ID");

        public final static Property LinkNickName = new Property(15, String.class, "linkNickName", false, "LINK_NICK_NAME");
    }

}
