/*
 * Exercises the focus DAO against a freshly built Room database. A focus, its app, its allowed
 * person and its time automation are written, read, renamed and deleted across their tables. The
 * flag and schedule updates are checked column by column, using distinct argument values so that a
 * swapped binding shows up.
 */
package com.zentelin.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import app.focus.dao.FocusDao;

import com.zentelin.focus.data.local.db.Database;
import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.data.model.ItemAutomationFocus;
import com.zentelin.focus.data.model.ItemFocusIos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The data layer as the app builds it: Room's builder loads Database_Impl, which hands out FocusDaoImpl. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private FocusDao dao;

    @Before
    public void openDatabase() {
        // Main-thread queries are allowed so each DAO call runs synchronously inside the test
        // method.
        Database db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database.class, "ROOM_DB_FOCUS")
                .allowMainThreadQueries().build();
        dao = db.getDao();
    }

    /**
     * Builds a started TIME automation with the given window and empty place and app fields. Its
     * last two longs are zero, so an update that misses the row leaves them reading 0.
     */
    static ItemAutomationFocus time(String focus, int hS, int mS, int hE, int mE, long lastModify) {
        return new ItemAutomationFocus(focus, true, false, hS, mS, hE, mE, true, true, true, true, true, false, false,
                "", 0.0, 0.0, "", "", "TIME", lastModify, 0L, 0L);
    }

    @Test
    public void focusWithItsRowsIsStoredReadRenamedAndDeleted() {
        dao.insertFocusIos(new ItemFocusIos("Study", "icon/book.png", "#ff6482", 2, false, false, false, false, false));
        dao.insertApp(new ItemApp("Mail", "com.example.mail", true, "Study"));
        dao.insertAllowedPerson(new ItemAllowedPeople("7", "Ann", "555", "", true, "Study"));
        dao.insertFocus(time("Study", 9, 0, 17, 0, 100L));

        assertEquals("Study", dao.getFocusIos().get(0).getName());
        assertEquals("com.example.mail", dao.getAppsByFocus("Study").get(0).getPackageApp());
        assertEquals("Ann", dao.getAllowedPeopleByFocus("Study").get(0).getName());
        assertEquals(17, dao.getFocusByName("Study").get(0).getHourEnd());

        // Each rename takes the new name first and the old name last. The four calls together move
        // every row from Study to Exams, which the lookups under both names then confirm.
        dao.updateFocusIos("Exams", "icon/book.png", "#7b66ff", "Study");
        dao.renameFocus("Exams", "Study");
        dao.updateAppFocusName("com.example.mail", "Exams", "Study");
        dao.updateAllowedPersonFocusName("7", "Exams", "Study");
        assertEquals("#7b66ff", dao.getFocusIos().get(0).getColorFrame());
        assertEquals(1, dao.getFocusByName("Exams").size());
        assertEquals(1, dao.getAppsByFocus("Exams").size());
        assertEquals(1, dao.getAllowedPeopleByFocus("Exams").size());
        assertTrue(dao.getAppsByFocus("Study").isEmpty());

        dao.deleteFocusIosByName("Exams");
        dao.deleteFocusByName("Exams");
        dao.deleteAppByFocus("Exams");
        dao.deleteAllowedPeopleByFocus("Exams");
        assertTrue(dao.getFocusIos().isEmpty());
        assertTrue(dao.getFocusByName("Exams").isEmpty());
        assertTrue(dao.getAppsByFocus("Exams").isEmpty());
        assertTrue(dao.getAllowedPeopleByFocus("Exams").isEmpty());
    }

    @Test
    public void flagUpdateWritesEachFlagToItsOwnColumn() {
        dao.insertFocusIos(new ItemFocusIos("Work", "Work", "#2084fe", 2, false, false, false, true, false));
        // The mixed true/false values make a flag bound to the wrong column show up in the getters
        // below.
        dao.updateFocusIosAutoFlags(true, "Work", false, false, true);
        ItemFocusIos work = dao.getFocusIos().get(0);
        assertTrue(work.isStartAutoTime());
        assertFalse(work.isStartCurrent());
        assertFalse(work.isStartAutoLocation());
        assertTrue(work.isStartAutoAppOpen());
        assertTrue(work.isDefault());
    }

    @Test
    public void scheduleUpdatesBindTheirArgumentsToTheNamedColumns() {
        dao.insertFocus(time("Work", 9, 15, 17, 45, 100L));
        // The hours 9:15 to 17:45 match the inserted row, so that row is the one updated: repeat
        // becomes 600 and break 700.
        dao.updateTimeByHours("Work", 9, 15, 17, 45, 600L, 700L);
        ItemAutomationFocus paused = dao.getFocusByName("Work").get(0);
        assertEquals(600L, paused.getTimeRepeat());
        assertEquals(700L, paused.getTimeBreak());

        // Every argument differs from the stored value it replaces; for example, the start moves
        // from 9:15 to 8:05 and lastModify from the 100 set at insert to 200. So each getter below
        // proves its column was written.
        dao.updateStartFocusByTimeEvent("Work", 8, 5, 18, 0, true, false, true, false, true, false, true, 200L, 100L, 1L, 2L);
        ItemAutomationFocus edited = dao.getFocusByName("Work").get(0);
        assertEquals(8, edited.getHourStart());
        assertEquals(5, edited.getMinuteStart());
        assertEquals(18, edited.getHourEnd());
        assertFalse(edited.getTueDay());
        assertTrue(edited.getSunDay());
        assertEquals(200L, edited.getLastModify());
        assertEquals(1L, edited.getTimeBreak());
        assertEquals(2L, edited.getTimeRepeat());

        // The trailing 200 equals the lastModify written just above. Afterwards the row is no
        // longer started, so the query for unstarted TIME rows finds exactly it, with lastModify
        // 300, repeat 3 and break 4.
        dao.updateStartFocusByLastModify(false, "Work", 300L, 3L, 4L, 200L);
        List<ItemAutomationFocus> rows = dao.getStartedByType(false, "TIME");
        assertEquals(1, rows.size());
        assertEquals(300L, rows.get(0).getLastModify());
        assertEquals(3L, rows.get(0).getTimeRepeat());
        assertEquals(4L, rows.get(0).getTimeBreak());
    }
}
