// Part of the search engine stand-in (atg.search.routing.engine): answers inspect requests from
// the content of an index's logical partitions. Every answer is computed from the documents and
// data the partitions hold; it comes as XML text (SearchResponse.getXmlResponse()), and Audit and
// IndexView answers also fill their typed Response. Answer formats:
//   Audit             <Audit documents=".." partitions=".."/> + Audit.Response value lists
//   IOCReview         <IOCReview><ItemType name=docSet documents reviewed><Property name documents/>..
//   RefineView        <RefineView><RefineConfig name dataSet words/>..
//   RefineConfig      <RefineConfig name found><Content>xml text</Content></RefineConfig>
//   SearchSet         <SearchSet total pageNum pageSize><Result url docType language docSet>
//                       <Data name>value</Data>..</Result>..
//   Dictionary        <Dictionary language><Language name enabled><Adaptor name file/>..</Language>..
//                       <DataSet name words/>..
//   IndexView         <IndexView path><Node>value</Node>.. + IndexView.Response nodes
//   DictionaryExport  <DictionaryExport term pos language><Form documents>word</Form>..
//   DictionaryLookup  <DictionaryLookup><Term text documents dictionary stopWord/>..
//   IndexAnalysis     <IndexAnalysis><Token position text normalized stopWord/>..
//   QueryAnalysis     <QueryAnalysis mode matches><Clause><Term text phrase excluded documents/>..
//                       </Clause>..<Ignored>word</Ignored>..
package atg.search.routing.engine;

import atg.search.routing.command.indexing.DocType;
import atg.search.routing.command.indexing.LanguageAdaptorFile;
import atg.search.routing.command.indexing.LanguageConfig;
import atg.search.routing.command.indexing.LanguageName;
import atg.search.routing.command.indexing.RequestTagType;
import atg.search.routing.command.inspect.Audit;
import atg.search.routing.command.inspect.Dictionary;
import atg.search.routing.command.inspect.DictionaryExport;
import atg.search.routing.command.inspect.DictionaryLookup;
import atg.search.routing.command.inspect.IOCReview;
import atg.search.routing.command.inspect.IndexAnalysis;
import atg.search.routing.command.inspect.IndexView;
import atg.search.routing.command.inspect.IndexViewNode;
import atg.search.routing.command.inspect.InspectRequest;
import atg.search.routing.command.inspect.PropContentConstraint;
import atg.search.routing.command.inspect.QueryAnalysis;
import atg.search.routing.command.inspect.RefineConfig;
import atg.search.routing.command.inspect.RefineView;
import atg.search.routing.command.inspect.SearchSet;
import atg.search.routing.command.search.QueryRequest;
import atg.search.routing.command.search.SearchResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

class InspectAnswers {
  /** IndexView's root of the meta property categories. */
  private static final String META_PROPERTIES = "/Meta Properties";
  /** The category of meta property names without a "prefix:" part. */
  private static final String GENERAL_CATEGORY = "general";
  private static final int DEFAULT_PAGE_SIZE = 10;

  private final List<PartitionContent> mPartitions;

  InspectAnswers(List<PartitionContent> pPartitions) {
    mPartitions = pPartitions;
  }

  SearchResponse answer(InspectRequest pRequest) {
    if (pRequest instanceof Audit)
      return audit();
    if (pRequest instanceof IOCReview)
      return iocReview((IOCReview) pRequest);
    if (pRequest instanceof RefineView)
      return refineView();
    if (pRequest instanceof RefineConfig)
      return refineConfig((RefineConfig) pRequest);
    if (pRequest instanceof SearchSet)
      return searchSet((SearchSet) pRequest);
    if (pRequest instanceof Dictionary)
      return dictionary((Dictionary) pRequest);
    if (pRequest instanceof IndexView)
      return indexView((IndexView) pRequest);
    if (pRequest instanceof DictionaryExport)
      return dictionaryExport((DictionaryExport) pRequest);
    if (pRequest instanceof DictionaryLookup)
      return dictionaryLookup(((DictionaryLookup) pRequest).getText());
    if (pRequest instanceof IndexAnalysis)
      return indexAnalysis(((IndexAnalysis) pRequest).getText());
    if (pRequest instanceof QueryAnalysis)
      return queryAnalysis((QueryAnalysis) pRequest);
    throw new IllegalArgumentException("The engine does not know the request " + pRequest);
  }

