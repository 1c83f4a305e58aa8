// Stand-in for atg.repository.query.SupportedQueries: which query forms a repository supports.
// Present because serialized instances sit in the "atg.repository.query.SupportedQueries"
// attribute of the generated BeanInfo classes; the fields match that serialized form.
package atg.repository.query;

import java.io.Serializable;

/**
 * This stub keeps only the fields and toString; the public class also has accessors for each flag,
 * and this stub has none.
 */
public class SupportedQueries implements Serializable {
  private static final long serialVersionUID = 1558748039716977076L;

  private boolean mAndQuerySupported;
  private boolean mComparisonQuerySupported;
  private boolean mConstantQueryExpressionSupported;
  private boolean mCountQueryExpressionSupported;
  private boolean mElementAtQueryExpressionSupported;
  private boolean mInFoldersQuerySupported;
  private boolean mIncludesAllQuerySupported;
  private boolean mIncludesAnyQuerySupported;
  private boolean mIncludesItemQuerySupported;
  private boolean mIncludesQuerySupported;
  private boolean mIndexOfQueryExpressionSupported;
  private boolean mIsNullQuerySupported;
  private boolean mMatchIdQuerySupported;
  private boolean mNotQuerySupported;
  private boolean mOrQuerySupported;
  private boolean mPatternMatchIgnoreCaseSupported;
  private boolean mPatternMatchQuerySupported;
  private boolean mPropertyOfExpressionQueryExpressionSupported;
  private boolean mPropertyQueryExpressionSupported;
  private boolean mReferencedByQuerySupported;
  private boolean mTextSearchPropertySupported;
  private boolean mTextSearchQuerySupported;
  private boolean mUnconstrainedQuerySupported;
  private String[] mTextSearchFormats;

  @Override
  public String toString() {
    return "SupportedQueries[and=" + mAndQuerySupported + ", not=" + mNotQuerySupported
        + ", includesItem=" + mIncludesItemQuerySupported + ", isNull=" + mIsNullQuerySupported
        + ", textSearchFormats=" + java.util.Arrays.toString(mTextSearchFormats) + "]";
  }
}
