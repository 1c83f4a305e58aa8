// Stand-in for the search engine's atg.search.routing.command.inspect.SearchSet: finds the
// documents that meet all the given conditions (document sets, terms, meta properties, language,
// URL, format), a page at a time, and returns the named meta properties ("data") of each.
package atg.search.routing.command.inspect;

import atg.search.routing.command.search.DocumentFormat;
import atg.search.routing.command.search.PageOffsetInfo;
import atg.search.routing.utils.Language;

import java.util.ArrayList;
import java.util.List;

public class SearchSet extends InspectRequest {
  private static final long serialVersionUID = 1L;

  private final List<String> mSets = new ArrayList<>();
  private final List<String> mData = new ArrayList<>();
  private final List<String> mTerms = new ArrayList<>();
  private final List<String> mForms = new ArrayList<>();
  private final List<PropContentConstraint> mProps = new ArrayList<>();
  private Language mLanguage;
  private String mUrl;
  private DocumentFormat mType;
  private boolean mPagingRequest;
  private PageOffsetInfo mPageOffsetInfo;
  private Integer mPageNum;
  private Integer mPageSize;

  /** Document sets (e.g. "/Documents", "/Solutions/x") a result must be in; all documents if none. */
  public List<String> getSets() { return mSets; }
  public void addSet(String pSet) { mSets.add(pSet); }

  /** Meta property names to return for each result; callers add to this list. */
  public List getData() { return mData; }

  /** Terms to match in all their forms. */
  public List<String> getTerms() { return mTerms; }
  public void addTerm(String pTerm) { mTerms.add(pTerm); }

  /** Terms to match exactly as written. */
  public List<String> getForms() { return mForms; }
  public void addForm(String pForm) { mForms.add(pForm); }

  public List<PropContentConstraint> getProps() { return mProps; }
  public void addProp(PropContentConstraint pProp) { mProps.add(pProp); }

  public Language getLanguage() { return mLanguage; }
  public void setLanguage(Language pLanguage) { mLanguage = pLanguage; }

  public String getUrl() { return mUrl; }
  public void setUrl(String pUrl) { mUrl = pUrl; }

  public DocumentFormat getType() { return mType; }
  public void setType(DocumentFormat pType) { mType = pType; }

  public void setPagingRequest(boolean pPaging) { mPagingRequest = pPaging; }

  public void setPageOffsetInfo(PageOffsetInfo pInfo) { mPageOffsetInfo = pInfo; }

  /** Page number, from 0; null for the first page. */
  public Integer getPageNum() { return mPageNum; }
  public void setPageNum(Integer pPageNum) { mPageNum = pPageNum; }

  /** Results per page; null for the engine's default. */
  public Integer getPageSize() { return mPageSize; }
  public void setPageSize(Integer pPageSize) { mPageSize = pPageSize; }
}
