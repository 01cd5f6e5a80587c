package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import app.base.injection.BaseActivity;
import app.base.injection.BaseFragment;
import app.base.injection.DialogInjectable;
import app.base.injection.LocaleFragment;
import app.focus.helper.ColorRepository;
import app.focus.helper.ContactLoader;
import app.focus.core.data.helper.EmptyHolder;
import app.focus.helper.FocusAppHelper;
import app.focus.helper.FocusSessionManager;
import app.focus.helper.FocusStateUpdater;
import app.focus.helper.IconAssetLister;
import app.focus.helper.LocationGeocoder;
import app.focus.core.util.AppModule;

import com.zentelin.focus.App;
import com.zentelin.focus.data.local.db.Database;
import com.zentelin.focus.services.NotificationListenerService;
import com.zentelin.focus.ui.main.MainViewModel;
import com.zentelin.focus.ui.main.allowapp.AllowAppViewModel;
import com.zentelin.focus.ui.main.dalrotix.DalroTixViewModel;
import com.zentelin.focus.ui.main.apps.AppsViewModel;
import com.zentelin.focus.ui.main.apps.editfocusapp.EditFocusAppsViewModel;
import com.zentelin.focus.ui.main.createemjoi.CreateEmojiViewModel;
import com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel;
import com.zentelin.focus.ui.main.customnewallowpeople.CustomNewDalroTixViewModel;
import com.zentelin.focus.ui.main.editemoji.EditEmojiViewModel;
import com.zentelin.focus.ui.main.focusios.FocusIosViewModel;
import com.zentelin.focus.ui.main.focustime.FocusTimeViewModel;
import com.zentelin.focus.ui.main.focustime.editfocustime.EditFocusTimeViewModel;
import com.zentelin.focus.ui.main.home.HomeViewModel;
import com.zentelin.focus.ui.main.language.LanguageViewModel;
import com.zentelin.focus.ui.main.location.LocationViewModel;
import com.zentelin.focus.ui.main.location.editfocusloaction.EditLocationFocusViewModel;
import com.zentelin.focus.ui.splash.SplashViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Hand-written component graph for the app. The Database is the only singleton. Repositories and
 * view models are built anew on every request, and each one wraps the shared Database.
 */
public final class AppComponentImpl extends AppComponent {
    /**
     * Supplies the application context used both for Room and for the view model factory.
     */
    public final f.a.a.c.d.a applicationContextModule;

    /**
     * Only null-checked before the database is built. No value is read from it here.
     */
    public final AppModule appModule;
    /**
     * Starts as an f.b.c_2 instance, and provideDatabase replaces it with the Database once. It is
     * volatile so the first, unlocked read sees a fully built value.
     */
    public volatile Object databaseSingleton = new f.b.c_2();
    public AppComponentImpl(
            AppModule app_Module,
            f.a.a.c.d.a applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        this.appModule = app_Module;
    }



    /**
     * Returns a new builder on each call.
     */
    @Override
    public f.a.a.c.a.d_2 a() {
        return new ServiceComponentBuilder();
    }

    @Override
    public void injectApp(App app) {

    }

    /**
     * Returns a new builder on each call. The retained state lives in
     * ActivityRetainedComponentImpl.
     */
    @Override
    public f.a.a.c.a.b_2 c() {
        return new ActivityRetainedComponentBuilder();
    }

