package atg.searchadmin.repository.service;

import atg.core.util.StringUtils;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchEnvironmentDeployType;
import atg.repository.search.routing.beans.SearchEnvironmentEnvType;
import atg.repository.search.routing.beans.SearchEnvironmentHost;
import atg.repository.search.routing.beans.SearchEnvironmentRollbackPolicyType;
import atg.repository.search.routing.beans.SearchIndex;
import atg.search.adapter.customization.CustomizationDataAdapter;
import atg.search.adapter.customization.CustomizationType;
import atg.search.exception.ObjectNotFoundException;
import atg.search.routing.RoutingRepositoryException;
import atg.search.routing.RoutingSystemService;
import atg.search.routing.SearchEnvironmentStatus;
import atg.searchadmin.atgsearchengine.MessagesResourcesConfigurator;
import atg.searchadmin.repository.beans.BaseSyncTask;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceAdapter;
import atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection;
import atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelectionHome;
import atg.searchadmin.repository.beans.ExtraConfig;
import atg.searchadmin.repository.beans.ProjectCustomizationDataSelection;
import atg.searchadmin.repository.beans.SearchAdminRepositoryHomes;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.beans.SyncTaskDefinition;
import atg.searchadmin.repository.service.exception.DuplicateProjectNameException;
import atg.searchadmin.repository.service.exception.DuplicateRecordException;
import atg.searchadmin.repository.service.exception.DuplicateTargetTypeAndContentLabelException;
import atg.searchadmin.repository.service.exception.PersistenceException;
import atg.searchadmin.repository.service.exception.UsageException;
import atg.searchadmin.utils.ExtraConfigUtils;
import atg.service.perfmonitor.PerfStackMismatchException;
import atg.service.perfmonitor.PerformanceMonitor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * This class serves all the needs of SearchProject Business Service
 */
