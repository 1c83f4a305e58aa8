// Stand-in for the repository indexing framework's atg.repository.search.indexing.IndexingOutputConfig:
// a component that turns the items of one item descriptor of a repository into XHTML documents and
// hands them to the DocumentSubmitter the caller put in mDocumentSubmitterTL.
//
// Properties: repository (the stand-in atg.repository.memory.MemoryRepository, whose items can be
// listed) and itemDescriptorName. A document's URL is "/<repositoryName>/<itemDescriptorName>?id=<id>",
// its title the item's first string property (else its id), its locale English.
// A bulk load submits every item. An incremental load compares with what was last submitted for the
// same content id (IndexInfo.getContentId(); an IOC may feed several content sets) and submits the
// new and changed items and deletes the removed ones. A load that fails or is cancelled leaves that
// record as it was; postIndexingCleanup(false, ...) after a load puts back the record from before
// it, so the next incremental load sends those changes again.
package atg.repository.search.indexing;

import atg.nucleus.GenericService;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.memory.MemoryItem;
import atg.repository.memory.MemoryItemDescriptor;
import atg.repository.memory.MemoryProperty;
import atg.repository.memory.MemoryRepository;
import atg.search.index.IndexInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class IndexingOutputConfig extends GenericService {
  /** The submitter of the current thread's load; set by the caller before bulkLoad or processQueuedIncrementalUpdates. */
  public static ThreadLocal<DocumentSubmitter> mDocumentSubmitterTL = new ThreadLocal<>();

  static final String MODE_FULL = "Full";
  static final String MODE_INCREMENTAL = "Incremental";

  private Repository mRepository;
  private String mItemDescriptorName;

  /** Guards the fields below. */
  private final Object mStateLock = new Object();
  /** What was last submitted, by content id, then document URL → indexing hash. */
  private final Map<String, Map<String, String>> mSubmitted = new HashMap<>();
  /** For each load not yet cleaned up: its content id and the record from before it. */
  private final Map<Long, Object[]> mBeforeRun = new LinkedHashMap<>();
  private long mLastRunId;
  private int mCleanupCount;
  private Boolean mLastCleanupSuccess;
  private LoaderResults mLastCleanupResults;

  // ------------------------------------------------------------------------------------------
  // Properties

  public Repository getRepository() { return mRepository; }
  public void setRepository(Repository pRepository) { mRepository = pRepository; }

  public String getItemDescriptorName() { return mItemDescriptorName; }
  public void setItemDescriptorName(String pItemDescriptorName) { mItemDescriptorName = pItemDescriptorName; }

  // ------------------------------------------------------------------------------------------
  // What a test can read after the loading

  /** How often postIndexingCleanup was called. */
  public int getCleanupCount() {
    synchronized (mStateLock) { return mCleanupCount; }
  }

  /** The success flag of the last postIndexingCleanup; null before the first. */
  public Boolean getLastCleanupSuccess() {
    synchronized (mStateLock) { return mLastCleanupSuccess; }
  }

  /** The results handed to the last postIndexingCleanup (may be null). */
  public LoaderResults getLastCleanupResults() {
    synchronized (mStateLock) { return mLastCleanupResults; }
  }

  // ------------------------------------------------------------------------------------------
  // Loading

  /** Submits one document for every item of the item descriptor. */
  public LoaderResults bulkLoad(IndexInfo pIndexInfo) throws IndexingException {
    return load(pIndexInfo, true);
  }

  /**
   * Submits the items added or changed since the last load for the same content id, and deletes
   * the documents of the items removed since.
   */
  public LoaderResults processQueuedIncrementalUpdates(IndexInfo pIndexInfo) throws IndexingException {
    return load(pIndexInfo, false);
  }

  /**
   * Called once the index has taken (pSuccess) or dropped the documents of a load. After a failure
   * the record of what was submitted goes back to what it was before that load. pResults null
   * means the newest load not yet cleaned up.
   */
  public void postIndexingCleanup(boolean pSuccess, LoaderResults pResults) throws IndexingException {
    synchronized (mStateLock) {
      mCleanupCount++;
      mLastCleanupSuccess = pSuccess;
      mLastCleanupResults = pResults;
      Long runId = pResults != null ? Long.valueOf(pResults.getRunId()) : newestPendingRun();
      Object[] before = runId == null ? null : mBeforeRun.remove(runId);
      if (!pSuccess && before != null) {
        @SuppressWarnings("unchecked")
        Map<String, String> previous = (Map<String, String>) before[1];
        mSubmitted.put((String) before[0], previous);
      }
    }
    if (isLoggingDebug())
      logDebug("postIndexingCleanup(" + pSuccess + ", " + pResults + ")");
  }

  /** Logs a warning when the repository or item descriptor is not set or can't be used. */
  public void warnIfMisconfiguredForSearchAdmin() {
    String problem = configurationProblem();
    if (problem != null && isLoggingWarning())
      logWarning(problem);
  }

  private String configurationProblem() {
    if (mRepository == null)
      return "No repository set for indexing output config " + getName();
    if (mItemDescriptorName == null || mItemDescriptorName.trim().isEmpty())
      return "No itemDescriptorName set for indexing output config " + getName();
    if (!(mRepository instanceof MemoryRepository))
      return "The repository " + mRepository + " of indexing output config " + getName()
          + " can't list its items (only an atg.repository.memory.MemoryRepository can)";
    try {
      mRepository.getItemDescriptor(mItemDescriptorName);
    } catch (RepositoryException e) {
      return "Indexing output config " + getName() + ": " + e.getMessage();
    }
    return null;
  }

  private LoaderResults load(IndexInfo pIndexInfo, boolean pFull) throws IndexingException {
    String problem = configurationProblem();
    if (problem != null)
      throw new IndexingException(problem);
    DocumentSubmitter submitter = mDocumentSubmitterTL.get();
    if (submitter == null)
      throw new IndexingException("No DocumentSubmitter set in IndexingOutputConfig.mDocumentSubmitterTL for this thread");
    String contentKey = pIndexInfo == null || pIndexInfo.getContentId() == null ? "" : pIndexInfo.getContentId();
    String mode = pFull ? MODE_FULL : MODE_INCREMENTAL;

    Map<String, String> previous;
    LoaderResults results;
    synchronized (mStateLock) {
      Map<String, String> recorded = mSubmitted.get(contentKey);
      previous = recorded == null ? new LinkedHashMap<>() : new LinkedHashMap<>(recorded);
      results = new LoaderResults(++mLastRunId, mode, pIndexInfo == null ? null : pIndexInfo.getContentId());
    }
    if (isLoggingDebug())
      logDebug(mode + " load of " + mItemDescriptorName + " for content id '" + contentKey + "'");

    MemoryRepository repository = (MemoryRepository) mRepository;
    MemoryItemDescriptor descriptor;
    try {
      descriptor = repository.getItemDescriptor(mItemDescriptorName);
    } catch (RepositoryException e) {
      throw new IndexingException("Can't read item descriptor " + mItemDescriptorName, e);
    }
    List<MemoryItem> items = repository.getItems(descriptor);

    // The record of this load: for an incremental one it starts from the previous one, so an item
    // that can't be rendered keeps its old entry (and is not deleted).
    Map<String, String> current = new LinkedHashMap<>();
    Set<String> seen = new HashSet<>();
    DocumentSubmitterSession session = submitter.beginSession(mode);
    try {
      for (MemoryItem item : items) {
        checkCancelled();
        String url = urlOf(repository, item.getRepositoryId());
        String xhtml;
        try {
          synchronized (MemoryRepository.LOCK) {
            if (item.isRemoved())
              continue;
            xhtml = render(item);
          }
        } catch (RuntimeException e) {
          results.addError();
          report(session, url, e);
          if (previous.containsKey(url))
            current.put(url, previous.get(url));
          seen.add(url);
          continue;
        }
        seen.add(url);
        String hash = hash(xhtml);
        if (!pFull && hash.equals(previous.get(url))) {
          results.addUnchanged();
          current.put(url, hash);
          continue;
        }
        session.submitDocument(new Context(url, hash, Locale.ENGLISH), xhtml);
        results.addSubmitted();
        current.put(url, hash);
      }
      if (!pFull) {
        for (Map.Entry<String, String> entry : previous.entrySet()) {
          if (seen.contains(entry.getKey()))
            continue;
          checkCancelled();
          session.deleteDocument(entry.getKey(), entry.getValue());
          results.addDeleted();
        }
      }
    } catch (IndexingException | RuntimeException e) {
      cancel(submitter, session);
      throw e;
    }
    submitter.endSession(session);

    synchronized (mStateLock) {
      Map<String, String> before = mSubmitted.put(contentKey, current);
      mBeforeRun.put(results.getRunId(), new Object[] {contentKey, before == null ? new LinkedHashMap<String, String>() : before});
    }
    if (isLoggingDebug())
      logDebug("Finished: " + results);
    return results;
  }

  /** Stops the load when its thread was interrupted (the acquire source's cancel does that). */
  private static void checkCancelled() throws IndexingException {
    if (Thread.currentThread().isInterrupted())
      throw new IndexingException("Indexing was cancelled");
  }

  private void cancel(DocumentSubmitter pSubmitter, DocumentSubmitterSession pSession) {
    try {
      pSubmitter.cancelSession(pSession);
    } catch (IndexingException | RuntimeException e) {
      if (isLoggingError())
        logError("Can't cancel the document submitter session", e);
    }
  }

  private void report(DocumentSubmitterSession pSession, String pUrl, Throwable pThrowable) {
    if (pSession instanceof ExceptionLoggingDocumentSubmitterSession)
      ((ExceptionLoggingDocumentSubmitterSession) pSession).reportException(pUrl, pThrowable);
    else if (isLoggingError())
      logError("Can't render " + pUrl, pThrowable);
  }

  private Long newestPendingRun() {
    Long newest = null;
    for (Long id : mBeforeRun.keySet())
      newest = id;
    return newest;
  }

  // ------------------------------------------------------------------------------------------
  // Rendering

  private String urlOf(MemoryRepository pRepository, String pId) {
    return "/" + pRepository.getRepositoryName() + "/" + mItemDescriptorName + "?id=" + pId;
  }

  /** The item as XHTML: the title, then one paragraph per property with a value (call under LOCK). */
  private String render(MemoryItem pItem) {
    MemoryItemDescriptor descriptor = pItem.getItemDescriptor();
    String idName = descriptor.getIdProperty() == null ? null : descriptor.getIdProperty().getName();
    StringBuilder body = new StringBuilder();
    String firstString = null;
    for (MemoryProperty property : descriptor.getProperties()) {
      String name = property.getName();
      if (name.equals(idName))
        continue;
      Object value = pItem.getPropertyValue(name);
      if (firstString == null && value instanceof String && !((String) value).trim().isEmpty())
        firstString = (String) value;
      String text = text(value);
      if (text.isEmpty())
        continue;
      body.append("<p class=\"").append(escape(name)).append("\">").append(escape(text)).append("</p>\n");
    }
    String title = firstString != null ? firstString : pItem.getRepositoryId();
    return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<title>" + escape(title) + "</title>\n"
        + "<meta name=\"itemDescriptor\" content=\"" + escape(descriptor.getItemDescriptorName()) + "\"/>\n"
        + "<meta name=\"repositoryId\" content=\"" + escape(pItem.getRepositoryId()) + "\"/>\n"
        + "</head>\n<body>\n" + body + "</body>\n</html>\n";
  }

  /** A value as text: items by id, collections and maps as comma lists, binary data left out. */
  private static String text(Object pValue) {
    if (pValue == null || pValue instanceof byte[])
      return "";
    if (pValue instanceof RepositoryItem)
      return ((RepositoryItem) pValue).getRepositoryId();
    if (pValue instanceof Map) {
      StringBuilder out = new StringBuilder();
      for (Object entryObject : ((Map<?, ?>) pValue).entrySet()) {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) entryObject;
        if (out.length() > 0)
          out.append(", ");
        out.append(entry.getKey()).append('=').append(text(entry.getValue()));
      }
      return out.toString();
    }
    if (pValue instanceof Collection) {
      StringBuilder out = new StringBuilder();
      for (Iterator<?> i = ((Collection<?>) pValue).iterator(); i.hasNext(); ) {
        String part = text(i.next());
        if (part.isEmpty())
          continue;
        if (out.length() > 0)
          out.append(", ");
        out.append(part);
      }
      return out.toString();
    }
    return String.valueOf(pValue);
  }

  private static String escape(String pText) {
    StringBuilder out = new StringBuilder(pText.length());
    for (int i = 0; i < pText.length(); i++) {
      char c = pText.charAt(i);
      switch (c) {
        case '<': out.append("&lt;"); break;
        case '>': out.append("&gt;"); break;
        case '&': out.append("&amp;"); break;
        case '"': out.append("&quot;"); break;
        default:
          // Control characters other than tab and line ends are not allowed in XML.
          if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r')
            out.append(c);
      }
    }
    return out.toString();
  }

  /** SHA-1 of the UTF-8 text, in hex. */
  private static String hash(String pText) {
    try {
      byte[] digest = MessageDigest.getInstance("SHA-1").digest(pText.getBytes(StandardCharsets.UTF_8));
      StringBuilder out = new StringBuilder(digest.length * 2);
      for (byte b : digest)
        out.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
      return out.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException("SHA-1 is missing", e);
    }
  }
}
