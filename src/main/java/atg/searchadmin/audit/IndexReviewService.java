package atg.searchadmin.audit;

import atg.core.util.StringUtils;
import atg.nucleus.Nucleus;
import atg.nucleus.ServiceException;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.search.client.RemoteSearchClient;
import atg.search.client.SearchClient;
import atg.search.client.SearchClientException;
import atg.search.client.SearchSession;
import atg.search.client.ServerConnectionFactory;
import atg.search.formhandlers.SearchContext;
import atg.search.routing.command.inspect.Audit;
import atg.search.routing.command.inspect.Dictionary;
import atg.search.routing.command.inspect.DictionaryExport;
import atg.search.routing.command.inspect.DictionaryLookup;
import atg.search.routing.command.inspect.IOCReview;
import atg.search.routing.command.inspect.IndexAnalysis;
import atg.search.routing.command.inspect.IndexView;
import atg.search.routing.command.inspect.IndexViewNode;
import atg.search.routing.command.inspect.InspectRequest;
import atg.search.routing.command.inspect.PropContentConstraint;
import atg.search.routing.command.inspect.QueryAnalysis;
import atg.search.routing.command.inspect.RefineConfig;
import atg.search.routing.command.inspect.RefineView;
import atg.search.routing.command.inspect.SearchSet;
import atg.search.routing.command.search.DocumentFormat;
import atg.search.routing.command.search.PageOffsetInfo;
import atg.search.routing.command.search.ParserOptions;
import atg.search.routing.command.search.QueryRequest;
import atg.search.routing.command.search.SearchResponse;
import atg.search.routing.utils.Language;
import atg.searchadmin.adapter.base.FilenameSuppressionFilter;
import atg.searchadmin.adapter.base.filetrack.FileSystemTraverser;
import atg.searchadmin.core.stage.IndexingPipelineSession;
import atg.searchadmin.repository.beans.AuditDataElement;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.service.SearchAdminService;
import atg.searchadmin.repository.service.ServiceFactory;
import atg.searchadmin.utils.ExtraConfigUtils;
import atg.xml.XMLFile;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

/**
 * Used for generating Index Audits and Index Reviews.
 */
public class IndexReviewService extends SearchAdminService {
  public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/audit/IndexReviewService.java#2 $$Change: 651448 $";
  
  /**
   * Extra configuration property name prefix for storing information about skipped items.
   */
  private static final String SUPPRESSED_PREFIX = "suppressed.";
  
  
  /**
   * Metadata Properties category name.
   */
  private static final String META_PROPERTIES = "/Meta Properties";
  
  
  /**
   * Solutions category name.
   */
  private static final String SOLUTIONS = "/Solutions";
  
  
  /**
   * Documents category name.
   */
  private static final String DOCUMENTS = "/Documents";
  
  
  /**
   * Structured content identifier.
   */
  private static final String CONTENT_TYPE_STRUCTURED = "structured";
  
  
  /**
   * Unstructured content identifier.
   */
  private static final String CONTENT_TYPE_UNSTRUCTURED = "unstructured";
  
  
  /**
   * TopicContent metas requested for the search results view.
   */
  private static final String[] TOPIC_CONTENT_SET_DATA =
    new String[] {
      "title",
      "format"
    };
  
  private XMLFile mDefinitionFile;

  /**
   * Filled by AuditDataParser in doStartService, in definition-file order.
   */
  private List<AuditGroup> mGroups = new ArrayList<AuditGroup>();
  /**
   * Keyed by element name; when names repeat, the last one parsed wins.
   */
  private Map<String, AuditElement> mElements = new HashMap<String, AuditElement>();

