/*
 * Builds the app's dependency graph by hand, as nested component classes that follow Hilt's
 * scopes. The application component holds one lazily created Room Database, and services and
 * activities get their components from builders. Control runs from retainedComponentBuilder to
 * ActivityRetainedComponentImpl, then through activityComponentBuilder to ActivityComponentImpl,
 * whose factory pairs 17 class-name keys with ViewModelCImpl's provider map. Each
 * SwitchingProvider builds a fresh view model with fresh repositories. Every repository wraps the
 * same Database from provideDatabase, because inner classes reach it through
 * AppComponentImpl.this.
 */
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
import app.focus.helper.LanguageRepository;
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
import com.zentelin.focus.ui.main.dalrotix.AllowedPeopleViewModel;
import com.zentelin.focus.ui.main.apps.AppsViewModel;
import com.zentelin.focus.ui.main.apps.editfocusapp.EditFocusAppsViewModel;
import com.zentelin.focus.ui.main.createemjoi.CreateEmojiViewModel;
import com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel;
import com.zentelin.focus.ui.main.customnewallowpeople.CustomNewAllowedPeopleViewModel;
import com.zentelin.focus.ui.main.editemoji.EditEmojiViewModel;
import com.zentelin.focus.ui.main.focusios.FocusIosViewModel;
import com.zentelin.focus.ui.main.focustime.FocusTimeViewModel;
import com.zentelin.focus.ui.main.focustime.editfocustime.EditFocusTimeViewModel;
import com.zentelin.focus.ui.main.home.HomeViewModel;
import com.zentelin.focus.ui.main.language.LanguageViewModel;
import com.zentelin.focus.ui.main.location.LocationViewModel;
import com.zentelin.focus.ui.main.location.editfocusloaction.EditLocationFocusViewModel;
import com.zentelin.focus.ui.splash.SplashViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds the two modules it was built with and the single database slot; the nested component
 * classes are inner classes so they can reach these fields.
 */
public final class AppComponentImpl extends AppComponent {
    /**
     * Source of the application Context; both provideDatabase and getHiltInternalFactoryFactory
     * turn it into the Application.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * provideDatabase requires this to be non-null before it builds the database.
     */
    public final AppModule appModule;
    /**
     * Starts as a MemoizedSentinel, and provideDatabase replaces it with the Database once. It is
     * volatile so the first, unlocked read sees a fully built value.
     */
    public volatile Object databaseSingleton = new MemoizedSentinel();
    /**
     * The module comes first and the context module second, the order in which BaseApplication
     * passes them.
     */
    public AppComponentImpl(
            AppModule app_Module,
            ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        this.appModule = app_Module;
    }