    // Creates the database only once; the sentinel marks the not-yet-created state.
    public static Database provideDatabase(AppComponentImpl appComponentImpl) {
        // This first check needs no lock, so once the database exists later callers skip
        // synchronization entirely.
        Object local = appComponentImpl.databaseSingleton;
        if (local instanceof f.b.c_2) {
            // Every caller sees the same marker until it is replaced, so all first-time callers
            // contend on this one monitor.
            synchronized (local){
                // Re-read under the lock, because another thread may have created the database
                // while this one waited.
                local = appComponentImpl.databaseSingleton;
                if (local instanceof f.b.c_2){
                    Application application =
                            (Application)
                                    appComponentImpl.applicationContextModule.a.getApplicationContext();
                    // Fails with NullPointerException here rather than handing null to Room.
                    Objects.requireNonNull(application,
                            "Cannot return null from a non-@Nullable @Provides method");
                    Objects.requireNonNull(appComponentImpl.appModule);
                    // The file name ROOM_DB_FOCUS is the on-disk database, so renaming it opens a
                    // new, empty one. addMigrations() registers none, so raising the schema
                    // version makes Room throw when it opens an existing file. Main-thread queries
                    // are allowed, so calls may block the UI thread.
                    local = Room.databaseBuilder(application, Database.class, "ROOM_DB_FOCUS")
                            .allowMainThreadQueries().addMigrations().build();
                    f.b.a.a(appComponentImpl.databaseSingleton, local);
                    // Written only after the database is fully built, so an unlocked reader sees
                    // either the marker or a complete Database.
                    appComponentImpl.databaseSingleton = local;
                }
            }
        }
        // The cast holds because the field only ever holds the marker or a Database, and the
        // marker was replaced above.
        return (Database) local;
    }

    /**
     * Holds the service that the component is built for.
     */
    public final class ServiceComponentBuilder
            implements f.a.a.c.a.d_2 {
        public Service service;

    }

    /**
     * The service passed in is not stored.
     */
    public final class ServiceComponentImpl extends ServiceComponent {

        public ServiceComponentImpl(Service service) {
        }

        /**
         * Each repository is a new instance, but all four share the single Database.
         */
        @Override
        public void inject(NotificationListenerService service) {
            service.contactRepository = new ContactLoader(provideDatabase(AppComponentImpl.this));
            service.applicationRepository = new FocusAppHelper(provideDatabase(AppComponentImpl.this));
            service.focusPresetRepository = new FocusStateUpdater(provideDatabase(AppComponentImpl.this));
            service.timeRepository = new FocusSessionManager(provideDatabase(AppComponentImpl.this));
            // the database itself is requested for the service as well
            provideDatabase(AppComponentImpl.this);
        }
    }

    /**
     * Builder with no fields. The retained component takes no inputs.
     */
    public final class ActivityRetainedComponentBuilder
            implements f.a.a.c.a.b_2 {
    }

    /**
     * Retained component that creates one f.a.a.c.c.b_2.e_2 and keeps it for its lifetime.
     */
    public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        /**
         * Holds an f.b.c_2 marker until a() first runs. It is volatile for the same double-checked
         * read used for databaseSingleton.
         */
        public volatile Object factoryCache = new f.b.c_2();

        public final class ViewModelCBuilder
                implements f.a.a.c.a.e_2 {
            public SavedStateHandle savedStateHandle;

            public ViewModelCBuilder() {}
        }

        /**
         * Creates the object once per retained component, using the same double-checked pattern as
         * provideDatabase.
         */
        @Override
        public f.a.a.a a() {
            Object local = factoryCache;
            if (local instanceof f.b.c_2) {
                // Locks on the marker and re-checks, so two threads cannot both create and store
                // an instance.
                synchronized (local) {
                    local = factoryCache;
                    if (local instanceof f.b.c_2){
                        local = new f.a.a.c.c.b_2.e_2();
                        f.b.a.a(factoryCache, local);
                        factoryCache = local;
                    }
                }
            }
            return (f.a.a.a) local;
        }

        /**
         * Returns a new builder on each call.
         */
        @Override
        public f.a.a.c.a.a b() {
            return new ActivityComponentBuilder();
        }

        /**
         * Holds the activity that the component is built for.
         */
        public final class ActivityComponentBuilder
                implements f.a.a.c.a.a {

            public Activity activity;
        }

        /**
         * The activity argument is not stored. Each a() call builds a new factory object.
         */
        public final class ActivityComponentImpl extends ActivityComponent {

            public ActivityComponentImpl(Activity activity) {
            }