  // ------------------------------------------------------------------------------------------
  // What the partitions hold

  /** All documents, partition after partition, each partition's in URL order. */
  private List<IndexedDocument> documents() {
    List<IndexedDocument> docs = new ArrayList<>();
    for (PartitionContent partition : mPartitions) {
      List<IndexedDocument> own = new ArrayList<>(partition.mDocuments.values());
      own.sort(Comparator.comparing(IndexedDocument::getUrl));
      docs.addAll(own);
    }
    return docs;
  }

  /** The data sets of a kind over all partitions, by key (a set loaded into several partitions counts once). */
  private Map<String, DataSet> dataSets(RequestTagType pKind) {
    Map<String, DataSet> sets = new LinkedHashMap<>();
    for (PartitionContent partition : mPartitions) {
      Map<String, DataSet> own = partition.mDataSets.get(pKind);
      if (own != null)
        own.forEach(sets::putIfAbsent);
    }
    return sets;
  }

  private Map<String, LanguageConfig> languages() {
    Map<String, LanguageConfig> languages = new LinkedHashMap<>();
    for (PartitionContent partition : mPartitions)
      partition.mLanguages.forEach(languages::putIfAbsent);
    return languages;
  }

  private Set<String> words(RequestTagType pKind) {
    Set<String> words = new HashSet<>();
    for (DataSet set : dataSets(pKind).values())
      words.addAll(set.getWords());
    return words;
  }

  private static SearchResponse respond(SearchResponse pResponse, XmlBuilder pXml) {
    pResponse.setXmlResponse(pXml.toString());
    return pResponse;
  }

  // ------------------------------------------------------------------------------------------
  // Audit

  private SearchResponse audit() {
    List<IndexedDocument> docs = documents();
    Audit.Response response = new Audit.Response();
    List<Integer> contentValues = new ArrayList<>();
    for (Object field : Audit.Response.getContentFields())
      contentValues.add(contentValue((String) field, docs));
    List<Integer> dataValues = new ArrayList<>();
    for (Object field : Audit.Response.getDataFields())
      dataValues.add(dataValue((String) field));
    Map<String, Integer> langValues = new LinkedHashMap<>();
    for (String lang : Audit.Response.getLangFields()) {
      int count = 0;
      for (IndexedDocument doc : docs)
        if (doc.getLanguage() != null && doc.getLanguage().getName().equals(lang))
          count++;
      langValues.put(lang, count);
    }
    response.setContentValues(contentValues);
    response.setDataValues(dataValues);
    response.setLangValues(langValues);
    XmlBuilder xml = new XmlBuilder().start("Audit").attr("documents", docs.size()).attr("partitions", mPartitions.size());
    for (int i = 0; i < contentValues.size(); i++)
      xml.start("Value").attr("name", Audit.Response.getContentFields().get(i)).text(String.valueOf(contentValues.get(i))).end();
    for (int i = 0; i < dataValues.size(); i++)
      xml.start("Value").attr("name", Audit.Response.getDataFields().get(i)).text(String.valueOf(dataValues.get(i))).end();
    langValues.forEach((lang, value) -> xml.start("Language").attr("name", lang).text(String.valueOf(value)).end());
    return respond(response, xml.end());
  }

  /** The count a content field means (see Audit.Response.getContentFields()); null for an unknown field. */
  private static Integer contentValue(String pField, List<IndexedDocument> pDocs) {
    int count = 0;
    for (IndexedDocument doc : pDocs) {
      boolean counts;
      if (pField.equals("totalDocuments"))
        counts = true;
      else if (pField.equals("unstructuredDocuments"))
        counts = doc.isInSet("/Documents");
      else if (pField.equals("structuredDocuments"))
        counts = doc.isInSet("/Solutions");
      else if (pField.startsWith("documents.") && DocType.getDocTypeForName(pField.substring(10)) != null)
        counts = doc.getDocType() == DocType.getDocTypeForName(pField.substring(10));
      else
        return null;
      if (counts)
        count++;
    }
    return count;
  }

