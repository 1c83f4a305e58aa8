// Stand-in for the search engine's atg.search.routing.command.indexing.AuxiliaryDataLoad: loads auxiliary data (LoadAuxiliaryData) into the index.
package atg.search.routing.command.indexing;

public class AuxiliaryDataLoad extends FileLoadRequest {
  private static final long serialVersionUID = 1L;

  public RequestTagType getRequestEnum() { return RequestTagType.AUXILIARY_DATA_LOAD; }
}
