// Part of the search engine stand-in (atg.search.routing.engine): what the engine holds for one
// logical partition: its documents by URL, its language configurations by main name, its
// customization data sets by kind and key, and its build state (new, changed since last saved,
// physical partition count when saved). Guarded by the SearchEngine that owns it.
package atg.search.routing.engine;

import atg.search.routing.command.indexing.LanguageConfig;
import atg.search.routing.command.indexing.RequestTagType;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

class PartitionContent {
  final Map<String, IndexedDocument> mDocuments = new LinkedHashMap<>();
  final Map<String, LanguageConfig> mLanguages = new LinkedHashMap<>();
  final Map<RequestTagType, Map<String, DataSet>> mDataSets = new EnumMap<>(RequestTagType.class);
  /** True for a partition built from nothing in this run (not copied from an earlier index). */
  boolean mNew;
  /** True once a request changed the partition since it was created, copied or saved. */
  boolean mModified;
  /** Physical partitions the partition had when last saved; 0 if never saved. */
  int mPhysicalPartitions;
  /** Topic sets loaded when topics were last assigned to the documents; -1 if never. */
  int mTopicSetsAssigned = -1;

  PartitionContent(boolean pNew) {
    mNew = pNew;
  }

  /** A copy that keeps documents, languages, data and physical partitions, but counts as unchanged. */
  PartitionContent copyForReuse() {
    PartitionContent copy = new PartitionContent(false);
    copy.mDocuments.putAll(mDocuments);
    copy.mLanguages.putAll(mLanguages);
    mDataSets.forEach((kind, sets) -> copy.mDataSets.put(kind, new LinkedHashMap<>(sets)));
    copy.mPhysicalPartitions = mPhysicalPartitions;
    copy.mTopicSetsAssigned = mTopicSetsAssigned;
    return copy;
  }

  Map<String, DataSet> dataSets(RequestTagType pKind) {
    return mDataSets.computeIfAbsent(pKind, k -> new LinkedHashMap<>());
  }
}
