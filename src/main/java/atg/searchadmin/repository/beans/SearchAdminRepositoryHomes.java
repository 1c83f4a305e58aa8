/*
 * Builds two registries of home objects for the SearchAdminRepository item types, one holding the
 * `_ReposImpl` homes and one holding the `_BeanImpl` homes, and exposes each home through a
 * getter. `initialize()` fills each registry at most once, guarded by a null check on its static
 * field. It passes every home, with a name under the prefix "SearchAdminRepository/repository/" or
 * "SearchAdminRepository/bean/", to `registerHome`, and then passes the registry itself to
 * `register` under that prefix. After both blocks it calls static `initialize()` on a fixed list
 * of types on every run. Only `initialize()` assigns the home fields, so `reposImpl`, `beanImpl`
 * and their getters must not be read before it has run.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;

/**
 * Registers the repository and bean home implementations of the SearchAdminRepository
 * and gives access to them.
 */
public class SearchAdminRepositoryHomes extends atg.datamodel.Homes {
    /**
     * Holds the registry whose home fields are the `_ReposImpl` classes; it is null until
     * `initialize()` first runs, and package-private so classes in this package can reach it.
     */
    static SearchAdminRepositoryHomes reposImpl;
    /**
     * Holds the registry whose home fields are the `_BeanImpl` classes; it is null until
     * `initialize()` first runs, and is set independently of `reposImpl`.
     */
    static SearchAdminRepositoryHomes beanImpl;