  /** The count a data field means (see Audit.Response.getDataFields()); null for an unknown field. */
  private Integer dataValue(String pField) {
    switch (pField) {
      case "logicalPartitions": return mPartitions.size();
      case "languages": return languages().size();
      case "dictionaries": return dataSets(RequestTagType.DICTIONARY_LOAD).size();
      case "termWeightLists": return dataSets(RequestTagType.STOP_WORD_LOAD).size();
      case "queryRuleSets": return dataSets(RequestTagType.QUERY_RULE_LOAD).size();
      case "topicSets": return dataSets(RequestTagType.TOPIC_LOAD).size();
      case "refinementConfigs": return dataSets(RequestTagType.REFINEMENT_LOAD).size();
      case "auxiliaryDataSets": return dataSets(RequestTagType.AUXILIARY_DATA_LOAD).size();
      case "rankConfigs": return dataSets(RequestTagType.RANK_CONFIG_LOAD).size();
      default: return null;
    }
  }

  // ------------------------------------------------------------------------------------------
  // Items and refinements

  /** Per document set, the meta properties of up to max documents, without the ignored names. */
  private SearchResponse iocReview(IOCReview pRequest) {
    Map<String, List<IndexedDocument>> bySet = new TreeMap<>();
    for (IndexedDocument doc : documents())
      bySet.computeIfAbsent(doc.getDocSet() == null ? "" : doc.getDocSet(), k -> new ArrayList<>()).add(doc);
    Set<String> ignore = pRequest.getIgnore() == null ? Set.of() : new HashSet<>(pRequest.getIgnore());
    XmlBuilder xml = new XmlBuilder().start("IOCReview");
    for (Map.Entry<String, List<IndexedDocument>> entry : bySet.entrySet()) {
      List<IndexedDocument> docs = entry.getValue();
      int reviewed = pRequest.getMax() == null ? docs.size() : Math.min(Math.max(0, pRequest.getMax()), docs.size());
      Map<String, Integer> properties = new TreeMap<>();
      for (IndexedDocument doc : docs.subList(0, reviewed))
        for (String name : doc.getMetadata().keySet())
          if (!ignore.contains(name))
            properties.merge(name, 1, Integer::sum);
      xml.start("ItemType").attr("name", entry.getKey()).attr("documents", docs.size()).attr("reviewed", reviewed);
      properties.forEach((name, count) -> xml.start("Property").attr("name", name).attr("documents", count).end());
      xml.end();
    }
    return respond(new SearchResponse(), xml.end());
  }

  private SearchResponse refineView() {
    XmlBuilder xml = new XmlBuilder().start("RefineView");
    for (DataSet set : dataSets(RequestTagType.REFINEMENT_LOAD).values())
      xml.start("RefineConfig").attr("name", set.getName()).attr("dataSet", set.getKey())
          .attr("words", set.getWords().size()).end();
    return respond(new SearchResponse(), xml.end());
  }

  /** The refinement configuration whose name (or data set key) is the requested name. */
  private SearchResponse refineConfig(RefineConfig pRequest) {
    DataSet found = null;
    for (DataSet set : dataSets(RequestTagType.REFINEMENT_LOAD).values())
      if (found == null && (set.getName().equals(pRequest.getName()) || set.getKey().equals(pRequest.getName())))
        found = set;
    XmlBuilder xml = new XmlBuilder().start("RefineConfig").attr("name", pRequest.getName()).attr("found", found != null);
    if (found != null)
      xml.start("Content").text(found.getContent()).end();
    return respond(new SearchResponse(), xml.end());
  }

  // ------------------------------------------------------------------------------------------
  // Searching

