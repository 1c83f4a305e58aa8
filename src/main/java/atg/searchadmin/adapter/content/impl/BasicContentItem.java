package atg.searchadmin.adapter.content.impl;

import atg.search.adapter.content.ContentItem;
import atg.search.routing.command.indexing.DocType;
import atg.search.routing.utils.Language;

import java.io.File;
import java.io.IOException;
import java.io.Reader;

import org.apache.commons.collections.MultiHashMap;
import org.apache.commons.collections.MultiMap;

/**
 * Basic ContentItem holding identifying and descriptive document data,
 * without any content.
 */
public class BasicContentItem implements ContentItem {

	public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/content/impl/BasicContentItem.java#2 $$Change: 651448 $";
	/**
	 * the associated attributes for this content item.
	 */
	MultiMap mAttributes = new MultiHashMap();
	/**
	 * the id for this item.
	 */
	String mId;
	private String mDocTitle;
	private DocType mDocType;
	private String mDocUrl;
	private String mWebsiteUrl;
	private String mRelativePath;
	private String mBaseWebsiteUrl;
	private String mIndexingHashString;
	Language mLanguage;

	/**
	 * @see atg.search.adapter.content.ContentItem#getId()
	 */
	public String getId() {
		return mId;
	}

	/**
	 * @see atg.search.adapter.content.ContentItem#setId(java.lang.String)
	 */
	public void setId(String pId) {
		mId = pId;
	}

	/**
	 * Getter for the Indexing Hash String
	 * 
	 * @return mIndexingHashString
	 */
	public String getIndexingHashString() {
		return mIndexingHashString;
	}

	/**
	 * Setter for the Indexing Hash String
	 * 
	 * @param pIndexingHashString
	 */
	public void setIndexingHashString(String pIndexingHashString) {
		// Carried unchanged; the submitter session copies the context's indexing hash value here
		// for both updates and deletes.
		mIndexingHashString = pIndexingHashString;
	}

	/**
	 * @see atg.search.adapter.content.ContentItem#getSize()
	 */
	public long getSize() throws IOException {
		// This item carries no content, so the size is always 0; subclasses that hold content
		// override it.
		return 0;
	}

	/**
	 * @see atg.search.adapter.content.ContentItem#getContentAsString()
	 */
	public String getContentAsString() throws IOException {
		// Returns null rather than an empty string, so callers must check before using it.
		return null;
	}

	/**
	 * @see atg.search.adapter.content.ContentItem#getContentAsReader()
	 */
	public Reader getContentAsReader() throws IOException {
		// Returns null, not an empty reader; callers must check before reading.
		return null;
	}

	/**
	 * @see atg.search.adapter.content.ContentItem#getFile()
	 */
	public File getFile() {
		// No file backs this item; only BasicFileContentItem returns one.
		return null;
	}

	/**
	 * Getter for the Doc Title
	 * 
	 * @return mDocTitle
	 */
	public String getDocTitle() {
		return mDocTitle;
	}

	/**
	 * Setter for the Doc Title
	 * 
	 * @param pDocTitle
	 */
	public void setDocTitle(String pDocTitle) {
		mDocTitle = pDocTitle;
	}

	/**
	 * Getter for the Document DocType
	 * 
	 * @return mDocType
	 */
	public DocType getDocType() {
		return mDocType;
	}

	/**
	 * Setter for the Document DocType
	 * 
	 * @param pDocType
	 */
	public void setDocType(DocType pDocType) {
		mDocType = pDocType;
	}

	public void setDocUrl(String pDocUrl) {

		mDocUrl = pDocUrl;
	}

	public String getDocUrl() {
		return mDocUrl;
	}

	public void setWebsiteUrl(String pWebsiteUrl) {
		// The submitter session sets this, the id and the doc URL all to the same URL.
		mWebsiteUrl = pWebsiteUrl;
	}

	public String getWebsiteUrl() {
		return mWebsiteUrl;
	}

	public String getRelativePath() {
		return mRelativePath;
	}

	/**
	 * Some datasources have the ability to specify a relative path to the base
	 * URL, like the atg.war when crawling the file system, for example If this
	 * is set, be sure to set BaseWebsiteUrl as well
	 * 
	 * @param pRelativePath
	 */
	public void setRelativePath(String pRelativePath) {
		mRelativePath = pRelativePath;
	}

	/**
	 * If set, when crawling the file system for example, be sure to call
	 * DiscoveredNode.setRelativePath
	 * 
	 * @see #setRelativePath(String)
	 * @param pBaseWebsiteUrl
	 */
	public void setBaseWebsiteUrl(String pBaseWebsiteUrl) {
		mBaseWebsiteUrl = pBaseWebsiteUrl;
	}

	public String getBaseWebsiteUrl() {
		return mBaseWebsiteUrl;
	}

	public void setLanguage(Language pLanguage) {
		// Stays null when the document locale has no matching Language; the submitter session then
		// leaves it unset.
		mLanguage = pLanguage;
	}

	public Language getLanguage() {
		return mLanguage;
	}
}
