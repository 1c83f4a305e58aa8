// Stand-in for the search engine's atg.search.routing.command.ErrorCategory: what kind of error
// the engine reports in a response.
package atg.search.routing.command;

public enum ErrorCategory {
  /** A document could not be indexed or removed. */
  CONTENT,
  /**
   * A customization data set had errors but was loaded as far as possible; the response's XML is
   * then a DataErrors message with a DataSet child naming the data.
   */
  CUSTOMIZATION_NOT_FATAL,
  /** The engine itself failed (e.g. out of space); usually fatal. */
  SYSTEM
}
