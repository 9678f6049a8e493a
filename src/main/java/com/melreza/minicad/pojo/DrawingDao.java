/*
 * Maps Drawing objects to rows of the DRAWING table through greenDAO. createTable and dropTable
 * are called by DaoMaster. The bindValues overloads write an entity's fields into an insert or
 * update statement, and the readEntity methods read a cursor row back, column by column.
 * Properties, the CREATE TABLE column order, the bind indexes and the cursor offsets all follow
 * one order, so a new column has to be added to all of them at the same position.
 */
package com.melreza.minicad.pojo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "DRAWING", in the shape greenDAO's generator gives it.
 */
public class DrawingDao extends AbstractDao<Drawing, Long> {

    /**
     * Must match the table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DRAWING";

    /**
     * Properties of entity Drawing, in the order of its full constructor.
     */
    public static class Properties {
        /**
         * The first number is the column's position; the fourth marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property OpenTime = new Property(2, Date.class, "openTime", false, "OPEN_TIME");
        public final static Property CreateTime = new Property(3, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property CollectTime = new Property(4, Date.class, "collectTime", false, "COLLECT_TIME");
        public final static Property Collect = new Property(5, boolean.class, "collect", false, "COLLECT");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
        public final static Property Length = new Property(8, long.class, "length", false, "LENGTH");
        public final static Property Pid = new Property(9, long.class, "pid", false, "PID");
    }

    public DrawingDao(DaoConfig config) {
        super(config);
    }

    public DrawingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists lets a caller create the table on a database that may already have it
        // without an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Nullable object fields map to nullable columns, and primitive fields map to NOT NULL
        // ones; dates and the boolean are stored as INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"DRAWING\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PATH\" TEXT," + // 1: path
                "\"OPEN_TIME\" INTEGER," + // 2: openTime
                "\"CREATE_TIME\" INTEGER," + // 3: createTime
                "\"COLLECT_TIME\" INTEGER," + // 4: collectTime
                "\"COLLECT\" INTEGER NOT NULL ," + // 5: collect
                "\"NAME\" TEXT," + // 6: name
                "\"TYPE\" INTEGER NOT NULL ," + // 7: type
                "\"LENGTH\" INTEGER NOT NULL ," + // 8: length
                "\"PID\" INTEGER NOT NULL );"); // 9: pid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAWING\"";
        db.execSQL(sql);
    }

    /**
     * Two overloads, one for greenDAO's Database statement and one for a raw SQLiteStatement,
     * write the same values and must be kept identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Drawing entity) {
        // Clearing first means a null field leaves its column NULL instead of keeping a value from
        // the last entity bound to this reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // With no id bound, SQLite assigns the INTEGER PRIMARY KEY itself, and
            // updateKeyAfterInsert copies it back.
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        Date openTime = entity.getOpenTime();
        if (openTime != null) {
            // Dates are stored as epoch milliseconds; for example, new Date(1500) is stored as
            // 1500 and read back as new Date(1500).
            stmt.bindLong(3, openTime.getTime());
        }

        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime.getTime());
        }

        Date collectTime = entity.getCollectTime();
        if (collectTime != null) {
            stmt.bindLong(5, collectTime.getTime());
        }
        // The boolean is stored as 1 or 0 in the NOT NULL COLLECT column.
        stmt.bindLong(6, entity.getCollect() ? 1L : 0L);

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getLength());
        stmt.bindLong(10, entity.getPid());
    }

    /**
     * Same binding as the overload above, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Drawing entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        Date openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindLong(3, openTime.getTime());
        }

        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime.getTime());
        }

        Date collectTime = entity.getCollectTime();
        if (collectTime != null) {
            stmt.bindLong(5, collectTime.getTime());
        }
        stmt.bindLong(6, entity.getCollect() ? 1L : 0L);

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getLength());
        stmt.bindLong(10, entity.getPid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which lets a joined query
        // place them after another table's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Drawing readEntity(Cursor cursor, int offset) {
        // The arguments follow the column order; for the NOT NULL columns a stored 0 reads back as
        // false or 0, and COLLECT is true for any nonzero value.
        Drawing entity = new Drawing(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
                cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // openTime
                cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // createTime
                cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // collectTime
                cursor.getShort(offset + 5) != 0, // collect
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
                cursor.getInt(offset + 7), // type
                cursor.getLong(offset + 8), // length
                cursor.getLong(offset + 9) // pid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Drawing entity, int offset) {
        // Fills an existing entity instead of creating one, with the same null rules as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpenTime(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setCollectTime(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setCollect(cursor.getShort(offset + 5) != 0);
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setLength(cursor.getLong(offset + 8));
        entity.setPid(cursor.getLong(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(Drawing entity, long rowId) {
        // Gives a newly inserted entity the row id that SQLite assigned, so later updates and
        // deletes find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Drawing entity) {
        // A null entity yields a null key here.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Drawing entity) {
        // A null id means the entity has never been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() calls for Drawing rows.
        return true;
    }
}