    /**
     * Returns a new builder on each call; nothing is cached at this level.
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder();
    }

    @Override
    public void injectApp(App app) {

    }

    /**
     * Each call yields a new builder, and each build() yields a new retained component with its
     * own empty lifecycle slot.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder();
    }

    // Creates the database only once; the sentinel marks the not-yet-created state.
    public static Database provideDatabase(AppComponentImpl appComponentImpl) {
        // First read, without a lock; once the Database is stored, later calls skip straight to
        // the return.
        Object local = appComponentImpl.databaseSingleton;
        if (local instanceof MemoizedSentinel) {
            // Locks on the sentinel object itself, so every thread that read the sentinel contends
            // on the same lock and only one of them builds the database.
            synchronized (local){
                // Re-read under the lock, because another thread may have stored the Database
                // while this one waited.
                local = appComponentImpl.databaseSingleton;
                if (local instanceof MemoizedSentinel){
                    // Gets the application context from the context module and casts it to
                    // Application.
                    Application application =
                            (Application)
                                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule).getApplicationContext();
                    // Throws NullPointerException with Dagger's standard message if no Application
                    // is available, before any database work starts.
                    Objects.requireNonNull(application,
                            "Cannot return null from a non-@Nullable @Provides method");
                    Objects.requireNonNull(appComponentImpl.appModule);
                    // Builds the Room database stored under the name ROOM_DB_FOCUS, with queries
                    // allowed on the main thread; addMigrations() is called with no arguments, so
                    // it registers no migrations.
                    local = Room.databaseBuilder(application, Database.class, "ROOM_DB_FOCUS")
                            .allowMainThreadQueries().addMigrations().build();
                    // Dagger's check throws if a reentrant call already stored a different
                    // instance while this one was being built.
                    DoubleCheck.reentrantCheck(appComponentImpl.databaseSingleton, local);
                    // The volatile write publishes the built Database, so the next unlocked read
                    // at the top sees it and skips the lock.
                    appComponentImpl.databaseSingleton = local;
                }
            }
        }
        // On both paths, local now holds the Database: either from the first read or from the
        // locked branch.
        return (Database) local;
    }

    /**
     * Keeps the Service it is given and passes it to the component it builds.
     */
    public final class ServiceComponentBuilder
            implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public Service service;

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = service;
            return this;
        }

        @Override
        public ServiceComponentImpl build() {
            return new ServiceComponentImpl(service);
        }

    }

    public final class ServiceComponentImpl extends ServiceComponent {

        public ServiceComponentImpl(Service service) {
        }

        @Override
        public void inject(NotificationListenerService service) {
            // Each repository is a new object, but all four wrap the one Database; on the first
            // call this line may be the one that creates it.
            service.contactRepository = new ContactLoader(provideDatabase(AppComponentImpl.this));
            service.applicationRepository = new FocusAppHelper(provideDatabase(AppComponentImpl.this));
            service.focusPresetRepository = new FocusStateUpdater(provideDatabase(AppComponentImpl.this));
            service.timeRepository = new FocusSessionManager(provideDatabase(AppComponentImpl.this));
            // the database itself is requested for the service as well
            provideDatabase(AppComponentImpl.this);
        }
    }

    /**
     * Takes no inputs; each build() gives an independent retained component.
     */
    public final class ActivityRetainedComponentBuilder
            implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        @Override
        public ActivityRetainedComponentImpl build() {
            return new ActivityRetainedComponentImpl();
        }
    }

    /**
     * Retained component that creates one ActivityRetainedComponentManager.Lifecycle and keeps it for its lifetime.
     */
    public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        /**
         * Holds a MemoizedSentinel until getActivityRetainedLifecycle() first runs. It is volatile for the same double-checked
         * read used for databaseSingleton.
         */
        public volatile Object retainedLifecycle = new MemoizedSentinel();

        /**
         * Builder that Hilt uses when it needs a view model component; it keeps the
         * SavedStateHandle and hands it to ViewModelCImpl.
         */
        public final class ViewModelCBuilder
                implements ViewModelComponentBuilder {
            public SavedStateHandle savedStateHandle;

            public ViewModelCBuilder() {}

            @Override
            public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
                this.savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelCImpl build() {
                // Each build gives a new ViewModelCImpl whose provider fields start null, so
                // providers are reused only within one ViewModelCImpl.
                return new ViewModelCImpl(savedStateHandle);
            }
        }

        /**
         * Creates this retained component's lifecycle object lazily, using the same pattern as
         * provideDatabase.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            Object local = retainedLifecycle;
            if (local instanceof MemoizedSentinel) {
                // The lock is taken on the sentinel and the field is read again inside it, so only
                // one thread creates the lifecycle.
                synchronized (local) {
                    local = retainedLifecycle;
                    if (local instanceof MemoizedSentinel){
                        // Creates Hilt's retained lifecycle instance; once it is stored, every
                        // later call returns that same object.
                        local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        DoubleCheck.reentrantCheck(retainedLifecycle, local);
                        retainedLifecycle = local;
                    }
                }
            }
            return (ActivityRetainedLifecycle) local;
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Returns a new builder per call; activity components are not cached in the retained
            // component.
            return new ActivityComponentBuilder();
        }

        /**
         * Keeps the Activity it is given and passes it to ActivityComponentImpl's constructor.
         */
        public final class ActivityComponentBuilder
                implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

            public Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponentImpl build() {
                return new ActivityComponentImpl(activity);
            }
        }

        /**
         * The activity argument is not stored. Each getHiltInternalFactoryFactory() call builds a new
         * factory object.
         */
        public final class ActivityComponentImpl extends ActivityComponent {

            public ActivityComponentImpl(Activity activity) {
            }

            /**
             * Builds a new InternalFactoryFactory on every call. It receives the application, the
             * view model class names and a new view model builder.
             */
            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // Same Application lookup as provideDatabase; a null result fails at once with
                // Dagger's message.
                Application application =
                        (Application) ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.this.applicationContextModule).getApplicationContext();
                Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                // Capacity 17 matches the keys below. Each key must equal the string used in
                // ViewModelCImpl.getHiltViewModelMap(), or the lookup for that view model misses.
                ArrayList<String> viewModelKeys = new ArrayList<>(17);
                // The list follows the SwitchingProvider indexes 0 to 16 in order, although the
                // set built below does not keep that order.
                viewModelKeys.add("com.zentelin.focus.ui.main.allowapp.AllowAppViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.dalrotix.AllowedPeopleViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.apps.AppsViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.createemjoi.CreateEmojiViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel");
                viewModelKeys.add("com.zentelin.focus.ui.main.customnewallowpeople.CustomNewAllowedPeopleViewModel");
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
                // With 17 keys the third branch runs, so the list becomes a read-only HashSet; a
                // duplicated key would collapse into one entry.
                Set<String> keySet = viewModelKeys.isEmpty() ? Collections.emptySet()
                        : viewModelKeys.size() == 1 ? Collections.singleton(viewModelKeys.get(0))
                        : Collections.unmodifiableSet(new HashSet<>(viewModelKeys));
                // A fresh builder for each factory; it is handed to the factory, which builds
                // ViewModelCImpl instances through it.
                ViewModelCBuilder viewModelBuilder = new ViewModelCBuilder();
                // Bundles the application, the key set and the builder into Hilt's factory
                // factory.
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelBuilder);
            }


            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                // Returns a new fragment builder per call; every fragment component it builds
                // points back to this activity component.
                return new FragmentCBuilder();
            }

            @Override
            public void inject(BaseActivity activity) {

            }

            /**
             * Keeps the Fragment it is given and passes it to FragmentComponentImpl's constructor.
             */
            public final class FragmentCBuilder
                    implements FragmentComponentBuilder {

                public Fragment fragment;

                public FragmentCBuilder() {}

                @Override
                public FragmentCBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponentImpl build() {
                    return new FragmentComponentImpl(fragment);
                }
            }

            /**
             * Nested inside the activity component so that it can hand view model factory creation
             * to it.
             */
            public final class FragmentComponentImpl extends FragmentComponent {

                public FragmentComponentImpl(Fragment fragment) {
                }

                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    // Delegates to the enclosing activity component, so fragments get the same 17
                    // keys but a new factory object on each call.
                    return ActivityComponentImpl.this.getHiltInternalFactoryFactory();
                }

                @Override
                public void inject(
                        DialogInjectable fragment) {

                }

                @Override
                public void inject(LocaleFragment fragment) {

                }

                @Override
                public void inject(BaseFragment fragment) {

                }
            }
        }


        /**
         * View model component; each ViewModelCBuilder.build() makes one instance, and the handle
         * argument is not stored.
         */
        public final class ViewModelCImpl extends ViewModelComponent {
            /**
             * Every provider field starts null and is filled the first time getHiltViewModelMap
             * runs; the fields are volatile so that other threads see a filled field.
             */
            public volatile Provider<AllowAppViewModel> allowAppProvider;
            public volatile Provider<AllowedPeopleViewModel> allowedPeopleProvider;
            public volatile Provider<AppsViewModel> appsProvider;

            public volatile Provider<CreateEmojiViewModel> createEmojiProvider;
            public volatile Provider<CustomNewAllowAppViewModel> customNewAllowAppProvider;
            public volatile Provider<CustomNewAllowedPeopleViewModel> customNewAllowedPeopleProvider;
            public volatile Provider<EditEmojiViewModel> editEmojiProvider;
            public volatile Provider<EditFocusAppsViewModel> editFocusAppsProvider;
            public volatile Provider<EditFocusTimeViewModel> editFocusTimeProvider;
            public volatile Provider<EditLocationFocusViewModel> editLocationFocusProvider;
            public volatile Provider<FocusIosViewModel> focusIosProvider;
            public volatile Provider<FocusTimeViewModel> focusTimeProvider;
            public volatile Provider<HomeViewModel> homeProvider;
            public volatile Provider<LanguageViewModel> languageProvider;
            public volatile Provider<LocationViewModel> locationProvider;
            public volatile Provider<MainViewModel> mainProvider;
            public volatile Provider<SplashViewModel> splashProvider;

            public ViewModelCImpl(SavedStateHandle handle) {
            }

            // Providers are created on first use and then reused.
            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                // Sized for the 17 entries. Keys are fully qualified class names and must match
                // those listed in ActivityComponentImpl.getHiltInternalFactoryFactory().
                MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(17);
                // The raw Provider type lets one SwitchingProvider be stored in a typed field and
                // also put into a map of Provider<ViewModel>. Two threads racing here may each
                // create a provider with the same index; the two behave alike because a
                // SwitchingProvider holds only its index.
                Provider allowApp = allowAppProvider;
                if (allowApp == null) {
                    // Index 0 selects the AllowAppViewModel case in createViewModel; each index
                    // below must match both its case and the map key put beside it.
                    allowApp = new SwitchingProvider<>(0);
                    allowAppProvider = allowApp;
                }
                mapBuilder.put("com.zentelin.focus.ui.main.allowapp.AllowAppViewModel", allowApp);
                Provider allowedPeople = allowedPeopleProvider;
                if (allowedPeople == null) {
                    allowedPeople = new SwitchingProvider<>(1);
                    allowedPeopleProvider = allowedPeople;
                }
                mapBuilder.put("com.zentelin.focus.ui.main.dalrotix.AllowedPeopleViewModel", allowedPeople);
                Provider apps = appsProvider;
                if (apps == null) {
                    apps = new SwitchingProvider<>(2);
                    appsProvider = apps;
                }
                mapBuilder.put("com.zentelin.focus.ui.main.apps.AppsViewModel", apps);
                Provider createEmoji = createEmojiProvider;
                if (createEmoji == null) {
                    createEmoji = new SwitchingProvider<>(3);
                    createEmojiProvider = createEmoji;
                }
                mapBuilder.put("com.zentelin.focus.ui.main.createemjoi.CreateEmojiViewModel", createEmoji);
                Provider customNewAllowApp = customNewAllowAppProvider;
                if (customNewAllowApp == null) {
                    customNewAllowApp = new SwitchingProvider<>(4);
                    customNewAllowAppProvider = customNewAllowApp;
                }
                mapBuilder.put("com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel", customNewAllowApp);
                Provider customNewAllowedPeople = customNewAllowedPeopleProvider;
                if (customNewAllowedPeople == null) {
                    customNewAllowedPeople = new SwitchingProvider<>(5);
                    customNewAllowedPeopleProvider = customNewAllowedPeople;
                }
                mapBuilder.put("com.zentelin.focus.ui.main.customnewallowpeople.CustomNewAllowedPeopleViewModel", customNewAllowedPeople);
                Provider editEmoji = editEmojiProvider;
                if (editEmoji == null) {
                    editEmoji = new SwitchingProvider<>(6);
                    editEmojiProvider = editEmoji;
                }
                mapBuilder.put("com.zentelin.focus.ui.main.editemoji.EditEmojiViewModel", editEmoji);
                Provider editFocusApps = editFocusAppsProvider;
                if (editFocusApps == null) {
                    editFocusApps = new SwitchingProvider<>(7);
                    editFocusAppsProvider = editFocusApps;
                }
                mapBuilder.put("com.zentelin.focus.ui.main.apps.editfocusapp.EditFocusAppsViewModel", editFocusApps);
                Provider editFocusTime = editFocusTimeProvider;
                if (editFocusTime == null) {
                    editFocusTime = new SwitchingProvider<>(8);
                    editFocusTimeProvider = editFocusTime;
                }
                mapBuilder.put("com.zentelin.focus.ui.main.focustime.editfocustime.EditFocusTimeViewModel", editFocusTime);
                Provider editLocationFocus = editLocationFocusProvider;
                if (editLocationFocus == null) {
                    editLocationFocus = new SwitchingProvider<>(9);
                    editLocationFocusProvider = editLocationFocus;
                }
                mapBuilder.put("com.zentelin.focus.ui.main.location.editfocusloaction.EditLocationFocusViewModel", editLocationFocus);
                Provider focusIos = focusIosProvider;
                if (focusIos == null) {
                    focusIos = new SwitchingProvider<>(10);
                    focusIosProvider = focusIos;
                }
                mapBuilder.put("com.zentelin.focus.ui.main.focusios.FocusIosViewModel", focusIos);
                Provider focusTime = focusTimeProvider;
                if (focusTime == null) {
                    focusTime = new SwitchingProvider<>(11);
                    focusTimeProvider = focusTime;
                }
                mapBuilder.put("com.zentelin.focus.ui.main.focustime.FocusTimeViewModel", focusTime);
                Provider home = homeProvider;
                if (home == null) {
                    home = new SwitchingProvider<>(12);
                    homeProvider = home;
                }
                mapBuilder.put("com.zentelin.focus.ui.main.home.HomeViewModel", home);
                Provider language = languageProvider;
                if (language == null) {
                    language = new SwitchingProvider<>(13);
                    languageProvider = language;
                }
                mapBuilder.put("com.zentelin.focus.ui.main.language.LanguageViewModel", language);
                Provider location = locationProvider;
                if (location == null) {
                    location = new SwitchingProvider<>(14);
                    locationProvider = location;
                }
                mapBuilder.put("com.zentelin.focus.ui.main.location.LocationViewModel", location);
                Provider main = mainProvider;
                if (main == null) {
                    main = new SwitchingProvider<>(15);
                    mainProvider = main;
                }
                mapBuilder.put("com.zentelin.focus.ui.main.MainViewModel", main);
                Provider splash = splashProvider;
                if (splash == null) {
                    splash = new SwitchingProvider<>(16);
                    splashProvider = splash;
                }
                mapBuilder.put("com.zentelin.focus.ui.splash.SplashViewModel", splash);
                // The map itself is built anew on every call, although the providers inside it are
                // reused.
                return mapBuilder.build();
            }

            /**
             * Each call makes a new repository, and the Database it receives is the single
             * instance from provideDatabase.
             */
            public final FocusAppHelper appUsageRepository() {
                return new FocusAppHelper(provideDatabase(AppComponentImpl.this));
            }

            /**
             * Like the other repository methods here, this makes a new wrapper on each call around
             * the shared Database.
             */
            public final ContactLoader allowedPeopleRepository() {
                return new ContactLoader(provideDatabase(AppComponentImpl.this));
            }

            public final FocusStateUpdater focusRepository() {
                return new FocusStateUpdater(provideDatabase(AppComponentImpl.this));
            }

            public final LocationGeocoder mapRepository() {
                return new LocationGeocoder(provideDatabase(AppComponentImpl.this));
            }

            public final FocusSessionManager timeFocusRepository() {
                return new FocusSessionManager(provideDatabase(AppComponentImpl.this));
            }

            /**
             * Provider that dispatches on a fixed index, so one class serves all 17 view model
             * providers.
             */
            public final class SwitchingProvider<T>
                    implements Provider<T> {
                /**
                 * Set once at construction and expected to lie between 0 and 16.
                 */
                public final int index;

                @SuppressWarnings("unchecked")
                public SwitchingProvider(int idx) {
                    this.index = idx;
                }

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    // Nothing is cached, so every get() builds a new view model along with new
                    // repositories.
                    return createViewModel();
                }

                private T createViewModel() {
                    // Each case calls the repository methods anew; case 15, for example, creates
                    // five repositories, all wrapping the one Database.
                    switch (index) {
                        case 0:
                            // com.zentelin.focus.ui.main.allowapp.AllowAppViewModel
                            return (T) new AllowAppViewModel(appUsageRepository());

                        case 1:
                            // com.zentelin.focus.ui.main.dalrotix.AllowedPeopleViewModel
                            return (T) new AllowedPeopleViewModel(allowedPeopleRepository(),
                                    focusRepository());

                        case 2:
                            // com.zentelin.focus.ui.main.apps.AppsViewModel
                            return (T) new AppsViewModel(appUsageRepository(),
                                    timeFocusRepository());

                        // ColorRepository and IconAssetLister are built directly and take no
                        // Database.
                        case 3:
                            // com.zentelin.focus.ui.main.createemjoi.CreateEmojiViewModel
                            return (T) new CreateEmojiViewModel(new ColorRepository(),
                                    new IconAssetLister());

                        case 4:
                            // com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel
                            return (T) new CustomNewAllowAppViewModel(allowedPeopleRepository(),
                                    appUsageRepository());

                        case 5:
                            // com.zentelin.focus.ui.main.customnewallowpeople.CustomNewAllowedPeopleViewModel
                            return (T) new CustomNewAllowedPeopleViewModel(allowedPeopleRepository());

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
                            return (T) new EditLocationFocusViewModel(mapRepository(),
                                    focusRepository());

                        // Four new repositories, passed in the order of the constructor's
                        // parameters.
                        case 10:
                            // com.zentelin.focus.ui.main.focusios.FocusIosViewModel
                            return (T) new FocusIosViewModel(focusRepository(),
                                    mapRepository(),
                                    timeFocusRepository(),
                                    appUsageRepository());

                        case 11:
                            // com.zentelin.focus.ui.main.focustime.FocusTimeViewModel
                            return (T) new FocusTimeViewModel(timeFocusRepository());

                        // HomeViewModel gets three new repositories, and all three share the
                        // Database.
                        case 12:
                            // com.zentelin.focus.ui.main.home.HomeViewModel
                            return (T) new HomeViewModel(appUsageRepository(),
                                    mapRepository(),
                                    allowedPeopleRepository());

                        // Gets a new LanguageRepository and no Database.
                        case 13:
                            // com.zentelin.focus.ui.main.language.LanguageViewModel
                            return (T) new LanguageViewModel(new LanguageRepository());

                        case 14:
                            // com.zentelin.focus.ui.main.location.LocationViewModel
                            return (T) new LocationViewModel(mapRepository(),
                                    timeFocusRepository());

                        case 15:
                            // com.zentelin.focus.ui.main.MainViewModel
                            return (T) new MainViewModel(focusRepository(),
                                    timeFocusRepository(),
                                    mapRepository(),
                                    appUsageRepository(),
                                    allowedPeopleRepository());

                        // Built with no dependencies at all.
                        case 16:
                            // com.zentelin.focus.ui.splash.SplashViewModel
                            return (T) new SplashViewModel();

                        default:
                            // Reached only for an index outside 0 to 16; the error carries that
                            // index.
                            throw new AssertionError(index);
                    }
                }
            }
        }
    }
}
