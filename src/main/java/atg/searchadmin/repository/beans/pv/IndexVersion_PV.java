package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.IndexVersion;
import atg.searchadmin.repository.beans.Platform;

import javax.ejb.EJBException;

/**
  * Private View bean interface for IndexVersion.
  */
public interface IndexVersion_PV 
  extends IndexVersion
{



  /**
   * A primitive int, so presence is tracked separately through getHasCharSize and setHasCharSize.
   */
  public int getCharSize()
    throws EJBException;
  public boolean getHasCharSize()
    throws EJBException;
  public void setCharSize(int pValue)
    throws EJBException;
  public void setHasCharSize(boolean pValue)
    throws EJBException;


  public String getId()
    throws EJBException;
  public void setId(String pValue)
    throws EJBException;


  /**
   * Major and minor versions are longs, and each has its own presence flag, so one may be set
   * without the other.
   */
  public long getMajorVersion()
    throws EJBException;
  public boolean getHasMajorVersion()
    throws EJBException;
  public void setMajorVersion(long pValue)
    throws EJBException;
  public void setHasMajorVersion(boolean pValue)
    throws EJBException;


  public long getMinorVersion()
    throws EJBException;
  public boolean getHasMinorVersion()
    throws EJBException;
  public void setMinorVersion(long pValue)
    throws EJBException;
  public void setHasMinorVersion(boolean pValue)
    throws EJBException;



  /**
   * Platform is a linked bean whose numeric properties carry their own presence flags.
   */
  public Platform getPlatform()
    throws EJBException;
  public void setPlatform(Platform pValue)
    throws EJBException;






  //-------------------------------------
  // methods for writing RepositoryItemImpl
  //-------------------------------------


  /** Test if the RepositoryItemImpl is flagged as removed */
  public boolean isRemoved()
    throws EJBException;

  /** Copy the properties of the RepositoryItemImpl into the given bean */
  public void copyTo(IndexVersion pTarget)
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
