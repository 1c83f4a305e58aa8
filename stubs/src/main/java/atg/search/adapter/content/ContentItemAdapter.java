// Stand-in for the search module's atg.search.adapter.content.ContentItemAdapter: a content
// adapter, configured by a properties-style string, that offers content item sources by id.
package atg.search.adapter.content;

import atg.search.adapter.exception.AdapterException;

import java.util.List;
import java.util.Locale;

public interface ContentItemAdapter {
  String getDescriptiveName();

  /** The adapter's component path, or null. */
  String getContextPath();

  String getConfiguration();
  void setConfiguration(String pConfiguration);

  /** Ids (Strings) of all the sources this adapter offers. */
  List enumerateContentItemSources();

  /** Whether a content source with no members means all of this adapter's sources. */
  boolean isIncludeAllSources();

  /** The source with this id; throws (ContentItemSourceNotFoundException) if there is none. */
  ContentItemSource getContentItemSource(String pId) throws AdapterException;

  ConfigurationStatus getSimpleStatus(Locale pLocale);

  /** Removes what the adapter keeps for the content source before the source is deleted. */
  void cleanupBeforeDeletion(String pContentSourceId);
}
