// Part of the search engine stand-in (atg.search.routing.engine): one document held by a logical
// partition, as an IndexDocument or UpdateDocument request gave it: URL (its key), id, format,
// title, language, document set, text and meta properties. Markup documents (html, xhtml, xml)
// have their tags taken out of the searchable text, their <meta name=".." content=".."> tags added
// to the meta properties, and their <title> as title when the request gave none.
package atg.search.routing.engine;

import atg.search.routing.command.indexing.DocType;
import atg.search.routing.utils.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class IndexedDocument {
  private static final Pattern META_TAG = Pattern.compile("<meta\\s+([^>]*)>", Pattern.CASE_INSENSITIVE);
  private static final Pattern TITLE = Pattern.compile("(?is)<title[^>]*>(.*?)</title>");
  private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)\\s*=\\s*(\"[^\"]*\"|'[^']*')");

  private final String mUrl;
  private final String mDocId;
  private final DocType mDocType;
  private final String mTitle;
  private final Language mLanguage;
  private final String mDocSet;
  private final String mText;
  private final Map<String, List<String>> mMetadata;
  private Set<String> mWords;

  IndexedDocument(String pUrl, String pDocId, DocType pDocType, String pTitle, Language pLanguage, String pDocSet,
      String pText, Map<String, List<String>> pMetadata) {
    mUrl = pUrl;
    mDocId = pDocId;
    mDocType = pDocType == null ? DocType.UNKNOWN : pDocType;
    mLanguage = pLanguage;
    mDocSet = pDocSet;
    Map<String, List<String>> metadata = new LinkedHashMap<>();
    pMetadata.forEach((name, values) -> metadata.put(name, new ArrayList<>(values)));
    String text = pText == null ? "" : pText;
    String title = pTitle;
    if (isMarkup(mDocType, text)) {
      Matcher titleTag = TITLE.matcher(text);
      if (title == null && titleTag.find())
        title = TextUtil.decodeEntities(titleTag.group(1).trim());
      Matcher meta = META_TAG.matcher(text);
      while (meta.find()) {
        String name = null;
        String content = null;
        Matcher attr = ATTRIBUTE.matcher(meta.group(1));
        while (attr.find()) {
          String value = attr.group(2).substring(1, attr.group(2).length() - 1);
          if (attr.group(1).equalsIgnoreCase("name"))
            name = TextUtil.decodeEntities(value);
          else if (attr.group(1).equalsIgnoreCase("content"))
            content = TextUtil.decodeEntities(value);
        }
        if (name != null && content != null)
          metadata.computeIfAbsent(name, k -> new ArrayList<>()).add(content);
      }
      text = TextUtil.decodeEntities(text.replaceAll("(?s)<!--.*?-->", " ").replaceAll("<[^>]*>", " "));
    }
    mTitle = title;
    mText = text;
    mMetadata = metadata;
  }

  private static boolean isMarkup(DocType pType, String pText) {
    return pType == DocType.HTMLDOC || pType == DocType.XHTMLDOC || pType == DocType.XMLDOC
        || (pType == DocType.UNKNOWN && pText.trim().startsWith("<"));
  }

  public String getUrl() { return mUrl; }

  public String getDocId() { return mDocId; }

  /** Never null: UNKNOWN when the request gave none. */
  public DocType getDocType() { return mDocType; }

  public String getTitle() { return mTitle; }

  /** The document's language (its own, else its options' one), or null. */
  public Language getLanguage() { return mLanguage; }

  public String getDocSet() { return mDocSet; }

  /** The searchable text (markup taken out). */
  public String getText() { return mText; }

  /** Meta property name to its values, in the order added. */
  public Map<String, List<String>> getMetadata() { return Collections.unmodifiableMap(mMetadata); }

  /** The distinct lower-case words of the title and text. */
  public synchronized Set<String> getWords() {
    if (mWords == null) {
      Set<String> words = new LinkedHashSet<>(TextUtil.words(mTitle));
      words.addAll(TextUtil.words(mText));
      mWords = Collections.unmodifiableSet(words);
    }
    return mWords;
  }

  /** Whether the document is in the document set: its set is the given one or below it. */
  public boolean isInSet(String pSet) {
    if (pSet == null || pSet.isEmpty() || pSet.equals("/"))
      return true;
    String set = pSet.endsWith("/") ? pSet.substring(0, pSet.length() - 1) : pSet;
    return mDocSet != null && (mDocSet.equals(set) || mDocSet.startsWith(set + "/"));
  }

  /**
   * The values of a property: the built-in ones "url", "docId", "title", "format" (the doc type
   * name), "language" and "docSet"; else the meta property of that name, or, failing that, the meta
   * properties whose name ends in ":" + the name (meta names are often "atg:<type>:<name>").
   */
  public List<String> getPropertyValues(String pName) {
    List<String> result = new ArrayList<>();
    switch (pName) {
      case "url": addIfSet(result, mUrl); return result;
      case "docId": addIfSet(result, mDocId); return result;
      case "title": addIfSet(result, mTitle); return result;
      case "format": result.add(mDocType.getName()); return result;
      case "language": addIfSet(result, mLanguage == null ? null : mLanguage.getName()); return result;
      case "docSet": addIfSet(result, mDocSet); return result;
      default:
    }
    List<String> exact = mMetadata.get(pName);
    if (exact != null)
      return new ArrayList<>(exact);
    for (Map.Entry<String, List<String>> entry : mMetadata.entrySet())
      if (entry.getKey().endsWith(":" + pName))
        result.addAll(entry.getValue());
    return result;
  }

  private static void addIfSet(List<String> pValues, String pValue) {
    if (pValue != null)
      pValues.add(pValue);
  }

  @Override
  public String toString() {
    return "IndexedDocument[" + mUrl + ", " + mDocType + ", " + mLanguage + ", set=" + mDocSet + ", " + getWords().size()
        + " words, meta=" + mMetadata + "]";
  }

  /** The word "forms" helper for callers: the words of this document that start with the term. */
  Set<String> getFormsOf(String pTerm) {
    String term = pTerm.toLowerCase(Locale.ROOT);
    Set<String> forms = new LinkedHashSet<>();
    for (String word : getWords())
      if (word.startsWith(term))
        forms.add(word);
    return forms;
  }
}