  private SearchClient mSearchClient;
  private Integer mMaxIocItemsToReview;
  /**
   * performIOCReview reads this array's length directly, so it must be configured, as an empty
   * array for none, before that call.
   */
  private String[] mIocPropertiesToIgnore;
  private Integer mIocChecksCountPerGroupToShow;

  
  /**
   * Returns maximum number of items of a specific IOC type to return.
   *
   * @return maximum number of items of a specific IOC type to return
   */
  public Integer getMaxIocItemsToReview() {
    return mMaxIocItemsToReview;
  }

  
  /**
   * Sets maximum number of items of a specific IOC type to return.
   *
   * @param pMaxIocItemsToReview new maximum number of items of a specific IOC type to return
   */
  public void setMaxIocItemsToReview(Integer pMaxIocItemsToReview) {
    mMaxIocItemsToReview = pMaxIocItemsToReview;
  }

  
  /**
   * Returns properties that should be ignored during IOC Review analysis.
   *
   * @return properties that should be ignored during IOC Review analysis
   */
  public String[] getIocPropertiesToIgnore() {
    return mIocPropertiesToIgnore;
  }

  
  /**
   * Sets properties that should be ignored during IOC Review analysis.
   *
   * @param pIocPropertiesToIgnore new properties that should be ignored during IOC Review analysis
   */
  public void setIocPropertiesToIgnore(String[] pIocPropertiesToIgnore) {
    mIocPropertiesToIgnore = pIocPropertiesToIgnore;
  }

  
  /**
   * Returns number of items to show per IOC check type.
   *
   * @return number of items to show per IOC check type
   */
  public Integer getIocChecksCountPerGroupToShow() {
    return mIocChecksCountPerGroupToShow;
  }

  
  /**
   * Sets number of items to show per IOC check type.
   *
   * @param pIocChecksCountPerGroupToShow new number of items to show per IOC check type
   */
  public void setIocChecksCountPerGroupToShow(Integer pIocChecksCountPerGroupToShow) {
    mIocChecksCountPerGroupToShow = pIocChecksCountPerGroupToShow;
  }

  
  /**
   * Returns Index Audit data file.
   *
   * @return Index Audit data file
   */
  public XMLFile getDefinitionFile() {
    return mDefinitionFile;
  }

  
  /**
   * Sets Index Audit data file.
   *
   * @param pDefinitionFile new Index Audit data file
   */
  public void setDefinitionFile(XMLFile pDefinitionFile) {
    mDefinitionFile = pDefinitionFile;
  }

  
  /**
   * Returns Index Audit element groups.
   *
   * @return Index Audit element groups
   */
  public List<AuditGroup> getGroups() {
    return mGroups;
  }

  
  /**
   * Returns Index Audit elements.
   *
   * @return Index Audit elements
   */
  public Map<String, AuditElement> getElements() {
    return mElements;
  }

  
  /**
   * Returns search client used by this service.
   *
   * @return search client used by this service
   */
  public SearchClient getSearchClient() {
    return mSearchClient;
  }

  
  /**
   * Sets search client to use by this service.
   *
   * @param pSearchClient
   *          client to use by this service
   */
  public void setSearchClient(SearchClient pSearchClient) {
    mSearchClient = pSearchClient;
  }

