/*
 * Holds the string names used for content item properties, plus a list of parser option names. All
 * values are compile-time constants with no behaviour, so callers depend on the exact spelling and
 * case of each string.
 */
package atg.searchadmin.adapter.content;

/**
 * Convenience class for content item property name constants.
 *
 */
public class ContentItemPropertyName {
  public static final  String CLASS_VERSION =
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/content/ContentItemPropertyName.java#2 $$Change: 651448 $";

  /**
   * The property names are case-sensitive strings; most start with a capital letter.
   */
  public static final String SOURCE_URL = "SourceURL";
  public static final String DOCSET_PATH = "DocsetPath";
  public static final String UNIQUE_PATH = "UniquePath";
  public static final String DOC_TYPE = "DocType";
  public static final String DOC_TITLE = "DocTitle";
  public static final String DOC_TEXT = "DocText";
  public static final String CHAR_SET = "CharSet";
  public static final String LANGUAGE = "Language";
  /**
   * Unlike the other property names this one starts in lower case, and the same string also
   * appears in PARSER_OPTION_PROPERTIES.
   */
  public static final String INDEX_SCHEME = "indexScheme";
  public static final String CHECKSUM = "Checksum";
  public static final String TIMESTAMP = "Timestamp";
  public static final String TIMEOUT_MS = "TimeoutMs";
  public static final String GENERATED_OUTPUT_FOLDER = "GeneratedOutputFolder";
  public static final String GENERATED_OUTPUT_URL = "GeneratedOutputURL";
  public static final String RICH_OUTPUT_DIRECTORY = "RichOutputDirectory";
  public static final String RICH_URL_PREFIX = "RichUrlPrefix";
  /**
   * The parser option names are kept as plain strings in one array so callers can iterate over
   * them or check a name against the list. The order is not fully alphabetical, so a binary search
   * over it would give wrong answers.
   */
  public static final String[] PARSER_OPTION_PROPERTIES = {
          "context",
          "delete",
          "docNormMin",
          "expandedStemming",
          "featureSentenceTerms",
          "featureTerms",
          "featureZones",
          "ignoreStatement",
          "ignoreZone",
          "index",
          "indexCacheSize",
          "indexScheme",
          "indexImageFile",
          "indexStopThresh",
          "indexTermMax",
          "indexTermThresh",
          "language",
          "metatag",
          "metatagDelim",
          "metatagEnumProp",
          "metatagExclude",
          "metatagFloatProp",
          "metatagIndex",
          "metatagInfoProp",
          "metatagNorm",
          "metatagNumberProp",
          "metatagPropWeight",
          "metatagSearchable",
          "metatagStringProp",
          "metatagSummary",
          "metatagTermProp",
          "metatagTextProp",
          "packageDisable",
          "processLevel",
          "propertyMapping",
          "queryRuleEnable",
          "queryRuleDisable",
          "ruleEnable",
          "securityRole",
          "sentenceMaxSize",
          "sentenceMinSize",
          "spellChecker",
          "spellDictionarySize",
          "spellMaxSuggestions",
          "spellSuggestionCutoff",
          "storeSource",
          "tableCell",
          "tableStructure",
          "targetLanguage",
          "targetLanguageExpansion",
          "topicConfidence",
          "topicConfidencePA",
          "topicDisable",
          "topicEnable",
          "topicMaximum",
          "topicMaximumPA",
          "topicPropOnly",
          "topicPropOnlyPA",
          "topicRelevance",
          "topicRelevancePA",
          "usageI",
          "usageWe",
          "usageYou",
          "wildcardMax",
          "wildcardChar"
        };
}