  /**
   * The documents meeting every condition given: in one of the sets; every term (in any form: a
   * word starting with it) and every form (that exact word) in the title or text; every property
   * constraint (the property has the value, ignoring case); the language; the URL (a prefix); the
   * format. Results in the partitions' URL order, a page at a time.
   */
  private SearchResponse searchSet(SearchSet pRequest) {
    List<IndexedDocument> matches = new ArrayList<>();
    for (IndexedDocument doc : documents())
      if (matches(doc, pRequest))
        matches.add(doc);
    int pageSize = pRequest.getPageSize() == null || pRequest.getPageSize() <= 0 ? DEFAULT_PAGE_SIZE : pRequest.getPageSize();
    int pageNum = pRequest.getPageNum() == null || pRequest.getPageNum() < 0 ? 0 : pRequest.getPageNum();
    int from = (int) Math.min((long) pageNum * pageSize, matches.size());
    int to = Math.min(from + pageSize, matches.size());
    XmlBuilder xml = new XmlBuilder().start("SearchSet").attr("total", matches.size()).attr("pageNum", pageNum)
        .attr("pageSize", pageSize);
    for (IndexedDocument doc : matches.subList(from, to)) {
      xml.start("Result").attr("url", doc.getUrl()).attr("docType", doc.getDocType().getName())
          .attr("language", doc.getLanguage() == null ? null : doc.getLanguage().getName()).attr("docSet", doc.getDocSet());
      for (Object name : pRequest.getData())
        if (name != null)
          for (String value : doc.getPropertyValues((String) name))
            xml.start("Data").attr("name", name).text(value).end();
      xml.end();
    }
    return respond(new SearchResponse(), xml.end());
  }

  private static boolean matches(IndexedDocument pDoc, SearchSet pRequest) {
    if (!pRequest.getSets().isEmpty()) {
      boolean inSet = false;
      for (String set : pRequest.getSets())
        inSet |= pDoc.isInSet(set);
      if (!inSet)
        return false;
    }
    for (String term : pRequest.getTerms())
      for (String word : TextUtil.words(term))
        if (pDoc.getFormsOf(word).isEmpty())
          return false;
    for (String form : pRequest.getForms())
      for (String word : TextUtil.words(form))
        if (!pDoc.getWords().contains(word))
          return false;
    for (PropContentConstraint prop : pRequest.getProps()) {
      boolean has = false;
      for (String value : pDoc.getPropertyValues(prop.getName()))
        has |= value.equalsIgnoreCase(prop.getValue());
      if (!has)
        return false;
    }
    if (pRequest.getLanguage() != null && pRequest.getLanguage() != pDoc.getLanguage())
      return false;
    if (pRequest.getUrl() != null && !pDoc.getUrl().startsWith(pRequest.getUrl()))
      return false;
    return pRequest.getType() == null
        || pDoc.getDocType().getName().equals(pRequest.getType().name().toLowerCase(Locale.ROOT));
  }

  // ------------------------------------------------------------------------------------------
  // Dictionary and index structure

  /** The language configurations (one language if named) and the dictionary data sets. */
  private SearchResponse dictionary(Dictionary pRequest) {
    XmlBuilder xml = new XmlBuilder().start("Dictionary").attr("language", pRequest.getLanguage());
    for (LanguageConfig config : languages().values()) {
      if (pRequest.getLanguage() != null && !hasName(config, pRequest.getLanguage()))
        continue;
      xml.start("Language").attr("name", config.getMainLanguageNameString()).attr("enabled", config.isEnabled());
      if (config.getAdaptorFiles() != null)
        for (Object o : config.getAdaptorFiles())
          xml.start("Adaptor").attr("name", ((LanguageAdaptorFile) o).getName())
              .attr("file", ((LanguageAdaptorFile) o).getFile()).end();
      xml.end();
    }
    for (DataSet set : dataSets(RequestTagType.DICTIONARY_LOAD).values())
      xml.start("DataSet").attr("name", set.getName()).attr("words", set.getWords().size()).end();
    return respond(new SearchResponse(), xml.end());
  }

  private static boolean hasName(LanguageConfig pConfig, String pName) {
    for (Object o : pConfig.getNames())
      if (((LanguageName) o).getLanguage().equalsIgnoreCase(pName))
        return true;
    return false;
  }

