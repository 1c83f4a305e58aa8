// Stand-in for the search module's atg.search.adapter.loader.command.AddContentItem: adds a content
// item's document to the index. Its IndexDocument gets, from the item: id, URL, doc type, title,
// language, indexing hash; from the content source: the document set; and, when it is sent
// (getFinalSearchEngineRequest), the text: a file item is read with the command's charset (or, if
// none is set, through the item's own reader, which detects the charset); a string item gives its
// string. A streamed file item sends the file's path instead of its text.
package atg.search.adapter.loader.command;

import atg.search.adapter.content.ContentItem;
import atg.search.adapter.exception.AdapterException;
import atg.search.routing.command.SearchEngineRequest;
import atg.search.routing.command.indexing.IndexDocument;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.file.Files;

public class AddContentItem extends ContentItemCommand {
  private static final long serialVersionUID = 1L;

  private final IndexDocument mRequest;
  private String mCharSet;
  private boolean mStreaming;

  public AddContentItem() {
    this(null);
  }

  protected AddContentItem(ContentItem pContentItem) {
    super(pContentItem);
    mRequest = createRequest();
    describeItem();
  }

  /** The request object this command fills; subclasses return their own kind. */
  protected IndexDocument createRequest() {
    return new IndexDocument();
  }

  /** The charset the item's file is in; null to let the item detect it. */
  public String getCharSet() { return mCharSet; }
  public void setCharSet(String pCharSet) { mCharSet = pCharSet; }

  /** Whether a file item's file is handed to the engine by path instead of as text. */
  public void setStreaming(boolean pStreaming) { mStreaming = pStreaming; }

  @Override
  public IndexDocument getSpecificSearchEngineRequest() {
    return mRequest;
  }

  @Override
  protected void describeItem() {
    super.describeItem();
    ContentItem item = getContentItem();
    if (mRequest == null || item == null)
      return;
    mRequest.setDocType(item.getDocType());
    mRequest.setTitle(item.getDocTitle());
    mRequest.setLanguage(item.getLanguage());
    if (getContentSource() != null)
      mRequest.setDocSet(getContentSource().getDocsetPrefix(null));
  }

  /** The request with the item's text (or streamed file path); the text is read once. */
  @Override
  public SearchEngineRequest getFinalSearchEngineRequest() throws AdapterException {
    ContentItem item = getContentItem();
    if (item == null)
      throw new AdapterException(getCommandName() + " has no content item");
    describeItem();
    if (mRequest.getText() != null || mRequest.getFilePath() != null)
      return mRequest;
    File file = item.getFile();
    try {
      if (file != null && mStreaming) {
        mRequest.setFilePath(file.getAbsolutePath());
        mRequest.setCharSet(mCharSet);
      } else if (file != null && mCharSet != null) {
        mRequest.setText(stripBom(new String(Files.readAllBytes(file.toPath()), Charset.forName(mCharSet))));
        mRequest.setCharSet(Charset.forName(mCharSet).name());
      } else if (file != null) {
        try (Reader reader = item.getContentAsReader()) {
          if (reader instanceof InputStreamReader)
            mRequest.setCharSet(Charset.forName(((InputStreamReader) reader).getEncoding()).name());
          mRequest.setText(reader == null ? null : stripBom(readAll(reader)));
        }
      } else {
        mRequest.setText(item.getContentAsString());
      }
    } catch (IOException | IllegalArgumentException e) {
      throw new AdapterException("Cannot read the content of " + item.getId(), e);
    }
    return mRequest;
  }

  private static String readAll(Reader pReader) throws IOException {
    StringWriter out = new StringWriter();
    pReader.transferTo(out);
    return out.toString();
  }

  private static String stripBom(String pText) {
    return (!pText.isEmpty() && pText.charAt(0) == '\uFEFF') ? pText.substring(1) : pText;
  }
}
