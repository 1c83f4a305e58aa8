/*
 * Declares the local EJB view of an index version record: an id, a character size, major and minor
 * version numbers and a linked Platform, with removal, copy and write methods.
 */
package atg.searchadmin.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * SearchAdmin
 */
public interface IndexVersion extends EJBLocalObject, SecureSearchAdminObject {
  public int getCharSize() throws EJBException;

  /**
   * Each primitive property has a has-flag getter and setter because an int or long cannot itself
   * express an absent value.
   */
  public boolean getHasCharSize() throws EJBException;

  public void setCharSize(int pCharSize) throws EJBException;

  public void setHasCharSize(boolean pValue) throws EJBException;

  /**
   * EJBException is unchecked, so these throws clauses do not force callers to catch it.
   */
  public String getId() throws EJBException;

  public void setId(String pId) throws EJBException;

  public long getMajorVersion() throws EJBException;

  public boolean getHasMajorVersion() throws EJBException;

  public void setMajorVersion(long pMajorVersion) throws EJBException;

  public void setHasMajorVersion(boolean pValue) throws EJBException;

  public long getMinorVersion() throws EJBException;

  public boolean getHasMinorVersion() throws EJBException;

  public void setMinorVersion(long pMinorVersion) throws EJBException;

  public void setHasMinorVersion(boolean pValue) throws EJBException;

  public Platform getPlatform() throws EJBException;

  public void setPlatform(Platform pPlatform) throws EJBException;

  public boolean isRemoved() throws EJBException;

  public boolean _isMutable();

  public void copyTo(IndexVersion pInstance) throws EJBException;

  public void writeInstance() throws EJBException;

  public void prepareInstanceForWrite() throws EJBException;
}
