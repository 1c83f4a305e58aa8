// Stand-in for the repository indexing framework's
// atg.repository.search.indexing.DocumentSubmitterSession: one load's channel for documents to add
// or update, documents to delete, and refinement configurations.
package atg.repository.search.indexing;

import java.util.Map;

public interface DocumentSubmitterSession {
  /** Adds or replaces the document at pContext.getCurrentURL() with the XHTML text. */
  void submitDocument(Context pContext, String pContent) throws IndexingException;

  /** Deletes the document submitted earlier under this URL. */
  void deleteDocument(String pDocumentURL, String pIndexingHashValue) throws IndexingException;

  /** Deletes every document whose property has the value. */
  void deleteDocumentByProperty(String pPropertyName, String pValue) throws IndexingException;

  /** Deletes every document matching all the (String) property name/value pairs. */
  void deleteDocumentByProperties(Map pProperties) throws IndexingException;

  void submitRefinementConfig(String pRefinementXML) throws IndexingException;

  void deleteRefinementConfig(String pName) throws IndexingException;
}
