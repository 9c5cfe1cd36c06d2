/*
 * Defines the concrete database that creates, opens, checks, tracks and empties ten entity tables,
 * and hands out ten lazily built data-access objects that each receive this database.
 * createOpenHelper wires a RoomOpenHelper delegate that builds the schema on a fresh file and
 * records its identity hash, and that compares every table against an expected shape after
 * migrations. The delegate's onOpen stores the live connection and starts the invalidation tracker
 * before any registered callback runs. The same ten table names appear in the create, drop,
 * validate, tracker and clear steps, so a table that is added or renamed must change in all five
 * places.
 */
package com.norrarex.lib.io.database.roomDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ApplicationDatabase_Impl extends ApplicationDatabase {
  /**
   * Each DAO field starts null and is filled once by its getter while holding the lock on this
   * object. Being volatile makes a reference written inside the lock visible to threads that read
   * it on the unlocked fast path. No other code in the class assigns these fields, so each
   * instance stays cached for the life of this database object.
   */
  private volatile ArticleDao _articleDao;

  private volatile BalanceDao _balanceDao;

  private volatile AnnouncementDao _announcementDao;

  private volatile CategoryDao _categoryDao;

  private volatile TagDao _tagDao;

  private volatile MembershipDao _membershipDao;

  private volatile DiscountDao _discountDao;

  private volatile StampCardDao _stampCardDao;

  private volatile RetailerGroupDao _retailerGroupDao;

  private volatile TermDao _termDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The delegate carries schema version 3, and after its body two hash strings are passed. The
    // first is the same string that createAllTables inserts into room_master_table, so a file
    // created by this code passes the identity check the open helper makes when it opens the file.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(3) {
      // Creates every table and records the schema identity hash
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Articles holds only its key. Because sourceId is declared INTEGER and is the sole
        // primary key, SQLite treats it as an alias of the rowid. IF NOT EXISTS lets the statement
        // run against a file that already has the table without failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Articles` (`sourceId` INTEGER NOT NULL, PRIMARY KEY(`sourceId`))");
        // Balance is keyed on the currency text, so there is at most one row per currency. The
        // three amounts are REAL and may not be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Balance` (`currency` TEXT NOT NULL, `total` REAL NOT NULL, `maximum` REAL NOT NULL, `availableToSpend` REAL NOT NULL, PRIMARY KEY(`currency`))");
        // Announcements keys on its own id, separate from announcementId, and has no unique
        // constraint on announcementId, so several rows may share it. The nullability of each
        // column here must match the notNull flag given in validateMigration, or an upgraded file
        // fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Announcements` (`id` INTEGER NOT NULL, `announcementId` INTEGER NOT NULL, `retailerId` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT NOT NULL, `visibleFrom` INTEGER, `visibleTo` INTEGER, `rule` TEXT, `displayVisibleTo` INTEGER NOT NULL, `callToActionTitle` TEXT, `callToActionLink` TEXT, `announcementPriorityVisibility` INTEGER, `dismissedAt` INTEGER, `brandAnnouncementAssets` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Categories` (`name` TEXT, `logo` TEXT, `sourceId` INTEGER NOT NULL, PRIMARY KEY(`sourceId`))");
        // Unlike the Articles and Categories keys, the Tags key sourceId is TEXT, so it is not a
        // rowid alias, and its validation entry expects type TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tags` (`name` TEXT, `sourceId` TEXT NOT NULL, PRIMARY KEY(`sourceId`))");
        // The backquotes let a column be named group, which is otherwise an SQL keyword. The key
        // here is expiresAt, declared without NOT NULL, and validateMigration expects exactly that
        // shape.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Memberships` (`group` TEXT NOT NULL, `expiresAt` INTEGER, `extra` TEXT, PRIMARY KEY(`expiresAt`))");
        // Discount repeats several column names used by StampCard, such as brandName and
        // displayOutlets, but the two are separate tables with no foreign key between them. Only
        // id, retailerId and availableAllOutlets are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Discount` (`id` INTEGER NOT NULL, `name` TEXT, `subtitle` TEXT, `retailerId` INTEGER NOT NULL, `description` TEXT, `startDate` INTEGER, `endDate` INTEGER, `displayOutlets` TEXT, `secondaryLogoImage` TEXT, `secondaryAssetUrl` TEXT, `primaryColor` TEXT, `campaignId` INTEGER, `attributesArray` TEXT, `availableAllOutlets` INTEGER NOT NULL, `brandName` TEXT, `brandColour` TEXT, `brandMessage` TEXT, `brandLogo` TEXT, `dailyStartTime` TEXT, `dailyEndTime` TEXT, `validWeekdays` TEXT, PRIMARY KEY(`id`))");
        // Six columns are NOT NULL: id, retailerId, count, max, availableAllOutlets and
        // verticalStampCardDarkText. Every other column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StampCard` (`id` INTEGER NOT NULL, `name` TEXT, `subtitle` TEXT, `description` TEXT, `details` TEXT, `retailerId` INTEGER NOT NULL, `count` INTEGER NOT NULL, `max` INTEGER NOT NULL, `primaryColor` TEXT, `secondaryLogoImage` TEXT, `displayOutlets` TEXT, `campaignId` INTEGER, `attributes` TEXT, `availableAllOutlets` INTEGER NOT NULL, `brandName` TEXT, `brandColour` TEXT, `brandMessage` TEXT, `brandLogo` TEXT, `stamps` TEXT, `backgroundImage` TEXT, `verticalStampCardDarkText` INTEGER NOT NULL, `verticalTitle` TEXT, `verticalSubtitle` TEXT, `iconImage` TEXT, PRIMARY KEY(`id`))");
        // visible is NOT NULL while isSelected accepts null, so a row can be stored with no
        // selection value at all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RetailerGroup` (`id` INTEGER NOT NULL, `type` TEXT, `title` TEXT, `description` TEXT, `visible` INTEGER NOT NULL, `keywords` TEXT, `isSelected` INTEGER, PRIMARY KEY(`id`))");
        // Only state and type accept null in this table. The key id sits third in the column list,
        // which SQLite allows because the PRIMARY KEY clause names it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_TERMS` (`description` TEXT NOT NULL, `highlighted` TEXT NOT NULL, `id` INTEGER NOT NULL, `promptMessage` TEXT NOT NULL, `retailerName` TEXT NOT NULL, `state` TEXT, `title` TEXT NOT NULL, `type` TEXT, PRIMARY KEY(`id`))");
        // room_master_table is absent from dropAllTables, clearAllTables and the invalidation
        // tracker, so it survives a drop of the entity tables and writes to it never notify
        // observers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any row with the same id, so running createAllTables again
        // still leaves a single row holding the current hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c26f1ea99ed652157c54f4d9e5cabe88')");
      }

      // Drops every table
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // IF EXISTS keeps a partly built file from making the drop fail. Any table added to
        // createAllTables must also be dropped here, or it would outlive a rebuild with its old
        // shape.
        _db.execSQL("DROP TABLE IF EXISTS `Articles`");
        _db.execSQL("DROP TABLE IF EXISTS `Balance`");
        _db.execSQL("DROP TABLE IF EXISTS `Announcements`");
        _db.execSQL("DROP TABLE IF EXISTS `Categories`");
        _db.execSQL("DROP TABLE IF EXISTS `Tags`");
        _db.execSQL("DROP TABLE IF EXISTS `Memberships`");
        _db.execSQL("DROP TABLE IF EXISTS `Discount`");
        _db.execSQL("DROP TABLE IF EXISTS `StampCard`");
        _db.execSQL("DROP TABLE IF EXISTS `RetailerGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_TERMS`");
      }

      // Runs once on a brand-new file, after the tables exist. It inserts no rows itself; only the
      // registered callbacks can add starting data.
      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // A null mCallbacks means nothing is called. The size is read once, so elements added during the
        // loop are not visited.
        if (ApplicationDatabase_Impl.this.mCallbacks != null) {
          int _size = ApplicationDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ApplicationDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Order matters here. mDatabase is set first so this object refers to the live connection,
      // and the invalidation tracker is set up on that connection before callbacks run. A callback
      // that writes to a tracked table therefore finds the tracker already prepared.
      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        ApplicationDatabase_Impl.this.mDatabase = _db;
        ApplicationDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // Uses the same null guard and the same size captured once as the onCreate loop.
        if (ApplicationDatabase_Impl.this.mCallbacks != null) {
          int _size = ApplicationDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ApplicationDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes full-text-search sync triggers through the
      // library helper, although none of the tables created above is a full-text table.
      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Verifies that each table matches the expected schema
      @Override
      protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Each block builds an expected TableInfo from a column map, an empty foreign-key set and
        // an empty index set, then compares it with what is actually in the file. In each Column,
        // the third argument is the not-null flag. The fourth is the position in the primary key:
        // 1 for the first key column and 0 for columns outside the key. Map capacities only size
        // the map; here they equal the column count, for example 1 for Articles.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsArticles = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
        _columnsArticles.put("sourceId", new androidx.room.util.TableInfo.Column("sourceId", "INTEGER", true, 1));
        // Empty sets state that the expected table has no foreign keys and no indices.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysArticles = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesArticles = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoArticles = new androidx.room.util.TableInfo("Articles", _columnsArticles, _foreignKeysArticles, _indicesArticles);
        // read queries the open file for the table's actual columns, foreign keys and indices.
        final androidx.room.util.TableInfo _existingArticles = androidx.room.util.TableInfo.read(_db, "Articles");
        // Validation stops at the first table that fails, in the order the tables are created. The
        // exception text prints both the expected and the found shape, so the differing column can
        // be spotted.
        if (!_infoArticles.equals(_existingArticles)) {
          throw new IllegalStateException("Migration didn't properly handle Articles(com.norrarex.lib.io.model.yoyo.response.Article).\n"
                  + " Expected:\n" + _infoArticles + "\n"
                  + " Found:\n" + _existingArticles);
        }
        // Example: Balance expects four columns, with currency at key position 1 and total,
        // maximum and availableToSpend at position 0, all not-null. A migrated file in which total
        // allowed null would fail the equals check below and throw.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsBalance = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsBalance.put("currency", new androidx.room.util.TableInfo.Column("currency", "TEXT", true, 1));
        _columnsBalance.put("total", new androidx.room.util.TableInfo.Column("total", "REAL", true, 0));
        _columnsBalance.put("maximum", new androidx.room.util.TableInfo.Column("maximum", "REAL", true, 0));
        _columnsBalance.put("availableToSpend", new androidx.room.util.TableInfo.Column("availableToSpend", "REAL", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysBalance = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesBalance = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoBalance = new androidx.room.util.TableInfo("Balance", _columnsBalance, _foreignKeysBalance, _indicesBalance);
        final androidx.room.util.TableInfo _existingBalance = androidx.room.util.TableInfo.read(_db, "Balance");
        if (!_infoBalance.equals(_existingBalance)) {
          throw new IllegalStateException("Migration didn't properly handle Balance(com.norrarex.lib.io.model.yoyo.Balance).\n"
                  + " Expected:\n" + _infoBalance + "\n"
                  + " Found:\n" + _existingBalance);
        }
        // Eighteen entries match the eighteen columns in the CREATE statement. Columns declared
        // NOT NULL there, such as displayVisibleTo, get true here, and columns like visibleFrom
        // get false.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAnnouncements = new HashMap<String, androidx.room.util.TableInfo.Column>(18);
        _columnsAnnouncements.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAnnouncements.put("announcementId", new androidx.room.util.TableInfo.Column("announcementId", "INTEGER", true, 0));
        _columnsAnnouncements.put("retailerId", new androidx.room.util.TableInfo.Column("retailerId", "INTEGER", true, 0));
        _columnsAnnouncements.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 0));
        _columnsAnnouncements.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0));
        _columnsAnnouncements.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0));
        _columnsAnnouncements.put("subtitle", new androidx.room.util.TableInfo.Column("subtitle", "TEXT", true, 0));
        _columnsAnnouncements.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", true, 0));
        _columnsAnnouncements.put("image", new androidx.room.util.TableInfo.Column("image", "TEXT", true, 0));
        _columnsAnnouncements.put("visibleFrom", new androidx.room.util.TableInfo.Column("visibleFrom", "INTEGER", false, 0));
        _columnsAnnouncements.put("visibleTo", new androidx.room.util.TableInfo.Column("visibleTo", "INTEGER", false, 0));
        _columnsAnnouncements.put("rule", new androidx.room.util.TableInfo.Column("rule", "TEXT", false, 0));
        _columnsAnnouncements.put("displayVisibleTo", new androidx.room.util.TableInfo.Column("displayVisibleTo", "INTEGER", true, 0));
        _columnsAnnouncements.put("callToActionTitle", new androidx.room.util.TableInfo.Column("callToActionTitle", "TEXT", false, 0));
        _columnsAnnouncements.put("callToActionLink", new androidx.room.util.TableInfo.Column("callToActionLink", "TEXT", false, 0));
        _columnsAnnouncements.put("announcementPriorityVisibility", new androidx.room.util.TableInfo.Column("announcementPriorityVisibility", "INTEGER", false, 0));
        _columnsAnnouncements.put("dismissedAt", new androidx.room.util.TableInfo.Column("dismissedAt", "INTEGER", false, 0));
        _columnsAnnouncements.put("brandAnnouncementAssets", new androidx.room.util.TableInfo.Column("brandAnnouncementAssets", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAnnouncements = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAnnouncements = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAnnouncements = new androidx.room.util.TableInfo("Announcements", _columnsAnnouncements, _foreignKeysAnnouncements, _indicesAnnouncements);
        final androidx.room.util.TableInfo _existingAnnouncements = androidx.room.util.TableInfo.read(_db, "Announcements");
        if (!_infoAnnouncements.equals(_existingAnnouncements)) {
          throw new IllegalStateException("Migration didn't properly handle Announcements(com.norrarex.lib.io.model.yoyo.Announcement).\n"
                  + " Expected:\n" + _infoAnnouncements + "\n"
                  + " Found:\n" + _existingAnnouncements);
        }
        // sourceId is put in last, but the map is keyed by column name, so the order of insertion
        // has no effect on the comparison.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCategories = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsCategories.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsCategories.put("logo", new androidx.room.util.TableInfo.Column("logo", "TEXT", false, 0));
        _columnsCategories.put("sourceId", new androidx.room.util.TableInfo.Column("sourceId", "INTEGER", true, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCategories = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoCategories = new androidx.room.util.TableInfo("Categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final androidx.room.util.TableInfo _existingCategories = androidx.room.util.TableInfo.read(_db, "Categories");
        if (!_infoCategories.equals(_existingCategories)) {
          throw new IllegalStateException("Migration didn't properly handle Categories(com.norrarex.lib.io.model.yoyo.Category).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // The key column is expected with type TEXT here, matching the Tags CREATE statement.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTags = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsTags.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsTags.put("sourceId", new androidx.room.util.TableInfo.Column("sourceId", "TEXT", true, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTags = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTags = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTags = new androidx.room.util.TableInfo("Tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final androidx.room.util.TableInfo _existingTags = androidx.room.util.TableInfo.read(_db, "Tags");
        if (!_infoTags.equals(_existingTags)) {
          throw new IllegalStateException("Migration didn't properly handle Tags(com.norrarex.lib.io.model.yoyo.response.Tag).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        // expiresAt is given notNull false together with key position 1, which mirrors a key
        // column created without NOT NULL. group is the only column required to be non-null.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMemberships = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsMemberships.put("group", new androidx.room.util.TableInfo.Column("group", "TEXT", true, 0));
        _columnsMemberships.put("expiresAt", new androidx.room.util.TableInfo.Column("expiresAt", "INTEGER", false, 1));
        _columnsMemberships.put("extra", new androidx.room.util.TableInfo.Column("extra", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMemberships = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMemberships = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoMemberships = new androidx.room.util.TableInfo("Memberships", _columnsMemberships, _foreignKeysMemberships, _indicesMemberships);
        final androidx.room.util.TableInfo _existingMemberships = androidx.room.util.TableInfo.read(_db, "Memberships");
        if (!_infoMemberships.equals(_existingMemberships)) {
          throw new IllegalStateException("Migration didn't properly handle Memberships(com.norrarex.lib.io.model.yoyo.Membership).\n"
                  + " Expected:\n" + _infoMemberships + "\n"
                  + " Found:\n" + _existingMemberships);
        }
        // Twenty-one columns are listed. A column added to the Discount CREATE statement without a
        // matching entry here, or an entry here with no matching column there, makes validation
        // throw for every migrated file.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDiscount = new HashMap<String, androidx.room.util.TableInfo.Column>(21);
        _columnsDiscount.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDiscount.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsDiscount.put("subtitle", new androidx.room.util.TableInfo.Column("subtitle", "TEXT", false, 0));
        _columnsDiscount.put("retailerId", new androidx.room.util.TableInfo.Column("retailerId", "INTEGER", true, 0));
        _columnsDiscount.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0));
        _columnsDiscount.put("startDate", new androidx.room.util.TableInfo.Column("startDate", "INTEGER", false, 0));
        _columnsDiscount.put("endDate", new androidx.room.util.TableInfo.Column("endDate", "INTEGER", false, 0));
        _columnsDiscount.put("displayOutlets", new androidx.room.util.TableInfo.Column("displayOutlets", "TEXT", false, 0));
        _columnsDiscount.put("secondaryLogoImage", new androidx.room.util.TableInfo.Column("secondaryLogoImage", "TEXT", false, 0));
        _columnsDiscount.put("secondaryAssetUrl", new androidx.room.util.TableInfo.Column("secondaryAssetUrl", "TEXT", false, 0));
        _columnsDiscount.put("primaryColor", new androidx.room.util.TableInfo.Column("primaryColor", "TEXT", false, 0));
        _columnsDiscount.put("campaignId", new androidx.room.util.TableInfo.Column("campaignId", "INTEGER", false, 0));
        _columnsDiscount.put("attributesArray", new androidx.room.util.TableInfo.Column("attributesArray", "TEXT", false, 0));
        _columnsDiscount.put("availableAllOutlets", new androidx.room.util.TableInfo.Column("availableAllOutlets", "INTEGER", true, 0));
        _columnsDiscount.put("brandName", new androidx.room.util.TableInfo.Column("brandName", "TEXT", false, 0));
        _columnsDiscount.put("brandColour", new androidx.room.util.TableInfo.Column("brandColour", "TEXT", false, 0));
        _columnsDiscount.put("brandMessage", new androidx.room.util.TableInfo.Column("brandMessage", "TEXT", false, 0));
        _columnsDiscount.put("brandLogo", new androidx.room.util.TableInfo.Column("brandLogo", "TEXT", false, 0));
        _columnsDiscount.put("dailyStartTime", new androidx.room.util.TableInfo.Column("dailyStartTime", "TEXT", false, 0));
        _columnsDiscount.put("dailyEndTime", new androidx.room.util.TableInfo.Column("dailyEndTime", "TEXT", false, 0));
        _columnsDiscount.put("validWeekdays", new androidx.room.util.TableInfo.Column("validWeekdays", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDiscount = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesDiscount = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoDiscount = new androidx.room.util.TableInfo("Discount", _columnsDiscount, _foreignKeysDiscount, _indicesDiscount);
        final androidx.room.util.TableInfo _existingDiscount = androidx.room.util.TableInfo.read(_db, "Discount");
        if (!_infoDiscount.equals(_existingDiscount)) {
          throw new IllegalStateException("Migration didn't properly handle Discount(com.norrarex.lib.io.model.yoyo.Discount).\n"
                  + " Expected:\n" + _infoDiscount + "\n"
                  + " Found:\n" + _existingDiscount);
        }
        // Twenty-four columns are listed, with true exactly for the six columns that are NOT NULL
        // in the StampCard CREATE statement.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStampCard = new HashMap<String, androidx.room.util.TableInfo.Column>(24);
        _columnsStampCard.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStampCard.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsStampCard.put("subtitle", new androidx.room.util.TableInfo.Column("subtitle", "TEXT", false, 0));
        _columnsStampCard.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0));
        _columnsStampCard.put("details", new androidx.room.util.TableInfo.Column("details", "TEXT", false, 0));
        _columnsStampCard.put("retailerId", new androidx.room.util.TableInfo.Column("retailerId", "INTEGER", true, 0));
        _columnsStampCard.put("count", new androidx.room.util.TableInfo.Column("count", "INTEGER", true, 0));
        _columnsStampCard.put("max", new androidx.room.util.TableInfo.Column("max", "INTEGER", true, 0));
        _columnsStampCard.put("primaryColor", new androidx.room.util.TableInfo.Column("primaryColor", "TEXT", false, 0));
        _columnsStampCard.put("secondaryLogoImage", new androidx.room.util.TableInfo.Column("secondaryLogoImage", "TEXT", false, 0));
        _columnsStampCard.put("displayOutlets", new androidx.room.util.TableInfo.Column("displayOutlets", "TEXT", false, 0));
        _columnsStampCard.put("campaignId", new androidx.room.util.TableInfo.Column("campaignId", "INTEGER", false, 0));
        _columnsStampCard.put("attributes", new androidx.room.util.TableInfo.Column("attributes", "TEXT", false, 0));
        _columnsStampCard.put("availableAllOutlets", new androidx.room.util.TableInfo.Column("availableAllOutlets", "INTEGER", true, 0));
        _columnsStampCard.put("brandName", new androidx.room.util.TableInfo.Column("brandName", "TEXT", false, 0));
        _columnsStampCard.put("brandColour", new androidx.room.util.TableInfo.Column("brandColour", "TEXT", false, 0));
        _columnsStampCard.put("brandMessage", new androidx.room.util.TableInfo.Column("brandMessage", "TEXT", false, 0));
        _columnsStampCard.put("brandLogo", new androidx.room.util.TableInfo.Column("brandLogo", "TEXT", false, 0));
        _columnsStampCard.put("stamps", new androidx.room.util.TableInfo.Column("stamps", "TEXT", false, 0));
        _columnsStampCard.put("backgroundImage", new androidx.room.util.TableInfo.Column("backgroundImage", "TEXT", false, 0));
        _columnsStampCard.put("verticalStampCardDarkText", new androidx.room.util.TableInfo.Column("verticalStampCardDarkText", "INTEGER", true, 0));
        _columnsStampCard.put("verticalTitle", new androidx.room.util.TableInfo.Column("verticalTitle", "TEXT", false, 0));
        _columnsStampCard.put("verticalSubtitle", new androidx.room.util.TableInfo.Column("verticalSubtitle", "TEXT", false, 0));
        _columnsStampCard.put("iconImage", new androidx.room.util.TableInfo.Column("iconImage", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStampCard = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesStampCard = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoStampCard = new androidx.room.util.TableInfo("StampCard", _columnsStampCard, _foreignKeysStampCard, _indicesStampCard);
        final androidx.room.util.TableInfo _existingStampCard = androidx.room.util.TableInfo.read(_db, "StampCard");
        if (!_infoStampCard.equals(_existingStampCard)) {
          throw new IllegalStateException("Migration didn't properly handle StampCard(com.norrarex.lib.io.model.yoyo.StampCard).\n"
                  + " Expected:\n" + _infoStampCard + "\n"
                  + " Found:\n" + _existingStampCard);
        }
        // visible is expected as non-null and isSelected as nullable, matching the two INTEGER
        // columns in the CREATE statement.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsRetailerGroup = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsRetailerGroup.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRetailerGroup.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", false, 0));
        _columnsRetailerGroup.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0));
        _columnsRetailerGroup.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0));
        _columnsRetailerGroup.put("visible", new androidx.room.util.TableInfo.Column("visible", "INTEGER", true, 0));
        _columnsRetailerGroup.put("keywords", new androidx.room.util.TableInfo.Column("keywords", "TEXT", false, 0));
        _columnsRetailerGroup.put("isSelected", new androidx.room.util.TableInfo.Column("isSelected", "INTEGER", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysRetailerGroup = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesRetailerGroup = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoRetailerGroup = new androidx.room.util.TableInfo("RetailerGroup", _columnsRetailerGroup, _foreignKeysRetailerGroup, _indicesRetailerGroup);
        final androidx.room.util.TableInfo _existingRetailerGroup = androidx.room.util.TableInfo.read(_db, "RetailerGroup");
        if (!_infoRetailerGroup.equals(_existingRetailerGroup)) {
          throw new IllegalStateException("Migration didn't properly handle RetailerGroup(com.norrarex.lib.io.model.yoyo.RetailerGroup).\n"
                  + " Expected:\n" + _infoRetailerGroup + "\n"
                  + " Found:\n" + _existingRetailerGroup);
        }
        // The table name compared here must be the literal TABLE_TERMS used in createAllTables.
        // The id column is the only key, at position 1.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTERMTABLE_TERMS = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsTERMTABLE_TERMS.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", true, 0));
        _columnsTERMTABLE_TERMS.put("highlighted", new androidx.room.util.TableInfo.Column("highlighted", "TEXT", true, 0));
        _columnsTERMTABLE_TERMS.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTERMTABLE_TERMS.put("promptMessage", new androidx.room.util.TableInfo.Column("promptMessage", "TEXT", true, 0));
        _columnsTERMTABLE_TERMS.put("retailerName", new androidx.room.util.TableInfo.Column("retailerName", "TEXT", true, 0));
        _columnsTERMTABLE_TERMS.put("state", new androidx.room.util.TableInfo.Column("state", "TEXT", false, 0));
        _columnsTERMTABLE_TERMS.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0));
        _columnsTERMTABLE_TERMS.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTERMTABLE_TERMS = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTERMTABLE_TERMS = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTERMTABLE_TERMS = new androidx.room.util.TableInfo("TABLE_TERMS", _columnsTERMTABLE_TERMS, _foreignKeysTERMTABLE_TERMS, _indicesTERMTABLE_TERMS);
        final androidx.room.util.TableInfo _existingTERMTABLE_TERMS = androidx.room.util.TableInfo.read(_db, "TABLE_TERMS");
        if (!_infoTERMTABLE_TERMS.equals(_existingTERMTABLE_TERMS)) {
          throw new IllegalStateException("Migration didn't properly handle TABLE_TERMS(com.norrarex.lib.io.model.yoyo.Term).\n"
                  + " Expected:\n" + _infoTERMTABLE_TERMS + "\n"
                  + " Found:\n" + _existingTERMTABLE_TERMS);
        }
      }

      // Left empty, so this delegate does nothing once migrations finish.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "c26f1ea99ed652157c54f4d9e5cabe88", "4de246948c6bb3be534234f066aa1329");
    // The helper configuration takes the context and the file name from the Room configuration and
    // installs the delegate-backed callback, so create, upgrade and open events reach the methods
    // above. A null name gives an in-memory database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration chooses the concrete helper. This method only
    // builds and returns it; the file is opened on the first getWritableDatabase or
    // getReadableDatabase call.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist in this schema, so both maps are empty. The ten names
    // must match the table names in createAllTables exactly, because observers are notified by
    // table name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "Articles","Balance","Announcements","Categories","Tags","Memberships","Discount","StampCard","RetailerGroup","TABLE_TERMS");
  }

  // Deletes all rows, then checkpoints the WAL and vacuums outside a transaction
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes, the checkpoint and VACUUM can be slow.
    super.assertNotMainThread();
    // getWritableDatabase opens the file first if it is not open yet.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes share one transaction, so either every table is emptied or, if one
      // statement throws, none of them is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Articles`");
      _db.execSQL("DELETE FROM `Balance`");
      _db.execSQL("DELETE FROM `Announcements`");
      _db.execSQL("DELETE FROM `Categories`");
      _db.execSQL("DELETE FROM `Tags`");
      _db.execSQL("DELETE FROM `Memberships`");
      _db.execSQL("DELETE FROM `Discount`");
      _db.execSQL("DELETE FROM `StampCard`");
      _db.execSQL("DELETE FROM `RetailerGroup`");
      _db.execSQL("DELETE FROM `TABLE_TERMS`");
      // Without this call, endTransaction in the finally block rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back this level. If the caller already had a transaction open, only the
      // nested level ends and the outer transaction stays active.
      super.endTransaction();
      // The checkpoint goes through query and its cursor is closed at once, because only its side
      // effect is needed: it moves write-ahead-log pages into the main file. Being in the finally
      // block, it runs even when a delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to VACUUM inside a transaction, so VACUUM is skipped while an outer
      // transaction is still open. In that case the file keeps its freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. Once the object exists, the unlocked read returns it without
   * taking the lock. Only callers that arrive before it exists contend for the lock on this
   * database object, a lock that every DAO getter shares.
   */
  @Override
  public ArticleDao getArticleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        // The field is checked again under the lock because another thread may have created the
        // object between the first null test and entering the block. Without this second check,
        // two instances could be built.
        if(_articleDao == null) {
          _articleDao = new ArticleDao_Impl(this);
        }
        // The field is returned while the lock is still held, so the caller gets whichever
        // instance was stored first, by this thread or another.
        return _articleDao;
      }
    }
  }

  /**
   * Works like getArticleDao. Because all getters lock on this object, a thread building one DAO
   * briefly blocks threads building any other DAO.
   */
  @Override
  public BalanceDao getBalanceDao() {
    if (_balanceDao != null) {
      return _balanceDao;
    } else {
      synchronized(this) {
        if(_balanceDao == null) {
          _balanceDao = new BalanceDao_Impl(this);
        }
        return _balanceDao;
      }
    }
  }

  @Override
  public AnnouncementDao getAnnouncementDao() {
    if (_announcementDao != null) {
      return _announcementDao;
    } else {
      synchronized(this) {
        if(_announcementDao == null) {
          _announcementDao = new AnnouncementDao_Impl(this);
        }
        return _announcementDao;
      }
    }
  }

  @Override
  public CategoryDao getCategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * The object built here is passed this database and is reused for every later call.
   */
  @Override
  public TagDao getTagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDaoImpl(this);
        }
        return _tagDao;
      }
    }
  }

  /**
   * The first call creates and caches the instance; later calls take the unlocked path.
   */
  @Override
  public MembershipDao getMembershipDao() {
    if (_membershipDao != null) {
      return _membershipDao;
    } else {
      synchronized(this) {
        if(_membershipDao == null) {
          _membershipDao = new RoomMembershipDao(this);
        }
        return _membershipDao;
      }
    }
  }

  @Override
  public DiscountDao getDiscountDao() {
    if (_discountDao != null) {
      return _discountDao;
    } else {
      synchronized(this) {
        if(_discountDao == null) {
          _discountDao = new DiscountDaoImpl(this);
        }
        return _discountDao;
      }
    }
  }

  @Override
  public StampCardDao getStampCardDao() {
    if (_stampCardDao != null) {
      return _stampCardDao;
    } else {
      synchronized(this) {
        if(_stampCardDao == null) {
          _stampCardDao = new StampCardDaoImpl(this);
        }
        return _stampCardDao;
      }
    }
  }

  /**
   * Works like the other getters: null on the first call, so the instance is built under the lock
   * and then kept.
   */
  @Override
  public RetailerGroupDao getRetailerGroupDao() {
    if (_retailerGroupDao != null) {
      return _retailerGroupDao;
    } else {
      synchronized(this) {
        if(_retailerGroupDao == null) {
          _retailerGroupDao = new RoomRetailerGroupDao(this);
        }
        return _retailerGroupDao;
      }
    }
  }

  /**
   * This is the last of the ten getters. Each DAO has its own field, so each is built
   * independently the first time it is requested.
   */
  @Override
  public TermDao getTermDao() {
    if (_termDao != null) {
      return _termDao;
    } else {
      synchronized(this) {
        if(_termDao == null) {
          _termDao = new TermDaoImpl(this);
        }
        return _termDao;
      }
    }
  }
}
