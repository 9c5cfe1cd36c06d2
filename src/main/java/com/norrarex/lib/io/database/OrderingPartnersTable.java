/*
 * Saves ordering-partner details in OrderingPartners, and each row is tied to a retailer. The id
 * argument of toContentValues is written into retailerId, and the CREATE statement declares
 * retailerId a foreign key to RetailerSpace(id). readPartner rebuilds an OrderingPartner from a
 * row and turns a NULL text cell into "" for every field except the deep link, which may stay
 * null. The nested column holder supplies the names, the types and the column order of the CREATE
 * statement.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;

public final class OrderingPartnersTable extends DatabaseTable {
    public static final OrderingPartnersTable INSTANCE = new OrderingPartnersTable();

    private OrderingPartnersTable() {
        super("OrderingPartners", OrderingPartnersColumns.INSTANCE.getAllColumns());
    }

    /**
     * Casts to OrderingPartner; any other object type throws ClassCastException.
     */
    @Override
    public ContentValues toContentValues(Object object, Long id) {
        return toContentValues((OrderingPartner) object, id);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        return readPartner(cursor);
    }

    /**
     * Here id means the owning retailer's id, not the partner row's id. No value is put for the
     * row's own id column.
     */
    protected ContentValues toContentValues(OrderingPartner partner, Long id) {
        ContentValues values = new ContentValues();
        values.put(OrderingPartnersColumns.INSTANCE.getActionColumn().getName(), partner.getActionText());
        values.put(OrderingPartnersColumns.INSTANCE.getModalActionColumn().getName(), partner.getModalActionText());
        values.put(OrderingPartnersColumns.INSTANCE.getModalBodyColumn().getName(), partner.getModalBodyText());
        values.put(OrderingPartnersColumns.INSTANCE.getModalTitleColumn().getName(), partner.getModalTitleText());
        values.put(OrderingPartnersColumns.INSTANCE.getPartnerDeepLinkColumn().getName(), partner.getPartnerDeepLink());
        values.put(OrderingPartnersColumns.INSTANCE.getPartnerLogoColumn().getName(), partner.getPartnerLogo());
        values.put(OrderingPartnersColumns.INSTANCE.getPartnerUrlColumn().getName(), partner.getPartnerUrl());
        // The retailer id comes from the argument and not from the partner object, so the caller
        // must pass the owning retailer's id.
        values.put(OrderingPartnersColumns.INSTANCE.getRetailerIdColumn().getName(), id);
        return values;
    }

    /**
     * Reads the row the cursor is positioned on. Each text field except the deep link falls back
     * to "" when its cell is NULL.
     */
    protected OrderingPartner readPartner(Cursor cursor) {
        String action = CursorReader.getString(cursor, OrderingPartnersColumns.INSTANCE.getActionColumn().getName());
        if (action == null) {
            action = "";
        }
        String modalAction = CursorReader.getString(cursor, OrderingPartnersColumns.INSTANCE.getModalActionColumn().getName());
        if (modalAction == null) {
            modalAction = "";
        }
        String modalBody = CursorReader.getString(cursor, OrderingPartnersColumns.INSTANCE.getModalBodyColumn().getName());
        if (modalBody == null) {
            modalBody = "";
        }
        String modalTitle = CursorReader.getString(cursor, OrderingPartnersColumns.INSTANCE.getModalTitleColumn().getName());
        if (modalTitle == null) {
            modalTitle = "";
        }
        // partnerDeepLink is the one field passed on as read, so it can reach OrderingPartner as
        // null.
        String partnerDeepLink = CursorReader.getString(cursor, OrderingPartnersColumns.INSTANCE.getPartnerDeepLinkColumn().getName());
        String logo = CursorReader.getString(cursor, OrderingPartnersColumns.INSTANCE.getPartnerLogoColumn().getName());
        if (logo == null) {
            logo = "";
        }
        String partnerUrl = CursorReader.getString(cursor, OrderingPartnersColumns.INSTANCE.getPartnerUrlColumn().getName());
        // partnerUrl gets the same "" fallback, applied inline.
        return new OrderingPartner(action, modalAction, modalBody, modalTitle, partnerDeepLink, logo, partnerUrl != null ? partnerUrl : "");
    }

    /**
     * id is declared "INT PRIMARY KEY" and not in the autoincrement form the payload tables use.
     * The columns follow, then the foreign key. With tableName OrderingPartners, the result starts
     * "CREATE TABLE IF NOT EXISTS OrderingPartners (id INT PRIMARY KEY, action TEXT, ..." and ends
     * "..., retailerId INT, FOREIGN KEY (retailerId) REFERENCES RetailerSpace(id))".
     */
    @Override
    protected String buildCreateTableSql(String tableName, Column[] columns) {
        String s = "CREATE TABLE IF NOT EXISTS " + tableName + " (id INT PRIMARY KEY";
        for (Column column : columns) {
            s = s + ", " + column.getName() + " " + column.getType();
        }
        return (s + ", FOREIGN KEY (retailerId) REFERENCES RetailerSpace(id)") + ")";
    }

    /**
     * Static column definitions. retailerId is listed last, so it is the last column before the
     * foreign key clause.
     */
    private static final class OrderingPartnersColumns {
        public static final OrderingPartnersColumns INSTANCE = new OrderingPartnersColumns();
        private static final Column actionColumn = new Column("action", "TEXT");
        private static final Column modalActionColumn = new Column("modalAction", "TEXT");
        private static final Column modalBodyColumn = new Column("modalBody", "TEXT");
        private static final Column modalTitleColumn = new Column("modalTitle", "TEXT");
        private static final Column partnerDeepLinkColumn = new Column("partnerDeepLink", "TEXT");
        private static final Column partnerLogoColumn = new Column("partnerLogo", "TEXT");
        private static final Column partnerUrlColumn = new Column("partnerUrl", "TEX");
        private static final Column retailerIdColumn = new Column("retailerId", "INT");
        private static final Column[] allColumns = new Column[]{actionColumn, modalActionColumn, modalBodyColumn, modalTitleColumn, partnerDeepLinkColumn, partnerLogoColumn, partnerUrlColumn, retailerIdColumn};

        public final Column getActionColumn() {
            return actionColumn;
        }

        public final Column getModalActionColumn() {
            return modalActionColumn;
        }

        public final Column getModalBodyColumn() {
            return modalBodyColumn;
        }

        public final Column getModalTitleColumn() {
            return modalTitleColumn;
        }

        public final Column getPartnerDeepLinkColumn() {
            return partnerDeepLinkColumn;
        }

        public final Column getPartnerLogoColumn() {
            return partnerLogoColumn;
        }

        public final Column getPartnerUrlColumn() {
            return partnerUrlColumn;
        }

        public final Column getRetailerIdColumn() {
            return retailerIdColumn;
        }

        public final Column[] getAllColumns() {
            return allColumns;
        }
    }
}
