// Stand-in for the search module's atg.search.adapter.customization.CustomizationType: the kinds
// of customization data. toString() is the type string stored in customization data selections;
// getEnumFromString turns it back. Pre-index types are loaded into the new partitions before
// content is indexed, the others into the partitions after indexing (IndexLoader's grouping).
// An enum, so one instance per type survives Java serialization of cached commands.
package atg.search.adapter.customization;

public enum CustomizationType {
  LANGUAGE_CONFIGURATION("languageConfiguration", true),
  PROJECT_TEXT_PROCESSING_OPTIONS("projectTextProcessingOptions", true),
  CONTENT_SET_TEXT_PROCESSING_OPTIONS("contentSetTextProcessingOptions", true),
  DICTIONARY("dictionary", true),
  TERM_WEIGHTS("termWeights", true),
  RANK_CONFIG("rankConfig", false),
  PREFERRED_ANSWERS("preferredAnswers", false),
  AUXILIARY_DATA("auxiliaryData", false),
  QUERY_RULES("queryRules", false),
  TOPIC_SET("topicSet", false),
  REFINEMENT_CONFIGURATION("refinementConfiguration", false);

  private final String mTypeString;
  private final boolean mPre;

  CustomizationType(String pTypeString, boolean pPre) {
    mTypeString = pTypeString;
    mPre = pPre;
  }

  /** Whether the type is loaded before content is indexed (into the new partitions). */
  public boolean isPre() {
    return mPre;
  }

  /**
   * The type whose type string (or constant name) is pString, ignoring case; null for null or an
   * unknown string.
   */
  public static CustomizationType getEnumFromString(String pString) {
    if (pString == null)
      return null;
    String s = pString.trim();
    for (CustomizationType type : values()) {
      if (type.mTypeString.equalsIgnoreCase(s) || type.name().equalsIgnoreCase(s))
        return type;
    }
    return null;
  }

  /** The stored type string, e.g. "termWeights". */
  @Override
  public String toString() {
    return mTypeString;
  }
}
