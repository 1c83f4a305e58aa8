// Stand-in for the search module's atg.search.adapter.customization.CustomizationItem: one
// customization data set (e.g. a dictionary file) a customization data adapter offers; it loads
// itself into an index by sending commands to an acquire session.
package atg.search.adapter.customization;

import atg.search.SearchAdminException;
import atg.search.adapter.loader.AcquireSession;
import atg.search.adapter.loader.AcquireSessionStatus;

public interface CustomizationItem {
  /** The item's id within its adapter. */
  String getId();

  CustomizationType getCustomizationType();

  /** Last change of the item in milliseconds, 0 if not known. */
  long getTimestamp();

  String getDisplayName();

  /** Sends the item's data to the session as commands; returns EDone when done. */
  AcquireSessionStatus acquireCustomizations(AcquireSession pSession) throws SearchAdminException;
}
