// Stand-in for the repository indexing framework's
// atg.repository.search.indexing.RepositoryDocumentSubmitterSessionService: the registry where the
// local side puts the document submitters and sessions a remote indexing output configuration calls
// back, under the keys it hands to that configuration, with the RMI location to reach them. No RMI
// server is started here; rmiLocation is whatever was configured.
package atg.repository.search.indexing;

import atg.nucleus.GenericService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RepositoryDocumentSubmitterSessionService extends GenericService {
  private final Map<String, DocumentSubmitterSession> mSessions = new ConcurrentHashMap<>();
  private final Map<String, DocumentSubmitter> mSubmitters = new ConcurrentHashMap<>();
  private String mRmiLocation;

  public void addSession(String pKey, DocumentSubmitterSession pSession) {
    mSessions.put(pKey, pSession);
  }

  public void addSubmitter(String pKey, DocumentSubmitter pSubmitter) {
    mSubmitters.put(pKey, pSubmitter);
  }

  /** The session registered under the key, or null (what a remote call-back looks up). */
  public DocumentSubmitterSession getSession(String pKey) {
    return mSessions.get(pKey);
  }

  /** The RMI URL at which this service can be reached; null when not configured. */
  public String getRmiLocation() {
    return mRmiLocation;
  }

}