public class SearchProjectService
    extends SearchAdminService {

    //-------------------------------------
    // Class version string
    //-------------------------------------

    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/SearchProjectService.java#2 $$Change: 651448 $";

    //-------------------------------------
    // member variables
    //-------------------------------------

    // configuration properties

    private static final String TYPE_ENV_STAGING = "staging";

    private static final String TYPE_ENV_PRODUCTION = "production";

    private static final String DEFAULT_ENV_KEY =
        "search_environment.type.default.project";

    private static final String INDEXING_ENV_KEY =
        "search_environment.type.indexing.project";

    private static final String PATTERN_PARAM = "{0}";

    private RoutingSystemService mRoutingSystemService;

    public RoutingSystemService getRoutingSystemService() {
        return this.mRoutingSystemService;
    }

    public void setRoutingSystemService(
        RoutingSystemService pRoutingSystemService) {
        this.mRoutingSystemService = pRoutingSystemService;
    }

    private MessagesResourcesConfigurator mMessageResources;

    public MessagesResourcesConfigurator getMessageResources() {
        return this.mMessageResources;
    }

    public void setMessageResources(
        MessagesResourcesConfigurator pMessageResources) {
        this.mMessageResources = pMessageResources;
    }

    /**
     * default locale
     */
    private String mDefaultLanguage;

    /**
     * Default locale.
     *
     * @return Returns the DefaultLanguage as string (only language cod).
     */
    public String getDefaultLanguage() {
        return mDefaultLanguage;
    }

    /**
     * Default locale.
     *
     * @param pDefaultLanguage
     *            The default language to set.
     */
    public void setDefaultLanguage(String pDefaultLanguage) {
        mDefaultLanguage = pDefaultLanguage;
    }

    private String mDefaultTargetType = "Production";

    public String getDefaultTargetType() {
        return mDefaultTargetType;
    }

    public void setDefaultTargetType(String pDefaultTargetType) {
        mDefaultTargetType = pDefaultTargetType;
    }

    private ServiceFactory mServiceFactory;

    public ServiceFactory getServiceFactory() {
        return mServiceFactory;
    }

    public void setServiceFactory(ServiceFactory pServiceFactory) {
        mServiceFactory = pServiceFactory;
    }

    // Listeners notified when a project has been deleted
    private final List<SearchProjectDeleteListener> mProjectDeleteListeners = new ArrayList<SearchProjectDeleteListener>();

    public void addSearchProjectDeleteListener(
        SearchProjectDeleteListener pListener) {
        synchronized (mProjectDeleteListeners) {
            // A listener added twice is kept once, so it is notified once per event.
            if (! mProjectDeleteListeners.contains(pListener))
                mProjectDeleteListeners.add(pListener);
        }
    }

    public synchronized void removeSearchProjectDeleteListener(
        SearchProjectDeleteListener pListener) {
        synchronized (mProjectDeleteListeners) {
            // List.remove drops only the first match, so this loops until every occurrence of the
            // listener is gone.
            while (mProjectDeleteListeners.remove(pListener))
                ;
        }
    }

    private synchronized void sendSearchProjectDeleteEvent(SearchProjectDeleteEvent pEvent) {
        // Listeners run while both this object and the list are locked. A listener that adds or
        // removes a listener during the callback changes the list mid-iteration and gets a
        // ConcurrentModificationException. Other threads that register listeners wait until every
        // callback has returned.
        synchronized (mProjectDeleteListeners) {
            for (SearchProjectDeleteListener l: mProjectDeleteListeners)
                l.onDeleteProject(pEvent);
        }
    }

    // Listeners notified when the indexing task is finished
    private final List<SearchProjectUpdateListener> mProjectUpdateListeners = new ArrayList<SearchProjectUpdateListener>();

    public void addSearchProjectUpdateListener(
        SearchProjectUpdateListener pListener) {
        synchronized (mProjectUpdateListeners) {
            // A listener added twice is kept once, so it is notified once per event.
            if (! mProjectUpdateListeners.contains(pListener))
                mProjectUpdateListeners.add(pListener);
        }
    }

    public synchronized void removeSearchProjectUpdateListener(
        SearchProjectUpdateListener pListener) {
        synchronized (mProjectUpdateListeners) {
            // List.remove drops only the first match, so this loops until every occurrence of the
            // listener is gone.
            while (mProjectUpdateListeners.remove(pListener))
                ;
        }
    }

    public synchronized void sendSearchProjectUpdateEvent(SearchProjectUpdateEvent pEvent) {
        // Listeners run while both this object and the list are locked. A listener that adds or
        // removes a listener during the callback changes the list mid-iteration and gets a
        // ConcurrentModificationException.
        synchronized (mProjectUpdateListeners) {
            for (SearchProjectUpdateListener l: mProjectUpdateListeners)
                l.onAfterIndexingTask(pEvent);
        }
    }

    //-------------------------------------
    /**
     * Creates a new search project and its search index. Adds default sync
     * tasks and environments (1 INDEXING and 1 PRODUCTION)
     *
     * @param pName
     * @param pDescription
     * @param pTargetType
     * @param pNoContent
     * @param pLocale
     * @param pAddDefaultLanguage
     * @return the created project
     * @throws DuplicateRecordException
     * @throws PersistenceException
     */
    //-------------------------------------
    private SearchProject createSearchProject(String pName,
        String pDescription, String pTargetType, boolean pNoContent,
        Locale pLocale, boolean pAddDefaultLanguage)
        throws DuplicateRecordException, PersistenceException {

        try {
            if (PerformanceMonitor.isEnabled()) {
                PerformanceMonitor.startOperation("createSearchProject",
                    this.getName());
            }
            // look for duplicated name
            try {
                // The name is checked before anything is created, so a duplicate name leaves no
                // project, index or environment behind.
                if (getRepositoryHomes().getSearchProjectHome().findByName(
                    pName).isEmpty() == false) {
                    throw new DuplicateProjectNameException();
                }
            } catch (javax.ejb.FinderException fe) {}

            // Create a repository item for keeping the information
            // for SearchProject
            SearchProject newSearchProject = getRepositoryHomes().getSearchProjectHome().create();

            newSearchProject.setName(pName);
            newSearchProject.setDescription(pDescription);
            newSearchProject.setNoContent(pNoContent);

            // Create a SearchIndex
            SearchIndex newIndex = getRoutingSystemService().createSearchIndex();
            // The index is saved in the routing repository before the project refers to it. The
            // write below then persists a reference to a stored index.
            getRoutingSystemService().updateSearchIndex(newIndex);
            newSearchProject.setIndex(newIndex);

            // The project is written before its environments are added. addDefaultEnvironment
            // reads its id and name and writes the project again after each environment.
            newSearchProject.writeInstance();

            String hn = this.getDefaultHostName();

            // Add default indexing environment
            String indName = this.getMessageResources().getMessageFromBundle(
                pLocale, INDEXING_ENV_KEY);
            // The indexing environment's name is the bundle template with {0} replaced by the
            // project name. For example, a template like "{0} indexing" for project "Docs" gives
            // "Docs indexing".
            indName = indName.replace(PATTERN_PARAM, pName);
            // The indexing environment gets a null target type, so it never counts as primary.
            // Only the production environment below receives pTargetType, and that makes it the
            // one findPrimaryEnvironment returns.
            this.addDefaultEnvironment(newSearchProject,
                SearchEnvironmentEnvType.getIndexing(), indName, null, hn);

            // pick the first environment name not yet in use
            String defName = this.getMessageResources().getMessageFromBundle(
                pLocale, DEFAULT_ENV_KEY);
            // The number starts at 1 and goes up until no environment anywhere in the routing
            // repository uses the name. With "Env 1" taken and "Env 2" free, the result is "Env
            // 2".
            defName = this.getEnvironmentName(defName,
                this.getRoutingSystemService(), 1);

            // Add default production environment
            SearchEnvironment defEnv = this.addDefaultEnvironment(newSearchProject,
                SearchEnvironmentEnvType.getProduction(), defName, pTargetType, hn);

            // Both default sync tasks target only the production environment, never the indexing
            // one.
            this.addDefaultSyncTasks(newSearchProject, pLocale, defEnv);

            // Add default language cartridge to every new Project
            if (pAddDefaultLanguage) {
                // The public create passes true. The copy passes false because it copies the
                // source project's customization selections instead, including its language
                // selection.
                addDefaultLanguageToProject(newSearchProject.getId());
            }

            return newSearchProject;
        } catch (RoutingRepositoryException e) {
            throw new PersistenceException(e);
        } catch (CreateException e) {
            throw new PersistenceException(e);
        } finally {
            // show load at the [endOperation]
            if (PerformanceMonitor.isEnabled()) {
                // endOperation runs only while monitoring is enabled. A stack mismatch is logged
                // rather than thrown, so it never replaces the method's own result or exception.
                try {
                    PerformanceMonitor.endOperation("createSearchProject",
                        this.getName());
                } catch (PerfStackMismatchException e) {
                    if (isLoggingError()) {
                        logError(e);
                    }
                }
            }
        }
    }

    /**
     * Puts Language-cartridge to Project by default.
     * <p>
     * @param pProjectId
     */
    private void addDefaultLanguageToProject(String pProjectId) {
        // Add a cartridge to the new project.
        try {
            ContentService cs = ServiceFactory.getInstance()
                .getContentService();
            String adapterId = cs.getLocalCustomizationAdapterId();
            // The selection is saved once with its members and again after the ExtraConfig is
            // attached. The ExtraConfig is written before it is attached, so the selection refers
            // to a stored item.
            ProjectCustomizationDataSelection pcds = cs.createProjectCustomizationDataSelection(
                adapterId, pProjectId,
                CustomizationType.LANGUAGE_CONFIGURATION, null);
            // set default rule (just one language)
            List<String> items = new ArrayList<String>(1);
            items.add(getDefaultLanguage());
            pcds.setMembers(items);
            cs.saveProjectCustomizationDataSelection(pcds);
            // create properties
            ExtraConfig extraConfig = ServiceFactory.getInstance().getRepositoryHomes().getExtraConfigHome().create();
            Properties properties = new Properties();
            // set default properties (choosen language, target host folder "")
            properties.put(getDefaultLanguage(), ""); //$NON-NLS-1$
            extraConfig.setConfiguration(ExtraConfigUtils.stringFromProperties(properties));
            extraConfig.writeInstance();
            // Set ExtraConfig for cartridge.
            pcds.setExtraConfig(extraConfig);
            cs.saveProjectCustomizationDataSelection(pcds);
        } catch (Exception e) {
            // Any failure is only logged. The new project is still returned, possibly without the
            // language cartridge or with a selection saved without its ExtraConfig.
            if (isLoggingError())
                logError(e);
        }
    }

    public SearchProject getParentProject(String pChildProjectId) {
        // A blank or unknown id gives null rather than an exception.
        if (!StringUtils.isEmpty(pChildProjectId)) {
            try {
                return getParentProject(getSearchProjectById(pChildProjectId));
            } catch (ObjectNotFoundException e) {}
        }
        return null;
    }

    /**
     * This method finds the parent project for the passed child project
     *
     * @param pChildProject
     *            a child project
     * @return SearchProject parent search project
     */
    public SearchProject getParentProject(SearchProject pChildProject) {
        // The production projects are looked up again on every call. Callers that loop over many
        // projects should use the two-argument form, as getChildProjects does.
        return getParentProject(pChildProject, getProductionProjects());
    }

    private SearchProject getParentProject(SearchProject pChildProject, Collection<SearchProject> pProductionProjects) {
        String targetType = (pChildProject == null) ? null : pChildProject.getTargetType();
        // Only a project whose target type is non-empty and differs from the default target type
        // (ignoring case) can have a parent. A null child or a default-type project gives null. A
        // child of another type must have an index.
        if (!StringUtils.isEmpty(targetType) && !getDefaultTargetType().equalsIgnoreCase(targetType)) {
            Set<String> sharedIds = new HashSet<String>();
            @SuppressWarnings("unchecked")
            List<LogicalPartition> contentSets = pChildProject.getIndex().getLogicalPartitions();
            for (LogicalPartition cs : contentSets) {
                sharedIds.add(cs.getSharedId());
            }
            // The parent is the first production project whose first logical partition has a
            // shared id equal to that of any of the child's partitions. The other partitions of a
            // production project are not compared, and production projects without partitions are
            // skipped.
            for (SearchProject p : pProductionProjects) {
                if (!p.getIndex().getLogicalPartitions().isEmpty()) {
                    LogicalPartition lp = p.getIndex()
                        .getLogicalPartitions()
                        .get(0);
                    if (sharedIds.contains(lp.getSharedId())) {
                        return p;
                    }
                }
            }
        }
        return null;
    }

    /**
     * This method finds the list of child projects for the passed parent project
     *
     * @param pParentProject
     *            a parent Projects
     * @return the list of child projects for requested parent Search Projects
     */
    public Collection<SearchProject> getChildProjects(SearchProject pParentProject) {
        String targetType = (pParentProject == null) ? null : pParentProject.getTargetType();
        // Only projects of the default target type have children. Any other project, or null,
        // gives an empty set.
        if (!StringUtils.isEmpty(targetType) && getDefaultTargetType().equalsIgnoreCase(targetType)) {
            // Production projects are loaded once here and reused for every candidate, instead of
            // being queried again per project.
            Collection<SearchProject> productionProjects = getProductionProjects();
            Collection<SearchProject> children = new ArrayList<SearchProject>();
            try {
                for (SearchProject p : getSearchProjects()) {
                    SearchProject parentProject = getParentProject(p, productionProjects);
                    // Parent and candidate are matched by id, not by object identity.
                    if (parentProject != null && pParentProject.getId().equals(parentProject.getId())) {
                        children.add(p);
                    }
                }
                return children;
            } catch (ObjectNotFoundException e) {}
        }
        // Collections.emptySet() is immutable. Callers must not add to it, unlike the list
        // returned when children are found.
        return Collections.emptySet();
    }

    /**
     * This method finds the list of child projects for passed parent project's id
     *
     * @param pParentProjectId
     *            a parent Project's id
     * @return the list of child projects for the pParentProjectId
     */
    public Collection<SearchProject> getChildProjects(String pParentProjectId) {
        if (!StringUtils.isEmpty(pParentProjectId)) {
            try {
                return getChildProjects(getSearchProjectById(pParentProjectId));
            } catch (ObjectNotFoundException e) {}
        }
        return Collections.emptySet();
    }

    public Collection<LogicalPartition> findContentSetsByContentLabel(String pContentLabel) {
        Collection<LogicalPartition> css = new ArrayList<LogicalPartition>();
        for (SearchProject p : getProductionProjects()) {
            for (LogicalPartition cs : p.getIndex().getLogicalPartitions()) {
                // Matching ignores case, and pContentLabel must not be null. Only the partitions
                // of production projects are searched.
                if (pContentLabel.equalsIgnoreCase(cs.getContentLabel())) {
                    css.add(cs);
                }
            }
        }
        return css;
    }

    /**
     * This method finds the Search Projects for the passed target type
     *
     * @param pTargetType
     *            a target type
     * @return the list of Search Projects for requested targetType
     */
    public Collection<SearchProject> findProjectsByTargetType(String pTargetType) {
        try {
            return (getRepositoryHomes().getSearchProjectHome().findByTargetType(pTargetType));
        } catch (FinderException e) {
            // A failed lookup is logged and yields an immutable empty set, the same result as no
            // match.
            if (isLoggingError()) {
                logError(e);
            }
        }
        return Collections.emptySet();
    }

    /**
     * Returns the indexing environment of the project, or null if none.
     *
     * @param pProject
     * @return SearchEnvironment
     */
    public SearchEnvironment getIndexingEnvironmentForProject(
        SearchProject pProject) {
        return this.getEnvironmentForProjectByType(pProject,
            SearchEnvironmentEnvType.getIndexing());
    }

    /**
     * Returns the workbench environment of the project, or null if none.
     *
     * @param pProject
     * @return SearchEnvironment
     */
    public SearchEnvironment getWorkbenchEnvironmentForProject(
        SearchProject pProject) {
        return this.getEnvironmentForProjectByType(pProject,
            SearchEnvironmentEnvType.getWorkbench());
    }

    /**
     * Returns the first environment of the project with the given type, or
     * null if none.
     *
     * @param pProject
     * @param pEnvType
     * @return SearchEnvironment
     */
    public SearchEnvironment getEnvironmentForProjectByType(
        SearchProject pProject, SearchEnvironmentEnvType pEnvType) {

        Collection adminEnvironmentCollection = pProject.getSearchEnvironments();

        for (Iterator adminEnvironmentIterator = adminEnvironmentCollection.iterator(); adminEnvironmentIterator.hasNext();) {

            SearchEnvironment adminEnvironment = (SearchEnvironment) adminEnvironmentIterator.next();
            // This returns the first match in the collection's iteration order. Every environment
            // must have a non-null type.
            if (adminEnvironment.getEnvType().equals(pEnvType)) {

                return adminEnvironment;
            }
        }

        return null;
    }

    // -------------------------------------
    /**
     * Creates a new default project with the supplied name.
     *
     * @param pName
     *            a unique name for the search project
     * @param pDescription
     *            the description for the search project
     * @param pNoContent
     * @param pInitialContentSetName
     *            the name for the first logical partition
     * @param pInitialContentSetDescription
     *            the description for the first logical partition
     * @param pInitialContentSetContentLabel
     *            the content label for the first logical partition
     * @param pLocale
     * @throws DuplicateRecordException
     *             if a collection with the specified name already exists
     * @throws PersistenceException
     *             if the collection cannot be persisted in the repository.
     */
    // -------------------------------------
    public SearchProject createSearchProject(String pName, String pDescription,
        boolean pNoContent, String pInitialContentSetName,
        String pInitialContentSetDescription,
        String pInitialContentSetContentLabel, Locale pLocale)
        throws DuplicateRecordException, PersistenceException {

        // The label is checked before the project is created, so a clash leaves nothing behind.
        // The null id excludes no project, since the new one does not exist yet.
        checkTargetTypeAndContentLabel(null, getDefaultTargetType(),
            pInitialContentSetContentLabel);
        // The environments, sync tasks and language cartridge are created before the initial
        // content set.
        SearchProject newProject = createSearchProject(pName, pDescription,
            getDefaultTargetType(), pNoContent, pLocale, true);
        try {
            LogicalPartition initialCS = getRoutingSystemService().createLogicalPartition(
                newProject.getIndex());
            initialCS.setName(pInitialContentSetName);
            initialCS.setDescription(pInitialContentSetDescription);
            initialCS.setContentLabel(pInitialContentSetContentLabel);
            getRoutingSystemService().updateLogicalPartition(initialCS);
            return newProject;
        } catch (RoutingRepositoryException e) {
            throw new PersistenceException(e);
        } catch (EJBException e) {
            throw new PersistenceException(e);
        }
    }

    // -------------------------------------
    /**
     * Copies and saves the specified source project to a new project with
     * the given name.
     *
     * @param pId
     * @param pNameOfCopy
     * @param pDescription
     *            a description
     * @param pTargetType
     * @param pLocale
     * @return the copied search project
     * @throws UsageException
     * @throws DuplicateRecordException
     * @throws CreateException
     * @throws ObjectNotFoundException
     * @throws PersistenceException
     * @throws FinderException
     */
    // -------------------------------------
    public SearchProject copySearchProject(String pId,
        String pNameOfCopy, String pDescription, String pTargetType,
        Locale pLocale) throws UsageException, DuplicateRecordException,
        CreateException, ObjectNotFoundException, PersistenceException,
        FinderException {

        // Copy the source Project into the destination
        SearchProject srcProject = getSearchProjectById(pId);

        // Create the project
        SearchProject dstProject = this.createSearchProject(pNameOfCopy,
            pDescription, pTargetType, srcProject.isNoContent(), pLocale, false);
        SearchIndex createdIndex = dstProject.getIndex();
        // The index that createSearchProject made is replaced by a clone of the source index. The
        // new reference is persisted only by the final writeInstance.
        try {
            // Clone the source SearchIndex (getIndex() can return null)
            dstProject.setIndex(getRoutingSystemService().cloneIndex(
                srcProject.getIndex()));

            // Copy Old Content to New Contet
            SearchIndex searchIndexSrc = srcProject.getIndex();
            List<LogicalPartition> logicalPartListSrc = searchIndexSrc == null ? null
                : searchIndexSrc.getLogicalPartitions();
            SearchIndex searchIndexDst = dstProject.getIndex();
            List<LogicalPartition> logicalPartListDst = searchIndexDst == null ? null
                : searchIndexDst.getLogicalPartitions();
            // Partitions are paired by position in the two lists, and only as many as the shorter
            // list holds.
            this.copyContent(logicalPartListSrc, logicalPartListDst);

        } catch (RoutingRepositoryException e) {
            throw new PersistenceException(e);
        }

        // Copy extraConfig parameter if it exists
        if (srcProject.getExtraConfig() != null) {
            // The source's configuration is copied into a new ExtraConfig of the destination,
            // which has none of its own.
            ExtraConfig dstExtraConfig = getRepositoryHomes().getExtraConfigHome().create();
            srcProject.getExtraConfig().copyTo(dstExtraConfig);
            dstExtraConfig.writeInstance();
            dstProject.setExtraConfig(dstExtraConfig);
        }

        // Copy Old Set of Customization Data to New Set of Data
        // Note: getIndex can return null
        if (srcProject.getIndex() != null
            && srcProject.getIndex().getLogicalPartitions() != null) {
            ContentService cs = ServiceFactory.getInstance().getContentService();
            // The source's selections are copied one by one, including its language selection,
            // because the copy was created without a default language.
            Collection<ProjectCustomizationDataSelection> customDataIndex = getRepositoryHomes().getProjectCustomizationDataSelectionHome().findByProject(
                srcProject.getId());
            for (ProjectCustomizationDataSelection srcCustomData : customDataIndex) {
                ContentSourceAdapter adapter = srcCustomData.getContentSourceAdapter();
                ProjectCustomizationDataSelection dstCustomData = cs.createProjectCustomizationDataSelection(
                    adapter.getId(), dstProject.getId(),
                    CustomizationType.getEnumFromString(srcCustomData.getCustomizationDataType()),
                    null);
                srcCustomData.copyTo(dstCustomData);

                try {

                    // The handling service is looked up by Nucleus name. If it is a
                    // CustomizationDataAdapter with auto-apply-all, the adapter itself is copied
                    // so the two projects do not share it. Otherwise the copy keeps using the
                    // source's adapter.
                    CustomizationDataAdapter cda = (CustomizationDataAdapter) resolveName(adapter.getHandlingService());

                    if ((cda != null) && cda.isAutoApplyAll()) {

                        // we need to copy it
                        ContentSourceAdapter adapterNew = cs.copyAdapter(adapter);
                        dstCustomData.setContentSourceAdapter(adapterNew);
                    }
                } catch (RuntimeException e) {

                    // If the component cannot be resolved, a warning is logged and the shared
                    // adapter is kept. The copy goes on.
                    if (isLoggingWarning()) {

                        logWarning("Nucleus component is unavailable: "
                            + adapter.getHandlingService()
                            + "; see the error in the debug log (loggingDebug should be enabled).");
                    }

                    if (isLoggingDebug()) {

                        logDebug(e);
                    }
                }

                dstCustomData.setProject(dstProject);
                // The copy's shared id is set to its own id, whatever copyTo carried over.
                // copyContentLevelOptions follows the same rule.
                dstCustomData.setSharedId(dstCustomData.getId());
                cs.saveProjectCustomizationDataSelection(dstCustomData);
                // Copy extraConfig parameter if it exists
                if (srcCustomData.getExtraConfig() != null) {
                    // A new ExtraConfig holds the same configuration string, so a later edit to
                    // the copy's configuration does not touch the source's. The selection is saved
                    // again after the ExtraConfig is attached.
                    ExtraConfig extraConfig = ServiceFactory.getInstance().getRepositoryHomes().getExtraConfigHome().create();
                    extraConfig.setConfiguration(srcCustomData.getExtraConfig()
                        .getConfiguration());
                    extraConfig.writeInstance();
                    dstCustomData.setExtraConfig(extraConfig);
                    cs.saveProjectCustomizationDataSelection(dstCustomData);
                }
            }
            // save dstProject will be done later
        }
        // This write also persists the cloned index set above.
        dstProject.writeInstance();
        // The index made by createSearchProject is no longer referenced and is deleted.
        if (createdIndex != null) {
            try {
                deleteIndex(createdIndex);
            } catch (RoutingRepositoryException e) {
                if (isLoggingError()) {
                    logError("Unable to delete Index: " + createdIndex.getId(), e);
                }
            }
        }
        return dstProject;
    }

    /**
     * Deletes this project and undeploy any environment associated with it.
     *
     * @param pSearchProjectId
     * @param pDeleteContentSource
     *            Whether the content sources also need to be deleted
     * @param pDeleteSearchEnvironment
     *            Whether the underlying search environment also needs to be
     *            deleted
     * @throws javax.ejb.FinderException
     * @throws ObjectNotFoundException
     * @throws PersistenceException
     * @throws RemoveException
     */
    public void deleteSearchProject(String pSearchProjectId,
        boolean pDeleteContentSource, boolean pDeleteSearchEnvironment)
        throws javax.ejb.FinderException, ObjectNotFoundException,
        PersistenceException, javax.ejb.RemoveException {

        ArrayList<Object> itemsToDelete = new ArrayList<Object>();
        SearchProject searchProject = getSearchProjectById(pSearchProjectId);

        // The project is prepared for write before its collections are changed below.
        searchProject.prepareInstanceForWrite();

        List<SearchIndex> indexesToBeDeleted = new ArrayList<SearchIndex>();

        // Delete the environment
        RoutingSystemService rss = this.getRoutingSystemService();
        for (Iterator<?> iter = searchProject.getSearchEnvironments().iterator(); iter.hasNext();) {
            SearchEnvironment environment = (SearchEnvironment) iter.next();

            // here environment could be for
            // staging/production/indexing/workbench!
            String envType = environment.getEnvType().toString();
            // Types are compared by their string form, "production" and "staging". Indexing and
            // workbench environments are always deleted. Staging and production environments are
            // deleted only when pDeleteSearchEnvironment is true; otherwise they are detached. A
            // detached environment keeps its hosts but loses its parent links and reserved shared
            // partition ids.
            if (pDeleteSearchEnvironment == false
                    && (envType.equals(TYPE_ENV_PRODUCTION) || envType.equals(TYPE_ENV_STAGING))) {
                // we do not need to delete environment, we will just detach it
                environment.setParentProject(null);
                environment.setParentProjectName(null);
                for (SearchEnvironmentHost seh : environment.getHosts()) {
                    seh.setReservedSharedLpIds((Set)null);
                }
                rss.updateSearchEnvironment(environment);
            } else {
                // The environment's current index is queued before the environment is deleted, and
                // is deleted only after the project is removed. It stays queued even if the
                // environment deletion fails, which is logged, and the loop goes on.
                try {
                    // undeploy and delete environment
                    indexesToBeDeleted.add(environment.getCurrentIndex());
                    rss.deleteSearchEnvironment(environment);
                } catch (RoutingRepositoryException e) {
                    if (isLoggingError()) {
                        logError("Unable to delete search environment: "
                            + environment.getId(), e);
                    }
                }
            }
        }
        // clear the environments now that we have deleted them
        searchProject.getSearchEnvironments().clear();
        // The project is saved without environments before any other item is removed.
        searchProject.writeInstance();

        // Delete customization data associations
        // note: for the case we need to save dubplicates
        Collection<Object> custSet = new HashSet<Object>();
        // The selections are copied into a set before clear(), because clear() empties the same
        // collection. The set also drops duplicates.
        custSet.addAll(searchProject.getCustomizationDataSelections());
        searchProject.getCustomizationDataSelections().clear();
        searchProject.writeInstance();

        itemsToDelete.addAll(custSet);
        // Each selection loses its project link and is written before the bulk delete.
        for (Iterator<?> iter = custSet.iterator(); iter.hasNext();) {
            ProjectCustomizationDataSelection ds = (ProjectCustomizationDataSelection) iter.next();
            ds.setProject(null);
            ds.writeInstance();
        }

        // Delete items stored in repository if any
        getRepositoryService().deleteCollection(itemsToDelete);
        // The list is emptied so it can be reused below.
        itemsToDelete.clear();

        // Delete any "non-shared" logical partitions and content
        // Note: getIndex can return null
        SearchIndex indexToDelete = searchProject.getIndex();
        // Content is deleted only when requested and when the index has partitions. This must run
        // before the project is removed, because it reads the partitions through the project's
        // index.
        if (indexToDelete != null && pDeleteContentSource && indexToDelete.getLogicalPartitions() != null) {
            deleteNonsharedContent(searchProject);
        }

        Collection<String> idList = new ArrayList<String>();

        // Delete sync information
        for (Iterator<?> iter = searchProject.getSyncTaskDefinitions().iterator(); iter.hasNext();) {

            SyncTaskDefinition taskDef = (SyncTaskDefinition) iter.next();
            // Ids are collected first. The collection is then cleared and saved, and only
            // afterwards is each definition deleted by id, so the project never refers to a
            // deleted definition.
            idList.add(taskDef.getId());
        }
        searchProject.getSyncTaskDefinitions().clear();
        searchProject.writeInstance();

        for (String taskDefId : idList) {
            getServiceFactory().getSyncService().deleteSyncTaskDefinition(taskDefId);
        }

        getRepositoryService().deleteCollection(itemsToDelete);

        // Delete sync tasks
        Collection<?> syncTasks = getRepositoryHomes().getSyncTaskHome().findByProject(
            searchProject.getId());
        // Sync tasks and base sync tasks are found by project id rather than through the project.
        // They are deleted before the project itself.
        for (Iterator<?> iterator = syncTasks.iterator(); iterator.hasNext();) {
            SyncTask task = (SyncTask) iterator.next();
            getServiceFactory().getSyncService().deleteSyncTask(task.getId());
        }

        // Delete base sync tasks
        Collection<?> baseSyncTasks = getRepositoryHomes().getBaseSyncTaskHome().findByProject(
            searchProject.getId());
        for (Iterator<?> iterator = baseSyncTasks.iterator(); iterator.hasNext();) {
            BaseSyncTask baseTask = (BaseSyncTask) iterator.next();
            getServiceFactory().getSyncService().deleteBaseSyncTask(baseTask.getId());
        }

        // Delete the search project
        searchProject.remove();

        // Delete the search index, if any -- this is done only
        // after the project has been deleted because
        // otherwise the project may refer to a
        // nonexistent object.
        if (indexToDelete != null) {
            try {
                deleteIndex(indexToDelete);
            } catch (RoutingRepositoryException e) {
                this.logError("Unable to delete Index: "
                    + indexToDelete.getId());
            }
        }

        // Environment indexes are deleted only after the project is gone. Null entries are
        // skipped, as are indexes already removed, such as one equal to the project index deleted
        // just above. Failures are logged.
        for (SearchIndex i : indexesToBeDeleted) {
            if (i != null) {
                if (i.isRemoved() == false) {
                    try {
                        deleteIndex(i);
                    } catch (RoutingRepositoryException e) {
                        logError("Unable to delete Index: "
                            + i.getId());
                    }
                }
            }
        }

        // The event is sent only after every deletion step has run, and carries only the id since
        // the project item no longer exists. An exception earlier in the method means no event is
        // sent.
        this.sendSearchProjectDeleteEvent(new SearchProjectDeleteEvent(pSearchProjectId));
    }

    /**
     * This method finds the "primary" environment for the passed project. If
     * there is no "prinary" environment exception is thrown
     *
     * @param pProject
     *            a project
     * @return SearchEnvironment primary environment for requested project.
     * @throws ObjectNotFoundException
     */
    public SearchEnvironment findPrimaryEnvironment(SearchProject pProject)
        throws ObjectNotFoundException {

        // The primary environment is the first one, in set iteration order, with a non-empty
        // target name. createSearchProject gives a target name only to the production environment.
        for (SearchEnvironment se : (Set<SearchEnvironment>) pProject.getSearchEnvironments()) {
            if (StringUtils.isEmpty(se.getTargetName()) == false) {
                return se;
            }
        }

        throw new ObjectNotFoundException(
            "There is no primary environment defined for the project "
                + pProject.getId());
    }

    /**
     * Update the current search project
     *
     * @param project
     */
    public void updateSearchProject(SearchProject project) {
        project.writeInstance();
    }

    /**
     * Updates Search Project with feed back from UI.
     *
     * @param pProject
     * @param pName
     * @param pDescription
     * @param pTargetType
     * @param pNoContent
     * @throws PersistenceException
     * @throws DuplicateRecordException
     */
    public void updateSearchProject(SearchProject pProject, String pName,
        String pDescription, String pTargetType, boolean pNoContent)
        throws PersistenceException, DuplicateRecordException {

        // look for duplicated name
        if ((pProject.getName().equals(pName)) == false) {
            // Uniqueness is checked only when the name changes, and the comparison is
            // case-sensitive. A failed lookup is logged and the update continues.
            try {
                if (this.getSearchProjectsByName(pName).isEmpty() == false) {

                    throw new DuplicateProjectNameException();
                }
            } catch (ObjectNotFoundException onfe) {
                if (isLoggingError()) {
                    logError(onfe);
                }
            }
        }

        // update the target type of the primary environment if it changed
        SearchEnvironment primaryEnv = null;
        try {
            // A project without a primary environment cannot be updated. The lack is reported as a
            // PersistenceException before anything has changed.
            primaryEnv = findPrimaryEnvironment(pProject);
        } catch (ObjectNotFoundException e) {
            throw new PersistenceException(e);
        }
        // primaryEnv is never null here, since findPrimaryEnvironment throws instead, and its
        // target name is non-empty.
        if (primaryEnv != null
            && ((primaryEnv.getTargetName().equals(pTargetType)) == false)) {
            // Every content label is checked against the other projects of the new target type
            // before the environment changes. A clash throws DuplicateRecordException with nothing
            // modified.
            for (LogicalPartition lp : pProject.getIndex().getLogicalPartitions()) {
                checkTargetTypeAndContentLabel(pProject.getId(), pTargetType, lp.getContentLabel());
            }
            primaryEnv.setTargetName(pTargetType);
            this.getRoutingSystemService().updateSearchEnvironment(primaryEnv);
        }

        // update project
        pProject.setName(pName);
        pProject.setDescription(pDescription);
        pProject.setNoContent(pNoContent);
        // update noContent flag of child projects
        for (Object project : pProject.getChildProjects()) {
            SearchProject linkedProject = (SearchProject) project;
            // Child projects follow the parent's noContent flag.
            linkedProject.setNoContent(pNoContent);
        }
        pProject.writeInstance();
    }

    // Throws DuplicateTargetTypeAndContentLabelException if another project
    // whose primary environment has the given target type already has a
    // content set with the given content label.
    private void checkTargetTypeAndContentLabel(String pProjectId,
        String pTargetType, String pContentLabel)
        throws DuplicateRecordException {
        try {
            for (SearchProject p : getSearchProjects()) {
                try {
                    // pProjectId excludes the project being updated, and null excludes none.
                    // Target type and label must match exactly, including case.
                    if (p.getId().equals(pProjectId) == false
                        && findPrimaryEnvironment(p).getTargetName().equals(
                            pTargetType)) {
                        for (LogicalPartition lp : p.getIndex().getLogicalPartitions()) {
                            if (pContentLabel.equals(lp.getContentLabel())) {
                                throw new DuplicateTargetTypeAndContentLabelException();
                            }
                        }
                    }
                } catch (ObjectNotFoundException e) {
                    // A project without a primary environment is logged and skipped. It never
                    // counts as a clash.
                    if (isLoggingError()) {
                        logError(e);
                    }
                }
            }
        } catch (ObjectNotFoundException e) {
            // If the projects cannot be listed, the error is logged and the check passes.
            if (isLoggingError()) {
                logError(e);
            }
        }
    }

    /**
     * Searches the repository for existing SearchProjects.
     *
     * @return a Collection of existing SearchProject instances
     * @throws ObjectNotFoundException
     *             if the lookup fails
     */
    public Collection<SearchProject> getSearchProjects()
        throws ObjectNotFoundException {

        try {
            return getRepositoryHomes().getSearchProjectHome().findAll();
        } catch (javax.ejb.FinderException fe) {
            throw new ObjectNotFoundException("Getting Search Projects error",
                fe, "n/a", "SearchProject");
        }
    }


    /**
     * Returns the SearchProjects of the default target type, or an empty Set
     * if the lookup fails.
     *
     * @return a Collection of SearchProject instances
     */
    public Collection<SearchProject> getProductionProjects() {
        return findProjectsByTargetType(getDefaultTargetType());
    }

    /**
     * Returns the Search Projects with the specified name
     *
     * @param pName
     * @throws ObjectNotFoundException
     *             if the lookup fails
     */
    public Collection<SearchProject> getSearchProjectsByName(String pName)
        throws ObjectNotFoundException {
        try {
            return getRepositoryHomes().getSearchProjectHome().findByName(pName);
        } catch (javax.ejb.FinderException fe) {

            throw new ObjectNotFoundException(fe);
        }
    }



    /**
     * Searches the repository for the SearchProject with the specified id
     *
     * @param pId
     *            id to search for
     * @return the corresponding project instance
     * @throw ObjectNotFoundException if no project is found with the specified
     *        id
     */
    public SearchProject getSearchProjectById(String pId)
        throws ObjectNotFoundException {

        try {
            return getRepositoryHomes().getSearchProjectHome().findByPrimaryKey(pId);
        } catch (javax.ejb.FinderException fe) {

            throw new ObjectNotFoundException("SearchProject", fe, pId,
                "searchProject");
        }
    }

    /**
     * Searches the repository for search projects that match the specified
     * criteria
     *
     * @param pCustomizationDataType
     *            customization type to search for
     * @param pCustomizationSourceAdapterId
     *            id of adapter to search for
     * @param pTopicSetId
     *            topic set id to search for
     * @return a Set of SearchProject instances
     */
    public Collection findSearchProjectsByCustomizationItem(
        String pCustomizationDataType, String pCustomizationSourceAdapterId,
        String pTopicSetId) {

        Collection selections = null;
        try {
            // A failed lookup gives the immutable empty set.
            selections = getRepositoryHomes().getProjectCustomizationDataSelectionHome().findAll();
        } catch (javax.ejb.FinderException ex) {
            return Collections.EMPTY_SET;
        }

        Set projects = new HashSet(4); // 4 seems a good guess since for now
        // that projects will be added
        // solely in response to an explicit
        // user action

        for (Iterator iter = selections.iterator(); iter.hasNext();) {

            ProjectCustomizationDataSelection selection = (ProjectCustomizationDataSelection) iter.next();

            // check customization item type is the same
            if (pCustomizationDataType.equals(selection.getCustomizationDataType())) {

                // check customization source adapter is the same
                if (pCustomizationSourceAdapterId.equals(selection.getContentSourceAdapter().getId())) {

                    // check user has selected the correct topic set in
                    // this selection
                    if (selection.getMembers().contains(pTopicSetId)) {

                        // The set holds each project once, even when several of its selections
                        // match. All three arguments must be non-null.
                        projects.add(selection.getProject());
                    }
                }
            }
        }
        return projects;
    }

    /**
     * Associate a ContentSource with a LogicalPartition
     *
     * @param partition
     *            LogicalPartition obect to associate the ContentSource
     * @param csset
     *            ContentSource to be associated with logical partition
     * @throws UsageException
     * @throws ObjectNotFoundException
     * @throws PersistenceException
     */
    public void addContent(LogicalPartition partition, ContentSource csset)
        throws UsageException, PersistenceException, ObjectNotFoundException {
        csset.setParentLogicalPartition(partition);
        csset.writeInstance();
    }

    /**
     * Disassociate a ContentSource from LogicalPartition
     *
     * @param partition
     *            LogicalPartition obect to remove the ContentSource
     * @param csset
     *            ContentSource to be removed from logical partition
     * @throws UsageException
     * @throws PersistenceException
     */
    public void removeContent(LogicalPartition partition, ContentSource csset)
        throws UsageException, PersistenceException {
        csset.setParentLogicalPartition(null);
        csset.writeInstance();
    }

    /**
     * Returns the LogicalPartition with the specified id Note: Doesn't exist in
     * project definition so being added here
     *
     * @param pId
     *            id of the LogicalPartition
     */
    public LogicalPartition getLogicalPartitionById(String pId)
        throws ObjectNotFoundException {
        try {
            return getRoutingSystemService().getLogicalPartition(pId);
        } catch (RoutingRepositoryException fe) {
            throw new ObjectNotFoundException("LogicalPartition " + pId
                + " not found", fe, pId, "SearchProject");
        }
    }

    /**
     * Creates the default full and incremental sync task definitions for the
     * project, targeting the given environment.
     */
    private void addDefaultSyncTasks(SearchProject pProject, Locale pLocale,
        SearchEnvironment pEnvironment) throws javax.ejb.CreateException,
        PersistenceException {

        try {
            if (isLoggingTrace()) {
                logTrace("addDefaultSyncTasks for " + pProject.getName());
            }

            SyncService syncService = getServiceFactory().getSyncService();
            // Both definitions share this one-element list holding only the given environment.
            Collection<SearchEnvironment> envs = new ArrayList<SearchEnvironment>();
            envs.add(pEnvironment);

            // create default tasks
            if (isLoggingTrace()) {
                logTrace("Creating DEFAULT Complete TASK");
            }
            String fillTaskName = this.getMessageResources().getMessageFromBundle(
                pLocale, "synchronization_automatic.default.task.full");
            SyncTaskDefinition fullTask = syncService.createFullSyncTaskDefinition(pProject,
                fillTaskName, envs);
            syncService.saveSyncTaskDef(fullTask);

            if (isLoggingTrace()) {
                logTrace("Creating DEFAULT Incremental TASK");
            }

            String incTaskName = this.getMessageResources().getMessageFromBundle(
                pLocale, "synchronization_automatic.default.task.incremental");
            SyncTaskDefinition incTask = syncService.createIncrementalSyncTaskDefinition(
                pProject, incTaskName, envs);
            syncService.saveSyncTaskDef(incTask);

        } catch (javax.ejb.CreateException e) {
            // Create and persistence failures are logged and rethrown, so createSearchProject
            // fails with them.
            this.logError("addDefaultSyncTasks EXCEPTION CreateException ", e);
            throw e;
        } catch (PersistenceException e) {
            this.logError("addDefaultSyncTasks EXCEPTION PersistenceException ",
                e);
            throw e;
        } catch(RuntimeException e) {
            // Runtime failures are logged and not rethrown, so project creation goes on, possibly
            // without one or both tasks.
            this.logError("RuntimeException", e);
            e.printStackTrace();
        }
    }

    /**
     * Returns the first name built from the template, numbered from pStart,
     * that no existing environment uses.
     *
     * @param pRss
     */
    public String getEnvironmentName(String pTemplate,
        RoutingSystemService pRss, int pStart) {

        String envName = null;
        // Starting at pStart, each number is tried until a name is free in the whole routing
        // repository. With template "Env {0}", start 1, and "Env 1" taken, the result is "Env 2".
        for (int k = pStart; envName == null; ++k) {

            // The template must contain {0}. Otherwise every candidate is the same string and the
            // loop ends only if that name is free.
            String temporaryEnvName = pTemplate.replace(PATTERN_PARAM,
                (new Integer(k)).toString());

            if (pRss.getSearchEnvironmentByName(temporaryEnvName) == null) {

                envName = temporaryEnvName;
            }
        }

        return envName;
    }

    /**
     * It gets the local host name; if it is empty, the address string is
     * used, and if the local host cannot be resolved, "localhost"
     *
     * @return
     */
    private String getDefaultHostName() {

        String hn;

        try {

            InetAddress address = InetAddress.getLocalHost();
            hn = address.getHostName();

            if ((hn == null) || (hn.length() == 0)) {

                hn = address.toString();
            }
        } catch (UnknownHostException noIpAddrException) {

            hn = "localhost";
        }

        return hn;
    }

    /**
     * Adds default environment for project
     *
     * @param pProject
     * @param pType
     * @param pName
     * @param pHost
     * @return
     * @throws RoutingRepositoryException
     */
    private SearchEnvironment addDefaultEnvironment(SearchProject pProject,
        SearchEnvironmentEnvType pType, String pName, String pTargetType,
        String pHost) throws RoutingRepositoryException {

        RoutingSystemService rss = getServiceFactory().getRoutingSystemService();

        SearchEnvironment newEnv =
            rss.createSearchEnvironment(pName, pType,
                SearchEnvironmentDeployType.getAutomatic(),
                SearchEnvironmentRollbackPolicyType.getLenient());

        try {
            // A host that cannot be resolved is logged. The environment is still created and
            // attached, without a host.
            rss.createSearchEnvironmentHost(pHost, newEnv);
        } catch (java.net.UnknownHostException e) {
            this.logError(
                "Unable to create default localhost host for environment "
                    + pType + "_" + pName, e);
        }

        newEnv.setParentProject(pProject.getId());
        newEnv.setParentProjectName(pProject.getName());
        // pTargetType is null for the indexing environment, which keeps it from being primary.
        newEnv.setTargetName(pTargetType);

        // The environment is saved in the routing service before the project refers to it and is
        // written.
        rss.updateSearchEnvironment(newEnv);
        pProject.getSearchEnvironments().add(newEnv);
        pProject.writeInstance();

        return newEnv;
    }

    /**
     * Deletes the specified SearchIndex -- before deleting the SearchIndex
     * object, it is detached from all SearchProjects referring to it
     */
    public void deleteIndex(SearchIndex pIndex)
        throws RoutingRepositoryException {

        // Remove the SearchIndex from all projects using this
        // SearchIndex, even though there should only be one.
        try {

            Collection<SearchProject> projects = getRepositoryHomes().getSearchProjectHome().findByIndex(
                pIndex.getId());

            // Both index and current-index references are cleared first, so no project points at
            // the deleted index. A lookup failure is ignored and the index is deleted anyway.
            for (SearchProject project : projects) {
                project.setIndex(null);
                project.writeInstance();
            }

            // Remove it as current index from the projects as well
            projects = getRepositoryHomes().getSearchProjectHome().findByCurrentIndex(pIndex.getId());

            for (SearchProject project : projects) {
                project.setCurrentIndex(null);
                project.writeInstance();
            }
        } catch (javax.ejb.FinderException fe) {
            // Ignore this error, and continue.
        }

        // Delete the search index from the repository
        getRoutingSystemService().deleteSearchIndex(pIndex);
    }

    /**
     * This method finds all the Content Sources for the passed Project
     *
     * @param project
     * @return the list of Content Sources for requested project
     */
    public Collection getContentByProject(SearchProject project) {
        // The set merges a source found under several partitions. A null project or index gives an
        // empty set.
        Collection contentSourceSets = new HashSet();

        if ((project != null) && (project.getIndex() != null)) {

            for (Iterator partitionIter = project.getIndex().getLogicalPartitions().iterator(); partitionIter.hasNext();) {

                LogicalPartition partition = (LogicalPartition) partitionIter.next();
                try {
                    contentSourceSets.addAll(getContentSourcesByPartition(partition));
                } catch (FinderException e) {
                    // A failed lookup for one partition is logged, and the remaining partitions
                    // are still read.
                    logWarning("No content for logical partition "
                        + partition.getId());
                }
            }
        }
        return contentSourceSets;
    }

    /**
     * This method deletes all the non-shared content elements for the passed
     * SchachProject
     *
     * @param project
     *            the project which is to be deleted
     */
    private void deleteNonsharedContent(SearchProject project)
        throws ObjectNotFoundException, PersistenceException {
        // the following is almost certainly a bug
        // because it will deletes all the content sources where there
        // are content logical partition. We need not to delete contents
        // those are shared by more than one content logical partition.

        List lps = project.getIndex().getLogicalPartitions();
        int listSize = lps.size();

        for (int i = 0; i < listSize; i++) {

            LogicalPartition partition = (LogicalPartition) lps.get(i);

            try {
                Collection sources = getContentSourcesByPartition(partition);
                for (Iterator iterator = sources.iterator(); iterator.hasNext();) {
                    ContentSource source = (ContentSource) iterator.next();
                    getServiceFactory().getContentService().deleteContent(
                        source.getId(), true);
                }
            } catch (FinderException e) {
                logError("Unable to find Content sources for partition", e);
            }
        }
    }

    /**
     * This method deletes the first search project only, together with its
     * content sources and search environments
     *
     */
    public void testDeleteNoPreserve() {
        try {
            Collection coll = getSearchProjects();
            if (!coll.isEmpty()) {
                // This picks the first project in findAll order, which is not fixed.
                SearchProject newProject = (SearchProject) coll.iterator().next();

                // Deletes content sources and every environment.
                deleteSearchProject(newProject.getId(), true, true);
            }
        } catch (java.lang.Throwable t) {
            t.printStackTrace(System.err);
        }
    }

    /**
     * This method deletes the first search project only, keeping its content
     * sources and its staging/production environments
     *
     */
    public void testDeletePreserve() {
        try {
            Collection coll = getSearchProjects();
            if (!coll.isEmpty()) {
                SearchProject newProject = (SearchProject) coll.iterator().next();

                // Keeps content sources, and detaches rather than deletes staging and production
                // environments.
                deleteSearchProject(newProject.getId(), false, false);
            }
        } catch (java.lang.Throwable t) {
            t.printStackTrace(System.err);
        }
    }

    /**
     * This method finds the Content Source Adaptars in system
     *
     * @return Collection of CSA
     */
    public Collection getFakeAdapters() {
        Collection retVal = new HashSet();
        try {
            // On a lookup failure, the empty set above is returned.
            retVal = getRepositoryHomes().getContentSourceAdapterHome().findAll();
        } catch(FinderException fe) {
            // we don't care if this gets thrown
        }
        return retVal;
    }

    /**
     * Thie service method creates a Content Source Adapter object with
     * specified name
     *
     * @param name
     */
    public ContentSourceAdapter createFakeAdapter(String name)
        throws javax.ejb.CreateException, PersistenceException {
        ContentSourceAdapter csa = getRepositoryHomes().getContentSourceAdapterHome().create();
        csa.setName(name);
        csa.writeInstance();
        return csa;
    }

    /**
     * Deletes the Content Source Adapter with the specified id, ignoring any
     * failure during deletion
     *
     * @param id
     * @throws FinderException
     */
    public void deleteFakeAdapter(String id) throws javax.ejb.FinderException {
        ContentSourceAdapter csa = getRepositoryHomes().getContentSourceAdapterHome().findByPrimaryKey(
            id);
        ArrayList itemsToDelete = new ArrayList();

        itemsToDelete.add(csa);
        try {
            // A missing id throws FinderException from the lookup above, but any failure while
            // deleting is discarded.
            getRepositoryService().deleteCollection(itemsToDelete);
        } catch (java.lang.Throwable t) {}
    }

    /**
     * This method returns the Content Source object for the passed id
     *
     * @param id
     * @return Content Source object
     */
    public ContentSource getContentById(String id) throws FinderException {
        return getRepositoryHomes().getContentSourceHome().findByPrimaryKey(id);
    }

    /**
     * Creates a ContentSourceAdapter
     */
    private ContentSourceAdapter createCSA() throws javax.ejb.CreateException {
        return createCSA(this.getRepositoryHomes());
    }

    /**
     * Creates a ContentSourceAdapter in the specified repositoryService
     */
    private ContentSourceAdapter createCSA(SearchAdminRepositoryHomes pHomes)
        throws javax.ejb.CreateException {
        return pHomes.getContentSourceAdapterHome().create();
    }

    /**
     * Creates a ContentSource
     */
    private ContentSource createContent() throws javax.ejb.CreateException {
        return createContent(this.getRepositoryHomes());
    }

    /**
     * Creates a ContentSource in the specified repositoryService
     */
    private ContentSource createContent(SearchAdminRepositoryHomes pHomes)
        throws javax.ejb.CreateException {
        return pHomes.getContentSourceHome().create();
    }

    /**
     * This method finds the Content-Sources for the passed logical partition
     *
     * @param logicalPartition
     * @return the list of content sources for requested logical partition
     */
    public Collection getContentSourcesByPartition(
        LogicalPartition logicalPartition) throws FinderException {
        return ServiceFactory.getInstance().getRepositoryHomes().getContentSourceHome().findByLogicalPartition(
            (String) logicalPartition.getPrimaryKey());
    }

    /**
     * Copy only the content from the old logical partition Because we doing a
     * edit properties collection Therefore the type of the content that comes
     * from UI is always the same
     */
    private void copyContent(List<LogicalPartition> pOldLogicPartitionList,
            List<LogicalPartition> pNewLogicPartitionList) throws CreateException {
        if (pOldLogicPartitionList != null && pNewLogicPartitionList != null) {
            // NOTE: The datamodel doesn't guarrantee the order in these
            // collections, we might have to do this in a different way
            Iterator<LogicalPartition> itOldLogicPartitionList = pOldLogicPartitionList.iterator();
            Iterator<LogicalPartition> itNewLogicPartitionList = pNewLogicPartitionList.iterator();
            // Old and new partitions are paired by position. Extra partitions in the longer list
            // are left untouched.
            while (itOldLogicPartitionList.hasNext() && itNewLogicPartitionList.hasNext()) {
                LogicalPartition oldLogicalPartition = itOldLogicPartitionList.next();
                LogicalPartition newLogicalPartition = itNewLogicPartitionList.next();
                // The new Logical partition might have been created with a different
                // content label, this is reset here
                newLogicalPartition.setContentLabel(oldLogicalPartition.getContentLabel());
                // The partition is written before its content is cloned into it.
                newLogicalPartition.writeInstance();
                createContentByLogicalPartition(oldLogicalPartition, newLogicalPartition);
            }
        }
    }

    /**
     * Clones the content of the old logical partition into the new logical
     * partition, along with its content level customizations
     *
     * @param pOldLogicPartition
     * @param pNewLogicPartition
     * @throws javax.ejb.CreateException
     */
    private void createContentByLogicalPartition(
            LogicalPartition pOldLogicPartition,
            LogicalPartition pNewLogicPartition) throws
            javax.ejb.CreateException {
        Collection<ContentSource> contentCollection = null;
        try {
            contentCollection = ServiceFactory.getInstance().getRepositoryHomes()
                .getContentSourceHome()
                .findByLogicalPartition((String) pOldLogicPartition.getPrimaryKey());
        } catch (FinderException e) {
            if (isLoggingError()) {
                logError(e);
            }
        }
        // If the lookup failed, it is logged and no content is copied.
        if (contentCollection != null) {
            for (ContentSource contentSource  : contentCollection) {
                // Here I create a clone of the content and add this to the logical partition
                ContentSource cloneContentSource = ServiceFactory.getInstance()
                    .getContentService()
                    .cloneContentForCopy(pNewLogicPartition, contentSource);
                // If the options cannot be copied, the failure is logged and the clone is kept
                // without them.
                try {
                    copyContentLevelOptions(contentSource, cloneContentSource);
                } catch (FinderException e) {
                    if (isLoggingError()) {
                        logError("not found content source object by adapter (during copying of content level customizations)", e);
                    }
                }
            }
        }
    }


    /**
     * Copies content level customization options.
     *
     * @param pSource [in] the source content
     * @param pDest [in] the destination content
     *
     * @throws FinderException on lookup failures
     * @throws CreateException on creation failures
     */
    private void copyContentLevelOptions(ContentSource pSource,
                                         ContentSource pDest)
        throws FinderException, CreateException {

        ContentSourceSetCustomizationDataSelectionHome factory =
            getRepositoryHomes().getContentSourceSetCustomizationDataSelectionHome();
        Collection<ContentSourceSetCustomizationDataSelection> dataSelectionsForSource =
            factory.findByContentSourceSet(pSource.getId());

        List<ContentSourceSetCustomizationDataSelection> dataSelectionsForDest 
            = new ArrayList<ContentSourceSetCustomizationDataSelection>();

        for (ContentSourceSetCustomizationDataSelection cursor : dataSelectionsForSource) {
            ContentSourceSetCustomizationDataSelection copy = factory.create();
            cursor.copyTo(copy);
            // The copy's shared id is its own id, whatever copyTo carried over.
            copy.setSharedId(copy.getId());
            copy.setContentSource(pDest);
            copy.setContentSourceAdapter(cursor.getContentSourceAdapter());
            ExtraConfig config;
            if (cursor.getExtraConfig() != null) {
                config = getRepositoryHomes().getExtraConfigHome().create();
                cursor.getExtraConfig().copyTo(config);
            } else {
                config = null;
            }
            if (config != null) {
                config.writeInstance();
            }
            copy.setExtraConfig(config);
            copy.writeInstance();

            dataSelectionsForDest.add(copy);
        }

        // All copies are attached first and the destination is written once.
        pDest.getCustomizationDataSelections().addAll(dataSelectionsForDest);
        pDest.writeInstance();
    }

    /**
     * Save CachedCustomizationCommands
     *
     * @throws IOException
     */
    public void saveCachedCustomizations(SearchProject pProject,
        Map pCommands) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        // The map and everything it holds must be Serializable. Otherwise NotSerializableException
        // propagates and nothing is stored.
        oos.writeObject(pCommands);

        byte[] customizations = baos.toByteArray();

        pProject.setCachedCustomizations(customizations);
        pProject.writeInstance();
    }

    /**
     * This method retrive the Cached Customization for passed ProjectId
     */
    public Map getCachedCustomizations(SearchProject pProject)
        throws IOException {
        Map commands = null;
        byte[] commandBytes = pProject.getCachedCustomizations();
        if (commandBytes == null) {
            return commands;
        }
        try {
            // An unknown class gives null, which is logged only at debug level. Other I/O errors
            // propagate.
            commands = (Map) new ObjectInputStream(new ByteArrayInputStream(
                commandBytes)).readObject();
        } catch (ClassNotFoundException e) {
            if (this.isLoggingDebug()) {
                logDebug(e);
            }
        }

        return commands;
    }

    /**
     * This method finds corresponding SearchEnvironments for the passed project
     * which are started at this moment if startedOnly flag is on and are
     * deployment or not if flag pDeploymentOnly is on.
     *
     * @param pProjectId
     *            a call repository ID of target search project
     * @param pDeploymentOnly
     *            a flag indicating that only staging/production
     *            SearchEnvironments will be found
     * @param pStartedOnly
     *            a flag indicating that servers will be found are only started
     *            at this moment.
     * @return Collection of SearchEnvironments: Set of SE for the
     *         pProjectRepositoryId search project, each element of which is
     *         deployment-staging/production or not if flag pDeploymentOnly is
     *         on. If search project has no SearchEnvironments, or no one passed
     *         all filters then empty collection will be returned.
     */
    public Collection<SearchEnvironment> getProjectEnvironments(
        String pProjectId, boolean pDeploymentOnly, boolean pStartedOnly)
        throws ObjectNotFoundException {
        SearchProjectService sps = ServiceFactory.getInstance().getSearchProjectService();
        Collection<SearchEnvironment> allProjectEnvs = sps.getSearchProjectById(
            pProjectId)
            .getSearchEnvironments();
        Collection<SearchEnvironment> searchEnvironmentsCollection = new HashSet<SearchEnvironment>(
            allProjectEnvs.size());
        for (Iterator<SearchEnvironment> i = allProjectEnvs.iterator(); i.hasNext();) {
            SearchEnvironment env = i.next();
            // Removed environments are never returned.
            if (env.isRemoved() == false) {
                if (pDeploymentOnly) {
                    boolean isDeploymentOnly = env.getEnvType().equals(
                        SearchEnvironmentEnvType.getStaging())
                        || env.getEnvType().equals(
                            SearchEnvironmentEnvType.getProduction());
                    if (!isDeploymentOnly) {
                        continue;
                    }
                }
                // Only STOPPED is excluded. Any other status counts as started.
                if (pStartedOnly
                    && this.getRoutingSystemService().getSearchEnvironmentStatus(
                        env) == SearchEnvironmentStatus.STOPPED) {
                    continue;
                }
                searchEnvironmentsCollection.add(env);
            }
        }
        return searchEnvironmentsCollection;
    }

}
