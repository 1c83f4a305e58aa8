package atg.searchadmin.adapter.content.impl;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

/**
 * ContentItem implementation which can be initialized with arbitrary string
 * content.
 */
public class BasicStringContentItem extends BasicContentItem {
	public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/content/impl/BasicStringContentItem.java#2 $$Change: 651448 $";
	/**
	 * The string contents of this item.
	 */
	String mContents;

	public BasicStringContentItem(String pContents) {
		// Contents are kept as given; null is accepted here.
		mContents = pContents;
	}

	/**
	 * Return the string contents of this item.
	 * 
	 * @return the string contents of this item.
	 */
	public String getContents() {
		return mContents;
	}

	/**
	 * Always indexable.
	 */
	public boolean isIndexable() {
		return true;
	}

	/**
	 * @see atg.search.adapter.content.ContentItem#getSize()
	 */
	public long getSize() {
		// Null contents count as size 0.
		if (mContents == null)
			return 0;
		return mContents.length(); // character count, not byte length
	}

	/**
	 * @see atg.search.adapter.content.ContentItem#getContentAsString()
	 */
	public String getContentAsString() throws IOException {
		return mContents;
	}

	/**
	 * @see atg.search.adapter.content.ContentItem#getContentAsReader()
	 */
	public Reader getContentAsReader() throws IOException {
		// Requires non-null contents: StringReader throws NullPointerException on null.
		return new StringReader(mContents);
	}

	/**
	 * @see atg.search.adapter.content.ContentItem#getFile()
	 */
	public File getFile() {
		// String content has no file behind it.
		return null;
	}
}
