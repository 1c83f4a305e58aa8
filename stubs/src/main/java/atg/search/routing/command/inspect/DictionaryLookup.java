// Stand-in for the search engine's atg.search.routing.command.inspect.DictionaryLookup: looks the words of a text up in the dictionary.
package atg.search.routing.command.inspect;

import atg.search.routing.command.search.ParserOptions;

public class DictionaryLookup extends InspectRequest {
  private static final long serialVersionUID = 1L;

  private String mText;
  private ParserOptions mOptions;

  public String getText() { return mText; }
  public void setText(String pText) { mText = pText; }

  public ParserOptions getOptions() { return mOptions; }
  public void setOptions(ParserOptions pOptions) { mOptions = pOptions; }
}
