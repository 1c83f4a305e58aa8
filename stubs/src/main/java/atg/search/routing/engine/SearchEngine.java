// Part of the search engine stand-in (atg.search.routing.engine): a plain in-memory engine, not a
// search engine. It keeps, per logical partition id, what the indexing requests sent there: the
// documents that IndexDocument/UpdateDocument add and DeleteDocument/DeleteDocuments remove, the
// language configurations (also a languageLoad document sent as auxiliary data) and the
// customization data sets; it copies a partition's content into
// another (an incremental index clone), estimates and saves partitions, and answers inspect
// requests from what it holds (InspectAnswers). The RoutingSystemService owns one; all access is
// synchronized on it.
package atg.search.routing.engine;

import atg.search.routing.LogicalPartitionEstimationResult;
import atg.search.routing.command.ErrorCategory;
import atg.search.routing.command.SearchEngineError;
import atg.search.routing.command.SearchEngineResponse;
import atg.search.routing.command.indexing.AuxiliaryDataLoad;
import atg.search.routing.command.indexing.DeleteDocument;
import atg.search.routing.command.indexing.DeleteDocuments;
import atg.search.routing.command.indexing.FileLoadRequest;
import atg.search.routing.command.indexing.IndexDocument;
import atg.search.routing.command.indexing.IndexingRequest;
import atg.search.routing.command.indexing.IndexingResponse;
import atg.search.routing.command.indexing.LanguageConfig;
import atg.search.routing.command.indexing.LanguageLoad;
import atg.search.routing.command.indexing.LanguageLoadParser;
import atg.search.routing.command.indexing.Metadata;
import atg.search.routing.command.indexing.RequestTagType;
import atg.search.routing.command.indexing.StopWordLoad;
import atg.search.routing.command.inspect.InspectRequest;
import atg.search.routing.command.search.SearchResponse;
import atg.search.routing.utils.Language;
import atg.service.charsettyper.CharSetTyper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SearchEngine {
  private final Map<String, PartitionContent> mPartitions = new HashMap<>();

  /** The partition's content; a partition the engine has not seen yet starts empty and new. */
  PartitionContent partition(String pPartitionId) {
    return mPartitions.computeIfAbsent(pPartitionId, k -> new PartitionContent(true));
  }

  /**
   * Applies an indexing request to the partition and answers it. A request the engine can't carry
   * out (a document without URL or readable text, a data set that is not well-formed XML) changes
   * nothing and gets an error in its response: CONTENT for documents, CUSTOMIZATION_NOT_FATAL (with
   * a DataErrors answer naming the data set) for customization data. Requests with nothing to
   * change in a plain store (FAQ normalize/compact) are acknowledged.
   */
  public synchronized IndexingResponse apply(String pPartitionId, IndexingRequest pRequest) {
    PartitionContent content = partition(pPartitionId);
    XmlBuilder xml = new XmlBuilder();
    SearchEngineError error;
    try {
      error = applyTo(content, pRequest, xml);
    } catch (RuntimeException e) {
      // an unexpected failure of the engine itself
      xml = new XmlBuilder();
      xml.start("Error").attr("request", pRequest.getClass().getSimpleName()).text(String.valueOf(e)).end();
      error = new SearchEngineError(ErrorCategory.SYSTEM, "The engine failed on " + pRequest + ": " + e, true);
    }
    SearchEngineResponse response = new SearchEngineResponse();
    response.setError(error);
    response.setXmlResponse(xml.toString());
    return new IndexingResponse(response);
  }

  private SearchEngineError applyTo(PartitionContent pContent, IndexingRequest pRequest, XmlBuilder pXml) {
    if (pRequest instanceof IndexDocument)
      return indexDocument(pContent, (IndexDocument) pRequest, pXml);
    if (pRequest instanceof DeleteDocument) {
      String url = ((DeleteDocument) pRequest).getDocUrl();
      if (url == null)
        return contentError(pXml, pRequest, "The document to delete has no URL");
      boolean deleted = pContent.mDocuments.remove(url) != null;
      pContent.mModified |= deleted;
      pXml.start("DeleteDocument").attr("url", url).attr("deleted", deleted ? 1 : 0).end();
      return null;
    }
    if (pRequest instanceof DeleteDocuments)
      return deleteDocuments(pContent, (DeleteDocuments) pRequest, pXml);
    LanguageLoad sentAsData = pRequest instanceof AuxiliaryDataLoad ? languageLoad((AuxiliaryDataLoad) pRequest) : null;
    if (sentAsData != null) {
      // a language configuration sent as auxiliary data sets the languages as a LanguageLoad does
      sentAsData.setItemDescription(pRequest.getItemDescription());
      pRequest = sentAsData;
    }
    if (pRequest instanceof LanguageLoad) {
      List<LanguageConfig> configs = new ArrayList<>();
      for (Object o : ((LanguageLoad) pRequest).getLanguages()) {
        LanguageConfig config = (LanguageConfig) o;
        if (config.getMainLanguageNameString() == null) {
          String message = "A language configuration has no main name: " + config;
          pXml.start("DataErrors").start("DataSet").attr("kind", RequestTagType.LANGUAGE_LOAD.name())
              .text(String.valueOf(pRequest.getItemDescription())).end().start("Error").text(message).end().end();
          return new SearchEngineError(ErrorCategory.CUSTOMIZATION_NOT_FATAL, message, false);
        }
        configs.add(config);
      }
      for (LanguageConfig config : configs)
        pContent.mLanguages.put(config.getMainLanguageNameString(), (LanguageConfig) config.clone());
      pContent.mModified = true;
      pXml.start("LanguageLoad").attr("languages", configs.size()).attr("total", pContent.mLanguages.size()).end();
      return null;
    }
    if (pRequest instanceof FileLoadRequest)
      return loadDataSet(pContent, (FileLoadRequest) pRequest, pXml);
    switch (pRequest.getRequestEnum()) {
      case TOPIC_ASSIGN: {
        int topicSets = pContent.dataSets(RequestTagType.TOPIC_LOAD).size();
        pContent.mTopicSetsAssigned = topicSets;
        pContent.mModified = true;
        pXml.start("TopicAssigner").attr("topicSets", topicSets).attr("documents", pContent.mDocuments.size()).end();
        return null;
      }
      case FAQ_NORMALIZE:
      case FAQ_COMPACT:
        pXml.start(pRequest.getClass().getSimpleName()).attr("documents", pContent.mDocuments.size()).end();
        return null;
      default:
        return new SearchEngineError(ErrorCategory.SYSTEM, "Unsupported indexing request " + pRequest, false);
    }
  }

  private SearchEngineError indexDocument(PartitionContent pContent, IndexDocument pRequest, XmlBuilder pXml) {
    String url = pRequest.getDocUrl();
    if (url == null)
      return contentError(pXml, pRequest, "The document has no URL");
    String text = pRequest.getText();
    if (text == null && pRequest.getFilePath() != null) {
      try {
        byte[] bytes = Files.readAllBytes(Paths.get(pRequest.getFilePath()));
        String charset = pRequest.getCharSet() != null ? pRequest.getCharSet()
            : CharSetTyper.detectCharSet(bytes, false, "ISO-8859-1");
        text = new String(bytes, Charset.forName(charset));
        if (!text.isEmpty() && text.charAt(0) == '\uFEFF')
          text = text.substring(1);
      } catch (IOException | IllegalArgumentException e) {
        return contentError(pXml, pRequest, "Cannot read " + pRequest.getFilePath() + ": " + e);
      }
    }
    if (text == null)
      return contentError(pXml, pRequest, "The document " + url + " has neither text nor a file");
    Map<String, List<String>> metadata = new LinkedHashMap<>();
    for (Metadata meta : pRequest.getMetadata()) {
      if (meta.getName() == null)
        continue;
      List<String> values = metadata.computeIfAbsent(meta.getName(), k -> new ArrayList<>());
      if (meta.getMode() == Metadata.AddMode.REPLACE)
        values.clear();
      if (meta.getContent() != null)
        values.add(meta.getContent());
    }
    Language language = pRequest.getLanguage();
    if (language == null && pRequest.getOptions() != null)
      language = pRequest.getOptions().getLanguage();
    IndexedDocument doc = new IndexedDocument(url, pRequest.getDocId(), pRequest.getDocType(), pRequest.getTitle(),
        language, pRequest.getDocSet(), text, metadata);
    boolean replaced = pContent.mDocuments.put(url, doc) != null;
    pContent.mModified = true;
    pXml.start(pRequest.getClass().getSimpleName()).attr("url", url).attr("replaced", replaced ? 1 : 0)
        .attr("words", doc.getWords().size()).end();
    return null;
  }

  private SearchEngineError deleteDocuments(PartitionContent pContent, DeleteDocuments pRequest, XmlBuilder pXml) {
    Map<String, String> conditions = pRequest.getConditions();
    if (conditions.isEmpty())
      return contentError(pXml, pRequest, "DeleteDocuments without conditions deletes nothing");
    int deleted = 0;
    for (Iterator<IndexedDocument> docs = pContent.mDocuments.values().iterator(); docs.hasNext();) {
      IndexedDocument doc = docs.next();
      boolean matches = true;
      for (Map.Entry<String, String> condition : conditions.entrySet())
        matches &= doc.getPropertyValues(condition.getKey()).contains(condition.getValue());
      if (matches) {
        docs.remove();
        deleted++;
      }
    }
    pContent.mModified |= deleted > 0;
    pXml.start("DeleteDocuments").attr("deleted", deleted).end();
    return null;
  }

  /** The language configuration that the data holds, or null when it is no languageLoad document. */
  private static LanguageLoad languageLoad(AuxiliaryDataLoad pRequest) {
    try {
      return LanguageLoadParser.parseLanguageConfig(
          new ByteArrayInputStream(pRequest.getFileContent().getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      // other or bad data: loaded as a data set, which reports its errors
      return null;
    }
  }

  private SearchEngineError loadDataSet(PartitionContent pContent, FileLoadRequest pRequest, XmlBuilder pXml) {
    String key = pRequest.getItemDescription();
    if (key == null || key.isEmpty())
      key = pRequest.getFilePath() != null ? "file:" + pRequest.getFilePath() : "content:" + Objects.hashCode(pRequest.getFileContent());
    DataSet dataSet;
    try {
      dataSet = DataSet.parse(key, pRequest.getFileContent(), pRequest instanceof StopWordLoad
          ? ((StopWordLoad) pRequest).getLanguage() : null);
    } catch (RuntimeException e) {
      // IllegalArgumentException: bad data; UncheckedIOException: unreadable file
      pXml.start("DataErrors").start("DataSet").attr("kind", pRequest.getRequestEnum().name()).text(key).end()
          .start("Error").text(e.getMessage()).end().end();
      return new SearchEngineError(ErrorCategory.CUSTOMIZATION_NOT_FATAL,
          "Data set " + key + " (" + pRequest.getRequestEnum() + ") was not loaded: " + e.getMessage(), false);
    }
    boolean replaced = pContent.dataSets(pRequest.getRequestEnum()).put(key, dataSet) != null;
    pContent.mModified = true;
    pXml.start(pRequest.getClass().getSimpleName()).attr("dataSet", key).attr("replaced", replaced ? 1 : 0)
        .attr("words", dataSet.getWords().size()).end();
    return null;
  }

  private static SearchEngineError contentError(XmlBuilder pXml, IndexingRequest pRequest, String pMessage) {
    pXml.start("Error").attr("request", pRequest.getClass().getSimpleName()).text(pMessage).end();
    return new SearchEngineError(ErrorCategory.CONTENT, pMessage, false);
  }

  /** Gives the target partition a copy of the source partition's content (documents and data). */
  public synchronized void copyPartition(String pSourcePartitionId, String pTargetPartitionId) {
    PartitionContent source = mPartitions.get(pSourcePartitionId);
    mPartitions.put(pTargetPartitionId, source == null ? new PartitionContent(false) : source.copyForReuse());
  }

  /** Forgets the partition. */
  public synchronized void removePartition(String pPartitionId) {
    mPartitions.remove(pPartitionId);
  }

  /** The number of documents the partition holds. */
  public synchronized int getDocumentCount(String pPartitionId) {
    PartitionContent content = mPartitions.get(pPartitionId);
    return content == null ? 0 : content.mDocuments.size();
  }

  /**
   * Estimates the partition: its documents need ceil(documents / capacity) physical partitions (at
   * least one). A new or changed partition has them all indexed; an unchanged one defers the ones
   * it had when saved. Incremental work needs a partition that was saved before (or is new).
   */
  public synchronized LogicalPartitionEstimationResult estimate(String pPartitionId, int pDocumentsPerPhysicalPartition) {
    PartitionContent content = partition(pPartitionId);
    int documents = content.mDocuments.size();
    int capacity = Math.max(1, pDocumentsPerPhysicalPartition);
    int needed = Math.max(1, (documents + capacity - 1) / capacity);
    boolean rebuilt = content.mNew || content.mModified;
    int existing = content.mPhysicalPartitions > 0 ? content.mPhysicalPartitions : needed;
    return new LogicalPartitionEstimationResult(pPartitionId, documents, rebuilt ? needed : 0, rebuilt ? 0 : existing,
        content.mNew || content.mPhysicalPartitions > 0, needed);
  }

  /** Saves the partition with this many physical partitions: it then counts as unchanged and not new. */
  public synchronized void save(String pPartitionId, int pPhysicalPartitions) {
    PartitionContent content = partition(pPartitionId);
    content.mPhysicalPartitions = Math.max(1, pPhysicalPartitions);
    content.mNew = false;
    content.mModified = false;
  }

  /**
   * Answers an inspect request from the content of the given partitions (those of an environment's
   * current index, in order). An IllegalArgumentException for a request the engine doesn't know.
   */
  public synchronized SearchResponse inspect(List<String> pPartitionIds, InspectRequest pRequest) {
    List<PartitionContent> contents = new ArrayList<>();
    for (String id : pPartitionIds)
      contents.add(mPartitions.getOrDefault(id, new PartitionContent(true)));
    return new InspectAnswers(contents).answer(pRequest);
  }
}