  /**
   * Returns per-type information about suppressed documents.
   *
   * @param pContent
   *          content source to get information for
   * @return per-type information about suppressed documents
   */
  public Map<String, Map<String, String>> getSuppressedData(ContentSource pContent) {
    // Maps each suppression name, the key text after "suppressed.", to the map decoded by
    // SuppressedMapPropertyEditor. For example "suppressed.A" becomes entry "A". The result is
    // empty when there is no extra configuration or no such key.
    Map<String, Map<String, String>> data = new HashMap<String, Map<String, String>>();
    if (pContent.getExtraConfig() != null) {
      Properties properties = ExtraConfigUtils.propertiesFromString(pContent.getExtraConfig()
          .getConfiguration());
      // One editor serves every key. Each setAsText stores a new map, so maps already put into the
      // result are not changed by later keys.
      PropertyEditor editor = new SuppressedMapPropertyEditor();
      for (Iterator<Object> i = properties.keySet().iterator(); i.hasNext();) {
        String key = (String)i.next();
        if (key.startsWith(SUPPRESSED_PREFIX)) {
          editor.setAsText(properties.getProperty(key));
          @SuppressWarnings("unchecked")
          Map<String, String> v = (Map<String, String>)editor.getValue();
          data.put(key.substring(SUPPRESSED_PREFIX.length()), v);
        }
      }
    }
    return data;
  }
  
  
  /**
   * Measures and stores audit data.
   *
   * @param pEnvironment search environment to save audit for
   * @param pSyncTask sync task to save audit for
   * @param pSession indexing pipeline session corresponding to sync operation
   * @throws SearchClientException if audit measure operation fails
   * @throws CreateException if audit save operation fails
   * @throws EJBException if audit save operation fails
   */
  public void saveAuditData(SearchEnvironment pEnvironment, SyncTask pSyncTask,
      IndexingPipelineSession pSession) throws SearchClientException, EJBException, CreateException {
    Audit aud = new Audit();
    // Marked non-cacheable so each sync's audit is measured afresh.
    aud.setCacheable(false);
    aud.setSearchEnvironmentName(pEnvironment.getEnvName());
    // A separate client over a "local" connection on the global Nucleus is used here, not the
    // configured search client or a search context.
    RemoteSearchClient sc = new RemoteSearchClient(ServerConnectionFactory.create("local", null,
        5, Nucleus.getGlobalNucleus()));
    SearchSession sessionp = sc.beginSession();
    // The answer to an Audit request must be an Audit.Response, or this cast throws.
    Audit.Response iaResp = (Audit.Response)sc.search(aud, sessionp);
    saveAuditData(pEnvironment, pSyncTask, pSession, iaResp);
  }

  /**
   * Creates audit data elements from audit response.
   *
   * @param pTask
   *          sync task to store audit for
   * @param pName
   *          name of the element
   * @param pValue
   *          value of the element
   * @return result element repository instance
   * @throws CreateException
   *           in case of error creating new instance in the repository
   * @throws EJBException
   *           in case of error creating new instance in the repository
   */
  private AuditDataElement createElement(SyncTask pTask, String pName, long pValue)
      throws EJBException, CreateException {
    // Writes one repository item per measured value at once. The Integer counts from the audit
    // widen to long.
    AuditDataElement el = getRepositoryHomes().getAuditDataElementHome().create();
    el.setSyncTask(pTask);
    el.setName(pName);
    el.setValue(pValue);
    el.writeInstance();
    return el;
  }