            /**
             * Builds a new f.a.a.c.b.c_2 on every call. It receives the application, the view
             * model class names, a new view model builder and two empty factory sets.
             */
            @Override
            public f.a.a.c.b.c_2 a() {
                Application application =
                        (Application) AppComponentImpl.this.applicationContextModule.a.getApplicationContext();
                Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                // Capacity 17 matches the keys below. Each key must equal the string used in
                // ViewModelCImpl.a(), or the lookup for that view model misses.
                ArrayList<String> viewModelKeys = new ArrayList<>(17);
                viewModelKeys.add("com.zentelin.focus.ui.main.allowapp.AllowAppViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.dalrotix.DalroTixViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.apps.AppsViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.createemjoi.CreateEmojiViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.customnewallowpeople.CustomNewDalroTixViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.editemoji.EditEmojiViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.apps.editfocusapp.EditFocusAppsViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.focustime.editfocustime.EditFocusTimeViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.location.editfocusloaction.EditLocationFocusViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.focusios.FocusIosViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.focustime.FocusTimeViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.home.HomeViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.language.LanguageViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.location.LocationViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.MainViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.splash.SplashViewModel");
                // Picks the smallest immutable set for the size. With 17 distinct keys it always
                // takes the HashSet branch, and a duplicate key would collapse silently.
                Set<String> keySet = viewModelKeys.isEmpty() ? Collections.emptySet()
                        : viewModelKeys.size() == 1 ? Collections.singleton(viewModelKeys.get(0))
                        : Collections.unmodifiableSet(new HashSet<>(viewModelKeys));
                ViewModelCBuilder viewModelBuilder = new ViewModelCBuilder();
                Set<ViewModelProvider.Factory> factories = Collections.emptySet();
                Set<ViewModelProvider.Factory> otherFactories = Collections.emptySet();
                return new f.a.a.c.b.c_2(application, keySet, viewModelBuilder, factories, otherFactories);
            }


            /**
             * Returns a new builder on each call.
             */
            @Override
            public f.a.a.c.a.c_2 c() {
                return new FragmentCBuilder();
            }

            @Override
            public void injectActivity(BaseActivity activity) {

            }

            /**
             * Holds the fragment that the component is built for.
             */
            public final class FragmentCBuilder
                    implements f.a.a.c.a.c_2 {

                public Fragment fragment;

                public FragmentCBuilder() {}
            }

            public final class FragmentComponentImpl extends FragmentComponent {

                public FragmentComponentImpl(Fragment fragment) {
                }

                /**
                 * Delegates to the activity component. Fragments get the same application and key
                 * set as their activity, but a new object on each call.
                 */
                @Override
                public f.a.a.c.b.c_2 a() {
                    return ActivityComponentImpl.this.a();
                }

                @Override
                public void injectSettingsFragment(
                        DialogInjectable fragment) {

                }

                @Override
                public void injectPreferenceFragment(LocaleFragment fragment) {

                }

                @Override
                public void injectMainFragment(BaseFragment fragment) {

                }
            }
        }


        /**
         * Holds one provider per view model, created lazily in volatile fields. The view models
         * themselves are not cached, and each get() wires in new repositories.
         */
        public final class ViewModelCImpl extends ViewModelComponent {
            public volatile h.a.a<AllowAppViewModel> allowAppProvider;
            public volatile h.a.a<DalroTixViewModel> dalroTixProvider;
            public volatile h.a.a<AppsViewModel> appsProvider;

