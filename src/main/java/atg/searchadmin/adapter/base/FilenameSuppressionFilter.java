/*
 * Defines a check that decides whether a file, given by its directory and name, is left out, and
 * the result that check returns. A result carries a count of suppressed files and the rule that
 * caused it, as a name and value pair, and any count above zero means suppressed.
 */
package atg.searchadmin.adapter.base;

import java.io.File;

public interface FilenameSuppressionFilter
{
  public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/FilenameSuppressionFilter.java#2 $$Change: 651448 $";

  public SuppressionResult checkSuppression( File pDir, String pName );
  
  public static final class SuppressionResult {
  
    private int mCount;
    private SuppressionType mType;
    
    /**
     * Shared result for files that pass: its count is 0 and its type is null, so isSuppressed() is
     * false and getType() returns null.
     */
    public static final SuppressionResult ACCEPTED = new SuppressionResult(0,null);
    
    public SuppressionResult( int pCount, SuppressionType pType ) {
      mCount = pCount;
      mType = pType;
    }
    
    public SuppressionResult( int pCount, String pName, String pValue ) {
      mCount = pCount;
      mType = new SuppressionType(pName, pValue);
    }
    
    public boolean isSuppressed() {
      return (mCount > 0);
    }
    
    public int getCount() {
      return mCount;
    }
    
    public SuppressionType getType() {
      return mType;
    }
  
  }
  
  public static final class SuppressionType {
    
    private String mName;
    private String mValue;
    
    public SuppressionType( String pName, String pValue ) {
      mName = pName;
      mValue = pValue;
    }
    
    public String getName() {
      return mName;
    }
    
    public String getValue() {
      return mValue;
    }
    
    @Override
    public boolean equals( Object pObj ) {
      if ( pObj == null || !(pObj instanceof SuppressionType) ) {
        return false;
      }
      SuppressionType t = (SuppressionType)pObj;
      // Two types are equal when both name and value match, and hashCode sums the same two
      // strings, so equal types hash alike.
      return (t.mName.equals(mName) && t.mValue.equals(mValue));
    }
    
    @Override
    public int hashCode() {
      return mName.hashCode() + mValue.hashCode();
    }
    
    @Override
    public String toString() {
      return mName + ':' + mValue;
    }
  
  }
  
}
