package com.valvator.doctor.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Maps PresciptionBean objects to the PRESCIPTION_BEAN SQLite table through greenDAO's
 * AbstractDao. The table has three TEXT columns with a unique index on ORDER_ID. The Properties
 * ordinals, the column order in createTable, the 1-based bind indices and the cursor offsets all
 * follow the same order: orderId, diagnosis, medical. The key type is Void, so no primary key is
 * mapped and every key hook returns null or false. Changing a column means changing all four
 * places together.
 */
public class PresciptionBeanDao extends AbstractDao<PresciptionBean, Void> {

    public static final String TABLENAME = "PRESCIPTION_BEAN";

    /**
     * Properties of entity PresciptionBean.<br/>
     * Simple properties can be used in queries.
     */
    public static class Properties {
        /**
         * Ordinal 0 here must match cursor offset + 0 and bind index 1 below; the false flag marks
         * the column as not a primary key.
         */
        public final static Property OrderId = new Property(0, String.class, "orderId", false, "ORDER_ID");
        public final static Property Diagnosis = new Property(1, String.class, "diagnosis", false, "DIAGNOSIS");
        public final static Property Medical = new Property(2, String.class, "medical", false, "MEDICAL");
    }

    public PresciptionBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public PresciptionBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // One flag sets IF NOT EXISTS on both the table and the index. For example,
        // createTable(db, true) can run on an existing database without failing on either
        // statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRESCIPTION_BEAN\" (" + //
                "\"ORDER_ID\" TEXT," + // 0: orderId
                "\"DIAGNOSIS\" TEXT," + // 1: diagnosis
                "\"MEDICAL\" TEXT);"); // 2: medical
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PRESCIPTION_BEAN_ORDER_ID ON \"PRESCIPTION_BEAN\"" +
                " (\"ORDER_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws from execSQL; with true, it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRESCIPTION_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PresciptionBean entity) {
        // Bindings on a reused statement persist between runs, so they are cleared first;
        // otherwise a null field would keep the value bound from the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();

        // Each non-null field is bound at its 1-based position; a null field is skipped and stays
        // NULL after clearBindings.
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(1, orderId);
        }

        String diagnosis = entity.getDiagnosis();
        if (diagnosis != null) {
            stmt.bindString(2, diagnosis);
        }

        String medical = entity.getMedical();
        if (medical != null) {
            stmt.bindString(3, medical);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PresciptionBean entity) {
        stmt.clearBindings();

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(1, orderId);
        }

        String diagnosis = entity.getDiagnosis();
        if (diagnosis != null) {
            stmt.bindString(2, diagnosis);
        }

        String medical = entity.getMedical();
        if (medical != null) {
            stmt.bindString(3, medical);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no primary key, there is no key to read from the cursor.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public PresciptionBean readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in the cursor: with offset 3,
        // orderId, diagnosis and medical come from columns 3, 4 and 5. A SQL NULL becomes a Java
        // null rather than an empty string.
        PresciptionBean entity = new PresciptionBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // orderId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // diagnosis
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // medical
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, PresciptionBean entity, int offset) {
        // Fills an existing entity in place, using the same offsets and null handling as the
        // constructing overload above.
        entity.setOrderId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDiagnosis(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMedical(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(PresciptionBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(PresciptionBean entity) {
        // Returns null for every entity because no key is mapped.
        return null;
    }

    @Override
    public boolean hasKey(PresciptionBean entity) {
        // Reports false for every entity, for the same reason.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO write changes back to rows of this entity.
        return true;
    }

}
