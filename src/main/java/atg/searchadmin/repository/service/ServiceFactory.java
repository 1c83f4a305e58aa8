package atg.searchadmin.repository.service;

import atg.core.exception.ContainerRuntimeException;
import atg.search.routing.Configuration;
import atg.search.routing.MultisiteService;
import atg.search.routing.RoutingSystemService;
import atg.searchadmin.atgsearchengine.LanguageConfigurationService;
import atg.searchadmin.audit.IndexReviewService;
import atg.searchadmin.core.AdapterClassInvokerService;
import atg.searchadmin.core.IndexLoader;
import atg.searchadmin.core.JobQueueingService;
import atg.searchadmin.nucleus.NucleusComponents;
import atg.searchadmin.schedule.SynchronizationTaskScheduleService;

import javax.naming.NamingException;

/**
 * This class provides getters for the SearchAdmin services
 * and Service object properties.
 *
 */
public class ServiceFactory extends SearchAdminService {
  public static final String CLASS_VERSION =
          "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/" +
                  "repository/service/ServiceFactory.java#2 $$Change: 651448 $";

  /**
   * Must match the path this component is registered under, or getInstance fails on every call.
   */
  private static final String MY_NUCLEUS_PATH = "dynamo:/atg/searchadmin/repository/service/ServiceFactory";

  /**
   * The SearchProjectService.
   */
  private SearchProjectService mSearchProjectService;

  /**
   * A nucleus path to the SyncService implementation.
   */
  private String mSyncServicePath;

  /**
   * The resolved nucleus component to the SyncService implementation.
   */
  private SyncService mSyncService;

  /**
   * The nucleus component for the synchronization task schedule service
   */
  private SynchronizationTaskScheduleService mSyncTaskScheduleService;

  /**
   * The ContentService.
   */
  private ContentService mContentService;

  /**
   * The HistoryService.
   */
  private HistoryService mHistoryService;

  /**
   * The AdvancedSettingService.
   */
  private AdvancedSettingService mAdvancedSettingService;

  /**
   * The adapter class invoker service.
   */
  private AdapterClassInvokerService mAdapterClassInvokerService;

  /**
   * The routing system service from the ATG Search module.
   */
  private RoutingSystemService mRoutingSystemService;

  /**
   * The configuration service from the ATG Search module. This is the public
   * API for configuring the routing system service.
   */
  private Configuration mRoutingConfiguration;

  /**
   * The ATG Search module's multisite service used by the routing system
   * service.
   */
  private MultisiteService mMultisiteService;

  /**
   * The ATG Search engine's language configuration service.
   */
  private LanguageConfigurationService mLanguageConfigurationService;

  /**
   * The IndexReviewService.
   */
  private IndexReviewService mIndexReviewService;

  /**
   * The JobQueueingService.
   */
  private JobQueueingService mJobQueueingService;

  /**
   * Unlike the other services this field is package-visible, so classes in this package can read
   * or assign it without the accessors.
   */
  IndexLoader mIndexLoader;

  /**
   * Gets the singleton ServiceFactory nucleus component
   * @see atg.nucleus.Nucleus
   * @return
   */
  public static ServiceFactory getInstance() {
    // The checked NamingException becomes an unchecked ContainerRuntimeException, so callers need
    // no throws clause. The message names the path that could not be found.
    try {
      // Each call does a fresh lookup, so callers that use the factory often may want to keep the
      // result.
      return (ServiceFactory)NucleusComponents.lookup(MY_NUCLEUS_PATH);
    } catch (NamingException nExp) {
      throw new ContainerRuntimeException("Unable to lookup " +
              MY_NUCLEUS_PATH);
    }
  }

  /**
   * Gets the SearchProjectService
   * @return
   */
  public SearchProjectService getSearchProjectService() {
    return mSearchProjectService;
  }

  /**
   * Sets the SearchProjectService
   * @beaninfo.required: true
   */
  public void setSearchProjectService(SearchProjectService pSearchProjectService) {
    mSearchProjectService = pSearchProjectService;
  }

  /**
   * Sets the SyncService per the specified nucleus path
   * @param pSyncServicePath
   * @beaninfo.required: true
   */
  public synchronized void setSyncServicePath(String pSyncServicePath) {
    mSyncServicePath = pSyncServicePath;
  }

  /**
   * Returns the SyncService nucleus path
   * @return
   */
  public synchronized String getSyncServicePath() {
    return mSyncServicePath;
  }

  /**
   * Gets the SyncService per the specified 'syncServicePath' property
   * @return
   */
  public synchronized SyncService getSyncService() {
    // The SyncService is resolved lazily on first use. If both the cached value and the path are
    // null, this returns null rather than throwing.
    if (mSyncService == null && getSyncServicePath() != null) {
      // Resolution goes through setSyncService, so a service set directly beforehand is never
      // overwritten. Once cached, it is not resolved again, even if the path changes later.
      setSyncService((SyncService)resolveName(getSyncServicePath()));

      // A null result from resolveName counts as failure. The cache stays null, so the next call
      // tries the lookup again.
      if (mSyncService == null) {
        throw new RuntimeException("Failed to resolve " + getSyncServicePath());
      }
    }

    return mSyncService;
  }