  /**
   * The entries under a path: "/" gives the top document sets and "Meta Properties";
   * "/Meta Properties" the categories of the meta property names (the part before the last ':',
   * or "general"); "/Meta Properties/<category>" the names in it (the part after the last ':');
   * any other path the document sets directly below it.
   */
  private SearchResponse indexView(IndexView pRequest) {
    String path = pRequest.getPath() == null || pRequest.getPath().isEmpty() ? "/" : pRequest.getPath();
    Set<String> nodes = new TreeSet<>();
    List<IndexedDocument> docs = documents();
    if (path.equals(META_PROPERTIES) || path.startsWith(META_PROPERTIES + "/")) {
      String category = path.equals(META_PROPERTIES) ? null : path.substring(META_PROPERTIES.length() + 1);
      for (IndexedDocument doc : docs) {
        for (String name : doc.getMetadata().keySet()) {
          int colon = name.lastIndexOf(':');
          String nameCategory = colon > 0 ? name.substring(0, colon) : GENERAL_CATEGORY;
          if (category == null)
            nodes.add(nameCategory);
          else if (category.equals(nameCategory))
            nodes.add(colon > 0 ? name.substring(colon + 1) : name);
        }
      }
    } else {
      String prefix = path.endsWith("/") ? path : path + "/";
      for (IndexedDocument doc : docs) {
        String set = doc.getDocSet();
        if (set != null && set.startsWith(prefix) && set.length() > prefix.length()) {
          String rest = set.substring(prefix.length());
          nodes.add(rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest);
        }
      }
      if (path.equals("/") && !docs.isEmpty())
        nodes.add(META_PROPERTIES.substring(1));
    }
    IndexView.Response response = new IndexView.Response();
    Collection<IndexViewNode> viewNodes = new ArrayList<>();
    XmlBuilder xml = new XmlBuilder().start("IndexView").attr("path", path);
    for (String node : nodes) {
      viewNodes.add(new IndexViewNode(node));
      xml.start("Node").text(node).end();
    }
    response.setNodes(viewNodes);
    return respond(response, xml.end());
  }

  /** The forms of the term: the words of the documents (of the language, if given) that start with it. */
  private SearchResponse dictionaryExport(DictionaryExport pRequest) {
    Map<String, Integer> forms = new TreeMap<>();
    List<String> termWords = TextUtil.words(pRequest.getTerm());
    if (termWords.size() == 1)
      for (IndexedDocument doc : documents())
        if (pRequest.getLanguage() == null || pRequest.getLanguage() == doc.getLanguage())
          for (String form : doc.getFormsOf(termWords.get(0)))
            forms.merge(form, 1, Integer::sum);
    XmlBuilder xml = new XmlBuilder().start("DictionaryExport").attr("term", pRequest.getTerm())
        .attr("pos", pRequest.getPos())
        .attr("language", pRequest.getLanguage() == null ? null : pRequest.getLanguage().getName());
    forms.forEach((form, count) -> xml.start("Form").attr("documents", count).text(form).end());
    return respond(new SearchResponse(), xml.end());
  }

  /** For each distinct word of the text: in how many documents it is, and whether a dictionary or term weight list has it. */
  private SearchResponse dictionaryLookup(String pText) {
    Set<String> dictionary = words(RequestTagType.DICTIONARY_LOAD);
    Set<String> stopWords = words(RequestTagType.STOP_WORD_LOAD);
    List<IndexedDocument> docs = documents();
    XmlBuilder xml = new XmlBuilder().start("DictionaryLookup");
    for (String word : new LinkedHashSet<>(TextUtil.words(pText)))
      xml.start("Term").attr("text", word).attr("documents", documentCount(docs, word))
          .attr("dictionary", dictionary.contains(word)).attr("stopWord", stopWords.contains(word)).end();
    return respond(new SearchResponse(), xml.end());
  }

  private static int documentCount(List<IndexedDocument> pDocs, String pWord) {
    int count = 0;
    for (IndexedDocument doc : pDocs)
      if (doc.getWords().contains(pWord))
        count++;
    return count;
  }

  /** The text's tokens as indexing would take them: position, original text, word, stop word or not. */
  private SearchResponse indexAnalysis(String pText) {
    Set<String> stopWords = words(RequestTagType.STOP_WORD_LOAD);
    XmlBuilder xml = new XmlBuilder().start("IndexAnalysis");
    if (pText != null) {
      int position = 0;
      int start = -1;
      for (int i = 0; i <= pText.length(); i++) {
        boolean inWord = i < pText.length() && Character.isLetterOrDigit(pText.charAt(i));
        if (inWord && start < 0) {
          start = i;
        } else if (!inWord && start >= 0) {
          String token = pText.substring(start, i);
          String word = token.toLowerCase(Locale.ROOT);
          xml.start("Token").attr("position", position++).attr("text", token).attr("normalized", word)
              .attr("stopWord", stopWords.contains(word)).end();
          start = -1;
        }
      }
    }
    return respond(new SearchResponse(), xml.end());
  }

