// Part of the search engine stand-in (atg.search.routing.command.inspect): the common part of the
// inspect requests about a text (DictionaryLookup, IndexAnalysis, QueryAnalysis): the text and the
// parser options.
package atg.search.routing.command.inspect;

import atg.search.routing.command.search.ParserOptions;

abstract class TextInspectRequest extends InspectRequest {
  private static final long serialVersionUID = 1L;

  private String mText;
  private ParserOptions mOptions;

  public String getText() { return mText; }
  public void setText(String pText) { mText = pText; }

  public ParserOptions getOptions() { return mOptions; }
  public void setOptions(ParserOptions pOptions) { mOptions = pOptions; }
}