  /**
   * Saves index audit data into the Search Admin repository.
   *
   * @param pEnvironment
   *          search environment the audit is performed for
   * @param pSyncTask
   *          sync task the audit is performed for
   * @param pSession indexing pipeline session corresponding to sync operation
   * @param pResponse
   *          index audit response
   * @throws EJBException
   *           if audit save operation fails
   * @throws CreateException
   *           if audit save operation fails
   */
  private void saveAuditData(SearchEnvironment pEnvironment, SyncTask pSyncTask,
      IndexingPipelineSession pSession, Audit.Response pResponse) throws EJBException,
      CreateException {
    // Content and data values are positional: value i belongs to field i of the static field list.
    // A null value means no element is written for that field.
    for (int i = 0; i < Audit.Response.getContentFields().size(); i++) {
      Integer v = (Integer)pResponse.getContentValues().get(i);
      if (v != null) {
        createElement(pSyncTask, new String((String)Audit.Response.getContentFields().get(i)), v);
      }
    }
    for (int i = 0; i < Audit.Response.getDataFields().size(); i++) {
      Integer v = (Integer)pResponse.getDataValues().get(i);
      if (v != null) {
        createElement(pSyncTask, new String((String)Audit.Response.getDataFields().get(i)), v);
      }
    }
    // Language counts are stored under the language key itself, so they share one name space with
    // the content and data field names.
    for (Map.Entry<String, Integer> lang : pResponse.getLangValues().entrySet()) {
      if (lang.getValue() != null) {
        createElement(pSyncTask, lang.getKey(), lang.getValue());
      }
    }
    
    // Suppression bookkeeping needs the pipeline session; with null, only the audit measures are
    // stored.
    if (pSession != null) {
      Map<String, Map<FilenameSuppressionFilter.SuppressionType, Integer>> suppressedByContSource =
        FileSystemTraverser.getSuppressedFilesInfo(pSession);
      if (suppressedByContSource != null) {
        PropertyEditor editor = new SuppressedMapPropertyEditor();
        // Only content sources selected on the sync task are updated. They are looked up by id,
        // and sources without traverser data are left as they were.
        for (ContentSource cs : (Set<ContentSource>)pSyncTask.getContentSourceSetSelections()) {
          Map<FilenameSuppressionFilter.SuppressionType, Integer> suppressed =
            suppressedByContSource.get(cs.getId());
          if (suppressed != null) {
            // Regroups counts by type name, then type value. For example (A,x)=3, (A,y)=1 and
            // (B,z)=2 become {A={x=3, y=1}, B={z=2}}.
            Map<String, Map<String, String>> sm = new HashMap<String, Map<String, String>>();
            for (Map.Entry<FilenameSuppressionFilter.SuppressionType, Integer> se : suppressed.entrySet()) {
              Map<String, String> smv = sm.get(se.getKey().getName());
              if (smv == null) {
                smv = new HashMap<String, String>();
                sm.put(se.getKey().getName(), smv);
              }
              smv.put(se.getKey().getValue(), se.getValue().toString());
            }
            
            // Existing extra configuration is loaded and merged so unrelated properties survive.
            // Each name replaces only its own "suppressed." key, and names not seen in this sync
            // keep their old value.
            Properties properties =
              (cs.getExtraConfig() == null) ? new Properties()
                : ExtraConfigUtils.propertiesFromString(cs.getExtraConfig().getConfiguration());
            for (Map.Entry<String, Map<String, String>> sme : sm.entrySet()) {
              // For example A={x=3, y=1} is stored as "suppressed.A" with text "x=3,y=1". Pair
              // order follows HashMap iteration.
              editor.setValue(sme.getValue());
              properties.setProperty(SUPPRESSED_PREFIX + sme.getKey(), editor.getAsText());
            }
            // One settings write per content source, made after all its names are merged.
            ServiceFactory.getInstance().getAdvancedSettingService().setAdvancedSetting(cs,
                ExtraConfigUtils.stringFromProperties(properties));
          }
        }
      }
    }
  }
  
  
  /**
   * Parses and formats Map&lt;String, Integer&gt; in form of key1=value2,key2=value2,... Key and
   * value are not allowed to contain '=' and ','; if they do then '=' and ',' have to be escaped
   * by doubling them. It is case-sensitive.
   */
  private static class SuppressedMapPropertyEditor extends PropertyEditorSupport {
    /**
     * controlled version number.
     */
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/audit/IndexReviewService.java#2 $$Change: 651448 $";
    
    /*
     * (non-Javadoc)
     * @see java.beans.PropertyEditorSupport#getAsText()
     */
    @Override
    public String getAsText() {
      // The raw cast also accepts the String-valued maps built in saveAuditData. Values are
      // appended through their string form, and a null map gives null text.
      Map<String, Integer> m = (Map)getValue();

      if (m == null) {
        return null;
      }
      StringBuilder sb = new StringBuilder();
      for (Iterator<String> i = m.keySet().iterator(); i.hasNext();) {
        String key = i.next();
        // Only keys are escaped, by doubling. For example key "a,b=c" is written as "a,,b==c".
        String escapedKey = key.replace(",", ",,").replace("=", "==");
        sb.append(escapedKey).append('=').append(m.get(key));
        // The separator goes only between pairs, so there is no trailing comma and an empty map
        // gives "".
        if (i.hasNext()) {
          sb.append(',');
        }
      }
      return sb.toString();
    }

    
    /*
     * (non-Javadoc)
     * @see java.beans.PropertyEditorSupport#setAsText(java.lang.String)
     */
    @Override
    public void setAsText(String pValue) throws IllegalArgumentException {
      Map<String, Integer> m = new HashMap<String, Integer>();
      // Text is split into pairs on ',' and each pair on '='. A pair without a second part or with
      // a non-integer value is dropped silently. For example "x=3,y=abc,z" gives {x=3}.
      String[] pairs = StringUtils.splitStringAtCharacterWithQuoting(pValue, ',');
      for (int i = 0; i < pairs.length; i++) {
        String pair = pairs[i];
        String[] parsed = StringUtils.splitStringAtCharacterWithQuoting(pair, '=');
        if (parsed.length > 1) {
          try {
            m.put(parsed[0], Integer.parseInt(parsed[1]));
          } catch (NumberFormatException e) {
            // ignore
          }
        }
      }
      // A fresh map is always stored, even when no pair survived.
      setValue(m);
    }
  }