  // ------------------------------------------------------------------------------------------
  // Query analysis

  /** One term of a query clause: a word or a quoted phrase, possibly excluded. */
  private static final class QueryTerm {
    final List<String> mWords;
    final boolean mExcluded;

    QueryTerm(List<String> pWords, boolean pExcluded) {
      mWords = pWords;
      mExcluded = pExcluded;
    }

    boolean isIn(IndexedDocument pDoc) {
      if (mWords.size() == 1)
        return pDoc.getWords().contains(mWords.get(0));
      String text = " " + String.join(" ", TextUtil.words(pDoc.getTitle())) + " "
          + String.join(" ", TextUtil.words(pDoc.getText())) + " ";
      return text.contains(" " + String.join(" ", mWords) + " ");
    }
  }

  /**
   * How the query is read, by mode: KEYWORD, one clause needing every word; NATURAL, one clause
   * per word that is not a stop word (any may match); BOOLEAN, clauses split at OR, each needing
   * its terms, a term after NOT excluded, "quoted text" a phrase. A document matches when it meets
   * one clause.
   */
  private SearchResponse queryAnalysis(QueryAnalysis pRequest) {
    QueryRequest.Mode mode = pRequest.getMode() == null ? QueryRequest.Mode.KEYWORD : pRequest.getMode();
    Set<String> stopWords = words(RequestTagType.STOP_WORD_LOAD);
    List<List<QueryTerm>> clauses = new ArrayList<>();
    List<String> ignored = new ArrayList<>();
    String text = pRequest.getText() == null ? "" : pRequest.getText();
    if (mode == QueryRequest.Mode.BOOLEAN) {
      List<QueryTerm> clause = new ArrayList<>();
      boolean not = false;
      String[] parts = text.split("\"", -1);
      for (int i = 0; i < parts.length; i++) {
        if (i % 2 == 1) {
          List<String> phrase = TextUtil.words(parts[i]);
          if (!phrase.isEmpty())
            clause.add(new QueryTerm(phrase, not));
          not = false;
          continue;
        }
        for (String token : parts[i].trim().split("\\s+")) {
          if (token.equals("OR")) {
            if (!clause.isEmpty())
              clauses.add(clause);
            clause = new ArrayList<>();
          } else if (token.equals("NOT")) {
            not = true;
          } else if (!token.equals("AND")) {
            for (String word : TextUtil.words(token)) {
              clause.add(new QueryTerm(List.of(word), not));
              not = false;
            }
          }
        }
      }
      if (!clause.isEmpty())
        clauses.add(clause);
    } else {
      List<QueryTerm> all = new ArrayList<>();
      for (String word : TextUtil.words(text)) {
        if (mode == QueryRequest.Mode.NATURAL && stopWords.contains(word))
          ignored.add(word);
        else if (mode == QueryRequest.Mode.NATURAL)
          clauses.add(List.of(new QueryTerm(List.of(word), false)));
        else
          all.add(new QueryTerm(List.of(word), false));
      }
      if (!all.isEmpty())
        clauses.add(all);
    }
    List<IndexedDocument> docs = documents();
    int matches = 0;
    for (IndexedDocument doc : docs) {
      boolean any = false;
      for (List<QueryTerm> clause : clauses) {
        boolean all = true;
        for (QueryTerm term : clause)
          all &= term.isIn(doc) != term.mExcluded;
        any |= all;
      }
      if (any)
        matches++;
    }
    XmlBuilder xml = new XmlBuilder().start("QueryAnalysis").attr("mode", mode.name()).attr("matches", matches);
    for (List<QueryTerm> clause : clauses) {
      xml.start("Clause");
      for (QueryTerm term : clause) {
        int count = 0;
        for (IndexedDocument doc : docs)
          if (term.isIn(doc))
            count++;
        xml.start("Term").attr("text", String.join(" ", term.mWords)).attr("phrase", term.mWords.size() > 1)
            .attr("excluded", term.mExcluded).attr("documents", count).end();
      }
      xml.end();
    }
    for (String word : ignored)
      xml.start("Ignored").text(word).end();
    return respond(new SearchResponse(), xml.end());
  }
}