            public volatile h.a.a<CreateEmojiViewModel> createEmojiProvider;
            public volatile h.a.a<CustomNewAllowAppViewModel> customNewAllowAppProvider;
            public volatile h.a.a<CustomNewDalroTixViewModel> customNewDalroTixProvider;
            public volatile h.a.a<EditEmojiViewModel> editEmojiProvider;
            public volatile h.a.a<EditFocusAppsViewModel> editFocusAppsProvider;
            public volatile h.a.a<EditFocusTimeViewModel> editFocusTimeProvider;
            public volatile h.a.a<EditLocationFocusViewModel> editLocationFocusProvider;
            public volatile h.a.a<FocusIosViewModel> focusIosProvider;
            public volatile h.a.a<FocusTimeViewModel> focusTimeProvider;
            public volatile h.a.a<HomeViewModel> homeProvider;
            public volatile h.a.a<LanguageViewModel> languageProvider;
            public volatile h.a.a<LocationViewModel> locationProvider;
            public volatile h.a.a<MainViewModel> mainProvider;
            public volatile h.a.a<SplashViewModel> splashProvider;

            /**
             * The saved-state handle is not stored, and no view model here receives it.
             */
            public ViewModelCImpl(SavedStateHandle handle) {
            }

            // Providers are created on first use and then reused.
            @Override
            public Map<String, h.a.a<ViewModel>> a() {
                // Sized for the 17 entries. Keys are fully qualified class names and must match
                // those listed in ActivityComponentImpl.a().
                f.b.b_2 mapBuilder = new f.b.b_2<>(17);
                // This check is not synchronized. Two threads may each create a provider and the
                // last write wins. Both build equivalent view models, because a provider holds
                // only its index.
                h.a.a allowApp = allowAppProvider;
                if (allowApp == null) {
                    // Index 0 selects the AllowAppViewModel case in SwitchingProvider. Every index
                    // below must match the case for the type of the field it is stored in.
                    allowApp = new SwitchingProvider<>(0);
                    allowAppProvider = allowApp;
                }
                mapBuilder.a.put("com.zentelin.focus.ui.main.allowapp.AllowAppViewModel", allowApp);
                h.a.a dalroTix = dalroTixProvider;
                if (dalroTix == null) {
                    dalroTix = new SwitchingProvider<>(1);
                    dalroTixProvider = dalroTix;
                }
                mapBuilder.a.put("com.zentelin.focus.ui.main.dalrotix.DalroTixViewModel", dalroTix);
                h.a.a apps = appsProvider;
                if (apps == null) {
                    apps = new SwitchingProvider<>(2);
                    appsProvider = apps;
                }
                mapBuilder.a.put("com.zentelin.focus.ui.main.apps.AppsViewModel", apps);
                h.a.a createEmoji = createEmojiProvider;
                if (createEmoji == null) {
                    createEmoji = new SwitchingProvider<>(3);
                    createEmojiProvider = createEmoji;
                }
                mapBuilder.a.put("com.zentelin.focus.ui.main.createemjoi.CreateEmojiViewModel", createEmoji);
                h.a.a customNewAllowApp = customNewAllowAppProvider;
                if (customNewAllowApp == null) {
                    customNewAllowApp = new SwitchingProvider<>(4);
                    customNewAllowAppProvider = customNewAllowApp;
                }
                mapBuilder.a.put("com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel", customNewAllowApp);
                h.a.a customNewDalroTix = customNewDalroTixProvider;
                if (customNewDalroTix == null) {
                    customNewDalroTix = new SwitchingProvider<>(5);
                    customNewDalroTixProvider = customNewDalroTix;
                }
                mapBuilder.a.put("com.zentelin.focus.ui.main.customnewallowpeople.CustomNewDalroTixViewModel", customNewDalroTix);
                h.a.a editEmoji = editEmojiProvider;
                if (editEmoji == null) {
                    editEmoji = new SwitchingProvider<>(6);
                    editEmojiProvider = editEmoji;
                }
                mapBuilder.a.put("com.zentelin.focus.ui.main.editemoji.EditEmojiViewModel", editEmoji);
                h.a.a editFocusApps = editFocusAppsProvider;
                if (editFocusApps == null) {
                    editFocusApps = new SwitchingProvider<>(7);
                    editFocusAppsProvider = editFocusApps;
                }
                mapBuilder.a.put("com.zentelin.focus.ui.main.apps.editfocusapp.EditFocusAppsViewModel", editFocusApps);
                h.a.a editFocusTime = editFocusTimeProvider;
                if (editFocusTime == null) {
                    editFocusTime = new SwitchingProvider<>(8);
                    editFocusTimeProvider = editFocusTime;
                }
                mapBuilder.a.put("com.zentelin.focus.ui.main.focustime.editfocustime.EditFocusTimeViewModel", editFocusTime);
                h.a.a editLocationFocus = editLocationFocusProvider;
                if (editLocationFocus == null) {
                    editLocationFocus = new SwitchingProvider<>(9);
                    editLocationFocusProvider = editLocationFocus;
                }
                mapBuilder.a.put("com.zentelin.focus.ui.main.location.editfocusloaction.EditLocationFocusViewModel", editLocationFocus);
                h.a.a focusIos = focusIosProvider;
                if (focusIos == null) {
                    focusIos = new SwitchingProvider<>(10);
                    focusIosProvider = focusIos;
                }
                mapBuilder.a.put("com.zentelin.focus.ui.main.focusios.FocusIosViewModel", focusIos);
                h.a.a focusTime = focusTimeProvider;
                if (focusTime == null) {
                    focusTime = new SwitchingProvider<>(11);
                    focusTimeProvider = focusTime;
                }
                mapBuilder.a.put("com.zentelin.focus.ui.main.focustime.FocusTimeViewModel", focusTime);
                h.a.a home = homeProvider;
                if (home == null) {
                    home = new SwitchingProvider<>(12);
                    homeProvider = home;
                }
                mapBuilder.a.put("com.zentelin.focus.ui.main.home.HomeViewModel", home);
                h.a.a language = languageProvider;
                if (language == null) {
                    language = new SwitchingProvider<>(13);
                    languageProvider = language;
                }
                mapBuilder.a.put("com.zentelin.focus.ui.main.language.LanguageViewModel", language);
                h.a.a location = locationProvider;
                if (location == null) {
                    location = new SwitchingProvider<>(14);
                    locationProvider = location;
                }
                mapBuilder.a.put("com.zentelin.focus.ui.main.location.LocationViewModel", location);
                h.a.a main = mainProvider;
                if (main == null) {
                    main = new SwitchingProvider<>(15);
                    mainProvider = main;
                }
                mapBuilder.a.put("com.zentelin.focus.ui.main.MainViewModel", main);
                h.a.a splash = splashProvider;
                if (splash == null) {
                    splash = new SwitchingProvider<>(16);
                    splashProvider = splash;
                }
                mapBuilder.a.put("com.zentelin.focus.ui.splash.SplashViewModel", splash);
                // The map always has 17 entries here, so this returns the unmodifiable wrapper and
                // callers cannot add keys.
                return mapBuilder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapBuilder.a);
            }