    /**
     * Each registry is built in the same sequence: create the instance, then for each item type
     * construct a home, store it in the field and hand the same object to `registerHome`, and
     * finally register the instance. A second call skips both blocks because the static fields are
     * no longer null, but still repeats the type `initialize()` calls at the end. The static field
     * is assigned before its homes are filled. If a constructor or `registerHome` throws
     * `DataModelException` partway, the field stays non-null, and a later call skips that block
     * instead of building it again.
     */
    public static void initialize() throws DataModelException {
        // The null test is the only guard against building the repository registry twice; there is
        // no locking around it.
        if (reposImpl == null) {
            // The instance is stored in the static field before any home is added, so the field
            // already refers to this registry while the 27 homes below are assigned.
            reposImpl = new SearchAdminRepositoryHomes();
            // The field is assigned before the `registerHome` call on the next line, so the getter
            // and the registered name refer to one object. For example, `mSearchProjectHome` is
            // registered as "SearchAdminRepository/repository/SearchProjectHome".
            reposImpl.mSearchProjectHome = new _SearchProjectHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/SearchProjectHome", reposImpl.mSearchProjectHome);
            reposImpl.mSecureOrganizationHome = new _SecureOrganizationHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/SecureOrganizationHome", reposImpl.mSecureOrganizationHome);
            reposImpl.mContentSourceAdapterHome = new _ContentSourceAdapterHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/ContentSourceAdapterHome", reposImpl.mContentSourceAdapterHome);
            reposImpl.mContentSourceTargetIdsHome = new _ContentSourceTargetIdsHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/ContentSourceTargetIdsHome", reposImpl.mContentSourceTargetIdsHome);
            reposImpl.mContentSourceHome = new _ContentSourceHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/ContentSourceHome", reposImpl.mContentSourceHome);
            reposImpl.mBaseCustomizationDataSelectionHome = new _BaseCustomizationDataSelectionHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/BaseCustomizationDataSelectionHome", reposImpl.mBaseCustomizationDataSelectionHome);
            reposImpl.mProjectCustomizationDataSelectionHome = new _ProjectCustomizationDataSelectionHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/ProjectCustomizationDataSelectionHome", reposImpl.mProjectCustomizationDataSelectionHome);
            reposImpl.mSyncTaskCustomizationDataSelectionHome = new _SyncTaskCustomizationDataSelectionHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/SyncTaskCustomizationDataSelectionHome", reposImpl.mSyncTaskCustomizationDataSelectionHome);
            reposImpl.mContentSourceSetCustomizationDataSelectionHome = new _ContentSourceSetCustomizationDataSelectionHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/ContentSourceSetCustomizationDataSelectionHome", reposImpl.mContentSourceSetCustomizationDataSelectionHome);
            reposImpl.mExtraConfigHome = new _ExtraConfigHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/ExtraConfigHome", reposImpl.mExtraConfigHome);
            reposImpl.mHistoryDataHome = new _HistoryDataHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/HistoryDataHome", reposImpl.mHistoryDataHome);
            reposImpl.mIndexVersionHome = new _IndexVersionHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/IndexVersionHome", reposImpl.mIndexVersionHome);
            reposImpl.mPlatformHome = new _PlatformHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/PlatformHome", reposImpl.mPlatformHome);
            reposImpl.mRegisteredImplementationHome = new _RegisteredImplementationHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/RegisteredImplementationHome", reposImpl.mRegisteredImplementationHome);
            reposImpl.mBaseSyncTaskHome = new _BaseSyncTaskHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/BaseSyncTaskHome", reposImpl.mBaseSyncTaskHome);
            reposImpl.mSyncTaskHome = new _SyncTaskHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/SyncTaskHome", reposImpl.mSyncTaskHome);
            reposImpl.mSyncTaskDefinitionHome = new _SyncTaskDefinitionHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/SyncTaskDefinitionHome", reposImpl.mSyncTaskDefinitionHome);
            reposImpl.mSyncTaskTypeHome = new _SyncTaskTypeHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/SyncTaskTypeHome", reposImpl.mSyncTaskTypeHome);
            reposImpl.mBaseSyncStepHome = new _BaseSyncStepHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/BaseSyncStepHome", reposImpl.mBaseSyncStepHome);
            reposImpl.mSyncStepStatusHome = new _SyncStepStatusHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/SyncStepStatusHome", reposImpl.mSyncStepStatusHome);
            reposImpl.mSyncStepStatusErrorHome = new _SyncStepStatusErrorHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/SyncStepStatusErrorHome", reposImpl.mSyncStepStatusErrorHome);
            reposImpl.mSyncStepDefinitionHome = new _SyncStepDefinitionHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/SyncStepDefinitionHome", reposImpl.mSyncStepDefinitionHome);
            reposImpl.mSyncStepTypeHome = new _SyncStepTypeHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/SyncStepTypeHome", reposImpl.mSyncStepTypeHome);
            reposImpl.mSyncStepOptionHome = new _SyncStepOptionHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/SyncStepOptionHome", reposImpl.mSyncStepOptionHome);
            reposImpl.mExternalContentItemHome = new _ExternalContentItemHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/ExternalContentItemHome", reposImpl.mExternalContentItemHome);
            reposImpl.mQueuedTaskHome = new _QueuedTaskHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/QueuedTaskHome", reposImpl.mQueuedTaskHome);
            reposImpl.mAuditDataElementHome = new _AuditDataElementHome_ReposImpl();
            reposImpl.registerHome("SearchAdminRepository/repository/AuditDataElementHome", reposImpl.mAuditDataElementHome);
            // The registry is registered only after all 27 homes are in place, under the bare
            // prefix with no home name appended.
            reposImpl.register("SearchAdminRepository/repository");
        }
        // This block runs whether or not the repository block just ran, so a first call builds
        // both registries.
        if (beanImpl == null) {
            // This mirrors the repository block with the same 27 item types in the same order,
            // swapping `_ReposImpl` for `_BeanImpl` and "repository" for "bean". Adding an item
            // type takes a pair of lines in each block plus a field and getter below.
            beanImpl = new SearchAdminRepositoryHomes();
            beanImpl.mSearchProjectHome = new _SearchProjectHome_BeanImpl();
            // The same field name maps to a different registered name per registry. Here
            // `mSearchProjectHome` becomes "SearchAdminRepository/bean/SearchProjectHome".
            beanImpl.registerHome("SearchAdminRepository/bean/SearchProjectHome", beanImpl.mSearchProjectHome);
            beanImpl.mSecureOrganizationHome = new _SecureOrganizationHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/SecureOrganizationHome", beanImpl.mSecureOrganizationHome);
            beanImpl.mContentSourceAdapterHome = new _ContentSourceAdapterHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/ContentSourceAdapterHome", beanImpl.mContentSourceAdapterHome);
            beanImpl.mContentSourceTargetIdsHome = new _ContentSourceTargetIdsHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/ContentSourceTargetIdsHome", beanImpl.mContentSourceTargetIdsHome);
            beanImpl.mContentSourceHome = new _ContentSourceHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/ContentSourceHome", beanImpl.mContentSourceHome);
            beanImpl.mBaseCustomizationDataSelectionHome = new _BaseCustomizationDataSelectionHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/BaseCustomizationDataSelectionHome", beanImpl.mBaseCustomizationDataSelectionHome);
            beanImpl.mProjectCustomizationDataSelectionHome = new _ProjectCustomizationDataSelectionHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/ProjectCustomizationDataSelectionHome", beanImpl.mProjectCustomizationDataSelectionHome);
            beanImpl.mSyncTaskCustomizationDataSelectionHome = new _SyncTaskCustomizationDataSelectionHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/SyncTaskCustomizationDataSelectionHome", beanImpl.mSyncTaskCustomizationDataSelectionHome);
            beanImpl.mContentSourceSetCustomizationDataSelectionHome = new _ContentSourceSetCustomizationDataSelectionHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/ContentSourceSetCustomizationDataSelectionHome", beanImpl.mContentSourceSetCustomizationDataSelectionHome);
            beanImpl.mExtraConfigHome = new _ExtraConfigHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/ExtraConfigHome", beanImpl.mExtraConfigHome);
            beanImpl.mHistoryDataHome = new _HistoryDataHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/HistoryDataHome", beanImpl.mHistoryDataHome);
            beanImpl.mIndexVersionHome = new _IndexVersionHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/IndexVersionHome", beanImpl.mIndexVersionHome);
            beanImpl.mPlatformHome = new _PlatformHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/PlatformHome", beanImpl.mPlatformHome);
            beanImpl.mRegisteredImplementationHome = new _RegisteredImplementationHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/RegisteredImplementationHome", beanImpl.mRegisteredImplementationHome);
            beanImpl.mBaseSyncTaskHome = new _BaseSyncTaskHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/BaseSyncTaskHome", beanImpl.mBaseSyncTaskHome);
            beanImpl.mSyncTaskHome = new _SyncTaskHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/SyncTaskHome", beanImpl.mSyncTaskHome);
            beanImpl.mSyncTaskDefinitionHome = new _SyncTaskDefinitionHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/SyncTaskDefinitionHome", beanImpl.mSyncTaskDefinitionHome);
            beanImpl.mSyncTaskTypeHome = new _SyncTaskTypeHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/SyncTaskTypeHome", beanImpl.mSyncTaskTypeHome);
            beanImpl.mBaseSyncStepHome = new _BaseSyncStepHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/BaseSyncStepHome", beanImpl.mBaseSyncStepHome);
            beanImpl.mSyncStepStatusHome = new _SyncStepStatusHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/SyncStepStatusHome", beanImpl.mSyncStepStatusHome);
            beanImpl.mSyncStepStatusErrorHome = new _SyncStepStatusErrorHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/SyncStepStatusErrorHome", beanImpl.mSyncStepStatusErrorHome);
            beanImpl.mSyncStepDefinitionHome = new _SyncStepDefinitionHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/SyncStepDefinitionHome", beanImpl.mSyncStepDefinitionHome);
            beanImpl.mSyncStepTypeHome = new _SyncStepTypeHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/SyncStepTypeHome", beanImpl.mSyncStepTypeHome);
            beanImpl.mSyncStepOptionHome = new _SyncStepOptionHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/SyncStepOptionHome", beanImpl.mSyncStepOptionHome);
            beanImpl.mExternalContentItemHome = new _ExternalContentItemHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/ExternalContentItemHome", beanImpl.mExternalContentItemHome);
            beanImpl.mQueuedTaskHome = new _QueuedTaskHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/QueuedTaskHome", beanImpl.mQueuedTaskHome);
            beanImpl.mAuditDataElementHome = new _AuditDataElementHome_BeanImpl();
            beanImpl.registerHome("SearchAdminRepository/bean/AuditDataElementHome", beanImpl.mAuditDataElementHome);
            // This runs after all 27 bean homes are registered, in the same position as `register`
            // at the end of the repository block.
            beanImpl.register("SearchAdminRepository/bean");
        }
        // These calls are outside both null guards, so they run on every call to `initialize()`,
        // even after both registries exist. Within one run,
        // `BaseCustomizationDataSelectionSelectionType` is initialized four times,
        // `BaseSyncStepBaseType` three times and `BaseSyncTaskBaseType` twice.
        ContentSourceType.initialize();
        BaseCustomizationDataSelectionSelectionType.initialize();
        BaseCustomizationDataSelectionSelectionType.initialize();
        BaseCustomizationDataSelectionSelectionType.initialize();
        BaseCustomizationDataSelectionSelectionType.initialize();
        BaseSyncTaskBaseType.initialize();
        BaseSyncTaskBaseType.initialize();
        // `SyncTaskTypeEnum` is initialized once, between the `BaseSyncTaskBaseType` and
        // `BaseSyncStepBaseType` calls.
        SyncTaskTypeEnum.initialize();
        BaseSyncStepBaseType.initialize();
        BaseSyncStepBaseType.initialize();
        SyncStepStatusStatus.initialize();
        SyncStepStatusErrorType.initialize();
        BaseSyncStepBaseType.initialize();
        SyncStepTypeEnum.initialize();
        SyncStepTypeSuperStepEnum.initialize();
        // `SyncStepOptionOptionType` is the last type initialized; the method returns only after
        // every call in this list completes without throwing.
        SyncStepOptionOptionType.initialize();
    } // end of method initialize()

