package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.ContentSourceAdapter;
import atg.searchadmin.repository.beans.ExternalContentItem;

import javax.ejb.EJBException;

/**
  * Private View bean interface for ExternalContentItem.
  */
public interface ExternalContentItem_PV 
  extends ExternalContentItem
{


  /**
   * The adapter is returned as a bean of this package, not as an id string, so callers reach the
   * related item directly.
   */
  public ContentSourceAdapter getContentSourceAdapter()
    throws EJBException;
  public void setContentSourceAdapter(ContentSourceAdapter pValue)
    throws EJBException;





  /**
   * The generation number is a String, so any ordering or arithmetic on it needs parsing first.
   */
  public String getGenerationNumber()
    throws EJBException;
  public void setGenerationNumber(String pValue)
    throws EJBException;


  public String getId()
    throws EJBException;
  public void setId(String pValue)
    throws EJBException;



  public String getName()
    throws EJBException;
  public void setName(String pValue)
    throws EJBException;


  /**
   * Namehash has its own setter beside name, so nothing here ties the two together when one
   * changes.
   */
  public String getNamehash()
    throws EJBException;
  public void setNamehash(String pValue)
    throws EJBException;


  /**
   * Timestamp is a String here, unlike the java.sql.Timestamp used by other beans in this package.
   */
  public String getTimestamp()
    throws EJBException;
  public void setTimestamp(String pValue)
    throws EJBException;





  //-------------------------------------
  // methods for writing RepositoryItemImpl
  //-------------------------------------


  /** Test if the RepositoryItemImpl is flagged as removed */
  public boolean isRemoved()
    throws EJBException;

  /** Copy the properties of the RepositoryItemImpl into the given bean */
  public void copyTo(ExternalContentItem pTarget)
    throws EJBException;

  /** Write the RepositoryItemImpl out */
  public void writeInstance()
    throws EJBException;

  /** Prepare the RepositoryItemImpl for writing */
  public void prepareInstanceForWrite()
    throws EJBException;

  /** Test if the RepositoryItemImpl is mutable */
  public boolean _isMutable();

}
