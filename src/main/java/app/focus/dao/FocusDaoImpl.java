/*
 * Stores and reads focus data in four tables of a RoomDatabase: ItemFocusIos rows, the automation
 * rules in ItemAutomationFocus, and the ItemAllowedPeople and ItemApp rows that point at a focus
 * through their nameFocus string. Whole objects are written by EntityInsertionAdapter instances
 * using INSERT OR REPLACE. Targeted updates and deletes use SharedSQLiteStatement instances built
 * once in the constructor, then acquired, bound and released around each call. Reads bind a pooled
 * RoomSQLiteQuery and turn each cursor row back into a model object. Every write runs in its own
 * transaction, and no method changes a focus name in more than one table, so keeping names in step
 * across tables takes one call per table.
 */
package app.focus.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.data.model.ItemAutomationFocus;
import com.zentelin.focus.data.model.ItemFocusIos;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements FocusDao over a single RoomDatabase. Besides the database, the only state an instance
 * keeps is the final adapters and statements created in the constructor. Callers on different
 * threads share those objects, and the acquire and release pairs in each method govern that
 * sharing. Tables are linked by name strings, not by id, so every WHERE clause below matches on
 * text such as nameFocus, packageName or contactId, or on stored numbers such as lastModify and
 * coordinates.
 */
public final class FocusDaoImpl implements FocusDao {
  /**
   * The database that every adapter and statement is tied to. Each write opens and closes its
   * transaction here, and each read runs its cursor query here, so all methods see the same
   * connection handling.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole ItemFocusIos rows. insertFocusIos and insertAllFocusIos are the methods that use
   * it. Its bind order must match the column list in its createQuery text.
   */
  public final EntityInsertionAdapter<ItemFocusIos> __insertionAdapterOfItemFocusIos;

  /**
   * Writes whole ItemAllowedPeople rows. Only insertAllowedPerson uses it.
   */
  public final EntityInsertionAdapter<ItemAllowedPeople> __insertionAdapterOfItemAllowedPeople;

  /**
   * Writes whole ItemAutomationFocus rules, with 24 bound columns. insertFocus and insertFocusList
   * use it.
   */
  public final EntityInsertionAdapter<ItemAutomationFocus> __insertionAdapterOfItemAutomationFocus;

  /**
   * Writes whole ItemApp rows for insertApp and insertApps.
   */
  public final EntityInsertionAdapter<ItemApp> __insertionAdapterOfItemApp;

