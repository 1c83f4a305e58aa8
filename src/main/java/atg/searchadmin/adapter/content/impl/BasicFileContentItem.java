package atg.searchadmin.adapter.content.impl;

import atg.core.io.FileUtils;
import atg.searchadmin.adapter.ServiceFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * ContentItem that works an individual file on disk.
 */
public class BasicFileContentItem extends BasicContentItem {
	public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/content/impl/BasicFileContentItem.java#2 $$Change: 651448 $";
	/**
	 * the file associated with this item.
	 */
	File mFile;

	/**
	 * Creates a BasicFileContentItem with the given path as its initial file.
	 * @param pPath Path on disk for initial file.
	 */
	public BasicFileContentItem(String pPath) {
		// Delegates so both constructors share one path; the file is not checked for existence
		// here.
		this(new File(pPath));
	}

	/**
	 * Creates a BasicFileContentItem with the given file as its initial file.
	 * @param pFile The initial file.
	 */
	public BasicFileContentItem(File pFile) {
		mFile = pFile;
	}

	/**
	 * @see atg.search.adapter.content.ContentItem#getSize()
	 */
	public long getSize() throws IOException {
		// File.length() gives the byte count, and 0 when the file does not exist.
		return mFile.length();
	}

	/**
	 * Retrieve the character set for a given file.
	 * (Each call will check the file every time.)
	 * 
	 * @return the character set name, eg "UTF-8", or null if unknown
	 */
	protected String getCharSet() throws IOException {
		try {

			String strCharSet;
			strCharSet = ServiceFactory.getInstance().getCharSetTyper().getCharSet(mFile, false); 

			return strCharSet;
		}
		catch (Exception e) {
			// Any failure from the typer, including runtime exceptions, surfaces as IOException
			// with the original cause kept, to fit the throws clause.
			IOException ioe = new IOException("Unable to get charset for " + mFile);
			ioe.initCause(e);
			throw ioe;
		}
	}

	/**
	 * @see atg.search.adapter.content.ContentItem#getFile()
	 */
	public File getFile() {
		return mFile;
	}

	/**
	 * @see atg.search.adapter.content.ContentItem#getContentAsString()
	 */
	public String getContentAsString() throws IOException {
		// Reads through FileUtils; the charset lookup is used only by getContentAsReader.
		return FileUtils.readFileString(mFile);
	}

	/**
	 * @see atg.search.adapter.content.ContentItem#getContentAsReader()
	 */
	public Reader getContentAsReader() throws IOException {
		String strCharSet = getCharSet();
		Reader readerResult;
		// A null charset falls back to the platform default encoding.
		if (strCharSet == null)
			readerResult = new InputStreamReader(new FileInputStream(mFile));
		else {
			FileInputStream in = new FileInputStream(mFile);
			try {
				readerResult = new InputStreamReader(in, strCharSet);
			}
			catch (IOException e) {
				in.close();
				throw e;
			}
		}
		// The caller owns the returned reader and must close it to release the file handle.
		return readerResult;
	}

}