            /**
             * Repository accessors. Each call creates a new instance over the one shared Database.
             */
            public final FocusAppHelper appUsageRepository() {
                return new FocusAppHelper(provideDatabase(AppComponentImpl.this));
            }

            public final ContactLoader allowedPeopleRepository() {
                return new ContactLoader(provideDatabase(AppComponentImpl.this));
            }

            public final FocusStateUpdater focusRepository() {
                return new FocusStateUpdater(provideDatabase(AppComponentImpl.this));
            }

            /**
             * Supplies the LocationGeocoder argument for the view models at indices 9, 10, 12, 14
             * and 15.
             */
            public final LocationGeocoder timerRepository() {
                return new LocationGeocoder(provideDatabase(AppComponentImpl.this));
            }

            /**
             * Supplies the FocusSessionManager argument for the view models at indices 2, 10, 11,
             * 14 and 15.
             */
            public final FocusSessionManager focusAppRepository() {
                return new FocusSessionManager(provideDatabase(AppComponentImpl.this));
            }

            /**
             * A single provider class serves all 17 view model types and picks one by index. The
             * unchecked casts are correct only while each index is stored in the field typed for
             * that view model.
             */
            public final class SwitchingProvider<T>
                    implements h.a.a<T> {
                public final int index;

                @SuppressWarnings("unchecked")
                public SwitchingProvider(int idx) {
                    this.index = idx;
                }

                /**
                 * Builds a new view model on every call. Nothing is cached.
                 */
                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    return unedited();
                }