    /**
     * Each home field is package-private and assigned only inside `initialize()`, on `reposImpl`
     * or `beanImpl`. On any other instance of this class every home stays null.
     */
    SearchProjectHome mSearchProjectHome;
    /**
     * The getter returns whichever implementation its instance holds:
     * `_SearchProjectHome_ReposImpl` on `reposImpl` and `_SearchProjectHome_BeanImpl` on
     * `beanImpl`.
     */
    public SearchProjectHome getSearchProjectHome() { return mSearchProjectHome; }
    SecureOrganizationHome mSecureOrganizationHome;
    public SecureOrganizationHome getSecureOrganizationHome() { return mSecureOrganizationHome; }
    ContentSourceAdapterHome mContentSourceAdapterHome;
    public ContentSourceAdapterHome getContentSourceAdapterHome() { return mContentSourceAdapterHome; }
    ContentSourceTargetIdsHome mContentSourceTargetIdsHome;
    public ContentSourceTargetIdsHome getContentSourceTargetIdsHome() { return mContentSourceTargetIdsHome; }
    ContentSourceHome mContentSourceHome;
    public ContentSourceHome getContentSourceHome() { return mContentSourceHome; }
    BaseCustomizationDataSelectionHome mBaseCustomizationDataSelectionHome;
    /**
     * The getter is declared as `BaseCustomizationDataSelectionHome`, while `initialize()` stores
     * `_BaseCustomizationDataSelectionHome_ReposImpl` or
     * `_BaseCustomizationDataSelectionHome_BeanImpl` here depending on the registry.
     */
    public BaseCustomizationDataSelectionHome getBaseCustomizationDataSelectionHome() { return mBaseCustomizationDataSelectionHome; }
    ProjectCustomizationDataSelectionHome mProjectCustomizationDataSelectionHome;
    public ProjectCustomizationDataSelectionHome getProjectCustomizationDataSelectionHome() { return mProjectCustomizationDataSelectionHome; }
    SyncTaskCustomizationDataSelectionHome mSyncTaskCustomizationDataSelectionHome;
    public SyncTaskCustomizationDataSelectionHome getSyncTaskCustomizationDataSelectionHome() { return mSyncTaskCustomizationDataSelectionHome; }
    ContentSourceSetCustomizationDataSelectionHome mContentSourceSetCustomizationDataSelectionHome;
    public ContentSourceSetCustomizationDataSelectionHome getContentSourceSetCustomizationDataSelectionHome() { return mContentSourceSetCustomizationDataSelectionHome; }
    ExtraConfigHome mExtraConfigHome;
    public ExtraConfigHome getExtraConfigHome() { return mExtraConfigHome; }
    HistoryDataHome mHistoryDataHome;
    public HistoryDataHome getHistoryDataHome() { return mHistoryDataHome; }
    IndexVersionHome mIndexVersionHome;
    public IndexVersionHome getIndexVersionHome() { return mIndexVersionHome; }
    PlatformHome mPlatformHome;
    public PlatformHome getPlatformHome() { return mPlatformHome; }
    RegisteredImplementationHome mRegisteredImplementationHome;
    public RegisteredImplementationHome getRegisteredImplementationHome() { return mRegisteredImplementationHome; }
    BaseSyncTaskHome mBaseSyncTaskHome;
    public BaseSyncTaskHome getBaseSyncTaskHome() { return mBaseSyncTaskHome; }
    SyncTaskHome mSyncTaskHome;
    public SyncTaskHome getSyncTaskHome() { return mSyncTaskHome; }
    SyncTaskDefinitionHome mSyncTaskDefinitionHome;
    public SyncTaskDefinitionHome getSyncTaskDefinitionHome() { return mSyncTaskDefinitionHome; }
    SyncTaskTypeHome mSyncTaskTypeHome;
    public SyncTaskTypeHome getSyncTaskTypeHome() { return mSyncTaskTypeHome; }
    BaseSyncStepHome mBaseSyncStepHome;
    /**
     * On `reposImpl` this returns `_BaseSyncStepHome_ReposImpl`, on `beanImpl`
     * `_BaseSyncStepHome_BeanImpl`, and null before `initialize()` has built that registry.
     */
    public BaseSyncStepHome getBaseSyncStepHome() { return mBaseSyncStepHome; }
    SyncStepStatusHome mSyncStepStatusHome;
    public SyncStepStatusHome getSyncStepStatusHome() { return mSyncStepStatusHome; }
    SyncStepStatusErrorHome mSyncStepStatusErrorHome;
    public SyncStepStatusErrorHome getSyncStepStatusErrorHome() { return mSyncStepStatusErrorHome; }
    SyncStepDefinitionHome mSyncStepDefinitionHome;
    public SyncStepDefinitionHome getSyncStepDefinitionHome() { return mSyncStepDefinitionHome; }
    SyncStepTypeHome mSyncStepTypeHome;
    public SyncStepTypeHome getSyncStepTypeHome() { return mSyncStepTypeHome; }
    SyncStepOptionHome mSyncStepOptionHome;
    public SyncStepOptionHome getSyncStepOptionHome() { return mSyncStepOptionHome; }
    ExternalContentItemHome mExternalContentItemHome;
    public ExternalContentItemHome getExternalContentItemHome() { return mExternalContentItemHome; }
    QueuedTaskHome mQueuedTaskHome;
    public QueuedTaskHome getQueuedTaskHome() { return mQueuedTaskHome; }
    AuditDataElementHome mAuditDataElementHome;
    /**
     * The audit home is the last of the 27; like the others, it is the same object registered
     * under "SearchAdminRepository/repository/AuditDataElementHome" or
     * "SearchAdminRepository/bean/AuditDataElementHome".
     */
    public AuditDataElementHome getAuditDataElementHome() { return mAuditDataElementHome; }
}