  /*
   * (non-Javadoc)
   * @see atg.searchadmin.repository.service.SearchAdminService#doStartService()
   */
  @Override
  public void doStartService() throws ServiceException {
    super.doStartService();

    // The definition file is parsed once at startup. Parse errors are logged, not thrown, so
    // startup completes with whatever groups were read.
    AuditDataParser parser = new AuditDataParser(this);
    parser.parse(getDefinitionFile());
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return super.toString();
  }

  
  /**
   * Performs Inspect operation and returns its result.
   *
   * @param pInspectRequest InspectRequest to execute
   * @param pSearchContext search context to use
   * @param pEnvironmentName search environment name to use
   * @return SearchResponse
   * @throws SearchClientException if error occurs during request execution
   */
  private SearchResponse performInspect(InspectRequest pInspectRequest,
    SearchContext pSearchContext, String pEnvironmentName)
    throws SearchClientException {
    // With no environment name no request is sent and null is returned. performIndexView reads
    // that result unguarded, so it needs a name.
    if (pEnvironmentName == null) {
      return null;
    }
  
    pInspectRequest.setCacheable(false);
    pInspectRequest.setSearchEnvironmentName(pEnvironmentName);
  
    // Requests with the same chain token share one session; a new session is started only when
    // none is stored.
    SearchSession searchSession =
      pSearchContext.getSearchSession(pInspectRequest.getRequestChainToken());
    if (searchSession == null) {
      searchSession = pSearchContext.getSearchClient().beginSession();
    }
    // Multi-session requests leave the context's current session unchanged.
    if (!pInspectRequest.isMultiSearchSession()) {
      pSearchContext.setSearchSession(searchSession);
    }
    // The context's search client is used, not this service's configured client.
    return pSearchContext.getSearchClient().search(pInspectRequest, searchSession);
  }
  
  
  /**
   * Performs IOC Review operation and returns its result.
   *
   * @param pSearchContext search context to use
   * @param pEnvironmentName search environment name to use
   * @return SearchResponse
   * @throws SearchClientException if error occurs during IOC request execution
   */
  public SearchResponse performIOCReview(SearchContext pSearchContext, String pEnvironmentName)
    throws SearchClientException {
    IOCReview request = new IOCReview();
    request.setMax(getMaxIocItemsToReview());

    // The configured array is copied into a List because IOCReview takes a List.
    List<String> ignoreList = new ArrayList<String>();
    for (int i = 0; i < getIocPropertiesToIgnore().length; i++) {
      ignoreList.add(getIocPropertiesToIgnore()[i]);
    }
    request.setIgnore(ignoreList);

    return performInspect(request, pSearchContext, pEnvironmentName);
  }


  /**
   * Executes RefineView inspect command within provided environment.
   *
   * @throws SearchClientException
   * @param pSearchContext
   *          search context to execute search from
   * @param pEnvironmentName
   *          name of the environment
   * @return InspectResponse
   */
  public SearchResponse performRefineView(SearchContext pSearchContext, String pEnvironmentName)
      throws SearchClientException {
    return performInspect(new RefineView(), pSearchContext, pEnvironmentName);
  }