  /**
   * Deletes ItemFocusIos rows by name. Like every statement field below, it is compiled from its
   * createQuery text when first acquired and reused afterwards. If a second thread acquires while
   * the cached statement is out, the library hands that thread a separate statement, so bindings
   * from two calls never mix.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteFocusIosByName;

  /**
   * Backs updateFocusIos. Its WHERE matches the old name while its SET can write a new one, so
   * this statement also renames an ItemFocusIos row.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateFocusIos;

  /**
   * Backs updateAllowedModeFocusIos, which changes only the modeDalroTix column of the row with
   * the given name.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateAllowedModeFocusIos;

  /**
   * Backs updateFocusIosAutoFlags and sets four flag columns in one statement. The placeholder
   * order in its SQL differs from the method's parameter order.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateFocusIosAutoFlags;

  /**
   * Backs deleteFocusByName. Its SQL deletes from ItemAutomationFocus by nameFocus and leaves the
   * ItemFocusIos table unchanged.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteFocusByName;

  /**
   * Backs deleteFocusByLastModify. The stored lastModify value, together with nameFocus, picks out
   * the single rule to remove.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteFocusByLastModify;

  /**
   * Backs deleteFocusByPackageAndName and removes rules whose packageName and nameFocus both
   * match.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteFocusByPackageAndName;

  /**
   * Backs deleteFocusByPackage and removes rules for a package across every focus.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteFocusByPackage;

  /**
   * Backs updateStartFocusByName and rewrites the timers, lastModify and isStart of rules matched
   * by nameFocus and packageName.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateStartFocusByName;

  /**
   * Backs updateStartFocusByLocation, the same four-column rewrite as the previous statement but
   * matched by nameLocation instead of packageName.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateStartFocusByLocation;

  /**
   * Backs updateStartFocusByLastModify, the same rewrite again, with the old lastModify value as
   * the match key.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateStartFocusByLastModify;

  /**
   * Backs updateStartFocusByTimeEvent and replaces the time window, the weekday flags, the timers
   * and lastModify of a rule found by its old lastModify.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateStartFocusByTimeEvent;

  /**
   * Backs updateStartFocusByLocationEvent and moves a rule from one named location to another,
   * with new coordinates.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateStartFocusByLocationEvent;

  /**
   * Backs updateTimeByHours and sets timers on rules whose stored start and end hour and minute
   * all match.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateStartFocusByTimeWindowStatement;

  /**
   * Backs updateStartFocusByAppOpenEvent and points a rule at a different package and app name.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateStartFocusByAppOpenEvent;

  /**
   * Backs renameFocus. It changes nameFocus in ItemAutomationFocus only.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateFocusName;

  /**
   * Backs updateTimeByLocation and sets timers on rules that match nameFocus and both coordinates
   * exactly.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateFocusScheduleInterval;

  /**
   * Backs deleteAllowedPeopleByFocus.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllowedPeopleByFocus;

  /**
   * Backs deleteAllowedPersonByContact, which removes a contact's rows under every focus at once.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllowedPeopleByContact;

  /**
   * Backs updateAllowedPersonDetails and rewrites the name, phone and image for every row of one
   * contactId.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateAllowedPeopleInfo;

  /**
   * Backs updateAllowedPersonFocusName and moves one contact's row from an old focus name to a new
   * one.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateAllowedPeopleFocusName;

  /**
   * Backs updateAppFocusName and moves one package's ItemApp row from an old focus name to a new
   * one.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateAppFocusName;

  /**
   * Backs deleteAppByFocus.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAppByFocus;

  /**
   * Backs deleteAppByPackage, which removes a package's ItemApp rows under every focus.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAppByPackage;

  /**
   * Builds each adapter and statement against __db. No SQL runs here, because each query text is
   * compiled only when its adapter or statement is first acquired. A typing error inside one of
   * these SQL strings therefore shows up on the first call that uses it, not at construction.
   */
  public FocusDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemFocusIos = new EntityInsertionAdapter<ItemFocusIos>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with this one on a unique or primary key is deleted
        // and the new values are written in its place. nullif(?, 0) sends an id of 0 as NULL, so a
        // fresh object with id 0 gets a key from the table. Any nonzero id is written as given.
        // For example, id 0 becomes NULL, while id 7 stays 7 and replaces a stored row whose key
        // is 7.
        return "INSERT OR REPLACE INTO `ItemFocusIos` (`name`,`imageLink`,`colorFrame`,`modeDalroTix`,`isStartAutoTime`,`isStartAutoLocation`,`isStartAutoAppOpen`,`isDefault`,`isStartCurrent`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ItemFocusIos value) {
        // Placeholder numbers follow the column list in createQuery from 1 to 10. Nullable text
        // fields get SQL NULL through bindNull, because the binding API takes no null string.
        // Adding or moving a column means renumbering every later index here and in the readers.
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getImageLink() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getImageLink());
        }
        if (value.getColorFrame() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getColorFrame());
        }
        // modeDalroTix is stored as the int it holds. No range is checked here.
        statement.bindLong(4, value.getModeDalroTix());
        // Each boolean is stored as 1 or 0. The readers turn any nonzero value back into true, so
        // true becomes 1 on the way in and comes back as true.
        final int _tmp = value.isStartAutoTime() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = value.isStartAutoLocation() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = value.isStartAutoAppOpen() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final int _tmp_3 = value.isDefault() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
        final int _tmp_4 = value.isStartCurrent() ? 1 : 0;
        statement.bindLong(9, _tmp_4);
        // The id goes into slot 10, the nullif placeholder. It must stay last to match the VALUES
        // list.
        statement.bindLong(10, value.getId());
      }
    };
    this.__insertionAdapterOfItemAllowedPeople = new EntityInsertionAdapter<ItemAllowedPeople>(__db) {
      @Override
      public String createQuery() {
        // The same OR REPLACE and nullif id handling as ItemFocusIos. nameFocus, in column 6, is
        // the text that links a contact row to a focus, and the focus-name updates and deletes
        // below match on it.
        return "INSERT OR REPLACE INTO `ItemAllowedPeople` (`contactId`,`name`,`phone`,`image`,`isStart`,`nameFocus`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ItemAllowedPeople value) {
        // Every text column of ItemAllowedPeople can be NULL. Each is checked and bound with
        // bindNull when absent, and isStart and id are the only primitives.
        if (value.getContactId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getContactId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPhone());
        }
        if (value.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getImage());
        }
        // isStart is stored as 1 or 0, matching the isStart filter used elsewhere on the other
        // tables.
        final int _tmp = value.isStart() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (value.getNameFocus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getNameFocus());
        }
        // The id goes to slot 7, where nullif turns 0 into NULL.
        statement.bindLong(7, value.getId());
      }
    };
    this.__insertionAdapterOfItemAutomationFocus = new EntityInsertionAdapter<ItemAutomationFocus>(__db) {
      @Override
      public String createQuery() {
        // One rule row holds every kind of trigger at once: a time window with weekday flags, a
        // named location with coordinates, and a package with app name. typeEvent records which
        // kind it is, and the readers filter on it. Twenty-four placeholders follow the column
        // order listed, with id last under nullif.
        return "INSERT OR REPLACE INTO `ItemAutomationFocus` (`nameFocus`,`isStart`,`isStartFocus`,`hourStart`,`minuteStart`,`hourEnd`,`minuteEnd`,`monDay`,`tueDay`,`wedDay`,`thuDay`,`friDay`,`satDay`,`sunDay`,`nameLocation`,`latitude`,`longitude`,`packageName`,`nameApp`,`typeEvent`,`lastModify`,`timeRepeat`,`timeBreak`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ItemAutomationFocus value) {
        if (value.getNameFocus() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getNameFocus());
        }
        // isStart and isStartFocus are two separate flags, each stored as 1 or 0.
        final int _tmp = value.isStart() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = value.isStartFocus() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        // Hours and minutes are bound as the ints they hold, with no range check.
        // updateTimeByHours later matches them by exact equality, so the same numbers must be
        // passed there. For example, a window 9:30 to 17:00 is stored as 9, 30, 17 and 0.
        statement.bindLong(4, value.getHourStart());
        statement.bindLong(5, value.getMinuteStart());
        statement.bindLong(6, value.getHourEnd());
        statement.bindLong(7, value.getMinuteEnd());
        // Seven weekday flags go to slots 8 to 14 in Monday-to-Sunday order, each as 1 or 0.
        final int _tmp_2 = value.getMonDay() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final int _tmp_3 = value.getTueDay() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        final int _tmp_4 = value.getWedDay() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
        final int _tmp_5 = value.getThuDay() ? 1 : 0;
        statement.bindLong(11, _tmp_5);
        final int _tmp_6 = value.getFriDay() ? 1 : 0;
        statement.bindLong(12, _tmp_6);
        final int _tmp_7 = value.getSatDay() ? 1 : 0;
        statement.bindLong(13, _tmp_7);
        final int _tmp_8 = value.getSunDay() ? 1 : 0;
        statement.bindLong(14, _tmp_8);
        // nameLocation may be NULL. Rows stored that way can never match the nameLocation=?
        // filters below, because NULL compares equal to nothing in SQL.
        if (value.getNameLocation() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getNameLocation());
        }
        // Coordinates are written as doubles. updateTimeByLocation compares them with =, so a
        // later match needs the very same double values, such as 10.5 and not 10.50001.
        statement.bindDouble(16, value.getLatitude());
        statement.bindDouble(17, value.getLongitude());
        if (value.getPackageName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getPackageName());
        }
        if (value.getNameApp() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getNameApp());
        }
        // typeEvent is the text the readers filter on. A rule saved with NULL here is returned
        // only by readers that don't filter on typeEvent.
        if (value.getTypeEvent() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getTypeEvent());
        }
        // lastModify, timeRepeat and timeBreak are longs. lastModify also serves as a match key in
        // the delete and update statements that use it.
        statement.bindLong(21, value.getLastModify());
        statement.bindLong(22, value.getTimeRepeat());
        statement.bindLong(23, value.getTimeBreak());
        statement.bindLong(24, value.getId());
      }
    };
    this.__insertionAdapterOfItemApp = new EntityInsertionAdapter<ItemApp>(__db) {
      @Override
      public String createQuery() {
        // ItemApp rows link a package, packageApp, to a focus through nameFocus. They use the same
        // OR REPLACE and nullif id handling as the other tables.
        return "INSERT OR REPLACE INTO `ItemApp` (`name`,`packageApp`,`isStart`,`nameFocus`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ItemApp value) {
        // Name, package and focus name may each be NULL and are bound with bindNull then. isStart
        // is stored as 1 or 0.
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getPackageApp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPackageApp());
        }
        final int _tmp = value.isStart() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (value.getNameFocus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getNameFocus());
        }
        statement.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteFocusIosByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every ItemFocusIos row with this exact name. Rows in the other tables that carry
        // the same nameFocus are left in place.
        final String _query = "DELETE FROM ItemFocusIos where name=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFocusIos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new name and the fourth is the current one. Passing the
        // same value in both changes only imageLink and colorFrame.
        final String _query = "UPDATE ItemFocusIos SET name=?,imageLink=?,colorFrame=? WHERE name=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllowedModeFocusIos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only modeDalroTix. No other column of the matched row is touched.
        final String _query = "UPDATE  ItemFocusIos SET modeDalroTix=? where name=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  ItemFocusIos SET isStartAutoTime=? where name=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  ItemFocusIos SET isStartAutoAppOpen=?  where name=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  ItemFocusIos SET isStartAutoAppOpen=?,isStartCurrent=?  where name=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFocusIosAutoFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run app-open, current, location, time, then name. The method binds in this
        // order, not in its parameter order.
        final String _query = "UPDATE  ItemFocusIos SET isStartAutoAppOpen=? , isStartCurrent=? , isStartAutoLocation=? , isStartAutoTime=? where name=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFocusByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every rule of the focus, whatever its typeEvent.
        final String _query = "DELETE FROM ItemAutomationFocus where nameFocus=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFocusByLastModify = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A rule is removed only when both the lastModify value and nameFocus match, so an
        // out-of-date lastModify deletes nothing.
        final String _query = "DELETE FROM ItemAutomationFocus where lastModify=? and nameFocus=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ItemAutomationFocus where nameLocation=? and nameFocus=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFocusByPackageAndName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both the package and the focus must match, so other focuses keep their rules for that
        // package.
        final String _query = "DELETE FROM ItemAutomationFocus where packageName=? and nameFocus=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFocusByPackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The package alone decides, so rules for it under every focus are removed.
        final String _query = "DELETE FROM ItemAutomationFocus where packageName=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStartFocusByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET order is timeBreak then timeRepeat. The method binds in that order, which is the
        // reverse of the location and lastModify variants.
        final String _query = "UPDATE  ItemAutomationFocus SET timeBreak=?,timeRepeat=?, lastModify=?,isStart=?  where nameFocus=? and packageName=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStartFocusByLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET order here is timeRepeat then timeBreak. The match is on nameFocus and
        // nameLocation.
        final String _query = "UPDATE  ItemAutomationFocus SET  timeRepeat=?,  timeBreak=?, lastModify=?, isStart=?  where nameFocus=? and nameLocation=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStartFocusByLastModify = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // lastModify appears twice: as the new value being set and as the old value being matched.
        // The binding in updateStartFocusByLastModify keeps the two apart.
        final String _query = "UPDATE  ItemAutomationFocus SET timeRepeat=?, timeBreak=?, lastModify=?, isStart=? where nameFocus=? and lastModify=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStartFocusByTimeEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders. The first fourteen are new values, ending with the new lastModify,
        // and the last two are the focus name and the old lastModify that pick the row. isStart is
        // not changed.
        final String _query = "UPDATE  ItemAutomationFocus SET timeBreak=?,timeRepeat=?,hourStart=? , minuteStart=? ,hourEnd=? , minuteEnd=? ,monDay=?,tueDay=?,wedDay=?,thuDay=?,friDay=?,satDay=?,sunDay=?,lastModify=? where nameFocus=? and lastModify=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStartFocusByLocationEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matching on the old nameLocation while setting the new one moves the rule. Rules stored
        // with NULL nameLocation cannot match.
        final String _query = "UPDATE  ItemAutomationFocus SET nameLocation=? ,latitude=?,longitude=?,lastModify=?  where nameFocus=? and nameLocation=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStartFocusByTimeWindowStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All four window numbers must equal the stored ones exactly. Note the WHERE order
        // hourStart, hourEnd, minuteStart, minuteEnd, which the method follows.
        final String _query = "UPDATE  ItemAutomationFocus SET timeRepeat=?,timeBreak=?   where nameFocus=? and hourStart=? and hourEnd=? and minuteStart=? and minuteEnd=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStartFocusByAppOpenEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matching on the old packageName while setting the new one repoints the rule to another
        // app and refreshes its lastModify.
        final String _query = "UPDATE  ItemAutomationFocus SET packageName=? , nameApp=?,lastModify=? where nameFocus=? and packageName=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  ItemAutomationFocus SET timeRepeat=?,timeBreak=?  where nameFocus=? and packageName=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  ItemAutomationFocus SET lastModify=?  where nameFocus=? and packageName=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFocusName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Renames the focus in ItemAutomationFocus only. ItemFocusIos, ItemAllowedPeople and
        // ItemApp rows keep the old name unless their own update methods are also called.
        final String _query = "UPDATE  ItemAutomationFocus SET nameFocus=?  where nameFocus=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  ItemAutomationFocus SET lastModify=?  where nameFocus=? and hourStart=? and hourEnd=? and minuteStart=? and minuteEnd=? ";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  ItemAutomationFocus SET lastModify=?  where nameFocus=? and latitude=? and longitude=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFocusScheduleInterval = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Latitude and longitude are compared by exact double equality, so only rules saved with
        // the same coordinate values are updated.
        final String _query = "UPDATE  ItemAutomationFocus SET timeRepeat=?,timeBreak=?  where nameFocus=? and latitude=? and longitude=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllowedPeopleByFocus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all contacts linked to the focus name.
        final String _query = "DELETE FROM ItemAllowedPeople where nameFocus=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllowedPeopleByContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the contact's rows under every focus, because nameFocus is not in the WHERE.
        final String _query = "DELETE FROM ItemAllowedPeople where contactId=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  ItemAllowedPeople SET  isStart=? where contactId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllowedPeopleInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Refreshes contact details across every focus the contact belongs to.
        final String _query = "UPDATE  ItemAllowedPeople SET name=?, phone=?, image=? where contactId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllowedPeopleFocusName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The contact row moves only if it is currently under nameFocusOld. Rows of the same
        // contact under other focuses stay put.
        final String _query = "UPDATE  ItemAllowedPeople SET nameFocus=? where contactId=? and nameFocus=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAppFocusName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same pattern for apps: one package's row under the old focus name moves to the new
        // name.
        final String _query = "UPDATE  ItemApp SET nameFocus=? where packageApp=? and nameFocus=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAppByFocus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every ItemApp row linked to the focus.
        final String _query = "DELETE FROM ItemApp where nameFocus=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAppByPackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the package's rows under every focus.
        final String _query = "DELETE FROM ItemApp where  packageApp=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one ItemFocusIos inside a transaction and returns the row id the insert produced. With
   * an id of 0 this is the new key chosen by the table, which a caller can store back on the
   * object, since nothing here updates the object's id.
   */
  @Override
  public long insertFocusIos(final ItemFocusIos itemFocusIos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfItemFocusIos.insertAndReturnId(itemFocusIos);
      // Marking the transaction successful comes after the insert, so an exception skips it.
      // endTransaction in the finally block then rolls back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written inside one transaction, so a failure partway through rolls back
   * every row of the call. An empty list writes nothing and commits an empty transaction.
   */
  @Override
  public void insertAllFocusIos(final List<ItemFocusIos> itemFocusIos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemFocusIos.insert(itemFocusIos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A single contact row, written with OR REPLACE in its own transaction. No row id is returned.
   */
  @Override
  public void insertAllowedPerson(final ItemAllowedPeople itemAllowedPeople) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemAllowedPeople.insert(itemAllowedPeople);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one rule in its own transaction. The caller does not get the assigned id back.
   */
  @Override
  public void insertFocus(final ItemAutomationFocus automationFocus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemAutomationFocus.insert(automationFocus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rules in the list commit together or not at all.
   */
  @Override
  public void insertFocusList(final List<ItemAutomationFocus> automationFocusList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemAutomationFocus.insert(automationFocusList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one app row in its own transaction.
   */
  @Override
  public void insertApp(final ItemApp itemApp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemApp.insert(itemApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list shares one transaction, so a failing row rolls back the rows before it.
   */
  @Override
  public void insertApps(final List<ItemApp> app) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemApp.insert(app);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each targeted write follows the same steps: check the calling context, acquire the shared
   * statement, bind every placeholder, and run it between beginTransaction and endTransaction. The
   * statement is released in the finally block. The row count from executeUpdateDelete is
   * discarded, so a name that matches nothing passes silently.
   */
  @Override
  public void deleteFocusIosByName(final String nameFocusIos) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFocusIosByName.acquire();
    int _argIndex = 1;
    // Bound with bindString without a null branch, so the name is expected to be non-null.
    // updateFocusIosAutoFlags, by contrast, checks for null before binding.
    _stmt.bindString(_argIndex, nameFocusIos);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction in the same finally block. The statement goes back
      // even when the update throws, and the next caller can then reuse it.
      __preparedStmtOfDeleteFocusIosByName.release(_stmt);
    }
  }

  /**
   * name is the new value and nameRoot the one searched for. For example, name "Work", link L, hex
   * H and nameRoot "Job" turn the row named "Job" into "Work" with image L and color H. If no row
   * is named "Job", nothing changes.
   */
  @Override
  public void updateFocusIos(final String name, final String link, final String hex,
      final String nameRoot) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFocusIos.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, name);
    _argIndex = 2;
    _stmt.bindString(_argIndex, link);
    _argIndex = 3;
    _stmt.bindString(_argIndex, hex);
    _argIndex = 4;
    _stmt.bindString(_argIndex, nameRoot);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFocusIos.release(_stmt);
    }
  }

  /**
   * idMode goes into modeDalroTix for the row whose name matches. Any int is accepted, because the
   * statement has no range check.
   */
  @Override
  public void updateAllowedModeFocusIos(final int idMode, final String nameFocus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllowedModeFocusIos.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, idMode);
    _argIndex = 2;
    _stmt.bindString(_argIndex, nameFocus);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllowedModeFocusIos.release(_stmt);
    }
  }

  /**
   * Booleans arrive in one order and are bound in the order of the SQL. isStartAutoAppOpen goes to
   * slot 1, isStartCurrent to 2, isStartAutoLocation to 3 and isStartAutoTime to 4, with the name
   * in slot 5. Swapping two slots would silently store each flag in the other's column.
   */
  @Override
  public void updateFocusIosAutoFlags(final boolean isStartAutoTime, final String nameFocus,
      final boolean isStartCurrent, final boolean isStartAutoLocation,
      final boolean isStartAutoAppOpen) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFocusIosAutoFlags.acquire();
    int _argIndex = 1;
    final int _tmp = isStartAutoAppOpen ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = isStartCurrent ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2 = isStartAutoLocation ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    final int _tmp_3 = isStartAutoTime ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_3);
    _argIndex = 5;
    // A null nameFocus is bound as NULL. Since name=NULL is never true in SQL, the call then
    // updates no row rather than throwing.
    if (nameFocus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nameFocus);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFocusIosAutoFlags.release(_stmt);
    }
  }

  /**
   * Deletes automation rules only. The matching ItemFocusIos row is removed separately by
   * deleteFocusIosByName.
   */
  @Override
  public void deleteFocusByName(final String nameFocus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFocusByName.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, nameFocus);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFocusByName.release(_stmt);
    }
  }

  /**
   * lastModify works as the identity of one rule here. For example, a rule stored with lastModify
   * 500 under "Work" is deleted by (500, "Work"), but not by (501, "Work").
   */
  @Override
  public void deleteFocusByLastModify(final long lastModify, final String nameFocus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFocusByLastModify.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastModify);
    _argIndex = 2;
    _stmt.bindString(_argIndex, nameFocus);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFocusByLastModify.release(_stmt);
    }
  }

  /**
   * Both strings are bound without null checks, so both are expected to be non-null.
   */
  @Override
  public void deleteFocusByPackageAndName(final String packageName, final String nameFocus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFocusByPackageAndName.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, packageName);
    _argIndex = 2;
    _stmt.bindString(_argIndex, nameFocus);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFocusByPackageAndName.release(_stmt);
    }
  }

  /**
   * Clears the package's rules under every focus, so any automation tied to that package goes away
   * in one call.
   */
  @Override
  public void deleteFocusByPackage(final String packageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFocusByPackage.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, packageName);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFocusByPackage.release(_stmt);
    }
  }

  /**
   * Removes ItemApp rows only. Rules in ItemAutomationFocus for the package go through
   * deleteFocusByPackage.
   */
  @Override
  public void deleteAppByPackage(final String packageApp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppByPackage.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, packageApp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAppByPackage.release(_stmt);
    }
  }

  /**
   * Parameters reach the SQL in a different order: timeBreak to slot 1, timeRepeatValue to 2,
   * currentTime to 3 as the new lastModify, isStart to 4 as 1 or 0, then nameFocus and appOpen,
   * which is matched against packageName. For example, (true, "Work", "app.x", 900, 60, 5) sets
   * timeBreak 5, timeRepeat 60, lastModify 900 and isStart 1 on the rules of "Work" for package
   * "app.x".
   */
  @Override
  public void updateStartFocusByName(final boolean isStart, final String nameFocus,
      final String appOpen, final long currentTime, final long timeRepeatValue,
      final long timeBreak) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStartFocusByName.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeBreak);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timeRepeatValue);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, currentTime);
    _argIndex = 4;
    final int _tmp = isStart ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _stmt.bindString(_argIndex, nameFocus);
    _argIndex = 6;
    _stmt.bindString(_argIndex, appOpen);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStartFocusByName.release(_stmt);
    }
  }

  /**
   * Same effect as updateStartFocusByName, but matched on nameLocation. The timer slots are
   * swapped relative to it: timeRepeatValue binds first and timeBreak second, following this
   * statement's SET order.
   */
  @Override
  public void updateStartFocusByLocation(final boolean isStart, final String nameFocus,
      final String nameLocation, final long currentTime, final long timeRepeatValue,
      final long timeBreak) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStartFocusByLocation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeRepeatValue);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timeBreak);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, currentTime);
    _argIndex = 4;
    final int _tmp = isStart ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _stmt.bindString(_argIndex, nameFocus);
    _argIndex = 6;
    _stmt.bindString(_argIndex, nameLocation);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStartFocusByLocation.release(_stmt);
    }
  }

  /**
   * lastModify is the old value used to find the row, and currentTime is the new value written.
   * For example, a rule with lastModify 500, updated with currentTime 900 and lastModify 500, now
   * holds 900. A second call that still passes 500 then matches nothing.
   */
  @Override
  public void updateStartFocusByLastModify(final boolean isStart, final String nameFocus,
      final long currentTime, final long timeRepeatValue, final long timeBreak,
      final long lastModify) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStartFocusByLastModify.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeRepeatValue);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timeBreak);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, currentTime);
    _argIndex = 4;
    final int _tmp = isStart ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _stmt.bindString(_argIndex, nameFocus);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, lastModify);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStartFocusByLastModify.release(_stmt);
    }
  }

  /**
   * Fourteen new values are bound first: timeBreak, timeRepeatValue, the four window numbers,
   * seven weekday flags as 1 or 0, and currentTime as the new lastModify. Then come nameFocus and
   * the old lastModify that select the row. Because lastModify changes, the caller must use
   * currentTime as the key for any later call on the same rule.
   */
  @Override
  public void updateStartFocusByTimeEvent(final String nameFocus, final int hourStart,
      final int minuteStart, final int hourEnd, final int minuteEnd, final boolean isMonDay,
      final boolean isTueDay, final boolean isWedDay, final boolean isThuDay,
      final boolean isFriDay, final boolean isSatDay, final boolean isSunDay,
      final long currentTime, final long lastModify, final long timeBreak,
      final long timeRepeatValue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStartFocusByTimeEvent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeBreak);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timeRepeatValue);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, hourStart);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, minuteStart);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, hourEnd);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, minuteEnd);
    _argIndex = 7;
    final int _tmp = isMonDay ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 8;
    final int _tmp_1 = isTueDay ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 9;
    final int _tmp_2 = isWedDay ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_2);
    _argIndex = 10;
    final int _tmp_3 = isThuDay ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_3);
    _argIndex = 11;
    final int _tmp_4 = isFriDay ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_4);
    _argIndex = 12;
    final int _tmp_5 = isSatDay ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_5);
    _argIndex = 13;
    final int _tmp_6 = isSunDay ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_6);
    _argIndex = 14;
    _stmt.bindLong(_argIndex, currentTime);
    _argIndex = 15;
    _stmt.bindString(_argIndex, nameFocus);
    _argIndex = 16;
    _stmt.bindLong(_argIndex, lastModify);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStartFocusByTimeEvent.release(_stmt);
    }
  }

  /**
   * Moves a location rule: the rule stored at oldLocation gets nameLocation, latitude, longitude
   * and lastModify set to the new values. Passing the same name for nameLocation and oldLocation
   * just refreshes the coordinates and time.
   */
  @Override
  public void updateStartFocusByLocationEvent(final String nameFocus, final String nameLocation,
      final double latitude, final double longitude, final String oldLocation,
      final long currentTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStartFocusByLocationEvent.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, nameLocation);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, latitude);
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, longitude);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, currentTime);
    _argIndex = 5;
    _stmt.bindString(_argIndex, nameFocus);
    _argIndex = 6;
    _stmt.bindString(_argIndex, oldLocation);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStartFocusByLocationEvent.release(_stmt);
    }
  }

  /**
   * oldPackageName finds the rule and packageName replaces it, along with nameApp and lastModify.
   * All strings are bound without null checks, so all must be non-null.
   */
  @Override
  public void updateStartFocusByAppOpenEvent(final String nameFocus, final String packageName,
      final String nameApp, final long currentTime, final String oldPackageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStartFocusByAppOpenEvent.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, packageName);
    _argIndex = 2;
    _stmt.bindString(_argIndex, nameApp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, currentTime);
    _argIndex = 4;
    _stmt.bindString(_argIndex, nameFocus);
    _argIndex = 5;
    _stmt.bindString(_argIndex, oldPackageName);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStartFocusByAppOpenEvent.release(_stmt);
    }
  }

  /**
   * Only rules in ItemAutomationFocus are renamed. For a full rename, updateFocusIos,
   * updateAllowedPersonFocusName and updateAppFocusName handle the other tables.
   */
  @Override
  public void renameFocus(final String nameFocusNew, final String nameFocusOld) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFocusName.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, nameFocusNew);
    _argIndex = 2;
    _stmt.bindString(_argIndex, nameFocusOld);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFocusName.release(_stmt);
    }
  }

  /**
   * Parameters are bound as timeRepeat, timeBreak, nameFocus, latitude, longitude. The rule is
   * found by exact double equality on both coordinates, so values rounded differently from the
   * stored ones update nothing.
   */
  @Override
  public void updateTimeByLocation(final String nameFocus, final long timeRepeat,
      final long timeBreak, final double latitude, final double longitude) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFocusScheduleInterval.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeRepeat);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timeBreak);
    _argIndex = 3;
    _stmt.bindString(_argIndex, nameFocus);
    _argIndex = 4;
    _stmt.bindDouble(_argIndex, latitude);
    _argIndex = 5;
    _stmt.bindDouble(_argIndex, longitude);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFocusScheduleInterval.release(_stmt);
    }
  }

  /**
   * The binding order is timeRepeat, timeBreak, nameFocus, then hourStart, hourEnd, minuteStart
   * and minuteEnd, to follow the WHERE clause, not the parameter list. For example, a 9:30 to
   * 17:00 window binds 9 to slot 4, 17 to slot 5, 30 to slot 6 and 0 to slot 7.
   */
  @Override
  public void updateTimeByHours(final String nameFocus, final int hourStart, final int minuteStart,
      final int hourEnd, final int minuteEnd, final long timeRepeat, final long timeBreak) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStartFocusByTimeWindowStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeRepeat);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timeBreak);
    _argIndex = 3;
    _stmt.bindString(_argIndex, nameFocus);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, hourStart);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, hourEnd);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, minuteStart);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, minuteEnd);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStartFocusByTimeWindowStatement.release(_stmt);
    }
  }

  /**
   * Deletes every contact link for the focus, used when a focus loses all its allowed people at
   * once.
   */
  @Override
  public void deleteAllowedPeopleByFocus(final String nameFocus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllowedPeopleByFocus.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, nameFocus);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllowedPeopleByFocus.release(_stmt);
    }
  }

  /**
   * contactId alone decides, so the contact disappears from every focus it was linked to.
   */
  @Override
  public void deleteAllowedPersonByContact(final String contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllowedPeopleByContact.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, contactId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllowedPeopleByContact.release(_stmt);
    }
  }

  /**
   * contactId comes first in the parameters but last in the binding, because it sits in the WHERE
   * clause after the three SET values.
   */
  @Override
  public void updateAllowedPersonDetails(final String contactId, final String name,
      final String phone, final String image) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllowedPeopleInfo.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, name);
    _argIndex = 2;
    _stmt.bindString(_argIndex, phone);
    _argIndex = 3;
    _stmt.bindString(_argIndex, image);
    _argIndex = 4;
    _stmt.bindString(_argIndex, contactId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllowedPeopleInfo.release(_stmt);
    }
  }

  /**
   * nameFocusNew goes to slot 1, contactId to 2 and nameFocusOld to 3.
   */
  @Override
  public void updateAllowedPersonFocusName(final String contactId, final String nameFocusNew,
      final String nameFocusOld) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllowedPeopleFocusName.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, nameFocusNew);
    _argIndex = 2;
    // A null contactId is bound as NULL, and contactId=NULL never matches, so such a call changes
    // no row.
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    _argIndex = 3;
    _stmt.bindString(_argIndex, nameFocusOld);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllowedPeopleFocusName.release(_stmt);
    }
  }

  /**
   * nameFocusNew goes to slot 1, packageName to 2 and nameFocusOld to 3.
   */
  @Override
  public void updateAppFocusName(final String packageName, final String nameFocusNew,
      final String nameFocusOld) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppFocusName.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, nameFocusNew);
    _argIndex = 2;
    // A null packageName becomes NULL and matches no row, so the call does nothing instead of
    // throwing.
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    _argIndex = 3;
    _stmt.bindString(_argIndex, nameFocusOld);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAppFocusName.release(_stmt);
    }
  }

  /**
   * Deletes the app links of one focus.
   */
  @Override
  public void deleteAppByFocus(final String nameFocus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppByFocus.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, nameFocus);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAppByFocus.release(_stmt);
    }
  }

  /**
   * Reads every ItemFocusIos row with no WHERE and no ORDER BY, so the list order is whatever the
   * database returns. Like the other readers, it runs outside any transaction, looks up column
   * indexes once, converts each row, and closes the cursor and releases the query in the finally
   * block.
   */
  @Override
  public List<ItemFocusIos> getFocusIos() {
    final String _sql = "SELECT * FROM ItemFocusIos ";
    // A query object with zero arguments is taken from the library's pool. It must be released
    // after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, before the loop. getColumnIndexOrThrow throws if
      // a column is missing, so a schema that drops one of these columns fails here, not with
      // wrong data.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
      final int _cursorIndexOfColorFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFrame");
      final int _cursorIndexOfModeDalroTix = CursorUtil.getColumnIndexOrThrow(_cursor, "modeDalroTix");
      final int _cursorIndexOfIsStartAutoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartAutoTime");
      final int _cursorIndexOfIsStartAutoLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartAutoLocation");
      final int _cursorIndexOfIsStartAutoAppOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartAutoAppOpen");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfIsStartCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartCurrent");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized from the row count up front. An empty table gives an empty list, never
      // null.
      final List<ItemFocusIos> _result = new ArrayList<ItemFocusIos>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemFocusIos _item;
        final String _tmpName;
        // A NULL text column becomes a Java null, so callers must expect null names, links and
        // colors.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImageLink;
        if (_cursor.isNull(_cursorIndexOfImageLink)) {
          _tmpImageLink = null;
        } else {
          _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
        }
        final String _tmpColorFrame;
        if (_cursor.isNull(_cursorIndexOfColorFrame)) {
          _tmpColorFrame = null;
        } else {
          _tmpColorFrame = _cursor.getString(_cursorIndexOfColorFrame);
        }
        final int _tmpModeDalroTix;
        _tmpModeDalroTix = _cursor.getInt(_cursorIndexOfModeDalroTix);
        final boolean _tmpIsStartAutoTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStartAutoTime);
        // Any nonzero stored value reads as true, so 1 becomes true and 0 becomes false.
        _tmpIsStartAutoTime = _tmp != 0;
        final boolean _tmpIsStartAutoLocation;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStartAutoLocation);
        _tmpIsStartAutoLocation = _tmp_1 != 0;
        final boolean _tmpIsStartAutoAppOpen;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStartAutoAppOpen);
        _tmpIsStartAutoAppOpen = _tmp_2 != 0;
        final boolean _tmpIsDefault;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_3 != 0;
        final boolean _tmpIsStartCurrent;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsStartCurrent);
        _tmpIsStartCurrent = _tmp_4 != 0;
        // The constructor takes every column except id, and the argument order must match the
        // constructor's parameter order exactly. Because most arguments are booleans, a swap would
        // still compile.
        _item = new ItemFocusIos(_tmpName,_tmpImageLink,_tmpColorFrame,_tmpModeDalroTix,_tmpIsStartAutoTime,_tmpIsStartAutoLocation,_tmpIsStartAutoAppOpen,_tmpIsDefault,_tmpIsStartCurrent);
        // id is set after construction, read as an int from the cursor.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when a conversion throws, so
      // neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the contacts linked to one focus name. The name is bound without a null check and is
   * expected to be non-null. An unknown name gives an empty list.
   */
  @Override
  public List<ItemAllowedPeople> getAllowedPeopleByFocus(final String nameFocus) {
    final String _sql = "SELECT * FROM ItemAllowedPeople where nameFocus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, nameFocus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isStart");
      final int _cursorIndexOfNameFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFocus");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // One ItemAllowedPeople is built per matching row, with id applied afterwards.
      final List<ItemAllowedPeople> _result = new ArrayList<ItemAllowedPeople>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemAllowedPeople _item;
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final boolean _tmpIsStart;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStart);
        // isStart reads back as true for any nonzero stored value.
        _tmpIsStart = _tmp != 0;
        final String _tmpNameFocus;
        if (_cursor.isNull(_cursorIndexOfNameFocus)) {
          _tmpNameFocus = null;
        } else {
          _tmpNameFocus = _cursor.getString(_cursorIndexOfNameFocus);
        }
        _item = new ItemAllowedPeople(_tmpContactId,_tmpName,_tmpPhone,_tmpImage,_tmpIsStart,_tmpNameFocus);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rules of one typeEvent under one focus whose isStart equals the flag given. isStart is
   * bound as 1 or 0, matching how the writers store it. For example, ("time", "Work", true)
   * returns only the time rules of "Work" with isStart 1.
   */
  @Override
  public List<ItemAutomationFocus> getFocusByTypeAndName(final String typeEvent,
      final String nameFocus, final boolean isStart) {
    final String _sql = "SELECT * FROM ItemAutomationFocus where typeEvent=? and nameFocus=? and isStart=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, typeEvent);
    _argIndex = 2;
    _statement.bindString(_argIndex, nameFocus);
    _argIndex = 3;
    final int _tmp = isStart ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Twenty-four column indexes are resolved once, in the same set used by every rule reader
      // below.
      final int _cursorIndexOfNameFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFocus");
      final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isStart");
      final int _cursorIndexOfIsStartFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartFocus");
      final int _cursorIndexOfHourStart = CursorUtil.getColumnIndexOrThrow(_cursor, "hourStart");
      final int _cursorIndexOfMinuteStart = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteStart");
      final int _cursorIndexOfHourEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "hourEnd");
      final int _cursorIndexOfMinuteEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteEnd");
      final int _cursorIndexOfMonDay = CursorUtil.getColumnIndexOrThrow(_cursor, "monDay");
      final int _cursorIndexOfTueDay = CursorUtil.getColumnIndexOrThrow(_cursor, "tueDay");
      final int _cursorIndexOfWedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "wedDay");
      final int _cursorIndexOfThuDay = CursorUtil.getColumnIndexOrThrow(_cursor, "thuDay");
      final int _cursorIndexOfFriDay = CursorUtil.getColumnIndexOrThrow(_cursor, "friDay");
      final int _cursorIndexOfSatDay = CursorUtil.getColumnIndexOrThrow(_cursor, "satDay");
      final int _cursorIndexOfSunDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sunDay");
      final int _cursorIndexOfNameLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "nameLocation");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfNameApp = CursorUtil.getColumnIndexOrThrow(_cursor, "nameApp");
      final int _cursorIndexOfTypeEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "typeEvent");
      final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModify");
      final int _cursorIndexOfTimeRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeat");
      final int _cursorIndexOfTimeBreak = CursorUtil.getColumnIndexOrThrow(_cursor, "timeBreak");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<ItemAutomationFocus> _result = new ArrayList<ItemAutomationFocus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemAutomationFocus _item;
        final String _tmpNameFocus;
        if (_cursor.isNull(_cursorIndexOfNameFocus)) {
          _tmpNameFocus = null;
        } else {
          _tmpNameFocus = _cursor.getString(_cursorIndexOfNameFocus);
        }
        final boolean _tmpIsStart;
        final int _tmp_1;
        // Local names here are shifted by one (_tmp_1 for isStart) because _tmp is already used to
        // bind the query flag. The values are the same as in the other readers.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStart);
        _tmpIsStart = _tmp_1 != 0;
        final boolean _tmpIsStartFocus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStartFocus);
        _tmpIsStartFocus = _tmp_2 != 0;
        final int _tmpHourStart;
        // Hours and minutes come back as stored ints, with no range check on the way out either.
        _tmpHourStart = _cursor.getInt(_cursorIndexOfHourStart);
        final int _tmpMinuteStart;
        _tmpMinuteStart = _cursor.getInt(_cursorIndexOfMinuteStart);
        final int _tmpHourEnd;
        _tmpHourEnd = _cursor.getInt(_cursorIndexOfHourEnd);
        final int _tmpMinuteEnd;
        _tmpMinuteEnd = _cursor.getInt(_cursorIndexOfMinuteEnd);
        final boolean _tmpMonDay;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonDay);
        _tmpMonDay = _tmp_3 != 0;
        final boolean _tmpTueDay;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTueDay);
        _tmpTueDay = _tmp_4 != 0;
        final boolean _tmpWedDay;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfWedDay);
        _tmpWedDay = _tmp_5 != 0;
        final boolean _tmpThuDay;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfThuDay);
        _tmpThuDay = _tmp_6 != 0;
        final boolean _tmpFriDay;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFriDay);
        _tmpFriDay = _tmp_7 != 0;
        final boolean _tmpSatDay;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSatDay);
        _tmpSatDay = _tmp_8 != 0;
        final boolean _tmpSunDay;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSunDay);
        _tmpSunDay = _tmp_9 != 0;
        final String _tmpNameLocation;
        if (_cursor.isNull(_cursorIndexOfNameLocation)) {
          _tmpNameLocation = null;
        } else {
          _tmpNameLocation = _cursor.getString(_cursorIndexOfNameLocation);
        }
        final double _tmpLatitude;
        // Coordinates come back as doubles. They are the same values that updateTimeByLocation
        // must match exactly.
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpNameApp;
        if (_cursor.isNull(_cursorIndexOfNameApp)) {
          _tmpNameApp = null;
        } else {
          _tmpNameApp = _cursor.getString(_cursorIndexOfNameApp);
        }
        final String _tmpTypeEvent;
        if (_cursor.isNull(_cursorIndexOfTypeEvent)) {
          _tmpTypeEvent = null;
        } else {
          _tmpTypeEvent = _cursor.getString(_cursorIndexOfTypeEvent);
        }
        final long _tmpLastModify;
        _tmpLastModify = _cursor.getLong(_cursorIndexOfLastModify);
        final long _tmpTimeRepeat;
        _tmpTimeRepeat = _cursor.getLong(_cursorIndexOfTimeRepeat);
        final long _tmpTimeBreak;
        _tmpTimeBreak = _cursor.getLong(_cursorIndexOfTimeBreak);
        // Twenty-three constructor arguments in declared order, with id applied separately. Any
        // change to the ItemAutomationFocus constructor must be mirrored in each of the rule
        // readers.
        _item = new ItemAutomationFocus(_tmpNameFocus,_tmpIsStart,_tmpIsStartFocus,_tmpHourStart,_tmpMinuteStart,_tmpHourEnd,_tmpMinuteEnd,_tmpMonDay,_tmpTueDay,_tmpWedDay,_tmpThuDay,_tmpFriDay,_tmpSatDay,_tmpSunDay,_tmpNameLocation,_tmpLatitude,_tmpLongitude,_tmpPackageName,_tmpNameApp,_tmpTypeEvent,_tmpLastModify,_tmpTimeRepeat,_tmpTimeBreak);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every rule of one focus, of any typeEvent and either isStart state. An unknown name
   * gives an empty list.
   */
  @Override
  public List<ItemAutomationFocus> getFocusByName(final String nameFocus) {
    final String _sql = "SELECT * FROM ItemAutomationFocus where nameFocus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, nameFocus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNameFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFocus");
      final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isStart");
      final int _cursorIndexOfIsStartFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartFocus");
      final int _cursorIndexOfHourStart = CursorUtil.getColumnIndexOrThrow(_cursor, "hourStart");
      final int _cursorIndexOfMinuteStart = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteStart");
      final int _cursorIndexOfHourEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "hourEnd");
      final int _cursorIndexOfMinuteEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteEnd");
      final int _cursorIndexOfMonDay = CursorUtil.getColumnIndexOrThrow(_cursor, "monDay");
      final int _cursorIndexOfTueDay = CursorUtil.getColumnIndexOrThrow(_cursor, "tueDay");
      final int _cursorIndexOfWedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "wedDay");
      final int _cursorIndexOfThuDay = CursorUtil.getColumnIndexOrThrow(_cursor, "thuDay");
      final int _cursorIndexOfFriDay = CursorUtil.getColumnIndexOrThrow(_cursor, "friDay");
      final int _cursorIndexOfSatDay = CursorUtil.getColumnIndexOrThrow(_cursor, "satDay");
      final int _cursorIndexOfSunDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sunDay");
      final int _cursorIndexOfNameLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "nameLocation");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfNameApp = CursorUtil.getColumnIndexOrThrow(_cursor, "nameApp");
      final int _cursorIndexOfTypeEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "typeEvent");
      final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModify");
      final int _cursorIndexOfTimeRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeat");
      final int _cursorIndexOfTimeBreak = CursorUtil.getColumnIndexOrThrow(_cursor, "timeBreak");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized to the row count, and rows convert the same way as in
      // getFocusByTypeAndName.
      final List<ItemAutomationFocus> _result = new ArrayList<ItemAutomationFocus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemAutomationFocus _item;
        final String _tmpNameFocus;
        if (_cursor.isNull(_cursorIndexOfNameFocus)) {
          _tmpNameFocus = null;
        } else {
          _tmpNameFocus = _cursor.getString(_cursorIndexOfNameFocus);
        }
        final boolean _tmpIsStart;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStart);
        _tmpIsStart = _tmp != 0;
        final boolean _tmpIsStartFocus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStartFocus);
        _tmpIsStartFocus = _tmp_1 != 0;
        final int _tmpHourStart;
        _tmpHourStart = _cursor.getInt(_cursorIndexOfHourStart);
        final int _tmpMinuteStart;
        _tmpMinuteStart = _cursor.getInt(_cursorIndexOfMinuteStart);
        final int _tmpHourEnd;
        _tmpHourEnd = _cursor.getInt(_cursorIndexOfHourEnd);
        final int _tmpMinuteEnd;
        _tmpMinuteEnd = _cursor.getInt(_cursorIndexOfMinuteEnd);
        final boolean _tmpMonDay;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMonDay);
        _tmpMonDay = _tmp_2 != 0;
        final boolean _tmpTueDay;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTueDay);
        _tmpTueDay = _tmp_3 != 0;
        final boolean _tmpWedDay;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfWedDay);
        _tmpWedDay = _tmp_4 != 0;
        final boolean _tmpThuDay;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfThuDay);
        _tmpThuDay = _tmp_5 != 0;
        final boolean _tmpFriDay;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFriDay);
        _tmpFriDay = _tmp_6 != 0;
        final boolean _tmpSatDay;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSatDay);
        _tmpSatDay = _tmp_7 != 0;
        final boolean _tmpSunDay;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSunDay);
        _tmpSunDay = _tmp_8 != 0;
        final String _tmpNameLocation;
        if (_cursor.isNull(_cursorIndexOfNameLocation)) {
          _tmpNameLocation = null;
        } else {
          _tmpNameLocation = _cursor.getString(_cursorIndexOfNameLocation);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpNameApp;
        if (_cursor.isNull(_cursorIndexOfNameApp)) {
          _tmpNameApp = null;
        } else {
          _tmpNameApp = _cursor.getString(_cursorIndexOfNameApp);
        }
        final String _tmpTypeEvent;
        if (_cursor.isNull(_cursorIndexOfTypeEvent)) {
          _tmpTypeEvent = null;
        } else {
          _tmpTypeEvent = _cursor.getString(_cursorIndexOfTypeEvent);
        }
        final long _tmpLastModify;
        _tmpLastModify = _cursor.getLong(_cursorIndexOfLastModify);
        final long _tmpTimeRepeat;
        _tmpTimeRepeat = _cursor.getLong(_cursorIndexOfTimeRepeat);
        final long _tmpTimeBreak;
        _tmpTimeBreak = _cursor.getLong(_cursorIndexOfTimeBreak);
        // Rows are built in database order. No sorting is applied.
        _item = new ItemAutomationFocus(_tmpNameFocus,_tmpIsStart,_tmpIsStartFocus,_tmpHourStart,_tmpMinuteStart,_tmpHourEnd,_tmpMinuteEnd,_tmpMonDay,_tmpTueDay,_tmpWedDay,_tmpThuDay,_tmpFriDay,_tmpSatDay,_tmpSunDay,_tmpNameLocation,_tmpLatitude,_tmpLongitude,_tmpPackageName,_tmpNameApp,_tmpTypeEvent,_tmpLastModify,_tmpTimeRepeat,_tmpTimeBreak);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rules of one typeEvent and isStart state that belong to any other focus. nameFocus!=?
   * also drops rows whose nameFocus is NULL, because comparing NULL yields no match. For example,
   * ("time", "Work", true) returns running time rules of every focus except "Work".
   */
  @Override
  public List<ItemAutomationFocus> getOtherByTypeEvent(final String typeEvent,
      final String nameFocus, final boolean isStart) {
    final String _sql = "SELECT * FROM ItemAutomationFocus where typeEvent=? and nameFocus!=? and isStart=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, typeEvent);
    _argIndex = 2;
    _statement.bindString(_argIndex, nameFocus);
    _argIndex = 3;
    final int _tmp = isStart ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNameFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFocus");
      final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isStart");
      final int _cursorIndexOfIsStartFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartFocus");
      final int _cursorIndexOfHourStart = CursorUtil.getColumnIndexOrThrow(_cursor, "hourStart");
      final int _cursorIndexOfMinuteStart = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteStart");
      final int _cursorIndexOfHourEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "hourEnd");
      final int _cursorIndexOfMinuteEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteEnd");
      final int _cursorIndexOfMonDay = CursorUtil.getColumnIndexOrThrow(_cursor, "monDay");
      final int _cursorIndexOfTueDay = CursorUtil.getColumnIndexOrThrow(_cursor, "tueDay");
      final int _cursorIndexOfWedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "wedDay");
      final int _cursorIndexOfThuDay = CursorUtil.getColumnIndexOrThrow(_cursor, "thuDay");
      final int _cursorIndexOfFriDay = CursorUtil.getColumnIndexOrThrow(_cursor, "friDay");
      final int _cursorIndexOfSatDay = CursorUtil.getColumnIndexOrThrow(_cursor, "satDay");
      final int _cursorIndexOfSunDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sunDay");
      final int _cursorIndexOfNameLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "nameLocation");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfNameApp = CursorUtil.getColumnIndexOrThrow(_cursor, "nameApp");
      final int _cursorIndexOfTypeEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "typeEvent");
      final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModify");
      final int _cursorIndexOfTimeRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeat");
      final int _cursorIndexOfTimeBreak = CursorUtil.getColumnIndexOrThrow(_cursor, "timeBreak");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized to the row count of the filtered result.
      final List<ItemAutomationFocus> _result = new ArrayList<ItemAutomationFocus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemAutomationFocus _item;
        final String _tmpNameFocus;
        if (_cursor.isNull(_cursorIndexOfNameFocus)) {
          _tmpNameFocus = null;
        } else {
          _tmpNameFocus = _cursor.getString(_cursorIndexOfNameFocus);
        }
        final boolean _tmpIsStart;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStart);
        _tmpIsStart = _tmp_1 != 0;
        final boolean _tmpIsStartFocus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStartFocus);
        _tmpIsStartFocus = _tmp_2 != 0;
        final int _tmpHourStart;
        _tmpHourStart = _cursor.getInt(_cursorIndexOfHourStart);
        final int _tmpMinuteStart;
        _tmpMinuteStart = _cursor.getInt(_cursorIndexOfMinuteStart);
        final int _tmpHourEnd;
        _tmpHourEnd = _cursor.getInt(_cursorIndexOfHourEnd);
        final int _tmpMinuteEnd;
        _tmpMinuteEnd = _cursor.getInt(_cursorIndexOfMinuteEnd);
        final boolean _tmpMonDay;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonDay);
        _tmpMonDay = _tmp_3 != 0;
        final boolean _tmpTueDay;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTueDay);
        _tmpTueDay = _tmp_4 != 0;
        final boolean _tmpWedDay;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfWedDay);
        _tmpWedDay = _tmp_5 != 0;
        final boolean _tmpThuDay;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfThuDay);
        _tmpThuDay = _tmp_6 != 0;
        final boolean _tmpFriDay;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFriDay);
        _tmpFriDay = _tmp_7 != 0;
        final boolean _tmpSatDay;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSatDay);
        _tmpSatDay = _tmp_8 != 0;
        final boolean _tmpSunDay;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSunDay);
        _tmpSunDay = _tmp_9 != 0;
        final String _tmpNameLocation;
        if (_cursor.isNull(_cursorIndexOfNameLocation)) {
          _tmpNameLocation = null;
        } else {
          _tmpNameLocation = _cursor.getString(_cursorIndexOfNameLocation);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpNameApp;
        if (_cursor.isNull(_cursorIndexOfNameApp)) {
          _tmpNameApp = null;
        } else {
          _tmpNameApp = _cursor.getString(_cursorIndexOfNameApp);
        }
        final String _tmpTypeEvent;
        if (_cursor.isNull(_cursorIndexOfTypeEvent)) {
          _tmpTypeEvent = null;
        } else {
          _tmpTypeEvent = _cursor.getString(_cursorIndexOfTypeEvent);
        }
        final long _tmpLastModify;
        _tmpLastModify = _cursor.getLong(_cursorIndexOfLastModify);
        final long _tmpTimeRepeat;
        _tmpTimeRepeat = _cursor.getLong(_cursorIndexOfTimeRepeat);
        final long _tmpTimeBreak;
        _tmpTimeBreak = _cursor.getLong(_cursorIndexOfTimeBreak);
        // The same row-to-object mapping as the other rule readers, with id set after
        // construction.
        _item = new ItemAutomationFocus(_tmpNameFocus,_tmpIsStart,_tmpIsStartFocus,_tmpHourStart,_tmpMinuteStart,_tmpHourEnd,_tmpMinuteEnd,_tmpMonDay,_tmpTueDay,_tmpWedDay,_tmpThuDay,_tmpFriDay,_tmpSatDay,_tmpSunDay,_tmpNameLocation,_tmpLatitude,_tmpLongitude,_tmpPackageName,_tmpNameApp,_tmpTypeEvent,_tmpLastModify,_tmpTimeRepeat,_tmpTimeBreak);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every rule of one typeEvent across all focuses, whether started or not. Rules whose
   * typeEvent is NULL never match.
   */
  @Override
  public List<ItemAutomationFocus> getByTypeEvent(final String typeEvent) {
    final String _sql = "SELECT * FROM ItemAutomationFocus where typeEvent=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, typeEvent);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNameFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFocus");
      final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isStart");
      final int _cursorIndexOfIsStartFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartFocus");
      final int _cursorIndexOfHourStart = CursorUtil.getColumnIndexOrThrow(_cursor, "hourStart");
      final int _cursorIndexOfMinuteStart = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteStart");
      final int _cursorIndexOfHourEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "hourEnd");
      final int _cursorIndexOfMinuteEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteEnd");
      final int _cursorIndexOfMonDay = CursorUtil.getColumnIndexOrThrow(_cursor, "monDay");
      final int _cursorIndexOfTueDay = CursorUtil.getColumnIndexOrThrow(_cursor, "tueDay");
      final int _cursorIndexOfWedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "wedDay");
      final int _cursorIndexOfThuDay = CursorUtil.getColumnIndexOrThrow(_cursor, "thuDay");
      final int _cursorIndexOfFriDay = CursorUtil.getColumnIndexOrThrow(_cursor, "friDay");
      final int _cursorIndexOfSatDay = CursorUtil.getColumnIndexOrThrow(_cursor, "satDay");
      final int _cursorIndexOfSunDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sunDay");
      final int _cursorIndexOfNameLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "nameLocation");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfNameApp = CursorUtil.getColumnIndexOrThrow(_cursor, "nameApp");
      final int _cursorIndexOfTypeEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "typeEvent");
      final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModify");
      final int _cursorIndexOfTimeRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeat");
      final int _cursorIndexOfTimeBreak = CursorUtil.getColumnIndexOrThrow(_cursor, "timeBreak");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Rows convert exactly as in getFocusByName.
      final List<ItemAutomationFocus> _result = new ArrayList<ItemAutomationFocus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemAutomationFocus _item;
        final String _tmpNameFocus;
        if (_cursor.isNull(_cursorIndexOfNameFocus)) {
          _tmpNameFocus = null;
        } else {
          _tmpNameFocus = _cursor.getString(_cursorIndexOfNameFocus);
        }
        final boolean _tmpIsStart;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStart);
        _tmpIsStart = _tmp != 0;
        final boolean _tmpIsStartFocus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStartFocus);
        _tmpIsStartFocus = _tmp_1 != 0;
        final int _tmpHourStart;
        _tmpHourStart = _cursor.getInt(_cursorIndexOfHourStart);
        final int _tmpMinuteStart;
        _tmpMinuteStart = _cursor.getInt(_cursorIndexOfMinuteStart);
        final int _tmpHourEnd;
        _tmpHourEnd = _cursor.getInt(_cursorIndexOfHourEnd);
        final int _tmpMinuteEnd;
        _tmpMinuteEnd = _cursor.getInt(_cursorIndexOfMinuteEnd);
        final boolean _tmpMonDay;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMonDay);
        _tmpMonDay = _tmp_2 != 0;
        final boolean _tmpTueDay;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTueDay);
        _tmpTueDay = _tmp_3 != 0;
        final boolean _tmpWedDay;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfWedDay);
        _tmpWedDay = _tmp_4 != 0;
        final boolean _tmpThuDay;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfThuDay);
        _tmpThuDay = _tmp_5 != 0;
        final boolean _tmpFriDay;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFriDay);
        _tmpFriDay = _tmp_6 != 0;
        final boolean _tmpSatDay;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSatDay);
        _tmpSatDay = _tmp_7 != 0;
        final boolean _tmpSunDay;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSunDay);
        _tmpSunDay = _tmp_8 != 0;
        final String _tmpNameLocation;
        if (_cursor.isNull(_cursorIndexOfNameLocation)) {
          _tmpNameLocation = null;
        } else {
          _tmpNameLocation = _cursor.getString(_cursorIndexOfNameLocation);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpNameApp;
        if (_cursor.isNull(_cursorIndexOfNameApp)) {
          _tmpNameApp = null;
        } else {
          _tmpNameApp = _cursor.getString(_cursorIndexOfNameApp);
        }
        final String _tmpTypeEvent;
        if (_cursor.isNull(_cursorIndexOfTypeEvent)) {
          _tmpTypeEvent = null;
        } else {
          _tmpTypeEvent = _cursor.getString(_cursorIndexOfTypeEvent);
        }
        final long _tmpLastModify;
        _tmpLastModify = _cursor.getLong(_cursorIndexOfLastModify);
        final long _tmpTimeRepeat;
        _tmpTimeRepeat = _cursor.getLong(_cursorIndexOfTimeRepeat);
        final long _tmpTimeBreak;
        _tmpTimeBreak = _cursor.getLong(_cursorIndexOfTimeBreak);
        // Every field comes from the matching column, and id is set afterwards.
        _item = new ItemAutomationFocus(_tmpNameFocus,_tmpIsStart,_tmpIsStartFocus,_tmpHourStart,_tmpMinuteStart,_tmpHourEnd,_tmpMinuteEnd,_tmpMonDay,_tmpTueDay,_tmpWedDay,_tmpThuDay,_tmpFriDay,_tmpSatDay,_tmpSunDay,_tmpNameLocation,_tmpLatitude,_tmpLongitude,_tmpPackageName,_tmpNameApp,_tmpTypeEvent,_tmpLastModify,_tmpTimeRepeat,_tmpTimeBreak);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The isStart flag comes first here, in the order of this SQL: isStart as 1 or 0 in slot 1 and
   * typeEvent in slot 2. For example, (true, "location") returns every started location rule
   * across all focuses.
   */
  @Override
  public List<ItemAutomationFocus> getStartedByType(final boolean isStart,
      final String typeEvent) {
    final String _sql = "SELECT * FROM ItemAutomationFocus where isStart=? and typeEvent=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp = isStart ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindString(_argIndex, typeEvent);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNameFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFocus");
      final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isStart");
      final int _cursorIndexOfIsStartFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartFocus");
      final int _cursorIndexOfHourStart = CursorUtil.getColumnIndexOrThrow(_cursor, "hourStart");
      final int _cursorIndexOfMinuteStart = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteStart");
      final int _cursorIndexOfHourEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "hourEnd");
      final int _cursorIndexOfMinuteEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteEnd");
      final int _cursorIndexOfMonDay = CursorUtil.getColumnIndexOrThrow(_cursor, "monDay");
      final int _cursorIndexOfTueDay = CursorUtil.getColumnIndexOrThrow(_cursor, "tueDay");
      final int _cursorIndexOfWedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "wedDay");
      final int _cursorIndexOfThuDay = CursorUtil.getColumnIndexOrThrow(_cursor, "thuDay");
      final int _cursorIndexOfFriDay = CursorUtil.getColumnIndexOrThrow(_cursor, "friDay");
      final int _cursorIndexOfSatDay = CursorUtil.getColumnIndexOrThrow(_cursor, "satDay");
      final int _cursorIndexOfSunDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sunDay");
      final int _cursorIndexOfNameLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "nameLocation");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfNameApp = CursorUtil.getColumnIndexOrThrow(_cursor, "nameApp");
      final int _cursorIndexOfTypeEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "typeEvent");
      final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModify");
      final int _cursorIndexOfTimeRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeat");
      final int _cursorIndexOfTimeBreak = CursorUtil.getColumnIndexOrThrow(_cursor, "timeBreak");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The result list is sized to the filtered row count.
      final List<ItemAutomationFocus> _result = new ArrayList<ItemAutomationFocus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemAutomationFocus _item;
        final String _tmpNameFocus;
        if (_cursor.isNull(_cursorIndexOfNameFocus)) {
          _tmpNameFocus = null;
        } else {
          _tmpNameFocus = _cursor.getString(_cursorIndexOfNameFocus);
        }
        final boolean _tmpIsStart;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStart);
        _tmpIsStart = _tmp_1 != 0;
        final boolean _tmpIsStartFocus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStartFocus);
        _tmpIsStartFocus = _tmp_2 != 0;
        final int _tmpHourStart;
        _tmpHourStart = _cursor.getInt(_cursorIndexOfHourStart);
        final int _tmpMinuteStart;
        _tmpMinuteStart = _cursor.getInt(_cursorIndexOfMinuteStart);
        final int _tmpHourEnd;
        _tmpHourEnd = _cursor.getInt(_cursorIndexOfHourEnd);
        final int _tmpMinuteEnd;
        _tmpMinuteEnd = _cursor.getInt(_cursorIndexOfMinuteEnd);
        final boolean _tmpMonDay;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMonDay);
        _tmpMonDay = _tmp_3 != 0;
        final boolean _tmpTueDay;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTueDay);
        _tmpTueDay = _tmp_4 != 0;
        final boolean _tmpWedDay;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfWedDay);
        _tmpWedDay = _tmp_5 != 0;
        final boolean _tmpThuDay;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfThuDay);
        _tmpThuDay = _tmp_6 != 0;
        final boolean _tmpFriDay;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFriDay);
        _tmpFriDay = _tmp_7 != 0;
        final boolean _tmpSatDay;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSatDay);
        _tmpSatDay = _tmp_8 != 0;
        final boolean _tmpSunDay;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSunDay);
        _tmpSunDay = _tmp_9 != 0;
        final String _tmpNameLocation;
        if (_cursor.isNull(_cursorIndexOfNameLocation)) {
          _tmpNameLocation = null;
        } else {
          _tmpNameLocation = _cursor.getString(_cursorIndexOfNameLocation);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpNameApp;
        if (_cursor.isNull(_cursorIndexOfNameApp)) {
          _tmpNameApp = null;
        } else {
          _tmpNameApp = _cursor.getString(_cursorIndexOfNameApp);
        }
        final String _tmpTypeEvent;
        if (_cursor.isNull(_cursorIndexOfTypeEvent)) {
          _tmpTypeEvent = null;
        } else {
          _tmpTypeEvent = _cursor.getString(_cursorIndexOfTypeEvent);
        }
        final long _tmpLastModify;
        _tmpLastModify = _cursor.getLong(_cursorIndexOfLastModify);
        final long _tmpTimeRepeat;
        _tmpTimeRepeat = _cursor.getLong(_cursorIndexOfTimeRepeat);
        final long _tmpTimeBreak;
        _tmpTimeBreak = _cursor.getLong(_cursorIndexOfTimeBreak);
        // Rows are converted field by field as in the other rule readers, with id applied after
        // construction.
        _item = new ItemAutomationFocus(_tmpNameFocus,_tmpIsStart,_tmpIsStartFocus,_tmpHourStart,_tmpMinuteStart,_tmpHourEnd,_tmpMinuteEnd,_tmpMonDay,_tmpTueDay,_tmpWedDay,_tmpThuDay,_tmpFriDay,_tmpSatDay,_tmpSunDay,_tmpNameLocation,_tmpLatitude,_tmpLongitude,_tmpPackageName,_tmpNameApp,_tmpTypeEvent,_tmpLastModify,_tmpTimeRepeat,_tmpTimeBreak);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every contact link in the table across all focuses, unordered. An empty table gives an
   * empty list.
   */
  @Override
  public List<ItemAllowedPeople> getAllowedPeople() {
    final String _sql = "SELECT * FROM ItemAllowedPeople";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isStart");
      final int _cursorIndexOfNameFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFocus");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Rows convert exactly as in getAllowedPeopleByFocus.
      final List<ItemAllowedPeople> _result = new ArrayList<ItemAllowedPeople>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemAllowedPeople _item;
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final boolean _tmpIsStart;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStart);
        _tmpIsStart = _tmp != 0;
        final String _tmpNameFocus;
        if (_cursor.isNull(_cursorIndexOfNameFocus)) {
          _tmpNameFocus = null;
        } else {
          _tmpNameFocus = _cursor.getString(_cursorIndexOfNameFocus);
        }
        // Built from six columns, with the id applied on the next line.
        _item = new ItemAllowedPeople(_tmpContactId,_tmpName,_tmpPhone,_tmpImage,_tmpIsStart,_tmpNameFocus);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the apps linked to one focus name. It is the only reader here that null-checks its
   * string argument before binding it.
   */
  @Override
  public List<ItemApp> getAppsByFocus(final String nameFocus) {
    final String _sql = "SELECT * FROM ItemApp where nameFocus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null nameFocus is bound as NULL. Because nameFocus=NULL matches nothing in SQL, the result
    // is an empty list, not the rows whose nameFocus is NULL.
    if (nameFocus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameFocus);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackageApp = CursorUtil.getColumnIndexOrThrow(_cursor, "packageApp");
      final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isStart");
      final int _cursorIndexOfNameFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFocus");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized to the row count, and each row gives one ItemApp.
      final List<ItemApp> _result = new ArrayList<ItemApp>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemApp _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPackageApp;
        if (_cursor.isNull(_cursorIndexOfPackageApp)) {
          _tmpPackageApp = null;
        } else {
          _tmpPackageApp = _cursor.getString(_cursorIndexOfPackageApp);
        }
        final boolean _tmpIsStart;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStart);
        _tmpIsStart = _tmp != 0;
        final String _tmpNameFocus;
        if (_cursor.isNull(_cursorIndexOfNameFocus)) {
          _tmpNameFocus = null;
        } else {
          _tmpNameFocus = _cursor.getString(_cursorIndexOfNameFocus);
        }
        // The constructor takes name, package, isStart and nameFocus, in that order. id follows
        // separately.
        _item = new ItemApp(_tmpName,_tmpPackageApp,_tmpIsStart,_tmpNameFocus);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
