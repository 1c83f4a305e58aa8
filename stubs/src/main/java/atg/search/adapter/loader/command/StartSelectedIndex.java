// Stand-in for the search module's atg.search.adapter.loader.command.StartSelectedIndex: marks the
// start of indexing into the session's partitions. The dispatch stage does not send it to the
// engine; it sends no request.
package atg.search.adapter.loader.command;

import atg.search.adapter.loader.LoaderCommand;

import java.util.ArrayList;
import java.util.Collection;

public class StartSelectedIndex extends LoaderCommand {
  private static final long serialVersionUID = 1L;

  private final ArrayList<Object> mPartitions;

  /** @param pPartitions the partitions to start (the indexer passes an empty list) */
  public StartSelectedIndex(Collection pPartitions) {
    mPartitions = pPartitions == null ? new ArrayList<>() : new ArrayList<Object>(pPartitions);
  }

  @Override
  public String toString() {
    return "StartSelectedIndex" + mPartitions;
  }
}