  /**
   * Executes RefineConfig inspect command within provided environment.
   *
   * @param pFacetSetName
   *          facet set name to use in search
   * @param pSearchContext
   *          search context to execute search from
   * @param pEnvironmentName
   *          name of the environment
   * @return InspectResponse
   * @throws SearchClientException
   */
  public SearchResponse performRefineConfig(String pFacetSetName, SearchContext pSearchContext,
      String pEnvironmentName) throws SearchClientException {
    RefineConfig rc = new RefineConfig();
    rc.setName(pFacetSetName);
    return performInspect(rc, pSearchContext, pEnvironmentName);
  }

  
  /**
   * Performs SearchSet operation and returns its result.
   *
   * @param pSearchRequest SearchQuery to execute
   * @param pPageNum SearchRequest.pageNum
   * @param pPageSize SearchRequest.pageSize
   * @param pPageOffset PageOffsetInfo
   * @param pSearchContext search context to use
   * @param pEnvironmentName search environment name to use
   * @return SearchResponse
   * @throws SearchClientException if error occurs during request execution
   */
  private SearchResponse performPagedSearchSet(SearchSet pSearchRequest, Integer pPageNum,
    Integer pPageSize, PageOffsetInfo pPageOffset, SearchContext pSearchContext,
    String pEnvironmentName) throws SearchClientException {
    // ...and additionally set paging parameters
    pSearchRequest.setPagingRequest(true);
    pSearchRequest.setPageOffsetInfo(pPageOffset);
    // Page values go through unchanged; only performContentItemsSearchSet replaces null with
    // defaults.
    pSearchRequest.setPageNum(pPageNum);
    pSearchRequest.setPageSize(pPageSize);
    // Since performInspect can do Inspect and Request search we have to use
    // general Search method here
    return performInspect(pSearchRequest, pSearchContext, pEnvironmentName);
  }
  
