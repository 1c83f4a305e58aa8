// Stand-in for the search engine's atg.search.routing.command.inspect.Audit: measures what an
// environment's index holds. The answer (Audit.Response) gives one value per field of three fixed
// field lists, by position.
package atg.search.routing.command.inspect;

import atg.search.routing.command.indexing.DocType;
import atg.search.routing.command.search.SearchResponse;
import atg.search.routing.utils.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Audit extends InspectRequest {
  private static final long serialVersionUID = 1L;

  /**
   * The engine's answer. getContentValues().get(i) is the value of getContentFields().get(i), the
   * same for data values; an entry may be null when the engine cannot tell. getLangValues() maps
   * each name of getLangFields() to its value.
   */
  public static class Response extends SearchResponse {
    private static final long serialVersionUID = 1L;

    private static final List<String> sContentFields;
    private static final List<String> sDataFields;
    private static final List<String> sLangFields;

    static {
      List<String> content = new ArrayList<>();
      content.add("totalDocuments");
      content.add("unstructuredDocuments");
      content.add("structuredDocuments");
      DocType[] types = { DocType.UNKNOWN, DocType.TEXTDOC, DocType.HTMLDOC, DocType.XHTMLDOC,
          DocType.XMLDOC, DocType.PDFDOC, DocType.MSWORDDOC, DocType.RTFDOC };
      for (DocType type : types)
        content.add("documents." + type.getName());
      sContentFields = Collections.unmodifiableList(content);

      List<String> data = new ArrayList<>();
      data.add("logicalPartitions");
      data.add("languages");
      data.add("dictionaries");
      data.add("termWeightLists");
      data.add("queryRuleSets");
      data.add("topicSets");
      data.add("refinementConfigs");
      data.add("auxiliaryDataSets");
      data.add("rankConfigs");
      sDataFields = Collections.unmodifiableList(data);

      List<String> langs = new ArrayList<>();
      for (Language lang : Language.getLanguages())
        langs.add(lang.getName());
      sLangFields = Collections.unmodifiableList(langs);
    }

    private List<Integer> mContentValues = new ArrayList<>();
    private List<Integer> mDataValues = new ArrayList<>();
    private Map<String, Integer> mLangValues = new LinkedHashMap<>();

    /**
     * Document counts: "totalDocuments"; "unstructuredDocuments" (in a "/Documents" set);
     * "structuredDocuments" (in a "/Solutions" set); then "documents.<docType>" for each DocType
     * name (unknown, text, html, xhtml, xml, pdf, msword, rtf).
     */
    public static List getContentFields() { return sContentFields; }

    /**
     * Index counts: "logicalPartitions" (partitions of the environment's index), "languages"
     * (language configurations loaded), then the number of customization data sets loaded of each
     * kind: "dictionaries", "termWeightLists", "queryRuleSets", "topicSets", "refinementConfigs",
     * "auxiliaryDataSets", "rankConfigs".
     */
    public static List getDataFields() { return sDataFields; }

    /** Language names (Language.getName()); the value of each is its number of documents. */
    public static List<String> getLangFields() { return sLangFields; }

    /** Integer values, one per content field, in field order. */
    public List getContentValues() { return mContentValues; }
    public void setContentValues(List<Integer> pValues) { mContentValues = pValues; }

    /** Integer values, one per data field, in field order. */
    public List getDataValues() { return mDataValues; }
    public void setDataValues(List<Integer> pValues) { mDataValues = pValues; }

    /** Language name to number of documents. */
    public Map<String, Integer> getLangValues() { return mLangValues; }
    public void setLangValues(Map<String, Integer> pValues) { mLangValues = pValues; }
  }
}
