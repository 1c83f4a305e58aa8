// Stand-in for the search engine's atg.search.routing.command.indexing.IndexDocument: add one
// document to the index (replacing a document with the same URL). Carries the document's text,
// or, when streamed, the path of the file the engine reads itself.
package atg.search.routing.command.indexing;

import atg.search.routing.utils.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndexDocument extends DocumentRequest implements Optionable {
  private static final long serialVersionUID = 1L;

  private DocType mDocType;
  private String mTitle;
  private String mText;
  private String mFilePath;
  private String mCharSet;
  private Language mLanguage;
  private String mDocSet;
  private Options mOptions;
  private final List<Metadata> mMetadata = new ArrayList<>();
  private String mRichOutputDirectory;
  private String mRichUrlPrefix;

  public RequestTagType getRequestEnum() { return RequestTagType.INDEX_DOCUMENT; }

  /** The document's format; null or UNKNOWN when not known. */
  public DocType getDocType() { return mDocType; }
  public void setDocType(DocType pDocType) { mDocType = pDocType; }

  public String getTitle() { return mTitle; }
  public void setTitle(String pTitle) { mTitle = pTitle; }

  /** The document's text; null when the document is streamed (see getFilePath). */
  public String getText() { return mText; }
  public void setText(String pText) { mText = pText; }

  /** For a streamed document, the absolute path of the file to read; otherwise null. */
  public String getFilePath() { return mFilePath; }
  public void setFilePath(String pFilePath) { mFilePath = pFilePath; }

  /** The charset the text was decoded with (or the streamed file is in), or null if not known. */
  public String getCharSet() { return mCharSet; }
  public void setCharSet(String pCharSet) { mCharSet = pCharSet; }

  /** The document's own language, or null; the options carry the language to index it in. */
  public Language getLanguage() { return mLanguage; }
  public void setLanguage(Language pLanguage) { mLanguage = pLanguage; }

  /**
   * The document set the document goes into (its content source's prefix, "/Documents..." or
   * "/Solutions..."), or null.
   */
  public String getDocSet() { return mDocSet; }
  public void setDocSet(String pDocSet) { mDocSet = pDocSet; }

  public Options getOptions() { return mOptions; }
  public void setOptions(Options pOptions) { mOptions = pOptions; }

  /** Meta properties to add, in the order given. */
  public List<Metadata> getMetadata() { return Collections.unmodifiableList(mMetadata); }
  public void addMetadata(Metadata pMetadata) { mMetadata.add(pMetadata); }

  /** Where converted (rich) documents are written, or null. */
  public void setRichOutputDirectory(String pDirectory) { mRichOutputDirectory = pDirectory; }

  /** The URL prefix under which converted documents are served, or null. */
  public void setRichUrlPrefix(String pPrefix) { mRichUrlPrefix = pPrefix; }
}
