/*
 * Checks that the App from the manifest builds one dependency graph: a bare BaseActivity gets
 * MainViewModel from it, and that view model's repositories hold the same Database the component
 * provides. Seeding twice must leave a single set of six presets and three TIME automations.
 */
package com.zentelin.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModelProvider;

import app.base.injection.BaseActivity;
import app.di.AppComponentImpl;
import app.focus.dao.FocusDao;

import com.zentelin.focus.data.local.db.Database;
import com.zentelin.focus.ui.main.MainViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The process start: the manifest's App builds its own graph, and screens get their view models from it. */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {
    /**
     * Has no code of its own; it only hosts a ViewModelProvider through BaseActivity.
     */
    public static class GraphActivity extends BaseActivity {}

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 50 ms for up to 100 tries, about five seconds, and returns quietly on
        // timeout; the asserts after it do the failing.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
    }

    @Test
    public void appGraphHandsOutViewModelsThatSeedThePresetsOnce() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        AppComponentImpl component = (AppComponentImpl) app.generatedComponent();
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class).setup().get();
        MainViewModel viewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        Database database = AppComponentImpl.provideDatabase(component);
        assertSame(database, viewModel.getFocusPresetRepository().getDatabase());
        assertSame(database, viewModel.getContactRepository().getDatabase());

        FocusDao dao = database.getDao();
        viewModel.insertIosDefault();
        viewModel.insertIosTimeDefault();
        waitFor(() -> dao.getFocusIos().size() == 6 && dao.getByTypeEvent("TIME").size() == 3);
        // The second round of seeding must add nothing.
        viewModel.insertIosDefault();
        viewModel.insertIosTimeDefault();
        // A fixed pause, since inserting nothing gives no state change to wait for.
        Thread.sleep(300);
        assertEquals(6, dao.getFocusIos().size());
        assertEquals(3, dao.getByTypeEvent("TIME").size());
        // Gaming is the sixth preset, index 5, in the order getFocusIos returns them.
        assertEquals("Gaming", dao.getFocusIos().get(5).getName());
    }
}