  /**
   * Setting the service directly skips path resolution. Passing null makes the next getSyncService
   * resolve from the path again. This shares the factory's lock with getSyncService, so no caller
   * sees a half-finished lookup.
   */
  public synchronized void setSyncService(SyncService pSyncService) {
    mSyncService = pSyncService;
  }

  /**
   * Gets the schedule service
   * @return
   */
  public SynchronizationTaskScheduleService getSyncTaskScheduleService() {
    return mSyncTaskScheduleService;
  }

  /**
   * Sets the schedule service
   * @param pSyncTaskScheduleService
   * @beaninfo.required: true
   */
  public void setSyncTaskScheduleService(SynchronizationTaskScheduleService pSyncTaskScheduleService){
    mSyncTaskScheduleService = pSyncTaskScheduleService;
  }

  /**
   * Gets the ContentService
   * @return
   */
  public ContentService getContentService() {
    return mContentService;
  }

  /**
   * Sets the ContentService
   * @beaninfo.required: true
   */
  public void setContentService(ContentService pContentService) {
    mContentService = pContentService;
  }

  /**
   * Gets the HistoryService
   * @return
   */
  public HistoryService getHistoryService() {
    return mHistoryService;
  }

  /**
   * Sets the history service
   * @beaninfo.required: true
   */
  public void setHistoryService(HistoryService pHistoryService) {
    mHistoryService = pHistoryService;
  }

  /**
   * Gets the AdvancedSettingService
   * @return
   */
  public AdvancedSettingService getAdvancedSettingService() {
    return mAdvancedSettingService;
  }

  /**
   * Sets the AdvancedSettingService
   * @param pAdvancedSettingService
   * @beaninfo.required: true
   */
  public void setAdvancedSettingService(
          AdvancedSettingService pAdvancedSettingService) {
    mAdvancedSettingService = pAdvancedSettingService;
  }

  /**
   * Gets the AdapterClassInvokerService
   * @return
   */
  public AdapterClassInvokerService getAdapterClassInvokerService() {
    return mAdapterClassInvokerService;
  }

  /**
   * Sets the AdapterClassInvokerService
   * @param pAdapterClassInvokerService
   */
  public void setAdapterClassInvokerService(
          AdapterClassInvokerService pAdapterClassInvokerService) {
    this.mAdapterClassInvokerService = pAdapterClassInvokerService;
  }

  /**
   * Gets the RoutingSystemService
   * @return
   */
  public RoutingSystemService getRoutingSystemService() {
    return mRoutingSystemService;
  }

  /**
   * Sets the RoutingSystemService
   * @param pRoutingSystemService
   * @beaninfo.required: true
   */
  public void setRoutingSystemService(
          RoutingSystemService pRoutingSystemService) {
    this.mRoutingSystemService = pRoutingSystemService;
  }

  /**
   * Gets the RoutingConfiguration
   * @return
   */
  public Configuration getRoutingConfiguration() {
    return mRoutingConfiguration;
  }

  /**
   * Sets the RoutingConfiguration
   * @param pRoutingConfiguration
   * @beaninfo.required: true
   */
  public void setRoutingConfiguration(Configuration pRoutingConfiguration) {
    this.mRoutingConfiguration = pRoutingConfiguration;
  }

  /**
   * Gets the Multisite service.
   * @return
   */
  public MultisiteService getMultisiteService() {
    return mMultisiteService;
  }

  /**
   * Sets the MultisiteService
   * @param pMultisiteService
   * @beaninfo.required: true
   */
  public void setMultisiteService(MultisiteService pMultisiteService) {
    this.mMultisiteService = pMultisiteService;
  }

  /**
   * Gets the LanguageConfigurationService.
   * @return
   */
  public LanguageConfigurationService getLanguageConfigurationService() {
    return mLanguageConfigurationService;
  }

  /**
   * Sets the LanguageConfigurationService.
   * @param pLanguageConfigurationService
   */
  public void setLanguageConfigurationService(
          LanguageConfigurationService pLanguageConfigurationService) {
    this.mLanguageConfigurationService = pLanguageConfigurationService;
  }

  /**
   * Gets the IndexReviewService
   * @return
   */
  public IndexReviewService getIndexReviewService() {
    return this.mIndexReviewService;
  }

  /**
   * Sets the IndexReviewService
   * @param pIndexReviewService
   * @beaninfo.required: true
   */
  public void setIndexReviewService(
          IndexReviewService pIndexReviewService) {
    this.mIndexReviewService = pIndexReviewService;
  }

  /**
   * Gets the JobQueueingService
   * @return
   */
  public JobQueueingService getJobQueueingService() {
    return mJobQueueingService;
  }

  /**
   * Sets the JobQueueingService
   * @param pJobQueueingService
   * @beaninfo.required: true
   */
  public void setJobQueueingService(
          JobQueueingService pJobQueueingService) {
    this.mJobQueueingService = pJobQueueingService;
  }

  /**
   * Sets the IndexLoader
   * @param pIndexLoader
   * @beaninfo.required: true
   */
  public void setIndexLoader(IndexLoader pIndexLoader) {
    mIndexLoader = pIndexLoader;
  }

  /**
   * Gets the IndexLoader
   * @return mIndexLoader
   */
  public IndexLoader getIndexLoader() {
    return mIndexLoader;
  }
}
