/*
 * Turns repository indexing calls into commands on one acquire session fixed at construction.
 * Submitted documents become string content items sent as UpdateContentItem. Deletes become
 * delete-by-id or delete-by-property commands, and refinement XML is wrapped in a queued
 * customization command. Problems are passed back through the acquire session's notifyError rather
 * than thrown, so one bad locale does not stop a document.
 */
package atg.searchadmin.adapter.content.impl;

import atg.nucleus.logging.ApplicationLogging;
import atg.repository.search.indexing.Context;
import atg.repository.search.indexing.DocumentSubmitterSession;
import atg.repository.search.indexing.ExceptionLoggingDocumentSubmitterSession;
import atg.repository.search.indexing.IndexingException;
import atg.repository.search.indexing.SearchAdminLoaderSession;
import atg.search.adapter.customization.CustomizationType;
import atg.search.adapter.loader.AcquireSession;
import atg.search.adapter.loader.command.AddRefinement;
import atg.search.adapter.loader.command.DeleteContentItemById;
import atg.search.adapter.loader.command.DeleteContentItemsByProperty;
import atg.search.adapter.loader.command.QueueCustomizationCommand;
import atg.search.adapter.loader.command.UpdateContentItem;
import atg.search.routing.command.indexing.DocType;
import atg.search.routing.utils.Language;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class RepositoryIndexingDocumentSubmitterSession implements DocumentSubmitterSession,
        ExceptionLoggingDocumentSubmitterSession, SearchAdminLoaderSession {
	public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/content/impl/RepositoryIndexingDocumentSubmitterSession.java#2 $$Change: 651448 $";
	private ApplicationLogging mLogger;
	private AcquireSession mAcquireSession;

	/**
	 * @param pLogger
	 * @param pAcquireSession
	 */
	public RepositoryIndexingDocumentSubmitterSession(ApplicationLogging pLogger, AcquireSession pAcquireSession) {
		// Logger and acquire session are fixed for the session's lifetime; the methods below use
		// them without null checks.
		mLogger = pLogger;
		mAcquireSession = pAcquireSession;
	}

	/**
	 * @see atg.repository.search.indexing.DocumentSubmitterSession#submitDocument(atg.repository.search.indexing.Context,
	 *      java.lang.String)
	 */
	public void submitDocument(Context pContext, String pContent) throws IndexingException {
		if (mLogger.isLoggingDebug()) {
			mLogger.logDebug("session.submitDocument with URL " + pContext.getCurrentURL());
		}

		// enqueue for update
		BasicContentItem item = new BasicStringContentItem(pContent);
		// The document URL serves as id, doc URL and website URL alike, so a later deleteDocument
		// with the same URL names this item.
		item.setId(pContext.getCurrentURL());
		item.setDocUrl(pContext.getCurrentURL());
		item.setWebsiteUrl(pContext.getCurrentURL());
		// Every submitted document is marked XHTML, whatever its content.
		item.setDocType(DocType.XHTMLDOC);
		item.setIndexingHashString(pContext.getIndexingHashValue());

		// The locale is optional; without one, no language is set on the item.
		if (pContext.getCurrentDocumentLocale() != null) {
			Locale locale = pContext.getCurrentDocumentLocale();
			Language language = Language.valueOf(locale);
			// An unmatched locale is reported as an error for this URL, but the document is still
			// submitted, without a language.
			if (language == null) {
				reportException(pContext.getCurrentURL(), new IndexingException("Unable to find document indexing language for locale \"" + locale + "\""));
			} else {
				item.setLanguage(language);
			}
		}

		UpdateContentItem command = new UpdateContentItem(item);
		// The item must be fully built before this call, since the command carries it as it
		// stands.
		mAcquireSession.processCommand(command);
	}

	/**
	 * @see atg.repository.search.indexing.DocumentSubmitterSession#deleteDocument(java.lang.String,
	 *      java.lang.String)
	 */
	public void deleteDocument(String pDocumentURL, String pIndexingHashValue) throws IndexingException {
		if (mLogger.isLoggingDebug()) {
			mLogger.logDebug("session.deleteDocument with URL " + pDocumentURL);
		}

		// enqueue for deletion by id
		BasicContentItem item = new BasicContentItem();
		// Only id and hash are set; the item has no content, so its size is 0 and its content
		// getters return null.
		item.setId(pDocumentURL);
		item.setIndexingHashString(pIndexingHashValue);

		DeleteContentItemById command = new DeleteContentItemById(item);
		mAcquireSession.processCommand(command);
	}

	/**
	 * @see atg.repository.search.indexing.DocumentSubmitterSession#deleteDocumentByProperty(java.lang.String,
	 *      java.lang.String)
	 */
	public void deleteDocumentByProperty(String pPropertyName, String pValue) throws IndexingException {
		if (mLogger.isLoggingDebug()) {
			mLogger.logDebug("session.deleteDocumentByProperty with property " + pPropertyName + " = " + pValue);
		}

		// enqueue for deletion by property
		BasicContentItem item = new BasicContentItem();
		DeleteContentItemsByProperty command = new DeleteContentItemsByProperty();
		// The command carries a single property equals value condition.
		command.getSpecificSearchEngineRequest().addConditionalDelete(pPropertyName, pValue);
		mAcquireSession.processCommand(command);
	}

	/**
	 * @see atg.repository.search.indexing.DocumentSubmitterSession#deleteDocumentByProperties(Map)
	 */
	public void deleteDocumentByProperties(Map pProperties) throws IndexingException {
		boolean loggingDebug = mLogger.isLoggingDebug();
		if (loggingDebug) {
			mLogger.logDebug("session.deleteDocumentByProperties");
		}

		DeleteContentItemsByProperty command = new DeleteContentItemsByProperty();
		// Each map entry adds one condition to the same command; an empty map sends a command with
		// no conditions.
		Iterator i = pProperties.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry entry = (Map.Entry) i.next();
			if (loggingDebug) {
				mLogger.logDebug("    " + entry.getKey() + " = " + entry.getValue());
			}

			// Keys and values are cast to String, so a non-String entry raises ClassCastException
			// before anything is sent.
			command.getSpecificSearchEngineRequest().addConditionalDelete((String) entry.getKey(), (String) entry.getValue());
		}

		mAcquireSession.processCommand(command);
	}

	/**
	 * @see atg.repository.search.indexing.DocumentSubmitterSession#submitRefinementConfig(java.lang.String)
	 */
	public void submitRefinementConfig(String pRefinementXML) throws IndexingException {
		if (mLogger.isLoggingDebug()) {
			mLogger.logDebug("session.submitRefinementConfig");
			mLogger.logDebug(pRefinementXML);
		}

		AddRefinement command = new AddRefinement();
		// The refinement XML travels as the AddRefinement file content and is wrapped, not sent
		// directly.
		command.getSpecificSearchEngineRequest().setFileContent(pRefinementXML);

		QueueCustomizationCommand qcc = new QueueCustomizationCommand();
		// The customization type tells the queue what kind of command it holds.
		qcc.setCustomizationType(CustomizationType.REFINEMENT_CONFIGURATION);
		qcc.setQueuedCommand(command);

		mAcquireSession.processCommand(qcc);
	}

	/**
	 * @see atg.repository.search.indexing.DocumentSubmitterSession#deleteRefinementConfig(java.lang.String)
	 */
	public void deleteRefinementConfig(String pName) throws IndexingException {
		// Not implemented
	}

	/**
	 * @see atg.repository.search.indexing.ExceptionLoggingDocumentSubmitterSession#reportException(java.lang.String,
	 *      java.lang.Throwable)
	 */
	public void reportException(String pDocumentUrl, Throwable pThrowable) {
		// Exceptions are passed through unchanged, while other throwables such as Errors are
		// wrapped in IndexingException, so notifyError always receives an Exception.
		if (pThrowable instanceof Exception) {
			mAcquireSession.notifyError((Exception) pThrowable, false, pDocumentUrl);
		} else {
			mAcquireSession.notifyError(new IndexingException(pThrowable), false, pDocumentUrl);
		}
	}

}