  /**
   * Return paged SearchSet for Content items retrieved recursively from provided hierarchy node.
   *
   * @param pStartingCategory search hierarchy node to return results from
   * @param pPageNum page number
   * @param pPageSize page size
   * @param pPageOffset page offset information for paging navigation
   * @param pSearchContext search context to use
   * @param pEnvironmentName search environment name to use
   * @throws SearchClientException if error occurs during search
   * @return SearchResponse
   */
  public SearchResponse performContentItemsSearchSet(String pStartingCategory,
    Integer pPageNum, Integer pPageSize, PageOffsetInfo pPageOffset,
    SearchContext pSearchContext, String pEnvironmentName) throws SearchClientException {
    SearchSet searchRequest = new SearchSet();
    searchRequest.addSet(pStartingCategory);

    // Null paging means the first page (0) with 10 results per page.
    int page = (pPageNum == null) ? 0 : pPageNum;
    int pageSize = (pPageSize == null) ? 10 : pPageSize;

    // Add data for search results view
    for (int i = 0; i < TOPIC_CONTENT_SET_DATA.length; i++) {
      // Only the title and format metas are requested for the results view.
      searchRequest.getData().add(TOPIC_CONTENT_SET_DATA[i]);
    }

    return performPagedSearchSet(searchRequest, page, pageSize, pPageOffset, pSearchContext,
        pEnvironmentName);
    // some properties are not set (language & etc.)
  }

  
  /**
   * Performs paged query described by input parameters.
   *
   * @param pTerm search term
   * @param pTermEnabled term enabled flag
   * @param pTermAllForms flag indicating weather all forms of the term should be searched
   * @param pProperty property name
   * @param pPropertyEnabled property enabled flag
   * @param pPropertyValue property value
   * @param pDocset document set name
   * @param pDocsetEnabled document set enabled flag
   * @param pLanguage language enum string value
   * @param pContentType content type
   * @param pUrl search URL
   * @param pDocFormat document format enum string value
   * @param pResultProperty meta to return in query results
   * @param pPageNum SearchRequest.pageNum
   * @param pPageSize SearchRequest.pageSize
   * @param pPageOffset PageOffsetInfo
   * @param pSearchContext SearchContext
   * @param pEnvironmentName search environment name
   * @return search query
   * @throws SearchClientException if error occurs during query execution
   */
  public SearchResponse performSearchSet(String[] pTerm, boolean[] pTermEnabled,
      boolean[] pTermAllForms, String[] pProperty, boolean[] pPropertyEnabled,
      String[] pPropertyValue, String[] pDocset, boolean[] pDocsetEnabled, String pLanguage,
      String pContentType, String pUrl, String pDocFormat, String pResultProperty, Integer pPageNum,
      Integer pPageSize, PageOffsetInfo pPageOffset, SearchContext pSearchContext,
      String pEnvironmentName) throws SearchClientException {
    // The flag arrays run in parallel with their value arrays. Each must be at least as long as
    // its values, and flag i applies to value i.
    SearchSet searchRequest = new SearchSet();
    searchRequest.setSearchEnvironmentName(pEnvironmentName);

    // search terms
    for (int i = 0; i < pTerm.length; i++) {
      // Disabled, null or blank terms are skipped. Terms flagged for all forms use addTerm, the
      // others addForm.
      if (pTermEnabled[i] && (pTerm[i] != null) && (pTerm[i].trim().length() > 0)) {
        if (pTermAllForms[i]) {
          searchRequest.addTerm(pTerm[i]);
        } else {
          searchRequest.addForm(pTerm[i]);
        }
      }
    }
    // search language
    if ((pLanguage != null) && (pLanguage.length() > 0)) {
      String langVal = pLanguage;
      // Only null and empty skip this step; unlike the other fields, the value is not trimmed
      // before valueOf.
      Language language = Language.valueOf(langVal);
      searchRequest.setLanguage(language);
    }
    // search properties
    for (int i = 0; i < pProperty.length; i++) {
      // A property needs a non-empty name and a non-blank value, otherwise it is skipped.
      if (pPropertyEnabled[i] && (pProperty[i] != null) && pProperty[i].length() > 0
          && ((pPropertyValue[i] != null) && (pPropertyValue[i].trim().length() > 0))) {
        PropContentConstraint p = new PropContentConstraint();
        p.setName(pProperty[i]);
        p.setValue(pPropertyValue[i]);
        searchRequest.addProp(p);
      }
    }
    // content type
    if (CONTENT_TYPE_STRUCTURED.equals(pContentType)) {
      searchRequest.addSet(SOLUTIONS);
    } else if (CONTENT_TYPE_UNSTRUCTURED.equals(pContentType)) {
      searchRequest.addSet(DOCUMENTS);
    }
    // search hierarchy nodes
    for (int i = 0; i < pDocset.length; i++) {
      if (pDocsetEnabled[i] && (pDocset[i] != null) && (pDocset[i].trim().length() > 0)) {
        searchRequest.addSet(pDocset[i]);
      }
    }
    // search URL
    if ((pUrl != null) && (pUrl.trim().length() > 0)) {
      // The URL is checked after trimming but sent untrimmed.
      searchRequest.setUrl(pUrl);
    }
    // document format
    if ((pDocFormat != null) && (pDocFormat.trim().length() > 0)) {
      // The format text is checked after trimming but converted untrimmed.
      searchRequest.setType(DocumentFormat.valueOf(pDocFormat));
    }
    // meta to return in query results
    searchRequest.getData().add(pResultProperty);

    // Page number and size are passed as given, null included.
    return performPagedSearchSet(searchRequest, pPageNum, pPageSize, pPageOffset, pSearchContext, 
        pEnvironmentName);
  }

  
  /**
   * Executes Dictionary inspect command within provided environment.
   *
   * @throws SearchClientException
   * @param pLanguage
   *          language to use for inspection
   * @param pSearchContext
   *          search context to execute search from
   * @param pEnvironmentName
   *          name of the environment
   * @return InspectResponse
   */
  public SearchResponse performDictionaryInspection(String pLanguage,
      SearchContext pSearchContext, String pEnvironmentName) throws SearchClientException {
    Dictionary request = new Dictionary();
    // A null language leaves the request's own default.
    if (pLanguage != null) {
      request.setLanguage(pLanguage);
    }
    return performInspect(request, pSearchContext, pEnvironmentName);
  }

  
  /**
   * Executes IndexView inspect command within provided environment and fills collection with
   * property names.
   *
   * @param pSearchContext
   *          search context to execute search from
   * @param pEnvironmentName
   *          name of the environment
   * @param pPropertyNames
   *          collection to fill with property names
   * @throws SearchClientException
   */
  public void performIndexView(SearchContext pSearchContext, String pEnvironmentName,
      Collection<String> pPropertyNames) throws SearchClientException {
    // The collection is cleared first, so it holds only this run's names.
    pPropertyNames.clear();
    IndexView iv = new IndexView();
    // get categories
    iv.setPath(META_PROPERTIES);
    // The first call lists the categories under /Meta Properties. Each category then costs one
    // more request, on the same IndexView with its path reset.
    IndexView.Response response = (IndexView.Response)performInspect(iv, pSearchContext, pEnvironmentName);
    for (Iterator<IndexViewNode> i = response.getNodes().iterator(); i.hasNext();) {
      IndexViewNode n = i.next();
      // for each category get properties
      iv.setPath(META_PROPERTIES + "/" + n.getValue());
      IndexView.Response res = (IndexView.Response)performInspect(iv, pSearchContext,
          pEnvironmentName);
      for (Iterator<IndexViewNode> j = res.getNodes().iterator(); j.hasNext();) {
        IndexViewNode p = j.next();
        // A name found in several categories is added once per category unless the collection
        // itself removes duplicates.
        pPropertyNames.add(p.getValue());
      }
    }
  }