                private T unedited() {
                    // The index must be 0 to 16. Any other value throws an AssertionError that
                    // carries the index.
                    switch (index) {
                        case 0:
                            // com.zentelin.focus.ui.main.allowapp.AllowAppViewModel
                            return (T) new AllowAppViewModel(appUsageRepository());

                        case 1:
                            // com.zentelin.focus.ui.main.dalrotix.DalroTixViewModel
                            return (T) new DalroTixViewModel(allowedPeopleRepository(),
                                    focusRepository());

                        case 2:
                            // com.zentelin.focus.ui.main.apps.AppsViewModel
                            return (T) new AppsViewModel(appUsageRepository(),
                                    focusAppRepository());

                        // The color and icon helpers are created without the Database.
                        case 3:
                            // com.zentelin.focus.ui.main.createemjoi.CreateEmojiViewModel
                            return (T) new CreateEmojiViewModel(new ColorRepository(),
                                    new IconAssetLister());

                        case 4:
                            // com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel
                            return (T) new CustomNewAllowAppViewModel(allowedPeopleRepository(),
                                    appUsageRepository());

                        case 5:
                            // com.zentelin.focus.ui.main.customnewallowpeople.CustomNewDalroTixViewModel
                            return (T) new CustomNewDalroTixViewModel(allowedPeopleRepository());

                        case 6:
                            // com.zentelin.focus.ui.main.editemoji.EditEmojiViewModel
                            return (T) new EditEmojiViewModel(new ColorRepository(),
                                    new IconAssetLister(),
                                    focusRepository());

                        case 7:
                            // com.zentelin.focus.ui.main.apps.editfocusapp.EditFocusAppsViewModel
                            return (T) new EditFocusAppsViewModel(appUsageRepository());

                        case 8:
                            // com.zentelin.focus.ui.main.focustime.editfocustime.EditFocusTimeViewModel
                            return (T) new EditFocusTimeViewModel(focusRepository());

                        case 9:
                            // com.zentelin.focus.ui.main.location.editfocusloaction.EditLocationFocusViewModel
                            return (T) new EditLocationFocusViewModel(timerRepository(),
                                    focusRepository());

                        // Takes four repositories. Each is a separate new instance over the one
                        // Database.
                        case 10:
                            // com.zentelin.focus.ui.main.focusios.FocusIosViewModel
                            return (T) new FocusIosViewModel(focusRepository(),
                                    timerRepository(),
                                    focusAppRepository(),
                                    appUsageRepository());

                        case 11:
                            // com.zentelin.focus.ui.main.focustime.FocusTimeViewModel
                            return (T) new FocusTimeViewModel(focusAppRepository());

                        case 12:
                            // com.zentelin.focus.ui.main.home.HomeViewModel
                            return (T) new HomeViewModel(appUsageRepository(),
                                    timerRepository(),
                                    allowedPeopleRepository());

                        // Gets a new EmptyHolder and no Database.
                        case 13:
                            // com.zentelin.focus.ui.main.language.LanguageViewModel
                            return (T) new LanguageViewModel(new EmptyHolder());

                        case 14:
                            // com.zentelin.focus.ui.main.location.LocationViewModel
                            return (T) new LocationViewModel(timerRepository(),
                                    focusAppRepository());

                        case 15:
                            // com.zentelin.focus.ui.main.MainViewModel
                            return (T) new MainViewModel(focusRepository(),
                                    focusAppRepository(),
                                    timerRepository(),
                                    appUsageRepository(),
                                    allowedPeopleRepository());

                        // Needs no dependencies.
                        case 16:
                            // com.zentelin.focus.ui.splash.SplashViewModel
                            return (T) new SplashViewModel();

                        default:
                            throw new AssertionError(index);
                    }
                }
            }
        }
    }
}
