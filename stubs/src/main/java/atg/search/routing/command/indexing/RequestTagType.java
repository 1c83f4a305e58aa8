// Stand-in for the search engine's atg.search.routing.command.indexing.RequestTagType: the kind
// of an indexing request (IndexingRequest.getRequestEnum()).
package atg.search.routing.command.indexing;

public enum RequestTagType {
  INDEX_DOCUMENT,
  UPDATE_DOCUMENT,
  DELETE_DOCUMENT,
  DELETE_DOCUMENTS,
  LANGUAGE_LOAD,
  DICTIONARY_LOAD,
  STOP_WORD_LOAD,
  QUERY_RULE_LOAD,
  TOPIC_LOAD,
  TOPIC_ASSIGN,
  REFINEMENT_LOAD,
  AUXILIARY_DATA_LOAD,
  RANK_CONFIG_LOAD,
  FAQ_NORMALIZE,
  FAQ_COMPACT
}