  /**
   * Executes TermExport inspect command within provided environment.
   *
   * @param pTerm
   *          term
   * @param pPartSpeech
   *          part of speech
   * @param pLanguage
   *          language
   * @param pSearchContext
   *          search context to execute search from
   * @param pEnvironmentName
   *          name of the environment
   * @return SearchSet.Response
   * @throws SearchClientException
   *           search error
   */
  public SearchResponse performTermExport(String pTerm, String pPartSpeech, Language pLanguage,
      SearchContext pSearchContext, String pEnvironmentName) throws SearchClientException {
    DictionaryExport searchRequest = new DictionaryExport();
    searchRequest.setTerm(pTerm);
    searchRequest.setPos(pPartSpeech);
    searchRequest.setLanguage(pLanguage);
    return performInspect(searchRequest, pSearchContext, pEnvironmentName);
  }

  /**
   * Runs DictionaryLookup on the text with the given parser options; a null environment name
   * returns null without searching.
   */
  public SearchResponse performDictionaryLookup(String pText,
                                               ParserOptions pOptions,
                                               SearchContext pSearchContext,
                                               String pEnvironmentName)
      throws SearchClientException {
    DictionaryLookup dictionaryLookup = new DictionaryLookup();
    dictionaryLookup.setText(pText);
    dictionaryLookup.setOptions(pOptions);
    return performInspect(dictionaryLookup, pSearchContext, pEnvironmentName);
  }

  public SearchResponse performIndexAnalysis(String pText,
                                                 ParserOptions pOptions,
                                                 SearchContext pSearchContext,
                                                 String pEnvironmentName)
      throws SearchClientException {
    IndexAnalysis indexAnalysis = new IndexAnalysis();
    indexAnalysis.setText(pText);
    indexAnalysis.setOptions(pOptions);
    return performInspect(indexAnalysis, pSearchContext, pEnvironmentName);
  }

  public SearchResponse performQueryAnalysis(String pText, ParserOptions pOptions,
                                             String pInterpretationMode, String pSearchParams,
                                             SearchContext pSearchContext,
                                             String pEnvironmentName)
      throws SearchClientException {
    QueryAnalysis queryAnalysis = new QueryAnalysis();
    queryAnalysis.setText(pText);
    queryAnalysis.setOptions(pOptions);
    // The mode text is converted before any request is sent, so a conversion failure happens
    // before searching.
    queryAnalysis.setMode(QueryRequest.Mode.valueOf(pInterpretationMode));
    queryAnalysis.setRelQuestSettings(pSearchParams);
    return performInspect(queryAnalysis, pSearchContext, pEnvironmentName);
  }
}
