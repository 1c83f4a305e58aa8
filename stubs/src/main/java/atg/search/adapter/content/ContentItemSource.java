// Stand-in for the search module's atg.search.adapter.content.ContentItemSource: one source of
// documents within a content adapter (e.g. one root folder). Implementations may be Threads, so
// no method here may share a name with a java.lang.Thread method.
package atg.search.adapter.content;

import atg.search.adapter.exception.AdapterException;
import atg.search.adapter.loader.AcquireSession;

import java.util.Locale;

public interface ContentItemSource {
  /** Receives a configuration status that was worked out in the background. */
  interface StatusCallback {
    void reportStatus(ConfigurationStatus pStatus);
  }

  /**
   * Starts sending the source's documents to the session as commands. May return before it has
   * finished, but must end by calling pSession.notify with EDone or EError.
   * @return whether acquisition started
   */
  boolean beginAcquire(AcquireSession pSession) throws AdapterException;

  /** Stops a running acquisition. @return whether there was one to stop */
  boolean cancelAcquire();

  /** A quick check of the source's configuration. */
  ConfigurationStatus getSimpleStatus(Locale pLocale);

  /** A longer check, delivered later through the callback. */
  void getExtendedStatus(StatusCallback pCallback, Locale pLocale);
}
